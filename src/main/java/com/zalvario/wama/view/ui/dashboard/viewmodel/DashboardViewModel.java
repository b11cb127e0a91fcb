package com.zalvario.wama.view.ui.dashboard.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.dto.DashboardDTO;
import com.zalvario.wama.repository.DashboardRepository;

/**
 * Holds the statistics of one product for the chosen date range. Each getStats call replaces the
 * statistics LiveData with the repository's new one, so the layout must be bound again afterwards
 * to observe it.
 */
public class DashboardViewModel extends AndroidViewModel {

    private final DashboardRepository dashboardRepository;
    private LiveData<DashboardDTO> dashboard;

    public DashboardViewModel(@NonNull Application application, DashboardRepository dashboardRepository) {
        super(application);
        this.dashboardRepository = dashboardRepository;
        // Empty until the first range is requested.
        this.dashboard = new MutableLiveData<>();
    }

    /**
     * Requests the statistics of the product between the two dates (strings as DateTimeUtil
     * writes them). The figures arrive in the response headers and fill the DTO.
     */
    public void getStats(String startDate, String endDate, Long productId) {
        dashboard = dashboardRepository.get(getApplication().getApplicationContext(), startDate, endDate, productId);
    }

    public LiveData<DashboardDTO> getDashboard() {
        return dashboard;
    }
}
