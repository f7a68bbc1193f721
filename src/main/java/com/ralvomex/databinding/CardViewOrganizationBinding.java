/*
 * Declares the binding for an organization card that shows the organization name, the user id and
 * the user name. It holds six views and two bindable values, a member and an organization, whose
 * setters a subclass provides, and the getters return what was last set. The inflate and bind
 * overloads route to inflateInternal or bind with the card_view_organization layout. They fall
 * back to DataBindingUtil's default component when none is passed.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.organization.Organization;
import com.ralvomex.models.organization.UserAndMember;

public abstract class CardViewOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView orgIcon;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * The member feeds the name and id texts and may be null.
   */
  @Bindable
  public UserAndMember mMember;

  /**
   * A null organization is allowed, and the concrete binding then shows a fixed label instead of a
   * name.
   */
  @Bindable
  public Organization mOrg;

  public CardViewOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout linearLayout, ImageView orgIcon, TextView orgName,
      TextView userId, TextView userName) {
    // The views are kept as final fields so callers can reach them directly without looking them
    // up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.orgIcon = orgIcon;
    this.orgName = orgName;
    this.userId = userId;
    this.userName = userName;
  }

  public abstract void setMember(@Nullable UserAndMember member);

  @Nullable
  public UserAndMember getMember() {
    return mMember;
  }

  public abstract void setOrg(@Nullable Organization org);

  @Nullable
  public Organization getOrg() {
    return mOrg;
  }

  @NonNull
  public static CardViewOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds globally, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardViewOrganizationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_organization, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so no parent's layout params are applied.
    return (CardViewOrganizationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_organization, null, false, component);
  }

  public static CardViewOrganizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
    // This reuses the hierarchy of a view that is already inflated, and the generic result is cast
    // to this type.
    return (CardViewOrganizationBinding)bind(component, view, R.layout.card_view_organization);
  }
}
