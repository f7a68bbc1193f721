/*
 * Gives typed access to the two views of the fragment_mini_test_loading layout, a loading
 * indicator and a content frame, and declares no bindable variables. Instances come from an
 * inflate overload, which inflates the layout, or from bind, which wraps a view that is already
 * inflated. Every path delegates to ViewDataBinding with this layout id and casts the result to
 * this type. The subclass supplies the view instances, and the overloads without a component use
 * the default binding component.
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

import com.ralvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentMiniTestLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final FrameLayout questionContent;

  /**
   * Stores the views supplied by the subclass; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public FragmentMiniTestLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loader, FrameLayout questionContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.questionContent = questionContent;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the default binding component is
   * used.
   */
  @NonNull
  public static FragmentMiniTestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMiniTestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMiniTestLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mini_test_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentMiniTestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMiniTestLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mini_test_loading, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the loading layout, using the default component.
   */
  public static FragmentMiniTestLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiniTestLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMiniTestLoadingBinding)bind(component, view, R.layout.fragment_mini_test_loading);
  }
}
