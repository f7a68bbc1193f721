/*
 * Shows either an edit button or a row of editing controls, depending on a single editing flag.
 * setEditing stores the flag, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock and, when bit 0x1 or the invalidate bit 0x4 is present, sets both
 * visibilities. The constructor maps six views and then calls invalidateAll, so the first pass
 * applies the flag's starting value.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewEditBookFormulaAnswerBindingImpl extends CardViewEditBookFormulaAnswerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // math and the two dialog buttons have ids but no expressions. They land at slots 3 to 5,
        // after the root card (0), the editing row (1) and buttonEdit (2).
        sViewsWithIds.put(R.id.math, 3);
        sViewsWithIds.put(R.id.button_cancel, 4);
        sViewsWithIds.put(R.id.button_done, 5);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardViewEditBookFormulaAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardViewEditBookFormulaAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.ralvomex.math.view.MathMLView) bindings[3]
            );
        this.buttonEdit.setTag(null);
        // The root card and the row at slot 1 have no field in the base class, so they are kept
        // here as mboundView0 and mboundView1.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the mask 0x5 tested in executeBindings, so this bit alone makes
                // the next pass apply both visibilities.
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
        // Ids other than 26 and 27 return false. A null Boolean for id 26 throws
        // NullPointerException when it is unboxed.
        if (26 == variableId) {
            setEditing((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setEntry((com.ralvomex.models.book.BookMathFormulaEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setEntry(@Nullable com.ralvomex.models.book.BookMathFormulaEntry Entry) {
        this.mEntry = Entry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setEditing call made during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editing = mEditing;

        // The two views are opposites. Editing true shows the row and hides buttonEdit as GONE;
        // editing false does the reverse. Exactly one of them is VISIBLE after each pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility((editing) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.buttonEdit.setVisibility((!editing) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editing
        flag 1 (0x2L): entry
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
