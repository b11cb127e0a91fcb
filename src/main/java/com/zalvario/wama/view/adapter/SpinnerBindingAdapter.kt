/*
 * A generic ArrayAdapter for spinners that labels each position with the toString of the matching
 * element in the given list, both in the closed view and in the drop-down.
 */
package com.zalvario.wama.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerBindingAdapter<T>(context: Context, textViewResourceId: Int, private val values: List<T>) : ArrayAdapter<T>(context, textViewResourceId, values) {

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): T? {
        // Reads straight from the list, so a position outside its range throws.
        return values[position]
    }

    /**
     * The id is simply the position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super inflates or reuses the view from textViewResourceId; the cast requires that
        // resource to be a TextView.
        val view = super.getView(position, convertView, parent) as TextView
        view.text = values[position].toString()

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = values[position].toString()
        return view
    }
}
