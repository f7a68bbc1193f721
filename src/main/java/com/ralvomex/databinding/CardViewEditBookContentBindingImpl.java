/*
 * Pushes a BookContent and two flags onto the edit card's views. Each setter stores its value,
 * sets one bit in mDirtyFlags under a lock, notifies property observers and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views that depend on
 * them. A content change (bit 0x1) sets the texts, the language labels and the visibility of each
 * node view, while an error or selection change (0x2, 0x4) recomputes the card background. A full
 * rebind (0x8) passes both tests, because the masks 0x9 and 0xe both include it.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewEditBookContentBindingImpl extends CardViewEditBookContentBinding  {

    /**
     * There are no included layouts. Only option_button is found by its view id, at slot 11 of the
     * bindings array; the other slots come from the views the layout marks for binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_button, 11);
    }

    /**
     * Collects the layout's views into a 12-slot array and hands it to the constructor below.
     */
    public CardViewEditBookContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root card, and each cast matches a slot to the field type the superclass
     * constructor expects. The 0 means no observable fields are watched.
     */
    public CardViewEditBookContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.ralvomex.view.sound.SoundView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.ralvomex.view.sound.SoundView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[9]
            );
        // Clears the tags used to find the views, now that each view is held in a field.
        this.cardTextPrimary.setTag(null);
        this.cardTextSecondary.setTag(null);
        this.cardView.setTag(null);
        this.primaryImage.setTag(null);
        this.primarySoundView.setTag(null);
        this.primaryType.setTag(null);
        this.primaryWriting.setTag(null);
        this.secondaryImage.setTag(null);
        this.secondarySoundView.setTag(null);
        this.secondaryType.setTag(null);
        this.secondaryWriting.setTag(null);
        // setRootTag records this binding on the root, so a later bind on the same view can find
        // it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with the full-rebind bit 0x8. That bit makes both the content
        // block (mask 0x9) and the color blocks (mask 0xe) run, so every bound view is refreshed
        // on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports a pending pass whenever any bit is still set. The lock keeps this read
        // consistent with setters running on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable to the matching setter by its numeric id, and returns false for any
        // other id without changing state. The boolean casts unbox, so a null or non-Boolean value
        // for 36 or 112 throws instead of being ignored.
        boolean variableSet = true;
            if (17 == variableId) {
                setContent((com.ralvomex.models.book.BookContent) variable);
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
    public void setContent(@Nullable com.ralvomex.models.book.BookContent Content) {
        // The field is written before the dirty bit is set, so a pass that finds bit 0x1 reads
        // this content.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested. The two setters below follow the
        // same steps with bits 0x2 and 0x4.
        notifyPropertyChanged(17);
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
        // Takes the bits and clears them under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and causes another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookContent Content = mContent;
        boolean HasError = mHasError;
        boolean Selected = mSelected;
        java.lang.String contentPrimaryDisplayLangType = null;
        java.lang.String contentPrimaryText = null;
        java.lang.String contentSecondaryDisplayLangType = null;
        java.lang.String contentSecondaryText = null;
        com.ralvomex.models.core.Node contentPrimary = null;
        com.ralvomex.models.core.Node contentSecondary = null;
        boolean contentPrimaryIsTextNode = false;
        boolean contentPrimaryIsWritingNode = false;
        boolean contentPrimaryIsSoundNode = false;
        boolean contentPrimaryIsImageNode = false;
        boolean contentSecondaryIsTextNode = false;
        boolean contentSecondaryIsWritingNode = false;
        boolean contentSecondaryIsSoundNode = false;
        boolean contentSecondaryIsImageNode = false;
        int contentPrimaryIsTextNodeViewVISIBLEViewGONE = 0;
        int contentPrimaryIsWritingNodeViewVISIBLEViewGONE = 0;
        int contentPrimaryIsSoundNodeViewVISIBLEViewGONE = 0;
        int contentPrimaryIsImageNodeViewVISIBLEViewGONE = 0;
        int contentSecondaryIsTextNodeViewVISIBLEViewGONE = 0;
        int contentSecondaryIsWritingNodeViewVISIBLEViewGONE = 0;
        int contentSecondaryIsSoundNodeViewVISIBLEViewGONE = 0;
        int contentSecondaryIsImageNodeViewVISIBLEViewGONE = 0;
        int colorBackColorDarker_grayColorWhite = 0;
        int cardBackgroundColor = 0;

        // Runs on a content change or a full rebind. A null content, or a null primary or
        // secondary node, leaves that side's kind flags false and its strings null, so all four of
        // its node views are hidden and its text and language label are cleared. For example, a
        // primary text node with a secondary sound node makes cardTextPrimary and
        // secondarySoundView VISIBLE and the other six node views GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (Content != null) {
                    // read content.secondary
                    contentSecondary = Content.secondary;
                    // read content.primary
                    contentPrimary = Content.primary;
                }

                if(contentSecondary != null) {
                    // read content.secondary.textNode
                    contentSecondaryIsTextNode = contentSecondary.isTextNode();
                    // read content.secondary.imageNode
                    contentSecondaryIsImageNode = contentSecondary.isImageNode();
                    // read content.secondary.text
                    contentSecondaryText = contentSecondary.text;
                    // read content.secondary.writingNode
                    contentSecondaryIsWritingNode = contentSecondary.isWritingNode();
                    // read content.secondary.soundNode
                    contentSecondaryIsSoundNode = contentSecondary.isSoundNode();
                    // read content.secondary.displayLangType
                    contentSecondaryDisplayLangType = contentSecondary.getDisplayLangType();
                }
                if(contentPrimary != null) {
                    // read content.primary.writingNode
                    contentPrimaryIsWritingNode = contentPrimary.isWritingNode();
                    // read content.primary.textNode
                    contentPrimaryIsTextNode = contentPrimary.isTextNode();
                    // read content.primary.displayLangType
                    contentPrimaryDisplayLangType = contentPrimary.getDisplayLangType();
                    // read content.primary.soundNode
                    contentPrimaryIsSoundNode = contentPrimary.isSoundNode();
                    // read content.primary.imageNode
                    contentPrimaryIsImageNode = contentPrimary.isImageNode();
                    // read content.primary.text
                    contentPrimaryText = contentPrimary.text;
                }

                if( contentPrimaryIsWritingNode ) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                if( contentPrimaryIsTextNode ) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if( contentPrimaryIsSoundNode ) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                if( contentPrimaryIsImageNode ) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if( contentSecondaryIsTextNode ) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if( contentSecondaryIsImageNode ) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if( contentSecondaryIsWritingNode ) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                if( contentSecondaryIsSoundNode ) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // each node view is shown only for its node kind
                contentSecondaryIsTextNodeViewVISIBLEViewGONE = contentSecondaryIsTextNode ? View.VISIBLE : View.GONE;
                contentSecondaryIsImageNodeViewVISIBLEViewGONE = contentSecondaryIsImageNode ? View.VISIBLE : View.GONE;
                contentSecondaryIsWritingNodeViewVISIBLEViewGONE = contentSecondaryIsWritingNode ? View.VISIBLE : View.GONE;
                contentSecondaryIsSoundNodeViewVISIBLEViewGONE = contentSecondaryIsSoundNode ? View.VISIBLE : View.GONE;
                contentPrimaryIsTextNodeViewVISIBLEViewGONE = contentPrimaryIsTextNode ? View.VISIBLE : View.GONE;
                contentPrimaryIsSoundNodeViewVISIBLEViewGONE = contentPrimaryIsSoundNode ? View.VISIBLE : View.GONE;
                contentPrimaryIsImageNodeViewVISIBLEViewGONE = contentPrimaryIsImageNode ? View.VISIBLE : View.GONE;
                contentPrimaryIsWritingNodeViewVISIBLEViewGONE = contentPrimaryIsWritingNode ? View.VISIBLE : View.GONE;
        }
        // Runs on an error, selection or full-rebind change. Bit 0x100 in the local copy marks the
        // no-error case, which is the only case where the selection color is needed.
        if ((dirtyFlags & 0xeL) != 0) {
                if( HasError ) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // The selection color is darker_gray when selected and white otherwise, both read from
        // cardView's resources. When there is an error this block is skipped, and the value stays
        // 0 and goes unused.
        if ((dirtyFlags & 0x100L) != 0) {
                if( Selected ) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // read Selected ? @android:color/darker_gray : @android:color/white
                colorBackColorDarker_grayColorWhite = Selected ? getColorFromResource(cardView, android.R.color.darker_gray) : getColorFromResource(cardView, android.R.color.white);
        }
        // An error overrides selection. hasError true gives colorError whatever the selection,
        // while hasError false with selected true gives darker_gray.
        if ((dirtyFlags & 0xeL) != 0) {
                // read HasError ? @color/colorError : selection color
                cardBackgroundColor = HasError ? getColorFromResource(cardView, R.color.colorError) : colorBackColorDarker_grayColorWhite;
        }
        // Texts and visibilities are applied together, so a hidden text view still receives its
        // node's text, or null. The two language labels are never hidden here.
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTextPrimary, contentPrimaryText);
                this.cardTextPrimary.setVisibility(contentPrimaryIsTextNodeViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTextSecondary, contentSecondaryText);
                this.cardTextSecondary.setVisibility(contentSecondaryIsTextNodeViewVISIBLEViewGONE);
                this.primaryImage.setVisibility(contentPrimaryIsImageNodeViewVISIBLEViewGONE);
                this.primarySoundView.setVisibility(contentPrimaryIsSoundNodeViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryType, contentPrimaryDisplayLangType);
                this.primaryWriting.setVisibility(contentPrimaryIsWritingNodeViewVISIBLEViewGONE);
                this.secondaryImage.setVisibility(contentSecondaryIsImageNodeViewVISIBLEViewGONE);
                this.secondarySoundView.setVisibility(contentSecondaryIsSoundNodeViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryType, contentSecondaryDisplayLangType);
                this.secondaryWriting.setVisibility(contentSecondaryIsWritingNodeViewVISIBLEViewGONE);
        }
        // The background is set only on an error or selection change or a full rebind. A change to
        // the content alone leaves the card color as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }
    // 0x1: content, 0x2: hasError, 0x4: selected changed; 0x8: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
