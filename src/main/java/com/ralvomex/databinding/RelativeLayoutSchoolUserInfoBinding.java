/*
 * Holds the views of the school user info layout, including a profile button, icons and three text
 * views, together with four bindable values: a user, a thread, a school and a role. Callers set
 * these values through the abstract setters, and the concrete binding decides how each change
 * reaches the views. The getters just return the stored fields. As in the other bindings, inflate
 * and bind overloads without a component argument fall back to DataBindingUtil's default component
 * and forward to deprecated overloads that call ViewDataBinding's helpers with
 * R.layout.relative_layout_school_user_info.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.UserType;

public abstract class RelativeLayoutSchoolUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOpenProfile;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout nameId;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final ImageView schoolIcon;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView textName;

  /**
   * The user whose name the concrete binding shows; null is allowed and leaves the name text null.
   */
  @Bindable
  public UserAndMember mUser;

  /**
   * This holds the school Thread model, fully qualified because java.lang.Thread would otherwise
   * be picked.
   */
  @Bindable
  public com.ralvomex.models.school.Thread mThread;

  /**
   * The school whose name the concrete binding shows; null is allowed.
   */
  @Bindable
  public School mSchool;

  /**
   * The role whose toString result the concrete binding shows as role text; null is allowed.
   */
  @Bindable
  public UserType mRole;

  /**
   * View parameters are in alphabetical order by field name, and content is the layout's root.
   */
  public RelativeLayoutSchoolUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOpenProfile, LinearLayout buttons, RelativeLayout content,
      ImageView icon, LinearLayout nameId, TextView roleText, ImageView schoolIcon,
      TextView schoolName, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOpenProfile = buttonOpenProfile;
    this.buttons = buttons;
    this.content = content;
    this.icon = icon;
    this.nameId = nameId;
    this.roleText = roleText;
    this.schoolIcon = schoolIcon;
    this.schoolName = schoolName;
    this.textName = textName;
  }

  /**
   * Implementations store the user and decide whether a rebind follows.
   */
  public abstract void setUser(@Nullable UserAndMember user);

  @Nullable
  public UserAndMember getUser() {
    // This returns whatever the last setUser call stored, or null before any call.
    return mUser;
  }

  /**
   * How a thread change reaches the views is left to the implementation.
   */
  public abstract void setThread(@Nullable com.ralvomex.models.school.Thread thread);

  @Nullable
  public com.ralvomex.models.school.Thread getThread() {
    return mThread;
  }

  /**
   * Implementations store the school and can schedule a rebind of the school name.
   */
  public abstract void setSchool(@Nullable School school);

  @Nullable
  public School getSchool() {
    return mSchool;
  }

  /**
   * Implementations store the role and can schedule a rebind of the role text.
   */
  public abstract void setRole(@Nullable UserType role);

  @Nullable
  public UserType getRole() {
    return mRole;
  }

  @NonNull
  public static RelativeLayoutSchoolUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent provides layout parameters for the root whether or not attachToRoot adds it as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutSchoolUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutSchoolUserInfoBinding>inflateInternal(inflater, R.layout.relative_layout_school_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeLayoutSchoolUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root returns detached and without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutSchoolUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelativeLayoutSchoolUserInfoBinding>inflateInternal(inflater, R.layout.relative_layout_school_user_info, null, false, component);
  }

  public static RelativeLayoutSchoolUserInfoBinding bind(@NonNull View view) {
    // The layout id selects the binding, so the view should be the root of the school user info
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeLayoutSchoolUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RelativeLayoutSchoolUserInfoBinding)bind(component, view, R.layout.relative_layout_school_user_info);
  }
}
