/*
 * Reads tax rates from the server: a paged list sorted by value, highest first, and a single tax
 * by id. Each is returned as LiveData filled by the request's callback. Failures are only logged,
 * so the LiveData then never receives a value.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaxRepository {

    public MutableLiveData<List<Tax>> getTaxes(Context context, int pageNo, int size) {
        MutableLiveData<List<Tax>> data = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        params.put("page", pageNo + "");
        params.put("size", size + "");
        // The sort is fixed to value descending, so for example rates 20, 10 and 5 come back in
        // that order.
        params.put("sort", "value,DESC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/taxes";
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", Tax[].class, null, params, new Callback<Tax[]>() {
            @Override
            public void onSuccess(Tax[] object) {
                // setValue must run on the main thread; the stored list is a fixed-size
                // Arrays.asList view, so observers cannot add or remove taxes.
                data.setValue(Arrays.asList(object));
            }

            @Override
            public void onFailure() {
                Log.e("WAMALOG", "Error downloading taxes");
            }
        });

        return data;
    }


    public MutableLiveData<Tax> getTax(Context context, Long id) {
        MutableLiveData<Tax> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        // The id goes into the path, and the parameter map stays empty.
        String url = ServerUtils.getServerUrl(context) + "/api/taxes/" + id;
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", Tax.class, null, params, new Callback<Tax>() {
            @Override
            public void onSuccess(Tax object) {
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                Log.e("WAMALOG", "Error downloading lot tax");
            }
        });

        return data;
    }
}
