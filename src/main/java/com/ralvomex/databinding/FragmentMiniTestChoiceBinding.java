/*
 * Holds typed references to the views of the fragment_mini_test_choice layout and two bindable
 * values: a nullable MiniTestEntryQuestion and an int screen height. The views include a
 * QuestionView, a ZoomageView, a SoundView, a NestedScrollView and a questionChoices LinearLayout,
 * plus five numbered sets of choice fields. setQuestion and setScreenHeight are abstract, so an
 * implementing class stores the values in mQuestion and mScreenHeight and updates the views, while
 * the getters read those fields back. Instances come from the static inflate and bind factories
 * for R.layout.fragment_mini_test_choice.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.SoundView;

public abstract class FragmentMiniTestChoiceBinding extends ViewDataBinding {
  /**
   * The fields for one choice share a digit, with N running from 1 to 5: choiceN is a
   * RelativeLayout, choiceNOverlay a FrameLayout, and choiceNText and numberNText are TextViews.
   */
  @NonNull
  public final RelativeLayout choice1;

  @NonNull
  public final FrameLayout choice1Overlay;

  @NonNull
  public final TextView choice1Text;

  @NonNull
  public final RelativeLayout choice2;

  @NonNull
  public final FrameLayout choice2Overlay;

  @NonNull
  public final TextView choice2Text;

  @NonNull
  public final RelativeLayout choice3;

  @NonNull
  public final FrameLayout choice3Overlay;

  @NonNull
  public final TextView choice3Text;

  @NonNull
  public final RelativeLayout choice4;

  @NonNull
  public final FrameLayout choice4Overlay;

  @NonNull
  public final TextView choice4Text;

  @NonNull
  public final RelativeLayout choice5;

  @NonNull
  public final FrameLayout choice5Overlay;

  @NonNull
  public final TextView choice5Text;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView number1Text;

  @NonNull
  public final TextView number2Text;

  @NonNull
  public final TextView number3Text;

  @NonNull
  public final TextView number4Text;

  @NonNull
  public final TextView number5Text;

  @NonNull
  public final LinearLayout questionChoices;

  @NonNull
  public final ZoomageView questionImage;

  @NonNull
  public final NestedScrollView questionLayout;

  @NonNull
  public final SoundView questionSound;

  @NonNull
  public final QuestionView questionView;

  /**
   * Public backing field for the question; assigning it directly skips setQuestion and whatever
   * refresh that setter performs.
   */
  @Bindable
  public MiniTestEntryQuestion mQuestion;

  /**
   * Holds 0 until setScreenHeight stores a value, because an int field defaults to 0.
   */
  @Bindable
  public int mScreenHeight;

  /**
   * Views arrive in alphabetical field order and are stored unchanged. Neighbouring parameters
   * often share a type, such as the five RelativeLayout, FrameLayout and TextView groups, so a
   * swapped argument still compiles but stores the wrong view.
   */
  public FragmentMiniTestChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout choice1, FrameLayout choice1Overlay,
      TextView choice1Text, RelativeLayout choice2, FrameLayout choice2Overlay,
      TextView choice2Text, RelativeLayout choice3, FrameLayout choice3Overlay,
      TextView choice3Text, RelativeLayout choice4, FrameLayout choice4Overlay,
      TextView choice4Text, RelativeLayout choice5, FrameLayout choice5Overlay,
      TextView choice5Text, FrameLayout frame, TextView number1Text, TextView number2Text,
      TextView number3Text, TextView number4Text, TextView number5Text,
      LinearLayout questionChoices, ZoomageView questionImage, NestedScrollView questionLayout,
      SoundView questionSound, QuestionView questionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choice1 = choice1;
    this.choice1Overlay = choice1Overlay;
    this.choice1Text = choice1Text;
    this.choice2 = choice2;
    this.choice2Overlay = choice2Overlay;
    this.choice2Text = choice2Text;
    this.choice3 = choice3;
    this.choice3Overlay = choice3Overlay;
    this.choice3Text = choice3Text;
    this.choice4 = choice4;
    this.choice4Overlay = choice4Overlay;
    this.choice4Text = choice4Text;
    this.choice5 = choice5;
    this.choice5Overlay = choice5Overlay;
    this.choice5Text = choice5Text;
    this.frame = frame;
    this.number1Text = number1Text;
    this.number2Text = number2Text;
    this.number3Text = number3Text;
    this.number4Text = number4Text;
    this.number5Text = number5Text;
    this.questionChoices = questionChoices;
    this.questionImage = questionImage;
    this.questionLayout = questionLayout;
    this.questionSound = questionSound;
    this.questionView = questionView;
  }

  /**
   * Abstract: the implementing class decides how a question, or null, reaches mQuestion and the
   * views.
   */
  public abstract void setQuestion(@Nullable MiniTestEntryQuestion question);

  @Nullable
  public MiniTestEntryQuestion getQuestion() {
    // Returns null until a question has been stored.
    return this.mQuestion;
  }

  /**
   * Abstract like setQuestion. No range is checked here, so zero or negative heights reach the
   * implementation unchanged.
   */
  public abstract void setScreenHeight(int screenHeight);

  public int getScreenHeight() {
    // Returns the last stored height.
    return this.mScreenHeight;
  }

  @NonNull
  public static FragmentMiniTestChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mini_test_choice with the given root and
    // attachToRoot and returns the binding typed as FragmentMiniTestChoiceBinding.
    return ViewDataBinding.<FragmentMiniTestChoiceBinding>inflateInternal(inflater, R.layout.fragment_mini_test_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMiniTestChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<FragmentMiniTestChoiceBinding>inflateInternal(inflater, R.layout.fragment_mini_test_choice, null, false, component);
  }

  public static FragmentMiniTestChoiceBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiniTestChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_mini_test_choice, the layout id passed
    // to ViewDataBinding.bind.
    return (FragmentMiniTestChoiceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mini_test_choice);
  }
}
