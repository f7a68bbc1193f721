/*
 * Holds the views of the card_view_operation layout, a card with two text views, and offers static
 * inflate and bind helpers. The plain helpers pass the default binding component to deprecated
 * overloads, which ask the data binding library to inflate this layout or attach to an existing
 * view and return the concrete binding for it.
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

public abstract class CardViewOperationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView text;

  /**
   * Called by the subclass with the card, message and text views already found in the tree;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public CardViewOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView message, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.message = message;
    this.text = text;
  }

  @NonNull
  public static CardViewOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_operation, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CardViewOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_operation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardViewOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewOperationBinding)bind(component, view, R.layout.card_view_operation);
  }
}
