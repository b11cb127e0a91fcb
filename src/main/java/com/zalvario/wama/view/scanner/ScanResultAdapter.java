/*
 * A RecyclerView adapter that shows scanned stock entries as list rows and keeps three pieces of
 * state: the loaded entries, the subset the user has selected, and a total count used for paging.
 * onBindViewHolder turns the row at the last loaded position into a loading spinner while fewer
 * entries are loaded than totalProduct; otherwise it fills the row with name, quantity, signed
 * added quantity, location, supplier, barcode, photo, note and reason. Callers change the list
 * through addProduct, addOrUpdateStockEntry, the remove methods and addSelection. None of these
 * call a notify method, so the caller must notify the adapter afterwards. Selection membership
 * uses List.contains and List.remove, so ProductDTO equality decides which entries count as
 * selected.
 */
package com.zalvario.wama.view.scanner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.utility.ImageUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.springframework.util.StringUtils;

public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.MyViewHolder> {

    /**
     * Loaded entries in display order. getItemCount returns this size, so the loading row replaces
     * the last real entry rather than adding a row.
     */
    private List<ProductDTO> products = new ArrayList<>();

    /**
     * Entries the user has picked. A non-empty list means selection mode. getSelectedProducts
     * hands out this same list, so changes a caller makes to it affect the adapter.
     */
    private List<ProductDTO> productsSelection = new ArrayList<>();
    private int selectedItemCount;
    /**
     * Quantities strictly above this value are shown abbreviated in thousands by convertQuantity.
     */
    private static final BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1000000);
    /**
     * Longest description shown before appendDotToText shortens it with trailing dots.
     */
    private static final int MAX_LENGTH_PRODUCT_DESCRIPTION = 25;
    /**
     * Longest name shown before appendDotToText shortens it with trailing dots.
     */
    private static final int MAX_LENGTH_PRODUCT_NAME = 20;
    /**
     * Captured in onCreateViewHolder and used in onBindViewHolder for strings and colors.
     * RecyclerView creates a holder before binding one, so it is set by the time it is read.
     */
    private Context context;
    /**
     * -1 means no row is expanded. The value is only stored and returned here.
     */
    private int expandedPosition = -1;
    /**
     * Expected total number of entries, set by the caller. Comparing it with products.size()
     * drives both the loading row and hasMoreData.
     */
    private int totalProduct = 0;

    /**
     * Caches the row's child views so binding does not look them up again for each recycled row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView productName, productDescription;
        public TextView productQuantity;
        public TextView productBarCode;
        public TextView productQuantityAdded;
        public TextView productLocation;
        public TextView productSupplier;
        public ImageView productPhoto;
        public ImageView selectedIcon;
        public ProgressBar progressBar;
        public TextView stockEntryNote;
        public TextView stockEntryReason;
        public ColorStateList productDescriptionColors;

        public MyViewHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.productName);
            productDescription = view.findViewById(R.id.productDescription);
            productQuantity = view.findViewById(R.id.productQuantity);
            productPhoto = view.findViewById(R.id.productPhoto);
            progressBar = view.findViewById(R.id.progressBarLoading);
            productBarCode = view.findViewById(R.id.productBarCode);
            productQuantityAdded = view.findViewById(R.id.productQuantityAdded);
            selectedIcon = view.findViewById(R.id.deleteButton);
            productLocation = view.findViewById(R.id.productLocation);
            productSupplier = view.findViewById(R.id.productSupplier);
            stockEntryNote = view.findViewById(R.id.stockEntryNote);
            stockEntryReason = view.findViewById(R.id.stockEntryReason);
            // Keeps the layout's original description colors so a recycled row that showed red
            // "not saved" text can be restored in onBindViewHolder.
            productDescriptionColors = productDescription.getTextColors();
        }
    }

    private void setupTabIcons() {
    }
    @Override
    public ScanResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scanner_result_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Example: with 20 entries loaded and a total of 50, position 19 shows the spinner. Once
        // all 50 are loaded, every row binds normally.
        if (position >= products.size() - 1 && products.size() < totalProduct) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.productName.setVisibility(View.GONE);
            holder.productDescription.setVisibility(View.GONE);
            holder.productQuantity.setVisibility(View.GONE);
            holder.productPhoto.setVisibility(View.GONE);
            holder.productBarCode.setVisibility(View.GONE);

            holder.productLocation.setVisibility(View.GONE);
            holder.productSupplier.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE, so the spinner's space stays reserved in the layout.
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.productName.setVisibility(View.VISIBLE);
            holder.productDescription.setVisibility(View.VISIBLE);
            holder.productQuantity.setVisibility(View.VISIBLE);
            holder.productBarCode.setVisibility(View.VISIBLE);
            holder.productPhoto.setVisibility(View.VISIBLE);

            ProductDTO product = products.get(position);

            String productName;
            // An entry counts as new only when it has no modification time, no name, and an added
            // quantity equal to its quantity. BigDecimal.equals also compares scale, so 5 and 5.0
            // do not match here.
            if (product.getTimeModified() == null && product.getName() == null && product.getQuantityAdded() != null && product.getQuantityAdded().equals(product.getQuantity())) {
                //is new product
                productName =  context.getResources().getString(R.string.new_product);
            } else {
                // appendDotToText passes a null name through unchanged, so the view gets null
                // text.
                productName = appendDotToText(product.getName(), MAX_LENGTH_PRODUCT_NAME);
            }

            holder.productName.setText(productName);
            holder.productQuantity.setText(convertQuantity(product.getQuantity()));

            if (product.getQuantityAdded() != null) {
                // Zero and positive amounts get a plus sign, for example 3 gives "+3" and 0 gives
                // "+0". Negative amounts keep their own minus sign, for example "-2".
                holder.productQuantityAdded.setText(product.getQuantityAdded().compareTo(BigDecimal.ZERO) >= 0 ? "+" +product.getQuantityAdded().toPlainString() : product.getQuantityAdded().toPlainString());
            } else {
                holder.productQuantityAdded.setText("");
            }

            if (product.getLocationDto() != null) {
                holder.productLocation.setText(product.getLocationDto().getName());
                holder.productLocation.setVisibility(View.VISIBLE);
            } else {
                holder.productLocation.setVisibility(View.GONE);
            }
            if (product.getSupplierDto() != null) {
                holder.productSupplier.setText(product.getSupplierDto().getName());
                holder.productSupplier.setVisibility(View.VISIBLE);
            } else {
                holder.productSupplier.setVisibility(View.GONE);
            }

            if (product.getId() == null) {//not saved
                holder.productQuantityAdded.setTextColor(Color.GRAY);
            } else {
                holder.productQuantityAdded.setTextColor(ContextCompat.getColor(context, R.color.primary));
            }

            holder.productBarCode.setText(product.getBarcode());

            // For unsaved entries, the description is replaced by an error text in red. Otherwise
            // the saved original colors are put back, so a recycled row does not stay red.
            if (product.getId() == null) {//not saved
                holder.productDescription.setText(R.string.scanner_error_info_not_saved);
                holder.productDescription.setTextColor(Color.RED);
            } else {
                holder.productDescription.setText(appendDotToText(product.getDescription(), MAX_LENGTH_PRODUCT_DESCRIPTION));
                holder.productDescription.setTextColor(holder.productDescriptionColors);
            }


            // An image is always set, either the decoded photo or the placeholder when there is no
            // raw data or decoding returns null. This stops a recycled row from showing the
            // previous entry's photo.
            if (product.getPhotoRaw() != null) {
                Bitmap bitmapFile = ImageUtils.decodeImageFromString(product.getPhotoRaw());
                if (bitmapFile != null) {
                    holder.productPhoto.setImageBitmap(bitmapFile);
                } else {
                    holder.productPhoto.setImageResource(R.drawable.ic_no_picture);
                }
            } else {
                holder.productPhoto.setImageResource(R.drawable.ic_no_picture);
            }

            // set icon and background color for selected/unselected items
            if (isSelected(product)) {
                // A selected row tints its background and shows selectedIcon in place of the
                // photo.
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));

                holder.productPhoto.setVisibility(View.INVISIBLE);
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                holder.productPhoto.setVisibility(View.VISIBLE);
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }

            // The note shows only when it contains non-whitespace text, so a note of just spaces
            // hides the view.
            if (product.getNote() != null && StringUtils.hasText(product.getNote().trim())) {
                holder.stockEntryNote.setVisibility(View.VISIBLE);
                holder.stockEntryNote.setText(product.getNote());
            } else {
                holder.stockEntryNote.setVisibility(View.GONE);
            }
            if (product.getStockEntryReasonDto() != null && StringUtils.hasText(product.getStockEntryReasonDto().getName())) {
                holder.stockEntryReason.setVisibility(View.VISIBLE);
                holder.stockEntryReason.setText(product.getStockEntryReasonDto().getName());
            } else {
                holder.stockEntryReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null becomes "0", and values up to and including one million print in plain form. Larger
     * values are divided by 1000 and floored. For example, 1234567 becomes 1234.567, floored to
     * 1234, giving "+1234K". Exactly 1000000 prints as "1000000".
     */
    private String convertQuantity(BigDecimal bigDecimal) {
        String result = "";
        if (bigDecimal != null) {
            if (bigDecimal.compareTo(MAX_BIGDECIMAL_VIEW) > 0) {
                result = "+" + bigDecimal.divide(new BigDecimal(1000), 0, RoundingMode.FLOOR) + "K";
            } else {
                result = bigDecimal.toPlainString();
            }
        } else {
            result = "0";
        }
        return result;
    }

    /**
     * The text is trimmed first. If it is still longer than maxLength, the first maxLength-3
     * characters are kept, trimmed again, and dots are added so the result stays within maxLength.
     * A cut already ending in '.' gets only two more dots. Example: a 25-character name with a
     * limit of 20 keeps 17 characters plus "...".
     */
    private String appendDotToText(String text, int maxLength) {
        if (text != null) {
            text = text.trim();
            if (text.length() > maxLength) {
                String cut = text.substring(0, maxLength - 3).trim();
                if (cut.charAt(cut.length() - 1) == '.') {
                    text = cut + "..";
                } else {
                    text = cut + "...";
                }
            }
        }
        return text;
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
     * Returns null past the end of the list, but a negative position still throws from List.get.
     */
    public Product getProduct(int position) {
        if (position < products.size()) {
            return products.get(position);
        }
        return null;
    }

    /**
     * Linear scan that returns the index of the first entry with an equal barcode. A blank or null
     * barcode returns -1 without scanning.
     */
    private int findByBarcode(String barcode) {
        if (!StringUtils.hasText(barcode)) {
            return -1;
        }
        ListIterator<ProductDTO> iterator = products.listIterator();
        while (iterator.hasNext()) {
            int foundPos = iterator.nextIndex();
            Product product = iterator.next();
            if (barcode.equals(product.getBarcode())) {
                return foundPos;
            }
        }
        return -1;
    }

    /**
     * True whenever the loaded count differs from the total, including when more are loaded than
     * the total.
     */
    public boolean hasMoreData() {
        return totalProduct != products.size();
    }

    public int getSelectedItemCount() {
        return productsSelection.size();
    }

    public List<ProductDTO> getSelectedProducts() {
        return productsSelection;
    }

    /**
     * Each selected entry is removed from products with List.remove(Object), which removes its
     * first equal occurrence. It is then dropped from the selection through the iterator, so the
     * selection ends up empty.
     */
    public void removeSelectedProducts() {

        if (productsSelection != null && productsSelection.size() > 0) {
            Iterator<ProductDTO> iterator = productsSelection.iterator();

            while (iterator.hasNext()) {
                products.remove(iterator.next());
                iterator.remove();
            }
        }
    }

    public void removeProduct(Product productToRemove) {
        productsSelection.remove(productToRemove);
        products.remove(productToRemove);
    }

    public void addProduct(ProductDTO product) {
        products.add(product);
    }

    /**
     * Upsert by barcode: an entry with the same barcode is replaced in place, keeping its
     * position, and otherwise the new one is appended. A blank barcode always appends because
     * findByBarcode returns -1.
     */
    public void addOrUpdateStockEntry(ProductDTO productDTO) {
        int pos = findByBarcode(productDTO.getBarcode());
        if (pos != -1) {
            products.set(pos, productDTO);
        } else {
            products.add(productDTO);
        }
    }

    /**
     * Toggles the entry at pos in or out of the selection. An out-of-range position or a null
     * entry is ignored.
     */
    public void addSelection(int pos) {

        if (pos >= 0 && pos < products.size()) {
            if (products.get(pos) != null) {
                Product product = products.get(pos);
                if (productsSelection.contains(product)) {
                    productsSelection.remove(product);
                } else {
                    productsSelection.add(products.get(pos));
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
     * Clears both lists but leaves totalProduct as it is.
     */
    public void resetAllProducts() {
        productsSelection.clear();
        products.clear();
    }

    public boolean isSelectionMode() {
        return productsSelection.size() > 0;
    }

    public int getTotalProduct() {
        return totalProduct;
    }

    public void setTotalProduct(int totalProduct) {
        this.totalProduct = totalProduct;
    }
}
