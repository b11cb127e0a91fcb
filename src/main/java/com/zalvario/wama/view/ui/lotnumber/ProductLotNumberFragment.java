package com.zalvario.wama.view.ui.lotnumber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvario.wama.databinding.FragmentProductLotNumberBinding;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.adapter.LotNumberSimpleAdapter;
import com.zalvario.wama.viewModel.ProductSharedViewModel;

import org.springframework.util.CollectionUtils;

/**
 * Product detail tab listing the lot numbers the selected product is stocked in, with their
 * quantities. This tab exists only when lot numbers are enabled.
 */
public class ProductLotNumberFragment extends Fragment {

    private FragmentProductLotNumberBinding binding;
    private LotNumberSimpleAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductLotNumberBinding.inflate(inflater, container, false);

        adapter = new LotNumberSimpleAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 1 = vertical orientation
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        binding.recyclerView.setAdapter(adapter);

        // Scoped to the activity, which selects every loaded product into it.
        ProductSharedViewModel productSharedViewModel = new ViewModelProvider(requireActivity()).get(ProductSharedViewModel.class);
        productSharedViewModel.getSelected().observe(getViewLifecycleOwner(), productDTO -> {
            if (productDTO == null) {
                return;
            }
            // Each product emitted replaces the rows.
            adapter.clear();
            if (!CollectionUtils.isEmpty(productDTO.getLotNumbers())) {
                adapter.setData(productDTO.getLotNumbers());
            }
            adapter.notifyDataSetChanged();
            binding.noItemsMessage.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });

        return binding.getRoot();
    }
}
