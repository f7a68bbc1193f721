/*
 * Concrete binding for the study-plan user card. It finds the views once, then keeps a bit set
 * recording which bound values changed, and writes only the views that depend on them. Setters
 * store a value, set its bit under the object lock and request a rebind. executeBindings takes and
 * clears the bits, derives the member name, today's study count as text and the delay visibility,
 * then applies them. A full invalidation (bit 0x8) refreshes every view, including the fixed
 * remaining-days text.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewTaskStudyPlanUserBindingImpl extends CardViewTaskStudyPlanUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 5 to 14 of the bindings array. Slots 0 to 4 (the card, the name
        // and count text views, delay and remaining) are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.user_icon, 7);
        sViewsWithIds.put(R.id.info, 8);
        sViewsWithIds.put(R.id.yesterday_label, 9);
        sViewsWithIds.put(R.id.yesterday, 10);
        sViewsWithIds.put(R.id.two_days_ago_label, 11);
        sViewsWithIds.put(R.id.two_days_ago, 12);
        sViewsWithIds.put(R.id.three_days_ago_label, 13);
        sViewsWithIds.put(R.id.three_days_ago, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Text views without an id, held only in this class: slot 1 shows the member name and slot 2
     * today's study count.
     */
    @NonNull
    public final android.widget.TextView mboundView2;

    public CardViewTaskStudyPlanUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one for each view index 0 to 14, and fills them from the inflated
        // root before the main constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CardViewTaskStudyPlanUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the views held in slots 0 to 4 once they are stored, then records
        // this binding on the root view.
        this.cardView.setTag(null);
        this.delay.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.remaining.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x8 bit. Every view-writing branch in executeBindings tests that
                // bit, so the next pass rewrites all four bound views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a value changed since the last pass, so bindings are still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 181 to today's log, 64 to the member, 125 to the delay
     * flag. Any other id leaves state untouched and returns false. The boolean cast unboxes the
     * argument, so a null for id 125 throws NullPointerException, and an argument of the wrong
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (181 == variableId) {
            setTodayLog((com.ralvomex.models.plan.StudyPlanDayLog) variable);
        }
        else if (64 == variableId) {
            setMember((com.ralvomex.models.organization.UserAndMember) variable);
        }
        else if (125 == variableId) {
            setShowDelay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the log, then sets bit 0x1 under the lock so it cannot race with executeBindings
     * clearing the bits. It then notifies listeners of property 181 and asks for a rebind.
     */
    public void setTodayLog(@Nullable com.ralvomex.models.plan.StudyPlanDayLog TodayLog) {
        this.mTodayLog = TodayLog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    /**
     * Same sequence as setTodayLog, with bit 0x2 and property 64.
     */
    public void setMember(@Nullable com.ralvomex.models.organization.UserAndMember Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Same sequence, with bit 0x4 and property 125.
     */
    public void setShowDelay(boolean ShowDelay) {
        this.mShowDelay = ShowDelay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local observed fields are passed to super, so there is nothing to react to;
        // returning false never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter called while views are being
        // written then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each value once into a local, so the whole pass uses one snapshot even if a setter
        // runs meanwhile.
        com.ralvomex.models.plan.StudyPlanDayLog todayLog = mTodayLog;
        int showDelayViewVISIBLEViewGONE = 0;
        boolean showDelay = mShowDelay;
        com.ralvomex.models.organization.UserAndMember member = mMember;
        int todayLogStudyCount = 0;
        java.lang.String todayLogStudyCountString = null;
        java.lang.String memberName = null;

        // 0x9 is todayLog's bit plus the full-refresh bit. A null log leaves the count at 0, so
        // the view shows "0"; a log with study count 7 yields "7".
        if ((dirtyFlags & 0x9L) != 0) {



                if (todayLog != null) {
                    // read todayLog.studyCount
                    todayLogStudyCount = todayLog.getStudyCount();
                }


                // read String.valueOf(todayLog.studyCount)
                todayLogStudyCountString = java.lang.Integer.toString(todayLogStudyCount);
        }
        // 0xa covers member or a full refresh. With a null member the name stays null, and the
        // text view receives null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (member != null) {
                    // read member.name
                    memberName = member.getName();
                }
        }
        // 0xc covers showDelay or a full refresh. True makes the delay view VISIBLE; false sets it
        // to GONE, so it takes no space in the layout.
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if(showDelay) {
                            dirtyFlags |= 0x20L;
                        showDelayViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    } else {
                            dirtyFlags |= 0x10L;
                        showDelayViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                }
        }
        // Views are written only for bits that were set. After setMember alone the bits are 0x2:
        // 0x2 & 0xa is nonzero, so the name is written, while 0x2 & 0x9 and 0x2 & 0xc are zero, so
        // the count and delay are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, memberName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.delay.setVisibility(showDelayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, todayLogStudyCountString);
        }
        // Runs only on a full refresh, because the remaining text depends on no variable. It is
        // built from the day_in_days plurals with quantity 100 and format arguments 100 and 0.
        if ((dirtyFlags & 0x8L) != 0) {

                java.lang.String remainingAndroidStringDayInDaysR100INTUNBOXEDResourcesGetQuantityStringR1un = remaining.getResources().getQuantityString(R.plurals.day_in_days, 100, 100, 0);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(remaining, remainingAndroidStringDayInDaysR100INTUNBOXEDResourcesGetQuantityStringR1un);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayLog
        flag 1 (0x2L): member
        flag 2 (0x4L): showDelay
        flag 3 (0x8L): null
        flag 4 (0x10L): showDelay ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showDelay ? View.VISIBLE : View.GONE
    flag mapping end*/
}
