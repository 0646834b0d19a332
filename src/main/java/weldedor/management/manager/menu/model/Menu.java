/*
 * Flat menu record with parent link, level, order, role and audit fields; the mappers build trees
 * from a list of these by matching parentMenuId.
 */
package weldedor.management.manager.menu.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.sql.Timestamp;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@ToString
public class Menu implements Serializable {
    private String menuId;
    private String menuNm;
    private String menuCompNm;
    private int menuLv;
    private int menuSeq;
    /**
     * Null marks the top menu, which the mappers use as the tree root.
     */
    private String parentMenuId;
    private String menuIcon;
    /**
     * In MenuTreeNodeMapper a non-null value marks the node selected.
     */
    private String roleId;
    private String langClcd;
    private String controller;
    private String regUserId;
    /**
     * Lombok makes only a getter here, no setter.
     */
    @Setter(AccessLevel.NONE)
    private Timestamp regDt;
    private String modUserId;
    @Setter(AccessLevel.NONE)
    private Timestamp modDt;
}
