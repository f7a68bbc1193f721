/*
 * Declares the typed handle for card_view_csv_cell: a root CardView and one TextView named text,
 * with no bindable variables. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with R.layout.card_view_csv_cell, and bind wraps a view of that layout that was already
 * inflated. Callers set the cell's content through the public text field.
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

public abstract class CardViewCsvCellBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView text;

    /**
     * Both views arrive already resolved and cast by the subclass, and this constructor only
     * stores them.
     */
    public CardViewCsvCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.text = text;
    }

    @NonNull
    public static CardViewCsvCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload. It forwards DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewCsvCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate, again with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewCsvCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parented overloads end here. With attachToRoot false, the card takes root's layout
        // parameters without being added to it.
        return (CardViewCsvCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_csv_cell, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewCsvCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root stays detached until the caller adds it.
        return (CardViewCsvCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_csv_cell, null, false, component);
    }

    public static CardViewCsvCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewCsvCellBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Assumes the view was inflated from card_view_csv_cell, and the binding found for it is
        // cast to this type.
        return (CardViewCsvCellBinding)bind(component, view, R.layout.card_view_csv_cell);
    }
}
