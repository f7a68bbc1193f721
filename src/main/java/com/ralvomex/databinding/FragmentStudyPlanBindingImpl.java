/*
 * Binds six layout variables to a study-plan screen's views. A setter stores its value, sets that
 * variable's bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears all
 * the bits under the lock and updates only the views whose bits were set. The book, class and user
 * layouts are visible only while their object is non-null, and the reschedule button and start
 * card follow their booleans. The constructor marks everything dirty, so the first pass sets every
 * view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentStudyPlanBindingImpl extends FragmentStudyPlanBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 to 5 hold the
        // root and the five views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.book_icon, 7);
        sViewsWithIds.put(R.id.clazz_icon, 8);
        sViewsWithIds.put(R.id.user_icon, 9);
        sViewsWithIds.put(R.id.start_test, 10);
        sViewsWithIds.put(R.id.button_cancel, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.scroller, 13);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentStudyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, so slots 0 through 13 are filled, 13 (the scroller) being the
        // highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentStudyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields this binding registers, which is why
        // onFieldChange has no cases and always answers false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.ralvomex.view.util.RecyclerViewFastScroller) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // These six views occupy slots 0 to 5; clearing their tags leaves each view's tag free,
        // and setRootTag then marks the root with this binding.
        this.bookLayout.setTag(null);
        this.buttonReschedule.setTag(null);
        this.clazzLayout.setTag(null);
        this.refresh.setTag(null);
        this.startPlan.setTag(null);
        this.userLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x40 alone, which no setter uses;
                // every mask in executeBindings includes 0x40, so this one bit makes the next pass
                // refresh all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll has run since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id matching none of the branches returns false, telling the caller this binding has
        // no such variable.
        boolean variableSet = true;
        if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else if (86 == variableId) {
            setPlanInfo((com.ralvomex.models.plan.StudyPlanInfo) variable);
        }
        else if (147 == variableId) {
            setShowReschedule((java.lang.Boolean) variable);
        }
        else if (184 == variableId) {
            setUser((com.ralvomex.models.account.User) variable);
        }
        else if (185 == variableId) {
            setValidStartDate((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // The flag is or-ed in rather than assigned, so bits set by other setters before the
            // next pass are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPlanInfo(@Nullable com.ralvomex.models.plan.StudyPlanInfo PlanInfo) {
        this.mPlanInfo = PlanInfo;
    }
    public void setShowReschedule(boolean ShowReschedule) {
        this.mShowReschedule = ShowReschedule;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setUser(@Nullable com.ralvomex.models.account.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    public void setValidStartDate(boolean ValidStartDate) {
        this.mValidStartDate = ValidStartDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock the setters use means a setter running
        // after this point sets its bit again and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so each view is set from a single consistent reading
        // even if a setter changes a field during the pass.
        com.ralvomex.models.book.Book book = mBook;
        com.ralvomex.models.school.MxClass clazz = mClazz;
        boolean showReschedule = mShowReschedule;
        com.ralvomex.models.account.User user = mUser;
        boolean validStartDate = mValidStartDate;

        // Each mask pairs one variable's bit with 0x40. For example, after only setBook dirtyFlags
        // is 0x1, so 0x41 matches while 0x42, 0x50, 0x48 and 0x60 do not, leaving the other four
        // views untouched.
        if ((dirtyFlags & 0x41L) != 0) {
            this.bookLayout.setVisibility((book != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x42L) != 0) {
            this.clazzLayout.setVisibility((clazz != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            this.userLayout.setVisibility((user != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
            this.buttonReschedule.setVisibility((showReschedule) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.startPlan.setVisibility((validStartDate) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): clazz
        flag 2 (0x4L): planInfo
        flag 3 (0x8L): showReschedule
        flag 4 (0x10L): user
        flag 5 (0x20L): validStartDate
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
