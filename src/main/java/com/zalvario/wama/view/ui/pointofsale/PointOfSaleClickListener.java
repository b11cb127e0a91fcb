/*
 * Callback that receives a chosen point of sale; PointOfSaleSelectActivity implements it.
 */
package com.zalvario.wama.view.ui.pointofsale;

import com.zalvario.wama.model.PointOfSale;

public interface PointOfSaleClickListener {

    void select(PointOfSale pos);
}
