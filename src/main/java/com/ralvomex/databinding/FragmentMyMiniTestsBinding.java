/*
 * Declares the binding for the fragment_my_mini_tests layout. It holds direct references to the
 * layout's progress holder, query field, tab strip and pager, plus a loading flag whose view
 * update is left to a subclass through the abstract setLoading. The static inflate overloads build
 * a binding by inflating that layout, and the bind overloads wrap a view that already exists. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvomex.R;

public abstract class FragmentMyMiniTestsBinding
  extends ViewDataBinding
{

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final EditText query;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Last value passed to setLoading and false until then; getLoading reads it back, and the
   * subclass reads it when refreshing the views.
   */
  public boolean mLoading;

  /**
   * Receives views the caller has already located; localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public FragmentMyMiniTestsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout progressBarHolder, EditText query, TabLayout tabLayout, ViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.progressBarHolder = progressBarHolder;
    this.query = query;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the value in mLoading and schedules a rebind; getLoading only
   * returns the field.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentMyMiniTestsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot)
  {
    // With attachToRoot true the inflated root is added to viewGroup; with false it comes back
    // detached.
    return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMiniTestsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object)
  {
    return (FragmentMyMiniTestsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_mini_tests, viewGroup, attachToRoot, object);
  }

  @NonNull
  public static FragmentMyMiniTestsBinding inflate(@NonNull LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMiniTestsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object)
  {
    // Inflates with no parent and never attaches, so the root comes back detached.
    return (FragmentMyMiniTestsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_mini_tests, null, false, object);
  }

  public static FragmentMyMiniTestsBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMiniTestsBinding bind(@NonNull View view, @Nullable Object object)
  {
    // Uses the inherited ViewDataBinding.bind with this layout's id to wrap a view inflated from
    // fragment_my_mini_tests.
    return (FragmentMyMiniTestsBinding)bind(object, view, R.layout.fragment_my_mini_tests);
  }
}
