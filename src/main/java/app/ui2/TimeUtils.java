/*
 * Formats dates for display relative to now and converts second counts to dates. formatTime gives
 * a minute count or a just-now text for times within the last hour of today, "HH:mm" with a today
 * label for earlier today, and "HH:mm" with a yesterday label for the previous day. All other
 * dates use "MM-dd-yyyy". secondsToDate adds the seconds and eight hours to a fixed calendar
 * start, then rebuilds the Date by printing and parsing its fields; toMillis and
 * timeStampToDateTime wrap these two methods.
 */
package app.ui2;

import android.annotation.SuppressLint;

import com.cytalix.toplib.top.TopApplication;
import com.dradabex.moment_lib.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class TimeUtils {
    /**
     *  时间转换
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(Date date) {
        long t = date.getTime();
        Date d = new Date();
        // The year comparison uses the deprecated local-time fields; any date from another year
        // skips the relative texts and gets the plain format below.
        if (date.getYear()==d.getYear()){
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date t1 = new Date();
            if (date.getYear()==t1.getYear() && date.getMonth()==t1.getMonth() && date.getDate()==t1.getDate()){
                // 一小时以内
                int dif = (int)((System.currentTimeMillis() - t) / 60000);
                if (dif<60){
                    if (dif<1) {
                        return TopApplication.AppUtils.getInstance().getString(R.string.Justnow);
                    }else if (dif==1) {
                        return dif + TopApplication.AppUtils.getInstance().getString(R.string.Minuteago);
                    }else{
                        return dif + TopApplication.AppUtils.getInstance().getString(R.string.Minutesago);
                    }
                }
                // 今天 HH:mm
                return format.format(date) + TopApplication.AppUtils.getInstance().getString(R.string.today);
            }
            // Calendar rolls the month and year back as needed, but only dates in the current year
            // reach this point, so on the first day of a year the day before still gets the plain
            // format.
            Calendar c2 = Calendar.getInstance();
            c2.add(Calendar.DAY_OF_MONTH, -1);
            Date t2 = c2.getTime();
            // This matches the calendar day before today.
            if(date.getYear()==t2.getYear() && date.getMonth()==t2.getMonth() && date.getDate() == t2.getDate()){
                // 昨天 HH:mm
                return format.format(date) + " " + TopApplication.AppUtils.getInstance().getString(R.string.Yesterday);
            }
            return new SimpleDateFormat("MM-dd-yyyy").format(date);
        }
        return new SimpleDateFormat("MM-dd-yyyy").format(date);
    }
    /**
     * Seconds in the server's count (see secondsToDate) as epoch milliseconds; 0 when they cannot
     * be converted.
     */
    public static long toMillis(int seconds) {
        Date date = secondsToDate(seconds);
        return date == null ? 0L : date.getTime();
    }

    /**
     * Epoch milliseconds shown as formatTime shows them.
     */
    public static String timeStampToDateTime(long millis) {
        return formatTime(new Date(millis));
    }

    /**
     * 自 2017-01-01 起的秒数 转 时间（加 8 小时）
     */
    public static Date secondsToDate(int secondsS) {
        // set leaves the millisecond field at the current time's value; the string round trip
        // below drops it again.
        Calendar calendar = new GregorianCalendar();
        calendar.set(2017, 0, 1, 0, 0, 0);

        Calendar calendarTem = new GregorianCalendar();
        // The long multiplier keeps large counts from overflowing, since any count above 2,147,483
        // seconds would overflow as int milliseconds.
        final long secondsMillis = (secondsS) * 1000L;
        // Example: 3,600 seconds plus the 28,800,000 ms offset lands at 09:00 local time on the
        // start day.
        calendarTem.setTimeInMillis(calendar.getTimeInMillis()+secondsMillis + 1000 * 60 * 60 * 8);

        int year = calendarTem.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added for the text form.
        int month = calendarTem.get(Calendar.MONTH) + 1;
        int day = calendarTem.get(Calendar.DAY_OF_MONTH);
        int hour = calendarTem.get(Calendar.HOUR_OF_DAY);
        int minute = calendarTem.get(Calendar.MINUTE);
        int second = calendarTem.get(Calendar.SECOND);

        String yearX = year + "";
        String monthX = month + "";
        String dayX =  day + "";
        String hourX = hour + "";
        String minuteX = minute + "";
        String secondX = second + "";

        // Padding gives each field two digits to match the parse pattern, so day 5 becomes "05".
        if (day < 10) {
            dayX = "0" + dayX;
        }

        if (month < 10) {
            monthX = "0" + monthX;
        }

        if (minute < 10) {
            minuteX = "0" + minuteX;
        }

        if (hour < 10) {
            hourX = "0" + hourX;
        }

        if (second < 10) {
            secondX = "0" + secondX;
        }
        String dateString = yearX + "-" + monthX + "-" + dayX + " " + hourX + ":" + minuteX + ":" + secondX + "";

        // Parsing uses the default time zone, so the result has the same local wall-clock time
        // with its milliseconds at zero.
        DateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date p = null;
        try {
            p = sd.parse(dateString);
        } catch (ParseException e) {
            // On a parse failure the trace is printed and null is returned, which toMillis turns
            // into 0.
            e.printStackTrace();
        }
        return p;
    }
}
