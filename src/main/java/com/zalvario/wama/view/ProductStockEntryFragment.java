/*
 * Shows a product's stock entries as a paged, swipe-to-refresh list and lets the user open,
 * multi-select and delete them. A new value from the activity-scoped ProductSharedViewModel resets
 * the adapter and downloads page 0, and the scroll listener fetches later pages while the adapter
 * reports more data. Each successful download appends entries and advances the shared page
 * counter, which refresh and product changes set back to 0. A tap opens StockEntryDetailActivity,
 * whose result removes or replaces the entry. A long press starts selection mode, which swaps the
 * options menu and action bar look, and deletion sends one DELETE request carrying every selected
 * id.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.viewModel.ProductSharedViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ProductStockEntryFragment extends Fragment {

    /**
     * Set only in onAttach, and only when the context is an Activity; used for dialogs, intents,
     * layout managers and menu invalidation.
     */
    private Activity activity;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TransparentProgressDialog progressDialog;
    private TextView noItemsMessage;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;

    private StockEntryAdapter adapter;
    private SharedPreferences sharedPref;

    /**
     * Both defaults are overwritten from shared preferences in onCreateView before the adapter is
     * configured.
     */
    private boolean prefExpiryDateSupport = true;
    private boolean prefLotNumbersSupport = false;

    private LinearLayoutManager mLayoutManager;

    /**
     * Zero-based page index sent as the "page" query parameter; it advances only after a non-empty
     * response.
     */
    private int page = 0;
    /**
     * Page size sent with every request, so the server returns at most 20 entries per call.
     */
    private int size = 20;

    private OnFragmentInteractionListener mListener;
    private ProductSharedViewModel productSharedViewModel;
    /**
     * Last product emitted by the shared view model; passed to the detail activity as the
     * "product" extra.
     */
    private ProductDTO productDTO;


    public ProductStockEntryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Needed so onCreateOptionsMenu runs and can swap in the selection menu.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_product_stock_entries, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView)view.findViewById(R.id.stockEntriesRecycleView);
        coordinatorLayout = (CoordinatorLayout)view.findViewById(R.id.productStockEntriesCoordinatorLayout);
        noItemsMessage = view.findViewById(R.id.no_items_message);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefExpiryDateSupport = PreferencesUtil.isExpiryDateActive(sharedPref);
        prefLotNumbersSupport = PreferencesUtil.isLotNumberActive(sharedPref);

        adapter = new StockEntryAdapter();
        adapter.setExpiryDateEnabled(prefExpiryDateSupport);
        adapter.setLotNumbersEnabled(prefLotNumbersSupport);

        // onAttach runs before onCreateView, so activity is already set when the dialog and layout
        // manager are built.
        progressDialog = new TransparentProgressDialog(activity);

        mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        // 1 = vertical orientation
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView, new ClickListener() {

            @Override
            public void onClick(View view, final int position) {
                if (!adapter.isSelectionMode()) {
                    StockEntry stockEntry = null;
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), so the
                    // position is range-checked before the adapter is read.
                    if (position < adapter.getItemCount() && position >= 0){
                        stockEntry = adapter.getStockEntry(position);
                    }

                    if (stockEntry != null){
                        Intent intent = new Intent(activity, StockEntryDetailActivity.class);
                        intent.putExtra("stockEntry", stockEntry);
                        intent.putExtra("product", productDTO);

                        // Request code 190 is matched in onActivityResult to apply the detail
                        // screen's delete or edit.
                        startActivityForResult(intent, 190);
                    }
                } else {
                    // Rebuilding the menu lets onCreateOptionsMenu show the selection menu and the
                    // updated selected count in the title.
                    activity.invalidateOptionsMenu();
                    adapter.addSelection(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                activity.invalidateOptionsMenu();
                adapter.addSelection(position);
                adapter.notifyItemChanged(position);
            }
        }));


        callScrollListener();


        // The refresh spinner is stopped at once because the progress dialog shows the download.
        // The list and page are cleared before page 0 is requested, so old and new entries don't
        // mix.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            adapter.resetAllStockEntries();
            page = 0;
            downloadStockEntries();
            // callScrollListener adds another listener rather than replacing the existing one, so
            // the existing ones are cleared first.
            recyclerView.clearOnScrollListeners();
            callScrollListener();
        });


        // No download starts here; the first page is requested by the view model observer below.
        adapter.resetAllStockEntries();
        page = 0;

        productSharedViewModel = new ViewModelProvider(getActivity()).get(ProductSharedViewModel.class);
        // LiveData hands the current value to a new observer once the view is started, so an
        // already selected product loads immediately. The download reads the product from the
        // activity intent, not from this value, which is stored only after the call.
        productSharedViewModel.getSelected().observe(getViewLifecycleOwner(), productDTO -> {

            if (productDTO != null) {
                page = 0;
                if(adapter != null){
                    adapter.resetAllStockEntries();
                }
                downloadStockEntries();
            }
            this.productDTO = productDTO;

        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 190) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                StockEntry stockEntry = data.getParcelableExtra("stockEntry");
                if (stockEntry != null) {
                    // The position is read before removal because notifyItemRemoved needs the
                    // index the entry had.
                    int pos = adapter.getStockEntryPosition(stockEntry);
                    // 0 = deleted, 1 = modified
                    int operation = data.getIntExtra("operation", -1);
                    // Any other operation, including the -1 default when the extra is missing,
                    // leaves the list unchanged.
                    if (0 == operation) {
                        adapter.removeStockEntry(stockEntry);
                        adapter.notifyItemRemoved(pos);
                        ((ProductDetailActivity) getActivity()).refreshProduct();
                    } else if (1 == operation) {
                        adapter.replaceStockEntry(stockEntry);
                        adapter.notifyItemChanged(pos);
                        ((ProductDetailActivity) getActivity()).refreshProduct();
                    }
                }
            }
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In selection mode the whole menu is replaced by the selection menu on a white bar.
        // Otherwise the primary color is restored and the regular menu items are kept.
        if (adapter.isSelectionMode()) {
            menu.clear();
            activity.getMenuInflater().inflate(R.menu.menu_product_fragment_select, menu);

            changeActionBarColor(new ColorDrawable(Color.WHITE));
        } else {
            changeActionBarColor(new ColorDrawable(getResources().getColor(R.color.primary)));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Besides the color, selection mode puts the selected count in the title and hides the home
     * and up buttons. Normal mode shows them again.
     */
    private void changeActionBarColor(ColorDrawable myDrawable) {
        if (activity != null && activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setBackgroundDrawable(myDrawable);

            if (adapter.isSelectionMode()) {
                // With three entries selected, the title becomes "3" drawn in #0299E0.
                actionBar.setTitle(Html.fromHtml("<font color=\"#0299E0\">" + adapter.getSelectedItemCount() + "</font>"));
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            } else {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem != null) {
            int id = menuItem.getItemId();

            // Clearing the selection and rebuilding the menu takes the screen out of selection
            // mode.
            if (id == R.id.action_close) {
                adapter.unselectAllStockEntries();
                adapter.notifyDataSetChanged();
                activity.invalidateOptionsMenu();
            } else if (id == R.id.action_delete) {

                String msg = getResources().getString(R.string.ask_delete_stock_entry_msg);
                // One selected entry uses the singular name and two or more use the plural, so
                // count 3 formats the message with 3 and the plural name.
                String name = adapter.getSelectedItemCount() > 1 ? getResources().getString(R.string.ask_delete_stock_entry_plural_name) :
                        getResources().getString(R.string.ask_delete_stock_entry_name);
                msg = String.format(msg, adapter.getSelectedItemCount(), name);

                // Deletion runs only from the positive button; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.ask_delete_product_title)
                        .setMessage(msg)
                        .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> deleteSelectedStockEntries())
                        .setNegativeButton(android.R.string.no, (dialog, whichButton) -> {
                            // do nothing
                        }).show();


            }
        }

        // While the adapter is still in selection mode, every item is consumed here, including
        // home and up, so it never reaches the activity.
        if (adapter.isSelectionMode()) {
            return true;
        }


        return super.onOptionsItemSelected(menuItem);
    }

    private void deleteSelectedStockEntries() {

        // Sending no request with an empty selection avoids a DELETE against the bare collection
        // URL.
        if (adapter.getSelectedItemCount() == 0) {
            Toast.makeText(activity, R.string.no_select_products_on_delete, Toast.LENGTH_LONG).show();
            return;
        }

        final RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        final String url = ServerUtils.getServerUrl(this.getContext()) + "/api/stock-entries";

        StringBuilder stockEntryIds = new StringBuilder();
        String comma = "";
        // ArrayList copies the selection, so the success callback removes exactly the entries that
        // were sent, even if the selection changes during the request.
        final Collection<StockEntry> stockEntriesToDelete = new ArrayList<>(adapter.getSelectedStockEntries());


        // The ids are joined with commas: ids 4, 7 and 9 give "4,7,9" and the URL
        // ".../api/stock-entries/4,7,9".
        for (StockEntry deleteStockEntry : stockEntriesToDelete) {
            stockEntryIds.append(comma).append(deleteStockEntry.getId());
            comma = ",";
        }

        progressDialog.show();

        // method 3 = DELETE
        requestService.sendStringRequest(activity, url + "/" + stockEntryIds.toString(), 3, null, null, new Callback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ProgressDialogUtils.dismiss(progressDialog);

                for (StockEntry deleteStockEntry : stockEntriesToDelete) {
                    // The position is taken before removal; entries no longer in the list give a
                    // negative position and get no removal animation.
                    int pos = adapter.getStockEntryPosition(deleteStockEntry);
                    adapter.removeStockEntry(deleteStockEntry);
                    if (pos >= 0) {
                        adapter.notifyItemRemoved(pos);
                    }
                }

                // The fragment may have detached while the request was in flight, so the host
                // activity is checked before it refreshes the product.
                if (getActivity() != null) {
                    ((ProductDetailActivity) getActivity()).refreshProduct();
                }

                // Once nothing is left selected, selection mode is ended and the normal menu is
                // restored.
                if (adapter.getSelectedItemCount() == 0) {
                    adapter.unselectAllStockEntries();
                    activity.invalidateOptionsMenu();
                }
            }

            @Override
            public void onFailure() {
                ProgressDialogUtils.dismiss(progressDialog);
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, getActivity(), null);
                    // Retry re-runs the whole deletion from the adapter's current selection, not
                    // from the copy taken for this request.
                    snackbar.setAction(R.string.snackbar_retry, view -> {
                        snackbar.dismiss();
                        deleteSelectedStockEntries();
                    });
                    snackbar.show();
                } catch (ActivityNotValidException exc) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * The listener's own page argument is ignored; requests use the fragment's page field, so
     * refreshes and product changes that reset it stay consistent.
     */
    private void callScrollListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (adapter.hasMoreData()) {
                    // hasMoreData is checked against state the adapter keeps, including the total
                    // set from the X-Total-Count header.
                    downloadStockEntries();
                }
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    /**
     * Loads the next page for the product found in the activity intent's "product" extra, not the
     * view model value. Each successful call appends one page to the adapter.
     */
    public void downloadStockEntries() {

        if (this.activity.isFinishing())
            return;

        if (this.activity == null
                || this.activity.getIntent() == null
                || this.activity.getIntent().getParcelableExtra("product") == null
                || !(this.activity.getIntent().getParcelableExtra("product") instanceof Product)){
            Toast.makeText(this.activity, R.string.error_product_detail_product_null, Toast.LENGTH_LONG).show();
        }

        Product product = this.activity.getIntent().getParcelableExtra("product");
        // A request is sent only when the product and its id are present; otherwise a toast
        // reports the missing id.
        if (product != null && product.getId() != null) {
            progressDialog.show();

            Map<String, String> parameters = new HashMap<>();
            // With page 2 the query is page=2&size=20&sort=timeModified,desc, so the most recently
            // modified entries come first.
            parameters.put("page", page + "");
            parameters.put("size", size + "");
            parameters.put("sort", "timeModified,desc");

            final RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
            final String url = ServerUtils.getServerUrl(this.getContext()) + "/api/stock-entries/product/" + product.getId();
            // method 0 = GET
            requestService.sendGsonRequest(this.activity, 0, url, null, StockEntry[].class,  null, parameters, new Callback<StockEntry[]>() {
                @Override
                public void onSuccess(StockEntry[] response) {

                    ProgressDialogUtils.dismiss(progressDialog);

                    Map<String, String> responseHeaders = null;
                    if (getNetworkResponse() != null) {
                        responseHeaders = getNetworkResponse().headers;
                    }

                    if (responseHeaders != null) {
                        try {
                            // A missing header makes parseInt(null) throw NumberFormatException,
                            // which is caught, leaving the adapter's total unchanged.
                            int total = Integer.parseInt(responseHeaders.get("X-Total-Count"));
                            adapter.setTotal(total);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // An empty response doesn't advance the page, so the next load asks for the
                    // same page again, and the no-items message keeps its current visibility.
                    if (response != null && response.length > 0) {
                        adapter.addStockEntries(Arrays.asList(response));
                        page++;
                        noItemsMessage.setVisibility(View.GONE);
                    }

                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onFailure() {
                    try {
                        snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, getActivity(), null);
                        // The page counter is unchanged after a failure, so retry requests the
                        // same page.
                        snackbar.setAction(R.string.snackbar_retry, view -> {
                            snackbar.dismiss();
                            downloadStockEntries();
                        });
                        snackbar.show();
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    } catch (ActivityNotValidException exc){
                        Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                    }
                }
            });
        } else {
            Toast.makeText(this.activity, R.string.error_product_detail_no_id, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the progress dialog from outliving the fragment.
        ProgressDialogUtils.dismiss(progressDialog);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Turns raw touches into item taps and long presses through a GestureDetector.
     * onInterceptTouchEvent always returns false, so the children and scrolling still receive
     * every event.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report the up event of a single tap as
                    // handled, which is what triggers onClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long-pressed row is found from the press coordinates, and its adapter
                    // position is reported to the listener.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector is fed only events that land on a row, and a handled result (a
            // completed single tap) is delivered as onClick for that row's position.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
