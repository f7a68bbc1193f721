/*
 * Declares the import dialog's three choice cards, for text import, web import and search, and the
 * static ways to get a binding for dialog_import. Both inflate forms without a component argument
 * go through DataBindingUtil's default component into inflateInternal. bind attaches to an
 * inflated root and casts the result. The class has no bindable variables, only view handles.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class DialogImportBinding extends ViewDataBinding {
  @NonNull
  public final CardView importText;

  @NonNull
  public final CardView importWeb;

  @NonNull
  public final CardView search;

  /**
   * _localFieldCount is passed to ViewDataBinding as given. The cards are kept as final public
   * handles for callers to wire up.
   */
  public DialogImportBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView importText, CardView importWeb, CardView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importText = importText;
    this.importWeb = importWeb;
    this.search = search;
  }

  @NonNull
  public static DialogImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root can be null.
    return ViewDataBinding.<DialogImportBinding>inflateInternal(inflater, R.layout.dialog_import, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is inflated unattached, and the caller adds it to a dialog or container.
    return ViewDataBinding.<DialogImportBinding>inflateInternal(inflater, R.layout.dialog_import, null, false, component);
  }

  public static DialogImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_import.
    return (DialogImportBinding)bind(component, view, R.layout.dialog_import);
  }
}
