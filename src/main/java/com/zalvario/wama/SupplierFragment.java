/*
 * Shows a paged, sortable list of suppliers loaded from the server's /api/suppliers endpoint, with
 * pull-to-refresh, endless scrolling, a create button and a multi-select delete mode. onCreateView
 * wires the RecyclerView, its touch and scroll listeners and the sort spinner; onResume, a refresh
 * or a sort change restarts loading at page 0 through requestData, whose callback fills the shared
 * SupplierAdapter and reads the total count from a response header. A long press adds a row to the
 * adapter's selection, and invalidateOptionsMenu makes onCreateOptionsMenu choose the menu and
 * action bar look from the adapter's selection mode. A delete sends one DELETE request carrying
 * the ids of all selected saved suppliers, joined by commas. The chosen sort index is stored in
 * the default shared preferences under "suppliers_sort".
 */
package com.zalvario.wama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.SupplierDeleteErrorHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.EndlessRecyclerViewScrollListener;
import com.zalvario.wama.view.SupplierAdapter;
import com.zalvario.wama.view.SupplierDetailActivity;
import com.zalvario.wama.view.search.SupplierSearchActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SupplierFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SupplierFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SupplierAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    private FloatingActionButton addSupplierFab;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Holds the last failure snackbar from requestData, so that a later successful load can
     * dismiss it.
     */
    private Snackbar snackbar;
    private ProgressBar progressBar;
    /**
     * Set in onAttach only when the context is an Activity; used as the context for intents,
     * dialogs, the layout manager and menu invalidation.
     */
    private Activity activity;
    private Spinner sortSpinner;
    private ArrayAdapter<String> sortAdapter;
    /**
     * Server sort parameter in "field,direction" form, sent as the "sort" query value; the spinner
     * listener replaces it.
     */
    private String sort = "timeModified,desc";
    /**
     * Page size sent with every list request, so each page holds up to 20 suppliers.
     */
    private int size = 20;
    /**
     * Loaded in onCreate, which runs before onCreateView; addSortSpinner reads the saved sort
     * index from it.
     */
    private SharedPreferences sharedPreferences;

    private OnFragmentInteractionListener mListener;

    public SupplierFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that is not an Activity is ignored, and the field keeps its previous value.
        if(context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SupplierFragment.
     */
    public static SupplierFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle, so they are restored when the system
        // recreates the fragment.
        SupplierFragment fragment = new SupplierFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Must be set before onCreateView, because addSortSpinner reads the stored sort index
        // through this object.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_supplier, container, false);
        this.swipeRefreshLayout = view.findViewById(R.id.supplierSwipeRefreshLayout);
        this.recyclerView = view.findViewById(R.id.supplierRecyclerView);
        this.adapter = new SupplierAdapter();
        this.addSupplierFab = view.findViewById(R.id.supplierFAB);
        this.addSupplierFab.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));
        this.coordinatorLayout = view.findViewById(R.id.supplierCoordinatorLayout);
        this.sortSpinner = view.findViewById(R.id.sortSpinner);
        this.progressBar = view.findViewById(R.id.progressBar);

        // The same layout manager is handed to the endless scroll listener so that it can track
        // visible positions.
        this.mLayoutManager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

        // Only notifies the adapter, which is still empty here; rows arrive once onResume calls
        // requestData(0).
        prepareData();

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity,
                recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Outside selection mode a tap opens the supplier's detail screen; in selection
                // mode the tap adds the row to the selection instead.
                if(!adapter.isSelectionMode()) {
                    Supplier supplier = null;
                    // getChildAdapterPosition returns -1 (NO_POSITION) for a view that is no
                    // longer bound, so the range check keeps that value out of getSupplier.
                    if(position >= 0 && position < adapter.getItemCount()) {
                        supplier = adapter.getSupplier(position);
                    }
                    if(supplier != null) {
                        Intent intent = new Intent(activity, SupplierDetailActivity.class);
                        // The whole Supplier object goes to SupplierDetailActivity as the
                        // "supplier" extra.
                        intent.putExtra("supplier", supplier);
                        startActivity(intent);
                    }
                } else {
                    // Invalidating the menu makes onCreateOptionsMenu run again and refresh the
                    // selection menu and the selected count shown in the title.
                    activity.invalidateOptionsMenu();
                    adapter.addSelection(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                activity.invalidateOptionsMenu();
                adapter.addSelection(position);
                // A long press redraws only the pressed row, whereas a tap in selection mode
                // redraws the whole list.
                adapter.notifyItemChanged(position);
            }
        }));

        this.scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // onLoadMore passes the listener's page counter; nothing is requested once the
                // adapter reports no more data.
                if(adapter.hasMoreData()) {
                    requestData(page);
                }
            }
        };

        this.recyclerView.addOnScrollListener(scrollListener);

        // The refresh indicator is hidden at once because the progress bar shows loading instead;
        // the list is cleared, and the scroll listener is reset when page 0 arrives in
        // requestData.
        this.swipeRefreshLayout.setOnRefreshListener(() -> {
            this.swipeRefreshLayout.setRefreshing(false);
            this.adapter.resetAllSuppliers();
            requestData(0);
        });

        // The create flow opens the same detail screen with action "create" and no supplier extra.
        this.addSupplierFab.setOnClickListener((v) -> {
            Intent intent = new Intent(activity, SupplierDetailActivity.class);
            intent.putExtra("action", "create");
            startActivity(intent);
        });

        addSortSpinner();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In selection mode the default items are cleared and replaced by the selection menu;
        // otherwise the search menu is inflated and the normal action bar color is restored.
        if(adapter.isSelectionMode()) {
            // Clear menu to show new options. In this case selection mode menu
            menu.clear();
            // Inflate selection mode menu
            activity.getMenuInflater().
                    inflate(R.menu.menu_product_fragment_select, menu);
            // Selection mode uses a fixed light background, against which changeActionBarColor
            // shows the selected count in colored text.
            changeActionBarColor(new ColorDrawable(0xFFFFFFFF));
        } else {
            // inflate default menu
            inflater.inflate(R.menu.menu_search_fragment, menu);
            changeActionBarColor(new ColorDrawable(getResources().getColor(R.color.primary)));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetto tutto
        scrollListener.resetState();
        adapter.resetAllSuppliers();
        activity.invalidateOptionsMenu();
        requestData(0);
    }

    /**
     * Besides the color, sets the title: in selection mode it shows the number of selected
     * suppliers as HTML-colored text and hides the home and up buttons; otherwise it shows the
     * supplier section title.
     */
    private void changeActionBarColor(ColorDrawable colorDrawable) {
        if (activity != null && activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setBackgroundDrawable(colorDrawable);
            if(adapter.isSelectionMode()) {
                actionBar.setTitle(Html.fromHtml("<font color=\"#0299E0\">"+adapter.getSelectedItemCount()+"</font>"));
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            } else {
                actionBar.setTitle(R.string.section_supplier_title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item != null) {
            switch (item.getItemId()) {
                // The confirmation message is formatted with the selected count and a singular or
                // plural noun; with 3 selected it uses the plural name, with 1 the singular.
                case R.id.action_delete:
                    String deleteMsg = getResources().getString(R.string.ask_delete_product_msg);
                    String name = (adapter.getSelectedItemCount() > 1) ?
                            getResources().getString(R.string.ask_delete_suppliers_plural_name) :
                            getResources().getString(R.string.ask_delete_supplier_name);
                    String msg = String.format(deleteMsg, adapter.getSelectedItemCount(), name);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.ask_delete_product_title)
                            .setMessage(msg)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                // Deletion starts only after the user confirms in the dialog.
                                deleteSelectSuppliers(); })
                            .setNegativeButton(android.R.string.no, (dialog, which) -> {
                                // Nothing to do
                            });
                    alertDialog.show();

                    break;
                case R.id.action_search:
                    startActivity(new Intent(activity, SupplierSearchActivity.class));
                    break;

                case R.id.action_close:
                    // Clears the selection, redraws every row and rebuilds the menu so the default
                    // menu returns.
                    adapter.unselectAllSuppliers();
                    adapter.notifyDataSetChanged();
                    activity.invalidateOptionsMenu();
                    break;

            }
        }
        // The event is consumed while selection mode is still on after handling; otherwise the
        // default handling decides.
        if(adapter.isSelectionMode()) {
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Suppliers without an id are removed only from the adapter; the rest are sent in a single
     * DELETE whose path holds their ids joined by commas.
     */
    private void deleteSelectSuppliers() {
        // With an empty selection only a toast is shown and no request is made.
        if(adapter.getSelectedItemCount() == 0) {
            Toast.makeText(activity, R.string.no_select_suppliers_on_delete, Toast.LENGTH_LONG).show();
            return;
        }

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(getContext()) + "/api/suppliers";
        StringBuilder sb = new StringBuilder();
        // Iterating over a copy allows entries to be dropped from this list and from the adapter
        // inside the same loop.
        final Collection<Supplier> suppliersToDelete = new ArrayList<>(adapter.getSelectedSuppliers());
        String prefix = "";
        Iterator<Supplier> iterator = suppliersToDelete.iterator();
        while(iterator.hasNext()) {
            Supplier p = iterator.next();
            // Considero solo quelli sull'rDB: quelli temporanei vengono scartati
            if(p.getId() == null) {
                adapter.removeSupplier(p);
                iterator.remove();
            } else {
                sb.append(prefix);
                // The first id gets an empty prefix and every later id a comma, so the list has no
                // leading or trailing comma.
                prefix = ",";
                sb.append(p.getId());
            }
        }
        adapter.notifyDataSetChanged();
        // With no saved suppliers left there is nothing to send to the server.
        if(suppliersToDelete.isEmpty()) {
            // When only unsaved suppliers were selected, the selection is cleared and the menu
            // rebuilt once nothing stays selected.
            if(adapter.getSelectedItemCount() == 0) {
                adapter.unselectAllSuppliers();
                activity.invalidateOptionsMenu();
            }
            return;
        }
        // Mostro la rotellina con il caricamento
        progressBar.setVisibility(View.VISIBLE);
        // The callback updates the adapter only after the server responds, using the ids captured
        // in suppliersToDelete.
        requestService.sendStringRequest(activity, url + "/" + sb.toString(), Request.Method.DELETE, null,
                null, new Callback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // Nascondo la rotellina con il caricamento
                progressBar.setVisibility(View.GONE);
                // Only the suppliers that were sent are removed; anything selected later stays in
                // the list.
                for(Supplier p : suppliersToDelete)
                    adapter.removeSupplier(p);
                // Elimino gli id e nascondo l'azionbar solo se ho eliminato tutti gli elementi
                if(adapter.getSelectedItemCount() == 0) {
                    adapter.unselectAllSuppliers();
                    activity.invalidateOptionsMenu();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                progressBar.setVisibility(View.GONE);
                try {
                    // A failed delete leaves the saved suppliers in both the list and the
                    // selection, so the user can try again from the same menu.
                    GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, getActivity(), new SupplierDeleteErrorHandler()).show();
                } catch (ActivityNotValidException e) {
                    // handleError throws ActivityNotValidException when it cannot show the
                    // snackbar, so the failure is only logged.
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });

    }

    /**
     * Loads one zero-based page using the current size and sort. Page 0 replaces the list contents
     * and later pages append, and the adapter's total is updated from the X-Total-Count response
     * header.
     */
    private void requestData(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("size", "" + this.size);
        params.put("sort", this.sort);
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(getContext()) + "/api/suppliers";
        progressBar.setVisibility(View.VISIBLE);
        requestService.sendGsonRequest(activity, Request.Method.GET, url, null, Supplier[].class, null, params, new Callback<Supplier[]>() {
            @Override
            public void onSuccess(Supplier[] result) {
                progressBar.setVisibility(View.GONE);
                // Il TOTALE degli elementi recuperabili si recupera dall'header
                Map<String, String> header = null;
                // The total number of available suppliers comes from the X-Total-Count header, not
                // from the body.
                if(getNetworkResponse() != null)
                    header = getNetworkResponse().headers;
                if(header != null)
                    try {
                        // If the header is missing, Integer.parseInt(null) throws
                        // NumberFormatException, which is caught, and the previous total stays.
                        int total = Integer.parseInt(header.get("X-Total-Count"));
                        adapter.setTotal(total);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                // Page 0 replaces any rows already shown, even when the caller cleared them first,
                // and restarts the scroll listener's paging.
                if (page == 0) {
                    scrollListener.resetState();
                    adapter.resetAllSuppliers();
                }
                // A null or empty body adds no rows, but the adapter is still notified.
                if(result != null && result.length > 0) {
                    for (Supplier supplier : result) {
                        adapter.addSupplier(supplier);
                    }
                }
                // Removes the retry snackbar left by an earlier failed load.
                if(snackbar != null)
                    snackbar.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                try {
                    progressBar.setVisibility(View.GONE);
                    // The retry action reloads page 0 rather than the failed page.
                    snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, getActivity(), null);
                    snackbar.setAction(R.string.snackbar_retry, (View v) -> {
                        snackbar.dismiss();
                        requestData(0);
                    });
                    snackbar.show();
                    // Redraws the list so its current contents stay visible after the failure.
                    adapter.notifyDataSetChanged();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    private void prepareData() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Fills the spinner from R.array.suppliers_sort_options and restores the index saved by
     * saveSelectedSortToPreferences; a selection then sets sort and reloads page 0.
     */
    private void addSortSpinner() {
        int defaultProductsSortIndex = this.sharedPreferences.getInt("suppliers_sort", 0);
        String[] productsSortOption = getResources().getStringArray(R.array.suppliers_sort_options);
        this.sortAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, productsSortOption);
        this.sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.sortSpinner.setAdapter(this.sortAdapter);
        // A stored index is applied only if it is not negative and not beyond the spinner's item
        // count; otherwise the spinner keeps its default position.
        if(defaultProductsSortIndex >= 0 && defaultProductsSortIndex <= this.sortSpinner.getCount())
            this.sortSpinner.setSelection(defaultProductsSortIndex);
        this.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions must follow the order of R.array.suppliers_sort_options. Example:
                // position 1 gives "name,asc"; any position above 2 falls back to
                // "timeModified,desc".
                switch (position) {
                    case 0: // Modified date DESC
                        sort = "timeModified,desc";
                        break;
                    case 1: // Name ASC
                        sort = "name,asc";
                        break;
                    case 2: // Name DESC
                        sort = "name,desc";
                        break;
                    default:
                        sort = "timeModified,desc";
                }
                // Saving the position lets addSortSpinner restore the same order the next time the
                // view is created.
                saveSelectedSortToPreferences(position);
                // Resetto tutto
                requestData(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void saveSelectedSortToPreferences(int index) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt("suppliers_sort", index);
        // commit writes the preference synchronously before returning.
        editor.commit();
    }

    /**
     * Forwards the uri to the listener only when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the fragment keeps no reference to it after detaching.
        mListener = null;
    }

    /**
     * Callbacks used by RecyclerTouchListener; position is the adapter position of the touched row
     * and can be -1 for a row that is no longer bound.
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
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Turns raw touches on the RecyclerView into row taps and long presses through a
     * GestureDetector; onInterceptTouchEvent returns false, so scrolling and the child views still
     * get every event.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private SupplierFragment.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final SupplierFragment.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true on a single tap makes gestureDetector.onTouchEvent return
                    // true for that event, which onInterceptTouchEvent treats as a click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long press is reported from the detector's callback, using the row under
                    // the press point.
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
            // Every event is fed to the detector, but only a completed single tap over a row
            // triggers onClick.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            return false;
        }

        /**
         * Left empty because RecyclerView calls this only after onInterceptTouchEvent has returned
         * true, and here it never does.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
