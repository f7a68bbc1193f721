/*
 * Binds the card_view_book_study_result_layout layout, whose only named view is a RecyclerView
 * exposed as recyclerView. It declares no bindable values. Every static inflate and bind overload
 * resolves through ViewDataBinding with R.layout.card_view_book_study_result_layout, so callers
 * get the library's binding for that layout and use it to reach the list view.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class CardViewBookStudyResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the view from slot 0 of its bindings array, so recyclerView is the root of
   * this layout.
   */
  public CardViewBookStudyResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CardViewBookStudyResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewBookStudyResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewBookStudyResultLayoutBinding bind(@NonNull View view) {
    // The view must be an inflated card_view_book_study_result_layout root for the cast in the
    // two-argument bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewBookStudyResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_study_result_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CardViewBookStudyResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewBookStudyResultLayoutBinding>inflateInternal(inflater, R.layout.card_view_book_study_result_layout, null, false, component);
  }

  @Deprecated
  public static CardViewBookStudyResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardViewBookStudyResultLayoutBinding)bind(component, view, R.layout.card_view_book_study_result_layout);
  }
}
