/*
 * Holds the views of the speaking-entry edit card and its three bound values, and offers static
 * helpers that inflate the card layout or attach to an existing view. Callers get an instance from
 * inflate or bind, which return the concrete subclass, then push values through the abstract
 * setters. The subclass stores each value, marks it dirty and later copies it onto the views. The
 * getters only read back the last value stored.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSpeakingEntry;
import com.ralvomex.view.sound.SoundView;

public abstract class CardViewEditBookSpeakingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton optionButton;

  @NonNull
  public final TextView primaryType;

  @NonNull
  public final SoundView soundView;

  @NonNull
  public final TextView title;

  /**
   * setHasError in the subclass writes this field. Assigning the field directly sets no dirty bit,
   * so the card is not redrawn from it until another setter or invalidateAll forces a rebind.
   */
  @Bindable
  public boolean mHasError;

  @Bindable
  public boolean mSelected;

  @Bindable
  public BookSpeakingEntry mSpeaking;

  public CardViewEditBookSpeakingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton optionButton, TextView primaryType, SoundView soundView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.optionButton = optionButton;
    this.primaryType = primaryType;
    this.soundView = soundView;
    this.title = title;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind. On the card
   * background the error color takes precedence over the selected color.
   */
  public abstract void setHasError(boolean hasError);

  public boolean getHasError() {
    return this.mHasError;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return this.mSelected;
  }

  public abstract void setSpeaking(BookSpeakingEntry speaking);

  public BookSpeakingEntry getSpeaking() {
    return this.mSpeaking;
  }

  @NonNull
  public static CardViewEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this form and the four-argument form end in the same
    // inflateInternal call for card_view_edit_book_speaking.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_speaking, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_speaking, null, false, component);
  }

  public static CardViewEditBookSpeakingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookSpeakingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this view and the card_view_edit_book_speaking
    // layout, so the view is meant to be that layout's root.
    return (CardViewEditBookSpeakingBinding)ViewDataBinding.bind(component, view, R.layout.card_view_edit_book_speaking);
  }
}
