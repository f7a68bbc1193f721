/*
 * Declares the typed handle for the fragment_add_class_member layout, giving direct access to its
 * RecyclerView and appcompat SearchView, plus static factories to inflate that layout or bind an
 * existing view. The two non-deprecated inflate overloads and bind(View) each fill in
 * DataBindingUtil.getDefaultComponent(). Each then forwards to the deprecated overload of the same
 * shape, which calls into ViewDataBinding with R.layout.fragment_add_class_member.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class FragmentAddClassMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  public FragmentAddClassMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SearchView searchView) {
    // Both view references are final and set once here, before any binding pass runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentAddClassMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClassMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<FragmentAddClassMemberBinding>inflateInternal(inflater, R.layout.fragment_add_class_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClassMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddClassMemberBinding>inflateInternal(inflater, R.layout.fragment_add_class_member, null, false, component);
  }

  public static FragmentAddClassMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddClassMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddClassMemberBinding)bind(component, view, R.layout.fragment_add_class_member);
  }
}
