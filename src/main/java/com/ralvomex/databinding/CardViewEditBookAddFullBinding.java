/*
 * Declares the typed handle for card_view_edit_book_add_full, exposing only its root CardView and
 * no bindable variables. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.card_view_edit_book_add_full, and bind attaches a binding to a view of that layout that
 * was inflated elsewhere.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewEditBookAddFullBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * cardView is the layout's root, resolved and cast by the subclass before it reaches this
     * constructor.
     */
    public CardViewEditBookAddFullBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    @NonNull
    public static CardViewEditBookAddFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload. It forwards DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEditBookAddFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewEditBookAddFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parented overloads end here. attachToRoot decides whether the card is added to root
        // or only borrows root's layout parameters.
        return (CardViewEditBookAddFullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_add_full, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEditBookAddFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned card is detached until the caller
        // places it.
        return (CardViewEditBookAddFullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_add_full, null, false, component);
    }

    public static CardViewEditBookAddFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewEditBookAddFullBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Assumes the view was inflated from card_view_edit_book_add_full, and the binding found
        // for it is cast to this type.
        return (CardViewEditBookAddFullBinding)bind(component, view, R.layout.card_view_edit_book_add_full);
    }
}
