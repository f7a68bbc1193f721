/*
 * Binds a dictation log entry card to its views in two steps: setters store values and set dirty
 * bits, and executeBindings later turns the pending bits into view updates. The dirty bits are
 * state shared between the setters and executeBindings, guarded by synchronized(this); setters and
 * invalidateAll set them, and executeBindings takes a snapshot and clears them. The two text views
 * show the sound node's display language type and the sound's title. The progress bar's visibility
 * and value follow the memory settings. The check mark appears only when the entry is done and
 * memory is shown.
 */
package com.ralvomex.databinding;

import android.view.View;

import com.ralvomex.R;

public class CardViewStudyPlanLogEntryDictationBindingImpl extends CardViewStudyPlanLogEntryDictationBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 9 of the bindings array; slots 0 to 4 hold the views the
     * constructor later takes out of the array and untags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(R.id.ll_primary, 6);
        sViewsWithIds.put(R.id.sound_view, 7);
        sViewsWithIds.put(R.id.middle_border, 8);
        sViewsWithIds.put(R.id.dictation_text_view, 9);
    }
    /**
     * Starts with every bit set, so the binding never counts as clean before its first pass; bits
     * are 0x2 done, 0x4 showMemory, 0x10 dictation, 0x20 memoryProgress and 0x40 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;

    public CardViewStudyPlanLogEntryDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sizes the bindings array at 10, one slot per indexed view (0 to 9), and hands it to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanLogEntryDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.ralvomex.view.sound.DictationTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (com.ralvomex.view.sound.SoundView) bindings[7]
            );
        // Once a view is held in a field its tag is cleared; this covers the views in slots 0 to
        // 4.
        this.cardView.setTag(null);
        this.check.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is in every mask executeBindings tests and
                // so already covers any other pending bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; the ids match those each setter passes to
        // notifyPropertyChanged. An unknown id returns false. A value of the wrong type fails the
        // cast, and a null boolean or int fails when it is unboxed.
        if (67 == variableId) {
            setMemoryType((com.ralvomex.models.memory.MemoryType) variable);
        }
        else if (25 == variableId) {
            setDone((boolean) variable);
        }
        else if (132 == variableId) {
            setShowMemory((boolean) variable);
        }
        else if (42 == variableId) {
            setIndex((int) variable);
        }
        else if (23 == variableId) {
            setDictation((com.ralvomex.models.book.BookDictation) variable);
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
    public void setMemoryType(com.ralvomex.models.memory.MemoryType MemoryType) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mMemoryType = MemoryType;
    }
    @Override
    public void setDone(boolean Done) {
        // Stores the value, marks bit 0x2 under the lock, notifies listeners of id 25, and then
        // requests a rebind; the views change later, in executeBindings.
        this.mDone = Done;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setShowMemory(boolean ShowMemory) {
        this.mShowMemory = ShowMemory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mIndex = Index;
    }
    @Override
    public void setDictation(com.ralvomex.models.book.BookDictation Dictation) {
        this.mDictation = Dictation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setMemoryProgress(int MemoryProgress) {
        this.mMemoryProgress = MemoryProgress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the pending bits in one locked step. A setter that runs during the
            // update then sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean done = mDone;
        boolean showMemory = mShowMemory;
        com.ralvomex.models.book.BookDictation dictation = mDictation;
        int memoryProgress = mMemoryProgress;

        // Bits from 0x80 upward record the branch taken, but only in this local copy; they never
        // reach mDirtyFlags.
        if ((dirtyFlags & 0x46L) != 0) {
            if ((dirtyFlags & 0x46L) != 0) {
                if (done) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (showMemory) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        com.ralvomex.models.core.Node dictationGetSoundNode = null;
        com.ralvomex.models.sound.Sound dictationGetSound = null;

        java.lang.String soundNodeGetDisplayLangType = null;
        java.lang.String soundGetTitle = null;

        // Mask 0x50 means the dictation changed or a full refresh is due. A null dictation, sound
        // node or sound leaves its string null, and that null is passed to setText.
        if ((dirtyFlags & 0x50L) != 0) {
            if (dictation != null) {
                dictationGetSoundNode = dictation.soundNode;
                dictationGetSound = dictation.sound;
            }

            if(dictationGetSoundNode != null) {
                soundNodeGetDisplayLangType = dictationGetSoundNode.getDisplayLangType();
            }
            if(dictationGetSound != null) {
                soundGetTitle = dictationGetSound.getTitle();
            }
        }

        int showMemoryVISIBLEGONE = 0;
        int doneShowMemoryVISIBLEGONE = 0;

        if ((dirtyFlags & 0x1000L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (showMemory) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Progress visibility is taken from showMemory here, before the next block may overwrite
        // the local copy, so the bar depends on showMemory alone.
        if ((dirtyFlags & 0x44L) != 0) {
            showMemoryVISIBLEGONE = showMemory ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // the check mark only shows when the entry is done and memory is shown
            if (!done) {
                showMemory = false;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (showMemory) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: done false and showMemory true give a GONE check mark, while the progress
            // bar stays VISIBLE.
            doneShowMemoryVISIBLEGONE = showMemory ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x46L) != 0) {
            this.check.setVisibility(doneShowMemoryVISIBLEGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, soundNodeGetDisplayLangType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, soundGetTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.progress.setVisibility(showMemoryVISIBLEGONE);
        }
        // Mask 0x60 means the progress value changed or a full refresh is due; the value is set
        // even while the bar is GONE.
        if ((dirtyFlags & 0x60L) != 0) {
            this.progress.setProgress(memoryProgress);
        }
    }
}
