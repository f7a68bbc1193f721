/*
 * Abstract binding type for the text-import layout. It holds typed references to an edit text, two
 * language spinners, a label and a radio toggle with two buttons, and offers static factories for
 * R.layout.fragment_import_from_text. Each inflate and bind overload that takes no component
 * supplies DataBindingUtil.getDefaultComponent(). Every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The concrete subclass supplies the
 * views through the constructor.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FragmentImportFromTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final Spinner spinnerOriginalLanguage;

  @NonNull
  public final Spinner spinnerTargetLanguage;

  @NonNull
  public final TextView targetLanguageLabel;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton togglePairs;

  @NonNull
  public final RadioButton toggleSentences;

  /**
   * The seven view fields are final and set only here. A subclass must pass its cast views in
   * exactly this parameter order.
   */
  public FragmentImportFromTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, Spinner spinnerOriginalLanguage,
      Spinner spinnerTargetLanguage, TextView targetLanguageLabel, RadioGroup toggle,
      RadioButton togglePairs, RadioButton toggleSentences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.spinnerOriginalLanguage = spinnerOriginalLanguage;
    this.spinnerTargetLanguage = spinnerTargetLanguage;
    this.targetLanguageLabel = targetLanguageLabel;
    this.toggle = toggle;
    this.togglePairs = togglePairs;
    this.toggleSentences = toggleSentences;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() on to the overload that takes a component. Both paths end in
   * inflateInternal with the same layout id.
   */
  @NonNull
  public static FragmentImportFromTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImportFromTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. root may be null, and then
    // there is no parent to attach to.
    return ViewDataBinding.<FragmentImportFromTextBinding>inflateInternal(inflater, R.layout.fragment_import_from_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportFromTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument component overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImportFromTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller must add the returned
    // binding's root view itself.
    return ViewDataBinding.<FragmentImportFromTextBinding>inflateInternal(inflater, R.layout.fragment_import_from_text, null, false, component);
  }

  public static FragmentImportFromTextBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportFromTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding built matches this type. The cast holds only for a
    // view inflated from fragment_import_from_text.
    return (FragmentImportFromTextBinding)bind(component, view, R.layout.fragment_import_from_text);
  }
}
