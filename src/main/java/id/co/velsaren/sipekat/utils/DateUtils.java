/*
 * Provides date helpers. periode derives a proposal period string from the current day and year.
 * isDate strictly checks a day-month-year string and shows a Toast when it fails.
 */
package id.co.velsaren.sipekat.utils;

import android.content.Context;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
    // Builds the period as "MM-yyyy" ("04" or "10") from the current day of the month.
    public static String periode() {
        int date = Calendar.getInstance().get(Calendar.DATE);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        String bulan = "04";
        // Only days 5 to 9 select "10".
        if (date > 4 && date < 10) {
            bulan = "10";
        }

        // Days 1 to 9 keep the current year, and day 10 onward uses the next year. With year Y:
        // day 7 gives "10-Y", day 3 gives "04-Y", day 15 gives "04-(Y+1)".
        String tahun;
        if (date < 10) {
            tahun = String.valueOf(year);
        } else {
            tahun = String.valueOf(year + 1);
        }

        try {
            return bulan + "-" + tahun;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isDate(Context context, String date) {
        try {
            // The pattern needs spaces around each dash, as in "05 - 11 - 2020"; "05-11-2020"
            // fails to parse.
            DateFormat df = new SimpleDateFormat("dd - MM - yyyy", new Locale("id", "ID"));
            // Non-lenient parsing rejects out-of-range fields such as day 32 or month 13 instead
            // of rolling them over.
            df.setLenient(false);
            try {
                df.parse(date);
                return true;
            } catch (ParseException e) {
                // A parse failure shows the parser's message in a short Toast and falls through to
                // return false.
                Toast.makeText(context, "Format Tanggal tidak sesuai : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception i) {
            // Any other exception is also shown by its message and likewise yields false.
            Toast.makeText(context, i.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
