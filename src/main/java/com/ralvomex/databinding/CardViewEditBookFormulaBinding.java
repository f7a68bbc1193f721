/*
 * Declares five views and three bindable values for the card_view_edit_book_formula layout: a
 * formula entry plus an error flag and a selected flag. The setters are abstract, so a subclass
 * decides how each value reaches the views, while the getters return the stored fields. The static
 * inflate and bind methods all resolve through ViewDataBinding with that layout id. The overloads
 * that take no component pass DataBindingUtil's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.book.BookMathFormulaEntry;
import com.ralvomex.view.book.QuestionView;

public abstract class CardViewEditBookFormulaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MathMLView math;

  @NonNull
  public final ImageButton optionButton;

  @NonNull
  public final AppCompatImageView questionImage;

  @NonNull
  public final QuestionView title;

  @Bindable
  public BookMathFormulaEntry mEntry;

  @Bindable
  public boolean mHasError;

  @Bindable
  public boolean mSelected;

  /**
   * Stores the views a subclass passes in after mapping them from the layout. The base class
   * receives the binding component, the root and the count of observed fields.
   */
  public CardViewEditBookFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, MathMLView math, ImageButton optionButton, AppCompatImageView questionImage, QuestionView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.math = math;
    this.optionButton = optionButton;
    this.questionImage = questionImage;
    this.title = title;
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

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static CardViewEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, the view takes root's layout parameters but is
   * not added to root.
   */
  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookFormulaBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<CardViewEditBookFormulaBinding>inflateInternal(inflater, R.layout.card_view_edit_book_formula, null, false, component);
  }

  public static CardViewEditBookFormulaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookFormulaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from this layout and casts the result to this type.
    return (CardViewEditBookFormulaBinding)bind(component, view, R.layout.card_view_edit_book_formula);
  }
}
