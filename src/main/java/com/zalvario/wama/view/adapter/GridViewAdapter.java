/*
 * Shows bitmaps in grid cells through an ArrayAdapter, reusing each cell's view with a holder
 * stored in the view's tag. getCount and getView read mData rather than the list given to the
 * ArrayAdapter constructor, so setMData changes what is shown.
 */
package com.zalvario.wama.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zalvario.wama.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends ArrayAdapter<Bitmap> {

    private Context mContext;
    private int layoutResourceId;
    private List<Bitmap> mData = new ArrayList<>();

    public GridViewAdapter(Context mContext, int layoutResourceId, List<Bitmap> mData) {
        super(mContext, layoutResourceId, mData);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Replaces the list read by getCount and getView and then requests a redraw.
     */
    public void setMData(List<Bitmap> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // mContext must be an Activity; any other context makes this cast throw
            // ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imageView = row.findViewById(R.id.itemImage);
            // The holder is stored in the tag so that a reused row skips findViewById.
            row.setTag(holder);
        } else {
            holder = (ViewHolder)row.getTag();
        }

        Bitmap item = mData.get(position);
        holder.imageView.setImageBitmap(item);
        return row;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
