/*
 * Exposes the views of the fragment_refresh_fab_recycler layout (a coordinator, a floating action
 * button, a RecyclerView and a SwipeRefreshLayout) together with three bindable values: an int for
 * the no-data image, a no-data message and an overlay switch. Callers get an instance through
 * inflate or bind, which hand this layout's id to ViewDataBinding and return the concrete subclass
 * it builds. Values then go in through the abstract setters, and the getters read back whatever
 * was stored in the m-prefixed fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvomex.R;

public abstract class FragmentRefreshFabRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Public and read back by getNoDataImage. Writing this field directly changes no view; only the
   * setter marks it dirty and asks for a rebind.
   */
  @Bindable
  public int mNoDataImage;

  @Bindable
  public String mNoDataMessage;

  @Bindable
  public boolean mShowOverlay;

  /**
   * The view references arrive already cast by the subclass, and the local field count is passed
   * unchanged to ViewDataBinding.
   */
  public FragmentRefreshFabRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, FloatingActionButton fab,
      RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  public abstract void setNoDataImage(int noDataImage);

  public int getNoDataImage() {
    return mNoDataImage;
  }

  public abstract void setNoDataMessage(String noDataMessage);

  public String getNoDataMessage() {
    return mNoDataMessage;
  }

  public abstract void setShowOverlay(boolean showOverlay);

  public boolean getShowOverlay() {
    return mShowOverlay;
  }

  /**
   * Supplies the default binding component. Every inflate overload ends in inflateInternal with
   * this layout's id.
   */
  @NonNull
  public static FragmentRefreshFabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshFabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshFabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<FragmentRefreshFabRecyclerBinding>inflateInternal(inflater, R.layout.fragment_refresh_fab_recycler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshFabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached. The caller adds the root view itself.
    return ViewDataBinding.<FragmentRefreshFabRecyclerBinding>inflateInternal(inflater, R.layout.fragment_refresh_fab_recycler, null, false, component);
  }

  public static FragmentRefreshFabRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshFabRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_refresh_fab_recycler.
    return (FragmentRefreshFabRecyclerBinding)bind(component, view, R.layout.fragment_refresh_fab_recycler);
  }
}
