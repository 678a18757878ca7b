/*
 * Date and time helpers. They format the current or a given Date with SimpleDateFormat patterns,
 * and convert LocalDateTime to Date or epoch milliseconds at a fixed UTC+8 offset. They also parse
 * fixed-pattern strings and compute day, week and month boundaries relative to today or a given
 * date. Every boundary method shifts by an offset and then ends in startOfDay (midnight) or
 * endOfDay (LocalTime.MAX, 23:59:59.999999999). formatDuration splits a millisecond gap into days,
 * hours and minutes.
 */
package app.ui.helper;

import android.os.Build;

import androidx.annotation.RequiresApi;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;

@RequiresApi(api = Build.VERSION_CODES.O)
public class LocalDateTimeUtils {
    // 日期格式
    public static String yearFormat = "yyyy";
    public static String monthFormat = "yyyy-MM";
    public static String dateFormat = "yyyy-MM-dd";
    public static String compactFormat = "yyyyMMddHHmmss";
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String slashDateFormat = "yyyy/MM/dd";

    private static String[] parseFormats = {
            "yyyy-MM-dd",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM" ,
            "yyyy/MM/dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy/MM",
            "yyyy.MM.dd",
            "yyyy.MM.dd HH:mm:ss",
            "yyyy.MM.dd HH:mm",
            "yyyy.MM"
    };

    public static final String formatNowCompact() {
        return formatNow(compactFormat);
    }

    public static final String formatNowDateTime() {
        return formatNow(dateTimeFormat);
    }

    public static final String formatNow(String pattern) {
        return format(new Date(), pattern);
    }
    public static String formatToday() {
       return formatNow(dateFormat);
    }

    /**
     * A new SimpleDateFormat is built per call because instances are not thread-safe; it uses the
     * device's default locale and time zone.
     */
    public static final String format(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static Date toDate(final LocalDateTime localDateTime) {
        // The offset is fixed at +8 regardless of the device zone, so a LocalDateTime of 08:00
        // becomes 00:00 UTC.
        return Date.from(localDateTime.toInstant(ZoneOffset.of("+8")));
    }

    public static Long toEpochMillis(LocalDateTime localDateTime) {
//        先转化为Instant,需要一个zoneOffset
        Instant instant = localDateTime.toInstant(ZoneOffset.of("+8"));
//        再转化为epochMilli
        return instant.toEpochMilli();
    }

    /**
     * Accepts exactly yyyy-MM-dd; slashes or single-digit months throw DateTimeParseException.
     */
    public static LocalDate parseDate(final String dateStr) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(dateFormat);
        return LocalDate.parse(dateStr, formatter);
    }

    public static LocalDateTime parseDateTime(final String dateTimeStr) {
        // Null, empty or whitespace-only input returns null instead of throwing.
        if (TextUtils.isEmpty(dateTimeStr) || dateTimeStr.trim().isEmpty()) {
            return null;
        }
        String datetime = dateTimeStr;
        // A date-only string gets midnight appended. Any string containing a colon must match
        // yyyy-MM-dd HH:mm:ss in full, so a value without seconds throws.
        if (!datetime.contains(":")) {
            datetime = datetime + " 00:00:00";
        }
        DateTimeFormatter formatterNew = DateTimeFormatter.ofPattern(dateTimeFormat);
        return LocalDateTime.parse(datetime, formatterNew);
    }

    /**
     * Offset counts days from today, e.g. -1 gives yesterday at 00:00.
     */
    public static LocalDateTime startOfDayOffset(int offset) {
        return startOfDay(LocalDate.now(), offset);
    }

    public static LocalDateTime endOfDayOffset(int offset) {
        return endOfDay(LocalDate.now(), offset);
    }

    public static LocalDateTime mondayOfWeekOffset(int offset) {
        return startOfMonday(LocalDate.now(),offset);
    }

    public static LocalDateTime sundayOfWeekOffset(int offset) {
        return endOfSunday(LocalDate.now(),offset);
    }

    public static LocalDateTime startOfMonthOffset(int offset) {
        return startOfMonth(LocalDate.now(), offset);
    }

    public static LocalDateTime endOfMonthOffset(int offset) {
        return endOfMonth(LocalDate.now(), offset);
    }

    public static LocalDateTime startOfDay(LocalDate localDate, int offset) {
        return localDate.plusDays(offset).atStartOfDay();
    }

    public static LocalDateTime endOfDay(LocalDate date, int offset) {
        LocalDate lastDate = date.plusDays(offset);
        return lastDate.atTime(LocalTime.MAX);
    }

    /**
     * 本周第一天 周一为第一天
     */
    public static LocalDateTime startOfMonday(LocalDate date, int offset) {
        // with(MONDAY) stays inside the Monday-to-Sunday week, so from a Sunday it moves back six
        // days; offset 1 gives next week's Monday.
        LocalDate firstDate = date.plusWeeks(offset).with(DayOfWeek.MONDAY);
        return startOfDay(firstDate, 0);
    }

    /**
     * 本周最后一天 周日为最后一天
     */
    public static LocalDateTime endOfSunday(LocalDate date, int offset) {
        // with(SUNDAY) moves forward within the same Monday-based week, so from a Monday it
        // advances six days.
        LocalDate lastDate = date.plusWeeks(offset).with(DayOfWeek.SUNDAY);
        return endOfDay(lastDate, 0);
    }

    public static LocalDateTime startOfMonth(LocalDate date, int offset) {
        //此方法并不会改变原有时间,所以不需要再赋值给自身
        LocalDate firstDate = date.plusMonths(offset).with(TemporalAdjusters.firstDayOfMonth());
        return startOfDay(firstDate, 0);
    }

    public static LocalDateTime endOfMonth(LocalDate date, int offset) {
        //此方法并不会改变原有时间,所以不需要再赋值给自身
        LocalDate endDate = date.plusMonths(offset).with(TemporalAdjusters.lastDayOfMonth());
        return endOfDay(endDate, 0);
    }

    public static String formatDuration(Date endDate, Date startDate) {
        long between = endDate.getTime() - startDate.getTime();
        // 1000*60*60*24 is 86,400,000, which fits in int. For 90,060,000 ms this gives 1 day with
        // 3,660,000 left, then 1 hour and 1 minute, i.e. "1天1小时1分钟". Seconds are discarded.
        long days = between / (1000 * 60 * 60 * 24);
        long hours = (between % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (between % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
        StringBuilder sb = new StringBuilder();
        sb.append(days).append("天").append(hours).append("小时").append(minutes).append("分钟");
        return sb.toString();
    }
}
