/*
 * Holds the four views of activity_onboarding (next, skip, a SpringDotsIndicator and a ViewPager)
 * together with the static bind and inflate entry points for R.layout.activity_onboarding.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one. Those call ViewDataBinding's bind or inflateInternal and cast the result. No
 * bindable variables are declared, so the binding only gives typed access to views.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralvomex.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton next;

  @NonNull
  public final Button skip;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The four views are stored once, in parameter order, and the subclass supplies them from its
   * bindings array.
   */
  public ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton next, Button skip, SpringDotsIndicator springDotsIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.skip = skip;
    this.springDotsIndicator = springDotsIndicator;
    this.viewPager = viewPager;
  }

  @Deprecated
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_onboarding.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated hierarchy to root.
    return (ActivityOnboardingBinding)inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not resolve the root element's layout parameters
    // against a parent.
    return (ActivityOnboardingBinding)inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }
}
