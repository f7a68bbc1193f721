/*
 * Shows or hides the image and question sound views of the writing screen based on one question.
 * setQuestion stores the question, sets bit 0x1 under the object lock and requests a rebind.
 * executeBindings then takes and clears the mask, reads hasImage and hasSound, and maps each to
 * View.VISIBLE or View.GONE. The question view, writing input and user answer are only handed to
 * the parent class and never changed here. The constructor ends with a full invalidation, so the
 * first pass sets both visibilities even with no question.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentMiniTestWritingBindingImpl extends FragmentMiniTestWritingBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 3 to 5. Slots 0 to 2 are the root, image and question sound, whose tags
     * the constructor resets.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_view, 3);
        sViewsWithIds.put(R.id.writing, 4);
        sViewsWithIds.put(R.id.user_answer, 5);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public FragmentMiniTestWritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTestWritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralvomex.view.sound.SoundView) bindings[2]
            , (com.ralvomex.view.book.QuestionView) bindings[3]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[5]
            , (com.ralvomex.view.study.writing.WritingMultipleInputView) bindings[4]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionSound.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first executeBindings passes the 0x3 checks and applies
        // visibility for a null question, which hides both views.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 94 is the id setQuestion passes to notifyPropertyChanged; every other id returns false.
        if (94 == variableId) {
            setQuestion((com.ralvomex.models.miniTest.MiniTestEntryQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.ralvomex.models.miniTest.MiniTestEntryQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the question object are not tracked until setQuestion is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock lets a setter that runs during the pass
            // schedule a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on a single question.
        com.ralvomex.models.miniTest.MiniTestEntryQuestion Question = mQuestion;
        int questionHasImageImageVISIBLEImageGONE = 0;
        int questionHasSoundQuestionSoundVISIBLEQuestionSoundGONE = 0;
        boolean questionHasImage = false;
        boolean questionHasSound = false;

        // 0x3 covers the question bit and full invalidation, the only two bits set outside this
        // method, so any pending change runs the whole update.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null question both flags stay false, so both views become GONE.
                    if (Question != null) {
                        // read question.hasImage
                        questionHasImage = Question.hasImage();
                        // read question.hasSound
                        questionHasSound = Question.hasSound();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(questionHasImage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(questionHasSound) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read question.hasImage? View.VISIBLE : View.GONE
                    questionHasImageImageVISIBLEImageGONE = questionHasImage ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read question.hasSound? View.VISIBLE : View.GONE
                    questionHasSoundQuestionSoundVISIBLEQuestionSoundGONE = questionHasSound ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: a question with an image but no sound sets image to VISIBLE and questionSound
        // to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setVisibility(questionHasImageImageVISIBLEImageGONE);
            this.questionSound.setVisibility(questionHasSoundQuestionSoundVISIBLEQuestionSoundGONE);
        }
    }
    // dirty flag: 0x1 question, 0x2 all bindings invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
