/*
 * Declares the typed holder for the fragment_edit_book_speaking layout: ten widgets (four
 * spinners, three edit texts, a button, a title TextView and a SoundView) plus two bindable
 * values, a hasVoice flag and a Sound. The constructor receives the widgets sorted by field name
 * and stores each in a final field, so a subclass must pass its mapped views in exactly that
 * order. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_edit_book_speaking, and the bind overloads cast the lookup for that id. Both
 * setters are abstract, which leaves change tracking to the subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.sound.Sound;
import com.ralvomex.view.sound.SoundView;

public abstract class FragmentEditBookSpeakingBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatSpinner questionLangSpinner;

  @NonNull
  public final EditText questionText;

  @NonNull
  public final EditText readText;

  @NonNull
  public final TextView soundTitle;

  @NonNull
  public final AppCompatSpinner soundTypeSpinner;

  @NonNull
  public final SoundView soundView;

  @NonNull
  public final EditText speakingText;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatSpinner voiceSpinner;

  /**
   * A primitive boolean, so it defaults to false and can't be null, unlike mSound.
   */
  @Bindable
  public boolean mHasVoice;

  @Bindable
  public Sound mSound;

  /**
   * Arguments are matched by position. Swapping two widgets of the same type, such as two
   * EditTexts or two spinners, still compiles but stores the wrong view in each field.
   */
  public FragmentEditBookSpeakingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, AppCompatSpinner questionLangSpinner,
      EditText questionText, EditText readText, TextView soundTitle,
      AppCompatSpinner soundTypeSpinner, SoundView soundView, EditText speakingText,
      AppCompatSpinner spinner, AppCompatSpinner voiceSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.questionLangSpinner = questionLangSpinner;
    this.questionText = questionText;
    this.readText = readText;
    this.soundTitle = soundTitle;
    this.soundTypeSpinner = soundTypeSpinner;
    this.soundView = soundView;
    this.speakingText = speakingText;
    this.spinner = spinner;
    this.voiceSpinner = voiceSpinner;
  }

  public abstract void setHasVoice(boolean hasVoice);

  public boolean getHasVoice() {
    return mHasVoice;
  }

  public abstract void setSound(@Nullable Sound sound);

  @Nullable
  public Sound getSound() {
    return mSound;
  }

  @NonNull
  public static FragmentEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSpeakingBinding>inflateInternal(inflater, R.layout.fragment_edit_book_speaking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditBookSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBookSpeakingBinding>inflateInternal(inflater, R.layout.fragment_edit_book_speaking, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component and casts the looked-up binding to this type.
   */
  public static FragmentEditBookSpeakingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBookSpeakingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditBookSpeakingBinding)bind(component, view, R.layout.fragment_edit_book_speaking);
  }
}
