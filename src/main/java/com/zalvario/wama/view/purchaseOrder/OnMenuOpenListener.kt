/*
 * Lets a fragment react when its host activity's action-bar menu opens.
 */
package com.zalvario.wama.view.purchaseOrder

interface OnMenuOpenListener {
    fun onMenuOpened()
}
