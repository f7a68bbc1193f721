/*
 * Binds a math formula log entry card to its views in two steps: setters store values and set
 * dirty bits, and executeBindings later applies the pending bits to the views. The dirty bits are
 * shared between the setters and executeBindings and guarded by synchronized(this). The entry
 * supplies the question text, the answer text and whether the question image is shown. The memory
 * settings drive the progress bar, and the check mark appears only when the entry is done and
 * memory is shown.
 */
package com.ralvomex.databinding;

import android.view.View;

import com.ralvomex.R;

public class CardViewStudyPlanLogEntryFormulaBindingImpl extends CardViewStudyPlanLogEntryFormulaBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 10 of the bindings array; slots 0 to 5 hold the views the
     * constructor untags after keeping them in fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_primary, 6);
        sViewsWithIds.put(R.id.question, 7);
        sViewsWithIds.put(R.id.middle_border, 8);
        sViewsWithIds.put(R.id.ll_secondary, 9);
        sViewsWithIds.put(R.id.math, 10);
    }
    /**
     * Starts with every bit set; bits are 0x1 done, 0x2 entry, 0x4 showMemory, 0x8 memoryProgress
     * and 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView3;

    public CardViewStudyPlanLogEntryFormulaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sizes the bindings array at 11, one slot per indexed view (0 to 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanLogEntryFormulaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ralvomex.math.view.MathMLView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.ralvomex.view.book.QuestionView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.cardView.setTag(null);
        this.check.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.questionImage.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which is in every mask executeBindings tests, so every view is
                // refreshed on the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter, with the same ids the setters pass to
        // notifyPropertyChanged; an unknown id returns false, and a null boolean or int fails when
        // it is unboxed.
        if (25 == variableId) {
            setDone((boolean) variable);
        }
        else if (27 == variableId) {
            setEntry((com.ralvomex.models.book.BookMathFormulaEntry) variable);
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
    public void setDone(boolean Done) {
        // Each setter stores its value, marks its own bit under the lock, notifies listeners and
        // requests a rebind; the views change only in executeBindings.
        this.mDone = Done;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setEntry(com.ralvomex.models.book.BookMathFormulaEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
    public void setMemoryProgress(int MemoryProgress) {
        this.mMemoryProgress = MemoryProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Reads and clears the pending bits in one locked step, so a setter that runs during
            // the update queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean done = mDone;
        com.ralvomex.models.book.BookMathFormulaEntry entry = mEntry;
        boolean showMemory = mShowMemory;
        int memoryProgress = mMemoryProgress;

        // Mask 0x15 covers done, showMemory and full refresh, the three inputs of the check mark;
        // bits from 0x20 upward only record branches in this local copy.
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (done) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (showMemory) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        boolean entryHasImage = false;
        com.ralvomex.models.core.Node entryGetAnswerNode = null;
        com.ralvomex.models.core.Node entryGetTextNode = null;

        // Mask 0x12 means the entry changed or a full refresh is due; with a null entry, hasImage
        // stays false and both nodes stay null.
        if((dirtyFlags & 0x12L) != 0) {
            if(entry != null) {
                // read entry.hasImage()
                entryHasImage = entry.hasImage();
                // read entry.getAnswerNode()
                entryGetAnswerNode = entry.getAnswerNode();
                // read entry.getTextNode()
                entryGetTextNode = entry.getTextNode();
            }


            if ((dirtyFlags & 0x12L) != 0) {
                if(entryHasImage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        java.lang.String entryGetAnswerNodeGetDisplayLangType = null;
        java.lang.String entryGetTextNodeGetDisplayLangType = null;
        int entryHasImageVISIBLEGONE = 0;
        int showMemoryVISIBLEGONE = 0;
        int doneShowMemoryVISIBLEGONE = 0;

        if ((dirtyFlags & 0x1000L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (showMemory) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if(entryGetAnswerNode != null) {
                // read entry.getAnswerNode().getDisplayLangType()
                entryGetAnswerNodeGetDisplayLangType = entryGetAnswerNode.getDisplayLangType();
            }
            // Example: a null entry, or one whose hasImage() is false, hides the question image
            // with GONE, and both text views get null.
            if(entryHasImage) {
                entryHasImageVISIBLEGONE = android.view.View.VISIBLE;
            }
            else {
                entryHasImageVISIBLEGONE = android.view.View.GONE;
            }
            if(entryGetTextNode != null) {
                // read entry.getTextNode().getDisplayLangType()
                entryGetTextNodeGetDisplayLangType = entryGetTextNode.getDisplayLangType();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Computed before the next block may overwrite the local showMemory, so the progress
            // bar's visibility follows showMemory alone.
            showMemoryVISIBLEGONE = showMemory ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // the check mark only shows when the entry is done and memory is shown
            if (!done) {
                showMemory = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showMemory) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: done true and showMemory true make the check VISIBLE; done true and
            // showMemory false hide both the check and the progress bar.
            doneShowMemoryVISIBLEGONE = showMemory ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.check.setVisibility(doneShowMemoryVISIBLEGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entryGetTextNodeGetDisplayLangType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entryGetAnswerNodeGetDisplayLangType);
            this.questionImage.setVisibility(entryHasImageVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means the progress value changed or a full refresh is due; the value is
            // set even while the bar is GONE.
            this.progress.setProgress(memoryProgress);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.progress.setVisibility(showMemoryVISIBLEGONE);
        }
    }
}
