/*
 * Shows the server's locations as a paged, sortable list with pull-to-refresh, multi-select
 * deletion and a button to create a new location. requestData fetches one page of /api/locations
 * with the current sort and page size. A page-0 response rebuilds the adapter; later pages are
 * requested by the endless scroll listener and appended. A long press adds a row to the adapter's
 * selection. While selection mode is on, taps add rows instead of opening LocationDetailActivity,
 * and invalidateOptionsMenu makes onCreateOptionsMenu swap menus and action bar styling. Deletion
 * sends the ids of selected saved locations in one DELETE request and removes them locally on
 * success, while the sort choice is stored in shared preferences and reloads from page 0.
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
import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Location;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.LocationDeleteErrorHandler;
import com.zalvario.wama.view.search.LocationSearchActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class LocationFragment extends Fragment {

    /**
     * Row gesture callbacks; position is the adapter position of the child view found under the
     * touch point.
     */
    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }

    /**
     * Turns raw touches on the RecyclerView into row taps and long presses by feeding them through
     * a GestureDetector, then looking up which child view lies under the touch point.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        /**
         * Constructor for RecyclerTouchListener override the onLongPress and onSingleTapUp
         * event of a GestureDetector.SimpleOnGestureListener by using the ClickListener interface
         *
         * @param context       context
         * @param recyclerView  RecyclerView
         * @param clickListener ClickListener
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {

            this.clickListener = clickListener;

            // The detector's listener reports long presses directly, while single taps are only
            // signalled back through the return value of onTouchEvent in onInterceptTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true for the up
                    // event that completes a tap, which onInterceptTouchEvent uses as its signal
                    // to fire onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Null when the press lands outside any row, such as below the last one, in
                    // which case nothing is reported.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Every touch event is passed to the detector; only the one that completes a single
            // tap returns true and triggers onClick for the row under it.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepting leaves scrolling and the rows' own touch handling to the
            // RecyclerView, since this listener only observes events.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
    }


    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    //graphic components
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private FloatingActionButton addLocationFab;
    private CoordinatorLayout coordinatorLayout;
    private Spinner sortSpinner;
    private Snackbar snackbar;
    private ArrayAdapter<String> sortAdapter;
    private ProgressBar progressBar;

    /**
     * Host activity captured in onAttach; used as the context for intents, the layout manager,
     * dialogs and menu invalidation throughout the fragment.
     */
    private Activity activity;
    private LinearLayoutManager mLayoutManager;
    /**
     * Requests further pages while scrolling; its state is reset whenever the list is rebuilt from
     * page 0 so paging starts over with the new list.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    private SharedPreferences sharedPreferences;

    //server request parameters
    private LocationAdapter adapter;
    /**
     * Server sort parameter in field,direction form; changed by the sort spinner and sent with
     * every page request.
     */
    private String sort = "timeModified,desc";
    /**
     * Number of locations asked for per page, sent as the size parameter.
     */
    private int size = 20;

    public LocationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; every other use of a context in this fragment relies
        // on this field.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LocationFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static LocationFragment newInstance(String param1, String param2) {
        LocationFragment fragment = new LocationFragment();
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

        // Loaded here, before onCreateView, because addSortSpinner reads the saved sort index from
        // these preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_location, container, false);

        //get graphic components
        swipeRefreshLayout = view.findViewById(R.id.locationSwipeRefreshLayout);
        recyclerView = view.findViewById(R.id.locationRecyclerView);
        // A new adapter for each view creation; it holds the loaded locations, the selection and
        // the total count reported by the server.
        adapter = new LocationAdapter();
        addLocationFab = view.findViewById(R.id.locationFAB);
        addLocationFab.setBackgroundTintList(
                ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.locationCoordinatorLayout);
        sortSpinner = view.findViewById(R.id.sortSpinner);
        progressBar = view.findViewById(R.id.progressBar);

        mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        // Animates rows sliding up into place as they are added.
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

        prepareData();

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity,
                recyclerView, new ClickListener() {

            @Override
            public void onClick(View view, final int position) {
                // Outside selection mode a tap opens the detail screen for that row; inside it the
                // tap adds the row to the selection instead.
                if (!adapter.isSelectionMode()) {
                    Location selectedLocation = null;
                    // Only positions within the adapter's current item count are looked up;
                    // otherwise no activity is started.
                    if (position < LocationFragment.this.adapter.getItemCount()) {
                        selectedLocation = LocationFragment.this.adapter.getLocation(position);
                    }

                    if (selectedLocation != null) {
                        Intent locationDetailIntent = new Intent(activity, LocationDetailActivity.class);
                        // The location travels as an intent extra, so Location must be
                        // Serializable or Parcelable.
                        locationDetailIntent.putExtra("location", selectedLocation);
                        startActivity(locationDetailIntent);
                    }
                } else {
                    // invalidateOptionsMenu only schedules the menu rebuild, so the rebuild sees
                    // the selection added on the next line and the new count in the title.
                    activity.invalidateOptionsMenu();
                    LocationFragment.this.adapter.addSelection(position);
                    // Whole-list refresh so every row redraws its selection state.
                    LocationFragment.this.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press selects the row whether or not selection mode was already on, and
                // the rebuilt menu and title reflect the new selection.
                activity.invalidateOptionsMenu();
                LocationFragment.this.adapter.addSelection(position);
                // Only the pressed row needs redrawing here.
                LocationFragment.this.adapter.notifyItemChanged(position);
            }
        }));

        // On scroll listener of the recycler view to load more data
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView rv) {
                // page is the listener's page index and is passed straight to requestData; nothing
                // is requested once the adapter reports no more data.
                if (LocationFragment.this.adapter.hasMoreData()) {
                    requestData(page);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once; requestData shows the progress bar while page 0
            // loads instead.
            swipeRefreshLayout.setRefreshing(false);
            // The list is emptied before the reload, so if the request fails no stale rows remain.
            adapter.resetAllLocations();
            requestData(0);
        });

        addLocationFab.setOnClickListener((v) -> {
            // Opens the detail screen with the create action and no location extra.
            Intent locationDetailIntent = new Intent(activity, LocationDetailActivity.class);
            locationDetailIntent.putExtra("action", "create");
            startActivity(locationDetailIntent);
        });

        // Set up last, so the saved sort is applied after the list, adapter and listeners already
        // exist.
        addSortSpinner();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs after every invalidateOptionsMenu call; the adapter's selection mode chooses
        // between the selection menu with a white action bar and the search menu with the primary
        // color.
        if (adapter.isSelectionMode()) {
            // Clearing drops items already added by the activity or other fragments, so only the
            // selection menu is shown.
            menu.clear();
            activity.getMenuInflater().inflate(R.menu.menu_product_fragment_select, menu);
            ColorDrawable cd = new ColorDrawable(Color.WHITE);
            changeActionBarColor(cd);
        } else {
            inflater.inflate(R.menu.menu_search_fragment, menu);
            ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.primary));
            changeActionBarColor(cd);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        //reset data on resume
        scrollListener.resetState();
        // Reloading from page 0 on each resume picks up locations created, edited or deleted in
        // the detail or search screens, and the menu is rebuilt for the current selection state.
        adapter.resetAllLocations();
        activity.invalidateOptionsMenu();
        requestData(0);
    }

    /**
     * Styles the support action bar for the current mode; in selection mode the title becomes the
     * selected count in a colored font and the home and up buttons are hidden, e.g. three selected
     * rows show the title 3.
     */
    private void changeActionBarColor(ColorDrawable cd) {
        if (activity != null) {
            if (activity instanceof AppCompatActivity) {
                ActionBar mActionBar = ((AppCompatActivity) activity).getSupportActionBar();
                mActionBar.setBackgroundDrawable(cd);
                if (adapter.isSelectionMode()) {
                    mActionBar.setTitle(Html.fromHtml("<font color=\"#0299E0\">"
                            + adapter.getSelectedItemCount() + "</font>"));
                    mActionBar.setHomeButtonEnabled(false);
                    mActionBar.setDisplayHomeAsUpEnabled(false);
                    mActionBar.setDisplayShowHomeEnabled(false);
                } else {
                    mActionBar.setTitle(R.string.section_location_title);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                // Search opens a separate screen; the list reloads through onResume when the user
                // returns.
                case R.id.action_search:
                    Intent searchIntent = new Intent(activity, LocationSearchActivity.class);
                    startActivity(searchIntent);
                    break;
                case R.id.action_delete:
                    // The template is filled with the selected count and a singular or plural
                    // noun, e.g. two selected rows format the message with 2 and the plural name.
                    String msg = getResources().getString(R.string.ask_delete_product_msg);
                    String end = "";
                    if (adapter.getSelectedItemCount() > 1) {
                        end = getResources().getString(R.string.ask_delete_locations_plural_name);
                    } else {
                        end = getResources().getString(R.string.ask_delete_location_name);
                    }
                    msg = String.format(msg, adapter.getSelectedItemCount(), end);

                    // Deletion only runs after the user confirms; the negative button closes the
                    // dialog without changes.
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.ask_delete_product_title)
                            .setMessage(msg)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                deleteSelectLocations();
                            })
                            .setNegativeButton(android.R.string.no, (dialog, which) -> {
                                //do nothing
                            })
                            .show();
                    break;
                case R.id.action_close:
                    // Clears the selection, redraws all rows and rebuilds the menu so
                    // onCreateOptionsMenu can return to the search menu.
                    adapter.unselectAllLocations();
                    adapter.notifyDataSetChanged();
                    activity.invalidateOptionsMenu();
                    break;
            }
        }
        // While selection mode is on, every menu event is reported as handled and is not passed
        // on.
        if (adapter.isSelectionMode()) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Deletes the selected locations: those without an id are removed from the adapter only, the
     * rest are deleted on the server in one request and removed locally once it succeeds.
     */
    private void deleteSelectLocations() {
        if (adapter.getSelectedItemCount() != 0) {
            RequestService requestService = (RequestService)ServiceLocator
                    .getService("RequestService");
            String url = ServerUtils.getServerUrl(getContext());
            url = url + "/api/locations";

            StringBuilder strLocationsToDelete = new StringBuilder();
            String separator = "";
            // The selection is copied so that removing rows from the adapter during the loop
            // doesn't change the collection being walked, and the success callback keeps its own
            // list.
            Collection<Location> locationsToDelete = new ArrayList(adapter.getSelectedLocations());
            Iterator<Location> iterator = locationsToDelete.iterator();
            while (iterator.hasNext()) {
                Location toDelete = iterator.next();
                // A null id means the location has no server id, so it is dropped locally and left
                // out of the request.
                if (toDelete.getId() == null) {
                    adapter.removeLocation(toDelete);
                    iterator.remove();
                } else {
                    // Builds a comma-separated id list; e.g. ids 4 and 9 give 4,9 and a request
                    // URL ending in /api/locations/4,9.
                    strLocationsToDelete.append(separator).append(toDelete.getId());
                    separator = ",";
                }
            }
            // Every selected location lacked an id, so nothing is sent; selection mode ends only
            // if those removals emptied the selection.
            if (locationsToDelete.isEmpty()) {
                if (adapter.getSelectedItemCount() == 0) {
                    adapter.unselectAllLocations();
                    activity.invalidateOptionsMenu();
                }
                adapter.notifyDataSetChanged();
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            // DELETE with no body; removal from the adapter waits for onSuccess, so a failed
            // request leaves all rows in place.
            requestService.sendStringRequest(activity, url + "/" +
                    strLocationsToDelete.toString(), Request.Method.DELETE, null,
                    null, new Callback<Object>(){

                        @Override
                        public void onSuccess(Object response) {
                            progressBar.setVisibility(View.GONE);
                            for (Location toDelete : locationsToDelete) {
                                adapter.removeLocation(toDelete);
                            }
                            // If the removals emptied the selection, selection mode is left and
                            // the menu rebuilt; otherwise the remaining selection stays active.
                            if (adapter.getSelectedItemCount() == 0) {
                                adapter.unselectAllLocations();
                                activity.invalidateOptionsMenu();
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure() {
                            try {
                                progressBar.setVisibility(View.GONE);
                                // The failing callback itself is handed to the shared error
                                // handler together with a delete-specific handler, which builds
                                // the snackbar shown in the coordinator layout.
                                Snackbar snackbar = GenericNetworkErrorHandler.handleError(
                                        this, null, coordinatorLayout, getActivity(),
                                        new LocationDeleteErrorHandler()
                                );
                                snackbar.show();
                            } catch (ActivityNotValidException e) {
                                Log.e("WAMALOG", "Activity not valid to show onFailure " +
                                        "snackbar");
                            }
                        }
                    }
            );
        } else {
            // Reached when delete is confirmed with nothing selected.
            Toast noSelectLocationsToast = Toast.makeText(activity,
                    R.string.no_select_locations_on_delete, Toast.LENGTH_LONG);
            noSelectLocationsToast.show();
        }
    }

    /**
     * Request a page of location to the server
     * @param page page of location to request
     */
    private void requestData(int page) {
        // Parameters for one page; e.g. page 2 with the defaults sends page=2, size=20 and
        // sort=timeModified,desc.
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("page", "" + page);
        urlParams.put("size", "" + size);
        urlParams.put("sort", sort);
        String url = ServerUtils.getServerUrl(getContext());
        RequestService requestService = (RequestService)ServiceLocator
                .getService("RequestService");
        url = url + "/api/locations";
        // The bar stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        requestService.sendGsonRequest(activity, Request.Method.GET, url, null,
                Location[].class, null, urlParams, new Callback<Location[]>() {

                    @Override
                    public void onSuccess(Location[] location) {
                        progressBar.setVisibility(View.GONE);
                        Map<String, String> responseHeader = null;
                        // getNetworkResponse comes from the Callback base and may be null, so the
                        // total is only updated when response headers are available.
                        if (getNetworkResponse() != null) {
                            responseHeader = getNetworkResponse().headers;
                        }
                        if (responseHeader != null) {
                            try {
                                // X-Total-Count carries the total number of locations; a missing
                                // or non-numeric header makes parseInt throw NumberFormatException
                                // and the previous total is kept.
                                int total = Integer.parseInt(responseHeader.get("X-Total-Count"));
                                adapter.setTotal(total);
                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }
                        }
                        // Page 0 replaces the list rather than appending to it, even when empty.
                        // Overlapping page-0 requests from resume, refresh, retry or a sort change
                        // therefore don't stack duplicate rows.
                        if (page == 0) {
                            scrollListener.resetState();
                            adapter.resetAllLocations();
                        }
                        // Rows are appended in server order; a null or empty page adds nothing but
                        // still refreshes the list.
                        if (location != null && location.length > 0) {
                            for (int i = 0; i< location.length; i++) {
                                adapter.addLocation(location[i]);
                            }
                        }

                        // A successful load hides any retry snackbar left over from an earlier
                        // failure.
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure() {
                        progressBar.setVisibility(View.GONE);
                        try {
                            // Kept in a field so a later successful load can dismiss it and the
                            // retry action can close it.
                            snackbar = GenericNetworkErrorHandler.handleError(
                                    this, null, coordinatorLayout, getActivity(),
                                    null
                            );
                            snackbar.setAction(R.string.snackbar_retry, (v) -> {
                                snackbar.dismiss();
                                // Retry always reloads page 0, which replaces the list no matter
                                // which page failed.
                                requestData(0);
                            });
                            snackbar.show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure " +
                                    "snackbar");
                        }
                    }
                }
        );

    }

    /**
     * Only refreshes the empty adapter; the data itself arrives later through requestData.
     */
    private void prepareData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Restores the saved sort index, fills the spinner from the locations_sort_options array and
     * reloads page 0 whenever a sort is picked.
     */
    private void addSortSpinner() {
        int userSort = sharedPreferences.getInt("locations_sort", 0);
        String[] sortOptions = getResources().getStringArray(R.array.locations_sort_options);
        sortAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                sortOptions);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);
        // A negative saved index leaves the spinner on its first item.
        if (userSort >= 0 && userSort <= sortSpinner.getCount()) {
            sortSpinner.setSelection(userSort);
        }

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to server sort strings: 0 is most recently modified first, 1 name
                // ascending, 2 name descending; any other position falls back to most recently
                // modified first.
                switch (position) {
                    case 0:
                        sort = "timeModified,desc";
                        break;
                    case 1:
                        sort = "name,asc";
                        break;
                    case 2:
                        sort = "name,desc";
                        break;
                    default:
                        sort = "timeModified,desc";
                }
                // The raw position is stored, so the order of locations_sort_options must match
                // this switch.
                saveSelectedSortToPreferences(position);
                // A page-0 request replaces the current list with the newly sorted one.
                requestData(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Save the user preference regarding the selected spinner in the relative sort spinner
     * @param position the position of the spinner selected by the user
     */
    private void saveSelectedSortToPreferences(int position) {
        // commit writes synchronously and blocks until the preference is stored.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("locations_sort", position);
        editor.commit();

    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
