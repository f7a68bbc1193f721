/*
 * Declares the typed view handles of the publisher filter card and the static ways to get a
 * binding for it. The inflate overloads build the views from card_view_search_publisher_item_text,
 * and bind wraps a view tree already inflated from that layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which do the work through
 * inflateInternal or the base bind. The four view fields are final and set once by the
 * constructor.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewSearchPublisherItemTextBinding extends ViewDataBinding {
  public final CardView cardView;

  public final EditText filterText;

  public final LinearLayout filterTextLayout;

  public final AppCompatImageButton openSettingsButton;

  /**
   * The subclass in this package passes 0 for _localFieldCount, and its onFieldChange always
   * returns false.
   */
  public CardViewSearchPublisherItemTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, EditText filterText, LinearLayout filterTextLayout,
      AppCompatImageButton openSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.filterText = filterText;
    this.filterTextLayout = filterTextLayout;
    this.openSettingsButton = openSettingsButton;
  }

  public static CardViewSearchPublisherItemTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is inflated with no parent and is not attached; the caller adds the root to a
   * hierarchy.
   */
  public static CardViewSearchPublisherItemTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSearchPublisherItemTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_search_publisher_item_text, root, attachToRoot, component);
  }

  @Deprecated
  public static CardViewSearchPublisherItemTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardViewSearchPublisherItemTextBinding>inflateInternal(inflater, R.layout.card_view_search_publisher_item_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CardViewSearchPublisherItemTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSearchPublisherItemTextBinding bind(View view,
      Object component) {
    return (CardViewSearchPublisherItemTextBinding)bind(component, view, R.layout.card_view_search_publisher_item_text);
  }
}
