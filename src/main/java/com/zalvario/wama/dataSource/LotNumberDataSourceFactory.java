/*
 * Supplies a fresh LotNumberDataSource each time the paging library calls create(), keeping the
 * latest one and posting it as LiveData so its loading flag can be observed.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.dto.LotNumberDTO;

public class LotNumberDataSourceFactory extends DataSource.Factory<Integer, LotNumberDTO> {
    private MutableLiveData<LotNumberDataSource> lotNumberLiveData;
    private LotNumberDataSource lotNumberDataSource;
    private Context context;

    public LotNumberDataSourceFactory(Context context) {
        this.context = context;
        this.lotNumberLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<Integer, LotNumberDTO> create() {
        lotNumberDataSource = new LotNumberDataSource(context);
        lotNumberLiveData.postValue(lotNumberDataSource);
        return lotNumberDataSource;
    }

    public MutableLiveData<LotNumberDataSource> getLotNumberLiveData() {
        return lotNumberLiveData;
    }

    public void refreshData() {
        // Needs create() to have run, since the field starts null; after invalidation the library
        // creates a new source that starts again at page 0.
        lotNumberDataSource.invalidate();
    }
}
