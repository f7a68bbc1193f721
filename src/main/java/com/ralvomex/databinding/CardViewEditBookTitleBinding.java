/*
 * Holds the views of the book title edit card and two bound values, a book builder and an error
 * flag. It also offers static helpers that inflate the card layout or attach to an existing view.
 * The abstract setters are the way to change what the card shows: the subclass stores the value,
 * marks it dirty and schedules a rebind. The getters just return the stored field.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.edit.BookBuilder;

public abstract class CardViewEditBookTitleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTextShow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTextShow;

  /**
   * Read at rebind time for its book, name and description. Null is allowed and leaves the shown
   * texts empty.
   */
  @Bindable
  public BookBuilder mBuilder;

  /**
   * Selects the error color or white for the card background. Assigning the field directly skips
   * the dirty bit, so changes should go through setError.
   */
  @Bindable
  public boolean mError;

  public CardViewEditBookTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView descriptionText, TextView descriptionTextShow, ImageView icon,
      TextView titleText, TextView titleTextShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.descriptionTextShow = descriptionTextShow;
    this.icon = icon;
    this.titleText = titleText;
    this.titleTextShow = titleTextShow;
  }

  public abstract void setBuilder(BookBuilder builder);

  public BookBuilder getBuilder() {
    return this.mBuilder;
  }

  public abstract void setError(boolean error);

  public boolean getError() {
    return this.mError;
  }

  @NonNull
  public static CardViewEditBookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and goes through the four-argument form to the same
    // card_view_edit_book_title inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_title, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root still has to be added to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_title, null, false, component);
  }

  public static CardViewEditBookTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this view and card_view_edit_book_title, so the
    // view is meant to be that layout's root.
    return (CardViewEditBookTitleBinding)ViewDataBinding.bind(component, view, R.layout.card_view_edit_book_title);
  }
}
