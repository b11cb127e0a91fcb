/*
 * Shows a list of Address records in a RecyclerView, one inflated address_layout row per entry,
 * hiding the icon of each optional field that has no value. Rows come from a private list that
 * callers fill with add and empty with clear; neither method notifies the RecyclerView, so the
 * caller must do that after changing the data. The caller also sets total, and hasMoreData
 * compares it with the list size to tell whether more addresses remain to be loaded.
 */
package com.zalvario.wama.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Address;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    private List<Address> addresses = new ArrayList<>();
    /**
     * Expected overall number of addresses as given by setTotal; it stays 0 until set.
     */
    private int total = 0;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.address_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        // The loading indicator is hidden on every bind, so a reused holder never keeps showing
        // it.
        viewHolder.progressBar.setVisibility(View.INVISIBLE);
        final Address address = this.addresses.get(i);

        // line1 is hidden only when both postcode and line1 are empty; for example postcode "1000"
        // and line1 "Main St" give "1000 Main St", and an empty postcode with "Main St" gives
        // "Main St".
        if (TextUtils.isEmpty(address.getPostcode()) && TextUtils.isEmpty(address.getLine1())) {
            viewHolder.line1.setVisibility(View.GONE);
        } else {
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.line1.setText((StringUtils.hasText(address.getPostcode()) ? address.getPostcode() + " " : "") + (address.getLine1() != null ? address.getLine1() : ""));
        }

        // For city, country, phone and email only the icon is hidden; the text view is cleared to
        // null so a reused row keeps no value from an earlier address.
        if (StringUtils.hasText(address.getCity())) {
            viewHolder.cityIcon.setVisibility(View.VISIBLE);
            viewHolder.city.setText(address.getCity());
        } else {
            viewHolder.city.setText(null);
            viewHolder.cityIcon.setVisibility(View.GONE);
        }

        // The country row depends only on the country object being non-null, not on its name
        // having text.
        if (address.getCountry() != null) {
            viewHolder.countryIcon.setVisibility(View.VISIBLE);
            viewHolder.country.setText(address.getCountry().getName());
        } else {
            viewHolder.countryIcon.setVisibility(View.GONE);
            viewHolder.country.setText(null);
        }

        if (StringUtils.hasText(address.getPhone1())) {
            viewHolder.phoneIcon.setVisibility(View.VISIBLE);
            viewHolder.phone1.setText(address.getPhone1());
        } else {
            viewHolder.phoneIcon.setVisibility(View.GONE);
            viewHolder.phone1.setText(null);
        }

        if (StringUtils.hasText(address.getEmail())) {
            viewHolder.emailIcon.setVisibility(View.VISIBLE);
            viewHolder.email.setText(address.getEmail());
        } else {
            viewHolder.emailIcon.setVisibility(View.GONE);
            viewHolder.email.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView line1;
        public TextView phone1;
        public TextView city;
        public TextView country;
        public TextView email;
        public ImageView selectedIcon;
        public ImageView cityIcon;
        public ImageView phoneIcon;
        public ImageView countryIcon;
        public ImageView emailIcon;

        public MyViewHolder(View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.progressBarLoading);
            this.selectedIcon = view.findViewById(R.id.selectedButton);
            this.cityIcon = view.findViewById(R.id.cityIcon);
            this.phoneIcon = view.findViewById(R.id.phoneIcon);
            this.countryIcon = view.findViewById(R.id.countryIcon);
            this.emailIcon = view.findViewById(R.id.emailIcon);
            this.line1 = itemView.findViewById(R.id.line1);
            this.phone1 = itemView.findViewById(R.id.phone1);
            this.city = itemView.findViewById(R.id.cityEdit);
            this.country = itemView.findViewById(R.id.countryEdit);
            this.email = itemView.findViewById(R.id.emailEdit);
            this.selectedIcon = itemView.findViewById(R.id.selectedButton);
        }
    }

    /**
     * Returns null for any index at or past the end; a negative index still reaches List.get and
     * throws.
     */
    public Address getAddress(int index) {
        if (index < addresses.size()) {
            return addresses.get(index);
        } else {
            return null;
        }
    }

    /**
     * True while the loaded count differs from total; with total 25 and 20 addresses loaded it
     * returns true, and at 25 it returns false.
     */
    public boolean hasMoreData() {
        return total != addresses.size();
    }

    public void add(Address address) {
        addresses.add(address);
    }

    public void clear() {
        addresses.clear();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
