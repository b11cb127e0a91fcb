/*
 * Talks to the server's stock-entry-reason endpoints through the shared RequestService, with URLs
 * built from the configured server address. The lookups that return LiveData fill it from their
 * own callback and only log on failure, so a failed request leaves that LiveData without a value.
 * The other methods pass the caller's Callback straight through.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockEntryReasonRepository {

    /**
     * Returns LiveData set to the reason once it arrives; there is no loading or error state, so a
     * failure is only logged.
     */
    public MutableLiveData<StockEntryReason> get(Context context, Long id) {
        MutableLiveData<StockEntryReason> data = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-entry-reasons/" + id;
        requestService.sendGsonRequest(context, Request.Method.GET, url, "stockEntryReasonTag", StockEntryReason.class, null, params, new Callback<StockEntryReason>() {
            @Override
            public void onSuccess(StockEntryReason object) {
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                Log.e("WAMALOG", "Error getting stockEntryReason");
            }
        });
        return data;
    }

    public void getAll(Context context, int pageNo, int size, String sort, Callback<StockEntryReason[]> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNo + "");
        params.put("size", size + "");
        // A null sort falls back to name ascending.
        params.put("sort", sort == null ? "name,ASC" : sort);

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-entry-reasons";
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", StockEntryReason[].class, null, params, callback);
    }


    /**
     * Fetches at most 200 reasons in one request, page 0 sorted by name ascending; any reasons
     * past the first 200 are not returned.
     */
    public MutableLiveData<List<StockEntryReason>> getAll(Context context) {
        MutableLiveData<List<StockEntryReason>> data = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "200");
        params.put("sort", "name,ASC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-entry-reasons";
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", StockEntryReason[].class, null, params, new Callback<StockEntryReason[]>() {
            @Override
            public void onSuccess(StockEntryReason[] object) {
                // Arrays.asList wraps the array in a fixed-size list, so consumers cannot add or
                // remove items; postValue allows this to run on any thread.
                data.postValue(Arrays.asList(object));
            }

            @Override
            public void onFailure() {
                Log.e("WAMALOG", "Error getting all stockEntryReason");
            }
        });
        return data;
    }

    public void save(Context context, StockEntryReason item, Callback<StockEntryReason> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-entry-reasons";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        // A reason without an id is created with POST, and one with an id is updated with PUT,
        // both on the collection URL.
        int method = Request.Method.PUT;
        if (item.getId() == null) {
            method = Request.Method.POST;
        }
        requestService.sendGsonRequest(context, method, url, "fragment_lot_number_request_data", StockEntryReason.class, jsonParserService.convertObjectToString(item), callback);
    }

    public void delete(Context context, Long id, Callback<StockEntryReason> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-entry-reasons";
        // The id is appended to the collection URL, and no request tag is passed.
        requestService.sendGsonRequest(context, Request.Method.DELETE, url + "/" + id, null, StockEntryReason.class, null, callback);
    }
}
