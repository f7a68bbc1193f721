/*
 * Declares the views and variables of the dictation layout and the ways to obtain a binding for
 * it. The constructor takes views that have already been located and keeps them in public final
 * fields. The question and screenHeight variables live in @Bindable fields behind abstract
 * setters, so the implementing class can flag changes and request rebinds. Every static inflate
 * and bind method ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_mini_test_dictation, and uses the default binding component unless one is
 * passed.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.DictationEditTextView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.kbd.KeyboardView;

public abstract class FragmentMiniTestDictationBinding extends ViewDataBinding {
  @NonNull
  public final  CardView cardView;

  @NonNull
  public final  DictationEditTextView dictationEditText;

  @NonNull
  public final  FrameLayout frame;

  @NonNull
  public final  KeyboardView keyboard;

  @NonNull
  public final  ProgressBar progress;

  @NonNull
  public final  ZoomageView questionImage;

  @NonNull
  public final  QuestionView questionView;

  @NonNull
  public final  RelativeLayout result;

  @NonNull
  public final  FrameLayout resultForeground;

  @NonNull
  public final  SoundView soundView;

  /**
   * The implementing class reads this field directly while binding; change it through setQuestion,
   * because assigning the field alone schedules no update.
   */
  @Bindable
  public MiniTestEntryQuestion mQuestion;

  /**
   * Read as a plain int during binding; set it through setScreenHeight so the height step is
   * flagged and rerun.
   */
  @Bindable
  public int mScreenHeight;

  /**
   * Each view argument is stored exactly as given; _localFieldCount goes on to ViewDataBinding,
   * and the implementing class passes 0.
   */
  public FragmentMiniTestDictationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, DictationEditTextView dictationEditText,
      FrameLayout frame, KeyboardView keyboard, ProgressBar progress, ZoomageView questionImage,
      QuestionView questionView, RelativeLayout result, FrameLayout resultForeground,
      SoundView soundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dictationEditText = dictationEditText;
    this.frame = frame;
    this.keyboard = keyboard;
    this.progress = progress;
    this.questionImage = questionImage;
    this.questionView = questionView;
    this.result = result;
    this.resultForeground = resultForeground;
    this.soundView = soundView;
  }

  /**
   * The implementing class stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setQuestion(@Nullable MiniTestEntryQuestion question);

  @Nullable
  public MiniTestEntryQuestion getQuestion() {
    return mQuestion;
  }

  /**
   * The implementing class stores the value, sets its dirty bit and requests a rebind; the getter
   * below returns the stored field.
   */
  public abstract void setScreenHeight(int screenHeight);

  public int getScreenHeight() {
    return mScreenHeight;
  }

  /**
   * Delegates to the component overload with DataBindingUtil.getDefaultComponent(); root and
   * attachToRoot are passed through unchanged.
   */
  @NonNull
  public static FragmentMiniTestDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, through the component overload further down.
   */
  @NonNull
  public static FragmentMiniTestDictationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentMiniTestDictationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each component overload hands this layout's resource id to the library; the overloads without
   * a component call these with the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentMiniTestDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniTestDictationBinding>inflateInternal(inflater, R.layout.fragment_mini_test_dictation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniTestDictationBinding>inflateInternal(inflater, R.layout.fragment_mini_test_dictation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestDictationBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned by ViewDataBinding.bind is cast to this binding type.
    return (FragmentMiniTestDictationBinding)bind(component, view, R.layout.fragment_mini_test_dictation);
  }
}
