/*
 * Root unchecked exception of the management program. Each constructor hands its arguments
 * straight to RuntimeException, and the four-argument one also lets a subclass turn off
 * suppression or stack-trace capture.
 */
package weldedor.management.core.exception;

/**
 * 관리 프로그램 예외의 최상위 클래스
 *
 * @packageName : weldedor.management.core.exception
 * @fileName : ManagementException.java
 */
public class ManagementException extends RuntimeException {
    private static final long serialVersionUID = -2781283393329468721L;

    public ManagementException() {}
    public ManagementException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
    public ManagementException(String message, Throwable cause) { super(message, cause); }
    public ManagementException(String message) { super(message); }
    public ManagementException(Throwable cause) { super(cause); }

}
