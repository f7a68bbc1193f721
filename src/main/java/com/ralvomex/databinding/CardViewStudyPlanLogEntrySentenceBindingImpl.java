/*
 * Implements the sentence card's bindings by recording which inputs changed in a bit mask, then
 * applying only the affected view updates on the next binding pass. Each setter stores its value,
 * ORs in its own bit under the object lock, notifies listeners with the same id that setVariable
 * maps to it, and requests a rebind. executeBindings later takes and clears the mask, derives
 * display values and writes them to the two text views, the progress bar and the check icon.
 * llPrimary is only captured by id and never written. invalidateAll sets a bit that every view
 * update tests, forcing a full refresh.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;

public class CardViewStudyPlanLogEntrySentenceBindingImpl extends CardViewStudyPlanLogEntrySentenceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_primary, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public CardViewStudyPlanLogEntrySentenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the tagged views at 0 to 4 plus the id-mapped llPrimary at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanLogEntrySentenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Each tag is cleared once its view is held in a field, and the constructor ends with
        // invalidateAll so that the first pass fills every view.
        this.cardView.setTag(null);
        this.check.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it: 0x40 is part of every mask tested
                // in executeBindings (0x41, 0x66, 0x60, 0x49, 0x50), so this one bit makes the
                // next pass refresh all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one written by a setter since the last pass, means the views
            // are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged; an unlisted id
        // returns false so the caller can tell the variable is not part of this layout. The
        // boolean and int casts unbox, so null for those ids throws.
        if (132 == variableId) {
            setShowMemory((boolean) variable);
        }
        else if (67 == variableId) {
            setMemoryType((com.ralvomex.models.memory.MemoryType) variable);
        }
        else if (42 == variableId) {
            setIndex((int) variable);
        }
        else if (25 == variableId) {
            setDone((boolean) variable);
        }
        else if (66 == variableId) {
            setMemoryProgress((int) variable);
        }
        else if (113 == variableId) {
            setSentence((com.ralvomex.models.book.BookSentence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMemory(boolean ShowMemory) {
        this.mShowMemory = ShowMemory;
        synchronized(this) {
            // Bit 0x1 reaches the progress bar's visibility through 0x41 and the check icon
            // through 0x49.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setMemoryType(@Nullable com.ralvomex.models.memory.MemoryType MemoryType) {
        this.mMemoryType = MemoryType;
        synchronized(this) {
            // Bit 0x2 only affects the highlighted text, through mask 0x66.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x4 also only affects the highlighted text, through 0x66.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setDone(boolean Done) {
        this.mDone = Done;
        synchronized(this) {
            // Bit 0x8 only affects the check icon, through 0x49.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setMemoryProgress(int MemoryProgress) {
        this.mMemoryProgress = MemoryProgress;
        synchronized(this) {
            // Bit 0x10 only drives setProgress, through 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSentence(@Nullable com.ralvomex.models.book.BookSentence Sentence) {
        this.mSentence = Sentence;
        synchronized(this) {
            // Bit 0x20 is in both 0x60 and 0x66, so a new sentence rewrites both text views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observable fields, so no field change
        // can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it under the lock, so a setter running during this pass sets a
        // fresh bit and requests another pass instead of being absorbed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so that every value derived in this pass uses the same
        // inputs.
        boolean ShowMemory = mShowMemory;
        com.ralvomex.models.memory.MemoryType MemoryType = mMemoryType;
        int Index = mIndex;
        boolean Done = mDone;
        int MemoryProgress = mMemoryProgress;
        com.ralvomex.models.book.BookSentence Sentence = mSentence;
        int showMemoryViewVisibleViewGone = 0;
        com.ralvomex.models.core.Node sentenceNode = null;
        java.lang.CharSequence sentenceNodeDisplayLangType = null;
        boolean DoneShowMemoryBooleanFalse = false;
        int DoneShowMemoryBooleanFalseViewVisibleViewGone = 0;
        java.lang.CharSequence sentenceHighlightedMemoryTypeIndex = null;

        // Progress visibility follows showMemory alone: true gives VISIBLE, false gives GONE,
        // which also drops the bar from layout.
        if ((dirtyFlags & 0x41L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (ShowMemory) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read showMemory ? View.VISIBLE : View.GONE
                showMemoryViewVisibleViewGone = ((ShowMemory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Recomputed when sentence, memoryType or index changes; a null sentence leaves the
        // highlighted text null for mboundView2.
        if ((dirtyFlags & 0x66L) != 0) {



                if (Sentence != null) {
                    // read sentence.getHighlighted(memoryType, index)
                    sentenceHighlightedMemoryTypeIndex = Sentence.getHighlighted(MemoryType, Index);
                }
        }
        // Reads through two nullable steps; a null sentence or a null sentenceNode yields null for
        // mboundView1.
        if ((dirtyFlags & 0x60L) != 0) {



                if (Sentence != null) {
                    // read sentence.sentenceNode
                    sentenceNode = Sentence.sentenceNode;
                }


                if (sentenceNode != null) {
                    // read sentence.sentenceNode.getDisplayLangType()
                    sentenceNodeDisplayLangType = sentenceNode.getDisplayLangType();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                    if (Done) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (ShowMemory) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The check icon shows only when done and showMemory are both true. For example, done=true
        // with showMemory=false gives false and so GONE, and done=false gives GONE whatever
        // showMemory is.
        if ((dirtyFlags & 0x49L) != 0) {
                // read done ? showMemory : false
                DoneShowMemoryBooleanFalse = ((Done) ? (ShowMemory) : (false));
            if ((dirtyFlags & 0x49L) != 0) {
                if (DoneShowMemoryBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read (done ? showMemory : false) ? View.VISIBLE : View.GONE
                DoneShowMemoryBooleanFalseViewVisibleViewGone = ((DoneShowMemoryBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x49L) != 0) {
            // Each view is written only when one of its inputs' bits, or the full-refresh bit
            // 0x40, is in the snapshot.
            this.check.setVisibility(DoneShowMemoryBooleanFalseViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sentenceNodeDisplayLangType);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, sentenceHighlightedMemoryTypeIndex);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.progress.setVisibility(showMemoryViewVisibleViewGone);
        }
        // The progress value is pushed whenever memoryProgress changes, whether or not the bar is
        // currently visible.
        if ((dirtyFlags & 0x50L) != 0) {
            this.progress.setProgress(MemoryProgress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMemory
        flag 1 (0x2L): memoryType
        flag 2 (0x4L): index
        flag 3 (0x8L): done
        flag 4 (0x10L): memoryProgress
        flag 5 (0x20L): sentence
        flag 6 (0x40L): null
        flag 7 (0x80L): showMemory ? View.VISIBLE : View.GONE
        flag 8 (0x100L): showMemory ? View.VISIBLE : View.GONE
        flag 9 (0x200L): done ? showMemory : false
        flag 10 (0x400L): done ? showMemory : false
        flag 11 (0x800L): (done ? showMemory : false) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (done ? showMemory : false) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
