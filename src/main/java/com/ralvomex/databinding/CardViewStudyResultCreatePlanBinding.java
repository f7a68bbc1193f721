/*
 * Holds the create-plan result card and its button and offers the static entry points that build
 * the binding from R.layout.card_view_study_result_create_plan. It has no bound data values, so
 * after it is created a caller only reaches the two views through the public fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewStudyResultCreatePlanBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  /**
   * Stores the button and card it is handed; both stay fixed for the life of the binding.
   */
  public CardViewStudyResultCreatePlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardView = cardView;
  }

  @NonNull
  public static CardViewStudyResultCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyResultCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated card is also added to root before being returned.
    return (CardViewStudyResultCreatePlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_result_create_plan, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewStudyResultCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyResultCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must insert the returned root view
    // into a hierarchy.
    return (CardViewStudyResultCreatePlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_result_create_plan, null, false, component);
  }

  public static CardViewStudyResultCreatePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyResultCreatePlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree instead of inflating a new one, casting the result to this type.
    return (CardViewStudyResultCreatePlanBinding)bind(component, view, R.layout.card_view_study_result_create_plan);
  }
}
