package weldedor.management.manager.menu.model;

import weldedor.management.core.exception.ok.SomethingWentWrong;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MenuTreeNodeMapper {
    /**
     * <b>Menu 객체</b>를 <b>TreeNode 객체</b>로 변환하는 함수
     *
     * @param menuList 메뉴 목록 DTO
     * @return TreeNode 구조의 메뉴 목록 제어용 DTO
     */
    public static List<MenuTreeNode> toTreeNode(List<Menu> menuList) {
        // Empty input gives an empty list; otherwise the result always holds exactly one root
        // node.
        if (menuList.size() < 1) {
            return new ArrayList<>();
        }
        // 트리구조로 변환하려면 root 노드를 생성해야 한다.
        MenuTreeNode rootNode = new MenuTreeNode();

        // A parent must come before its children in the list, or the lookup fails and
        // SomethingWentWrong is thrown.
        for (Menu menu : menuList) {
            MenuTreeNode child = new MenuTreeNode();
            // 최상위 메뉴 트리 생성 (하위 트리의 root 생성)
            if (menu.getParentMenuId() == null) {
                rootNode.setKey(menu.getMenuId());
                rootNode.setTitle(menu.getMenuNm());
                rootNode.setMenuId(menu.getMenuId());
                rootNode.setMenuNm(menu.getMenuNm());
                rootNode.setMenuCompNm(menu.getMenuCompNm());
                rootNode.setMenuLv(menu.getMenuLv());
                rootNode.setMenuSeq(menu.getMenuSeq());
                rootNode.setParentMenuId(menu.getParentMenuId());
                rootNode.setMenuIcon(menu.getMenuIcon());
                // A non-null roleId is what marks a menu as selected.
                if (menu.getRoleId() != null) {
                    rootNode.setSelected(true);
                }
                continue;
            }

            MenuTreeNode parentNode = findParentNode(rootNode, menu.getParentMenuId());
            child.setKey(menu.getMenuId());
            child.setTitle(menu.getMenuNm());
            child.setMenuId(menu.getMenuId());
            child.setMenuNm(menu.getMenuNm());
            child.setMenuCompNm(menu.getMenuCompNm());
            child.setMenuLv(menu.getMenuLv());
            child.setMenuSeq(menu.getMenuSeq());
            child.setParentMenuId(menu.getParentMenuId());
            child.setMenuIcon(menu.getMenuIcon());
            if (menu.getRoleId() != null) {
                child.setSelected(true);
            }

            if (parentNode != null) {
                // 주의! 부모 노드를 찾아서 자식 목록에 추가하려 할 때 자식 목록의 존재 여부 확인 후 가변 배열을 사용해야 한다.
                // (객체 생성 시 자식을 같이 주입하면 가변 배열이 만들어지지 않고, 단순 1차원 배열이 만들어져서 값을 추가할 수
                // 없어 에러가 발생한다.)

                // 부모노드에 자식 목록 주입하기
                if (parentNode.getChildren() == null) {
                    parentNode.setChildren(new ArrayList<>(Arrays.asList(child)));
                } else {
                    parentNode.getChildren().add(child);
                }
            } else {
                throw new SomethingWentWrong();
            }
        }
        // Selected keys are gathered from the whole tree but stored only on the root.
        List<String> idList = new ArrayList<>();
        findSelectedKeys(rootNode, idList);
        // Plain string order, so "10" sorts before "9".
        Collections.sort(idList);
        rootNode.setSelectedKeys(idList);

        // 최상단 노드를 목록에 담아 반환한다.
        return new ArrayList<>(Arrays.asList(rootNode));
    }

    /**
     * A leaf is added when selected; a node with children is added only when every child's id is
     * already in the list, whatever its own flag. Example: parent P with children A and B both
     * selected gives [A, B, P]; only A selected gives [A].
     */
    private static List<String> findSelectedKeys(MenuTreeNode rootNode, List<String> idList) {
        if (rootNode.getChildren() == null || rootNode.getChildren().size() <= 0) {
            if (rootNode.isSelected()) {
                idList.add(rootNode.getKey());
            }
        } else {
            for (MenuTreeNode child : rootNode.getChildren()) {
                // The same list is returned, so this reassignment only passes it on.
                idList = findSelectedKeys(child, idList);
            }
            // 모든 자식 노드가 선택된 경우 부모 노드도 추가하기
            List<String> childrenIds = rootNode.getChildren().stream().map(Menu::getMenuId).collect(Collectors.toList());
            long count = idList.stream().filter(childrenIds::contains).count();
            if (count == rootNode.getChildren().size()) {
                idList.add(rootNode.getKey());
            }
        }
        return idList;
    }

    /**
     * 메뉴 ID를 통해 일치하는 부모 노드 탐색
     *
     * @param root 탐색 노드, 최상단 부모 트리 노드
     * @return 현재 탐색한 목록에서 매칭되는 메뉴 ID를 가진 노드가 있으면 반환한다.
     */
    private static MenuTreeNode findParentNode(MenuTreeNode root, String id) {
        MenuTreeNode parent = null;
        if (id.equals(root.getKey())) {
            return root;
        }

        if (root.getChildren() != null) {
            for (MenuTreeNode child : root.getChildren()) {
                parent = findParentNode(child, id);
                if (parent != null) {
                    return parent;
                }
            }
        }
        return parent;
    }
}
