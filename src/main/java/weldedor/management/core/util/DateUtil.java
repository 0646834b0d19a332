package weldedor.management.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * 날짜 관련 유틸리티
 */
public class DateUtil {

	/**
	 * A fixed offset of 9 h = 9 * 3600 * 1000 = 32,400,000 ms. The two-argument SimpleTimeZone has
	 * no daylight-saving rules.
	 */
	public static final int		TIMEZONE_OFFSET	= 9 * 3600 * 1000;
	public static final String	TIMEZONE		= "KST";												// Korean
																										// Standard
																										// Time
	public static final TimeZone kst = new SimpleTimeZone(TIMEZONE_OFFSET, TIMEZONE);

	/**
	 * These patterns are public and not final. Reassigning one changes formatting and parsing for
	 * every caller in the JVM.
	 */
	public static String		PATTERN_DATE			= "yyyy-MM-dd";
	public static String		PATTERN_DATE_TIME		= "yyyy-MM-dd HH:mm:ss";
	public static String		PATTERN_DATE_TIME_MILLI	= "yyyy-MM-dd HH:mm:ss.SSS";
	public static String		PATTERN_MONTH			= "yyyy-MM";



	public static TimeZone getTimeZone(){
		return kst;
	}

	/**
	 * 주어진 날짜를 Format 함
	 *
	 * @return yyyy-MM-dd 패턴
	 */
	public static String format(final Date date) {
		return format(date, PATTERN_DATE);
	}

	/**
	 * 주어진 날짜를 Format 함
	 *
	 * @return yyyy-MM-dd HH:mm:ss 패턴
	 */
	public static String formatDatetime(final Date date) {
		return format(date, PATTERN_DATE_TIME);
	}

	/**
	 * 주어진 날짜를 지정한 패턴으로 Format 함
	 *
	 * @return 지정한 패턴의 문자열
	 */
	public static String format(final Date date, String pattern) {
		// FastDateFormat instances are cached and thread-safe. Output is always in KST, whatever
		// the JVM default zone.
		return FastDateFormat.getInstance(pattern, kst).format(date);
	}

	public static String formatMonth(final Date date) {
		return FastDateFormat.getInstance(PATTERN_MONTH, kst).format(date);
	}

	public static String format(final Date from, final Date to) {
		return format(from) + " ~ " + format(to);
	}

	/**
	 * 오늘 날짜를 반환함
	 * @return 오늘 날짜 yyyy-MM-dd
	 */
	public static String getToday() {
		// "Today" is the KST date. At 16:00 UTC this already returns the next day.
		return format(new Date());
	}

	public static Date now() {
		return new Date();
	}

	public static Calendar getCalendar(){
		return Calendar.getInstance(kst);
	}

	public static Calendar getCalendar(final Date date) {
		Calendar calendar = getCalendar();
		calendar.setTime(date);
		return calendar;
	}

