/*
 * Typed binding for relative_layout_class_user_info. It holds eleven final view fields and four
 * @Bindable variables: thread, clazz, role and user. Each getter returns the field last written by
 * its abstract setter; the subclass implements the setters to store the value, mark it dirty and
 * request a rebind. Overloads of inflate and bind without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which inflate
 * R.layout.relative_layout_class_user_info or bind an existing view.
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
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.Thread;
import com.ralvomex.models.school.UserType;

public abstract class RelativeLayoutClassUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView className;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView forumIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout nameId;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView updatedTime;

  /**
   * Written by setThread in the subclass and read by executeBindings. It is null until a thread is
   * set.
   */
  @Bindable
  public Thread mThread;

  @Bindable
  public MxClass mClazz;

  @Bindable
  public UserType mRole;

  @Bindable
  public UserAndMember mUser;

  /**
   * The view parameters come in alphabetical order of field name; the subclass picks each from its
   * binding-array slot, so the order here and there must match.
   */
  public RelativeLayoutClassUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttons, CardView cardView, ImageView classIcon,
      TextView className, RelativeLayout content, ImageView forumIcon, ImageView icon,
      LinearLayout nameId, TextView roleText, TextView textName, TextView updatedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.cardView = cardView;
    this.classIcon = classIcon;
    this.className = className;
    this.content = content;
    this.forumIcon = forumIcon;
    this.icon = icon;
    this.nameId = nameId;
    this.roleText = roleText;
    this.textName = textName;
    this.updatedTime = updatedTime;
  }

  /**
   * The implementation stores the value in mThread before requesting a rebind, because
   * executeBindings reads the field rather than the argument.
   */
  public abstract void setThread(@Nullable Thread thread);

  @Nullable
  public Thread getThread() {
    return mThread;
  }

  /**
   * Same contract as setThread, for mClazz.
   */
  public abstract void setClazz(@Nullable MxClass clazz);

  @Nullable
  public MxClass getClazz() {
    return mClazz;
  }

  /**
   * Same contract as setThread, for mRole.
   */
  public abstract void setRole(@Nullable UserType role);

  @Nullable
  public UserType getRole() {
    return mRole;
  }

  /**
   * Same contract as setThread, for mUser.
   */
  public abstract void setUser(@Nullable UserAndMember user);

  @Nullable
  public UserAndMember getUser() {
    return mUser;
  }

  @NonNull
  public static RelativeLayoutClassUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). The deprecated overload below takes the
    // component as an argument instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutClassUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RelativeLayoutClassUserInfoBinding>inflateInternal(inflater, R.layout.relative_layout_class_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeLayoutClassUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeLayoutClassUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return ViewDataBinding.<RelativeLayoutClassUserInfoBinding>inflateInternal(inflater, R.layout.relative_layout_class_user_info, null, false, component);
  }

  public static RelativeLayoutClassUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeLayoutClassUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RelativeLayoutClassUserInfoBinding)bind(component, view, R.layout.relative_layout_class_user_info);
  }
}
