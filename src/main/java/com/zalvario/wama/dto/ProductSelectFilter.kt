/*
 * Mutable set of criteria for selecting products: an optional category and supplier, plus a list
 * of property filters that starts empty.
 */
package com.zalvario.wama.dto

import com.zalvario.wama.model.AbstractFilterProperty
import com.zalvario.wama.model.Category
import com.zalvario.wama.model.Supplier

class ProductSelectFilter {
    var category: Category? = null
    var supplier: Supplier? = null
    var filters: ArrayList<AbstractFilterProperty<*>> = ArrayList<AbstractFilterProperty<*>>()
}
