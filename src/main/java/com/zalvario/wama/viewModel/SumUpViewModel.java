/*
 * Holds a login flag in LiveData; setIsLoggedIn posts the value, so it can be called off the main
 * thread and applies later.
 */
package com.zalvario.wama.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SumUpViewModel extends ViewModel {
    private MutableLiveData<Boolean> isLoggedIn = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(Boolean isLoggedIn) {
        this.isLoggedIn.postValue(isLoggedIn);
    }

}
