/*
 * Binds the card_view_book_study_result_v layout, a card with the same book, state and showButtons
 * values as the study-result card but fewer views. It has no subtitle, no second memory bar and no
 * word container. Every static inflate and bind overload resolves through ViewDataBinding with
 * R.layout.card_view_book_study_result_v. The abstract setters are where the implementing subclass
 * records each value and schedules a rebind, and the getters return the fields those setters last
 * wrote.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.study.StudyState;
import com.ralvomex.view.memory.MemoryBarView;

public abstract class CardViewBookStudyResultVBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView draftIcon;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final MemoryBarView memoryBar;

  @NonNull
  public final AppCompatImageButton openResult;

  @NonNull
  public final AppCompatImageView privateIcon;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button resumeTest;

  @NonNull
  public final Button startTest;

  @NonNull
  public final TextView wordBooksBookTitle;

  @Bindable
  public Book mBook;

  @Bindable
  public boolean mShowButtons;

  @Bindable
  public StudyState mState;

  /**
   * Views arrive by position and are stored unchanged. The implementing subclass must pass its
   * eleven views in this parameter order, after the base arguments.
   */
  public CardViewBookStudyResultVBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookIcon, CardView cardView, AppCompatImageView draftIcon,
      AppCompatImageView errorIcon, MemoryBarView memoryBar, AppCompatImageButton openResult,
      AppCompatImageView privateIcon, RelativeLayout relativeLayout, Button resumeTest,
      Button startTest, TextView wordBooksBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.cardView = cardView;
    this.draftIcon = draftIcon;
    this.errorIcon = errorIcon;
    this.memoryBar = memoryBar;
    this.openResult = openResult;
    this.privateIcon = privateIcon;
    this.relativeLayout = relativeLayout;
    this.resumeTest = resumeTest;
    this.startTest = startTest;
    this.wordBooksBookTitle = wordBooksBookTitle;
  }

  /**
   * Implementations record the book for the next binding pass, and the annotation allows a null
   * book.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  /**
   * The parameter is primitive, so it can never be null here, and getShowButtons returns false
   * until this is first called.
   */
  public abstract void setShowButtons(boolean showButtons);

  public boolean getShowButtons() {
    return mShowButtons;
  }

  public abstract void setState(@Nullable StudyState state);

  @Nullable
  public StudyState getState() {
    return mState;
  }

  @NonNull
  public static CardViewBookStudyResultVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root to a
   * hierarchy.
   */
  @NonNull
  public static CardViewBookStudyResultVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewBookStudyResultVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewBookStudyResultVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates card_view_book_study_result_v and, when attachToParent is true, adds the root to
    // parent before returning the binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_study_result_v, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CardViewBookStudyResultVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewBookStudyResultVBinding>inflateInternal(inflater, R.layout.card_view_book_study_result_v, null, false, component);
  }

  @Deprecated
  public static CardViewBookStudyResultVBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the result of the base bind is cast to this
    // type.
    return (CardViewBookStudyResultVBinding)bind(component, view, R.layout.card_view_book_study_result_v);
  }
}
