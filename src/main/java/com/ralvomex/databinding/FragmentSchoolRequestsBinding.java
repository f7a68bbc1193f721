/*
 * Abstract base for the data-binding class of the school requests layout. It holds the list, the
 * radio group and that group's two radio buttons as final fields. Its static inflate and bind
 * factories create or attach a binding for R.layout.fragment_school_requests.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class FragmentSchoolRequestsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton toggleRejected;

  @NonNull
  public final RadioButton toggleRequests;

  /**
   * Stores the views it is given, which the concrete subclass locates and passes in;
   * _localFieldCount tells the base class how many observable fields it may track.
   */
  public FragmentSchoolRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RadioGroup toggle, RadioButton toggleRejected,
      RadioButton toggleRequests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toggle = toggle;
    this.toggleRejected = toggleRejected;
    this.toggleRequests = toggleRequests;
  }

  @NonNull
  public static FragmentSchoolRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated ones with DataBindingUtil.getDefaultComponent().
    // All of them resolve to R.layout.fragment_school_requests.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_requests, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSchoolRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentSchoolRequestsBinding>inflateInternal(inflater, R.layout.fragment_school_requests, null, false, bindingComponent);
  }

  public static FragmentSchoolRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolRequestsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // fragment_school_requests.
    return (FragmentSchoolRequestsBinding)bind(bindingComponent, view, R.layout.fragment_school_requests);
  }
}
