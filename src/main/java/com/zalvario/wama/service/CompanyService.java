/*
 * Declares deleting data and saving a Company, each reporting its outcome through a Callback.
 */
package com.zalvario.wama.service;

import android.content.Context;

import com.zalvario.wama.model.Company;

public interface CompanyService {
    void deleteData(Context context, Callback callback);

    void saveCompany(Context context, Company company, Callback callback);
}
