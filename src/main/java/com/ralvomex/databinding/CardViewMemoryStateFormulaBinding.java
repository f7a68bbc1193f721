/*
 * Declares the views and bindable variables of the math-formula memory-state card, and the static
 * ways to create a binding for it. The overloads that take no component pass the default
 * DataBindingComponent to the deprecated overloads. Those inflate or bind the
 * card_view_memory_state_formula layout through ViewDataBinding. A subclass implements setEntry
 * and setState, which turn an entry and a state into view updates.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewMemoryStateFormulaBinding extends ViewDataBinding {
    /**
     * Each view reference is final and set once in the constructor, so it stays attached to the
     * same view for the binding's lifetime.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout llPrimary;
    @NonNull
    public final android.widget.LinearLayout llSecondary;
    @NonNull
    public final com.ralvomex.math.view.MathMLView math;
    @NonNull
    public final View middleBorder;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.ralvomex.view.book.QuestionView question;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView questionImage;
    /**
     * Holds the last values handed to the setters. The getters return them as they are, without
     * triggering a rebind.
     */
    @Bindable
    public com.ralvomex.models.book.BookMathFormulaEntry mEntry;
    @Bindable
    public com.ralvomex.models.memory.MemoryStateForMathFormulaContent mState;
    /**
     * Takes the views found by the subclass in the order of this parameter list, plus the count of
     * observed local fields for the base constructor.
     */
    public CardViewMemoryStateFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.LinearLayout llPrimary
        , android.widget.LinearLayout llSecondary
        , com.ralvomex.math.view.MathMLView math
        , View middleBorder
        , android.widget.ProgressBar progress
        , com.ralvomex.view.book.QuestionView question
        , androidx.appcompat.widget.AppCompatImageView questionImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.llPrimary = llPrimary;
        this.llSecondary = llSecondary;
        this.math = math;
        this.middleBorder = middleBorder;
        this.progress = progress;
        this.question = question;
        this.questionImage = questionImage;
    }
    /**
     * The implementation records a dirty bit and requests a rebind, so the card updates on the
     * next binding pass.
     */
    public abstract void setEntry(@Nullable com.ralvomex.models.book.BookMathFormulaEntry Entry);
    @Nullable
    public com.ralvomex.models.book.BookMathFormulaEntry getEntry() {
        return mEntry;
    }
    public abstract void setState(@Nullable com.ralvomex.models.memory.MemoryStateForMathFormulaContent State);
    @Nullable
    public com.ralvomex.models.memory.MemoryStateForMathFormulaContent getState() {
        return mState;
    }
    /**
     * With attachToRoot false, root only lends layout parameters and the card is not added to it.
     */
    @NonNull
    public static CardViewMemoryStateFormulaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewMemoryStateFormulaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    @NonNull
    public static CardViewMemoryStateFormulaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardViewMemoryStateFormulaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CardViewMemoryStateFormulaBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_memory_state_formula, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CardViewMemoryStateFormulaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CardViewMemoryStateFormulaBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_memory_state_formula, null, false, bindingComponent);
    }
    @Deprecated
    public static CardViewMemoryStateFormulaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from card_view_memory_state_formula, the layout id passed
        // to ViewDataBinding.bind.
        return (CardViewMemoryStateFormulaBinding)bind(bindingComponent, view, com.ralvomex.R.layout.card_view_memory_state_formula);
    }
}
