/*
 * Declares the typed binding for the book-info edit dialog. It exposes cancel and create buttons,
 * title and description fields, an icon with its container, and a radio group with its private
 * option, plus one Book variable. Callers get an instance from an inflate or bind factory and pass
 * the book to setBook, which the concrete subclass implements.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;

public abstract class DialogEditBookInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button createButton;

  @NonNull
  public final AppCompatEditText editTextDescription;

  @NonNull
  public final AppCompatEditText editTextTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton togglePrivate;

  /**
   * Null until setBook is called. getBook returns the last value stored here.
   */
  @Bindable
  public Book mBook;

  /**
   * The two buttons share a type, as do the two edit texts, so passing either pair in the wrong
   * order would compile but swap the fields.
   */
  public DialogEditBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button createButton, AppCompatEditText editTextDescription,
      AppCompatEditText editTextTitle, ImageView icon, LinearLayout iconLayout, RadioGroup toggle,
      RadioButton togglePrivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.createButton = createButton;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.toggle = toggle;
    this.togglePrivate = togglePrivate;
  }

  public abstract void setBook(@Nullable Book Book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  /**
   * Inflates dialog_edit_book_info with the default component. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static DialogEditBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditBookInfoBinding>inflateInternal(inflater, R.layout.dialog_edit_book_info, root, attachToRoot, component);
  }

  /**
   * Parentless variant: it inflates with a null root and without attaching.
   */
  @NonNull
  public static DialogEditBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditBookInfoBinding>inflateInternal(inflater, R.layout.dialog_edit_book_info, null, false, component);
  }

  /**
   * Binds an existing view inflated from dialog_edit_book_info instead of inflating again.
   */
  public static DialogEditBookInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditBookInfoBinding)bind(component, view, R.layout.dialog_edit_book_info);
  }
}
