/*
 * Declares the typed view holder for the card_view_school layout. It exposes five view references
 * and two bindable variables, a School and a UserType role, each with a getter and an abstract
 * setter that a subclass implements. Callers get a binding through an inflate overload or bind,
 * then set the school and role so the subclass can refresh the card.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.UserType;

public abstract class CardViewSchoolBinding extends ViewDataBinding {
  /**
   * View references are assigned once by the constructor and never change.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView schoolIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView wordBooksBookTitle;

  @NonNull
  public final LinearLayout wordContainer;

  /**
   * Both variables are null until their setters run, and the getters return them unchanged.
   */
  @Bindable
  public UserType mRole;

  @Bindable
  public School mSchool;

  /**
   * A subclass must pass the views in this parameter order, because each argument is stored in the
   * field at the same position.
   */
  public CardViewSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView schoolIcon, TextView textDescription,
      TextView wordBooksBookTitle, LinearLayout wordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.schoolIcon = schoolIcon;
    this.textDescription = textDescription;
    this.wordBooksBookTitle = wordBooksBookTitle;
    this.wordContainer = wordContainer;
  }

  /**
   * Abstract; the subclass decides how a role change updates the card.
   */
  public abstract void setRole(@Nullable UserType role);

  @Nullable
  public UserType getRole() {
    return mRole;
  }

  /**
   * Abstract; getSchool returns whatever this setter last stored.
   */
  public abstract void setSchool(@Nullable School school);

  @Nullable
  public School getSchool() {
    return mSchool;
  }

  @NonNull
  public static CardViewSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the deprecated overload, with DataBindingUtil.getDefaultComponent() supplied as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_view_school, attaching it to root only when attachToRoot is true, and
    // casts the result.
    return (CardViewSchoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_school, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and produces a root view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and attachToRoot false, the caller must add the returned root view to a
    // container.
    return (CardViewSchoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_school, null, false, component);
  }

  public static CardViewSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSchoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from card_view_school.
    return (CardViewSchoolBinding)bind(component, view, R.layout.card_view_school);
  }
}
