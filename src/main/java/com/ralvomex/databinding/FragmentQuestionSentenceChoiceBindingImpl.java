/*
 * Implements the sentence-choice binding, where the only value-driven effect is the gravity of the
 * question text. Gravity is START when the node reports isSentenceLike, and CENTER otherwise or
 * when no node is set. The other views are only located and handed to the base class.
 * setQuestionNode marks bit 0x1 and schedules a rebind, invalidateAll marks 0x2, and
 * executeBindings reacts to either through the 0x3 mask; mDirtyFlags is guarded by this object's
 * lock.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.core.Node;

public class FragmentQuestionSentenceChoiceBindingImpl extends FragmentQuestionSentenceChoiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 24 come from ids; slots 0 (frame) and 1 (question) are absent, and those are the
     * two views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.choices, 2);
        sViewsWithIds.put(R.id.choice1, 3);
        sViewsWithIds.put(R.id.choice1_text, 4);
        sViewsWithIds.put(R.id.choice1_overlay, 5);
        sViewsWithIds.put(R.id.choice2, 6);
        sViewsWithIds.put(R.id.choice2_text, 7);
        sViewsWithIds.put(R.id.choice2_overlay, 8);
        sViewsWithIds.put(R.id.choice3, 9);
        sViewsWithIds.put(R.id.choice3_text, 10);
        sViewsWithIds.put(R.id.choice3_overlay, 11);
        sViewsWithIds.put(R.id.choice4, 12);
        sViewsWithIds.put(R.id.choice4_text, 13);
        sViewsWithIds.put(R.id.choice4_overlay, 14);
        sViewsWithIds.put(R.id.choice_none_of_above, 15);
        sViewsWithIds.put(R.id.choice_none_of_above_text, 16);
        sViewsWithIds.put(R.id.none_of_above_answer, 17);
        sViewsWithIds.put(R.id.none_of_above_answer_text, 18);
        sViewsWithIds.put(R.id.result_background, 19);
        sViewsWithIds.put(R.id.result, 20);
        sViewsWithIds.put(R.id.result_message, 21);
        sViewsWithIds.put(R.id.result_sign, 22);
        sViewsWithIds.put(R.id.progress, 23);
        sViewsWithIds.put(R.id.result_foreground, 24);
    }

    public FragmentQuestionSentenceChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionSentenceChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout numbers each choice as container, text, overlay (slots 3, 4, 5 for choice 1),
        // but the base takes container, overlay, text, so the order goes 3, 5, 4.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[13]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[18]
            , (ProgressBar) bindings[23]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[20]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        // Clears the tags on the root and the question view, then registers this binding on the
        // root.
        this.frame.setTag(null);
        this.question.setTag(null);
        setRootTag(root);
        // Queues a first pass, so gravity is applied even if no node is ever set; with no node,
        // that pass picks CENTER.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A new binding reports pending until its first pass, because invalidateAll leaves bit
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 95 is accepted, and any other id returns false; a non-Node value makes the cast
        // throw ClassCastException.
        if (95 == variableId) {
            setQuestionNode((Node) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionNode(@Nullable Node QuestionNode) {
        this.mQuestionNode = QuestionNode;
        // Setting the bit under the lock keeps a concurrent snapshot in executeBindings from
        // wiping it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means a setter call during this pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Node questionNode = mQuestionNode;
        // first holds isSentenceLike() as 0/1, then the resulting gravity
        int questionGravity = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a node whose isSentenceLike returns true puts 1 here and ends as
                // Gravity.START, while a null node keeps 0 and ends as Gravity.CENTER.
                if (questionNode != null) {
                    // read questionNode.isSentenceLike()
                    questionGravity = questionNode.isSentenceLike() ? 1 : 0;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(questionGravity != 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read questionNode.isSentenceLike() ? Gravity.START : Gravity.CENTER
                questionGravity = ((questionGravity != 0) ? (Gravity.START) : (Gravity.CENTER));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This pass sets only the gravity of the question view, never its text.
            this.question.setGravity(questionGravity);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionNode
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): isSentenceLike is false
        flag 3 (0x8L): isSentenceLike is true
    flag mapping end*/
}
