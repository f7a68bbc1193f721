/*
 * Binds a book formula card: it takes the card, the formula view, the option button, the question
 * image and the title view from the layout, then sets the image's visibility and the card's colour
 * from three variables. Each setter records a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the object lock and updates only the views whose inputs
 * changed. Bit 0x8 means "refresh everything"; the constructor sets it through invalidateAll, so
 * the first pass applies every expression.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewEditBookFormulaBindingImpl extends CardViewEditBookFormulaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the array that mapBindings fills. Slots 0 and 1, the
        // card and the question image, are not listed here and are found through the layout's
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.math, 3);
        sViewsWithIds.put(R.id.option_button, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardViewEditBookFormulaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardViewEditBookFormulaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.ralvomex.math.view.MathMLView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ralvomex.view.book.QuestionView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these two views, which are the only views
        // executeBindings writes to.
        this.cardView.setTag(null);
        this.questionImage.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-refresh bit alone reaches both blocks:
                // both masks in executeBindings include 0x8.
                mDirtyFlags = 0x8L;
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
        // The numeric ids select entry, hasError and selected, and any other id returns false. The
        // Boolean values are unboxed into boolean setters, so passing null for id 36 or 112 throws
        // NullPointerException.
        if (27 == variableId) {
            setEntry((com.ralvomex.models.book.BookMathFormulaEntry) variable);
        }
        else if (36 == variableId) {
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

    public void setEntry(@Nullable com.ralvomex.models.book.BookMathFormulaEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setHasError(boolean HasError) {
        this.mHasError = HasError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setter that runs during this pass sets
        // a new bit and asks for another rebind, so its change is picked up then and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookMathFormulaEntry entry = mEntry;
        boolean hasError = mHasError;
        boolean selected = mSelected;

        // Mask 0x9 means entry or full refresh. A null entry, or one whose hasImage() is false,
        // hides the image with GONE, so it takes no space.
        if ((dirtyFlags & 0x9L) != 0) {
            this.questionImage.setVisibility((entry != null && entry.hasImage()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Mask 0xe means hasError, selected or full refresh. An error takes precedence over
        // selection: hasError=true, selected=true gives colorError. Otherwise selected=true gives
        // darker_gray and false gives white.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardView.setCardBackgroundColor(hasError ? getColorFromResource(cardView, R.color.colorError) : getColorFromResource(cardView, selected ? android.R.color.darker_gray : android.R.color.white));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): hasError
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
