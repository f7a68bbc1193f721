/*
 * Holds the views of the card_view_org_member layout and four bound values: an organization, a
 * member, an active flag and a show-option flag. It also offers static inflate and bind helpers.
 * Each value has a public field, a getter that reads it and an abstract setter left to the
 * concrete binding. The plain helpers pass the default binding component to deprecated overloads,
 * which ask the data binding library to inflate this layout or attach to an existing view.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.organization.Organization;
import com.ralvomex.models.organization.UserAndMember;

public abstract class CardViewOrgMemberBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout nameId;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textName;

  /**
   * Boolean values start false and object values null until their setters run.
   */
  @Bindable
  public boolean mActive;

  @Bindable
  public UserAndMember mMember;

  @Bindable
  public Organization mOrg;

  @Bindable
  public boolean mShowOption;

  /**
   * The subclass supplies all nine views in this parameter order after finding them in the tree;
   * swapping two of the same type, such as the TextViews or LinearLayouts, would bind the wrong
   * view without any error.
   */
  public CardViewOrgMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RelativeLayout content, ImageView icon, TextView intro,
      ImageButton menuButton, LinearLayout nameId, LinearLayout right, TextView textId,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.content = content;
    this.icon = icon;
    this.intro = intro;
    this.menuButton = menuButton;
    this.nameId = nameId;
    this.right = right;
    this.textId = textId;
    this.textName = textName;
  }

  /**
   * Getters only read the fields; writing a field directly skips the concrete setter.
   */
  public abstract void setActive(boolean active);

  public boolean getActive() {
    return mActive;
  }

  public abstract void setMember(@Nullable UserAndMember member);

  @Nullable
  public UserAndMember getMember() {
    return mMember;
  }

  public abstract void setOrg(@Nullable Organization org);

  @Nullable
  public Organization getOrg() {
    return mOrg;
  }

  public abstract void setShowOption(boolean showOption);

  public boolean getShowOption() {
    return mShowOption;
  }

  @NonNull
  public static CardViewOrgMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewOrgMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewOrgMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewOrgMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root comes back detached; the overload below
    // lets callers supply a parent and choose to attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_org_member, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CardViewOrgMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_org_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardViewOrgMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view inflated from this layout.
    return (CardViewOrgMemberBinding)bind(component, view, R.layout.card_view_org_member);
  }
}
