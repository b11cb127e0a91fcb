/*
 * Shows a list of filter properties, each with its name, a check icon when the property is set,
 * and its value as text when that value is a String or a Set. Clicks on a row's root layout go to
 * the listener through the base class's enableClick. resetAllFilters clears every property and
 * refreshes each row, so the rows then show nothing set.
 */
package com.zalvario.wama.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.AbstractFilterProperty;
import com.zalvario.wama.model.SetStringFilterProperty;

import java.util.List;
import java.util.Set;

public class FilterStaticRecylerViewAdapter extends GenericDynamicRecyclerViewAdapter<AbstractFilterProperty, FilterStaticRecylerViewAdapter.ViewHolder> {

    /**
     * The same list object is passed to the base class, so items added or removed there are seen
     * here as well.
     */
    private List<AbstractFilterProperty> items;

    public FilterStaticRecylerViewAdapter(List<AbstractFilterProperty> items, RecyclerViewItemClickListener<AbstractFilterProperty> mListener) {
        super(items, mListener);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.filter_list_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final AbstractFilterProperty item = items.get(i);
        holder.checkboxImageView.setVisibility(item.isPropertySet()?View.VISIBLE:View.INVISIBLE);
        holder.nameProperty.setText(item.getName());
        // The value text is hidden first on every bind and shown again only for a set String or
        // Set property, so a reused row never shows an earlier value.
        holder.valueProperty.setVisibility(View.GONE);
        if (item.getProperty() instanceof String && item.isPropertySet()) {
            holder.valueProperty.setText((String)item.getProperty());
            holder.valueProperty.setVisibility(View.VISIBLE);
        } else if (item.getProperty() instanceof Set && item.isPropertySet()) {
            StringBuilder sb;
            // SetStringFilterProperty gives its own display text; for other sets the brackets of
            // the standard collection toString are removed, so "[a, b]" becomes "a, b".
            if (item instanceof SetStringFilterProperty) {
                sb = new StringBuilder(((SetStringFilterProperty)item).getDisplayableProperty());
            } else {
                sb = new StringBuilder(item.getProperty().toString());
                sb.deleteCharAt(0);
                sb.deleteCharAt(sb.length() - 1);
            }
            holder.valueProperty.setText(sb);
            holder.valueProperty.setVisibility(View.VISIBLE);
        }
        // The click is attached to the root layout with the position of this bind.
        enableClick(holder, holder.relativeLayout, item, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each property is cleared and its row is refreshed one position at a time.
     */
    public void resetAllFilters() {
        for(int i = 0; i < items.size(); i++) {
            items.get(i).clear();
            notifyItemChanged(i);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public ImageView checkboxImageView;
        public TextView nameProperty;
        public TextView valueProperty;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView;
            checkboxImageView = layout.findViewById(R.id.check_box_icon_filter_list_row);
            nameProperty = layout.findViewById(R.id.property_name_filter_list_row);
            valueProperty = layout.findViewById(R.id.property_value_list_row);
            relativeLayout = layout.findViewById(R.id.root_layout);
        }
    }
}
