package weldedor.management.manager.menu.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 트리 구조로 표현되는 메뉴 노드 DTO
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@ToString
public class MenuTreeNode extends Menu {
    /**
     * 해당 역할에 맞게 이미 선택된 메뉴의 키 목록
     */
    private List<String> selectedKeys;

    /**
     * 메뉴 id
     */
    private String key;

    /**
     * 메뉴 name
     */
    private String title;

    /**
     * 메뉴의 child
     */
    private List<MenuTreeNode> children;

    /**
     * 해당 역할에 맞게 이미 선택된 메뉴
     */
    private boolean isSelected;
}
