/*
 * Declares the binding contract for the card_view_choose_study_plan layout. It holds four views
 * captured at construction, among them an ArcProgress from the circleprogress library, and two
 * bindable variables, a StudyPlanDayLog and a StudyPlanInfo, whose setters a subclass supplies.
 * Static factories inflate the layout or attach to an existing view: the overloads without a
 * component forward DataBindingUtil's default component to deprecated overloads that pass the
 * layout id to ViewDataBinding. The getters return the fields the subclass setters last stored.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ralvomex.R;
import com.ralvomex.models.plan.StudyPlanDayLog;
import com.ralvomex.models.plan.StudyPlanInfo;

public abstract class CardViewChooseStudyPlanBinding extends ViewDataBinding {

    public final CardView cardView;

    public final TextView dayNumber;

    public final ArcProgress progress;

    public final RelativeLayout relativeLayout;

    /**
     * Last value given to setLog, read back by getLog and by the subclass when it rebinds.
     */
    public StudyPlanDayLog mLog;

    public StudyPlanInfo mPlanInfo;

    /**
     * The views are passed in after lookup, so these fields stay fixed for the binding's lifetime.
     */
    public CardViewChooseStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CardView cardView, TextView dayNumber, ArcProgress progress, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.dayNumber = dayNumber;
        this.progress = progress;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setLog(StudyPlanDayLog log);

    public StudyPlanDayLog getLog() {
        return mLog;
    }

    public abstract void setPlanInfo(StudyPlanInfo planInfo);

    public StudyPlanInfo getPlanInfo() {
        return mPlanInfo;
    }

    public static CardViewChooseStudyPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardViewChooseStudyPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardViewChooseStudyPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewChooseStudyPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated card is added to root.
        return ViewDataBinding.<CardViewChooseStudyPlanBinding>inflateInternal(inflater, R.layout.card_view_choose_study_plan, root, attachToRoot, component);
    }
    @Deprecated
    public static CardViewChooseStudyPlanBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<CardViewChooseStudyPlanBinding>inflateInternal(inflater, R.layout.card_view_choose_study_plan, null, false, component);
    }
    @Deprecated
    public static CardViewChooseStudyPlanBinding bind(View view, Object component) {
        return (CardViewChooseStudyPlanBinding)bind(component, view, R.layout.card_view_choose_study_plan);
    }
}
