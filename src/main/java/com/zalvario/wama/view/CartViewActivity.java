/*
 * Shows a sale order handed in by the launching activity and lets the user swipe entries away, tap
 * one to change its quantity, or clear the whole cart, then hands the edited order back as the
 * activity result. The order arrives as the parcelable extra "saleOrder". Each edit recalculates
 * totals through the calculation service, persists the cart through the restoral service and shows
 * a fresh indefinite snackbar with the total. Products of swiped-away entries are gathered in a
 * list and returned with the order whenever the user navigates back. Quantity edits return through
 * the dialog listener callback.
 */
package com.zalvario.wama.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.WAMAApplication;
import com.zalvario.wama.model.AbstractOrderEntry;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.service.CartRestoralService;
import com.zalvario.wama.service.OrderCalculationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.OrderUtils;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.exception.ValidateOrderException;
import com.zalvario.wama.view.adapter.SaleOrderEntryStaticRecyclerViewAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class CartViewActivity extends AppCompatActivity implements PosQuantityDialogFragment.PosQuantityDialogListener {
    private WAMAApplication app;
    private CartRestoralService cartRestoralService;
    private OrderCalculationService orderCalculationService;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SaleOrderEntryStaticRecyclerViewAdapter adapter;
    private SharedPreferences sharedPreferences;
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Order being edited; the swipe handler removes an entry from both this order's entry list and
     * the adapter, so the two must be kept in step.
     */
    private SaleOrder saleOrder;
    /**
     * Products of entries removed by swiping, returned to the caller under
     * "saleOrderDeletedProducts"; emptyCart does not add to it.
     */
    private ArrayList<Product> deletedProducts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_view);
        app = (WAMAApplication) getApplicationContext();
        cartRestoralService = (CartRestoralService) ServiceLocator.getService("CartRestoralService");
        orderCalculationService = (OrderCalculationService) ServiceLocator.getService("OrderCalculationService");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            saleOrder = extras.getParcelable("saleOrder");
        }
        // Without an order or entry list the activity closes with result code 1 before any view
        // setup, so the rest of onCreate can rely on both being non-null.
        if (saleOrder == null || saleOrder.getOrderEntries() == null) {
            setResult(1);
            finish();
            return;
        }

        toolbar = findViewById(R.id.toolbar_cart_view_activity);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.cart_view_activity_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        adapter = new SaleOrderEntryStaticRecyclerViewAdapter(saleOrder.getOrderEntries());
        recyclerView.setAdapter(adapter);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        // Created before the swipe handler is attached, since onSwiped appends to it; the total
        // snackbar is shown before the first-time hint.
        deletedProducts = new ArrayList<>();
        shotTotalSnackBar();
        showFirstTimeHint();


        // Drag flags are 0 and only START is a swipe direction, so rows can only be swiped toward
        // the start edge and never reordered.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {
            private Drawable deleteIcon = AppCompatResources.getDrawable(CartViewActivity.this, R.drawable.ic_delete_white_24dp);

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The entry is removed from the order first; only if that succeeds is the row
                // removed, totals recalculated, the total snackbar refreshed and the cart saved,
                // with saving last so the stored cart holds the new totals.
                int position = viewHolder.getLayoutPosition();

                SaleOrderEntry orderEntry = adapter.get(position);
                boolean success = saleOrder.getOrderEntries().remove(orderEntry);
                if (success) {
                    adapter.remove(viewHolder.getLayoutPosition());

                    Product product = orderEntry.getProduct();
                    if (product != null) {
                        deletedProducts.add(product);
                    }
                    orderCalculationService.calculateSaleOrder(saleOrder, false);
                    shotTotalSnackBar();
                    cartRestoralService.saveCart(app, saleOrder);
                }
                // Clears the bounds of the single icon drawable shared by all rows; onChildDraw
                // sets them again on each draw.
                deleteIcon.setBounds(0, 0, 0, 0);
            }

            @Override
            public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;
                int itemHeight = itemView.getBottom() - itemView.getTop();
                ColorDrawable swipeBackground = new ColorDrawable();
                swipeBackground.setColor(Color.parseColor("#f44336"));


                // dX is negative when swiping toward the start, so the red area runs from the
                // right edge back by dX pixels, e.g. right 1080 and dX -300 give a rectangle from
                // 780 to 1080.
                swipeBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());

                swipeBackground.draw(canvas);

                // Calculate position of delete icon
                int intrinsicWidth = deleteIcon.getIntrinsicWidth();
                int intrinsicHeight = deleteIcon.getIntrinsicHeight();

                int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                // The horizontal margin equals the vertical gap so the icon sits as far from the
                // right edge as from the top and bottom, e.g. row height 120 and icon 24 give
                // margin 48, icon from right-72 to right-48.
                int deleteIconMargin = (itemHeight - intrinsicHeight) / 2;
                int deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
                int deleteIconRight = itemView.getRight() - deleteIconMargin;
                int deleteIconBottom = deleteIconTop + intrinsicHeight;

                // Draw the delete icon
                deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
                deleteIcon.draw(canvas);
                // Called after the background and icon are drawn so the moving row is painted on
                // top of them.
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }).attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // A tapped position at or past the adapter's item count is ignored; the
                        // chosen quantity returns through onFinishEditDialog.
                        if (position < adapter.getItemCount()) {
                            OrderUtils.showChangeCartQuantityDialog(adapter.get(position), CartViewActivity.this, null);
                        }

                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
    }

    /**
     * Formats the order total with its currency and shows it in a new snackbar with no timeout;
     * called after every change to the order.
     */
    private void shotTotalSnackBar() {
        String total;
        CharSequence totalCs;
        total = PriceUtils.formatPriceWithCurrency(saleOrder.getTotal(), saleOrder.getCurrency());
        totalCs = total;
        Snackbar snackbar = Snackbar.make(coordinatorLayout, totalCs, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    private void showFirstTimeHint() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The hint shows while this preference is true, which is its default; it becomes false
        // only when the user taps the hint's action.
        boolean shouldShow = sharedPreferences.getBoolean("cart_shot_hint", true);
        if (shouldShow) {
            if (coordinatorLayout != null) {
                Snackbar snackbar = SnackbarUtil.makeSimple(coordinatorLayout, R.string.cart_swipe_hint, Snackbar.LENGTH_INDEFINITE, true, R.drawable.ic_swipe_left);
                snackbar.setAction(R.string.dismiss_snackbar_filter_activity, v -> {
                    sharedPreferences.edit().putBoolean("cart_shot_hint", false).apply();
                });
                TextView textView =
                        snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                snackbar.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home goes through onBackPressed so the result intent is set before leaving; the delete
        // item asks for confirmation and then falls through to the superclass.
        switch (menuItem.getItemId()) {
            case (android.R.id.home):
                onBackPressed();
                return true;
            case (R.id.action_delete):
                new AlertDialog.Builder(this)
                        .setTitle(R.string.ask_delete_cart_title)
                        .setMessage(R.string.ask_delete_cart_msg_static)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            emptyCart();
                        })
                        .setNegativeButton(R.string.no, (dialog, which) -> {
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Clears the entries and the persisted cart, then goes back, which returns the now empty order
     * as the result.
     */
    private void emptyCart() {
        saleOrder.getOrderEntries().clear();
        cartRestoralService.removeCart(app);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before the superclass finishes the activity, otherwise the caller
        // would not receive it.
        storeSaleOrder();
        super.onBackPressed();
    }

    /**
     * Result code 0 carries the order and the products removed by swiping; code 1 is used only
     * when onCreate finds no order.
     */
    public void storeSaleOrder() {
        Intent resultIntent = new Intent();
        Bundle args = new Bundle();
        args.putParcelable("saleOrder", saleOrder);
        args.putParcelableArrayList("saleOrderDeletedProducts", deletedProducts);
        resultIntent.putExtras(args);
        setResult(0, resultIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public void onFinishEditDialog(AbstractOrderEntry changedOrderEntry) {
        // If changeQuantity throws, nothing is saved or recalculated and an error snackbar shows
        // the string resource named by the exception's code; unlike a swipe, the cart here is
        // saved before the totals are recalculated.
        try {
            saleOrder.changeQuantity(changedOrderEntry);
            cartRestoralService.saveCart(this.app, saleOrder);
            orderCalculationService.calculateSaleOrder(saleOrder, false);
            // A full refresh is used because the changed entry's row position is not known here.
            adapter.notifyDataSetChanged();
            shotTotalSnackBar();
        } catch (ValidateOrderException e) {
            e.printStackTrace();
            SnackbarUtil.makeError(coordinatorLayout, this, getString(e.getCode()), Snackbar.LENGTH_SHORT, true, null).show();
        }
    }
}
