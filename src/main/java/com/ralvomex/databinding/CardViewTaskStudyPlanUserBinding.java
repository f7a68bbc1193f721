/*
 * Binds one card layout that shows a member's study-plan progress. It holds a field for each view
 * in the card and three bound values: today's log, the member, and whether to show the delay. The
 * static inflate and bind methods build an instance from the card_view_task_study_plan_user layout
 * through ViewDataBinding and cast the result to this type. Callers then push values through the
 * abstract setters, whose implementation schedules the view updates. The getters only read back
 * the last values those setters stored.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ralvomex.R;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.plan.StudyPlanDayLog;

public abstract class CardViewTaskStudyPlanUserBinding extends ViewDataBinding {
    /**
     * Latest bound values. The subclass setters assign them before marking views dirty, and the
     * getters below return them, so they stay null or false until set.
     */
    public StudyPlanDayLog mTodayLog;
    public UserAndMember mMember;
    public boolean mShowDelay;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView delay;
    @NonNull
    public final LinearLayout info;
    @NonNull
    public final ArcProgress progress;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView remaining;
    @NonNull
    public final TextView threeDaysAgo;
    @NonNull
    public final TextView threeDaysAgoLabel;
    @NonNull
    public final TextView twoDaysAgo;
    @NonNull
    public final TextView twoDaysAgoLabel;
    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final TextView yesterday;
    @NonNull
    public final TextView yesterdayLabel;

    /**
     * Receives views already located in the inflated layout and keeps them as final fields, so
     * callers can reach each view directly. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public CardViewTaskStudyPlanUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, TextView delay, LinearLayout info, ArcProgress progress
            , RelativeLayout relativeLayout, TextView remaining, TextView threeDaysAgo
            , TextView threeDaysAgoLabel, TextView twoDaysAgo, TextView twoDaysAgoLabel
            , ImageView userIcon, TextView yesterday, TextView yesterdayLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.delay = delay;
        this.info = info;
        this.progress = progress;
        this.relativeLayout = relativeLayout;
        this.remaining = remaining;
        this.threeDaysAgo = threeDaysAgo;
        this.threeDaysAgoLabel = threeDaysAgoLabel;
        this.twoDaysAgo = twoDaysAgo;
        this.twoDaysAgoLabel = twoDaysAgoLabel;
        this.userIcon = userIcon;
        this.yesterday = yesterday;
        this.yesterdayLabel = yesterdayLabel;
    }

    /**
     * Each setter stores its value and requests a rebind in the subclass. The views change when
     * the pending bindings run.
     */
    public abstract void setTodayLog(@Nullable StudyPlanDayLog todayLog);

    public abstract void setMember(@Nullable UserAndMember member);

    public abstract void setShowDelay(boolean showDelay);

    @Nullable
    public StudyPlanDayLog getTodayLog() {
        return mTodayLog;
    }

    @Nullable
    public UserAndMember getMember() {
        return mMember;
    }

    public boolean getShowDelay() {
        return mShowDelay;
    }

    /**
     * Fills in the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static CardViewTaskStudyPlanUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewTaskStudyPlanUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false for attachToRoot, so the card is created detached and takes no
     * layout parameters from a parent.
     */
    @Deprecated
    @NonNull
    public static CardViewTaskStudyPlanUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CardViewTaskStudyPlanUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_task_study_plan_user, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CardViewTaskStudyPlanUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardViewTaskStudyPlanUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_task_study_plan_user, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from the same layout, using the default component.
     */
    public static CardViewTaskStudyPlanUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewTaskStudyPlanUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardViewTaskStudyPlanUserBinding) ViewDataBinding.bind(component, view, R.layout.card_view_task_study_plan_user);
    }
}
