/*
 * Declares the binding API for fragment_choose_class_member. It holds final references to a
 * RecyclerView, a SearchView, a RadioGroup and one RadioButton, which the constructor takes from
 * the views the concrete class located. No bindable variables are declared, so callers use these
 * view fields directly. Static inflate and bind methods create the binding either by inflating the
 * layout or by wrapping an existing view, and the non-deprecated ones supply DataBindingUtil's
 * default component.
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

import com.ralvomex.R;

public abstract class FragmentChooseClassMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton toggleFollowing;

  /**
   * Arguments are positional. FragmentChooseClassMemberBindingImpl passes 0 for _localFieldCount
   * because it tracks no observable fields.
   */
  public FragmentChooseClassMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SearchView searchView, RadioGroup toggle,
      RadioButton toggleFollowing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toggle = toggle;
    this.toggleFollowing = toggleFollowing;
  }

  @NonNull
  public static FragmentChooseClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. The overloads without a component pass DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentChooseClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params without the view
    // being added to it.
    return ViewDataBinding.<FragmentChooseClassMemberBinding>inflateInternal(inflater, R.layout.fragment_choose_class_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<FragmentChooseClassMemberBinding>inflateInternal(inflater, R.layout.fragment_choose_class_member, null, false, component);
  }

  @NonNull
  public static FragmentChooseClassMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseClassMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The cast assumes view was inflated from
    // fragment_choose_class_member.
    return (FragmentChooseClassMemberBinding)bind(component, view, R.layout.fragment_choose_class_member);
  }
}
