package com.zalvario.wama.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvario.wama.R;
import com.zalvario.wama.model.AbstractFilterProperty;
import com.zalvario.wama.model.BooleanFilterProperty;
import com.zalvario.wama.model.SetStringFilterProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the filters a list offers, with the values stored in the preferences, and turns the
 * chosen ones into the request parameters the list sends.
 */
public class FilterUtils {

    /**
     * The product list filters: in stock, low stock and out of stock, each a flag sent as
     * inStock / lowStock / outOfStock=true when chosen.
     */
    public static List<AbstractFilterProperty> loadFiltersForProducts(Context context, SharedPreferences preferences) {
        List<AbstractFilterProperty> filters = new ArrayList<>();
        filters.add(new BooleanFilterProperty(Constants.Filter.FILTER_ACTIVITY_IN_STOCK_PRODUCTS,
                context.getString(R.string.in_stock_products_filter),
                Constants.Filter.FILTER_ACTIVITY_IN_STOCK_PRODUCTS_HTTP_PARAM, preferences));
        filters.add(new BooleanFilterProperty(Constants.Filter.FILTER_ACTIVITY_LOW_STOCK_PRODUCTS,
                context.getString(R.string.low_stock_products_filter),
                Constants.Filter.FILTER_ACTIVITY_LOW_STOCK_PRODUCTS_HTTP_PARAM, preferences));
        filters.add(new BooleanFilterProperty(Constants.Filter.FILTER_ACTIVITY_OUT_OF_STOCK_PRODUCTS,
                context.getString(R.string.out_of_stock_products_filter),
                Constants.Filter.FILTER_ACTIVITY_OUT_OF_STOCK_PRODUCTS_HTTP_PARAM, preferences));
        return filters;
    }

    /**
     * The sale order list filter: the chosen statuses (pending, completed, cancelled), sent
     * comma-joined as statuses.
     */
    public static List<AbstractFilterProperty> loadFiltersForSaleOrders(Context context, SharedPreferences preferences) {
        Map<String, String> statuses = new LinkedHashMap<>();
        statuses.put(Constants.Filter.FILTER_ACTIVITY_STATUS_PENDING_SALE_ORDER,
                context.getString(Constants.Filter.FILTER_ACTIVITY_STATUS_PENDING_SALE_ORDER_CODE));
        statuses.put(Constants.Filter.FILTER_ACTIVITY_STATUS_COMPLETED_SALE_ORDER,
                context.getString(Constants.Filter.FILTER_ACTIVITY_STATUS_COMPLETED_SALE_ORDER_CODE));
        statuses.put(Constants.Filter.FILTER_ACTIVITY_STATUS_CANCELLED_SALE_ORDER,
                context.getString(Constants.Filter.FILTER_ACTIVITY_STATUS_CANCELLED_SALE_ORDER_CODE));

        List<AbstractFilterProperty> filters = new ArrayList<>();
        filters.add(new SetStringFilterProperty(Constants.Filter.FILTER_ACTIVITY_STATUS_SALE_ORDER,
                context.getString(R.string.status_sale_order_filter),
                Constants.Filter.FILTER_ACTIVITY_STATUS_HTTP_PARAM, statuses, preferences));
        return filters;
    }

    /**
     * Puts each chosen filter into params under its request parameter name and removes the
     * parameter of each filter that is not chosen, so a map reused across requests never keeps a
     * filter the user has cleared. A null list leaves params as they are.
     */
    public static void addFilterParams(Map<String, String> params, List<? extends AbstractFilterProperty> filters) {
        if (params == null || filters == null) {
            return;
        }
        for (AbstractFilterProperty filter : filters) {
            if (filter.isPropertySet()) {
                params.put(filter.getParamNameKey(), filter.getParamValueKey());
            } else {
                params.remove(filter.getParamNameKey());
            }
        }
    }
}
