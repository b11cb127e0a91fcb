/*
 * Shows a paged list of purchase orders from the server's purchase-orders endpoint and opens the
 * detail screen on tap or from the add button. onCreateView inflates the layout and looks up the
 * views, then builds a WAMAEndlessRecyclerViewScrollListener that receives this fragment as its
 * WAMARecyclerViewAdapterInstance. instantiateAdapter creates the adapter with this fragment as
 * the click listener. onDataLoadComplete shows the empty-list message when the adapter is missing
 * or empty. A swipe refresh, or any return from the detail screen, rebuilds the scroll listener
 * from start page 0.
 */
package com.zalvario.wama.view.purchaseOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.model.PurchaseOrder;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.view.adapter.RecyclerViewItemClickListener;
import com.zalvario.wama.view.adapter.WAMAEndlessRecyclerViewScrollListener;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapterInstance;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * A fragment representing a list of purchase orders.
 */
public class PurchaseOrdersFragment extends Fragment implements WAMARecyclerViewAdapterInstance<PurchaseOrder>, RecyclerViewItemClickListener<PurchaseOrder> {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Paging starts at page 0 and asks for 11 orders per page; both values are set on every
     * rebuilt scroll listener.
     */
    private static final int PAGE_START = 0;
    private static final int ITEM_PER_PAGE = 11;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PurchaseOrderRecyclerViewAdapter adapter;
    private ProgressBar progressDialog;
    private WAMAEndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton addButton;

    private TextView newPurchaseOrderMessage;
    private CoordinatorLayout coordinatorLayout;

    FirebaseCrashlytics crashlytics;
    private View view;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PurchaseOrdersFragment() {
        // Fetched once per instance; it is used only to log clicks that arrive without an order or
        // an attached activity.
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @SuppressWarnings("unused")
    public static PurchaseOrdersFragment newInstance(int columnCount) {
        PurchaseOrdersFragment fragment = new PurchaseOrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters: the views must be looked up before the scroll listener is built from them
        // and before the add button gets its listener.
        initContext(inflater, container);

        loadDataAndInitContext();

        setAddButtonListener();

        return view;
    }

    public void initContext(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_purchase_orders, container, false);

        recyclerView = view.findViewById(R.id.list);
        progressDialog = view.findViewById(R.id.progressbar);
        addButton = view.findViewById(R.id.add_button);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        newPurchaseOrderMessage = view.findViewById(R.id.new_purchase_order_message);
        coordinatorLayout = view.findViewById(R.id.clayout);

        // Tints the add button with the button_color_normal color state list; this relies on
        // getContext being non-null while onCreateView runs.
        addButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));
    }

    private void loadDataAndInitContext() {
        // Detaches the previous scroll listener before creating a new one, so a refresh does not
        // leave two listeners paging into the same list.
        if (endlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }
        // The endpoint is the configured server base URL plus /api/purchase-orders. The listener
        // also gets the recycler view, progress bar, coordinator layout, this fragment and the
        // PurchaseOrder[] array type.
        endlessRecyclerViewScrollListener = new WAMAEndlessRecyclerViewScrollListener(coordinatorLayout, layoutManager, recyclerView, adapter, this, progressDialog, ServerUtils.getServerUrl(this.getActivity()) + "/api/purchase-orders", "salesOrder", PurchaseOrder[].class);
        endlessRecyclerViewScrollListener.setStartPage(PAGE_START);
        endlessRecyclerViewScrollListener.setPageSize(ITEM_PER_PAGE);
        // Requests the most recently modified orders first.
        endlessRecyclerViewScrollListener.setSort("timeModified,desc");

        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        endlessRecyclerViewScrollListener.bootstrap();

        // Each refresh calls this method again, which replaces the scroll listener and registers
        // this refresh listener anew. The refresh spinner is cleared at once rather than when
        // loading ends.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadDataAndInitContext();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setAddButtonListener() {
        addButton.setOnClickListener(view -> {
            Intent purchaseOrderDetailActivity = new Intent(getActivity(), PurchaseOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            // Passes -1 instead of an order id. Request code 124 differs from the 123 used for
            // taps, but onActivityResult reloads in both cases.
            bundle.putLong("purchaseOrderId", -1);
            purchaseOrderDetailActivity.putExtra("bundle", bundle);
            startActivityForResult(purchaseOrderDetailActivity, 124);
        });
    }

    /**
     * Callback for interaction with a purchase order in this list.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(PurchaseOrder item);
    }

    @Override
    public WAMARecyclerViewAdapter<PurchaseOrder> instantiateAdapter(PurchaseOrder[] items) {
        this.adapter = new PurchaseOrderRecyclerViewAdapter(items, this);
        return this.adapter;
    }

    @Override
    public void onDataLoadComplete() {
        // Shows the empty-state message when no adapter exists yet or it holds no rows, for
        // example when the first page returns zero orders.
        if (adapter == null || adapter.getItemCount() <= 0) {
            newPurchaseOrderMessage.setVisibility(View.VISIBLE);
        } else {
            newPurchaseOrderMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickEvent(RecyclerView.ViewHolder viewHolder, PurchaseOrder item, int pos) {
        // An order and an attached activity are both needed to build the Intent; otherwise the
        // click is only logged.
        if (item != null && getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("purchaseOrderId", item.getId());
            Intent purchaseOrderDetailActivity = new Intent(getActivity(), PurchaseOrderDetailActivity.class);
            purchaseOrderDetailActivity.putExtra("bundle", bundle);
            startActivityForResult(purchaseOrderDetailActivity, 123);
        } else {
            crashlytics.log("Called onClickEvent of SaleOrdersFragment with null item");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every result, whatever the request or result code, including a canceled
        // detail screen, so changes made there appear in the list.
        loadDataAndInitContext();
    }
}
