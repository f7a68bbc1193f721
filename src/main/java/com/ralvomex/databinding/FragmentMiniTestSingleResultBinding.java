/*
 * Gives typed access to the views of the fragment_mini_test_single_result layout, which shows a
 * question next to an answer, and holds two bindable variables, a MiniTestEntryAnswer and a
 * MiniTestEntryQuestion. The views include text, math and handwriting views for the user's answer,
 * views for the correct answer, a score, a sign, an explanation and sound views. Instances come
 * from an inflate overload, which inflates the layout, or from bind, which wraps a view that is
 * already inflated; every path delegates to ViewDataBinding with this layout id and casts the
 * result. Setting variables is left abstract for the subclass, and the getters only return the
 * stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.miniTest.MiniTestEntryAnswer;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.writing.WritingLettersView;

/**
 * Abstract so that the variable setters and whatever view updates they cause live in the concrete
 * subclass.
 */
public abstract class FragmentMiniTestSingleResultBinding extends ViewDataBinding {
  @NonNull
  public final MathMLView answerMath;

  @NonNull
  public final SoundView answerSound;

  @NonNull
  public final TextView correctAnswer;

  /**
   * Container for the correct-answer views, separate from userAnswerContainer, so each group can
   * be handled as a unit.
   */
  @NonNull
  public final LinearLayout correctAnswerContainer;

  @NonNull
  public final MathMLView correctMath;

  @NonNull
  public final QuestionView explanation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SoundView questionSound;

  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView userAnswer;

  @NonNull
  public final LinearLayout userAnswerContainer;

  @NonNull
  public final WritingLettersView writingUserAnswer;

  /**
   * Null until setAnswer runs; it is public, so writing it directly skips any rebind the setter
   * would request.
   */
  @Bindable
  public MiniTestEntryAnswer mAnswer;

  /**
   * Null until setQuestion runs; like mAnswer, a direct write bypasses the setter's rebind.
   */
  @Bindable
  public MiniTestEntryQuestion mQuestion;

  /**
   * Takes fourteen views that the subclass has already located, in the order the fields are
   * declared; a mismatch in that order would put the wrong views in fields of the same type, such
   * as the two MathMLView or two SoundView parameters.
   */
  public FragmentMiniTestSingleResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MathMLView answerMath, SoundView answerSound, TextView correctAnswer,
      LinearLayout correctAnswerContainer, MathMLView correctMath, QuestionView explanation,
      ImageView image, SoundView questionSound, QuestionView questionView, TextView score,
      TextView sign, TextView userAnswer, LinearLayout userAnswerContainer,
      WritingLettersView writingUserAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerMath = answerMath;
    this.answerSound = answerSound;
    this.correctAnswer = correctAnswer;
    this.correctAnswerContainer = correctAnswerContainer;
    this.correctMath = correctMath;
    this.explanation = explanation;
    this.image = image;
    this.questionSound = questionSound;
    this.questionView = questionView;
    this.score = score;
    this.sign = sign;
    this.userAnswer = userAnswer;
    this.userAnswerContainer = userAnswerContainer;
    this.writingUserAnswer = writingUserAnswer;
  }

  /**
   * The implementation is expected to store the answer and schedule a rebind so dependent views
   * refresh.
   */
  public abstract void setAnswer(MiniTestEntryAnswer answer);

  public MiniTestEntryAnswer getAnswer() {
    return mAnswer;
  }

  /**
   * The implementation is expected to store the question and schedule a rebind.
   */
  public abstract void setQuestion(MiniTestEntryQuestion question);

  public MiniTestEntryQuestion getQuestion() {
    return mQuestion;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the default binding component is
   * used.
   */
  @NonNull
  public static FragmentMiniTestSingleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMiniTestSingleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestSingleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMiniTestSingleResultBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mini_test_single_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentMiniTestSingleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMiniTestSingleResultBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mini_test_single_result, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the single-result layout, using the default
   * binding component.
   */
  public static FragmentMiniTestSingleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, the view and this layout id to ViewDataBinding.bind and casts the result
   * to this type.
   */
  @Deprecated
  public static FragmentMiniTestSingleResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMiniTestSingleResultBinding)bind(component, view, R.layout.fragment_mini_test_single_result);
  }
}
