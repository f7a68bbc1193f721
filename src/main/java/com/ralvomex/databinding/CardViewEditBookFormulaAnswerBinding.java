/*
 * Declares the view references and two bindable values, an editing flag and a formula entry, for
 * the card_view_edit_book_formula_answer layout. The setters are left abstract for a subclass to
 * implement, while the getters return the stored fields. The static inflate and bind methods all
 * resolve through ViewDataBinding with that layout id. The overloads that take no component fill
 * in DataBindingUtil's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.book.BookMathFormulaEntry;

public abstract class CardViewEditBookFormulaAnswerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final MathMLView math;

  /**
   * Written by the subclass's setEditing and returned by getEditing.
   */
  @Bindable
  public boolean mEditing;

  @Bindable
  public BookMathFormulaEntry mEntry;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public CardViewEditBookFormulaAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCancel, Button buttonDone, Button buttonEdit, MathMLView math) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.buttonEdit = buttonEdit;
    this.math = math;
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

  /**
   * With attachToRoot true the new view is added to root. If root is null, nothing is attached.
   */
  @NonNull
  public static CardViewEditBookFormulaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookFormulaAnswerBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula_answer, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookFormulaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookFormulaAnswerBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula_answer, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the overload below expects a view
   * from card_view_edit_book_formula_answer.
   */
  public static CardViewEditBookFormulaAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookFormulaAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewEditBookFormulaAnswerBinding)bind(component, view, R.layout.card_view_edit_book_formula_answer);
  }
}
