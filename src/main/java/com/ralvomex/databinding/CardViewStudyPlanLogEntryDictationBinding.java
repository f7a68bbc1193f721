/*
 * Declares the dictation log-entry card binding. It holds final handles for eight views, among
 * them a DictationTextView, a SoundView and a ProgressBar. It also has six inputs: a
 * BookDictation, a done flag, an index, a memory progress, a MemoryType and a show-memory flag.
 * Each input sits in a public m-field that a plain getter returns and an abstract setter changes.
 * The static inflate and bind methods get a binding for card_view_study_plan_log_entry_dictation
 * and pass DataBindingUtil's default component when the caller gives none.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookDictation;
import com.ralvomex.models.memory.MemoryType;
import com.ralvomex.view.sound.DictationTextView;
import com.ralvomex.view.sound.SoundView;

public abstract class CardViewStudyPlanLogEntryDictationBinding extends ViewDataBinding {
  public final View bar;

  public final CardView cardView;

  public final AppCompatImageView check;

  public final DictationTextView dictationTextView;

  public final LinearLayout llPrimary;

  public final View middleBorder;

  public final ProgressBar progress;

  public final SoundView soundView;

  /**
   * Until a setter runs, the inputs hold Java defaults: null, false, 0, 0, null and false, in
   * declaration order.
   */
  public BookDictation mDictation;

  public boolean mDone;

  public int mIndex;

  public int mMemoryProgress;

  public MemoryType mMemoryType;

  public boolean mShowMemory;

  /**
   * The views must be passed in this parameter order. bar and middleBorder are both plain View, so
   * swapping them compiles but attaches each handle to the wrong view.
   */
  public CardViewStudyPlanLogEntryDictationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bar, CardView cardView, AppCompatImageView check,
      DictationTextView dictationTextView, LinearLayout llPrimary, View middleBorder,
      ProgressBar progress, SoundView soundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.cardView = cardView;
    this.check = check;
    this.dictationTextView = dictationTextView;
    this.llPrimary = llPrimary;
    this.middleBorder = middleBorder;
    this.progress = progress;
    this.soundView = soundView;
  }

  public abstract void setDictation(BookDictation dictation);

  public BookDictation getDictation() {
    return mDictation;
  }

  public abstract void setDone(boolean done);

  public boolean getDone() {
    return mDone;
  }

  /**
   * index and memoryProgress are plain ints; this class applies no range check to either one.
   */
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

  public abstract void setShowMemory(boolean showMemory);

  public boolean getShowMemory() {
    return mShowMemory;
  }

  public static CardViewStudyPlanLogEntryDictationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is inflated with no parent and is not attached; the caller adds the root to a
   * hierarchy.
   */
  public static CardViewStudyPlanLogEntryDictationBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryDictationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_dictation, root, attachToRoot, component);
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryDictationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardViewStudyPlanLogEntryDictationBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_dictation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CardViewStudyPlanLogEntryDictationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryDictationBinding bind(View view,
      Object component) {
    return (CardViewStudyPlanLogEntryDictationBinding)bind(component, view, R.layout.card_view_study_plan_log_entry_dictation);
  }
}
