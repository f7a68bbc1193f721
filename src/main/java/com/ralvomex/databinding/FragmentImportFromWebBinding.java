/*
 * Abstract binding type for the web-import layout. It holds a URL EditText and four TextViews,
 * plus static factories for R.layout.fragment_import_from_web. Each inflate and bind overload
 * without a component supplies DataBindingUtil.getDefaultComponent(). All overloads resolve
 * through ViewDataBinding.inflateInternal or bind. The concrete subclass passes the views to the
 * constructor.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FragmentImportFromWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView baidu;

  @NonNull
  public final TextView bing;

  @NonNull
  public final TextView google;

  @NonNull
  public final EditText url;

  @NonNull
  public final TextView yandex;

  /**
   * The five final view fields are assigned once here. A subclass must pass its views in this
   * parameter order.
   */
  public FragmentImportFromWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baidu, TextView bing, TextView google, EditText url,
      TextView yandex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baidu = baidu;
    this.bing = bing;
    this.google = google;
    this.url = url;
    this.yandex = yandex;
  }

  @NonNull
  public static FragmentImportFromWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() on to the overload that takes a component, which calls
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImportFromWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then there is no parent for attachToRoot to attach to.
    return ViewDataBinding.<FragmentImportFromWebBinding>inflateInternal(inflater, R.layout.fragment_import_from_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportFromWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImportFromWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached anywhere, so the caller places its root view.
    return ViewDataBinding.<FragmentImportFromWebBinding>inflateInternal(inflater, R.layout.fragment_import_from_web, null, false, component);
  }

  public static FragmentImportFromWebBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_import_from_web instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportFromWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, because the layout id passed here
    // selects the binding built.
    return (FragmentImportFromWebBinding)bind(component, view, R.layout.fragment_import_from_web);
  }
}
