/*
 * Typed binding for the recycler_view_book layout, exposing its RecyclerView as the final field
 * recyclerView. inflate builds the tree from R.layout.recycler_view_book, and bind wraps a view
 * that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, so all paths
 * end in inflateInternal or ViewDataBinding.bind.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class RecyclerViewBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. RecyclerViewBookBindingImpl passes 0,
   * since it observes nothing.
   */
  public RecyclerViewBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerViewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). The deprecated overload below takes the
    // component as an argument instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to create layout parameters and the returned root
    // is left unattached.
    return ViewDataBinding.<RecyclerViewBookBinding>inflateInternal(inflater, R.layout.recycler_view_book, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<RecyclerViewBookBinding>inflateInternal(inflater, R.layout.recycler_view_book, null, false, component);
  }

  public static RecyclerViewBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerViewBookBinding)bind(component, view, R.layout.recycler_view_book);
  }
}
