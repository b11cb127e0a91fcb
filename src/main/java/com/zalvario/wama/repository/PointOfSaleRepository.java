/*
 * Lists, loads and saves point-of-sale records over the /api/point-of-sales endpoints.
 * getPointOfSales hands its Callback straight to RequestService. getPointOfSale and
 * savePointOfSale return a MutableLiveData at once and set it from inner callbacks. Saving always
 * uses PUT. On failure it builds an error through GenericNetworkErrorHandler for the given
 * CoordinatorLayout, calls show() on it, and then sets the LiveData to null.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.impl.JsonParserServiceImpl;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.CustomParameterizedExceptionHandler;

import java.util.HashMap;

public class PointOfSaleRepository {
    /**
     * page and size are sent as text with a fixed name-ascending sort, and the parsed
     * PointOfSale[] reaches the caller's callback unchanged.
     */
    public void getPointOfSales(Context context, int page, int size, Callback<PointOfSale[]> callback){
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("page", "" + page);
        requestParams.put("size", "" + size);
        requestParams.put("sort", "name,ASC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");


        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/point-of-sales",
                "fragment_lot_number_request_data",
                PointOfSale[].class, null, requestParams,callback);
    }

    /**
     * Sends no query parameters. On failure the LiveData is left unset and only a log line is
     * written.
     */
    public MutableLiveData<PointOfSale> getPointOfSale(Context context, Long id){

        final MutableLiveData<PointOfSale> data = new MutableLiveData<>();

        HashMap<String, String> requestParams = new HashMap<String, String>();
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/point-of-sales/" + id,
                "fragment_lot_number_request_data",
                PointOfSale.class, null, requestParams,new Callback<PointOfSale>() {
                    @Override
                    public void onSuccess(PointOfSale response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onFailure() {
                        Log.e("WAMALOG", "Error downloading lot number");
                    }
                });

        return data;
    }

    /**
     * Observers of the returned LiveData receive the saved PointOfSale on success or null on
     * failure. The request is a PUT whatever the id of params.
     */
    public MutableLiveData<PointOfSale> savePointOfSale(Context context, CoordinatorLayout coordinatorLayout, PointOfSale params){

        final MutableLiveData<PointOfSale> data = new MutableLiveData<>();

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        String url = ServerUtils.getServerUrl(context) + "/api/point-of-sales";
        // The JSON body comes from a JsonParserServiceImpl created here, not from the service
        // registered in ServiceLocator.
        JsonParserService jsonParserService = new JsonParserServiceImpl();
        String requestParams = jsonParserService.convertObjectToString(params);

        requestService.sendGsonRequest(context,
                RequestService.PUT,
                url,
                null,
                PointOfSale.class,
                requestParams,new Callback<PointOfSale>() {
                    @Override
                    public void onSuccess(PointOfSale response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onFailure() {
                        // An ActivityNotValidException from the error handler is caught and
                        // printed, so execution still reaches the null assignment below.
                        try{
                            GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, context,new CustomParameterizedExceptionHandler()).show();
                        }catch (ActivityNotValidException e){
                            e.printStackTrace();
                        }
                        // Setting null is how observers learn the save failed; without it they
                        // would keep waiting for a value.
                        data.setValue(null);
                        Log.e("WAMALOG", "Error saving point of sale");
                    }
                });

        return data;
    }
}
