/*
 * Declares the binding for the fragment_my_tasks layout, with fields for its nine views and four
 * display flags: mLoading, mSettingsOpened, mShowOrgSuggestion and mShowOverlay. Each flag has a
 * getter that reads the stored field and an abstract setter, which the implementation uses to
 * store the value and schedule a view update. Static inflate overloads build the binding from the
 * layout, optionally into a parent, and bind overloads wrap an existing view. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvomex.R;

public abstract class FragmentMyTasksBinding
  extends ViewDataBinding
{

  /**
   * The implementation shows this checkbox only while mSettingsOpened is true.
   */
  @NonNull
  public final AppCompatCheckBox checkboxShowClassesWithNoTasks;

  @NonNull
  public final ImageView imageView;

  /**
   * The implementation gives it an up-arrow drawable when mSettingsOpened is true and a down arrow
   * when it is false.
   */
  @NonNull
  public final AppCompatImageButton openSettingsButton;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final EditText query;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The implementation hides this card while mShowOrgSuggestion is true and shows it otherwise.
   */
  @NonNull
  public final CardView reloadButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each m-prefixed flag holds the last value passed to its setter and stays false until a setter
   * runs.
   */
  public boolean mLoading;

  public boolean mSettingsOpened;

  public boolean mShowOrgSuggestion;

  public boolean mShowOverlay;

  /**
   * Receives views the caller has already located, in this parameter order; localFieldCount is
   * passed straight to ViewDataBinding.
   */
  public FragmentMyTasksBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkboxShowClassesWithNoTasks, ImageView imageView, AppCompatImageButton openSettingsButton, FrameLayout progressBarHolder, EditText query, RecyclerView recyclerView, CardView reloadButton, TabLayout tabLayout, ViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.checkboxShowClassesWithNoTasks = checkboxShowClassesWithNoTasks;
    this.imageView = imageView;
    this.openSettingsButton = openSettingsButton;
    this.progressBarHolder = progressBarHolder;
    this.query = query;
    this.recyclerView = recyclerView;
    this.reloadButton = reloadButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setSettingsOpened(boolean settingsOpened);

  public abstract void setShowOrgSuggestion(boolean showOrgSuggestion);

  public abstract void setShowOverlay(boolean showOverlay);

  public boolean getSettingsOpened() {
    return mSettingsOpened;
  }

  public boolean getShowOrgSuggestion() {
    return mShowOrgSuggestion;
  }

  public boolean getShowOverlay() {
    return mShowOverlay;
  }

  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot)
  {
    return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object)
  {
    // With attachToRoot true the inflated view is added to viewGroup.
    return (FragmentMyTasksBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_tasks, viewGroup, attachToRoot, object);
  }

  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object)
  {
    // No parent is given and nothing is attached, so the root comes back detached.
    return (FragmentMyTasksBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_tasks, null, false, object);
  }

  public static FragmentMyTasksBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTasksBinding bind(@NonNull View view, @Nullable Object object)
  {
    // Wraps a view inflated from fragment_my_tasks using ViewDataBinding.bind with this layout's
    // id.
    return (FragmentMyTasksBinding)bind(object, view, R.layout.fragment_my_tasks);
  }
}
