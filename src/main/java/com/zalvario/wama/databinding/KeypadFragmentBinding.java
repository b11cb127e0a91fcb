/*
 * Binds the keypad layout for data binding: the static inflate and bind methods delegate to
 * ViewDataBinding with R.layout.keypad_fragment and a binding component, and the concrete subclass
 * fills the view fields through the protected constructor. Besides the digit, separator, add, tax
 * and backspace buttons and the amount and edit text views, it carries two bindable variables, a
 * KeypadListener and a KeypadViewModel, which the layout's expressions can use. Their setters are
 * abstract, so storing a value and refreshing the views is left to the implementing class, while
 * the getters here only read back the protected fields.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.pos.KeypadListener;
import com.zalvario.wama.viewModel.KeypadViewModel;

public abstract class KeypadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonBackspace;

  @NonNull
  public final Button buttonSeparator;

  @NonNull
  public final Button buttonTax;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout keypadLayout;

  @NonNull
  public final ConstraintLayout keysGroup;

  /**
   * Holds the value returned by getKeypadListener; this class never assigns it itself, so any
   * value comes from a subclass.
   */
  @Bindable
  protected KeypadListener mKeypadListener;

  @Bindable
  protected KeypadViewModel mKeypadViewModel;

  /**
   * Forwards the binding component, the root view and the local field count to ViewDataBinding,
   * then stores each view reference the subclass supplies.
   */
  protected KeypadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, Barrier barrier, Button button0, Button button1, Button button2,
      Button button3, Button button4, Button button5, Button button6, Button button7, Button button8,
      Button button9, Button buttonAdd, Button buttonBackspace, Button buttonSeparator,
      Button buttonTax, CoordinatorLayout coordinatorLayout, EditText editText,
      ConstraintLayout keypadLayout, ConstraintLayout keysGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.barrier = barrier;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonAdd = buttonAdd;
    this.buttonBackspace = buttonBackspace;
    this.buttonSeparator = buttonSeparator;
    this.buttonTax = buttonTax;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.keypadLayout = keypadLayout;
    this.keysGroup = keysGroup;
  }

  public abstract void setKeypadListener(@Nullable KeypadListener keypadListener);

  @Nullable
  public KeypadListener getKeypadListener() {
    return mKeypadListener;
  }

  public abstract void setKeypadViewModel(@Nullable KeypadViewModel keypadViewModel);

  @Nullable
  public KeypadViewModel getKeypadViewModel() {
    return mKeypadViewModel;
  }

  @NonNull
  public static KeypadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() so callers need not pass a component; the
    // four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeypadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates keypad_fragment under root, attaching it when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<KeypadFragmentBinding>inflateInternal(inflater, R.layout.keypad_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static KeypadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeypadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the keypad is inflated detached and any attachment is left
    // to the caller.
    return ViewDataBinding.<KeypadFragmentBinding>inflateInternal(inflater, R.layout.keypad_fragment, null, false, component);
  }

  @NonNull
  public static KeypadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeypadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding with this layout id; the cast narrows
    // its general binding result to KeypadFragmentBinding.
    return (KeypadFragmentBinding)bind(component, view, R.layout.keypad_fragment);
  }
}
