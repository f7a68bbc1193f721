/*
 * Fills the study result summary card from four inputs: the user's name, the book name, the
 * correct and total counts from the study state, and two flags that show or hide the user and book
 * rows. Each setter stores its input, ORs its own bit into mDirtyFlags, notifies property
 * listeners and requests a rebind. executeBindings takes and clears the bits under the lock,
 * computes values only for groups whose mask matches, then writes those groups to their views. The
 * bit 0x10 set by invalidateAll is part of every mask, so after construction every view is written
 * once.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardViewStudyResultSummaryBindingImpl extends CardViewStudyResultSummaryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvomex.R.id.user_icon, 7);
        // Only the two icons are located by id, at slots 7 and 8; the root and the six views used
        // for bindings sit in tagged slots 0 to 6.
        sViewsWithIds.put(com.ralvomex.R.id.book_icon, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public CardViewStudyResultSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 the card, 1 to 6 the bound rows and texts, 7 the user icon, 8 the book
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardViewStudyResultSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 184: user, 158: showUser, 162: state, 119: showBook
        if (184 == variableId) {
            setUser((com.ralvomex.models.organization.UserAndMember) variable);
        }
        else if (158 == variableId) {
            // The cast unboxes a Boolean, so a null value for this id throws NullPointerException
            // and a non-Boolean value throws ClassCastException.
            setShowUser((boolean) variable);
        }
        else if (162 == variableId) {
            setState((com.ralvomex.models.study.StudyState) variable);
        }
        else if (119 == variableId) {
            setShowBook((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBook(boolean ShowBook) {
        this.mShowBook = ShowBook;
        synchronized(this) {
            // Bits are user 0x1, showUser 0x2, state 0x4 and showBook 0x8; each group mask pairs
            // one of these with 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowUser(boolean ShowUser) {
        this.mShowUser = ShowUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.ralvomex.models.study.StudyState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ralvomex.models.organization.UserAndMember User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is registered and this never has a change
     * to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setter that runs after this
            // point marks its bit for the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.organization.UserAndMember user = mUser;
        java.lang.String userJavaLangStringName = null;
        boolean showUser = mShowUser;
        com.ralvomex.models.study.StudyState state = mState;
        // Both visibility ints start at 0, which equals View.VISIBLE, but each is applied only
        // when its own mask matches.
        int androidxDatabindingViewDataBindingSafeUnboxShowUserBooleanViewVISIBLEViewGONE = 0;
        boolean showBook = mShowBook;
        int androidxDatabindingViewDataBindingSafeUnboxShowBookBooleanViewVISIBLEViewGONE = 0;
        java.lang.String stateBookName = null;
        int stateTotalCount = 0;
        int stateCorrectCount = 0;
        com.ralvomex.models.book.Book stateBook = null;
        java.lang.String stateCorrectCountJavaLangStringStateCorrectCount = null;
        java.lang.String stateTotalCountJavaLangStringStateTotalCount = null;

        // Mask 0x11 means the user changed or a full invalidate happened; a null user leaves the
        // name null, so mboundView2 shows no text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (user != null) {
                    // read user.getName()
                    userJavaLangStringName = user.getName();
                }
        }
        // Example: showUser false gives View.GONE for the user row mboundView1, and true gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {



                // read ShowUser ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowUserBooleanViewVISIBLEViewGONE = ((showUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // read ShowBook ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowBookBooleanViewVISIBLEViewGONE = ((showBook) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null state the counts stay 0 and the book stays null, so the card shows
                // "0" and "0" with no book name.
                if (state != null) {
                    // read State.totalCount
                    stateTotalCount = state.totalCount;
                    // read State.getCorrectCount()
                    stateCorrectCount = state.getCorrectCount();
                    // read State.book
                    stateBook = state.book;
                }


                // A state whose book is null still shows its counts; only the book name is left
                // empty.
                if (stateBook != null) {
                    // read State.book.name
                    stateBookName = stateBook.name;
                }


                // read String.valueOf(State.totalCount)
                stateTotalCountJavaLangStringStateTotalCount = java.lang.String.valueOf(stateTotalCount);


                // read String.valueOf(State.getCorrectCount())
                stateCorrectCountJavaLangStringStateCorrectCount = java.lang.String.valueOf(stateCorrectCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowUserBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userJavaLangStringName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only showBook or a full invalidate reaches here; changing the state leaves the book
            // row's visibility untouched.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowBookBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateBookName);
            // Example: getCorrectCount() 15 and totalCount 20 write "15" to mboundView5 and "20"
            // to mboundView6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateCorrectCountJavaLangStringStateCorrectCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stateTotalCountJavaLangStringStateTotalCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): showUser
        flag 2 (0x4L): state
        flag 3 (0x8L): showBook
        flag 4 (0x10L): null
    flag mapping end*/
}
