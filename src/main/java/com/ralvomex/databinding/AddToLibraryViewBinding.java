/*
 * Abstract binding for the add-to-library layout that exposes its single text view. The inflate
 * overloads inflate R.layout.add_to_library_view, and the bind overloads wrap an existing view of
 * it; the short forms pass the library's default component.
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

public abstract class AddToLibraryViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Stores the text view found by the subclass; the remaining arguments go to the superclass.
   */
  public AddToLibraryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static AddToLibraryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddToLibraryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the typed binding.
    return ViewDataBinding.<AddToLibraryViewBinding>inflateInternal(inflater, R.layout.add_to_library_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddToLibraryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddToLibraryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<AddToLibraryViewBinding>inflateInternal(inflater, R.layout.add_to_library_view, null, false, component);
  }

  public static AddToLibraryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddToLibraryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library gives for this layout on the view.
    return (AddToLibraryViewBinding)bind(component, view, R.layout.add_to_library_view);
  }
}
