/*
 * Gives typed access to the card_view_loading layout, which exposes only its root CardView,
 * through static bind and inflate factories. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads give the
 * layout id to ViewDataBinding, which builds the concrete binding, and then cast the result to
 * this abstract type.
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

public abstract class CardViewLoadingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Only stores the card it is handed; finding the view inside _root is left to the caller.
     */
    public CardViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public static CardViewLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from card_view_loading, because the layout
        // id chooses which binding class is built.
        return (CardViewLoadingBinding)bind(component, view, R.layout.card_view_loading);
    }

    @Deprecated
    @Nullable
    public static CardViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates into parent's layout params; attachToParent decides whether the new root is
        // added to parent at once.
        return (CardViewLoadingBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.card_view_loading, parent, attachToParent, component);
    }

    public static CardViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static CardViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CardViewLoadingBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.card_view_loading, null, false, component);
    }
}
