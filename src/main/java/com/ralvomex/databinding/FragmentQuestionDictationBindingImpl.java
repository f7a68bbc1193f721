/*
 * Binds the dictation layout by locating its views once and keeping only the dirty-flag
 * bookkeeping the base class requires. With no variables to bind, invalidateAll sets a single bit
 * and requestRebind schedules a pass. executeBindings then just clears that bit.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.view.sound.DictationEditTextView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.kbd.KeyboardView;

public class FragmentQuestionDictationBindingImpl extends FragmentQuestionDictationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each named view a fixed slot from 1 to 7; slot 0 is the root frame, which mapBindings
     * fills without this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.dictation_edit_text, 2);
        sViewsWithIds.put(R.id.sound_view, 3);
        sViewsWithIds.put(R.id.keyboard, 4);
        sViewsWithIds.put(R.id.result, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.result_foreground, 7);
    }

    public FragmentQuestionDictationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the superclass parameter order; for example, keyboard is slot 4 from
     * the id table.
     */
    public FragmentQuestionDictationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (DictationEditTextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (KeyboardView) bindings[4]
            , (ProgressBar) bindings[6]
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (SoundView) bindings[3]
            );
        // Leaves the root frame with no tag after mapping.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only a single group, the whole binding.
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id and stores nothing, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
