/*
 * Declares the typed binding for the book-question card layout. It holds a BookQuestion, a
 * show-language flag and references to the layout's views. Its static factories either inflate the
 * layout resource or attach to a view tree that already exists. Callers get an instance from
 * inflate or bind and then call setQuestion and setShowLanguage; a concrete subclass implements
 * those setters and pushes the values into the views on a later binding pass. The getters only
 * return the last stored field, so they reflect a set value even before the views have been
 * updated.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.view.sound.SoundView;

/**
 * Base binding class for the card_view_book_question layout. It is constructed
 * through the static {@link #inflate} and {@link #bind} methods.
 */
public abstract class CardViewBookQuestionBinding extends ViewDataBinding {

  // variables
  /**
   * The BookQuestion
   *
   */
  public BookQuestion mQuestion;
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
  public final TextView explanationTextView;
  public final LinearLayout primary;
  public final AppCompatImageView questionImage;
  public final AppCompatImageView questionImageSecondary;
  public final LinearLayout secondary;
  public final SoundView soundView;
  /**
   * Receives views already resolved from the inflated layout and keeps them as final references
   * for the binding's lifetime; the base constructor registers the root view and the number of
   * observed local fields.
   */
  public CardViewBookQuestionBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount, TextView cardLangPrimary, TextView cardLangSecondary, TextView cardTextPrimary,
      TextView cardTextSecondary, CardView cardView, FrameLayout content, TextView explanationTextView,
      LinearLayout primary, AppCompatImageView questionImage, AppCompatImageView questionImageSecondary,
      LinearLayout secondary, SoundView soundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLangPrimary = cardLangPrimary;
    this.cardLangSecondary = cardLangSecondary;
    this.cardTextPrimary = cardTextPrimary;
    this.cardTextSecondary = cardTextSecondary;
    this.cardView = cardView;
    this.content = content;
    this.explanationTextView = explanationTextView;
    this.primary = primary;
    this.questionImage = questionImage;
    this.questionImageSecondary = questionImageSecondary;
    this.secondary = secondary;
    this.soundView = soundView;
  }

  /**
   * getQuestion returns mQuestion, so an implementation has to store the value there for the
   * getter to reflect it.
   */
  public abstract void setQuestion(BookQuestion question);

  public BookQuestion getQuestion() {
    return mQuestion;
  }

  public abstract void setShowLanguage(boolean showLanguage);

  public boolean getShowLanguage() {
    return mShowLanguage;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  public static CardViewBookQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewBookQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardViewBookQuestionBinding>inflateInternal(inflater, R.layout.card_view_book_question, root, attachToRoot, component);
  }

  public static CardViewBookQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and stays
   * detached.
   */
  @Deprecated
  public static CardViewBookQuestionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardViewBookQuestionBinding>inflateInternal(inflater, R.layout.card_view_book_question, null, false, component);
  }

  public static CardViewBookQuestionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new copy; the cast relies
   * on the library returning the binding registered for card_view_book_question.
   */
  @Deprecated
  public static CardViewBookQuestionBinding bind(View view, Object component) {
    return (CardViewBookQuestionBinding)bind(component, view, R.layout.card_view_book_question);
  }
}
