/*
 * Hosts PurchaseOrderDeliveryAddressFragment in the layout's container view.
 */
package com.zalvario.wama.view.purchaseOrder

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zalvario.wama.R
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressFragment

class PurchaseOrderDeliveryAddressActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_order_delivery_address_activity)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and replacing it would lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PurchaseOrderDeliveryAddressFragment())
                .commitNow()
        }
    }

}
