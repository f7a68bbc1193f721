/*
 * Declares the typed holder for the fragment_edit_book_sentence_text layout, exposing an EditText
 * and an AppCompatSpinner and no bindable variables. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.fragment_edit_book_sentence_text, and both bind
 * overloads call ViewDataBinding.bind with that id and cast the result. Callers read and write the
 * two widgets directly, since nothing in the binding pushes values into them.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FragmentEditBookSentenceTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * The subclass supplies the views in this order, editText first and spinner second, even though
   * its id map puts spinner at index 1 and edit_text at index 2.
   */
  public FragmentEditBookSentenceTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.spinner = spinner;
  }

  @NonNull
  public static FragmentEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSentenceTextBinding>inflateInternal(inflater, R.layout.fragment_edit_book_sentence_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSentenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSentenceTextBinding>inflateInternal(inflater, R.layout.fragment_edit_book_sentence_text, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one; the lookup is keyed by this layout's
   * id.
   */
  public static FragmentEditBookSentenceTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBookSentenceTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditBookSentenceTextBinding)bind(component, view, R.layout.fragment_edit_book_sentence_text);
  }
}
