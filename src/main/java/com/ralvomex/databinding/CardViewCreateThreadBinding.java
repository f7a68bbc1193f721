/*
 * Declares the typed handle for card_view_create_thread, which exposes only the root CardView and
 * a bindable ThreadInfo slot. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.card_view_create_thread.
 * setThreadInfo is left to the subclass, and getThreadInfo returns the stored value.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.ThreadInfo;

public abstract class CardViewCreateThreadBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * Starts null, and getThreadInfo reads it back unchanged.
     */
    @Bindable
    public ThreadInfo mThreadInfo;

    /**
     * cardView is the layout's root view, resolved by the subclass and passed in already cast.
     */
    public CardViewCreateThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setThreadInfo(@Nullable ThreadInfo threadInfo);

    @Nullable
    public ThreadInfo getThreadInfo() {
        return mThreadInfo;
    }

    @NonNull
    public static CardViewCreateThreadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload with the default component. It forwards DataBindingUtil.getDefaultComponent() to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewCreateThreadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, again with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewCreateThreadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parented overloads end here. attachToRoot decides whether the inflated card is added
        // to root or only takes root's layout parameters.
        return (CardViewCreateThreadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_create_thread, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewCreateThreadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This is the parentless form, with root null and attachToRoot false, so the caller must
        // add the returned view itself.
        return (CardViewCreateThreadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_create_thread, null, false, component);
    }

    public static CardViewCreateThreadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewCreateThreadBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from this layout. The cast assumes the view matches
        // card_view_create_thread.
        return (CardViewCreateThreadBinding)bind(component, view, R.layout.card_view_create_thread);
    }
}
