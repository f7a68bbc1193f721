/*
 * Declares the binding for the card_view_book_normal layout. It holds final references to the
 * card's views, the bound Book and showStat values, and abstract setters that a subclass
 * implements to schedule view updates. The static inflate and bind factories pass the layout id to
 * ViewDataBinding and cast the binding it returns to this type.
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
import com.ralvomex.view.memory.MemoryBarView;

public abstract class CardViewBookNormalBinding extends ViewDataBinding {
    /**
     * Both fields are written only through the subclass setters. Before any call, the book is null
     * and showStat is false.
     */
    public Book mBook;
    public boolean mShowStat;
    public final ImageView bookIcon;
    public final CardView cardView;
    public final AppCompatImageView draftIcon;
    public final MemoryBarView memoryBar;
    public final AppCompatImageView privateIcon;
    public final TextView textDescription;
    public final TextView wordBooksBookTitle;
    public final LinearLayout wordContainer;

    /**
     * The subclass supplies the views it pulled from its bindings array. The local field count is
     * passed straight to ViewDataBinding.
     */
    public CardViewBookNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bookIcon
        , CardView cardView
        , AppCompatImageView draftIcon
        , MemoryBarView memoryBar
        , AppCompatImageView privateIcon
        , TextView textDescription
        , TextView wordBooksBookTitle
        , LinearLayout wordContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookIcon = bookIcon;
        this.cardView = cardView;
        this.draftIcon = draftIcon;
        this.memoryBar = memoryBar;
        this.privateIcon = privateIcon;
        this.textDescription = textDescription;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }
    /**
     * The shown implementation stores the value in mShowStat, marks it dirty and requests a
     * rebind, so getShowStat reflects the new value at once even before the views update.
     */
    public abstract void setShowStat(boolean ShowStat);
    public boolean getShowStat() {
        return mShowStat;
    }
    /**
     * The shown implementation stores the book, marks it dirty and requests a rebind. A null book
     * is accepted and renders the card's default state.
     */
    public abstract void setBook(Book Book);
    public Book getBook() {
        return mBook;
    }
    /**
     * The overloads that take no component pass DataBindingUtil.getDefaultComponent() on to the deprecated component
     * variants.
     */
    public static CardViewBookNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot false, LayoutInflater uses the root only to build
        // layout params and does not add the view to it.
        return (CardViewBookNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_normal, root, attachToRoot, component);
    }
    public static CardViewBookNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookNormalBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the inflated root gets no parent-derived layout params and is not
        // attached anywhere.
        return (CardViewBookNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_normal, null, false, component);
    }
    public static CardViewBookNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookNormalBinding bind(View view, Object component) {
        // This wraps a view that is already inflated. The view must come from
        // card_view_book_normal for the cast to this type to hold.
        return (CardViewBookNormalBinding) ViewDataBinding.bind(component, view, R.layout.card_view_book_normal);
    }
}
