/*
 * Formats and parses dates with SimpleDateFormat, always in the Indonesian locale, so day and
 * month names come out in Indonesian. The pattern constants name the formats that callers pass in.
 * Each method builds a new formatter on every call, so no formatter instance is shared between
 * threads. getDateFromString converts a string from one pattern to another, and the nested Builder
 * fixes one input string and its pattern so it can be rendered in several output formats. Two
 * helpers open date and time pickers preset from a Calendar.
 */
package com.velsaren.absensi_jember.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String TIME_FORMAT_1 = "HH:mm a";
    public static final String TIME_FORMAT_2 = "hh:mm a";
    public static final String TIME_FORMAT_3 = "HH:mm:ss";
    public static final String DATE_FORMAT_1 = "dd-MM-yyyy";
    public static final String DATE_FORMAT_2 = "dd MMMM yyyy";
    public static final String DATE_FORMAT_3 = "EEEE, d MMMM yyyy";
    public static final String DATE_FORMAT_4 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_5 = "dd/MM/yyyy";
    public static final String DATE_FORMAT_6 = "dd/MM/yyyy HH:mm";

    /**
     * Language "id", country "ID": this decides the text produced by name patterns such as MMMM
     * and EEEE in the formats above.
     */
    private final static Locale locale = new Locale("id", "ID");
    private static final String TAG = "DateUtils";

    /**
     * Uses DATE_FORMAT_3, which gives the full weekday name, the day without padding, the full
     * month name and a four-digit year.
     */
    public static String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_3, locale);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDate(String dateFormat) {
        SimpleDateFormat dateFormat_ = new SimpleDateFormat(dateFormat, locale);
        return dateFormat_.format(Calendar.getInstance().getTime());
    }

    public static String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT_1, locale);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static String getDateTime(String date_format, Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(date_format, locale);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Returns null instead of throwing when the string does not match the pattern. A null string
     * also gives null, because its exception is caught too, so callers must check the result for
     * null.
     */
    public static Calendar getCalendarFromString(String date_format, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(date_format, locale);
        Date date_;
        try {
            date_ = sdf.parse(date);
        } catch (Exception e) {
            return null;
        }
        return toCalendar(date_);
    }

    /**
     * Calendar.getInstance supplies the default time zone and locale; only the instant comes from
     * the parsed Date.
     */
    private static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static String getDateFromString(String in_format, String out_format, String str_date) {
        SimpleDateFormat inFormat = new SimpleDateFormat(in_format, locale);
        SimpleDateFormat outFormat = new SimpleDateFormat(out_format, locale);
        // falls back to the unparsed input when parsing fails
        String date = str_date;
        // Null or empty input returns "-" before any parsing. As an example, "13:05:09" with in
        // "HH:mm:ss" and out "HH:mm" gives "13:05".
        if (TextUtils.isEmpty(str_date)) return "-";
        try {
            date = outFormat.format(inFormat.parse(str_date));
        } catch (Exception e) {
            Log.d(TAG, "getDateFromString: " + e);
        }
        return date;
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to call show.
     * Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
     */
    public static DatePickerDialog openDialogDatePicker(Context context, DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar) {
        return new DatePickerDialog(context, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Unlike the date helper, this one shows the dialog itself and returns nothing; the final true
     * selects the 24-hour view.
     */
    public static void openDialogTimePicker(Context context, TimePickerDialog.OnTimeSetListener onTimeSetListener, Calendar calendar) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * Keeps one input string and its pattern so getDate can render it in several output formats.
     * Each call goes through getDateFromString and so follows its "-" and unparsed-input
     * fallbacks.
     */
    public static class Builder {

        private final String inputDate;
        private final String INPUT_DATE_FORMAT;

        public Builder(String inputDate, String INPUT_DATE_FORMAT) {
            this.inputDate = inputDate;
            this.INPUT_DATE_FORMAT = INPUT_DATE_FORMAT;
        }

        public String getDate(String OUT_DATE_FORMAT) {
            return getDateFromString(INPUT_DATE_FORMAT, OUT_DATE_FORMAT, inputDate);
        }
    }
}
