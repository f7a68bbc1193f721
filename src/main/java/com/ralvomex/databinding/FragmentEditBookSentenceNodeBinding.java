/*
 * Declares the typed holder for the fragment_edit_book_sentence_node layout: two TextViews plus
 * two bindable values, a selected String and a BookSentence. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_edit_book_sentence_node, and both bind
 * overloads go through ViewDataBinding.bind with the same layout id, so the object returned is the
 * subclass the binding component maps that layout to. The setters are abstract: the subclass
 * stores mSelected and mSentence and schedules the rebind, while the getters here only read the
 * fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;

public abstract class FragmentEditBookSentenceNodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView selectedText;

  /**
   * Written by the subclass setter, which also raises a dirty bit; assigning the field directly
   * leaves the views unchanged until some other rebind runs.
   */
  @Bindable
  public String mSelected;

  @Bindable
  public BookSentence mSentence;

  public FragmentEditBookSentenceNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editText, TextView selectedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.selectedText = selectedText;
  }

  public abstract void setSelected(@Nullable String selected);

  @Nullable
  public String getSelected() {
    return mSelected;
  }

  public abstract void setSentence(@Nullable BookSentence sentence);

  @Nullable
  public BookSentence getSentence() {
    return mSentence;
  }

  /**
   * Substitutes DataBindingUtil's default component; with attachToRoot true the inflated view is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSentenceNodeBinding>inflateInternal(inflater, R.layout.fragment_edit_book_sentence_node, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSentenceNodeBinding>inflateInternal(inflater, R.layout.fragment_edit_book_sentence_node, null, false, component);
  }

  public static FragmentEditBookSentenceNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBookSentenceNodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditBookSentenceNodeBinding)bind(component, view, R.layout.fragment_edit_book_sentence_node);
  }
}
