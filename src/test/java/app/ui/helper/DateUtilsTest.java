/*
 * Checks DateUtils formatting, parsing and differences at one fixed instant in Shanghai time.
 */
package app.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {
    private static final long TS = 1434675274000L; // 2015-06-19 08:54:34 in China
    private TimeZone saved;

    /**
     * The formatters use the default time zone, so each test pins it and restores it after.
     */
    @Before
    public void chinaTime() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void timestampsFormatInLocalTime() {
        assertEquals("2015-06-19 08:54:34", DateUtils.formatDateTime(TS));
        assertEquals("2015-06-19", DateUtils.formatDate(TS));
        assertEquals("08:54:34", DateUtils.formatTime(TS));
        assertEquals("2015-06-19 00:00:00", DateUtils.formatDayStart(TS));
        // The same instant given as a string of Unix seconds.
        assertEquals("2015.06.19", DateUtils.formatUnixDate("1434675274"));
    }

    @Test
    public void dateTimeStringKeepsTheDayAndBadInputGivesTheEpochDay() {
        assertEquals("2015-06-19", DateUtils.formatDateTimeString("2015-06-19 23:59:59"));
        assertEquals(1434675274L, DateUtils.parseToSeconds("2015-06-19 08:54:34", "yyyy-MM-dd HH:mm:ss"));
        // An unparseable date comes out as the epoch day, 1970-01-01.
        assertEquals("1970-01-01", DateUtils.formatDateTimeString("19.06.2015"));
        assertNull(DateUtils.parseDate("19.06.2015"));
    }

    @Test
    public void durationIsInSecondsAndDayGapsPastAMonthStayInMilliseconds() {
        // 90061 s is 86400 + 3600 + 60 + 1, one day, hour, minute and second apart.
        assertEquals(90061, DateUtils.calcDuration(TS, TS + 90061000L));
        // May 19 to June 19 is 31 days; the long last factor gives 2678400000 ms without int
        // overflow.
        assertEquals(31 * 24 * 3600 * 1000L, DateUtils.diffDaysDate("2015.06.19", "2015.05.19"));
    }
}
