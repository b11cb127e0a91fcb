/*
 * Fills ten TextViews from the DashboardDTO held in the view model's dashboard LiveData, and
 * refreshes them when that LiveData emits or the view model is replaced. The constructor finds the
 * views, then invalidateAll schedules the first pass. Three routes set bits in mDirtyFlags:
 * invalidateAll sets 0x4, setViewModel sets 0x2, and a LiveData change reaching onFieldChange sets
 * 0x1. executeBindings takes and clears those bits under the lock. It then re-registers slot 0 on
 * the current LiveData and writes every text whenever any of the three bits is set.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Binds one product's statistics for the chosen range: stock in and out, purchase and sale totals
 * and averages, and the highest and lowest buy and sell prices, all read as text from
 * viewModel.dashboard.
 *
 * Layout tags (activity_product_reports.xml):
 *   root CoordinatorLayout (no id)                 tag "layout/activity_product_reports_0" (slot 0)
 *   TextView dashboard.totalStockIn                tag "binding_1"
 *   TextView dashboard.totalStockOut               tag "binding_2"
 *   TextView dashboard.totalPriceIn                tag "binding_3"
 *   TextView dashboard.totalPriceOut               tag "binding_4"
 *   TextView dashboard.totalPriceInAvg             tag "binding_5"
 *   TextView dashboard.totalPriceOutAvg            tag "binding_6"
 *   TextView dashboard.highestBuyPrice             tag "binding_7"
 *   TextView dashboard.lowestBuyPrice              tag "binding_8"
 *   TextView dashboard.highestSellPrice            tag "binding_9"
 *   TextView dashboard.lowestSellPrice             tag "binding_10"
 *   by id only: Toolbar @id/toolbar (11), AppCompatSpinner @id/date_picker_spinner (12)
 */
public class ActivityProductReportsBindingImpl extends ActivityProductReportsBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are placed by id: the toolbar goes to slot 11 and the
        // spinner to slot 12 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.date_picker_spinner, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each statistics TextView is held only in these private fields and cannot be reached through
     * the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * mapBindings walks the root once and returns 13 entries: the root at 0, the tagged TextViews
     * at 1 to 10, and the id-only views at 11 and 12.
     */
    public ActivityProductReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityProductReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 is viewModel.dashboard.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Each binding tag only served to find its view; setting it to null frees that view's tag.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on that
        // view returns this object instead of mapping the views again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because the 0x4 bit alone is enough: executeBindings tests mask
        // 0x7 and redoes every read and every text for it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, so this reports pending work even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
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
        // Only id 41 is accepted. Any other id returns false, so the caller knows this layout has
        // no such variable. A value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 41: "viewModel"
        if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.ui.dashboard.viewmodel.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvario.wama.view.ui.dashboard.viewmodel.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Also set again after each getStats, so the new dashboard LiveData is read and
            // registered in slot 0 in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change of property 41 to any callbacks added on this binding;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, in executeBindings; returning true tells
        // ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDashboard((androidx.lifecycle.LiveData<com.zalvario.wama.dto.DashboardDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDashboard(androidx.lifecycle.LiveData<com.zalvario.wama.dto.DashboardDTO> ViewModelDashboard, int fieldId) {
        // LiveData changes arrive with field id 0, which sets the dashboard bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and zeroed in one locked step, a change that lands during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDashboardTotalStockIn = null;
        java.lang.String viewModelDashboardTotalStockOut = null;
        java.lang.String viewModelDashboardTotalPriceIn = null;
        java.lang.String viewModelDashboardTotalPriceOut = null;
        java.lang.String viewModelDashboardTotalPriceInAvg = null;
        java.lang.String viewModelDashboardTotalPriceOutAvg = null;
        java.lang.String viewModelDashboardHighestBuyPrice = null;
        java.lang.String viewModelDashboardLowestBuyPrice = null;
        java.lang.String viewModelDashboardHighestSellPrice = null;
        java.lang.String viewModelDashboardLowestSellPrice = null;
        androidx.lifecycle.LiveData<com.zalvario.wama.dto.DashboardDTO> viewModelDashboard = null;
        com.zalvario.wama.dto.DashboardDTO viewModelDashboardGetValue = null;
        // Read once into a local, so the whole pass uses a single view model even if setViewModel
        // runs in the meantime.
        com.zalvario.wama.view.ui.dashboard.viewmodel.DashboardViewModel viewModel = mViewModel;

        // Any of the three bits triggers the same full refresh. Example: invalidateAll sets 0x4
        // and setViewModel then adds 0x2, giving 0x6; 0x6 & 0x7 is 6, not zero, so all ten texts
        // are read and written.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dashboard
                    viewModelDashboard = viewModel.getDashboard();
                }
                // Registering before reading keeps slot 0 on the current LiveData. With a null
                // view model this passes null, which stops observing the previous LiveData.
                updateLiveDataRegistration(0, viewModelDashboard);


                // A LiveData that has not yet received a value returns null here.
                if (viewModelDashboard != null) {
                    // read viewModel.dashboard.getValue()
                    viewModelDashboardGetValue = viewModelDashboard.getValue();
                }


                // With no statistics yet every text is null, which clears the views.
                if (viewModelDashboardGetValue != null) {
                    // read viewModel.dashboard.getValue().totalStockIn
                    viewModelDashboardTotalStockIn = viewModelDashboardGetValue.getTotalStockIn();
                    // read viewModel.dashboard.getValue().totalStockOut
                    viewModelDashboardTotalStockOut = viewModelDashboardGetValue.getTotalStockOut();
                    // read viewModel.dashboard.getValue().totalPriceIn
                    viewModelDashboardTotalPriceIn = viewModelDashboardGetValue.getTotalPriceIn();
                    // read viewModel.dashboard.getValue().totalPriceOut
                    viewModelDashboardTotalPriceOut = viewModelDashboardGetValue.getTotalPriceOut();
                    // read viewModel.dashboard.getValue().totalPriceInAvg
                    viewModelDashboardTotalPriceInAvg = viewModelDashboardGetValue.getTotalPriceInAvg();
                    // read viewModel.dashboard.getValue().totalPriceOutAvg
                    viewModelDashboardTotalPriceOutAvg = viewModelDashboardGetValue.getTotalPriceOutAvg();
                    // read viewModel.dashboard.getValue().highestBuyPrice
                    viewModelDashboardHighestBuyPrice = viewModelDashboardGetValue.getHighestBuyPrice();
                    // read viewModel.dashboard.getValue().lowestBuyPrice
                    viewModelDashboardLowestBuyPrice = viewModelDashboardGetValue.getLowestBuyPrice();
                    // read viewModel.dashboard.getValue().highestSellPrice
                    viewModelDashboardHighestSellPrice = viewModelDashboardGetValue.getHighestSellPrice();
                    // read viewModel.dashboard.getValue().lowestSellPrice
                    viewModelDashboardLowestSellPrice = viewModelDashboardGetValue.getLowestSellPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDashboardTotalStockIn);
            // All ten setText calls run in every pass, even when only the view model changed, so
            // each view always matches the current DTO.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDashboardTotalStockOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDashboardTotalPriceIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDashboardTotalPriceOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDashboardTotalPriceInAvg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDashboardTotalPriceOutAvg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDashboardHighestBuyPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDashboardLowestBuyPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDashboardHighestSellPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDashboardLowestSellPrice);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dashboard
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
