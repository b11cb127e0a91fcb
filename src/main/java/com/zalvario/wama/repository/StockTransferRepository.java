/*
 * Wraps the stock-transfer endpoints: list, fetch, save, status change and delete each send one
 * request through the shared RequestService to a URL built from the configured server address.
 * Only the single fetch returns LiveData. The rest report through the caller's Callback, with
 * request bodies serialized by JsonParserService.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.HashMap;
import java.util.Map;

public class StockTransferRepository {

    //Get All Stock Transfers
    public void getStockTransfers(Context context, int pageNo, int size, Callback<StockTransfer[]> callback) {
        Map<String, String> params = new HashMap<>();
        // Transfers are always listed by document date, newest first; for example page 1 with size
        // 10 asks for the second block of ten.
        params.put("sort", "documentDate,DESC");
        params.put("page", String.valueOf(pageNo));
        params.put("size", String.valueOf(size));

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-transfers";
        requestService.sendGsonRequest(context, Request.Method.GET, url, "stock_transfer", StockTransfer[].class, null, params, callback);
    }

    //Get Stock Transfer Details
    public MutableLiveData<StockTransfer> getStockTransfer(Context context, Long id) {
        MutableLiveData<StockTransfer> data = new MutableLiveData<>();

        // null or -1 marks a new transfer, so an empty one is set at once without a request. The
        // null test comes first, so -1 is never compared against a null Long. setValue on this
        // path means the caller must be on the main thread.
        if (id == null || id == -1) {
            data.setValue(new StockTransfer());
            return data;

        }
        Map<String, String> params = new HashMap<>();
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-transfers/" + id;

        requestService.sendGsonRequest(context, Request.Method.GET, url, "stock_transfer", StockTransfer.class, null, params, new Callback<StockTransfer>() {
            @Override
            public void onSuccess(StockTransfer object) {
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                // A failure is only logged, so the returned LiveData never gets a value.
                Log.e("WAMALOG", "Error downloading Stock Transfer");
            }
        });

        return data;

    }

    //Insert or update stock transfer
    public void saveStockTransfer(Context context, StockTransfer transfer, Callback<StockTransfer> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-transfers";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        // A transfer without an id is created with POST, and an existing one is updated with PUT.
        int method = Request.Method.PUT;
        if (transfer.getId() == null) {
            method = Request.Method.POST;
        }

        requestService.sendGsonRequest(context, method, url, "stock_transfer", StockTransfer.class, jsonParserService.convertObjectToString(transfer), callback);
    }

    //Change stock transfer status
    public void changeStatus(Context context, StockTransfer transfer, Callback<StockTransfer> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        // The whole serialized transfer is sent as the body, not just its status. The transfer's
        // id must be set, or the URL contains the text null.
        String url = ServerUtils.getServerUrl(context) + "/api/stock-transfers/" + transfer.getId() + "/status";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        requestService.sendGsonRequest(context, Request.Method.PUT, url, "stock_transfer", StockTransfer.class, jsonParserService.convertObjectToString(transfer), callback);
    }


    public void deleteStockTransfer(Context context, Long id, Callback<StockTransfer> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-transfers";
        // Deletes by the id appended to the collection URL, with no request tag.
        requestService.sendGsonRequest(context, Request.Method.DELETE, url + "/" + id, null, StockTransfer.class, null, callback);
    }
}
