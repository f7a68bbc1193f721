/*
 * Holds the views and the two bound values of the question memory-state card, and gives static
 * ways to inflate its layout or attach to a view that is already inflated. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the
 * card_view_memory_state_question layout. When the caller passes no component,
 * DataBindingUtil.getDefaultComponent() is filled in. The setters are abstract, so a concrete
 * subclass decides how a new question or state reaches the views, while the getters just return
 * the stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.memory.MemoryStateForQuestionContent;
import com.ralvomex.view.sound.SoundView;

public abstract class CardViewMemoryStateQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llPrimary;

  @NonNull
  public final LinearLayout llSecondary;

  @NonNull
  public final View middleBorder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView questionImage;

  @NonNull
  public final SoundView soundView;

  /**
   * Written by the subclass's setQuestion; assigning this public field directly marks nothing
   * dirty, so the views keep their old content until a setter or invalidateAll runs.
   */
  @Bindable
  public BookQuestion mQuestion;

  @Bindable
  public MemoryStateForQuestionContent mState;

  /**
   * Stores views in the order the caller pulled them from its bindings array; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public CardViewMemoryStateQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout llPrimary, LinearLayout llSecondary,
      View middleBorder, ProgressBar progress, AppCompatImageView questionImage,
      SoundView soundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llPrimary = llPrimary;
    this.llSecondary = llSecondary;
    this.middleBorder = middleBorder;
    this.progress = progress;
    this.questionImage = questionImage;
    this.soundView = soundView;
  }

  public abstract void setQuestion(@Nullable BookQuestion question);

  @Nullable
  public BookQuestion getQuestion() {
    return mQuestion;
  }

  public abstract void setState(@Nullable MemoryStateForQuestionContent state);

  @Nullable
  public MemoryStateForQuestionContent getState() {
    return mState;
  }

  @NonNull
  public static CardViewMemoryStateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers with no custom binding component need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewMemoryStateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewMemoryStateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here.
    return ViewDataBinding.<CardViewMemoryStateQuestionBinding>inflateInternal(inflater, R.layout.card_view_memory_state_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewMemoryStateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewMemoryStateQuestionBinding>inflateInternal(inflater, R.layout.card_view_memory_state_question, null, false, component);
  }

  public static CardViewMemoryStateQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewMemoryStateQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for this layout id over the given view, which should come from
    // card_view_memory_state_question.
    return (CardViewMemoryStateQuestionBinding)bind(component, view, R.layout.card_view_memory_state_question);
  }
}
