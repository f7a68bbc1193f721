/*
 * Declares the views of the formula question card layout, its three bindable values (editing,
 * entry and hasError) and the static entry points that create a binding for that layout. A
 * subclass passes the located views to the constructor and implements the three abstract setters;
 * the getters here just return the stored fields. The inflate overloads all end in inflateInternal
 * with R.layout.card_view_edit_book_formula_question. The bind overloads attach to a view already
 * inflated from that layout.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.book.BookMathFormulaEntry;
import com.ralvomex.view.book.QuestionView;

/**
 * Holds the views as final fields so callers can reach them directly. The m-prefixed fields hold
 * whatever the subclass setters last stored.
 */
public abstract class CardViewEditBookFormulaQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonChooseImage;

  @NonNull
  public final Button buttonDeleteImage;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout nonEditingLayout;

  @NonNull
  public final QuestionView question;

  @NonNull
  public final AppCompatImageView questionImage;

  @NonNull
  public final AppCompatImageView questionImageEdit;

  @NonNull
  public final EditText questionText;

  @NonNull
  public final TextInputLayout questionTextLayout;

  @NonNull
  public final AppCompatSpinner spinner;

  @Bindable
  public boolean mEditing;

  @Bindable
  public BookMathFormulaEntry mEntry;

  @Bindable
  public boolean mHasError;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * field of the same name, in the order the subclass supplies them.
   */
  public CardViewEditBookFormulaQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCancel, Button buttonChooseImage, Button buttonDeleteImage,
      Button buttonDone, CardView cardView, LinearLayout nonEditingLayout, QuestionView question,
      AppCompatImageView questionImage, AppCompatImageView questionImageEdit,
      EditText questionText, TextInputLayout questionTextLayout, AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonChooseImage = buttonChooseImage;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonDone = buttonDone;
    this.cardView = cardView;
    this.nonEditingLayout = nonEditingLayout;
    this.question = question;
    this.questionImage = questionImage;
    this.questionImageEdit = questionImageEdit;
    this.questionText = questionText;
    this.questionTextLayout = questionTextLayout;
    this.spinner = spinner;
  }

  /**
   * Implemented by the subclass; getEditing returns whatever that implementation stored in
   * mEditing, false if nothing has been stored.
   */
  public abstract void setEditing(boolean editing);

  public boolean getEditing() {
    return mEditing;
  }

  public abstract void setEntry(@Nullable BookMathFormulaEntry entry);

  /**
   * Returns null until a subclass setter assigns mEntry, since object fields start null.
   */
  @Nullable
  public BookMathFormulaEntry getEntry() {
    return mEntry;
  }

  /**
   * Implemented by the subclass; getHasError reads back mHasError.
   */
  public abstract void setHasError(boolean hasError);

  public boolean getHasError() {
    return mHasError;
  }

  @NonNull
  public static CardViewEditBookFormulaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewEditBookFormulaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the formula question layout and returns its binding. With attachToRoot true the new
    // view is added to root; with false, root only supplies layout parameters.
    return ViewDataBinding.<CardViewEditBookFormulaQuestionBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<CardViewEditBookFormulaQuestionBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula_question, null, false, component);
  }

  public static CardViewEditBookFormulaQuestionBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookFormulaQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the formula question layout for the cast to this type to succeed.
    return (CardViewEditBookFormulaQuestionBinding)bind(component, view, R.layout.card_view_edit_book_formula_question);
  }
}
