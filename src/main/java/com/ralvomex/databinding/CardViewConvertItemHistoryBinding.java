/*
 * Declares the typed handle for the card_view_convert_item_history layout: five view references (a
 * card and four text views) plus the bindable mHist history record that the subclass turns into
 * view contents. Callers get an instance through an inflate overload or bind, which all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.card_view_convert_item_history. They then hand the record to setHist. The subclass
 * decides how setHist schedules the view update, and getHist returns whatever was stored last.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.points.ConvertItemHistory;

public abstract class CardViewConvertItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final TextView itemAmount;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView progress;
    /**
     * Holds the history record last passed to setHist. It starts null, and getHist returns it
     * unchanged.
     */
    @Bindable
    public ConvertItemHistory mHist;

    /**
     * The views arrive already resolved and cast by the subclass from its binding array.
     * _localFieldCount is passed straight through to ViewDataBinding.
     */
    public CardViewConvertItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, TextView dateTime, TextView itemAmount, TextView itemTitle, TextView progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.dateTime = dateTime;
        this.itemAmount = itemAmount;
        this.itemTitle = itemTitle;
        this.progress = progress;
    }

    /**
     * The subclass implements this. It stores the record and arranges for the text views to be
     * refreshed on the next binding pass.
     */
    public abstract void setHist(@Nullable ConvertItemHistory hist);

    @Nullable
    public ConvertItemHistory getHist() {
        return mHist;
    }

    @NonNull
    public static CardViewConvertItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload with the default component. It hands DataBindingUtil.getDefaultComponent() to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewConvertItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other overloads end here. The cast holds because inflateInternal returns the binding
     * built for this layout id.
     */
    @NonNull
    @Deprecated
    public static CardViewConvertItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardViewConvertItemHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_convert_item_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewConvertItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return (CardViewConvertItemHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_convert_item_history, null, false, component);
    }

    public static CardViewConvertItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewConvertItemHistoryBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that was already inflated from card_view_convert_item_history. The cast
        // assumes the view comes from that layout.
        return (CardViewConvertItemHistoryBinding)bind(component, view, R.layout.card_view_convert_item_history);
    }
}
