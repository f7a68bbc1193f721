/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the fragment_refresh_recycler_view layout,
 * plus two bindable values: a no-data message and an overlay switch. inflate and bind hand this
 * layout's id to ViewDataBinding, which builds the concrete subclass. Values go in through the
 * abstract setters, and the getters read back the m-prefixed fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvomex.R;

public abstract class FragmentRefreshRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Public and read by getNoDataMessage. Assigning it directly changes no view; only the setter
   * triggers a rebind.
   */
  @Bindable
  public String mNoDataMessage;

  @Bindable
  public boolean mShowOverlay;

  /**
   * Only the two id-bearing views arrive here, already cast by the subclass; there is no
   * coordinator or button as in the FAB variant.
   */
  public FragmentRefreshRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refresh = refresh;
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
   * Every inflate overload ends in inflateInternal with fragment_refresh_recycler_view; this one
   * supplies the default component.
   */
  @NonNull
  public static FragmentRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_refresh_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and the caller adds
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_refresh_recycler_view, null, false, component);
  }

  public static FragmentRefreshRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result to this type, so the view must come from this layout.
    return (FragmentRefreshRecyclerViewBinding)bind(component, view, R.layout.fragment_refresh_recycler_view);
  }
}
