/*
 * Looks up a user, and updates its last-login date and retry count, with each update returning an
 * int.
 */
package weldedor.management.core.auth.service;

import weldedor.management.core.auth.model.User;

public interface LoginService {
    User retrieveUser(final User user);
    int updateLastLoginDate(final User user);
    int updateRetry(final User user);
}
