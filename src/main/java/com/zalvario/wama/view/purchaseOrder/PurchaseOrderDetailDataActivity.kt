/*
 * Hosts PurchaseOrderDetailDataFragment and hands it the purchaseOrderItem parcelable from the
 * launching intent.
 */
package com.zalvario.wama.view.purchaseOrder

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zalvario.wama.R
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailDataFragment

class PurchaseOrderDetailDataActivity : AppCompatActivity () {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_order_detail_data_activity)
        if (savedInstanceState == null) {
            val bundle = Bundle().apply {
                // Only this one extra is carried over. It keeps the same key in the Bundle passed
                // to newInstance, so other intent extras do not reach the fragment.
                putParcelable("purchaseOrderItem", intent.getParcelableExtra("purchaseOrderItem"))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PurchaseOrderDetailDataFragment.newInstance(bundle))
                .commitNow()
        }
    }

}
