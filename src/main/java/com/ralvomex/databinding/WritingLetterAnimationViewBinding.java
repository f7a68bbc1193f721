/*
 * Holds typed references to the animation layout's image button and its letter view, and offers
 * the static ways to build such a binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.writing_letter_animation_view, and both bind
 * overloads reach ViewDataBinding.bind with that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Both fields are final and set once in the constructor.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.view.writing.WritingLetterView;

public abstract class WritingLetterAnimationViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton animationButton;

  @NonNull
  public final WritingLetterView writingLetterView;

  /**
   * The subclass passes 0 for _localFieldCount, since no fields are observed, and supplies
   * animationButton and writingLetterView from its own array slots.
   */
  public WritingLetterAnimationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton animationButton,
      WritingLetterView writingLetterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationButton = animationButton;
    this.writingLetterView = writingLetterView;
  }

  @NonNull
  public static WritingLetterAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil.getDefaultComponent(), so callers without one share the deprecated
    // overload's code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  
  public static WritingLetterAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; when it is false, root may still
    // be used for the layout parameters.
    return ViewDataBinding.<WritingLetterAnimationViewBinding>inflateInternal(inflater, R.layout.writing_letter_animation_view, root, attachToRoot, component);
  }

  @NonNull
  public static WritingLetterAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  
  public static WritingLetterAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WritingLetterAnimationViewBinding>inflateInternal(inflater, R.layout.writing_letter_animation_view, null, false, component);
  }

  public static WritingLetterAnimationViewBinding bind(@NonNull View view) {
    // For a view already inflated from writing_letter_animation_view; it passes view as the tree's
    // root along with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  
  public static WritingLetterAnimationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WritingLetterAnimationViewBinding)bind(component, view, R.layout.writing_letter_animation_view);
  }
}
