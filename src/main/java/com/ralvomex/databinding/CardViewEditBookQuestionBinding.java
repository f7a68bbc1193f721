/*
 * Declares the binding type for the question card layout: its five views are final fields set once
 * by the constructor, and it holds hasError, question and selected values with plain getters while
 * the setters stay abstract. The static inflate and bind helpers create a binding from
 * R.layout.card_view_edit_book_question or attach one to an existing view.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;

public abstract class CardViewEditBookQuestionBinding extends ViewDataBinding {
  // variables
  public boolean mHasError;
  public BookQuestion mQuestion;
  public boolean mSelected;
  public final TextView cardTextPrimary;
  public final CardView cardView;
  public final ImageButton optionButton;
  public final TextView primaryType;
  public final AppCompatImageView questionImage;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views must already be looked up by
   * whoever calls this constructor.
   */
  public CardViewEditBookQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardTextPrimary, CardView cardView, ImageButton optionButton, TextView primaryType,
      AppCompatImageView questionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTextPrimary = cardTextPrimary;
    this.cardView = cardView;
    this.optionButton = optionButton;
    this.primaryType = primaryType;
    this.questionImage = questionImage;
  }

  public abstract void setHasError(boolean HasError);

  /**
   * Getters return the fields directly, so they reflect only what a subclass setter has stored.
   */
  public boolean getHasError() {
    return mHasError;
  }

  public abstract void setQuestion(BookQuestion Question);

  public BookQuestion getQuestion() {
    return mQuestion;
  }

  public abstract void setSelected(boolean Selected);

  public boolean getSelected() {
    return mSelected;
  }

  public static CardViewEditBookQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(). The deprecated overloads take the
    // component directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflates with no parent and does not attach, leaving the caller to add the view.
   */
  public static CardViewEditBookQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is returned as this binding type; with attachToRoot true, the inflated view is
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_question, root, attachToRoot, component);
  }

  @Deprecated
  public static CardViewEditBookQuestionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_question, null, false, component);
  }

  public static CardViewEditBookQuestionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookQuestionBinding bind(View view, Object component) {
    // This looks up the binding for view against this layout id and casts the result to this
    // class.
    return (CardViewEditBookQuestionBinding)bind(component, view, R.layout.card_view_edit_book_question);
  }
}
