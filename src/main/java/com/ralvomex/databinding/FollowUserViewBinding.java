/*
 * Declares the typed handle for the follow_user_view layout, exposing its one TextView, and offers
 * static factories that inflate that layout or wrap an already inflated view. Each non-deprecated
 * factory supplies DataBindingUtil's default component and forwards to its deprecated twin, which
 * does the work through ViewDataBinding.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FollowUserViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  public FollowUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    // The local field count is the number of observable fields the subclass tracks;
    // FollowUserViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static FollowUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowUserViewBinding>inflateInternal(inflater, R.layout.follow_user_view, root, attachToRoot, component);
  }

  @NonNull
  public static FollowUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned view is not added to any
    // ViewGroup.
    return ViewDataBinding.<FollowUserViewBinding>inflateInternal(inflater, R.layout.follow_user_view, null, false, component);
  }

  public static FollowUserViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowUserViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being a FollowUserViewBinding.
    return (FollowUserViewBinding)bind(component, view, R.layout.follow_user_view);
  }
}
