/*
 * Declares point-of-sale operations. Most report through a Callback, some typed to PointOfSale or
 * to an array of them, while savePointOfSaleToDb and getPointOfSaleFromDb work directly with a
 * DatabaseHandler or return the value.
 */
package com.zalvario.wama.service;

import android.content.Context;

import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.PointOfSale;

/**
 * Declaration of point of sale service.
 */
public interface PointOfSaleService {

    void createPointOfSale(Context context, PointOfSale pointOfSale, Callback callback);

    /**
     * Overloaded: this form takes an explicit id, the next takes none.
     */
    void getPointOfSale(Long id, Context context, Callback<PointOfSale> callback);

    void getPointOfSale(Context context, Callback<PointOfSale> callback);

    void getPointOfSales(Context context, Callback<PointOfSale[]> callback);

    void changePointOfSale(Long oldPosId, Long newPosId, Context context, Callback<PointOfSale> callback);

    void savePointOfSale(Context context, PointOfSale pointOfSale, Callback callback);

    void deletePointOfSale(Context context, PointOfSale pointOfSale, Callback callback);

    void savePointOfSaleToDb(DatabaseHandler db, PointOfSale p);

    PointOfSale getPointOfSaleFromDb(Context context);
}
