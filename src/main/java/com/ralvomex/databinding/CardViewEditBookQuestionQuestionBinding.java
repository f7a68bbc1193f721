/*
 * Declares the view handles and four bindable variables for the question card layout, and offers
 * static factories that inflate or bind it. The non-deprecated inflate and bind overloads forward
 * to deprecated ones with DataBindingUtil's default component. Those reach inflateInternal, or the
 * base bind, with card_view_edit_book_question_question. The concrete subclass implements the four
 * setters, and the getters here return the fields those setters assign.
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

public abstract class CardViewEditBookQuestionQuestionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final android.widget.Button buttonChooseImage;

  @NonNull
  public final android.widget.Button buttonDeleteImage;

  @NonNull
  public final android.widget.Button buttonDone;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout nonEditingLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView questionImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView questionImageEdit;

  @NonNull
  public final android.widget.EditText questionText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout questionTextLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinner;

  /**
   * These bindable fields back getEditing, getHasError, getHasImage and getQuestion, and a
   * subclass assigns them in its setters.
   */
  @Bindable
  public boolean mEditing;

  @Bindable
  public boolean mHasError;

  @Bindable
  public boolean mHasImage;

  @Bindable
  public BookQuestion mQuestion;

  /**
   * Each view is stored once in a final field. The view parameters follow the alphabetical order
   * of the field names, so a subclass must pass its views in that same order.
   */
  public CardViewEditBookQuestionQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button buttonCancel,
      android.widget.Button buttonChooseImage, android.widget.Button buttonDeleteImage,
      android.widget.Button buttonDone, androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout nonEditingLayout,
      androidx.appcompat.widget.AppCompatImageView questionImage,
      androidx.appcompat.widget.AppCompatImageView questionImageEdit,
      android.widget.EditText questionText,
      com.google.android.material.textfield.TextInputLayout questionTextLayout,
      androidx.appcompat.widget.AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonChooseImage = buttonChooseImage;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonDone = buttonDone;
    this.cardView = cardView;
    this.nonEditingLayout = nonEditingLayout;
    this.questionImage = questionImage;
    this.questionImageEdit = questionImageEdit;
    this.questionText = questionText;
    this.questionTextLayout = questionTextLayout;
    this.spinner = spinner;
  }

  /**
   * Abstract, so each subclass decides whether a change marks views dirty and requests a rebind.
   */
  public abstract void setEditing(boolean editing);

  public abstract void setHasError(boolean hasError);

  public abstract void setHasImage(boolean hasImage);

  public abstract void setQuestion(@Nullable BookQuestion question);

  public boolean getEditing() {
    return mEditing;
  }

  public boolean getHasError() {
    return mHasError;
  }

  public boolean getHasImage() {
    return mHasImage;
  }

  @Nullable
  public BookQuestion getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static CardViewEditBookQuestionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewEditBookQuestionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is attached nowhere, and the
    // caller must add it.
    return (CardViewEditBookQuestionQuestionBinding)inflateInternal(inflater, R.layout.card_view_edit_book_question_question, null, false, bindingComponent);
  }

  @NonNull
  public static CardViewEditBookQuestionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewEditBookQuestionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies layout parameters during inflation. The view is added to root only when
    // attachToRoot is true.
    return (CardViewEditBookQuestionQuestionBinding)inflateInternal(inflater, R.layout.card_view_edit_book_question_question, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardViewEditBookQuestionQuestionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookQuestionQuestionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base-class result to this type, so the view is expected to come from the question
    // layout.
    return (CardViewEditBookQuestionQuestionBinding)bind(bindingComponent, view, R.layout.card_view_edit_book_question_question);
  }
}
