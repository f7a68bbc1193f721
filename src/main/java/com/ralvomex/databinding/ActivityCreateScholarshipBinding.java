/*
 * Abstract binding for the activity_create_scholarship layout that exposes the app bar, fragment
 * container, progress holder and toolbar, plus a loading flag. The subclass owns setLoading, which
 * must update the views. All inflate and bind overloads end in a ViewDataBinding call with
 * R.layout.activity_create_scholarship, and the library supplies the concrete class. The field
 * layout matches the browser binding, but the two are separate types tied to different layouts.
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

public abstract class ActivityCreateScholarshipBinding extends ViewDataBinding {
  /**
   * Read by getLoading and by the subclass's executeBindings. Writing it directly rather than
   * through setLoading marks nothing dirty, so the visible state does not change on its own.
   */
  public boolean mLoading;

  public final AppBarLayout appBar;

  public final FrameLayout fragment;

  public final FrameLayout progressBarHolder;

  public final Toolbar toolBar;

  /**
   * The subclass passes views it has already pulled from its slot array; the final fields mean the
   * binding never switches to another view tree.
   */
  public ActivityCreateScholarshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout fragment,
      FrameLayout progressBarHolder, Toolbar toolBar) {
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
   * Overloads without a component hand DataBindingUtil.getDefaultComponent() to the deprecated variants below.
   */
  public static ActivityCreateScholarshipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateScholarshipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCreateScholarshipBinding>inflateInternal(inflater, R.layout.activity_create_scholarship, root, attachToRoot, component);
  }

  public static ActivityCreateScholarshipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateScholarshipBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCreateScholarshipBinding>inflateInternal(inflater, R.layout.activity_create_scholarship, null, false, component);
  }

  public static ActivityCreateScholarshipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateScholarshipBinding bind(View view, Object component) {
    return (ActivityCreateScholarshipBinding)bind(component, view, R.layout.activity_create_scholarship);
  }
}
