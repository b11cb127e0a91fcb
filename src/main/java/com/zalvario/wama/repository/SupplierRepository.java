/*
 * Wraps the supplier endpoints through the shared RequestService. The fetch and list calls return
 * LiveData and report through the caller's Boolean isLoading and error LiveData: error is true
 * after a failed request and false after a successful one. Search, save and delete pass the
 * caller's Callback straight through. The list result also gets a leading placeholder entry built
 * from the supplier_select string.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.zalvario.wama.R;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierRepository {

    public MutableLiveData<Supplier> get(Context context, Long id, MutableLiveData<Boolean> isLoading, MutableLiveData<Boolean> error) {
        MutableLiveData<Supplier> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();

        // Only isLoading is raised before sending; error keeps its previous value until the reply
        // sets it.
        isLoading.postValue(true);
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/suppliers/" + id;
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_product_request_data", Supplier.class, null, params, new Callback<Supplier>() {
            @Override
            public void onSuccess(Supplier object) {
                error.postValue(false);
                isLoading.postValue(false);
                // setValue delivers now while the posts above are still queued, so observers see
                // the supplier before isLoading goes false.
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                error.postValue(true);
                isLoading.postValue(false);
                Log.e("WAMALOG", "Error downloading supplier");
            }
        });

        return data;
    }


    public MutableLiveData<List<Supplier>> getAll(Context context, int pageNo, int size, String sort, MutableLiveData<Boolean> isLoading, MutableLiveData<Boolean> error) {
        MutableLiveData<List<Supplier>> data = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        params.put("page", pageNo + "");
        params.put("size", size + "");
        // A null sort falls back to name descending.
        params.put("sort", (sort == null ? "name,DESC" : sort));

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/suppliers";
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", Supplier[].class, null, params, new Callback<Supplier[]>() {
            @Override
            public void onSuccess(Supplier[] object) {
                error.postValue(false);
                isLoading.postValue(false);
                // Arrays.asList returns a fixed-size list, so the array is first copied into an
                // ArrayList; adding to it directly would throw UnsupportedOperationException.
                ArrayList<Supplier> lst = new ArrayList<>(Arrays.asList(object));
                // The placeholder goes first, so 3 suppliers from the server give a 4-item list
                // with the real suppliers at indexes 1 to 3.
                lst.add(0, new Supplier(context.getString(R.string.supplier_select)));
                data.postValue(lst);
            }

            @Override
            public void onFailure() {
                // data stays unset on failure; only the two flags change.
                error.postValue(true);
                isLoading.postValue(false);
            }
        });
        return data;
    }

    public void search(Context context, String query, int pageNo, int size, Callback<Supplier[]> callback) {
        Map<String, String> params = new HashMap<>();
        // Appending "" sends a null query as the text null; results are always sorted by name
        // ascending.
        params.put("query", query + "");
        params.put("page", pageNo + "");
        params.put("size", size + "");
        params.put("sort", "name,ASC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/_search/suppliers";
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", Supplier[].class, null, params, callback);
    }

    public void save(Context context, Supplier supplier, Callback<Supplier> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/suppliers";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        // A supplier without an id is created with POST; otherwise PUT updates it.
        int method = Request.Method.PUT;
        if (supplier.getId() == null) {
            method = Request.Method.POST;
        }
        requestService.sendGsonRequest(context, method, url, "fragment_lot_number_request_data", Supplier.class, jsonParserService.convertObjectToString(supplier), callback);
    }

    public void delete(Context context, Long id, Callback<Supplier> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/suppliers";
        requestService.sendGsonRequest(context, Request.Method.DELETE, url + "/" + id, null, Supplier.class, null, callback);
    }
}
