/*
 * Binds a single Node to the shuffle question layout. The node's kind decides which of the image,
 * the play-sound button and the question text are shown, and its text and sentence-likeness set
 * the question's content and gravity. The constructor resolves every view of the inflated tree
 * into an array, hands the views to the superclass and then marks everything dirty.
 * setQuestionNode or setVariable stores the node and raises a dirty bit, and requestRebind later
 * leads to executeBindings. executeBindings copies and clears the bits under the object lock and
 * then pushes the derived values onto the views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.core.Node;

public class FragmentQuestionShuffleBindingImpl extends FragmentQuestionShuffleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id here names a view found by its resource id rather than by a binding tag. These
        // views fill indices 4 to 17 of the 18-slot array that mapBindings builds, which leaves 0
        // to 3 for the bound views: root, question, image and play-sound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.questionLayout, 4);
        sViewsWithIds.put(R.id.answerLayout, 5);
        sViewsWithIds.put(R.id.scroll_answer, 6);
        sViewsWithIds.put(R.id.answer, 7);
        sViewsWithIds.put(R.id.actual, 8);
        sViewsWithIds.put(R.id.alt_label, 9);
        sViewsWithIds.put(R.id.alt_answer, 10);
        sViewsWithIds.put(R.id.keyboard, 11);
        sViewsWithIds.put(R.id.result_background, 12);
        sViewsWithIds.put(R.id.result, 13);
        sViewsWithIds.put(R.id.result_message, 14);
        sViewsWithIds.put(R.id.result_sign, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.result_foreground, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootView;

    public FragmentQuestionShuffleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: 4 bound views plus the 14 id-only views in sViewsWithIds, so
        // every index cast in the next constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionShuffleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralvomex.view.study.kbd.AnswerTextView) bindings[8]
            , (com.ralvomex.view.study.kbd.AnswerTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.ralvomex.view.study.kbd.AnswerTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (com.jsibbold.zoomage.ZoomageView) bindings[2]
            , (com.ralvomex.view.study.kbd.KeyboardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // The bound views' tags are reset to null once the array is built; setRootTag below then
        // attaches this binding to root.
        this.image.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.playSound.setTag(null);
        this.question.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings pass pushes the initial, possibly null, node
        // state into every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the rebind-everything bit, and every update
                // block in executeBindings tests mask 0x3, so this one bit refreshes all views
                // whatever else was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, because the field initializer sets every bit, and it
            // stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the node by numeric id. Any other id leaves the state untouched
        // and returns false, and a non-Node value for id 95 throws ClassCastException at the cast.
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
        // The field is written outside the lock and only the dirty bit inside it. executeBindings
        // reads the field after clearing the bits, so a node set during a pass raises the bit
        // again and is applied on the following pass.
        this.mQuestionNode = QuestionNode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so property listeners and the variable setter
        // agree.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is registered
        // and there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits raised by a setter after this
        // point trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Node QuestionNode = mQuestionNode;
        boolean QuestionNodeIsTextNode = false;
        boolean QuestionNodeIsSentenceLike = false;
        boolean QuestionNodeIsProperToRead = false;
        int QuestionNodeIsProperToReadViewVISIBLEViewGONE = 0;
        boolean QuestionNodeIsImageNode = false;
        int QuestionNodeIsImageNodeViewVISIBLEViewGONE = 0;
        int QuestionNodeIsSentenceLikeGravityStartGravityCenter = 0;
        java.lang.String QuestionNodeText = null;
        int QuestionNodeIsTextNodeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null node every boolean stays false and the text stays null. Image,
                // play-sound and question then all become GONE, the question is centred and its
                // text is cleared.
                if (QuestionNode != null) {
                    // read QuestionNode.isImageNode()
                    QuestionNodeIsImageNode = QuestionNode.isImageNode();
                    // read QuestionNode.isTextNode()
                    QuestionNodeIsTextNode = QuestionNode.isTextNode();
                    // read QuestionNode.isProperToRead()
                    QuestionNodeIsProperToRead = QuestionNode.isProperToRead();
                    // read QuestionNode.text
                    QuestionNodeText = QuestionNode.text;
                    // read QuestionNode.isSentenceLike()
                    QuestionNodeIsSentenceLike = QuestionNode.isSentenceLike();
                }
            // Records in the local copy which side of each condition was taken; only bits 0x1 and
            // 0x2 decide whether the views are updated below.
            if((dirtyFlags & 0x3L) != 0) {
                if(QuestionNodeIsImageNode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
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
                if(QuestionNodeIsProperToRead) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(QuestionNodeIsSentenceLike) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read QuestionNode.isImageNode() ? View.VISIBLE : View.GONE
                QuestionNodeIsImageNodeViewVISIBLEViewGONE = ((QuestionNodeIsImageNode) ? (View.VISIBLE) : (View.GONE));
                // read QuestionNode.isTextNode() ? View.VISIBLE : View.GONE
                QuestionNodeIsTextNodeViewVISIBLEViewGONE = ((QuestionNodeIsTextNode) ? (View.VISIBLE) : (View.GONE));
                // read QuestionNode.isProperToRead() ? View.VISIBLE : View.GONE
                QuestionNodeIsProperToReadViewVISIBLEViewGONE = ((QuestionNodeIsProperToRead) ? (View.VISIBLE) : (View.GONE));
                // read QuestionNode.isSentenceLike() ? Gravity.START : Gravity.CENTER
                QuestionNodeIsSentenceLikeGravityStartGravityCenter = ((QuestionNodeIsSentenceLike) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER));
        }
        // Take a node whose isTextNode, isSentenceLike and isProperToRead return true and whose
        // isImageNode returns false. It gives a VISIBLE question with START gravity, a VISIBLE
        // play-sound button and a GONE image.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setVisibility(QuestionNodeIsImageNodeViewVISIBLEViewGONE);
            this.playSound.setVisibility(QuestionNodeIsProperToReadViewVISIBLEViewGONE);
            this.question.setGravity(QuestionNodeIsSentenceLikeGravityStartGravityCenter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, QuestionNodeText);
            this.question.setVisibility(QuestionNodeIsTextNodeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionNode
        flag 1 (0x2L): null
        flag 2 (0x4L): questionNode.isSentenceLike() ? Gravity.START : Gravity.CENTER
        flag 3 (0x8L): questionNode.isSentenceLike() ? Gravity.START : Gravity.CENTER
        flag 4 (0x10L): questionNode.isTextNode() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): questionNode.isTextNode() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): questionNode.isProperToRead() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): questionNode.isProperToRead() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): questionNode.isImageNode() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): questionNode.isImageNode() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
