/*
 * Holds the views of the small study-plan card layout, along with the book, plan and show-button
 * values bound to it, and offers the static entry points that create or attach such a binding.
 * Callers get an instance through inflate or bind, which resolve
 * R.layout.card_view_study_plan_small through ViewDataBinding, and then pass in data through the
 * abstract setters. A concrete subclass implements those setters and turns the stored values into
 * view text; the getters here only read back the last stored values.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.plan.StudyPlan;

public abstract class CardViewStudyPlanSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView remaining;

  /**
   * Last value given to setBook, possibly null; getBook returns it unchanged.
   */
  @Bindable
  public Book mBook;

  @Bindable
  public StudyPlan mPlan;

  /**
   * Written by setShowButton and read back by getShowButton; it is false until set.
   */
  @Bindable
  public boolean mShowButton;

  /**
   * Only stores views that were already found, so the final view fields stay fixed for the life of
   * the binding.
   */
  public CardViewStudyPlanSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookIcon, CardView cardView, LinearLayout info, RelativeLayout relativeLayout,
      TextView remaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.cardView = cardView;
    this.info = info;
    this.relativeLayout = relativeLayout;
    this.remaining = remaining;
  }

  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setPlan(@Nullable StudyPlan plan);

  @Nullable
  public StudyPlan getPlan() {
    return mPlan;
  }

  public abstract void setShowButton(boolean showButton);

  public boolean getShowButton() {
    return mShowButton;
  }

  @NonNull
  public static CardViewStudyPlanSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyPlanSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated layout cast to this type; when attachToRoot is true, the new view is
    // also added to root.
    return (CardViewStudyPlanSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_plan_small, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewStudyPlanSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyPlanSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (CardViewStudyPlanSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_plan_small, null, false, component);
  }

  public static CardViewStudyPlanSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyPlanSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating one; the layout id tells
    // ViewDataBinding which binding to build for it.
    return (CardViewStudyPlanSmallBinding)bind(component, view, R.layout.card_view_study_plan_small);
  }
}
