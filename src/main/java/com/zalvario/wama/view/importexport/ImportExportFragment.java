package com.zalvario.wama.view.importexport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.FragmentImportExportBinding;
import com.zalvario.wama.view.ViewPagerAdapter;

/**
 * The drawer's import/export screen: ImportFragment and ExportFragment as two tabs.
 */
public class ImportExportFragment extends Fragment {

    public ImportExportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentImportExportBinding binding = FragmentImportExportBinding.inflate(inflater, container, false);

        // The tabs are child fragments, so they live and die with this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ImportFragment(), getString(R.string.import_title));
        adapter.addFragment(new ExportFragment(), getString(R.string.export_title));
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);

        return binding.getRoot();
    }

    /**
     * The tabs ask for permissions through their activity, and MainActivity passes the results
     * only to its own fragments, so they are handed on to the tabs here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child != null) {
                child.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
