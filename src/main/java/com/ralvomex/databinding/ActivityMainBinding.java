/*
 * Gives typed access to the views of the activity_main layout, and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Each public view field
 * is final and is set only in the constructor, so a subclass has to supply every view when it is
 * built. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and pass it
 * to the overloads that take one. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_main and cast the result to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralvomex.R;

/**
 * Abstract holder with no bindable variables. ActivityMainBindingImpl subclasses it and supplies
 * the views from its mapped bindings array.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView headerOrgImageView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View searchCover;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final RelativeLayout viewCover;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The fifteen
   * views are stored in the order the parameters list them, and a subclass must pass them in that
   * order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, DrawerLayout drawerLayout, FloatingActionButton fab,
      ImageView headerImageView, LinearLayout headerLayout, ImageView headerOrgImageView,
      TextView headerText, NavigationView navView, ViewPager pager, View searchCover,
      SearchView searchView, TabLayout tabs, Toolbar toolbar, TextView versionCode,
      RelativeLayout viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.headerImageView = headerImageView;
    this.headerLayout = headerLayout;
    this.headerOrgImageView = headerOrgImageView;
    this.headerText = headerText;
    this.navView = navView;
    this.pager = pager;
    this.searchCover = searchCover;
    this.searchView = searchView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.versionCode = versionCode;
    this.viewCover = viewCover;
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that binding R.layout.activity_main yields an ActivityMainBinding. A view
    // inflated from another layout would not satisfy that.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true, the inflated
    // hierarchy is added as a child of root.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means LayoutInflater does not resolve the layout
    // parameters of the root element against a parent.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
