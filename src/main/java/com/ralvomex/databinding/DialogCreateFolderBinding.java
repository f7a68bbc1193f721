/*
 * Declares the typed binding for the create-folder dialog layout. It exposes the create button,
 * the title and description edit fields, and a BookCollection variable. Instances come from the
 * inflate or bind factories. The subclass implements setCollection, which stores the collection
 * and schedules the views to be refreshed from it.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.collection.BookCollection;

public abstract class DialogCreateFolderBinding extends ViewDataBinding {
  @NonNull
  public final Button createButton;

  @NonNull
  public final AppCompatEditText editTextDescription;

  @NonNull
  public final AppCompatEditText editTextTitle;

  /**
   * Set through setCollection, which also marks the binding dirty. getCollection returns null
   * until a collection is set.
   */
  @Bindable
  public BookCollection mCollection;

  public DialogCreateFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createButton, AppCompatEditText editTextDescription, AppCompatEditText editTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
  }

  public abstract void setCollection(@Nullable BookCollection collection);

  @Nullable
  public BookCollection getCollection() {
    return mCollection;
  }

  /**
   * Inflates dialog_create_folder under the given parent with the default component. The
   * deprecated overload takes a custom component instead.
   */
  @NonNull
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateFolderBinding>inflateInternal(inflater, R.layout.dialog_create_folder, root, attachToRoot, component);
  }

  /**
   * Parentless variant: it passes a null root and never attaches, so the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateFolderBinding>inflateInternal(inflater, R.layout.dialog_create_folder, null, false, component);
  }

  /**
   * Binds an existing view inflated from dialog_create_folder instead of inflating again.
   */
  public static DialogCreateFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCreateFolderBinding)bind(component, view, R.layout.dialog_create_folder);
  }
}
