package weldedor.management.core.auth;

import java.time.Duration;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 로그인 관련 정책 properties 설정값
 *
 * @packageName : weldedor.management.core.auth
 * @fileName : LoginPolicyProperties.java
 */
@Component
@ConfigurationProperties(prefix = "devon.management.policy")
@Data
public class LoginPolicyProperties {
    /** Password expiry */
    private int      passwordExpiry        = -1;
    /** Account lock expiry */
    private int      accountLockExpiry     = 1;
    /** Login retry limit */
    private int      loginRetryLimit       = 5;
    /** Login retry limit time duration */
    private Duration loginRetryLimitTime   = Duration.ZERO;
}
