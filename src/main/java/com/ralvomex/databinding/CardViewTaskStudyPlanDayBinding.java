/*
 * Declares the typed binding for a study-plan day card, with date, day-number and entry-count
 * TextViews and three bindable variables: a StudyPlanDay, a StudyPlanDayInfo and a StudyPlan.
 * Static inflate and bind methods pass the card_view_task_study_plan_day layout to ViewDataBinding
 * and cast the result to this type. The subclass implements the setters; it computes the
 * day-number text from the day and the plan together, so a change to either refreshes it.
 */
package com.ralvomex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.plan.StudyPlan;
import com.ralvomex.models.plan.StudyPlanDay;
import com.ralvomex.models.plan.StudyPlanDayInfo;

public abstract class CardViewTaskStudyPlanDayBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView dayNumber;
    @NonNull
    public final android.widget.TextView entryCount;
    /**
     * May be null; a null day leaves the day-number text null on the next rebind.
     */
    @Bindable
    public StudyPlanDay mPlanDay;
    /**
     * May be null; a null info is shown as an entry count of 0.
     */
    @Bindable
    public StudyPlanDayInfo mPlanDayInfo;
    @Bindable
    public StudyPlan mPlan;

    /**
     * Parameter order is cardView, date, dayNumber, entryCount. The subclass fills these from
     * slots 0, 2, 1 and 3, so date and dayNumber sit in swapped slots relative to this order.
     */
    public CardViewTaskStudyPlanDayBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , CardView cardView
        , android.widget.TextView date
        , android.widget.TextView dayNumber
        , android.widget.TextView entryCount
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.date = date;
        this.dayNumber = dayNumber;
        this.entryCount = entryCount;
    }
    public abstract void setPlanDay(@Nullable StudyPlanDay PlanDay);
    @Nullable
    public StudyPlanDay getPlanDay() {
        return mPlanDay;
    }
    public abstract void setPlanDayInfo(@Nullable StudyPlanDayInfo PlanDayInfo);
    @Nullable
    public StudyPlanDayInfo getPlanDayInfo() {
        return mPlanDayInfo;
    }
    public abstract void setPlan(@Nullable StudyPlan Plan);
    @Nullable
    public StudyPlan getPlan() {
        return mPlan;
    }
    /**
     * Uses the default DataBindingComponent and defers to the deprecated overload that names the
     * layout.
     */
    @NonNull
    public static CardViewTaskStudyPlanDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewTaskStudyPlanDayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    @NonNull
    public static CardViewTaskStudyPlanDayBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardViewTaskStudyPlanDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardViewTaskStudyPlanDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_task_study_plan_day, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CardViewTaskStudyPlanDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CardViewTaskStudyPlanDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_task_study_plan_day, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CardViewTaskStudyPlanDayBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Calls the ViewDataBinding helper (component, view, layout id), not this class's
        // bind(View, Object).
        return (CardViewTaskStudyPlanDayBinding)bind(bindingComponent, view, com.ralvomex.R.layout.card_view_task_study_plan_day);
    }
}
