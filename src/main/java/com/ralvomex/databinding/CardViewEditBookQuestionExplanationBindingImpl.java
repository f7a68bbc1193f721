/*
 * Binds a BookQuestion and an editing flag onto an explanation card. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads those bits to decide
 * which views to refresh. The constructor captures the views that mapBindings located and calls
 * invalidateAll, so the first pass fills everything. The editing flag switches between an editing
 * row and nonEditingLayout. The explanation text fills both an EditText and a read-only TextView,
 * and a separate TextView is shown instead when that text is empty. Dirty bits are read and
 * cleared under a lock on this object.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewEditBookQuestionExplanationBindingImpl extends CardViewEditBookQuestionExplanationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding tag are found by id. The number is the slot each one gets in
        // the array mapBindings returns, placed after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explanation_layout, 6);
        sViewsWithIds.put(R.id.button_cancel, 7);
        sViewsWithIds.put(R.id.button_done, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    public CardViewEditBookQuestionExplanationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 9, one slot for each index from 0 to 8 that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardViewEditBookQuestionExplanationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Resets the tags of the views located by tag once they are held in fields. The id-mapped
        // views in slots 6 to 8 are not touched here.
        this.cardView.setTag(null);
        this.explanation.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nonEditingLayout.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside both masks that executeBindings tests,
                // 0x9 and 0xc, so this one bit forces both the editing group and the question
                // group to refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by numeric id: 26 goes to setEditing, 36 to setHasError and 94 to setQuestion,
        // and any other id returns false. The boolean casts unbox, so a null or a non-Boolean
        // value for 26 or 36 throws.
        if (26 == variableId) {
            setEditing((boolean) variable);
        }
        else if (36 == variableId) {
            setHasError((boolean) variable);
        }
        else if (94 == variableId) {
            setQuestion((com.ralvomex.models.book.BookQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            // Bit 0x1 marks the editing group, which executeBindings tests through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHasError(boolean HasError) {
        this.mHasError = HasError;
    }
    public void setQuestion(@Nullable com.ralvomex.models.book.BookQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x4 marks the question group, which executeBindings tests through the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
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
            // Copies and clears the bits in one locked step. A setter that runs during this pass
            // therefore sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editing = mEditing;
        com.ralvomex.models.book.BookQuestion question = mQuestion;
        int editingViewVISIBLEViewGONE = 0;
        int editingViewGONEViewVISIBLE = 0;
        boolean questionInfoExplanationEmpty = false;
        int questionInfoExplanationEmptyViewVISIBLEViewGONE = 0;
        int questionInfoExplanationEmptyViewGONEViewVISIBLE = 0;
        com.ralvomex.models.book.BookQuestion.Info questionInfo = null;
        java.lang.String questionInfoExplanation = null;

        // Example: editing true yields VISIBLE for the editing row and GONE for nonEditingLayout;
        // false yields the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(editing) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read editing ? View.VISIBLE : View.GONE
                editingViewVISIBLEViewGONE = ((editing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read editing ? View.GONE : View.VISIBLE
                editingViewGONEViewVISIBLE = ((editing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The chain of null checks leaves questionInfoExplanation null when question or its info
        // is null. questionInfoExplanationEmpty then stays false, so a missing explanation takes
        // the same branch as non-empty text.
        if ((dirtyFlags & 0xcL) != 0) {

            if (question != null) {
                // read question.info
                questionInfo = question.info;
            }
            if (questionInfo != null) {
                // read question.info.explanation
                questionInfoExplanation = questionInfo.explanation;
            }
            if (questionInfoExplanation != null) {
                // read question.info.explanation.isEmpty()
                questionInfoExplanationEmpty = questionInfoExplanation.isEmpty();
            }

            if((dirtyFlags & 0xcL) != 0) {
                if(questionInfoExplanationEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read question.info.explanation.isEmpty() ? View.VISIBLE : View.GONE
                questionInfoExplanationEmptyViewVISIBLEViewGONE = ((questionInfoExplanationEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read question.info.explanation.isEmpty() ? View.GONE : View.VISIBLE
                questionInfoExplanationEmptyViewGONEViewVISIBLE = ((questionInfoExplanationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: explanation "" makes mboundView2 GONE and mboundView3 VISIBLE. "abc" makes
        // mboundView2 VISIBLE showing abc and mboundView3 GONE, and the EditText receives the same
        // string in both cases.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanation, questionInfoExplanation);
            this.mboundView2.setVisibility(questionInfoExplanationEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionInfoExplanation);
            this.mboundView3.setVisibility(questionInfoExplanationEmptyViewVISIBLEViewGONE);
        }
        // Runs only when the editing bit or the invalidateAll bit is set, so a question change
        // alone leaves these two visibilities as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView4.setVisibility(editingViewVISIBLEViewGONE);
            this.nonEditingLayout.setVisibility(editingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
