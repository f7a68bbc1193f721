/*
 * Gives typed access to a study-plan log card for a speaking entry: eight view references and five
 * bindable values whose setters the concrete subclass implements. Callers get an instance from
 * inflate or bind and then supply values through the setters. Each getter only returns the field
 * last stored. All static entry points resolve to the speaking card layout and, when no component
 * is passed, to the default binding component from DataBindingUtil.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSpeakingEntry;
import com.ralvomex.models.memory.MemoryType;
import com.ralvomex.view.sound.SoundView;

public abstract class CardViewStudyPlanLogEntrySpeakingBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView check;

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
   * The bindable fields keep Java defaults (false, 0, null) until a setter runs; the getters
   * expose them without any recomputation.
   */
  @Bindable
  public boolean mDone;

  @Bindable
  public int mMemoryProgress;

  @Bindable
  public MemoryType mMemoryType;

  @Bindable
  public boolean mShowMemory;

  @Bindable
  public BookSpeakingEntry mSpeaking;

  /**
   * Views arrive already looked up in the inflated hierarchy and are stored as given. Callers must
   * keep this exact parameter order, because bar and middleBorder are both plain View and a swap
   * would still compile.
   */
  public CardViewStudyPlanLogEntrySpeakingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bar, CardView cardView, AppCompatImageView check,
      LinearLayout llPrimary, View middleBorder, ProgressBar progress, SoundView soundView,
      TextView speakingTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.cardView = cardView;
    this.check = check;
    this.llPrimary = llPrimary;
    this.middleBorder = middleBorder;
    this.progress = progress;
    this.soundView = soundView;
    this.speakingTextView = speakingTextView;
  }

  public abstract void setDone(boolean done);

  public boolean getDone() {
    return mDone;
  }

  public abstract void setMemoryProgress(int memoryProgress);

  public int getMemoryProgress() {
    return mMemoryProgress;
  }

  /**
   * memoryType has an abstract setter like the other values, so code holding this base type can
   * set it the same way.
   */
  public abstract void setMemoryType(MemoryType memoryType);

  public MemoryType getMemoryType() {
    return mMemoryType;
  }

  public abstract void setShowMemory(boolean showMemory);

  public boolean getShowMemory() {
    return mShowMemory;
  }

  public abstract void setSpeaking(BookSpeakingEntry speaking);

  public BookSpeakingEntry getSpeaking() {
    return mSpeaking;
  }

  /**
   * Inflates the card layout for root; with attachToRoot false, the parent supplies only layout
   * parameters and the card is not added to it.
   */
  @NonNull
  public static CardViewStudyPlanLogEntrySpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static CardViewStudyPlanLogEntrySpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyPlanLogEntrySpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewStudyPlanLogEntrySpeakingBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_speaking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewStudyPlanLogEntrySpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewStudyPlanLogEntrySpeakingBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_speaking, null, false, component);
  }

  /**
   * Wraps a view already inflated from the speaking card layout; the cast in the overload below
   * expects the view to come from that layout.
   */
  public static CardViewStudyPlanLogEntrySpeakingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntrySpeakingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardViewStudyPlanLogEntrySpeakingBinding)bind(component, view, R.layout.card_view_study_plan_log_entry_speaking);
  }
}
