/*
 * Declares the views and bindable variables of the dictation memory-state card, and the static
 * ways to create a binding for it. The inflate and bind overloads that take no component pass the
 * default DataBindingComponent to the deprecated overloads. Those inflate or bind the
 * card_view_memory_state_dictation layout through ViewDataBinding. A subclass supplies the setters
 * that push a dictation and a state into the views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewMemoryStateDictationBinding extends ViewDataBinding {
    /**
     * Each view reference is final and assigned once in the constructor, so it points to the same
     * view for the binding's whole lifetime.
     */
    @NonNull
    public final View bar;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.ralvomex.view.sound.DictationTextView dictationTextView;
    @NonNull
    public final android.widget.LinearLayout llPrimary;
    @NonNull
    public final View middleBorder;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.ralvomex.view.sound.SoundView soundView;
    /**
     * Holds the last values passed to the setters. getDictation and getState return them without
     * starting any rebind.
     */
    @Bindable
    public com.ralvomex.models.book.BookDictation mDictation;
    @Bindable
    public com.ralvomex.models.memory.MemoryStateForDictationContent mState;
    /**
     * Receives views already located by the subclass, along with the count of observed local
     * fields that the base constructor needs.
     */
    public CardViewMemoryStateDictationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bar
        , androidx.cardview.widget.CardView cardView
        , com.ralvomex.view.sound.DictationTextView dictationTextView
        , android.widget.LinearLayout llPrimary
        , View middleBorder
        , android.widget.ProgressBar progress
        , com.ralvomex.view.sound.SoundView soundView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.cardView = cardView;
        this.dictationTextView = dictationTextView;
        this.llPrimary = llPrimary;
        this.middleBorder = middleBorder;
        this.progress = progress;
        this.soundView = soundView;
    }
    /**
     * The implementation stores the value, marks a dirty bit and requests a rebind, so the views
     * update on the next binding pass rather than at once.
     */
    public abstract void setDictation(@Nullable com.ralvomex.models.book.BookDictation Dictation);
    @Nullable
    public com.ralvomex.models.book.BookDictation getDictation() {
        return mDictation;
    }
    public abstract void setState(@Nullable com.ralvomex.models.memory.MemoryStateForDictationContent State);
    @Nullable
    public com.ralvomex.models.memory.MemoryStateForDictationContent getState() {
        return mState;
    }
    /**
     * With attachToRoot true the inflated card is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static CardViewMemoryStateDictationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewMemoryStateDictationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout in its binding, using the default component.
     */
    @NonNull
    public static CardViewMemoryStateDictationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardViewMemoryStateDictationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CardViewMemoryStateDictationBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_memory_state_dictation, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CardViewMemoryStateDictationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CardViewMemoryStateDictationBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_memory_state_dictation, null, false, bindingComponent);
    }
    @Deprecated
    public static CardViewMemoryStateDictationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from card_view_memory_state_dictation, the layout
        // id passed to ViewDataBinding.bind.
        return (CardViewMemoryStateDictationBinding)bind(bindingComponent, view, com.ralvomex.R.layout.card_view_memory_state_dictation);
    }
}
