package com.zalvario.wama.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Tax;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for UI presentation of the taxes
 */
public class AdapterForTaxes extends RecyclerView.Adapter<AdapterForTaxes.ViewHolder> {
	/**
	 * The list is created here and never reassigned, so the null branch in getItemCount is never
	 * taken.
	 */
	private List<Tax> mDataSet = new ArrayList<>();

	/**
	 * A null tax is ignored. Otherwise the tax is appended and every row is rebound.
	 */
	public void addTax(Tax tax) {
		if (tax != null) {
			mDataSet.add(tax);
			notifyDataSetChanged();
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// create a new view
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.tax_preference_layout, parent, false);

		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	/**
	 * Responsible for binding data to the object's view
	 *
	 * Use it as get() method of a list because this will be called for each row to bind to UI
	 */
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		// This throws if i is outside the list. replaceData can store null elements, so those rows
		// are not bound.
		Tax tax = mDataSet.get(i);
		if (tax != null) {
			viewHolder.taxName.setText(tax.getName());
			viewHolder.taxDescription.setText(tax.getDescription());
			viewHolder.taxValue.setText(tax.getFormattedValue());
		}
	}

	// Count the amount of items in the dataset
	@Override
	public int getItemCount() {
		if (mDataSet != null) {
			return mDataSet.size();
		} else {
			return 0;
		}
	}

	/**
	 * Replace the dataset of this adapter with the input argument
	 * @param taxes tax array that will be set to the adapter's dataset
	 */
	public void replaceData(Tax[] taxes) {
		// A null or empty array leaves the current list untouched, so this cannot clear the
		// adapter. Null elements inside a non-empty array are kept.
		if(taxes != null && taxes.length != 0) {
			mDataSet.clear();

			for (Tax t: taxes) {
				mDataSet.add(t);
			}

			notifyDataSetChanged();
		}
	}

	/**
	 * This object will hold pointers to be used in UI
	 */
	public static class ViewHolder extends  RecyclerView.ViewHolder {
		public TextView taxName;
		public TextView taxDescription;
		public TextView taxValue;

		/**
		 * The layout must contain views with these three ids. Otherwise the fields stay null and
		 * binding throws.
		 */
		public ViewHolder(View v) {
			super(v);
			taxName = v.findViewById(R.id.taxName);
			taxDescription = v.findViewById(R.id.taxDescription);
			taxValue = v.findViewById(R.id.taxValue);
		}
	}
}
