/*
 * Wraps the server's purchase-order endpoints. Each method builds a URL from the configured server
 * address, gets the shared RequestService (and JsonParserService for bodies) from ServiceLocator,
 * and sends one request whose typed reply arrives in a Callback. Single-order operations return a
 * fresh MutableLiveData that their callback fills later. They also drive the caller's isLoading
 * and error LiveData: isLoading is posted true and error null before sending, then error is
 * cleared or set and isLoading posted false when the reply comes. List and search calls hand the
 * caller's Callback straight to the request, and nothing is cached between calls.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.zalvario.wama.model.PurchaseOrder;
import com.zalvario.wama.model.PurchaseOrderEntry;
import com.zalvario.wama.model.PurchaseOrderStatus;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.ServerUtils;

import java.util.HashMap;
import java.util.Map;

public class PurchaseOrderRepository {

    /**
     * Returns LiveData that receives the order once it is fetched; observers see nothing until
     * then, and on failure it stays empty.
     */
    public MutableLiveData<PurchaseOrder> get(Context context, Long id, MutableLiveData<Boolean> isLoading, MutableLiveData<Callback> error) {
        MutableLiveData<PurchaseOrder> data = new MutableLiveData<>();

        // -1 marks a new, unsaved order: an empty PurchaseOrder is posted without a request, and
        // isLoading and error are left untouched. id must not be null here, because comparing it
        // with -1 unboxes it.
        if (id == -1) {
            data.postValue(new PurchaseOrder());
            return data;
        }

        Map<String, String> params = new HashMap<>();

        // Any earlier error is cleared and loading is shown before sending; postValue queues both
        // updates for the main thread.
        isLoading.postValue(true);
        error.postValue(null);

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/purchase-orders/" + id;
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_product_request_data", PurchaseOrder.class, null, params, new Callback<PurchaseOrder>() {
            @Override
            public void onSuccess(PurchaseOrder object) {
                error.postValue(null);
                isLoading.postValue(false);
                // setValue delivers at once on the main thread while the posts above are still
                // queued, so observers get the order before isLoading turns false.
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                // The callback object itself is posted as the error value, so observers only need
                // to test error for non-null; data stays unset.
                error.postValue(this);
                isLoading.postValue(false);
                Log.e("WAMALOG", "Error fetching purchase order");
            }
        });

        return data;
    }

    //Get All Purchase orders
    public void getAll(Context context, int pageNo, int size, String sort, Callback<PurchaseOrder[]> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNo + "");
        params.put("size", size + "");
        // With a null sort the list comes newest-modified first; for example page 0 and size 20
        // send page=0, size=20, sort=timeModified,DESC.
        params.put("sort", (sort == null ? "timeModified,DESC" : sort));

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/purchase-orders";
        // The page array goes straight to the caller's callback; no LiveData or loading state is
        // touched.
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", PurchaseOrder[].class, null, params, callback);
    }


    //Search Purchase orders
    public void search(Context context, String query, int pageNo, int size, Callback<PurchaseOrder[]> callback) {
        Map<String, String> params = new HashMap<>();
        // Appending "" turns a null query into the text "null"; results are always sorted by name
        // ascending.
        params.put("query", query + "");
        params.put("page", pageNo + "");
        params.put("size", size + "");
        params.put("sort", "name,ASC");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/_search/purchase-orders";
        requestService.sendGsonRequest(context, Request.Method.GET, url, "fragment_lot_number_request_data", PurchaseOrder[].class, null, params, callback);
    }

    /**
     * Creates or updates an order and returns LiveData that receives the server's copy on success.
     */
    public MutableLiveData<PurchaseOrder> save(Context context, PurchaseOrder item, MutableLiveData<Boolean> isLoading, MutableLiveData<Callback> error) {

        // For a NEW order, each entry's outstanding quantity is reset to its full quantity, which
        // changes the caller's item. This must happen before serialization below so the server
        // gets the reset values. The constant sits on the left, so a null status just skips the
        // loop, but a NEW order needs non-null order entries.
        if (Constants.PurchaseOrder.Status.NEW.equals(item.getStatus())) {
            for (PurchaseOrderEntry o : item.getOrderEntries()) {
                o.setQuantityOutstanding(o.getQuantity());
            }
        }

        MutableLiveData<PurchaseOrder> data = new MutableLiveData<>();
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/purchase-orders";
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        // An order without an id is created with POST and one with an id is updated with PUT; both
        // go to the collection URL with the serialized item as body.
        int method = Request.Method.PUT;
        if (item.getId() == null) {
            method = Request.Method.POST;
        }

        isLoading.postValue(true);
        error.postValue(null);

        requestService.sendGsonRequest(context, method, url, "fragment_lot_number_request_data", PurchaseOrder.class, jsonParserService.convertObjectToString(item), new Callback<PurchaseOrder>() {
            @Override
            public void onSuccess(PurchaseOrder object) {
                error.postValue(null);
                isLoading.postValue(false);
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                Log.e("WAMALOG", "Error fetching purchase order");
                error.postValue(this);
                isLoading.postValue(false);
            }
        });
        return data;
    }

    /**
     * The result LiveData is posted true on success and false on failure, so observers always get
     * an outcome; the response body is ignored, and no request tag is passed.
     */
    public MutableLiveData<Boolean> delete(Context context, Long id, MutableLiveData<Boolean> isLoading, MutableLiveData<Callback> error) {

        MutableLiveData<Boolean> data = new MutableLiveData<>();
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String serverUrl = ServerUtils.getServerUrl(context);
        String url = serverUrl + "/api/purchase-orders";

        isLoading.postValue(true);
        error.postValue(null);

        requestService.sendGsonRequest(context, Request.Method.DELETE, url + "/" + id, null, PurchaseOrder.class, null, new Callback() {
            @Override
            public void onSuccess(Object object) {
                error.postValue(null);
                isLoading.postValue(false);
                data.postValue(true);
            }

            @Override
            public void onFailure() {
                error.postValue(this);
                isLoading.postValue(false);
                data.postValue(false);
            }
        });
        return data;
    }

    /**
     * PUTs the status code string, unconverted, as the body to the order's /status endpoint;
     * status must not be null. The returned LiveData receives the updated order.
     */
    public MutableLiveData<PurchaseOrder> changeStatus(Context context, Long id, PurchaseOrderStatus status, MutableLiveData<Boolean> isLoading, MutableLiveData<Callback> error) {

        MutableLiveData<PurchaseOrder> data = new MutableLiveData<>();
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/purchase-orders/" + id + "/status";

        isLoading.postValue(true);
        error.postValue(null);

        requestService.sendGsonRequest(context, Request.Method.PUT, url, "PurchaseOrderChangeStatus", PurchaseOrder.class, status.getCode(), new Callback<PurchaseOrder>() {
            @Override
            public void onSuccess(PurchaseOrder object) {
                error.postValue(null);
                isLoading.postValue(false);
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                Log.e("WAMALOG", "Error fetching purchase order");
                error.postValue(this);
                isLoading.postValue(false);
            }
        });
        return data;

    }

    /**
     * POSTs to the order's /invoice endpoint with mode=email and the cc and supplier addresses as
     * parameters, and reads the reply as a PurchaseOrder.
     */
    public MutableLiveData<PurchaseOrder> sendEmail(Context context, Long id, String ccEmail, String supplierEmail, MutableLiveData<Boolean> isLoading, MutableLiveData<Callback> error) {
        MutableLiveData<PurchaseOrder> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();

        params.put("mode", "email");
        params.put("ccEmail", ccEmail);
        params.put("supplierEmail", supplierEmail);

        isLoading.postValue(true);
        error.postValue(null);

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/purchase-orders/" + id + "/invoice";
        requestService.sendGsonRequest(context, Request.Method.POST, url, "fragment_product_request_data", PurchaseOrder.class, null, params, new Callback<PurchaseOrder>() {
            @Override
            public void onSuccess(PurchaseOrder object) {
                error.postValue(null);
                isLoading.postValue(false);
                data.setValue(object);
            }

            @Override
            public void onFailure() {
                error.postValue(this);
                isLoading.postValue(false);
                Log.e("WAMALOG", "Error fetching purchase order");
            }
        });

        return data;
    }
}
