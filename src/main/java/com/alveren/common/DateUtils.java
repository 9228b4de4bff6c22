/*
 * Static date and time helpers built on Calendar and SimpleDateFormat that convert between Date
 * objects, epoch milliseconds and compact "yyyyMMddHHmmss" strings, and turn them into display
 * text. Most formatting methods first parse the string, both to check it and to get a Date for the
 * weekday. They then cut digits straight out of the original text, so the output keeps its zero
 * padding. Nothing is shared between calls: each method makes its own Calendar or formatter and
 * uses the default time zone and locale. Most parse failures are caught and turned into null, an
 * empty string or false instead of being thrown.
 */
package com.alveren.common;

import android.widget.TextView;

import com.alveren.widget.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 获取当前时间毫秒数
     */
    public static Long getNowTimeMillis() {

        // Boxed as a Long; getCurrentTimeMillis below returns the same reading as decimal text.
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeMillis() {
        return System.currentTimeMillis() + "";
    }

    /**
     * 判断是否在夜间
     */
    public static boolean isInNightTime() {
        // Night is 21:00 through 08:59 local time because the hour test is inclusive at both ends:
        // 08:45 gives h = 8 and counts, while 09:00 gives h = 9 and does not.
        Calendar cal = Calendar.getInstance();
        int h = cal.get(Calendar.HOUR_OF_DAY);
        return h >= 21 || h <= 8;
    }

    /**
     * Shifts by whole 24-hour blocks of milliseconds, not calendar days, so across a
     * daylight-saving change the clock time moves by an hour. A null date means now, and an offset
     * of 0 returns the very same Date object, not a new one; offsetDay = 2 adds 172,800,000 ms.
     */
    public static Date getOffsetDate(Date date, long offsetDay) {

        if (date == null)
            date = new Date();

        if (0 == offsetDay)
            return date;

        // offsetDay is a long, so the whole product is computed in long arithmetic; a negative
        // offset moves back in time.
        long calculateDate = date.getTime() + offsetDay * 24 * 60 * 60 * 1000;
        return transferLongToDate(calculateDate);

    }

    /**
     * Same scheme as getOffsetDate in minutes: offsetMin = 90 adds 5,400,000 ms, a null date means
     * now, and 0 returns the input object itself.
     */
    public static Date getOffsetDateByMin(Date date, long offsetMin) {

        if (date == null)
            date = new Date();

        if (0 == offsetMin)
            return date;

        long calculateDate = date.getTime() + offsetMin * 60 * 1000;
        return transferLongToDate(calculateDate);

    }

    /**
     * 将毫秒时间 转为时间
     */

    public static Date transferLongToDate(long millSec) {
        // Wraps epoch milliseconds in a new Date; the offset helpers and the long overload of
        // isSameDay go through here.
        return new Date(millSec);
    }

    /**
     * 将date转化为yyyyMMdd
     */
    public static String getDateYMD(Date dateTime) {
        // A null date falls back to today. Calendar.MONTH counts from 0, hence the +1. Month and
        // day are zero-padded but the year is not, so 5 March 2021 gives "20210305", the
        // eight-digit form that isInTwoDay and isAfter compare as an int.
        Calendar cal = Calendar.getInstance();
        if (dateTime != null) {
            cal.setTime(dateTime);
        }
        int i_sYear = cal.get(Calendar.YEAR);
        int i_sMonth = cal.get(Calendar.MONTH) + 1;
        int i_sDay = cal.get(Calendar.DATE);

        return i_sYear + formatXX(i_sMonth) + formatXX(i_sDay);
    }

    /**
     * 获取当前时间的yyyyMMddHHmmss格式
     */
    public static String getTodayYMDHMS() {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        Date nowTime = new Date();
        return new SimpleDateFormat("yyyyMMddHHmmss").format(nowTime);
    }

    /**
     * 将date转化为yyyyMMddHHmmss
     */
    public static String getDateYMDHMS(Date nowTime) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(nowTime);
    }

    /**
     * 将date按自定义格式转化
     */
    public static String getDateYMDHMS(Date nowTime, String format) {
        // The pattern goes straight to SimpleDateFormat, so an invalid pattern throws
        // IllegalArgumentException to the caller.
        return new SimpleDateFormat(format).format(nowTime);
    }

    /**
     * 获取date当天零点的时间
     */
    public static Date getDateYMDAsZeroHms(Date targetDate) {
        // Rebuilds the day as a yyyyMMdd string and parses it back, which yields midnight local
        // time of that day; a null argument means today, and a parse failure returns null.
        Calendar cal = Calendar.getInstance();
        if (targetDate != null) {
            cal.setTime(targetDate);
        }
        int i_sYear = cal.get(Calendar.YEAR);
        int i_sMonth = cal.get(Calendar.MONTH) + 1;
        int i_sDay = cal.get(Calendar.DATE);

        String result = i_sYear + formatXX(i_sMonth) + formatXX(i_sDay);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date outDate = null;
        try {
            outDate = formatter.parse(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outDate;
    }

    /**
     * 将date转化为HH:mm
     */
    public static String getDateHm(Date targetDate) {
        // A null date means now; both fields are padded, so 9:05 gives "09:05".
        Calendar cal = Calendar.getInstance();
        if (targetDate != null) {
            cal.setTime(targetDate);
        }
        int i_sHour = cal.get(Calendar.HOUR_OF_DAY);
        int i_sMinute = cal.get(Calendar.MINUTE);
        return formatXX(i_sHour) + ":" + formatXX(i_sMinute);
    }

    /**
     * This getter and the two below share one rule: a null date reads the current date, and
     * getDateM adds 1 to the zero-based Calendar month.
     */
    public static int getDateY(Date targetDate) {
        Calendar cal = Calendar.getInstance();
        if (targetDate != null) {
            cal.setTime(targetDate);
        }
        return cal.get(Calendar.YEAR);
    }

    public static int getDateM(Date targetDate) {
        Calendar cal = Calendar.getInstance();
        if (targetDate != null) {
            cal.setTime(targetDate);
        }
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getDateD(Date targetDate) {
        Calendar cal = Calendar.getInstance();
        if (targetDate != null) {
            cal.setTime(targetDate);
        }
        return cal.get(Calendar.DATE);
    }

    /**
     * Pads any value below 10 with one leading zero: 7 gives "07", 12 gives "12".
     */
    public static String formatXX(int a) {
        if (a < 10)
            return "0" + a;
        return a + "";
    }


    /**
     * Compares calendar days only, inclusive at both ends, by turning each date into a yyyyMMdd
     * integer. With st on 1 July 2021 and end on 5 July 2021, a myDate of 5 July at 23:59 gives
     * 20210705 and returns true; a null argument is read as today by getDateYMD.
     */
    public static boolean isInTwoDay(Date st, Date end, Date myDate) {
        try {
            int stInt = Integer.parseInt(getDateYMD(st));
            int endInt = Integer.parseInt(getDateYMD(end));
            int myDateInt = Integer.parseInt(getDateYMD(myDate));

            if (myDateInt >= stInt && myDateInt <= endInt) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares milliseconds, inclusive at both ends; a null argument throws inside the try and the
     * method returns false.
     */
    public static boolean isInTwoTime(Date st, Date end, Date myDate) {
        try {
            long stInt = st.getTime();
            long endInt = end.getTime();
            long myDateInt = myDate.getTime();
            if (myDateInt >= stInt && myDateInt <= endInt) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * True only when edate falls on a strictly later calendar day than sdate; two times on the
     * same day, or an earlier edate, give false. Null arguments are read as today.
     */
    public static boolean isAfter(Date sdate, Date edate) {
        try {
            int stInt = Integer.parseInt(getDateYMD(sdate));
            int endInt = Integer.parseInt(getDateYMD(edate));

            if (endInt > stInt) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取星期几
     */
    public static String getWeekOfDate(Date sdate) {
        // Delegates to the Calendar overload, which picks the label.
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdate);
        return getWeekOfDate(cal);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
     * seven-entry array with index 0 for Sunday.
     */
    public static String getWeekOfDate(Calendar cal) {
        String[] weekOfDays = {"\u5468\u65e5", "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d"};
        int i_dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekOfDays[i_dayOfWeek];
    }

    /**
     * 获取星期几数组
     */
    public static int getWeekIndexOfDate(Date sdate) {
        // Remaps Calendar's Sunday-first numbering so Monday is 1 and Sunday is 7: a Wednesday has
        // DAY_OF_WEEK 4, index 3, and returns 3, while a Sunday has index 0 and returns 7.
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdate);
        int i_dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        int[] weekOfDays = {7, 1, 2, 3, 4, 5, 6};
        return weekOfDays[i_dayOfWeek];
    }

    /**
     * 获取01/21 周三 12:59格式
     *
     * @param date "20150121125959"
     */
    public static String getDateyyyyMMddHHmmss(String date) {
        // Parsing checks the string and supplies the Date needed for the weekday, while month,
        // day, hour and minute are cut from the original text. "20150121125959" therefore becomes
        // "01/21", the weekday label for that date, and "12:59", each separated by a space; a
        // parse failure returns "".
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date dt = null;
        String createTime = "";
        try {
            dt = formatter.parse(date);
            createTime = date.substring(4, 6) + "/" + date.substring(6, 8);
            createTime += " " + getWeekOfDate(dt);
            createTime += " " + date.substring(8, 10) + ":"
                    + date.substring(10, 12);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createTime;
    }

    /**
     * 获取01月21日 周三 12:59格式，星期可选
     *
     * @param date "20150121125959"
     */
    public static String getDateyyyyMMddHHmmss3(String date, boolean isShowWeek) {
        // Works like getDateyyyyMMddHHmmss, but a fixed suffix character follows each of month and
        // day in place of the slash, and the weekday label is added only when isShowWeek is true.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date dt = null;
        String createTime = "";
        try {
            dt = formatter.parse(date);
            createTime = date.substring(4, 6) + "\u6708" + date.substring(6, 8) + "\u65e5";
            if (isShowWeek) {
                createTime += " " + getWeekOfDate(dt);
            }
            createTime += " " + date.substring(8, 10) + ":"
                    + date.substring(10, 12);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createTime;
    }

    /**
     * 获取{"1月21日", "周三 12:59"}格式
     *
     * @param date "20150121125959"
     */
    public static String[] getDateyyyyMMddHHmmss4(String date) {
        // Unlike the slicing helpers, this reads month, day and hour from the Calendar without
        // padding and pads only the minute. "20150121095959" gives a first element built from 1
        // and 21 and a second of the weekday label then "9:59"; a parse failure leaves both array
        // slots null.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date stringDate;
        String[] times = new String[2];
        try {
            stringDate = formatter.parse(date);
            Calendar cal = Calendar.getInstance();
            if (stringDate != null) {
                cal.setTime(stringDate);
            }
            cal.get(Calendar.YEAR);
            int i_month = cal.get(Calendar.MONTH) + 1;
            int i_day = cal.get(Calendar.DATE);
            int i_hour = cal.get(Calendar.HOUR_OF_DAY);
            int i_minute = cal.get(Calendar.MINUTE);

            String timeYMD = i_month + "\u6708" + i_day + "\u65e5";
            String timeHM = getWeekOfDate(cal) + " " + i_hour + ":" + formatXX(i_minute);
            times[0] = timeYMD;
            times[1] = timeHM;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 获取01月21日 周三格式
     *
     * @param date "20150121125959"
     */
    public static String getDateyyyyMMdd2(String date) {
        // Date part only: month and day with their suffixes, then the weekday label, which is why
        // the string still has to be parsed.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date dt = null;
        String createTime = "";
        try {
            dt = formatter.parse(date);
            createTime = date.substring(4, 6) + "\u6708" + date.substring(6, 8) + "\u65e5";
            createTime += " " + getWeekOfDate(dt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createTime;
    }

    /**
     * 获取 12:01格式
     *
     * @param date "20150121125959"
     */
    public static String getHHmmss2(String date) {
        // The parse only validates the input; the result starts with a space, so "20150121125959"
        // gives " 12:59", and a parse failure gives "".
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date dt = null;
        String createTime = "";
        try {
            dt = formatter.parse(date);//校验格式
            createTime += " " + date.substring(8, 10) + ":"
                    + date.substring(10, 12);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createTime;
    }

    /**
     * Returns null when strDate does not match yyyyMMddHHmmss; getTwoDateDiffMin and
     * getFilterFormart build on this.
     */
    public static Date toDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same contract for the "yyyy-MM-dd HH:mm:ss" layout.
     */
    public static Date toDate2(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Parse failures give null, but an invalid pattern throws from the constructor, which sits
     * before the try.
     */
    public static Date toDate(String strDate, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 判断两个日期是否同一天
     *
     * @param date1
     * @param date2
     * @return true 是同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares year, month and day of month in the default time zone, so 23:59 and 00:01 of
        // the next day count as different days.
        Calendar calIstoday = Calendar.getInstance();
        calIstoday.setTime(date1);
        Calendar calNow = Calendar.getInstance();
        calNow.setTime(date2);
        return calIstoday.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)
                && calIstoday.get(Calendar.MONTH) == calNow.get(Calendar.MONTH)
                && calIstoday.get(Calendar.DAY_OF_MONTH) == calNow.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断两个日期是否同一天
     *
     * @param date1
     * @param date2
     * @return true 是同一天
     */
    public static boolean isSameDay(long date1, long date2) {
        // Wraps both epoch-millisecond values in Dates and reuses the Date comparison.
        Date first = transferLongToDate(date1);
        Date second = transferLongToDate(date2);
        return isSameDay(first, second);
    }

    /**
     * 求两段时间的时间区间
     *
     * @param date1//例如"20210706161236"
     * @param date2//例如"20210707103000"
     * @return 分钟数
     */
    public static long getTwoDateDiffMin(String date1, String date2) {
        // An unparsable input makes toDate return null, the getTime call then throws inside the
        // try, and 0 is returned. Division truncates toward zero: from 20210706161236 to
        // 20210707103000 is 18 h 17 min 24 s, giving 1097, and the result is negative when date2
        // is earlier.
        try {
            Date first = toDate(date1);
            Date second = toDate(date2);
            long diff = second.getTime() - first.getTime();
            return diff / (1000 * 60);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 判断日期是不是明天
     *
     * @param date
     * @return
     */
    public static boolean isTomorrowDay(Date date) {
        // Adding to DAY_OF_YEAR rolls into the next year when today is 31 December, which is why
        // both the year and the day of year are compared.
        Calendar calTomorrow = Calendar.getInstance();
        calTomorrow.setTime(new Date(System.currentTimeMillis()));
        calTomorrow.add(Calendar.DAY_OF_YEAR, 1);

        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);
        return (calDate.get(Calendar.YEAR) == calTomorrow.get(Calendar.YEAR)
                && calDate.get(Calendar.DAY_OF_YEAR) == calTomorrow.get(Calendar.DAY_OF_YEAR));
    }


    /**
     * 判断两个日期是否同一自然周
     *
     * @param date1
     * @param date2
     * @return true 是同一周
     */
    public static boolean isSameWeek(Date date1, Date date2) {
        // WEEK_OF_YEAR depends on the default locale's first day of week and minimal days in the
        // first week. Dates in years more than one apart are never in the same week, and dates one
        // year apart can match only when the earlier one lies in December, as the cases below
        // spell out.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        // subYear==0,说明是同一年
        if (subYear == 0) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        // 例子:cal1是"2005-1-1"，cal2是"2004-12-25"
        // java对"2004-12-25"处理成第52周
        // "2004-12-26"它处理成了第1周，和"2005-1-1"相同了
        else if (subYear == 1 && cal2.get(Calendar.MONTH) == 11) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }

        // 例子:cal1是"2004-12-31"，cal2是"2005-1-1"
        else if (subYear == -1 && cal1.get(Calendar.MONTH) == 11) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }

        return false;
    }

    /**
     * 格式化租车时长
     *
     * @param startDate
     * @param endData
     * @return
     */
    public static String formatRentDuration(String startDate, String endData) {
        // Returns "" for an empty input, the literal "0", a parse failure or a non-positive span.
        // The seconds are split into days, hours and minutes. Any leftover minute rounds the hour
        // count up, and 24 rounded hours carry into a day, while spare seconds under a minute are
        // dropped. For example, 1 day 23 h 10 min gives 24 hours, then 2 days and 0 hours, so only
        // the day count and its suffix are written. 2 h 0 min 45 s gives just the hour count 2 and
        // its suffix.
        StringBuilder text = new StringBuilder();
        if (StringUtil.isEmpty(startDate) || StringUtil.isEmpty(endData)) {
            return "";
        }
        if ("0".equals(startDate) || "0".equals(endData))
            return "";
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        try {
            Date startTime = formatter.parse(startDate);
            Date endTime = formatter.parse(endData);

            long diff = endTime.getTime() - startTime.getTime();
            long seconds = diff / 1000;
            if (seconds > 0) {
                long days = seconds / (3600 * 24);
                long hours = (seconds % (3600 * 24)) / 3600;
                long mins = ((seconds % (3600 * 24)) % 3600) / 60;
                //不足1小时按一小时处理
                if (mins > 0) {
                    hours += 1;
                }
                // Carries whole days out of the rounded hours so that hours stays below 24.
                if (hours / 24 > 0) {
                    days += hours / 24;
                    hours = hours % 24;
                }
                if (hours >= 24) {
                    days += 1;
                    hours = 0;
                }
                if (days > 0) {
                    text.append(days + "\u5929");
                }
                if (hours > 0) {
                    text.append(hours + "\u5c0f\u65f6");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    /**
     * 筛选器时间格式化
     *
     * @param startDateAD
     * @param endDateAD
     * @return
     */
    public static String getFilterFormart(String startDateAD, String endDateAD) {
        // Writes month.day for each end without padding, so 6 and 12 July give "7.6 - 7.12".
        // Nothing here is caught, so an input that toDate cannot parse makes setTime fail and the
        // exception reaches the caller.
        Date startDate = DateUtils.toDate(startDateAD);
        Date endDate = DateUtils.toDate(endDateAD);
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        StringBuilder timestr = new StringBuilder();
        timestr.append((startCal.get(Calendar.MONTH) + 1) + "." + startCal.get(Calendar.DAY_OF_MONTH));

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);
        timestr.append(" - " + (endCal.get(Calendar.MONTH) + 1) + "." + endCal.get(Calendar.DAY_OF_MONTH));
        return timestr.toString();
    }

    /**
     * 获取07/20 周日 12:01格式
     *
     * @param dateActivity
     */
    public static void formartATv(TextView dateActivity, String date) {
        // Builds the same text as getDateyyyyMMddHHmmss; on a parse failure it returns early and
        // the TextView keeps its old text.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date dt = null;
        String createTime = "";
        try {
            dt = formatter.parse(date);//计算星期几需要使用
            createTime = date.substring(4, 6) + "/" + date.substring(6, 8);
            createTime += " " + getWeekOfDate(dt);
            createTime += " " + date.substring(8, 10) + ":"
                    + date.substring(10, 12);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        dateActivity.setText(createTime);
    }

    /**
     * 将“201908271154”格式化成“2019年08月27日11:54”
     *
     * @param createTime
     * @return
     */
    public static String formatTimeToChinese(String createTime) {
        // Needs at least 12 characters and does not check that they are digits. Year, month and
        // day each get their own suffix character, and the time follows with no separator, so
        // "201908271154" gives 2019, 08 and 27 with their suffixes followed by "11:54".
        if (StringUtil.isNotEmpty(createTime) && createTime.length() >= 12) {
            String year = createTime.substring(0, 4) + "\u5e74";
            String month = createTime.substring(4, 6) + "\u6708";
            String day = createTime.substring(6, 8) + "\u65e5";
            String time = createTime.substring(8, 10) + ":" + createTime.substring(10, 12);
            return year + month + day + time;
        } else {
            return "";
        }
    }

    /**
     * 将“20180827”格式化成“2018年08月27日”
     *
     * @return
     */
    public static String getformartBTxt(String createTime) {
        // Returns null, not "", unless the input is exactly eight characters; the slices are not
        // checked to be digits.
        if (StringUtil.isEmpty(createTime) || createTime.length() != 8) {
            return null;
        }

        String year = createTime.substring(0, 4) + "\u5e74";
        String month = createTime.substring(4, 6) + "\u6708";
        String day = createTime.substring(6, 8) + "\u65e5";
        return year + month + day;
    }

    /**
     * @param dateTv     格式化07/20
     * @param timeTv     时间12：30
     * @param activityDP 周日
     * @param date
     */
    public static void formart3Tv(TextView dateTv, TextView timeTv, TextView activityDP, String date) {
        // All three views are set only after parsing and slicing succeed, so a bad string leaves
        // every TextView unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date dt = null;
        String dateStr = "";
        String timeStr = "";
        String dpStr = "";
        try {
            dt = formatter.parse(date);//计算星期几需要使用
            dateStr = date.substring(4, 6) + "/" + date.substring(6, 8);
            dpStr = getWeekOfDate(dt);
            timeStr = date.substring(8, 10) + ":"
                    + date.substring(10, 12);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        dateTv.setText(dateStr);
        timeTv.setText(timeStr);
        activityDP.setText(dpStr);
    }

    /**
     * @param inffectiveTime
     * @param sec 要增加的毫秒数
     * @return
     */
    public static String addOffsetSec(String inffectiveTime, long sec) {
        // The value in sec is added as milliseconds: "20210706161236" with 90,000 gives
        // "20210706161406". The same formatter writes the result, so the output keeps the input
        // layout; a parse failure returns null.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date endDate = null;
        try {
            endDate = formatter.parse(inffectiveTime);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        addOffsetSec(calendar, sec);
        return formatter.format(calendar.getTime());
    }

    /**
     * 毫秒数 增加
     *
     * @param calendar 需要增加的Calendar
     * @param ms       要增加的毫秒数
     * @return
     */
    private static Calendar addOffsetSec(Calendar calendar, long ms) {
        // Mutates the Calendar passed in and returns that same instance.
        long preMs = calendar.getTimeInMillis();
        long newMs = preMs + ms;
        calendar.setTimeInMillis(newMs);
        return calendar;
    }

}
