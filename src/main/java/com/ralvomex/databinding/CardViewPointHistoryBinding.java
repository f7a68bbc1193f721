/*
 * Declares the binding for a point-history card. It holds final references to the card and its
 * dateTime, description, point and target text views, plus a bindable PointHistory whose setter a
 * subclass supplies. The static inflate overloads create the views from
 * R.layout.card_view_point_history, and the bind overloads wrap an existing view of that layout;
 * both go through ViewDataBinding helpers. Once a PointHistory is set, the subclass fills text
 * views from it on the next binding pass.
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
import com.ralvomex.models.points.PointHistory;

public abstract class CardViewPointHistoryBinding extends ViewDataBinding {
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
   * May be null; getHist returns it as stored, and assigning it directly bypasses the notification
   * and rebind that setHist performs.
   */
  @Bindable
  public PointHistory mHist;

  /**
   * Keeps the five views handed over by the subclass; the fields are final, so they stay fixed for
   * the binding's lifetime.
   */
  public CardViewPointHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView dateTime, TextView description,
      TextView point, TextView target) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateTime = dateTime;
    this.description = description;
    this.point = point;
    this.target = target;
  }

  /**
   * Null is allowed; the subclass then clears the bound texts on the next pass.
   */
  public abstract void setHist(@Nullable PointHistory hist);

  @Nullable
  public PointHistory getHist() {
    return mHist;
  }

  @NonNull
  public static CardViewPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; when attachToRoot is true the card is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewPointHistoryBinding>inflateInternal(inflater, R.layout.card_view_point_history, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the card is inflated detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<CardViewPointHistoryBinding>inflateInternal(inflater, R.layout.card_view_point_history, null, false, component);
  }

  public static CardViewPointHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewPointHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the card_view_point_history layout id; view must come from that
    // layout for the cast to hold.
    return (CardViewPointHistoryBinding)bind(component, view, R.layout.card_view_point_history);
  }
}
