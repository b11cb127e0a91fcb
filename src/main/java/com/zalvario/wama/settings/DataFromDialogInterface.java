/*
 * Lets a host receive what a dialog created, or null, and report a failed network call.
 */
package com.zalvario.wama.settings;

import com.zalvario.wama.service.Callback;

public interface DataFromDialogInterface<T> {
  void setData(T object);
  void onNetworkError(Callback callback);
}
