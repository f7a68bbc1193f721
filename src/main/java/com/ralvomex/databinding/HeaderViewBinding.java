/*
 * Declares the header layout's four views (an icon, a more image, a show-more text and a title)
 * and two bindable booleans, mShowIcon and mShowMore. Subclasses must implement the setters so
 * that a change reaches the views. The getters read the fields directly, so they return the last
 * value set even before bindings run. Static factories inflate R.layout.header_view or bind an
 * existing view, filling in the default component when none is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class HeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through setShowIcon; like mShowMore it is false until set, since that is the Java
   * default for boolean fields.
   */
  @Bindable
  public boolean mShowIcon;

  @Bindable
  public boolean mShowMore;

  public HeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView more, TextView showMoreText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.more = more;
    this.showMoreText = showMoreText;
    this.titleText = titleText;
  }

  /**
   * Abstract so the concrete binding can mark its dirty bit and schedule a rebind along with
   * storing the value.
   */
  public abstract void setShowIcon(boolean showIcon);

  public boolean getShowIcon() {
    return mShowIcon;
  }

  public abstract void setShowMore(boolean showMore);

  public boolean getShowMore() {
    return mShowMore;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderViewBinding)inflateInternal(inflater, R.layout.header_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HeaderViewBinding)inflateInternal(inflater, R.layout.header_view, null, false, component);
  }

  public static HeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the existing view tree rather than inflating; the library's bind takes the component
    // first, then the view and layout id.
    return (HeaderViewBinding)bind(component, view, R.layout.header_view);
  }
}
