/*
 * Abstract binding for the study screen that exposes a book icon, a title, a toolbar and two
 * bindable variables, a book and a study state. Subclasses implement the two setters, while the
 * getters return the stored fields, which are null until set. The inflate and bind overloads
 * target R.layout.activity_study, and the short forms pass the library's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.study.StudyState;

public abstract class ActivityStudyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public Book mBook;

  @Bindable
  public StudyState mState;

  /**
   * Views arrive already located by the subclass, in the order icon, title, toolbar.
   */
  public ActivityStudyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bookIcon, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setState(@Nullable StudyState state);

  @Nullable
  public StudyState getState() {
    return mState;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the study layout and returns its binding, typed to this class.
    return ViewDataBinding.<ActivityStudyBinding>inflateInternal(inflater, R.layout.activity_study, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return ViewDataBinding.<ActivityStudyBinding>inflateInternal(inflater, R.layout.activity_study, null, false, component);
  }

  public static ActivityStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library holds for this layout on an inflated view, cast to this
    // type.
    return (ActivityStudyBinding)bind(component, view, R.layout.activity_study);
  }
}
