/*
 * Exposes two CardView buttons and a RecyclerView from fragment_study_result_view, together with
 * two bindable booleans, one per button. It also offers inflate and bind factories for that
 * layout. The booleans are changed through abstract setters that a subclass implements, and the
 * getters return the stored fields, which default to false. Each factory reaches ViewDataBinding
 * with R.layout.fragment_study_result_view and DataBindingUtil's default component unless a
 * component is passed.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class FragmentStudyResultViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonContinue;

  @NonNull
  public final CardView buttonTest;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backs getShowResumeButton; it is false until a subclass setter changes it.
   */
  @Bindable
  public boolean mShowResumeButton;

  @Bindable
  public boolean mShowTestButton;

  /**
   * A subclass passes the continue button, the test button and the list in this order; the two
   * CardViews share a type, so swapping them would compile yet tie each flag to the wrong button.
   */
  public FragmentStudyResultViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonContinue, CardView buttonTest,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonTest = buttonTest;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract; how the value reaches the continue button is up to the subclass.
   */
  public abstract void setShowResumeButton(boolean showResumeButton);

  public boolean getShowResumeButton() {
    return mShowResumeButton;
  }

  public abstract void setShowTestButton(boolean showTestButton);

  public boolean getShowTestButton() {
    return mShowTestButton;
  }

  @NonNull
  public static FragmentStudyResultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudyResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with a null parent, so the caller must
    // attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyResultViewBinding>inflateInternal(inflater, R.layout.fragment_study_result_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStudyResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyResultViewBinding>inflateInternal(inflater, R.layout.fragment_study_result_view, null, false, component);
  }

  /**
   * Looks up the binding for a view from this layout and casts it to this type.
   */
  public static FragmentStudyResultViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyResultViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyResultViewBinding)bind(component, view, R.layout.fragment_study_result_view);
  }
}
