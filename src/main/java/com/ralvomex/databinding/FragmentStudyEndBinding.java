/*
 * Exposes the three views of the fragment_study_end layout, two CardView buttons and a
 * RecyclerView, and declares no bindable variables. A caller only inflates or binds it and then
 * works with the views directly. The inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.fragment_study_end. bind attaches to a view already inflated from that layout.
 * Each uses DataBindingUtil's default component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class FragmentStudyEndBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonAgain;

  @NonNull
  public final CardView buttonEnd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the located views; a subclass supplies them in this order after mapping the
   * hierarchy.
   */
  public FragmentStudyEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buttonAgain, CardView buttonEnd, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgain = buttonAgain;
    this.buttonEnd = buttonEnd;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentStudyEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudyEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, which leaves the caller to add the returned
    // root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyEndBinding>inflateInternal(inflater, R.layout.fragment_study_end, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStudyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyEndBinding>inflateInternal(inflater, R.layout.fragment_study_end, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from fragment_study_end, cast to this type.
   */
  public static FragmentStudyEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyEndBinding)bind(component, view, R.layout.fragment_study_end);
  }
}
