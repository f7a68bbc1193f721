/*
 * Describes the edit card for a book dictation. It holds references to the card's five views, the
 * dictation plus the error and selection flags it is bound to, and static factories for the
 * card_view_edit_book_dictation layout. Setters are abstract and getters return the stored fields.
 * Every inflate and bind overload ends in ViewDataBinding with this layout id, using the default
 * component when none is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookDictation;
import com.ralvomex.view.sound.SoundView;

public abstract class CardViewEditBookDictationBinding extends ViewDataBinding {
  /**
   * Root card, whose background the subclass sets from the error and selection state.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton optionButton;

  @NonNull
  public final TextView primaryType;

  /**
   * soundView and optionButton are exposed to callers, but no dictation value is bound to them.
   */
  @NonNull
  public final SoundView soundView;

  @NonNull
  public final TextView title;

  /**
   * Holds the last dictation passed to setDictation; it is null until one is set or when null was
   * passed.
   */
  @Bindable
  public BookDictation mDictation;

  @Bindable
  public boolean mHasError;

  @Bindable
  public boolean mSelected;

  /**
   * Views are stored exactly as given, so callers must pass them in this parameter order.
   */
  public CardViewEditBookDictationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageButton optionButton, TextView primaryType,
      SoundView soundView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.optionButton = optionButton;
    this.primaryType = primaryType;
    this.soundView = soundView;
    this.title = title;
  }

  public abstract void setDictation(@Nullable BookDictation dictation);

  @Nullable
  public BookDictation getDictation() {
    return mDictation;
  }

  public abstract void setHasError(boolean hasError);

  public boolean getHasError() {
    return mHasError;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  /**
   * Inflates a card and attaches it to root only when attachToRoot is true.
   */
  @NonNull
  public static CardViewEditBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewEditBookDictationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookDictationBinding>inflateInternal(inflater, R.layout.card_view_edit_book_dictation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookDictationBinding>inflateInternal(inflater, R.layout.card_view_edit_book_dictation, null, false, component);
  }

  /**
   * Binds a view of this layout that already exists, rather than inflating a new one.
   */
  public static CardViewEditBookDictationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookDictationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewEditBookDictationBinding)bind(component, view, R.layout.card_view_edit_book_dictation);
  }
}
