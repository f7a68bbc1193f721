/*
 * Declares the typed binding for the book-sentence card layout. It keeps a BookSentence, a
 * show-language flag and the layout's primary and secondary rows, each with a language label and a
 * text view. The static inflate and bind methods return an instance of this type for the
 * card_view_book_sentence resource. A concrete subclass implements the two setters and updates the
 * views when the binding runs, while the getters return the stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;

/**
 * Base binding class for the card_view_book_sentence layout. It is constructed
 * through the static {@link #inflate} and {@link #bind} methods.
 */
public abstract class CardViewBookSentenceBinding extends ViewDataBinding {

  // variables
  /**
   * The BookSentence
   *
   */
  public BookSentence mSentence;
  /**
   * Whether to show the language tag in the cards
   *
   */
  public boolean mShowLanguage;

  // views
  public final TextView cardLangPrimary;
  public final TextView cardLangSecondary;
  public final TextView cardTextPrimary;
  public final TextView cardTextSecondary;
  public final CardView cardView;
  public final FrameLayout content;
  public final LinearLayout primary;
  public final LinearLayout secondary;
  /**
   * Takes the eight views already resolved from the layout and keeps them as final references for
   * the binding's lifetime; the base constructor records the root view and the observed local
   * field count.
   */
  public CardViewBookSentenceBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount, TextView cardLangPrimary, TextView cardLangSecondary, TextView cardTextPrimary,
      TextView cardTextSecondary, CardView cardView, FrameLayout content, LinearLayout primary,
      LinearLayout secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLangPrimary = cardLangPrimary;
    this.cardLangSecondary = cardLangSecondary;
    this.cardTextPrimary = cardTextPrimary;
    this.cardTextSecondary = cardTextSecondary;
    this.cardView = cardView;
    this.content = content;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * getSentence returns mSentence, so an implementation has to store the value there for the
   * getter to reflect it.
   */
  public abstract void setSentence(BookSentence sentence);

  public BookSentence getSentence() {
    return mSentence;
  }

  public abstract void setShowLanguage(boolean showLanguage);

  public boolean getShowLanguage() {
    return mShowLanguage;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  public static CardViewBookSentenceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewBookSentenceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardViewBookSentenceBinding>inflateInternal(inflater, R.layout.card_view_book_sentence, root, attachToRoot, component);
  }

  public static CardViewBookSentenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the root view gets no layout parameters from a container and stays detached.
   */
  @Deprecated
  public static CardViewBookSentenceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardViewBookSentenceBinding>inflateInternal(inflater, R.layout.card_view_book_sentence, null, false, component);
  }

  public static CardViewBookSentenceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new copy; the cast relies
   * on the library returning the binding registered for card_view_book_sentence.
   */
  @Deprecated
  public static CardViewBookSentenceBinding bind(View view, Object component) {
    return (CardViewBookSentenceBinding)bind(component, view, R.layout.card_view_book_sentence);
  }
}
