/*
 * Abstract binding for the activity_crop_image layout: app bar, toolbar, a CropImageView, three
 * image buttons (aspect, rotate left, rotate right) and a progress holder, plus a loading flag.
 * Only loading is bound; the buttons and crop view are exposed as fields. The inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.activity_crop_image, and the
 * generated subclass implements setLoading.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvomex.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setLoading; getLoading returns it unchanged. Assigning it
   * directly leaves the dirty bits untouched, so the progress holder does not follow until a full
   * rebind.
   */
  public boolean mLoading;

  public final AppBarLayout appBar;

  public final ImageButton aspect;

  public final CropImageView cropImageView;

  public final FrameLayout progressBarHolder;

  public final ImageButton rotateLeft;

  public final ImageButton rotateRight;

  public final Toolbar toolbar;

  /**
   * The parameter order is alphabetical by field name, not by slot number, so the subclass must
   * pass each slot's view into the matching position; a swap between aspect and rotateLeft would
   * still compile because both are ImageButton.
   */
  public ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton aspect, CropImageView cropImageView,
      FrameLayout progressBarHolder, ImageButton rotateLeft, ImageButton rotateRight,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.aspect = aspect;
    this.cropImageView = cropImageView;
    this.progressBarHolder = progressBarHolder;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * These overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take a
   * component.
   */
  public static ActivityCropImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
  }

  public static ActivityCropImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding bind(View view, Object component) {
    return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
  }
}
