/*
 * Holds the card view, primary layout and progress bar of the sentence memory-state card, along
 * with its bound BookSentence and MemoryStateForSentenceContent. The inflate and bind overloads
 * all reach ViewDataBinding.inflateInternal or bind with the card_view_memory_state_sentence
 * layout. When no component is given, they fill in DataBindingUtil.getDefaultComponent(). The
 * setters are abstract so a subclass turns new values into view updates; the getters return the
 * stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.memory.MemoryStateForSentenceContent;

public abstract class CardViewMemoryStateSentenceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llPrimary;

  @NonNull
  public final ProgressBar progress;

  /**
   * Set through the subclass's setSentence; assigning it directly marks nothing dirty, so the
   * views keep their old content until another setter or invalidateAll runs.
   */
  @Bindable
  public BookSentence mSentence;

  @Bindable
  public MemoryStateForSentenceContent mState;

  /**
   * Views arrive already resolved from the subclass's bindings array.
   */
  public CardViewMemoryStateSentenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout llPrimary, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llPrimary = llPrimary;
    this.progress = progress;
  }

  public abstract void setSentence(@Nullable BookSentence sentence);

  @Nullable
  public BookSentence getSentence() {
    return mSentence;
  }

  public abstract void setState(@Nullable MemoryStateForSentenceContent state);

  @Nullable
  public MemoryStateForSentenceContent getState() {
    return mState;
  }

  @NonNull
  public static CardViewMemoryStateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewMemoryStateSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewMemoryStateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewMemoryStateSentenceBinding>inflateInternal(inflater, R.layout.card_view_memory_state_sentence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewMemoryStateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewMemoryStateSentenceBinding>inflateInternal(inflater, R.layout.card_view_memory_state_sentence, null, false, component);
  }

  public static CardViewMemoryStateSentenceBinding bind(@NonNull View view) {
    // Binds to a view already inflated from card_view_memory_state_sentence.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewMemoryStateSentenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardViewMemoryStateSentenceBinding)bind(component, view, R.layout.card_view_memory_state_sentence);
  }
}
