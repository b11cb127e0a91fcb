/*
 * Shows a paged, newest-first list of sale orders from the server, optionally limited to a
 * customer passed in the host activity's intent, with search, saved filters and multi-select
 * deletion. Each load goes through loadDataAndInitContext, which builds the URL and query
 * parameters and hands them to a fresh WAMAEndlessRecyclerViewScrollListener. That listener calls
 * back into instantiateAdapter and onDataLoadComplete. The adapter's selection mode is shared
 * state: long presses and taps while selecting add rows, then invalidateOptionsMenu makes
 * onCreateOptionsMenu swap menus and action bar colours. The customer must be read in onCreate
 * before onCreateView runs, because view setup and query building both depend on it.
 */
package com.zalvario.wama.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.AbstractFilterProperty;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.FilterUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.adapter.RecyclerViewItemClickListener;
import com.zalvario.wama.view.adapter.SaleOrderDynamicRecyclerViewAdapter;
import com.zalvario.wama.view.adapter.WAMAEndlessRecyclerViewScrollListener;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapterInstance;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class SaleOrdersFragment extends Fragment implements WAMARecyclerViewAdapterInstance<SaleOrder>, RecyclerViewItemClickListener<SaleOrder> {

    /**
     * Page size and first page index handed to the scroll listener on every load, so paging
     * restarts at page 0 after each reload.
     */
    private static final int ITEM_PER_PAGE = 11;
    private static final int PAGE_START = 0;
    private static final String ARG_COLUMN_COUNT = "column-count";
    private View view;
    private TextView newOrderMessage;
    private TextView noSalesOrdersForCustomer;
    /**
     * Stays 1 unless the arguments bundle carries a column count, and is forwarded to the scroll
     * listener.
     */
    private int mColumnCount = 1;
    private SharedPreferences sharedPreferences;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OnFragmentInteractionListener mListener;
    /**
     * Created only through instantiateAdapter, so it is null until the first data arrives; every
     * caller that can run earlier checks for null.
     */
    private SaleOrderDynamicRecyclerViewAdapter adapter;
    private ProgressBar progressBar;
    private WAMAEndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private LinearLayoutManager layoutManager;
    private FloatingActionButton newOrderFloatingAction;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;
    private TextView filterNotificationBadgeTextView;
    /**
     * Null in the general list. When set, it hides the new-order button, restricts non-search
     * queries to this customer and picks the customer-specific empty message.
     */
    private Customer customer;
    /**
     * Reloaded from shared preferences on every load and read again by setupAllBadges to count
     * active filters.
     */
    private List<AbstractFilterProperty> filters;
    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SaleOrdersFragment() {
    }


    /**
     * The column count goes into the arguments bundle, so onCreate can read it back whenever the
     * framework recreates the fragment.
     */
    @SuppressWarnings("unused")
    public static SaleOrdersFragment newInstance(int columnCount) {
        SaleOrdersFragment fragment = new SaleOrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the framework would never call onCreateOptionsMenu, so the search,
        // filter and selection menus would not appear.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

        // getParcelableExtra returns null when the extra is absent, which puts the fragment in the
        // general list mode.
        customer = getActivity().getIntent().getParcelableExtra("customer");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Define main binding properties
        initContext(inflater, container);
        // Must follow initContext, because loading uses the recycler view, swipe layout,
        // coordinator layout and preferences bound there.
        loadDataAndInitContext(null);


        // Only long presses matter here. Taps are left to onClickEvent, the listener this fragment
        // hands to the adapter, so onClick stays empty.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

                adapter.addSelection(position);
                // Invalidating the menu makes onCreateOptionsMenu run again and switch to the
                // selection menu; notifyItemChanged then redraws the row's selected state.
                if (getActivity() != null)
                    getActivity().invalidateOptionsMenu();

                adapter.notifyItemChanged(position);

            }
        }));

        return view;
    }

    /**
     * Binds the layout's views to fields and wires the new-order button. It has to run before any
     * load, since loads use these fields.
     */
    public void initContext(LayoutInflater inflater, ViewGroup container) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        view = inflater.inflate(R.layout.fragment_sale_order_item_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.sales_order_fragment_recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.sales_order_fragment_prgressbar);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sale_order_fragment_swipe_refresh_layout);
        newOrderMessage = (TextView) view.findViewById(R.id.new_sales_order_instructions);
        noSalesOrdersForCustomer = (TextView) view.findViewById(R.id.no_sales_orders_for_customer);
        newOrderFloatingAction = (FloatingActionButton) view.findViewById(R.id.new_sale_order);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.clayout);

        // The customer field is already set at this point because onCreate runs before
        // onCreateView.
        if (customer != null) {
            newOrderFloatingAction.setVisibility(View.GONE);
        }

        // Set the Floating Action Button color
        newOrderFloatingAction.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));

        // Open a new sale on click event
        newOrderFloatingAction.setOnClickListener(view -> {
            // Replaces whatever is in content_frame with a new SaleFragment. The transaction is
            // not added to the back stack.
            SaleFragment saleFragment = new SaleFragment();
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, saleFragment);
            fragmentTransaction.commit();
        });


    }

    /**
     * A text filter switches to the search endpoint with a "query" parameter; otherwise the plain
     * list endpoint is used, narrowed by customer when one is set. For example, filter "abc" gives
     * server URL + "/api/_search/sale-orders" with query=abc plus the saved filter params. The
     * customer parameter is never added to a search. Each call builds a new scroll listener, so
     * any earlier search is dropped unless it is passed again.
     */
    private void loadDataAndInitContext(String filter) {

        String url;
        HashMap<String, String> params = new HashMap<>();

        // Load saved filters from Shared Preferences
        if (getContext() != null) {
            // Saved filters are re-read on each load, so changes made in FilterActivity show up on
            // the reload in onResume.
            filters = FilterUtils.loadFiltersForSaleOrders(getContext(), sharedPreferences);

            FilterUtils.addFilterParams(params, filters);

        }


        // Check if the activity is called from the search view
        if (StringUtils.hasText(filter)) {
            url = ServerUtils.getServerUrl(getActivity()) + "/api/_search/sale-orders";
            params.put("query", filter);
        } else {
            url = ServerUtils.getServerUrl(getActivity()) + "/api/sale-orders";
            if (customer != null) {
                params.put("customer", customer.getId() + "");
            }

        }


        // The previous listener is detached first. Otherwise every reload would leave another
        // listener paging its own URL on each scroll.
        if (endlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }

        endlessRecyclerViewScrollListener = new WAMAEndlessRecyclerViewScrollListener<>(coordinatorLayout, layoutManager, recyclerView, adapter, this, progressBar, url, "salesOrder", SaleOrder[].class);
        endlessRecyclerViewScrollListener.setParams(params);
        endlessRecyclerViewScrollListener.setStartPage(PAGE_START);
        endlessRecyclerViewScrollListener.setPageSize(ITEM_PER_PAGE);
        // Sorted by last modification, newest first, on every page.
        endlessRecyclerViewScrollListener.setSort("lastModifiedDate,desc");

        // Set column number
        endlessRecyclerViewScrollListener.setmColumnCount(mColumnCount);

        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        endlessRecyclerViewScrollListener.bootstrap();

        // Pulling to refresh always reloads without a search query. The pull spinner is hidden as
        // soon as the reload is started, and the progress bar handed to the listener is the
        // remaining indicator.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadDataAndInitContext(null);
            swipeRefreshLayout.setRefreshing(false);
        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the interaction interface; otherwise attaching throws
        // immediately.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The scroll listener calls this with the loaded orders. The fragment keeps the adapter so
     * that selection, menus and deletion all work on the same instance.
     */
    @Override
    public WAMARecyclerViewAdapter<SaleOrder> instantiateAdapter(SaleOrder[] objects) {
        this.adapter = new SaleOrderDynamicRecyclerViewAdapter(objects, this);
        return this.adapter;
    }

    @Override
    public void onDataLoadComplete() {

        // A non-empty list hides the new-order hint. An empty list shows the customer-specific
        // message in customer mode and the new-order hint otherwise.
        if (adapter != null && adapter.getItemCount() > 0) {
            newOrderMessage.setVisibility(View.GONE);
        } else if (customer != null) {
            noSalesOrdersForCustomer.setVisibility(View.VISIBLE);
        } else {
            newOrderMessage.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClickEvent(RecyclerView.ViewHolder v, SaleOrder item, int position) {

        // In normal mode a tap opens the detail screen with the order as the "saleOrder"
        // parcelable. In selection mode the tapped position goes to addSelection instead, and the
        // menu is rebuilt so the selected count is refreshed.
        if (adapter != null && !adapter.isSelectionModeEnabled()) {
            if (item != null && getActivity() != null) {
                Intent intent = new Intent(getActivity(), SaleOrderItemDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("saleOrder", item);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                crashlytics.log("Called onClickEvent of SaleOrdersFragment with null item");
            }
        } else {

            if (adapter != null) {
                adapter.addSelection(position);

            }

            if (getActivity() != null)
                getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // This runs again after every invalidateOptionsMenu, so selection mode picks the white
        // selection menu and the normal mode restores the primary-coloured menu with filter and
        // search.
        if (adapter != null && adapter.isSelectionModeEnabled()) {
            menuInflater.inflate(R.menu.menu_sale_order_fragment_select, menu);
            changeActionBarColor(new ColorDrawable(Color.WHITE));
        } else {
            menuInflater.inflate(R.menu.sale_orders_fragment_menu, menu);
            changeActionBarColor(new ColorDrawable(getResources().getColor(R.color.primary)));

            // Set up filter badge
            MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
            filterNotificationBadgeTextView = (TextView) filterMenuItem.getActionView().findViewById(R.id.filter_badge);

            // Set up badges
            setupAllBadges();

            filterMenuItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(filterMenuItem));

            // Associate searchable configuration with the SearchView
            SearchManager searchManager =
                    (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            MenuItem searchMenuItem = menu.findItem(R.id.search);
            SearchView searchView =
                    (SearchView) searchMenuItem.getActionView();

            // Connects the SearchView to the activity's searchable configuration through the
            // system SearchManager.
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A submitted query reloads the list from the search endpoint. Returning false
                    // leaves the SearchView's default submit handling in place.
                    loadDataAndInitContext(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Typing alone never reloads; only a submit does.
                    return false;
                }
            });

            // Closing the search view goes back to the unfiltered list, and returning false lets
            // the SearchView close normally.
            searchView.setOnCloseListener(() -> {
                loadDataAndInitContext(null);
                return false;
            });

        }


    }

    /**
     * In selection mode the title becomes the selected count in blue and the home and up buttons
     * are hidden. Otherwise the section title is restored. Nothing happens unless the host is an
     * AppCompatActivity.
     */
    private void changeActionBarColor(ColorDrawable colorDrawable) {

        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {

            // Set new ActionBar style
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            actionBar.setBackgroundDrawable(colorDrawable);

            if (adapter != null && adapter.isSelectionModeEnabled()) {
                actionBar.setTitle(Html.fromHtml("<font color=\"#0299E0\">" + adapter.getSelectedItemCount() + "</font>"));
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            } else {
                actionBar.setTitle(R.string.section_sale_orders_title);
            }
        }

    }

    /**
     * Counts the filter properties whose value is set and shows that number on the badge. For
     * example, two set filters out of five show "2", and zero hides the badge. This does nothing
     * until the menu has bound the badge view and a load has filled filters.
     */
    private void setupAllBadges() {

        if (filterNotificationBadgeTextView != null && filters != null) {
            // Calculate how many filter elements of Sale order are active
            int filterBadgeCount = 0;
            for (AbstractFilterProperty property : filters)
                if (property.isPropertySet())
                    filterBadgeCount++;

            // Display and change the number of active filters
            filterNotificationBadgeTextView.setText(String.valueOf(filterBadgeCount));
            filterNotificationBadgeTextView.setVisibility(filterBadgeCount > 0 ? View.VISIBLE : View.GONE);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        FragmentActivity activity = getActivity();

        // Handle item selection
        if (item != null)
            switch (item.getItemId()) {

                // Builds the confirmation text from the selected count and a singular or plural
                // noun. With 3 selected, the message is formatted with (3, plural name); with 1,
                // with (1, singular name).
                case R.id.action_delete:

                    String message = getResources().getString(R.string.ask_delete_sale_orders_msg);
                    String productName = adapter.getSelectedItemCount() > 1 ?
                            getResources().getString(R.string.ask_delete_sale_order_plural_name) :
                            getResources().getString(R.string.ask_delete_sale_order_name);


                    message = String.format(message, adapter.getSelectedItemCount(), productName);

                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.ask_delete_sale_order_title)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                // Rebuilds the menu after starting the deletion, so the title
                                // count and mode reflect whatever is still selected.
                                SaleOrdersFragment.this.deleteSelectedSaleOrders();

                                if (getActivity() != null)
                                    getActivity().invalidateOptionsMenu();

                            })
                            .setNegativeButton(android.R.string.no, (dialog, which) -> {
                                // do nothing
                            })
                            .show();
                    break;

                case R.id.action_close:
                    // Clears the selection, and rebuilding the menu returns the action bar to its
                    // normal colour and menu.
                    adapter.deselectAllItems();
                    if (activity != null)
                        activity.invalidateOptionsMenu();
                    break;

                case R.id.action_filter:
                    // Start FilterActivity
                    Intent intent = new Intent(activity, FilterActivity.class);
                    // Tells FilterActivity which filter set to edit. Its saved choices are read
                    // back by loadDataAndInitContext when onResume runs.
                    intent.putExtra("filterActivityParams", "filterActivitySaleOrder");
                    startActivity(intent);
                    break;

                default:
                    break;
            }

        // Every branch falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Orders with no id exist only locally and are removed from the adapter at once. Each other
     * selected order gets its own server request, and the row is removed only when that request
     * succeeds. An empty selection only shows a toast.
     */
    private void deleteSelectedSaleOrders() {
        // If no sale order selected and call done by user, then warn him
        if (adapter.getSelectedItemCount() == 0) {
            Toast.makeText(getActivity(), R.string.no_select_sale_orders_on_delete, Toast.LENGTH_LONG).show();
            return;
        }

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(getContext()) + "/api/sale-orders";

        // Delete all selected objects
        for (SaleOrder saleOrder : adapter.getSelectedItems()) {

            if (saleOrder.getId() == null) {
                // Remove the object
                adapter.removeItem(saleOrder);
                continue;
            }

            JsonParserService parser = (JsonParserService) ServiceLocator.getService("JsonParserService");
            // The order is serialized to JSON and sent as the request body along with the id in
            // the URL.
            String json = parser.convertObjectToString(saleOrder);

            // Request method 3 deletes the sale order on the server
            requestService.sendGsonRequest(getActivity(), 3, url + "/" + saleOrder.getId(), null, SaleOrder.class, json, new Callback<Object>() {
                @Override
                public void onSuccess(Object obj) {

                    // Remove the object
                    adapter.removeItem(saleOrder);

                    if (getActivity() != null)
                        getActivity().invalidateOptionsMenu();

                }

                @Override
                public void onFailure() {

                    try {
                        progressBar.setVisibility(View.GONE);

                        // The error handler builds the snackbar. It can throw
                        // ActivityNotValidException when the activity cannot show one, and that
                        // case is only logged.
                        snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, getActivity(), null);

                        // Retry dismisses the snackbar and re-runs the whole deletion over
                        // whatever getSelectedItems returns at that moment.
                        snackbar.setAction(R.string.snackbar_retry, v -> {
                            snackbar.dismiss();
                            deleteSelectedSaleOrders();
                        });
                        snackbar.show();

                    } catch (ActivityNotValidException e) {
                        Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                    }

                }
            });
        }
    }

    /**
     * Reloads each time the fragment returns to the foreground, for example after FilterActivity
     * or the detail screen, then refreshes the filter badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDataAndInitContext(null);
        setupAllBadges();
    }

    /**
     * Feeds touches to a GestureDetector so long presses reach the ClickListener with the row's
     * adapter position. It never consumes events, so scrolling and the adapter's own row clicks
     * still work.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {

            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes the detector report a completed tap, which is what
                    // triggers onClick in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // findChildViewUnder finds the row at the press point. getChildAdapterPosition
                    // can return NO_POSITION (-1) while the layout is changing.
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
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false keeps the RecyclerView and its rows receiving every event.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callback pair used by RecyclerTouchListener to report taps and long presses with the row
     * view and its adapter position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }
}
