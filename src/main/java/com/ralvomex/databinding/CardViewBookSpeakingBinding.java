/*
 * Declares the views of the speaking card and the two values it shows, whether language labels are
 * visible and a BookSpeakingEntry. Subclasses supply setShowLanguage and setSpeaking, and the
 * getters return whatever those setters last stored. The static inflate and bind methods create or
 * attach the binding for the card_view_book_speaking layout, either with the default binding
 * component or with one the caller passes in.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.models.book.BookSpeakingEntry;
import com.ralvomex.view.sound.SoundView;

/**
 * Holds the card's view references; view lookup and the update logic are left to the concrete
 * subclass.
 */
public abstract class CardViewBookSpeakingBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and marked non-null, and is assigned once by the constructor from
     * the views the subclass has already located.
     */
    @NonNull
    public final TextView cardLangPrimary;
    @NonNull
    public final TextView cardLangSecondary;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayout primary;
    @NonNull
    public final TextView questionTextView;
    @NonNull
    public final LinearLayout secondary;
    @NonNull
    public final SoundView soundView;
    @NonNull
    public final TextView speakingTextView;
    /**
     * Last value given to setShowLanguage; false until a value is set.
     */
    public boolean mShowLanguage;
    /**
     * Last entry given to setSpeaking; null until set, and the setter accepts null.
     */
    public BookSpeakingEntry mSpeaking;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields; the
     * concrete subclass passes 0.
     */
    public CardViewBookSpeakingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardLangPrimary
        , TextView cardLangSecondary
        , CardView cardView
        , FrameLayout content
        , LinearLayout primary
        , TextView questionTextView
        , LinearLayout secondary
        , SoundView soundView
        , TextView speakingTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLangPrimary = cardLangPrimary;
        this.cardLangSecondary = cardLangSecondary;
        this.cardView = cardView;
        this.content = content;
        this.primary = primary;
        this.questionTextView = questionTextView;
        this.secondary = secondary;
        this.soundView = soundView;
        this.speakingTextView = speakingTextView;
    }
    /**
     * Implementations must store the value in mShowLanguage so that getShowLanguage reflects it.
     */
    public abstract void setShowLanguage(boolean showLanguage);
    public boolean getShowLanguage() {
        return mShowLanguage;
    }
    /**
     * Implementations must store the value in mSpeaking so that getSpeaking reflects it.
     */
    public abstract void setSpeaking(BookSpeakingEntry speaking);
    public BookSpeakingEntry getSpeaking() {
        return mSpeaking;
    }
    @NonNull
    public static CardViewBookSpeakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the application has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewBookSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new root is not attached to any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewBookSpeakingBinding bind(@NonNull View view) {
        // Expects a view inflated from card_view_book_speaking; the layout id is checked when the
        // binding is created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardViewBookSpeakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates card_view_book_speaking and returns the binding for its root;
        // attachToRoot decides whether the root is added to the given parent.
        return ViewDataBinding.<CardViewBookSpeakingBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_book_speaking, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CardViewBookSpeakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardViewBookSpeakingBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_book_speaking, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CardViewBookSpeakingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view tree instead of inflating a new one.
        return (CardViewBookSpeakingBinding)ViewDataBinding.<CardViewBookSpeakingBinding>bind(component, view, com.ralvomex.R.layout.card_view_book_speaking);
    }
}
