/*
 * Declares the typed view holder for the card_view_scholarship_target layout. It holds two view
 * references (the card and a target-type text) and a single bindable ScholarshipTarget.
 * CardViewScholarshipTargetBindingImpl implements setTarget and fills the card's number and type
 * texts from the target on rebind. Instances come from the inflate overloads or from bind on an
 * already inflated view.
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
import com.ralvomex.models.scholarship.ScholarshipTarget;

public abstract class CardViewScholarshipTargetBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * targetType shows the target's type string; the card's four number views are held only by the
   * implementation.
   */
  @NonNull
  public final TextView targetType;

  /**
   * Null until setTarget runs; a null target makes the implementation display zeros.
   */
  @Bindable
  public ScholarshipTarget mTarget;

  /**
   * CardViewScholarshipTargetBindingImpl passes slots 0 and 1 of its binding array here, in this
   * parameter order.
   */
  public CardViewScholarshipTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView targetType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.targetType = targetType;
  }

  /**
   * The implementation sets dirty bit 0x1 and schedules a rebind.
   */
  public abstract void setTarget(@Nullable ScholarshipTarget target);

  @Nullable
  public ScholarshipTarget getTarget() {
    return mTarget;
  }

  @NonNull
  public static CardViewScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_view_scholarship_target, attaching it to root only when attachToRoot
    // is true.
    return (CardViewScholarshipTargetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_scholarship_target, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardViewScholarshipTargetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_scholarship_target, null, false, component);
  }

  public static CardViewScholarshipTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewScholarshipTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from card_view_scholarship_target.
    return (CardViewScholarshipTargetBinding)bind(component, view, R.layout.card_view_scholarship_target);
  }
}
