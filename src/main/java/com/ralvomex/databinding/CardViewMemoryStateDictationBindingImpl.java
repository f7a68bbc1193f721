/*
 * Fills the dictation memory-state card. mboundView1 shows the display language type of the
 * dictation's sound node, mboundView2 shows the sound's title, and the progress bar follows the
 * state's progress. setDictation and setState store their value, set dirty bit 0x1 or 0x2 under
 * the object's lock and request a rebind. executeBindings copies and clears the bits, then updates
 * only the sections whose mask matches. invalidateAll sets bit 0x4, which both masks include, so
 * every view is refreshed.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewMemoryStateDictationBindingImpl extends CardViewMemoryStateDictationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the views located by id into slots 4 to 8 of the bindings array. Slots 0 to 3 hold the
     * root card, the two text views and the progress bar.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bar, 4);
        sViewsWithIds.put(R.id.ll_primary, 5);
        sViewsWithIds.put(R.id.sound_view, 6);
        sViewsWithIds.put(R.id.middle_border, 7);
        sViewsWithIds.put(R.id.dictation_text_view, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * mapBindings fills a 9-slot array from the root's view tree before the main constructor
     * unpacks it.
     */
    public CardViewMemoryStateDictationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardViewMemoryStateDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.ralvomex.view.sound.DictationTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (com.ralvomex.view.sound.SoundView) bindings[6]
            );
        // Clears the tags that mark the bound views, after they have been stored in fields.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Called after all fields are set. It overwrites the all-ones starting flags with 0x4, so
        // the first pass updates every view.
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
        if (23 == variableId) {
            setDictation((com.ralvomex.models.book.BookDictation) variable);
        }
        else if (162 == variableId) {
            setState((com.ralvomex.models.memory.MemoryStateForDictationContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDictation(@Nullable com.ralvomex.models.book.BookDictation Dictation) {
        this.mDictation = Dictation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.ralvomex.models.memory.MemoryStateForDictationContent State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setDictation alone the snapshot is 0x1. 0x1 & 0x5 refreshes both text views,
     * while 0x1 & 0x6 is 0, so the bar keeps its value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps a setter that runs during the
        // update from being lost; its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelProgress14 = 0;
        com.ralvomex.models.sound.Sound dictationSound10 = null;
        java.lang.String modelDisplayLangType18 = null;
        java.lang.String dictationSoundTitle12 = null;
        com.ralvomex.models.core.Node dictationSoundNode11 = null;
        com.ralvomex.models.book.BookDictation dictation = mDictation;
        com.ralvomex.models.memory.MemoryStateForDictationContent state = mState;

        if ((dirtyFlags & 0x5L) != 0) {


            // Each step is null-checked. A null dictation, sound or sound node leaves the matching
            // string null, which clears that text view instead of throwing.
            if (dictation != null) {
                // read dictation.sound
                dictationSound10 = dictation.sound;
                // read dictation.soundNode
                dictationSoundNode11 = dictation.soundNode;
            }


            if (dictationSound10 != null) {
                // read dictation.sound.getTitle()
                dictationSoundTitle12 = dictationSound10.getTitle();
            }
            if (dictationSoundNode11 != null) {
                // read dictation.soundNode.getDisplayLangType()
                modelDisplayLangType18 = dictationSoundNode11.getDisplayLangType();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves the progress at 0, which resets the bar.
                if (state != null) {
                    // read state.getProgress()
                    modelProgress14 = state.getProgress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDisplayLangType18);



            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dictationSoundTitle12);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progress.setProgress(modelProgress14);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dictation
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
