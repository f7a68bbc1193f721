/*
 * Holds the views of the fragment_start_question layout and a bindable Book, and creates or
 * attaches the binding through static factories. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.fragment_start_question. The bind overloads look
 * up the binding for a view that was already inflated from that layout. Both use DataBindingUtil's
 * default component unless one is passed. The book is written through the abstract setBook, which
 * a subclass implements to update the text views, while getBook only reads the stored field.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentStartQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookDescription;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final AVLoadingIndicatorView indicator;

  @NonNull
  public final LinearLayout questionContent;

  /**
   * Read by getBook; a subclass's setBook writes it, and it stays null until then.
   */
  @Bindable
  public Book mBook;

  /**
   * Receives views that a subclass has already located; _localFieldCount is handed to
   * ViewDataBinding and sets how many observable fields it can track.
   */
  public FragmentStartQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookDescription, TextView bookName, AVLoadingIndicatorView indicator,
      LinearLayout questionContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDescription = bookDescription;
    this.bookName = bookName;
    this.indicator = indicator;
    this.questionContent = questionContent;
  }

  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  @NonNull
  public static FragmentStartQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, so this overload and the deprecated
    // four-argument one inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStartQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with a null parent and attachToRoot false,
    // so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartQuestionBinding>inflateInternal(inflater, R.layout.fragment_start_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStartQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStartQuestionBinding>inflateInternal(inflater, R.layout.fragment_start_question, null, false, component);
  }

  public static FragmentStartQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartQuestionBinding)bind(component, view, R.layout.fragment_start_question);
  }
}
