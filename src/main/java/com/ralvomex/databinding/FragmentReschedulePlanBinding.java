/*
 * Exposes the views of the fragment_reschedule_plan layout: two NumberPickers for a first and a
 * last day, and a CardView used as the done button. There are no bindable values. inflate and bind
 * pass this layout's id to ViewDataBinding, which returns the concrete subclass.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FragmentReschedulePlanBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonDone;

  @NonNull
  public final NumberPicker firstDay;

  @NonNull
  public final NumberPicker lastDay;

  /**
   * Receives the three views already cast by the subclass. The class holds no other state.
   */
  public FragmentReschedulePlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonDone, NumberPicker firstDay, NumberPicker lastDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.firstDay = firstDay;
    this.lastDay = lastDay;
  }

  /**
   * Every inflate overload ends in inflateInternal with fragment_reschedule_plan; this one fills
   * in the default component.
   */
  @NonNull
  public static FragmentReschedulePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReschedulePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReschedulePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReschedulePlanBinding>inflateInternal(inflater, R.layout.fragment_reschedule_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReschedulePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentReschedulePlanBinding>inflateInternal(inflater, R.layout.fragment_reschedule_plan, null, false, component);
  }

  public static FragmentReschedulePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReschedulePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentReschedulePlanBinding)bind(component, view, R.layout.fragment_reschedule_plan);
  }
}
