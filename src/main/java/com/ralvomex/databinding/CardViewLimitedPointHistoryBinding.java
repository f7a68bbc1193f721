/*
 * Holds the card_view_limited_point_history views, which are a card and four text views for date,
 * description, point and target. It also holds the LimitedPointHistory they show. setHist is
 * abstract, and getHist only returns mHist. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That overload
 * calls the ViewDataBinding helpers with R.layout.card_view_limited_point_history.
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
import com.ralvomex.models.points.LimitedPointHistory;

public abstract class CardViewLimitedPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView target;

  /**
   * Holds the last history entry passed to setHist; it is null before the first call.
   */
  @Bindable
  public LimitedPointHistory mHist;

  /**
   * Stores the five views in the order the caller casts them; swapping two arguments of the same
   * type would still compile but would bind the wrong text view.
   */
  public CardViewLimitedPointHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView dateTime, TextView description,
      TextView point, TextView target) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateTime = dateTime;
    this.description = description;
    this.point = point;
    this.target = target;
  }

  public abstract void setHist(@Nullable LimitedPointHistory hist);

  @Nullable
  public LimitedPointHistory getHist() {
    return mHist;
  }

  @NonNull
  public static CardViewLimitedPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewLimitedPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewLimitedPointHistoryBinding>inflateInternal(inflater, R.layout.card_view_limited_point_history, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewLimitedPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewLimitedPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root wherever it is
    // needed.
    return ViewDataBinding.<CardViewLimitedPointHistoryBinding>inflateInternal(inflater, R.layout.card_view_limited_point_history, null, false, component);
  }

  public static CardViewLimitedPointHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewLimitedPointHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view against
    // R.layout.card_view_limited_point_history and casts the result to this type.
    return (CardViewLimitedPointHistoryBinding)bind(component, view, R.layout.card_view_limited_point_history);
  }
}
