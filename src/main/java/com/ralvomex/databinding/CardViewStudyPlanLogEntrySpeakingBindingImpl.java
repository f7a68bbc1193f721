/*
 * Implements the speaking card's bindings with a dirty bit mask: setters record a bit and request
 * a rebind, and executeBindings consumes the mask to refresh only the affected views. The speaking
 * entry feeds three texts: a language label, the text node's text and the speaking node's text.
 * showMemory controls the progress bar's visibility, memoryProgress its value, and done together
 * with showMemory the check icon. bar, llPrimary, middleBorder and soundView are captured by id
 * only and never written here. memoryType is stored, but no view update reads it.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;

public class CardViewStudyPlanLogEntrySpeakingBindingImpl extends CardViewStudyPlanLogEntrySpeakingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 6);
        sViewsWithIds.put(R.id.ll_primary, 7);
        sViewsWithIds.put(R.id.middle_border, 8);
        sViewsWithIds.put(R.id.sound_view, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public CardViewStudyPlanLogEntrySpeakingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the tagged views at 0 to 5 plus the four id-mapped views at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanLogEntrySpeakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.ralvomex.view.sound.SoundView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is cleared once its view is held in a field; invalidateAll at the end makes the
        // first pass fill every view.
        this.cardView.setTag(null);
        this.check.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.speakingTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x2a, 0x24, 0x28, 0x30), so
                // this one bit forces a full refresh on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter wrote after the last pass, means the views are
            // out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged; an unlisted id returns
        // false. The boolean and int casts unbox, so null for those ids throws.
        if (67 == variableId) {
            setMemoryType((com.ralvomex.models.memory.MemoryType) variable);
        }
        else if (25 == variableId) {
            setDone((boolean) variable);
        }
        else if (161 == variableId) {
            setSpeaking((com.ralvomex.models.book.BookSpeakingEntry) variable);
        }
        else if (132 == variableId) {
            setShowMemory((boolean) variable);
        }
        else if (66 == variableId) {
            setMemoryProgress((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemoryType(@Nullable com.ralvomex.models.memory.MemoryType MemoryType) {
        // Only stores the value: no bit is set, no listener is notified and no rebind is
        // requested, and executeBindings never reads memoryType.
        this.mMemoryType = MemoryType;
    }
    @Override
    public void setDone(boolean Done) {
        this.mDone = Done;
        synchronized(this) {
            // Bit 0x2 only affects the check icon, through 0x2a.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSpeaking(@Nullable com.ralvomex.models.book.BookSpeakingEntry Speaking) {
        this.mSpeaking = Speaking;
        synchronized(this) {
            // Bit 0x4 drives all three text views together, through 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setShowMemory(boolean ShowMemory) {
        this.mShowMemory = ShowMemory;
        synchronized(this) {
            // Bit 0x8 reaches both the check icon (0x2a) and the progress bar's visibility (0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setMemoryProgress(int MemoryProgress) {
        this.mMemoryProgress = MemoryProgress;
        synchronized(this) {
            // Bit 0x10 only drives setProgress, through 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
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
        // Takes and clears the mask under the lock, so a setter that runs mid-pass leaves a fresh
        // bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Done = mDone;
        com.ralvomex.models.book.BookSpeakingEntry Speaking = mSpeaking;
        boolean ShowMemory = mShowMemory;
        int MemoryProgress = mMemoryProgress;
        int ShowMemoryViewVisibleViewGone = 0;
        java.lang.String speakingSpeakingNodeText = null;
        com.ralvomex.models.core.Node speakingTextNode = null;
        com.ralvomex.models.core.Node speakingSpeakingNode = null;
        java.lang.String speakingTextNodeText = null;
        java.lang.String speakingSpeakingNodeDisplayLangType = null;
        boolean DoneShowMemoryBooleanFalse = false;
        int DoneShowMemoryBooleanFalseViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x2aL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                if (Done) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Reads both nodes from the entry; a null entry or a null node leaves the matching strings
        // null, and all three texts are rewritten together whenever speaking changes.
        if ((dirtyFlags & 0x24L) != 0) {


                if (Speaking != null) {
                    // read speaking.getTextNode()
                    speakingTextNode = Speaking.getTextNode();
                    // read speaking.getSpeakingNode()
                    speakingSpeakingNode = Speaking.getSpeakingNode();
                }


                if (speakingTextNode != null) {
                    // read speaking.getTextNode().text
                    speakingTextNodeText = speakingTextNode.text;
                }


                if (speakingSpeakingNode != null) {
                    // read speaking.getSpeakingNode().text
                    speakingSpeakingNodeText = speakingSpeakingNode.text;
                    // read speaking.getSpeakingNode().getDisplayLangType()
                    speakingSpeakingNodeDisplayLangType = speakingSpeakingNode.getDisplayLangType();
                }
        }
        // Progress visibility follows showMemory alone: true gives VISIBLE, false gives GONE,
        // which also removes the bar from layout.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (ShowMemory) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read showMemory ? View.VISIBLE : View.GONE
                ShowMemoryViewVisibleViewGone = ((ShowMemory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x800L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (ShowMemory) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The check icon shows only when done and showMemory are both true; for example, done=true
        // with showMemory=false gives GONE, and so does done=false.
        if ((dirtyFlags & 0x2aL) != 0) {
                // read done ? showMemory : false
                DoneShowMemoryBooleanFalse = ((Done) ? (ShowMemory) : (false));
            if ((dirtyFlags & 0x2aL) != 0) {
                if (DoneShowMemoryBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (done ? showMemory : false) ? View.VISIBLE : View.GONE
                DoneShowMemoryBooleanFalseViewVisibleViewGone = ((DoneShowMemoryBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x2aL) != 0) {
            this.check.setVisibility(DoneShowMemoryBooleanFalseViewVisibleViewGone);
        }
        // The speaking node's language label goes to mboundView1, the text node's text to
        // mboundView2 and the speaking node's text to speakingTextView.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, speakingSpeakingNodeDisplayLangType);
            TextViewBindingAdapter.setText(this.mboundView2, speakingTextNodeText);
            TextViewBindingAdapter.setText(this.speakingTextView, speakingSpeakingNodeText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.progress.setVisibility(ShowMemoryViewVisibleViewGone);
        }
        // The progress value is set whenever memoryProgress changes, even while the bar is GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            this.progress.setProgress(MemoryProgress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): done
        flag 2 (0x4L): speaking
        flag 3 (0x8L): showMemory
        flag 4 (0x10L): memoryProgress
        flag 5 (0x20L): null
        flag 6 (0x40L): showMemory ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showMemory ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (done ? showMemory : false) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (done ? showMemory : false) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): done ? showMemory : false
        flag 11 (0x800L): done ? showMemory : false
    flag mapping end*/
}
