/*
 * Holds the card_view_limited_points views, which are a card, expiry date and title texts, an
 * icon, and point amount and type texts. It also holds the LimitedPoints they display. setPoints
 * is abstract, and getPoints only reads mPoints. Inflate and bind overloads without a component
 * use DataBindingUtil.getDefaultComponent() and call deprecated overloads. Those pass
 * R.layout.card_view_limited_points to the ViewDataBinding helpers.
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
import com.ralvomex.models.points.LimitedPoints;

public abstract class CardViewLimitedPointsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView expireDateTitle;

  @NonNull
  public final ImageView iconPoints;

  @NonNull
  public final TextView pointAmount;

  @NonNull
  public final TextView pointType;

  /**
   * Holds the last value passed to setPoints; it is null before the first call, and getPoints
   * returns it as is.
   */
  @Bindable
  public LimitedPoints mPoints;

  /**
   * Assigns the six views in parameter order, so the caller's casts must follow the same sequence.
   */
  public CardViewLimitedPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView expireDate, TextView expireDateTitle,
      ImageView iconPoints, TextView pointAmount, TextView pointType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.expireDate = expireDate;
    this.expireDateTitle = expireDateTitle;
    this.iconPoints = iconPoints;
    this.pointAmount = pointAmount;
    this.pointType = pointType;
  }

  public abstract void setPoints(@Nullable LimitedPoints Points);

  @Nullable
  public LimitedPoints getPoints() {
    return mPoints;
  }

  @NonNull
  public static CardViewLimitedPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attachToRoot as given, adding only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewLimitedPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewLimitedPointsBinding>inflateInternal(inflater, R.layout.card_view_limited_points, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewLimitedPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewLimitedPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<CardViewLimitedPointsBinding>inflateInternal(inflater, R.layout.card_view_limited_points, null, false, component);
  }

  public static CardViewLimitedPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewLimitedPointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view against
    // R.layout.card_view_limited_points and casts it to this type.
    return (CardViewLimitedPointsBinding)bind(component, view, R.layout.card_view_limited_points);
  }
}
