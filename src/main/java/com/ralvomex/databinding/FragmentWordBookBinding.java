/*
 * Holds final references to the twenty-one views of the word-book layout and offers static
 * factories that either inflate R.layout.fragment_word_book or bind an existing view. The views
 * are a FlexboxLayout, a toolbar LinearLayout, several LinearLayout rows with their image and text
 * views, a RecyclerView and a RecyclerViewFastScroller. This abstract class fixes the field set
 * and constructor. The concrete object comes from the data binding library's inflateInternal or
 * bind, and each factory casts it back to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.R;
import com.ralvomex.view.util.RecyclerViewFastScroller;

public abstract class FragmentWordBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout flip;

  @NonNull
  public final ImageView flipImg;

  @NonNull
  public final TextView flipText;

  @NonNull
  public final LinearLayout hidden;

  @NonNull
  public final ImageView hiddenButton;

  @NonNull
  public final TextView hiddenCount;

  @NonNull
  public final LinearLayout imageSize;

  @NonNull
  public final ImageView imageSizeImg;

  @NonNull
  public final TextView imageSizeText;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final RecyclerViewFastScroller scroller;

  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RecyclerView wordBookWordListRecyclerView;

  /**
   * Only assigns the passed views to the final fields, so the caller must supply them already cast
   * and in exactly this parameter order; _localFieldCount goes on to ViewDataBinding.
   */
  public FragmentWordBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filter, ImageView filterImg, TextView filterText, FlexboxLayout flexbox,
      LinearLayout flip, ImageView flipImg, TextView flipText, LinearLayout hidden,
      ImageView hiddenButton, TextView hiddenCount, LinearLayout imageSize, ImageView imageSizeImg,
      TextView imageSizeText, LinearLayout more, ImageView moreImg,
      RecyclerViewFastScroller scroller, LinearLayout sort, ImageView sortImg, TextView sortText,
      LinearLayout toolbar, RecyclerView wordBookWordListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    this.filterImg = filterImg;
    this.filterText = filterText;
    this.flexbox = flexbox;
    this.flip = flip;
    this.flipImg = flipImg;
    this.flipText = flipText;
    this.hidden = hidden;
    this.hiddenButton = hiddenButton;
    this.hiddenCount = hiddenCount;
    this.imageSize = imageSize;
    this.imageSizeImg = imageSizeImg;
    this.imageSizeText = imageSizeText;
    this.more = more;
    this.moreImg = moreImg;
    this.scroller = scroller;
    this.sort = sort;
    this.sortImg = sortImg;
    this.sortText = sortText;
    this.toolbar = toolbar;
    this.wordBookWordListRecyclerView = wordBookWordListRecyclerView;
  }

  @NonNull
  public static FragmentWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. attachToRoot only takes effect when root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the component overload, so the returned
    // root is not attached to any view group and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here; inflateInternal builds the concrete binding for
    // fragment_word_book and the cast narrows it to this class.
    return (FragmentWordBookBinding)inflateInternal(inflater, R.layout.fragment_word_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWordBookBinding)inflateInternal(inflater, R.layout.fragment_word_book, null, false, component);
  }

  public static FragmentWordBookBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one, filling
    // in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWordBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind takes the component first, then the view and this layout's id, reversing
    // this method's parameter order.
    return (FragmentWordBookBinding)bind(component, view, R.layout.fragment_word_book);
  }
}
