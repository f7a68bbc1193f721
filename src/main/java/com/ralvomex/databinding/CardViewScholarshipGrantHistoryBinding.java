/*
 * Declares the typed view holder for the card_view_scholarship_grant_history layout. It exposes
 * eleven view references and three bindable variables: a grant history entry, a scholarship and a
 * user. CardViewScholarshipGrantHistoryBindingImpl creates the instance and implements the
 * abstract setters, each of which stores its value, marks it dirty and requests a rebind. Callers
 * get a binding through inflate or bind, set the three variables, and the implementation then
 * copies text from them into the card's views.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralvomex.models.scholarship.Scholarship;
import com.ralvomex.models.scholarship.ScholarshipGrantHist;

public abstract class CardViewScholarshipGrantHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView intro;

  /**
   * nameId, scholarshipInfo, content and icon are located by view id rather than by binding
   * expression; the implementation reads no data into them.
   */
  @NonNull
  public final LinearLayout nameId;

  @NonNull
  public final LinearLayout scholarshipInfo;

  @NonNull
  public final TextView scholarshipTarget;

  @NonNull
  public final TextView scholarshipTitle;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textName;

  /**
   * The three variables stay null until set; the implementation treats a null variable as empty
   * text for the views that depend on it.
   */
  @Bindable
  public ScholarshipGrantHist mHist;

  @Bindable
  public Scholarship mScholarship;

  @Bindable
  public User mUser;

  /**
   * CardViewScholarshipGrantHistoryBindingImpl passes binding-array slots into these parameters in
   * this order, so reordering them would attach the wrong views to the fields.
   */
  public CardViewScholarshipGrantHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, RelativeLayout content, TextView dateTime,
      ImageView icon, TextView intro, LinearLayout nameId, LinearLayout scholarshipInfo,
      TextView scholarshipTarget, TextView scholarshipTitle, TextView textId, TextView textName) {
    // The implementation passes a local field count of 0, so no observable objects are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.content = content;
    this.dateTime = dateTime;
    this.icon = icon;
    this.intro = intro;
    this.nameId = nameId;
    this.scholarshipInfo = scholarshipInfo;
    this.scholarshipTarget = scholarshipTarget;
    this.scholarshipTitle = scholarshipTitle;
    this.textId = textId;
    this.textName = textName;
  }

  /**
   * Implemented in CardViewScholarshipGrantHistoryBindingImpl, which sets dirty bit 0x2 and
   * schedules a rebind that refreshes the date text.
   */
  public abstract void setHist(@Nullable ScholarshipGrantHist hist);

  @Nullable
  public ScholarshipGrantHist getHist() {
    return mHist;
  }

  /**
   * The implementation sets dirty bit 0x1 for this variable, which refreshes only the scholarship
   * title view.
   */
  public abstract void setScholarship(@Nullable Scholarship scholarship);

  @Nullable
  public Scholarship getScholarship() {
    return mScholarship;
  }

  /**
   * The implementation sets dirty bit 0x4 for this variable, which refreshes the name, display id,
   * intro text and intro visibility together.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static CardViewScholarshipGrantHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewScholarshipGrantHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_view_scholarship_grant_history, attaching it to root only when
    // attachToRoot is true, and casts the binding the library builds for that layout.
    return (CardViewScholarshipGrantHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_scholarship_grant_history, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewScholarshipGrantHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached root view with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewScholarshipGrantHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardViewScholarshipGrantHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_scholarship_grant_history, null, false, component);
  }

  public static CardViewScholarshipGrantHistoryBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewScholarshipGrantHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from card_view_scholarship_grant_history for the cast to succeed.
    return (CardViewScholarshipGrantHistoryBinding)bind(component, view, R.layout.card_view_scholarship_grant_history);
  }
}
