/*
 * Binds a card that shows a book and the state of a study test on it. Three inputs each set a
 * dirty bit and request a rebind: state sets 0x1, book sets 0x2 and showButtons sets 0x4, while
 * invalidateAll sets 0x8. executeBindings recomputes only the values whose inputs are dirty and
 * then applies them. Book data drives the title and two icons, state data drives counts, times and
 * which text views show, and state combined with showButtons decides which buttons and the error
 * icon appear.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;

public class CardViewBookStudyResultVBindingImpl extends CardViewBookStudyResultVBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are mapped by id, to slots 15 and 16; the other slots from 0 to 14
        // are filled without an entry here.
        sViewsWithIds.put(R.id.relative_layout, 15);
        sViewsWithIds.put(R.id.book_icon, 16);
    }
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    public CardViewBookStudyResultVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public CardViewBookStudyResultVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.ralvomex.view.memory.MemoryBarView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // The tag of each bound view is cleared once the array has been built.
        this.cardView.setTag(null);
        this.draftIcon.setTag(null);
        this.errorIcon.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.memoryBar.setTag(null);
        this.openResult.setTag(null);
        this.privateIcon.setTag(null);
        this.resumeTest.setTag(null);
        this.startTest.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh flag, and each input mask (0x9, 0xa, 0xc, 0xd)
                // includes it, so the first pass computes every value.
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
        // Ids 162, 8 and 121 select state, book and showButtons; any other id returns false.
        if (162 == variableId) {
            setState((com.ralvomex.models.study.StudyState) variable);
        }
        else if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else if (121 == variableId) {
            setShowButtons((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.ralvomex.models.study.StudyState State) {
        // Marks bit 0x1, which dirties every value in the 0x9 and 0xd groups.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowButtons(boolean ShowButtons) {
        // Marks bit 0x4, which reaches the 0xc and 0xd groups: the memory bar, the buttons and the
        // error icon.
        this.mShowButtons = ShowButtons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and zeroed under the lock, a setter that runs during
            // this pass sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once, so a single pass works on one consistent set of values.
        com.ralvomex.models.study.StudyState state = mState;
        com.ralvomex.models.book.Book book = mBook;
        boolean showButtons = mShowButtons;
        boolean stateFinished = false;
        boolean stateNotFinished = false;
        boolean stateSynced = false;
        boolean stateNotSynced = false;
        boolean stateFinishedStateNotSynced = false;
        boolean stateFinishedShowButtons = false;
        boolean stateNotFinishedShowButtons = false;
        boolean showErrorIcon = false;
        int stateCorrectCount = 0;
        int stateCurrentDisplay = 0;
        int stateTotalCount = 0;
        java.lang.String stateStartTime = null;
        java.lang.String stateEndTime = null;
        java.lang.String stateCorrectCountTotalCount = null;
        java.lang.String stateCurrentDisplayTotalCount = null;
        int stateFinishedViewVISIBLEViewGONE = 0;
        int stateFinishedViewGONEViewVISIBLE = 0;
        java.lang.String bookName = null;
        java.lang.String bookSubTitle = null;
        boolean bookIsPublic = false;
        boolean bookActive = false;
        boolean bookHasSubTitle = false;
        int bookIsPublicViewGONEViewVISIBLE = 0;
        int bookActiveViewGONEViewVISIBLE = 0;
        int bookHasSubTitleViewVISIBLEViewGONE = 0;
        int showButtonsViewVISIBLEViewGONE = 0;
        int showButtonsViewGONEViewVISIBLE = 0;
        int stateFinishedShowButtonsViewVISIBLEViewGONE = 0;
        int stateNotFinishedShowButtonsViewVISIBLEViewGONE = 0;
        int showErrorIconViewVISIBLEViewGONE = 0;
        // Group 0xd covers state, showButtons or full refresh. A null state leaves stateFinished
        // false.
        if ((dirtyFlags & 0xdL) != 0) {

                if (state != null) {
                    stateFinished = state.isFinished();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                // Bits from 0x10 upward record which side of each condition was taken. They live
                // only in this local copy and are read by the later guards on 0x2000, 0x2000200
                // and 0x8000000.
                if (stateFinished) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (stateFinished) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
                stateNotFinished = !stateFinished;
            if ((dirtyFlags & 0xdL) != 0) {
                if (stateNotFinished) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Group 0x9 holds the values that depend on the state alone.
            if ((dirtyFlags & 0x9L) != 0) {
                stateFinishedViewVISIBLEViewGONE = ((stateFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                stateFinishedViewGONEViewVISIBLE = ((stateFinished) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if (state != null) {
                    stateCorrectCount = state.getCorrectCount();
                    stateStartTime = state.getStartTime();
                    stateCurrentDisplay = state.getCurrentDisplay();
                    stateEndTime = state.getEndTime();
                    // A null state leaves every count at 0 and both times null, so both count
                    // texts read 0/0.
                    stateTotalCount = state.totalCount;
                }
                // For example, 7 correct out of 10 gives 7/10; the current-display text is built
                // the same way from getCurrentDisplay.
                stateCorrectCountTotalCount = Integer.toString(stateCorrectCount) + "/" + Integer.toString(stateTotalCount);
                stateCurrentDisplayTotalCount = Integer.toString(stateCurrentDisplay) + "/" + Integer.toString(stateTotalCount);
            }
        }
        // Group 0xa holds the book values. A null book leaves both isPublic and active false, so
        // both icon values come out VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (book != null) {
                    bookName = book.name;
                    bookIsPublic = book.isPublic();
                    bookActive = book.isActive();
                    bookHasSubTitle = book.hasSubTitle();
                    bookSubTitle = book.subTitle;
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (bookIsPublic) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (bookActive) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (bookHasSubTitle) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // The values are inverted: an icon is shown when its flag is false, so the private
                // icon appears for a non-public book and the draft icon for an inactive one.
                bookIsPublicViewGONEViewVISIBLE = ((bookIsPublic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                bookActiveViewGONEViewVISIBLE = ((bookActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                bookHasSubTitleViewVISIBLEViewGONE = ((bookHasSubTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showButtons) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
                showButtonsViewVISIBLEViewGONE = ((showButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                showButtonsViewGONEViewVISIBLE = ((showButtons) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This bit is set only when the state is finished, so synced is read only for a finished
        // state; otherwise stateNotSynced stays false.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (state != null) {
                    stateSynced = state.synced;
                }
                stateNotSynced = !stateSynced;
        }
        // 0x200 and 0x2000000 mark the finished and not-finished sides, so this runs whenever the
        // state group ran, and it only records the showButtons branch bits again.
        if ((dirtyFlags & 0x2000200L) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showButtons) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Combines state with showButtons. For example, a finished state with showButtons true
        // gives stateFinishedShowButtons true and stateNotFinishedShowButtons false; with
        // showButtons false, both are false.
        if ((dirtyFlags & 0xdL) != 0) {
                stateFinishedShowButtons = ((stateFinished) ? (showButtons) : (false));
                // True only for a finished state that has not synced.
                stateFinishedStateNotSynced = ((stateFinished) ? (stateNotSynced) : (false));
                stateNotFinishedShowButtons = ((stateNotFinished) ? (showButtons) : (false));
            if ((dirtyFlags & 0xdL) != 0) {
                if (stateFinishedShowButtons) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (stateFinishedStateNotSynced) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (stateNotFinishedShowButtons) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Open-result and start-test share the finished value and resume-test uses the
                // not-finished one, so at most one of these two groups is visible.
                stateFinishedShowButtonsViewVISIBLEViewGONE = ((stateFinishedShowButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                stateNotFinishedShowButtonsViewVISIBLEViewGONE = ((stateNotFinishedShowButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showButtons) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The error icon needs all three conditions: finished, not synced and showButtons
                // true. Hiding the buttons therefore also hides the error icon.
                showErrorIcon = ((stateFinishedStateNotSynced) ? (showButtons) : (false));
            if ((dirtyFlags & 0xdL) != 0) {
                if (showErrorIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                showErrorIconViewVISIBLEViewGONE = ((showErrorIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are updated per group and only when that group's mask matched, so an unchanged
        // input leaves its views untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.draftIcon.setVisibility(bookActiveViewGONEViewVISIBLE);
            this.privateIcon.setVisibility(bookIsPublicViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.wordBooksBookTitle, bookName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.errorIcon.setVisibility(showErrorIconViewVISIBLEViewGONE);
            this.openResult.setVisibility(stateFinishedShowButtonsViewVISIBLEViewGONE);
            this.resumeTest.setVisibility(stateNotFinishedShowButtonsViewVISIBLEViewGONE);
            this.startTest.setVisibility(stateFinishedShowButtonsViewVISIBLEViewGONE);
        }
        // A finished state shows views 4, 5 and 6 (end time and correct/total) and hides 7, 8 and
        // 9 (start time and current/total); an unfinished state does the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView9.setVisibility(stateFinishedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView9, stateCurrentDisplayTotalCount);
            this.mboundView4.setVisibility(stateFinishedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, stateEndTime);
            this.mboundView5.setVisibility(stateFinishedViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(stateFinishedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView6, stateCorrectCountTotalCount);
            this.mboundView7.setVisibility(stateFinishedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView7, stateStartTime);
            this.mboundView8.setVisibility(stateFinishedViewGONEViewVISIBLE);
        }
        // The memory bar is visible only while showButtons is true.
        if ((dirtyFlags & 0xcL) != 0) {
            this.memoryBar.setVisibility(showButtonsViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll runs after this initializer and replaces
     * the value with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): book
        flag 2 (0x4L): showButtons
        flag 3 (0x8L): null
    flag mapping end*/
}
