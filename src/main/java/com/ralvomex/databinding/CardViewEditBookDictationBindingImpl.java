/*
 * Pushes a BookDictation and the error and selection flags onto the dictation card. Each setter
 * stores its value, sets bit 0x1, 0x2 or 0x4 of mDirtyFlags under a lock, notifies observers and
 * requests a rebind. executeBindings takes and clears the bits. It refreshes the texts and
 * explanation views on a dictation change, and the card background on an error or selection
 * change. The full-rebind bit 0x8 is in both masks, 0x9 and 0xe, so it refreshes everything.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewEditBookDictationBindingImpl extends CardViewEditBookDictationBinding  {

    /**
     * option_button and sound_view are found by id, at slots 6 and 7. The remaining slots of the
     * 8-slot array come from the views the layout marks for binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_button, 6);
        sViewsWithIds.put(R.id.sound_view, 7);
    }
    /**
     * These views have no public field. Slot 3 shows the text node's text, slot 4 is shown or
     * hidden with the explanation, and slot 5 shows the explanation itself.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.view.View mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public CardViewEditBookDictationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0, 1 and 2 become cardView, primaryType and title. The unnamed slots 3 to 5 are kept
     * in the fields above.
     */
    public CardViewEditBookDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.ralvomex.view.sound.SoundView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.primaryType.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any pending bits in favour of 0x8, so the next pass updates every bound
                // view.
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
        // Maps each variable id to its setter and returns false for any other id. A null or
        // non-Boolean value for 36 or 112 throws when cast.
        boolean variableSet = true;
            if (23 == variableId) {
                setDictation((com.ralvomex.models.book.BookDictation) variable);
            }
            else if (36 == variableId) {
                setHasError((boolean) variable);
            }
            else if (112 == variableId) {
                setSelected((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDictation(@Nullable com.ralvomex.models.book.BookDictation Dictation) {
        // The field is stored before the dirty bit is set, so a pass that sees 0x1 reads this
        // dictation.
        this.mDictation = Dictation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHasError(boolean HasError) {
        this.mHasError = HasError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter that runs during the pass causes
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookDictation Dictation = mDictation;
        boolean HasError = mHasError;
        boolean Selected = mSelected;
        java.lang.String explanation = null;
        java.lang.String DictationDisPlayLangType = null;
        java.lang.String textNodeText = null;
        java.lang.String titleTitle = null;
        com.ralvomex.models.core.Node DictationSoundNode = null;
        com.ralvomex.models.sound.Sound DictationSound = null;
        com.ralvomex.models.book.BookDictation.Info DictationInfo = null;
        com.ralvomex.models.core.Node DictationTextNode = null;
        boolean explanationIsEmpty = false;
        int explanationVIsEmptyIntVISIBLEVGONE = 0;
        int colorCardBgColorDarker_grayColorWhite = 0;
        int HasErrorUIntColorLightSelectionColorColorSurface = 0;

        // A null dictation, or any null part of it, leaves the matching strings null. A null
        // explanation counts as not empty, so it shows the explanation views with no text. For
        // example, an explanation of "" gives GONE, while "note" or null gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (Dictation != null) {
                    // read Dictation.soundNode
                    DictationSoundNode = Dictation.soundNode;
                    // read Dictation.sound
                    DictationSound = Dictation.sound;
                    // read Dictation.info
                    DictationInfo = Dictation.info;
                    // read Dictation.textNode
                    DictationTextNode = Dictation.textNode;
                }

                if (DictationSoundNode != null) {
                    // read Dictation.soundNode.displayLangType
                    DictationDisPlayLangType = DictationSoundNode.getDisplayLangType();
                }
                if (DictationSound != null) {
                    // read Dictation.sound.title
                    titleTitle = DictationSound.getTitle();
                }
                if (DictationInfo != null) {
                    // read Dictation.info.explanation
                    explanation = DictationInfo.explanation;
                }
                if (DictationTextNode != null) {
                    // read Dictation.textNode.text
                    textNodeText = DictationTextNode.text;
                }
                if (explanation != null) {
                    // read Dictation.info.explanation.empty
                    explanationIsEmpty = explanation.isEmpty();
                }

                if(explanationIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // the explanation views are hidden only for an empty explanation
                explanationVIsEmptyIntVISIBLEVGONE = explanationIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Bit 0x40 in the local copy marks the no-error case, the only one where the selection
        // color is read.
        if ((dirtyFlags & 0xeL) != 0) {
                if( HasError ) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // The selection color is darker_gray when selected and white otherwise, read from
        // cardView's resources.
        if ((dirtyFlags & 0x40L) != 0) {
                if( Selected ) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read Selected ? @android:color/darker_gray : @android:color/white
                colorCardBgColorDarker_grayColorWhite = Selected ? getColorFromResource(cardView, android.R.color.darker_gray) : getColorFromResource(cardView, android.R.color.white);
        }
        // An error overrides selection. hasError true gives colorError in every case, and hasError
        // false with selected false gives white.
        if ((dirtyFlags & 0xeL) != 0) {
                // read HasError ? @color/colorError : selection color
                HasErrorUIntColorLightSelectionColorColorSurface = HasError ? getColorFromResource(cardView, R.color.colorError) : colorCardBgColorDarker_grayColorWhite;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardView.setCardBackgroundColor(HasErrorUIntColorLightSelectionColorColorSurface);
        }
        // Runs only on a dictation change or a full rebind. mboundView4 and mboundView5 share one
        // visibility value, so they are shown or hidden together.
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textNodeText);
                this.mboundView4.setVisibility(explanationVIsEmptyIntVISIBLEVGONE);
                this.mboundView5.setVisibility(explanationVIsEmptyIntVISIBLEVGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, explanation);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryType, DictationDisPlayLangType);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTitle);
        }
    }
    // 0x1: dictation, 0x2: hasError, 0x4: selected changed; 0x8: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
