/*
 * Typed binding for the relative_layout_dictation_char layout, exposing its TextView as the final
 * field text. inflate builds the tree from R.layout.relative_layout_dictation_char, and bind wraps
 * a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those in turn call
 * inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class RelativeLayoutDictationCharBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The subclass passes 0, as it observes
   * no fields.
   */
  public RelativeLayoutDictationCharBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static RelativeLayoutDictationCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). The deprecated overload below takes the
    // component as an argument instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutDictationCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned root is left
    // unattached.
    return ViewDataBinding.<RelativeLayoutDictationCharBinding>inflateInternal(inflater, R.layout.relative_layout_dictation_char, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeLayoutDictationCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutDictationCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<RelativeLayoutDictationCharBinding>inflateInternal(inflater, R.layout.relative_layout_dictation_char, null, false, component);
  }

  public static RelativeLayoutDictationCharBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeLayoutDictationCharBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RelativeLayoutDictationCharBinding)bind(component, view, R.layout.relative_layout_dictation_char);
  }
}
