/*
 * Typed view holder for the card_view_marketplace_item_book layout. It exposes the card, icon,
 * description text, title text and word container as final fields, together with the Book and
 * isModifiable values bound to the layout. The getters read the stored fields. The abstract
 * setters are left to the concrete subclass, which decides how each change reaches the views. The
 * bind and inflate overloads without a component use DataBindingUtil's default component and
 * delegate to the overloads that pass the layout id to ViewDataBinding.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;

public abstract class CardViewMarketplaceItemBookBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView wordBooksBookTitle;
    @NonNull
    public final LinearLayout wordContainer;

    /**
     * Holds the last Book given to setBook; a null book leaves both the title and the description
     * text set to null on the next rebind.
     */
    public Book mBook;
    /**
     * Defaults to false until setIsModifiable stores a value; getIsModifiable returns it
     * unchanged.
     */
    public boolean mIsModifiable;

    /**
     * Only stores the views passed in; the subclass finds them in its bindings array before
     * calling this.
     */
    public CardViewMarketplaceItemBookBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardView, ImageView icon,
            TextView textDescription, TextView wordBooksBookTitle, LinearLayout wordContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.textDescription = textDescription;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }

    public static CardViewMarketplaceItemBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardViewMarketplaceItemBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The concrete binding stores the book, sets a dirty bit and requests a rebind, so the views
     * change later rather than during this call.
     */
    public abstract void setBook(@Nullable Book book);

    @Nullable
    public Book getBook() {
        return mBook;
    }

    /**
     * The concrete binding only stores this value.
     */
    public abstract void setIsModifiable(boolean isModifiable);

    public boolean getIsModifiable() {
        return mIsModifiable;
    }

    @Deprecated
    public static CardViewMarketplaceItemBookBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view came from card_view_marketplace_item_book, since the
        // layout id picks the binding class.
        return (CardViewMarketplaceItemBookBinding)bind(component, view, R.layout.card_view_marketplace_item_book);
    }

    @Deprecated
    @Nullable
    public static CardViewMarketplaceItemBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates using parent's layout params; attachToParent decides whether the root is added
        // to parent right away.
        return (CardViewMarketplaceItemBookBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.card_view_marketplace_item_book, parent, attachToParent, component);
    }

    public static CardViewMarketplaceItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static CardViewMarketplaceItemBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attaching, the caller must place the returned root in a
        // hierarchy itself.
        return (CardViewMarketplaceItemBookBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.card_view_marketplace_item_book, null, false, component);
    }
}
