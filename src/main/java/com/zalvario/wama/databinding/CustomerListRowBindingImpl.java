package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Customer row with selection. Shows the full name, the address (city, line 1 and postcode) and
 * the first phone, each icon hidden when its text is missing. A click goes to itemClickListener,
 * a long click to itemSelectListener, which decides whether the long click is consumed.
 *
 * Layout tags (customer_list_row.xml):
 *   root ConstraintLayout (no id)            tag "layout/customer_list_row_0" (slot 0), click and long click
 *   TextView @id/customerName                tag "binding_1"  customer.fullName
 *   ImageView @id/customerCityIcon           tag "binding_2"  visible when there is an address
 *   TextView @id/customerCityEdit            tag "binding_3"  address city, line1, postcode
 *   ImageView @id/customerPhoneIcon          tag "binding_4"  visible when address.phone1 is set
 *   TextView @id/customerPhoneEdit           tag "binding_5"  address.phone1
 *   by id only: ImageView @id/customerSelectedButton (6)
 */
public class CustomerListRowBindingImpl extends CustomerListRowBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener, com.zalvario.wama.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvario.wama.R.id.customerSelectedButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback32;

    public CustomerListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomerListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.customerCityEdit.setTag(null);
        this.customerCityIcon.setTag(null);
        this.customerName.setTag(null);
        this.customerPhoneEdit.setTag(null);
        this.customerPhoneIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.zalvario.wama.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 1: "address", 8: "customer", 13: "itemClickListener", 14: "itemSelectListener"
        if (1 == variableId) {
            setAddress((com.zalvario.wama.model.Address) variable);
        }
        else if (8 == variableId) {
            setCustomer((com.zalvario.wama.model.Customer) variable);
        }
        else if (13 == variableId) {
            setItemClickListener((com.zalvario.wama.view.ui.customer.CustomerClickListener) variable);
        }
        else if (14 == variableId) {
            setItemSelectListener((com.zalvario.wama.view.ui.customer.CustomerSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable com.zalvario.wama.model.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCustomer(@Nullable com.zalvario.wama.model.Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.zalvario.wama.view.ui.customer.CustomerClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // 0x4 and 0x8 match no mask in executeBindings: both listeners are read at event time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setItemSelectListener(@Nullable com.zalvario.wama.view.ui.customer.CustomerSelectListener ItemSelectListener) {
        this.mItemSelectListener = ItemSelectListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.model.Address address = mAddress;
        com.zalvario.wama.model.Customer customer = mCustomer;
        java.lang.String customerFullName = null;
        boolean addressJavaLangObjectNull = false;
        int addressJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String addressText = null;
        java.lang.String addressCity = null;
        java.lang.String addressLine1 = null;
        java.lang.String addressPostcode = null;
        java.lang.String addressPhone1 = null;
        boolean addressPhone1JavaLangObjectNull = false;
        int addressPhone1JavaLangObjectNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {



                // read address != null
                addressJavaLangObjectNull = (address) != (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(addressJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if (address != null) {
                    // read address.phone1
                    addressPhone1 = address.getPhone1();
                }


                // read address != null ? View.VISIBLE : View.GONE
                addressJavaLangObjectNullViewVISIBLEViewGONE = ((addressJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read address.phone1 != null
                addressPhone1JavaLangObjectNull = (addressPhone1) != (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(addressPhone1JavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read address.phone1 != null ? View.VISIBLE : View.GONE
                addressPhone1JavaLangObjectNullViewVISIBLEViewGONE = ((addressPhone1JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (customer != null) {
                    // read customer.fullName
                    customerFullName = customer.getFullName();
                }
        }
        // Only when there is an address (0x100): city, line 1 and postcode, the missing ones left
        // out, joined by single spaces. "Leeds", null and "LS1" give "Leeds LS1".
        if ((dirtyFlags & 0x100L) != 0) {

                if (address != null) {
                    // read address.city
                    addressCity = address.getCity();
                    // read address.line1
                    addressLine1 = address.getLine1();
                    // read address.postcode
                    addressPostcode = address.getPostcode();
                }
                java.lang.StringBuilder addressTextBuilder = new java.lang.StringBuilder();
                for (java.lang.String addressPart : new java.lang.String[] {addressCity, addressLine1, addressPostcode}) {
                    if (addressPart != null && !addressPart.trim().isEmpty()) {
                        if (addressTextBuilder.length() > 0) {
                            addressTextBuilder.append(' ');
                        }
                        addressTextBuilder.append(addressPart.trim());
                    }
                }
                addressText = addressTextBuilder.toString();
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // read address != null ? (address text) : ""
                if (!addressJavaLangObjectNull) {
                    addressText = "";
                }
                // read address.phone1 != null ? address.phone1 : ""
                if (!addressPhone1JavaLangObjectNull) {
                    addressPhone1 = "";
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerCityEdit, addressText);
            this.customerCityIcon.setVisibility(addressJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerPhoneEdit, addressPhone1);
            this.customerPhoneIcon.setVisibility(addressPhone1JavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerFullName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback30);
            this.mboundView0.setOnLongClickListener(mCallback32);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // customer
        com.zalvario.wama.model.Customer customer = mCustomer;
        // itemClickListener
        com.zalvario.wama.view.ui.customer.CustomerClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.select(customer);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // customer
        com.zalvario.wama.model.Customer customer = mCustomer;
        // itemSelectListener
        com.zalvario.wama.view.ui.customer.CustomerSelectListener itemSelectListener = mItemSelectListener;
        // itemSelectListener != null
        boolean itemSelectListenerJavaLangObjectNull = false;



        // Without a select listener the long click is not consumed.
        itemSelectListenerJavaLangObjectNull = (itemSelectListener) != (null);
        if (itemSelectListenerJavaLangObjectNull) {




            return itemSelectListener.select(customer);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): customer
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): itemSelectListener
        flag 4 (0x10L): null
        flag 7 (0x80L): address != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): address != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): address.phone1 != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): address.phone1 != null ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
