/*
 * Holds typed references to the form views of the activity_edit_user layout plus two bound values,
 * a loading flag and a User. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_edit_user, and the result is cast to this type. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Both setters are abstract so the
 * subclass can mark its dirty bits and request a rebind; the getters only read the mLoading and
 * mUser fields that those setters write.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.account.User;

public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText birthdayEditText;

  @NonNull
  public final TextInputLayout birthdayInput;

  @NonNull
  public final Button changeIcon;

  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText introduction;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final Button password;

  @NonNull
  public final LinearLayout privateInfo;

  @NonNull
  public final TextView privateSection;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final LinearLayout publicInfo;

  @NonNull
  public final TextView publicSection;

  @NonNull
  public final Button resetPassword;

  @NonNull
  public final EditText userId;

  @NonNull
  public final EditText userName;

  /**
   * Written only through setLoading; getLoading returns it unchanged.
   */
  @Bindable
  public boolean mLoading;

  /**
   * May be null; the subclass then sets every user text field to null on the next rebind.
   */
  @Bindable
  public User mUser;

  /**
   * Sixteen views arrive already resolved and are stored final in this parameter order; several
   * share a type, such as the EditText and Button parameters, so the subclass must pass them in
   * exactly this order, because a swap would still compile but bind the wrong view.
   */
  public ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText birthdayEditText, TextInputLayout birthdayInput, Button changeIcon,
      AutoCompleteTextView email, ImageView icon, EditText introduction, NestedScrollView loginForm,
      Button password, LinearLayout privateInfo, TextView privateSection, FrameLayout progressBarHolder,
      LinearLayout publicInfo, TextView publicSection, Button resetPassword, EditText userId,
      EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayEditText = birthdayEditText;
    this.birthdayInput = birthdayInput;
    this.changeIcon = changeIcon;
    this.email = email;
    this.icon = icon;
    this.introduction = introduction;
    this.loginForm = loginForm;
    this.password = password;
    this.privateInfo = privateInfo;
    this.privateSection = privateSection;
    this.progressBarHolder = progressBarHolder;
    this.publicInfo = publicInfo;
    this.publicSection = publicSection;
    this.resetPassword = resetPassword;
    this.userId = userId;
    this.userName = userName;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * The new value reaches the views only on the subclass's next executeBindings.
   */
  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  /**
   * root may be null; the new view is attached only when root is non-null and attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user, null, false, component);
  }

  /**
   * view must be the root of an activity_edit_user inflation, since the result is cast to this
   * type.
   */
  public static ActivityEditUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditUserBinding)bind(component, view, R.layout.activity_edit_user);
  }
}
