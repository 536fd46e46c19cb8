package euro.pccw.view.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import euro.pccw.view.R;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private int mYear, mMonth, mDay;
    private IUpdateContentListener updateContentListener;

    /**
     * The arguments must hold "year", "month" and "day". A missing key reads as 0, and month is
     * 0-based as DatePickerDialog expects.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the date passed in the arguments as the default date in the picker
        Bundle b = getArguments();
        mYear = b.getInt("year");
        mMonth = b.getInt("month");
        mDay = b.getInt("day");

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, mYear, mMonth, mDay);
    }

    /**
     * A listener must be set before a date is picked. The field is not saved, so a recreated
     * fragment has none until it is set again.
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Pass the chosen date on to the listener
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("tabId", R.string.match_center);
        bundle.putString("action", "action_calendar");
        updateContentListener.update(bundle);
        dismiss();
    }

    public void setUpdateContentListener(IUpdateContentListener listener) {
        updateContentListener = listener;
    }
}
