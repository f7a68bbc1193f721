/*
 * Binds the card_view_book_study_result layout by holding a reference to each named view and three
 * bindable values: a Book, a StudyState and a showButtons flag, which decide what the card shows.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.card_view_book_study_result. The binding returned is therefore whatever the data
 * binding library maps to that layout id. Callers set the values through the abstract setters,
 * which the implementing subclass uses to mark state dirty and schedule a rebind. The getters only
 * return the fields those setters last wrote.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class CardViewBookStudyResultBinding extends ViewDataBinding {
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
  public final MemoryBarView memoryBarFull;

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
  public final TextView wordBooksBookSubtitle;

  @NonNull
  public final TextView wordBooksBookTitle;

  @NonNull
  public final LinearLayout wordContainer;

  @Bindable
  public Book mBook;

  @Bindable
  public boolean mShowButtons;

  @Bindable
  public StudyState mState;

  /**
   * Views arrive by position and are stored as they are. The subclass picks each one out of its
   * mapped bindings array by index, so reordering these parameters without changing those indices
   * would wire the wrong view to each field.
   */
  public CardViewBookStudyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookIcon, CardView cardView, AppCompatImageView draftIcon,
      AppCompatImageView errorIcon, MemoryBarView memoryBar, MemoryBarView memoryBarFull,
      AppCompatImageButton openResult, AppCompatImageView privateIcon, RelativeLayout relativeLayout,
      Button resumeTest, Button startTest, TextView wordBooksBookSubtitle,
      TextView wordBooksBookTitle, LinearLayout wordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.cardView = cardView;
    this.draftIcon = draftIcon;
    this.errorIcon = errorIcon;
    this.memoryBar = memoryBar;
    this.memoryBarFull = memoryBarFull;
    this.openResult = openResult;
    this.privateIcon = privateIcon;
    this.relativeLayout = relativeLayout;
    this.resumeTest = resumeTest;
    this.startTest = startTest;
    this.wordBooksBookSubtitle = wordBooksBookSubtitle;
    this.wordBooksBookTitle = wordBooksBookTitle;
    this.wordContainer = wordContainer;
  }

  /**
   * Implementations store the value in mBook, mark it dirty and request a rebind. The views change
   * when the pending bindings run, not inside this call.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setShowButtons(boolean showButtons);

  /**
   * Returns false until setShowButtons is first called, because that is the default of a boolean
   * field.
   */
  public boolean getShowButtons() {
    return mShowButtons;
  }

  public abstract void setState(@Nullable StudyState state);

  @Nullable
  public StudyState getState() {
    return mState;
  }

  @NonNull
  public static CardViewBookStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component. When
    // attachToParent is true, the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static CardViewBookStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated card_view_book_study_result layout for the
   * lookup against that layout id to yield this binding.
   */
  @NonNull
  public static CardViewBookStudyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewBookStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_study_result, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CardViewBookStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewBookStudyResultBinding>inflateInternal(inflater, R.layout.card_view_book_study_result, null, false, component);
  }

  @Deprecated
  public static CardViewBookStudyResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewBookStudyResultBinding)bind(component, view, R.layout.card_view_book_study_result);
  }
}
