/*
 * Holds the single recycler view of the question editing layout, plus static factories that
 * inflate or bind R.layout.fragment_edit_book_question. It declares no bindable variables, so it
 * serves only to reach that view. Each overload without a component passes DataBindingUtil's
 * default component to the matching overload that takes one, and bind attaches to a view tree that
 * has already been inflated.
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

public abstract class FragmentEditBookQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields watched. The recycler view is stored once
   * in a final field.
   */
  public FragmentEditBookQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEditBookQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_book_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditBookQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is not attached anywhere, and the root's layout_ attributes have
    // nothing to apply to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_book_question, null, false, component);
  }

  public static FragmentEditBookQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBookQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this layout's binding
    // type.
    return (FragmentEditBookQuestionBinding)bind(component, view, R.layout.fragment_edit_book_question);
  }
}
