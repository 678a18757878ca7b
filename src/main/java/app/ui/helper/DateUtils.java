/*
 * Converts between epoch-millisecond timestamps, date-time strings and display text, and also
 * produces relative-age labels, countdowns and time-window checks. Most methods build a fresh
 * SimpleDateFormat per call, which uses the default locale and time zone unless Locale.CHINA is
 * passed; isToday instead reuses a per-thread formatter from getDateFormat. Parsing helpers catch
 * the failure, print it and return 0, null or an empty string. Some formatters chain through
 * parseToSeconds, so a bad input string becomes epoch 0 rather than an error.
 */
package app.ui.helper;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * 60 * 1000;
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * The trailing L makes the final multiplication long arithmetic. 31 days is 2,678,400,000 ms,
     * which exceeds Integer.MAX_VALUE, while the three smaller constants fit in an int.
     */
    private static final long MONTH_MILLIS = 31 * 24 * 60 * 60 * 1000L;
    private static final long YEAR_MILLIS = 12 * 31 * 24 * 60 * 60 * 1000L;
    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance, created lazily
     * by getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();


    /**
     * 格式化创建或更新时间,显示到前端的规则为:
     * 当前时间之前60秒内:刚刚
     * 当前时间之前1分钟-60分钟内:(分钟数)分钟前
     * 1-24小时内：(小时值)小时前
     * 1天-31天:(天数)天前
     * 31天-372天：(月份值)个月前
     * 大于372天：(年数)年前
     *
     */
    public static String formatTimeAgo(Date date) {
        if (date == null) {
            return null;
        }
        // The difference is negative when date lies in the future, and such a value falls through
        // every check to '刚刚'.
        long diff = new Date().getTime() - date.getTime();
        long count = 0;
        // Units are tried largest first with a strict >, so a diff of exactly one unit drops to
        // the next smaller label. E.g. 5,400,000 ms (90 min) fails DAY_MILLIS, passes HOUR_MILLIS
        // and gives 5,400,000 / 3,600,000 = 1, i.e. '1个小时前'.
        if (diff > YEAR_MILLIS) {
            count = (diff / YEAR_MILLIS);
            return count + "年前";
        }
        if (diff > MONTH_MILLIS) {
            count = (diff / MONTH_MILLIS);
            return count + "个月前";
        }
        if (diff > DAY_MILLIS) {
            count = (diff / DAY_MILLIS);
            return count + "天前";
        }
        if (diff > HOUR_MILLIS) {
            count = (diff / HOUR_MILLIS);
            return count + "个小时前";
        }
        if (diff > MINUTE_MILLIS) {
            count = (diff / MINUTE_MILLIS);
            return count + "分钟前";
        }
        return "刚刚";
    }

    /**
     * 转换时间戳 当天的起始时间
     *
     * @param timestamp
     * @return
     */
    public static String formatDayStart(long timestamp) {
        // Digits and colons are not pattern letters, so '00:00:00' is printed literally and only
        // the date comes from the timestamp, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        Date date = new Date(timestamp);
        return format.format(date);
    }

    /**
     * 格式化当前时间
     *
     * @return
     */
    public static String formatToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();

        return sdf.format(calendar.getTime());

    }

    /**
     * 转换时间戳,显示全日期
     *
     * @param timestamp
     * @return
     */
    public static String formatDateTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 用于展示日期
     *
     * @param timestamp
     * @return
     */
    public static String formatDateMinute(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 用于展示时间
     *
     * @param timestamp
     * @return
     */
    public static String formatTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /** The time of day of a "yyyy-MM-dd HH:mm:ss" text. */
    public static String formatTime(String dateTime) {
        // parseToSeconds returns 0 on bad input, so an unparseable string prints the local time of
        // epoch 0 instead of failing.
        return formatTime(parseToSeconds(dateTime, "yyyy-MM-dd HH:mm:ss") * 1000);
    }

    /**
     * 时间转换为中文时间串
     *
     * @param sTime
     * @return
     */
    public static String formatDateTimeChinese(long sTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(sTime);
        return sdf.format(date);
    }

    /**
     * 时间转换为分钟串
     *
     * @param sTime
     * @return
     */
    public static String formatMinuteTimestamp(long sTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(sTime);
        return sdf.format(date);
    }

    public static String formatYearMonth(long sTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(sTime);
        return sdf.format(date);
    }

    /**
     * 计算两个日期相差的毫秒数 endDate - startDate
     *
     * @param endDate 日期1
     * @param startDate 日期2
     * @return 返回相差的毫秒数
     */
    @SuppressLint("SimpleDateFormat")
    public static long diffDaysDate(String endDate, String startDate) {
        long diffMillis = 0;
        // Returns endDate minus startDate in milliseconds, and 0 if either string fails to parse
        // as yyyy.MM.dd.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date start = simpledateformat.parse(startDate);
            Date end = simpledateformat.parse(endDate);
            // Both dates parse to local midnight, so strings one calendar day apart give
            // 86,400,000 unless a daylight-saving change falls between them.
            diffMillis = end.getTime() - start.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffMillis;
    }

    @SuppressLint("SimpleDateFormat")
    public static int secondsUntil(String dateTime) {
        // Positive when dateTime is in the future, negative when past; a parse failure also returns
        // 0, which cannot be told apart from a dateTime equal to now.
        int iSceond = 0;
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date currentTime = new Date();
            Date date = simpledateformat.parse(dateTime);
            // Integer division truncates toward zero, and the int cast limits the result to about
            // ±68 years.
            iSceond = (int) ((date.getTime() - currentTime.getTime()) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return iSceond;
    }


    public static String formatTomorrowStart() {
        //获取时间后+1
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so the last day of a month yields day 1 of
        // the next. The literal 00:00:00 then marks that day's start, as in formatDayStart.
        calendar.add(Calendar.DATE, 1);
        Date startDate = calendar.getTime();
        return format.format(startDate);
    }

    /**
     * 字符串转换成日期
     *
     * @param str
     * @return date
     */
    public static Long parseDate(String str) {
        // DateFormat.parse(String) may stop before the end of the text, so anything after the
        // date, such as a time, is ignored. The result is local midnight in ms, boxed so that a
        // failure can be null; callers that unbox it must check for null first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // On a parse failure date stays null and null is returned.
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date != null ? date.getTime() : null;
    }

    public static String formatTimestampSeconds(String datatime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);  //创建SimpleDateFormat对象的时候，传入一个时间格式

        String seconds = null;
        try {
            Date date = sdf.parse(datatime);   //将String数据解析成Date数据并赋值
            // The first 10 digits of the millisecond value equal the seconds only while the value
            // has 13 digits; e.g. 1434675274000 gives '1434675274'. A value with fewer than 10
            // digits makes substring throw StringIndexOutOfBoundsException, which the catch does
            // not cover.
            seconds = String.valueOf(date.getTime()).substring(0, 10);   //Date数据转换为String并赋值
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * @param time "1434675274"
     * @return "2015.06.19"
     */
    public static String formatUnixDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");//这个是你要转成后的时间的格式
        // Integer.parseInt throws NumberFormatException on non-numeric text, and that exception
        // propagates to the caller. Multiplying by 1000L keeps the product long, since 1434675274
        // × 1000 exceeds the int range.
        int ts = Integer.parseInt(time);
        return sdf.format(new java.util.Date(ts * 1000L));
    }

    /**
     * @param time "1434675274"
     * @return HH:mm 格式的时间
     */
    public static String formatUnixTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//这个是你要转成后的时间的格式
        int ts = Integer.parseInt(time);
        return sdf.format(new java.util.Date(ts * 1000L));
    }

    public static boolean isToday(String time) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        // Parses with the per-thread yyyy-MM-dd formatter, so any time after the date is ignored,
        // and a ParseException reaches the caller.
        Date date = getDateFormat().parse(time);
        cal.setTime(date);
        // An equal year and an equal day of year together mean the same calendar day in the
        // default time zone.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    //得到的是时间的差值(秒)
    public static int calcDuration(long start, long end) {
        int day = 0;
        if (end <= start) {
            return day;
        } else {
            long millis = end - start;
            long days = millis / (24 * 60 * 60 * 1000);
            long hours = (millis / (60 * 60 * 1000) - days * 24);
            long min = ((millis / (60 * 1000)) - days * 24 * 60 - hours * 60);
            long seconds = (millis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - min * 60);
            // Returns 0 when end is not after start. Otherwise summing the parts rebuilds the
            // whole-second count, i.e. millis / 1000 truncated; e.g. 90,061,500 ms splits into 1
            // d, 1 h, 1 min and 1 s and returns 90,061.
            return (int) days * 24 * 60 * 60 + (int) hours * 60 * 60 + (int) min * 60 + (int) seconds;
        }
    }

    public static String formatNextDay() {
        // Months with 31 and with 30 days, held as strings and matched against String.valueOf of
        // the 1-based month.
        String[] bigDayArr = {"1", "3", "5", "7", "8", "10", "12"};
        String[] samllDayArr = {"4", "6", "9", "11"};
        List<String> bingDay = Arrays.asList(bigDayArr);
        List<String> samllDay = Arrays.asList(samllDayArr);
        Calendar calendar = Calendar.getInstance();
        int yearPara = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int monthPara = calendar.get(Calendar.MONTH) + 1;
        int dayPara = calendar.get(Calendar.DAY_OF_MONTH);
        // Day 30 advances to 31 in a 31-day month and to day 1 of the next month in a 30-day
        // month. Day 31 always rolls to day 1, with month 12 wrapping to 1.
        if (dayPara == 30) {
            if (bingDay.contains(String.valueOf(monthPara))) {
                dayPara++;
            }
            if (samllDay.contains(String.valueOf(monthPara))) {
                dayPara = 1;
                if (monthPara != 12) {
                    monthPara++;
                } else {
                    monthPara = 1;
                }
            }
        } else if (dayPara == 31) {
            dayPara = 1;
            if (monthPara != 12) {
                monthPara++;
            } else {
                monthPara = 1;
            }
        } else if (monthPara == 2 && dayPara == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            dayPara = 1;
            monthPara++;
        } else {
            dayPara++;
        }

        // Only the day is zero-padded; e.g. month 3 and day 5 give '3月05日'.
        if (dayPara < 10) {
            return monthPara + "月0" + dayPara + "日";
        } else {
            return monthPara + "月" + dayPara + "日";
        }
    }

    public static long parseToSeconds(String dataStr, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        long ret = 0;
        try {
            Date date = sdf.parse(dataStr);
            // Truncates milliseconds to whole seconds. Catching Exception also turns a null or
            // unparseable string into 0.
            ret = date.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static SimpleDateFormat getDateFormat() {
        // Creates the formatter on a thread's first call and returns that same instance to the
        // thread afterwards.
        if (null == dateFormatHolder.get()) {
            dateFormatHolder.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatHolder.get();
    }

    public static String formatDateTimeString(String dateTimeString) {
        // Keeps only the date part of a yyyy-MM-dd HH:mm:ss string by parsing it to seconds and
        // reformatting; bad input yields the local date of epoch 0.
        return formatDate(parseToSeconds(dateTimeString, "yyyy-MM-dd HH:mm:ss") * 1000);
    }

    public static String formatDate(long dateTime) {
        SimpleDateFormat mformat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(dateTime);
        return mformat.format(date);
    }

    /** The date of a "yyyy-MM-dd HH:mm:ss" text, as formatDateTimeString gives it. */
    public static String formatDate(String dateTime) {
        return formatDateTimeString(dateTime);
    }

    //计算剩余订单再订单规则内是否可被执行
    //timeLimit 订单时间限制
    // yyyy-MM-dd HH:mm:sss 时间格式
    public static String formatCountdown(String timeLimit) {
        // diff is the time elapsed since timeLimit. The branches below turn it into what remains
        // of a 48-hour window, or '已超时' once two full days have passed. A parse failure returns
        // the empty string.
        String countdown = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
        Date currentData = new Date(System.currentTimeMillis());
        // Formatting the current time and parsing it back drops the milliseconds, since the
        // pattern has no millisecond field, so diff counts whole seconds.
        String curtime = format.format(currentData);
        try {
            Date now = format.parse(curtime);
            Date limit = format.parse(timeLimit);
            long diff = now.getTime() - limit.getTime();

            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            long sec = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000) - minutes * 60;

            if (days >= 2) { //天数是否大于两天直接放回 已超时
                countdown = "已超时";
            } else if (days >= 1) { //天数是否大于一天 处理一天内分钟数
                if ((hours == 0) && (minutes == 0)) {
                    countdown = "24h0min";
                } else {
                    // E.g. 30 h 20 min elapsed: 48 - (24 + 6 + 1) = 17 h and 60 - 20 = 40 min,
                    // giving 17h40min; 30 h 0 min gives 18h0min.
                    long remainingHours = 48 - (days * 24 + hours + (minutes > 0 ? 1 : 0));
                    long remainingMinutes = (60 - minutes) % 60;
                    countdown = remainingHours + "h" + remainingMinutes + "min";
                }

            } else { // 天数小于一天 处理小时数
                // E.g. 5 h 20 min elapsed gives 48 - 5 = 43, and because 20 > 1 the result is
                // 42h40min; exactly 5 h gives 43h0min.
                if (hours >= 1) { // 小时数是否大于等于1
                    long remainingHours = 48 - hours; //计算剩余小时数
                    if (minutes > 1) {
                        long remainingMinutes = 60 - minutes; //计算剩余分钟数
                        countdown = remainingHours - 1 + "h" + remainingMinutes + "min";
                    } else if (minutes == 0) {
                        countdown = remainingHours + "h" + minutes + "min";
                    } else {
                        countdown = remainingHours - 1 + "h" + (60 - minutes) + "min";
                    }
                } else {
                    // With under one hour elapsed, e.g. 20 min gives 47h40min, and 0 or 1 min
                    // gives 47h59min.
                    if (minutes <= 1) {
                        countdown = "47h59min";
                    } else {
                        long remainingMinutes = 60 - minutes; //计算剩余分钟数
                        countdown = "47h" + remainingMinutes + "min";
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return countdown;
    }


    public static String formatNowMinute() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date());
    }

    /**
     * 计算当前时间是否在时间区间内
     *
     * @param startHour   //开始小时(24小时制)
     * @param startMinute //开始分钟
     * @param endHour     //结束小时(24小时制)
     * @param endMinute   //结束分钟
     * @return
     */
    public static boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        long time = System.currentTimeMillis();
        final Time now = new Time();
        now.set(time);
        final Time start = new Time();
        // start and end copy today's date and the current second from now, then take the given
        // hour and minute.
        start.set(time);
        start.hour = startHour;
        start.minute = startMinute;
        final Time end = new Time();
        end.set(time);
        end.hour = endHour;
        end.minute = endMinute;
        boolean inRange = false;
        // For a same-day window both ends are inclusive: now is in range unless it is before start
        // or after end.
        if (start.before(end)) {  //判断两个时间的大小start < end
            if (now.before(start) || now.after(end)) {
                return false;
            }
        } else {
            // An overnight window, e.g. 22:00 to 06:00, is checked from yesterday's start to
            // today's end. At 03:00 that span holds; at 12:00 it does not; at 23:00 now is past
            // today's start, so true is returned.
            start.set(start.toMillis(true) - DAY_MILLIS); //将start的时间移动到前一天
            if (!now.before(start) && !now.after(end)) {
                inRange = true;
            }
            final Time startToday = new Time();
            startToday.set(start.toMillis(true) + DAY_MILLIS); //当天的开始时间
            if (now.before(startToday)) {
                return inRange;
            }
        }
        return true;
    }

    /**
     * ！DateFormat.getDateInstance(DateFormat.LONG)将日期字符串转为不包含时间的Date
     */
    @SuppressLint("SimpleDateFormat")
    public static String getWeekdayName(String date, int addDay) {
        String week = "";
        // The first parse reads the default locale's long date style. Formatting to yyyy-MM-dd and
        // parsing again drops any time part before addDay, which may be negative, is applied. Any
        // failure returns the empty string.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt = dateFormat.parse(date);
            Date dateOnly = sdf.parse(sdf.format(dt));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateOnly);
            calendar.add(Calendar.DATE, addDay); //增加天数使时间变成自己所需要的时间
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Sunday
            // to 0, i.e. '周日'.
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            switch (weekday) {
                case 0:
                    week = "周日";
                    break;
                case 1:
                    week = "周一";
                    break;
                case 2:
                    week = "周二";
                    break;
                case 3:
                    week = "周三";
                    break;
                case 4:
                    week = "周四";
                    break;
                case 5:
                    week = "周五";
                    break;
                case 6:
                    week = "周六";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return week;
    }

    //得到中文表达的时间的差值
    public static String formatDuration(long start, long end) {
        int day, hour, minute, second;
        // Returns '0' when end is not after start. Otherwise e.g. 90,061,500 ms gives '1天1时1分1秒',
        // and the day count is never folded into larger units.
        if (end <= start) {
            return "0";
        } else {
            long millis = end - start;
            day = (int) (millis / (24 * 60 * 60 * 1000));
            hour = (int) ((millis / (60 * 60 * 1000) - day * 24));
            minute = (int) ((millis / (60 * 1000) - day * 24 * 60 - hour * 60));
            second = (int) ((millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60));
            return day + "天" + hour + "时" + minute + "分" + second + "秒";
        }
    }


    public static String formatDateWithPattern(long time, String pattern) {
        // A null or empty pattern falls back to the yyyy-MM-dd HH:mm:ss format of formatDateTime.
        // A malformed pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        if (TextUtils.isEmpty(pattern)) {
            return formatDateTime(time);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = new Date(time);
            return sdf.format(date);
        }
    }
}
