/*
 * Builds the intent that opens ProductSelectActivity with a product list, and reads the returned
 * list back for the Activity Result API. Both directions use the extra key productList.
 */
package com.zalvario.wama.view.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.zalvario.wama.ProductSelectActivity
import com.zalvario.wama.model.ProductDTO

import java.util.ArrayList

class ProductSelectActivityResultContract :
    ActivityResultContract<ArrayList<ProductDTO>, ArrayList<ProductDTO>>() {
    override fun createIntent(context: Context, input: ArrayList<ProductDTO>): Intent {
        return Intent(context, ProductSelectActivity::class.java).apply {
            putParcelableArrayListExtra("productList", input)
            putExtra("last_purchase_price", true)
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ArrayList<ProductDTO> {
        // A non-OK result, a null intent or a missing extra each give an empty list, so callers
        // never get null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableArrayListExtra<ProductDTO>("productList") ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }
}
