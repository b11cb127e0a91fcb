/*
 * Implements the currency row binding with a dirty-bit mask. Each setter stores its value, sets
 * its bit under the object's lock and requests a rebind; executeBindings later takes and clears
 * the mask and updates only the views those bits affect. Bit 0x1 marks the currency, 0x2 the
 * selected flag and 0x4 a full refresh, which the constructor requests so that the first pass
 * fills every view.
 */
package com.zalvario.wama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Currency;

public class CurrencyListRowBindingImpl extends CurrencyListRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  public CurrencyListRowBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings gathers four views, indexed 0 to 3, which the private constructor assigns to the
    // root, posName, an unnamed TextView and symbol.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CurrencyListRowBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.posName.setTag(null);
    this.symbol.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks checked in executeBindings, 0x5 and 0x6, so text, colors and
        // visibility are all recomputed on the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6: currency, 35: selected
    if (6 == variableId) {
      setCurrency((Currency) variable);
    }
    else if (35 == variableId) {
      // Unboxes the argument, so passing null for the selected variable throws
      // NullPointerException.
      setSelected((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrency(@Nullable Currency Currency) {
    this.mCurrency = Currency;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable fields are registered and none
    // can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step, so a setter that runs at the same time either
    // lands before the read or leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nameSymbolCode = null;
    java.lang.String symbol = null;
    com.zalvario.wama.model.Currency currency = mCurrency;
    boolean selected = mSelected;
    int selectedVisibility = 0;
    java.lang.String name = null;
    java.lang.String code = null;
    int symbolTextColor = 0;
    int posNameTextColor = 0;

    // Example: after only setCurrency, dirtyFlags is 0x1, which passes this check (0x1 & 0x5) but
    // fails the 0x6 one, so the text is refreshed while the colors keep their values.
    if ((dirtyFlags & 0x5L) != 0) {

		if(currency != null) {
			// read currency.symbol
			symbol = currency.getSymbol();
			// read currency.code
			code = currency.getCode();
			// read currency.name
			name = currency.getName();
		}

        // With a null currency, code and name stay null and string concatenation yields "null
        // null", while the symbol text is set to null.
        nameSymbolCode = ((code) + (" ")) + (name);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if((dirtyFlags & 0x6L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // Colors are resolved for each row view: success when selected and text_primary otherwise,
        // while the TextView at index 2 is shown only when selected.
        symbolTextColor = selected ? getColorFromResource(this.symbol, R.color.success) : getColorFromResource(this.symbol, R.color.text_primary);
        selectedVisibility = selected ? View.VISIBLE : View.GONE;
        posNameTextColor = selected ? getColorFromResource(this.posName, R.color.success) : getColorFromResource(this.posName, R.color.text_primary);
    }

    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView2.setVisibility(selectedVisibility);
        this.posName.setTextColor(posNameTextColor);
        this.symbol.setTextColor(symbolTextColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.posName, nameSymbolCode);
        TextViewBindingAdapter.setText(this.symbol, symbol);
    }
  }
}
