/*
 * Declares the binding type for the card_view_collection layout, exposing six of its views as
 * final fields and holding a BookCollection and an isModifiable flag as @Bindable properties.
 * Instances come from the static inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with that layout id, or from bind on an inflated view. The
 * setters are abstract and the getters only read the stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.collection.BookCollection;

public abstract class CardViewCollectionBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView wordBooksBookTitle;

    @NonNull
    public final LinearLayout wordContainer;

    /**
     * Bindable state for the card. Change it through setCollection and setIsModifiable, since
     * writing the public fields directly skips the setter's work in the subclass.
     */
    @Bindable
    public BookCollection mCollection;

    @Bindable
    public boolean mIsModifiable;

    /**
     * Stores the view arguments as given; _localFieldCount passes through to ViewDataBinding
     * unchanged.
     */
    public CardViewCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, AppCompatImageView icon, ImageButton menuButton,
        TextView textDescription, TextView wordBooksBookTitle, LinearLayout wordContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.menuButton = menuButton;
        this.textDescription = textDescription;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }

    /**
     * Abstract: the concrete subclass decides how a new collection or flag reaches the views.
     */
    public abstract void setCollection(@Nullable BookCollection collection);

    public abstract void setIsModifiable(boolean isModifiable);

    @Nullable
    public BookCollection getCollection() {
        return mCollection;
    }

    /**
     * Starts as false by Java default until setIsModifiable runs.
     */
    public boolean getIsModifiable() {
        return mIsModifiable;
    }

    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static CardViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no container layout parameters and is
        // attached nowhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CardViewCollectionBinding>inflateInternal(inflater, R.layout.card_view_collection, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, inflating R.layout.card_view_collection and casting
        // the binding to this type.
        return ViewDataBinding.<CardViewCollectionBinding>inflateInternal(inflater, R.layout.card_view_collection, root, attachToRoot, component);
    }

    @NonNull
    public static CardViewCollectionBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The fixed layout id is what makes the cast to this type hold.
        return (CardViewCollectionBinding)bind(component, view, R.layout.card_view_collection);
    }
}
