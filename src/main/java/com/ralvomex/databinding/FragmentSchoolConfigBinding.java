/*
 * Holds the views of the school settings layout: a floating button, a passcode field and eleven
 * switches, plus three bindable variables (SchoolInfo, role and SchoolConfig). The getters read
 * the fields directly, and the abstract setters leave storing and rebinding to a subclass. The
 * static inflate and bind methods build an instance from fragment_school_config, using the default
 * binding component when none is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvomex.R;
import com.ralvomex.models.school.SchoolConfig;
import com.ralvomex.models.school.SchoolInfo;
import com.ralvomex.models.school.UserType;

/**
 * Every view field is final and set once in the constructor, so the layout must contain each of
 * these views.
 */
public abstract class FragmentSchoolConfigBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final EditText passcode;

  @NonNull
  public final Switch switchAllowAllowLeaveClas;

  @NonNull
  public final Switch switchAllowEnableClassAdminThreads;

  @NonNull
  public final Switch switchAllowEnableClassThreads;

  @NonNull
  public final Switch switchAllowJoinAll;

  @NonNull
  public final Switch switchAllowJoinPasscode;

  @NonNull
  public final Switch switchAllowJoinRequest;

  @NonNull
  public final Switch switchAllowLeaveClass;

  @NonNull
  public final Switch switchAllowLeaveSchool;

  @NonNull
  public final Switch switchEnableClassAdminThreads;

  @NonNull
  public final Switch switchEnableClassThreads;

  @NonNull
  public final Switch switchEnableSchoolThreads;

  /**
   * These fields are written by the subclass setters, not here; the getters only return what was
   * last stored, which is null before any setter runs.
   */
  @Bindable
  public SchoolInfo mSchool;

  @Bindable
  public UserType mRole;

  @Bindable
  public SchoolConfig mSchoolConfig;

  /**
   * The parameters arrive in the subclass's slot order and are assigned one to one;
   * _localFieldCount goes to the base class, which uses it to size its observed-field tracking.
   */
  public FragmentSchoolConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, EditText passcode, Switch switchAllowAllowLeaveClas,
      Switch switchAllowEnableClassAdminThreads, Switch switchAllowEnableClassThreads,
      Switch switchAllowJoinAll, Switch switchAllowJoinPasscode, Switch switchAllowJoinRequest,
      Switch switchAllowLeaveClass, Switch switchAllowLeaveSchool,
      Switch switchEnableClassAdminThreads, Switch switchEnableClassThreads,
      Switch switchEnableSchoolThreads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.passcode = passcode;
    this.switchAllowAllowLeaveClas = switchAllowAllowLeaveClas;
    this.switchAllowEnableClassAdminThreads = switchAllowEnableClassAdminThreads;
    this.switchAllowEnableClassThreads = switchAllowEnableClassThreads;
    this.switchAllowJoinAll = switchAllowJoinAll;
    this.switchAllowJoinPasscode = switchAllowJoinPasscode;
    this.switchAllowJoinRequest = switchAllowJoinRequest;
    this.switchAllowLeaveClass = switchAllowLeaveClass;
    this.switchAllowLeaveSchool = switchAllowLeaveSchool;
    this.switchEnableClassAdminThreads = switchEnableClassAdminThreads;
    this.switchEnableClassThreads = switchEnableClassThreads;
    this.switchEnableSchoolThreads = switchEnableSchoolThreads;
  }

  public abstract void setSchool(@Nullable SchoolInfo school);

  @Nullable
  public UserType getRole() {
    return mRole;
  }

  public abstract void setRole(@Nullable UserType role);

  @Nullable
  public SchoolInfo getSchool() {
    return mSchool;
  }

  @Nullable
  public SchoolConfig getSchoolConfig() {
    return mSchoolConfig;
  }

  public abstract void setSchoolConfig(@Nullable SchoolConfig schoolConfig);

  @NonNull
  public static FragmentSchoolConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component delegate to the component-taking overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSchoolConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as the parent and false for attach, via the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed fragment_school_config layout and casts the result, so it
    // always builds this binding type.
    return (FragmentSchoolConfigBinding)inflateInternal(inflater, R.layout.fragment_school_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSchoolConfigBinding)inflateInternal(inflater, R.layout.fragment_school_config, null, false, component);
  }

  /**
   * The view passed in must be the root of a fragment_school_config layout; the component overload
   * binds it against that layout id.
   */
  public static FragmentSchoolConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSchoolConfigBinding)bind(component, view, R.layout.fragment_school_config);
  }
}
