/*
 * Describes the edit card for one book content entry. It holds references to the card's views, the
 * three values the layout is bound to, and static factories that produce a binding for the
 * card_view_edit_book_content layout. The setters are abstract, so a subclass decides how a change
 * reaches the views, while the getters read the stored fields directly. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument fill in the default data binding
 * component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public abstract class CardViewEditBookContentBinding extends ViewDataBinding {
  /**
   * Root of the layout: the card whose background color the subclass sets from the error and
   * selection state.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The primary and secondary sides each have a text, image, sound and writing view. The subclass
   * shows only the view that matches the node kind and hides the others.
   */
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView primaryType;

  @NonNull
  public final SoundView primarySoundView;

  @NonNull
  public final WritingLettersView primaryWriting;

  @NonNull
  public final SoundView secondarySoundView;

  @NonNull
  public final TextView secondaryType;

  @NonNull
  public final WritingLettersView secondaryWriting;

  @NonNull
  public final TextView cardTextPrimary;

  @NonNull
  public final TextView cardTextSecondary;

  @NonNull
  public final ImageButton optionButton;

  /**
   * Holds the last content handed to setContent. getContent returns it as it is, so it is null
   * until a content is set or when null was passed.
   */
  @Bindable
  public BookContent mContent;

  /**
   * The error and selection flags stay false until their setters are called.
   */
  @Bindable
  public boolean mHasError;

  @Bindable
  public boolean mSelected;

  /**
   * Each view is stored exactly as given. The parameters are ordered alphabetically by field name,
   * not in field order, so callers must pass the views in this parameter order.
   */
  public CardViewEditBookContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardTextPrimary, TextView cardTextSecondary, CardView cardView,
      ImageButton optionButton, ImageView primaryImage, SoundView primarySoundView,
      TextView primaryType, WritingLettersView primaryWriting, ImageView secondaryImage,
      SoundView secondarySoundView, TextView secondaryType, WritingLettersView secondaryWriting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTextPrimary = cardTextPrimary;
    this.cardTextSecondary = cardTextSecondary;
    this.cardView = cardView;
    this.optionButton = optionButton;
    this.primaryImage = primaryImage;
    this.primarySoundView = primarySoundView;
    this.primaryType = primaryType;
    this.primaryWriting = primaryWriting;
    this.secondaryImage = secondaryImage;
    this.secondarySoundView = secondarySoundView;
    this.secondaryType = secondaryType;
    this.secondaryWriting = secondaryWriting;
  }

  public abstract void setContent(@Nullable BookContent content);

  @Nullable
  public BookContent getContent() {
    return mContent;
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
   * Inflates a new card and attaches it to root only when attachToRoot is true. A null root means
   * no parent supplies layout parameters.
   */
  @NonNull
  public static CardViewEditBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, through the two-argument overload below.
   */
  @NonNull
  public static CardViewEditBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookContentBinding>inflateInternal(inflater, R.layout.card_view_edit_book_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewEditBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewEditBookContentBinding>inflateInternal(inflater, R.layout.card_view_edit_book_content, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static CardViewEditBookContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditBookContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the binding found or made for the view belongs to
    // card_view_edit_book_content.
    return (CardViewEditBookContentBinding)bind(component, view, R.layout.card_view_edit_book_content);
  }
}
