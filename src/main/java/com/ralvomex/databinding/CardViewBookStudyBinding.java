/*
 * Declares the views of a book study card and the Book it shows. The concrete subclass implements
 * setBook, and getBook returns the last stored book. The static inflate and bind methods create
 * the binding for the card_view_book_study layout or attach it to an existing view tree, using
 * either the default binding component or one the caller supplies.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.models.book.Book;

/**
 * Holds references to the card's icons, memory bar, buttons and texts; finding the views and
 * writing their values is left to the subclass.
 */
public abstract class CardViewBookStudyBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and non-null and is assigned once, in the constructor, from views
     * the subclass has already located.
     */
    @NonNull
    public final AppCompatImageView bookIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView draftIcon;
    /**
     * Custom view for the memory bar; the subclass only changes its visibility.
     */
    @NonNull
    public final com.ralvomex.view.memory.MemoryBarView memoryBar;
    @NonNull
    public final AppCompatImageButton openDeck;
    @NonNull
    public final AppCompatImageView privateIcon;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final Button startTest;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView wordBooksBookTitle;
    @NonNull
    public final LinearLayout wordContainer;
    /**
     * Last book passed to setBook; null until set.
     */
    public Book mBook;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the concrete
     * subclass passes 0.
     */
    public CardViewBookStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView bookIcon
        , CardView cardView
        , AppCompatImageView draftIcon
        , com.ralvomex.view.memory.MemoryBarView memoryBar
        , AppCompatImageButton openDeck
        , AppCompatImageView privateIcon
        , RelativeLayout relativeLayout
        , Button startTest
        , TextView textDescription
        , TextView wordBooksBookTitle
        , LinearLayout wordContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookIcon = bookIcon;
        this.cardView = cardView;
        this.draftIcon = draftIcon;
        this.memoryBar = memoryBar;
        this.openDeck = openDeck;
        this.privateIcon = privateIcon;
        this.relativeLayout = relativeLayout;
        this.startTest = startTest;
        this.textDescription = textDescription;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }
    /**
     * Implementations must store the book in mBook so that getBook reflects it.
     */
    public abstract void setBook(Book book);
    public Book getBook() {
        return mBook;
    }
    @NonNull
    public static CardViewBookStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the application has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewBookStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewBookStudyBinding bind(@NonNull View view) {
        // Expects the root of a view tree inflated from card_view_book_study.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardViewBookStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates card_view_book_study and returns its binding; attachToRoot
        // decides whether the root joins the given parent.
        return ViewDataBinding.<CardViewBookStudyBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_book_study, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CardViewBookStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardViewBookStudyBinding>inflateInternal(inflater, com.ralvomex.R.layout.card_view_book_study, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CardViewBookStudyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating a new one.
        return (CardViewBookStudyBinding)ViewDataBinding.<CardViewBookStudyBinding>bind(component, view, com.ralvomex.R.layout.card_view_book_study);
    }
}
