/*
 * Runs the point-of-sale screen. It keeps one SaleOrder in progress and shows three child tabs in
 * a ViewPager: barcode scanning, a product list and a keypad. When a product is added, the order
 * is recalculated and both the item count and the checkout button label are refreshed. On view
 * creation it first takes a draft order from the activity's intent, then rebuilds a saved cart by
 * fetching its products again by id. The checkout and cart buttons validate the order and pass it
 * as a parcel to PlaceOrderActivity (request 104) or CartViewActivity (request 105), and
 * onActivityResult either resets the order or copies the returned entries back. Every path shares
 * the saleOrder field, which getSaleOrder creates when it is null.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.WAMAApplication;
import com.zalvario.wama.model.AbstractOrderEntry;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CartRestoralService;
import com.zalvario.wama.service.OrderCalculationService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.OrderUtils;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.SoundUtil;
import com.zalvario.wama.utility.exception.ValidateOrderException;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleFragment extends Fragment implements PosQuantityDialogFragment.PosQuantityDialogListener, BarcodeSaleFragment.OnFragmentInteractionListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Shown instead of the number once the item count reaches MAX_VIEW_ITEMS, so 999 items display
     * "999" and 1000 display "+1K".
     */
    private static final String DISPLAY_MORE_THAN_1K = "+1K";

    private static final int MAX_VIEW_ITEMS = 1000;

    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private ProductSaleFragment productSaleFragment;
    private BarcodeSaleFragment barcodeSaleFragment;
    private KeypadFragment keypadFragment;
    private OnSaleFragmentInteractionListener mListener;
    private WAMAApplication app;
    /**
     * May be null until getSaleOrder or loadDraftOrder sets it, and restartOrder sets it back to
     * null, so code that reads the field directly relies on it already being set.
     */
    private SaleOrder saleOrder;
    private CartRestoralService cartRestoralService;
    private OrderCalculationService orderCalculationService;
    private Button placeOrderBtn;
    private CoordinatorLayout coordinatorLayout;
    private TextView cartItemsCount;
    private UserDTO userDTO;
    private DatabaseHandler db;
    private SoundUtil soundUtil;
    private UserService userService;
    private SharedPreferences sharedPreferences;
    private View editOrderLayout;
    private TextView editOrderCode;

    public SaleFragment() {
        // Required empty public constructor
    }

    public static SaleFragment newInstance(String param1, String param2) {
        SaleFragment fragment = new SaleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = (WAMAApplication) getActivity().getApplicationContext();
        // Both services must be looked up here, before onCreateView, which uses
        // cartRestoralService and orderCalculationService during view setup.
        this.cartRestoralService = (CartRestoralService) ServiceLocator.getService("CartRestoralService");
        this.orderCalculationService = (OrderCalculationService) ServiceLocator.getService("OrderCalculationService");
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sale, container, false);

        //to make menu items appear in this fragment
        setHasOptionsMenu(true);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter is attached before setupWithViewPager so that the tabs take their titles
        // from the adapter's pages.
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Calling super keeps the normal tab-to-page switching; the stored position is what
        // setupViewPager reopens the next time the view is built.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                saveSelectedTabToPreferences(tab.getPosition());
            }
        });

        cartItemsCount = (TextView) view.findViewById(R.id.cartItemsCount);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        soundUtil = new SoundUtil();
        db = new DatabaseHandler(getActivity());
        // These views must be found before loadDraftOrder, which sets their visibility and text.
        editOrderLayout = view.findViewById(R.id.edit_order_layout);
        editOrderCode = (TextView) view.findViewById(R.id.edit_order_code);

        // Runs before the saved cart is read, because getSavedCart receives the saleOrder field as
        // this call leaves it: the draft order, or null when no extras were passed.
        loadDraftOrder();

        userService = (UserService) ServiceLocator.getService("UserService");
        // Depends on db having been created above.
        userDTO = userService.getCurrentUser(getContext(), db);

        placeOrderBtn = view.findViewById(R.id.placeOrderBtn);
        // getSaleOrder creates the field when needed, so order and saleOrder are the same object
        // and the totals calculated here travel in the parcel.
        placeOrderBtn.setOnClickListener(v -> {
            try {
                SaleOrder order = getSaleOrder();
                order.validateOrder();
                orderCalculationService.calculateSaleOrder(saleOrder, false);
                Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("saleOrder", order);
                intent.putExtras(bundle);
                startActivityForResult(intent, 104);
            } catch (ValidateOrderException e) {
                // The exception's code is used as a string resource id for the message.
                SnackbarUtil.makeError(coordinatorLayout, getContext(), getString(e.getCode()), Snackbar.LENGTH_SHORT, true, null).show();
            }
        });

        ImageButton static_cartbtn = (ImageButton) view.findViewById(R.id.cart_btn_fragment_sale);
        static_cartbtn.setOnClickListener(v -> {
            try {
                SaleOrder order = getSaleOrder();
                // Checked before validateOrder so an empty cart gets a warning instead of a
                // validation error, and the cart screen never opens empty.
                if (order.getOrderEntries() == null || order.getOrderEntries().size() == 0) {
                    SnackbarUtil.makeWarning(coordinatorLayout, getContext(), R.string.sale_fragment_empty_cart_error, Snackbar.LENGTH_SHORT, true, null).show();
                    return;
                }
                order.validateOrder();
                orderCalculationService.calculateSaleOrder(saleOrder, false);
                Intent intent = new Intent(getActivity(), CartViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("saleOrder", order);
                intent.putExtras(bundle);
                startActivityForResult(intent, 105);
            } catch (ValidateOrderException e) {
                SnackbarUtil.makeError(coordinatorLayout, getContext(), getString(e.getCode()), Snackbar.LENGTH_SHORT, true, null).show();
            }
        });

        //the saved cart only holds the order entries, so the product details are fetched again from the server.
        reloadProductsFromServer(cartRestoralService.getSavedCart(app, saleOrder, getActivity(), coordinatorLayout));


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the banner for an order that has no id; loadDraftOrder shows it when a draft was
        // passed.
        if (saleOrder.getId() == null) {
            editOrderLayout.setVisibility(View.GONE);
        }
    }

    private void saveSelectedTabToPreferences(int tabPos) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pref_pos_tab", tabPos);
        // commit writes the key straight away; setupViewPager reads it back under the same name.
        editor.commit();
    }

    /**
     * Only the product list tab is told about quantity changes; a null product or a product tab
     * that doesn't exist yet is ignored.
     */
    public void updateAvailableQuantityIntoTheProducts(Product product) {
        if (product != null) {
            if (productSaleFragment != null) {
                productSaleFragment.updateAvailableQuantity(product);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //set the items count at the top of the sale screen
        setTotalItemsCount();
        // Runs after onCreateView because setTotalPrice writes to placeOrderBtn, which is only
        // found there.
        setTotalPrice();
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        productSaleFragment = new ProductSaleFragment();
        barcodeSaleFragment = new BarcodeSaleFragment();
        keypadFragment = new KeypadFragment();
        // The order of these calls sets the tab positions (0 barcode, 1 products, 2 keypad), which
        // are the values stored under "pref_pos_tab".
        adapter.addFragment(barcodeSaleFragment, getString(R.string.fragment_pos_barcode_scnan_tab_title));
        adapter.addFragment(productSaleFragment, getString(R.string.fragment_pos_products_tab_title));
        adapter.addFragment(keypadFragment, getString(R.string.fragment_pos_keypad_tab_title));
        viewPager.setAdapter(adapter);

        int currentTab = sharedPreferences.getInt("pref_pos_tab", 0);

        // A stored position above 2 has no matching tab and is ignored, which leaves the pager on
        // its first page.
        if (currentTab <= 2) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSaleFragmentInteractionListener) {
            mListener = (OnSaleFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSaleFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBarcodeReceived(String barCode) {
        // A scanned code is forwarded only while the barcode tab is the one shown; otherwise it is
        // dropped.
        if (adapter.getItem(viewPager.getCurrentItem()) instanceof BarcodeSaleFragment) {
            barcodeSaleFragment.sendBarcode(barCode);
        }
    }

    private void setTotalItemsCount() {
        if (getSaleOrder().getTotalItems() >= MAX_VIEW_ITEMS) {
            cartItemsCount.setText(DISPLAY_MORE_THAN_1K);
        } else {
            cartItemsCount.setText(String.valueOf(getSaleOrder().getTotalItems()));
        }
    }

    private void setTotalPrice() {
        // The label becomes the checkout string, a space and the formatted total in the order's
        // currency.
        String totalPrice = PriceUtils.formatPriceWithCurrency(getSaleOrder().getTotal(), getSaleOrder().getCurrency());
        placeOrderBtn.setText(getString(R.string.checkout_button_fragment_sale) + " " + totalPrice);
    }

    /**
     * Adds one unit with a beep and saves the cart only if the add succeeded; the four-argument
     * overload never saves on its own.
     */
    public boolean addProduct(Product product, CoordinatorLayout coordinatorLayout) {
        boolean added = addProduct(product, BigDecimal.ONE, coordinatorLayout, true);
        if (added) {
            cartRestoralService.saveCart(app, getSaleOrder());
        }
        return added;
    }

    @SuppressWarnings("Duplicates")
    public synchronized boolean addProduct(Product product, BigDecimal quantity, CoordinatorLayout coordinatorLayout, boolean playBeep) {
        try {
            getSaleOrder().addItem(product, quantity);
            if (playBeep) {
                soundUtil.play(getActivity(), R.raw.barcode_beep);
            }
            orderCalculationService.calculateSaleOrder(getSaleOrder(), false);
            setTotalItemsCount();
            setTotalPrice();
            return true;
        } catch (ValidateOrderException e) {
            soundUtil.play(getActivity(), R.raw.barcode_fail);
            if (isAdded()) {
                SnackbarUtil.makeError(coordinatorLayout, getContext(), getString(e.getCode()), Snackbar.LENGTH_SHORT, true, null).show();
            }
        }
        return false;
    }

    /**
     * Creates an empty order the first time it is needed, so callers never get null.
     */
    public SaleOrder getSaleOrder() {
        if (this.saleOrder == null) {
            this.saleOrder = new SaleOrder();
        }
        return this.saleOrder;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Rebuilds the restored cart. Entries with no product are skipped. Products without an id are
     * added locally at once, with no beep. The rest are fetched again by id, and each returned
     * product is added with its saved quantity. The four-argument addProduct is used throughout,
     * so restoring does not save the cart again.
     */
    private void reloadProductsFromServer(SaleOrder saleOrder) {
        if (saleOrder == null || saleOrder.getOrderEntries() == null || saleOrder.getOrderEntries().size() == 0) {
            return;
        }

        final StringBuilder productsIds = new StringBuilder();
        final Map productAndQuantity = new HashMap<>();
        for (SaleOrderEntry orderEntry : saleOrder.getOrderEntries()) {
            if (orderEntry.getProduct() == null) {
                continue;
            }
            if (orderEntry.getProduct().getId() == null) {
                //products without an id are added to the order as they are
                addProduct(orderEntry.getProduct(), orderEntry.getQuantity(), coordinatorLayout, false);
                continue;
            }
            productsIds.append(orderEntry.getProduct().getId());
            // Quantities are keyed by product id, so if two entries share an id the later quantity
            // wins, while the id is appended twice.
            productAndQuantity.put(orderEntry.getProduct().getId(), orderEntry.getQuantity());
            //the ids are sent separated by commas
            productsIds.append(',');
        }
        // Nothing needs fetching, so no dialog is shown and no request is sent.
        if (productAndQuantity.entrySet().size() == 0) {
            return;
        }
        //drop the trailing comma added in the loop
        productsIds.setLength(productsIds.length() - 1);
        final TransparentProgressDialog dialog = new TransparentProgressDialog(getContext());
        dialog.show();

        Map params = new HashMap<String, String>();
        params.put("ids", productsIds.toString());
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(getContext()) + "/api/products";
        requestService.sendGsonRequest(getContext(), 0, url, null, Product[].class,
                null, params, new Callback<Product[]>() {
                    @Override
                    public void onSuccess(Product[] result) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Only products present in the response are added; on failure the dialog
                        // is dismissed and the id-bearing entries stay out of the order.
                        for (Product product : result) {
                            BigDecimal quantity = (BigDecimal) productAndQuantity.get(product.getId());
                            addProduct(product, quantity, coordinatorLayout, false);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Activity activity = getActivity();
        // Without an activity the fragment is detached, and the views and getString can't be used.
        if (activity == null) {
            return;
        }

        //PLACE ORDER
        if (requestCode == 104) {
            // Result 0 means the order is finished: restartOrder clears it, getSaleOrder then
            // builds a fresh empty one, and its totals are recalculated before the button label is
            // redrawn.
            if (resultCode == 0) {
                restartOrder();
                setTotalItemsCount();
                orderCalculationService.calculateSaleOrder(getSaleOrder(), false);
                setTotalPrice();
            } else if (resultCode == 1) {
                SnackbarUtil.make(coordinatorLayout, getContext(), getString(R.string.failed_load_sale_order), Snackbar.LENGTH_SHORT, false, null).show();
            }
        } else if (requestCode == 105) { //CART
            // The cart screen returns its edited order. Only the entries are copied into the
            // existing saleOrder, so the rest of the current order, such as its id and code, stays
            // as it was.
            if (resultCode == 0 && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    SaleOrder modifiedSaleOrder = extras.getParcelable("saleOrder");

                    // Products removed in the cart get their available quantity refreshed in the
                    // product list tab.
                    List<Product> deletedProducts = extras.getParcelableArrayList("saleOrderDeletedProducts");
                    if (deletedProducts != null) {
                        for (Product product : deletedProducts) {
                            updateAvailableQuantityIntoTheProducts(product);
                        }
                    }


                    if (modifiedSaleOrder != null) {
                        // Sale Order Entries might be null here, thus must be checked
                        if (modifiedSaleOrder.getOrderEntries() == null) {
                            saleOrder.getOrderEntries().clear();
                        } else {
                            saleOrder.setOrderEntries(modifiedSaleOrder.getOrderEntries());
                        }
                        setTotalItemsCount();
                        orderCalculationService.calculateSaleOrder(saleOrder, false);
                        setTotalPrice();
                    }
                }
            } else if (resultCode == 1) {
                SnackbarUtil.make(coordinatorLayout, getContext(), getString(R.string.failed_load_sale_order), Snackbar.LENGTH_SHORT, false, null).show();
            }
        }
    }

    /**
     * After the field is set to null, the count and price calls below go through getSaleOrder,
     * which creates a new empty order.
     */
    private synchronized void restartOrder() {
        this.saleOrder = null;

        setTotalItemsCount();
        setTotalPrice();
    }

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public interface OnSaleFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onFinishEditDialog(AbstractOrderEntry orderEntry) {
        try {
            // If changeQuantity rejects the entry, an error message is shown and nothing is
            // saved or redrawn.
            saleOrder.changeQuantity(orderEntry);
            // The cart is saved right after the quantity change is accepted and before the totals
            // are recalculated, so a rejected change is never saved.
            cartRestoralService.saveCart(app, saleOrder);

            orderCalculationService.calculateSaleOrder(getSaleOrder(), false);

            updateAvailableQuantityIntoTheProducts(orderEntry.getProduct());

            setTotalItemsCount();
            setTotalPrice();

            // Confirms the change with a snackbar whose button lets the user change the same
            // product again.
            OrderUtils.showSnackBarWithChangeButton(getSaleOrder(), orderEntry.getProduct(), getActivity(), this, coordinatorLayout);
        } catch (ValidateOrderException e) {
            e.printStackTrace();
            SnackbarUtil.makeError(coordinatorLayout, getContext(), getString(e.getCode()), Snackbar.LENGTH_SHORT, true, null).show();
        }
    }

    private void loadDraftOrder() {
        // Any extras on the activity's intent are taken to mean a draft order under "saleOrder";
        // its code is shown in the edit banner.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            saleOrder = bundle.getParcelable("saleOrder");
            editOrderLayout.setVisibility(View.VISIBLE);
            editOrderCode.setText(saleOrder.getCode());
            // With the extra removed, a later call here, for example when the view is recreated,
            // no longer loads that order from the intent.
            getActivity().getIntent().removeExtra("saleOrder");
        } else {
            editOrderLayout.setVisibility(View.GONE);
        }
    }
}
