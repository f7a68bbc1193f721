/*
 * Declares the study-plan card binding. It holds final handles for sixteen views and six inputs: a
 * Book, today's StudyPlanDayLog and four show flags. Each input sits in a public m-field with an
 * abstract setter and a plain getter. In CardViewStudyPlanBindingImpl, each setter stores the
 * value, marks a dirty bit and requests a rebind, so a getter returns the last value set even
 * before the views catch up. inflate and bind get a binding for card_view_study_plan and use
 * DataBindingUtil's default component when none is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.plan.StudyPlanDayLog;

public abstract class CardViewStudyPlanBinding extends ViewDataBinding {
  public final ImageView bookIcon;

  public final CardView buttonTest;

  public final CardView cardView;

  public final AppCompatImageView clearIcon;

  public final TextView delay;

  public final AppCompatImageView errorIcon;

  public final LinearLayout info;

  public final ArcProgress progress;

  public final RelativeLayout relativeLayout;

  public final TextView remaining;

  public final TextView threeDaysAgo;

  public final TextView threeDaysAgoLabel;

  public final TextView twoDaysAgo;

  public final TextView twoDaysAgoLabel;

  public final TextView yesterday;

  public final TextView yesterdayLabel;

  /**
   * These fields are public, but assigning one directly sets no dirty bit in the subclass, so the
   * card does not change; use the setters.
   */
  public Book mBook;

  /**
   * The boolean flags start as false, which the subclass turns into View.GONE for the matching
   * view on its first pass.
   */
  public boolean mShowButton;

  public boolean mShowClear;

  public boolean mShowDelay;

  public boolean mShowError;

  public StudyPlanDayLog mTodayLog;

  /**
   * The views arrive in field order; the subclass takes each one from its bindings-array slot, so
   * two arguments of the same type can be swapped without a compile error.
   */
  public CardViewStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookIcon, CardView buttonTest, CardView cardView, AppCompatImageView clearIcon,
      TextView delay, AppCompatImageView errorIcon, LinearLayout info, ArcProgress progress,
      RelativeLayout relativeLayout, TextView remaining, TextView threeDaysAgo,
      TextView threeDaysAgoLabel, TextView twoDaysAgo, TextView twoDaysAgoLabel,
      TextView yesterday, TextView yesterdayLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.buttonTest = buttonTest;
    this.cardView = cardView;
    this.clearIcon = clearIcon;
    this.delay = delay;
    this.errorIcon = errorIcon;
    this.info = info;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.remaining = remaining;
    this.threeDaysAgo = threeDaysAgo;
    this.threeDaysAgoLabel = threeDaysAgoLabel;
    this.twoDaysAgo = twoDaysAgo;
    this.twoDaysAgoLabel = twoDaysAgoLabel;
    this.yesterday = yesterday;
    this.yesterdayLabel = yesterdayLabel;
  }

  /**
   * The subclass writes the book's name field into a text view, and writes null there when the
   * book is null.
   */
  public abstract void setBook(Book book);

  public Book getBook() {
    return mBook;
  }

  public abstract void setShowButton(boolean showButton);

  public boolean getShowButton() {
    return mShowButton;
  }

  public abstract void setShowClear(boolean showClear);

  public boolean getShowClear() {
    return mShowClear;
  }

  public abstract void setShowDelay(boolean showDelay);

  public boolean getShowDelay() {
    return mShowDelay;
  }

  public abstract void setShowError(boolean showError);

  public boolean getShowError() {
    return mShowError;
  }

  /**
   * With a null log, the card shows a study count of 0.
   */
  public abstract void setTodayLog(StudyPlanDayLog todayLog);

  public StudyPlanDayLog getTodayLog() {
    return mTodayLog;
  }

  public static CardViewStudyPlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a binding whose root has no parent; the caller attaches it.
   */
  public static CardViewStudyPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_plan, root, attachToRoot, component);
  }

  @Deprecated
  public static CardViewStudyPlanBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardViewStudyPlanBinding>inflateInternal(inflater, R.layout.card_view_study_plan, null, false, component);
  }

  /**
   * Wraps a view already inflated from card_view_study_plan instead of inflating a new one.
   */
  public static CardViewStudyPlanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanBinding bind(View view, Object component) {
    return (CardViewStudyPlanBinding)bind(component, view, R.layout.card_view_study_plan);
  }
}
