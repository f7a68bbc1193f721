/*
 * Exposes the two views of the card_view_join_org_link layout, a card and a link image, and
 * declares no bound variable. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.card_view_join_org_link to the ViewDataBinding inflate and bind helpers.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewJoinOrgLinkBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView link;

  /**
   * Stores the views that the subclass found; with no variables there is nothing else to set up.
   */
  public CardViewJoinOrgLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.link = link;
  }

  @NonNull
  public static CardViewJoinOrgLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewJoinOrgLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewJoinOrgLinkBinding>inflateInternal(inflater, R.layout.card_view_join_org_link, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewJoinOrgLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewJoinOrgLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller has to add the returned root to a container
    // itself.
    return ViewDataBinding.<CardViewJoinOrgLinkBinding>inflateInternal(inflater, R.layout.card_view_join_org_link, null, false, component);
  }

  public static CardViewJoinOrgLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewJoinOrgLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view against
    // R.layout.card_view_join_org_link and narrows it to this type.
    return (CardViewJoinOrgLinkBinding)bind(component, view, R.layout.card_view_join_org_link);
  }
}
