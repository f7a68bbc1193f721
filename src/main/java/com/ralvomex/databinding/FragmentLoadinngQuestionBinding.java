/*
 * Abstract binding for the fragment_loadinng_question layout, exposing its single loading
 * indicator view. The inflate and bind overloads pass that layout id to ViewDataBinding and fall
 * back to DataBindingUtil's default component when none is supplied. The constructor only stores
 * the indicator it is handed.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentLoadinngQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView indicator;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  public FragmentLoadinngQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  @NonNull
  public static FragmentLoadinngQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the value of DataBindingUtil.getDefaultComponent() on as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoadinngQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoadinngQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadinngQuestionBinding>inflateInternal(inflater, R.layout.fragment_loadinng_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoadinngQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view is inflated without a parent and without
    // parent layout parameters.
    return ViewDataBinding.<FragmentLoadinngQuestionBinding>inflateInternal(inflater, R.layout.fragment_loadinng_question, null, false, component);
  }

  public static FragmentLoadinngQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadinngQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so its result is cast to this binding.
    return (FragmentLoadinngQuestionBinding)bind(component, view, R.layout.fragment_loadinng_question);
  }
}
