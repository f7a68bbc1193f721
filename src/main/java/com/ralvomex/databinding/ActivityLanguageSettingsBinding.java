/*
 * Holds typed references to three views of the activity_language_settings layout and builds
 * instances by inflating that layout or binding an existing view. It carries no bound variables,
 * so it has no setters or getters beyond the view fields. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_language_settings. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class ActivityLanguageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddLang;

  @NonNull
  public final RecyclerView enabledLangs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are stored final in the order given, and the subclass's casts must follow this order;
   * _localFieldCount goes straight to the base class.
   */
  public ActivityLanguageSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAddLang, RecyclerView enabledLangs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddLang = buttonAddLang;
    this.enabledLangs = enabledLangs;
    this.toolbar = toolbar;
  }

  /**
   * root may be null; the new view is attached only when root is non-null and attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLanguageSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLanguageSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_settings, null, false, component);
  }

  /**
   * view must come from an activity_language_settings inflation, since the result is cast to this
   * type.
   */
  public static ActivityLanguageSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLanguageSettingsBinding)bind(component, view, R.layout.activity_language_settings);
  }
}
