/*
 * Implements the study-plan card binding with dirty bits: 0x1 marks the day log, 0x2 the plan info
 * and 0x4 a full refresh. Each setter records its bit under the lock, notifies its property id and
 * requests a rebind. executeBindings takes and clears the bits and refreshes only the affected
 * text. The log yields a study count shown as a number, and the plan info yields a day-number
 * string plus start and limit dates formatted in Joda-Time's medium date style; the relative
 * layout and progress arc are only looked up, never written here.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.plan.StudyPlanDayLog;
import com.ralvomex.models.plan.StudyPlanInfo;

import org.joda.time.base.AbstractPartial;
import org.joda.time.format.DateTimeFormat;

public class CardViewChooseStudyPlanBindingImpl extends CardViewChooseStudyPlanBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no bound values, so mapBindings places them by id in slots
        // 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    /**
     * Text views that carry bound values but no id, so they are reachable only through these
     * fields.
     */
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;

    public long mDirtyFlags = -1L;
    public CardViewChooseStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 4 are tagged views, and 5 and 6 are the id-only views registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardViewChooseStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
        );
        this.cardView.setTag(null);
        this.dayNumber.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first pass fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false.
        if (61 == variableId) {
            setLog((com.ralvomex.models.plan.StudyPlanDayLog) variable);
        }
        else if (86 == variableId) {
            setPlanInfo((com.ralvomex.models.plan.StudyPlanInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLog(com.ralvomex.models.plan.StudyPlanDayLog Log) {
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setPlanInfo(com.ralvomex.models.plan.StudyPlanInfo PlanInfo) {
        this.mPlanInfo = PlanInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        StudyPlanDayLog log = mLog;
        int logStudyCount = 0;
        java.lang.String stringValueOfLogStudyCount = null;
        StudyPlanInfo planInfo = mPlanInfo;
        java.lang.String planInfoGetDayNumber = null;
        AbstractPartial planInfoLimit = null;
        AbstractPartial planInfoStart = null;
        java.lang.String planInfoLimitMediumDate = null;
        java.lang.String planInfoStartMediumDate = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null log shows a count of "0", because logStudyCount keeps its default 0 and
            // Integer.toString turns it into that text.
            if (log != null) {
                // read log.getStudyCount()
                logStudyCount = log.getStudyCount();
            }
            stringValueOfLogStudyCount = java.lang.Integer.toString(logStudyCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null plan info, the day number and both date texts become null.
            if (planInfo != null) {
                // read planInfo.getDayNumberString()
                planInfoGetDayNumber = planInfo.getDayNumberString();
                // read planInfo.getLimit()
                planInfoLimit = planInfo.getLimit();
                // read planInfo.getStart()
                planInfoStart = planInfo.getStart();
            }


            // Each date is formatted only when its partial is non-null, so a missing limit leaves
            // that text null while the start date can still show.
            if (planInfoLimit != null) {
                // read planInfo.getLimit().toString(org.joda.time.format.DateTimeFormat.mediumDate())
                planInfoLimitMediumDate = planInfoLimit.toString(DateTimeFormat.mediumDate());
            }
            if (planInfoStart != null) {
                // read planInfo.getStart().toString(org.joda.time.format.DateTimeFormat.mediumDate())
                planInfoStartMediumDate = planInfoStart.toString(DateTimeFormat.mediumDate());
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dayNumber, planInfoGetDayNumber);
            TextViewBindingAdapter.setText(this.mboundView3, planInfoStartMediumDate);
            TextViewBindingAdapter.setText(this.mboundView4, planInfoLimitMediumDate);
        }
        // Mask 0x5 matches a log change or a full refresh; for example setLog alone gives 0x1 &
        // 0x5 = 0x1, so only the count text updates.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfLogStudyCount);
        }
    }
}
