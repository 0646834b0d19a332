/*
 * Mutable holder that pairs an access token with its ApiAccessStatus; both fields start null and
 * are read and set only through the plain accessors.
 */
package weldedor.management.core.auth.model;

import weldedor.management.core.auth.ApiAccessStatus;

public class ApiAccess {
    private String token;
    private ApiAccessStatus accessStatus;

    public String getToken() {
        return token;
    }

    public ApiAccessStatus getAccessStatus() {
        return accessStatus;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void setAccessStatus(final ApiAccessStatus accessStatus) {
        this.accessStatus = accessStatus;
    }
}
