package weldedor.management.core.auth;

/**
 * Api 접근 레벨 정의
 * @packageName : weldedor.management.core.auth
 * @fileName : ApiAccessStatus.java
 */
public enum ApiAccessStatus {

    SUCCESS,        // 정상접근
    EXPIRED,        // 로그인유지시간이 지난 상태
    LOCKED,         // 계정 잠금 상태
    FAILED,         // api 접근실패
    NOTEXIST,       // api key 가 존재하지 않음
    /**
     * Sent in the apiAccessStatus header when an expired token was reissued through the apiKey.
     */
    REFRESHED;      // 로그인유지시간이 지난 상태로 토큰은 재갱신

}
