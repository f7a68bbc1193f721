/*
 * Declares the binding type for the card_view_convert_item layout, exposing the card, a points
 * icon and three text views as final fields and holding one ConvertItem as a @Bindable property.
 * Instances come from the static inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with that layout id, or from bind on an existing view. setItem
 * is abstract and getItem reads the stored field.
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
import com.ralvomex.models.points.ConvertItem;

public abstract class CardViewConvertItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconPoints;

    @NonNull
    public final TextView itemAmount;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView pointAmount;

    /**
     * Change this through setItem; assigning the field directly skips the work the concrete
     * subclass does in its setter.
     */
    @Bindable
    public ConvertItem mItem;

    /**
     * Stores the five view arguments as given; _localFieldCount passes through to ViewDataBinding.
     */
    public CardViewConvertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView iconPoints, TextView itemAmount, TextView itemTitle,
        TextView pointAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconPoints = iconPoints;
        this.itemAmount = itemAmount;
        this.itemTitle = itemTitle;
        this.pointAmount = pointAmount;
    }

    /**
     * Abstract: the concrete subclass decides how a new item reaches the views.
     */
    public abstract void setItem(@Nullable ConvertItem item);

    @Nullable
    public ConvertItem getItem() {
        return mItem;
    }

    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static CardViewConvertItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewConvertItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout parameters and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewConvertItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CardViewConvertItemBinding>inflateInternal(inflater, R.layout.card_view_convert_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewConvertItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with R.layout.card_view_convert_item, and the result is
        // cast to this type.
        return ViewDataBinding.<CardViewConvertItemBinding>inflateInternal(inflater, R.layout.card_view_convert_item, root, attachToRoot, component);
    }

    @NonNull
    public static CardViewConvertItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewConvertItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The fixed layout id keeps the cast valid.
        return (CardViewConvertItemBinding)bind(component, view, R.layout.card_view_convert_item);
    }
}
