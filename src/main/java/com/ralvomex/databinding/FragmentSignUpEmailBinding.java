/*
 * Declares typed view handles for the email sign-up layout and the static entry points that
 * inflate it or wrap an existing view. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sign_up_email. The result is
 * whichever binding object is produced for that layout, cast to this abstract type. Subclasses
 * pass the views into the constructor, which stores each one in a final field.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;

public abstract class FragmentSignUpEmailBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and refers to a view inside the bound root.
   */
  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final TextView message;

  @NonNull
  public final CardView nextButton;

  @NonNull
  public final Button skip;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the view arguments
   * arrive in the same order as the fields above.
   */
  public FragmentSignUpEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView email, TextInputLayout emailLayout, LinearLayout emailLoginForm,
      NestedScrollView loginForm, TextView message, CardView nextButton, Button skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailLoginForm = emailLoginForm;
    this.loginForm = loginForm;
    this.message = message;
    this.nextButton = nextButton;
    this.skip = skip;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated tree's top view; with attachToRoot true the
   * tree is also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSignUpEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned tree has no parent and the
   * caller must add it to a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSignUpEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_email, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sign_up_email, using the default component.
   */
  public static FragmentSignUpEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout; the result is cast to this abstract type.
    return (FragmentSignUpEmailBinding)bind(component, view, R.layout.fragment_sign_up_email);
  }
}
