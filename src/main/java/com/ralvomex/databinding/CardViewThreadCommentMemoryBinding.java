/*
 * Presents the card_view_thread_comment_memory layout as a typed binding. It holds seven views for
 * a book's icon, name, subtitle, date and a memory bar with its percentage, plus one bindable
 * Book. setBook is left to the subclass, which marks the book dirty and schedules a rebind, while
 * getBook returns whatever was last stored. The inflate and bind overloads work as in the other
 * card bindings, falling back to the default DataBindingComponent when none is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.view.memory.MemoryBarView;

public abstract class CardViewThreadCommentMemoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout bookNameContainer;

  @NonNull
  public final TextView bookSubtitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final MemoryBarView memoryBar;

  @NonNull
  public final TextView memoryPercent;

  /**
   * The field is public, but writing it directly skips setBook, so no rebind is scheduled and the
   * views keep the old book.
   */
  @Bindable
  public Book mBook;

  /**
   * The view parameters must stay in the order the subclass passes them from its bindings array.
   */
  public CardViewThreadCommentMemoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookIcon, TextView bookName, LinearLayout bookNameContainer,
      TextView bookSubtitle, TextView date, MemoryBarView memoryBar, TextView memoryPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.bookName = bookName;
    this.bookNameContainer = bookNameContainer;
    this.bookSubtitle = bookSubtitle;
    this.date = date;
    this.memoryBar = memoryBar;
    this.memoryPercent = memoryPercent;
  }

  /**
   * Implementations store the book and mark it for the next pass.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  @NonNull
  public static CardViewThreadCommentMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<CardViewThreadCommentMemoryBinding>inflateInternal(inflater, R.layout.card_view_thread_comment_memory, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewThreadCommentMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to add the root view.
    return ViewDataBinding.<CardViewThreadCommentMemoryBinding>inflateInternal(inflater, R.layout.card_view_thread_comment_memory, null, false, component);
  }

  public static CardViewThreadCommentMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewThreadCommentMemoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from card_view_thread_comment_memory.
    return (CardViewThreadCommentMemoryBinding)bind(component, view, R.layout.card_view_thread_comment_memory);
  }
}
