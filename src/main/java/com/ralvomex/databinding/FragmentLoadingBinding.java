/*
 * Abstract binding for the fragment_loading layout, holding six views (a scroll-view root, a text
 * view, three card buttons and a reset-password button) and two variables, a loading flag and a
 * message string. The getters read mLoading and mMessage directly, while the setters are abstract,
 * so a subclass decides what storing a value does. The static inflate and bind overloads pass the
 * layout id to ViewDataBinding and fill in DataBindingUtil's default component when none is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView coordinator;

  @NonNull
  public final TextView editText;

  @NonNull
  public final CardView loginButton;

  @NonNull
  public final CardView registerButton;

  @NonNull
  public final CardView registerUsingGoogleButton;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Written by the subclass's setLoading and returned by getLoading.
   */
  public boolean mLoading;

  /**
   * Written by the subclass's setMessage and returned by getMessage; it may be null.
   */
  public String mMessage;

  public FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView coordinator, TextView editText, CardView loginButton,
      CardView registerButton, CardView registerUsingGoogleButton, Button resetPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.editText = editText;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.registerUsingGoogleButton = registerUsingGoogleButton;
    this.resetPasswordButton = resetPasswordButton;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setMessage(String message);

  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_loading and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, com.ralvomex.R.layout.fragment_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, com.ralvomex.R.layout.fragment_loading, null, false, component);
  }

  public static FragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so its result is cast to this binding.
    return (FragmentLoadingBinding)bind(component, view, com.ralvomex.R.layout.fragment_loading);
  }
}
