/*
 * Adapts MoreApp items to the built-in one-line row. The base ArrayAdapter makes or reuses the
 * TextView, and this class only replaces its text with the app's name instead of toString().
 */
package com.AldaRen.MirrorPhotoEditor.ui.adapter;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bazooka.networklibs.core.model.MoreApp;

/** One row per app, showing its name. */
public class ListAppMenuAdapter extends ArrayAdapter<MoreApp> {

	public ListAppMenuAdapter(Context context, List<MoreApp> data) {
		super(context, android.R.layout.simple_list_item_1, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because the root of simple_list_item_1 is a TextView.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getName());
		return view;
	}
}
