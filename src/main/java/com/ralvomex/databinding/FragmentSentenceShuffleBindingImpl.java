/*
 * Binds the sentence-shuffle fragment's views and keeps the question view's gravity in step with
 * the bound question node. The constructor maps the inflated tree into a 13-slot array and hands
 * the slots to the superclass fields. It then marks the binding dirty and requests a rebind.
 * setQuestionNode, called directly or through setVariable, stores a node and raises dirty bit 0x1.
 * executeBindings later takes and clears the dirty bits under the lock and, when bit 0x1 or 0x4 is
 * set, gives the question START or CENTER gravity. Flag writes and reads synchronize on the
 * instance; the view update runs outside the lock.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentSentenceShuffleBindingImpl extends FragmentSentenceShuffleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because
        // the root and the question view are reached by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.answer, 2);
        sViewsWithIds.put(R.id.actual, 3);
        sViewsWithIds.put(R.id.alt_label, 4);
        sViewsWithIds.put(R.id.alt_answer, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
        sViewsWithIds.put(R.id.result_background, 7);
        sViewsWithIds.put(R.id.result, 8);
        sViewsWithIds.put(R.id.result_message, 9);
        sViewsWithIds.put(R.id.result_sign, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.result_foreground, 12);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentSentenceShuffleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills 13 slots, enough for indices 0 through 12
        // used below, placing each view by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentSentenceShuffleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type at its slot in sViewsWithIds or construction fails with
        // ClassCastException. The 0 means no observable fields are tracked, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (com.ralvomex.view.study.kbd.AnswerTextView) bindings[3]
                , (com.ralvomex.view.study.kbd.AnswerTextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.ralvomex.view.study.kbd.AnswerTextView) bindings[2]
                , (com.ralvomex.view.study.kbd.KeyboardView) bindings[6]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags on the two tag-mapped views, the root and question, are cleared once the views have
        // been captured.
        this.mboundView0.setTag(null);
        this.question.setTag(null);

        // Ties this binding to the root so later lookups on that view return it.
        setRootTag(root);
        // invalidateAll sets 0x4, which falls inside the 0x5 mask in executeBindings, so the first
        // pass applies gravity even when no node has been set, giving CENTER.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x4; nothing is lost
            // because executeBindings treats both bits alike.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 routes to the question-node setter and 113 to the sentence setter; any other id
        // changes nothing and returns false.
        if (95 == variableId) {
            setQuestionNode((com.ralvomex.models.core.Node) variable);
        } else if (113 == variableId) {
            setSentence((com.ralvomex.models.book.BookSentence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionNode(@Nullable com.ralvomex.models.core.Node QuestionNode) {
        // Stored before the dirty bit is raised, so executeBindings, which reads the field after
        // taking the flags, picks up this node.
        this.mQuestionNode = QuestionNode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 95, then schedules the rebind that will apply the new
        // gravity.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setSentence(@Nullable com.ralvomex.models.book.BookSentence Sentence) {
        // Only the field is written; no dirty bit is raised and executeBindings does not read this
        // field.
        this.mSentence = Sentence;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that fires while the views
        // are updated raises a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.core.Node questionNode = mQuestionNode;
        // These defaults cover a null node: isSentenceLike is not called and gravity resolves to
        // CENTER.
        boolean questionNodeIsSentenceLike = false;
        int questionGravity = 0;

        // only when question node
        if ((dirtyFlags & 0x5L) != 0) {
            if (questionNode != null) {
                questionNodeIsSentenceLike = questionNode.isSentenceLike();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= questionNodeIsSentenceLike
                        ? 0x10L
                        : 0x8L;
            }

            // sentence-like questions are aligned to the start, others are centered
            questionGravity = (questionNodeIsSentenceLike)
                    ? android.view.Gravity.START
                    : android.view.Gravity.CENTER;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after construction dirtyFlags is 0x4, and 0x4 & 0x5 is 0x4, so a node whose
            // isSentenceLike returns true yields START here, while a later call with only 0x1 set
            // takes the same path.
            this.question.setGravity(questionGravity);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
