/*
 * Declares the views of the book-selection dialog, along with three boolean values for class,
 * school and tasks. The views are a RecyclerView, a SearchView, a RadioGroup and five
 * RadioButtons. It also offers static ways to inflate or bind the dialog_fragment_select_book
 * layout. The three setters are abstract and left to a subclass, while the getters read the stored
 * fields directly. Inflate and bind overloads without a component pass DataBindingUtil's default
 * one to their deprecated twins, which cast ViewDataBinding's result to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class DialogFragmentSelectBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton toggleClass;

  @NonNull
  public final RadioButton toggleMyLibrary;

  @NonNull
  public final RadioButton toggleSchool;

  @NonNull
  public final RadioButton toggleSearch;

  @NonNull
  public final RadioButton toggleTask;

  /**
   * Each of these three fields starts false and holds only what was stored in it; the matching
   * getter returns it unchanged.
   */
  @Bindable
  public boolean mShowClass;

  @Bindable
  public boolean mShowSchool;

  @Bindable
  public boolean mShowTasks;

  /**
   * All eight views arrive in this order and become final fields, each set once.
   */
  public DialogFragmentSelectBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SearchView searchView, RadioGroup toggle,
      RadioButton toggleClass, RadioButton toggleMyLibrary, RadioButton toggleSchool,
      RadioButton toggleSearch, RadioButton toggleTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toggle = toggle;
    this.toggleClass = toggleClass;
    this.toggleMyLibrary = toggleMyLibrary;
    this.toggleSchool = toggleSchool;
    this.toggleSearch = toggleSearch;
    this.toggleTask = toggleTask;
  }

  /**
   * This class holds the fields, but what each setter does with its value is up to the subclass
   * that implements it.
   */
  public abstract void setShowClass(boolean showClass);

  public abstract void setShowSchool(boolean showSchool);

  public abstract void setShowTasks(boolean showTasks);

  public boolean getShowClass() {
    return mShowClass;
  }

  public boolean getShowSchool() {
    return mShowSchool;
  }

  public boolean getShowTasks() {
    return mShowTasks;
  }

  @NonNull
  public static DialogFragmentSelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentSelectBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_book, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSelectBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller adds the returned root view itself.
    return (DialogFragmentSelectBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_book, null, false, component);
  }

  @NonNull
  public static DialogFragmentSelectBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view that was inflated from this layout.
    return (DialogFragmentSelectBookBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_select_book);
  }
}
