/*
 * Binds one study result card's views to eleven variables: question and answer nodes, the graded
 * result, diff and word lists, display switches, order and explanation. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the same lock, computes the derived values for every group whose mask
 * matches, and then writes the views group by group. Bit 0x800 is set by invalidateAll and is part
 * of every mask, so it forces a full refresh; the constructor triggers this once.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewStudyResultEntryBindingImpl extends CardViewStudyResultEntryBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve from other layout
     * files.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but receive no expressions; the static block gives each one a fixed
     * slot (29 to 34) in the bindings array so the constructor can pass them to the superclass by
     * index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_type, 29);
        sViewsWithIds.put(R.id.difficulty, 30);
        sViewsWithIds.put(R.id.speaking_sound, 31);
        sViewsWithIds.put(R.id.writingLetterView, 32);
        sViewsWithIds.put(R.id.writing_score, 33);
        sViewsWithIds.put(R.id.choices, 34);
    }
    /**
     * One bit per variable, from 0x1 (explanation) up to 0x400 (answerNode), plus 0x800 for a full
     * refresh. The initial -1 has every bit set until the constructor's invalidateAll replaces it
     * with 0x800. All reads and writes happen inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView15;
    @NonNull
    public final android.view.View mboundView16;
    @NonNull
    public final android.widget.LinearLayout mboundView17;
    @NonNull
    public final android.widget.ImageView mboundView18;
    @NonNull
    public final android.widget.ImageView mboundView19;
    @NonNull
    public final android.view.View mboundView22;
    @NonNull
    public final android.widget.LinearLayout mboundView23;
    @NonNull
    public final android.widget.ImageView mboundView25;
    @NonNull
    public final android.view.View mboundView26;
    @NonNull
    public final android.widget.LinearLayout mboundView27;
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.view.View mboundView9;

    /**
     * mapBindings walks the inflated root and fills a 35-slot array (indices 0 to 34), which the
     * three-argument constructor then unpacks.
     */
    public CardViewStudyResultEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view class the layout declares for that index; slot 0 is the root
     * card. A view of another type would throw ClassCastException here.
     */
    public CardViewStudyResultEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (com.ralvomex.math.view.MathMLView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.ralvomex.view.book.QuestionView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ralvomex.view.sound.SoundView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (com.ralvomex.view.sound.SoundView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (com.ralvomex.math.view.MathMLView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views, leaving
        // each view's tag unset.
        this.answerFormula.setTag(null);
        this.answerImage.setTag(null);
        this.answerText.setTag(null);
        this.cardView.setTag(null);
        this.explanationText.setTag(null);
        this.good.setTag(null);
        this.image.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (androidx.cardview.widget.CardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.orderText.setTag(null);
        this.question.setTag(null);
        this.questionImage.setTag(null);
        this.questionSound.setTag(null);
        this.speakButton.setTag(null);
        this.speakButtonAnswer.setTag(null);
        this.textQuestion.setTag(null);
        this.userAnswerFormula.setTag(null);
        this.userAnswerText.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll has queued work that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. Ids this layout doesn't declare return false and
     * change nothing. The casts are unchecked: a value of the wrong type throws
     * ClassCastException, and null for a boolean or int variable throws NullPointerException on
     * unboxing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setExplanation((java.lang.String) variable);
        }
        else if (159 == variableId) {
            setShowUserInputText((boolean) variable);
        }
        else if (144 == variableId) {
            setShowQuestionImage((boolean) variable);
        }
        else if (187 == variableId) {
            setWords((java.util.List<java.lang.String>) variable);
        }
        else if (122 == variableId) {
            setShowChoices((boolean) variable);
        }
        else if (75 == variableId) {
            setOrder((int) variable);
        }
        else if (29 == variableId) {
            setExcludePunctuations((boolean) variable);
        }
        else if (24 == variableId) {
            setDiffs((java.util.List<com.ralvomex.models.study.ResultDiffInfo>) variable);
        }
        else if (95 == variableId) {
            setQuestionNode((com.ralvomex.models.core.Node) variable);
        }
        else if (100 == variableId) {
            setResult((com.ralvomex.models.study.QuestionResult) variable);
        }
        else if (6 == variableId) {
            setAnswerNode((com.ralvomex.models.core.Node) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * listeners with the id setVariable uses, then request a rebind. Setting the bit before
     * requestRebind ensures the scheduled pass sees the change. Bit 0x400 is in masks 0xc00, 0xcc8
     * and 0xd00, so a new answer node also recomputes the textQuestion visibility.
     */
    public void setAnswerNode(@Nullable com.ralvomex.models.core.Node AnswerNode) {
        this.mAnswerNode = AnswerNode;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears only in masks 0xac8 and 0xcc8, so a new diff list only reruns the two
     * decorateText calls and touches no visibility.
     */
    public void setDiffs(@Nullable java.util.List<com.ralvomex.models.study.ResultDiffInfo> Diffs) {
        this.mDiffs = Diffs;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setExplanation(@Nullable java.lang.String Explanation) {
        this.mExplanation = Explanation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Like diffs and words, bit 0x40 only reruns the two decorateText calls.
     */
    public void setExcludePunctuations(boolean ExcludePunctuations) {
        this.mExcludePunctuations = ExcludePunctuations;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Example: setOrder(3) sets only 0x20, so the next pass matches mask 0x820 alone and rewrites
     * just orderText's text, to "4".
     */
    public void setOrder(int Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in masks 0x900 and 0xd00, so a new question node refreshes the question views
     * and the text-question visibility, which depends on both nodes.
     */
    public void setQuestionNode(@Nullable com.ralvomex.models.core.Node QuestionNode) {
        this.mQuestionNode = QuestionNode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives mask 0xa00 (correct and wrong icons, order colour, user answer text) and
     * mask 0xac8 (user answer decoration).
     */
    public void setResult(@Nullable com.ralvomex.models.study.QuestionResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setShowUserInputText(boolean ShowUserInputText) {
        this.mShowUserInputText = ShowUserInputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public void setShowQuestionImage(boolean ShowQuestionImage) {
        this.mShowQuestionImage = ShowQuestionImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setShowChoices(boolean ShowChoices) {
        this.mShowChoices = ShowChoices;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setWords(@Nullable java.util.List<java.lang.String> Words) {
        this.mWords = Words;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; a setter that runs during this pass sets
        // a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from these values.
        java.lang.String explanation = mExplanation;
        boolean showUserInputText = mShowUserInputText;
        boolean showQuestionImage = mShowQuestionImage;
        java.util.List<java.lang.String> words = mWords;
        boolean showChoices = mShowChoices;
        int order = mOrder;
        boolean excludePunctuations = mExcludePunctuations;
        java.util.List<com.ralvomex.models.study.ResultDiffInfo> diffs = mDiffs;
        com.ralvomex.models.core.Node questionNode = mQuestionNode;
        com.ralvomex.models.study.QuestionResult result = mResult;
        com.ralvomex.models.core.Node answerNode = mAnswerNode;

        // Defaults used when a block is skipped or its source is null: booleans false,
        // visibilities 0 (View.VISIBLE), strings null. Each view write below is gated by the same
        // mask as the value it uses, so a skipped block's default is never written.
        boolean explanationIsNull = false;
        boolean explanationIsEmpty = false;
        boolean explanationHidden = true;
        int explanationVisibility = 0;
        int showUserInputTextVisibility = 0;
        int showQuestionImageVisibility = 0;
        int showChoicesVisibility = 0;
        java.lang.String orderString = null;
        java.lang.String questionNodeText = null;
        boolean questionNodeTextNode = false;
        int questionNodeSoundVisibility = 0;
        int questionNodeProperToReadVisibility = 0;
        int questionNodeImageVisibility = 0;
        java.lang.String resultUserAnswer = null;
        int resultCorrectVisibility = 0;
        int resultWrongVisibility = 0;
        int orderTextColor = 0;
        java.lang.String answerNodeText = null;
        boolean answerNodeFormula = false;
        int answerNodePlainTextVisibility = 0;
        int answerNodeWritingVisibility = 0;
        int answerNodeFormulaVisibility = 0;
        int answerNodeImageVisibility = 0;
        int answerNodeProperToReadVisibility = 0;
        int answerNodeSpeakingVisibility = 0;
        boolean showQuestionText = false;
        int showQuestionTextVisibility = 0;

        // The null check sets one of two branch bits. Only the non-null bit, 0x1000000, lets the
        // isEmpty check run later.
        if ((dirtyFlags & 0x801L) != 0) {
                // read explanation == null
                explanationIsNull = explanation == null;
            if((dirtyFlags & 0x801L) != 0) {
                if(explanationIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The branch bits only record which side was taken; the visibility is what reaches
        // mboundView16 and mboundView17.
        if ((dirtyFlags & 0x802L) != 0) {
            if((dirtyFlags & 0x802L) != 0) {
                if(showUserInputText) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // read showUserInputText ? View.VISIBLE : View.GONE
                showUserInputTextVisibility = ((showUserInputText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x804L) != 0) {
            if((dirtyFlags & 0x804L) != 0) {
                if(showQuestionImage) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // read showQuestionImage ? View.VISIBLE : View.GONE
                showQuestionImageVisibility = ((showQuestionImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mapping is inverted: showChoices true hides mboundView10 and mboundView9, and false
        // shows them.
        if ((dirtyFlags & 0x810L) != 0) {
            if((dirtyFlags & 0x810L) != 0) {
                if(showChoices) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                // read showChoices ? View.GONE : View.VISIBLE
                showChoicesVisibility = ((showChoices) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: order 0 displays "1", and order 4 displays "5".
        if ((dirtyFlags & 0x820L) != 0) {
                // the order is shown one-based
                orderString = java.lang.Integer.toString(order + 1);
        }
        // Runs when the question node, the answer node or everything changed. The inner 0x900 part
        // covers values that depend on the question node alone.
        if ((dirtyFlags & 0xd00L) != 0) {


            if ((dirtyFlags & 0x900L) != 0) {
                    boolean questionNodeSound = false;
                    boolean questionNodeProperToRead = false;
                    boolean questionNodeImage = false;

                    // A null question node leaves text null and all three flags false, so the
                    // image, sound and speak views all become GONE.
                    if (questionNode != null) {
                        // read questionNode.text
                        questionNodeText = questionNode.text;
                        // read questionNode.soundNode
                        questionNodeSound = questionNode.isSoundNode();
                        // read questionNode.properToRead
                        questionNodeProperToRead = questionNode.isProperToRead();
                        // read questionNode.imageNode
                        questionNodeImage = questionNode.isImageNode();
                    }
                if((dirtyFlags & 0x900L) != 0) {
                    if(questionNodeSound) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x900L) != 0) {
                    if(questionNodeProperToRead) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x900L) != 0) {
                    if(questionNodeImage) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read questionNode.soundNode ? View.VISIBLE : View.GONE
                    questionNodeSoundVisibility = ((questionNodeSound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read questionNode.properToRead ? View.VISIBLE : View.GONE
                    questionNodeProperToReadVisibility = ((questionNodeProperToRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read questionNode.imageNode ? View.VISIBLE : View.GONE
                    questionNodeImageVisibility = ((questionNodeImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Read outside the 0x900 part because textQuestion's visibility also depends on the
            // answer node, so an answer-only change still needs this value.
            if (questionNode != null) {
                // read questionNode.textNode
                questionNodeTextNode = questionNode.isTextNode();
            }
            // The bit set here for a text node, 0x200000000000, is the gate the block at the
            // answer-formula reread tests.
            if((dirtyFlags & 0xd00L) != 0) {
                if(questionNodeTextNode) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // The user answer is read on result changes and also on diffs, words or
        // excludePunctuations changes, because the decoration at the end needs the text every
        // time.
        if ((dirtyFlags & 0xac8L) != 0) {


                if (result != null) {
                    // read result.userAnswer
                    resultUserAnswer = result.getUserAnswer();
                }

            // A null result leaves resultCorrect false, so a missing result displays as wrong:
            // wrong icons visible and order text red.
            if ((dirtyFlags & 0xa00L) != 0) {
                    boolean resultCorrect = false;

                    if (result != null) {
                        // read result.correct
                        resultCorrect = result.getCorrect();
                    }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(resultCorrect) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read result.correct ? View.GONE : View.VISIBLE
                    resultWrongVisibility = ((resultCorrect) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read result.correct ? @color/colorTextBlack : @color/colorRed
                    orderTextColor = getColorFromResource(this.orderText, ((resultCorrect) ? (R.color.colorTextBlack) : (R.color.colorRed)));
                    // read result.correct ? View.VISIBLE : View.GONE
                    resultCorrectVisibility = ((resultCorrect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The answer text is read on answer changes and on diff, word or punctuation changes,
        // because decorateText for answerText needs it each time.
        if ((dirtyFlags & 0xcc8L) != 0) {


                if (answerNode != null) {
                    // read answerNode.text
                    answerNodeText = answerNode.text;
                }

            // A null answer node leaves all six flags false, so every answer-type view becomes
            // GONE. answerNodeFormula is declared at method level so the later text-question check
            // can use it.
            if ((dirtyFlags & 0xc00L) != 0) {
                    boolean answerNodePlainText = false;
                    boolean answerNodeSpeaking = false;
                    boolean answerNodeImage = false;
                    boolean answerNodeProperToRead = false;
                    boolean answerNodeWriting = false;

                    if (answerNode != null) {
                        // read answerNode.textNode
                        answerNodePlainText = answerNode.isTextNode();
                        // read answerNode.speakingNode
                        answerNodeSpeaking = answerNode.isSpeakingNode();
                        // read answerNode.imageNode
                        answerNodeImage = answerNode.isImageNode();
                        // read answerNode.properToRead
                        answerNodeProperToRead = answerNode.isProperToRead();
                        // read answerNode.formulaNode
                        answerNodeFormula = answerNode.isFormulaNode();
                        // read answerNode.writingNode
                        answerNodeWriting = answerNode.isWritingNode();
                    }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(answerNodePlainText) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(answerNodeSpeaking) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(answerNodeImage) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(answerNodeProperToRead) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(answerNodeFormula) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(answerNodeWriting) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                    // read answerNode.textNode ? View.VISIBLE : View.GONE
                    answerNodePlainTextVisibility = ((answerNodePlainText) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                    // read answerNode.writingNode ? View.VISIBLE : View.GONE
                    answerNodeWritingVisibility = ((answerNodeWriting) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                    // read answerNode.formulaNode ? View.VISIBLE : View.GONE
                    answerNodeFormulaVisibility = ((answerNodeFormula) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                    // read answerNode.imageNode ? View.VISIBLE : View.GONE
                    answerNodeImageVisibility = ((answerNodeImage) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                    // read answerNode.properToRead ? View.VISIBLE : View.GONE
                    answerNodeProperToReadVisibility = ((answerNodeProperToRead) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                    // read answerNode.speakingNode ? View.VISIBLE : View.GONE
                    answerNodeSpeakingVisibility = ((answerNodeSpeaking) ? (android.view.View.VISIBLE):(android.view.View.GONE));
            }
        }
        // Reached only when the question is a text node. It rereads isFormulaNode because a
        // question-only change gets here without the 0xc00 block having filled answerNodeFormula.
        if ((dirtyFlags & 0x200000000000L) != 0) {


                if (answerNode != null) {
                    // read answerNode.formulaNode
                    answerNodeFormula = answerNode.isFormulaNode();
                }
            if((dirtyFlags & 0xc00L) != 0) {
                if(answerNodeFormula) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                // read !answerNode.formulaNode
                showQuestionText = !answerNodeFormula;
        }
        // Bit 0x1000000 is set only for a non-null explanation, so isEmpty is never called on
        // null.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (explanation != null) {
                    // read explanation.isEmpty()
                    explanationIsEmpty = explanation.isEmpty();
                }
        }
        // Example: null is hidden, "" is hidden, and any non-empty text is shown. Hidden means
        // GONE for both explanation containers.
        if ((dirtyFlags & 0x801L) != 0) {
                // read explanation == null ? true : explanation.isEmpty()
                explanationHidden = ((explanationIsNull) ? (true) : (explanationIsEmpty));
            if((dirtyFlags & 0x801L) != 0) {
                if(explanationHidden) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                explanationVisibility = ((explanationHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a text question with a formula answer gives false (GONE); a text question with
        // a non-formula answer gives true (VISIBLE); any non-text question gives false.
        if ((dirtyFlags & 0xd00L) != 0) {
                // read questionNode.textNode ? !answerNode.formulaNode : false
                showQuestionText = ((questionNodeTextNode) ? (showQuestionText) : (false));
            if((dirtyFlags & 0xd00L) != 0) {
                if(showQuestionText) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
                // read showQuestionText ? View.VISIBLE : View.GONE
                showQuestionTextVisibility = ((showQuestionText) ? (android.view.View.VISIBLE):(android.view.View.GONE));
        }

        // The formula visibility also drives question and userAnswerFormula, so those views appear
        // only for formula answers. answerText and userAnswerText share the plain-text visibility,
        // and both writing containers share one value.
        if ((dirtyFlags & 0xc00L) != 0) {


            this.answerFormula.setVisibility(answerNodeFormulaVisibility);
            this.answerImage.setVisibility(answerNodeImageVisibility);
            this.answerText.setVisibility(answerNodePlainTextVisibility);
            // The plain text is set first. decorateText for answerText runs under the wider mask
            // 0xcc8, which contains 0xc00, so it always writes after this line in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerNodeText);
            this.mboundView15.setVisibility(answerNodeSpeakingVisibility);
            this.mboundView22.setVisibility(answerNodeWritingVisibility);
            this.mboundView23.setVisibility(answerNodeWritingVisibility);
            this.question.setVisibility(answerNodeFormulaVisibility);
            this.speakButtonAnswer.setVisibility(answerNodeProperToReadVisibility);
            this.userAnswerFormula.setVisibility(answerNodeFormulaVisibility);
            this.userAnswerText.setVisibility(answerNodePlainTextVisibility);
        }
        if ((dirtyFlags & 0xcc8L) != 0) {


            // The answer is decorated with Boolean.FALSE and the user answer with Boolean.TRUE;
            // both calls take the same diffs, excludePunctuations and words.
            com.ralvomex.view.study.TextViewBindingAdapter.decorateText(this.answerText, diffs, answerNodeText, Boolean.FALSE, excludePunctuations, words);
        }
        if ((dirtyFlags & 0x801L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationText, explanation);
            // Both explanation containers toggle together from one value.
            this.mboundView26.setVisibility(explanationVisibility);
            this.mboundView27.setVisibility(explanationVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {


            // Exactly one pair is visible: good and mboundView18 when correct, and mboundView19
            // and mboundView25 when wrong.
            this.good.setVisibility(resultCorrectVisibility);
            this.mboundView18.setVisibility(resultCorrectVisibility);
            this.mboundView19.setVisibility(resultWrongVisibility);
            this.mboundView25.setVisibility(resultWrongVisibility);
            this.orderText.setTextColor(orderTextColor);
            // The plain user answer set here is overwritten in the same pass by the decorateText
            // call under 0xac8, which contains 0xa00.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAnswerText, resultUserAnswer);
        }
        if ((dirtyFlags & 0x900L) != 0) {


            // image and mboundView6 follow the question node's own image flag, unlike
            // questionImage, which follows showQuestionImage.
            this.image.setVisibility(questionNodeImageVisibility);
            this.mboundView6.setVisibility(questionNodeImageVisibility);
            this.questionSound.setVisibility(questionNodeSoundVisibility);
            this.speakButton.setVisibility(questionNodeProperToReadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textQuestion, questionNodeText);
        }
        if ((dirtyFlags & 0x810L) != 0) {


            this.mboundView10.setVisibility(showChoicesVisibility);
            this.mboundView9.setVisibility(showChoicesVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {


            // Both views follow showUserInputText together.
            this.mboundView16.setVisibility(showUserInputTextVisibility);
            this.mboundView17.setVisibility(showUserInputTextVisibility);
        }
        if ((dirtyFlags & 0x820L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderText, orderString);
        }
        if ((dirtyFlags & 0x804L) != 0) {


            // Driven only by the showQuestionImage variable, whatever the question node contains.
            this.questionImage.setVisibility(showQuestionImageVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {


            // Applied on any question or answer change, since the value combines both nodes.
            this.textQuestion.setVisibility(showQuestionTextVisibility);
        }
        if ((dirtyFlags & 0xac8L) != 0) {


            // Last write to userAnswerText in a pass; it runs for result, diff, word or
            // punctuation changes.
            com.ralvomex.view.study.TextViewBindingAdapter.decorateText(this.userAnswerText, diffs, resultUserAnswer, Boolean.TRUE, excludePunctuations, words);
        }
    }
}
