/*
 * Declares the typed handle for the book info card layout: it holds final references to twenty of
 * the layout's views, the bound BookWithContents, and static helpers that inflate
 * R.layout.card_view_book_info or attach to an already inflated view. CardViewBookInfoBindingImpl
 * supplies setBook and the code that copies book data into these views.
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
import com.ralvomex.models.book.BookWithContents;

/**
 * Abstract because recording the book and refreshing the views belong to the subclass.
 */
public abstract class CardViewBookInfoBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor; the subclass passes the views from
     * its mapped bindings array.
     */
    @NonNull
    public final com.ralvomex.view.book.AddToLibraryButton addToLibrary;
    @NonNull
    public final android.widget.RelativeLayout bookContainer;
    @NonNull
    public final android.widget.ImageView bookIcon;
    @NonNull
    public final androidx.cardview.widget.CardView contents;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final androidx.cardview.widget.CardView descriptionContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView draftIcon;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexboxTag;
    @NonNull
    public final androidx.cardview.widget.CardView library;
    @NonNull
    public final androidx.cardview.widget.CardView memory;
    @NonNull
    public final com.ralvomex.view.memory.MemoryBarView memoryBar;
    @NonNull
    public final android.widget.TextView memoryPercent;
    @NonNull
    public final android.widget.LinearLayout middleButtons;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView privateIcon;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.LinearLayout topButtons;
    @NonNull
    public final android.widget.ImageView userIcon;
    @NonNull
    public final android.widget.TextView userName;
    /**
     * Read by the subclass's executeBindings; assign it through setBook so the change is flagged
     * and a rebind is scheduled.
     */
    @Bindable
    public BookWithContents mBook;

    /**
     * Parameters come in the same order as the fields; the subclass passes its casts in exactly
     * this order, so reordering one side puts views in the wrong fields.
     */
    public CardViewBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralvomex.view.book.AddToLibraryButton addToLibrary
        , android.widget.RelativeLayout bookContainer
        , android.widget.ImageView bookIcon
        , androidx.cardview.widget.CardView contents
        , android.widget.TextView description
        , androidx.cardview.widget.CardView descriptionContainer
        , androidx.appcompat.widget.AppCompatImageView draftIcon
        , com.google.android.flexbox.FlexboxLayout flexboxTag
        , androidx.cardview.widget.CardView library
        , androidx.cardview.widget.CardView memory
        , com.ralvomex.view.memory.MemoryBarView memoryBar
        , android.widget.TextView memoryPercent
        , android.widget.LinearLayout middleButtons
        , android.widget.TextView name
        , androidx.appcompat.widget.AppCompatImageView privateIcon
        , android.widget.ImageView shareButton
        , android.widget.TextView subTitle
        , android.widget.LinearLayout topButtons
        , android.widget.ImageView userIcon
        , android.widget.TextView userName
    ) {
        // Hands the local field count to ViewDataBinding before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addToLibrary = addToLibrary;
        this.bookContainer = bookContainer;
        this.bookIcon = bookIcon;
        this.contents = contents;
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.draftIcon = draftIcon;
        this.flexboxTag = flexboxTag;
        this.library = library;
        this.memory = memory;
        this.memoryBar = memoryBar;
        this.memoryPercent = memoryPercent;
        this.middleButtons = middleButtons;
        this.name = name;
        this.privateIcon = privateIcon;
        this.shareButton = shareButton;
        this.subTitle = subTitle;
        this.topButtons = topButtons;
        this.userIcon = userIcon;
        this.userName = userName;
    }
    /**
     * Implemented by CardViewBookInfoBindingImpl, which stores the book, sets its dirty bit and
     * requests a rebind.
     */
    public abstract void setBook(@Nullable BookWithContents Book);

    /**
     * Returns the last book set, or null before setBook is called.
     */
    @Nullable
    public BookWithContents getBook() {
        return mBook;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static CardViewBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the new view is not attached anywhere.
     */
    @NonNull
    public static CardViewBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardViewBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root with attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_info, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from card_view_book_info.
     */
    @NonNull
    public static CardViewBookInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes ViewDataBinding.bind returns a binding for this layout id.
        return (CardViewBookInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.card_view_book_info);
    }
    @Deprecated
    @NonNull
    public static CardViewBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; root and attachToRoot behave as they do for
        // LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_info, root, attachToRoot, bindingComponent);
    }
}
