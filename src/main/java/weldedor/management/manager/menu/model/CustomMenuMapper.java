package weldedor.management.manager.menu.model;

import weldedor.management.core.exception.ok.SomethingWentWrong;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomMenuMapper {
    /**
     * <b>Menu 객체</b>를 <b>CustomMenu 객체</b>로 변환하는 함수
     *
     * @param menuList 메뉴 목록 DTO
     * @return TreeNode 구조의 메뉴 목록 제어용 DTO
     */
    public static List<CustomMenu> toCustomMenu(List<Menu> menuList) {
        // An empty list yields an empty list rather than null; a null list throws.
        if (menuList.size() < 1) {
            return new ArrayList<>();
        }
        // 트리구조로 변환하려면 root 노드를 생성해야 한다.
        CustomMenu rootNode = new CustomMenu();

        // Parents must come before their children in the list; otherwise no parent is found and
        // SomethingWentWrong is thrown.
        for (Menu menu : menuList) {
            CustomMenu child = new CustomMenu();
            // 최상위 메뉴 트리 생성 (하위 트리의 root 생성)
            if (menu.getParentMenuId() == null) {
                // Every parentless menu overwrites the single root's id and name.
                rootNode.setId(menu.getMenuId());
                rootNode.setName(menu.getMenuNm());
                continue;
            }

            CustomMenu parentNode = findById(rootNode, menu.getParentMenuId());
            child.setId(menu.getMenuId());
            child.setName(menu.getMenuNm());
            child.setIcon(menu.getMenuIcon());
            child.setText(menu.getMenuNm());
            child.setComponent(menu.getMenuCompNm());
            child.setFavorite(false);

            if (parentNode != null) {
                // 주의! 부모 노드를 찾아서 자식 목록에 추가하려 할 때 자식 목록의 존재 여부 확인 후 가변 배열을 사용해야 한다.
                // (객체 생성 시 자식을 같이 주입하면 가변 배열이 만들어지지 않고, 단순 1차원 배열이 만들어져서 값을 추가할 수
                // 없어 에러가 발생한다.)

                // 부모노드에 자식 목록 주입하기
                if (parentNode.getMenu() == null) {
                    parentNode.setMenu(new ArrayList<>(Arrays.asList(child)));
                } else {
                    parentNode.getMenu().add(child);
                }
            } else {
                throw new SomethingWentWrong();
            }
        }
        // Only the root's children are returned, never the root itself; with no children this is
        // null.
        return rootNode.getMenu();
    }

    /**
     * 메뉴 ID를 통해 일치하는 노드 탐색
     *
     * @param root 탐색 노드, 최상단 부모 트리 노드
     * @return 현재 탐색한 목록에서 매칭되는 ID를 가진 노드가 있으면 반환한다.
     */
    private static CustomMenu findById(CustomMenu root, String id) {
        CustomMenu parent = null;
        // Depth-first search; the first node with a matching id wins.
        if (id.equals(root.getId())) {
            return root;
        }

        if (root.getMenu() != null) {
            for (CustomMenu child : root.getMenu()) {
                parent = findById(child, id);
                if (parent != null) {
                    return parent;
                }
            }
        }
        return parent;
    }
}
