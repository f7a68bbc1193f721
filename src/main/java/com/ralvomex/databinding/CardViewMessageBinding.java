/*
 * Holds the views of the card_view_message layout, a card and its text view, and gives static ways
 * to get one: inflate a new view tree or bind to a view that already exists. The short overloads
 * pass the default binding component on to the longer deprecated ones. Those call the data binding
 * library with this layout's id, and the library builds the concrete subclass, which hands the
 * views back through the constructor.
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

public abstract class CardViewMessageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView text;

  /**
   * Called by the concrete subclass with views it has already found in the inflated tree;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public CardViewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.text = text;
  }

  @NonNull
  public static CardViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_message, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CardViewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardViewMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewMessageBinding)bind(component, view, R.layout.card_view_message);
  }
}
