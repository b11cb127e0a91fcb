/*
 * Lists, loads, saves and deletes lot numbers through the RequestService located via
 * ServiceLocator. Listing, saving and deleting report to a Callback supplied by the caller, while
 * getLotNumber returns LiveData filled by its own callback. An id of -1 is answered locally with a
 * blank lot number and no request. saveLotNumber chooses POST or PUT from whether the DTO has an
 * id.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.HashMap;
import java.util.Map;

public class LotNumberRepository {
    /**
     * When openOnly is true, closed=false is added to the query; when it is false, no closed
     * parameter is sent, so no closed filter is requested.
     */
    public void getLotNumbers(Context context, int page, int size, boolean openOnly, Callback<LotNumberDTO[]> callback){
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("page", "" + page);
        requestParams.put("size", "" + size);
        requestParams.put("sort", "name,ASC");
        if(openOnly){
            requestParams.put("closed", "false");
        }

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");


        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/lot-numbers",
                "fragment_lot_number_request_data",
                LotNumberDTO[].class, null, requestParams,callback);
    }



    public MutableLiveData<LotNumberDTO> getLotNumber(Context context, Long id){
        final MutableLiveData<LotNumberDTO> data = new MutableLiveData<>();

        // id is unboxed for this comparison, so a null id throws NullPointerException. For -1 the
        // method returns a LiveData already holding a blank LotNumberDTO without contacting the
        // server.
        if(id == -1) {
            data.setValue(new LotNumberDTO(""));
            return data;
        }

        Map<String, String> requestParams = new HashMap<String, String>();

        requestParams.put("productsInfo", "true");


        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/lot-numbers/" + id,
                "fragment_lot_number_request_data",
                LotNumberDTO.class, null, requestParams,new Callback<LotNumberDTO>() {
                    @Override
                    public void onSuccess(LotNumberDTO response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onFailure() {
                        // A failure only logs, so the LiveData stays empty and observers cannot
                        // tell a failure from a request still pending.
                        Log.e("WAMALOG", "Error downloading lot number");
                    }
                });

        return data;
    }

    /**
     * The DTO is serialised to JSON by the JsonParserService from ServiceLocator and sent as the
     * body. A null id selects POST and any other id PUT, both to the collection URL with no id in
     * the path.
     */
    public void saveLotNumber(Context context, LotNumberDTO lotNumber, Callback<LotNumberDTO> callback){
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        String url = ServerUtils.getServerUrl(context) + "/api/lot-numbers";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        String params = jsonParserService.convertObjectToString(lotNumber);

        requestService.sendGsonRequest(
                context,
                lotNumber.getId() == null ? RequestService.POST : RequestService.PUT,
                url,
                "fragment_lot_number_request_data",
                LotNumberDTO.class,
                params,
                callback);
    }

    /**
     * Sends DELETE to /api/lot-numbers/{id}, where a null id becomes "null" in the path; the
     * outcome goes to the caller's callback.
     */
    public void deleteLotNumber(Context context, Long id, Callback<LotNumberDTO> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        String url = ServerUtils.getServerUrl(context) + "/api/lot-numbers";

        requestService.sendGsonRequest(context,
                requestService.DELETE, url + "/" + id,
                null,
                LotNumberDTO.class,
                null,
                callback);
    }
}
