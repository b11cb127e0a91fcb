/*
 * Holds no state; it is set as the viewModel variable of the picker dialog's binding.
 */
package com.zalvario.wama.view;

import androidx.lifecycle.ViewModel;

public class CurrencyPickerDialogViewModel extends ViewModel {
}
