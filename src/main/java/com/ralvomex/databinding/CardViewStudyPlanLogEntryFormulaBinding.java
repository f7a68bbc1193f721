/*
 * Declares the views and variables of the math formula log entry card and creates a binding for
 * it, by inflating the card_view_study_plan_log_entry_formula layout or by binding to an existing
 * view. The setters are abstract, so a subclass decides how a new value reaches the views; the
 * getters return the stored fields directly. Every inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one.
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
import com.ralvomex.models.book.BookMathFormulaEntry;
import com.ralvomex.view.book.QuestionView;

public abstract class CardViewStudyPlanLogEntryFormulaBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView check;

  public final LinearLayout llPrimary;

  public final LinearLayout llSecondary;

  public final com.ralvomex.math.view.MathMLView math;

  public final View middleBorder;

  /**
   * Holds the variables the subclass setters write and executeBindings reads; the getters below
   * only return them.
   */
  public boolean mDone;

  public BookMathFormulaEntry mEntry;

  public boolean mShowMemory;

  public int mMemoryProgress;

  public final ProgressBar progress;

  public final QuestionView question;

  public final AppCompatImageView questionImage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments are kept unchanged
   * in final fields.
   */
  public CardViewStudyPlanLogEntryFormulaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView check, LinearLayout llPrimary,
      LinearLayout llSecondary, com.ralvomex.math.view.MathMLView math, View middleBorder,
      ProgressBar progress, QuestionView question, AppCompatImageView questionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.check = check;
    this.llPrimary = llPrimary;
    this.llSecondary = llSecondary;
    this.math = math;
    this.middleBorder = middleBorder;
    this.progress = progress;
    this.question = question;
    this.questionImage = questionImage;
  }

  public abstract void setDone(boolean done);

  public boolean getDone() {
    return this.mDone;
  }

  public abstract void setEntry(BookMathFormulaEntry entry);

  public BookMathFormulaEntry getEntry() {
    return this.mEntry;
  }

  public abstract void setShowMemory(boolean showMemory);

  public boolean getShowMemory() {
    return this.mShowMemory;
  }

  public abstract void setMemoryProgress(int memoryProgress);

  public int getMemoryProgress() {
    return this.mMemoryProgress;
  }

  public static CardViewStudyPlanLogEntryFormulaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, and the new root is added to it only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CardViewStudyPlanLogEntryFormulaBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryFormulaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates the formula card layout through ViewDataBinding.inflateInternal, which yields the
    // binding for the inflated root.
    return ViewDataBinding.<CardViewStudyPlanLogEntryFormulaBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_formula, parent, attachToParent, component);
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryFormulaBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardViewStudyPlanLogEntryFormulaBinding>inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_formula, null, false, component);
  }

  public static CardViewStudyPlanLogEntryFormulaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanLogEntryFormulaBinding bind(View view,
      Object component) {
    // Binds an existing view by its layout id; the cast holds only when the view was inflated from
    // this layout.
    return (CardViewStudyPlanLogEntryFormulaBinding)bind(component, view, R.layout.card_view_study_plan_log_entry_formula);
  }
}
