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
import com.ralvomex.models.account.User;

/**
 * Base binding for card_view_user, with the showOption and user variables. Subclasses implement
 * the setters; the getters only read the fields.
 */
public abstract class CardViewUserBinding extends ViewDataBinding {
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

  @Bindable
  public boolean mShowOption;

  @Bindable
  public User mUser;

  /**
   * The view arguments are stored as given and must be the views of this layout, including the
   * nested containers content, nameId and right.
   */
  public CardViewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations decide whether a change refreshes the views; the getter only returns the last
   * stored value.
   */
  public abstract void setShowOption(boolean showOption);

  public boolean getShowOption() {
    return mShowOption;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static CardViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardViewUserBinding>inflateInternal(inflater, R.layout.card_view_user, root, attachToParent, component);
  }

  @NonNull
  public static CardViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and gets no parent layout params.
    return ViewDataBinding.<CardViewUserBinding>inflateInternal(inflater, R.layout.card_view_user, null, false, component);
  }

  public static CardViewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is card_view_user.
    return (CardViewUserBinding)bind(component, view, R.layout.card_view_user);
  }
}
