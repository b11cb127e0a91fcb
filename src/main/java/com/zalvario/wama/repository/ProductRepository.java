/*
 * Loads, lists, searches, saves and deletes products through the /api/products endpoints. get
 * returns LiveData set from its own callback and answers an id of -1 locally with a blank
 * ProductDTO. The other methods hand the caller's Callback straight to RequestService. Listing
 * builds paging, sort and filter parameters that extraParams can extend or override, and saving
 * picks POST or PUT from whether the DTO has an id.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.view.ui.product.ProductParameters;

import java.util.HashMap;
import java.util.Map;

public class ProductRepository {

    public MutableLiveData<ProductDTO> get(Context context, ProductParameters params){
        final MutableLiveData<ProductDTO> data = new MutableLiveData<>();

        // For an id of -1 the LiveData is returned already holding an empty ProductDTO, and no
        // request is made.
        if(params.getId() == -1) {
            data.setValue(new ProductDTO());
            return data;
        }

        Map<String, String> requestParams = new HashMap<String, String>();

        // Relations and stock-entry info are always requested; only the other-points-of-sale flag
        // varies, taken from params as "true" or "false".
        requestParams.put("includeRelations", "true");
        requestParams.put("stockEntryInfo", "true");

        requestParams.put("otherPointOfSalesInfo", params.isOtherPointOfSalesInfo() ?  "true" : "false");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/products/" + params.getId(),
                "fragment_product_request_data",
                ProductDTO.class, null, requestParams,new Callback<ProductDTO>() {
            @Override
            public void onSuccess(ProductDTO response) {
                data.setValue(response);
            }

            @Override
            public void onFailure() {
                // A failed load only logs, leaving the LiveData without a value.
                Log.e("WAMALOG", "Error downloading product");
            }
        });

        return data;
    }

    /**
     * onlyLastEntries is a Boolean object converted with toString, so null throws
     * NullPointerException. category, supplier, sort and extraParams may each be null.
     */
    public void getProducts(Context context, int page, int size, String sort, Boolean onlyLastEntries , Category category, Supplier supplier, Map<String, String> extraParams, Callback<ProductDTO[]> callback){

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("page", "" + page);
        requestParams.put("size", "" + size);
        // A null sort falls back to name ascending. A missing category or supplier puts a null
        // value under its key instead of leaving the key out.
        requestParams.put("sort", sort != null ? sort : "name,ASC");
        requestParams.put("category", category != null ? String.valueOf(category.getId()) : null);
        requestParams.put("supplier", supplier != null ? String.valueOf(supplier.getId()) : null);
        requestParams.put("lastPurchasePrice", onlyLastEntries.toString());

        // extraParams are applied last, so they replace any key set above with the same name:
        // {"sort":"price,DESC"} overrides the default sort.
        if(extraParams != null) {
            requestParams.putAll(extraParams);
        }

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/products",
                "fragment_lot_number_request_data",
                ProductDTO[].class, null, requestParams,callback);
    }

    /**
     * Search always sorts by name ascending, and a null query is sent as the text "null".
     */
    public void search(Context context, String query, int page, int size, Callback<ProductDTO[]> callback){

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("query", "" + query);
        requestParams.put("page", "" + page);
        requestParams.put("size", "" + size);
        requestParams.put("sort", "name,ASC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/_search/products",
                "fragment_lot_number_request_data",
                ProductDTO[].class, null, requestParams,callback);
    }

    public void save(Context context, ProductDTO productDTO, Callback<ProductDTO> callback){
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        String url = ServerUtils.getServerUrl(context) + "/api/products";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        String params = jsonParserService.convertObjectToString(productDTO);

        // A null id selects POST and any other id PUT. Both go to the collection URL with the DTO
        // serialised to JSON by the JsonParserService from ServiceLocator.
        requestService.sendGsonRequest(
                context,
                productDTO.getId() == null ? RequestService.POST : RequestService.PUT,
                url,
                "fragment_lot_number_request_data",
                ProductDTO.class,
                params,
                callback);
    }

    /**
     * Sends DELETE to /api/products/{id}, where a null id becomes "null" in the path; any response
     * is parsed as ProductDTO for the callback.
     */
    public void delete(Context context, Long id, Callback<ProductDTO> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        String url = ServerUtils.getServerUrl(context) + "/api/products";

        requestService.sendGsonRequest(context,
                requestService.DELETE, url + "/" + id,
                null,
                ProductDTO.class,
                null,
                callback);
    }
}
