/*
 * Drives a paged list. bootstrap requests the first page, builds the adapter through the
 * WAMARecyclerViewAdapterInstance callback and installs it; after that, onScrolled requests the
 * next page whenever the user scrolls down near the end, and the result is appended through
 * WAMARecyclerViewAdapter.addAll. All requests share one params map, rewritten with page, size and
 * sort just before sending, so filters given to setParams go with every page. Page, size and sort
 * are read each time a request is built, and the column count when the first page arrives. A
 * failed request shows a snackbar whose retry action repeats that request.
 */
package com.zalvario.wama.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

public class WAMAEndlessRecyclerViewScrollListener<T> extends RecyclerView.OnScrollListener {
    /**
     * Starts true. A downward scroll that finds more items than previousTotal clears it, and
     * requesting a page sets it again, so only one page is requested until the list grows.
     */
    private boolean isLoading = true;
    private View view;
    private String url;
    private String tag;
    private Snackbar snackbar;
    private WAMARecyclerViewAdapterInstance<T> mListener;
    private ProgressBar progressBar;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private WAMARecyclerViewAdapter<T> adapter;
    private Class<T[]> classType;
    private DividerItemDecoration dividerItemDecoration;
    private int mColumnCount;
    private String sort;
    private Map<String, String> params;
    private int page;
    private int pageSize;

    private int pastVisibleItems, visibleItemCount, totalItemCount, previousTotal = 0;
    /**
     * How close the scroll position may get to the end of the list before the next page is
     * requested; onScrolled makes the comparison.
     */
    private int viewThreshold = 10;

    public WAMAEndlessRecyclerViewScrollListener(View view, LinearLayoutManager layoutManager,
                                                 RecyclerView recyclerView, WAMARecyclerViewAdapter<T> adapter,
                                                 WAMARecyclerViewAdapterInstance<T> mListener, ProgressBar progressBar,
                                                 String url, String tag, Class<T[]> classType) {
        this.view = view;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.mListener = mListener;
        this.progressBar = progressBar;
        this.url = url;
        this.tag = tag;
        this.classType = classType;
        this.dividerItemDecoration = new DividerItemDecoration(this.view.getContext(), DividerItemDecoration.VERTICAL);
        this.mColumnCount = 1;
        this.sort = "";
        // Placeholder adapter until the first page has been loaded
        this.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        // Page numbers start at 0 unless setStartPage changes them, with 30 items per page by
        // default.
        this.page = 0;
        this.pageSize = 30;
    }

