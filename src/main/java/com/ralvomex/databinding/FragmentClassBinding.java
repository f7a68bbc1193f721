/*
 * Declares the binding API for fragment_class. It holds final references to the layout's views,
 * among them text views, image icons, cards, a FlexboxLayout and several LinearLayout containers.
 * It also declares nine bindable variables for a class, a school, a role, two counts, three
 * boolean switches and a thread. The setters are abstract and left to the concrete binding, which
 * decides what each change recomputes. The getters read the m-prefixed fields those setters write.
 * Static inflate and bind methods produce an instance from the layout or from an existing view,
 * and the non-deprecated overloads pass DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.UserType;

public abstract class FragmentClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView descriptionContainer;

  @NonNull
  public final FlexboxLayout flexboxTag;

  @NonNull
  public final AppCompatImageView forumIcon;

  @NonNull
  public final CardView joinButton;

  @NonNull
  public final CardView members;

  @NonNull
  public final TextView membership;

  @NonNull
  public final LinearLayout middleButtons;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView personal;

  @NonNull
  public final AppCompatImageView premiumIcon;

  @NonNull
  public final AppCompatImageView privateForumIcon;

  @NonNull
  public final AppCompatImageView privateIcon;

  @NonNull
  public final LinearLayout privateThreads;

  @NonNull
  public final AppCompatImageView publicIcon;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final CardView requests;

  @NonNull
  public final AppCompatImageView schoolIcon;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final LinearLayout studyHistories;

  @NonNull
  public final CardView tasks;

  @NonNull
  public final LinearLayout threads;

  @NonNull
  public final LinearLayout topButtons;

  @NonNull
  public final TextView updatedTime;

  /**
   * These bindable fields are public, but assigning one directly only changes the field and does
   * not notify the binding. The abstract setters are the route meant to reach the concrete class.
   */
  @Bindable
  public MxClass mClazz;

  /**
   * memberCount is a long while taskCount is an int, so the two counts have different ranges. Both
   * are primitives, so they read 0 until set.
   */
  @Bindable
  public long mMemberCount;

  @Bindable
  public UserType mRole;

  @Bindable
  public School mSchool;

  /**
   * The three boolean switches read false until their setters run.
   */
  @Bindable
  public boolean mShowJoinButton;

  @Bindable
  public boolean mShowMemberCount;

  @Bindable
  public boolean mShowPersonalThread;

  @Bindable
  public int mTaskCount;

  /**
   * Fully qualified because a bare Thread would resolve to java.lang.Thread.
   */
  @Bindable
  public com.ralvomex.models.school.Thread mThread;

  /**
   * Parameters are positional and follow the fields in alphabetical order. Several share a type:
   * seven AppCompatImageView, six CardView, five LinearLayout and five TextView. Swapping two of
   * the same type would still compile and would assign the wrong view.
   */
  public FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView classIcon, TextView description, CardView descriptionContainer,
      FlexboxLayout flexboxTag, AppCompatImageView forumIcon, CardView joinButton, CardView members,
      TextView membership, LinearLayout middleButtons, TextView name, CardView personal,
      AppCompatImageView premiumIcon, AppCompatImageView privateForumIcon,
      AppCompatImageView privateIcon, LinearLayout privateThreads, AppCompatImageView publicIcon,
      SwipeRefreshLayout refresh, CardView requests, AppCompatImageView schoolIcon,
      TextView schoolName, AppCompatImageView shareButton, LinearLayout studyHistories,
      CardView tasks, LinearLayout threads, LinearLayout topButtons, TextView updatedTime) {
    // The view references are final and assigned once here. The bindable variables are left at
    // their defaults until their setters run.
    super(_bindingComponent, _root, _localFieldCount);
    this.classIcon = classIcon;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.flexboxTag = flexboxTag;
    this.forumIcon = forumIcon;
    this.joinButton = joinButton;
    this.members = members;
    this.membership = membership;
    this.middleButtons = middleButtons;
    this.name = name;
    this.personal = personal;
    this.premiumIcon = premiumIcon;
    this.privateForumIcon = privateForumIcon;
    this.privateIcon = privateIcon;
    this.privateThreads = privateThreads;
    this.publicIcon = publicIcon;
    this.refresh = refresh;
    this.requests = requests;
    this.schoolIcon = schoolIcon;
    this.schoolName = schoolName;
    this.shareButton = shareButton;
    this.studyHistories = studyHistories;
    this.tasks = tasks;
    this.threads = threads;
    this.topButtons = topButtons;
    this.updatedTime = updatedTime;
  }

  /**
   * Implemented by the concrete binding. getClazz only returns mClazz, so it reflects whatever
   * that setter stored.
   */
  public abstract void setClazz(@Nullable MxClass clazz);

  @Nullable
  public MxClass getClazz() {
    return mClazz;
  }

  /**
   * Takes a primitive long, so there is no way to pass "no count". 0 is also the default.
   */
  public abstract void setMemberCount(long memberCount);

  public long getMemberCount() {
    return mMemberCount;
  }

  /**
   * Null is allowed. getRole returns null until a role is set.
   */
  public abstract void setRole(@Nullable UserType role);

  @Nullable
  public UserType getRole() {
    return mRole;
  }

  public abstract void setSchool(@Nullable School school);

  @Nullable
  public School getSchool() {
    return mSchool;
  }

  public abstract void setShowJoinButton(boolean showJoinButton);

  public boolean getShowJoinButton() {
    return mShowJoinButton;
  }

  public abstract void setShowMemberCount(boolean showMemberCount);

  public boolean getShowMemberCount() {
    return mShowMemberCount;
  }

  public abstract void setShowPersonalThread(boolean showPersonalThread);

  public boolean getShowPersonalThread() {
    return mShowPersonalThread;
  }

  public abstract void setTaskCount(int taskCount);

  public int getTaskCount() {
    return mTaskCount;
  }

  /**
   * The parameter is the model's Thread class, not java.lang.Thread, and null is allowed.
   */
  public abstract void setThread(@Nullable com.ralvomex.models.school.Thread thread);

  @Nullable
  public com.ralvomex.models.school.Thread getThread() {
    return mThread;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component. The component overloads are deprecated.
   */
  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_class. When attachToRoot is false, a non-null root still supplies
    // layout params without the view being added to it.
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and has no container layout params.
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, null, false, component);
  }

  @NonNull
  public static FragmentClassBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The cast only holds when view was inflated
    // from fragment_class.
    return (FragmentClassBinding)bind(component, view, R.layout.fragment_class);
  }
}
