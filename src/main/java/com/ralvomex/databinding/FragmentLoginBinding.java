/*
 * Holds typed references to the views of the fragment_login layout and two bindable values: a
 * loading flag and an optional Organization. Callers get an instance from the static inflate or
 * bind factories, which all reach ViewDataBinding with R.layout.fragment_login. They then assign
 * values through setLoading and setOrg. Those setters are abstract, so an implementing class
 * stores the value in mLoading or mOrg and refreshes the views, while getLoading and getOrg read
 * the fields back. Every view field is final and set once in the constructor.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.organization.Organization;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * The view fields are filled in constructor argument order, which follows the alphabetical field
   * order. Many neighbouring parameters share a type, for example several CardView and
   * TextInputLayout arguments, so a swapped argument still compiles but stores the wrong view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewDummy;

  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final CardView emailSignInButton;

  @NonNull
  public final CardView forgetPasswordButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final CardView orgForgetPasswordButton;

  @NonNull
  public final ImageView orgIcon;

  @NonNull
  public final EditText orgId;

  @NonNull
  public final TextInputLayout orgIdLayout;

  @NonNull
  public final ScrollView orgLoginForm;

  @NonNull
  public final EditText orgMemberId;

  @NonNull
  public final TextInputLayout orgMemberIdLayout;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final EditText orgPassword;

  @NonNull
  public final TextInputLayout orgPasswordLayout;

  @NonNull
  public final CardView orgSignInButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton toggleId;

  @NonNull
  public final RadioButton toggleOrg;

  /**
   * Public backing field for the loading variable. Assigning it directly skips setLoading, so no
   * rebind is requested for the change.
   */
  @Bindable
  public boolean mLoading;

  /**
   * Backing field for the org variable; null is a valid value here and is accepted by setOrg.
   */
  @Bindable
  public Organization mOrg;

  /**
   * The first three arguments are passed through to ViewDataBinding unchanged; every later
   * argument is stored in the field of the same name.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewDummy, AutoCompleteTextView email,
      TextInputLayout emailLayout, LinearLayout emailLoginForm, CardView emailSignInButton,
      CardView forgetPasswordButton, LinearLayout linearLayout, ScrollView loginForm,
      CardView orgForgetPasswordButton, ImageView orgIcon, EditText orgId,
      TextInputLayout orgIdLayout, ScrollView orgLoginForm, EditText orgMemberId,
      TextInputLayout orgMemberIdLayout, TextView orgName, EditText orgPassword,
      TextInputLayout orgPasswordLayout, CardView orgSignInButton, EditText password,
      TextInputLayout passwordLayout, FrameLayout progressBarHolder, RadioGroup toggle,
      RadioButton toggleId, RadioButton toggleOrg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewDummy = cardViewDummy;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.linearLayout = linearLayout;
    this.loginForm = loginForm;
    this.orgForgetPasswordButton = orgForgetPasswordButton;
    this.orgIcon = orgIcon;
    this.orgId = orgId;
    this.orgIdLayout = orgIdLayout;
    this.orgLoginForm = orgLoginForm;
    this.orgMemberId = orgMemberId;
    this.orgMemberIdLayout = orgMemberIdLayout;
    this.orgName = orgName;
    this.orgPassword = orgPassword;
    this.orgPasswordLayout = orgPasswordLayout;
    this.orgSignInButton = orgSignInButton;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.progressBarHolder = progressBarHolder;
    this.toggle = toggle;
    this.toggleId = toggleId;
    this.toggleOrg = toggleOrg;
  }

  /**
   * Abstract: the implementing class decides how the value reaches mLoading and the views.
   * getLoading below only returns the field.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Returns the last stored value, which is false before any assignment because a boolean field
   * defaults to false.
   */
  public boolean getLoading() {
    return this.mLoading;
  }

  /**
   * Accepts null; the implementing class decides what a missing organization shows.
   */
  public abstract void setOrg(@Nullable Organization org);

  /**
   * Returns null until an organization has been stored.
   */
  @Nullable
  public Organization getOrg() {
    return this.mOrg;
  }

  /**
   * Same as the four-argument form, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_login through ViewDataBinding.inflateInternal, forwarding root,
   * attachToRoot and component unchanged, and returns the binding typed as FragmentLoginBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Ends in inflateInternal with a null parent and attachToRoot false, so the caller must add the
   * root view to a container itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, using the default
   * component.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_login, the layout id passed to
    // ViewDataBinding.bind.
    return (FragmentLoginBinding)ViewDataBinding.bind(component, view, R.layout.fragment_login);
  }
}
