/*
 * Holds typed references to four views of the activity_edit_book layout plus a loading flag, and
 * builds instances by inflating that layout or binding a view that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.activity_edit_book, and the
 * result is cast to this type. The plain overloads pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. setLoading is abstract so the subclass can mark itself dirty and schedule a
 * rebind, while getLoading only reads the shared mLoading field.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvomex.R;

public abstract class ActivityEditBookBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setLoading; reading it through getLoading triggers nothing.
   */
  @Bindable
  public boolean mLoading;

  /**
   * The views arrive already resolved and are stored final, so they stay fixed for the life of the
   * binding; _localFieldCount goes straight to the base class.
   */
  public ActivityEditBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout fragment, FrameLayout progressBarHolder, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragment = fragment;
    this.progressBarHolder = progressBarHolder;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_book, null, false, component);
  }

  /**
   * view must be the root of an activity_edit_book inflation, since the result is cast to this
   * type.
   */
  public static ActivityEditBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditBookBinding)bind(component, view, R.layout.activity_edit_book);
  }
}
