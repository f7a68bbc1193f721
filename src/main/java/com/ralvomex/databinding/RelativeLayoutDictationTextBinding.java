/*
 * Gives typed access to the flow container of the dictation text layout and creates instances by
 * inflating R.layout.relative_layout_dictation_text or by binding an existing root view. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. That overload does the work through ViewDataBinding's
 * inflate and bind helpers.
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
import com.ralvomex.view.sound.DictationFlexboxLayout;

public abstract class RelativeLayoutDictationTextBinding extends ViewDataBinding {
  @NonNull
  public final DictationFlexboxLayout flow;

  /**
   * The flow view is found during mapping and stays fixed for the binding's lifetime through the
   * final field.
   */
  public RelativeLayoutDictationTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DictationFlexboxLayout flow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
  }

  @NonNull
  public static RelativeLayoutDictationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters for the root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutDictationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutDictationTextBinding>inflateInternal(inflater, R.layout.relative_layout_dictation_text, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeLayoutDictationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent returns a detached root with no container-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutDictationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutDictationTextBinding>inflateInternal(inflater, R.layout.relative_layout_dictation_text, null, false, component);
  }

  public static RelativeLayoutDictationTextBinding bind(@NonNull View view) {
    // The view must be the root of the dictation text layout, because the layout id decides which
    // binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeLayoutDictationTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RelativeLayoutDictationTextBinding)bind(component, view, R.layout.relative_layout_dictation_text);
  }
}
