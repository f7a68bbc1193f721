/*
 * Gives typed access to the six views of the result choice layout: a border view, the choice
 * container, two image views, a speak button and a text view. New instances come from inflating
 * R.layout.relative_layout_result_choice or from binding an existing root. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, and those call ViewDataBinding's helpers.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class RelativeLayoutResultChoiceBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout choice;

  @NonNull
  public final ImageView good;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageButton speakButton;

  @NonNull
  public final TextView text;

  /**
   * The parameters come in alphabetical order by field name, not in layout order, so callers must
   * pass each view in its matching position.
   */
  public RelativeLayoutResultChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, LinearLayout choice, ImageView good, ImageView image,
      AppCompatImageButton speakButton, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.choice = choice;
    this.good = good;
    this.image = image;
    this.speakButton = speakButton;
    this.text = text;
  }

  @NonNull
  public static RelativeLayoutResultChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the root joins the given parent; the parent shapes the root's
    // layout parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutResultChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutResultChoiceBinding>inflateInternal(inflater, R.layout.relative_layout_result_choice, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeLayoutResultChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields a detached root with no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutResultChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutResultChoiceBinding>inflateInternal(inflater, R.layout.relative_layout_result_choice, null, false, component);
  }

  public static RelativeLayoutResultChoiceBinding bind(@NonNull View view) {
    // The view is expected to be the root of the result choice layout, since the layout id picks
    // the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeLayoutResultChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RelativeLayoutResultChoiceBinding)bind(component, view, R.layout.relative_layout_result_choice);
  }
}
