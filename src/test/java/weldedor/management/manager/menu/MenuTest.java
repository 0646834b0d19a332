/*
 * Tests the menu mappers on hand-built flat lists and MenuService on the menus stored in the
 * database. A flat list is linked into a tree by parent id, and selection of a parent is derived
 * from its children.
 */
package weldedor.management.manager.menu;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import weldedor.management.ApiTest;
import weldedor.management.core.exception.ok.DeleteMenuException;
import weldedor.management.core.exception.ok.SomethingWentWrong;
import weldedor.management.manager.menu.model.CustomMenu;
import weldedor.management.manager.menu.model.CustomMenuMapper;
import weldedor.management.manager.menu.model.Menu;
import weldedor.management.manager.menu.model.MenuTreeNode;
import weldedor.management.manager.menu.model.MenuTreeNodeMapper;
import weldedor.management.manager.menu.service.MenuService;
import weldedor.management.manager.user.model.MngUser;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MenuTest extends ApiTest {

    @Autowired
    private MenuService menuService;

    /**
     * The name is built from the id, so titles can be asserted without extra data.
     */
    private static Menu menu(String menuId, String parentMenuId, String roleId) {
        Menu menu = new Menu();
        menu.setMenuId(menuId);
        menu.setMenuNm("name " + menuId);
        menu.setParentMenuId(parentMenuId);
        menu.setRoleId(roleId);
        return menu;
    }

    @Test
    void treeNodesHangUnderTheirParentsWithTheSelectedKeys() {
        // The first menu with no parent becomes the root; children keep the order of the input
        // list.
        List<MenuTreeNode> tree = MenuTreeNodeMapper.toTreeNode(Arrays.asList(
            menu("R", null, "ADMIN"),
            menu("A", "R", null), menu("A1", "A", "ADMIN"), menu("A2", "A", "ADMIN"),
            menu("B", "R", null), menu("B1", "B", "ADMIN"), menu("B2", "B", null)));

        MenuTreeNode root = tree.get(0);
        assertThat(root.getChildren()).extracting(MenuTreeNode::getKey).containsExactly("A", "B");
        assertThat(root.getChildren().get(0).getChildren()).extracting(MenuTreeNode::getTitle)
            .containsExactly("name A1", "name A2");
        // A 는 모든 자식이 선택되어 함께 선택되고, B 와 R 은 아니다.
        assertThat(root.getSelectedKeys()).containsExactly("A", "A1", "A2", "B1");

        // A parent id that matches no menu in the list raises SomethingWentWrong.
        assertThatThrownBy(() -> MenuTreeNodeMapper.toTreeNode(Arrays.asList(menu("R", null, null), menu("X", "none", null))))
            .isInstanceOf(SomethingWentWrong.class);
    }

    @Test
    void customMenusHangUnderTheirParents() {
        // The root itself is left out: the result is the root's children, each carrying its own
        // children.
        List<CustomMenu> menus = CustomMenuMapper.toCustomMenu(Arrays.asList(
            menu("R", null, null), menu("A", "R", null), menu("A1", "A", null), menu("B", "R", null)));

        assertThat(menus).extracting(CustomMenu::getId).containsExactly("A", "B");
        assertThat(menus.get(0).getMenu()).extracting(CustomMenu::getText).containsExactly("name A1");
        // A menu without children gets a null menu list, not an empty one.
        assertThat(menus.get(1).getMenu()).isNull();
    }

    @Test
    void roleMenusComeFromTheDatabase() {
        Menu param = new Menu();
        param.setRoleId("ADMIN");
        assertThat(menuService.retrieveInitialMenuList(param)).extracting(CustomMenu::getId)
            .containsExactly("M100", "M200", "M300");

        MngUser user = new MngUser();
        user.setRoleId("ADMIN");
        MenuTreeNode root = menuService.retrieveMenuTreeNode(user).get(0);
        assertThat(root.getKey()).isEqualTo("M000");
        // Unlike the mapper example, the root M000 is selected here because all its children are.
        assertThat(root.getSelectedKeys()).containsExactly("M000", "M100", "M200", "M300");
    }

    @Test
    void menuWithChildrenIsNotDeleted() {
        // M000 has children, so deleting it throws DeleteMenuException and the menu is still there
        // afterwards.
        assertThatThrownBy(() -> menuService.deleteMenu(menu("M000", null, null)))
            .isInstanceOf(DeleteMenuException.class);
        assertThat(menuService.retrieveMenuDetail(menu("M000", null, null))).isNotNull();

        Menu leaf = menu("M900", "M300", null);
        // A new leaf under M300 can be deleted: one row is removed and its detail then reads as
        // null.
        menuService.createMenu(leaf);
        assertThat(menuService.deleteMenu(leaf)).isEqualTo(1);
        assertThat(menuService.retrieveMenuDetail(leaf)).isNull();
    }
}
