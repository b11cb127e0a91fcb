/*
 * Spinner adapter that shows each SpinnerPropertyView by its showString text, both in the closed
 * spinner and in its dropdown. getView inflates a single-line dropdown-item layout and caches its
 * text view in a tag holder, so reused views skip the lookup. getDropDownView reuses the
 * superclass view, built from the resource given to the constructor, and replaces its text.
 */
package com.zalvario.wama.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.R;

import java.util.List;

public class SpinnerArrayAdapter extends ArrayAdapter<SpinnerPropertyView> {
    public SpinnerArrayAdapter(@NonNull Context context, int textViewResourceId, @NonNull List objects) {
        super(context, textViewResourceId, objects);
    }

    private static class ViewHolder {
        private TextView itemView;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in the tag, so inflation and lookup
        // happen only for new views.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.itemView = convertView.findViewById(android.R.id.text1);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        SpinnerPropertyView item = getItem(position);
        if (item != null) {
            viewHolder.itemView.setText(String.format("%s", item.showString()));
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast requires the root of the constructor's textViewResourceId layout to be a
        // TextView.
        View view = super.getDropDownView(position, convertView, parent);
        SpinnerPropertyView item = getItem(position);
        ((TextView)view).setText(item.showString());
        return view;
    }

}
