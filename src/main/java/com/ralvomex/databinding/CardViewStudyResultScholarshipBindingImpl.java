/*
 * Binds a granted scholarship and a scholarship to the result card. The granted value goes into
 * one text view, and the scholarship title and description go into others; the description view is
 * hidden when its text is empty. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies listeners and schedules a rebind. executeBindings snapshots and clears the bits under
 * the lock, then recomputes and writes only the groups whose bits are set. A full invalidate sets
 * a bit that both groups check, so every view is written once after construction.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardViewStudyResultScholarshipBindingImpl extends CardViewStudyResultScholarshipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only targets is found by id; the root, title and the two text views without ids occupy
        // tagged slots 0 to 3.
        sViewsWithIds.put(com.ralvomex.R.id.targets, 4);
    }
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public CardViewStudyResultScholarshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the card, 1 the title, 2 and 3 the unnamed text views, 4 targets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardViewStudyResultScholarshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; both group masks, 0x5 and 0x6, include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: grantedScholarship, 102: scholarship
        if (35 == variableId) {
            setGrantedScholarship((com.ralvomex.models.scholarship.GrantedScholarship) variable);
        }
        else if (102 == variableId) {
            setScholarship((com.ralvomex.models.scholarship.Scholarship) variable);
        }
        else {
            // Returning false for an unknown id tells the caller this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrantedScholarship(@Nullable com.ralvomex.models.scholarship.GrantedScholarship GrantedScholarship) {
        this.mGrantedScholarship = GrantedScholarship;
        synchronized(this) {
            // Bit 0x1 selects the granted-value group, so the next executeBindings rewrites only
            // mboundView2 unless other bits are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setScholarship(@Nullable com.ralvomex.models.scholarship.Scholarship Scholarship) {
        this.mScholarship = Scholarship;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is registered and there is never a change
     * to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter called after this point
            // sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, and the rest of the pass works from these copies.
        com.ralvomex.models.scholarship.GrantedScholarship grantedScholarship = mGrantedScholarship;
        com.ralvomex.models.scholarship.Scholarship scholarship = mScholarship;
        java.lang.String grantedScholarshipValueInt = null;
        boolean scholarshipDescriptionEmpty = false;
        java.lang.String scholarshipTitle = null;
        int scholarshipDescriptionEmptyViewGONEViewVISIBLE = 0;
        java.lang.String scholarshipDescription = null;

        // Example: a granted value of 2500 gives "2500", and a null granted scholarship gives "0",
        // never an empty or null string.
        if ((dirtyFlags & 0x5L) != 0) {



                // read GrantedScholarship.value, 0 when there is none
                long grantedScholarshipValue = grantedScholarship != null ? grantedScholarship.value : 0L;
                // read String.valueOf(GrantedScholarship.value)
                grantedScholarshipValueInt = java.lang.String.valueOf(grantedScholarshipValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With no scholarship, title and description stay null, the description counts as
                // not empty, and the description view is shown with no text.
                if (scholarship != null) {
                    // read Scholarship.description
                    scholarshipDescription = scholarship.description;
                    // read Scholarship.title
                    scholarshipTitle = scholarship.title;
                }


                // read Scholarship.description.isEmpty(), false when null
                scholarshipDescriptionEmpty = scholarshipDescription != null && scholarshipDescription.isEmpty();
            if((dirtyFlags & 0x6L) != 0) {
                if(scholarshipDescriptionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Scholarship.description.isEmpty() ? View.GONE : View.VISIBLE
                scholarshipDescriptionEmptyViewGONEViewVISIBLE = ((scholarshipDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, grantedScholarshipValueInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, scholarshipDescription);
            // Example: description "" yields GONE, a non-empty description such as "Merit" yields
            // VISIBLE, and a null description also yields VISIBLE.
            this.mboundView3.setVisibility(scholarshipDescriptionEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, scholarshipTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grantedScholarship
        flag 1 (0x2L): scholarship
        flag 2 (0x4L): null
        flag 3 (0x8L): scholarship.description.isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): scholarship.description.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
