/*
 * Implements the scroll-choice binding. The constructor gathers the layout's 34 views into slots,
 * gives them to the superclass and queues a full bind. Four of the five setters store their value,
 * set one bit in mDirtyFlags under a lock on this, and request a rebind. executeBindings then
 * takes and clears the bits, and for each group whose mask matches it updates the none-of-above
 * views, the question text, the question image visibility or the image-height adapter. Bit 0x1
 * tracks isImageChoice, 0x2 showQuestionImage, 0x4 screenHeight, 0x10 questionNode and 0x20 full
 * invalidation.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;

public class FragmentQuestionScrollChoiceBindingImpl extends FragmentQuestionScrollChoiceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 5 to 33. Slots 0 to 4 (frame, questionImage, question,
        // noneOfAboveAnswerText, noneOfAboveAnswerImage) are not listed; they are exactly the
        // views whose tags the constructor rewrites.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.questionLayout, 5);
        sViewsWithIds.put(R.id.question_sound, 6);
        sViewsWithIds.put(R.id.question_choices, 7);
        sViewsWithIds.put(R.id.choice1, 8);
        sViewsWithIds.put(R.id.choice1_text, 9);
        sViewsWithIds.put(R.id.choice1_overlay, 10);
        sViewsWithIds.put(R.id.number1_text, 11);
        sViewsWithIds.put(R.id.choice2, 12);
        sViewsWithIds.put(R.id.choice2_text, 13);
        sViewsWithIds.put(R.id.choice2_overlay, 14);
        sViewsWithIds.put(R.id.number2_text, 15);
        sViewsWithIds.put(R.id.choice3, 16);
        sViewsWithIds.put(R.id.choice3_text, 17);
        sViewsWithIds.put(R.id.choice3_overlay, 18);
        sViewsWithIds.put(R.id.number3_text, 19);
        sViewsWithIds.put(R.id.choice4, 20);
        sViewsWithIds.put(R.id.choice4_text, 21);
        sViewsWithIds.put(R.id.choice4_overlay, 22);
        sViewsWithIds.put(R.id.number4_text, 23);
        sViewsWithIds.put(R.id.choice5, 24);
        sViewsWithIds.put(R.id.choice5_text, 25);
        sViewsWithIds.put(R.id.choice5_overlay, 26);
        sViewsWithIds.put(R.id.number5_text, 27);
        sViewsWithIds.put(R.id.none_of_above_answer, 28);
        sViewsWithIds.put(R.id.result, 29);
        sViewsWithIds.put(R.id.progress, 30);
        sViewsWithIds.put(R.id.result_message, 31);
        sViewsWithIds.put(R.id.result_sign, 32);
        sViewsWithIds.put(R.id.result_foreground, 33);
    }

    // runtime flags
    public long mDirtyFlags = -1L;

    /**
     * An array size of 34 covers slots 0 to 33.
     */
    public FragmentQuestionScrollChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public FragmentQuestionScrollChoiceBindingImpl(DataBindingComponent bindingComponent,
                                                    View root,
                                                    Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // choice1Overlay is slot 10 but choice1Text is slot 9, so swapping two casts of the same
        // type would still compile yet bind the wrong views.
        super(bindingComponent,
                root,
                0,
                (android.widget.RelativeLayout) bindings[8],
                (android.widget.FrameLayout) bindings[10],
                (android.widget.TextView) bindings[9],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.FrameLayout) bindings[14],
                (android.widget.TextView) bindings[13],
                (android.widget.RelativeLayout) bindings[16],
                (android.widget.FrameLayout) bindings[18],
                (android.widget.TextView) bindings[17],
                (android.widget.RelativeLayout) bindings[20],
                (android.widget.FrameLayout) bindings[22],
                (android.widget.TextView) bindings[21],
                (android.widget.RelativeLayout) bindings[24],
                (android.widget.FrameLayout) bindings[26],
                (android.widget.TextView) bindings[25],
                (android.widget.FrameLayout) bindings[0],
                (android.widget.FrameLayout) bindings[28],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[27],
                (android.widget.ProgressBar) bindings[30],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[7],
                (com.jsibbold.zoomage.ZoomageView) bindings[1],
                (androidx.core.widget.NestedScrollView) bindings[5],
                (com.ralvomex.view.sound.SoundView) bindings[6],
                (android.widget.RelativeLayout) bindings[29],
                (android.widget.FrameLayout) bindings[33],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[32]
        );
        this.frame.setTag(null);
        // These two views get the literal tags "image" and "text" instead of null, so code that
        // reads their tags sees those strings.
        this.noneOfAboveAnswerImage.setTag("image");
        this.noneOfAboveAnswerText.setTag("text");
        this.question.setTag(null);
        this.questionImage.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x20, which matches all four masks, so the first bind
        // updates every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the 0x20 bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A null value for a boolean or int id throws
        // NullPointerException when unboxed, and a value of the wrong type throws
        // ClassCastException.
        if (46 == variableId) {
            setIsImageChoice((boolean) variable);
        } else if (144 == variableId) {
            setShowQuestionImage((boolean) variable);
        } else if (105 == variableId) {
            setScreenHeight((int) variable);
        } else if (145 == variableId) {
            setShowQuestionSound((boolean) variable);
        } else if (95 == variableId) {
            setQuestionNode((com.ralvomex.models.core.Node) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsImageChoice(boolean IsImageChoice) {
        this.mIsImageChoice = IsImageChoice;
        // Bit 0x1 only matches mask 0x21, so only the two none-of-above visibilities are rebound.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setShowQuestionImage(boolean ShowQuestionImage) {
        this.mShowQuestionImage = ShowQuestionImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setShowQuestionSound(boolean ShowQuestionSound) {
        this.mShowQuestionSound = ShowQuestionSound;
    }

    @Override
    public void setQuestionNode(@Nullable com.ralvomex.models.core.Node QuestionNode) {
        this.mQuestionNode = QuestionNode;
        // Bit 0x10 only matches mask 0x30, so only the question text is rebound.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setScreenHeight(int screenHeight) {
        this.mScreenHeight = screenHeight;
        // Bit 0x4 only matches mask 0x24, so only the height adapter reruns.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under the lock. A setter that runs during the bind sets new
        // bits and requests another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isImageChoice
        boolean isImageChoice = mIsImageChoice;
        boolean isImageChoiceNoneOfAboveAnswerImageVisibleNoneOfAboveAnswerTextGone = false;
        // showQuestionImage
        boolean showQuestionImage = mShowQuestionImage;
        // questionNode
        com.ralvomex.models.core.Node questionNode = mQuestionNode;
        boolean showQuestionImageViewVisible = false;
        // screenHeight
        int screenHeight = mScreenHeight;

        int noneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone = 0;
        int showQuestionImageImageViewVISIBLEImageViewGONE = 0;
        int isImageChoiceNoneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone = 0;
        java.lang.String questionNodeText = null;

        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(isImageChoice) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // Go by the assignments below, not the variable names. If isImageChoice is true,
                // this is false, so noneOfAboveAnswerImage gets VISIBLE and noneOfAboveAnswerText
                // gets GONE. If isImageChoice is false, the text is shown and the image hidden.
                isImageChoiceNoneOfAboveAnswerImageVisibleNoneOfAboveAnswerTextGone = !isImageChoice;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(showQuestionImage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // Inverted: showQuestionImage true makes this false, which gives VISIBLE below;
                // showQuestionImage false gives GONE.
                showQuestionImageViewVisible = !showQuestionImage;
        }
        if ((dirtyFlags & 0x21L) != 0) {


            if (isImageChoiceNoneOfAboveAnswerImageVisibleNoneOfAboveAnswerTextGone) {
                isImageChoiceNoneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone = android.view.View.VISIBLE;
                noneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone = android.view.View.GONE;
            } else {
                isImageChoiceNoneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone = android.view.View.GONE;
                noneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null questionNode leaves questionNodeText null, and null is still passed to
                // setText below.
                if (questionNode != null) {
                    // read questionNode.text
                    questionNodeText = questionNode.text;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {


            if (showQuestionImageViewVisible) {
                showQuestionImageImageViewVISIBLEImageViewGONE = android.view.View.GONE;
            } else {
                showQuestionImageImageViewVISIBLEImageViewGONE = android.view.View.VISIBLE;
            }
        }
        // Both views are set in the same step, so they never show together after this bind.
        if ((dirtyFlags & 0x21L) != 0) {

            this.noneOfAboveAnswerImage.setVisibility(noneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone);
            this.noneOfAboveAnswerText.setVisibility(isImageChoiceNoneOfAboveAnswerImageAndroidViewVisibleNoneOfAboveAnswerTextAndroidViewGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs when bit 0x10 or 0x20 is set, using the library's
            // TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, questionNodeText);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.questionImage.setVisibility(showQuestionImageImageViewVISIBLEImageViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs after setScreenHeight or a full bind, with ratio 0.5f and the stored height.
            com.ralvomex.view.binding.BindingAdapters.maxImageHeightRatio(this.questionImage, 0.5f, screenHeight);
        }
    }
}
