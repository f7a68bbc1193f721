/*
 * Presents the card_view_thread_comment_text layout as a typed binding with one message text view
 * and a bindable ThreadCommentInfo. setComment is left to the subclass, which marks the comment
 * dirty so the next pass refreshes the message, and getComment returns the stored value. The
 * inflate and bind overloads inflate or attach to that layout, using the default
 * DataBindingComponent when none is given.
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
import com.ralvomex.models.school.ThreadCommentInfo;

public abstract class CardViewThreadCommentTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * Writing this public field directly bypasses setComment, so the message view is not refreshed.
   */
  @Bindable
  public ThreadCommentInfo mComment;

  /**
   * message is the text view the subclass takes from slot 0 of its bindings array.
   */
  public CardViewThreadCommentTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * Implementations store the comment and schedule a rebind.
   */
  public abstract void setComment(@Nullable ThreadCommentInfo comment);

  @Nullable
  public ThreadCommentInfo getComment() {
    return mComment;
  }

  @NonNull
  public static CardViewThreadCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<CardViewThreadCommentTextBinding>inflateInternal(inflater, R.layout.card_view_thread_comment_text, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewThreadCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the returned root view.
    return ViewDataBinding.<CardViewThreadCommentTextBinding>inflateInternal(inflater, R.layout.card_view_thread_comment_text, null, false, component);
  }

  public static CardViewThreadCommentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewThreadCommentTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from card_view_thread_comment_text.
    return (CardViewThreadCommentTextBinding)bind(component, view, R.layout.card_view_thread_comment_text);
  }
}
