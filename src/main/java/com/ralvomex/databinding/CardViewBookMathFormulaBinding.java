/*
 * Declares the typed handle for the math formula card layout: final references to nine views, two
 * bindable values (a BookMathFormulaEntry and a show-language flag) and static helpers that
 * inflate R.layout.card_view_book_math_formula or attach to an existing view. A subclass supplies
 * the two setters.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookMathFormulaEntry;

/**
 * Abstract: a subclass must implement setEntry and setShowLanguage.
 */
public abstract class CardViewBookMathFormulaBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor, from the views a subclass passes in
     * parameter order.
     */
    @NonNull
    public final android.widget.TextView cardLangPrimary;
    @NonNull
    public final android.widget.TextView cardLangSecondary;
    @NonNull
    public final com.ralvomex.view.book.QuestionView cardTextPrimary;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final com.ralvomex.math.view.MathMLView math;
    @NonNull
    public final android.widget.LinearLayout primary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView questionImage;
    @NonNull
    public final android.widget.LinearLayout secondary;
    /**
     * Null until the entry is set; getEntry returns this field as it stands.
     */
    @Bindable
    public BookMathFormulaEntry mEntry;
    /**
     * A primitive, so it reads false until a subclass sets it.
     */
    @Bindable
    public boolean mShowLanguage;

    /**
     * The parameter order must match the order in which a subclass passes its views, or views land
     * in the wrong fields.
     */
    public CardViewBookMathFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cardLangPrimary
        , android.widget.TextView cardLangSecondary
        , com.ralvomex.view.book.QuestionView cardTextPrimary
        , androidx.cardview.widget.CardView cardView
        , android.widget.FrameLayout content
        , com.ralvomex.math.view.MathMLView math
        , android.widget.LinearLayout primary
        , androidx.appcompat.widget.AppCompatImageView questionImage
        , android.widget.LinearLayout secondary
    ) {
        // Passes the local field count to ViewDataBinding before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLangPrimary = cardLangPrimary;
        this.cardLangSecondary = cardLangSecondary;
        this.cardTextPrimary = cardTextPrimary;
        this.cardView = cardView;
        this.content = content;
        this.math = math;
        this.primary = primary;
        this.questionImage = questionImage;
        this.secondary = secondary;
    }
    /**
     * Implemented by a subclass; getEntry only returns the stored field.
     */
    public abstract void setEntry(@Nullable BookMathFormulaEntry Entry);

    @Nullable
    public BookMathFormulaEntry getEntry() {
        return mEntry;
    }
    /**
     * Takes a primitive, so the value is always true or false, never null.
     */
    public abstract void setShowLanguage(boolean ShowLanguage);

    public boolean getShowLanguage() {
        return mShowLanguage;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static CardViewBookMathFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewBookMathFormulaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardViewBookMathFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null root and attachToRoot false, so the view is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_math_formula, null, false, bindingComponent);
    }
    @NonNull
    public static CardViewBookMathFormulaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookMathFormulaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts what ViewDataBinding.bind returns for this layout id.
        return (CardViewBookMathFormulaBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.card_view_book_math_formula);
    }
    @Deprecated
    @NonNull
    public static CardViewBookMathFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; root and attachToRoot behave as they do for
        // LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_math_formula, root, attachToRoot, bindingComponent);
    }
}
