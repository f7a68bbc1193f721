/*
 * Binds the dictation layout: it maps 10 views into FragmentMiniTestDictationBinding, then shows
 * or hides the question image and the sound view and caps the image height. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the bits under a lock and updates only the views whose inputs changed. The bit order differs
 * from the choice layout's binding: here 0x1 is the screen height and 0x2 is the question.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentMiniTestDictationBindingImpl extends FragmentMiniTestDictationBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slots 0 to 2 are absent and hold the root frame,
     * questionImage and soundView, the three views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_view, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.dictation_edit_text, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
        sViewsWithIds.put(R.id.result, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.result_foreground, 9);
    }
    /**
     * Pending work as bits: 0x1 screen height, 0x2 question, 0x4 full refresh; every read and
     * write shown happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentMiniTestDictationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array to 10, one slot for each index 0 to 9 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTestDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if the layout holds another view type at that slot;
        // 0 observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.ralvomex.view.sound.DictationEditTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.ralvomex.view.study.kbd.KeyboardView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (com.jsibbold.zoomage.ZoomageView) bindings[1]
            , (com.ralvomex.view.book.QuestionView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (com.ralvomex.view.sound.SoundView) bindings[2]
            );
        // Resets the tags of the three views that sViewsWithIds leaves out.
        this.frame.setTag(null);
        this.questionImage.setTag(null);
        this.soundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit from a setter or invalidateAll is still waiting for executeBindings.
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
        if (105 == variableId) {
            setScreenHeight((int) variable);
        }
        else if (94 == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setScreenHeight(int ScreenHeight) {
        this.mScreenHeight = ScreenHeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter during this pass carry over
        // to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int screenHeight = mScreenHeight;
        int questionImageVisibility = 0;
        boolean questionHasImage = false;
        boolean questionHasSound = false;
        int soundViewVisibility = 0;
        com.ralvomex.models.miniTest.MiniTestEntryQuestion question = mQuestion;

        // 0x6 is the question bit plus the full-refresh bit. Example: after only setQuestion the
        // flags are 0x2; 0x2 & 0x6 is 2 so visibility is recomputed, while 0x2 & 0x5 is 0 so the
        // height step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null question leaves both booleans false, so both views are set to GONE.
                if (question != null) {
                    // read Question.hasImage
                    questionHasImage = question.hasImage();
                    // read Question.hasSound
                    questionHasSound = question.hasSound();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(questionHasImage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(questionHasSound) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read Question.hasImage ? View.VISIBLE : View.GONE
                questionImageVisibility = ((questionHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Question.hasSound ? View.VISIBLE : View.GONE
                soundViewVisibility = ((questionHasSound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only under the mask that computed it, so the default 0, which
        // equals View.VISIBLE, is never applied when that block was skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.questionImage.setVisibility(questionImageVisibility);
            this.soundView.setVisibility(soundViewVisibility);
        }
        // Runs on a height change or a full refresh, handing the question image, a ratio of 0.5
        // and the current height to BindingAdapters.maxImageHeightRatio.
        if ((dirtyFlags & 0x5L) != 0) {

                com.ralvomex.view.binding.BindingAdapters.maxImageHeightRatio(this.questionImage, 0.5f, screenHeight);
        }
    }
    /* flag mapping
        flag 0 (0x1L): screenHeight
        flag 1 (0x2L): question
        flag 2 (0x4L): null
        flag 3 (0x8L): question.hasImage() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): question.hasImage() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): question.hasSound ? View.VISIBLE : View.GONE
        flag 6 (0x40L): question.hasSound ? View.VISIBLE : View.GONE
    flag mapping end*/
}
