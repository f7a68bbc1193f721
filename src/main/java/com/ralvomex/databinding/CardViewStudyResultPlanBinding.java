/*
 * Holds typed references to the card view, text view and arc progress widget of the
 * card_view_study_result_plan layout, and offers static factories that either inflate that layout
 * or bind an already inflated view. Every factory ends in the library's inflateInternal or bind
 * with this layout id. The non-deprecated ones supply DataBindingUtil.getDefaultComponent() as the
 * binding component. The fields are final and set once in the constructor.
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

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ralvomex.R;

public abstract class CardViewStudyResultPlanBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView diff;

  @NonNull
  public final ArcProgress progress;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views
   * arrive already located by the caller.
   */
  public CardViewStudyResultPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView diff, ArcProgress progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.diff = diff;
    this.progress = progress;
  }

  @NonNull
  public static CardViewStudyResultPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStudyResultPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads taking a bindingComponent are deprecated. The other overloads pass
   * DataBindingUtil.getDefaultComponent() into them.
   */
  @Deprecated
  @NonNull
  public static CardViewStudyResultPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardViewStudyResultPlanBinding>inflateInternal(inflater, R.layout.card_view_study_result_plan, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardViewStudyResultPlanBinding>inflateInternal(inflater, R.layout.card_view_study_result_plan, null, false, bindingComponent);
  }

  @NonNull
  public static CardViewStudyResultPlanBinding bind(@NonNull View view) {
    // Treats the given view as the root of this layout and returns its binding, without inflating
    // anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultPlanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CardViewStudyResultPlanBinding)bind(bindingComponent, view, R.layout.card_view_study_result_plan);
  }
}
