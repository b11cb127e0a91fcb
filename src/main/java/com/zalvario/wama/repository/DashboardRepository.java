/*
 * Loads point-of-sale statistics for a date range into a DashboardDTO held in LiveData. get sends
 * a GET with the range and the id as query parameters and returns the empty LiveData straight
 * away. The success callback then fills a DTO from named entries in the response headers and
 * publishes it. A network failure or a JSONException while reading the headers is only logged, so
 * in those cases observers never get a value.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.dto.DashboardDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.ServerUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardRepository {

    /**
     * startDate and endDate are forwarded exactly as given. pointOfSaleId goes through
     * String.valueOf, so null becomes the text "null", and it is sent under the key "product"
     * together with a fixed query of "stock-entries".
     */
    public MutableLiveData<DashboardDTO> get(Context context, String startDate, String endDate, Long pointOfSaleId){

        final MutableLiveData<DashboardDTO> data = new MutableLiveData<>();

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("startDate", startDate);
        requestParams.put("endDate", endDate);
        requestParams.put("product", String.valueOf(pointOfSaleId));
        requestParams.put("query", "stock-entries");


        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/v2/point-of-sales/statistics?",
                null, Map.class, null, requestParams, new Callback<Map>() {
                    @Override
                    public void onSuccess(Map response) {
                        try{
                            // the statistics are delivered in the response headers
                            final Map<String, String> headers = this.getNetworkResponse().headers;
                            // Wrapping the header map in a JSONObject gives has/get lookups by
                            // name. Each field below falls back to an empty string when its header
                            // is absent: a startDate header yields its text, and a missing one
                            // yields "".
                            final JSONObject headersJson = new JSONObject(headers);
                            final JSONObject jsonObj = new JSONObject(response);

                            DashboardDTO dashboardDTO = new DashboardDTO();

                            dashboardDTO.setStartDate(headersJson.has("startDate") ? (String) headersJson.get("startDate"): "");
                            dashboardDTO.setEndDate(headersJson.has("endDate") ? (String) headersJson.get("endDate"): "");

                            // Price headers are passed through PriceUtils.decodeUrlEncodedPrice,
                            // while the date and stock-total headers are used as received.
                            dashboardDTO.setHighestBuyPrice(headersJson.has("highestBuyPrice") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("highestBuyPrice")): "");
                            dashboardDTO.setHighestSellPrice(headersJson.has("highestSellPrice") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("highestSellPrice")): "");

                            dashboardDTO.setLowestBuyPrice(headersJson.has("lowestBuyPrice") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("lowestBuyPrice")): "");
                            dashboardDTO.setLowestSellPrice(headersJson.has("lowestSellPrice") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("lowestSellPrice")): "");

                            dashboardDTO.setTotalPriceIn(headersJson.has("totalPriceIn") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("totalPriceIn")): "");
                            dashboardDTO.setTotalPriceIn(headersJson.has("totalPriceIn") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("totalPriceIn")): "");

                            dashboardDTO.setTotalPriceInAvg(headersJson.has("totalPriceInAvg") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("totalPriceInAvg")): "");
                            dashboardDTO.setTotalPriceOut(headersJson.has("totalPriceOut") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("totalPriceOut")): "");

                            dashboardDTO.setTotalPriceOutAvg(headersJson.has("totalPriceOutAvg") ? PriceUtils.decodeUrlEncodedPrice((String) headersJson.get("totalPriceOutAvg")): "");
                            dashboardDTO.setTotalStockIn(headersJson.has("totalStockIn") ? (String) headersJson.get("totalStockIn"): "");

                            dashboardDTO.setTotalStockOut(headersJson.has("totalStockOut") ? (String) headersJson.get("totalStockOut"): "");
                            // The DTO is published only after every field has been read, so a
                            // JSONException part-way through leaves the LiveData unset.
                            data.setValue(dashboardDTO);
                        }catch(JSONException e){
                            Log.e("WAMALOG", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        Log.e("WAMALOG", "Error downloading Stock Transfer");
                    }
                });

        return data;
    }
}
