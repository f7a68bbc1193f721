/*
 * Holds typed references to the three views of the fragment_memory_state layout: a FrameLayout
 * root, a RecyclerView and a RecyclerViewFastScroller, with no bindable variables. The static
 * inflate and bind overloads all end in ViewDataBinding calls for R.layout.fragment_memory_state.
 * Forms without a component use DataBindingUtil's default one, and the inflate forms without a
 * parent do not attach the result.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;
import com.ralvomex.view.util.RecyclerViewFastScroller;

public abstract class FragmentMemoryStateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewFastScroller scroller;

  /**
   * The three views are stored in the order given and are never reassigned, since the fields are
   * final.
   */
  public FragmentMemoryStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frame, RecyclerView recyclerView,
      RecyclerViewFastScroller scroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.scroller = scroller;
  }

  @NonNull
  public static FragmentMemoryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemoryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemoryStateBinding>inflateInternal(inflater, R.layout.fragment_memory_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemoryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemoryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller places the root view itself.
    return ViewDataBinding.<FragmentMemoryStateBinding>inflateInternal(inflater, R.layout.fragment_memory_state, null, false, component);
  }

  public static FragmentMemoryStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemoryStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_memory_state.
    return (FragmentMemoryStateBinding)ViewDataBinding.bind(component, view, R.layout.fragment_memory_state);
  }
}
