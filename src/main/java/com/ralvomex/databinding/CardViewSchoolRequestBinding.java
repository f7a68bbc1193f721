/*
 * Declares the views of the school request card and a bindable School, with static factories that
 * inflate or bind the card_view_school_request layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind, using DataBindingUtil.getDefaultComponent() when no
 * component is given. setSchool is left to the subclass, which turns the change into a rebind;
 * getSchool only returns the field.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.School;

abstract public class CardViewSchoolRequestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView intro;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final TextView textName;

  /**
   * Written through the subclass setter, which also marks it dirty; a direct assignment would not
   * refresh the views.
   */
  @Bindable
  public School mSchool;

  /**
   * Stores the six views passed in by the subclass, which takes them from its bindings array.
   */
  public CardViewSchoolRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, RelativeLayout content, AppCompatImageView icon,
      TextView intro, AppCompatImageButton menuButton, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.content = content;
    this.icon = icon;
    this.intro = intro;
    this.menuButton = menuButton;
    this.textName = textName;
  }

  public abstract void setSchool(@Nullable School school);

  @Nullable
  public School getSchool() {
    return mSchool;
  }

  @NonNull
  public static CardViewSchoolRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSchoolRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the request layout with the given component and attaches to the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<CardViewSchoolRequestBinding>inflateInternal(inflater, R.layout.card_view_school_request, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSchoolRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSchoolRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<CardViewSchoolRequestBinding>inflateInternal(inflater, R.layout.card_view_school_request, null, false, component);
  }

  public static CardViewSchoolRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSchoolRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree of the request layout and casts the result to this type.
    return (CardViewSchoolRequestBinding)bind(component, view, R.layout.card_view_school_request);
  }
}
