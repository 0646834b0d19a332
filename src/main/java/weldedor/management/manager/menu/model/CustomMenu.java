/*
 * JSON tree node for a menu: CustomMenuMapper copies each menu's ID, name (also used as text),
 * icon and component into it and nests children under menu; null fields are left out.
 */
package weldedor.management.manager.menu.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@ToString
@RequiredArgsConstructor
public class CustomMenu {

    private String icon;

    private String text;

    private String name;

    private String component;

    /**
     * Keeps the JSON key "isFavorite"; otherwise Jackson would name it "favorite" from Lombok's
     * isFavorite() getter.
     */
    @JsonProperty("isFavorite")
    private boolean isFavorite;

    /**
     * Stays null until the mapper attaches the first child as a mutable ArrayList.
     */
    private List<CustomMenu> menu;

    private String id;
}
