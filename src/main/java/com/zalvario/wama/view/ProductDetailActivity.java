/*
 * Shows one product's details as pages of tabs. onCreate reads the product passed in the intent
 * and loads its current record through ProductViewModel, keyed by the product id. Each record it
 * loads is pushed into ProductSharedViewModel, which the tab fragments observe. The info tab built
 * in setupViewPager is kept in a field, and the back key, the photo dialog callbacks, the menu and
 * the stock-update broadcast all act on it, so they rely on onCreate having built the pager first.
 * The broadcast receiver is registered in onResume and removed in onStop.
 */
package com.zalvario.wama.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.zalvario.wama.MainActivity;
import com.zalvario.wama.PhotoDialogFragment;
import com.zalvario.wama.R;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.utility.DownloadUtil;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.ui.lotnumber.ProductLotNumberFragment;
import com.zalvario.wama.view.ui.product.ProductParameters;
import com.zalvario.wama.viewModel.ProductSharedViewModel;
import com.zalvario.wama.viewModel.ProductViewModel;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.util.StringUtils;

public class ProductDetailActivity extends AppCompatActivity implements PhotoDialogFragment.PhotoDialogListener {
    /**
     * The true defaults hold only until onCreate reads the preferences. These flags decide whether
     * the expiry-date and lot-number tabs are added and which tab header is shown.
     */
    private boolean prefExpiryDateSupport = true;
    private boolean prefLotNumberSupport = true;
    /**
     * Starts as the copy from the intent and is replaced by each non-null record the view model
     * delivers, so the photo download uses the latest code and photo path.
     */
    private ProductDTO product;
    private ProductParameters productParameters;
    private ProductViewModel productViewModel;
    private ProductSharedViewModel productSharedViewModel;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private SharedPreferences sharedPref;
    private PagerTitleStrip pagerTitleStrip;
    /**
     * Set in setupViewPager and used by the back key, the photo callbacks, the menu and the
     * receiver, so it stays null when the layout has no view pager.
     */
    private ProductDetailInfoFragment productDetailInfoFragment;
    private ProductStockEntryFragment productStockEntryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        prefExpiryDateSupport = PreferencesUtil.isExpiryDateActive(sharedPref);
        prefLotNumberSupport = PreferencesUtil.isLotNumberActive(sharedPref);

