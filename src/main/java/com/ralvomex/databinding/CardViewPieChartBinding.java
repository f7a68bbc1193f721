/*
 * Declares the binding for a card that holds a PieChart view from the imported charting library.
 * It keeps the card root and the chart as final fields and has no bindable variables, so callers
 * configure the chart through the chart field. The inflate and bind overloads all resolve
 * card_view_pie_chart through inflateInternal or bind, using DataBindingUtil's default component
 * when none is passed.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.ralvomex.R;

public abstract class CardViewPieChartBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final PieChart chart;

  public CardViewPieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, PieChart chart) {
    // The local field count is passed through to the base class, which tracks that many observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.chart = chart;
  }

  @NonNull
  public static CardViewPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, this uses DataBindingUtil's global default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated card is added to root.
    return (CardViewPieChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_pie_chart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller adds the returned root view itself.
    return (CardViewPieChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_pie_chart, null, false, component);
  }

  public static CardViewPieChartBinding bind(@NonNull View view) {
    // This binds to a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewPieChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewPieChartBinding)bind(component, view, R.layout.card_view_pie_chart);
  }
}
