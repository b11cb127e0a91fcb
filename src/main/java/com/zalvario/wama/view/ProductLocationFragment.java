/*
 * Lists the selected product's locations in a RecyclerView on one tab of ProductDetailActivity.
 * onCreateView inflates the layout and sets up the list with a divider and slide-in animation. It
 * then subscribes to the activity-scoped ProductSharedViewModel. Every product the activity
 * publishes after that replaces the rows with its locations, or hides the list content and shows
 * the no-items message when the product has none.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.viewModel.ProductSharedViewModel;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.CollectionUtils;

/**
 * Product Detail Location Fragment
 * This fragment belongs to the ProductDetailActivity
 */
public class ProductLocationFragment extends Fragment {
    /**
     * Taken from the host in onAttach, which runs before onCreateView. It is the context for the
     * layout manager and the divider.
     */
    private Activity activity;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    private LocationAdapter adapter;
    private TextView noItemsMessage;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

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
        setHasOptionsMenu(true);   // Show option menu at top bar

        // Layout inflate
        View initialView = inflater.inflate(R.layout.fragment_product_location, container, false);

        // This layout names its list productLocationRecycleView, unlike the expiry-date tab's
        // recycler_view.
        recyclerView = initialView.findViewById(R.id.productLocationRecycleView);
        noItemsMessage = initialView.findViewById(R.id.no_items_message);

        // Reset before any data arrives, so the list starts empty until the shared view model
        // delivers a product.
        adapter = new LocationAdapter();
        mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        // Divider between items (vertical orientation)
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        // Item Animator
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        // Set adapter
        recyclerView.setAdapter(adapter);
        // init adapter
        adapter.resetAllLocations();

        // Runs after the adapter is attached, so the first value delivered can fill it straight
        // away.
        requestData();

        return initialView;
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
        // Scoping the provider to the activity returns the instance the activity fills. Binding to
        // the view's lifecycle stops updates while the view is destroyed and re-subscribes when it
        // is rebuilt.
        ProductSharedViewModel productSharedViewModel = new ViewModelProvider(getActivity()).get(ProductSharedViewModel.class);
        // Update the UI
        productSharedViewModel.getSelected().observe(getViewLifecycleOwner(), productDTO -> {
            // A null or empty location list clears the current rows and shows the no-items message.
            if (!CollectionUtils.isEmpty(productDTO.getLocations())) {
                noItemsMessage.setVisibility(View.GONE);
                // Clearing before addLocations makes each new product replace the rows rather than
                // append to them. For example, two products with three locations each still show
                // three rows.
                adapter.clear();
                adapter.addLocations(productDTO.getLocations());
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
