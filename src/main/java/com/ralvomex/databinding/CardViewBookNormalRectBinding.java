/*
 * Declares the binding for the card_view_book_normal_rect layout. It holds final references to the
 * card's views, the bound Book, and an abstract setBook, plus static inflate and bind factories
 * keyed to that layout id. Unlike the normal card binding, it has no showStat variable and no
 * memory bar.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;

public abstract class CardViewBookNormalRectBinding extends ViewDataBinding {
    /**
     * This is written only through the subclass's setBook and stays null until that is called.
     */
    public Book mBook;
    public final ImageView bookIcon;
    public final CardView cardView;
    public final AppCompatImageView draftIcon;
    public final AppCompatImageView privateIcon;
    public final TextView textDescription;
    public final TextView wordBooksBookTitle;
    public final LinearLayout wordContainer;

    /**
     * The subclass passes in the views it took from its bindings array, and the local field count
     * goes straight to ViewDataBinding.
     */
    public CardViewBookNormalRectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bookIcon
        , CardView cardView
        , AppCompatImageView draftIcon
        , AppCompatImageView privateIcon
        , TextView textDescription
        , TextView wordBooksBookTitle
        , LinearLayout wordContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookIcon = bookIcon;
        this.cardView = cardView;
        this.draftIcon = draftIcon;
        this.privateIcon = privateIcon;
        this.textDescription = textDescription;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }
    /**
     * The shown implementation stores the book, marks it dirty and requests a rebind. A null book
     * renders the default state.
     */
    public abstract void setBook(Book Book);
    public Book getBook() {
        return mBook;
    }
    /**
     * The overloads that take no component pass DataBindingUtil.getDefaultComponent() on to the deprecated component
     * variants.
     */
    public static CardViewBookNormalRectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookNormalRectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, the root only supplies layout params and the view is not added
        // to it.
        return (CardViewBookNormalRectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_normal_rect, root, attachToRoot, component);
    }
    public static CardViewBookNormalRectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookNormalRectBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated root gets no parent layout params and is left detached.
        return (CardViewBookNormalRectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_normal_rect, null, false, component);
    }
    public static CardViewBookNormalRectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookNormalRectBinding bind(View view, Object component) {
        // The view passed in must have been inflated from card_view_book_normal_rect for the cast
        // to succeed.
        return (CardViewBookNormalRectBinding) ViewDataBinding.bind(component, view, R.layout.card_view_book_normal_rect);
    }
}
