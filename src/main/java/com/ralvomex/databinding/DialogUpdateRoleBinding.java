/*
 * Declares the role update dialog's views: a spinner of user types, an update button, a user icon
 * and a name text, plus static inflate and bind methods for dialog_update_role. The views are
 * stored as final public handles. The methods without a component argument use DataBindingUtil's
 * default component, and all paths go through inflateInternal or bind with the same layout id. No
 * bindable variables are declared here.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class DialogUpdateRoleBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinnerUserType;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Takes the views in a fixed order from a subclass and stores them unchanged. _localFieldCount
   * goes to ViewDataBinding.
   */
  public DialogUpdateRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinnerUserType, Button updateButton, ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerUserType = spinnerUserType;
    this.updateButton = updateButton;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static DialogUpdateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_update_role and, if attachToRoot is true, adds it to root.
    return ViewDataBinding.<DialogUpdateRoleBinding>inflateInternal(inflater, R.layout.dialog_update_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached view without parent layout params.
    return ViewDataBinding.<DialogUpdateRoleBinding>inflateInternal(inflater, R.layout.dialog_update_role, null, false, component);
  }

  public static DialogUpdateRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of a dialog_update_role layout.
    return (DialogUpdateRoleBinding)bind(component, view, R.layout.dialog_update_role);
  }
}
