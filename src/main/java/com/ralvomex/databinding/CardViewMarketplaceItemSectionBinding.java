/*
 * Typed view holder for the card_view_marketplace_item_section layout. It exposes the card, an
 * AppCompatImageView icon, the description and title texts and a word container, together with the
 * MarketplaceItemWithContents and isModifiable values the layout binds. The getters return the
 * stored fields. The abstract setters leave it to the concrete subclass to decide whether a change
 * schedules a rebind. The bind and inflate overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding and cast the result.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.marketplace.MarketplaceItemWithContents;

public abstract class CardViewMarketplaceItemSectionBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView wordBooksBookTitle;
    @NonNull
    public final LinearLayout wordContainer;

    /**
     * Holds the last value given to setMarketplaceItemWithContents; if it is null, the title,
     * description and count are rebuilt from nothing.
     */
    public MarketplaceItemWithContents mMarketplaceItemWithContents;
    /**
     * Defaults to false; only setIsModifiable changes it.
     */
    public boolean mIsModifiable;

    /**
     * Only stores the views passed in; the subclass takes them from its bindings array before
     * calling this.
     */
    public CardViewMarketplaceItemSectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardView, AppCompatImageView icon,
            TextView textDescription, TextView wordBooksBookTitle, LinearLayout wordContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.textDescription = textDescription;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }

    public static CardViewMarketplaceItemSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardViewMarketplaceItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The concrete binding stores the value, sets a dirty bit and requests a rebind, so the views
     * update on the next binding pass.
     */
    public abstract void setMarketplaceItemWithContents(
            @Nullable MarketplaceItemWithContents marketplaceItemWithContents);

    @Nullable
    public MarketplaceItemWithContents getMarketplaceItemWithContents() {
        return mMarketplaceItemWithContents;
    }

    /**
     * The concrete binding only stores this value.
     */
    public abstract void setIsModifiable(boolean isModifiable);

    public boolean getIsModifiable() {
        return mIsModifiable;
    }

    @Deprecated
    public static CardViewMarketplaceItemSectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view came from card_view_marketplace_item_section, because
        // the layout id picks the binding class.
        return (CardViewMarketplaceItemSectionBinding)bind(component, view, R.layout.card_view_marketplace_item_section);
    }

    @Deprecated
    @Nullable
    public static CardViewMarketplaceItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Uses parent's layout params; attachToParent decides whether the new root is added to
        // parent right away.
        return (CardViewMarketplaceItemSectionBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.card_view_marketplace_item_section, parent, attachToParent, component);
    }

    public static CardViewMarketplaceItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static CardViewMarketplaceItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the returned root must be added to a hierarchy by the
        // caller.
        return (CardViewMarketplaceItemSectionBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.card_view_marketplace_item_section, null, false, component);
    }
}
