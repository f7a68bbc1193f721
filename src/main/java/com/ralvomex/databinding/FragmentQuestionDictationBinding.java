/*
 * Holds the views of the fragment_question_dictation layout: card, dictation edit text, keyboard,
 * sound view, progress bar and result panel inside a root frame. Instances come from inflate or
 * bind, which pass this layout id to the data binding library and cast the result to this type.
 * The class has no variables to set, so it only gives typed access to the views.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.view.sound.DictationEditTextView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.kbd.KeyboardView;

public abstract class FragmentQuestionDictationBinding extends ViewDataBinding {
  public final CardView cardView;

  public final DictationEditTextView dictationEditText;

  public final FrameLayout frame;

  public final KeyboardView keyboard;

  public final ProgressBar progress;

  public final RelativeLayout result;

  public final FrameLayout resultForeground;

  public final SoundView soundView;

  /**
   * Stores the located views only; because the fields are final, they refer to the same views for
   * the life of the binding.
   */
  public FragmentQuestionDictationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, DictationEditTextView dictationEditText,
      FrameLayout frame, KeyboardView keyboard, ProgressBar progress, RelativeLayout result,
      FrameLayout resultForeground, SoundView soundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dictationEditText = dictationEditText;
    this.frame = frame;
    this.keyboard = keyboard;
    this.progress = progress;
    this.result = result;
    this.resultForeground = resultForeground;
    this.soundView = soundView;
  }

  /**
   * Uses the default component; with attachToRoot false, root only provides layout parameters.
   */
  public static FragmentQuestionDictationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes fragment_question_dictation to the base inflater; component reaches any binding
   * adapters that need it.
   */
  @Deprecated
  public static FragmentQuestionDictationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentQuestionDictationBinding>inflateInternal(inflater, R.layout.fragment_question_dictation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters are taken from a container.
   */
  public static FragmentQuestionDictationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionDictationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentQuestionDictationBinding>inflateInternal(inflater, R.layout.fragment_question_dictation, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component.
   */
  public static FragmentQuestionDictationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from fragment_question_dictation.
   */
  @Deprecated
  public static FragmentQuestionDictationBinding bind(View view, Object component) {
    return (FragmentQuestionDictationBinding)bind(component, view, R.layout.fragment_question_dictation);
  }
}
