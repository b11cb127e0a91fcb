/*
 * Feeds a RecyclerView with location rows and keeps a separate selection list whose members are
 * drawn highlighted. Each row shows a signed, shortened product quantity and the name. It also
 * shows a default marker for priority 0 and a map icon when both latitude and longitude have text.
 * total holds a count supplied by the caller, and hasMoreData compares it with the loaded rows. No
 * mutator notifies the RecyclerView, so callers must call the notify methods themselves after
 * changing rows or selection.
 */
package com.zalvario.wama.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Location;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.StringUtils;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.MyViewHolder> {

    /**
     * Rows in display order; every position passed to the adapter indexes into this list.
     */
    private List<Location> locations = new ArrayList<>();
    /**
     * Selected locations, matched by equals. clear leaves this list intact, while
     * resetAllLocations empties both lists.
     */
    private List<Location> locationsSelection = new ArrayList<>();

    /**
     * Quantities above one million are shown in thousands.
     */
    private static final BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1000000);
    /**
     * Count set through setTotal; stays 0 until set.
     */
    private int total = 0;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, code, quantity;
        public ImageView selectedIcon, locationIcon;
        public TextView default_location;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.productLocationName);
            code = (TextView) view.findViewById(R.id.code);
            quantity = (TextView) view.findViewById(R.id.productLocationQuantity);
            selectedIcon = (ImageView) view.findViewById(R.id.productLocationSelectedButton);
            locationIcon = (ImageView) view.findViewById(R.id.locationIcon);
            default_location = (TextView) view.findViewById(R.id.default_location);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Location m = locations.get(position);
        // A null quantity shows empty text rather than convertQuantity's "0".
        if(m.getProductQuantity() != null) {
            holder.quantity.setText(convertQuantity(m.getProductQuantity()));
        } else {
            holder.quantity.setText("");
        }
       
        holder.name.setText(m.getName());

        // Only a priority of exactly 0 shows the default marker; null hides it.
        if(m.getPriority() != null && m.getPriority() == 0){
            holder.default_location.setVisibility(View.VISIBLE);
        } else {
            holder.default_location.setVisibility(View.GONE);
        }

        if(StringUtils.hasText(m.getLatitude()) && (StringUtils.hasText(m.getLongitude()) )){
            holder.locationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.locationIcon.setVisibility(View.GONE);
        }

        // The background is set in both branches because a recycled holder would otherwise keep
        // the previous row's colour.
        if (isSelected(m)) {
            // selected state
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
        } else {
            // default state
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    /**
     * Format the product quantity to a more readable format
     * @param productQuantity
     * @return product quantity in a more readable format.
     */
    private String convertQuantity(BigDecimal productQuantity) {
        if (productQuantity != null) {

            // Zero and positive values get a leading "+", so 0 shows as "+0"; negative values keep
            // the minus sign from the number's own text.
            String quantityStr = (productQuantity.signum() >= 0) ? "+" : "";

            // For example, 1500000 gives "+" + "+1500" + "K", which is "++1500K". FLOOR drops the
            // remainder to whole thousands, and negative values never take this branch.
            if (productQuantity.compareTo(MAX_BIGDECIMAL_VIEW) > 0) {
                quantityStr += "+" + (productQuantity.divide(
                        new BigDecimal(1000), 0, RoundingMode.FLOOR)) + "K";
            } else {
                // stripTrailingZeros turns "2.500" into "2.5", and toPlainString keeps 1000 as
                // "1000" instead of "1E+3". Exactly 1000000 takes this branch and shows
                // "+1000000".
                quantityStr += productQuantity.stripTrailingZeros().toPlainString();
            }
            return quantityStr;
        }
        return "0";
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }


    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    public Location getLocation(int position) {
        if (position >= 0 && position < locations.size() && locations.get(position) != null) {
            return locations.get(position);
        } else {
            return null;
        }
    }


    public boolean hasMoreData() {
        // True whenever the loaded count differs from total, including when more rows were added
        // than total.
        return total != locations.size();
    }


    public int getSelectedItemCount() {
        return this.locationsSelection.size();
    }

    /**
     * Returns the live internal list, so a caller that modifies it changes the adapter's
     * selection.
     */
    public List<Location> getSelectedLocations() {
        return this.locationsSelection;
    }

    /**
     * Removes the first equal entry from each of the two lists.
     */
    public void removeLocation(Location location) {
        this.locationsSelection.remove(location);
        this.locations.remove(location);
    }

    public void addLocation(Location location) {
        this.locations.add(location);
    }

    public void addLocations(Collection<Location> Locations) {
        this.locations.addAll(Locations);
    }

    /**
     * Only the rows are cleared; the selection is kept.
     */
    public void clear() {
        this.locations.clear();
    }


    /**
     * Toggles the location: a selected one is removed and any other is added. A null or
     * out-of-range position does nothing.
     */
    public void addSelection(int position) {
        if (position >= 0 && position < locations.size() && locations.get(position) != null) {

            Location l = locations.get(position);

            if (locationsSelection.contains(l)) {
                locationsSelection.remove(l);
            } else {
                this.locationsSelection.add(locations.get(position));
            }
        }
    }


    public boolean isSelected(Location location) {
        return this.locationsSelection.contains(location);
    }

    public void unselectAllLocations() {
        this.locationsSelection.clear();
    }

    public void resetAllLocations() {
        this.locationsSelection.clear();
        this.locations.clear();

    }

    public boolean isSelectionMode() {
        return this.locationsSelection.size() > 0;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
