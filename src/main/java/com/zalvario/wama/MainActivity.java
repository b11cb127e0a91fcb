/*
 * Runs the app's main screen: a drawer menu and a bottom bar, both picked by the current user's
 * role, swap fragments into the content frame. onCreate reads the user from the local database,
 * builds both menus and shows a role-based default view through displayView(-1). It then fetches
 * the point-of-sale list in the background. Tapping the drawer header swaps the drawer between the
 * normal menu and a point-of-sale picker, and a pick there changes the user's point of sale on the
 * service and in the database. The fragment field is shared by both navigation paths and by
 * dispatchKeyEvent, which turns key presses into barcodes while a SaleFragment is shown.
 */
package com.zalvario.wama;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.service.WamaFirebaseMessagingService;
import com.zalvario.wama.settings.SettingsActivity;
import com.zalvario.wama.view.BarcodeSaleFragment;
import com.zalvario.wama.view.CategoriesFragment;
import com.zalvario.wama.view.HelpActivity;
import com.zalvario.wama.view.LocationFragment;
import com.zalvario.wama.view.SaleFragment;
import com.zalvario.wama.view.SaleOrdersFragment;
import com.zalvario.wama.view.SubscriptionActivity;
import com.zalvario.wama.view.importexport.ImportExportFragment;
import com.zalvario.wama.view.pointOfSale.PointOfSaleAddEditActivity;
import com.zalvario.wama.view.pointOfSale.PointOfSaleFragment;
import com.zalvario.wama.view.purchaseOrder.PurchaseOrdersFragment;
import com.zalvario.wama.view.stockTransfer.StockTransferEditActivity;
import com.zalvario.wama.view.stockTransfer.StockTransferFragment;
import com.zalvario.wama.view.ui.ecommerce.EcommerceFragment;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.sumup.merchant.api.SumUpState;

