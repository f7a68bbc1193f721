/*
 * Holds the views of the dictation editing layout together with two bindable variables, hasVoice
 * and sound, and static factories that inflate or bind R.layout.fragment_edit_book_dictation. Each
 * overload without a component passes DataBindingUtil's default component to the matching overload
 * that takes one. The concrete subclass supplies setHasVoice and setSound, which store into
 * mHasVoice and mSound, the fields the getters return, and then schedule a view update.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.sound.Sound;
import com.ralvomex.view.sound.SoundView;

public abstract class FragmentEditBookDictationBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText dictationText;

  @NonNull
  public final EditText explanation;

  @NonNull
  public final EditText readText;

  @NonNull
  public final TextView soundTitle;

  @NonNull
  public final AppCompatSpinner soundTypeSpinner;

  @NonNull
  public final SoundView soundView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatSpinner voiceSpinner;

  /**
   * False until setHasVoice is called. The subclass reads it to decide whether the button is
   * shown.
   */
  public boolean mHasVoice;

  /**
   * Null until setSound is called, and it may be set back to null. The subclass hides the
   * type-dependent views while it is null.
   */
  public Sound mSound;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Each view argument is
   * stored once in a final field.
   */
  public FragmentEditBookDictationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText dictationText, EditText explanation, EditText readText,
      TextView soundTitle, AppCompatSpinner soundTypeSpinner, SoundView soundView,
      AppCompatSpinner spinner, AppCompatSpinner voiceSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.dictationText = dictationText;
    this.explanation = explanation;
    this.readText = readText;
    this.soundTitle = soundTitle;
    this.soundTypeSpinner = soundTypeSpinner;
    this.soundView = soundView;
    this.spinner = spinner;
    this.voiceSpinner = voiceSpinner;
  }

  /**
   * An implementation has to write mHasVoice, because getHasVoice returns that field.
   */
  public abstract void setHasVoice(boolean hasVoice);

  public boolean getHasVoice() {
    return mHasVoice;
  }

  /**
   * An implementation has to write mSound, because getSound returns that field.
   */
  public abstract void setSound(Sound Sound);

  public Sound getSound() {
    return mSound;
  }

  @NonNull
  public static FragmentEditBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_book_dictation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditBookDictationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout_ attributes have nothing to apply to, and the tree
    // is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_book_dictation, null, false, component);
  }

  public static FragmentEditBookDictationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBookDictationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this layout's binding
    // type.
    return (FragmentEditBookDictationBinding)bind(component, view, R.layout.fragment_edit_book_dictation);
  }
}
