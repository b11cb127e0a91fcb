/*
 * Fetches countries from the server's /api/countries endpoints and hands them back as LiveData.
 * Each method creates an empty MutableLiveData and fires a GET through the RequestService taken
 * from ServiceLocator. It then returns the holder at once. The value is set only when the
 * callback's onSuccess runs. A failure is only logged, so observers then never receive a value.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.model.Country;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CountryRepository {

    /**
     * Looks up one country by appending id to the path with no query parameters; a null id becomes
     * the path segment "null" through string concatenation.
     */
    public MutableLiveData<Country> get(Context context, Long id){
        final MutableLiveData<Country> data = new MutableLiveData<>();

        HashMap<String, String> requestParams = new HashMap<String, String>();

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/countries/" + id,
                "fragment_product_request_data",
                Country.class, null, requestParams, new Callback<Country>() {
                    @Override
                    public void onSuccess(Country response) {
                        // LiveData.setValue may only be called on the main thread, so this relies
                        // on the callback being delivered there.
                        data.setValue(response);
                    }

                    @Override
                    public void onFailure() {
                        Log.e("WAMALOG", "Error fetching country");
                    }
                });

        return data;
    }

    /**
     * Loads the whole list in one request: page 0, size 1000, sorted by name ascending. At most
     * 1000 countries are asked for, and no further pages are fetched.
     */
    public MutableLiveData<List<Country>> getAll(Context context){
        final MutableLiveData<List<Country>> data = new MutableLiveData<>();

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("page", "0");
        requestParams.put("size", "1000");
        requestParams.put("sort", "name,ASC");
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/countries",
                "fragment_lot_number_request_data",
                Country[].class, null, requestParams, new Callback<Country[]>() {
                    @Override
                    public void onSuccess(Country[] response) {
                        // Arrays.asList wraps the response array in a fixed-size list, so
                        // observers cannot add or remove entries.
                        data.setValue(Arrays.asList(response));
                    }

                    @Override
                    public void onFailure() {
                        Log.e("WAMALOG", "Error fetching countries");
                    }
                });

        return data;
    }
}
