/*
 * Declares the typed view holder for the card_view_scholarship layout. It holds eight view
 * references captured once at construction and nine bindable variables: a book, an owner, a
 * scholarship, three target slots and three show flags. Each variable has a plain getter and an
 * abstract setter that a subclass must implement. Callers get an instance from an inflate
 * overload, which builds the views from the layout, or from bind, which wraps a view already
 * inflated from it. They then push data in through the setters.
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
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.scholarship.Scholarship;
import com.ralvomex.models.scholarship.ScholarshipTarget;

public abstract class CardViewScholarshipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final LinearLayout targets;

  @NonNull
  public final TextView title;

  /**
   * Bindable variable fields start null (or false for the flags) and change only through the
   * setters, so every getter returns null or false until its setter has run.
   */
  @Bindable
  public Book mBook;

  @Bindable
  public User mOwner;

  @Bindable
  public Scholarship mScholarship;

  /**
   * The three show flags default to false until their setters are called.
   */
  @Bindable
  public boolean mShowRunoutTarget;

  @Bindable
  public boolean mShowStatus;

  @Bindable
  public boolean mShowUser;

  /**
   * Targets live in three fixed, independently nullable slots, so a card can carry zero to three
   * targets with any slot left empty.
   */
  @Bindable
  public ScholarshipTarget mTarget1;

  @Bindable
  public ScholarshipTarget mTarget2;

  @Bindable
  public ScholarshipTarget mTarget3;

  /**
   * The view arguments are stored in the order they are declared, so a subclass must pass its
   * views in exactly this order. _localFieldCount tells ViewDataBinding how many observable
   * objects the subclass will watch.
   */
  public CardViewScholarshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookIcon, TextView bookName, CardView cardView, ImageView icon,
      TextView ownerName, TextView statusValue, LinearLayout targets, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.bookName = bookName;
    this.cardView = cardView;
    this.icon = icon;
    this.ownerName = ownerName;
    this.statusValue = statusValue;
    this.targets = targets;
    this.title = title;
  }

  /**
   * The setter is abstract, and getBook simply returns whatever the subclass's setter last stored
   * in mBook.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setOwner(@Nullable User owner);

  @Nullable
  public User getOwner() {
    return mOwner;
  }

  public abstract void setScholarship(@Nullable Scholarship scholarship);

  @Nullable
  public Scholarship getScholarship() {
    return mScholarship;
  }

  /**
   * The boolean setters follow the same contract as the object setters, with each getter reading
   * the field directly.
   */
  public abstract void setShowRunoutTarget(boolean showRunoutTarget);

  public boolean getShowRunoutTarget() {
    return mShowRunoutTarget;
  }

  public abstract void setShowStatus(boolean showStatus);

  public boolean getShowStatus() {
    return mShowStatus;
  }

  public abstract void setShowUser(boolean showUser);

  public boolean getShowUser() {
    return mShowUser;
  }

  /**
   * Each target slot has its own setter, so replacing one target leaves the other two unchanged.
   */
  public abstract void setTarget1(@Nullable ScholarshipTarget target1);

  @Nullable
  public ScholarshipTarget getTarget1() {
    return mTarget1;
  }

  public abstract void setTarget2(@Nullable ScholarshipTarget target2);

  @Nullable
  public ScholarshipTarget getTarget2() {
    return mTarget2;
  }

  public abstract void setTarget3(@Nullable ScholarshipTarget target3);

  @Nullable
  public ScholarshipTarget getTarget3() {
    return mTarget3;
  }

  @NonNull
  public static CardViewScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the deprecated overload, with DataBindingUtil.getDefaultComponent() passed as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.card_view_scholarship into root, attaching it only when
    // attachToRoot is true, and casts the resulting binding. A null component is passed through as
    // given.
    return (CardViewScholarshipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_scholarship, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attachToRoot false makes the caller responsible for adding the
    // returned root view to a parent.
    return (CardViewScholarshipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_scholarship, null, false, component);
  }

  public static CardViewScholarshipBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewScholarshipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from card_view_scholarship; any other layout will not
    // yield this binding type.
    return (CardViewScholarshipBinding)bind(component, view, R.layout.card_view_scholarship);
  }
}