import java.util.Arrays;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Serves as the drawer listener, the Google API client callbacks and the listener for several
 * fragments; of the fragment callbacks, only the stock transfer and point-of-sale list ones start
 * another screen here.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        SaleFragment.OnSaleFragmentInteractionListener,
        BarcodeSaleFragment.OnFragmentInteractionListener,
        StockTransferFragment.OnListFragmentInteractionListener,
        SaleOrdersFragment.OnFragmentInteractionListener,
        PointOfSaleFragment.OnListFragmentInteractionListener {

    /**
     * Views in drawer header 0, looked up in onCreate; loadUserInfo fills them and a point-of-sale
     * change rewrites pointOfSaleTextView.
     */
    private ImageView imageUserImageView;
    private TextView nameUserTextView;
    private TextView emailUserTextView;
    private TextView pointOfSaleTextView;
    private DrawerLayout drawerLayout;
    /**
     * Holds the fragment last put in the content frame by either navigation path; dispatchKeyEvent
     * checks its type to decide whether key presses build a barcode.
     */
    private Fragment fragment;
    /**
     * Set at the end of onCreate and used by logout.
     */
    private CredentialsClient mCredentialsApiClient;
    /**
     * Created in onCreate before the user is read from it, and closed in onStop.
     */
    private DatabaseHandler db;
    /**
     * May be null; the role checks below test for null first and fall back to the default menus
     * and to the product view.
     */
    private UserDTO user;
    private Toolbar toolbar;

    private BottomNavigationView bottomNavigationView;

    /**
     * Gathers the characters typed since the last Enter while a SaleFragment is shown.
     */
    private StringBuilder barcodeBuilder;

    private RelativeLayout userInfoArea;
    private AppCompatImageView upDownArrow;
    private NavigationView navigationView;
    /**
     * Stays null until the first successful loadPointOfSales; addPointOfSalesToNavBar adds no
     * items while it is null or empty.
     */
    private List<PointOfSale> pointOfSales;
    /**
     * Looked up once, when the activity object is built, and shared by loading, changing and
     * saving points of sale.
     */
    private PointOfSaleService pointOfSaleService = (PointOfSaleService) ServiceLocator.getService("PointOfSaleService");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // The database must exist before getCurrentUser, which reads the stored user from it.
          this.db = new DatabaseHandler(this);

        setContentView(R.layout.activity_main);

        // Sends the messaging token each time the activity is created.
        WamaFirebaseMessagingService service = new WamaFirebaseMessagingService();
        service.sendTokenToServer(this);

        this.drawerLayout = findViewById(R.id.drawer_layout);

        UserService userService = (UserService) ServiceLocator.getService("UserService");
        this.user = userService.getCurrentUser(this, this.db);
        if(this.user == null) {
            Log.d("WAMALOG", "User is null :(");
        }
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);

        // Ties the toolbar's drawer icon to the drawer; syncState sets the icon to match whether
        // the drawer is open right now.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        this.navigationView = findViewById(R.id.nav_view);
        this.bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Must run after both navigationView and bottomNavigationView are found, since it inflates
        // into both; passing true also fills the bottom bar, which happens only here.
        inflateNavigationMenus(true);
        this.navigationView.setNavigationItemSelectedListener(this);
        // Every header view comes from header view 0, the one header the drawer shows.
        this.nameUserTextView = this.navigationView.getHeaderView(0).findViewById(R.id.nav_name_user);
        this.emailUserTextView = this.navigationView.getHeaderView(0).findViewById(R.id.nav_email_user);
        this.imageUserImageView = this.navigationView.getHeaderView(0).findViewById(R.id.nav_image_user);
        this.pointOfSaleTextView = this.navigationView.getHeaderView(0).findViewById(R.id.nav_point_of_sale);
        this.userInfoArea = this.navigationView.getHeaderView(0).findViewById(R.id.pointOfSaleArea);
        this.upDownArrow = this.navigationView.getHeaderView(0).findViewById(R.id.upDownArrow);

        this.barcodeBuilder = new StringBuilder();

        // Needs userInfoArea from the lookups above and the user read earlier in this method.
        this.hidePointOfSaleSelectionForOperator();

        // Shows the default view for the user's role
        displayView(-1);
        SumUpState.init(this);

        // The first tap swaps the drawer to the point-of-sale menu and fills its submenu from the
        // loaded list, and the next tap restores the role menu. If the list has not arrived yet,
        // the submenu stays empty until loadPointOfSales succeeds and fills it.
        this.userInfoArea.setOnClickListener(view -> {
            if(!pointOfSaleMenuOpened) {
                pointOfSaleMenuOpened = true;
                upDownArrow.setImageDrawable(
                        AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_arrow_drop_up_white_24px));
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.menu_nav_drawer_point_of_sales);
                addPointOfSalesToNavBar();
            }
            else {
                resetNormalNavigationMenu();
            }
        });

        // Runs before the point-of-sale request so that an updated security provider can be in
        // place for it.
        fixSSLHandshakeOldAndroid();
        // Asynchronous; the result reaches the drawer through addPointOfSalesToNavBar only if the
        // picker menu is showing at that moment.
        loadPointOfSales();


        // Each known item sets the shared fragment field and a title; an unknown id returns false,
        // so the bar does not mark it selected and nothing is swapped.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // A field of the listener object, assigned in each case of the switch before it is
            // read.
            String title;
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_sale:
                        item.setCheckable(true);
                        fragment = new SaleFragment();
                        title=getString(R.string.sales);
                        break;
                    case R.id.bottom_nav_products:
                        item.setCheckable(true);
                        fragment = new ProductFragment();
                        title= getString(R.string.warehouse_product_fragment_title);
                        break;
                    case R.id.nav_customers:
                        item.setCheckable(true);
                        fragment = new CustomerFragment();
                        title= getString(R.string.customers_fragment_title);
                        break;
                    case R.id.bottom_nav_categories:
                        item.setCheckable(true);
                        fragment = new CategoriesFragment();
                        title= getString(R.string.warehouse_categories_fragment_title);
                        break;
                    case  R.id.bottom_nav_scanner :
                        item.setCheckable(true);
                        fragment = new LoadFragment();
                        title= getString(R.string.barcode_scanner_fragment_title);
                        break;
                    default:
                        return false;
                }
                // The tapped item alone checkable would leave the previous one checked beside it.
                bottomNavigationView.getMenu().setGroupCheckable(0, true, true);

                // replace removes whatever fragment the frame holds, and no back stack entry is
                // added. Unlike displayView, this path leaves the active category preference and
                // the drawer as they are.
                if (fragment != null) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    fragmentTransaction.commit();
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(title);
                    }
                }
                return true;
            }
        });
        // Runs after the header views have been found, since it writes into them.
        loadUserInfo(this.user);
        this.initializeGoogleSmartLockForPassword();

    }


    /**
     * ProviderInstaller updates the device's security provider through Google Play services; both
     * failure kinds are only printed, so the screen keeps working with the current provider.
     */
    private void fixSSLHandshakeOldAndroid() {
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void initializeGoogleSmartLockForPassword() {
        this.mCredentialsApiClient = Credentials.getClient(this);
    }

    /**
     * Acts only when the first drawer item carries the point_of_sales title, that is, while the
     * picker menu is inflated; with the role menu showing it adds nothing. The submenu is cleared
     * first, so a second call (a header tap followed by the load callback) does not add
     * duplicates. With two points of sale, for example, the submenu ends up with exactly two
     * items.
     */
    private void addPointOfSalesToNavBar() {
        if(this.navigationView.getMenu().size() > 0
                && getString(R.string.point_of_sales).equals(this.navigationView.getMenu().getItem(0).getTitle())) {
            this.navigationView.getMenu().getItem(0).getSubMenu().clear();
            Menu subMenu = this.navigationView.getMenu().getItem(0).getSubMenu();
            if(!CollectionUtils.isEmpty(pointOfSales)) {
                for(PointOfSale pos : pointOfSales) {
                    MenuItem item = subMenu.add(pos.getName());
                    Intent intent = new Intent();
                    // onNavigationItemSelected and changePointOfSale read this id back with
                    // getLongExtra, so the extra's key must match there.
                    intent.putExtra("pointOfSale", pos.getId());
                    item.setIntent(intent);
                    item.setIcon(R.drawable.ic_home_black_24px);
                }
            }
        }
    }

    /**
     * Hides the header area for these three roles, so their users can never open the point-of-sale
     * picker.
     */
    private void hidePointOfSaleSelectionForOperator() {
        if(this.user != null && (this.user.hasRole("ROLE_OPERATOR")
                || this.user.hasRole("ROLE_SALES_OPERATOR")
                || this.user.hasRole("ROLE_WAREHOUSE_ASSISTANT"))) {
            this.userInfoArea.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks which drawer menu is showing; the header click flips it and resetNormalNavigationMenu
     * sets it back to false.
     */
    private boolean pointOfSaleMenuOpened = false;


    /**
     * Only the drawer menu is rebuilt here; false keeps the bottom bar from being inflated a
     * second time, because inflateMenu appends items to those already present.
     */
    private void resetNormalNavigationMenu() {
        pointOfSaleMenuOpened = false;
        upDownArrow.setImageDrawable(
                AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_arrow_drop_down_white_24px));
        this.navigationView.getMenu().clear();
        inflateNavigationMenus(false);
    }

    /**
     * Roles are tested in order (operator, sales operator, warehouse assistant), so a user with
     * several of them gets the menus of the first match. A null user or one with none of these
     * roles gets the default menus.
     */
    private void inflateNavigationMenus(boolean inflateBottomMenu) {
        if(this.user != null && this.user.hasRole("ROLE_OPERATOR")){
            this.navigationView.inflateMenu(R.menu.menu_nav_drawer_operator);
            if(inflateBottomMenu) {
                this.bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation_main_operator);
            }
        }
        else if(this.user != null && this.user.hasRole("ROLE_SALES_OPERATOR")) {
            this.navigationView.inflateMenu(R.menu.menu_nav_drawer_sales_operator);
            if(inflateBottomMenu) {
                this.bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation_main_sales_operator);
            }
        }
        else if(this.user != null && this.user.hasRole("ROLE_WAREHOUSE_ASSISTANT")) {
            this.navigationView.inflateMenu(R.menu.menu_nav_drawer_warehouse_assistant);
            if(inflateBottomMenu) {
                this.bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation_main_warehouse_assistant);

            }
            // Runs on every call, including from resetNormalNavigationMenu, so item 1 is checked
            // again each time the drawer menu is rebuilt; the warehouse assistant bottom menu must
            // have at least two items.
            preselectBottomMenuIndex(1);
        }
        else {
            this.navigationView.inflateMenu(R.menu.menu_nav_drawer);
            if(inflateBottomMenu) {
                this.bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation_main);
            }
        }
    }

    /**
     * On failure the previous list, or null, stays in place, and nothing is shown.
     */
    private void loadPointOfSales() {
        this.pointOfSaleService.getPointOfSales(this, new Callback<PointOfSale[]>() {
            @Override
            public void onSuccess(PointOfSale[] response) {
                // Arrays.asList gives a fixed-size list backed by the array, which is enough
                // because the list is only read.
                pointOfSales = Arrays.asList(response);
                addPointOfSalesToNavBar();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void onStop() {
        if(this.db != null) {
            this.db.close();
        }
        super.onStop();
    }

    /**
     * Builds the name line from the full name and the localised role. A full name "Name" with role
     * text "Admin" shows "Name - Admin". A blank full name shows just "Admin", and a role id of -1
     * leaves the role text empty, giving "Name - ".
     */
    private void loadUserInfo(UserDTO user) {
        if(user != null) {
            String fullName = user.getFullName();
            // Get localised user authority string
            int authorityLocalisedStringId = user.getAuthorityLocalisedStringId();
            String authorityString = "";
            if (authorityLocalisedStringId != -1) {
                authorityString = this.getString(authorityLocalisedStringId);
            }

            if(StringUtils.hasText(fullName)) {
                fullName += " - " + authorityString;
            } else {
                fullName = authorityString;
            }
            this.nameUserTextView.setText(fullName);

            this.emailUserTextView.setText(user.getEmail());
            // Expects the user to carry a point of sale.
            this.pointOfSaleTextView.setText(user.getPointOfSale().getName());
            // Long point-of-sale names wrap to at most two lines and end with an ellipsis.
            this.pointOfSaleTextView.setEllipsize(TextUtils.TruncateAt.END);
            this.pointOfSaleTextView.setMaxLines(2);
            if(user.getRawPhoto() != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of four and drops transparency, halving
                // the memory of the header photo.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap photo = BitmapFactory.decodeByteArray(user.getRawPhoto(), 0, user.getRawPhoto().length, options);
                // decodeByteArray returns null for bytes it cannot decode; the header then keeps
                // its current image.
                if(photo != null) {
                    this.imageUserImageView.setImageBitmap(photo);
                }
            }
        }

    }

    /**
     * viewId is a drawer item id, or -1 for the role's default view. Cases that start another
     * screen or log out return early, so the fragment, the active category preference and the
     * drawer stay as they are. Fragment cases clear the bottom bar selection, since those screens
     * are not in the bottom bar.
     */
    public void displayView(int viewId) {
        Fragment fragment;
        String title;
        switch (viewId) {
            case R.id.nav_ecommerce: {
                fragment = new EcommerceFragment();
                title = getString(R.string.nav_menu_ecommerce);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_analytics: {
                fragment = new AnalyticsFragment();
                title = getString(R.string.dashboard_fragment_title);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_locations: {
                fragment = new LocationFragment();
                title = getString(R.string.locations_fragment_title);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_suppliers: {
                fragment = new SupplierFragment();
                title = getString(R.string.suppliers_fragment_title);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_customers: {
                fragment = new CustomerFragment();
                title = getString(R.string.customers_fragment_title);
                deselectAllItemsInBottomNavBar();
                break;
            }

            case R.id.nav_purchase_orders: {
                fragment = new PurchaseOrdersFragment();
                title = getString(R.string.purchase_orders_nav_menu);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_sale_orders: {
                fragment = new SaleOrdersFragment();
                title = getString(R.string.sale_orders_fragment_title);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_stockTransfers: {
                fragment = new StockTransferFragment();
                title = getString(R.string.stockTransfers_nav_menu);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_import_export: {
                fragment = new ImportExportFragment();
                title = getString(R.string.import_export_nav_menu);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_manage_point_of_sales: {
                fragment = new PointOfSaleFragment();
                title = getString(R.string.nav_menu_manage_point_of_sales);
                deselectAllItemsInBottomNavBar();
                break;
            }
            case R.id.nav_add_point_of_sale: {
                Intent pointOfSaleAddEditIntent = new Intent(this, PointOfSaleAddEditActivity.class);
                pointOfSaleAddEditIntent.putExtra("action", "create");
                startActivity(pointOfSaleAddEditIntent);
                return;
            }
            case R.id.nav_settings: {
                this.launchSettings();
                return;
            }
            case R.id.nav_subscription: {
                this.launchSubscription();
                return;
            }
            case R.id.nav_webapp: {
                this.launchWebApp();
                return;
            }
            case R.id.nav_feedback: {
                startActivity(new Intent(this, HelpActivity.class));
                return;
            }
            case R.id.nav_logout: {
                this.logout();
                return;
            }
            // Reached for -1 and for any unmatched id. Point-of-sale submenu items are added with
            // Menu.add(title), which gives them id 0, so they land here too. Users with none of
            // the listed roles get the sale view when the launching intent carries a "saleOrder"
            // extra, and the dashboard otherwise. Sales operators always get the sale view.
            // Operators, warehouse assistants and a null user get the product view.
            default:
                if(this.user != null
                        && !this.user.hasRole("ROLE_OPERATOR")
                        && !this.user.hasRole("ROLE_WAREHOUSE_ASSISTANT")
                ) {
                    if(this.user != null && !this.user.hasRole("ROLE_SALES_OPERATOR")) {
                        Bundle arguments = getIntent().getExtras();
                        SaleOrder saleOrder = null;
                        if (arguments != null) {
                            saleOrder = arguments.getParcelable("saleOrder");
                            getIntent().getExtras().clear();
                        }

                        if (saleOrder != null) {
                            fragment = new SaleFragment();
                            title = getString(R.string.sales);
                        } else {
                            fragment = new AnalyticsFragment();
                            title = getString(R.string.dashboard_fragment_title);
                            deselectAllItemsInBottomNavBar();
                        }
                    }
                    else {
                        fragment = new SaleFragment();
                        title=getString(R.string.sales);
                    }
                }
                else {
                    fragment = new ProductFragment();
                    title=getString(R.string.warehouse_product_fragment_title);
                }
                break;
        }

        // Runs for every fragment shown through this method, so a newly opened product view starts
        // with no active category.
        SharedPreferences prefs = PreferenceManager .getDefaultSharedPreferences(this);
        // Reset active category
        prefs.edit().remove("pref_products_active_category").apply();
        // Stored in the field so that dispatchKeyEvent sees the new fragment.
        this.fragment = fragment;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.commit();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

        // Closes the drawer after a pick; a call made while it is already closed has no visible
        // effect.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if(drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Only point-of-sale picker items carry an intent with a "pointOfSale" extra; -1 is the
     * default meaning none. Picking one with id 7, say, starts the change for 7 and then calls
     * displayView(0), which shows the role's default view while the request runs.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if(item.getIntent() != null
                && item.getIntent().getLongExtra("pointOfSale", -1) != -1) {
            changePointOfSale(item);
        }
        displayView(id);
        return true;
    }

    private void changePointOfSale(MenuItem menuItem) {
        // The -1 default cannot be hit from onNavigationItemSelected, which calls this only when
        // the extra is set.
        Long pointOfSaleId = menuItem.getIntent().getLongExtra("pointOfSale", -1);
        // Needs a non-null user for its id.
        this.pointOfSaleService.changePointOfSale(pointOfSaleId, this.user.getId(), this, new Callback<PointOfSale>() {
            @Override
            public void onSuccess(PointOfSale response) {
                // Runs before the null check below, so it receives the response even when that
                // response is null.
                pointOfSaleService.savePointOfSaleToDb(db, response);
                Toast.makeText(MainActivity.this, R.string.point_of_sale_changed, Toast.LENGTH_SHORT).show();
                // Puts the role menu back and clears the bottom selection, matching the default
                // view that displayView showed for the pick.
                resetNormalNavigationMenu();
                deselectAllItemsInBottomNavBar();
                if(response != null) {
                    user.setPointOfSale(response);
                    pointOfSaleTextView.setText(response.getName());
                }
                // Stores the user even when the response is null, in which case its point of sale
                // is unchanged.
                db.saveUserInfo(user);
            }

            @Override
            public void onFailure() {
                Toast.makeText(MainActivity.this, R.string.point_of_sale_changed_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the toolbar shows no options menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void launchSettings() {
        Intent settingsIntent = new Intent(this, SettingsActivity.class);
        // Request code 0 reaches onActivityResult, which only passes it to super, so this activity
        // does not act on the settings result.
        startActivityForResult(settingsIntent, 0);
    }

    private void launchSubscription() {
        Intent settingsIntent = new Intent(this, SubscriptionActivity.class);
        startActivityForResult(settingsIntent, 0);
    }

    private void launchWebApp() {
        // Hands the address to whatever app handles ACTION_VIEW for it, usually a browser.
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example"));
        startActivity(browseIntent);
    }

    /**
     * Turns off Smart Lock auto sign-in first, so the login screen does not sign the user straight
     * back in. The user service then gets its own database handler. FLAG_ACTIVITY_CLEAR_TOP plus
     * finish() leaves the login screen on top with this activity gone.
     */
    private void logout() {
        this.mCredentialsApiClient.disableAutoSignIn();
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        userService.logout(this, new DatabaseHandler(this));
        Intent loginIntent = new Intent(this, WelcomeActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(loginIntent, 1);
        this.finish();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onBarcodeReceived(String barcode) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentInteraction() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the result on to every attached, non-null fragment, so permission requests a fragment
     * made reach it, and then reacts to some request codes here too.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment f : fragments) {
            if (f != null) {
                f.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }


        switch (requestCode) {
            // Either of these two codes shows a snackbar asking the user to launch the barcode
            // scanner again.
            case 123:
            case 124:
                Snackbar.make(this.drawerLayout, R.string.launch_barcod_again, Snackbar.LENGTH_SHORT).show();
                break;
            case 2:
                // An empty result array, as when the request is cancelled, counts as a denial and
                // also shows the storage message.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.permissions_storage, Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * getItem throws when index is not below the number of bottom items.
     */
    private void preselectBottomMenuIndex(int index) {
        if(this.bottomNavigationView != null) {
            this.bottomNavigationView.getMenu().getItem(index).setChecked(true);
        }
    }

    private void deselectAllItemsInBottomNavBar() {
        if(this.bottomNavigationView != null) {
            // Items added without a group belong to group 0, so this makes every bottom item
            // uncheckable and none appears selected. The bottom listener makes them checkable
            // again on a tap, so that the tapped item alone shows as selected.
            bottomNavigationView.getMenu().setGroupCheckable(0, false, true);
        }
    }
    /**
     * Closing an open drawer does not use up the press; the same press still goes on to pop the
     * fragment back stack or, when it is empty, to super.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if(drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
              drawer.closeDrawer(GravityCompat.START);
            }
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Makes onResume register the receiver only once; registration then lasts until onDestroy.
     */
    boolean mIsReceiverRegistered = false;


    /**
     * Reloads the point-of-sale list whenever a "pointOfSaleUpdated" broadcast arrives, so the
     * picker reflects edits made on other screens.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("pointOfSaleUpdated".equalsIgnoreCase(intent.getAction())) {
                loadPointOfSales();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Register the receiver that reloads the point of sales when they are updated
        if (!mIsReceiverRegistered) {
            Log.d("WAMALOG", "register point of sale updated receiver");
            IntentFilter filter = null;
            try {
                // In Android 13 (API 33), the BroadcastReceiver will be protected with 2 new flags:
                //    EXPORTED
                //    NOT_EXPORTED

                filter = new IntentFilter("pointOfSaleUpdated");
                // On API 33 and above, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent
                // from within this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(receiver, filter);
                }
            } catch (Exception e) {
            }

            // Set even if registration threw, since the exception above is swallowed.
            mIsReceiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {

        try {
            Log.w("WAMALOG", "unregister receiver");
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch keeps that from stopping onDestroy.
            unregisterReceiver( receiver );
            mIsReceiverRegistered = false;
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onListFragmentInteraction(StockTransfer item) {
        // A null item opens nothing; otherwise the item goes as an extra to the stock transfer
        // edit screen.
        if(item != null) {
            Intent stockTransferEditIntent = new Intent(this, StockTransferEditActivity.class);
            stockTransferEditIntent.putExtra("stockTransferItem", item);
            startActivity(stockTransferEditIntent);
        }
    }

    @Override
    public void onListFragmentInteraction(PointOfSale item) {
        // Passes the item under "pointOfSale" with no "action" extra, unlike the drawer's add
        // case, which sends "create".
        if(item != null) {
            Intent pointOfSaleAddEditIntent = new Intent(this, PointOfSaleAddEditActivity.class);
            pointOfSaleAddEditIntent.putExtra("pointOfSale", item);
            startActivity(pointOfSaleAddEditIntent);
        }
    }

    /**
     * Builds a barcode from key presses while the field holds a SaleFragment; the field is
     * assigned by the bottom navigation listener and by displayView. Every event still goes on
     * to super, so the focused view also receives the keys.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(!(this.fragment instanceof SaleFragment)) {
            return super.dispatchKeyEvent(event);
        }

        SaleFragment saleFragment = (SaleFragment) this.fragment;
        // getUnicodeChar returns 0 for keys with no character, such as Shift; those are skipped
        // below.
        char pressedKey = (char) event.getUnicodeChar();
        // Only key-down events add characters, so each physical key press counts once.
        if (event.getAction() ==  KeyEvent.ACTION_DOWN) {
            if(pressedKey != '\0') {
                barcodeBuilder.append(pressedKey);
            }
        }
        // Enter itself was appended above as its newline character, and trim removes it. Keys "1",
        // "2", "3" and Enter, for example, build "123\n" and deliver "123".
        if (event.getAction() ==  KeyEvent.ACTION_DOWN && event.getKeyCode() ==  KeyEvent.KEYCODE_ENTER){
            saleFragment.onBarcodeReceived(barcodeBuilder.toString().trim());
            // Empties the buffer so the next barcode starts fresh.
            barcodeBuilder.setLength(0);
        }
        return super.dispatchKeyEvent(event);
    }
}
