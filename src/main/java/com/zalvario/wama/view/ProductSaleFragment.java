/*
 * Shows a paged, scrollable list of products on the sale screen, filtered by category or by a
 * search term, and passes tapped products to the enclosing SaleFragment. onCreateView inflates the
 * layout and wires the widgets and category loading in init. bootstrap then builds the request URL
 * and installs a fresh endless-scroll listener that loads pages, with this fragment supplying the
 * adapter through instantiateAdapter. The shared params map and the searchMode flag decide what
 * each bootstrap requests. Category selection, submitting or closing a search, swipe-to-refresh
 * and onResume all re-run bootstrap, and the chosen category position is saved in default shared
 * preferences.
 */
package com.zalvario.wama.view;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CategoryService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.OrderUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.adapter.ProductDynamicRecyclerViewAdapter;
import com.zalvario.wama.view.adapter.RecyclerViewItemClickListener;
import com.zalvario.wama.view.adapter.WAMAEndlessRecyclerViewScrollListener;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapterInstance;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment representing a list of Products.
 */
public class ProductSaleFragment extends Fragment implements WAMARecyclerViewAdapterInstance<Product>, RecyclerViewItemClickListener<Product> {

    /**
     * Start page and page size handed to the scroll listener on every bootstrap, so each request
     * begins at page 0 and asks for 11 products.
     */
    private static final int PAGE_START = 0;
    private static final int ITEM_PER_PAGE = 11;

    /**
     * Preference key holding the spinner position, an index into categories rather than a category
     * id.
     */
    private static final String CATEGORY_SELECTED = "pref_pos_category";

    /**
     * Passed to the scroll listener on each bootstrap; nothing in this class changes it from 1.
     */
    private int mColumnCount = 1;

