/*
 * Binds the question card: a question node and an answer node, each with a language label and
 * text, an image view shown only when the question has an image, a done check and a memory
 * progress bar. Each setter stores its value, sets its bit and requests a rebind. executeBindings
 * takes and clears the bits and writes only the view groups whose mask matches. Here done is 0x1
 * and question 0x2, so the masks differ from those of the pair card, while 0x10 still sits in
 * every one.
 */
package com.ralvomex.databinding;

import android.view.View;

import com.ralvomex.R;

public class CardViewStudyPlanLogEntryQuestionBindingImpl extends CardViewStudyPlanLogEntryQuestionBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to slots 8 to 10, after
        // slots 0 to 7 used by the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_primary, 8);
        sViewsWithIds.put(R.id.middle_border, 9);
        sViewsWithIds.put(R.id.ll_secondary, 10);
    }
    // views
    public final android.widget.TextView mboundView1;
    /**
     * The text views in slots 1, 3, 4 and 5 hold the question label, the question text, the answer
     * label and the answer text.
     */
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;

    public CardViewStudyPlanLogEntryQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 11 slots must exceed the highest slot used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanLogEntryQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: bindings[7] is the check,
        // bindings[6] the progress bar and bindings[2] the question image.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.cardView.setTag(null);
        this.check.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        this.questionImage.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes each mask (0x15, 0x12, 0x18, 0x14) match.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A null for done, showMemory or
        // memoryProgress throws NullPointerException on unboxing.
        if (25 == variableId) {
            setDone((boolean) variable);
        }
        else if (94 == variableId) {
            setQuestion((com.ralvomex.models.book.BookQuestion) variable);
        }
        else if (132 == variableId) {
            setShowMemory((boolean) variable);
        }
        else if (66 == variableId) {
            setMemoryProgress((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDone(boolean Done) {
        this.mDone = Done;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setQuestion(com.ralvomex.models.book.BookQuestion Question) {
        this.mQuestion = Question;
        // The bit is set under the lock after the field is written, so a snapshot taken in between
        // still sees this bit on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setShowMemory(boolean ShowMemory) {
        this.mShowMemory = ShowMemory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setMemoryProgress(int MemoryProgress) {
        this.mMemoryProgress = MemoryProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits atomically; a setter running later schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean done = mDone;
        com.ralvomex.models.book.BookQuestion question = mQuestion;
        boolean showMemory = mShowMemory;
        int memoryProgress = mMemoryProgress;

        int questionHasImageVisibility = 0;
        int checkVisibility = 0;
        int progressVisibility = 0;
        java.lang.String questionQuestionNodeDisplayLangType = null;
        java.lang.String questionAnswerNodeDisplayLangType = null;
        boolean doneShowMemory = false;
        com.ralvomex.models.core.Node questionAnswerNode = null;
        com.ralvomex.models.core.Node questionQuestionNode = null;
        boolean questionHasImage = false;
        java.lang.String questionAnswerNodeText = null;
        java.lang.String questionQuestionNodeText = null;

        // Mask 0x15 covers done, showMemory and the full refresh, the inputs of the check.
        if ((dirtyFlags & 0x15L) != 0) {
            if(done) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // Mask 0x12 covers question and the full refresh. A null question leaves both nodes null
        // and hasImage false, so the image is GONE and all four texts get null.
        if ((dirtyFlags & 0x12L) != 0) {

                // The answer node comes from getAnswerNode() and the question node from a field;
                // either may be null on its own and is guarded separately below.
                if (question != null) {
                    // read question.hasImage
                    questionHasImage = question.hasImage();
                    // read question.answerNode
                    questionAnswerNode = question.getAnswerNode();
                    // read question.questionNode
                    questionQuestionNode = question.questionNode;
                }

            if((dirtyFlags & 0x12L) != 0) {
                if(questionHasImage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read question.hasImage ? android.view.View.VISIBLE : android.view.View.GONE
                questionHasImageVisibility = questionHasImage ? View.VISIBLE : View.GONE;

                if (questionAnswerNode != null) {
                    // read question . getAnswerNode
                    questionAnswerNodeDisplayLangType = questionAnswerNode.getDisplayLangType();
                    // read question . getAnswerNode . text
                    questionAnswerNodeText = questionAnswerNode.text;
                }
                if (questionQuestionNode != null) {
                    // read question . questionNode . displayLangType
                    questionQuestionNodeDisplayLangType = questionQuestionNode.getDisplayLangType();
                    // read question . questionNode . text
                    questionQuestionNodeText = questionQuestionNode.text;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if(showMemory) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            progressVisibility = ((showMemory) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1000L) != 0 && (dirtyFlags & 0x14L) != 0) {
            if(showMemory) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // For example, with done false the result is false whatever showMemory is, so the check is
        // GONE.
        if ((dirtyFlags & 0x15L) != 0) {
            // the check is visible only when done and showMemory are both set
            doneShowMemory = ((done) ? (showMemory) : (false));

            if(doneShowMemory) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            checkVisibility = ((doneShowMemory) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.check.setVisibility(checkVisibility);
        }
        // setMemoryProgress alone sets 0x8, which skips this block and leaves texts and image as
        // they were.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionQuestionNodeDisplayLangType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questionQuestionNodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, questionAnswerNodeDisplayLangType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, questionAnswerNodeText);
            this.questionImage.setVisibility(questionHasImageVisibility);
        }
        // The value is written on 0x8 or on a full refresh only; changing showMemory alone keeps
        // the last value.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progress.setProgress(memoryProgress);
        }
        // Visibility follows showMemory alone; done only affects the check.
        if ((dirtyFlags & 0x14L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): done
        flag 1 (0x2L): question
        flag 2 (0x4L): showMemory
        flag 3 (0x8L): memoryProgress
        flag 4 (0x10L): null
        higher flags: branches taken by the binding expressions
    flag mapping end*/
}
