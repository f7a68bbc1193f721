/*
 * Declares the bindable state of the user-info layout: a created count, a follower count, a
 * following count, an isMyself flag and a User. It also holds references to eight views. Setters
 * are abstract so the subclass decides how each change marks dirty bits and schedules a rebind,
 * while getters return the stored fields. The static inflate and bind overloads create the binding
 * for R.layout.relative_layout_user_info. The overloads without a component forward the default
 * one to the deprecated component versions.
 */
package com.ralvomex.databinding;

import android.view.View;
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
import com.ralvomex.models.account.User;

public abstract class RelativeLayoutUserInfoBinding extends ViewDataBinding {
    // variables
    @Bindable
    public int mCreatedCount;
    @Bindable
    public int mFollowers;
    @Bindable
    public int mFollowingCount;
    @Bindable
    public boolean mIsMyself;
    @Bindable
    public User mUser;
    // views
    @NonNull
    public final Button buttonEditProfile;
    /**
     * content is the root RelativeLayout (slot 0 in the subclass), not a child view.
     */
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final LinearLayout createdBooksLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout nameId;
    @NonNull
    public final TextView textEmail;
    @NonNull
    public final TextView textIntro;
    @NonNull
    public final TextView textName;
    /**
     * Parameters follow the field order. The subclass passes 0 for _localFieldCount, since none of
     * these values is observed.
     */
    public RelativeLayoutUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonEditProfile
        , RelativeLayout content
        , LinearLayout createdBooksLayout
        , ImageView icon
        , LinearLayout nameId
        , TextView textEmail
        , TextView textIntro
        , TextView textName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEditProfile = buttonEditProfile;
        this.content = content;
        this.createdBooksLayout = createdBooksLayout;
        this.icon = icon;
        this.nameId = nameId;
        this.textEmail = textEmail;
        this.textIntro = textIntro;
        this.textName = textName;
    }
    /**
     * Each abstract setter lets the implementing class choose whether the change sets a dirty bit,
     * notifies listeners and requests a rebind. The paired getter simply returns the field.
     */
    public abstract void setCreatedCount(int createdCount);
    public int getCreatedCount() {
        return mCreatedCount;
    }
    public abstract void setFollowers(int followers);
    public int getFollowers() {
        return mFollowers;
    }
    public abstract void setFollowingCount(int followingCount);
    public int getFollowingCount() {
        return mFollowingCount;
    }
    public abstract void setIsMyself(boolean isMyself);
    public boolean getIsMyself() {
        return mIsMyself;
    }
    /**
     * A null User is accepted. The implementing class then writes null text to the name, email and
     * introduction views and leaves email and introduction visible.
     */
    public abstract void setUser(User user);
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static RelativeLayoutUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The component overloads are
        // deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the resulting root view wherever it
        // belongs.
        return (RelativeLayoutUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_user_info, null, false, component);
    }
    @NonNull
    public static RelativeLayoutUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot go straight to inflateInternal along with the layout id.
        return (RelativeLayoutUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_user_info, root, attachToRoot, component);
    }
    @NonNull
    public static RelativeLayoutUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated relative_layout_user_info view. The cast relies on that layout
        // resolving to this type.
        return (RelativeLayoutUserInfoBinding)bind(component, view, R.layout.relative_layout_user_info);
    }
}
