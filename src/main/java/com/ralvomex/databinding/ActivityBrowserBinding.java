/*
 * Abstract binding for the activity_browser layout: it holds the four views it exposes plus a
 * loading flag, and leaves setLoading to a subclass. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_browser, and
 * the library returns the concrete instance. Callers change loading through setLoading or
 * setVariable and read it back with getLoading.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvomex.R;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  /**
   * Backing value for getLoading. It is public, so assigning it directly skips the dirty bit, and
   * the progress holder keeps its old visibility until some other change causes a full rebind.
   */
  public boolean mLoading;

  public final AppBarLayout appBar;

  public final FrameLayout fragment;

  public final FrameLayout progressBarHolder;

  public final Toolbar toolBar;

  /**
   * Takes views the subclass has already located; the fields are final, so one binding instance
   * stays tied to one inflated layout.
   */
  public ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout fragment, FrameLayout progressBarHolder, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragment = fragment;
    this.progressBarHolder = progressBarHolder;
    this.toolBar = toolBar;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that
   * take one.
   */
  public static ActivityBrowserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, root, attachToRoot, component);
  }

  public static ActivityBrowserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, null, false, component);
  }

  public static ActivityBrowserBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserBinding bind(View view, Object component) {
    return (ActivityBrowserBinding)bind(component, view, R.layout.activity_browser);
  }
}
