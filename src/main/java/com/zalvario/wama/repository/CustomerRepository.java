/*
 * Sends customer list, search and delete requests to the server and passes results straight to the
 * caller's Callback rather than LiveData. The list and search methods build paging and sort
 * parameters and issue a GET that is parsed as Customer[]. delete joins the ids into one path
 * segment and sends a single DELETE string request.
 */
package com.zalvario.wama.repository;

import android.content.Context;

import com.zalvario.wama.model.Customer;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.Collection;
import java.util.HashMap;

public class CustomerRepository {

    /**
     * page and size are sent as text without range checks, and results are always sorted by name
     * ascending.
     */
    public void getCustomers(Context context, int page, int size, Callback<Customer[]> callback){

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("page", "" + page);
        requestParams.put("size", "" + size);
        requestParams.put("sort", "name,ASC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/customers",
                "fragment_lot_number_request_data",
                Customer[].class, null, requestParams,callback);
    }

    /**
     * Uses the same paging as getCustomers but against the search endpoint; because of the string
     * concatenation, a null query is sent as the text "null".
     */
    public void search(Context context, String query, int page, int size, Callback<Customer[]> callback){
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("query", "" + query);
        requestParams.put("page", "" + page);
        requestParams.put("size", "" + size);
        requestParams.put("sort", "name,ASC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/_search/customers",
                "fragment_lot_number_request_data",
                Customer[].class, null, requestParams, callback);
    }

    /**
     * Deletes several customers with one request whose last path segment is the comma-separated
     * list of their ids.
     */
    public void delete(Context context, Collection<Customer> customers, Callback<Object> callback) {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        String url = ServerUtils.getServerUrl(context) + "/api/customers";
        StringBuilder ids = new StringBuilder("");
        String prefix = "";

        // Customers without an id are skipped. prefix is empty before the first id and a comma
        // after it, so ids 3, null, 7 give "/api/customers/3,7". An empty collection, or one with
        // only null ids, yields "/api/customers/".
        for (Customer customer : customers) {
            if(customer.getId() == null) continue;

            ids.append(prefix);
            prefix = ",";

            ids.append(customer.getId());
        }
        // The string-request call takes the URL before the method, in the opposite order to
        // sendGsonRequest.
        requestService.sendStringRequest(context,
                url + "/" + ids.toString(),
                RequestService.DELETE,
                null,
                null,
                callback
        );
    }
}
