/*
 * Turns the three bound values into view text and visibility for the study-result card. Each
 * setter writes its field, sets one bit in mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 stands for state, 0x2 for book, 0x4 for showButtons and 0x8 for invalidateAll,
 * and every mask checked includes 0x8, so a full invalidation refreshes every view. Book drives
 * the title, subtitle, draft icon and private icon; state drives the times and counts; state and
 * showButtons together pick which buttons and the error icon appear.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;

public class CardViewBookStudyResultBindingImpl extends CardViewBookStudyResultBinding {

    /**
     * Stays null because this layout includes no other layouts, so mapBindings has nothing extra
     * to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id through this map. They
        // get slots 17 to 19 of the bindings array, after the bound views in slots 0 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 17);
        sViewsWithIds.put(R.id.book_icon, 18);
        sViewsWithIds.put(R.id.word_container, 19);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Six unnamed text views are bound by position. Views 5, 6 and 7 show when the study is
     * finished: 5 holds the end time and 7 the correct/total count. Views 8, 9 and 10 show when it
     * is not: 8 holds the start time and 10 the current/total count.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * mapBindings fills a 20-slot array for this root, and the three-argument constructor then
     * reads it by fixed index.
     */
    public CardViewBookStudyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public CardViewBookStudyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index fixes which view becomes which field, and bindings[0] is the root
        // CardView. The 0 passed as the local field count means no observable objects are tracked,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.ralvomex.view.memory.MemoryBarView) bindings[12]
            , (com.ralvomex.view.memory.MemoryBarView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Each view captured from a bound slot has its tag reset to null. The three id-located
        // views in slots 17 to 19 are left alone.
        this.cardView.setTag(null);
        this.draftIcon.setTag(null);
        this.errorIcon.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.memoryBar.setTag(null);
        this.memoryBarFull.setTag(null);
        this.openResult.setTag(null);
        this.privateIcon.setTag(null);
        this.resumeTest.setTag(null);
        this.startTest.setTag(null);
        this.wordBooksBookSubtitle.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the views are filled even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single-variable bits. That loses nothing,
                // because 0x8 alone satisfies every mask checked in executeBindings, so all views
                // are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including a bit a setter added after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter, and an unknown id returns false and
        // changes nothing. A null passed for showButtons fails when unboxed to boolean, and a
        // value of the wrong type fails its cast.
        boolean variableSet = true;
        // 162: state
        if (162 == variableId) {
            setState((com.ralvomex.models.study.StudyState) variable);
        }
        // 8: book
        else if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        // 121: showButtons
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
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new state. A null state is accepted and reads as an unfinished study with "0/0" counts
        // and null times.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        // Bit 0x2 is matched only by the 0xa checks. A book change therefore updates the title,
        // subtitle and icons but leaves the state-driven views as they are.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowButtons(boolean ShowButtons) {
        // Bit 0x4 falls in masks 0xd and 0xc, so the button, error-icon and memory-bar visibility
        // is recomputed. The state texts under mask 0x9 keep their last values.
        this.mShowButtons = ShowButtons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind; only
        // the setters and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock. A setter that runs during this pass
        // then sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read once into locals, and the whole pass uses those copies even if
        // a setter changes a field meanwhile.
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

        // Mask 0xd covers state, showButtons or a full invalidation, and here finished is
        // recomputed. With a null state it stays false, which the rest of the pass treats as an
        // unfinished study.
        if ((dirtyFlags & 0xdL) != 0) {

                if (state != null) {
                    // read state.finished
                    stateFinished = state.isFinished();
                }
            if ((dirtyFlags & 0xdL) != 0) {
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

                // read !state.finished
                stateNotFinished = !stateFinished;
            if ((dirtyFlags & 0xdL) != 0) {
                if (stateNotFinished) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Only a state change or a full invalidation (0x9) recomputes the time and count
            // texts. Example: correctCount 7, currentDisplay 3 and totalCount 10 give "7/10" and
            // "3/10". A null state gives "0/0" for both and null times.
            if ((dirtyFlags & 0x9L) != 0) {
                // read state.finished ? View.VISIBLE : View.GONE
                stateFinishedViewVISIBLEViewGONE = ((stateFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.finished ? View.GONE : View.VISIBLE
                stateFinishedViewGONEViewVISIBLE = ((stateFinished) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                if (state != null) {
                    // read state.correctCount
                    stateCorrectCount = state.getCorrectCount();
                    // read state.startTime
                    stateStartTime = state.getStartTime();
                    // read state.currentDisplay
                    stateCurrentDisplay = state.getCurrentDisplay();
                    // read state.endTime
                    stateEndTime = state.getEndTime();
                    // read state.totalCount
                    stateTotalCount = state.totalCount;
                }
                // read state.correctCount + "/" + state.totalCount
                stateCorrectCountTotalCount = Integer.toString(stateCorrectCount) + "/" + Integer.toString(stateTotalCount);
                // read state.currentDisplay + "/" + state.totalCount
                stateCurrentDisplayTotalCount = Integer.toString(stateCurrentDisplay) + "/" + Integer.toString(stateTotalCount);
            }
        }
        // Mask 0xa covers book and full invalidation. With a null book every flag stays false, so
        // the draft and private icons show, the subtitle is hidden, and both texts are set from
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.isPublic
                    bookIsPublic = book.isPublic();
                    // read book.active
                    bookActive = book.isActive();
                    // read book.hasSubTitle
                    bookHasSubTitle = book.hasSubTitle();
                    // read book.subTitle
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

                // read book.isPublic ? View.GONE : View.VISIBLE
                bookIsPublicViewGONEViewVISIBLE = ((bookIsPublic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read book.active ? View.GONE : View.VISIBLE
                bookActiveViewGONEViewVISIBLE = ((bookActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read book.hasSubTitle ? View.VISIBLE : View.GONE
                bookHasSubTitleViewVISIBLEViewGONE = ((bookHasSubTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // memoryBar shows when buttons are shown and memoryBarFull when they are not. The two
        // values are always opposite, so exactly one bar is visible.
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

                // read showButtons ? View.VISIBLE : View.GONE
                showButtonsViewVISIBLEViewGONE = ((showButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showButtons ? View.GONE : View.VISIBLE
                showButtonsViewGONEViewVISIBLE = ((showButtons) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x2000 is added above only when the study is finished, so synced is read only then.
        // For an unfinished study stateNotSynced stays false, which the finished-gated expressions
        // below ignore anyway.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (state != null) {
                    // read state.synced
                    stateSynced = state.synced;
                }
                // read !state.synced
                stateNotSynced = !stateSynced;
        }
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
        // These three booleans combine finished with showButtons. Example: finished true and
        // showButtons true make openResult and startTest visible and resumeTest gone. Finished
        // false with showButtons true flips that, and showButtons false hides all three.
        if ((dirtyFlags & 0xdL) != 0) {

                // read state.finished ? showButtons : false
                stateFinishedShowButtons = ((stateFinished) ? (showButtons) : (false));
                // read state.finished ? !state.synced : false
                stateFinishedStateNotSynced = ((stateFinished) ? (stateNotSynced) : (false));
                // read !state.finished ? showButtons : false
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

                // read (state.finished ? showButtons : false) ? View.VISIBLE : View.GONE
                stateFinishedShowButtonsViewVISIBLEViewGONE = ((stateFinishedShowButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (!state.finished ? showButtons : false) ? View.VISIBLE : View.GONE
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
        // The error icon appears only when the study is finished, not synced and buttons are
        // shown. For example, finished with synced false and showButtons true gives VISIBLE, while
        // the same with showButtons false gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read (state.finished ? !state.synced : false) ? showButtons : false
                showErrorIcon = ((stateFinishedStateNotSynced) ? (showButtons) : (false));
            if ((dirtyFlags & 0xdL) != 0) {
                if (showErrorIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read showErrorIcon ? View.VISIBLE : View.GONE
                showErrorIconViewVISIBLEViewGONE = ((showErrorIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // View writes are grouped by the same masks as the computations above, so each view is
        // touched only when one of its inputs was dirty.
        if ((dirtyFlags & 0xaL) != 0) {
            this.draftIcon.setVisibility(bookActiveViewGONEViewVISIBLE);
            this.privateIcon.setVisibility(bookIsPublicViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.wordBooksBookSubtitle, bookSubTitle);
            this.wordBooksBookSubtitle.setVisibility(bookHasSubTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.wordBooksBookTitle, bookName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.errorIcon.setVisibility(showErrorIconViewVISIBLEViewGONE);
            this.openResult.setVisibility(stateFinishedShowButtonsViewVISIBLEViewGONE);
            this.resumeTest.setVisibility(stateNotFinishedShowButtonsViewVISIBLEViewGONE);
            // startTest and openResult share one visibility value, so they always appear and hide
            // together.
            this.startTest.setVisibility(stateFinishedShowButtonsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The finished and unfinished groups use opposite visibilities, so only one set of
            // time and count texts shows at a time. mboundView6 and mboundView9 get visibility
            // only, no text.
            this.mboundView10.setVisibility(stateFinishedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView10, stateCurrentDisplayTotalCount);
            this.mboundView5.setVisibility(stateFinishedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, stateEndTime);
            this.mboundView6.setVisibility(stateFinishedViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(stateFinishedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView7, stateCorrectCountTotalCount);
            this.mboundView8.setVisibility(stateFinishedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView8, stateStartTime);
            this.mboundView9.setVisibility(stateFinishedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.memoryBar.setVisibility(showButtonsViewVISIBLEViewGONE);
            this.memoryBarFull.setVisibility(showButtonsViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): book
        flag 2 (0x4L): showButtons
        flag 3 (0x8L): null
    flag mapping end*/
}
