/*
 * Shows strings in the platform select_dialog_item row with a drawable before each row's text. The
 * drawable for position i is images at index i, so images must have at least as many entries as
 * items.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter to have texts and images on: Languages, Countries, sales and purchase pickers
 */
public class ArrayAdapterWithIcons extends ArrayAdapter<String> {

    // array list of images for each item.
    private List<Integer> images;
    private Context context;

    public ArrayAdapterWithIcons(Context context, List<String> items, List<Integer> images) {
        super(context, android.R.layout.select_dialog_item, items);
        this.images = images;
        this.context = context;
    }

    public ArrayAdapterWithIcons(Context context, String[] items, Integer[] images) {
        super(context, android.R.layout.select_dialog_item, items);
        // Arrays.asList wraps the array rather than copying it.
        this.images = Arrays.asList(images);
        this.context = context;
    }

    /**
     * Builds both lists from resources: a string array for the text and a typed array of drawable
     * ids.
     */
    public ArrayAdapterWithIcons(Context context, int itemsArrayId, int drawableArrayId) {
        super(context, android.R.layout.select_dialog_item, context.getResources().getStringArray(itemsArrayId));
        this.context = context;

        final TypedArray imgs = context.getResources().obtainTypedArray(drawableArrayId);
        // The anonymous subclass's initializer copies each id while the TypedArray is still open;
        // an entry without a resource yields -1.
        images = new ArrayList<Integer>() {
            {
                for (int i = 0; i < imgs.length(); i++) {
                    add(imgs.getResourceId(i, -1));
                }
            }
        };
        // Recycled only after every id has been copied, because the TypedArray may not be read
        // after recycle.
        imgs.recycle();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent reuses convertView when given one and puts the item's string into text1.
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        // The relative start slot puts the icon on the left in left-to-right layouts and on the
        // right in right-to-left ones.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, images.get(position)), null, null, null);
        // Converts 12 dp to pixels with the display density, e.g. 24 px at density 2.0, truncated
        // to int.
        int pixelPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
        textView.setCompoundDrawablePadding(pixelPadding);

        return view;
    }
}
