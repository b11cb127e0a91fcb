/*
 * Lists the selected product's expiry dates in a RecyclerView on one tab of ProductDetailActivity.
 * onCreateView builds the list and then observes the activity-scoped ProductSharedViewModel. Each
 * product the activity publishes then redraws the rows, or shows the no-items message instead.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.view.adapter.ExpiryDateAdapter;
import com.zalvario.wama.viewModel.ProductSharedViewModel;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.CollectionUtils;

public class ProductExpiryDateFragment extends Fragment {
    /**
     * Taken from the host in onAttach, which runs before onCreateView. It is the context for the
     * layout manager and the divider.
     */
    private Activity activity;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    private ExpiryDateAdapter adapter;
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
        View initialView = inflater.inflate(R.layout.fragment_product_expiry_date, container, false);

        recyclerView = initialView.findViewById(R.id.recycler_view);
        noItemsMessage = initialView.findViewById(R.id.no_items_message);

        adapter = new ExpiryDateAdapter();
        mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        // Divider between items (vertical orientation)
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        // Item Animator
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        // Set adapter
        recyclerView.setAdapter(adapter);
        // init adapter
        adapter.reseteAll();

        // Runs after the adapter is attached, so the first value delivered can fill it straight
        // away.
        requestData();

        return initialView;
    }

    private void requestData() {
        // Scoping the provider to the activity returns the instance the activity fills. Observing
        // with the view's lifecycle drops the observer when the view is destroyed, so a recreated
        // view does not stack observers.
        ProductSharedViewModel productSharedViewModel = new ViewModelProvider(getActivity()).get(ProductSharedViewModel.class);
        // Update the UI
        productSharedViewModel.getSelected().observe(getViewLifecycleOwner(), productDTO -> {
            // A null or empty list clears the current rows and shows the no-items message.
            if (!CollectionUtils.isEmpty(productDTO.getExpiryDates())) {
                // Clearing before adding replaces the old rows instead of appending to them, and
                // notifyDataSetChanged redraws the whole list.
                adapter.clear();
                adapter.addAll(productDTO.getExpiryDates());
                adapter.notifyDataSetChanged();
                noItemsMessage.setVisibility(View.GONE);
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
                noItemsMessage.setVisibility(View.VISIBLE);
            }
        });
    }
}
