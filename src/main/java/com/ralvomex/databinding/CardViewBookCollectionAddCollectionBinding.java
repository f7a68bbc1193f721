/*
 * Declares the binding for the card_view_book_collection_add_collection layout. It exposes only
 * the root CardView and has no bindable variables. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When no component
 * is passed, DataBindingUtil.getDefaultComponent() is used. The result is cast to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewBookCollectionAddCollectionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * The card view comes from slot 0 of the subclass's mapped array.
   */
  public CardViewBookCollectionAddCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  @NonNull
  public static CardViewBookCollectionAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new view is added to root. Otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewBookCollectionAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast holds only because the
    // layout id is fixed to this layout.
    return (CardViewBookCollectionAddCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_collection_add_collection, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewBookCollectionAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewBookCollectionAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardViewBookCollectionAddCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_book_collection_add_collection, null, false, component);
  }

  public static CardViewBookCollectionAddCollectionBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from card_view_book_collection_add_collection.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewBookCollectionAddCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardViewBookCollectionAddCollectionBinding)bind(component, view, R.layout.card_view_book_collection_add_collection);
  }
}
