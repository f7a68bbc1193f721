/*
 * Binds a plain card layout holding one text view, with no bound variables. The static inflate and
 * bind methods create or attach an instance for card_view_text through ViewDataBinding and cast it
 * to this type. Callers then use the cardView and text fields directly.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewTextBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView text;

    /**
     * Keeps the card and its text view, already found in the inflated layout. The first three
     * arguments pass unchanged to ViewDataBinding.
     */
    public CardViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.text = text;
    }

    @NonNull
    public static CardViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false for attachToRoot yield a detached card; the four-argument form
        // lets the caller supply a parent.
        return (CardViewTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_text, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CardViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardViewTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_text, root, attachToRoot, component);
    }

    /**
     * Attaches to a view already inflated from card_view_text, using the default component.
     */
    public static CardViewTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardViewTextBinding) ViewDataBinding.bind(component, view, R.layout.card_view_text);
    }
}
