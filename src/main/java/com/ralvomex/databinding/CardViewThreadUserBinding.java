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
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.school.MxClass;

/**
 * Base binding for the card_view_thread_user layout. It holds the views that have ids as final
 * fields and five bindable variables. Subclasses implement the setters; the getters below only
 * read the fields and never trigger a rebind.
 */
public abstract class CardViewThreadUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView atId;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView classIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatedTime;

  @Bindable
  public MxClass mClazz;

  @Bindable
  public boolean mHasUpdates;

  @Bindable
  public Organization mOrg;

  @Bindable
  public com.ralvomex.models.school.Thread mThread;

  @Bindable
  public UserAndMember mUser;

  /**
   * The view arguments are stored as given and must be the views of this layout, since later code
   * uses them without further checks.
   */
  public CardViewThreadUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atId, CardView cardView, AppCompatImageView classIcon, AppCompatImageView icon,
      TextView title, TextView updatedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atId = atId;
    this.cardView = cardView;
    this.classIcon = classIcon;
    this.icon = icon;
    this.title = title;
    this.updatedTime = updatedTime;
  }

  /**
   * Implementations must mark the matching dirty bit and request a rebind, or the views keep
   * showing the old value.
   */
  public abstract void setClazz(@Nullable MxClass clazz);

  @Nullable
  public MxClass getClazz() {
    return mClazz;
  }

  public abstract void setHasUpdates(boolean hasUpdates);

  public boolean getHasUpdates() {
    return mHasUpdates;
  }

  public abstract void setOrg(@Nullable Organization org);

  @Nullable
  public Organization getOrg() {
    return mOrg;
  }

  public abstract void setThread(@Nullable com.ralvomex.models.school.Thread thread);

  @Nullable
  public com.ralvomex.models.school.Thread getThread() {
    return mThread;
  }

  public abstract void setUser(@Nullable UserAndMember user);

  @Nullable
  public UserAndMember getUser() {
    return mUser;
  }

  @NonNull
  public static CardViewThreadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardViewThreadUserBinding>inflateInternal(inflater, R.layout.card_view_thread_user, root, attachToParent, component);
  }

  @NonNull
  public static CardViewThreadUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and layout params that a parent would
    // supply are not applied.
    return ViewDataBinding.<CardViewThreadUserBinding>inflateInternal(inflater, R.layout.card_view_thread_user, null, false, component);
  }

  public static CardViewThreadUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewThreadUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is card_view_thread_user.
    return (CardViewThreadUserBinding)bind(component, view, R.layout.card_view_thread_user);
  }
}
