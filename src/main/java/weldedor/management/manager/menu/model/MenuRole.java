/*
 * Links one menu to one role, with who registered and last modified the link and when; null fields
 * are left out of JSON.
 */
package weldedor.management.manager.menu.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.sql.Timestamp;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@ToString
public class MenuRole {
    private String menuId;
    private String roleId;
    private String regUserId;
    private Timestamp regDt;
    private String modUserId;
    private Timestamp modDt;
}
