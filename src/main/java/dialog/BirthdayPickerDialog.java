/*
 * Keeps a start date (year 1990, month 1, day 1 until setDate) and builds a new platform picker on
 * each show call. That picker counts months from 0, so show converts in both directions.
 */
package dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The system date picker for a birthday. Dates go in and come out with months counted from 1.
 */
public class BirthdayPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }

    private final Context context;

    private int year = 1990;

    private int month = 1;

    private int dayOfMonth = 1;

    private OnDateSetListener listener;

    public BirthdayPickerDialog(Context context) {
        this.context = context;
    }

    public void setDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The platform gives months 0 to 11: March arrives as 2 and goes to the listener as 3, and
        // month - 1 does the reverse when opening.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            // With no listener set, the picked date is dropped.
            if (listener != null) {
                listener.onDateSet(y, m + 1, d);
            }
        }, year, month - 1, dayOfMonth);
        dialog.show();
    }
}
