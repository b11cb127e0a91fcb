/*
 * Feeds a ListView with one row per product record, each drawn from the product_other_pos_list_row
 * data-binding layout. The constructor keeps the list, the context and the point of sale being
 * viewed. getView reuses row bindings stored in view tags and marks whether each row belongs to
 * that point of sale.
 */
package com.zalvario.wama.view.ui.product.otherPos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ProductOtherPosListRowBinding;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.utility.ProductUtil;

import java.util.List;

public class ProductOtherPosAdapter extends BaseAdapter{

    private List<Product> mProducts;
    private Context mContext;
    private PointOfSale mCurrentPointOfSale;

    public ProductOtherPosAdapter(Context context,
                                  List<Product> products,
                                  PointOfSale pointOfSale) {
        mProducts = products;
        mContext = context;
        mCurrentPointOfSale = pointOfSale;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and never reaches getItem
        // or getView.
        return mProducts != null ? mProducts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductOtherPosListRowBinding binding;

        // A new row is inflated and its binding stored in the view tag; a recycled row hands that
        // binding back, so bind runs once per row view.
        if (convertView == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.product_other_pos_list_row, parent, false);
            binding = DataBindingUtil.bind(view);
            view.setTag(binding);
        } else {
            binding = (ProductOtherPosListRowBinding) convertView.getTag();
        }

        Product product = mProducts.get(position);
        binding.setProduct(product);

        // Compares the row's point of sale with the constructor's one by equals, so the row's
        // point of sale must be non-null.
        binding.setCurrentPointOfSale(product.getPointOfSale().equals(mCurrentPointOfSale));

        int quantityColor = ProductUtil.getProductQuantityColor(product, mContext);
        // A result of -1 means no color applies, and the binding's color variable is then left as
        // it was.
        if(quantityColor != -1) {
            binding.setQuantityColor(quantityColor);
        }

        return binding.getRoot();
    }

}
