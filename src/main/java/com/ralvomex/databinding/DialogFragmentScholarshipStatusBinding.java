/*
 * Declares the views of the scholarship-status dialog: the background root, four action texts, a
 * cancel text and three border views, with static ways to inflate or bind the
 * dialog_fragment_scholarship_status layout. It has no bindable values, so the binding only gives
 * typed access to those views. Overloads without a component pass DataBindingUtil's default one to
 * their deprecated twins. Those twins cast ViewDataBinding's result to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class DialogFragmentScholarshipStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  /**
   * These are plain View fields rather than widgets; the concrete constructor passes the
   * border_delete, border_suspend and border_terminate views here.
   */
  @NonNull
  public final View borderDelete;

  @NonNull
  public final View borderSuspend;

  @NonNull
  public final View borderTerminate;

  @NonNull
  public final TextView buttonActivate;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonSuspend;

  @NonNull
  public final TextView buttonTerminate;

  @NonNull
  public final TextView cancelButton;

  /**
   * Nine views are taken in this fixed order and stored as final fields, each set once.
   */
  public DialogFragmentScholarshipStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout background, View borderDelete, View borderSuspend,
      View borderTerminate, TextView buttonActivate, TextView buttonDelete, TextView buttonSuspend,
      TextView buttonTerminate, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.borderDelete = borderDelete;
    this.borderSuspend = borderSuspend;
    this.borderTerminate = borderTerminate;
    this.buttonActivate = buttonActivate;
    this.buttonDelete = buttonDelete;
    this.buttonSuspend = buttonSuspend;
    this.buttonTerminate = buttonTerminate;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogFragmentScholarshipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the root to the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentScholarshipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentScholarshipStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_scholarship_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentScholarshipStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentScholarshipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must place the returned root itself.
    return (DialogFragmentScholarshipStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_scholarship_status, null, false, component);
  }

  @NonNull
  public static DialogFragmentScholarshipStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentScholarshipStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (DialogFragmentScholarshipStatusBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_scholarship_status);
  }
}
