/*
 * Holds the fourteen views of the fragment_study_plan layout and six bindable values: a Book, an
 * MxClass, a StudyPlanInfo, a User and two booleans. It also provides the inflate and bind
 * factories for that layout. Each value has an abstract setter that a subclass implements and a
 * getter that returns the matching field, so what a getter reports depends on what has been stored
 * there. The factories lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_study_plan, using DataBindingUtil's default component unless one is passed.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvomex.R;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.plan.StudyPlanInfo;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.view.util.RecyclerViewFastScroller;

public abstract class FragmentStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final CardView buttonCancel;

  @NonNull
  public final CardView buttonReschedule;

  @NonNull
  public final ImageView clazzIcon;

  @NonNull
  public final LinearLayout clazzLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerViewFastScroller scroller;

  @NonNull
  public final CardView startPlan;

  @NonNull
  public final CardView startTest;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * The four object-typed values start as null until something stores them, so their getters
   * return null before any set.
   */
  @Bindable
  public Book mBook;

  @Bindable
  public MxClass mClazz;

  @Bindable
  public StudyPlanInfo mPlanInfo;

  /**
   * A primitive, so getShowReschedule returns false rather than null before any value is stored;
   * the same holds for mValidStartDate.
   */
  @Bindable
  public boolean mShowReschedule;

  @Bindable
  public User mUser;

  @Bindable
  public boolean mValidStartDate;

  /**
   * The fourteen views arrive by position after the binding arguments, and a subclass must pass
   * them in exactly this order. There are three ImageViews, four LinearLayouts and four CardViews,
   * so swapping two views of the same type would still compile but wire the wrong view to the
   * field.
   */
  public FragmentStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookIcon, LinearLayout bookLayout, CardView buttonCancel,
      CardView buttonReschedule, ImageView clazzIcon, LinearLayout clazzLayout,
      LinearLayout header, RecyclerView recyclerView, SwipeRefreshLayout refresh,
      RecyclerViewFastScroller scroller, CardView startPlan, CardView startTest,
      ImageView userIcon, LinearLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.bookLayout = bookLayout;
    this.buttonCancel = buttonCancel;
    this.buttonReschedule = buttonReschedule;
    this.clazzIcon = clazzIcon;
    this.clazzLayout = clazzLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.scroller = scroller;
    this.startPlan = startPlan;
    this.startTest = startTest;
    this.userIcon = userIcon;
    this.userLayout = userLayout;
  }

  /**
   * Abstract, so storing the value and any view update depend on the implementing subclass;
   * getBook only reads mBook.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  /**
   * Like setBook, this is left to the subclass; getClazz returns mClazz, which is null until
   * written.
   */
  public abstract void setClazz(@Nullable MxClass clazz);

  @Nullable
  public MxClass getClazz() {
    return mClazz;
  }

  public abstract void setPlanInfo(@Nullable StudyPlanInfo planInfo);

  @Nullable
  public StudyPlanInfo getPlanInfo() {
    return mPlanInfo;
  }

  /**
   * Takes a primitive, so a caller cannot clear the flag with null, only set it to false.
   */
  public abstract void setShowReschedule(boolean showReschedule);

  public boolean getShowReschedule() {
    return mShowReschedule;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setValidStartDate(boolean validStartDate);

  public boolean getValidStartDate() {
    return mValidStartDate;
  }

  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so layout parameters meant for a container are not applied and the
   * caller attaches the root itself.
   */
  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlanBinding>inflateInternal(inflater, R.layout.fragment_study_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlanBinding>inflateInternal(inflater, R.layout.fragment_study_plan, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_study_plan; the cast assumes the view came from
   * that layout.
   */
  public static FragmentStudyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyPlanBinding)bind(component, view, R.layout.fragment_study_plan);
  }
}
