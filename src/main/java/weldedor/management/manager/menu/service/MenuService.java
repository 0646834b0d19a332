package weldedor.management.manager.menu.service;

import weldedor.management.manager.menu.model.CustomMenu;
import weldedor.management.manager.menu.model.Menu;
import weldedor.management.manager.menu.model.MenuTreeNode;
import weldedor.management.manager.user.model.MngUser;

import java.util.List;

/**
 * Every write method returns an int. retrieveAuthorizedMenu takes a bare role id string rather
 * than a Menu. The tree lookup is driven by an MngUser, and cache removal by a single string key.
 */
public interface MenuService {

  /**
   * 메뉴 조회
   * @param param Menu
   * @return List<Menu>
   */
  public List<Menu> retrieveMenuList(Menu param);
  
  /**
   * 메뉴 상세 조회
   * @param param Menu
   * @return Menu
   */
  public Menu retrieveMenuDetail(Menu param);
  
  /**
   * 메뉴 수정
   * @param param Menu
   * @return int
   */
  public int modifyMenu(Menu param);
  
  /**
   * 메뉴 생성
   * @param param Menu
   * @return int
   */
  public int createMenu(Menu param);
  
  /**
   * 메뉴 삭제
   * @param param Menu
   * @return int
   */
  public int deleteMenu(Menu param);

  /**
   * 메뉴 초기 조회
   * @param param Menu
   * @return List<CustomMenu>
   */
  public List<CustomMenu> retrieveInitialMenuList(Menu param);
  
  /**
   * 메뉴 트리 조회
   * @param param MngUser
   * @return List<MenuTreeNode>
   */
  public List<MenuTreeNode> retrieveMenuTreeNode(MngUser param);
  
  /**
   * 메뉴 리스트 삭제
   * @param param List<Menu>
   * @return int
   */
  public int deleteMenuList(List<Menu> param);
  
  /**
   * 권한 메뉴 화면 수정
   * @param param MenuTreeNode
   * @return int
   */
  public int modifyAuthMenuList(MenuTreeNode param);
  
  /**
   * 권한별 메뉴 조회
   * @param roleId String
   * @return List<Menu>
   */
  public List<Menu> retrieveAuthorizedMenu(String roleId);
  
  /**
   * CACHE 삭제
   * @param map
   * @return void
   */
  public void removeMenuListCache(String map);

}
