/*
 * Declares the views and variables of a paired log entry card and creates a binding for it, by
 * inflating the card_view_study_plan_log_entry_pair layout or by binding to an existing view. Each
 * side, primary and secondary, has an image view, a sound view and a writing-letters view inside
 * its own LinearLayout. The setters for done, content, showMemory and memoryProgress are abstract,
 * so a subclass decides how a value reaches the views; the getters return the stored fields. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overload that takes one.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookContent;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class CardViewStudyPlanLogEntryPairBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView check;

  public final LinearLayout llPrimary;

  public final LinearLayout llSecondary;

  public final View middleBorder;

  /**
   * Primary-side views, kept from the constructor arguments and never reassigned.
   */
  public final ImageView primaryImage;

  public final SoundView primarySound;

  public final WritingLettersView primaryWriting;

  /**
   * Holds the variables the subclass setters write; the getters below only read them back.
   */
  public boolean mDone;

  public BookContent mContent;

  public boolean mShowMemory;

  public int mMemoryProgress;

  public final ProgressBar progress;

  /**
   * Secondary-side views, mirroring the primary ones above.
   */
  public final ImageView secondaryImage;

  public final SoundView secondarySound;

  public final WritingLettersView secondaryWriting;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the twelve view arguments are stored
   * unchanged in final fields.
   */
  public CardViewStudyPlanLogEntryPairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView check, LinearLayout llPrimary,
      LinearLayout llSecondary, View middleBorder, ImageView primaryImage, SoundView primarySound,
      WritingLettersView primaryWriting, ProgressBar progress, ImageView secondaryImage,
      SoundView secondarySound, WritingLettersView secondaryWriting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.check = check;
    this.llPrimary = llPrimary;
    this.llSecondary = llSecondary;
    this.middleBorder = middleBorder;
    this.primaryImage = primaryImage;
    this.primarySound = primarySound;
    this.primaryWriting = primaryWriting;
    this.progress = progress;
    this.secondaryImage = secondaryImage;
    this.secondarySound = secondarySound;
    this.secondaryWriting = secondaryWriting;
  }

  public abstract void setDone(boolean done);

  public boolean getDone() {
    return this.mDone;
  }

  public abstract void setContent(BookContent content);

  public BookContent getContent() {
    return this.mContent;
  }

  public abstract void setShowMemory(boolean showMemory);

  public boolean getShowMemory() {
    return this.mShowMemory;
  }

  public abstract void setMemoryProgress(int memoryProgress);

  public int getMemoryProgress() {
    return this.mMemoryProgress;
  }

  public static CardViewStudyPlanLogEntryPairBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and the root is added to it only when attachToParent
    // is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CardViewStudyPlanLogEntryPairBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryPairBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates the pair card layout through ViewDataBinding.inflateInternal, which yields the
    // binding for the inflated root.
    return ViewDataBinding.<CardViewStudyPlanLogEntryPairBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_pair, parent, attachToParent, component);
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryPairBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardViewStudyPlanLogEntryPairBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_pair, null, false, component);
  }

  public static CardViewStudyPlanLogEntryPairBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryPairBinding bind(View view,
      Object component) {
    // Binds an existing view by this layout's id; the cast holds only for a view inflated from
    // this layout.
    return (CardViewStudyPlanLogEntryPairBinding)bind(component, view, R.layout.card_view_study_plan_log_entry_pair);
  }
}
