/*
 * Exposes the study result summary card's two icons and root card, plus four bindable inputs:
 * flags for showing the user and book rows, a study state and a user. Static factories inflate
 * card_view_study_result_summary or bind an existing view through the library, supplying the
 * default binding component unless one is passed to the deprecated overloads. Getters return the
 * stored inputs. The abstract setters are where the subclass marks each input dirty and schedules
 * a rebind.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.study.StudyState;

public abstract class CardViewStudyResultSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bookIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView userIcon;

  /**
   * Defaults to false, which the subclass turns into a hidden book row until it is set to true.
   */
  @Bindable
  public boolean mShowBook;

  @Bindable
  public boolean mShowUser;

  /**
   * Null is allowed; the subclass then shows zero counts and no book name.
   */
  @Bindable
  public StudyState mState;

  @Bindable
  public UserAndMember mUser;

  /**
   * The parameters come in the order book icon, card, user icon; the subclass passes slots 8, 0
   * and 7 to match.
   */
  public CardViewStudyResultSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bookIcon, CardView cardView,
      AppCompatImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.cardView = cardView;
    this.userIcon = userIcon;
  }

  @NonNull
  public static CardViewStudyResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStudyResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardViewStudyResultSummaryBinding>inflateInternal(inflater, R.layout.card_view_study_result_summary, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardViewStudyResultSummaryBinding>inflateInternal(inflater, R.layout.card_view_study_result_summary, null, false, bindingComponent);
  }

  @NonNull
  public static CardViewStudyResultSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultSummaryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CardViewStudyResultSummaryBinding)bind(bindingComponent, view, R.layout.card_view_study_result_summary);
  }

  public boolean getShowBook() {
    return mShowBook;
  }

  /**
   * Calling the setter, rather than assigning mShowBook, is what makes the row update on the next
   * binding pass.
   */
  public abstract void setShowBook(boolean showBook);

  public boolean getShowUser() {
    return mShowUser;
  }

  public abstract void setShowUser(boolean showUser);

  @Nullable
  public StudyState getState() {
    return mState;
  }

  public abstract void setState(@Nullable StudyState state);

  @Nullable
  public UserAndMember getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable UserAndMember user);
}
