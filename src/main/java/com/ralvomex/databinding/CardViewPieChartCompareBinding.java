/*
 * Declares the binding for the pie-chart comparison card. It holds final references to the card,
 * its button and its PieChart, plus a bindable showBefore flag whose setter a subclass supplies.
 * Callers get an instance in one of two ways, both built on ViewDataBinding helpers. The static
 * inflate overloads create the views from R.layout.card_view_pie_chart_compare. The bind overloads
 * attach to a view of that layout that has already been inflated.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.ralvomex.R;

public abstract class CardViewPieChartCompareBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final PieChart chart;

  /**
   * Backing value for getShowBefore; assigning it directly instead of calling setShowBefore skips
   * the property notification and the rebind, so the button label would not follow.
   */
  @Bindable
  public boolean mShowBefore;

  /**
   * Stores the three views already located by the subclass; the local field count tells
   * ViewDataBinding how many observable fields it must track.
   */
  public CardViewPieChartCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, CardView cardView, PieChart chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardView = cardView;
    this.chart = chart;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind so the button label
   * changes on the next binding pass.
   */
  public abstract void setShowBefore(boolean showBefore);

  public boolean getShowBefore() {
    return mShowBefore;
  }

  @NonNull
  public static CardViewPieChartCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot decides whether the inflated
    // card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPieChartCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewPieChartCompareBinding>inflateInternal(inflater, R.layout.card_view_pie_chart_compare, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewPieChartCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPieChartCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the card is inflated detached and without
    // any parent's layout params.
    return ViewDataBinding.<CardViewPieChartCompareBinding>inflateInternal(inflater, R.layout.card_view_pie_chart_compare, null, false, component);
  }

  public static CardViewPieChartCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewPieChartCompareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the card_view_pie_chart_compare layout id; the cast holds only if
    // view was inflated from that layout.
    return (CardViewPieChartCompareBinding)bind(component, view, R.layout.card_view_pie_chart_compare);
  }
}
