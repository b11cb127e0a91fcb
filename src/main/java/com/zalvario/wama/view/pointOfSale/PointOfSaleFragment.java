/*
 * Lists points of sale in a RecyclerView that loads pages from /api/point-of-sales as the user
 * scrolls: pages of 11, starting at page 0, sorted by name. onCreateView only inflates the layout
 * and finds the views; loading starts in onResume. Each return to the fragment, for example after
 * the add/edit activity finishes, rebuilds the scroll listener and reloads from the first page.
 * The scroll listener calls instantiateAdapter to create the adapter, and taps on rows go to the
 * host activity through OnListFragmentInteractionListener, which onAttach requires.
 */
package com.zalvario.wama.view.pointOfSale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.view.adapter.WAMAEndlessRecyclerViewScrollListener;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapterInstance;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PointOfSaleFragment extends Fragment implements WAMARecyclerViewAdapterInstance<PointOfSale> {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Read from the newInstance arguments in onCreate; stays 1 when the fragment is created
     * without arguments.
     */
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private PointOfSaleRecyclerViewAdapter adapter;

    private View view;

    private ProgressBar progressDialog;

    private FloatingActionButton addButton;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private WAMAEndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;


    private LinearLayoutManager layoutManager;

    private static final int PAGE_START = 0;
    /**
     * Page size sent with every paged request.
     */
    private static final int ITEM_PER_PAGE = 11;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PointOfSaleFragment() {
    }

    @SuppressWarnings("unused")
    public static PointOfSaleFragment newInstance(int columnCount) {
        PointOfSaleFragment fragment = new PointOfSaleFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initContext(inflater, container);
        return view;
    }

    /**
     * Only inflates the layout and binds views and the add button. Data loading is left to
     * onResume, so it runs again each time the fragment becomes visible.
     */
    public void initContext(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_stocktransfer_list, container, false);
        recyclerView = view.findViewById(R.id.list);
        progressDialog = view.findViewById(R.id.progressbar);
        addButton = view.findViewById(R.id.add_button);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        setAddButtonListener();

        addButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));
    }

    private void loadDataAndInitContext() {


        // The old listener is removed first; otherwise every reload would add another listener,
        // and each one would page the same list.
        if (endlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }
        endlessRecyclerViewScrollListener =
                new WAMAEndlessRecyclerViewScrollListener<PointOfSale>(view, layoutManager, recyclerView,
                        adapter, this, progressDialog, ServerUtils.getServerUrl(getActivity()) + "/api/point-of-sales", "salesOrder", PointOfSale[].class);
        endlessRecyclerViewScrollListener.setStartPage(PAGE_START);
        endlessRecyclerViewScrollListener.setPageSize(ITEM_PER_PAGE);
        endlessRecyclerViewScrollListener.setSort("name,asc");

        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        // Starts loading the first page; the listener then asks this fragment for an adapter
        // through instantiateAdapter.
        endlessRecyclerViewScrollListener.bootstrap();

        // A pull-to-refresh rebuilds the listener and reloads from page 0. The refresh indicator
        // is turned off at once and not when the data arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadDataAndInitContext();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setAddButtonListener() {
        addButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PointOfSaleAddEditActivity.class);
            // The "create" action makes the activity open an empty, editable form.
            intent.putExtra("action", "create");
            startActivity(intent);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException naming the context.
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
        mListener = null;
    }

    @Override
    public WAMARecyclerViewAdapter<PointOfSale> instantiateAdapter(PointOfSale[] points) {
        adapter = new PointOfSaleRecyclerViewAdapter(points, mListener);
        return adapter;
    }

    @Override
    public void onDataLoadComplete() {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(PointOfSale item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, and not in onCreateView, picks up records created, edited or deleted in
        // the activity that was just closed.
        loadDataAndInitContext();
    }
}
