/*
 * Holds typed references to the writing input layout's undo, clear and done buttons and its
 * letter-writing view, and offers the static ways to create such a binding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.writing_input_view, and both bind
 * overloads end in ViewDataBinding.bind with that same layout id. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). The fields are final and are set once,
 * from views that the subclass pulls out of the inflated tree.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.view.writing.WritingLetterWriteView;

public abstract class WritingInputViewBinding extends ViewDataBinding {
  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button undoButton;

  @NonNull
  public final WritingLetterWriteView writingLetterView;

  /**
   * The view arguments come in field-name order, not layout order, and the subclass matches each
   * one to its array slot. _localFieldCount is the number of observed fields, and the subclass
   * passes 0.
   */
  public WritingInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearButton, Button doneButton, Button undoButton,
      WritingLetterWriteView writingLetterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.undoButton = undoButton;
    this.writingLetterView = writingLetterView;
  }

  @NonNull
  public static WritingInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the component from DataBindingUtil.getDefaultComponent(), so both non-deprecated overloads go
    // through the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  
  public static WritingInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WritingInputViewBinding>inflateInternal(inflater, R.layout.writing_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static WritingInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  
  public static WritingInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WritingInputViewBinding>inflateInternal(inflater, R.layout.writing_input_view, null, false, component);
  }

  public static WritingInputViewBinding bind(@NonNull View view) {
    // For a view already inflated from writing_input_view; view is the root of that tree, and the
    // default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  
  public static WritingInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WritingInputViewBinding)bind(component, view, R.layout.writing_input_view);
  }
}
