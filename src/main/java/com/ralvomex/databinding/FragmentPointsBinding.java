/*
 * Abstract binding for the points layout that exposes its buttons, cards, icons and text views as
 * final fields and holds the AllPoints value shown in it. The subclass implements setPoints, which
 * stores the value in mPoints and updates the two point-count texts. getPoints returns the stored
 * value. All static inflate and bind methods resolve to R.layout.fragment_points.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.points.AllPoints;

public abstract class FragmentPointsBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor from views the caller has already found,
   * and none is looked up later.
   */
  @NonNull
  public final Button buttonPurchase;

  @NonNull
  public final Button buttonRedeem;

  @NonNull
  public final CardView cardViewLimitedPoints;

  @NonNull
  public final CardView cardViewMonoPoints;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final ImageView iconLimitedPoints;

  @NonNull
  public final ImageView iconMonoPoints;

  /**
   * limitedPoints and monoPoints are the only views whose text the subclass binds from mPoints.
   * The other views are only exposed here.
   */
  @NonNull
  public final TextView limitedPoints;

  @NonNull
  public final TextView monoPoints;

  @NonNull
  public final TextView nearestExpirationDate;

  @NonNull
  public final TextView textLimitedPoints;

  @NonNull
  public final TextView textLimitedPointsExplain;

  @NonNull
  public final TextView textMonoPoints;

  @NonNull
  public final TextView textMonoPointsExplain;

  /**
   * Null until setPoints is called. The subclass then reads the mono and limited point strings
   * from it.
   */
  public AllPoints mPoints;

  /**
   * Parameters come in a fixed order, which the subclass's constructor mirrors when it picks each
   * view out of its bindings array.
   */
  public FragmentPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPurchase, Button buttonRedeem, CardView cardViewLimitedPoints,
      CardView cardViewMonoPoints, TextView expireDate, ImageView iconLimitedPoints,
      ImageView iconMonoPoints, TextView limitedPoints, TextView monoPoints,
      TextView nearestExpirationDate, TextView textLimitedPoints,
      TextView textLimitedPointsExplain, TextView textMonoPoints,
      TextView textMonoPointsExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPurchase = buttonPurchase;
    this.buttonRedeem = buttonRedeem;
    this.cardViewLimitedPoints = cardViewLimitedPoints;
    this.cardViewMonoPoints = cardViewMonoPoints;
    this.expireDate = expireDate;
    this.iconLimitedPoints = iconLimitedPoints;
    this.iconMonoPoints = iconMonoPoints;
    this.limitedPoints = limitedPoints;
    this.monoPoints = monoPoints;
    this.nearestExpirationDate = nearestExpirationDate;
    this.textLimitedPoints = textLimitedPoints;
    this.textLimitedPointsExplain = textLimitedPointsExplain;
    this.textMonoPoints = textMonoPoints;
    this.textMonoPointsExplain = textMonoPointsExplain;
  }

  public abstract void setPoints(@Nullable AllPoints points);

  @Nullable
  public AllPoints getPoints() {
    return mPoints;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() on. The deprecated overloads take
   * the component directly.
   */
  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and has no parent layout parameters.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, null, false, component);
  }

  public static FragmentPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast expects the binding created for it
    // to be this type.
    return (FragmentPointsBinding)bind(component, view, R.layout.fragment_points);
  }
}
