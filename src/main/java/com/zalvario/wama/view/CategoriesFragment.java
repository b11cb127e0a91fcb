/*
 * Shows a paged grid of categories fetched from the server's /api/categories endpoint and lets the
 * user open one, add or edit one, and select several to delete. onCreateView wires the grid, swipe
 * refresh, endless scroll listener and touch overlay, then loads page 0. Every later page, refresh
 * or return from the add/edit screen goes through loadData, which appends results to the
 * categories list and notifies the adapter. Selection state lives in the adapter; each change
 * calls invalidateOptionsMenu, so onCreateOptionsMenu and changeActionBarColor redraw the menu and
 * action bar to match. Deletion sends one request per selected category and removes each one as
 * its response succeeds.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.ProductFragment;
import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.CategoryDeleteErrorHandler;
import com.zalvario.wama.view.adapter.CategoryAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class CategoriesFragment extends Fragment {

    /**
     * Target column width in dp; calculateNumberOfColumn divides the screen width in dp by it and
     * truncates the result.
     */
    public static final int LENGHT_COLUMN_DP = 150;

    /**
     * Number of categories requested per page.
     */
    private static final int SIZE_PARAM = 20;
    /**
     * Data behind the grid, created once per fragment instance; loadData appends to it and the
     * delete callbacks remove from it, each change followed by the matching adapter notification.
     */
    private final List<Category> categories = new ArrayList<>();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CategoryAdapter adapter;
    private ProgressBar progressBar;
    private TextView noCategoriesMessage;
    /**
     * Drives paging; onLoadMore is also called directly with page 0 for the first load, for a
     * swipe refresh and for a reload after the add/edit screen returns.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Holds the last load-failure snackbar, so a later successful load can dismiss it and its
     * retry action can dismiss itself.
     */
    private Snackbar snackbar;
    private CoordinatorLayout coordinatorLayout;
    private FloatingActionButton addButton;

    public CategoriesFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are not called for
        // this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_categories, container, false);

        coordinatorLayout = view.findViewById(R.id.clayout);

        addButton = view.findViewById(R.id.add_category_button);
        addButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));
        recyclerView = view.findViewById(R.id.recycler_view);
        noCategoriesMessage = view.findViewById(R.id.new_category_instructions);
        progressBar = view.findViewById(R.id.progressbar);

        //Init adapter
        adapter = new CategoryAdapter(getActivity(), categories);
        // The fragment instance, and so this list, outlives its view when ProductFragment replaces
        // it on the back stack. Clearing here keeps the page 0 load below from appending to the
        // old items. The size is read first because notifyItemRangeRemoved needs the count from
        // before the clear.
        int removedItem = categories.size();
        categories.clear();
        adapter.notifyItemRangeRemoved(0, removedItem);

        recyclerView.setAdapter(adapter);

        //Refresh on swipe
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // The layout's own refresh indicator is turned off at once because loadData shows the
        // progress bar instead. The list is emptied before page 0 is requested, so the reply
        // replaces the content rather than duplicating it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            categories.clear();
            adapter.notifyDataSetChanged();
            scrollListener.onLoadMore(0, 0, recyclerView);
        });

        //Set column number based on screen width
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), calculateNumberOfColumn());
        recyclerView.setLayoutManager(layoutManager);

        //Endless list for loading page on scrolling
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page the scroll listener asks for is fetched and appended by loadData.
                loadData(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        //Load first page
        scrollListener.onLoadMore(0, 0, recyclerView);

        //Open add category activity
        addButton.setOnClickListener(v -> {
            Intent intentCategory = new Intent(getActivity(), AddCategoryActivity.class);
            // Request code 181 is also used by the edit action, so onActivityResult reloads the
            // list after either screen returns RESULT_OK.
            startActivityForResult(intentCategory, 181);
        });

        //Overlay to click single and multiple item
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(
                getActivity(),
                recyclerView,
                new ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Outside selection mode a tap opens the category; while selecting, a tap
                        // toggles that item in the same way a long press does.
                        if (!adapter.isSelectionMode()) {
                            //Show products listed by this category
                            Category category = categories.get(position);
                            if (category == null) return;
                            Context context = getActivity();
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

                            //Save active category in preferences
                            JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
                            // The category is written as a JSON string under
                            // pref_products_active_category before the fragment transaction is
                            // committed.
                            preferences.edit().putString("pref_products_active_category", jsonParserService.convertObjectToString(category)).apply();

                            //Open product fragment
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            // addToBackStack lets Back return to this fragment, which then runs
                            // onCreateView again on the same instance.
                            transaction.replace(R.id.content_frame, new ProductFragment()).addToBackStack("category_fragment");
                            transaction.commit();
                        } else {
                            handleSelectionItem(position);
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        // A long press goes to the selection toggle whether or not selection mode
                        // is already active.
                        handleSelectionItem(position);
                    }
                }));

        return view;
    }

    /**
     * Handle each item when selection mode is active
     *
     * @param position the position in the list to handle
     */
    private void handleSelectionItem(int position) {
        //Select the item and show/hide message for no item in selection
        adapter.addRemoveSelectedItem(position);
        adapter.notifyDataSetChanged();
        showHideNoCategoriesMessage();

        //Update menu options
        Activity fragmentActivity = getActivity();
        // Invalidating the menu makes onCreateOptionsMenu run again, which picks the menu for the
        // new selection count and updates the action bar. getActivity can be null once the
        // fragment is detached.
        if (fragmentActivity != null)
            fragmentActivity.invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Inflate menu based on element selected
        if (adapter.isSelectionMode()) {
            // menu.clear drops whatever was inflated before, so only the selection menu is shown.
            // One resource is used when exactly one category is selected, and the other for any
            // other count.
            menu.clear();
            if (adapter.getSelectedItemCount() == 1) {
                getActivity().getMenuInflater().inflate(R.menu.menu_categories_edit_select, menu);
            } else {
                getActivity().getMenuInflater().inflate(R.menu.menu_categories_fragment_select, menu);
            }

            //Change colors
            changeActionBarColor(new ColorDrawable(Color.WHITE));
        } else {
            // Outside selection mode the menu is left as it is, and the action bar goes back to
            // the primary colour and the normal title.
            changeActionBarColor(new ColorDrawable(getResources().getColor(R.color.primary)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While selecting, every menu item, including unknown ones, is consumed here and true is
        // returned; otherwise the event goes to the superclass.
        if (adapter.isSelectionMode() && item != null) {
            switch (item.getItemId()) {
                case R.id.action_edit:
                    Intent intent = new Intent(getActivity(), AddCategoryActivity.class);
                    // Editing needs exactly one selection; the selected Category is sent as the
                    // Parcelable extra categoryItem, under the same request code as adding.
                    if (!CollectionUtils.isEmpty(adapter.getSelectedCategories()) && adapter.getSelectedItemCount() == 1) {
                        intent.putExtra("categoryItem", (Parcelable) adapter.getSelectedCategories().get(0));
                        startActivityForResult(intent, 181);
                    }
                    break;
                case R.id.action_delete:
                    int selectedItemCount = adapter.getSelectedItemCount();
                    // The count picks the singular or plural phrase, and both go into the
                    // confirmation text. For example, 3 selected formats
                    // alert_remove_category_text with 3 and alert_categories_quetion.
                    String alertString = getString(selectedItemCount == 1 ? R.string.alert_category_question : R.string.alert_categories_quetion);
                    String message = String.format(getString(R.string.alert_remove_category_text), selectedItemCount, alertString);
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.ask_delete_category_title)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> deleteSelectedCategories())
                            .setNegativeButton(android.R.string.no, (dialog, which) -> {
                            }).show();
                    break;
                case R.id.action_close:
                    // Leaving selection mode clears the selection, refreshes the grid and the
                    // empty message, and invalidates the menu so the normal action bar returns.
                    adapter.clearSelectedCategories();
                    adapter.notifyDataSetChanged();

                    showHideNoCategoriesMessage();
                    getActivity().invalidateOptionsMenu();
                    break;
                default:
                    break;
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one DELETE to /api/categories/{id} per selected category. The loop does not wait for
     * replies, so each callback updates only its own captured category c.
     */
    private void deleteSelectedCategories() {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String categoriesUrl = ServerUtils.getServerUrl(getActivity()) + "/api/categories";
        for (Category c : adapter.getSelectedCategories()) {
            noCategoriesMessage.setVisibility(View.GONE);

            //Show spinner
            progressBar.setVisibility(View.VISIBLE);

            //Method 3 is a DELETE request
            requestService.sendGsonRequest(getActivity(), 3, categoriesUrl + "/" + c.getId(), null, Category.class, null, new Callback<Category>() {
                @Override
                public void onSuccess(Category result) {
                    //Hide loading spinner
                    progressBar.setVisibility(View.GONE);

                    // A reply that reaches onSuccess with any status other than 200 counts as a
                    // failed delete: the category stays and a snackbar reports the error.
                    if(getNetworkResponse().statusCode != 200) {
                        Snackbar.make(coordinatorLayout, R.string.category_generic_error_on_delete, Snackbar.LENGTH_SHORT).show();
                    } else {
                        //Update UI
                        categories.remove(c);
                        adapter.removeSelectedCategory(c);
                        adapter.notifyDataSetChanged();
                        showHideNoCategoriesMessage();

                        Activity activity = getActivity();
                        if (activity != null)
                            activity.invalidateOptionsMenu();
                    }
                }

                @Override
                public void onFailure() {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // The failure is reported through GenericNetworkErrorHandler with a
                        // CategoryDeleteErrorHandler; if that throws ActivityNotValidException,
                        // the error is only logged.
                        GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, getActivity(), new CategoryDeleteErrorHandler()).show();
                    } catch (ActivityNotValidException e) {
                        Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled add or edit, change nothing.
        if (resultCode != Activity.RESULT_OK)
            return;

        // After an add or edit, the whole list is reloaded from page 0 rather than patched in
        // place, so the server's name ordering is kept.
        if (requestCode == 181) {
            //reload data
            swipeRefreshLayout.setRefreshing(false);
            categories.clear();
            adapter.notifyDataSetChanged();
            scrollListener.onLoadMore(0, 0, recyclerView);
        }
    }

    /**
     * Change the color of action bar on selection change
     *
     * @param colorDrawable ColorDrawable for the background action bar
     */
    private void changeActionBarColor(ColorDrawable colorDrawable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar == null) return;
                actionBar.setBackgroundDrawable(colorDrawable);

                if (adapter.isSelectionMode()) {
                    // In selection mode the title shows the number of selected categories as HTML
                    // text in #0299E0, for example 3 when three are selected, and the home and up
                    // buttons are hidden.
                    actionBar.setTitle(Html.fromHtml("<font color=\"" + "#0299E0" + "\">" + adapter.getSelectedItemCount() + "</font>"));
                    actionBar.setHomeButtonEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(false);
                    actionBar.setDisplayShowHomeEnabled(false);
                } else {
                    // In normal mode only the background and title are set here.
                    actionBar.setTitle(R.string.warehouse_categories_fragment_title);
                }
            }
        }
    }

    /**
     * Load data method
     *
     * @param page represent the page to load
     */
    private void loadData(final int page) {
        progressBar.setVisibility(View.VISIBLE);

        //Create params
        Map<String, String> params = new HashMap<>();
        // Query parameters: the page index from the caller, SIZE_PARAM items per page, sorting by
        // name, and formatPhoto 300.
        params.put("page", "" + page);
        params.put("size", "" + SIZE_PARAM);
        params.put("sort", "name");
        params.put("formatPhoto", "300");

        //Create url
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String categoriesUrl = ServerUtils.getServerUrl(getContext()) + "/api/categories";
        //Method 0 is a GET request
        requestService.sendGsonRequest(getActivity(), 0, categoriesUrl, "fragment_category_request_data", Category[].class, null, params, new Callback<Category[]>() {
            @Override
            public void onSuccess(Category[] result) {
                //Hide loading spinner
                progressBar.setVisibility(View.GONE);

                // A successful load removes any retry snackbar left by an earlier failure.
                if (snackbar != null)
                    snackbar.dismiss();

                // Results are appended after the current items and only that range is notified.
                // For example, with 20 items shown and 20 returned, positions 20 to 39 are
                // inserted. An empty page adds nothing.
                if (result.length > 0) {
                    int currentSize = categories.size();
                    Collections.addAll(categories, result);
                    adapter.notifyItemRangeInserted(currentSize, result.length);
                }

                //Show no categories message
                showHideNoCategoriesMessage();
            }

            @Override
            public void onFailure() {
                try {
                    progressBar.setVisibility(View.GONE);
                    // The snackbar is kept in the field so that a later success can dismiss it;
                    // its retry action requests the same page again.
                    snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, getActivity(), null);
                    snackbar.setAction(R.string.snackbar_retry, view -> {
                        snackbar.dismiss();
                        loadData(page);
                    });
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Calculate number of column for RecyclerView
     *
     * @return int
     */
    private int calculateNumberOfColumn() {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // Width in pixels divided by density gives dp, which is then divided by LENGHT_COLUMN_DP.
        // For example, 1080 px at density 2.625 is about 411 dp, and 411 / 150 truncates to 2
        // columns.
        return (int) (displayMetrics.widthPixels / displayMetrics.density / LENGHT_COLUMN_DP);
    }

    /**
     * Show/hide message when there are no item in the list
     */
    private void showHideNoCategoriesMessage() {
        // Based on the adapter's item count, and called after every load, delete and selection
        // change.
        if (adapter.getItemCount() > 0) {
            noCategoriesMessage.setVisibility(View.GONE);
        } else {
            noCategoriesMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ClickLister for RecyclerView item
     */
    public interface ClickListener {
        /**
         * Single click event
         *
         * @param view     Selected view
         * @param position Position of the selected view
         */
        void onClick(View view, int position);

        /**
         * Long click event
         * @param view Selected view
         * @param position Position of the selected view
         */
        void onLongClick(View view, int position);
    }

    /**
     * Class for overlay touch on RecyclerView item
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        /**
         * Gesture detector for handling touch between long and single click
         * @param context Context
         * @param recyclerView RecyclerView item
         * @param clickListener ClickListener interface
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {

            this.clickListener = clickListener;
            // Because onSingleTapUp returns true, onTouchEvent reports true for the up event of a
            // tap, and onInterceptTouchEvent uses that to fire onClick. A long press is reported
            // separately through onLongPress.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press over empty space finds no child and is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // The detector only sees events that land on an item, because the child check comes
            // first. onClick fires when the detector reports a completed tap, and returning false
            // leaves the event with the RecyclerView, so scrolling still works.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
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
