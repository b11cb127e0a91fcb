/*
 * Two-way data binding adapters that bind a Spinner to a list of countries, suppliers or
 * categories and to its selected item. Each setter passes its list to setSpinner, which installs a
 * fresh adapter, selects the bound value and registers a listener. The listener's onChange makes
 * data binding call the matching inverse adapter, which reads spinner.selectedItem back into the
 * model.
 */
package com.zalvario.wama.utility

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zalvario.wama.model.Category
import com.zalvario.wama.model.Country
import com.zalvario.wama.model.Supplier
import com.zalvario.wama.view.adapter.SpinnerBindingAdapter

/**
 * requireAll = false lets a layout set any subset of these attributes; absent ones arrive as null.
 */
@BindingAdapter(value = ["countries", "selectedCountry", "selectedCountryAttrChanged"], requireAll = false)
fun setCountries(spinner: Spinner, items: List<Country>?, selected: Country?, listener: InverseBindingListener?) {

    setSpinner(items, spinner, selected, listener)
}


@InverseBindingAdapter(attribute = "selectedCountry")
fun getSelectedCountry(spinner: Spinner): Any? {
    return spinner.selectedItem
}

@BindingAdapter(value = ["suppliers", "selectedSupplier", "selectedSupplierAttrChanged"], requireAll = false)
fun setSuppliers(spinner: Spinner, items: List<Supplier>?, selected: Supplier?, listener: InverseBindingListener?) {

    setSpinner(items, spinner, selected, listener)
}
@InverseBindingAdapter(attribute = "selectedSupplier")
fun getSelectedSupplier(spinner: Spinner): Any? {
    return spinner.selectedItem
}

@BindingAdapter(value = ["categories", "selectedCategory", "selectedCategoryAttrChanged"], requireAll = false)
fun setCategories(spinner: Spinner, items: List<Category>?, selected: Category?, listener: InverseBindingListener?) {

    setSpinner(items, spinner, selected, listener)
}
@InverseBindingAdapter(attribute = "selectedCategory")
fun getSelectedCategory(spinner: Spinner): Any? {
    return spinner.selectedItem
}

private fun setSpinner(items: List<Any>?,
                       spinner: Spinner,
                       selectedProject: Any?,
                       listener: InverseBindingListener?) {
    // A null list leaves the spinner's adapter, selection and listener as they were.
    if (items == null) {
        return
    }
    val context: Context = spinner.context

    // A new adapter is built on every call, which is why the selection is reapplied after it.
    spinner.adapter = SpinnerBindingAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)


    if (selectedProject != null) {
        setCurrentSelection(spinner, selectedProject)
    }

    setSpinnerListener(spinner, listener)
}

private fun setCurrentSelection(spinner: Spinner, selectedItem: Any?): Boolean {
    // Matching uses equals on the model objects; if nothing matches, the selection is not changed
    // here.
    for (i in 0 until spinner.adapter.count) {
        if (spinner.getItemAtPosition(i) == selectedItem) {
            spinner.setSelection(i)
            return true
        }
    }
    return false

}

private fun setSpinnerListener(spinner: Spinner, listener: InverseBindingListener?) {
    // With a null listener no callback is installed, so user choices are not reported back to the
    // binding.
    if (listener != null) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                listener.onChange()
            }

            // Losing the selection also notifies, so the bound value can be updated too.
            override fun onNothingSelected(adapterView: AdapterView<*>) {
                listener.onChange()
            }
        }
    }
}
