/*
 * Declares the binding for the organization suggestion card. It holds the card, icon and title
 * views plus a bindable organization whose setter a subclass supplies. The static inflate and bind
 * overloads all end in inflateInternal or bind with the card_view_org_suggestion layout. They use
 * DataBindingUtil's default component when none is given and cast the result to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.organization.Organization;

public abstract class CardViewOrgSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView orgIcon;

  @NonNull
  public final TextView title;

  /**
   * Holds the value last passed to setOrg, and getOrg returns it unchanged.
   */
  @Bindable
  public Organization mOrg;

  public CardViewOrgSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView orgIcon, TextView title) {
    // The local field count tells the base class how many observable fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.orgIcon = orgIcon;
    this.title = title;
  }

  public abstract void setOrg(@Nullable Organization org);

  @Nullable
  public Organization getOrg() {
    return mOrg;
  }

  @NonNull
  public static CardViewOrgSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewOrgSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewOrgSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this binding.
    return (CardViewOrgSuggestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_org_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewOrgSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardViewOrgSuggestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_org_suggestion, null, false, component);
  }

  public static CardViewOrgSuggestionBinding bind(@NonNull View view) {
    // This binds to a view that is already inflated instead of creating one, passing the
    // card_view_org_suggestion layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewOrgSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewOrgSuggestionBinding)bind(component, view, R.layout.card_view_org_suggestion);
  }
}
