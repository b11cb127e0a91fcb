/*
 * Hosts ProductSelectFragment and passes it the product list plus the "last_purchase_price"
 * boolean extra, which it receives as its isOrder flag.
 */
package com.zalvario.wama

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvario.wama.model.Product
import com.zalvario.wama.view.ProductSelectFragment

class ProductSelectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_select_activity)

        val products = intent.getParcelableArrayListExtra<Product>("productList")
        val isOrder = intent.getBooleanExtra("last_purchase_price", false)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            this.supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProductSelectFragment.newInstance(products, isOrder))
                .commitNow()
        }
    }
}
