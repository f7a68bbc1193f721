/*
 * Declares the views and variables for the class configuration layout: a floating action button
 * and three switches handed in by a subclass constructor, plus five bindable variables whose
 * setters the subclass must implement. The static inflate and bind methods all resolve to
 * ViewDataBinding calls keyed by R.layout.fragment_class_config, the forms without a component
 * argument filling in DataBindingUtil's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvomex.R;
import com.ralvomex.models.school.ClassConfig;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.SchoolConfig;
import com.ralvomex.models.school.TotalClassConfig;

public abstract class FragmentClassConfigBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Switch switchAllowLeaveClass;

  @NonNull
  public final Switch switchEnableClassAdminThreads;

  @NonNull
  public final Switch switchEnableClassThreads;

  /**
   * Getters return these fields directly; they change only through the subclass setters.
   */
  @Bindable
  public ClassConfig mClassConfig;

  @Bindable
  public MxClass mClazz;

  @Bindable
  public ClassConfig mOriginal;

  @Bindable
  public SchoolConfig mSchoolConfig;

  @Bindable
  public TotalClassConfig mTotalConfig;

  public FragmentClassConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, Switch switchAllowLeaveClass, Switch switchEnableClassAdminThreads,
      Switch switchEnableClassThreads) {
    // Passes the component, root and local field count to ViewDataBinding before keeping the four
    // views in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.switchAllowLeaveClass = switchAllowLeaveClass;
    this.switchEnableClassAdminThreads = switchEnableClassAdminThreads;
    this.switchEnableClassThreads = switchEnableClassThreads;
  }

  public abstract void setClassConfig(@Nullable ClassConfig classConfig);

  @Nullable
  public ClassConfig getClassConfig() {
    return mClassConfig;
  }

  public abstract void setClazz(@Nullable MxClass clazz);

  @Nullable
  public MxClass getClazz() {
    return mClazz;
  }

  public abstract void setOriginal(@Nullable ClassConfig original);

  @Nullable
  public ClassConfig getOriginal() {
    return mOriginal;
  }

  public abstract void setSchoolConfig(@Nullable SchoolConfig schoolConfig);

  @Nullable
  public SchoolConfig getSchoolConfig() {
    return mSchoolConfig;
  }

  public abstract void setTotalConfig(@Nullable TotalClassConfig totalConfig);

  @Nullable
  public TotalClassConfig getTotalConfig() {
    return mTotalConfig;
  }

  @NonNull
  public static FragmentClassConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take the component explicitly; the others pass DataBindingUtil.getDefaultComponent()
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentClassConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<FragmentClassConfigBinding>inflateInternal(inflater, R.layout.fragment_class_config, null, false, component);
  }

  @NonNull
  public static FragmentClassConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root as well as
    // returned.
    return ViewDataBinding.<FragmentClassConfigBinding>inflateInternal(inflater, R.layout.fragment_class_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call, which is keyed by the fragment_class_config layout
    // id.
    return (FragmentClassConfigBinding)bind(component, view, R.layout.fragment_class_config);
  }
}
