/*
 * Gives typed access to a study-plan log card that shows a sentence: four view references plus six
 * bindable values, which the concrete subclass turns into view updates. Callers get an instance
 * from inflate or bind, then push values through the abstract setters. Each getter only returns
 * the field that the setter last stored. Every static entry point resolves to the same layout
 * resource and, unless a component is passed, to the default binding component from
 * DataBindingUtil.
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
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.memory.MemoryType;

public abstract class CardViewStudyPlanLogEntrySentenceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final LinearLayout llPrimary;

  @NonNull
  public final ProgressBar progress;

  /**
   * The bindable fields keep Java defaults (false, 0, null) until a setter runs, and the getters
   * below read them directly without recomputing anything.
   */
  @Bindable
  public boolean mDone;

  @Bindable
  public int mIndex;

  @Bindable
  public int mMemoryProgress;

  @Bindable
  public MemoryType mMemoryType;

  @Bindable
  public BookSentence mSentence;

  @Bindable
  public boolean mShowMemory;

  /**
   * Receives views already located in the inflated hierarchy and stores them as given; the
   * concrete subclass passes 0 for _localFieldCount.
   */
  public CardViewStudyPlanLogEntrySentenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView check, LinearLayout llPrimary,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.check = check;
    this.llPrimary = llPrimary;
    this.progress = progress;
  }

  public abstract void setDone(boolean done);

  public boolean getDone() {
    return mDone;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setMemoryProgress(int memoryProgress);

  public int getMemoryProgress() {
    return mMemoryProgress;
  }

  public abstract void setMemoryType(MemoryType memoryType);

  public MemoryType getMemoryType() {
    return mMemoryType;
  }

  public abstract void setSentence(BookSentence sentence);

  public BookSentence getSentence() {
    return mSentence;
  }

  public abstract void setShowMemory(boolean showMemory);

  public boolean getShowMemory() {
    return mShowMemory;
  }

  /**
   * Inflates the card layout for root; with attachToRoot false, the parent supplies only layout
   * parameters and the card is not added to it.
   */
  @NonNull
  public static CardViewStudyPlanLogEntrySentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root carries no container layout parameters until it
   * is added somewhere.
   */
  @NonNull
  public static CardViewStudyPlanLogEntrySentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyPlanLogEntrySentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewStudyPlanLogEntrySentenceBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_sentence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewStudyPlanLogEntrySentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewStudyPlanLogEntrySentenceBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_sentence, null, false, component);
  }

  /**
   * Wraps a view already inflated from the card layout instead of inflating a new one; the cast in
   * the overload below expects the view to come from that layout.
   */
  public static CardViewStudyPlanLogEntrySentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntrySentenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardViewStudyPlanLogEntrySentenceBinding)bind(component, view, R.layout.card_view_study_plan_log_entry_sentence);
  }
}
