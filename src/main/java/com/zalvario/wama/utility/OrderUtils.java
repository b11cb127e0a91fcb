/*
 * Gives feedback after a product is added to an order and opens the dialog that changes its
 * quantity. The snackbar method picks a warning or a success message, and its action button calls
 * the product overload. That overload finds the order entry and hands it to the entry overload.
 * The entry overload puts the entry in a Bundle under "order_entry" for PosQuantityDialogFragment,
 * which reports back to the given target fragment.
 */
package com.zalvario.wama.utility;

import android.graphics.Color;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvario.wama.R;
import com.zalvario.wama.model.AbstractOrder;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.view.PosQuantityDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;

public class OrderUtils {

    public static void showSnackBarWithChangeButton(final AbstractOrder order, Product product, FragmentActivity activity, Fragment target, CoordinatorLayout coordinatorLayout) {
        // A product is out of stock when it has an id and its stock is null or below the quantity
        // already in the order. For example, stock 2 with 3 ordered gives the warning. A product
        // without an id never warns and gets no action button.
        boolean productOutOfStock = product.getId() != null &&
                (product.getQuantity() == null ||
                        product.getQuantity().compareTo(order.getProductQuantity(product.getId())) < 0);
        Snackbar snackbar = productOutOfStock ?
                SnackbarUtil.makeWarning(coordinatorLayout, activity, R.string.product_sale_fragment_product_out_of_stock, Snackbar.LENGTH_SHORT, false, null) :
                SnackbarUtil.makeSuccess(coordinatorLayout, activity, "✓ " + product.getProductName(), Snackbar.LENGTH_LONG, false, null);

        BigDecimal quantity = order.getProductQuantity(product.getId());
        snackbar.setActionTextColor(Color.WHITE);
        if (product.getId() != null) {
            // The label shows the current order quantity, such as "+3 " followed by the change
            // string. Tapping it opens the quantity dialog for this product.
            snackbar.setAction("+" + quantity + " " + activity.getString(R.string.change),
                    view -> showChangeCartQuantityDialog(order, product, activity, target));
        }
        snackbar.show();
    }

    public static void showChangeCartQuantityDialog(SaleOrderEntry entry, FragmentActivity activity, Fragment target) {
        PosQuantityDialogFragment dialog = new PosQuantityDialogFragment();
        Bundle b = new Bundle();
        b.putParcelable("order_entry", entry);
        dialog.setArguments(b);
        // The dialog returns its result to target under request code 301.
        dialog.setTargetFragment(target, 301);
        if (activity != null) {
            dialog.show(activity.getSupportFragmentManager(), "fragment_edit_name");
        } else {
            dialog.show(activity.getSupportFragmentManager(), "fragment_edit_name");
        }
    }

    public static void showChangeCartQuantityDialog(AbstractOrder order, Product product, FragmentActivity activity, Fragment target) {
        // Looks up the entry by the id of a ProductDTO built from the product. The cast throws
        // ClassCastException if the entry is not a SaleOrderEntry.
        showChangeCartQuantityDialog((SaleOrderEntry) order.getOrderEntryByProduct(new ProductDTO(product).getId()), activity, target);
    }
}
