/*
 * Renders product rows from the base adapter's mValues: a photo fetched from the server, the first
 * price, name, barcode, description, categories and a stock figure. The stock figure subtracts the
 * quantity the current sale order already holds for the product. That order is found only when the
 * click listener is a ProductSaleFragment with a SaleFragment attached. The figure is clamped at
 * zero, shortened above one million and coloured against the reorder threshold.
 * updateAvailableQuantity redraws one row so the figure is recomputed, and searchProduct finds a
 * row by product code.
 */
package com.zalvario.wama.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvario.wama.R;
import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.ProductUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.view.ProductSaleFragment;
import com.zalvario.wama.view.SaleFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.springframework.util.StringUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Product}.
 */
public class ProductDynamicRecyclerViewAdapter
        extends GenericDynamicRecyclerViewAdapter<Product, ProductDynamicRecyclerViewAdapter.ViewHolder>{

    /**
     * Captured in onCreateViewHolder and read by setQuantityColor. It is set before any bind,
     * because RecyclerView creates a holder before binding it.
     */
    private Context context;
    /**
     * Quantities strictly above this limit are shown in thousands by convertQuantity.
     */
    private static final BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1000000);

    public ProductDynamicRecyclerViewAdapter(Product[] products, RecyclerViewItemClickListener<Product> listener) {
        super(products, listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_row, parent, false);
        view.setFocusable(false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        String productName = holder.mItem.getName();
        String productBarCode = holder.mItem.getBarcode();
        String productDescription = holder.mItem.getDescription();
        Price price = holder.mItem.getFirstPrice();

        // The photo path is joined to the server base URL with a slash. Without a photo, the
        // placeholder is set explicitly so a recycled row does not keep the previous product's
        // image.
        if (StringUtils.hasText(holder.mItem.getPhoto())) {
            String imageUrl = ServerUtils.getServerUrl(holder.itemView.getContext())
                    + "/"
                    + holder.mItem.getPhoto();
            Glide.with(holder.itemView).load(imageUrl).into(holder.productPhoto);
        } else
            holder.productPhoto.setImageResource(R.drawable.ic_no_picture);

        // The price is hidden when there is no first price or it has no currency, because the
        // formatter takes both.
        if (price != null && price.getCurrency() != null) {
            holder.productPrice.setText(PriceUtils.formatPriceWithCurrency(price.getPrice(), price.getCurrency()));
            holder.productPrice.setVisibility(View.VISIBLE);
        } else
            holder.productPrice.setVisibility(View.GONE);

        holder.productName.setText(productName);
        holder.productBarcode.setText(productBarCode);
        holder.productInfo.setText(productDescription);

        BigDecimal pendingQuantity = null;
        SaleOrder saleOrder = getSaleOrder();
        if (saleOrder != null)
            pendingQuantity = saleOrder.getProductQuantity(holder.mItem.getId());

        // Available stock minus what the current sale order already holds
        BigDecimal quantityViewPending;
        // Example: stock 10 with 3 already in the order gives 7, and with 12 in the order gives
        // -2, which the next check clamps to 0. If either value is null, the raw stock is used.
        if (pendingQuantity != null && holder.mItem.getQuantity() != null)
            quantityViewPending = holder.mItem.getQuantity().subtract(pendingQuantity);
        else
            quantityViewPending = holder.mItem.getQuantity();
        // A null stock also ends as zero, so convertQuantity and setQuantityColor never receive
        // null from this method.
        if (quantityViewPending == null || quantityViewPending.compareTo(BigDecimal.ZERO) <= 0)
            quantityViewPending = BigDecimal.ZERO;

        holder.productQuantity.setVisibility(View.VISIBLE);
        holder.productQuantity.setText(convertQuantity(quantityViewPending));

        BigDecimal threshold = holder.mItem.getReorderThreshold();
        // The colour is judged on the pending figure, not on the raw stock.
        setQuantityColor(holder.productQuantity, quantityViewPending, threshold);

        ViewUtil.addCategoriesToView(holder.categoriesContainer, holder.mItem);

        // A blank or whitespace-only barcode hides its view. The text was already set above, so
        // only the visibility changes here.
        if (productBarCode == null || productBarCode.trim().length() == 0) {
            holder.productBarcode.setVisibility(View.GONE);
        } else {
            holder.productBarcode.setVisibility(View.VISIBLE);
        }

        if (productDescription == null || productDescription.trim().length() == 0) {
            holder.productInfo.setVisibility(View.GONE);
        } else {
            holder.productInfo.setVisibility(View.VISIBLE);
        }

        enableClick(holder, holder.rootLayout, holder.mItem, position);
    }

    /**
     * Returns null unless the listener is a ProductSaleFragment that currently has a SaleFragment.
     * In that case pendingQuantity stays null and the row shows the full stock.
     */
    private SaleOrder getSaleOrder() {
        if (mListener == null || !(mListener instanceof ProductSaleFragment)) return null;
        ProductSaleFragment saleProductFragment = (ProductSaleFragment) mListener;
        SaleFragment saleFragment = saleProductFragment.getSaleFragment();
        if (saleFragment == null) return null;
        return saleFragment.getSaleOrder();
    }

    /**
     * Rows come from product_list_row. The delete button and progress bar are always hidden and
     * the categories container is shown, because this list only displays products.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView productPhoto;
        public ImageView deleteButton;
        public TextView productName;
        public TextView productBarcode;
        public TextView productInfo;
        public TextView productQuantity;
        public TextView productPrice;
        public Product mItem;
        public RelativeLayout rootLayout;
        public ProgressBar productProgressBar;
        public LinearLayout categoriesContainer;
        public TextView categoryLabel;

        public ViewHolder(View view) {
            super(view);
            productPhoto = view.findViewById(R.id.productPhoto);
            deleteButton = view.findViewById(R.id.deleteButton);
            productName = view.findViewById(R.id.productName);
            productQuantity = view.findViewById(R.id.productQuantity);
            productBarcode = view.findViewById(R.id.productBarCode);
            productPrice = view.findViewById(R.id.productPrice);
            productInfo = view.findViewById(R.id.productInfo);
            productProgressBar = view.findViewById(R.id.progressBarLoading);
            rootLayout = view.findViewById(R.id.coordinatorLayout);
            categoryLabel = view.findViewById(R.id.category_label);
            categoriesContainer = view.findViewById(R.id.categoriesContainer);
            categoriesContainer.setVisibility(View.VISIBLE);

            deleteButton.setVisibility(View.GONE);
            productProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * notifyItemChanged makes RecyclerView run onBindViewHolder again for this position, which
     * recomputes the stock against the sale order's current quantity. Nothing happens when that
     * slot holds null.
     */
    public void updateAvailableQuantity(int position) {
        Product product = mValues.get(position);
        if (product == null) return;
        notifyItemChanged(position);
    }

    /**
     * Matches the argument against each product's code, not its barcode field. Returns the first
     * matching index, or -1 when nothing matches, including when the argument is null.
     */
    public int searchProduct(String barcode) {
        int position = -1;
        Product product;

        for (int i = 0; i < mValues.size(); i++) {
            product = mValues.get(i);
            if (product != null && product.getCode() != null && product.getCode().equals(barcode)) return i;
        }
        return position;
    }

    private void setQuantityColor(TextView productQuantity, BigDecimal quantity, BigDecimal threshold) {
        int color = ProductUtil.getProductQuantityColor(quantity, threshold, context);
        // A result of -1 means no colour applies, and the text keeps whatever colour it already
        // had.
        if (color != -1) productQuantity.setTextColor(color);
    }

    /**
     * Example: 2,500,000 is above the limit, is divided by 1000 and floored to 2500, and shows as
     * "+2500K". Exactly 1,000,000 is not above the limit and shows as "1000000". Null shows "0".
     */
    private String convertQuantity(BigDecimal quantity) {
        return "" + ((quantity != null)
                ?
                (quantity.compareTo(MAX_BIGDECIMAL_VIEW) > 0 ? "+" + quantity.divide(new BigDecimal(1000), 0, RoundingMode.FLOOR) + "K"
                        : quantity.toPlainString()) : "0");
    }

}
