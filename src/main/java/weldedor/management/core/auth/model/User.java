/*
 * Serializable account record: Lombok generates getters for every field and setters for all but
 * regDt and modDt, and the generated toString leaves out usrPw, apiKey, password and token.
 */
package weldedor.management.core.auth.model;

import java.io.Serializable;
import java.sql.Timestamp;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class User implements Serializable {
    private static final long serialVersionUID = -5603915021661248727L;

    private String usrId;
    private String usrNm;
    @ToString.Exclude
    private String usrPw;
    @ToString.Exclude
    private String apiKey;
    @ToString.Exclude
    private String password;
    private String language;
    private int retry;

    private String roleId;
    private String roleNm;
    private String regUserId;
    /**
     * With no setter, regDt can only be filled outside the generated accessors; modDt below is
     * handled the same way.
     */
    @Setter(AccessLevel.NONE)
    private Timestamp regDt;
    private String modUserId;
    @Setter(AccessLevel.NONE)
    private Timestamp modDt;

    private boolean loggedIn;

    @ToString.Exclude
    private String token;
}