        // Read from the "product" extra; a missing extra sends the user to MainActivity and closes
        // this screen before any view model is set up.
        product = getIntent().getParcelableExtra("product");
        if (product == null) { // No product was passed, go back to the main screen
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // The view model gets only the product id, so the tabs show the fetched record rather than
        // the intent's copy.
        productParameters = new ProductParameters(product.getId());
        final ProductViewModel.Factory factory = new ProductViewModel.Factory(getApplication());
        productViewModel = new ViewModelProvider(this, factory).get(ProductViewModel.class);
        productViewModel.init(productParameters);
        productSharedViewModel = new ViewModelProvider(this).get(ProductSharedViewModel.class);
        // Each non-null result replaces the local copy and is republished for the tabs. The title
        // changes only when the name has text, so a blank name keeps the previous title.
        productViewModel.getProduct().observe(this, productDTO -> {
            if (productDTO != null) {
                product = productDTO;
                productSharedViewModel.select(productDTO);
                if (StringUtils.hasText(productDTO.getName()))
                    toolbar.setTitle(productDTO.getName());
            }
        });

        // Add back button at the app bar
        if (getSupportActionBar() != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow goes through comeback and then onBackPressed, so an edit in the info
            // tab is cancelled just as it is with the back key.
            toolbar.setNavigationOnClickListener(view -> comeback());
        }

        pagerTitleStrip = findViewById(R.id.pager_title_strip);
        // List pager
        viewPager = findViewById(R.id.viewpager);
        // Init ViewPagerAdapter
        setupViewPager();
        // Customize Tab Layout
        tabLayout = findViewById(R.id.tabs);
        // With both optional tabs off, the pager has four pages, the tab layout is bound to it and
        // the title strip is hidden. With either tab on, the title strip is shown and the tab
        // layout is hidden.
        if (!prefExpiryDateSupport && !prefLotNumberSupport) {
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
            pagerTitleStrip.setVisibility(View.GONE);
        } else {
            pagerTitleStrip.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Initialises the view model again with the same id and adds an observer that, unlike the one
     * in onCreate, does not touch the toolbar title.
     */
    protected void refreshProduct() {
        productViewModel.init(productParameters);
        productViewModel.getProduct().observe(this, productDTO -> {
            if (productDTO != null) {
                product = productDTO;
                productSharedViewModel.select(productDTO);
            }
        });
    }

    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }

    // Viewpager setup with up to 6 product detail tabs
    private void setupViewPager() {
        if (viewPager == null) return;

        // The order of addFragment calls sets the page indexes, and the info tab must be first
        // because onBackPressed checks for page 0.
        productDetailInfoFragment = new ProductDetailInfoFragment();

        productStockEntryFragment = new ProductStockEntryFragment();

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(productDetailInfoFragment, getResources().getString(R.string.product_detail_info_tab_name));
        adapter.addFragment(productStockEntryFragment, getResources().getString(R.string.product_stock_entries_info_tab_name));
        adapter.addFragment(new ProductLocationFragment(), getResources().getString(R.string.product_location_info_tab_name));
        adapter.addFragment(new ProductSupplierFragment(), getResources().getString(R.string.product_supplier_info_tab_name));
        // Optional tabs are appended after the four fixed ones. For example, with only lot numbers
        // enabled, the lot-number tab is at index 4.
        if (prefExpiryDateSupport) {
            adapter.addFragment(new ProductExpiryDateFragment(), getResources().getString(R.string.product_expiry_dates_tab_name));
        }

        if (prefLotNumberSupport) {
            adapter.addFragment(new ProductLotNumberFragment(), getResources().getString(R.string.lot_numbers_tab_name));
        }

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // When back button pressed
        KeyboardUtil.closeKeyboard(this);
        // On the info page in edit mode, back undoes the edit: it restores the earlier photo,
        // leaves edit mode, dismisses the snackbar and keeps the screen open. In any other case it
        // does the normal back.
        if (viewPager != null && viewPager.getCurrentItem() == 0 && productDetailInfoFragment.isEditEnabled()) {
            productDetailInfoFragment.restoreOriginalPhoto();
            productDetailInfoFragment.disableEditMode();
            productDetailInfoFragment.dismissSnackBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to every non-null fragment held by the fragment manager, so whichever
        // tab asked for the permission receives it.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void onRemovePhoto() {

    }

    @Override
    public void onDownloadPhoto() {
        // A product code with text names the file, so code "A12" gives "A12.jpg". Otherwise the
        // name is a timestamp in the pattern shown. The URL joins the server URL and the product's
        // photo path with "/".
        final String defaultName = "WAMAPhoto_" + new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new Date());
        final String name = StringUtils.hasText(product.getCode()) ? product.getCode() : defaultName;
        final String fileName = name + ".jpg";
        DownloadUtil.downloadData(
                productDetailInfoFragment.getCoordinatorLayout(),
                fileName,
                "WAMA Product photo download",
                ServerUtils.getServerUrl(this) + "/" + product.getPhoto());
    }

    @Override
    public void onTakeCameraPhoto(String photoPath) {
        // The camera path is handed to the info tab, which owns the photo being edited.
        productDetailInfoFragment.setPhotoPath(photoPath);
    }

    /**
     * Reacts only to the "productStockEntryUpdated" action, compared ignoring case, by having the
     * info tab reload the product.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equalsIgnoreCase("productStockEntryUpdated")) {
                productDetailInfoFragment.loadProduct();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(
                    broadcastReceiver,
                    new IntentFilter("productStockEntryUpdated"),
                    RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("productStockEntryUpdated"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            // The receiver may not have been registered
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // The overflow menu is closed once it has shown (the toolbar calls this before it shows its
        // popup) and the info fragment's bottom sheet is shown in its place.
        getWindow().getDecorView().post(this::closeOptionsMenu);
        // The sheet is taken straight from the info tab's field, so it is shown whichever page is
        // current.
        productDetailInfoFragment.bottomSheetDialog.show();

        return super.onMenuOpened(featureId, menu);
    }
}
