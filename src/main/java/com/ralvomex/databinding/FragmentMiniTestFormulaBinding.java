/*
 * Gives typed access to the views of the fragment_mini_test_formula layout and holds two bindable
 * variables, a screen height and a MiniTestEntryQuestion. Callers get an instance from an inflate
 * overload, which inflates the layout, or from bind, which wraps a view that is already inflated.
 * Every path delegates to ViewDataBinding with this layout id and casts the result to this type.
 * The setters are abstract, so storing a value, marking it dirty and scheduling a rebind belong to
 * the subclass; the getters only read the stored fields back.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.kbd.KeyboardView;

/**
 * Abstract so that the variable setters, and the view updates they lead to, live in the concrete
 * subclass.
 */
public abstract class FragmentMiniTestFormulaBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView answer;

  @NonNull
  public final MathMLView answerMath;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final ZoomageView questionImage;

  @NonNull
  public final NestedScrollView questionScrollView;

  @NonNull
  public final SoundView questionSound;

  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final FrameLayout resultForeground;

  /**
   * Holds the last value given to setScreenHeight and stays 0 until a setter runs; it is public,
   * so writing it directly skips the dirty marking the setter does.
   */
  @Bindable
  public int mScreenHeight;

  /**
   * Null until setQuestion is called; the subclass treats null as a question with neither image
   * nor sound.
   */
  @Bindable
  public MiniTestEntryQuestion mQuestion;

  /**
   * Takes views the subclass has already found in the inflated hierarchy and passes
   * _localFieldCount unchanged to ViewDataBinding.
   */
  public FragmentMiniTestFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView answer, MathMLView answerMath, KeyboardView keyboard,
      ZoomageView questionImage, NestedScrollView questionScrollView, SoundView questionSound,
      QuestionView questionView, FrameLayout resultForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.answerMath = answerMath;
    this.keyboard = keyboard;
    this.questionImage = questionImage;
    this.questionScrollView = questionScrollView;
    this.questionSound = questionSound;
    this.questionView = questionView;
    this.resultForeground = resultForeground;
  }

  /**
   * The implementation must store the value and also schedule a rebind, or views that depend on it
   * keep their old state.
   */
  public abstract void setScreenHeight(int screenHeight);

  public int getScreenHeight() {
    return mScreenHeight;
  }

  public abstract void setQuestion(MiniTestEntryQuestion question);

  public MiniTestEntryQuestion getQuestion() {
    return mQuestion;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentMiniTestFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload.
   */
  @NonNull
  public static FragmentMiniTestFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMiniTestFormulaBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mini_test_formula, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMiniTestFormulaBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mini_test_formula, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static FragmentMiniTestFormulaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiniTestFormulaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMiniTestFormulaBinding)bind(component, view, R.layout.fragment_mini_test_formula);
  }
}
