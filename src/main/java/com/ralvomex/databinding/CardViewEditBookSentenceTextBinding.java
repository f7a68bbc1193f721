/*
 * Holds the views and bound values of the card_view_edit_book_sentence_text layout. That layout is
 * a card showing a sentence's text and display language type, and its colour follows an error flag
 * alone. It has no selection state and no button. Bindings come from the inflate or bind factories
 * for that layout id. Callers pass a BookSentence and the error flag through the abstract setters,
 * and the getters return the values last stored.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;

public abstract class CardViewEditBookSentenceTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView primaryType;

  /**
   * The subclass reads this field on each rebind; a null value leaves both text views empty.
   */
  @Bindable
  public BookSentence mSentence;

  @Bindable
  public boolean mHasError;

  /**
   * The three views are final and must come from this layout, in the order the subclass casts
   * them.
   */
  public CardViewEditBookSentenceTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardText, CardView cardView, TextView primaryType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
    this.cardView = cardView;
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

  @NonNull
  public static CardViewEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding inflateInternal creates.
    return ViewDataBinding.<CardViewEditBookSentenceTextBinding>inflateInternal(inflater, R.layout.card_view_edit_book_sentence_text, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root itself.
    return ViewDataBinding.<CardViewEditBookSentenceTextBinding>inflateInternal(inflater, R.layout.card_view_edit_book_sentence_text, null, false, component);
  }

  public static CardViewEditBookSentenceTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookSentenceTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from card_view_edit_book_sentence_text.
    return (CardViewEditBookSentenceTextBinding)ViewDataBinding.bind(component, view, R.layout.card_view_edit_book_sentence_text);
  }
}
