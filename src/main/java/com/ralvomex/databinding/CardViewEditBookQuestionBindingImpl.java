/*
 * Binds a BookQuestion and two flags, hasError and selected, to a card that shows the question
 * text, up to five answer alternatives, an explanation and several marker views. Each setter
 * stores its value, sets one bit in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits and recomputes only the groups they touch.
 * Bits 0x1 (question) and 0x8 (everything) drive the question views, while 0x2, 0x4 and 0x8 drive
 * the card background color. The constructor gets the view references from one mapBindings pass
 * over the inflated root, then calls invalidateAll so the first pass writes every view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.book.BookQuestionAlternative;
import com.ralvomex.models.core.Node;

import java.util.ArrayList;

public class CardViewEditBookQuestionBindingImpl extends CardViewEditBookQuestionBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this card.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * option_button is looked up by its resource id and placed in slot 24, the last of the 25
     * slots mapBindings fills; executeBindings never writes to it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvomex.R.id.option_button, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    /**
     * mboundView19 and mboundView20 share one visibility value, GONE only when the explanation is
     * an empty string.
     */
    @NonNull
    public final android.view.View mboundView19;
    @NonNull
    public final android.widget.TextView mboundView20;
    /**
     * mboundView21 is hidden when isOptionDefault() is true and shown otherwise, the reverse of
     * mboundView22 and mboundView23.
     */
    @NonNull
    public final android.view.View mboundView21;
    @NonNull
    public final android.widget.TextView mboundView22;
    @NonNull
    public final android.widget.TextView mboundView23;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks root once through mapBindings, which fills a 25-entry array: slots 0 to 23 with the
     * bound views and slot 24 with option_button from sViewsWithIds.
     */
    public CardViewEditBookQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 3 and 24 are passed to the parent constructor, and every other slot becomes the
     * mboundView field of the same number. The local field count of 0 means no observable field is
     * watched.
     */
    public CardViewEditBookQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view is held in a field, so no lookup
        // tag is left on it.
        this.cardTextPrimary.setTag(null);
        this.cardView.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.primaryType.setTag(null);
        this.questionImage.setTag(null);
        // Links root to this binding so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // setter runs; with no question set, the defaults traced in executeBindings apply.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x8, which lies inside both masks tested in executeBindings
     * (0x9 and 0xe), so both the question views and the card background are rewritten. It also
     * overwrites the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Called after the lock is released; the pass it schedules is the one that runs
        // executeBindings.
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears mDirtyFlags at its start,
     * so it can already report false while that pass is still writing views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its typed setter; the ids 94, 36 and 112 are the same
     * ones each setter passes to notifyPropertyChanged. Returns false and changes nothing for any
     * other id, and a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setQuestion((com.ralvomex.models.book.BookQuestion) variable);
        }
        else if (36 == variableId) {
            // The Boolean is unboxed into the setter's boolean parameter, so passing null here
            // throws NullPointerException; the same holds for selected below.
            setHasError((java.lang.Boolean) variable);
        }
        else if (112 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which re-runs every question-driven view. Changing fields inside the same
     * BookQuestion does not refresh the card, because nothing listens to it (see onFieldChange),
     * so call this again or call invalidateAll.
     */
    @Override
    public void setQuestion(@Nullable com.ralvomex.models.book.BookQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding hear the change before the rebind is
        // requested.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only reaches the card background: while hasError is true, the background is
     * colorError whatever selected holds.
     */
    @Override
    public void setHasError(boolean HasError) {
        this.mHasError = HasError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x4 also only affects the background, and the selection color is used only while
     * hasError is false. For example, selected true with hasError false gives android darker_gray.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Always false: the binding was built with zero local fields, so no observable field ever
     * reports here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Recomputes the views from a snapshot of the dirty bits. The question block runs for 0x1 or
     * 0x8, and the background block for 0x2, 0x4 or 0x8. Each view is written only when its block
     * ran, so the views of a clean group keep their earlier values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every view in this pass uses the same
        // values.
        BookQuestion question = mQuestion;
        boolean hasError = mHasError;
        boolean selected = mSelected;
        Node questionQuestionNode = null;
        boolean questionFixedOrder = false;
        boolean questionHasImage = false;
        boolean questionOnlyChoice = false;
        boolean questionIsOptionDefault = false;
        ArrayList<BookQuestionAlternative> questionAlternatives = null;
        BookQuestion.Info questionInfo = null;
        java.lang.String questionQuestionNodeText = null;
        java.lang.String questionQuestionNodeGetDisplayLangType = null;
        int questionFixedOrderViewVISIBLEViewGONE = 0;
        int questionHasImageViewVISIBLEViewGONE = 0;
        int questionOnlyChoiceViewVISIBLEViewGONE = 0;
        int questionIsOptionDefaultViewGONEViewVISIBLE = 0;
        int questionAlternativesSize = 0;
        BookQuestionAlternative questionAlternatives0 = null;
        BookQuestionAlternative questionAlternatives1 = null;
        BookQuestionAlternative questionAlternatives2 = null;
        BookQuestionAlternative questionAlternatives3 = null;
        BookQuestionAlternative questionAlternatives4 = null;
        Node questionAlternatives0Node = null;
        Node questionAlternatives1Node = null;
        Node questionAlternatives2Node = null;
        Node questionAlternatives3Node = null;
        Node questionAlternatives4Node = null;
        java.lang.String questionAlternatives0NodeText = null;
        java.lang.String questionAlternatives1NodeText = null;
        java.lang.String questionAlternatives2NodeText = null;
        java.lang.String questionAlternatives3NodeText = null;
        java.lang.String questionAlternatives4NodeText = null;
        java.lang.String questionAlternatives0NodeGetDisplayLangType = null;
        java.lang.String questionAlternatives1NodeGetDisplayLangType = null;
        java.lang.String questionAlternatives2NodeGetDisplayLangType = null;
        java.lang.String questionAlternatives3NodeGetDisplayLangType = null;
        java.lang.String questionAlternatives4NodeGetDisplayLangType = null;
        java.lang.String questionInfoExplanation = null;
        int questionInfoAnswerIndex = 0;
        boolean questionInfoExplanationIsEmpty = false;
        int questionInfoExplanationIsEmptyViewGONEViewVISIBLE = 0;
        boolean questionAlternativesSizeInt0 = false;
        boolean questionAlternativesSizeInt1 = false;
        boolean questionAlternativesSizeInt2 = false;
        boolean questionAlternativesSizeInt3 = false;
        boolean questionAlternativesSizeInt4 = false;
        int questionAlternativesSizeInt0ViewVISIBLEViewGONE = 0;
        int questionAlternativesSizeInt1ViewVISIBLEViewGONE = 0;
        int questionAlternativesSizeInt2ViewVISIBLEViewGONE = 0;
        int questionAlternativesSizeInt3ViewVISIBLEViewGONE = 0;
        int questionAlternativesSizeInt4ViewVISIBLEViewGONE = 0;
        boolean questionInfoAnswerIndexInt0 = false;
        boolean questionInfoAnswerIndexInt1 = false;
        boolean questionInfoAnswerIndexInt2 = false;
        boolean questionInfoAnswerIndexInt3 = false;
        boolean questionInfoAnswerIndexInt4 = false;
        int questionInfoAnswerIndexInt0ColorGoodTextColorTextBlack = 0;
        int questionInfoAnswerIndexInt1ColorGoodTextColorTextBlack = 0;
        int questionInfoAnswerIndexInt2ColorGoodTextColorTextBlack = 0;
        int questionInfoAnswerIndexInt3ColorGoodTextColorTextBlack = 0;
        int questionInfoAnswerIndexInt4ColorGoodTextColorTextBlack = 0;
        int selectedAndroidColorDarkerGrayAndroidColorWhite = 0;
        int hasErrorColorErrorSelectedColor = 0;

        // Every local below keeps its declared default (null, false or 0) when question or a
        // nested object is null, and those defaults are then written to the views.
        if ((dirtyFlags & 0x9L) != 0) {

                // With question null the traced result is: texts null, and all five rows GONE
                // since the size is 0. Alternative 0 is colored colorGoodText because answerIndex
                // stays 0, and the explanation views are VISIBLE because isEmpty stays false.
                // mboundView21 is VISIBLE, while mboundView22, mboundView23 and questionImage are
                // GONE.
                if (question != null) {
                    // read question.questionNode
                    questionQuestionNode = question.questionNode;
                    // read question.fixedOrder()
                    questionFixedOrder = question.fixedOrder();
                    // read question.hasImage()
                    questionHasImage = question.hasImage();
                    // read question.onlyChoice()
                    questionOnlyChoice = question.onlyChoice();
                    // read question.isOptionDefault()
                    questionIsOptionDefault = question.isOptionDefault();
                    // read question.alternatives
                    questionAlternatives = question.alternatives;
                    // read question.info
                    questionInfo = question.info;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionFixedOrder) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionHasImage) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionOnlyChoice) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionIsOptionDefault) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // A null questionNode leaves both strings null, and setText with null empties
                // cardTextPrimary and primaryType.
                if (questionQuestionNode != null) {
                    // read question.questionNode.text
                    questionQuestionNodeText = questionQuestionNode.text;
                    // read question.questionNode.getDisplayLangType()
                    questionQuestionNodeGetDisplayLangType = questionQuestionNode.getDisplayLangType();
                }
                // read question.fixedOrder() ? View.VISIBLE : View.GONE
                questionFixedOrderViewVISIBLEViewGONE = ((questionFixedOrder) ? (View.VISIBLE) : (View.GONE));
                // read question.hasImage() ? View.VISIBLE : View.GONE
                questionHasImageViewVISIBLEViewGONE = ((questionHasImage) ? (View.VISIBLE) : (View.GONE));
                // read question.onlyChoice() ? View.VISIBLE : View.GONE
                questionOnlyChoiceViewVISIBLEViewGONE = ((questionOnlyChoice) ? (View.VISIBLE) : (View.GONE));
                // read question.isOptionDefault() ? View.GONE : View.VISIBLE
                questionIsOptionDefaultViewGONEViewVISIBLE = ((questionIsOptionDefault) ? (View.GONE) : (View.VISIBLE));

                // getFromList returns null for an index past the end, so a short list causes no
                // exception. Example: three alternatives give size 3, so rows 0 to 2 (size > 0, >
                // 1, > 2) are VISIBLE, and rows 3 and 4 are GONE with their texts set to null.
                if (questionAlternatives != null) {
                    // read question.alternatives[3]
                    questionAlternatives3 = ViewDataBinding.getFromList(questionAlternatives, 3);
                    // read question.alternatives[4]
                    questionAlternatives4 = ViewDataBinding.getFromList(questionAlternatives, 4);
                    // read question.alternatives[0]
                    questionAlternatives0 = ViewDataBinding.getFromList(questionAlternatives, 0);
                    // read question.alternatives[1]
                    questionAlternatives1 = ViewDataBinding.getFromList(questionAlternatives, 1);
                    // read question.alternatives[2]
                    questionAlternatives2 = ViewDataBinding.getFromList(questionAlternatives, 2);
                    // read question.alternatives.size()
                    questionAlternativesSize = questionAlternatives.size();
                }
                // answerIndex picks the single alternative text that gets colorGoodText, and all
                // others get colorTextBlack. An index outside 0 to 4 colors none, and a null info
                // leaves it at 0, which colors alternative 0.
                if (questionInfo != null) {
                    // read question.info.explanation
                    questionInfoExplanation = questionInfo.explanation;
                    // read question.info.answerIndex
                    questionInfoAnswerIndex = questionInfo.answerIndex;
                }
                if (questionAlternatives3 != null) {
                    // read question.alternatives[3].node
                    questionAlternatives3Node = questionAlternatives3.node;
                }
                if (questionAlternatives4 != null) {
                    // read question.alternatives[4].node
                    questionAlternatives4Node = questionAlternatives4.node;
                }
                if (questionAlternatives0 != null) {
                    // read question.alternatives[0].node
                    questionAlternatives0Node = questionAlternatives0.node;
                }
                if (questionAlternatives1 != null) {
                    // read question.alternatives[1].node
                    questionAlternatives1Node = questionAlternatives1.node;
                }
                if (questionAlternatives2 != null) {
                    // read question.alternatives[2].node
                    questionAlternatives2Node = questionAlternatives2.node;
                }

                // read question.alternatives.size() > 3
                questionAlternativesSizeInt3 = (questionAlternativesSize) > (3);
                // read question.alternatives.size() > 4
                questionAlternativesSizeInt4 = (questionAlternativesSize) > (4);
                // read question.alternatives.size() > 0
                questionAlternativesSizeInt0 = (questionAlternativesSize) > (0);
                // read question.alternatives.size() > 1
                questionAlternativesSizeInt1 = (questionAlternativesSize) > (1);
                // read question.alternatives.size() > 2
                questionAlternativesSizeInt2 = (questionAlternativesSize) > (2);
                // read (question.info.answerIndex) == (1)
                questionInfoAnswerIndexInt1 = (questionInfoAnswerIndex) == (1);
                // read (question.info.answerIndex) == (0)
                questionInfoAnswerIndexInt0 = (questionInfoAnswerIndex) == (0);
                // read (question.info.answerIndex) == (4)
                questionInfoAnswerIndexInt4 = (questionInfoAnswerIndex) == (4);
                // read (question.info.answerIndex) == (3)
                questionInfoAnswerIndexInt3 = (questionInfoAnswerIndex) == (3);
                // read (question.info.answerIndex) == (2)
                questionInfoAnswerIndexInt2 = (questionInfoAnswerIndex) == (2);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionAlternativesSizeInt3) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionAlternativesSizeInt4) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionAlternativesSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionAlternativesSizeInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionAlternativesSizeInt2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionInfoAnswerIndexInt1) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionInfoAnswerIndexInt0) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionInfoAnswerIndexInt4) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionInfoAnswerIndexInt3) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionInfoAnswerIndexInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Only an empty explanation hides mboundView19 and mboundView20; a null one leaves
                // isEmpty false, so both stay VISIBLE with null text.
                if (questionInfoExplanation != null) {
                    // read question.info.explanation.isEmpty()
                    questionInfoExplanationIsEmpty = questionInfoExplanation.isEmpty();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionInfoExplanationIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // A present alternative with a null node keeps its row visible, since visibility
                // comes from the list size alone, but both of its texts become null.
                if (questionAlternatives3Node != null) {
                    // read question.alternatives[3].node.getDisplayLangType()
                    questionAlternatives3NodeGetDisplayLangType = questionAlternatives3Node.getDisplayLangType();
                    // read question.alternatives[3].node.text
                    questionAlternatives3NodeText = questionAlternatives3Node.text;
                }
                if (questionAlternatives4Node != null) {
                    // read question.alternatives[4].node.text
                    questionAlternatives4NodeText = questionAlternatives4Node.text;
                    // read question.alternatives[4].node.getDisplayLangType()
                    questionAlternatives4NodeGetDisplayLangType = questionAlternatives4Node.getDisplayLangType();
                }
                if (questionAlternatives0Node != null) {
                    // read question.alternatives[0].node.text
                    questionAlternatives0NodeText = questionAlternatives0Node.text;
                    // read question.alternatives[0].node.getDisplayLangType()
                    questionAlternatives0NodeGetDisplayLangType = questionAlternatives0Node.getDisplayLangType();
                }
                if (questionAlternatives1Node != null) {
                    // read question.alternatives[1].node.text
                    questionAlternatives1NodeText = questionAlternatives1Node.text;
                    // read question.alternatives[1].node.getDisplayLangType()
                    questionAlternatives1NodeGetDisplayLangType = questionAlternatives1Node.getDisplayLangType();
                }
                if (questionAlternatives2Node != null) {
                    // read question.alternatives[2].node.getDisplayLangType()
                    questionAlternatives2NodeGetDisplayLangType = questionAlternatives2Node.getDisplayLangType();
                    // read question.alternatives[2].node.text
                    questionAlternatives2NodeText = questionAlternatives2Node.text;
                }

                // read question.alternatives.size() > 3 ? View.VISIBLE : View.GONE
                questionAlternativesSizeInt3ViewVISIBLEViewGONE = ((questionAlternativesSizeInt3) ? (View.VISIBLE) : (View.GONE));
                // read question.alternatives.size() > 4 ? View.VISIBLE : View.GONE
                questionAlternativesSizeInt4ViewVISIBLEViewGONE = ((questionAlternativesSizeInt4) ? (View.VISIBLE) : (View.GONE));
                // read question.alternatives.size() > 0 ? View.VISIBLE : View.GONE
                questionAlternativesSizeInt0ViewVISIBLEViewGONE = ((questionAlternativesSizeInt0) ? (View.VISIBLE) : (View.GONE));
                // read question.alternatives.size() > 1 ? View.VISIBLE : View.GONE
                questionAlternativesSizeInt1ViewVISIBLEViewGONE = ((questionAlternativesSizeInt1) ? (View.VISIBLE) : (View.GONE));
                // read question.alternatives.size() > 2 ? View.VISIBLE : View.GONE
                questionAlternativesSizeInt2ViewVISIBLEViewGONE = ((questionAlternativesSizeInt2) ? (View.VISIBLE) : (View.GONE));
                // read (question.info.answerIndex) == (1) ? @color/colorGoodText : @color/colorTextBlack
                questionInfoAnswerIndexInt1ColorGoodTextColorTextBlack = ((questionInfoAnswerIndexInt1) ? (getColorFromResource(mboundView9, R.color.colorGoodText)) : (getColorFromResource(mboundView9, R.color.colorTextBlack)));
                // read (question.info.answerIndex) == (0) ? @color/colorGoodText : @color/colorTextBlack
                questionInfoAnswerIndexInt0ColorGoodTextColorTextBlack = ((questionInfoAnswerIndexInt0) ? (getColorFromResource(mboundView6, R.color.colorGoodText)) : (getColorFromResource(mboundView6, R.color.colorTextBlack)));
                // read (question.info.answerIndex) == (4) ? @color/colorGoodText : @color/colorTextBlack
                questionInfoAnswerIndexInt4ColorGoodTextColorTextBlack = ((questionInfoAnswerIndexInt4) ? (getColorFromResource(mboundView18, R.color.colorGoodText)) : (getColorFromResource(mboundView18, R.color.colorTextBlack)));
                // read (question.info.answerIndex) == (3) ? @color/colorGoodText : @color/colorTextBlack
                questionInfoAnswerIndexInt3ColorGoodTextColorTextBlack = ((questionInfoAnswerIndexInt3) ? (getColorFromResource(mboundView15, R.color.colorGoodText)) : (getColorFromResource(mboundView15, R.color.colorTextBlack)));
                // read (question.info.answerIndex) == (2) ? @color/colorGoodText : @color/colorTextBlack
                questionInfoAnswerIndexInt2ColorGoodTextColorTextBlack = ((questionInfoAnswerIndexInt2) ? (getColorFromResource(mboundView12, R.color.colorGoodText)) : (getColorFromResource(mboundView12, R.color.colorTextBlack)));
                // read question.info.explanation.isEmpty() ? View.GONE : View.VISIBLE
                questionInfoExplanationIsEmptyViewGONEViewVISIBLE = ((questionInfoExplanationIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xe covers hasError, selected and invalidateAll, so a change to either flag recomputes
        // the background; the chosen branch is recorded in the local bits.
        if ((dirtyFlags & 0xeL) != 0) {
                if (hasError) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
        }
        // 0x10000000 is set only on the hasError false branch just above, so the selection color
        // is looked up only when it will be used. Otherwise
        // selectedAndroidColorDarkerGrayAndroidColorWhite stays 0.
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                // read selected ? @android:color/darker_gray : @android:color/white
                selectedAndroidColorDarkerGrayAndroidColorWhite = getColorFromResource(cardView, ((selected) ? (android.R.color.darker_gray) : (android.R.color.white)));
        }
        // Example: hasError false and selected false give android white. hasError true gives
        // colorError, and the 0 left in the selection color is ignored.
        if ((dirtyFlags & 0xeL) != 0) {
                // read hasError ? @color/colorError : the selection color
                hasErrorColorErrorSelectedColor = ((hasError) ? (getColorFromResource(cardView, R.color.colorError)) : (selectedAndroidColorDarkerGrayAndroidColorWhite));
        }
        // cardTextPrimary gets the question text, primaryType gets its language type, and
        // questionImage follows hasImage(). Alternative rows 0 to 4 use containers mboundView4, 7,
        // 10, 13 and 16, language texts 5, 8, 11, 14 and 17, and answer texts 6, 9, 12, 15 and 18.
        // Each answer text gets its color before its text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cardTextPrimary, questionQuestionNodeText);
            this.mboundView10.setVisibility(questionAlternativesSizeInt2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView11, questionAlternatives2NodeGetDisplayLangType);
            this.mboundView12.setTextColor(questionInfoAnswerIndexInt2ColorGoodTextColorTextBlack);
            TextViewBindingAdapter.setText(this.mboundView12, questionAlternatives2NodeText);
            this.mboundView13.setVisibility(questionAlternativesSizeInt3ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView14, questionAlternatives3NodeGetDisplayLangType);
            this.mboundView15.setTextColor(questionInfoAnswerIndexInt3ColorGoodTextColorTextBlack);
            TextViewBindingAdapter.setText(this.mboundView15, questionAlternatives3NodeText);
            this.mboundView16.setVisibility(questionAlternativesSizeInt4ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView17, questionAlternatives4NodeGetDisplayLangType);
            this.mboundView18.setTextColor(questionInfoAnswerIndexInt4ColorGoodTextColorTextBlack);
            TextViewBindingAdapter.setText(this.mboundView18, questionAlternatives4NodeText);
            // Both explanation views take one visibility value, but only mboundView20 receives the
            // explanation text.
            this.mboundView19.setVisibility(questionInfoExplanationIsEmptyViewGONEViewVISIBLE);
            this.mboundView20.setVisibility(questionInfoExplanationIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView20, questionInfoExplanation);
            // mboundView21 is the one marker shown when its flag is false; mboundView22 and
            // mboundView23 are shown when fixedOrder() and onlyChoice() return true.
            this.mboundView21.setVisibility(questionIsOptionDefaultViewGONEViewVISIBLE);
            this.mboundView22.setVisibility(questionFixedOrderViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(questionOnlyChoiceViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(questionAlternativesSizeInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, questionAlternatives0NodeGetDisplayLangType);
            this.mboundView6.setTextColor(questionInfoAnswerIndexInt0ColorGoodTextColorTextBlack);
            TextViewBindingAdapter.setText(this.mboundView6, questionAlternatives0NodeText);
            this.mboundView7.setVisibility(questionAlternativesSizeInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, questionAlternatives1NodeGetDisplayLangType);
            this.mboundView9.setTextColor(questionInfoAnswerIndexInt1ColorGoodTextColorTextBlack);
            TextViewBindingAdapter.setText(this.mboundView9, questionAlternatives1NodeText);
            TextViewBindingAdapter.setText(this.primaryType, questionQuestionNodeGetDisplayLangType);
            this.questionImage.setVisibility(questionHasImageViewVISIBLEViewGONE);
        }
        // Written only when the 0xe group ran, so a pass triggered by setQuestion alone leaves the
        // background color untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardView.setCardBackgroundColor(hasErrorColorErrorSelectedColor);
        }
    }
}
