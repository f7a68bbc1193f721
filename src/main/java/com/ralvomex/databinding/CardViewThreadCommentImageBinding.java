/*
 * Presents the card_view_thread_comment_image layout as a typed binding with one image view and no
 * bound variables. The inflate overloads inflate that layout and build the binding in one step,
 * and bind attaches a binding to a view that is already inflated. Overloads without a component
 * argument pass the default DataBindingComponent on to the deprecated variants, which do the work
 * through inflateInternal or ViewDataBinding.bind.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewThreadCommentImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Receives the image view already found in the layout; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  public CardViewThreadCommentImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static CardViewThreadCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent; when attachToRoot is true the new view is also
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<CardViewThreadCommentImageBinding>inflateInternal(inflater, R.layout.card_view_thread_comment_image, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewThreadCommentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view somewhere.
    return ViewDataBinding.<CardViewThreadCommentImageBinding>inflateInternal(inflater, R.layout.card_view_thread_comment_image, null, false, component);
  }

  public static CardViewThreadCommentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewThreadCommentImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from card_view_thread_comment_image; the cast fails
    // if the lookup yields a binding of another class.
    return (CardViewThreadCommentImageBinding)bind(component, view, R.layout.card_view_thread_comment_image);
  }
}
