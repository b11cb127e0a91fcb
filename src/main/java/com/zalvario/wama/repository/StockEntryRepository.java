/*
 * Creates stock entries on the server. save serializes the entry with JsonParserService and always
 * POSTs it, never PUT, to the stock-entries endpoint; the reply is parsed as a StockEntry and
 * handed to the caller's callback.
 */
package com.zalvario.wama.repository;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

public class StockEntryRepository {
    public void save(Context context, StockEntry stockEntry, Callback<StockEntry> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/stock-entries";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");


        requestService.sendGsonRequest(context, Request.Method.POST, url, "saveStockEntriesDetailVolleyTag", StockEntry.class, jsonParserService.convertObjectToString(stockEntry), callback);

    }

}
