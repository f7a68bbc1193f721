/*
 * Declares the binding for the button_book_tag_add layout: its root CardView, its ImageView and
 * one bindable boolean, visible. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When no component
 * is passed, DataBindingUtil.getDefaultComponent() is used. The result is cast to this abstract
 * type, so the object returned is whichever concrete subclass the data binding library picks for
 * the layout.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class ButtonBookTagAddBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setVisible. getVisible returns it unchanged, and it is false
   * until set.
   */
  @Bindable
  public boolean mVisible;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  /**
   * The views arrive already resolved from the subclass's mapped view array. _localFieldCount
   * tells the base class how many observable fields the subclass watches.
   */
  public ButtonBookTagAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
  }

  /**
   * Abstract, so the concrete binding decides whether storing the value also schedules a rebind.
   */
  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static ButtonBookTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonBookTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ButtonBookTagAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_book_tag_add, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonBookTagAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonBookTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ButtonBookTagAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_book_tag_add, null, false, component);
  }

  public static ButtonBookTagAddBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated. It must come from button_book_tag_add for the
    // cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonBookTagAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ButtonBookTagAddBinding)bind(component, view, R.layout.button_book_tag_add);
  }
}
