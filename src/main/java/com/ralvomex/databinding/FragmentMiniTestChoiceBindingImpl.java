/*
 * Binds a multiple-choice question layout: it maps 26 views of the layout into the fields of
 * FragmentMiniTestChoiceBinding, then shows or hides the question image and sound and caps the
 * image height when the question or screen height changes. setQuestion and setScreenHeight each
 * store their value, set one bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under a lock and updates only the views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass runs every binding.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentMiniTestChoiceBindingImpl extends FragmentMiniTestChoiceBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slots 0 to 2 do not appear here
     * and hold the root frame, questionImage and questionSound, the three views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.questionLayout, 3);
        sViewsWithIds.put(R.id.question_view, 4);
        sViewsWithIds.put(R.id.question_choices, 5);
        sViewsWithIds.put(R.id.choice1, 6);
        sViewsWithIds.put(R.id.choice1_text, 7);
        sViewsWithIds.put(R.id.choice1_overlay, 8);
        sViewsWithIds.put(R.id.number1_text, 9);
        sViewsWithIds.put(R.id.choice2, 10);
        sViewsWithIds.put(R.id.choice2_text, 11);
        sViewsWithIds.put(R.id.choice2_overlay, 12);
        sViewsWithIds.put(R.id.number2_text, 13);
        sViewsWithIds.put(R.id.choice3, 14);
        sViewsWithIds.put(R.id.choice3_text, 15);
        sViewsWithIds.put(R.id.choice3_overlay, 16);
        sViewsWithIds.put(R.id.number3_text, 17);
        sViewsWithIds.put(R.id.choice4, 18);
        sViewsWithIds.put(R.id.choice4_text, 19);
        sViewsWithIds.put(R.id.choice4_overlay, 20);
        sViewsWithIds.put(R.id.number4_text, 21);
        sViewsWithIds.put(R.id.choice5, 22);
        sViewsWithIds.put(R.id.choice5_text, 23);
        sViewsWithIds.put(R.id.choice5_overlay, 24);
        sViewsWithIds.put(R.id.number5_text, 25);
    }
    /**
     * Pending work as bits: 0x1 question, 0x2 screen height, 0x4 full refresh; every read and
     * write shown happens inside synchronized(this), and the -1 start value is replaced by 0x4
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Sizes the bindings array to 26, one slot for each index 0 to 25 used below, and lets
     * mapBindings fill it from the root before delegating.
     */
    public FragmentMiniTestChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTestChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fails with ClassCastException if the layout holds another view type at that
        // slot; the 0 says no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jsibbold.zoomage.ZoomageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.ralvomex.view.sound.SoundView) bindings[2]
            , (com.ralvomex.view.book.QuestionView) bindings[4]
            );
        // Slots 0 to 2 are the views left out of sViewsWithIds; their tags are reset to null here.
        this.frame.setTag(null);
        this.questionImage.setTag(null);
        this.questionSound.setTag(null);
        // Links this binding to the root view; invalidateAll then marks everything dirty and asks
        // for the first rebind.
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
        if (94 == variableId) {
            setQuestion((com.ralvomex.models.miniTest.MiniTestEntryQuestion) variable);
        }
        else if (105 == variableId) {
            setScreenHeight((int) variable);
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
    public void setScreenHeight(int ScreenHeight) {
        this.mScreenHeight = ScreenHeight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // that stay for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int questionImageVisibility = 0;
        boolean questionHasImage = false;
        boolean questionHasSound = false;
        int questionSoundVisibility = 0;
        // Both variables are read once, so the whole pass works on one consistent pair of values.
        int screenHeight = mScreenHeight;
        com.ralvomex.models.miniTest.MiniTestEntryQuestion question = mQuestion;

        // 0x5 is the question bit plus the full-refresh bit. Example: after only setScreenHeight
        // the flags are 0x2, 0x2 & 0x5 is 0 so this block is skipped, while 0x2 & 0x6 is 2 so the
        // height step below still runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null question both booleans stay false, so the image and the sound view
                // both become GONE.
                if (question != null) {
                    // read Question.hasImage
                    questionHasImage = question.hasImage();
                    // read Question.hasSound
                    questionHasSound = question.hasSound();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(questionHasImage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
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
                questionSoundVisibility = ((questionHasSound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only under the mask that computed it, so the default of 0, which
        // equals View.VISIBLE, is never applied when the block above was skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.questionImage.setVisibility(questionImageVisibility);
            this.questionSound.setVisibility(questionSoundVisibility);
        }
        // Runs on a screen height change or a full refresh, handing the question image, a ratio of
        // 0.5 and the current height to BindingAdapters.maxImageHeightRatio.
        if ((dirtyFlags & 0x6L) != 0) {

                com.ralvomex.view.binding.BindingAdapters.maxImageHeightRatio(this.questionImage, 0.5f, screenHeight);
        }
    }
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): screenHeight
        flag 2 (0x4L): null
        flag 3 (0x8L): question.hasImage() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): question.hasImage() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): question.hasSound ? View.VISIBLE : View.GONE
        flag 6 (0x40L): question.hasSound ? View.VISIBLE : View.GONE
    flag mapping end*/
}
