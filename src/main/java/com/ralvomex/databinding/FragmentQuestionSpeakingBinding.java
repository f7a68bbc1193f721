/*
 * Declares the view references and the three bindable values (question result, text node and
 * animation resource) of the speaking question layout. The setters are left to a subclass such as
 * FragmentQuestionSpeakingBindingImpl, which also recomputes the views when a value changes. The
 * static inflate and bind methods create or attach a binding for
 * R.layout.fragment_question_speaking. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The getters only return
 * the last stored value and do not read the views.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.study.QuestionResult;
import com.ralvomex.view.sound.SoundView;

public abstract class FragmentQuestionSpeakingBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final RelativeLayout result;

  @NonNull
  public final FrameLayout resultForeground;

  @NonNull
  public final TextView resultRank;

  @NonNull
  public final CardView resultView;

  @NonNull
  public final View soundSeparator;

  @NonNull
  public final SoundView soundView;

  @NonNull
  public final TextView userAnswerText;

  @NonNull
  public final ImageView wave;

  /**
   * Holds the value last passed to setQuestionResult. In FragmentQuestionSpeakingBindingImpl, null
   * shows the no-result card and hides resultView.
   */
  @Bindable
  public QuestionResult mQuestionResult;

  @Bindable
  public Node mTextNode;

  /**
   * Boxed so it can be null; FragmentQuestionSpeakingBindingImpl unboxes it with safeUnbox, which
   * treats null as 0.
   */
  @Bindable
  public Integer mAnimationResource;

  /**
   * Each view argument is stored once into a final field. _localFieldCount goes to ViewDataBinding
   * as the number of observable fields the subclass tracks.
   */
  public FragmentQuestionSpeakingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answer, FrameLayout frame, TextView guide, ProgressBar progress, TextView question,
      RelativeLayout result, FrameLayout resultForeground, TextView resultRank, CardView resultView,
      View soundSeparator, SoundView soundView, TextView userAnswerText, ImageView wave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.frame = frame;
    this.guide = guide;
    this.progress = progress;
    this.question = question;
    this.result = result;
    this.resultForeground = resultForeground;
    this.resultRank = resultRank;
    this.resultView = resultView;
    this.soundSeparator = soundSeparator;
    this.soundView = soundView;
    this.userAnswerText = userAnswerText;
    this.wave = wave;
  }

  public abstract void setQuestionResult(@Nullable QuestionResult QuestionResult);

  @Nullable
  public QuestionResult getQuestionResult() {
    return mQuestionResult;
  }

  public abstract void setTextNode(@Nullable Node TextNode);

  @Nullable
  public Node getTextNode() {
    return mTextNode;
  }

  public abstract void setAnimationResource(@Nullable Integer AnimationResource);

  @Nullable
  public Integer getAnimationResource() {
    return mAnimationResource;
  }

  @NonNull
  public static FragmentQuestionSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToParent false,
    // parent only supplies layout parameters and the root is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question_speaking, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentQuestionSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question_speaking, null, false, component);
  }

  public static FragmentQuestionSpeakingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionSpeakingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view, and the result
    // is cast to this type.
    return (FragmentQuestionSpeakingBinding)bind(component, view, R.layout.fragment_question_speaking);
  }
}
