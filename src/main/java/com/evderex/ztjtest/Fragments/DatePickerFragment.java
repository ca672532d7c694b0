package com.evderex.ztjtest.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.DatePicker;

import com.evderex.ztjtest.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a record's date. The picked date is written into the host's R.id.gDate button, whose text
 * the forms save as the date ("dd/MM/yyyy", as the other records keep theirs).
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar c = Calendar.getInstance();
		return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, day);
		((Button) getActivity().findViewById(R.id.gDate)).setText(format(c));
	}

	/** Today's date as text; needs no host, the forms call it before showing any picker. */
	public String showDialogs() {
		return format(Calendar.getInstance());
	}

	static String format(Calendar c) {
		return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
	}
}
