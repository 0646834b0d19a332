package weldedor.management.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Object가 Null인지 여부를 판독해주는 Util성 Class<br>
 * static method로만 사용.
 */
public class Null {

	// ---------------------------------------------- isNull
	/**
	 * 주어진 객체가 null 인지 여부를 판독한다.<br>
	 *
	 * @param peer Object instance
	 * @return null 이면 true; else false
	 */
	public static boolean isNull(final Object peer) {
		return peer == null;
	}

	public static boolean isNull(final Object... obj) {
		for (Object peer : obj) {
			if (peer == null) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNotNull(final Object peer) {
		return peer != null;
	}

	public static boolean isNotNull(final Object... obj) {
		for (Object peer : obj) {
			if (peer == null) {
				return false;
			}
		}
		return true;
	}

	// ---------------------------------------------- isEmpty
	/**
	 * 주어진 문자가 null 혹은 공백 제거 후 length 즉 길이가 0(Zero)인지 여부를 판독한다.<br>
	 * NPE 방지.
	 *
	 * @param peer String instance
	 * @return true or false
	 */
	public static boolean isEmpty(final String peer) {
		// trim() drops all characters up to U+0020, so "  " or "\t\n" count as empty.
		return peer == null || peer.trim().length() == 0;
	}

	/**
	 * 주어진 숫자가 null 이거나 0(Zero)인지 여부를 판독한다.<br>
	 *
	 * @param peer Number instance
	 * @return true or false
	 */
	public static boolean isEmpty(final Number peer) {
		// Compares doubleValue, so 0, 0L and -0.0 are empty but NaN is not. A BigDecimal too small
		// for a double, such as 1E-400, also becomes 0.0 and counts as empty.
		return peer == null || peer.doubleValue() == 0.0;
	}

	/**
	 * 주어진 Collection 가 빈 Collection 인지 판독한다.<br>
	 * by {@link Collection#size()} 메소드<br>
	 * 즉 null 이거나 size()가 0(Zero)인지 여부를 판독한다.
	 *
	 * @param peer Collection instance
	 * @return true or false
	 */
	public static <E> boolean isEmpty(final Collection<E> peer) {
		return peer == null || peer.size() == 0 || peer.isEmpty();
	}

	/**
	 * 주어진 Map 가 빈 Map 인지 판독한다. 즉 null이거나 size()가 0인지 여부를 판독한다.
	 * @param peer Map instance
	 * @return null or size 0 is true; else false
	 */
	public static <K, V> boolean isEmpty(final Map<K, V> peer) {
		return peer == null || peer.isEmpty();
	}

	/**
	 * 주어진 Object[] 가 빈 Array 인지 판독한다. 즉 null이거나 length가 0인지 여부를 판독한다.
	 * @param peer Array instance
	 * @return null or length 0 is true; else false
	 */
	public static boolean isEmpty(final Object[] peer) {
		return peer == null || peer.length == 0;
	}

	/**
	 * Overloads are chosen at compile time, so a String held in an Object variable reaches this
	 * method. It dispatches by runtime type instead. Any other non-null object, including
	 * primitive arrays such as int[], is never empty.
	 */
	public static boolean isEmpty(final Object peer) {
		if (peer instanceof String) {
			return isEmpty((String) peer);
		} else if (peer instanceof Number) {
			return isEmpty((Number) peer);
		} else if (peer instanceof Collection) {
			return isEmpty((Collection) peer);
		} else if (peer instanceof Map) {
			return isEmpty((Map) peer);
		} else if (peer instanceof Object[]) {
			return isEmpty((Object[]) peer);
		}
		return peer == null;
	}

	public static boolean isNotEmpty(final String peer) {
		return !isEmpty(peer);
	}

	public static boolean isNotEmpty(final Number peer) {
		return !isEmpty(peer);
	}

	public static <E> boolean isNotEmpty(final Collection<E> peer) {
		return !isEmpty(peer);
	}

	public static <K, V> boolean isNotEmpty(final Map<K, V> peer) {
		return !isEmpty(peer);
	}

	public static boolean isNotEmpty(final Object[] peer) {
		return !isEmpty(peer);
	}

	public static boolean isNotEmpty(final Object peer) {
		return !isEmpty(peer);
	}

	// ---------------------------------------------- Null Value Ignore
	// 주어진 객체가 Null 일 경우 다른 Object 반환 (Empty)

	public static <T> T nvl(final T peer, final T nullValue) {
		T result = nullValue;
		if (peer != null) {
			result = peer;
		}
		return result;
	}

	/**
	 * Returns notNullValue when peer is non-null; peer's own value is never returned.
	 */
	public static <T> T nvl(final Object peer, final T nullValue, final T notNullValue) {
		T result = nullValue;
		if (peer != null) {
			result = notNullValue;
		}
		return result;
	}

	public static String nvl(final String peer) {
		return nvl(peer, "");
	}

	public static Number nvl(final Number peer) {
		return nvl(peer, 0);
	}

	/**
	 * A non-null list is returned as the same object. Only a null input gets a fresh ArrayList.
	 */
	public static <T> List<T> nvl(final List<T> peer) {
		List<T> result = new ArrayList<>();
		if (peer != null) {
			result = peer;
		}
		return result;
	}

	public static <K, V> Map<K, V> nvl(final Map<K, V> peer) {
		Map<K, V> result = new HashMap<>();
		if (peer != null) {
			result = peer;
		}
		return result;
	}

	public static String[] nvl(final String[] peer) {
		return nvl(peer, new String[] { });
	}

	// ---------------------------------------------- Null Value Ignore with Multi-compare
	public static <T> T nvls(final T nullValue, final T... peer) {
		T result = nullValue;
		for (T e : peer) {
			if (e != null) {
				result = e;
				break;
			}
		}
		return result;
	}

	public static String nvls(final String... peer) {
		return nvls("", peer);
	}

	public static Number nvls(final Number... peer) {
		return nvls(0, peer);
	}

	public static <T> List<T> nvls(final List<T>... peer) {
		List<T> result = new ArrayList<>();
		for (List<T> e : peer) {
			if (e != null) {
				result = e;
				break;
			}
		}
		return result;
	}

	public static <K, V> Map<K, V> nvls(final Map<K, V>... peer) {
		Map<K, V> result = new HashMap<>();
		for (Map<K, V> e : peer) {
			if (e != null) {
				result = e;
				break;
			}
		}
		return result;
	}

	public static String[] nvls(final String[]... peer) {
		return nvls(new String[] { }, peer);
	}

	// ---------------------------------------------- Empty Value Ignore
	public static <T> T evl(final T peer, final T emptyValue) {
		// For generic T this calls isEmpty(Object), so emptiness follows the runtime type. A zero
		// number or blank string yields emptyValue.
		return !isEmpty(peer) ? peer : emptyValue;
	}

	public static <T> T evl(final T peer, final T emptyValue, final T notEmptyValue) {
		// Returns notEmptyValue rather than peer when peer is non-empty.
		return !isEmpty(peer) ? notEmptyValue : emptyValue;
	}

	public static String evl(final String peer) {
		return evl(peer, "");
	}

	public static Number evl(final Number peer) {
		return evl(peer, 0);
	}

	public static <T> List<T> evl(final List<T> peer) {
		return !isEmpty(peer) ? peer : new ArrayList<>();
	}

	public static <K, V> Map<K, V> evl(final Map<K, V> peer) {
		return !isEmpty(peer) ? peer : new HashMap<>();
	}

	public static String[] evl(final String[] peer) {
		return isEmpty(peer) ? new String[] { } : peer;
	}

	// ---------------------------------------------- Empty Value Ignore with Multi-compare
	public static <T> T evls(final T emptyValue, final T... peer) {
		T result = emptyValue;
		for (T e : peer) {
			// The first non-empty peer wins. Blank strings, zero numbers and empty collections are
			// skipped.
			if (!isEmpty(e)) {
				result = e;
				break;
			}
		}
		return result;
	}

	public static String evls(final String... peer) {
		return evls("", peer);
	}

	public static Number evls(final Number... peer) {
		return evls(0, peer);
	}

	public static <T> List<T> evls(final List<T>... peer) {
		List<T> result = new ArrayList<>();
		for (List<T> e : peer) {
			if (!isEmpty(e)) {
				result = e;
				break;
			}
		}
		return result;
	}

	public static <K, V> Map<K, V> evls(final Map<K, V>... peer) {
		Map<K, V> result = new HashMap<>();
		for (Map<K, V> e : peer) {
			if (!isEmpty(e)) {
				result = e;
				break;
			}
		}
		return result;
	}

	public static String[] evls(final String[]... peer) {
		return evls(new String[] { }, peer);
	}

	public static boolean isEquals(final Object o1, final Object o2) {
		// isEquals(null, null) is false and isNotEquals(null, null) is true. Two nulls are never
		// treated as equal.
		return o1 != null && o1.equals(o2);
	}

	public static boolean isNotEquals(final Object o1, final Object o2) {
		return o1 == null || !o1.equals(o2);
	}

}
