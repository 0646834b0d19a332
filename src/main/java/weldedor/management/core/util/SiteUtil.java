/*
 * Request and path helpers: rebuild the requested URI with its query, strip path-traversal or
 * header-splitting characters from text, and vet a file's path before use.
 */
package weldedor.management.core.util;

import java.io.File;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 사이트 관련 처리 유틸. <br>
 * 요청 URL 정보 조회, Path Traversal / HTTP Response Splitting 방지 문자열 처리, 파일 경로 검증 메소드가 있다.
 */
public class SiteUtil {

	protected static final Logger LOGGER = LoggerFactory.getLogger(SiteUtil.class);

	private SiteUtil() {
	}

	public static String getRequestedURIWithQueryString(final HttpServletRequest req) {
		StringBuilder sb = new StringBuilder();
		// After a forward, these attributes hold the URI and query the client actually sent, e.g.
		// "/a?x=1" rather than the forward target; the query is read from the same source as the
		// URI so the two match.
		final String forwardUri = (String) req.getAttribute(RequestDispatcher.FORWARD_REQUEST_URI);
		final String uri = Null.nvl(forwardUri, req.getRequestURI());
		sb.append(uri);
		final String q = forwardUri == null ? req.getQueryString() : (String) req.getAttribute(RequestDispatcher.FORWARD_QUERY_STRING);
		if (q != null && q.length() > 0) {
			sb.append("?").append(q);
		}
		return sb.toString();
	}

	public static String getPathTraversalSafeString(final String text) {
		// Null, empty or blank text is returned unchanged; otherwise "..", backslashes and slashes
		// are removed.
		return Null.isEmpty(text) ? text : text.replaceAll("\\.\\.", "").replaceAll("\\\\", "").replaceAll("/", "");
	}

	public static String getHttpResponseSplittingSafeString(final String text) {
		return Null.isEmpty(text) ? text : text.replaceAll("\r", "").replaceAll("\n", "");
	}

	public static boolean checkFilePathValidation(final File file) {
		final String absolutePath = file.getAbsolutePath();
		final String normalizePath = file.toPath().normalize().toFile().getAbsolutePath();
		// Any "." or ".." segment makes the normalized path differ, so "a/../b" fails here.
		boolean flag = absolutePath.equals(normalizePath);
		flag &= !(normalizePath.contains("/../") || normalizePath.contains("\\..\\"));
		// Returns true or throws; it never returns false.
		if (flag && !absolutePath.contains(";") && !absolutePath.contains("%00")) {
			return true;
		} else {
			LOGGER.warn("filename contains ; or %00 ");
			throw new RuntimeException("Configured file path is not permitted to access : " + file);
		}
	}
}
