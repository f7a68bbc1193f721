/*
 * Gives typed access to the two views of the dictation character layout, an answer text view and a
 * cursor text view, and creates instances either by inflating that layout or by binding an
 * existing view. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin. That twin calls the ViewDataBinding helpers with
 * R.layout.relative_layout_dictation_edit_char, so every path resolves the same layout.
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
import com.ralvomex.view.sound.CursorTextView;

public abstract class RelativeLayoutDictationEditCharBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer;

  @NonNull
  public final CursorTextView text;

  /**
   * The views arrive already located in the inflated hierarchy, and the final fields keep these
   * references fixed for the binding's lifetime.
   */
  public RelativeLayoutDictationEditCharBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answer, CursorTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.text = text;
  }

  @NonNull
  public static RelativeLayoutDictationEditCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the root is attached to the given parent is left to attachToRoot; the parent is
    // still used to build the root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutDictationEditCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutDictationEditCharBinding>inflateInternal(inflater, R.layout.relative_layout_dictation_edit_char, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeLayoutDictationEditCharBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout parameters from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutDictationEditCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutDictationEditCharBinding>inflateInternal(inflater, R.layout.relative_layout_dictation_edit_char, null, false, component);
  }

  public static RelativeLayoutDictationEditCharBinding bind(@NonNull View view) {
    // The layout id tells ViewDataBinding which binding to build, so the view passed in is
    // expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeLayoutDictationEditCharBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RelativeLayoutDictationEditCharBinding)bind(component, view, R.layout.relative_layout_dictation_edit_char);
  }
}
