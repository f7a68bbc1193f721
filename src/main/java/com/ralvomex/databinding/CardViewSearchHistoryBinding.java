/*
 * Declares the views of a search history card (a card with a date-time text and a main text) and a
 * bindable SearchHistory named hist. The static inflate and bind factories all go through
 * ViewDataBinding for the card_view_search_history layout. When no component is passed, they use
 * DataBindingUtil.getDefaultComponent(). setHist is abstract so a concrete subclass can record the
 * change and rebind, and getHist returns the stored field.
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
import com.ralvomex.models.search.SearchHistory;

abstract public class CardViewSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView text;

  @Bindable
  public SearchHistory mHist;

  /**
   * Stores the card and its two text views exactly as the caller passes them.
   */
  public CardViewSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView dateTime, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateTime = dateTime;
    this.text = text;
  }

  public abstract void setHist(@Nullable SearchHistory hist);

  @Nullable
  public SearchHistory getHist() {
    return mHist;
  }

  @NonNull
  public static CardViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search history layout with the given component, attaching to the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<CardViewSearchHistoryBinding>inflateInternal(inflater, R.layout.card_view_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the returned root.
    return ViewDataBinding.<CardViewSearchHistoryBinding>inflateInternal(inflater, R.layout.card_view_search_history, null, false, component);
  }

  public static CardViewSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of the search history layout and casts the result to this type.
    return (CardViewSearchHistoryBinding)bind(component, view, R.layout.card_view_search_history);
  }
}
