/*
 * Holds typed references to the multi-letter writing layout: its undo, clear and done buttons, the
 * letter-writing view, a RecyclerView, an inner LinearLayout, and four image buttons named for
 * adding and moving previous and next, each with its own CardView wrapper. Static inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.writing_multiple_input_view,
 * and the bind overloads end in ViewDataBinding.bind with that id.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given. The fourteen view
 * fields are final and set once.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;
import com.ralvomex.view.writing.WritingLetterWriteView;

public abstract class WritingMultipleInputViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton addNextButton;

  @NonNull
  public final CardView addNextButtonWrapper;

  @NonNull
  public final AppCompatImageButton addPrevButton;

  @NonNull
  public final CardView addPrevButtonWrapper;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageButton moveNextButton;

  @NonNull
  public final CardView moveNextButtonWrapper;

  @NonNull
  public final AppCompatImageButton movePrevButton;

  @NonNull
  public final CardView movePrevButtonWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button undoButton;

  @NonNull
  public final WritingLetterWriteView writingLetterView;

  /**
   * The fourteen views arrive sorted by field name, which differs from their order in the layout,
   * and the subclass picks the matching slot for each. _localFieldCount is passed through to
   * ViewDataBinding, and the subclass gives 0.
   */
  public WritingMultipleInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton addNextButton, CardView addNextButtonWrapper,
      AppCompatImageButton addPrevButton, CardView addPrevButtonWrapper, Button clearButton,
      Button doneButton, LinearLayout mainLayout, AppCompatImageButton moveNextButton,
      CardView moveNextButtonWrapper, AppCompatImageButton movePrevButton,
      CardView movePrevButtonWrapper, RecyclerView recyclerView, Button undoButton,
      WritingLetterWriteView writingLetterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNextButton = addNextButton;
    this.addNextButtonWrapper = addNextButtonWrapper;
    this.addPrevButton = addPrevButton;
    this.addPrevButtonWrapper = addPrevButtonWrapper;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.mainLayout = mainLayout;
    this.moveNextButton = moveNextButton;
    this.moveNextButtonWrapper = moveNextButtonWrapper;
    this.movePrevButton = movePrevButton;
    this.movePrevButtonWrapper = movePrevButtonWrapper;
    this.recyclerView = recyclerView;
    this.undoButton = undoButton;
    this.writingLetterView = writingLetterView;
  }

  @NonNull
  public static WritingMultipleInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). This keeps the public overloads on the same
    // inflation code as the deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  
  public static WritingMultipleInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates writing_multiple_input_view under root and builds the subclass binding from it;
    // with attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.<WritingMultipleInputViewBinding>inflateInternal(inflater, R.layout.writing_multiple_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static WritingMultipleInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  
  public static WritingMultipleInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() wherever it is needed.
    return ViewDataBinding.<WritingMultipleInputViewBinding>inflateInternal(inflater, R.layout.writing_multiple_input_view, null, false, component);
  }

  public static WritingMultipleInputViewBinding bind(@NonNull View view) {
    // For a view already inflated from writing_multiple_input_view; goes through the deprecated
    // overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  
  public static WritingMultipleInputViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type; the layout id decides which binding
    // class is built.
    return (WritingMultipleInputViewBinding)bind(component, view, R.layout.writing_multiple_input_view);
  }
}
