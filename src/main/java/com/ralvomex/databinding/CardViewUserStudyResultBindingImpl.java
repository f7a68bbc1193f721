/*
 * Binds a member, a book and a study state onto the study-result card. The member's name goes to
 * userName. The book's name and subtitle go to two text views shown only when a book is present.
 * The state's start time, end time and correct/total count go to views whose visibility depends on
 * whether the study is finished. Each setter raises its own bit in mDirtyFlags and requests a
 * rebind, and executeBindings takes and clears the flags under the lock and rewrites only the
 * views whose inputs changed. Bit 3, set by invalidateAll, is part of every update mask, so the
 * constructor's call makes the first pass write everything.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.study.StudyState;
import com.ralvomex.view.memory.MemoryBarView;

public class CardViewUserStudyResultBindingImpl extends CardViewUserStudyResultBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings fills a fourteen-slot array, and views found by these ids go to slots 9 to 13.
     * The constructor reads slots 0 to 8 for the card, the book icon, userName and the six unnamed
     * text views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 9);
        sViewsWithIds.put(R.id.user_icon, 10);
        sViewsWithIds.put(R.id.word_container, 11);
        sViewsWithIds.put(R.id.memory_bar, 12);
        sViewsWithIds.put(R.id.open_result, 13);
    }
    // views
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;

    public CardViewUserStudyResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CardViewUserStudyResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (CardView) bindings[0]
            , (MemoryBarView) bindings[12]
            , (AppCompatImageButton) bindings[13]
            , (RelativeLayout) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[11]
            );
        // Clears the tags of every view not located through sViewsWithIds, after mapBindings has
        // used them; setRootTag then records this binding on the root view.
        this.bookIcon.setTag(null);
        this.cardView.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit, and every update mask (0x9, 0xa, 0xc) includes
                // it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are the ones the setters pass to notifyPropertyChanged: 64 for member, 8 for
        // book and 162 for state. Any other id changes nothing and returns false.
        if (64 == variableId) {
            setMember((UserAndMember) variable);
        }
        else if (8 == variableId) {
            setBook((Book) variable);
        }
        else if (162 == variableId) {
            setState((StudyState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(Book book) {
        this.mBook = book;
        // The book, member and state setters use bits 1, 0 and 2. Each ORs its bit under the lock
        // executeBindings uses, so a change made mid-pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMember(UserAndMember member) {
        this.mMember = member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setState(StudyState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means each raised bit is handled by exactly one
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserAndMember member = mMember;
        Book book = mBook;
        StudyState state = mState;
        String memberGetName = null;
        boolean bookNotNull = false;
        int bookVisibility = 0;
        String bookName = null;
        String bookSubTitle = null;
        boolean bookHasSubTitle = false;
        int bookSubTitleVisibility = 0;
        int stateCorrectCount = 0;
        int stateTotalCount = 0;
        boolean stateIsFinished = false;
        String stateGetStartTime = null;
        String stateGetEndTime = null;
        String stateCountText = null;
        int finishedVisibility = 0;
        int unfinishedVisibility = 0;

        // Mask 0x9 is member plus full rebind. Example: after only setState the flags are 0x4; 0x4
        // & 0x9 and 0x4 & 0xa are both 0, while 0x4 & 0xc is 4, so only the state views are
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
                if (member != null) {
                    // read member.getName()
                    memberGetName = member.getName();
                }
        }
        // Mask 0xa is book plus full rebind. A null book leaves the name and subtitle null and
        // makes bookVisibility GONE, which hides the icon and the name view.
        if ((dirtyFlags & 0xaL) != 0) {

                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.subTitle
                    bookSubTitle = book.subTitle;
                }

                // read book != null
                bookNotNull = (book) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(bookNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read book != null ? View.VISIBLE : View.GONE
                bookVisibility = ((bookNotNull) ? (0) : (8));
        }
        // Mask 0xc is state plus full rebind. A null state leaves both counts at 0 and isFinished
        // false, so the unfinished view is shown with a null start time and the count text becomes
        // "0/0".
        if ((dirtyFlags & 0xcL) != 0) {

                if (state != null) {
                    // read state.getCorrectCount()
                    stateCorrectCount = state.getCorrectCount();
                    // read state.getStartTime()
                    stateGetStartTime = state.getStartTime();
                    // read state.getEndTime()
                    stateGetEndTime = state.getEndTime();
                    // read state.totalCount
                    stateTotalCount = state.totalCount;
                    // read state.isFinished()
                    stateIsFinished = state.isFinished();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(stateIsFinished) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read isFinished() ? View.VISIBLE : View.GONE
                finishedVisibility = ((stateIsFinished) ? (0) : (8));
                // read isFinished() ? View.GONE : View.VISIBLE
                unfinishedVisibility = ((stateIsFinished) ? (8) : (0));
                // read Integer.toString(state.getCorrectCount()) + "/" + Integer.toString(state.totalCount)
                stateCountText = (Integer.toString(stateCorrectCount) + ("/")) + (Integer.toString(stateTotalCount));
        }
        // Bit 0x20 is raised earlier in this pass only when book was non-null, so hasSubTitle() is
        // called only on a present book.
        if ((dirtyFlags & 0x20L) != 0) {

                if (book != null) {
                    // read book.hasSubTitle()
                    bookHasSubTitle = book.hasSubTitle();
                }
        }
        // A null book forces bookHasSubTitle to false, which hides the subtitle view. A book whose
        // hasSubTitle() is false hides it too, even though the name stays visible.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (book != null) ? (book.hasSubTitle()) : (false)
                bookHasSubTitle = ((bookNotNull) ? (bookHasSubTitle) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(bookHasSubTitle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read book.hasSubTitle() ? View.VISIBLE : View.GONE
                bookSubTitleVisibility = ((bookHasSubTitle) ? (0) : (8));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.bookIcon.setVisibility(bookVisibility);
            this.mboundView3.setVisibility(bookSubTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, bookSubTitle);
            this.mboundView4.setVisibility(bookVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, bookName);
        }
        // While the study is finished, slots 5 to 7 show and slot 8 hides; otherwise the reverse.
        // Example: correctCount 7 and totalCount 10 put "7/10" into slot 7. Slot 6 only has its
        // visibility set here and never its text.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView5.setVisibility(finishedVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, stateGetEndTime);
            this.mboundView6.setVisibility(finishedVisibility);
            this.mboundView7.setVisibility(finishedVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, stateCountText);
            this.mboundView8.setVisibility(unfinishedVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, stateGetStartTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.userName, memberGetName);
        }
    }
    // bit 0: member, bit 1: book, bit 2: state, bit 3: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
