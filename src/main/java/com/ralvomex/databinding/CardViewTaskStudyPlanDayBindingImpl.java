/*
 * Concrete binding for the study-plan day card. It builds the day-number string from the day and
 * the plan and the entry-count string from the day info, then writes them into TextViews. Setters
 * OR a bit into mDirtyFlags (planDay 0x1, plan 0x2, planDayInfo 0x4) and request a rebind;
 * invalidateAll uses 0x8. executeBindings takes and clears the flags, then refreshes dayNumber
 * under mask 0xb, entryCount under 0xc, and date only under 0x8.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.models.plan.StudyPlan;
import com.ralvomex.models.plan.StudyPlanDay;
import com.ralvomex.models.plan.StudyPlanDayInfo;

public class CardViewTaskStudyPlanDayBindingImpl extends CardViewTaskStudyPlanDayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so mapBindings needs neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardViewTaskStudyPlanDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, indices 0 to 3 read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardViewTaskStudyPlanDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the captured views are cleared; setRootTag then links the root to this binding.
        this.cardView.setTag(null);
        this.date.setTag(null);
        this.dayNumber.setTag(null);
        this.entryCount.setTag(null);
        setRootTag(root);
        // The first full pass writes all three texts. With no variables set, dayNumber gets null
        // and entryCount shows 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x8, above the three variable bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 83, 84 and 85 match the ids the setters notify with, but the bits do not follow id
        // order: 84 sets 0x1, 83 sets 0x2, 85 sets 0x4. Look up the id and the bit together when
        // changing a variable.
        if (84 == variableId) {
            setPlanDay((com.ralvomex.models.plan.StudyPlanDay) variable);
        }
        else if (83 == variableId) {
            setPlan((com.ralvomex.models.plan.StudyPlan) variable);
        }
        else if (85 == variableId) {
            setPlanDayInfo((com.ralvomex.models.plan.StudyPlanDayInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanDay(@Nullable StudyPlanDay PlanDay) {
        this.mPlanDay = PlanDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setPlanDayInfo(@Nullable StudyPlanDayInfo PlanDayInfo) {
        this.mPlanDayInfo = PlanDayInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setPlan(@Nullable StudyPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // Because mask 0xb includes 0x2, changing only the plan re-runs the day-number
            // expression.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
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
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so each expression uses one snapshot.
        com.ralvomex.models.plan.StudyPlanDay planDay = mPlanDay;
        com.ralvomex.models.plan.StudyPlan plan = mPlan;
        int planDayInfoEntryCount = 0;
        com.ralvomex.models.plan.StudyPlanDayInfo planDayInfo = mPlanDayInfo;
        String planDayGetDayNumberStringPlan = null;
        java.lang.String entryCount1 = null;

        // 0xb = planDay 0x1 | plan 0x2 | full 0x8. With planDay null the text stays null; plan is
        // passed as it is, null included, to getDayNumberString.
        if ((dirtyFlags & 0xbL) != 0) {
                if (planDay != null) {
                    // read planDay.getDayNumberString(plan)
                    planDayGetDayNumberStringPlan = planDay.getDayNumberString(plan);
                }
        }
        // 0xc = planDayInfo 0x4 | full 0x8. The count defaults to 0 when the info is null, so
        // Integer.toString always gets a number; for example, an entry count of 12 becomes the
        // text 12.
        if ((dirtyFlags & 0xcL) != 0) {

                if (planDayInfo != null) {
                    // read planDayInfo.getEntryCount()
                    planDayInfoEntryCount = planDayInfo.getEntryCount();
                }


                // read Integer.toString(planDayInfo.getEntryCount())
                entryCount1 = java.lang.Integer.toString(planDayInfoEntryCount);
        }
        // date is written only on a full rebind (0x8). No variable bit reaches this branch, so the
        // setters never change its text.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setText(this.date, "");
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.dayNumber, planDayGetDayNumberStringPlan);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.entryCount, entryCount1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
