/*
 * Abstract base for the data-binding class of the school users layout. It exposes eight views as
 * final fields: the coordinator, the action button, the filter text, the icon, the list, the
 * swipe-refresh container, the user-type spinner and the title text. Its static factories inflate
 * or bind R.layout.fragment_school_users, and each of them returns this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvomex.R;

public abstract class FragmentSchoolUsersBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Spinner spinnerUserType;

  @NonNull
  public final TextView targetTitle;

  /**
   * Stores the views handed in by the concrete subclass, which locates them in the inflated
   * layout. The base ViewDataBinding receives the component, the root view and the count of
   * observable fields.
   */
  public FragmentSchoolUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, FloatingActionButton fab, EditText filterText, ImageView icon,
      RecyclerView recyclerView, SwipeRefreshLayout refresh, Spinner spinnerUserType,
      TextView targetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.fab = fab;
    this.filterText = filterText;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.spinnerUserType = spinnerUserType;
    this.targetTitle = targetTitle;
  }

  @NonNull
  public static FragmentSchoolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, so all
    // of them inflate R.layout.fragment_school_users.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates into root, attaching only when attachToRoot is true; root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_users, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSchoolUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent with attachToRoot false, so no parent's layout parameters are applied and
    // the caller attaches the returned root view.
    return ViewDataBinding.<FragmentSchoolUsersBinding>inflateInternal(inflater, R.layout.fragment_school_users, null, false, bindingComponent);
  }

  public static FragmentSchoolUsersBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolUsersBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_school_users.
    return (FragmentSchoolUsersBinding)bind(bindingComponent, view, R.layout.fragment_school_users);
  }
}
