/*
 * A paged RecyclerView adapter that lets the user toggle products into a selection held in an
 * activity-scoped ProductSetPrimitiveViewModel, so other components scoped to the same activity
 * read the same set. Each row is inflated as a grid or row layout. It is bound to its ProductDTO,
 * the shared selection view model and the allowNoCode flag, and gets one click listener that
 * routes to addSelection. addSelection validates the product, toggles it in the set in place, then
 * posts the same set back so observers refresh. The selection helpers below rely on the set being
 * non-null, which the constructor sets up by installing an empty set.
 */
package com.zalvario.wama.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvario.wama.R
import com.zalvario.wama.databinding.ProductSelectGridAdapterBinding
import com.zalvario.wama.databinding.ProductSelectRowAdapterBinding
import com.zalvario.wama.model.Product
import com.zalvario.wama.model.ProductDTO
import com.zalvario.wama.view.ui.product.ProductClickListener
import com.zalvario.wama.viewModel.ProductSetPrimitiveViewModel
import java.util.HashSet
import org.springframework.util.StringUtils

/**
 * Paged adapter for selecting [ProductDTO] entries in a [RecyclerView].
 */
class ProductSelectAdapter(
    activity: FragmentActivity,
    private val gridLayout: Boolean,
    private val allowNoCode: Boolean
) :
    PagedListAdapter<ProductDTO, ProductSelectAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Obtained from the activity's ViewModelProvider, so adapters built for the same activity
     * share this instance.
     */
    private val productsSelection: ProductSetPrimitiveViewModel
    private val parentActivity: FragmentActivity
    private val productClickListener: ProductClickListener

    init {
        productsSelection = ViewModelProvider(activity).get(ProductSetPrimitiveViewModel::class.java)
        // Replaces any existing selection with an empty set, so creating a new adapter clears what
        // an earlier one selected in this activity.
        productsSelection.setProducts(HashSet())
        parentActivity = activity
        // One listener instance is shared by all holders; it passes the clicked product to
        // addSelection.
        productClickListener = ProductClickListener { productDTO: ProductDTO ->
            this.addSelection(
                productDTO
            )
        }
    }

    /**
     * Dependent on gridLayout `true`/`false` (set in constructor) this produces the layout
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both layouts bind the same variables, so ViewHolder tells them apart only by the
        // generated binding class.
        val binding: ViewDataBinding = if (gridLayout) {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.product_select_grid_adapter,
                parent, false
            )
        } else {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.product_select_row_adapter,
                parent, false
            )
        }
        // Specify the current activity as the lifecycle owner.
        binding.lifecycleOwner = parentActivity
        return ViewHolder(binding, allowNoCode)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for positions whose page has not loaded yet, and those rows are
        // left unbound.
        if (item != null) {
            holder.bind(item, productsSelection)
            // The listener is assigned again on each bind, but it is always the same shared
            // instance.
            holder.bindListeners(productClickListener)
        }
    }

    fun addSelection(product: ProductDTO?) {

        // When codeless products are not allowed, a product whose code is null, empty or only
        // whitespace is rejected with a toast and the selection is left unchanged. The name is
        // then checked in the same way.
        if (!allowNoCode && !StringUtils.hasText(product?.code)) {
            Toast.makeText(parentActivity, R.string.product_no_code, Toast.LENGTH_SHORT).show()
            return
        }
        if (!allowNoCode && !StringUtils.hasText(product?.name)) {
            Toast.makeText(parentActivity, R.string.product_no_name, Toast.LENGTH_SHORT).show()
            return
        }
        // Check presence in set
        val productsSet = productsSelection.products.value
        // Toggle step: a product already in the set is removed, otherwise it is added, with
        // membership decided by the element's equals. This throws if the set value is null.
        if (productsSet!!.contains(product)) {
            productsSet.remove(product)
        } else {
            productsSet.add(product)
        }
        // The set was changed in place, so the same instance is set again to make observers
        // refresh.
        productsSelection.setProducts(productsSelection.products.value)
    }

    /**
     * ViewHolder for [ProductDTO] RecyclerView entries.
     */
    class ViewHolder(private val binding: ViewDataBinding, private val mAllowNoCode: Boolean) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binding types other than the two generated ones are ignored. executePendingBindings
         * applies the values at once, so the row shows the new item before it is drawn.
         */
        fun bind(item: ProductDTO, productSetPrimitiveViewModel: ProductSetPrimitiveViewModel) {
            when (binding) {
                is ProductSelectGridAdapterBinding -> {
                    binding.product = item
                    binding.productSelection = productSetPrimitiveViewModel
                    binding.allowNoCode = mAllowNoCode
                    binding.executePendingBindings()
                }
                is ProductSelectRowAdapterBinding -> {
                    binding.product = item
                    binding.productSelection = productSetPrimitiveViewModel
                    binding.allowNoCode = mAllowNoCode
                    binding.executePendingBindings()
                }
            }
        }

        fun bindListeners(clickListener: ProductClickListener?) {
            when (binding) {
                is ProductSelectGridAdapterBinding -> {
                    binding.itemSelectListener = clickListener
                }
                is ProductSelectRowAdapterBinding -> {
                    binding.itemSelectListener = clickListener
                }
            }
        }
    }

    /**
     * Adds into the current set in place without calling setProducts, and does nothing if the set
     * is null.
     */
    fun addSelected(selectedProducts: Set<Product>) {
        productsSelection.products?.value?.addAll(selectedProducts)
    }

    /**
     * Returns a new set built from the selection, so later toggles do not change it. It is empty
     * when no set exists.
     */
    val selected: Set<Product>
        get() = productsSelection.products.value?.toSet() ?: emptySet()

    /**
     * Throws if the set value is null.
     */
    val selectedItemCount: Int
        get() = productsSelection.products.value!!.size

    fun deselectAllProducts() {
        // The set is cleared in place, so the same value is set again to notify observers.
        productsSelection.products.value!!.clear()
        productsSelection.setProducts(productsSelection.products.value)
    }

    companion object {
        /**
         * This diff callback informs the PagedListAdapter how to compute list differences when new
         * PagedLists arrive.
         *
         * @see DiffUtil
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProductDTO> =
            object : DiffUtil.ItemCallback<ProductDTO>() {
                // The same id means the same row, so a reloaded product with edited fields is
                // treated as a changed row rather than a removal plus an insertion.
                override fun areItemsTheSame(
                    oldProduct: ProductDTO, newProduct: ProductDTO
                ): Boolean {
                    // Product properties may have changed if reloaded from the DB, but ID is fixed
                    return oldProduct.id == newProduct.id
                }

                override fun areContentsTheSame(
                    oldProduct: ProductDTO, newProduct: ProductDTO
                ): Boolean {
                    // Uses ProductDTO's equals; any difference makes DiffUtil rebind that row.
                    return oldProduct == newProduct
                }
            }
    }
}
