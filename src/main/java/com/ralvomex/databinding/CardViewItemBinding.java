/*
 * Holds typed references to the six views of the card_view_item layout and the Item they display.
 * The static factories either inflate that layout or attach to a view that is already inflated.
 * Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling. That sibling
 * passes R.layout.card_view_item to the ViewDataBinding helpers. setItem is left abstract, and
 * getItem only returns the mItem field that setItem fills.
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
import com.ralvomex.models.billing.Item;

public abstract class CardViewItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconPoints;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Last value passed to setItem, or null before any call; getItem returns it without any check.
   */
  @Bindable
  public Item mItem;

  /**
   * Only stores views that the subclass has already located, so the order in which the caller
   * casts its slots must match this parameter order.
   */
  public CardViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView description, ImageView iconPoints, ImageView image,
      TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.iconPoints = iconPoints;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  @NonNull
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // The parent and attachToRoot are passed through unchanged; only the binding component is
    // defaulted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewItemBinding>inflateInternal(inflater, R.layout.card_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new card is not added to any view group and the
    // caller must attach binding.getRoot() itself.
    return ViewDataBinding.<CardViewItemBinding>inflateInternal(inflater, R.layout.card_view_item, null, false, component);
  }

  public static CardViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view against R.layout.card_view_item and
    // narrows the result to this type.
    return (CardViewItemBinding)bind(component, view, R.layout.card_view_item);
  }
}
