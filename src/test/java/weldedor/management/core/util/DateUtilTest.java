/*
 * Checks that DateUtil's start-of-day and time-removal helpers give exactly midnight of the same
 * day, and end-of-day gives 23:59:59.
 */
package weldedor.management.core.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Date;

import org.junit.jupiter.api.Test;

class DateUtilTest {

    @Test
    void startOfDayAndRemovedTimeFieldsAreMidnightExactly() {
        Date date = DateUtil.parse("2026-12-12 10:20:30.456", DateUtil.PATTERN_DATE_TIME_MILLI);
        Date midnight = DateUtil.parse("2026-12-12");

        assertThat(DateUtil.setTimeFieldsToStartOfDay(date)).isEqualTo(midnight);
        // removeTimeFields returns a calendar-like object, so its getTime gives the Date being
        // compared.
        assertThat(DateUtil.removeTimeFields(date).getTime()).isEqualTo(midnight);
        assertThat(DateUtil.setTimeFieldsToEndOfDay(date)).isEqualTo(DateUtil.parseDatetime("2026-12-12 23:59:59"));
    }
}
