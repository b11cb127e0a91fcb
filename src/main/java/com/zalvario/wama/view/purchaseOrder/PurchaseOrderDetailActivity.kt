/*
 * Hosts PurchaseOrderDetailFragment, passing it the bundle extra from the launching intent, and
 * forwards action-bar menu openings to that fragment. The fragment is added under fragmentTag so
 * that onMenuOpened can find it later. The fragment gets the callback only if it implements
 * OnMenuOpenListener.
 */
package com.zalvario.wama.view.purchaseOrder

import android.os.Bundle
import android.view.Menu

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.zalvario.wama.R
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailFragment

class PurchaseOrderDetailActivity : AppCompatActivity() {
    private val fragmentTag = "purchaseOrderDetailFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_order_detail_activity)
        if (savedInstanceState == null) {
            val bundle = Bundle().apply {
                // The entries of the intent's bundle extra are copied into a new Bundle, which
                // becomes the fragment's input through newInstance.
                putAll(intent.getBundleExtra("bundle"))
            }
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    PurchaseOrderDetailFragment.newInstance(bundle),
                    fragmentTag
                )
                .commitNow()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_stock_transfer_entry, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Only the support action bar's menu triggers the callback. Other panel feature ids are
        // ignored.
        if (featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR) {
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            if (fragment is OnMenuOpenListener) {
                fragment.onMenuOpened()
            }
        }
        return false
    }
}
