/*
 * Finds the views of the study-progress log card, tracks which of its three bound values changed
 * in a bit mask, and on each binding pass writes study count, entry count, goal entry count and
 * day-number text into four text views. Each setter stores its value, sets its own bit and asks
 * for a rebind. executeBindings snapshots and clears the mask under the object lock, then
 * recomputes only the strings whose inputs are marked. The date view and the progress arc are
 * found but get no values here.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewStudyProgressLogBindingImpl extends CardViewStudyProgressLogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView4;

    public CardViewStudyProgressLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardViewStudyProgressLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.dayNumber.setTag(null);
        this.entryCount.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.studyCount.setTag(null);
        setRootTag(root);
        // Marks the refresh-all bit, so the first binding pass fills every bound text view even if
        // no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 61, 83 and 62 route to setLog, setPlan and setLogInfo; any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (61 == variableId) {
            setLog((com.ralvomex.models.plan.StudyPlanDayLog) variable);
        }
        else if (83 == variableId) {
            setPlan((com.ralvomex.models.plan.StudyPlan) variable);
        }
        else if (62 == variableId) {
            setLogInfo((com.ralvomex.models.plan.StudyPlanDayWithLogInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLog(@Nullable com.ralvomex.models.plan.StudyPlanDayLog Log) {
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setPlan(@Nullable com.ralvomex.models.plan.StudyPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setLogInfo(@Nullable com.ralvomex.models.plan.StudyPlanDayWithLogInfo LogInfo) {
        this.mLogInfo = LogInfo;
        synchronized(this) {
            // Bit 0x4 feeds two masks in executeBindings: 0xc for the count strings and 0xe for
            // the day-number text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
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
            // Taking and zeroing the mask in one locked step keeps a setter that runs mid-pass
            // from losing its bit; it is picked up on the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralvomex.models.plan.StudyPlanDayLog log = mLog;
        com.ralvomex.models.plan.StudyPlan plan = mPlan;
        com.ralvomex.models.plan.StudyPlanDayWithLogInfo logInfo = mLogInfo;
        java.lang.String logInfoEntryCount = null;
        java.lang.String logInfoDayNumberString = null;
        java.lang.String logInfoGoalEntryCount = null;
        java.lang.String logStudyCount = null;

        // 0x9 is the log bit plus the refresh-all bit.
        if ((dirtyFlags & 0x9L) != 0) {

                int logStudyCount1 = 0;

                // With a null log the count stays 0, so the study-count view shows "0" rather than
                // blank text.
                if (log != null) {
                    // read log.getStudyCount()
                    logStudyCount1 = log.getStudyCount();
                }


                // read Integer.toString(log.getStudyCount())
                logStudyCount = java.lang.Integer.toString(logStudyCount1);
        }
        // 0xe covers plan, logInfo and refresh-all because the day-number text depends on both
        // plan and logInfo. After setPlan alone the mask is 0x2: 0x2 & 0xe is nonzero, so the day
        // number is recomputed, while 0x2 & 0xc and 0x2 & 0x9 are zero, so the counts and study
        // count are left as they were.
        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    int logInfoEntryCount1 = 0;
                    int logInfoGoalEntryCount1 = 0;

                    // A null logInfo leaves both counts at 0, so both views show "0".
                    if (logInfo != null) {
                        // read logInfo.entryCount
                        logInfoEntryCount1 = logInfo.getEntryCount();
                        // read logInfo.goalEntryCount
                        logInfoGoalEntryCount1 = logInfo.getGoalEntryCount();
                    }


                    // read Integer.toString(logInfo.entryCount)
                    logInfoEntryCount = java.lang.Integer.toString(logInfoEntryCount1);
                    // read Integer.toString(logInfo.goalEntryCount)
                    logInfoGoalEntryCount = java.lang.Integer.toString(logInfoGoalEntryCount1);
                }


                // plan is passed on even when null; a null logInfo leaves the day-number text
                // null.
                if (logInfo != null) {
                    // read logInfo.getDayNumberString(plan)
                    logInfoDayNumberString = logInfo.getDayNumberString(plan);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayNumber, logInfoDayNumberString);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryCount, logInfoEntryCount);
            // The goal entry count goes to the untyped view at slot 4, next to the entry count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, logInfoGoalEntryCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyCount, logStudyCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): log
        flag 1 (0x2L): plan
        flag 2 (0x4L): logInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
