/*
 * Declares an organization row's views (a LinearLayout, an icon, the organization name, and the
 * user's name and id text) plus a bindable long mOrgId. mOrgId has an abstract setter and a plain
 * getter. Static factories inflate R.layout.linear_layout_organizations, with or without a parent
 * and component, or bind an already inflated view. In each case they cast the library's result to
 * this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class LinearLayoutOrganizationsBinding extends ViewDataBinding {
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
   * Starts at 0 until setOrgId runs; getOrgId returns whatever was last stored, with no rebind
   * involved.
   */
  @Bindable
  public long mOrgId;

  public LinearLayoutOrganizationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, ImageView orgIcon, TextView orgName,
      TextView userId, TextView userName) {
    // The views are then stored exactly as given, so the caller decides which view lands in which
    // field by argument order.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.orgIcon = orgIcon;
    this.orgName = orgName;
    this.userId = userId;
    this.userName = userName;
  }

  /**
   * Abstract so the concrete binding decides what setting the id does beyond storing it.
   */
  public abstract void setOrgId(long orgId);

  public long getOrgId() {
    return mOrgId;
  }

  @NonNull
  public static LinearLayoutOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearLayoutOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attachToRoot is false, so the returned root stays detached until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearLayoutOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for this layout id, and the cast narrows it to
    // this type.
    return (LinearLayoutOrganizationsBinding)inflateInternal(inflater, R.layout.linear_layout_organizations, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LinearLayoutOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LinearLayoutOrganizationsBinding)inflateInternal(inflater, R.layout.linear_layout_organizations, null, false, component);
  }

  public static LinearLayoutOrganizationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearLayoutOrganizationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one, with the
    // component passed first to the library call.
    return (LinearLayoutOrganizationsBinding)bind(component, view, R.layout.linear_layout_organizations);
  }
}
