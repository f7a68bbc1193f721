/*
 * Declares the view handles and the question variable for the options card layout, and offers
 * static factories that inflate or bind that layout. Each overload without a binding component
 * forwards to a deprecated overload using DataBindingUtil's default component. That overload calls
 * inflateInternal, or the base bind, with card_view_edit_book_question_options. The concrete
 * subclass supplies the views through the constructor and implements setQuestion.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;

public abstract class CardViewEditBookQuestionOptionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox fixOrder;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox haveNoa;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox onlyChoice;

  @NonNull
  public final android.widget.LinearLayout nonEditingLayout;

  /**
   * Returned by getQuestion. CardViewEditBookQuestionOptionsBindingImpl assigns it in setQuestion
   * before scheduling the checkbox refresh.
   */
  @Bindable
  public BookQuestion mQuestion;

  /**
   * Each view is stored once in a final field, so the handles never change after construction. The
   * view parameters follow the alphabetical order of the field names, and callers must pass views
   * in that order.
   */
  public CardViewEditBookQuestionOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cardView,
      androidx.appcompat.widget.AppCompatCheckBox fixOrder,
      androidx.appcompat.widget.AppCompatCheckBox haveNoa,
      android.widget.LinearLayout nonEditingLayout,
      androidx.appcompat.widget.AppCompatCheckBox onlyChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.fixOrder = fixOrder;
    this.haveNoa = haveNoa;
    this.nonEditingLayout = nonEditingLayout;
    this.onlyChoice = onlyChoice;
  }

  public abstract void setQuestion(@Nullable BookQuestion question);

  @Nullable
  public BookQuestion getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static CardViewEditBookQuestionOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewEditBookQuestionOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is attached nowhere, and the
    // caller must add it.
    return (CardViewEditBookQuestionOptionsBinding)inflateInternal(inflater, R.layout.card_view_edit_book_question_options, null, false, bindingComponent);
  }

  @NonNull
  public static CardViewEditBookQuestionOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewEditBookQuestionOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout parameters during inflation. The view is added to root only when
    // attachToRoot is true.
    return (CardViewEditBookQuestionOptionsBinding)inflateInternal(inflater, R.layout.card_view_edit_book_question_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardViewEditBookQuestionOptionsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookQuestionOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base-class result to this type, so the view is expected to come from the options
    // layout.
    return (CardViewEditBookQuestionOptionsBinding)bind(bindingComponent, view, R.layout.card_view_edit_book_question_options);
  }
}
