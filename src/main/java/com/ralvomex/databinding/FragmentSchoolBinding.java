/*
 * Gives typed access to the school screen's views and holds seven bound values, among them the
 * school, its role and counts, and the flags that show the join button or the member count. Each
 * value lives in a public m-prefixed field that its getter returns directly. Writes go through
 * abstract setters, so the concrete subclass decides which dirty bits to set and when to rebind.
 * The constructor stores 18 view references taken from the mapped layout. The static factories
 * inflate or bind the school layout through the data binding runtime.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FragmentSchoolBinding extends ViewDataBinding {

    /**
     * The view arguments are assigned by position. A subclass must pass them in this exact order,
     * or a field will refer to the wrong view or fail its cast.
     */
    public FragmentSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView classes
        , android.widget.TextView description
        , CardView descriptionContainer
        , com.google.android.flexbox.FlexboxLayout flexboxTag
        , CardView joinButton
        , CardView members
        , android.widget.TextView membership
        , android.widget.LinearLayout middleButtons
        , android.widget.TextView name
        , androidx.appcompat.widget.AppCompatImageView premiumIcon
        , androidx.appcompat.widget.AppCompatImageView privateIcon
        , androidx.appcompat.widget.AppCompatImageView publicIcon
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , CardView requests
        , android.widget.ImageView schoolIcon
        , androidx.appcompat.widget.AppCompatImageView shareButton
        , android.widget.LinearLayout threads
        , android.widget.LinearLayout topButtons
    ) {
        // The local field count is passed on unchanged for ViewDataBinding to size its observer
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.classes = classes;
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.flexboxTag = flexboxTag;
        this.joinButton = joinButton;
        this.members = members;
        this.membership = membership;
        this.middleButtons = middleButtons;
        this.name = name;
        this.premiumIcon = premiumIcon;
        this.privateIcon = privateIcon;
        this.publicIcon = publicIcon;
        this.refresh = refresh;
        this.requests = requests;
        this.schoolIcon = schoolIcon;
        this.shareButton = shareButton;
        this.threads = threads;
        this.topButtons = topButtons;
    }

    @Nullable
    public final CardView classes;

    @Nullable
    public final android.widget.TextView description;

    @Nullable
    public final CardView descriptionContainer;

    @Nullable
    public final com.google.android.flexbox.FlexboxLayout flexboxTag;

    @Nullable
    public final CardView joinButton;

    @Nullable
    public final CardView members;

    @Nullable
    public final android.widget.TextView membership;

    @Nullable
    public final android.widget.LinearLayout middleButtons;

    @Nullable
    public final android.widget.TextView name;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView premiumIcon;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView privateIcon;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView publicIcon;

    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

    @Nullable
    public final CardView requests;

    @Nullable
    public final android.widget.ImageView schoolIcon;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView shareButton;

    @Nullable
    public final android.widget.LinearLayout threads;

    @Nullable
    public final android.widget.LinearLayout topButtons;

    /**
     * Returns null until setSchool has stored a value.
     */
    @Nullable
    public com.ralvomex.models.school.School getSchool() {
        return mSchool;
    }

    /**
     * Before any setter runs, the counts read 0 and the flags read false, which are Java's field
     * defaults.
     */
    public long getClassCount() {
        return mClassCount;
    }

    public long getMemberCount() {
        return mMemberCount;
    }

    /**
     * Null until a role is set.
     */
    @Nullable
    public com.ralvomex.models.school.UserType getRole() {
        return mRole;
    }

    /**
     * Returns the stored flag only; hiding or showing the join button is up to the subclass
     * bindings.
     */
    public boolean getShowJoinButton() {
        return mShowJoinButton;
    }

    public boolean getShowMemberCount() {
        return mShowMemberCount;
    }

    /**
     * An int, unlike the long class and member counts.
     */
    public int getRequestCount() {
        return mRequestCount;
    }

    /**
     * Each subclass must store the value in the matching m-field so that the getters above agree
     * with what was set.
     */
    public abstract void setSchool(@Nullable com.ralvomex.models.school.School school);
    public abstract void setClassCount(long classCount);
    public abstract void setMemberCount(long memberCount);
    public abstract void setRole(@Nullable com.ralvomex.models.school.UserType role);
    public abstract void setShowJoinButton(boolean showJoinButton);
    public abstract void setShowMemberCount(boolean showMemberCount);
    public abstract void setRequestCount(int requestCount);

    /**
     * Public and not final, so code in this package can write it directly. Doing so skips the
     * setter and whatever dirty marking the subclass performs.
     */
    @Nullable
    public com.ralvomex.models.school.School mSchool;
    public long mClassCount;
    public long mMemberCount;
    @Nullable
    public com.ralvomex.models.school.UserType mRole;
    public boolean mShowJoinButton;
    public boolean mShowMemberCount;
    public int mRequestCount;
    /**
     * These overloads pass DataBindingUtil.getDefaultComponent() as the binding component; the deprecated variants
     * take it explicitly.
     */
    @NonNull
    public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime returning the subclass registered for the school layout.
        return (FragmentSchoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent, so the returned root view is not attached and the caller must add it.
        return (FragmentSchoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSchoolBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from the school layout and uses the given
        // component for binding adapters.
        return (FragmentSchoolBinding)bind(bindingComponent, view, R.layout.fragment_school);
    }
}
