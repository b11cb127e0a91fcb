/*
 * Shows a list of products with a sort spinner, filter badge, swipe-to-change-quantity and
 * multi-select delete, and keeps that list in sync with a shared ProductListViewModel. onAttach
 * stores the context, onCreateView reads preferences, restores the saved sort and the active
 * category, and onActivityCreated wires the RecyclerView, swipe helper and LiveData observers.
 * Every reload goes through the view model's onRefresh, usually with the current sort string,
 * active category and filtersParameters map, which the spinner, filter screen, delete and retry
 * paths all share. The options menu switches between a normal menu and a selection menu depending
 * on the adapter's selection mode, and activity results for editing or filtering trigger a
 * refresh.
 */
package com.zalvario.wama;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvario.wama.databinding.FragmentProductBinding;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.AbstractFilterProperty;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.repository.StockEntryRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.FilterUtils;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.FilterActivity;
import com.zalvario.wama.view.ProductAdapterNew;
import com.zalvario.wama.view.ProductDetailActivity;
import com.zalvario.wama.view.helpers.OnSwipedCallBack;
import com.zalvario.wama.view.helpers.SwipeToChangeQuantityCallback;
import com.zalvario.wama.view.search.SearchActivity;
import com.zalvario.wama.view.ui.lotnumber.LotNumberActivity;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.view.ui.product.ProductCreateListener;
import com.zalvario.wama.view.ui.product.ProductQuantityDialogFragment;
import com.zalvario.wama.view.ui.product.ProductSelectListener;
import com.zalvario.wama.viewModel.ProductListViewModel;
import com.zalvario.wama.viewModel.ProductListViewModelFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends Fragment implements ProductCreateListener, ProductClickListener, ProductSelectListener, OnSwipedCallBack, ProductQuantityDialogFragment.ProductQuantityDialogListener {

    /**
     * Shared by both the detail screen (click) and the add screen (create); onActivityResult
     * refreshes the list for either.
     */
    private static final int EDIT_PRODUCT_REQUEST_CODE = 10;
    /**
     * Request code for FilterActivity; its result reloads the filters from preferences before
     * refreshing the list.
     */
    private static final int SELECT_FILTERS = 20;

    private ProductListViewModel productListViewModel;

    private FragmentProductBinding mBinding;
    private ProductAdapterNew productAdapterNew;

    private ProductQuantityDialogFragment productQuantityDialogFragment;
    /**
     * Category read from preferences when the view is created; passed to every sorted refresh and
     * to the add screen, and cleared in onDestroyView.
     */
    private Category activeCategory;
    /**
     * Holds the latest error snackbar so its retry action can dismiss that same instance before
     * retrying.
     */
    private Snackbar snackbar;
    /**
     * Badge inside the filter action view; set only when the normal menu is inflated, so badge
     * updates are skipped until then.
     */
    private TextView filterNotificationBadgeTextView;
    private List<AbstractFilterProperty> filters;
    private SharedPreferences sharedPreferences;
    /**
     * Default matches spinner index 0 and the default branch of the sort switch.
     */
    private String sort = "timeModified,desc";
    /**
     * Same map instance is passed to every sorted onRefresh call, so filter updates are seen by
     * later reloads without reassigning the field.
     */
    private Map<String, String> filtersParameters = new HashMap<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Assigned in onAttach; onCreateView and the other helpers depend on it being set first.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product, container, false);
        mBinding.setLifecycleOwner(this);

        mBinding.addButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_color_normal));

        // Must be assigned before addSortSpinner and loadActiveCategoryAndDeletePreference, which
        // both read from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        productQuantityDialogFragment = new ProductQuantityDialogFragment();
        addSortSpinner();
        loadActiveCategoryAndDeletePreference();
        // The subtitle shows the category only when one was stored and the host activity has a
        // support action bar.
        if (activeCategory != null &&
                requireActivity() instanceof AppCompatActivity){
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(activeCategory.getName());
            }
        }
        // Without this, onCreateOptionsMenu would not be called and neither the filter badge nor
        // the selection menu would appear.
        setHasOptionsMenu(true);
        return mBinding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, not the fragment, so the view model and its product list outlive
        // a recreated view; the factory gets the application and false.
        productListViewModel = new ViewModelProvider(requireActivity(), new ProductListViewModelFactory(requireActivity().getApplication(), false)).get(ProductListViewModel.class);

        productAdapterNew = new ProductAdapterNew(this, this);

        mBinding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        mBinding.recyclerView.setLayoutManager(llm);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), 1));

        ItemTouchHelper.Callback callback =
                new SwipeToChangeQuantityCallback(productAdapterNew, context, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Attaching the helper lets a row swipe reach onSwiped through
        // SwipeToChangeQuantityCallback, which opens the quantity dialog.
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);

        mBinding.recyclerView.setAdapter(productAdapterNew);
        mBinding.setViewModel(productListViewModel);
        mBinding.setProductCreateListener(this);

        // Run after the adapter and view model exist so the badge count and filter parameters are
        // ready before the first refresh.
        refreshFilters();

        productListViewModel.getProducts().observe(getViewLifecycleOwner(), products -> {
            productAdapterNew.submitList(products);
            // An empty list shows no hint, since there is nothing to swipe yet.
            if (products.size() > 0){
                showFirstTimeHint();
            }
        });

        // Errors arrive as Callback objects; handleLoadError ignores those with no error set.
        productListViewModel.getError().observe(getViewLifecycleOwner(), this::handleLoadError);

    }

    /**
     * Reloads the product filters from preferences and updates the badge; skipped before onAttach
     * or onCreateView, but the badge update still runs and simply returns if nothing is ready.
     */
    private void refreshFilters() {
        if (context != null && sharedPreferences != null) {
            filters = FilterUtils.loadFiltersForProducts(context, sharedPreferences);
            FilterUtils.addFilterParams(filtersParameters, filters);
        }
        setupAllBadges();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EDIT_PRODUCT_REQUEST_CODE is used both by click (detail) and create (add).
        if (requestCode == EDIT_PRODUCT_REQUEST_CODE) {
            productListViewModel.onRefresh();
        }

        if(requestCode == SELECT_FILTERS) {
            // Filters are reloaded first so filtersParameters reflects the new choice before the
            // list is refreshed.
            refreshFilters();
            productListViewModel.onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used in onResume to report this fragment's simple class name as the current screen.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // In selection mode the existing menu is cleared and replaced by the select menu inflated
        // from the activity, with a white action bar; otherwise the normal menu (with or without
        // lot numbers, per preference) and the primary colour are used.
        if (productAdapterNew.isInSelectionMode()) {
            menu.clear();
            requireActivity().getMenuInflater().inflate(R.menu.menu_product_fragment_select, menu);
            changeActionBarColor(new ColorDrawable(Color.WHITE));
        } else {
            inflater.inflate(PreferencesUtil.isLotNumberActive(sharedPreferences) ? R.menu.product_fragment_menu_with_lot_numbers : R.menu.product_fragment_menu, menu);
            changeActionBarColor(new ColorDrawable(getResources().getColor(R.color.primary)));
            setupFilterAction(menu);
        }

        // Called after inflation so a newly found badge view shows the current filter count right
        // away.
        setupAllBadges();

    }

    /**
     * Returns early when the current menu has no filter item, leaving the badge reference as it
     * was.
     */
    private void setupFilterAction(Menu menu) {
        if (menu == null) {
            return;
        }
        MenuItem item = menu.findItem(R.id.action_filter);

        if (item == null) {
            return;
        }

        final View filterMenuItem = item.getActionView();
        filterNotificationBadgeTextView = filterMenuItem.findViewById(R.id.filter_badge);
        // Menu items with a custom action view do not fire onOptionsItemSelected on their own, so
        // the view's click is routed there by hand.
        filterMenuItem.setOnClickListener(v -> onOptionsItemSelected(item));
    }

    /**
     * Counts filters whose property is set; with three filters of which two are set the badge
     * reads 2 and is visible, with none set it is hidden.
     */
    private void setupAllBadges() {

        //If there is some filter applied show the size otherwise ignore
        if (filterNotificationBadgeTextView == null || filters == null) {
            return;
        }
        long counter = 0;
        for (AbstractFilterProperty filter: filters) {
            if (filter.isPropertySet()) {
                counter++;
            }
        }
        filterNotificationBadgeTextView.setText(String.valueOf(counter));
        filterNotificationBadgeTextView.setVisibility(counter > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        mFirebaseAnalytics.setCurrentScreen(requireActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());

        // Forces the menu and action bar to be rebuilt so they match the adapter's selection state
        // after returning from another screen.
        requireActivity().invalidateOptionsMenu();
        refreshFilters();
    }

    /**
     * Also sets the title: in selection mode it becomes the selected count in coloured HTML with
     * home and up disabled, otherwise the products section title.
     */
    private void changeActionBarColor(ColorDrawable color) {
        if (requireActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            actionBar.setBackgroundDrawable(color);

            if (productAdapterNew.isInSelectionMode()) {
                actionBar.setTitle(Html.fromHtml("<font color=\"#0299E0\">" + productAdapterNew.getSelectedItemCount() + "</font>"));
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            } else {
                actionBar.setTitle(R.string.section_products_title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handles both menus in one switch; close and delete come from the selection menu, the
        // others from the normal menu.
        switch (item.getItemId()) {
            case R.id.action_close:
                productAdapterNew.unselectAllProducts();
                requireActivity().invalidateOptionsMenu();
                break;
            case R.id.action_delete:
                String deleteMsgTemplate = getResources().getString(R.string.ask_delete_product_msg);
                String deleteName;
                // Picks the plural noun for more than one selected item; with two selected the
                // template is formatted with 2 and the plural name.
                if (productAdapterNew.getSelectedItemCount() > 1) {
                    deleteName = getResources().getString(R.string.ask_delete_product_plural_name);
                } else {
                    deleteName = getResources().getString(R.string.ask_delete_product_name);
                }
                String deleteMessage = String.format(deleteMsgTemplate, productAdapterNew.getSelectedItemCount(), deleteName);
                new AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.ask_delete_product_title)
                        .setMessage(deleteMessage)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> deleteSelectedProducts())
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {

                        }).show();
                break;
            case R.id.action_search:
                startActivity(new Intent(requireActivity(), SearchActivity.class));
                break;
            case R.id.action_filter:
                Intent filterIntent = new Intent(requireActivity(), FilterActivity.class);
                filterIntent.putExtra("filterActivityParams", "filterActivityProducts");
                startActivityForResult(filterIntent, SELECT_FILTERS);
                break;
            case R.id.action_lot_numbers:
                Intent intent = new Intent(requireActivity(), LotNumberActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

        // While selecting, every item is reported as handled, so the activity does not process it
        // further.
        if (productAdapterNew.isInSelectionMode()) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one DELETE request per selected product; with nothing selected it only shows a toast.
     */
    private void deleteSelectedProducts() {
        if (productAdapterNew.getSelectedItemCount() == 0) {
            Toast.makeText(requireActivity(), R.string.no_select_products_on_delete, Toast.LENGTH_LONG).show();
            return;
        }

        // Both services are looked up by string key from ServiceLocator and cast, so a key
        // mismatch fails at the cast or call.
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String baseUrl = ServerUtils.getServerUrl(context) + "/api/products";
        for (Product p : productAdapterNew.getSelectedProducts()) {
            //Don't remove element without ID
            if (p.getId() == null)
                continue;

            // URL is the server base plus /api/products/ and the product id; the serialized
            // product goes as the request body.
            String destinationUrl = baseUrl + "/" + p.getId();
            JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
            String productToDelete = jsonParserService.convertObjectToString(p);
            // request method 3 is DELETE
            requestService.sendGsonRequest(requireActivity(), 3, destinationUrl, null, Product.class, productToDelete, new Callback<Object>() {
                @Override
                public void onSuccess(Object response) {
                    // select is called again for the deleted product; once the selected count
                    // reaches zero, the selection is cleared, the menu rebuilt and the list
                    // reloaded with the current sort, category and filters.
                    productAdapterNew.select(new ProductDTO(p));
                    if (productAdapterNew.getSelectedItemCount() == 0) {
                        productAdapterNew.unselectAllProducts();
                        if (getActivity() != null)
                            getActivity().invalidateOptionsMenu();
                        productListViewModel.onRefresh(sort, activeCategory, null, filtersParameters);
                    }
                }

                @Override
                public void onFailure() {
                    try {
                        // The anonymous Callback itself is handed to the error handler to build
                        // the snackbar.
                        snackbar = GenericNetworkErrorHandler.handleError(this, null, mBinding.clayout, getActivity(), null);
                        snackbar.setAction(R.string.snackbar_retry, v -> {
                            snackbar.dismiss();
                            // Retry reruns the whole delete for whatever is still selected, not
                            // only the failed product.
                            deleteSelectedProducts();
                        });
                        snackbar.show();
                    } catch (ActivityNotValidException e) {
                        Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The active category is removed from preferences here, so it applies only to the view
        // that read it in onCreateView.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .remove("pref_products_active_category")
                .apply();

        // Clears the category subtitle that onCreateView set, then forgets the category.
        ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
        if (actionBar != null){
            actionBar.setSubtitle(null);
        }
        activeCategory = null;
        super.onDestroyView();
    }

    private void addSortSpinner() {
        // The stored value is the spinner index, not the sort string; 0 when nothing was saved.
        int selectedSort = sharedPreferences.getInt("products_sort", 0);
        int arrayId = R.array.products_sort_options;
        String[] sortList = getResources().getStringArray(arrayId);
        ArrayAdapter<String> aa = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, sortList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.sortSpinner.setAdapter(aa);
        if(selectedSort >= 0 && selectedSort <= mBinding.sortSpinner.getCount()) {
            mBinding.sortSpinner.setSelection(selectedSort);
        }
        // Each selection maps the index to a server sort string, saves the index and reloads; the
        // listener uses productListViewModel, which is assigned only in onActivityCreated.
        mBinding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 3 gives code,asc and 6 gives quantity,desc; any index outside 0 to 6 falls
                // back to timeModified,desc.
                switch (i) {
                    case 0:
                        sort = "timeModified,desc";
                        break;
                    case 1:
                        sort = "name,asc";
                        break;
                    case 2:
                        sort = "name,desc";
                        break;
                    case 3:
                        sort = "code,asc";
                        break;
                    case 4:
                        sort = "code,desc";
                        break;
                    case 5:
                        sort = "quantity,asc";
                        break;
                    case 6:
                        sort = "quantity,desc";
                        break;
                    default:
                        sort = "timeModified,desc";
                }
                saveSelectedSortToPreferences(i);
                productListViewModel.onRefresh(sort, activeCategory, null, filtersParameters);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Uses apply, so the write happens in the background and the call does not wait for it.
     */
    private void saveSelectedSortToPreferences(int selectedSort) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("products_sort", selectedSort);
        editor.apply();
    }

    /**
     * Reads the category stored as JSON and parses it with the JsonParserService; if no value is
     * stored, activeCategory keeps its current value.
     */
    private void loadActiveCategoryAndDeletePreference() {
        String activeCategoryString = sharedPreferences.getString("pref_products_active_category", null);
        if (activeCategoryString != null){
            JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
            activeCategory = (Category) jsonParserService.convertJsonToObject(activeCategoryString, Category.class);
        }
    }

    /**
     * Builds a network error snackbar whose retry reloads with the current sort, category and
     * filters; if the handler throws ActivityNotValidException, only a log line is written.
     */
    private void handleLoadError(Callback<ProductDTO[]> response) {
        if (response == null || response.getError() == null)
            return;

        try {
            snackbar = GenericNetworkErrorHandler.handleError(response, null, mBinding.clayout, context, null);
            snackbar.setAction(R.string.snackbar_retry, v -> {
                snackbar.dismiss();
                productListViewModel.onRefresh(sort, activeCategory, null, filtersParameters);
            });
            snackbar.show();
        } catch (ActivityNotValidException e) {
            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
        }
    }

    /**
     * Runs every time a non-empty list arrives, but shows nothing once the hint flag has been set
     * to false.
     */
    private void showFirstTimeHint(){
        if(context == null){
            return;
        }
        // Reassigns the shared preferences field from the context before reading the hint flag.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean firstHint = sharedPreferences.getBoolean("productQuickQuantityChangeHint", true);
        if(firstHint){
            // Indefinite length keeps the hint on screen until the user taps its action, which is
            // the only place the flag is set to false.
            Snackbar snackbar = SnackbarUtil.makeSimple(mBinding.clayout,
                    R.string.product_swipe_quantity_hint,
                    Snackbar.LENGTH_INDEFINITE,
                    true,
                    R.drawable.ic_swipe_left);
            snackbar.setAction(R.string.dismiss_snackbar_filter_activity, v -> sharedPreferences.edit().putBoolean("productQuickQuantityChangeHint", false).apply());
            // The snackbar's action text view is looked up by id and made bold.
            TextView tv = snackbar.getView().findViewById(com.sumup.merchant.R.id.snackbar_action);
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            snackbar.show();
        }
    }

    @Override
    public void click(ProductDTO product) {

        // Clicks that arrive while the fragment is not at least STARTED are ignored.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
            return;

        if (product == null) {
            return;
        }

        // In selection mode a click toggles selection through the adapter and rebuilds the menu so
        // the count in the title updates.
        if (productAdapterNew.isInSelectionMode()) {
            requireActivity().invalidateOptionsMenu();
            productAdapterNew.select(product);
        } else {
            // photoRaw is set to null before the DTO is copied into the intent extra for the
            // detail screen.
            product.setPhotoRaw(null);
            Intent intent = new Intent(requireActivity(), ProductDetailActivity.class);
            intent.putExtra("product", new ProductDTO(product));
            startActivityForResult(intent, EDIT_PRODUCT_REQUEST_CODE);
        }
    }

    @Override
    public void create() {
        Intent intent = new Intent(requireActivity(), AddActivity.class);
        // The active category is passed as a JSON string so the add screen can use it.
        if (activeCategory != null){
            JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
            intent.putExtra("activeCategory", jsonParserService.convertObjectToString(activeCategory));
        }
        startActivityForResult(intent, EDIT_PRODUCT_REQUEST_CODE);
    }

    /**
     * Long-press handler; enters or extends selection through the adapter and rebuilds the menu;
     * it always returns false.
     */
    @Override
    public boolean select(View view, ProductDTO product) {

        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
            return false;


        if (product == null) {
            return false;
        }

        requireActivity().invalidateOptionsMenu();
        productAdapterNew.select(product);


        return false;
    }

    /**
     * Opens the quantity dialog on a copy of the swiped product with product_reload set and this
     * fragment as target with code 300; the row is then redrawn so the swiped item returns to
     * place.
     */
    @Override
    public void onSwiped(ProductDTO dto) {
        Bundle args = new Bundle();
        args.putParcelable("productDialog", new ProductDTO(dto));
        args.putBoolean("product_reload", true);
        // One dialog instance is reused for every swipe, so its arguments are replaced each time.
        productQuantityDialogFragment.setArguments(args);
        productQuantityDialogFragment.setTargetFragment(ProductFragment.this, 300);
        productQuantityDialogFragment.show(requireActivity().getSupportFragmentManager(), "fragment_edit_name");
        productAdapterNew.notifyItemChanged(dto);

    }

    /**
     * Receives the stock entry from the quantity dialog, saves it through a new
     * StockEntryRepository and refreshes the list only on success; failures are ignored.
     */
    @Override
    public void onFinishEditDialog(StockEntry entry) {
        StockEntryRepository stockEntryRepository = new StockEntryRepository();

        stockEntryRepository.save(context, entry, new Callback<StockEntry>() {
            @Override
            public void onSuccess(StockEntry stockEntry) {
                productListViewModel.onRefresh();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Stores the context first because onCreateView and the helpers read this field rather than
     * calling requireContext.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
