/*
 * Declares the binding type for the card_view_reaction_hidden layout and exposes its one text view
 * as unhideReactionButton. Callers get an instance through the static inflate or bind methods. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, which pass the layout id to ViewDataBinding.inflateInternal or bind and
 * cast the result.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewReactionHiddenBinding extends ViewDataBinding {
    @NonNull
    public final TextView unhideReactionButton;

    /**
     * Stores the view that the subclass located; the field is final, so it stays the same for the
     * binding's lifetime.
     */
    public CardViewReactionHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView unhideReactionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unhideReactionButton = unhideReactionButton;
    }

    @NonNull
    public static CardViewReactionHiddenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
            return inflate(inflater, parent, attachToParent,
                                    androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewReactionHiddenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // parent may be null; attachToParent decides whether the inflated root is added to it.
        return (CardViewReactionHiddenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralvomex.R.layout.card_view_reaction_hidden, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static CardViewReactionHiddenBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewReactionHiddenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (CardViewReactionHiddenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralvomex.R.layout.card_view_reaction_hidden, null, false, bindingComponent);
    }

    @NonNull
    public static CardViewReactionHiddenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewReactionHiddenBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // view must be the root of a card_view_reaction_hidden layout, since the result is cast to
        // this type.
        return (CardViewReactionHiddenBinding)bind(bindingComponent, view, R.layout.card_view_reaction_hidden);
    }
}
