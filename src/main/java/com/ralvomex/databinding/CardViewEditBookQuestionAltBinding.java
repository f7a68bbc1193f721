/*
 * Declares the views of the question alternative edit card and its four bindable values: an
 * alternative, its question, an editing flag and an error flag. It also provides the static entry
 * points that create a binding for R.layout.card_view_edit_book_question_alt. The constructor
 * stores the views a subclass passes in, the abstract setters are left to that subclass, and each
 * getter returns the matching m-prefixed field. Every inflate overload ends in inflateInternal,
 * and every bind overload ends in the base class bind with that layout id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.book.BookQuestionAlternative;

public abstract class CardViewEditBookQuestionAltBinding extends ViewDataBinding {
  @NonNull
  public final EditText altText;

  @NonNull
  public final TextInputLayout altTextLayout;

  @NonNull
  public final AppCompatCheckBox answerCheck;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout nonEditingLayout;

  @NonNull
  public final AppCompatImageButton optionButton;

  @NonNull
  public final AppCompatSpinner spinner;

  @Bindable
  public BookQuestionAlternative mAlt;

  @Bindable
  public boolean mEditing;

  @Bindable
  public boolean mHasError;

  @Bindable
  public BookQuestion mQuestion;

  /**
   * Each view argument goes to the field of the same name, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public CardViewEditBookQuestionAltBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText altText, TextInputLayout altTextLayout,
      AppCompatCheckBox answerCheck, Button buttonCancel, Button buttonDone, CardView cardView,
      LinearLayout nonEditingLayout, AppCompatImageButton optionButton, AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altText = altText;
    this.altTextLayout = altTextLayout;
    this.answerCheck = answerCheck;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.cardView = cardView;
    this.nonEditingLayout = nonEditingLayout;
    this.optionButton = optionButton;
    this.spinner = spinner;
  }

  /**
   * Implemented by the subclass; getAlt returns whatever it stored, or null if nothing was
   * assigned.
   */
  public abstract void setAlt(@Nullable BookQuestionAlternative alt);

  @Nullable
  public BookQuestionAlternative getAlt() {
    return mAlt;
  }

  /**
   * Implemented by the subclass; getEditing reads back mEditing, false by default.
   */
  public abstract void setEditing(boolean editing);

  public boolean getEditing() {
    return mEditing;
  }

  public abstract void setHasError(boolean hasError);

  public boolean getHasError() {
    return mHasError;
  }

  /**
   * mQuestion starts null, and getQuestion returns null until a subclass setter assigns it.
   */
  public abstract void setQuestion(@Nullable BookQuestion question);

  @Nullable
  public BookQuestion getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static CardViewEditBookQuestionAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewEditBookQuestionAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookQuestionAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CardViewEditBookQuestionAltBinding>inflateInternal(inflater, R.layout.card_view_edit_book_question_alt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookQuestionAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<CardViewEditBookQuestionAltBinding>inflateInternal(inflater, R.layout.card_view_edit_book_question_alt, null, false, component);
  }

  public static CardViewEditBookQuestionAltBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookQuestionAltBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the question alternative layout for the cast to this type to
    // succeed.
    return (CardViewEditBookQuestionAltBinding)bind(component, view, R.layout.card_view_edit_book_question_alt);
  }
}
