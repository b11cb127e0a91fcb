/*
 * Spinner that lets the user tick several items in a dialog and shows a one-line summary of the
 * choice. setItems must be called first: it stores the items and a parallel array of selection
 * flags, all false, and shows the empty text. performClick opens a multi-choice dialog backed by
 * that array, onClick updates flags as boxes are ticked, and closing the dialog triggers onCancel,
 * which sets a one-entry adapter holding the summary. setSelectedItem and setSelectedItems mark
 * items from code and refresh the summary the same way.
 */
package com.zalvario.wama.view.customWidget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zalvario.wama.model.DiplayableInformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiSpinner<T extends DiplayableInformation> extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnCancelListener {

	/**
	 * Shown through getDisplayableInformation; null entries show as empty text.
	 */
	private List<T> items;
	/**
	 * selected[i] flags items.get(i) and is the same array handed to the dialog, so its check
	 * boxes open in this state.
	 */
	private boolean[] selected;
	private String emptySelectedText;
	private String allSelectedText;
	/**
	 * When true, a full selection is summarized as the comma-separated list instead of
	 * allSelectedText.
	 */
	private boolean isDisabledAllSelectedText;

	public MultiSpinner(Context context) {
		super(context);
	}

	public MultiSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public List<T> getSelectedItems() {
		// Throws an Error if setItems was never called or the list size changed since then.
		if (selected == null || selected.length != items.size()) {
			Log.e("WAMALOG", "Multispinner error. selected Length: " + (selected != null ? selected.length : "null") + ". items size: " + (items != null ? items.size() : "null"));
			throw new Error("Inconsistent data set");
		}

		List<T> selectedItems = new ArrayList<>();
		for (int i = 0; i < items.size(); ++i) {
			if (selected[i]) {
				selectedItems.add(items.get(i));
			}
		}
		return selectedItems;
	}

	/**
	 * The set collapses items that are equal under equals and hashCode.
	 */
	public Set<T> getSelectedItemsAsSet() {
		return new HashSet<>(getSelectedItems());
	}

	@Override
	public void onCancel(DialogInterface arg0) {

		// The adapter always holds one entry, the summary text, so the spinner's own selection is
		// not used.
		String spinnerText = getUpdatedSpinnerText();
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
		                                                  android.R.layout.simple_spinner_item, new String[]{spinnerText});
		this.setAdapter(adapter);
	}

	private String getUpdatedSpinnerText() {
		StringBuilder spinnerBuffer = new StringBuilder();
		int unselectedCount = 0;

		for (int i = 0; i < items.size(); ++i) {
			if (selected[i]) {
				spinnerBuffer.append(items.get(i) != null ? items.get(i).getDisplayableInformation() : "").append(", ");
			} else {
				unselectedCount++;
			}
		}

		// all selected text
		String spinnerText = "";
		// Example with items A, B, C: all ticked gives allSelectedText, none ticked gives
		// emptySelectedText, and A and C ticked builds "A, C, " and trims it to "A, C"; an empty
		// item list yields allSelectedText unless it is disabled, then emptySelectedText.
		if (unselectedCount <= 0 && !isDisabledAllSelectedText) {
			spinnerText = allSelectedText;
		} else if (unselectedCount == items.size()) {
			// none selected
			spinnerText = emptySelectedText;
		} else {
			// comma separated list of selected options
			spinnerText = spinnerBuffer.toString();
			if (spinnerText.length() > 2) {
				spinnerText = spinnerText.substring(0, spinnerText.length() - 2);
			}
		}
		return spinnerText;

	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the item's index, matching the positions in items and selected.
		selected[which] = isChecked;
	}

	@Override
	public boolean performClick() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

		String[] selectedItems = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			selectedItems[i] = items.get(i) != null ? items.get(i).getDisplayableInformation() : "";
		}

		builder.setMultiChoiceItems(selectedItems, selected, this);
		// OK cancels the dialog, so onCancel refreshes the summary for OK, Back and outside taps
		// alike, and ticks made before closing are kept.
		builder.setPositiveButton(android.R.string.ok,
		                          (dialog, which) -> dialog.cancel());
		// Set listener when the dialog is canceled
		builder.setOnCancelListener(this);
		builder.show();
		// Returns true without calling super, so the default dropdown never opens.
		return true;
	}

	public void setItems(List<T> items, String emptySelectedText, String allSelectedText, boolean isDisabledAllSelectedText) {
		this.items = items;
		this.allSelectedText = allSelectedText;
		this.emptySelectedText = emptySelectedText;
		this.isDisabledAllSelectedText = isDisabledAllSelectedText;

		// none selected by default
		selected = new boolean[items.size()];
		for (int i = 0; i < selected.length; i++) {
			selected[i] = false;
		}

		setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{emptySelectedText}));
	}

	/**
	 * Marks only the first item equal to the given one and keeps other flags; with no match
	 * nothing changes.
	 */
	public void setSelectedItem(T item) {
		for (int i = 0; i < items.size(); i++) {
			if (item.equals(items.get(i))) {
				selected[i] = true;
				setAdapter(new ArrayAdapter<>(getContext(),
						android.R.layout.simple_spinner_item, new String[]{getUpdatedSpinnerText()}));
				return;
			}
		}
	}


	/**
	 * Adds to the current flags without clearing others; items not in the list are skipped, and a
	 * null or empty set returns before the summary is refreshed.
	 */
	public void setSelectedItems(Set<T> selected) {
		if (selected == null || selected.size() == 0) {
			return;
		}

		for (T item : selected) {
			int index = items.indexOf(item);
			if (index >= 0) {
				this.selected[index] = true;
			}
		}

		setAdapter(new ArrayAdapter<>(getContext(),
				android.R.layout.simple_spinner_item, new String[]{getUpdatedSpinnerText()}));
	}
}
