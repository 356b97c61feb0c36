package com.libmoreutil.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** Replaces the maker's exit dialog library; the ads in its arguments are not shown. */
public class ExitDialogFragment extends DialogFragment {
	public static ExitDialogFragment newInstance(Bundle pBundle) {
		ExitDialogFragment fragment = new ExitDialogFragment();
		fragment.setArguments(pBundle);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle pSavedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setMessage("Exit the app?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						getActivity().finish();
					}
				}).setNegativeButton("No", null).create();
	}
}
