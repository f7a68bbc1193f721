/*
 * Holds the views and bound values of the card_view_edit_book_sentence_node layout. That layout is
 * a card that shows a sentence node's text next to a delete button, and its colour follows an
 * error flag and a selection flag. The inflate and bind factories obtain the concrete binding for
 * that layout id through ViewDataBinding. Callers then supply a SentenceNode and the two flags
 * through the abstract setters. The getters only return what was last stored in the m-prefixed
 * fields, and the subclass reads those fields when it rebinds.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.SentenceNode;

public abstract class CardViewEditBookSentenceNodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  /**
   * Last node given to setSentenceNode; when it is null, or when its node is null, the card text
   * is cleared on the next rebind.
   */
  @Bindable
  public SentenceNode mSentenceNode;

  @Bindable
  public boolean mHasError;

  @Bindable
  public boolean mSelected;

  /**
   * The views are final, and the order of the arguments must match the subclass's casts of the
   * bindings array.
   */
  public CardViewEditBookSentenceNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardText, CardView cardView,
      AppCompatImageButton deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
  }

  public abstract void setSentenceNode(@Nullable SentenceNode sentenceNode);

  @Nullable
  public SentenceNode getSentenceNode() {
    return mSentenceNode;
  }

  public abstract void setHasError(boolean hasError);

  public boolean getHasError() {
    return mHasError;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static CardViewEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the attached and unattached inflate paths end in inflateInternal with the same layout
    // id.
    return ViewDataBinding.<CardViewEditBookSentenceNodeBinding>inflateInternal(inflater, R.layout.card_view_edit_book_sentence_node, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookSentenceNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<CardViewEditBookSentenceNodeBinding>inflateInternal(inflater, R.layout.card_view_edit_book_sentence_node, null, false, component);
  }

  public static CardViewEditBookSentenceNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookSentenceNodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for a view that is already inflated; the cast
    // assumes that view came from card_view_edit_book_sentence_node.
    return (CardViewEditBookSentenceNodeBinding)ViewDataBinding.bind(component, view, R.layout.card_view_edit_book_sentence_node);
  }
}
