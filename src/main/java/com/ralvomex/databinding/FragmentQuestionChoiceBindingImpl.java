/*
 * Binds the question-choice layout by locating every view once and then recording changed inputs
 * as bits in mDirtyFlags. Each setter sets its bit and calls requestRebind, after which
 * executeBindings takes and clears the bits under the object's lock and recomputes only the
 * affected group of views. Bit 0x1 marks the image-choice flag, bit 0x2 the question node and bit
 * 0x4 a full invalidation. Mask 0x5 selects the choice image and text visibilities, and mask 0x6
 * selects the question text and gravity and the visibility of the image, sound view and play
 * button.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.sound.SoundView;

public class FragmentQuestionChoiceBindingImpl extends FragmentQuestionChoiceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no bound expression to fixed slots 15 to 33 of the bindings
     * array; slots 0 to 14 are filled by mapBindings from the views' tags, without this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionLayout, 15);
        sViewsWithIds.put(R.id.choices, 16);
        sViewsWithIds.put(R.id.choice1, 17);
        sViewsWithIds.put(R.id.choice1_overlay, 18);
        sViewsWithIds.put(R.id.choice2, 19);
        sViewsWithIds.put(R.id.choice2_overlay, 20);
        sViewsWithIds.put(R.id.choice3, 21);
        sViewsWithIds.put(R.id.choice3_overlay, 22);
        sViewsWithIds.put(R.id.choice4, 23);
        sViewsWithIds.put(R.id.choice4_overlay, 24);
        sViewsWithIds.put(R.id.choice_none_of_above, 25);
        sViewsWithIds.put(R.id.choice_none_of_above_text, 26);
        sViewsWithIds.put(R.id.none_of_above_answer, 27);
        sViewsWithIds.put(R.id.result_background, 28);
        sViewsWithIds.put(R.id.result, 29);
        sViewsWithIds.put(R.id.result_message, 30);
        sViewsWithIds.put(R.id.result_sign, 31);
        sViewsWithIds.put(R.id.progress, 32);
        sViewsWithIds.put(R.id.result_foreground, 33);
    }

    public FragmentQuestionChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Creates 34 slots, one for each index 0 to 33 used below, and fills them by walking root;
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the superclass parameter order. For example, choice1 comes from slot 17
     * through the id table, while choice1Image comes from slot 6, a tagged view. A view of another
     * type in a slot fails here with ClassCastException.
     */
    public FragmentQuestionChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[19]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[20]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[21]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[23]
            , (ImageView) bindings[12]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[25]
            , (TextView) bindings[26]
            , (RelativeLayout) bindings[16]
            , (FrameLayout) bindings[0]
            , (ZoomageView) bindings[2]
            , (FrameLayout) bindings[27]
            , (ImageView) bindings[14]
            , (TextView) bindings[13]
            , (AppCompatImageButton) bindings[3]
            , (ProgressBar) bindings[32]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[15]
            , (SoundView) bindings[4]
            , (RelativeLayout) bindings[29]
            , (FrameLayout) bindings[28]
            , (FrameLayout) bindings[33]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            );
        // The tagged views get their final tag here: "image" or "text" for the choice and answer
        // images and texts, null for the rest.
        this.choice1Image.setTag("image");
        this.choice1Text.setTag("text");
        this.choice2Image.setTag("image");
        this.choice2Text.setTag("text");
        this.choice3Image.setTag("image");
        this.choice3Text.setTag("text");
        this.choice4Image.setTag("image");
        this.choice4Text.setTag("text");
        this.frame.setTag(null);
        this.image.setTag(null);
        this.noneOfAboveAnswerImage.setTag("image");
        this.noneOfAboveAnswerText.setTag("text");
        this.playSound.setTag(null);
        this.question.setTag(null);
        this.questionSound.setTag(null);
        // Stores this binding on the root view so bind or DataBindingUtil.getBinding on that view
        // can find it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views reflect the defaults
        // (false, null) even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x4 alone passes both tests in executeBindings (0x4 & 0x5 =
     * 0x4, 0x4 & 0x6 = 0x4), so every view group is rebound. It also replaces the all-ones initial
     * value of mDirtyFlags, which is set before the constructor body runs.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 46: isImageChoice, 95: questionNode
        if (46 == variableId) {
            setIsImageChoice((Boolean) variable);
        }
        else if (95 == variableId) {
            setQuestionNode((Node) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsImageChoice(boolean IsImageChoice) {
        this.mIsImageChoice = IsImageChoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setQuestionNode(Node QuestionNode) {
        this.mQuestionNode = QuestionNode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isImageChoice = mIsImageChoice;
        String questionNodeText = null;
        Node questionNode = mQuestionNode;
        int imageVisibility = 0;
        int choiceImageVisibility;
        int choiceTextVisibility;

        // Example: after only setQuestionNode, the flags are 0x2, and 0x2 & 0x5 is 0. The choice
        // views keep their current visibility, and only the block under mask 0x6 runs.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isImageChoice) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }

            // image choices show the images, text choices show the texts
            choiceImageVisibility = ((isImageChoice) ? (View.VISIBLE) : (View.GONE));
            // With isImageChoice true, all four choice images and the none-of-above answer image
            // become VISIBLE and their texts GONE; false reverses this.
            choiceTextVisibility = ((isImageChoice) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            // These zeros never reach a view, because the choice views are only written under the
            // same 0x5 test at the end.
            choiceTextVisibility = 0;
            choiceImageVisibility = 0;
        }

        int questionSoundVisibility;
        int questionGravity;
        int playSoundVisibility;
        int questionVisibility;
        // Node values are read once into locals, so the views below are set from one snapshot of
        // the node.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean isImageNode;
            boolean isSoundNode;
            boolean isProperToRead;
            boolean isTextNode;
            boolean isSentenceLike;

                // A null node behaves like a node of no kind: text null, the image, sound view,
                // play button and question text GONE, and gravity CENTER.
                if (questionNode != null) {
                    isImageNode = questionNode.isImageNode();
                    isSoundNode = questionNode.isSoundNode();
                    isProperToRead = questionNode.isProperToRead();
                    questionNodeText = questionNode.text;
                    isTextNode = questionNode.isTextNode();
                    isSentenceLike = questionNode.isSentenceLike();
                }
                else {
                    questionNodeText = null;
                    isImageNode = false;
                    isSentenceLike = false;
                    isSoundNode = false;
                    isProperToRead = false;
                    isTextNode = false;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isImageNode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isSoundNode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isProperToRead) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isTextNode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isSentenceLike) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            questionSoundVisibility = ((isSoundNode) ? (View.VISIBLE) : (View.GONE));
            // Sentence-like questions are aligned to START, which follows the layout direction;
            // all others are centered.
            questionGravity = ((isSentenceLike) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER));
            playSoundVisibility = ((isProperToRead) ? (View.VISIBLE) : (View.GONE));
            imageVisibility = ((isImageNode) ? (View.VISIBLE) : (View.GONE));
            questionVisibility = ((isTextNode) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // As with the choice group, these defaults are only used when mask 0x6 did not match,
            // and then no question view is written.
            playSoundVisibility = 0;
            questionGravity = 0;
            questionVisibility = 0;
            questionSoundVisibility = 0;
        }

        // Choice views are written only when their group is dirty, which keeps untouched views
        // from being reset.
        if ((dirtyFlags & 0x5L) != 0) {
            this.choice1Image.setVisibility(choiceImageVisibility);
            this.choice1Text.setVisibility(choiceTextVisibility);
            this.choice2Image.setVisibility(choiceImageVisibility);
            this.choice2Text.setVisibility(choiceTextVisibility);
            this.choice3Image.setVisibility(choiceImageVisibility);
            this.choice3Text.setVisibility(choiceTextVisibility);
            this.choice4Image.setVisibility(choiceImageVisibility);
            this.choice4Text.setVisibility(choiceTextVisibility);
            this.noneOfAboveAnswerImage.setVisibility(choiceImageVisibility);
            this.noneOfAboveAnswerText.setVisibility(choiceTextVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.image.setVisibility(imageVisibility);
            this.playSound.setVisibility(playSoundVisibility);
            this.question.setGravity(questionGravity);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one; a null text empties it.
            TextViewBindingAdapter.setText(this.question, questionNodeText);
            this.question.setVisibility(questionVisibility);
            this.questionSound.setVisibility(questionSoundVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
