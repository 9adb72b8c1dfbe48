/*
 * The chosen date travels from the picker dialog to this fragment and then to the host activity,
 * tagged with the id the caller stored in the arguments, so one fragment class can serve several
 * date fields.
 */
package com.briravik.love.calculator;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Opens a date picker on today's date and hands the picked date, with the id given under "view",
 * to the activity's onDateSet.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // The fragment passes itself as the listener, so the picked date comes back through its
        // own onDateSet below.
        return new DatePickerDialog(requireActivity(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The host activity must implement DateSetListener or the cast throws ClassCastException, and
     * the fragment must have arguments or requireArguments throws IllegalStateException; a missing
     * "view" key gives 0.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        ((DateSetListener) requireActivity()).onDateSet(requireArguments().getInt("view"), year, month, dayOfMonth);
    }
}
