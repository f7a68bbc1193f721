/*
 * Declares the binding for the card_view_book_dictation layout. The card has primary and secondary
 * containers, two language labels, a dictation text, an explanation text and a SoundView. There
 * are two bindable variables, a BookDictation and a showLanguage flag. The getters return the last
 * stored values, while the setters are abstract and left to the concrete binding. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. When no component is passed, DataBindingUtil.getDefaultComponent() is used. The
 * result is cast to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public abstract class CardViewBookDictationBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardLangPrimary;

  @NonNull
  public final TextView cardLangSecondary;

  /**
   * Root card of the layout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout content;

  /**
   * Separate from the explanation view.
   */
  @NonNull
  public final TextView dictationTextView;

  @NonNull
  public final TextView explanationTextView;

  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final LinearLayout secondary;

  /**
   * The single sound view on the card, unlike the per-side sound views in the content card.
   */
  @NonNull
  public final SoundView soundView;

  /**
   * Last dictation given to setDictation. It may be null.
   */
  @Bindable
  public BookDictation mDictation;

  /**
   * Last flag given to setShowLanguage. It is false until set.
   */
  @Bindable
  public boolean mShowLanguage;

  /**
   * The parameters follow the alphabetical order of the fields. A subclass must pass its views in
   * this same order.
   */
  public CardViewBookDictationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardLangPrimary, TextView cardLangSecondary,
      CardView cardView, FrameLayout content, TextView dictationTextView,
      TextView explanationTextView, LinearLayout primary, LinearLayout secondary,
      SoundView soundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLangPrimary = cardLangPrimary;
    this.cardLangSecondary = cardLangSecondary;
    this.cardView = cardView;
    this.content = content;
    this.dictationTextView = dictationTextView;
    this.explanationTextView = explanationTextView;
    this.primary = primary;
    this.secondary = secondary;
    this.soundView = soundView;
  }

  /**
   * The concrete binding decides how the new dictation reaches the views.
   */
  public abstract void setDictation(@Nullable BookDictation dictation);

  @Nullable
  public BookDictation getDictation() {
    return mDictation;
  }

  /**
   * Abstract like setDictation. getShowLanguage only returns the stored boolean.
   */
  public abstract void setShowLanguage(boolean showLanguage);

  public boolean getShowLanguage() {
    return mShowLanguage;
  }

  @NonNull
  public static CardViewBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the card is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates card_view_book_dictation and builds the binding, which is cast to
    // this type.
    return (CardViewBookDictationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_dictation, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewBookDictationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card starts detached.
    return (CardViewBookDictationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_dictation, null, false, component);
  }

  public static CardViewBookDictationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewBookDictationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which must come from card_view_book_dictation for the cast to hold.
    return (CardViewBookDictationBinding)bind(component, view, R.layout.card_view_book_dictation);
  }
}
