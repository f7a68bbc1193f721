/*
 * Declares the binding base for the explanation-edit card: it holds six views from the
 * card_view_edit_book_question_explanation layout and three bindable values, editing, hasError and
 * question. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind
 * with that layout id. The setters are abstract, so a subclass decides how a new value marks views
 * for rebinding; the getters only read the stored fields.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;

public abstract class CardViewEditBookQuestionExplanationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText explanation;

  @NonNull
  public final TextInputLayout explanationLayout;

  @NonNull
  public final LinearLayout nonEditingLayout;

  @Bindable
  public boolean mEditing;

  @Bindable
  public boolean mHasError;

  @Bindable
  public BookQuestion mQuestion;

  /**
   * Only stores the view references it is given; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public CardViewEditBookQuestionExplanationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCancel, Button buttonDone, CardView cardView,
      EditText explanation, TextInputLayout explanationLayout, LinearLayout nonEditingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.cardView = cardView;
    this.explanation = explanation;
    this.explanationLayout = explanationLayout;
    this.nonEditingLayout = nonEditingLayout;
  }

  public abstract void setEditing(boolean Editing);

  public boolean getEditing() {
    return mEditing;
  }

  public abstract void setHasError(boolean HasError);

  public boolean getHasError() {
    return mHasError;
  }

  public abstract void setQuestion(@Nullable BookQuestion Question);

  @Nullable
  public BookQuestion getQuestion() {
    return mQuestion;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and delegates to the four-argument
   * inflate.
   */
  @NonNull
  public static CardViewEditBookQuestionExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewEditBookQuestionExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static CardViewEditBookQuestionExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardViewEditBookQuestionExplanationBinding>inflateInternal(inflater, R.layout.card_view_edit_book_question_explanation, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static CardViewEditBookQuestionExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<CardViewEditBookQuestionExplanationBinding>inflateInternal(inflater, R.layout.card_view_edit_book_question_explanation, null, false, bindingComponent);
  }

  /**
   * Binds an existing view inflated from this layout, again with the default component.
   */
  public static CardViewEditBookQuestionExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static CardViewEditBookQuestionExplanationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this card's layout id to ViewDataBinding.bind and casts the result to this type.
    return (CardViewEditBookQuestionExplanationBinding)bind(bindingComponent, view, R.layout.card_view_edit_book_question_explanation);
  }
}
