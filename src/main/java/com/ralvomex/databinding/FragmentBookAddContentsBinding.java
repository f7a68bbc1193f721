/*
 * Declares the typed handle for the fragment_book_add_contents layout: a RecyclerView of book
 * contents, a RecyclerViewFastScroller, and one bindable variable holding an
 * EditBookContentsFragment. Callers inflate or bind through the static factories, which fill in
 * the default data-binding component and pass the layout id to ViewDataBinding. They then hand the
 * fragment in through setFragment, whose storage rules are left to the subclass.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;
import com.ralvomex.view.book.edit.EditBookContentsFragment;
import com.ralvomex.view.util.RecyclerViewFastScroller;

public abstract class FragmentBookAddContentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookContentRecyclerView;

  @NonNull
  public final RecyclerViewFastScroller scroller;

  /**
   * Read back by getFragment; the subclass setter is what assigns it, and it stays null until
   * then.
   */
  @Bindable
  public EditBookContentsFragment mFragment;

  public FragmentBookAddContentsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bookContentRecyclerView, RecyclerViewFastScroller scroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookContentRecyclerView = bookContentRecyclerView;
    this.scroller = scroller;
  }

  /**
   * Implementations decide whether setting the fragment also schedules a rebind.
   */
  public abstract void setFragment(@Nullable EditBookContentsFragment fragment);

  @Nullable
  public EditBookContentsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentBookAddContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookAddContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookAddContentsBinding>inflateInternal(inflater, R.layout.fragment_book_add_contents, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookAddContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookAddContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentBookAddContentsBinding>inflateInternal(inflater, R.layout.fragment_book_add_contents, null, false, component);
  }

  public static FragmentBookAddContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookAddContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is the first parameter of ViewDataBinding.bind, ahead of the view and
    // layout id.
    return (FragmentBookAddContentsBinding)bind(component, view, R.layout.fragment_book_add_contents);
  }
}
