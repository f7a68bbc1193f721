/*
 * Declares the view fields and three variables of the study-result card: a member, a book and a
 * study state. The static inflate and bind methods give ViewDataBinding the
 * card_view_user_study_result layout and return its binding as this type. The subclass in this
 * package implements the three abstract setters, each of which stores its value and schedules a
 * rebind. The getters return whatever those setters last stored.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.study.StudyState;
import com.ralvomex.view.memory.MemoryBarView;

public abstract class CardViewUserStudyResultBinding extends ViewDataBinding {
  public final AppCompatImageView bookIcon;

  public final CardView cardView;

  public final MemoryBarView memoryBar;

  public final AppCompatImageButton openResult;

  public final RelativeLayout relativeLayout;

  public final AppCompatImageView userIcon;

  public final TextView userName;

  public final LinearLayout wordContainer;

  /**
   * The three fields hold the last values given to their setters; the subclass writes them
   * directly, and they start as null.
   */
  public UserAndMember mMember;

  public Book mBook;

  public StudyState mState;

  /**
   * The views arrive already resolved by the subclass constructor; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public CardViewUserStudyResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bookIcon, CardView cardView,
      MemoryBarView memoryBar, AppCompatImageButton openResult, RelativeLayout relativeLayout,
      AppCompatImageView userIcon, TextView userName, LinearLayout wordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.cardView = cardView;
    this.memoryBar = memoryBar;
    this.openResult = openResult;
    this.relativeLayout = relativeLayout;
    this.userIcon = userIcon;
    this.userName = userName;
    this.wordContainer = wordContainer;
  }

  /**
   * Each setter is implemented in the subclass and affects only the views derived from its own
   * variable on the next pass.
   */
  public abstract void setBook(Book book);

  public Book getBook() {
    return mBook;
  }

  public abstract void setMember(UserAndMember member);

  public UserAndMember getMember() {
    return mMember;
  }

  public abstract void setState(StudyState state);

  public StudyState getState() {
    return mState;
  }

  public static CardViewUserStudyResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false the parent only supplies layout parameters and the inflated view is
   * not added to it.
   */
  @Deprecated
  public static CardViewUserStudyResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_user_study_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view takes no layout parameters from a
   * container.
   */
  public static CardViewUserStudyResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewUserStudyResultBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_user_study_result, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static CardViewUserStudyResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewUserStudyResultBinding bind(View view, Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the result is
    // cast to this type.
    return (CardViewUserStudyResultBinding)bind(component, view, R.layout.card_view_user_study_result);
  }
}
