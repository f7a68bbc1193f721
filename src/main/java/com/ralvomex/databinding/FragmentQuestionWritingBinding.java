/*
 * Declares the view references and the single bindable question node of the writing question
 * layout. setQuestionNode is left abstract for a subclass such as
 * FragmentQuestionWritingBindingImpl, which sets visibilities from the node. The static inflate
 * and bind methods build a binding for R.layout.fragment_question_writing. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.writing.WritingMultipleInputView;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class FragmentQuestionWritingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final SoundView questionSound;

  @NonNull
  public final RelativeLayout result;

  @NonNull
  public final FrameLayout resultBackground;

  @NonNull
  public final FrameLayout resultForeground;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView resultSign;

  @NonNull
  public final WritingLettersView userAnswer;

  @NonNull
  public final WritingMultipleInputView writing;

  /**
   * Holds the node last passed to setQuestionNode and may be null. getQuestionNode returns it
   * without reading any view.
   */
  @Bindable
  public Node mQuestionNode;

  /**
   * Each view argument goes into a final field once. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  public FragmentQuestionWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar progress, TextView question, SoundView questionSound,
      RelativeLayout result, FrameLayout resultBackground, FrameLayout resultForeground,
      TextView resultMessage, TextView resultSign, WritingLettersView userAnswer,
      WritingMultipleInputView writing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progress = progress;
    this.question = question;
    this.questionSound = questionSound;
    this.result = result;
    this.resultBackground = resultBackground;
    this.resultForeground = resultForeground;
    this.resultMessage = resultMessage;
    this.resultSign = resultSign;
    this.userAnswer = userAnswer;
    this.writing = writing;
  }

  public abstract void setQuestionNode(@Nullable Node QuestionNode);

  @Nullable
  public Node getQuestionNode() {
    return mQuestionNode;
  }

  @NonNull
  public static FragmentQuestionWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only provides layout parameters and the root is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question_writing, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentQuestionWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root receives no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question_writing, null, false, component);
  }

  public static FragmentQuestionWritingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionWritingBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.fragment_question_writing tells the library which binding to create for view, and
    // the result is cast to this type.
    return (FragmentQuestionWritingBinding)bind(component, view, R.layout.fragment_question_writing);
  }
}
