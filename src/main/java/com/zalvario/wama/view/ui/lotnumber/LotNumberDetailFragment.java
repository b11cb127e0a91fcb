package com.zalvario.wama.view.ui.lotnumber;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.FragmentLotNumberDetailBinding;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.repository.LotNumberRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.CustomParameterizedExceptionHandler;
import com.zalvario.wama.viewModel.LotNumberListViewModel;
import com.zalvario.wama.viewModel.LotNumberSharedViewModel;
import com.zalvario.wama.viewModel.LotNumberViewModel;
import com.zalvario.wama.viewModel.LotNumberViewModelFactory;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows one lot number: name, description, quantity in stock and whether it is closed. A new lot
 * number opens in edit mode; an existing one is edited after the edit button, closed or reopened
 * with the switch, and deleted from the menu.
 */
public class LotNumberDetailFragment extends Fragment implements LotNumberDetailListener {

    private static final String ARG_LOT_NUMBER_ID = "lotNumberId";

    private FragmentLotNumberDetailBinding binding;
    private LotNumberViewModel viewModel;
    private LotNumberRepository lotNumberRepository;
    private Snackbar snackbar;

    /**
     * A null id opens an empty lot number to create.
     */
    public static LotNumberDetailFragment newInstance(Long lotNumberId) {
        LotNumberDetailFragment fragment = new LotNumberDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_LOT_NUMBER_ID, lotNumberId != null ? lotNumberId : -1L);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLotNumberDetailBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        lotNumberRepository = (LotNumberRepository) ServiceLocator.getService("LotNumberRepository");

        long lotNumberId = getArguments() != null ? getArguments().getLong(ARG_LOT_NUMBER_ID, -1L) : -1L;
        viewModel = new ViewModelProvider(this, new LotNumberViewModel.Factory(requireActivity().getApplication(), lotNumberId))
                .get(LotNumberViewModel.class);
        // The tapped row is shown at once while the full lot number loads.
        LotNumberDTO selected = new ViewModelProvider(requireActivity()).get(LotNumberSharedViewModel.class).getSelected().getValue();
        if (viewModel.getObservableLotNumber().getValue() == null && selected != null
                && selected.getId() != null && selected.getId() == lotNumberId) {
            viewModel.setObservableLotNumber(selected);
        }

        binding.setLotNumberViewModel(viewModel);
        binding.setLotNumberDetailListener(this);
        binding.setEditModeActive(lotNumberId == -1L);

        setHasOptionsMenu(true);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(lotNumberId == -1L ? getString(R.string.lot_number_new) : "");
        }
        viewModel.getObservableLotNumber().observe(getViewLifecycleOwner(), lotNumber -> {
            if (lotNumber != null && lotNumber.getId() != null && actionBar != null) {
                actionBar.setTitle(lotNumber.getName());
            }
            requireActivity().invalidateOptionsMenu();
        });
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        // Only a saved lot number can be deleted.
        LotNumberDTO lotNumber = viewModel != null ? viewModel.getObservableLotNumber().getValue() : null;
        if (lotNumber != null && lotNumber.getId() != null) {
            inflater.inflate(R.menu.menu_delete, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            LotNumberDTO lotNumber = viewModel.getObservableLotNumber().getValue();
            if (lotNumber != null && lotNumber.getId() != null) {
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.ask_delete_title)
                        .setMessage(getString(R.string.ask_delete_lotNumber_msg, lotNumber.getName()))
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> delete(lotNumber))
                        .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                        .show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void edit() {
        binding.setEditModeActive(true);
    }

    @Override
    public void save(LotNumberDTO lotNumber) {
        if (lotNumber == null) {
            return;
        }
        KeyboardUtil.closeKeyboard(requireActivity());
        lotNumberRepository.saveLotNumber(requireContext(), lotNumber, new Callback<LotNumberDTO>() {
            @Override
            public void onSuccess(LotNumberDTO result) {
                if (binding == null) {
                    return;
                }
                binding.setEditModeActive(false);
                viewModel.setObservableLotNumber(result);
                refreshList();
                SnackbarUtil.makeSuccess(binding.coordinatorLayout, requireContext(),
                        "\u2713 " + getString(R.string.save_success), Snackbar.LENGTH_SHORT, false, null).show();
            }

            @Override
            public void onFailure() {
                showError(this, v -> save(lotNumber));
            }
        });
    }

    private void delete(LotNumberDTO lotNumber) {
        lotNumberRepository.deleteLotNumber(requireContext(), lotNumber.getId(), new Callback<LotNumberDTO>() {
            @Override
            public void onSuccess(LotNumberDTO result) {
                if (binding == null) {
                    return;
                }
                refreshList();
                goBack();
            }

            @Override
            public void onFailure() {
                showError(this, v -> delete(lotNumber));
            }
        });
    }

    private void refreshList() {
        new ViewModelProvider(requireActivity(), new LotNumberViewModelFactory(requireActivity().getApplication()))
                .get(LotNumberListViewModel.class).onRefresh();
    }

    private void showError(Callback<LotNumberDTO> callback, View.OnClickListener retry) {
        if (binding == null) {
            return;
        }
        try {
            snackbar = GenericNetworkErrorHandler.handleError(callback, null, binding.coordinatorLayout, getActivity(), new CustomParameterizedExceptionHandler());
            snackbar.setAction(R.string.snackbar_retry, v -> {
                snackbar.dismiss();
                retry.onClick(v);
            });
            snackbar.show();
        } catch (ActivityNotValidException e) {
            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
        }
    }

    private void goBack() {
        KeyboardUtil.closeKeyboard(requireActivity());
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