    private RecyclerView recyclerView;
    private ProductDynamicRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private TransparentProgressDialog progressDialog;
    private Spinner categoriesSpinner;
    private ArrayAdapter<Category> categoriesAdapter;
    private WAMAEndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private SharedPreferences sharedPreferences;
    private CoordinatorLayout coordinatorLayout;
    private SaleFragment saleFragment;
    private AppCompatImageButton searchButton;
    private AppCompatImageButton closeSearchButton;
    private EditText searchText;
    /**
     * Extra query parameters for each page request; the only key set here is "category", and
     * initRequestParams swaps in a new empty map to drop it.
     */
    private Map<String, String> params;
    /**
     * When true, bootstrap queries the search endpoint with searchTerm instead of the plain
     * product list.
     */
    private boolean searchMode;
    private String searchTerm;
    /**
     * Spinner contents; after a successful load, index 0 is always a synthetic "All categories..."
     * entry with no id.
     */
    private List<Category> categories = new ArrayList<>();
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Snackbar snackbar;
    private CategoryService categoryService = (CategoryService) ServiceLocator.getService("CategoryService");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_product_sale, container, false);
        // Must be set before init, because the category callback started in init reads the saved
        // position from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // init must run before bootstrap, which relies on recyclerView, progressBar and
        // swipeRefreshLayout being found.
        init();
        searchMode = false;
        bootstrap();
        return view;
    }

    private void bootstrap() {
        String url;
        if(searchMode){
            String encodedSearchTerm;
            try {
                // Encodes the term for the query string, for example "red shoes" becomes
                // "red+shoes".
                encodedSearchTerm = URLEncoder.encode(searchTerm, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // On encoding failure the search still runs, with an empty query.
                Toast.makeText(getContext(), R.string.error_search_name, Toast.LENGTH_LONG).show();
                encodedSearchTerm = "";
            }
            url = ServerUtils.getServerUrl(getActivity()) + "/api/_search/products/?query=" + encodedSearchTerm;
        } else {
            url = ServerUtils.getServerUrl(getActivity()) + "/api/products";
        }

        // Removes the previous listener so a stale one with an old URL or params does not keep
        // loading pages on scroll.
        if (endlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }
        // The adapter field is null until instantiateAdapter has run at least once.
        endlessRecyclerViewScrollListener = new WAMAEndlessRecyclerViewScrollListener<Product>(view, layoutManager, recyclerView, adapter, this, progressBar, url, "createproduct", Product[].class);
        endlessRecyclerViewScrollListener.setStartPage(PAGE_START);
        endlessRecyclerViewScrollListener.setPageSize(ITEM_PER_PAGE);
        // Results are ordered by name, ascending.
        endlessRecyclerViewScrollListener.setSort("name,ASC");
        endlessRecyclerViewScrollListener.setParams(params);
        endlessRecyclerViewScrollListener.setmColumnCount(mColumnCount);
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        // Triggers the first page load for the new URL.
        endlessRecyclerViewScrollListener.bootstrap();
        // Refresh re-runs bootstrap in the current mode, then hides the refresh indicator at once
        // instead of waiting for the data.
        this.swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    bootstrap();
                    swipeRefreshLayout.setRefreshing(false);
                }
        );
    }

    private void init() {
        // Created first so the spinner listener always has a map to put the category into.
        initRequestParams();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_fragment_product_sale);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_fragment_product_sale);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sale_product_fragment_swipe_refresh_layout);
        categoriesSpinner = (Spinner) view.findViewById(R.id.categoriesSpinner);
        searchButton = (AppCompatImageButton) view.findViewById(R.id.search);
        categoriesSpinner.setFocusable(false);
        searchButton.setFocusable(false);

        Drawable searchDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search_gray_24px);
        searchButton.setBackgroundDrawable(searchDrawable);
        searchButton.setFocusable(false);

        closeSearchButton = (AppCompatImageButton) view.findViewById(R.id.closeSearch);
        Drawable closeSearchIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_close_gray_24dp);
        closeSearchButton.setBackgroundDrawable(closeSearchIcon);
        searchText = (EditText) view.findViewById(R.id.productSearchText);

        this.progressDialog = new TransparentProgressDialog(getActivity());

        // Loads asynchronously; the spinner is only filled in the success callback.
        getCategories();

        searchButton.setOnClickListener(view -> {
            enableDisableSearch(true);
        });

        closeSearchButton.setOnClickListener(view -> {
            enableDisableSearch(false);
        });

        // Any editor action submits the current text, even when it is empty, and the event is
        // always consumed.
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            searchTerm = searchText.getText().toString();
            searchMode = true;
            bootstrap();
            return true;
        });
    }

    /**
     * Swaps the category spinner and search button for the search field and close button, or back
     * again. Closing also leaves search mode and reloads, keeping any category filter still in
     * params.
     */
    private void enableDisableSearch(boolean enable){
        categoriesSpinner.setVisibility(enable ? View.GONE : View.VISIBLE);
        searchButton.setVisibility(enable ? View.GONE : View.VISIBLE);
        closeSearchButton.setVisibility(enable ? View.VISIBLE : View.GONE);
        searchText.setVisibility(enable ? View.VISIBLE : View.GONE);
        if(enable){
            searchText.requestFocus();
            KeyboardUtil.openKeyboard(getActivity());
        } else {
            KeyboardUtil.closeKeyboard(getActivity());
            searchMode = false;
            bootstrap();
        }
    }

    // Necessary for the WAMAEndLessRecyclerViewScrollListener
    @Override
    public void onDataLoadComplete() {

    }

    // Necessary for the WAMAEndLessRecyclerViewScrollListener
    @Override
    public WAMARecyclerViewAdapter<Product> instantiateAdapter(Product[] items) {
        // Keeps the adapter so clicks and updateAvailableQuantity can reach it, so both need a
        // first page to have loaded.
        adapter = new ProductDynamicRecyclerViewAdapter(items, this);
        return adapter;
    }

    @Override
    public void onClickEvent(RecyclerView.ViewHolder viewHolder, Product item, int pos) {
        // Only product rows react. A product that SaleFragment accepts gets a snackbar, skipped if
        // the view is already gone. The row's available quantity is refreshed either way.
        if (viewHolder instanceof ProductDynamicRecyclerViewAdapter.ViewHolder) {
            if(getSaleFragment().addProduct(item, coordinatorLayout)){
                if(getView() == null){
                    return;
                }
                OrderUtils.showSnackBarWithChangeButton(getSaleFragment().getSaleOrder(), item, getActivity(), getSaleFragment(), coordinatorLayout);
            }
            adapter.updateAvailableQuantity(pos);
        }
    }

    /**
     * Lazily caches the parent, which must be a SaleFragment or the cast fails.
     */
    public SaleFragment getSaleFragment() {
        if(saleFragment == null){
            saleFragment = (SaleFragment) getParentFragment();
        }
        return saleFragment;
    }

    /**
     * Finds the row by product code; a negative position means the product is not listed, so
     * nothing changes.
     */
    public void updateAvailableQuantity(Product product) {
        int position = adapter.searchProduct(product.getCode());
        if(position < 0){
            return;
        }
        adapter.updateAvailableQuantity(position);
    }

    public void getCategories() {
        categoryService.findAll(getActivity(), new Callback<Category[]>() {

            @Override
            public void onSuccess(Category[] c) {
                // Drops the result if the fragment has lost its activity while the request ran.
                if (getActivity() == null) return;

                if (c != null) {
                    // The "All categories..." entry gets no id, which onItemSelected treats as
                    // clearing the category filter.
                    Category all = new Category();
                    all.setName("All categories...");
                    categories.clear();
                    categories.add(all);
                    categories.addAll(Arrays.asList(c));
                    addCategoriesSpinner();
                } else {
                    Toast.makeText(getActivity(), R.string.error_product_detail_load, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure() {
                // Also requires the fragment to be added, since the error snackbar needs a live
                // activity.
                if (getActivity() == null || !isAdded()) return;
                ProgressDialogUtils.dismiss(progressDialog);
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, getActivity(), null);
                    // Retry dismisses the snackbar and repeats the whole category request.
                    snackbar.setAction(R.string.snackbar_retry, view -> {
                            snackbar.dismiss();
                            getCategories();
                    });
                    snackbar.show();
                } catch (ActivityNotValidException ex) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }

        });
    }

    private void addCategoriesSpinner() {
        // Defaults to position 0, the "All categories..." entry.
        int categorySelected = sharedPreferences.getInt(CATEGORY_SELECTED, 0);
        if (categories != null) {
            categoriesAdapter = new ArrayAdapter<>(getContext(),
                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, categories);
            categoriesSpinner.setAdapter(categoriesAdapter);
        }

        // A saved position outside the current list, for example 5 when only 3 categories exist,
        // is ignored and the spinner keeps its default.
        if (categorySelected >= 0
                && categorySelected < categoriesSpinner.getCount()) {
            categoriesSpinner.setSelection(categorySelected);
        }
        categoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Category c = categoriesAdapter.getItem(arg2);
                // A null id resets params to an empty map. Otherwise the id is stored as a string,
                // for example id 7 becomes "7".
                if(c.getId() == null){
                    initRequestParams();
                } else if (c != null) {
                    params.put("category", c.getId() + "");
                }
                // Picking a category always leaves search mode before reloading.
                searchMode = false;
                bootstrap();
                // Saved after the reload starts, so the same position is restored when the spinner
                // is next filled.
                saveSelectedCategoryToPreferences(arg2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the keyboard opened by search so it does not stay up while the fragment is paused.
        KeyboardUtil.closeKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Re-runs bootstrap, replacing the listener that onCreateView installed on first display.
        bootstrap();
        super.onResume();
    }

    private void saveSelectedCategoryToPreferences(int position) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CATEGORY_SELECTED, position);
        // commit writes synchronously, so the position is stored before the method returns.
        editor.commit();
    }
    private void initRequestParams() {
        // Replaces the map rather than clearing it. The listener built by the last bootstrap still
        // holds the old map until bootstrap runs again.
        this.params = new HashMap<>();
    }


}
