/*
 * Turns a thrown exception and the current request into a ResponseEntityMessage whose body headers
 * map carries the error details: status code and text, an optional reason, a short message, the
 * request path and method, and two display hints. The two-argument compositeErrorResponse picks
 * the HTTP status, and compositeMessage picks the text. The three-argument overload builds on that
 * result, filling a fallback status and forcing notification-style hints. getStatusString and
 * findExceptionMessage are standalone text helpers.
 */
package weldedor.management.core.util;

import weldedor.management.core.exception.ok.SayMessageRuntimeException;
import weldedor.management.core.protocol.RestResponse;
import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;
import weldedor.management.core.protocol.entity.ResponseEntityMessage;

import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.dao.DataAccessException;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageConversionException;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Error Page or Error Response Utility.<br>
 * Web 용 Error 메세지 Set 처리 유틸.
 */
public class ErrorPageUtil {

	/**
	 * Keys written into the response body's headers map; the hint keys "sayMessageIcon" and
	 * "sayMessageType" are written as literals below.
	 */
	public static final String KEY_EXCEPTION = "_server_exception";
	public static final String KEY_STATUS = "status";
	public static final String KEY_STATUS_TEXT = "status-text";
	public static final String KEY_STATUS_REASON = "status-reason";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_METHOD = "method";
	public static final String KEY_PATH = "path";

	private static MessageSourceAccessor messageSourceAccessor;

	private ErrorPageUtil() {
	}

	/**
	 * Exception에 따른 Short Reason 처리를 한다.
	 *
	 * @param ex   Throws된 Exception
	 * @param req  {@link HttpServletRequest}
	 * @param code HttpStatus Code
	 * @return {@link ResponseEntityMessage}
	 */
	public static ResponseEntityMessage compositeErrorResponse(final Throwable ex, final HttpServletRequest req, final int code) {
		// A non-null exception always sets KEY_STATUS in the two-argument call, so the fallback
		// code below only applies when ex is null.
		ResponseEntityMessage rem = compositeErrorResponse(ex, req);
		Map<String, Object> map = rem.getBody().getHeaders();
		if (!map.containsKey(KEY_STATUS)) {
			map.put(KEY_STATUS, code);
			map.put(KEY_STATUS_TEXT, getStatusString(code, true));
		}
		// These overwrite whatever hints the two-argument call chose, even those taken from a
		// SayMessageRuntimeException.
		map.put("sayMessageIcon", SayMessageIconEnum.WARN);
		map.put("sayMessageType", SayMessageTypeEnum.NOTIFICATION);
		return rem;
	}

	/**
	 * Exception에 따른 Short Reason 처리를 한다.<br>
	 * Class 중 한개가 {@link org.springframework.web.bind.annotation.ResponseStatus}가 명시되어 있으면 처리한다.<br>
	 * 명시된 class가 없으면 {@link HttpStatus#INTERNAL_SERVER_ERROR}에 해당하는 ReasonPhraser를 담는다.
	 *
	 * @param ex  Throws된 Exception
	 * @param req {@link HttpServletRequest}
	 * @return {@link ResponseEntityMessage}
	 */
	public static ResponseEntityMessage compositeErrorResponse(final Throwable ex, final HttpServletRequest req) {
		ResponseEntityMessage rem = new ResponseEntityMessage();
		Map<String, Object> headers = rem.getBody().getHeaders();
		String status = null;
		if (Null.isNotNull(ex)) {
			headers.put(KEY_EXCEPTION, true);
			// Only the exception's own class is inspected, and reason() becomes the status passed
			// to compositeMessage.
			ResponseStatus httpStatus = ex.getClass().getAnnotation(ResponseStatus.class);
			if (httpStatus != null) {
				HttpStatus code = httpStatus.value();
				status = httpStatus.reason();
				if (Null.isNotEmpty(status)) {
					headers.put(KEY_STATUS_REASON, status);
				}
				rem = new ResponseEntityMessage(code);
				// The new entity has its own body, so the map already filled (KEY_EXCEPTION,
				// reason) is re-attached; without this those entries would be lost.
				rem.getBody().setHeaders(headers);
				headers.put(KEY_STATUS, code.value());
				headers.put(KEY_STATUS_TEXT, code.getReasonPhrase());
			} else {
				rem = new ResponseEntityMessage(HttpStatus.INTERNAL_SERVER_ERROR);
				rem.getBody().setHeaders(headers);
				headers.put(KEY_STATUS, HttpStatus.INTERNAL_SERVER_ERROR.value());
				headers.put(KEY_STATUS_TEXT, HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase());
			}
			if (ex instanceof SayMessageRuntimeException) {
				final SayMessageRuntimeException sayex = (SayMessageRuntimeException) ex;
				headers.put("sayMessageIcon", sayex.getSayMessageIcon());
				headers.put("sayMessageType", sayex.getSayMessageType());
			} else {
				headers.put("sayMessageIcon", SayMessageIconEnum.EXCEPTION);
				headers.put("sayMessageType", SayMessageTypeEnum.MODAL);
			}
		}
		// With a null ex the entity keeps its default status and no status headers are written
		// here.
		String msg = compositeMessage(ex, status);
		headers.put(KEY_MESSAGE, msg);
		headers.put(KEY_PATH, req == null ? "request is null" : SiteUtil.getRequestedURIWithQueryString(req));
		headers.put(KEY_METHOD, req == null ? "N/A" : req.getMethod());
		return rem;
	}

