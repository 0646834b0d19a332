/*
 * Carries one back-office user record: identity, credentials (password, salt, api key), a retry
 * counter, language code, role, and audit timestamps including last login and last update. It is a
 * mutable Serializable bean whose fields are set and read through plain accessors, and toString
 * gives a summary suited to logging.
 */
package weldedor.management.manager.user.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class MngUser implements Serializable {

  /**
   * Fixed version id for Java serialization; changing it makes instances serialized before the
   * change fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = -5603915021661248727L;
  
  /** 사용자 ID */
  private String usrId;
  
  /** 사용자명 */
  private String usrNm;
  
  /** 사용자 비밀번호 */
  private String usrPw;
  
  /** salt */
  private String salt;
  
  /** api key */
  private String apiKey;
  
  /** 비밀번호 시도 횟수 */
  private int retry;
  
  /** 언어 CLCD */
  private String langClcd;
  
  /** 역할 ID */
  private String roleId;
  
  /** 롤 명*/
  private String roleNm;
  
  /** 등록자 ID */
  private String regUserId;
  
  /** 등록 일시 */
  private Timestamp regDt;
  
  /** 수정자 ID */
  private String modUserId;
  
  /** 수정 일시 */
  private Timestamp modDt;
  
  /** 최종 로그인 일시 */
  private Timestamp lstLginDt;
  
  /** 최종 수정 일시 */
  private Timestamp lstUpdtDt;
  
  public String getUsrId() {
    return usrId;
  }
  public String getUsrNm() {
    return usrNm;
  }
  public String getUsrPw() {
    return usrPw;
  }
  public String getSalt() {
    return salt;
  }
  public String getApiKey() {
    return apiKey;
  }
  /**
   * retry is a primitive int, so a new MngUser reports 0 attempts, not null, until setRetry is
   * called.
   */
  public int getRetry() {
    return retry;
  }
  public String getLangClcd() {
    return langClcd;
  }
  public String getRoleId() {
    return roleId;
  }
  public String getRoleNm() {
    return roleNm;
  }
  public String getRegUserId() {
    return regUserId;
  }
  /**
   * regDt and modDt can be read, but this class has no setter for them, so an instance filled
   * through setters keeps both null; lstLginDt and lstUpdtDt do have setters.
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
  public Timestamp getLstLginDt() {
    return lstLginDt;
  }
  public Timestamp getLstUpdtDt() {
    return lstUpdtDt;
  }
  public void setUsrId(final String usrId) {
    this.usrId = usrId;
  }
  public void setUsrNm(final String usrNm) {
    this.usrNm = usrNm;
  }
  public void setUsrPw(final String usrPw) {
    this.usrPw = usrPw;
  }
  public void setSalt(final String salt) {
    this.salt = salt;
  }
  public void setApiKey(final String apiKey) {
    this.apiKey = apiKey;
  }
  public void setRetry(final int retry) {
    this.retry = retry;
  }
  public void setLangClcd(final String langClcd) {
    this.langClcd = langClcd;
  }
  public void setRoleId(final String roleId) {
    this.roleId = roleId;
  }
  public void setRoleNm(final String roleNm) {
    this.roleNm = roleNm;
  }
  public void setRegUserId(final String regUserId) {
    this.regUserId = regUserId;
  }
  public void setModUserId(final String modUserId) {
    this.modUserId = modUserId;
  }
  public void setLstLginDt(final Timestamp lstLginDt) {
    this.lstLginDt = lstLginDt;
  }
  public void setLstUpdtDt(final Timestamp lstUpdtDt) {
    this.lstUpdtDt = lstUpdtDt;
  }
  @Override
  public String toString() {
    // Lists every field except usrPw, salt and apiKey, so those three values do not appear in the
    // printed text; null fields print as the word null.
    return "MngUser(usrId=" + this.getUsrId() + ", usrNm=" + this.getUsrNm() + ", retry=" + this.getRetry()
        + ", langClcd=" + this.getLangClcd() + ", roleId=" + this.getRoleId() + ", roleNm=" + this.getRoleNm()
        + ", regUserId=" + this.getRegUserId() + ", regDt=" + this.getRegDt() + ", modUserId=" + this.getModUserId()
        + ", modDt=" + this.getModDt() + ", lstLginDt=" + this.getLstLginDt() + ", lstUpdtDt=" + this.getLstUpdtDt()
        + ")";
  }
}
