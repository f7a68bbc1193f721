/*
 * Holds the keyboard and recycler view of the formula editing layout, plus static factories that
 * inflate or bind R.layout.fragment_edit_book_formula. It declares no bindable variables, so
 * callers use it only to reach these two views. Each overload without a component passes
 * DataBindingUtil's default component to the matching overload that takes one, and bind attaches
 * to a view tree that has already been inflated.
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
import com.ralvomex.view.study.kbd.KeyboardView;

public abstract class FragmentEditBookFormulaBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are assigned once here and never change, since the fields are final.
   */
  public FragmentEditBookFormulaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyboardView keyboard, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboard = keyboard;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_book_formula, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is not attached anywhere, and the layout's root layout_ attributes
    // have nothing to apply to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_book_formula, null, false, component);
  }

  public static FragmentEditBookFormulaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBookFormulaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this layout's binding
    // type.
    return (FragmentEditBookFormulaBinding)bind(component, view, R.layout.fragment_edit_book_formula);
  }
}