	// 시간 정보를 현재 시간 정보로 셋팅(시,분,초)
	public static Date setTimeFieldsToCurrent(final Date date) {
		Calendar now = getCalendar(new Date());
		return setTimeFields(date, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
	}

	public static Calendar setTimeFieldsToEndOfDay(final Calendar calendar) {
		// This gives 23:59:59.000. Instants within the last second of the day, from .001 to .999,
		// fall after it.
		return setTimeFields(calendar, 23, 59, 59);
	}

	public static Calendar setTimeFieldsToStartOfDay(final Calendar calendar) {
		return setTimeFields(calendar, 0, 0, 0);
	}

	public static Calendar removeTimeFields(final Calendar calendar) {
		return setTimeFields(calendar, 0, 0, 0);
	}

	public static Calendar removeTimeFields(final Date date) {
		return setTimeFields(getCalendar(date), 0, 0, 0);
	}

	/**
	 * 끝나는 시간
	 */
	public static Date setTimeFieldsToEndOfDay(final Date date) {
		return setTimeFieldsToEndOfDay(getCalendar(date)).getTime();
	}


	/**
	 * 시작하는 시간
	 */
	public static Date setTimeFieldsToStartOfDay(final Date date) {
		return setTimeFieldsToStartOfDay(getCalendar(date)).getTime();
	}

	public static Date setTimeFields(final Date date, final int hourOfDay, final int minute, final int second) {
		return setTimeFields(getCalendar(date), hourOfDay, minute, second).getTime();
	}

	/**
	 * 시간 정보 설정
	 * @param calendar 캘린더
	 * @param hourOfDay 0~23 시간
	 * @param minute 0~59분
	 * @param second 0~59초
	 * @return 파라미터 Calendar
	 */
	public static Calendar setTimeFields(final Calendar calendar, final int hourOfDay, final int minute, final int second) {
		// Mutates and returns the Calendar that was passed in, not a copy.
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	/**
	 * 한달더하기 & 빼기
	 * @param date java.util.Date
	 * @param val 추가한달(음수면 빼기)
	 * @return 결과 날짜
	 */
	public static Date addMonth(final Date date, final int val) {
		Calendar calendar = getCalendar(date);
		// Calendar.add clamps the day of month, so Jan 31 plus one month gives the last day of
		// February.
		calendar.add(Calendar.MONTH, val);
		return calendar.getTime();
	}

	/**
	 * 년 추가, 차감
	 * @param date 날짜
	 * @param value 값
	 * @return 해당 날짜
	 */
	public static Date addYear(final Date date, final int value) {
		Calendar calendar = getCalendar(date);
		calendar.add(Calendar.YEAR, value);
		return calendar.getTime();
	}

	/**
	 * 일 추가, 차감
	 * @param date 날짜
	 * @param value 값
	 * @return 해당 날짜
	 */
	public static Date addDay(final Date date, final int value) {
		Calendar calendar = getCalendar(date);
		calendar.add(Calendar.DAY_OF_MONTH, value);
		return calendar.getTime();
	}

	/**
	 * 일 수정
	 * @param date 날짜
	 * @param value 값
	 * @return 해당 날짜
	 */
	public static Date setDay(final Date date, final int value) {
		Calendar calendar = getCalendar(date);
		// The calendar is lenient, so out-of-range days roll over. Day 32 in a 31-day month gives
		// the 1st of the next month; day 0 gives the last day of the previous month.
		calendar.set(Calendar.DAY_OF_MONTH, value);
		return calendar.getTime();
	}

	/**
	 * 문자를 날짜로 변환
	 * @param date 날짜
	 * @return 해당 날짜
	 * @exception IllegalArgumentException 파서 에러
	 */
	public static Date parse(final String date) {
		return parse(date, PATTERN_DATE);
	}

	/**
	 * 문자를 날짜로 변환
	 * @param date 날짜
	 * @return 해당 날짜
	 * @exception IllegalArgumentException 파서 에러
	 */
	public static Date parseDatetime(final String date) {
		return parse(date, PATTERN_DATE_TIME);
	}

	/**
	 * 해당 패턴에 따라 날짜 문자를 변환
	 *
	 * @param date  날짜
	 * @param parts 패턴
	 * @return 해당 날짜, 빈 문자면 null
	 * @exception IllegalArgumentException 파서 에러
	 */
	public static Date parse(final String date, final String parts) {

		// Null, empty or whitespace-only input yields null instead of an exception.
		Date result = null;
		if (!Null.isEmpty(date)) {
			// A new SimpleDateFormat is made per call because that class is not thread-safe.
			// parse(String) reads from the start and ignores trailing text, so "2020-01-01xyz"
			// parses.
			SimpleDateFormat formatter = new SimpleDateFormat(parts);
			formatter.setTimeZone(kst);
			try {
				result = formatter.parse(date);
			} catch (ParseException p) {
				throw new IllegalArgumentException(p);
			}
		}
		return result;
	}

	public static boolean isExpired(final Date expired) {
		return isExpired(now(), expired);
	}

	public static boolean isExpired(final Date current, final Date expired) {
		// Strictly later counts as expired; equal instants do not.
		return current.getTime() > expired.getTime();
	}

	/**
	 * [day] since application setup, you have a [day]-day-trial.<br>
	 * If [day] after application setup is expired, Returns true.
	 *
	 * @param expired applicationSetup
	 * @param day     trial days
	 * @return Now is expired? after [day] day from applicationSetup
	 */
	public static boolean isExpiredInDay(final Date expired, final int day) {
		// Adds the days in the KST calendar to the setup time, then compares that with the current
		// time.
		return isExpired(now(), addDay(expired, day));
	}

	/**
	 * [day] since application setup, you have a [day]-day-trial.<br>
	 * If [day] after application setup is expired, Returns true.
	 *
	 * @param current  Target time
	 * @param expired Basic time
	 * @param day      trial days
	 * @return Now is expired? after [day] day from applicationSetup
	 */
	public static boolean isExpiredInDay(final Date current, final Date expired, final int day) {
		return isExpired(current, addDay(expired, day));
	}

	public static int betweenDays(final Date d1, final Date d2) {
		// The millisecond difference is truncated toward zero, then 1 is added so both ends count.
		// Midnight Jan 1 to midnight Jan 3 gives 2 + 1 = 3. The same instant gives 1. Going
		// backwards 36 h gives -1 + 1 = 0.
		long diff = d2.getTime() - d1.getTime();
		long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
		return (int) days + 1;
	}
}
