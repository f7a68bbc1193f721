/*
 * Holds the views and bound values of the card_view_edit_book_sentence layout. That layout is a
 * card that shows a sentence's text, its display language type and an option button, and its
 * colour follows an error flag and a selection flag. Callers get an instance from the inflate or
 * bind factories, which look up the concrete binding for that layout id through ViewDataBinding.
 * They then pass a BookSentence and the two flags through the abstract setters. The getters only
 * return the values last stored in the m-prefixed fields, which the subclass reads when it
 * rebinds.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;

public abstract class CardViewEditBookSentenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageButton optionButton;

  @NonNull
  public final TextView primaryType;

  /**
   * Last sentence given to setSentence; when it is null the subclass clears both text views on the
   * next rebind.
   */
  @Bindable
  public BookSentence mSentence;

  @Bindable
  public boolean mHasError;

  @Bindable
  public boolean mSelected;

  /**
   * The views are stored as final and never replaced, so they must be the instances found in this
   * layout, in the order the subclass casts them.
   */
  public CardViewEditBookSentenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardText, CardView cardView,
      AppCompatImageButton optionButton, TextView primaryType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
    this.cardView = cardView;
    this.optionButton = optionButton;
    this.primaryType = primaryType;
  }

  public abstract void setSentence(@Nullable BookSentence sentence);

  @Nullable
  public BookSentence getSentence() {
    return mSentence;
  }

  public abstract void setHasError(boolean hasError);

  public boolean getHasError() {
    return mHasError;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static CardViewEditBookSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookSentenceBinding>inflateInternal(inflater, R.layout.card_view_edit_book_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view is returned unattached, and the caller must add
    // it to a container.
    return ViewDataBinding.<CardViewEditBookSentenceBinding>inflateInternal(inflater, R.layout.card_view_edit_book_sentence, null, false, component);
  }

  public static CardViewEditBookSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_view_edit_book_sentence, because
    // ViewDataBinding.bind picks the binding by that layout id.
    return (CardViewEditBookSentenceBinding)ViewDataBinding.bind(component, view, R.layout.card_view_edit_book_sentence);
  }
}
