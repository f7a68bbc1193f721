/*
 * Copies five CropImageActivity state fields into a Bundle and back through helper H, one key per
 * field name. save writes the superclass's fields first and then these fields. restore reads these
 * fields and then passes the Bundle to the superclass. A null Bundle, as on a first launch, leaves
 * the target untouched.
 */
package com.ralvomex.view;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

// Generated code from Icepick. Do not modify!
public class CropImageActivity$$Icepick<T extends com.ralvomex.view.CropImageActivity> extends Injector.Object<T> {
  public static final java.util.Map<String, Bundler<?>> BUNDLERS = new java.util.HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.ralvomex.view.CropImageActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.uri = H.getParcelable(state, "uri");
    target.imageType = H.getInt(state, "imageType");
    target.aspect = H.getInt(state, "aspect");
    target.mPictureUri = H.getParcelable(state, "mPictureUri");
    target.selectionStarted = H.getBoolean(state, "selectionStarted");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "uri", target.uri);
    H.putInt(state, "imageType", target.imageType);
    H.putInt(state, "aspect", target.aspect);
    H.putParcelable(state, "mPictureUri", target.mPictureUri);
    H.putBoolean(state, "selectionStarted", target.selectionStarted);
  }
}
