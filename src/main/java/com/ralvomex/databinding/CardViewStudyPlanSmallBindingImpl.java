/*
 * Finds the views of the small study-plan card, records which bound values changed in a bit mask,
 * and on each binding pass copies the book name and the plan's total-day-count text into two text
 * views. Each setter stores its value, sets its bit and asks for a rebind. executeBindings takes
 * and clears the mask under the object lock, then updates only the views whose bits are set.
 * invalidateAll sets a separate bit that refreshes both views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.plan.StudyPlan;

public class CardViewStudyPlanSmallBindingImpl extends CardViewStudyPlanSmallBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relative_layout, 3);
        sViewsWithIds.put(R.id.book_icon, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.remaining, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public CardViewStudyPlanSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the refresh-all bit, so the first binding pass fills both text views even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, but 0x8 is inside both masks
                // tested in executeBindings, so every view still refreshes.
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
        // An id that matches no branch changes nothing and returns false; a value of the wrong
        // type throws ClassCastException, and null for id 120 fails on unboxing.
        if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else if (83 == variableId) {
            setPlan((com.ralvomex.models.plan.StudyPlan) variable);
        }
        else if (120 == variableId) {
            setShowButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPlan(@Nullable StudyPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setShowButton(boolean ShowButton) {
        this.mShowButton = ShowButton;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during this
            // pass marks its bit again for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralvomex.models.book.Book book = mBook;
        com.ralvomex.models.plan.StudyPlan plan = mPlan;
        java.lang.String pLANPlanTotalDayCountString = null;
        java.lang.String bookName = null;

        // 0x9 is the book bit plus the refresh-all bit; after setBook alone the mask is 0x1, so
        // this branch runs, the 0xa branch is skipped and the plan text is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null book leaves bookName null, and the first text view then receives null
                // text.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (plan != null) {
                    // read plan.getTotalDayCountString()
                    pLANPlanTotalDayCountString = plan.getTotalDayCountString();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pLANPlanTotalDayCountString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): plan
        flag 3 (0x8L): null
    flag mapping end*/
}
