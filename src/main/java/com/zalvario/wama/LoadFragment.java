package com.zalvario.wama;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ActivityUtils;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.FileSystemUtil;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.CustomParameterizedExceptionHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.ProductDetailActivity;
import com.zalvario.wama.view.scanner.ScanResultAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.StringUtils;

/**
 * Fragment used to scan multiple barcode and a Load manually the quantity added
 */
public class LoadFragment extends Fragment {

    private SharedPreferences sharedPref;

    private CoordinatorLayout scannerCoordinatorLayout;
    private RecyclerView recyclerView;
    private ScanResultAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ProgressBar progressDialog;

    private FloatingActionButton loadFabBtn;
    private List<ProductDTO> scannedProducts;
    private int numStockEntries;
    private HashMap<String, StockEntry> savedStockEntries = new HashMap<>();
    private RequestService requestService;
    private final String SAVE_STOCK_ENTRIES_VOLLEY_TAG = "saveStockEntriesVolleyTag";
    private int requestType;
    private Snackbar snackbar;
    private boolean wasPhotoModified = false;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment after process
     * death or a configuration change, so arguments must travel through setArguments rather than
     * constructor parameters.
     */
    public LoadFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LoadFragment.
     */
    public static LoadFragment newInstance(int someInt) {

        LoadFragment fragment = new LoadFragment();
        // Supply index input as an argument.
        Bundle args = new Bundle();
        // The value is stored under the key "someInt" and comes back through getArguments() after
        // the fragment is re-created.
        args.putInt("someInt", someInt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is looked up once per fragment. deleteSelectedStockEntries fetches its own instance
        // from the same locator.
        requestService = (RequestService) ServiceLocator.getService("RequestService");
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The register overload that takes flags, and RECEIVER_NOT_EXPORTED, exist only from API
        // 33, so older versions use the two-argument form. The receiver field is already set here
        // because instance field initializers run during construction, before onCreate.
        if (Build.VERSION.SDK_INT >= 33) {
            ApiCompatHelper.registerReceiver(getActivity(), receiver, new IntentFilter("productUpdated"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, new IntentFilter("productUpdated"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_load, container, false);

        loadFabBtn = (FloatingActionButton) view.findViewById(R.id.barcode_fab_button);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        scannerCoordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.scannerCoordinatorLayout);

        adapter = new ScanResultAdapter();
        mLayoutManager = new LinearLayoutManager(getActivity());
        progressDialog = (ProgressBar) view.findViewById(R.id.progressbar);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new SlideInUpAnimator());

        recyclerView.setAdapter(adapter);
        loadFabBtn.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));

        // Photos left in "scannerPhotos" by the previous scan are deleted first, so
        // saveAllStockEntries only reads photos from the new scan.
        loadFabBtn.setOnClickListener(v -> {
            // create folder only the first time (if not empty, delete old photo)
            FileSystemUtil.emptyFolderInInternalMemory("scannerPhotos", getContext());
            // 123 is both the activity request code and the permission request code.
            // onActivityResult accepts scan results only under this value.
            requestType = 123;
            scanBarcodeActivity();
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // process the click event and data
                if (!adapter.isSelectionMode()) {
                    // if selectionMode is off
                    Product product = position < adapter.getItemCount() ? adapter.getProduct(position) : null;

                    // Only products with a server id, meaning their stock entry was saved, can
                    // open the detail screen. Rows whose save failed have a null id and show a
                    // toast instead.
                    if(product != null && product.getId() != null) {
                        // The raw photo is cleared before the product goes into the intent extra.
                        // productUpdateEvent later takes the photo back from savedStockEntries
                        // when the photo was not modified.
                        product.setPhotoRaw(null);
                        // open detail of product only if it is a saved product
                        Intent i = new Intent(getActivity(), ProductDetailActivity.class);
                        i.putExtra("product", new ProductDTO(product));
                        // 170 is matched in onActivityResult together with result code 180, which
                        // the detail screen returns when the product was deleted.
                        startActivityForResult(i, 170);
                    } else {
                        Toast.makeText(getActivity(), R.string.error_product_detail_no_id, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // if selectionMode is on
                    getActivity().invalidateOptionsMenu();
                    adapter.addSelection(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // if this is called easy selection mode is activated
                getActivity().invalidateOptionsMenu();
                adapter.addSelection(position);
                adapter.notifyItemChanged(position);
            }
        }));

        return view;
    }

    public void scanBarcodeActivity() {
        // The external barcode preference takes priority and opens SimpleScannerActivity without
        // the camera permission check.
        if(PreferencesUtil.isExternalBarcodeEnabled(sharedPref)) {
            Intent intent = new Intent(getActivity(), SimpleScannerActivity.class);
            startActivityForResult(intent, requestType);
        } else {
            MarshmallowPermission marshmallowPermission = new MarshmallowPermission(getActivity());
            if (!marshmallowPermission.checkPermissionForCamera()) {
                marshmallowPermission.requestPermissionForCamera(requestType);
            } else {
                // select the type of scanner based on user preferences
                String scanPreference = getScanLibraryPreference();
                // Any stored value other than "pref_gvision" falls through to
                // SimpleScannerActivity. When the preference is unset, the default is
                // "pref_gvision".
                if(scanPreference.equals("pref_gvision")) {
                    Intent intent = new Intent(getActivity(), GVisionScannerActivity.class);
                    startActivityForResult(intent, requestType);
                } else {
                    Intent intent = new Intent(getActivity(), SimpleScannerActivity.class);
                    startActivityForResult(intent, requestType);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // This runs whatever the grant result is. scanBarcodeActivity checks again, and if the
        // permission is still missing it asks for it once more.
        scanBarcodeActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            //after the scanning is complete, if result is positive
            //retrieve scanned product list and start the request of stock entry

            // scannedProducts contains all the product found,
            // all the products found must be added in the stock
            scannedProducts = intent.getParcelableArrayListExtra("productList");

            // save a stock entry for every scanned product with the
            // quantity and the best before date typed on the form

            progressDialog.setVisibility(View.VISIBLE);
            saveAllStockEntries();
        }
        // A deleted product is removed from the list only if a saved stock entry exists for its
        // barcode. Otherwise the row stays.
        if (requestCode == 170 && resultCode == 180) {
            //product has been eliminated from ProductDetailActivity, we have to refresh the list

            String barcode = intent.getStringExtra("barcode");
            // savedStockEntries is keyed by barcode, so when the same barcode is saved twice only
            // the latest response is kept.
            StockEntry stockEntry = savedStockEntries.get(barcode);

            if(stockEntry != null) {
                Product productToDelete = stockEntry.getProduct();
                adapter.removeProduct(productToDelete);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receive updated data after product updated
     * @param intent the intent containing updated data
     */
    private void productUpdateEvent(Intent intent) {
        // Only "productUpdated" broadcasts are handled. Any other action is ignored.
        if(intent.getAction().equalsIgnoreCase("productUpdated")) {
            Product product = intent.getParcelableExtra("productUpdate");
            boolean isPhotoModified = intent.getBooleanExtra("isPhotoModified", false);

            // Updates for products without a server id are ignored.
            if (product != null && product.getId() != null) {
                ProductDTO productDTO = new ProductDTO(product);
                StockEntry stockEntry = savedStockEntries.get(product.getBarcode());

                if (stockEntry != null){
                    // wasPhotoModified never resets once it becomes true. From then on, every
                    // later update of a saved entry carries the note instead of the cached photo.
                    if (isPhotoModified || wasPhotoModified){
                        wasPhotoModified = true;
                        productDTO.setNote("The photo might not be updated, go to warehouse to see the last changes.");
                    }
                    else {
                        // The photo is restored from the saved response because it was cleared
                        // before opening the detail screen.
                        String oldPhoto = stockEntry.getProduct().getPhotoRaw();
                        productDTO.setPhotoRaw(oldPhoto);
                    }
                }

                adapter.addOrUpdateStockEntry(productDTO);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void saveAllStockEntries() {

        // This view lives in the host activity's layout, not in this fragment's view.
        TextView instructionsView = (TextView) getActivity().findViewById(R.id.scanner_instructions);

        if (scannedProducts != null && scannedProducts.size() > 0) {

            instructionsView.setVisibility(View.GONE);
            // This is the number of outstanding save requests. It is reset on every call,
            // including a retry, and decremented in onSuccess and for each skipped zero quantity.
            numStockEntries = scannedProducts.size();

            for(ProductDTO product : scannedProducts) {

                StockEntry stockEntry = new StockEntry();
                stockEntry.setQuantity(product.getQuantityAdded());
                stockEntry.setTimeCreated(DateTimeUtil.getCurrentDateTime());
                stockEntry.setBestBeforeDate(product.getBestBeforeDateDto());
                stockEntry.setReason(product.getStockEntryReasonDto());

                String photoPath = product.getPhoto();
                // The photo is read only when the scanner supplied a path. An empty file leaves
                // photoRaw unset.
                if (StringUtils.hasText(photoPath)) {
                    byte[] photo = FileSystemUtil.getFileFromInternalMemory(photoPath, "scannerPhotos", getContext(), true);
                    if (photo.length > 0) {
                        // The bytes become a String using the platform default charset.
                        product.setPhotoRaw(new String(photo));
                    }
                }

                stockEntry.setProduct(product);
                stockEntry.setSupplier(product.getSupplierDto());
                stockEntry.setLocation(product.getLocationDto());

                loadStockEntryRequest(stockEntry);
            }
        } else {
            // if the where no products close the progress Dialog
            if (progressDialog != null) {
                progressDialog.setVisibility(View.GONE);
            }
        }
    }

    private void loadStockEntryRequest(StockEntry stockEntry) {

        // Any zero quantity, whatever its scale, skips the request. For example, "0.00" is also
        // skipped. A skipped entry is only added to the list and counts as finished, not as saved.
        if (stockEntry.getQuantity().compareTo(BigDecimal.ZERO) == 0) {
            numStockEntries--;
            if (numStockEntries == 0) {
                progressDialog.setVisibility(View.GONE);
            }
            ProductDTO product = new ProductDTO(stockEntry.getProduct());
            product.setQuantityAdded(stockEntry.getQuantity());
            adapter.addOrUpdateStockEntry(product);
            adapter.notifyDataSetChanged();
            return;
        }
        // sends post request for stock entries
        String SAVE_URL = ServerUtils.getServerUrl(getContext()) + "/api/stock-entries";
        JsonParserService jsonService = (JsonParserService) ServiceLocator.getService("JsonParserService");
        String jsonObject = jsonService.convertObjectToString(stockEntry);

        requestService.sendGsonRequest(getActivity(), Request.Method.POST, SAVE_URL,
                SAVE_STOCK_ENTRIES_VOLLEY_TAG, StockEntry.class, jsonObject, new Callback<StockEntry>() {
                    @Override
                    public void onSuccess(StockEntry response) {
                        // The response, not the local entry, is cached. It holds the server ids
                        // needed to build delete URLs later.
                        savedStockEntries.put(response.getProduct().getBarcode(), response);

                        Product product = response.getProduct();
                        ProductDTO productDTO = new ProductDTO(product);
                        productDTO.setQuantityAdded(response.getQuantity());
                        productDTO.setLocationDto(response.getLocation());
                        productDTO.setSupplierDto(response.getSupplier());
                        productDTO.setStockEntryReasonDto(response.getReason());
                        //at the end of adding information add product to list
                        adapter.addOrUpdateStockEntry(productDTO);
                        adapter.notifyDataSetChanged();

                        // a load request has finished
                        numStockEntries--;
                        scannedProducts.remove(stockEntry.getProduct());
                        // The saved message appears only after every entry of the batch has
                        // succeeded or been skipped. For example, with 3 products the counter goes 3, 2, 1, 0, and
                        // the message shows on the third success.
                        if (numStockEntries == 0) {
                           //if all request have been made hide the progressDialog
                            progressDialog.setVisibility(View.GONE);
                            Snackbar.make(scannerCoordinatorLayout, R.string.load_info_saved,
                                    Snackbar.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure() {

                        // when request fails should hide the progressDialog
                        progressDialog.setVisibility(View.GONE);

                        // retrieve product from stockEntry and add it to list
                        Product product = stockEntry.getProduct();
                        ProductDTO productDTO = new ProductDTO(product);
                        productDTO.setQuantityAdded(stockEntry.getQuantity());
                        // The id is cleared so the row counts as unsaved. A click shows the no-id
                        // toast, and deletion removes it locally without a request.
                        productDTO.setId(null);
                        adapter.addOrUpdateStockEntry(productDTO);
                        adapter.notifyDataSetChanged();

                        // show error message and retry button
                        try {
                            snackbar = GenericNetworkErrorHandler.handleError(this, null, scannerCoordinatorLayout, getActivity(), new CustomParameterizedExceptionHandler());
                            snackbar.setAction(R.string.scanner_error_retry, view -> {
                                snackbar.dismiss();
                                // Pending save requests carrying the same tag are cancelled before
                                // the scanned products that have not yet succeeded are sent again.
                                requestService.clearRequestsByTag(getActivity(), SAVE_STOCK_ENTRIES_VOLLEY_TAG);
                                saveAllStockEntries();
                            });
                            snackbar.show();
                        } catch(ActivityNotValidException e) {
                            Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Interface that will be used in the parent Activity
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Listener that will be passed to RecyclerView to register long hold click action on a single
     * item and retrieve the rispective product.
     */
    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }

    /**
     * Listener that will be passed to RecyclerView when user click on an item
     * it will then retrieve the correct product from RecyclerView and display
     * it's information on DetailActivity
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true marks a single tap. onInterceptTouchEvent turns that into
                    // onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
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
            // The event is never consumed, so the RecyclerView still scrolls and flings normally.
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
     * @return true if the ScanResultAdapter is in selection mode,
     *         otherwise the result of the default handling
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item != null) {
            switch (item.getItemId()) {
                case R.id.action_close:
                    adapter.unselectAllProducts();
                    adapter.notifyDataSetChanged();
                    getActivity().invalidateOptionsMenu();
                    break;
                case R.id.action_delete:
                    String title = getResources().getString(R.string.ask_delete_stock_entry_title);
                    String messageTemplate = getResources().getString(R.string.ask_delete_stock_entry_msg);
                    // The noun agrees with the count. For example, 1 selected item uses the
                    // singular name and 3 use the plural name in the formatted message.
                    String singularOrPluralItemName = (adapter.getSelectedItemCount() > 1) ?
                            getResources().getString(R.string.ask_delete_stock_entry_plural_name) :
                            getResources().getString(R.string.ask_delete_stock_entry_name)
                            ;
                    String message = String.format(messageTemplate, adapter.getSelectedItemCount(), singularOrPluralItemName);
                    new AlertDialog.Builder(getActivity())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> deleteSelectedStockEntries())
                            .setNegativeButton(android.R.string.no, (dialog, which) -> {})
                            .show();
                    break;
            }
        }

        // While the adapter is in selection mode, every item is reported as handled so the host
        // does not also act on it.
        if (adapter.isSelectionMode()) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void deleteSelectedStockEntries() {
        if (adapter.getSelectedItemCount() == 0) {
            Toast.makeText(getActivity(), R.string.no_select_products_on_delete, Toast.LENGTH_LONG)
                    .show();
        } else {

            RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
            List<ProductDTO> productsToDelete = adapter.getSelectedProducts();

            for (final Product product : productsToDelete) {

                // if product has no id it means it failed to save, it will not appear on warehouse
                // and it's possible to remove it from UI without making the request
                if (product.getId() == null || savedStockEntries.get(product.getBarcode()) == null) {

                    adapter.removeProduct(product);

                } else {
                    // The stock entry id comes from the cached save response for this barcode.
                    StockEntry stockEntry = savedStockEntries.get(product.getBarcode());

                    // url of the saved stock entry of the product
                    String url = ServerUtils.getServerUrl(getContext()) + "/api/stock-entries/" + stockEntry.getId();

                    // sends request to delete every stock entry
                    requestService.sendStringRequest(getActivity(), url, Request.Method.DELETE,
                            null, null, new Callback<Object>() {
                                @Override
                                public void onSuccess(Object response) {
                                    // when a product is deleted it must be removed from RecyclerView
                                    if (ActivityUtils.isNotValidActivity(getActivity())) {
                                        return;
                                    }
                                    adapter.removeProduct(product);
                                    // after deleting product user should exit selection mode
                                    if (adapter.getSelectedItemCount() == 0) {

                                        adapter.unselectAllProducts();
                                        adapter.notifyDataSetChanged();

                                        // this is needed to redraw the toolbar with original color
                                        // and to exit the ContextualActionMode
                                        getActivity().invalidateOptionsMenu();
                                    }
                                }

                                @Override
                                public void onFailure() {

                                    // show error message and retry button
                                    try {
                                        snackbar = GenericNetworkErrorHandler.handleError(this, null, scannerCoordinatorLayout, getActivity(), null);
                                        snackbar.setAction(R.string.snackbar_retry, view -> {
                                            snackbar.dismiss();
                                            // The retry runs again over whatever is still
                                            // selected. Rows deleted in the meantime are no longer
                                            // part of it.
                                            deleteSelectedStockEntries();
                                        });
                                        snackbar.show();
                                    } catch(ActivityNotValidException e) {
                                        Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                                    }
                                }
                            });
                }
            }
        }
    }

    private void changeActionBarColor(ColorDrawable newColor) {

        FragmentActivity fragmentActivity = getActivity();
        // Only an AppCompatActivity has a support action bar to recolour.
        if (fragmentActivity != null && fragmentActivity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) fragmentActivity).getSupportActionBar();
            actionBar.setBackgroundDrawable(newColor);

            if (adapter.isSelectionMode()) {

                // In selection mode, the title shows the number of selected items in blue on the
                // white bar.
                actionBar.setTitle(Html.fromHtml("<font color=\"#0299E0\">" + adapter.getSelectedItemCount() + "</font>"));
                actionBar.setHomeButtonEnabled(false); //Disable Home button
                actionBar.setDisplayHomeAsUpEnabled(false); //Remove Home Icon
                actionBar.setDisplayShowHomeEnabled(false); //Remove Logo from ActionBar
            } else {
                actionBar.setTitle(R.string.section_barcode_scanner_title);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (adapter.isSelectionMode()) {
            // Clearing the menu first keeps the normal menu items from showing next to the
            // selection actions.
            menu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_product_fragment_select, menu);
            changeActionBarColor(new ColorDrawable(Color.WHITE));
        } else {
            changeActionBarColor(new ColorDrawable(getResources().getColor(R.color.primary)));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * when fragment isn't visible it's unregistered (BroadcastReceiver)
     */
    @Override
    public void onPause() {
        super.onPause();

        // find a safe way to unregister the receiver
        try {
            Log.w("WAMALOG", "unregister receiver");
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            mIsReceiverRegistered = false;
        } catch(Exception e){

        }
    }

    /**
     * when fragment becomes visible when register (BroadcastReceiver)
     * when is re-created register again as receiver
     */
    @Override
    public void onResume() {

        super.onResume();
        // re-register when is re-created
        if(!mIsReceiverRegistered) {
            if(receiver != null) {
                Log.w("WAMALOG", "register receiver");
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                        receiver, new IntentFilter("productUpdated"));
            }
            mIsReceiverRegistered = true;
        }
    }

    // Boolean to keep track of the receiver's state
    boolean mIsReceiverRegistered = false;

    // receiver for product updates
    private final BroadcastReceiver receiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            productUpdateEvent(intent);
        }

    };

    public String getScanLibraryPreference() {
        // When the preference is unset, the default is "pref_gvision", which selects the GVision
        // scanner.
        return sharedPref.getString(
                "pref_scanner_library",
                "pref_gvision");
    }
}
