/*
 * Binds a BookMathFormulaEntry and a showLanguage flag onto a math-formula card. Each setter
 * stores its value, sets one bit in a shared dirty mask under the object's lock, and requests a
 * rebind. executeBindings later takes and clears that mask, then updates only the views that
 * depend on the changed input. A change to the entry drives the two language labels, the
 * explanation text with its companion view, and the image's visibility. The showLanguage flag
 * drives only the visibility of the language labels. View text and visibility are set only in
 * executeBindings.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.book.BookMathFormulaEntry;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.book.QuestionView;

public class CardViewBookMathFormulaBindingImpl extends CardViewBookMathFormulaBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to slots 6 to 10 of the bindings array. Slots
     * 0 to 5 hold the views the layout binds directly.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.primary, 7);
        sViewsWithIds.put(R.id.card_text_primary, 8);
        sViewsWithIds.put(R.id.secondary, 9);
        sViewsWithIds.put(R.id.math, 10);
    }
    // dirty flag bits: 0x1 entry, 0x2 showLanguage, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final View mboundView4;
    public final TextView mboundView5;

    public CardViewBookMathFormulaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 11 passed to mapBindings must cover the highest index used, which is
        // slot 10 for the math view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardViewBookMathFormulaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange always returns false. The array indices fix which view lands in which
        // field: slot 0 is the root card and slot 8 is the QuestionView.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (QuestionView) bindings[8]
            , (CardView) bindings[0]
            , (FrameLayout) bindings[6]
            , (MathMLView) bindings[10]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[9]
            );
        // Once the directly bound views are captured in fields, their layout tags are cleared.
        this.cardLangPrimary.setTag(null);
        this.cardLangSecondary.setTag(null);
        this.cardView.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.questionImage.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first executeBindings run every branch,
        // because bit 0x4 matches both the 0x5 mask and the 0x6 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone is enough, because every test in
                // executeBindings uses a mask that includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit is set, that is, from any setter or invalidateAll
            // call until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 27 routes to setEntry and id 129 to setShowLanguage. Any other id returns false so
        // the caller knows the variable is not part of this layout. Passing null for id 129 throws
        // NullPointerException when the Boolean is unboxed.
        if (27 == variableId) {
            setEntry((BookMathFormulaEntry) variable);
        }
        else if (129 == variableId) {
            setShowLanguage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(BookMathFormulaEntry Entry) {
        // The field is written before the bit is set, so the rebind the bit triggers reads the new
        // entry.
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setShowLanguage(boolean ShowLanguage) {
        this.mShowLanguage = ShowLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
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
            // The mask is copied and cleared in one locked step. A setter that runs during binding
            // therefore sets its bit for a later pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BookMathFormulaEntry entry = mEntry;
        boolean showLanguage = mShowLanguage;
        // entry.textNode.displayLangType
        String entryTextNodeDisplayLangType = null;
        // entry.answerNode.displayLangType
        String entryAnswerNodeDisplayLangType = null;
        // entry.getInfo().getExplanation()
        String explanation = null;
        // entry.hasImage() ? View.VISIBLE : View.GONE
        int entryHasImageViewVISIBLEViewGONE = 0;
        // explanation.isEmpty() ? View.GONE : View.VISIBLE
        int explanationIsEmptyViewGONEViewVISIBLE = 0;
        // showLanguage ? View.VISIBLE : View.GONE
        int showLanguageViewVISIBLEViewGONE = 0;

        // Mask 0x5 means the entry changed or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            Node entryAnswerNode = null;
            Node entryTextNode = null;
            BookMathFormulaEntry.Info entryGetInfo = null;
            boolean entryHasImage = false;
            // A null entry leaves every derived value at its default. Traced: the image becomes
            // GONE, both labels get null text, and because the explanation is null the explanation
            // views stay VISIBLE.
            if (entry != null) {
                entryAnswerNode = entry.getAnswerNode();
                entryHasImage = entry.hasImage();
                entryTextNode = entry.getTextNode();
                entryGetInfo = entry.getInfo();
            }
            if (entryHasImage) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            if (entryAnswerNode != null) {
                    entryAnswerNodeDisplayLangType = entryAnswerNode.getDisplayLangType();
            }
            entryHasImageViewVISIBLEViewGONE = ((entryHasImage) ? (View.VISIBLE) : (View.GONE));
            if (entryTextNode != null) {
                    entryTextNodeDisplayLangType = entryTextNode.getDisplayLangType();
            }
            if (entryGetInfo != null) {
                    explanation = entryGetInfo.getExplanation();
            }

            // explanationIsEmpty stays false when the explanation is null. So only an empty string
            // hides the explanation views: "" gives GONE, while null gives VISIBLE with null text.
            boolean explanationIsEmpty = false;
            if (explanation != null) {
                    explanationIsEmpty = explanation.isEmpty();
            }
            if (explanationIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            explanationIsEmptyViewGONEViewVISIBLE = ((explanationIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x6 means showLanguage changed or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            if (showLanguage) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            showLanguageViewVISIBLEViewGONE = ((showLanguage) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only after every value has been computed, and each block uses the same
        // mask as the block that computed its values.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cardLangPrimary, entryTextNodeDisplayLangType);
            TextViewBindingAdapter.setText(this.cardLangSecondary, entryAnswerNodeDisplayLangType);
            // Both views get the same visibility, so the companion view appears and disappears
            // together with the explanation text.
            this.mboundView4.setVisibility(explanationIsEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(explanationIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView5, explanation);
            this.questionImage.setVisibility(entryHasImageViewVISIBLEViewGONE);
        }
        // When only showLanguage changed (mask 0x2), only this block runs. The labels' visibility
        // changes while their text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardLangPrimary.setVisibility(showLanguageViewVISIBLEViewGONE);
            this.cardLangSecondary.setVisibility(showLanguageViewVISIBLEViewGONE);
        }
    }
}
