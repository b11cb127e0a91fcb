/*
 * Fetches the category list from the server's categories endpoint and exposes it as LiveData.
 * Progress and error state go back through the two LiveData flags the caller passes in, and both
 * are cleared or set when the request ends.
 */
package com.zalvario.wama.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalvario.wama.R
import com.zalvario.wama.model.Category
import com.zalvario.wama.service.Callback
import com.zalvario.wama.service.RequestService
import com.zalvario.wama.service.ServiceLocator
import com.zalvario.wama.utility.ServerUtils

class CategoryRepository {
    fun getAll(context: Context, isLoading: MutableLiveData<Boolean>, error : MutableLiveData<Boolean>): MutableLiveData<List<Category>> {
        // This is returned at once and is still empty. It only receives a value when the request
        // succeeds, so on failure observers of it see nothing and must watch error instead.
        val data = MutableLiveData<List<Category>>()

        val params = HashMap<String, String>()
        // Asks for the first page with up to 2000 entries, sorted by name ascending, so the whole
        // list arrives in one response when there are no more than that many.
        params["page"] = "0"
        params["size"] = "2000"
        params["sort"] = "name,ASC"

        val requestService =
            ServiceLocator.getService("RequestService") as RequestService
        requestService.sendGsonRequest(
            context,
            0,
            ServerUtils.getServerUrl(context)
                    + "/api/categories",
            "fragment_lot_number_request_data",
            Array<Category>::class.java,
            null,
            params,
            object : Callback<Array<Category>>() {
                override fun onSuccess(response: Array<Category>) {
                    error.postValue(false)
                    isLoading.postValue(false)
                    // The response is copied into a mutable list so the placeholder can be
                    // inserted at index 0; a response of n categories yields n + 1 items.
                    val list: MutableList<Category> = response.toMutableList()
                    // Placeholder entry shown first in the selection list
                    list.add(0, Category(context.getString(R.string.category_select)))
                    data.postValue(list)
                }

                override fun onFailure() {
                    error.postValue(true)
                    isLoading.postValue(false)
                    Log.e("WAMALOG", "Error downloading categories")
                }
            })
        return data;
    }
}
