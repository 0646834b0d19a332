/*
 * Holds one registered app: its name, base address, health path and description, the ids and times
 * of its last change and registration, and an alive flag that the controller sets from a live
 * health check.
 */
package weldedor.management.common.app.model;

import java.sql.Timestamp;

public class AppBasicInfo {

    private String appName;
    /**
     * Defaults to false; its bean property name is alive, taken from isAlive() and setAlive().
     */
    private boolean isAlive;
    /**
     * Base URL for WebClient; when null both the health check and the journal call are skipped.
     */
    private String appAddress;
    /**
     * Path resolved against appAddress; null is replaced by /actuator/health on create and during
     * health checks.
     */
    private String healthUrl;
    private String appDesc;
    private String modUserId;
    /**
     * modDt and regDt have getters but no setters in this class.
     */
    private Timestamp modDt;
    private String regUserId;
    private Timestamp regDt;

    public String getAppName() {
        return appName;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public String getAppAddress() {
        return appAddress;
    }

    public String getHealthUrl() {
        return healthUrl;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getModUserId() {
        return modUserId;
    }

    public Timestamp getModDt() {
        return modDt;
    }

    public String getRegUserId() {
        return regUserId;
    }

    public Timestamp getRegDt() {
        return regDt;
    }
    
    public void setAppName(final String appName) {
        this.appName = appName;
    }

    public void setAlive(final boolean isAlive) {
        this.isAlive = isAlive;
    }

    public void setAppAddress(final String appAddress) {
        this.appAddress = appAddress;
    }

    public void setHealthUrl(final String healthUrl) {
        this.healthUrl = healthUrl;
    }

    public void setAppDesc(final String appDesc) {
        this.appDesc = appDesc;
    }

    public void setModUserId(final String modUserId) {
        this.modUserId = modUserId;
    }

    public void setRegUserId(final String regUserId) {
        this.regUserId = regUserId;
    }

    @Override
    public String toString() {
        return "AppBasicInfo(appName=" + this.getAppName() + ", isAlive=" + this.isAlive() + ", appAddress=" + this.getAppAddress() + ", healthUrl=" + this.getHealthUrl() + ", appDesc=" + this.getAppDesc() + ", modUserId=" + this.getModUserId() + ", modDt=" + this.getModDt() + ", regUserId=" + this.getRegUserId() + ", regDt=" + this.getRegDt() + ")";
    }
}
