/*
 * Binds a growing list of Product rows to a RecyclerView and keeps a separate list of selected
 * products for multi-select. Callers append rows with addProduct and toggle selection by position
 * with addSelection. None of these methods notify the adapter, so the caller must refresh the list
 * afterwards. Each bind fills the row from the product and marks a selected row by tinting it and
 * swapping the photo for an icon. On the IMPORT page it also flags products that already exist.
 * The context captured in onCreateViewHolder is reused by every bind for images, colours and
 * strings.
 */
package com.zalvario.wama.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvario.wama.R;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.ProductUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.ViewUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    private List<Product> products;
    private Context context;
    private List<Product> productsSelection;
    private int expandedPosition = -1;
    private int totalProduct;
    private Constants.Page page;

    /**
     * Quantities above this are shown in thousands by convertQuantity.
     */
    private static final BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1_000_000);


    public ProductAdapter() {
        this.products = new ArrayList<>();
        productsSelection = new ArrayList<>();
        totalProduct = 0;
    }

    public ProductAdapter(Constants.Page page) {
        this();
        this.page = page;
    }

    /**
     * Looks up each row's views once, so later binds do not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView productName;
        public TextView productQuantity;
        public ImageView productPhoto;
        public ProgressBar progressBar;
        public TextView productBarCode;
        public TextView productPrice;
        public ImageView selectedIcon;
        public TextView productInfo;
        public LinearLayout categoriesContainer;

        public MyViewHolder(View view) {
            super(view);

            productName = view.findViewById(R.id.productName);
            productQuantity = view.findViewById(R.id.productQuantity);
            productPhoto = view.findViewById(R.id.productPhoto);
            progressBar = view.findViewById(R.id.progressBarLoading);
            productBarCode = view.findViewById(R.id.productBarCode);
            productPrice = view.findViewById(R.id.productPrice);
            selectedIcon = view.findViewById(R.id.deleteButton);
            productInfo = view.findViewById(R.id.productInfo);
            categoriesContainer = view.findViewById(R.id.categoriesContainer);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // Holders are recycled, so every bind resets visibility first; productInfo stays hidden
        // unless the import branch below shows it.
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.productName.setVisibility(View.VISIBLE);
        holder.productQuantity.setVisibility(View.VISIBLE);
        holder.productPrice.setVisibility(View.VISIBLE);
        holder.productPhoto.setVisibility(View.VISIBLE);
        holder.productInfo.setVisibility(View.GONE);

        Product product = products.get(position);
        holder.productName.setText(product.getName());
        holder.productQuantity.setText(convertQuantity(product.getQuantity()));
        setQuantityColor(holder, product);
        holder.productPrice.setText(PriceUtils.getPriceWithCurrency(product));
        holder.productBarCode.setText(product.getBarcode());
        ViewUtil.addCategoriesToView(holder.categoriesContainer, product);

        if (StringUtils.hasText(product.getPhoto())) {
            // The stored photo is a path relative to the server URL, joined to it with a slash.
            String photoUrl = ServerUtils.getServerUrl(context) + "/" + product.getPhoto();
            Glide.with(context).load(photoUrl).into(holder.productPhoto);
        } else {
            // A placeholder image replaces any picture left over from a recycled row.
            holder.productPhoto.setImageResource(R.drawable.ic_no_picture);
        }

        // Selection is tested with contains, so it depends on Product equality.
        if (isSelected(product)) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
            holder.productPhoto.setVisibility(View.INVISIBLE);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.productPhoto.setVisibility(View.VISIBLE);
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // On the import page a product with a positive id already exists. If it also carries a
        // quantity, that quantity turns red and a second line explaining the change is appended.
        if (page != null && page == Constants.Page.IMPORT && product.getId() > 0) {
            holder.productInfo.setVisibility(View.VISIBLE);
            holder.productInfo.setText(R.string.existing_product);
            holder.productInfo.setTextColor(ContextCompat.getColor(context, R.color.primary));
            if (product.getQuantity() != null) {
                holder.productQuantity.setTextColor(Color.RED);
                holder.productInfo.setText(holder.productInfo.getText() + "\n" + context.getString(R.string.import_quantity_change));
            }
        }
    }

    private void setQuantityColor(@NonNull MyViewHolder holder, Product product) {

        int quantityForegroundColor = ProductUtil.getProductQuantityColor(product, this.context);
        // -1 means no colour applies, and the current text colour is left as it is.
        if (quantityForegroundColor != -1) {
            holder.productQuantity.setTextColor(quantityForegroundColor);
        }
    }

    private String convertQuantity(BigDecimal quantity) {
        // Null shows as 0, and values up to 1,000,000 print in full. Larger values print as
        // thousands rounded down with + and K, so 2,345,678 shows as +2345K while exactly
        // 1,000,000 shows as 1000000.
        return "" + (null != quantity ? quantity.compareTo(MAX_BIGDECIMAL_VIEW) > 0 ? "+" + quantity.divide(new BigDecimal(1000), 0, RoundingMode.FLOOR) + "K" : quantity.toPlainString() : "0");
    }

    public int getExpandedPosition() {
        return expandedPosition;
    }

    public void setExpandedPosition(int expandedPosition) {
        this.expandedPosition = expandedPosition;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Returns null past the end instead of throwing.
     */
    public Product getProduct(int position) {
        return position < products.size() ? products.get(position) : null;
    }

    /**
     * More data is expected while the loaded count is below totalProduct.
     */
    public boolean hasMoreData() {
        return totalProduct > products.size();
    }

    public int getSelectedItemCount() {
        return productsSelection.size();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection.
     */
    public List<Product> getSelectedProducts() {
        return this.productsSelection;
    }

    /**
     * Removing from both lists leaves no selection for a row that is gone; both removals use
     * equals and drop the first match.
     */
    public void removeProduct(Product product) {
        productsSelection.remove(product);
        products.remove(product);
    }

    public void addProduct(Product product) {
        products.add(product);
    }

    /**
     * Toggles the product at the position; positions out of range and null entries are ignored.
     */
    public void addSelection(int position) {
        if (position >= 0 && position < products.size()) {
            if (products.get(position) != null) {
                Product product = products.get(position);
                if (productsSelection.contains(product)) {
                    productsSelection.remove(product);
                } else {
                    productsSelection.add(products.get(position));
                }
            }
        }
    }

    public boolean isSelected(Product product) {

        return productsSelection.contains(product);
    }

    public void unselectAllProducts() {
        productsSelection.clear();
    }

    /**
     * Clears rows, selection and the total together, as before loading a fresh list.
     */
    public void resetAllProducts() {
        totalProduct = 0;
        productsSelection.clear();
        products.clear();
    }

    /**
     * Selection mode lasts as long as at least one product is selected.
     */
    public boolean isSelectionMode() {
        return productsSelection.size() > 0;
    }
}
