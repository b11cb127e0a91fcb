/*
 * Binds a list of Category objects into rows showing name, product count, photo, background tint
 * and a selection marker, and keeps a separate list of the categories the user has selected.
 * Selection is toggled by row position through addRemoveSelectedItem, and selection mode counts as
 * on while that list is non-empty. The selection methods do not notify the RecyclerView, so the
 * caller must refresh the affected rows. The category list passed to the constructor is held by
 * reference, not copied.
 */
package com.zalvario.wama.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvario.wama.R;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.utility.ServerUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameCategory;
        public TextView numberOfProducts;
        public CheckBox selectedItem;
        public ImageView image;
        public LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameCategory = itemView.findViewById(R.id.name_category);
            numberOfProducts = itemView.findViewById(R.id.number_products_category);
            selectedItem = itemView.findViewById(R.id.selected_item);
            image = itemView.findViewById(R.id.category_image);
            layout = itemView.findViewById(R.id.category_layout);
        }
    }

    private List<Category> mCategories;
    private List<Category> mSelectionCategories;
    private Context mContext;

    public CategoryAdapter(Context context, List<Category> categories) {
        mCategories = categories;
        mContext = context;
        mSelectionCategories = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // mContext is replaced with the parent's context, which onBindViewHolder then uses for the
        // server URL and for Glide.
        mContext = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        View contactView = inflater.inflate(R.layout.category_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The holder is marked not recyclable, so RecyclerView does not hand it to another
        // position; a tint or marker state set here stays with this row.
        viewHolder.setIsRecyclable(false);
        final Category category = mCategories.get(i);

        // Membership uses Category.equals, so the marker shows for any equal category, not just
        // the same instance.
        if (mSelectionCategories.contains(category)) {
            viewHolder.selectedItem.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedItem.setVisibility(View.GONE);
        }

        // A tint is applied only when the colour text contains "#"; Color.parseColor throws
        // IllegalArgumentException for a value it cannot parse. mutate() gives the background its
        // own drawable state, so tinting it does not change other views that share the same
        // drawable.
        if (StringUtils.hasText(category.getColor()) && category.getColor().contains("#")) {
            DrawableCompat.setTint(viewHolder.layout.getBackground().mutate(), Color.parseColor(category.getColor()));
            DrawableCompat.setTint(viewHolder.layout.getBackground(), Color.parseColor(category.getColor()));
        } else {
            viewHolder.layout.setBackgroundResource(R.drawable.layout_border);
        }

        if (StringUtils.hasText(category.getPhoto())) {
            // The image URL is the server URL, a slash and the photo path; for photo "img/a.png"
            // it becomes "<server>/img/a.png".
            String urlPhoto = ServerUtils.getServerUrl(mContext) + "/" + category.getPhoto();
            Glide.with(mContext).load(urlPhoto).into(viewHolder.image);
        } else {
            viewHolder.image.setImageResource(R.drawable.ic_folder_gray_24dp);
        }

        viewHolder.nameCategory.setText(category.getName());
        // With no product count the text is left as the layout inflated it.
        if (category.getNumberOfProducts() != null) {
            viewHolder.numberOfProducts.setText(String.valueOf(category.getNumberOfProducts()));
        }
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public boolean isSelectionMode() {
        return mSelectionCategories.size() > 0;
    }

    public int getSelectedItemCount() {
        return mSelectionCategories.size();
    }

    /**
     * Toggles the category at this position; positions at or past the end and null entries are
     * ignored, while a negative position throws.
     */
    public void addRemoveSelectedItem(int position) {
        if (position < mCategories.size() && mCategories.get(position) != null) {
            final Category category = mCategories.get(position);
            if (mSelectionCategories.contains(category)) {
                mSelectionCategories.remove(category);
            } else {
                mSelectionCategories.add(category);
            }
        }
    }

    /**
     * Returns the live selection list, so changes made through it change the adapter's selection.
     */
    public List<Category> getSelectedCategories() {
        return mSelectionCategories;
    }

    public void removeSelectedCategory(Category category) {
        mSelectionCategories.remove(category);
    }

    public void clearSelectedCategories() {
        mSelectionCategories.clear();
    }
}
