/*
 * Drives the question card from a BookQuestion and an editing flag. setQuestion sets bit 0x2,
 * setEditing sets bit 0x4 and invalidateAll sets bit 0x10, and the two setters also request a
 * rebind. executeBindings takes and clears the bits under the lock and refreshes two groups. The
 * question group covers image buttons and image views, chosen by question.hasImage(), plus the
 * question text, its display language type and an empty-text view. The editing group switches
 * between mboundView6 and nonEditingLayout. The constructor captures views from mapBindings,
 * resets their tags and calls invalidateAll so the first pass fills both groups.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewEditBookQuestionQuestionBindingImpl extends CardViewEditBookQuestionQuestionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding tags are reached by id and placed in slots 11 to 14, after the
        // tagged views in slots 0 to 10.
        sViewsWithIds.put(R.id.question_text_layout, 11);
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.button_cancel, 13);
        sViewsWithIds.put(R.id.button_done, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;

    public CardViewEditBookQuestionQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CardViewEditBookQuestionQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments out of order. For example, slot 13 goes to buttonCancel while
        // slots 9 and 10 go to the image buttons, so keep this list aligned with the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            );
        // Only the tag-located views are reset. buttonCancel, buttonDone, questionTextLayout and
        // spinner came from the id table.
        this.buttonChooseImage.setTag(null);
        this.buttonDeleteImage.setTag(null);
        this.cardView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.nonEditingLayout.setTag(null);
        this.questionImage.setTag(null);
        this.questionImageEdit.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        // Marks both groups dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both masks, 0x12 and 0x14, so this one bit forces both groups.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by numeric id: 37 goes to setHasImage, 94 to setQuestion, 26 to setEditing and 36
        // to setHasError, and any other id returns false. The boolean casts unbox, so a null for a
        // boolean id throws.
        if (37 == variableId) {
            setHasImage((boolean) variable);
        }
        else if (94 == variableId) {
            setQuestion((com.ralvomex.models.book.BookQuestion) variable);
        }
        else if (26 == variableId) {
            setEditing((boolean) variable);
        }
        else if (36 == variableId) {
            setHasError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. The image-related visibilities in executeBindings are taken from
     * question.hasImage(), not from mHasImage.
     */
    public void setHasImage(boolean HasImage) {
        this.mHasImage = HasImage;
    }
    public void setQuestion(@Nullable com.ralvomex.models.book.BookQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x2 marks the question group, which is tested through the 0x12 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            // Bit 0x4 marks the editing group, which is tested through the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHasError(boolean HasError) {
        this.mHasError = HasError;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter running during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookQuestion question = mQuestion;
        boolean editing = mEditing;
        boolean questionHasImage = false;
        com.ralvomex.models.core.Node questionQuestionNode = null;
        java.lang.String questionQuestionNodeText = null;
        java.lang.String questionQuestionNodeDisplayLangType = null;
        boolean questionQuestionNodeTextEmpty = false;
        int questionHasImageViewVISIBLEViewGONE = 0;
        int questionHasImageViewGONEViewVISIBLE = 0;
        int questionQuestionNodeTextEmptyViewVISIBLEViewGONE = 0;
        int questionQuestionNodeTextEmptyViewGONEViewVISIBLE = 0;
        int editingViewVISIBLEViewGONE = 0;
        int editingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x12L) != 0) {

            // A null question leaves questionHasImage false and questionQuestionNode null, which
            // shows the choose-image button and hides both image views.
            if (question != null) {
                // read question.hasImage()
                questionHasImage = question.hasImage();
                // read question.questionNode
                questionQuestionNode = question.questionNode;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(questionHasImage) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // read question.hasImage() ? View.VISIBLE : View.GONE
                questionHasImageViewVISIBLEViewGONE = ((questionHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read question.hasImage() ? View.GONE : View.VISIBLE
                questionHasImageViewGONEViewVISIBLE = ((questionHasImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // A null node leaves both the text and the display language type null. The empty test
            // below then stays false, so the text views stay VISIBLE with no text.
            if (questionQuestionNode != null) {
                // read questionQuestionNode.displayLangType
                questionQuestionNodeDisplayLangType = questionQuestionNode.getDisplayLangType();
                // read questionQuestionNode.text
                questionQuestionNodeText = questionQuestionNode.text;
            }
            if (questionQuestionNodeText != null) {
                // read questionQuestionNode.text.isEmpty()
                questionQuestionNodeTextEmpty = questionQuestionNodeText.isEmpty();
            }

            if((dirtyFlags & 0x12L) != 0) {
                if(questionQuestionNodeTextEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read questionQuestionNode.text.isEmpty() ? View.VISIBLE : View.GONE
                questionQuestionNodeTextEmptyViewVISIBLEViewGONE = ((questionQuestionNodeTextEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read questionQuestionNode.text.isEmpty() ? View.GONE : View.VISIBLE
                questionQuestionNodeTextEmptyViewGONEViewVISIBLE = ((questionQuestionNodeTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: editing true makes mboundView6 VISIBLE and nonEditingLayout GONE; false yields
        // the reverse.
        if ((dirtyFlags & 0x14L) != 0) {
                if((dirtyFlags & 0x14L) != 0) {
                    if(editing) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read editing ? View.VISIBLE : View.GONE
                editingViewVISIBLEViewGONE = ((editing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read editing ? View.GONE : View.VISIBLE
                editingViewGONEViewVISIBLE = ((editing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: hasImage() true hides buttonChooseImage and shows buttonDeleteImage,
        // questionImage and questionImageEdit. false shows only buttonChooseImage of these.
        if ((dirtyFlags & 0x12L) != 0) {
            this.buttonChooseImage.setVisibility(questionHasImageViewGONEViewVISIBLE);
            this.buttonDeleteImage.setVisibility(questionHasImageViewVISIBLEViewGONE);
            // Example: text "" hides mboundView3 and mboundView4 and shows mboundView5. Text "abc"
            // shows abc in mboundView3 and the language type in mboundView4, and hides
            // mboundView5.
            this.mboundView3.setVisibility(questionQuestionNodeTextEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questionQuestionNodeText);
            this.mboundView4.setVisibility(questionQuestionNodeTextEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, questionQuestionNodeDisplayLangType);
            this.mboundView5.setVisibility(questionQuestionNodeTextEmptyViewVISIBLEViewGONE);
            this.questionImage.setVisibility(questionHasImageViewVISIBLEViewGONE);
            this.questionImageEdit.setVisibility(questionHasImageViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionQuestionNodeText);
        }
        // Runs only for the editing bit or the invalidateAll bit, so a question change alone
        // leaves these two visibilities unchanged.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView6.setVisibility(editingViewVISIBLEViewGONE);
            this.nonEditingLayout.setVisibility(editingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
