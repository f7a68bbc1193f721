/*
 * Gives typed access to the sound player layout: a play button, a seek bar, a length label, and a
 * speed block made of a container, down and up buttons and a rate label. New instances come from
 * inflating R.layout.relative_layout_sound or from binding an existing root. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads, and
 * those call ViewDataBinding's inflate and bind helpers.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class RelativeLayoutSoundBinding extends ViewDataBinding {
  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatSeekBar seek;

  @NonNull
  public final RelativeLayout speed;

  @NonNull
  public final AppCompatImageButton speedDown;

  @NonNull
  public final TextView speedRate;

  @NonNull
  public final AppCompatImageButton speedUp;

  /**
   * The view parameters follow the alphabetical order of the field names, so speed, speedDown,
   * speedRate and speedUp arrive together after seek.
   */
  public RelativeLayoutSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lengthLabel, AppCompatImageButton playButton, AppCompatSeekBar seek,
      RelativeLayout speed, AppCompatImageButton speedDown, TextView speedRate,
      AppCompatImageButton speedUp) {
    // The views arrive already located in the inflated hierarchy, and the final fields keep these
    // references fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.lengthLabel = lengthLabel;
    this.playButton = playButton;
    this.seek = seek;
    this.speed = speed;
    this.speedDown = speedDown;
    this.speedRate = speedRate;
    this.speedUp = speedUp;
  }

  @NonNull
  public static RelativeLayoutSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent provides layout parameters for the root, and attachToRoot decides whether the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutSoundBinding>inflateInternal(inflater, R.layout.relative_layout_sound, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeLayoutSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutSoundBinding>inflateInternal(inflater, R.layout.relative_layout_sound, null, false, component);
  }

  public static RelativeLayoutSoundBinding bind(@NonNull View view) {
    // The view must be the root of the sound layout, since the layout id decides which binding is
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeLayoutSoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (RelativeLayoutSoundBinding)bind(component, view, R.layout.relative_layout_sound);
  }
}
