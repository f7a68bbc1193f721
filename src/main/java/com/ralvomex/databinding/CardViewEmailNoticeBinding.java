/*
 * Declares the view holder for the card_view_email_notice layout. It exposes the card root and its
 * message text view and has no bindable variables. The static factories either inflate the layout
 * or wrap an existing view. Each passes the layout id to ViewDataBinding so the library returns
 * the matching concrete binding, and the one- and three-argument forms use the default
 * DataBindingComponent.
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

public abstract class CardViewEmailNoticeBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView messageText;

    /**
     * Keeps references to views that the subclass has already found. Callers set their content
     * directly, since no variable drives it.
     */
    public CardViewEmailNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.messageText = messageText;
    }

    @NonNull
    public static CardViewEmailNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated card is added to root right away. root may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEmailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEmailNoticeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from card_view_email_notice instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewEmailNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with the fixed layout id.
        return ViewDataBinding.<CardViewEmailNoticeBinding>inflateInternal(inflater, R.layout.card_view_email_notice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEmailNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CardViewEmailNoticeBinding>inflateInternal(inflater, R.layout.card_view_email_notice, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEmailNoticeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CardViewEmailNoticeBinding)bind(component, view, R.layout.card_view_email_notice);
    }
}