    public void setStartPage(int startPage) {
        this.page = startPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setViewThreshold(int viewThreshold) {
        this.viewThreshold = viewThreshold;
    }

    public void setmColumnCount(int mColumnCount) {
        this.mColumnCount = mColumnCount;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        if(layoutManager == null) {
            return;
        }

        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // Upward scrolls and horizontal-only scrolls (dy <= 0) never trigger loading.
        if (dy > 0) {
            if (isLoading) {
                if (totalItemCount > previousTotal) {
                    isLoading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Loads when the count of items not on screen is within viewThreshold of the first
            // visible position. For example, with 30 items, 8 visible, first visible position 12
            // and threshold 10: 30 − 8 = 22 ≤ 12 + 10 = 22, so the next page is requested.
            if (!isLoading && (totalItemCount - visibleItemCount)
                    <= (pastVisibleItems + viewThreshold)) {
                // The page counter is advanced before the request, so a retry after a failure asks
                // for the same advanced page.
                page++;
                loadMore();
                // If a page comes back empty, the item count never grows, so isLoading stays true
                // and no later page is requested.
                isLoading = true;
            }
        }
    }

    public void bootstrap(){
        // With these cleared, onScrolled ignores scrolls until initContext installs a fresh
        // adapter and layout manager.
        this.adapter = null;
        this.layoutManager = null;

        progressBar.setVisibility(View.VISIBLE);

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        if(params == null) {
            params = new HashMap<>();
        }
        // Only these three keys are overwritten, so other entries in the map are sent too. The map
        // given to setParams is itself modified.
        params.put("page", ""+this.page);
        params.put("size", ""+this.pageSize);
        params.put("sort", ""+this.sort);

        requestService.sendGsonRequest(this.view.getContext(), Request.Method.GET, this.url, this.tag,
                this.classType, null, params, new Callback<T[]>() {

                    @Override
                    public void onSuccess(T[] response) {
                        initContext(response);
                    }

                    @Override
                    public void onFailure() {
                        try {
                            snackbar = GenericNetworkErrorHandler.handleError(this, null, view,
                                    view.getContext(), null);
                            snackbar.setAction(R.string.snackbar_retry, retryView -> {
                                snackbar.dismiss();
                                // Retry runs bootstrap again with the same page and rebuilds the
                                // adapter from scratch.
                                bootstrap();
                            });
                            snackbar.show();
                            progressBar.setVisibility(View.GONE);
                        }catch (ActivityNotValidException e){
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar on WAMAEndlessRecyclerViewScrollListener");
                        }
                    }
                });
    }

    public void loadData(T[] response){
        initContext(response);
    }

    private void initContext(T[] items) {
        Context context = this.view.getContext();
        // Each call replaces the previous adapter, so loadData or a repeated bootstrap resets the
        // list to exactly these items.
        this.adapter = mListener.instantiateAdapter(items);

        // Adds the divider only while the list has no decoration, so repeated loads do not stack
        // dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        // A column count of one or fewer gives a vertical list; more columns give a grid. The grid
        // still fits the LinearLayoutManager field because GridLayoutManager extends it.
        if (mColumnCount <= 1) {
            this.layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(this.layoutManager);
        } else {
            this.layoutManager = new GridLayoutManager(context, mColumnCount);
            recyclerView.setLayoutManager(this.layoutManager);
        }

        // The cast is needed because the interface type is not itself a RecyclerView.Adapter, so
        // the object returned by instantiateAdapter must be both.
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        progressBar.setVisibility(View.GONE);
        SnackbarUtil.hideSnackBar();
        // Called after the adapter is installed and the progress bar hidden, so the listener sees
        // the loaded list.
        mListener.onDataLoadComplete();
    }

    private void loadMore() {

        progressBar.setVisibility(View.VISIBLE);

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        if(params == null) {
            params = new HashMap<>();
        }
        params.put("page", ""+this.page);
        params.put("size", ""+this.pageSize);
        params.put("sort", ""+this.sort);

        requestService.sendGsonRequest(this.view.getContext(), Request.Method.GET, this.url, this.tag,
                this.classType, null, params, new Callback<T[]>() {

                    @Override
                    public void onSuccess(T[] response) {
                        // An empty page leaves the adapter untouched; a non-empty page is appended
                        // through addAll, and the adapter decides how to notify the change.
                        if (response.length != 0) {
                            adapter.addAll(response);
                        }
                        progressBar.setVisibility(View.GONE);
                        SnackbarUtil.hideSnackBar();
                    }

                    @Override
                    public void onFailure() {
                        try {
                            snackbar = GenericNetworkErrorHandler.handleError(this, null, view,
                                    view.getContext(), null);
                            snackbar.setAction(R.string.snackbar_retry, retryView -> {
                                snackbar.dismiss();
                                // Retry asks for the same page, because page is not advanced again
                                // here.
                                loadMore();
                            });
                            snackbar.show();
                            progressBar.setVisibility(View.GONE);
                        }catch (ActivityNotValidException e){
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar on WAMAEndlessRecyclerViewScrollListener");
                        }
                    }
                });
    }

    /**
     * Takes effect only if set before the first page arrives, because initContext adds a
     * decoration only while the list has none.
     */
    public void setDividerItemDecoration(DividerItemDecoration dividerItemDecoration) {
        this.dividerItemDecoration = dividerItemDecoration;
    }
}
