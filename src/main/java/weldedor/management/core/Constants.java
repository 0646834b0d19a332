package weldedor.management.core;

/**
 * 데이터 변경 상태값 및 세션키값 등
 * @packageName	: weldedor.management.core
 * @fileName	: Constants.java
 */
public class Constants {
    // 로그인상태세션키
    public static final String SESSION_USER_INFO = "loginUser";
    // 격자 로우 데이터 기본 상태값
    public static final int DATA_STATE_NORMAL = 0;
    // 격자 로우 데이터 추가용 상태값
    public static final int DATA_STATE_INSERT = 1;
    // 격자 로우 데이터 업데이트용 상태값
    public static final int DATA_STATE_UPDATE = 2;
    // 격자 로우 데이터 삭제용 상태값
    public static final int DATA_STATE_DELETE = 3;
}
