/*
 * Declares typed view handles for the profile sign-up layout: icon image and button, user name and
 * introduction inputs with their layouts, the introduction count, and the update and skip
 * controls. Each static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_sign_up_profile and casts the result to this abstract type. A subclass
 * passes the views into the constructor, which stores each in a final field for callers to read
 * and update.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class FragmentSignUpProfileBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and refers to a view inside the bound root.
   */
  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button iconText;

  @NonNull
  public final EditText introduction;

  @NonNull
  public final TextView introductionCount;

  @NonNull
  public final TextInputLayout introductionLayout;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final Button skip;

  @NonNull
  public final CardView updateButton;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * Eleven views arrive in the same order as the fields above; _localFieldCount is the number of
   * observable fields a subclass tracks.
   */
  public FragmentSignUpProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emailLoginForm, ImageView icon, Button iconText,
      EditText introduction, TextView introductionCount, TextInputLayout introductionLayout,
      NestedScrollView loginForm, Button skip, CardView updateButton, EditText userName,
      TextInputLayout userNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLoginForm = emailLoginForm;
    this.icon = icon;
    this.iconText = iconText;
    this.introduction = introduction;
    this.introductionCount = introductionCount;
    this.introductionLayout = introductionLayout;
    this.loginForm = loginForm;
    this.skip = skip;
    this.updateButton = updateButton;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  @NonNull
  public static FragmentSignUpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the top view; with attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSignUpProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned tree has no parent until the
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSignUpProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sign_up_profile, using the default component.
   */
  public static FragmentSignUpProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding for this layout, and the result is cast to this abstract
   * type.
   */
  @Deprecated
  public static FragmentSignUpProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpProfileBinding)bind(component, view, R.layout.fragment_sign_up_profile);
  }
}
