/*
 * Data binding adapters that let layouts load product images with Glide, show dates as
 * day-month-year text, and bind a BigDecimal to a TextView's text in both directions. The
 * android:text setter and inverse getter work as a pair. The setter writes only when the number
 * parsed from the current text differs from the new value, and the getter turns the text back into
 * a number.
 */
package com.zalvario.wama.view.adapter

import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalvario.wama.R
import com.zalvario.wama.utility.DateTimeUtil
import com.zalvario.wama.utility.ServerUtils
import java.math.BigDecimal

@BindingAdapter("product_image_url")
fun bindImageFromUrl(imageView: ImageView, imageUrl: String?) {
    // The same drawable is the placeholder while loading and the fallback when loading fails.
    val options = RequestOptions()
        .placeholder(R.drawable.ic_no_picture)
        .error(R.drawable.ic_no_picture)
    if (!imageUrl.isNullOrEmpty()) {
        // A relative path is joined to the configured server URL with a slash, so "img/p1.jpg"
        // becomes the server URL followed by "/img/p1.jpg".
        val url = ServerUtils.getServerUrl(imageView.context) + "/" + imageUrl
        Glide.with(imageView.context).load(url)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    } else {
        // A null or empty path loads the no-picture drawable through Glide, which replaces any
        // earlier request on this view.
        Glide.with(imageView.context).load(R.drawable.ic_no_picture)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}

@BindingAdapter("format_date_only")
fun bindDateOnly(textView: TextView, date: String?) {
    textView.text = DateTimeUtil.stringDate2StringWithFormat("dd MMM yyyy", date)
}

@BindingAdapter("android:text")
fun setBigDecimal(view: TextView, value: BigDecimal?) {
    if (getBigDecimal(view) != value) // This is one measure against infinite cycles
        // Trailing zeros are dropped and plain notation is used: 2.500 shows as "2.5" and 1E+3 as
        // "1000". A null value shows an empty field.
        view.text = value?.stripTrailingZeros()?.toPlainString() ?: ""
}

@InverseBindingAdapter(attribute = "android:text")
fun getBigDecimal(view: TextView): BigDecimal? {
    // Empty text maps to null. Text that does not parse, such as "1.2.3", is logged and yields
    // zero.
    return if (TextUtils.isEmpty(view.text)) {
        null
    } else try {
        BigDecimal(view.text.toString())
    } catch (nfe: NumberFormatException) {
        Log.d("WAMALOG", "BigDecimal not valid: " + view.text)
        BigDecimal.ZERO
    }
}
