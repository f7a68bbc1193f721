/*
 * Drives card_view_book_content from a BookContent. setBookContent stores the object, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and reads the primary node, the secondary node and the info. Each typed view is shown only when
 * its node reports that type. The text views receive the node texts, and the explanation receives
 * info.explanation, hidden only when that string is empty.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.book.BookContent;
import com.ralvomex.models.core.Node;

public class CardViewBookContentBindingImpl extends CardViewBookContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 14 hold views that are found only by id. Slots 0 to 9 are the root and the
        // nine views that the binding writes to.
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.primary, 11);
        sViewsWithIds.put(R.id.card_lang_primary, 12);
        sViewsWithIds.put(R.id.secondary, 13);
        sViewsWithIds.put(R.id.card_lang_secondary, 14);
    }

    public CardViewBookContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The total of 15 slots is the root, nine bound views and five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CardViewBookContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot the layout gave that view. For example, the primary text is
        // slot 1 and the secondary text is slot 5. The casts are passed in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.ralvomex.view.sound.SoundView) bindings[4]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.ralvomex.view.sound.SoundView) bindings[8]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[7]
            );
        // Clears the plain tags of the ten views the binding writes to, after they have been
        // mapped.
        this.cardTextPrimary.setTag(null);
        this.cardTextSecondary.setTag(null);
        this.cardView.setTag(null);
        this.explanationTextView.setTag(null);
        this.primaryImage.setTag(null);
        this.primarySoundView.setTag(null);
        this.primaryWriting.setTag(null);
        this.secondaryImage.setTag(null);
        this.secondarySoundView.setTag(null);
        this.secondaryWriting.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings updates every view even
        // before content is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1, the null entry in the mapping, which forces a full pass.
                // executeBindings tests 0x3, so either this bit or the content bit 0x1 triggers
                // evaluation.
                mDirtyFlags = 0x2L;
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
        // Id 9 is the same id that setBookContent passes to notifyPropertyChanged. Any other id
        // returns false.
        if (9 == variableId) {
            setBookContent((com.ralvomex.models.book.BookContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changing a BookContent's fields after setting it does
        // not refresh the card. Calling setBookContent again does.
        return false;
    }

    @Override
    public void setBookContent(@Nullable BookContent BookContent) {
        // Stores the value, then sets the dirty bit, notifies listeners and requests a rebind, in
        // that order, so the rebind sees the new object.
        this.mBookContent = BookContent;
        synchronized(this) {
            // The OR keeps bit 0x2 if a full invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the bookContent property changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings. The update is not applied here.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside one lock. A setBookContent call made during
        // evaluation therefore sets a fresh bit, which leaves another pass pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every expression below uses the same object.
        BookContent BookContent = mBookContent;
        java.lang.String BookContentPrimaryText = null;
        java.lang.String BookContentSecondaryText = null;
        boolean BookContentSecondaryIsWritingNode = false;
        com.ralvomex.models.book.BookContent.Info BookContentInfo = null;
        boolean BookContentPrimaryIsWritingNode = false;
        boolean BookContentPrimaryIsSoundNode = false;
        boolean BookContentPrimaryIsTextNode = false;
        boolean BookContentSecondaryIsSoundNode = false;
        boolean BookContentSecondaryIsTextNode = false;
        java.lang.String BookContentInfoExplanation = null;
        Node BookContentPrimary = null;
        Node BookContentSecondary = null;
        int cardTextPrimaryVisibility = 0;
        boolean BookContentInfoExplanationIsEmpty = false;
        int cardTextSecondaryVisibility = 0;
        int explanationTextViewVisibility = 0;
        boolean BookContentSecondaryIsImageNode = false;
        int secondaryImageVisibility = 0;
        int secondarySoundViewVisibility = 0;
        int secondaryWritingVisibility = 0;
        boolean BookContentPrimaryIsImageNode = false;
        int primaryImageVisibility = 0;
        int primarySoundViewVisibility = 0;
        int primaryWritingVisibility = 0;

        // Bits 0x1 or 0x2 mean the content changed or everything was invalidated. Every view is
        // recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null content the nodes and info stay null and every node check stays false.
                // All eight typed views and both text views become GONE. The explanation stays
                // VISIBLE with no text, because its empty check also stays false.
                if (BookContent != null) {
                    // read BookContent.secondary
                    BookContentSecondary = BookContent.secondary;
                    // read BookContent.primary
                    BookContentPrimary = BookContent.primary;
                    // read BookContent.info
                    BookContentInfo = BookContent.info;
                }

                // A null secondary node leaves its text null and every secondary check false,
                // which hides all four secondary views.
                if (BookContentSecondary != null) {
                    // read BookContent.secondary.isTextNode()
                    BookContentSecondaryIsTextNode = BookContentSecondary.isTextNode();
                    // read BookContent.secondary.isImageNode()
                    BookContentSecondaryIsImageNode = BookContentSecondary.isImageNode();
                    // read BookContent.secondary.text
                    BookContentSecondaryText = BookContentSecondary.text;
                    // read BookContent.secondary.isSoundNode()
                    BookContentSecondaryIsSoundNode = BookContentSecondary.isSoundNode();
                    // read BookContent.secondary.isWritingNode()
                    BookContentSecondaryIsWritingNode = BookContentSecondary.isWritingNode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentSecondaryIsTextNode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentSecondaryIsImageNode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentSecondaryIsSoundNode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentSecondaryIsWritingNode) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // The primary side follows the same rules. For example, a text node gives the
                // primary text view VISIBLE and the primary image, sound and writing views GONE.
                if (BookContentPrimary != null) {
                    // read BookContent.primary.isWritingNode()
                    BookContentPrimaryIsWritingNode = BookContentPrimary.isWritingNode();
                    // read BookContent.primary.isSoundNode()
                    BookContentPrimaryIsSoundNode = BookContentPrimary.isSoundNode();
                    // read BookContent.primary.isTextNode()
                    BookContentPrimaryIsTextNode = BookContentPrimary.isTextNode();
                    // read BookContent.primary.text
                    BookContentPrimaryText = BookContentPrimary.text;
                    // read BookContent.primary.isImageNode()
                    BookContentPrimaryIsImageNode = BookContentPrimary.isImageNode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentPrimaryIsWritingNode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentPrimaryIsSoundNode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentPrimaryIsTextNode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentPrimaryIsImageNode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // The explanation is read only when info is non-null. Otherwise it stays null.
                if (BookContentInfo != null) {
                    // read BookContent.info.explanation
                    BookContentInfoExplanation = BookContentInfo.explanation;
                }

                // read BookContent.secondary.isTextNode() ? View.VISIBLE : View.GONE
                cardTextSecondaryVisibility = ((BookContentSecondaryIsTextNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read BookContent.secondary.isImageNode() ? View.VISIBLE : View.GONE
                secondaryImageVisibility = ((BookContentSecondaryIsImageNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read BookContent.secondary.isSoundNode() ? View.VISIBLE : View.GONE
                secondarySoundViewVisibility = ((BookContentSecondaryIsSoundNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read BookContent.secondary.isWritingNode() ? View.VISIBLE : View.GONE
                secondaryWritingVisibility = ((BookContentSecondaryIsWritingNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read BookContent.primary.isWritingNode() ? View.VISIBLE : View.GONE
                primaryWritingVisibility = ((BookContentPrimaryIsWritingNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read BookContent.primary.isSoundNode() ? View.VISIBLE : View.GONE
                primarySoundViewVisibility = ((BookContentPrimaryIsSoundNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read BookContent.primary.isTextNode() ? View.VISIBLE : View.GONE
                cardTextPrimaryVisibility = ((BookContentPrimaryIsTextNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read BookContent.primary.isImageNode() ? View.VISIBLE : View.GONE
                primaryImageVisibility = ((BookContentPrimaryIsImageNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Only a non-null empty string hides the explanation. For example, "" gives GONE,
                // while null gives VISIBLE with no text.
                if (BookContentInfoExplanation != null) {
                    // read BookContent.info.explanation.isEmpty()
                    BookContentInfoExplanationIsEmpty = BookContentInfoExplanation.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookContentInfoExplanationIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read BookContent.info.explanation.isEmpty() ? View.GONE : View.VISIBLE
                explanationTextViewVisibility = ((BookContentInfoExplanationIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same 0x3 test gates the writes, so the views are updated together with values from
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null node text goes through TextViewBindingAdapter.setText, and the view shows
            // nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTextPrimary, BookContentPrimaryText);
            this.cardTextPrimary.setVisibility(cardTextPrimaryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTextSecondary, BookContentSecondaryText);
            this.cardTextSecondary.setVisibility(cardTextSecondaryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationTextView, BookContentInfoExplanation);
            this.explanationTextView.setVisibility(explanationTextViewVisibility);
            // The image, sound and writing views only have their visibility set. This binding
            // never sets their content.
            this.primaryImage.setVisibility(primaryImageVisibility);
            this.primarySoundView.setVisibility(primarySoundViewVisibility);
            this.primaryWriting.setVisibility(primaryWritingVisibility);
            this.secondaryImage.setVisibility(secondaryImageVisibility);
            this.secondarySoundView.setVisibility(secondarySoundViewVisibility);
            this.secondaryWriting.setVisibility(secondaryWritingVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookContent
        flag 1 (0x2L): null
        flag 2 (0x4L): bookContent.secondary.isSoundNode() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): bookContent.secondary.isSoundNode() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): bookContent.primary.isTextNode() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): bookContent.primary.isTextNode() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): bookContent.secondary.isImageNode() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): bookContent.secondary.isImageNode() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): bookContent.secondary.isTextNode() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): bookContent.secondary.isTextNode() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): bookContent.primary.isImageNode() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): bookContent.primary.isImageNode() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): bookContent.primary.isWritingNode() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): bookContent.primary.isWritingNode() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): bookContent.secondary.isWritingNode() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): bookContent.secondary.isWritingNode() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): bookContent.info.explanation.isEmpty() ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): bookContent.info.explanation.isEmpty() ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): bookContent.primary.isSoundNode() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): bookContent.primary.isSoundNode() ? View.VISIBLE : View.GONE
        flag mapping end*/
}
