/*
 * Declares the views and bindable values of the school invitation card: a School plus two flags
 * for the accept and reject buttons. Static factories inflate or bind the
 * card_view_school_invitation layout, and all of them defer to ViewDataBinding. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The setters are abstract so the
 * concrete subclass can mark its dirty bits and request a rebind; the getters only return the
 * stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.School;

abstract public class CardViewSchoolInvitationBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button rejectctButton;

  @NonNull
  public final ImageView schoolIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView wordBooksBookTitle;

  @NonNull
  public final LinearLayout wordContainer;

  /**
   * The subclass's setSchool writes this field and marks it dirty. Assigning it directly skips the
   * dirty bit, so the views would not be refreshed.
   */
  @Bindable
  public School mSchool;

  @Bindable
  public boolean mShowAccept;

  @Bindable
  public boolean mShowReject;

  /**
   * Stores the views taken from the inflated layout; the subclass constructor picks them out of
   * its bindings array.
   */
  public CardViewSchoolInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, CardView cardView, Button rejectctButton,
      ImageView schoolIcon, TextView textDescription, TextView wordBooksBookTitle,
      LinearLayout wordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cardView = cardView;
    this.rejectctButton = rejectctButton;
    this.schoolIcon = schoolIcon;
    this.textDescription = textDescription;
    this.wordBooksBookTitle = wordBooksBookTitle;
    this.wordContainer = wordContainer;
  }

  public abstract void setSchool(@Nullable School school);

  @Nullable
  public School getSchool() {
    return mSchool;
  }

  public abstract void setShowAccept(boolean showAccept);

  public boolean getShowAccept() {
    return mShowAccept;
  }

  public abstract void setShowReject(boolean showReject);

  public boolean getShowReject() {
    return mShowReject;
  }

  @NonNull
  public static CardViewSchoolInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component, attaching to the given parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSchoolInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewSchoolInvitationBinding>inflateInternal(inflater, R.layout.card_view_school_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSchoolInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSchoolInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CardViewSchoolInvitationBinding>inflateInternal(inflater, R.layout.card_view_school_invitation, null, false, component);
  }

  public static CardViewSchoolInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSchoolInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of the invitation layout and casts the result to this type.
    return (CardViewSchoolInvitationBinding)bind(component, view, R.layout.card_view_school_invitation);
  }
}
