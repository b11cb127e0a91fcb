/*
 * Feeds a RecyclerView from the activity-scoped list view model's LiveData and sends both a row
 * tap and the new-item action to the activity's detail screen. Before switching, each handler puts
 * the chosen lot number, or null for a new one, into the activity-scoped shared view model. Both
 * act only while the fragment is at least STARTED.
 */
package com.zalvario.wama.view.ui.lotnumber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.LotNumberFragmentBinding;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.adapter.LotNumberAdapter;
import com.zalvario.wama.viewModel.LotNumberListViewModel;
import com.zalvario.wama.viewModel.LotNumberSharedViewModel;
import com.zalvario.wama.viewModel.LotNumberViewModelFactory;

/**
 * Paged list of all lot numbers, open and closed. A tap opens the lot number's detail, the button
 * opens an empty one.
 */
public class LotNumberFragment extends Fragment implements LotNumberClickListener, LotNumberNewListener {

    private LotNumberFragmentBinding binding;
    private LotNumberListViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LotNumberFragmentBinding.inflate(inflater, container, false);
        // Data binding needs a lifecycle owner to follow LiveData in the layout; the view's owner
        // stops updates once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.newItemFab.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.button_color_normal));

        // Scoped to the activity, so the detail screen can refresh this list after a change.
        viewModel = new ViewModelProvider(requireActivity(), new LotNumberViewModelFactory(requireActivity().getApplication()))
                .get(LotNumberListViewModel.class);

        LotNumberAdapter adapter = new LotNumberAdapter(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 = vertical orientation
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        binding.recyclerView.setAdapter(adapter);
        binding.setViewModel(viewModel);
        // The layout's new-item button calls show() through this listener.
        binding.setLotNumberNewListener(this);

        // Observing with the view's lifecycle owner removes the observer with the view, so a
        // recreated view does not add a second one.
        viewModel.getLotNumbers().observe(getViewLifecycleOwner(), adapter::submitList);
        return binding.getRoot();
    }

    @Override
    public void editLotNumber(LotNumberDTO lotNumber) {
        // Taps that arrive while the fragment is below STARTED are dropped, as are null rows.
        if (lotNumber != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The selection is set before showDetail runs, so it is already in the shared view
            // model when the detail opens.
            new ViewModelProvider(requireActivity()).get(LotNumberSharedViewModel.class).select(lotNumber);
            ((LotNumberActivity) requireActivity()).showDetail(lotNumber.getId());
        }
    }

    @Override
    public void show() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Selecting null clears any lot number chosen earlier.
            new ViewModelProvider(requireActivity()).get(LotNumberSharedViewModel.class).select(null);
            ((LotNumberActivity) requireActivity()).showDetail(null);
        }
    }
}
