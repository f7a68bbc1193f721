/*
 * Holds references to the views of the fragment_import_from_file layout. These include six
 * spinners, a header switch, a radio group with three radio buttons, a RecyclerView, a TextView
 * and three LinearLayouts. There are no bindable variables, so the class only stores views. The
 * inflate and bind overloads create or attach an instance through ViewDataBinding with this layout
 * id, using DataBindingUtil's default component when none is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

public abstract class FragmentImportFromFileBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor.
   */
  @NonNull
  public final TextView choose;

  @NonNull
  public final Spinner encode;

  @NonNull
  public final Spinner format;

  /**
   * An android.widget.Switch, unlike the SwitchCompat fields in the edit-task binding.
   */
  @NonNull
  public final Switch hasHeaderSwitch;

  @NonNull
  public final LinearLayout originalType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondaryLang;

  @NonNull
  public final LinearLayout secondaryType;

  @NonNull
  public final Spinner spinnerOriginalLanguage;

  @NonNull
  public final Spinner spinnerOriginalType;

  @NonNull
  public final Spinner spinnerTargetLanguage;

  @NonNull
  public final Spinner spinnerTargetType;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton togglePairs;

  @NonNull
  public final RadioButton toggleQuestions;

  @NonNull
  public final RadioButton toggleSentences;

  /**
   * Stores the views in the order the subclass passes them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public FragmentImportFromFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView choose, Spinner encode, Spinner format,
      Switch hasHeaderSwitch, LinearLayout originalType, RecyclerView recyclerView,
      LinearLayout secondaryLang, LinearLayout secondaryType, Spinner spinnerOriginalLanguage,
      Spinner spinnerOriginalType, Spinner spinnerTargetLanguage, Spinner spinnerTargetType,
      RadioGroup toggle, RadioButton togglePairs, RadioButton toggleQuestions,
      RadioButton toggleSentences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.encode = encode;
    this.format = format;
    this.hasHeaderSwitch = hasHeaderSwitch;
    this.originalType = originalType;
    this.recyclerView = recyclerView;
    this.secondaryLang = secondaryLang;
    this.secondaryType = secondaryType;
    this.spinnerOriginalLanguage = spinnerOriginalLanguage;
    this.spinnerOriginalType = spinnerOriginalType;
    this.spinnerTargetLanguage = spinnerTargetLanguage;
    this.spinnerTargetType = spinnerTargetType;
    this.toggle = toggle;
    this.togglePairs = togglePairs;
    this.toggleQuestions = toggleQuestions;
    this.toggleSentences = toggleSentences;
  }

  @NonNull
  public static FragmentImportFromFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImportFromFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportFromFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.fragment_import_from_file; every inflate overload ends here or in the
    // two-argument form below.
    return ViewDataBinding.<FragmentImportFromFileBinding>inflateInternal(inflater, R.layout.fragment_import_from_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentImportFromFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached.
    return ViewDataBinding.<FragmentImportFromFileBinding>inflateInternal(inflater, R.layout.fragment_import_from_file, null, false, component);
  }

  public static FragmentImportFromFileBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportFromFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for fragment_import_from_file to this type.
    return (FragmentImportFromFileBinding)bind(component, view, R.layout.fragment_import_from_file);
  }
}
