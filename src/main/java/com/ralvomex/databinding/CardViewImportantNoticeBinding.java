/*
 * Declares the view holder for the card_view_important_notice layout. It holds a card root, one
 * text view and a bindable Notice. Instances come from the static factories, which inflate the
 * layout or wrap an existing view by passing the layout id to ViewDataBinding. setNotice is
 * abstract. The subclass stores the notice, marks the binding dirty and requests a rebind so the
 * text view shows the title.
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
import com.ralvomex.models.notice.Notice;

public abstract class CardViewImportantNoticeBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView text;

    /**
     * Null until setNotice is called. getNotice returns it unchanged.
     */
    @Bindable
    public Notice mNotice;

    /**
     * Receives views that the subclass has already looked up. _localFieldCount passes through to
     * ViewDataBinding.
     */
    public CardViewImportantNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.text = text;
    }

    public abstract void setNotice(@Nullable Notice notice);

    @Nullable
    public Notice getNotice() {
        return mNotice;
    }

    @NonNull
    public static CardViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root may be null when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewImportantNoticeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from card_view_important_notice.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the fixed layout id and the given component.
        return ViewDataBinding.<CardViewImportantNoticeBinding>inflateInternal(inflater, R.layout.card_view_important_notice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CardViewImportantNoticeBinding>inflateInternal(inflater, R.layout.card_view_important_notice, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewImportantNoticeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind returns a ViewDataBinding, so the result is cast to this type.
        return (CardViewImportantNoticeBinding)bind(component, view, R.layout.card_view_important_notice);
    }
}
