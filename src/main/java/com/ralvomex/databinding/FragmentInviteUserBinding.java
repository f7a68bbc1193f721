/*
 * Holds typed references to the six views of the fragment_invite_user layout: a search box, a
 * radio group with three toggle buttons, and a list. The static inflate overloads either inflate
 * that layout or, through bind, attach to a view that already exists, and each one passes the
 * layout id to ViewDataBinding. The variants without a component argument pass on
 * DataBindingUtil's default component. The constructor only stores the views it is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentInviteUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton toggleFollowers;

  @NonNull
  public final RadioButton toggleFollowing;

  @NonNull
  public final RadioButton toggleSearch;

  /**
   * Called by a subclass with the views already located; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public FragmentInviteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchView searchView, RadioGroup toggle,
      RadioButton toggleFollowers, RadioButton toggleFollowing, RadioButton toggleSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toggle = toggle;
    this.toggleFollowers = toggleFollowers;
    this.toggleFollowing = toggleFollowing;
    this.toggleSearch = toggleSearch;
  }

  @NonNull
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component pass the value of DataBindingUtil.getDefaultComponent() on to the full form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentInviteUserBinding>inflateInternal(inflater, com.ralvomex.R.layout.fragment_invite_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteUserBinding>inflateInternal(inflater, com.ralvomex.R.layout.fragment_invite_user, null, false, component);
  }

  public static FragmentInviteUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteUserBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so its result is cast to this binding.
    return (FragmentInviteUserBinding)bind(component, view, com.ralvomex.R.layout.fragment_invite_user);
  }
}
