/*
 * Holds the views of the speaking memory-state card, including its sound view and speaking text
 * view, together with the bound MemoryStateForSpeakingContent and BookSpeakingEntry. The inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or bind with the
 * card_view_memory_state_speaking layout. When no component is passed, they use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so a subclass decides how new
 * values reach the views; the getters return the stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSpeakingEntry;
import com.ralvomex.models.memory.MemoryStateForSpeakingContent;
import com.ralvomex.view.sound.SoundView;

public abstract class CardViewMemoryStateSpeakingBinding extends ViewDataBinding {
  /**
   * bar, middleBorder, soundView and speakingTextView are exposed for callers; executeBindings in
   * the subclass never writes to them.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llPrimary;

  @NonNull
  public final View middleBorder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SoundView soundView;

  @NonNull
  public final TextView speakingTextView;

  /**
   * Set through the subclass's setState; a direct assignment marks nothing dirty, so the progress
   * bar keeps its old value until a setter or invalidateAll runs.
   */
  @Bindable
  public MemoryStateForSpeakingContent mState;

  @Bindable
  public BookSpeakingEntry mSpeaking;

  /**
   * Stores views the subclass resolved from its bindings array.
   */
  public CardViewMemoryStateSpeakingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bar, CardView cardView, LinearLayout llPrimary, View middleBorder,
      ProgressBar progress, SoundView soundView, TextView speakingTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.cardView = cardView;
    this.llPrimary = llPrimary;
    this.middleBorder = middleBorder;
    this.progress = progress;
    this.soundView = soundView;
    this.speakingTextView = speakingTextView;
  }

  public abstract void setState(@Nullable MemoryStateForSpeakingContent state);

  @Nullable
  public MemoryStateForSpeakingContent getState() {
    return mState;
  }

  public abstract void setSpeaking(@Nullable BookSpeakingEntry speaking);

  @Nullable
  public BookSpeakingEntry getSpeaking() {
    return mSpeaking;
  }

  @NonNull
  public static CardViewMemoryStateSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component for callers without their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewMemoryStateSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewMemoryStateSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewMemoryStateSpeakingBinding>inflateInternal(inflater, R.layout.card_view_memory_state_speaking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewMemoryStateSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewMemoryStateSpeakingBinding>inflateInternal(inflater, R.layout.card_view_memory_state_speaking, null, false, component);
  }

  public static CardViewMemoryStateSpeakingBinding bind(@NonNull View view) {
    // Binds to a view already inflated from card_view_memory_state_speaking.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewMemoryStateSpeakingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardViewMemoryStateSpeakingBinding)bind(component, view, R.layout.card_view_memory_state_speaking);
  }
}
