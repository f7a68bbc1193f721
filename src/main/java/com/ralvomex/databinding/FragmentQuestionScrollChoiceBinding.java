/*
 * Holds the scroll-choice question layout's views as final fields, each set once by a constructor
 * that receives them already cast. It also holds five bindable values; the subclass's setters
 * write them and plain getters return them, so the subclass decides which changes trigger a
 * rebind. Every static inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.fragment_question_scroll_choice. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.ralvomex.models.core.Node;
import com.ralvomex.view.sound.SoundView;

public abstract class FragmentQuestionScrollChoiceBinding extends ViewDataBinding {
  /**
   * choice1 to choice5 each go with an overlay, a text view and a numberNText of the same number.
   * The implementation fills each of these from a separate slot of its bindings array.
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

  /**
   * Taken from slot 0 of the implementation's bindings, the slot of the layout root.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * The implementation toggles noneOfAboveAnswerImage and noneOfAboveAnswerText together from
   * mIsImageChoice, so exactly one of them is VISIBLE after that bind.
   */
  @NonNull
  public final FrameLayout noneOfAboveAnswer;

  @NonNull
  public final ImageView noneOfAboveAnswerImage;

  @NonNull
  public final TextView noneOfAboveAnswerText;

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
  public final ProgressBar progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout questionChoices;

  /**
   * Its visibility follows mShowQuestionImage, and the implementation passes it with the screen
   * height to the image-height adapter.
   */
  @NonNull
  public final ZoomageView questionImage;

  @NonNull
  public final NestedScrollView questionLayout;

  @NonNull
  public final SoundView questionSound;

  @NonNull
  public final RelativeLayout result;

  @NonNull
  public final FrameLayout resultForeground;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView resultSign;

  /**
   * The getters below return these fields exactly as stored, with no copy and no default beyond
   * Java's false, null and 0.
   */
  @Bindable
  public boolean mIsImageChoice;

  @Bindable
  public Node mQuestionNode;

  @Bindable
  public int mScreenHeight;

  @Bindable
  public boolean mShowQuestionImage;

  @Bindable
  public boolean mShowQuestionSound;

  /**
   * Stores each view exactly as passed, with no null check, so the caller must fill every slot.
   * _localFieldCount goes to the superclass; the implementation passes 0.
   */
  public FragmentQuestionScrollChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout choice1, FrameLayout choice1Overlay,
      TextView choice1Text, RelativeLayout choice2, FrameLayout choice2Overlay,
      TextView choice2Text, RelativeLayout choice3, FrameLayout choice3Overlay,
      TextView choice3Text, RelativeLayout choice4, FrameLayout choice4Overlay,
      TextView choice4Text, RelativeLayout choice5, FrameLayout choice5Overlay,
      TextView choice5Text, FrameLayout frame, FrameLayout noneOfAboveAnswer,
      ImageView noneOfAboveAnswerImage, TextView noneOfAboveAnswerText, TextView number1Text,
      TextView number2Text, TextView number3Text, TextView number4Text, TextView number5Text,
      ProgressBar progress, TextView question, LinearLayout questionChoices,
      ZoomageView questionImage, NestedScrollView questionLayout, SoundView questionSound,
      RelativeLayout result, FrameLayout resultForeground, TextView resultMessage,
      TextView resultSign) {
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
    this.noneOfAboveAnswer = noneOfAboveAnswer;
    this.noneOfAboveAnswerImage = noneOfAboveAnswerImage;
    this.noneOfAboveAnswerText = noneOfAboveAnswerText;
    this.number1Text = number1Text;
    this.number2Text = number2Text;
    this.number3Text = number3Text;
    this.number4Text = number4Text;
    this.number5Text = number5Text;
    this.progress = progress;
    this.question = question;
    this.questionChoices = questionChoices;
    this.questionImage = questionImage;
    this.questionLayout = questionLayout;
    this.questionSound = questionSound;
    this.result = result;
    this.resultForeground = resultForeground;
    this.resultMessage = resultMessage;
    this.resultSign = resultSign;
  }

  /**
   * Abstract: the implementing class decides whether a change sets dirty bits and requests a
   * rebind.
   */
  public abstract void setIsImageChoice(boolean isImageChoice);

  public boolean getIsImageChoice() {
    return mIsImageChoice;
  }

  public abstract void setQuestionNode(Node questionNode);

  public Node getQuestionNode() {
    return mQuestionNode;
  }

  public abstract void setScreenHeight(int screenHeight);

  public int getScreenHeight() {
    return mScreenHeight;
  }

  public abstract void setShowQuestionImage(boolean showQuestionImage);

  public boolean getShowQuestionImage() {
    return mShowQuestionImage;
  }

  public abstract void setShowQuestionSound(boolean showQuestionSound);

  public boolean getShowQuestionSound() {
    return mShowQuestionSound;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the inflated view is not added to it.
   */
  @NonNull
  public static FragmentQuestionScrollChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionScrollChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionScrollChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question_scroll_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionScrollChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question_scroll_choice, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The library's result is
   * cast to this type.
   */
  public static FragmentQuestionScrollChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionScrollChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentQuestionScrollChoiceBinding)bind(component, view, R.layout.fragment_question_scroll_choice);
  }
}
