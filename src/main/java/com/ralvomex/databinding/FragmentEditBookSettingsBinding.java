/*
 * Declares the typed holder for the fragment_edit_book_settings layout: a CardView named
 * buttonDone, a spinner and a bindable BookSettings value. Inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.fragment_edit_book_settings, and the bind
 * overloads look the view up by the same layout id. setSettings is left to the subclass, and
 * getSettings returns whatever that setter last stored.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSettings;

public abstract class FragmentEditBookSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonDone;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Assigned only through setSettings in the subclass. Null is allowed, and the getter returns the
   * field as is.
   */
  @Bindable
  public BookSettings mSettings;

  public FragmentEditBookSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonDone, AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.spinner = spinner;
  }

  public abstract void setSettings(@Nullable BookSettings settings);

  @Nullable
  public BookSettings getSettings() {
    return mSettings;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; when
   * attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentEditBookSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBookSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSettingsBinding>inflateInternal(inflater, R.layout.fragment_edit_book_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSettingsBinding>inflateInternal(inflater, R.layout.fragment_edit_book_settings, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one, using the default component.
   */
  public static FragmentEditBookSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBookSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditBookSettingsBinding)bind(component, view, R.layout.fragment_edit_book_settings);
  }
}
