/*
 * Declares the views and the loading value of the code-entry dialog layout, plus static ways to
 * inflate or bind that layout. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. That twin asks ViewDataBinding for a
 * binding of dialog_fragment_input_code and casts it to this type, and the concrete subclass
 * supplies setLoading.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class DialogFragmentInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonDone;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText codeId;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final View dummy;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value given to setLoading; getLoading reads it, and it starts false.
   */
  @Bindable
  public boolean mLoading;

  /**
   * The view fields are final and set once here, so they point at the same views for the whole
   * life of the binding.
   */
  public DialogFragmentInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buttonDone, EditText code, EditText codeId, LinearLayout codeLayout, View dummy,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.code = code;
    this.codeId = codeId;
    this.codeLayout = codeLayout;
    this.dummy = dummy;
    this.title = title;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static DialogFragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentInputCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_input_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return (DialogFragmentInputCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_input_code, null, false, component);
  }

  @NonNull
  public static DialogFragmentInputCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentInputCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over a view already inflated from this layout instead of inflating a new
    // one.
    return (DialogFragmentInputCodeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_input_code);
  }
}
