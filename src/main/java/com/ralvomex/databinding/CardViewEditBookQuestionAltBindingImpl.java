/*
 * Binds a book question, one of its alternatives and an editing flag onto the views of an
 * alternative-editing card. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the lock, then updates only the
 * views whose inputs changed. Bit 0x1 marks the question, 0x2 the alternative, 0x4 editing and
 * 0x10 everything; executeBindings sets higher bits only in its local copy, which it never reads
 * again. hasError is stored but marks nothing dirty and feeds no view.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.book.BookQuestionAlternative;
import com.ralvomex.models.core.Node;

public class CardViewEditBookQuestionAltBindingImpl extends CardViewEditBookQuestionAltBinding  {

    /**
     * Null includes means the layout has no included sub-bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id get slots 7 to 12 of the bindings array; slots 0 to 6 hold the
     * views the constructor reads as bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_button, 7);
        sViewsWithIds.put(R.id.alt_text_layout, 8);
        sViewsWithIds.put(R.id.answer_check, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.button_cancel, 11);
        sViewsWithIds.put(R.id.button_done, 12);
    }
    // views
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final LinearLayout mboundView5;

    public CardViewEditBookQuestionAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 13 must be the highest slot, 12, plus one, or the constructor's
        // bindings[12] lookup would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CardViewEditBookQuestionAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (TextInputLayout) bindings[8]
            , (AppCompatCheckBox) bindings[9]
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[1]
            , (AppCompatImageButton) bindings[7]
            , (AppCompatSpinner) bindings[10]
            );
        // Clearing the tags on the mapped views keeps them from being mapped again.
        this.altText.setTag(null);
        this.cardView.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.nonEditingLayout.setTag(null);
        // The root is tagged before invalidateAll, which schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones starting value, and 0x10 lies in every mask
                // executeBindings tests (0x13, 0x12, 0x14), so the next pass binds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left from the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false so the caller knows the variable is not in this layout. Unboxing a null
        // Boolean for editing or hasError throws NullPointerException.
        if (94 == variableId) {
            setQuestion((BookQuestion) variable);
        }
        else if (3 == variableId) {
            setAlt((BookQuestionAlternative) variable);
        }
        else if (26 == variableId) {
            setEditing((Boolean) variable);
        }
        else if (36 == variableId) {
            setHasError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(BookQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setAlt(BookQuestionAlternative Alt) {
        this.mAlt = Alt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHasError(boolean HasError) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind, so a change
        // shows only if another change triggers a pass.
        this.mHasError = HasError;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock lets a setter that runs during this pass
        // set bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookQuestion question = mQuestion;
        BookQuestionAlternative alt = mAlt;
        String altNodeText = null;
        String altNodeDisplayLangType = null;
        boolean editing = mEditing;
        BookQuestion.Info questionInfo = null;
        BookQuestionAlternative.Info altInfo = null;
        int questionInfoAnswerIndex = 0;
        int altInfoOrder = 0;
        int mboundView4VISIBLEMboundView4GONE = 0;
        boolean questionInfoAnswerIndexEqualsAltInfoOrder = false;
        Node altNode = null;
        int editingViewGONE = 0;
        int editingViewVISIBLE = 0;

        // 0x13 is question (0x1), alt (0x2) or full invalidation (0x10).
        if ((dirtyFlags & 0x13L) != 0) {

                if (question != null) {
                    // read question.info
                    questionInfo = question.info;
                }
                if (alt != null) {
                    // read alt.info
                    altInfo = alt.info;
                }

                if (questionInfo != null) {
                    // read question.info.answerIndex
                    questionInfoAnswerIndex = questionInfo.answerIndex;
                }
                if (altInfo != null) {
                    // read alt.info.order
                    altInfoOrder = altInfo.order;
                }

                // read question.info.answerIndex == alt.info.order
                questionInfoAnswerIndexEqualsAltInfoOrder = (questionInfoAnswerIndex) == (altInfoOrder);
            // A null question, alt or info leaves its number at 0. For example, answerIndex 2 with
            // order 2 gives VISIBLE and order 3 gives GONE, while a null question with order 0
            // also gives VISIBLE.
            if((dirtyFlags & 0x13L) != 0) {
                if(questionInfoAnswerIndexEqualsAltInfoOrder) {
                        // These branch bits change only the local copy and are not read later in
                        // this method.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read question.info.answerIndex == alt.info.order ? View.VISIBLE : View.GONE
                mboundView4VISIBLEMboundView4GONE = ((questionInfoAnswerIndexEqualsAltInfoOrder) ? (View.VISIBLE) : (View.GONE));

            // 0x12 is alt or full invalidation; because this block sits inside the 0x13 block, a
            // question-only change leaves the text fields unread and untouched.
            if ((dirtyFlags & 0x12L) != 0) {

                if (alt != null) {
                    // read alt.node
                    altNode = alt.node;
                }

                // With no alt or no node, both strings stay null and are passed as null text
                // below.
                if (altNode != null) {
                    // read alt.node.text
                    altNodeText = altNode.text;
                    // read alt.node.getDisplayLangType()
                    altNodeDisplayLangType = altNode.getDisplayLangType();
                }
            }
        }
        // 0x14 is editing or full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

                // The two visibilities are always opposite: editing shows mboundView5 and hides
                // nonEditingLayout, and not editing reverses this.
                if(editing) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }

                // read editing ? View.GONE : View.VISIBLE
                editingViewGONE = ((editing) ? (View.GONE) : (View.VISIBLE));
                // read editing ? View.VISIBLE : View.GONE
                editingViewVISIBLE = ((editing) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The editable altText and the read-only mboundView2 both show the node text, so they
            // stay in step.
            TextViewBindingAdapter.setText(this.altText, altNodeText);
            TextViewBindingAdapter.setText(this.mboundView2, altNodeText);
            TextViewBindingAdapter.setText(this.mboundView3, altNodeDisplayLangType);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // This marks the alternative that the question's answerIndex points at.
            this.mboundView4.setVisibility(mboundView4VISIBLEMboundView4GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView5.setVisibility(editingViewVISIBLE);
            this.nonEditingLayout.setVisibility(editingViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
