/*
 * Declares the login dialog's three card buttons, its reset-password Button and the message
 * string, plus static ways to inflate or bind the dialog_fragment_login layout. The overloads
 * without a component delegate to their deprecated twins with DataBindingUtil's default component.
 * Those twins cast ViewDataBinding's result to this type, and the concrete subclass implements
 * setMessage.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class DialogFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CardView loginButton;

  @NonNull
  public final CardView registerButton;

  @NonNull
  public final CardView registerUsingGoogleButton;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Holds the last value given to setMessage and is read by getMessage; it may be null and stays
   * null until set.
   */
  @Bindable
  public String mMessage;

  /**
   * Each view field is final and set once here from the constructor arguments.
   */
  public DialogFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView loginButton, CardView registerButton, CardView registerUsingGoogleButton,
      Button resetPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.registerUsingGoogleButton = registerUsingGoogleButton;
    this.resetPasswordButton = resetPasswordButton;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from a parent are not applied and
    // the caller must add the view itself.
    return (DialogFragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_login, null, false, component);
  }

  @NonNull
  public static DialogFragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating one.
    return (DialogFragmentLoginBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_login);
  }
}
