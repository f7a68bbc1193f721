/*
 * Declares the binding type for the card_view_collection_up layout, exposing two cards and a title
 * view and holding a parent and a current BookCollection as @Bindable properties. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and bind wraps
 * a view inflated elsewhere. Setters are abstract and getters read the stored fields.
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
import com.ralvomex.models.collection.BookCollection;

public abstract class CardViewCollectionUpBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardViewCurrent;

    @NonNull
    public final TextView currentTitle;

    /**
     * Both properties share the BookCollection type. setCurrent and setParent run the subclass's
     * update, while assigning these fields directly does not.
     */
    @Bindable
    public BookCollection mCurrent;

    @Bindable
    public BookCollection mParent;

    /**
     * Stores the three view arguments as given; _localFieldCount passes through to
     * ViewDataBinding.
     */
    public CardViewCollectionUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, CardView cardViewCurrent, TextView currentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardViewCurrent = cardViewCurrent;
        this.currentTitle = currentTitle;
    }

    /**
     * Abstract: how each collection reaches the views is decided by the concrete subclass.
     */
    public abstract void setCurrent(@Nullable BookCollection current);

    public abstract void setParent(@Nullable BookCollection parent);

    @Nullable
    public BookCollection getCurrent() {
        return mCurrent;
    }

    @Nullable
    public BookCollection getParent() {
        return mParent;
    }

    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static CardViewCollectionUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewCollectionUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout parameters and stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewCollectionUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CardViewCollectionUpBinding>inflateInternal(inflater, R.layout.card_view_collection_up, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewCollectionUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with R.layout.card_view_collection_up, and the result is
        // cast to this type.
        return ViewDataBinding.<CardViewCollectionUpBinding>inflateInternal(inflater, R.layout.card_view_collection_up, root, attachToRoot, component);
    }

    @NonNull
    public static CardViewCollectionUpBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewCollectionUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The fixed layout id keeps the cast valid.
        return (CardViewCollectionUpBinding)bind(component, view, R.layout.card_view_collection_up);
    }
}
