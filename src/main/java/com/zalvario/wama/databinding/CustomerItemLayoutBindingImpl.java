/*
 * Binds a customer and its address to the row views, and forwards a click on the row to the item
 * click listener. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and recomputes only the views
 * whose inputs changed. The address drives the address text, the phone text and both icon
 * visibilities, the customer drives the full name, and the invalidate flag installs the root click
 * listener. The click path reads the current customer and listener when the tap happens.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomerItemLayoutBindingImpl extends CustomerItemLayoutBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback40;

    public CustomerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds six views, which the constructor below assigns by index, with index 0
        // as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears each bound view's tag; only the root keeps a tag, which setRootTag sets.
        this.addressTextView.setTag(null);
        this.customerCityIcon.setTag(null);
        this.customerPhoneIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Created once here, so every rebind reuses the same listener instance.
        mCallback40 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x8 is set. executeBindings treats it as a change to
                // every input, because the 0x9, 0xa and 0x8 masks all include it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: "address", 8: "customer", 13: "itemClickListener"
        if (1 == variableId) {
            setAddress((com.zalvario.wama.model.Address) variable);
        }
        else if (8 == variableId) {
            setCustomer((com.zalvario.wama.model.Customer) variable);
        }
        else if (13 == variableId) {
            setItemClickListener((com.zalvario.wama.view.ui.customer.CustomerClickListener) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable belongs to
            // another layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.zalvario.wama.model.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x1 selects the address branch in executeBindings, and notifyPropertyChanged(1)
            // reports the change to observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCustomer(@Nullable com.zalvario.wama.model.Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.zalvario.wama.view.ui.customer.CustomerClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x4, so changing the listener redraws
            // nothing; the click path reads mItemClickListener directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during the bind marks
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressText = null;
        java.lang.String customerFullName = null;
        java.lang.String addressPhone1 = null;
        int addressVisibility = 0;
        boolean addressPhone1IsNull = false;
        boolean addressNotNull = false;
        com.zalvario.wama.model.Address address = mAddress;
        com.zalvario.wama.model.Customer customer = mCustomer;
        com.zalvario.wama.view.ui.customer.CustomerClickListener itemClickListener = mItemClickListener;
        int phoneVisibility = 0;
        boolean addressPhone1NotNull = false;
        java.lang.String customerName = null;
        boolean customerNameNotNull = false;
        boolean customerNameNotEmpty = false;
        java.lang.String customerSurname = null;
        java.lang.String addressCity = null;
        java.lang.String addressPostcode = null;
        java.lang.String addressLine1 = null;

        // Runs when the address changed or after invalidateAll (0x1 | 0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // read address != null
                addressNotNull = (address) != (null);
            // Of the bits set here, only 0x200 is read later. It is set for a present address and
            // decides whether the address text is built.
            if((dirtyFlags & 0x9L) != 0) {
                if(addressNotNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // A null address leaves the phone null, which makes the phone icon gone and the
                // phone text empty.
                if(address != null) {
                    // read address.getPhone1()
                    addressPhone1 = address.getPhone1();
                }

                // read address != null ? View.VISIBLE : View.GONE
                addressVisibility = ((addressNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (address.getPhone1()) != (null)
                addressPhone1NotNull = (addressPhone1) != (null);
                // read (address.getPhone1()) == (null)
                addressPhone1IsNull = (addressPhone1) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(addressPhone1NotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(addressPhone1IsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (address.getPhone1()) != (null) ? View.VISIBLE : View.GONE
                phoneVisibility = ((addressPhone1NotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the customer changed or after invalidateAll (0x2 | 0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                if(customer != null) {
                    // read customer.getName()
                    customerName = customer.getName();
                    // read customer.getSurname()
                    customerSurname = customer.getSurname();
                }

                // read customer.getName() != null
                customerNameNotNull = (customerName) != (null);
            // Bit 0x80 is set only for a non-null name, and it guards the isEmpty call below
            // against a null name.
            if((dirtyFlags & 0xaL) != 0) {
                if(customerNameNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read !customer.getName().isEmpty()
                customerNameNotEmpty = !customerName.isEmpty();
        }
        // Runs only when an address is present. For example, city Lyon, line1 5 Rue Neuve and
        // postcode 69001 give "Lyon 5 Rue Neuve 69001".
        if ((dirtyFlags & 0x200L) != 0) {

                if(address != null) {
                    // read address.getPostcode()
                    addressPostcode = address.getPostcode();
                    // read address.getCity()
                    addressCity = address.getCity();
                    // read address.getLine1()
                    addressLine1 = address.getLine1();
                }

                // read ((((address.getCity()) + (" ")) + (address.getLine1())) + (" ")) + (address.getPostcode())
                addressText = ((((((addressCity) + (" ")) + (addressLine1)) + (" ")) + (addressPostcode)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read (address.getPhone1()) == (null) ? "" : address.getPhone1()
                if(addressPhone1IsNull) {
                    addressPhone1 = "";
                }
        }
        // Example: name Ana with surname Ruiz gives "Ana Ruiz", while an empty name with surname
        // Ruiz gives "Ruiz" with no leading space.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null name forces the no-space case, because the emptiness check was skipped
                // for it.
                if(!customerNameNotNull) {
                    customerNameNotEmpty = false;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(customerNameNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read name, a space when the name is not empty, then surname
                customerFullName = ((customerName) + ((customerNameNotEmpty) ? (" ") : (""))) + (customerSurname);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // An absent address clears the address text, since the 0x200 branch above did not
                // build it.
                if(!addressNotNull) {
                    addressText = "";
                }
        }
        // The address-driven views are written in the same pass, so the text and both icons
        // reflect the same address.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, addressText);
            this.customerCityIcon.setVisibility(addressVisibility);
            this.customerPhoneIcon.setVisibility(phoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, addressPhone1);
        }
        // The click listener is set only after invalidateAll; later setter calls do not reinstall
        // it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, customerFullName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // customer
        com.zalvario.wama.model.Customer customer = mCustomer;
        // itemClickListener
        com.zalvario.wama.view.ui.customer.CustomerClickListener itemClickListener = mItemClickListener;


        // Checks the listener as it is at click time. A tap before any listener is set does
        // nothing, and the customer passed to select may be null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.select(customer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): customer
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
        flag 7 (0x80L): customer.getName() != null
        flag 9 (0x200L): address != null
    flag mapping end*/
}
