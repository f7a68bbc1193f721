/*
 * Binds one Node to the writing question layout. The node's isImageNode, isTextNode and
 * isSoundNode results each show or hide the image, the question text and the question sound view,
 * and its text fills the question. The constructor resolves the views into an array, passes them
 * to the superclass and marks everything dirty. setQuestionNode or setVariable stores the node and
 * raises bit 0x1. executeBindings later copies and clears the bits under the lock and updates all
 * four view properties together.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.core.Node;

public class FragmentQuestionWritingBindingImpl extends FragmentQuestionWritingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill indices 4 to 11 of the 12-slot array. Indices 0 to 3 are the bound views:
        // rootView, question, image and questionSound.
        sViewsWithIds.put(R.id.writing, 4);
        sViewsWithIds.put(R.id.user_answer, 5);
        sViewsWithIds.put(R.id.result_background, 6);
        sViewsWithIds.put(R.id.result, 7);
        sViewsWithIds.put(R.id.result_message, 8);
        sViewsWithIds.put(R.id.result_sign, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.result_foreground, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootView;

    public FragmentQuestionWritingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 4 bound views plus the 8 id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionWritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.ralvomex.view.sound.SoundView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[5]
            , (com.ralvomex.view.study.writing.WritingMultipleInputView) bindings[4]
            );
        this.image.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.question.setTag(null);
        this.questionSound.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass applies the initial null node, which makes image, question
        // and questionSound all GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies mask 0x3 in executeBindings, so overwriting other
                // pending bits loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, because the field initializer sets every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 95 is accepted. Other ids return false and leave the node unchanged, while a
        // non-Node value for id 95 throws ClassCastException.
        boolean variableSet = true;
        // 95: questionNode
        if (95 == variableId) {
            setQuestionNode((Node) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionNode(@Nullable Node QuestionNode) {
        // The node is stored outside the lock and only the bit is set under it. executeBindings
        // reads the node after clearing the bits, so a call made during a pass is applied on the
        // next pass.
        this.mQuestionNode = QuestionNode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits raised afterwards start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String QuestionNodeText = null;
        Node QuestionNode = mQuestionNode;
        boolean QuestionNodeIsImageNode = false;
        int QuestionNodeIsImageNodeViewVISIBLEViewGONE = 0;
        boolean QuestionNodeIsTextNode = false;
        boolean QuestionNodeIsSoundNode = false;
        int QuestionNodeIsTextNodeViewVISIBLEViewGONE = 0;
        int QuestionNodeIsSoundNodeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null node keeps every boolean false and the text null, so all three views
                // become GONE and the question text is cleared.
                if (QuestionNode != null) {
                    // read QuestionNode.isImageNode()
                    QuestionNodeIsImageNode = QuestionNode.isImageNode();
                    // read QuestionNode.text
                    QuestionNodeText = QuestionNode.text;
                    // read QuestionNode.isTextNode()
                    QuestionNodeIsTextNode = QuestionNode.isTextNode();
                    // read QuestionNode.isSoundNode()
                    QuestionNodeIsSoundNode = QuestionNode.isSoundNode();
                }
            // Marks the chosen branch in the local copy only; the view updates below are gated by
            // bits 0x1 and 0x2.
            if((dirtyFlags & 0x3L) != 0) {
                if(QuestionNodeIsImageNode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(QuestionNodeIsTextNode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(QuestionNodeIsSoundNode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read QuestionNode.isImageNode() ? View.VISIBLE : View.GONE
                QuestionNodeIsImageNodeViewVISIBLEViewGONE = ((QuestionNodeIsImageNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read QuestionNode.isTextNode() ? View.VISIBLE : View.GONE
                QuestionNodeIsTextNodeViewVISIBLEViewGONE = ((QuestionNodeIsTextNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read QuestionNode.isSoundNode() ? View.VISIBLE : View.GONE
                QuestionNodeIsSoundNodeViewVISIBLEViewGONE = ((QuestionNodeIsSoundNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The three kinds are tested independently. A node reporting both isTextNode and
        // isSoundNode true shows question and questionSound together, and the image stays GONE
        // when isImageNode is false.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setVisibility(QuestionNodeIsImageNodeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, QuestionNodeText);
            this.question.setVisibility(QuestionNodeIsTextNodeViewVISIBLEViewGONE);
            this.questionSound.setVisibility(QuestionNodeIsSoundNodeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionNode
        flag 1 (0x2L): null
        flag 2 (0x4L): questionNode.isSoundNode() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): questionNode.isSoundNode() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): questionNode.isTextNode() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): questionNode.isTextNode() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): questionNode.isImageNode() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): questionNode.isImageNode() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
