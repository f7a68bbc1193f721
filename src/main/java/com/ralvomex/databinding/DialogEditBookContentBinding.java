/*
 * Declares the typed binding for the book-content edit dialog layout. It exposes twenty-seven
 * views, eight bindable variables, and static factories that inflate
 * R.layout.dialog_edit_book_content or bind an existing view. Apart from the cancel, done and swap
 * buttons, the views form matching primary and secondary sets of twelve each: an image, four
 * spinners, read text with its button, a sound title and sound view, an auto-complete text with
 * its show button, and a writing view. Callers inflate or bind, then pass data through the
 * abstract setters, and the getters return the stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.managers.LangManager;
import com.ralvomex.models.book.edit.EditableBookContent;
import com.ralvomex.models.sound.Sound;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class DialogEditBookContentBinding extends ViewDataBinding {
  /**
   * The cancel, done and swap controls belong to neither side.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageButton imgSwap;

  /**
   * Primary-side views begin here. Each one has a secondary counterpart of the same type, declared
   * in the same order further down.
   */
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final AppCompatSpinner primaryLanguageSpinner;

  @NonNull
  public final EditText primaryReadText;

  @NonNull
  public final Button primaryReadTextButton;

  @NonNull
  public final TextView primarySoundTitle;

  @NonNull
  public final AppCompatSpinner primarySoundTypeSpinner;

  @NonNull
  public final SoundView primarySoundView;

  @NonNull
  public final AppCompatAutoCompleteTextView primaryText;

  @NonNull
  public final ImageButton primaryTextShow;

  @NonNull
  public final AppCompatSpinner primaryTypeSpinner;

  @NonNull
  public final AppCompatSpinner primaryVoiceSpinner;

  @NonNull
  public final WritingLettersView primaryWriting;

  /**
   * Secondary-side views, matching the primary set field for field.
   */
  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final AppCompatSpinner secondaryLanguageSpinner;

  @NonNull
  public final EditText secondaryReadText;

  @NonNull
  public final Button secondaryReadTextButton;

  @NonNull
  public final TextView secondarySoundTitle;

  @NonNull
  public final AppCompatSpinner secondarySoundTypeSpinner;

  @NonNull
  public final SoundView secondarySoundView;

  @NonNull
  public final AppCompatAutoCompleteTextView secondaryText;

  @NonNull
  public final ImageButton secondaryTextShow;

  @NonNull
  public final AppCompatSpinner secondaryTypeSpinner;

  @NonNull
  public final AppCompatSpinner secondaryVoiceSpinner;

  @NonNull
  public final WritingLettersView secondaryWriting;

  /**
   * The content being edited. It stays null until setContent is called.
   */
  @Bindable
  public EditableBookContent mContent;

  /**
   * Null until setLangManager is called. getLangManager returns whatever value was last stored.
   */
  @Bindable
  public LangManager mLangManager;

  /**
   * Primitive flags default to false, so their getters report false until the matching setter
   * runs. The boolean setters cannot receive null.
   */
  @Bindable
  public boolean mPrimaryHasVoice;

  /**
   * Each side's sound is a separate field, so setting the primary sound never changes the
   * secondary one.
   */
  @Bindable
  public Sound mPrimarySound;

  @Bindable
  public boolean mPrimaryWritingError;

  @Bindable
  public boolean mSecondaryHasVoice;

  @Bindable
  public Sound mSecondarySound;

  @Bindable
  public boolean mSecondaryWritingError;

  /**
   * Views must be passed in exactly this order. Many neighbouring parameters share a type, such as
   * the spinners and the edit buttons, so swapping two of them would still compile but would wire
   * the wrong view to a field.
   */
  public DialogEditBookContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCancel, Button buttonDone, ImageButton imgSwap,
      ImageView primaryImage, AppCompatSpinner primaryLanguageSpinner, EditText primaryReadText,
      Button primaryReadTextButton, TextView primarySoundTitle,
      AppCompatSpinner primarySoundTypeSpinner, SoundView primarySoundView,
      AppCompatAutoCompleteTextView primaryText, ImageButton primaryTextShow,
      AppCompatSpinner primaryTypeSpinner, AppCompatSpinner primaryVoiceSpinner,
      WritingLettersView primaryWriting, ImageView secondaryImage,
      AppCompatSpinner secondaryLanguageSpinner, EditText secondaryReadText,
      Button secondaryReadTextButton, TextView secondarySoundTitle,
      AppCompatSpinner secondarySoundTypeSpinner, SoundView secondarySoundView,
      AppCompatAutoCompleteTextView secondaryText, ImageButton secondaryTextShow,
      AppCompatSpinner secondaryTypeSpinner, AppCompatSpinner secondaryVoiceSpinner,
      WritingLettersView secondaryWriting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.imgSwap = imgSwap;
    this.primaryImage = primaryImage;
    this.primaryLanguageSpinner = primaryLanguageSpinner;
    this.primaryReadText = primaryReadText;
    this.primaryReadTextButton = primaryReadTextButton;
    this.primarySoundTitle = primarySoundTitle;
    this.primarySoundTypeSpinner = primarySoundTypeSpinner;
    this.primarySoundView = primarySoundView;
    this.primaryText = primaryText;
    this.primaryTextShow = primaryTextShow;
    this.primaryTypeSpinner = primaryTypeSpinner;
    this.primaryVoiceSpinner = primaryVoiceSpinner;
    this.primaryWriting = primaryWriting;
    this.secondaryImage = secondaryImage;
    this.secondaryLanguageSpinner = secondaryLanguageSpinner;
    this.secondaryReadText = secondaryReadText;
    this.secondaryReadTextButton = secondaryReadTextButton;
    this.secondarySoundTitle = secondarySoundTitle;
    this.secondarySoundTypeSpinner = secondarySoundTypeSpinner;
    this.secondarySoundView = secondarySoundView;
    this.secondaryText = secondaryText;
    this.secondaryTextShow = secondaryTextShow;
    this.secondaryTypeSpinner = secondaryTypeSpinner;
    this.secondaryVoiceSpinner = secondaryVoiceSpinner;
    this.secondaryWriting = secondaryWriting;
  }

  /**
   * The setters are abstract, so assigning through them dispatches to the concrete binding. The
   * paired getters read the field directly.
   */
  public abstract void setContent(@Nullable EditableBookContent content);

  @Nullable
  public EditableBookContent getContent() {
    return mContent;
  }

  public abstract void setLangManager(@Nullable LangManager langManager);

  @Nullable
  public LangManager getLangManager() {
    return mLangManager;
  }

  public abstract void setPrimaryHasVoice(boolean primaryHasVoice);

  public boolean getPrimaryHasVoice() {
    return mPrimaryHasVoice;
  }

  public abstract void setPrimarySound(@Nullable Sound primarySound);

  @Nullable
  public Sound getPrimarySound() {
    return mPrimarySound;
  }

  public abstract void setPrimaryWritingError(boolean primaryWritingError);

  public boolean getPrimaryWritingError() {
    return mPrimaryWritingError;
  }

  public abstract void setSecondaryHasVoice(boolean secondaryHasVoice);

  public boolean getSecondaryHasVoice() {
    return mSecondaryHasVoice;
  }

  public abstract void setSecondarySound(@Nullable Sound secondarySound);

  @Nullable
  public Sound getSecondarySound() {
    return mSecondarySound;
  }

  public abstract void setSecondaryWritingError(boolean secondaryWritingError);

  public boolean getSecondaryWritingError() {
    return mSecondaryWritingError;
  }

  /**
   * Inflates dialog_edit_book_content under root with the default component. The deprecated
   * overload accepts a custom component instead.
   */
  @NonNull
  public static DialogEditBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditBookContentBinding>inflateInternal(inflater, R.layout.dialog_edit_book_content, root, attachToRoot, component);
  }

  /**
   * Parentless variant: root is null and nothing is attached.
   */
  @NonNull
  public static DialogEditBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditBookContentBinding>inflateInternal(inflater, R.layout.dialog_edit_book_content, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static DialogEditBookContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditBookContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditBookContentBinding)bind(component, view, R.layout.dialog_edit_book_content);
  }
}
