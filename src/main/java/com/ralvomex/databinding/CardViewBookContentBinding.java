/*
 * Declares the binding for the card_view_book_content layout. The card has a primary and a
 * secondary side; each has a language label, a text view, an image, a SoundView and a
 * WritingLettersView. The card also holds a FrameLayout content and an explanation text. The one
 * bindable variable is a BookContent; the concrete binding uses it to show, on each side, only the
 * views that match that side's node type. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When no component
 * is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookContent;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class CardViewBookContentBinding extends ViewDataBinding {
  /**
   * Mapped by id only. The concrete binding never writes its text or visibility.
   */
  @NonNull
  public final TextView cardLangPrimary;

  @NonNull
  public final TextView cardLangSecondary;

  /**
   * Receives the primary node's text, and is shown only for a text node.
   */
  @NonNull
  public final TextView cardTextPrimary;

  @NonNull
  public final TextView cardTextSecondary;

  /**
   * Root of the layout, mapped to slot 0.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView explanationTextView;

  /**
   * Container for the primary side. It is mapped by id, and the binding does not change it.
   */
  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final SoundView primarySoundView;

  /**
   * Shown only when the primary node reports a writing node. The binding sets its visibility, not
   * its content.
   */
  @NonNull
  public final WritingLettersView primaryWriting;

  @NonNull
  public final LinearLayout secondary;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final SoundView secondarySoundView;

  @NonNull
  public final WritingLettersView secondaryWriting;

  /**
   * Last BookContent passed to setBookContent. It may be null, in which case the subclass treats
   * every node check as false.
   */
  @Bindable
  public BookContent mBookContent;

  /**
   * The parameters follow the alphabetical order of the fields. The subclass passes its slot casts
   * in this same order, so reordering one side breaks the casts.
   */
  public CardViewBookContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardLangPrimary, TextView cardLangSecondary, TextView cardTextPrimary,
      TextView cardTextSecondary, CardView cardView, FrameLayout content,
      TextView explanationTextView, LinearLayout primary, ImageView primaryImage,
      SoundView primarySoundView, WritingLettersView primaryWriting, LinearLayout secondary,
      ImageView secondaryImage, SoundView secondarySoundView,
      WritingLettersView secondaryWriting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLangPrimary = cardLangPrimary;
    this.cardLangSecondary = cardLangSecondary;
    this.cardTextPrimary = cardTextPrimary;
    this.cardTextSecondary = cardTextSecondary;
    this.cardView = cardView;
    this.content = content;
    this.explanationTextView = explanationTextView;
    this.primary = primary;
    this.primaryImage = primaryImage;
    this.primarySoundView = primarySoundView;
    this.primaryWriting = primaryWriting;
    this.secondary = secondary;
    this.secondaryImage = secondaryImage;
    this.secondarySoundView = secondarySoundView;
    this.secondaryWriting = secondaryWriting;
  }

  /**
   * The concrete binding stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setBookContent(@Nullable BookContent bookContent);

  @Nullable
  public BookContent getBookContent() {
    return mBookContent;
  }

  @NonNull
  public static CardViewBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CardViewBookContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_content, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the card with no parent, so it starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardViewBookContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_content, null, false, component);
  }

  public static CardViewBookContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewBookContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from card_view_book_content for the cast to hold.
    return (CardViewBookContentBinding)bind(component, view, R.layout.card_view_book_content);
  }
}
