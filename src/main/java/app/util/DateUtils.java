/*
 * Static date helpers in three groups. The first formats second-based timestamps with
 * SimpleDateFormat patterns. The second formats a duration given in seconds. The third works on
 * joda LocalDate lists: joining them, comparing them with today and testing for consecutive days.
 * The timestamp methods take int seconds and multiply by 1000 in long before building a Date, and
 * each call creates its own formatter. isConsecutiveDays relies on parseDateSeconds to turn a date
 * string back into epoch seconds.
 */
package app.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * 日期处理
 *
 */
public class DateUtils {

    /**
     * 秒 =》 分:秒
     *
     * @return
     */
    public static String formatDuration(long duration){

        // For example, 125 gives "02:05" and 3725 gives "01:02:05". Zero or negative gives
        // "00:00".
        int seconds = ((int) duration);
        if(duration <= 0){

            // Returned before any division, so negative durations never reach the padding.
            return "00:00";
        }else {
            // 当前是秒：分钟是秒除于60,小时是分钟除于60
            int minutes = seconds / 60;
            // 不足 1 小时不显示小时
            if(minutes < 60){
                // 获取不足一分钟的剩余秒数
                seconds = seconds % 60;

                // Under one hour there is no hour part, so 3599 gives 59 minutes and 59 seconds,
                // shown as "59:59".
                return DateUtils.padTwoDigits(minutes) + ":" + DateUtils.padTwoDigits(seconds);
            }else{
                // 100 hours or more returns "99:59:59".
                int hours = minutes / 60;
                // 超过 99 小时做限制
                if(hours > 99){
                    return "99:59:59";
                }

                // 获取不足小时的剩余分钟
                minutes = minutes % 60;
                // 获取不足一分钟的剩余秒数
                seconds = (int)((long)seconds - (long)hours * 3600 - (long)minutes * 60);
                // seconds is what is left after whole hours and minutes, for example 3725 - 3600 -
                // 120 = 5.
                return DateUtils.padTwoDigits(hours) + ":" + DateUtils.padTwoDigits(minutes) + ":" + DateUtils.padTwoDigits(seconds);
            }
        }
    }

    /**
     * 获取时间戳对应的日期（日）
     *
     * @param lastTime 时间戳（秒），为 0 时取当前时间
     * @return 几号
     *
     */
    public static int formatDayOfMonth(int lastTime) {
        Date currentTime;
        // 0 means the current time. All these formatters use the device's default time zone.
        if (lastTime == 0) {
            currentTime = new Date();
            currentTime.setTime(System.currentTimeMillis());
        } else {
            currentTime = new Date();
            // The multiplication is done in long, so large second values do not overflow int.
            currentTime.setTime(Long.parseLong(String.valueOf(lastTime)) * 1000);
        }


        // "dd" gives a zero-padded day such as "07", which Integer.valueOf reads back as 7.
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String dateString = formatter.format(currentTime);
        return Integer.valueOf(dateString);
    }

