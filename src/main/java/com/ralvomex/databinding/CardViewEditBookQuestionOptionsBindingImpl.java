/*
 * Fills the options card's three checkboxes from a BookQuestion. setQuestion stores the question,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears both bits under the lock. If either bit was set, it copies the question's none-of-above,
 * only-choice and fixed-order answers into the checkboxes. The constructor resets the captured
 * views' tags and calls invalidateAll so the first pass always runs.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewEditBookQuestionOptionsBindingImpl extends CardViewEditBookQuestionOptionsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // nonEditingLayout has no binding tag, so it is reached by id and given slot 4, after the
        // four tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.non_editing_layout, 4);
    }

    public CardViewEditBookQuestionOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardViewEditBookQuestionOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 goes to onlyChoice and slot 4 to
        // nonEditingLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            );
        // nonEditingLayout is not reset here because it was found by id, not by tag.
        this.cardView.setTag(null);
        this.fixOrder.setTag(null);
        this.haveNoa.setTag(null);
        this.onlyChoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 94 is handled, and any other id returns false. A non-null value of another type
        // throws ClassCastException.
        if (94 == variableId) {
            setQuestion((com.ralvomex.models.book.BookQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable com.ralvomex.models.book.BookQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits together keeps a setQuestion call made during this pass
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookQuestion question = mQuestion;
        boolean questionHaveNoaBoolean = false;
        boolean questionOnlyChoiceBoolean = false;
        boolean questionFixOrderBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null question all three values stay false, so every checkbox ends up
                // unchecked.
                if (question != null) {
                    // read question.hasNoneOfAbove()
                    questionHaveNoaBoolean = question.hasNoneOfAbove();
                    // read question.onlyChoice()
                    questionOnlyChoiceBoolean = question.onlyChoice();
                    // read question.fixedOrder()
                    questionFixOrderBoolean = question.fixedOrder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a question whose hasNoneOfAbove is true while the other two are false
            // checks haveNoa only.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fixOrder, questionFixOrderBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.haveNoa, questionHaveNoaBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onlyChoice, questionOnlyChoiceBoolean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}
