/*
 * Abstract binding type for the organization-code input layout. It holds typed references to its
 * cards, buttons, two code fields with their TextInputLayouts, an error text, an icon and a
 * loading indicator. It also holds five bindable values: error, loading, member, organization and
 * showOrgCodeMessage. Each value has an abstract setter, left to the concrete subclass, and a
 * getter here that returns the stored field. Static inflate and bind overloads fill in the default
 * component when none is given and resolve through ViewDataBinding with
 * R.layout.fragment_input_organization_code.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.organization.OrgMember;
import com.ralvomex.models.organization.Organization;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentInputOrganizationCodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonDone;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final CardView cardOrg;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AVLoadingIndicatorView indicator;

  @NonNull
  public final EditText memberCode;

  @NonNull
  public final TextInputLayout memberCodeLayout;

  @NonNull
  public final EditText orgCode;

  @NonNull
  public final TextInputLayout orgCodeLayout;

  @NonNull
  public final CardView orgCodeMessage;

  @NonNull
  public final AppCompatImageView orgIcon;

  @NonNull
  public final CardView orgMessageMainButton;

  @NonNull
  public final TextView orgMessageMainButtonTitle;

  @NonNull
  public final TextView orgMessageMessage;

  @NonNull
  public final CardView orgMessageSubButton;

  @NonNull
  public final TextView orgMessageSubButtonTitle;

  @NonNull
  public final TextView orgMessageTitle;

  /**
   * Backing field for getError. The setError that assigns it is abstract here and is left to the
   * subclass.
   */
  @Bindable
  public String mError;

  /**
   * Java's default false holds until setLoading stores a value.
   */
  @Bindable
  public boolean mLoading;

  /**
   * Null until setMember assigns a member, so getMember may return null.
   */
  @Bindable
  public OrgMember mMember;

  /**
   * Null until setOrganization assigns one.
   */
  @Bindable
  public Organization mOrganization;

  /**
   * Defaults to false, the same as a call to setShowOrgCodeMessage with false.
   */
  @Bindable
  public boolean mShowOrgCodeMessage;

  /**
   * Seventeen view fields are assigned from this parameter list in order. A subclass must pass its
   * cast views in exactly this order.
   */
  public FragmentInputOrganizationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonDone, Button buttonOk, CardView cardOrg,
      TextView errorText, AVLoadingIndicatorView indicator, EditText memberCode,
      TextInputLayout memberCodeLayout, EditText orgCode, TextInputLayout orgCodeLayout,
      CardView orgCodeMessage, AppCompatImageView orgIcon, CardView orgMessageMainButton,
      TextView orgMessageMainButtonTitle, TextView orgMessageMessage, CardView orgMessageSubButton,
      TextView orgMessageSubButtonTitle, TextView orgMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.buttonOk = buttonOk;
    this.cardOrg = cardOrg;
    this.errorText = errorText;
    this.indicator = indicator;
    this.memberCode = memberCode;
    this.memberCodeLayout = memberCodeLayout;
    this.orgCode = orgCode;
    this.orgCodeLayout = orgCodeLayout;
    this.orgCodeMessage = orgCodeMessage;
    this.orgIcon = orgIcon;
    this.orgMessageMainButton = orgMessageMainButton;
    this.orgMessageMainButtonTitle = orgMessageMainButtonTitle;
    this.orgMessageMessage = orgMessageMessage;
    this.orgMessageSubButton = orgMessageSubButton;
    this.orgMessageSubButtonTitle = orgMessageSubButtonTitle;
    this.orgMessageTitle = orgMessageTitle;
  }

  @NonNull
  public static FragmentInputOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the layout is inflated without a parent. When attachToRoot is true the result
    // is added to root.
    return ViewDataBinding.<FragmentInputOrganizationCodeBinding>inflateInternal(inflater, R.layout.fragment_input_organization_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view is not attached, so the caller places it.
    return ViewDataBinding.<FragmentInputOrganizationCodeBinding>inflateInternal(inflater, R.layout.fragment_input_organization_code, null, false, component);
  }

  public static FragmentInputOrganizationCodeBinding bind(@NonNull View view) {
    // Binds an existing view from this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputOrganizationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_input_organization_code.
    return (FragmentInputOrganizationCodeBinding)bind(component, view, R.layout.fragment_input_organization_code);
  }

  /**
   * null is allowed. How the value is stored and whether views refresh is up to the subclass.
   */
  public abstract void setError(@Nullable String error);

  @Nullable
  public String getError() {
    // Returns the field as last stored, so it reflects only what has been assigned to mError.
    return mError;
  }

  /**
   * The subclass decides how the loading state reaches the views.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    // false until a loading value is stored.
    return mLoading;
  }

  /**
   * A null member is accepted.
   */
  public abstract void setMember(@Nullable OrgMember member);

  @Nullable
  public OrgMember getMember() {
    // Returns the stored member, or null if none has been assigned.
    return mMember;
  }

  /**
   * A null organization is accepted.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    // Returns the stored organization, or null before one is assigned.
    return mOrganization;
  }

  /**
   * The subclass decides what the flag changes in the layout.
   */
  public abstract void setShowOrgCodeMessage(boolean showOrgCodeMessage);

  public boolean getShowOrgCodeMessage() {
    // false until a value is stored.
    return mShowOrgCodeMessage;
  }
}
