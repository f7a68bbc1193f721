/*
 * Declares typed view handles for the id-based sign-up layout, covering user id, password,
 * repeated password, email, the agreement checkbox with its texts and the register button. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_sign_up_id and cast the result to this abstract type. A subclass passes each
 * view into the constructor, which stores it in a final field that callers then use to read input
 * or show errors.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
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

public abstract class FragmentSignUpIdBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and refers to a view inside the bound root.
   */
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final TextView agreementErrorText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final CardView registerButton;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final EditText userId;

  @NonNull
  public final TextInputLayout userIdLayout;

  /**
   * Fourteen views arrive in the same order as the fields above; _localFieldCount tells the
   * superclass how many observable fields a subclass tracks.
   */
  public FragmentSignUpIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckbox, TextView agreementErrorText, TextView agreementText,
      AutoCompleteTextView email, TextInputLayout emailLayout, LinearLayout emailLoginForm,
      NestedScrollView loginForm, EditText password, TextInputLayout passwordLayout,
      CardView registerButton, EditText repeatPassword, TextInputLayout repeatPasswordLayout,
      EditText userId, TextInputLayout userIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckbox = agreeCheckbox;
    this.agreementErrorText = agreementErrorText;
    this.agreementText = agreementText;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailLoginForm = emailLoginForm;
    this.loginForm = loginForm;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.registerButton = registerButton;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.userId = userId;
    this.userIdLayout = userIdLayout;
  }

  @NonNull
  public static FragmentSignUpIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the top view; attachToRoot decides whether the inflated
   * tree is also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSignUpIdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the caller receives a detached tree and adds
   * it to a container.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSignUpIdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_id, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sign_up_id, using the default component.
   */
  public static FragmentSignUpIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding for this layout, and the result is cast to this abstract
   * type.
   */
  @Deprecated
  public static FragmentSignUpIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpIdBinding)bind(component, view, R.layout.fragment_sign_up_id);
  }
}
