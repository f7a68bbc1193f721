/*
 * Declares the binding for the fragment_my_plans layout, which exposes only its tab strip and view
 * pager and carries no variables. The static inflate overloads inflate that layout, optionally
 * into a parent, and the bind overloads wrap a view that already exists. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvomex.R;

public abstract class FragmentMyPlansBinding
  extends ViewDataBinding
{

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the two views the caller has located; localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentMyPlansBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyPlansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot)
  {
    // When attachToRoot is true the inflated view is added to viewGroup.
    return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPlansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object)
  {
    return (FragmentMyPlansBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_plans, viewGroup, attachToRoot, object);
  }

  @NonNull
  public static FragmentMyPlansBinding inflate(@NonNull LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPlansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object)
  {
    // Passes no parent and false, so the root comes back detached.
    return (FragmentMyPlansBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_plans, null, false, object);
  }

  public static FragmentMyPlansBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlansBinding bind(@NonNull View view, @Nullable Object object)
  {
    // Wraps a view inflated from fragment_my_plans, using the inherited ViewDataBinding.bind with
    // this layout's id.
    return (FragmentMyPlansBinding)bind(object, view, R.layout.fragment_my_plans);
  }
}
