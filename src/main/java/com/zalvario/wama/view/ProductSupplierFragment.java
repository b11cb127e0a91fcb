/*
 * Lists the suppliers of the product currently selected in the activity-scoped
 * ProductSharedViewModel. No network request is made; each emitted product replaces the adapter's
 * content, and the no-items message is shown when the product has no suppliers.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.viewModel.ProductSharedViewModel;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.CollectionUtils;

public class ProductSupplierFragment extends Fragment {

    private Activity activity;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    private SupplierAdapter adapter;

    private TextView noItemsMessage;

    public ProductSupplierFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept for the layout manager and divider decoration built in
        // onCreateView.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_product_supplier, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.productSupplierRecycleView);
        noItemsMessage = view.findViewById(R.id.no_items_message);

        adapter = new SupplierAdapter();

        mLayoutManager = new LinearLayoutManager(this.activity);
        recyclerView.setLayoutManager(mLayoutManager);
        // 1 = vertical orientation
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);


        // The adapter starts empty, and the data comes only from the view model observer
        // registered by requestData.
        adapter.resetAllSuppliers();
        requestData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void requestData() {
        // Scoping the view model to the activity shares one instance with the other product
        // fragments, including the stock entry list.
        ProductSharedViewModel productViewModel = new ViewModelProvider(getActivity()).get(ProductSharedViewModel.class);

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and
        // receives the current product as soon as the view starts.
        productViewModel.getSelected().observe(getViewLifecycleOwner(), productDTO -> {

            // isEmpty is true for both a null and an empty supplier list, and in that case the
            // list is cleared and the message is made visible.
            if (!CollectionUtils.isEmpty(productDTO.getSuppliers())) {
                noItemsMessage.setVisibility(View.GONE);
                // Clearing before adding keeps repeated emissions of the same product from
                // duplicating suppliers.
                adapter.clear();
                adapter.addSuppliers(productDTO.getSuppliers());
                adapter.notifyDataSetChanged();
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
                noItemsMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