	public static String compositeMessage(final Throwable ex, final String status) {
		String msg = null;
		// Branches are checked in order and the first match wins, so a DataAccessException never
		// reaches the SQLException branch.
		if (ex == null) {
			msg = "An Unexpected error has occurred on the page you requested.";
		} else if (ex instanceof SayMessageRuntimeException && Null.isNotEmpty(ex.getMessage())) {
			msg = ex.getMessage();
		} else if (StringUtils.isNotEmpty(status)) {
			msg = status;
		} else if (ex instanceof DataAccessException) {
			msg = "DataBase operation was failed.";
		} else if (ex instanceof SQLException) {
			// Every "Exception" in the simple class name is removed, e.g. SQLTimeoutException
			// gives "SQLTimeout".
			msg = ex.getClass().getSimpleName().replaceAll("Exception", "");
		} else if (ex instanceof HttpMessageConversionException) {
			msg = "HTTP Message Conversion Error.";
		} else if (Null.nvl(ex.getMessage()).startsWith(ex.getClass().getName())) {
			msg = ex.getMessage();
		} else {
			msg = "An Unexpected error has occurred on the page you requested. See Server log for detail. ";
		}
		// Long text is cut to its first 100 characters plus "...", 103 in all.
		if (StringUtils.isNotEmpty(msg) && msg.length() > 100) {
			msg = msg.substring(0, 100) + "...";
		}
		return msg;
	}

	public static String getStatusString(int code, boolean isShortReason) {
		switch (code) {
			case 404:
				return isShortReason ? "Not Found" : "The resource you requested could not be found.";
			case 403:
				return isShortReason ? "Forbidden" : "This resource is not available.";
			case 401:
				return isShortReason ? "Unauthorized" : "Unauthorized resource is requested.";
			case 501:
				return isShortReason ? "Not Implemented" : "This feature is not available.";
			case 405:
				return isShortReason ? "Method Not Allowed" : "This feature is not available.";
			case 503:
				return isShortReason ? "Service Unavailable" : "The server is currently unavailable and please try again.";
			case 500:
				return isShortReason ? "Internal Server Error" : "An unexpected internal server error has occurred.";
			case 400:
				return isShortReason ? "Bad Request" : "The page you requested was not recognized.";
		}
		// Codes outside the switch come back as their decimal text, e.g. 418 gives "418".
		return Integer.toString(code);
	}

	/**
	 * 주어진 Throwable 에 대한 메세지를 조회한다.<br>
	 * 원인이 SQLException 이면 DB 에러 메세지, 메세지가 없으면 클래스 이름을 반환한다.
	 *
	 * @param ex {@link Throwable}
	 * @return 메세지
	 */
	public static String findExceptionMessage(final Throwable ex) {
		if (ex == null) {
			return "There is no exception occurred.";
		}
		String msg = ex.getMessage();
		// Only the direct cause is checked, not deeper causes in the chain.
		if (ex.getCause() instanceof SQLException) {
			return "DataBase Error : " + msg;
		} else if (Null.isEmpty(msg)) {
			return ex.getClass().getName();
		} else {
			return msg;
		}
	}
}
