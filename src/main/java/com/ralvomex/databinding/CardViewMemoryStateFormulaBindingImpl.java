/*
 * Fills the math-formula memory-state card. mboundView1 shows the display language type of the
 * entry's text node, mboundView3 that of its answer node, questionImage is visible only when the
 * entry has an image, and the progress bar follows the state. In this class the state owns dirty
 * bit 0x1 and the entry owns 0x2. Progress is therefore refreshed under mask 0x5 and the entry
 * views under mask 0x6, and bit 0x4 from invalidateAll matches both masks. Setters mark their bit
 * under the object's lock and request a rebind, and executeBindings applies the pending changes.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewMemoryStateFormulaBindingImpl extends CardViewMemoryStateFormulaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the views located by id into slots 5 to 9 of the bindings array. Slots 0 to 4 hold the
     * root card, the two text views, the question image and the progress bar.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_primary, 5);
        sViewsWithIds.put(R.id.question, 6);
        sViewsWithIds.put(R.id.middle_border, 7);
        sViewsWithIds.put(R.id.ll_secondary, 8);
        sViewsWithIds.put(R.id.math, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;

    /**
     * mapBindings fills a 10-slot array from the root's view tree for the main constructor to
     * unpack.
     */
    public CardViewMemoryStateFormulaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardViewMemoryStateFormulaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ralvomex.math.view.MathMLView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (com.ralvomex.view.book.QuestionView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags that mark bound views, once each view is held in a field.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.questionImage.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It replaces the all-ones starting flags with 0x4, so the
        // first pass sets texts, image visibility and progress.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (162 == variableId) {
            setState((com.ralvomex.models.memory.MemoryStateForMathFormulaContent) variable);
        }
        else if (27 == variableId) {
            setEntry((com.ralvomex.models.book.BookMathFormulaEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable com.ralvomex.models.book.BookMathFormulaEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.ralvomex.models.memory.MemoryStateForMathFormulaContent State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setEntry alone the snapshot is 0x2. 0x2 & 0x5 is 0, so progress is skipped,
     * while 0x2 & 0x6 is 2, so the texts and the image visibility are recomputed. Copying and
     * clearing the bits under the lock keeps changes made during the pass for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelProgress10 = 0;
        int entryHasImageViewVISIBLEViewGONE19 = 0;
        java.lang.String entryAnswerNodeGetDisplayLangType14 = null;
        com.ralvomex.models.book.BookMathFormulaEntry entry = mEntry;
        com.ralvomex.models.core.Node entryAnswerNode13 = null;
        java.lang.String entryTextNodeGetDisplayLangType11 = null;
        boolean entryHasImage18 = false;
        com.ralvomex.models.memory.MemoryStateForMathFormulaContent state = mState;
        com.ralvomex.models.core.Node entryTextNode12 = null;

        if ((dirtyFlags & 0x5L) != 0) {




                // A null state leaves the progress at 0, which resets the bar.
                if (state != null) {
                    // read state.getProgress()
                    modelProgress10 = state.getProgress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null entry keeps both nodes null and hasImage false. Both text views are then
            // cleared and questionImage is set to GONE.
            if (entry != null) {
                // read entry.textNode
                entryTextNode12 = entry.getTextNode();
                // read entry.answerNode
                entryAnswerNode13 = entry.getAnswerNode();
                // read entry.hasImage()
                entryHasImage18 = entry.hasImage();
            }
        if((dirtyFlags & 0x6L) != 0) {
            if(entryHasImage18) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // A missing text node or answer node clears only its own text view and leaves the
            // other one filled.
            if (entryTextNode12 != null) {
                // read entry.textNode.getDisplayLangType()
                entryTextNodeGetDisplayLangType11 = entryTextNode12.getDisplayLangType();
            }
            if (entryAnswerNode13 != null) {
                // read entry.answerNode.getDisplayLangType()
                entryAnswerNodeGetDisplayLangType14 = entryAnswerNode13.getDisplayLangType();
            }

                // read entry.hasImage() ? View.VISIBLE : View.GONE
                entryHasImageViewVISIBLEViewGONE19 = ((entryHasImage18) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility follows hasImage alone: VISIBLE when it is true, GONE otherwise, so no
            // space is kept for an absent image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entryTextNodeGetDisplayLangType11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entryAnswerNodeGetDisplayLangType14);
            this.questionImage.setVisibility(entryHasImageViewVISIBLEViewGONE19);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // ProgressBar clamps a value outside its range to the nearest bound.
            this.progress.setProgress(modelProgress10);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): entry
        flag 2 (0x4L): null
    flag mapping end*/
}
