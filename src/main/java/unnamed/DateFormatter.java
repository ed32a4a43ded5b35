package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the chat list and the history, and the once-a-day checks of the tips.
 */
public class DateFormatter {
    /**
     * Two messages closer than this share one timestamp.
     */
    public static final long TIME_WINDOW = 5 * 60 * 1000L;

    /**
     * Message time: the time of day today, "昨天" and the time yesterday, else date and time.
     */
    public static String format(Context context, Date date) {
        if (date == null) {
            return "";
        }
        long time = date.getTime();
        if (isToday(time)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (isToday(time + DateUtils.DAY_IN_MILLIS)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Day of a history group: "今天", "昨天" or the date.
     */
    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        if (isToday(date.getTime())) {
            return "今天";
        }
        if (isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static boolean isSameTimeWindow(long time1, long time2) {
        return Math.abs(time1 - time2) < TIME_WINDOW;
    }

    public static boolean isToday(long time) {
        return DateUtils.isToday(time);
    }
}
