/*
 * Declares the view handles and bindable state of the formula explanation card: cancel and done
 * buttons, the card, the explanation text field with its TextInputLayout, and a layout used when
 * not editing. The setters for editing, entry and hasError are abstract, and the getters simply
 * return the public m-fields. Static inflate and bind methods create or attach an instance for
 * card_view_edit_book_formula_explanation. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.ralvomex.models.book.BookMathFormulaEntry;

public abstract class CardViewEditBookFormulaExplanationBinding extends ViewDataBinding {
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

  /**
   * getEditing returns this field as it is, so it reads false until something assigns it.
   */
  @Bindable
  public boolean mEditing;

  /**
   * Stays null until assigned, which is why getEntry may return null.
   */
  @Bindable
  public BookMathFormulaEntry mEntry;

  @Bindable
  public boolean mHasError;

  /**
   * The views arrive in the order a subclass casts them from its bindings array. They are stored
   * final, so the handles cannot be replaced after construction.
   */
  public CardViewEditBookFormulaExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCancel, Button buttonDone, CardView cardView, EditText explanation, TextInputLayout explanationLayout, LinearLayout nonEditingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.cardView = cardView;
    this.explanation = explanation;
    this.explanationLayout = explanationLayout;
    this.nonEditingLayout = nonEditingLayout;
  }

  public abstract void setEditing(boolean editing);

  public boolean getEditing() {
    return mEditing;
  }

  public abstract void setEntry(@Nullable BookMathFormulaEntry entry);

  @Nullable
  public BookMathFormulaEntry getEntry() {
    return mEntry;
  }

  public abstract void setHasError(boolean hasError);

  public boolean getHasError() {
    return mHasError;
  }

  @NonNull
  public static CardViewEditBookFormulaExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so every inflate path ends in inflateInternal on the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookFormulaExplanationBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula_explanation, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookFormulaExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<CardViewEditBookFormulaExplanationBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula_explanation, null, false, component);
  }

  public static CardViewEditBookFormulaExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookFormulaExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, since bind looks up the binding
    // class by the given layout id.
    return (CardViewEditBookFormulaExplanationBinding)bind(component, view, R.layout.card_view_edit_book_formula_explanation);
  }
}
