/*
 * Declares the view holder for the card_view_event layout. It holds the card root, an icon image,
 * a text view and a date-time text view, plus a bindable User stored as actionOwner. Instances
 * come from the static inflate and bind factories, which pass the layout id to ViewDataBinding so
 * the library supplies the concrete binding. The subclass implements setActionOwner, and
 * getActionOwner returns the stored field.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.account.User;

public abstract class CardViewEventBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    /**
     * Null until setActionOwner is called. Within this class, only getActionOwner reads it.
     */
    @Bindable
    public User mActionOwner;

    /**
     * View references arrive already looked up by the subclass. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public CardViewEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, TextView dateTime, ImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.dateTime = dateTime;
        this.icon = icon;
        this.text = text;
    }

    /**
     * In the subclass this only stores the value in mActionOwner.
     */
    public abstract void setActionOwner(@Nullable User actionOwner);

    @Nullable
    public User getActionOwner() {
        return mActionOwner;
    }

    @NonNull
    public static CardViewEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root may be null when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEventBinding bind(@NonNull View view) {
        // Wraps a view already inflated from card_view_event instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the fixed layout id and the given component.
        return ViewDataBinding.<CardViewEventBinding>inflateInternal(inflater, R.layout.card_view_event, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CardViewEventBinding>inflateInternal(inflater, R.layout.card_view_event, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEventBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CardViewEventBinding)bind(component, view, R.layout.card_view_event);
    }
}
