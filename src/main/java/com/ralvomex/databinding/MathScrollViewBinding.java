/*
 * Typed binding for the math_scroll_view layout, exposing its MathMLView as the final field math.
 * The inflate overloads build a new view tree from R.layout.math_scroll_view, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
 * MathScrollViewBindingImpl supplies the math view from its binding array.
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
import com.ralvomex.math.view.MathMLView;

public abstract class MathScrollViewBinding extends ViewDataBinding {
  @NonNull
  public final MathMLView math;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields.
   */
  public MathScrollViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MathMLView math) {
    super(_bindingComponent, _root, _localFieldCount);
    this.math = math;
  }

  @NonNull
  public static MathScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). The deprecated overload below takes the
    // component as an argument instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MathScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters and the result is not added to it.
    return ViewDataBinding.<MathScrollViewBinding>inflateInternal(inflater, R.layout.math_scroll_view, root, attachToRoot, component);
  }

  @NonNull
  public static MathScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MathScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root is attached to nothing and gets no layout parameters
    // from a container.
    return ViewDataBinding.<MathScrollViewBinding>inflateInternal(inflater, R.layout.math_scroll_view, null, false, component);
  }

  public static MathScrollViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MathScrollViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MathScrollViewBinding)bind(component, view, R.layout.math_scroll_view);
  }
}
