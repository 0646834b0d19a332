/*
 * Menu management over CommonDao statements in the Menu namespace: plain CRUD, tree and
 * initial-menu lookups mapped into view models, guarded deletes, and role-to-menu assignment.
 * Authorized menus are cached per role under CacheConstants.AUTH_MENU; modifyAuthMenuList and
 * removeMenuListCache clear that whole cache so the next lookup reads the new assignment.
 */
package weldedor.management.manager.menu.service;

import weldedor.management.core.cache.CacheConstants;
import weldedor.management.core.exception.ok.DeleteMenuException;
import weldedor.management.manager.menu.model.CustomMenu;
import weldedor.management.manager.menu.model.CustomMenuMapper;
import weldedor.management.manager.menu.model.Menu;
import weldedor.management.manager.menu.model.MenuRole;
import weldedor.management.manager.menu.model.MenuTreeNode;
import weldedor.management.manager.menu.model.MenuTreeNodeMapper;
import weldedor.management.manager.user.model.MngUser;

import devonframe.dataaccess.CommonDao;

import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MenuServiceImpl implements MenuService {

  private final CommonDao commonDao;
  private final MessageSourceAccessor messageSourceAccessor;

  public MenuServiceImpl(CommonDao commonDao, MessageSourceAccessor messageSourceAccessor) {
    this.commonDao = commonDao;
    this.messageSourceAccessor = messageSourceAccessor;
  }

  @Override
  @Transactional(readOnly = true)
  public List<Menu> retrieveMenuList(Menu param) {
    return commonDao.selectList("Menu.retrieveMenuList", param);
  }

  @Override
  @Transactional(readOnly = true)
  public Menu retrieveMenuDetail(Menu param) {
    return commonDao.select("Menu.retrieveMenuDetail", param);
  }

  @Override
  @Transactional
  public int modifyMenu(Menu param) {
    return commonDao.update("Menu.updateMenu", param);
  }

  @Override
  @Transactional
  public int createMenu(Menu param) {
    return commonDao.insert("Menu.createMenu", param);
  }

  /**
   * 하위 메뉴가 있으면 삭제하지 않고, 없으면 메뉴의 역할 정보와 함께 삭제한다.
   */
  @Override
  @Transactional
  public int deleteMenu(Menu param) {
    // A menu with any child is refused with DeleteMenuException; role rows go before the menu row
    // so no mapping still names the deleted menu.
    int childCount = commonDao.select("Menu.retrieveChildMenuCount", param);
    if (childCount > 0) {
      throw new DeleteMenuException(messageSourceAccessor);
    }
    commonDao.delete("Menu.deleteMenuRoleByMenu", param);
    return commonDao.delete("Menu.deleteMenu", param);
  }

  @Override
  @Transactional(readOnly = true)
  public List<CustomMenu> retrieveInitialMenuList(Menu param) {
    // Uses the same statement as retrieveAuthorizedMenu but is not cached, and the rows are
    // reshaped by CustomMenuMapper.
    return CustomMenuMapper.toCustomMenu(commonDao.selectList("Menu.retrieveAuthorizedMenu", param));
  }

  @Override
  @Transactional(readOnly = true)
  public List<MenuTreeNode> retrieveMenuTreeNode(MngUser param) {
    return MenuTreeNodeMapper.toTreeNode(commonDao.selectList("Menu.retrieveMenuTreeNode", param));
  }

  @Override
  @Transactional
  public int deleteMenuList(List<Menu> param) {
    int cnt = 0;

    // deleteMenu is called on this, not through the proxy, so all work runs in this method's
    // transaction; one menu with children throws and rolls back the deletions already made for
    // earlier menus.
    for (Menu menu : param) {
      cnt += deleteMenu(menu);
    }
    return cnt;
  }

  /**
   * 역할의 메뉴를 선택된 메뉴(selectedKeys)로 바꾼다.
   */
  @Override
  @Transactional
  @CacheEvict(value = CacheConstants.AUTH_MENU, allEntries = true)
  public int modifyAuthMenuList(MenuTreeNode param) {
    // Replaces rather than merges: all of the role's rows are deleted, then one row per selected
    // key is inserted. Example: a role with A and B given selectedKeys [B, C] ends with B and C
    // and returns 2; an empty list removes all and returns 0. The cache is cleared only when the
    // method returns normally.
    commonDao.delete("Menu.deleteMenuRoleByRole", param);

    int cnt = 0;
    for (String menuId : param.getSelectedKeys()) {
      MenuRole menuRole = new MenuRole();
      menuRole.setMenuId(menuId);
      menuRole.setRoleId(param.getRoleId());
      menuRole.setRegUserId(param.getModUserId());
      menuRole.setModUserId(param.getModUserId());
      cnt += commonDao.insert("Menu.createMenuRole", menuRole);
    }
    return cnt;
  }

  @Override
  @Transactional(readOnly = true)
  @Cacheable(CacheConstants.AUTH_MENU)
  public List<Menu> retrieveAuthorizedMenu(String roleId) {
    return commonDao.selectList("Menu.retrieveAuthorizedMenu", roleId);
  }

  @Override
  @CacheEvict(value = CacheConstants.AUTH_MENU, allEntries = true)
  public void removeMenuListCache(String map) {
  }

}
