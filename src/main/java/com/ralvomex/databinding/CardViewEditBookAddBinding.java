/*
 * Declares the typed handle for card_view_edit_book_add, which exposes just its root CardView and
 * no bindable variables. The inflate overloads lead into ViewDataBinding.inflateInternal with
 * R.layout.card_view_edit_book_add, and bind wraps an existing view of that layout.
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

public abstract class CardViewEditBookAddBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * cardView is the layout root, passed in already cast by the subclass.
     */
    public CardViewEditBookAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    @NonNull
    public static CardViewEditBookAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload that passes DataBindingUtil.getDefaultComponent() on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEditBookAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewEditBookAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parented overloads end here. attachToRoot chooses between adding the card to root
        // and using root only for layout parameters.
        return (CardViewEditBookAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_add, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEditBookAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // root is null and attachToRoot is false, so the returned card has no parent yet.
        return (CardViewEditBookAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_book_add, null, false, component);
    }

    public static CardViewEditBookAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewEditBookAddBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects a view inflated from card_view_edit_book_add and casts the binding found for it
        // to this type.
        return (CardViewEditBookAddBinding)bind(component, view, R.layout.card_view_edit_book_add);
    }
}