    /**
     * 将时间戳格式化为 yyyy-MM-dd HH:mm:ss
     *
     * @param lastTime 时间戳（秒）
     * @return 日期时间字符串
     *
     */
    public static String formatDateTime(int lastTime) {
        // Unlike the day, month and year helpers, 0 is not treated as now here. It formats the
        // epoch start instead.
        Date currentTime = new Date();
        currentTime.setTime(Long.parseLong(String.valueOf(lastTime)) * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }
    /**
     * Returns the month, 1 to 12, of a timestamp in seconds. 0 means now.
     */
    public static int formatMonth(int lastTime) {
        Date currentTime;
        // Same rule as formatDayOfMonth: 0 means now. Any other value, including a negative one,
        // is taken as seconds from the epoch.
        if (lastTime == 0) {
            currentTime = new Date();
            currentTime.setTime(System.currentTimeMillis());
        } else {
            currentTime = new Date();
            currentTime.setTime(Long.parseLong(String.valueOf(lastTime)) * 1000);
        }


        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        String dateString = formatter.format(currentTime);
        return Integer.valueOf(dateString);
    }
    /**
     * 获取时间戳对应的年份
     *
     * @param lastTime 时间戳（秒），为 0 时取当前时间
     * @return 年  ——int型
     *
     */
    public static int formatYear(int lastTime) {

        Date currentTime;
        if (lastTime == 0) {
            currentTime = new Date();
            currentTime.setTime(System.currentTimeMillis());
        } else {
            currentTime = new Date();
            currentTime.setTime(Long.parseLong(String.valueOf(lastTime)) * 1000);
        }


        // The four-digit year text is parsed back into an int.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        return Integer.valueOf(dateString);


    }

    /**
     * 将时间戳转换成友好的显示方式
     *
     * @param lastTime 时间戳（秒）
     * @return 发表日期
     *
     */
    public static String formatRelativeTime(int lastTime) {
        long current;

        if (lastTime != 0) {
            // Seconds since the timestamp are checked against the minute, hour, day and week
            // limits in turn. For example, 150 seconds gives "2分钟前", because integer division
            // drops the remainder.
            current = System.currentTimeMillis() / 1000;
            // A future timestamp gives a negative difference and shows "刚刚". For example, 7200
            // seconds ago gives "2小时前".
            int seconds = (int) (current - lastTime);
            if (seconds < 60) {
                return "刚刚";
            } else if (seconds < 60 * 60) {
                // 3599 seconds gives "59分钟前"; 3600 moves to the hour branch.
                return seconds / 60 + "分钟前";
            } else if (seconds < 60 * 60 * 24) {
                return seconds / 60 / 60 + "小时前";
            } else if (seconds < 60 * 60 * 24 * 7) {
                // 6 days and 23 hours still gives "6天前". From exactly 604800 seconds the month-day
                // form is used.
                return seconds / 60 / 60 / 24 + "天前";
            } else {
                // After 7 days only the month and day are shown, without the year.
                Date systemTime = new Date();
                // The 1000l suffix keeps the multiplication in long.
                systemTime.setTime(lastTime * 1000l);
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
                return formatter.format(systemTime);
            }

        } else {
            // 0 yields an empty string.
            return "";
        }
    }


    /**
     * Formats a second-based timestamp as month, day and 24-hour time, with the Chinese month and
     * day markers. 0 formats the epoch start, not now.
     */
    public static String formatMonthDayTime(int lastTime) {
        Date currentTime = new Date();
        currentTime.setTime(Long.parseLong(String.valueOf(lastTime)) * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        return formatter.format(currentTime);

    }
    /**
     * Converts the given number into a string and prepends zero ("0") if the
     * number's value is between 0 and 9 (inclusive), i.e. turns "5" into "05".
     *
     * @param number
     *            Number to convert
     *
     * @return String representation of the number, prepended with a zero if
     *         value is less than 10
     */
    public static String padTwoDigits(int number) {
        // Negative numbers and numbers of 10 or more are returned unchanged, so -5 gives "-5".
        return (number >= 0 && number < 10) ? "0" + Integer.toString(number)
                : Integer.toString(number);
    }

    /**
     * Each item uses the unpadded year-month-day text from formatCalendarDate; a null item throws.
     */
    public static String joinDates(List<LocalDate> dates){
        String result = "";
        // A null or empty list gives "". Items are joined with commas, with no trailing comma.
        if (null != dates && dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                if (i == 0) {
                    result += formatCalendarDate(dates.get(i));
                } else {
                    result += ","+ formatCalendarDate(dates.get(i));
                }
            }
        }
        return result;
    }

    public static String formatCalendarDate(LocalDate date){
        // The parts are not zero-padded.
        return date.getYear() + "-" + date.getMonthOfYear()+ "-" + date.getDayOfMonth();
    }

    /**
     * An empty list gives false. The list must not be null.
     */
    public static boolean anyBeforeToday(List<LocalDate> dates){

        // Stops at the first past date. Each check calls LocalDate.now() again, so the items are
        // compared against the same day except when the loop crosses midnight.
        for (int i =0; i< dates.size(); i++){

            if(DateUtils.isBeforeToday(dates.get(i))){

                return true;
            }
        }
        return false;
    }


    /**
     * 将时间戳转换为指定格式
     *
     * @param timeStamp
     * @param format
     * @return
     */
    public static String formatTimestamp(int timeStamp, String format) {
        // format is any SimpleDateFormat pattern. An invalid one throws IllegalArgumentException
        // from the constructor.
        Date currentTime = new Date();
        currentTime.setTime(Long.parseLong(String.valueOf(timeStamp)) * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(currentTime);
    }

    /**
     * Same as formatTimestamp with a year-month-day pattern. 0 gives the local date at the epoch
     * start.
     */
    public static String formatDateOnly(int timeStamp) {
        Date currentTime = new Date();
        currentTime.setTime(Long.parseLong(String.valueOf(timeStamp)) * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    /**
     * date是否是今天之前
     *
     * @param date
     * @return
     */
    public static boolean isBeforeToday(LocalDate date) {
        // LocalDate.now() uses joda's default time zone, so the today boundary follows the device
        // zone.
        return isBefore(date, LocalDate.now());
    }

    /**
     * date是否是refDate之前
     *
     * @param date
     * @param refDate
     * @return
     */
    public static boolean isBefore(LocalDate date, LocalDate refDate) {
        // The comparison is strict: a date equal to refDate is not before it.
        return  (date.getYear() < refDate.getYear())
                ||
                (date.getYear() == refDate.getYear() &&
                        date.getMonthOfYear() < refDate.getMonthOfYear())
                ||
                (date.getYear() == refDate.getYear() &&
                        date.getMonthOfYear() == refDate.getMonthOfYear() && date.getDayOfMonth() < refDate.getDayOfMonth());
    }


    /**
     * Null, empty or one-item lists count as consecutive. Each item must be one day (86400 seconds,
     * 23 or 25 hours across a daylight-saving change) after the one before, so the list must be
     * ascending with no gaps or repeats.
     */
    public static boolean isConsecutiveDays(List<LocalDate> dateList) {

        // Starts as true, and only a failing pair sets it to false, so the first gap decides the
        // result.
        boolean isLocalDate=true;
        String dataStr;
        int timeBig;
        if (dateList!=null&&dateList.size()>1) {
            for (int i = 0; i < dateList.size(); i++) {


                // The last item has no successor, so each adjacent pair (i, i+1) is checked
                // exactly once.
                if (i != dateList.size() - 1)
                {

                    // Each date is written as text and then turned back into epoch seconds at
                    // local midnight through parseDateSeconds.
                    dataStr = dateList.get(i).getYear() + "-" + dateList.get(i).getMonthOfYear() + "-" + dateList.get(i).getDayOfMonth();
                    int time = parseDateSeconds(dataStr);

                    dataStr = dateList.get(i + 1).getYear() + "-" + dateList.get(i + 1).getMonthOfYear() + "-" + dateList.get(i + 1).getDayOfMonth();
                    int time2 = parseDateSeconds(dataStr);
                    // Difference in seconds between two consecutive local midnights, normally
                    // 86400.
                    timeBig = time2-time;
                    // Dividing by 86400.0 and rounding turns 82800 or 90000 into 1, so a
                    // daylight-saving day still counts. A two-day gap gives 2, which stops the
                    // loop.
                    if(Math.round(timeBig / 86400.0)!=1){
                        isLocalDate=false;
                        break;
                    }

                        // Logged only for pairs that passed the check.
                        Log.e("isLocalDateList","timeBig = "+timeBig);


                }
            }
        }

        return isLocalDate;

    }

    public static int parseDateSeconds(String dataStr) {
        // The numeric yyyy-MM-dd pattern also parses unpadded month and day digits, which is the
        // form isConsecutiveDays passes in.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date ;
        try {
            // Keeps the first 10 digits of the millisecond value, which are the seconds while it
            // has 13 digits: 1700000000000 becomes 1700000000. A parse failure returns 0.
            date = String.valueOf(dateFormat.parse(dataStr).getTime()).substring(0, 10);
        } catch (Exception e) {

            e.printStackTrace();
            date="0";
        }
        // The 10-digit text must fit in an int, that is be at most 2147483647. Otherwise valueOf
        // throws NumberFormatException, which is outside the try.
        return Integer.valueOf(date);
    }

    /**
     * 判断两个值之差的绝对值是否小于 100
     *
     * @param y1
     * @param y2
     * @return
     */
    public static boolean isCloseTo(int y1, int y2) {

        // A difference of exactly 100 returns false.
        return (y1 - y2 < 0? -(y1 - y2) : (y1 - y2)) < 100;
    }


}
