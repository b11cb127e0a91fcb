/*
 * Shows a paged list of stock transfers, newest first, with pull-to-refresh and a button that
 * opens StockTransferEditActivity to create a new one. Paging is handled by a
 * WAMAEndlessRecyclerViewScrollListener built against the server's stock-transfer endpoint. That
 * listener calls back into this fragment through WAMARecyclerViewAdapterInstance:
 * instantiateAdapter to build the adapter from the first page, and onDataLoadComplete to show or
 * hide the empty-list message. The host activity must implement OnListFragmentInteractionListener,
 * which receives taps on list rows.
 */
package com.zalvario.wama.view.stockTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.view.adapter.WAMAEndlessRecyclerViewScrollListener;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapterInstance;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link StockTransferFragment.OnListFragmentInteractionListener}
 * interface.
 */
public class StockTransferFragment extends Fragment implements WAMARecyclerViewAdapterInstance<StockTransfer> {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View view;
    private ProgressBar progressDialog;
    private WAMAEndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private LinearLayoutManager layoutManager;
    private FloatingActionButton addButton;
    private StockTransferRecyclerViewAdapter adapter;
    /**
     * Paging starts at page 0 and asks for 11 items per page.
     */
    private static final int PAGE_START = 0;
    private static final int ITEM_PER_PAGE = 11;
    private CoordinatorLayout coordinatorLayout;
    private TextView newStockTransferMessage;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public StockTransferFragment() {
    }

    @SuppressWarnings("unused")
    public static StockTransferFragment newInstance(int columnCount) {
        StockTransferFragment fragment = new StockTransferFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt every time the fragment resumes, so transfers created or changed
        // elsewhere appear when the user comes back.
        loadDataAndInitContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initContext has to run first, because loadDataAndInitContext uses the views it looks up.
        initContext(inflater, container);
        loadDataAndInitContext();
        setAddButtonListener();
        return view;
    }

    public void initContext(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_stocktransfer_list, container, false);
        recyclerView = view.findViewById(R.id.list);
        progressDialog = view.findViewById(R.id.progressbar);
        addButton = view.findViewById(R.id.add_button);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        newStockTransferMessage = view.findViewById(R.id.new_purchase_order_message);
        coordinatorLayout = view.findViewById(R.id.clayout);
        addButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));
    }

    /**
     * Builds a fresh scroll listener for each load; the old one is removed first so that only one
     * listener fetches pages at a time.
     */
    private void loadDataAndInitContext() {
        if (endlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }
        // The adapter field is null until the first instantiateAdapter callback, so on the first
        // load the listener is given no adapter and creates one through this fragment.
        endlessRecyclerViewScrollListener =
                new WAMAEndlessRecyclerViewScrollListener<StockTransfer>(coordinatorLayout,
                layoutManager, recyclerView, adapter, this, progressDialog,
                ServerUtils.getServerUrl(getActivity()) + "/api/stock-transfers",
                "salesOrder", StockTransfer[].class);
        endlessRecyclerViewScrollListener.setStartPage(PAGE_START);
        endlessRecyclerViewScrollListener.setPageSize(ITEM_PER_PAGE);
        // Sorting by lastModifiedDate descending puts the most recently changed transfers at the
        // top.
        endlessRecyclerViewScrollListener.setSort("lastModifiedDate,desc");
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        // bootstrap starts the first page request; later pages are fetched as the user scrolls.
        endlessRecyclerViewScrollListener.bootstrap();
        // Refresh reloads from the first page and hides the refresh spinner straight away, leaving
        // the listener's own progress bar to show loading.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadDataAndInitContext();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setAddButtonListener() {
        addButton.setOnClickListener(v -> startActivity(new Intent(getContext(), StockTransferEditActivity.class)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here when the host does not implement the interface surfaces the mistake as soon
        // as the fragment is attached.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity reference so it is not held after the fragment leaves it.
        mListener = null;
    }

    @Override
    public WAMARecyclerViewAdapter<StockTransfer> instantiateAdapter(StockTransfer[] objectsArray) {
        // Keeps the new adapter in a field so onDataLoadComplete can count its items and the next
        // load can pass it to the scroll listener.
        adapter = new StockTransferRecyclerViewAdapter(objectsArray, mListener);
       return adapter;
    }

    @Override
    public void onDataLoadComplete() {
        // Shows the empty-list message when there is no adapter or it has no rows, and hides it
        // once at least one transfer has loaded.
        if(adapter !=null && adapter.getItemCount() > 0){
            newStockTransferMessage.setVisibility(View.GONE);
        }else{
            newStockTransferMessage.setVisibility(View.VISIBLE);
        }

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(StockTransfer item);
    }
}
