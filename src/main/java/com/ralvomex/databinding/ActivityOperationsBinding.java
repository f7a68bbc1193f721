/*
 * Gives typed access to the four views of activity_operations: an app bar, two RecyclerViews and a
 * toolbar. It also provides the static bind and inflate entry points for
 * R.layout.activity_operations. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component. Those call
 * ViewDataBinding's bind or inflateInternal and cast the result. No bindable variables are
 * declared.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvomex.R;

public abstract class ActivityOperationsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The four views are stored once, in parameter order, and the concrete subclass has to supply
   * them in that order.
   */
  public ActivityOperationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView recyclerView1, RecyclerView recyclerView2, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.toolBar = toolBar;
  }

  @Deprecated
  @NonNull
  public static ActivityOperationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_operations.
    return (ActivityOperationsBinding)bind(component, view, R.layout.activity_operations);
  }

  public static ActivityOperationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated hierarchy to root.
    return (ActivityOperationsBinding)inflateInternal(inflater, R.layout.activity_operations, root, attachToRoot, component);
  }

  public static ActivityOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not resolve the root element's layout parameters
    // against a parent.
    return (ActivityOperationsBinding)inflateInternal(inflater, R.layout.activity_operations, null, false, component);
  }
}
