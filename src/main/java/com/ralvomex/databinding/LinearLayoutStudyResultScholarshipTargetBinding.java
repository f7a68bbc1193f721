/*
 * Declares a layout with one TextView, targetType, and a bindable GrantedScholarshipByTarget
 * mTarget that subclasses set through the abstract setTarget. getTarget returns the stored field
 * directly. Static factories inflate R.layout.linear_layout_study_result_scholarship_target or
 * bind an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.scholarship.GrantedScholarshipByTarget;

public abstract class LinearLayoutStudyResultScholarshipTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView targetType;

  /**
   * Holds null until setTarget is called, so getTarget can return null.
   */
  @Bindable
  public GrantedScholarshipByTarget mTarget;

  public LinearLayoutStudyResultScholarshipTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView targetType) {
    super(_bindingComponent, _root, _localFieldCount);
    // Runs after ViewDataBinding's constructor has received the component, root and local field
    // count.
    this.targetType = targetType;
  }

  public abstract void setTarget(GrantedScholarshipByTarget target);

  public GrantedScholarshipByTarget getTarget() {
    return mTarget;
  }

  @NonNull
  public static LinearLayoutStudyResultScholarshipTargetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. attachToRoot only takes effect when root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearLayoutStudyResultScholarshipTargetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearLayoutStudyResultScholarshipTargetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LinearLayoutStudyResultScholarshipTargetBinding)inflateInternal(inflater, R.layout.linear_layout_study_result_scholarship_target, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LinearLayoutStudyResultScholarshipTargetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The library builds the concrete binding for this layout id, and the cast narrows it to this
    // type.
    return (LinearLayoutStudyResultScholarshipTargetBinding)inflateInternal(inflater, R.layout.linear_layout_study_result_scholarship_target, null, false, component);
  }

  public static LinearLayoutStudyResultScholarshipTargetBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearLayoutStudyResultScholarshipTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call takes the component first, reversing this method's parameter order, and
    // names this layout's id.
    return (LinearLayoutStudyResultScholarshipTargetBinding)bind(component, view, R.layout.linear_layout_study_result_scholarship_target);
  }
}
