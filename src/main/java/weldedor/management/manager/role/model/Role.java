/*
 * Holds one role record: an id, name, description and type, plus registration and modification
 * audit fields, read and written through plain accessors and printed by toString. It is a mutable
 * bean with no checks, so any field may be null.
 */
package weldedor.management.manager.role.model;

import java.sql.Timestamp;

public class Role {

  /** 역할 ID */
  private String roleId;
  
  /** 역할 명 */
  private String roleNm;
  
  /** 역할 설명 */
  private String roleDesc;
  
  /** 역할 유형 */
  private String roleTp;
  
  /** 등록자 ID */
  private String regUserId;
  
  /** 등록 일시 */
  private Timestamp regDt;
  
  /** 수정자 ID */
  private String modUserId;
  
  /** 수정 일시 */
  private Timestamp modDt;
  
  public String getRoleId() {
    return roleId;
  }
  public String getRoleNm() {
    return roleNm;
  }
  public String getRoleDesc() {
    return roleDesc;
  }
  public String getRoleTp() {
    return roleTp;
  }
  public String getRegUserId() {
    return regUserId;
  }
  /**
   * regDt and modDt have getters only; this class has no setter for them, so a Role filled through
   * its setters keeps both at null.
   */
  public Timestamp getRegDt() {
    return regDt;
  }
  public String getModUserId() {
    return modUserId;
  }
  public Timestamp getModDt() {
    return modDt;
  }
  public void setRoleId(final String roleId) {
    this.roleId = roleId;
  }
  public void setRoleNm(final String roleNm) {
    this.roleNm = roleNm;
  }
  public void setRoleDesc(final String roleDesc) {
    this.roleDesc = roleDesc;
  }
  public void setRoleTp(final String roleTp) {
    this.roleTp = roleTp;
  }
  public void setRegUserId(final String regUserId) {
    this.regUserId = regUserId;
  }
  public void setModUserId(final String modUserId) {
    this.modUserId = modUserId;
  }
  @Override
  public String toString() {
    // Builds the text through the getters, so a null field prints as the word null instead of
    // throwing.
    return "Role(roleId=" + this.getRoleId() + ", roleNm=" + this.getRoleNm() + ", roleDesc=" + this.getRoleDesc()
        + ", roleTp=" + this.getRoleTp() + ", regUserId=" + this.getRegUserId() + ", regDt=" + this.getRegDt()
        + ", modUserId=" + this.getModUserId() + ", modDt=" + this.getModDt() + ")";
  }
}
