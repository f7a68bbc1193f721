/*
 * Binds a card that shows two nodes, a primary and a secondary, plus a progress bar. setContent
 * and setState store a BookContent or a MemoryStateForPairContent, set a dirty bit under the
 * object's lock and request a rebind. executeBindings later takes a snapshot of the bits and
 * refreshes only the views fed by the variables that changed. For each side, the node's display
 * language type and text fill two text views, and the node's kind (text, image, sound or writing)
 * decides which views are visible. The state's progress value drives the progress bar.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewMemoryStateBindingImpl extends CardViewMemoryStateBinding  {

    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 12 to 14 of the
     * bindings array. Slots 0 to 11 hold the root card and the bound views that the constructor
     * unpacks.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_primary, 12);
        sViewsWithIds.put(R.id.middle_border, 13);
        sViewsWithIds.put(R.id.ll_secondary, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * mboundView1 and mboundView2 show the primary node's display language type and text.
     * mboundView6 and mboundView7 do the same for the secondary node.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    /**
     * Builds the binding for an already inflated root. mapBindings walks the view tree and fills a
     * 15-slot array, and the three-argument constructor then unpacks it.
     */
    public CardViewMemoryStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the typed views to the base class with 0 as the count of observed local fields, which
     * is why onFieldChange has nothing to handle.
     */
    public CardViewMemoryStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.ralvomex.view.sound.SoundView) bindings[5]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.ralvomex.view.sound.SoundView) bindings[10]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[9]
            );
        // Clears the tags that mark bound views in the inflated layout, after the views have been
        // located and stored in fields.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.primaryImage.setTag(null);
        this.primarySound.setTag(null);
        this.primaryWriting.setTag(null);
        this.progress.setTag(null);
        this.secondaryImage.setTag(null);
        this.secondarySound.setTag(null);
        this.secondaryWriting.setTag(null);
        // Links the root view to this binding so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Runs last, after every view field is set, so the first executeBindings can reach all of
        // them. It replaces the all-ones starting value of mDirtyFlags with 0x4, which both the
        // 0x5 and the 0x6 masks match, so the first pass refreshes every view.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setContent((com.ralvomex.models.book.BookContent) variable);
        }
        else if (162 == variableId) {
            setState((com.ralvomex.models.memory.MemoryStateForPairContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the content, then marks bit 0x1 under the lock, notifies listeners of property 17 and
     * schedules a rebind. The views change only when executeBindings runs.
     */
    @Override
    public void setContent(@Nullable com.ralvomex.models.book.BookContent Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Works like setContent but for the state, using bit 0x2 and property 162.
     */
    @Override
    public void setState(@Nullable com.ralvomex.models.memory.MemoryStateForPairContent State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Refreshes the views in two independent sections. The content section runs when bit 0x1 or
     * 0x4 is set (mask 0x5), and the progress section when bit 0x2 or 0x4 is set (mask 0x6). For
     * example, after only setState the snapshot is 0x2: 0x2 & 0x5 is 0, so texts and visibilities
     * stay as they are, while 0x2 & 0x6 is 2, so the progress bar is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under one lock means that a setter running while the views
        // update marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contentSecondaryIsTextNode3 = false;
        int contentSecondaryIsWritingNodeViewVISIBLEViewGONE17 = 0;
        boolean contentPrimaryIsWritingNode22 = false;
        boolean contentSecondaryIsSoundNode22 = false;
        // Each variable is read once into a local, so the whole pass works from one reference even
        // if the field is replaced meanwhile.
        com.ralvomex.models.book.BookContent content = mContent;
        boolean contentPrimaryIsTextNode25 = false;
        com.ralvomex.models.memory.MemoryStateForPairContent state = mState;
        boolean contentSecondaryIsWritingNode31 = false;
        int mStateProgress36 = 0;
        com.ralvomex.models.core.Node contentPrimary = null;
        com.ralvomex.models.core.Node contentSecondary = null;
        boolean contentSecondaryIsImageNode41 = false;
        boolean contentPrimaryIsSoundNode49 = false;
        java.lang.String contentSecondaryText51 = null;
        boolean contentPrimaryIsImageNode55 = false;
        java.lang.String contentPrimaryText56 = null;
        int contentPrimaryIsWritingNodeViewVISIBLEViewGONE63 = 0;
        int contentPrimaryIsSoundNodeViewVISIBLEViewGONE65 = 0;
        int contentSecondaryIsSoundNodeViewVISIBLEViewGONE77 = 0;
        int contentPrimaryIsTextNodeViewVISIBLEViewGONE79 = 0;
        int contentPrimaryIsImageNodeViewVISIBLEViewGONE81 = 0;
        java.lang.String contentPrimaryGetDisplayLangType82 = null;
        java.lang.String contentSecondaryGetDisplayLangType84 = null;
        int contentSecondaryIsTextNodeViewVISIBLEViewGONE99 = 0;
        int contentSecondaryIsImageNodeViewVISIBLEViewGONE103 = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // With null content both nodes stay null and every kind flag stays false. Every kind
            // view is then set to GONE and all four text views get null text.
            if (content != null) {
                // read content.secondary
                contentSecondary = content.secondary;
                // read content.primary
                contentPrimary = content.primary;
            }


            if ((dirtyFlags & 0x5L) != 0) {
                // A null secondary node leaves its flags false and its strings null. Only the
                // secondary side is hidden, and the primary side can still show.
                if (contentSecondary != null) {
                    // read content.secondary.isTextNode()
                    contentSecondaryIsTextNode3 = contentSecondary.isTextNode();
                    // read content.secondary.isImageNode()
                    contentSecondaryIsImageNode41 = contentSecondary.isImageNode();
                    // read content.secondary.text
                    contentSecondaryText51 = contentSecondary.text;
                    // read content.secondary.isWritingNode()
                    contentSecondaryIsWritingNode31 = contentSecondary.isWritingNode();
                    // read content.secondary.isSoundNode()
                    contentSecondaryIsSoundNode22 = contentSecondary.isSoundNode();
                    // read content.secondary.getDisplayLangType()
                    contentSecondaryGetDisplayLangType84 = contentSecondary.getDisplayLangType();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentSecondaryIsTextNode3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read content.secondary.isTextNode() ? View.VISIBLE : View.GONE
                contentSecondaryIsTextNodeViewVISIBLEViewGONE99 = ((contentSecondaryIsTextNode3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(contentSecondaryIsImageNode41) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read content.secondary.isImageNode() ? View.VISIBLE : View.GONE
                contentSecondaryIsImageNodeViewVISIBLEViewGONE103 = ((contentSecondaryIsImageNode41) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(contentSecondaryIsWritingNode31) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read content.secondary.isWritingNode() ? View.VISIBLE : View.GONE
                contentSecondaryIsWritingNodeViewVISIBLEViewGONE17 = ((contentSecondaryIsWritingNode31) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(contentSecondaryIsSoundNode22) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read content.secondary.isSoundNode() ? View.VISIBLE : View.GONE
                contentSecondaryIsSoundNodeViewVISIBLEViewGONE77 = ((contentSecondaryIsSoundNode22) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x5L) != 0) {
                // Reads the primary node the same way as the secondary. A null primary hides only
                // the primary side's kind views and clears its texts.
                if (contentPrimary != null) {
                    // read content.primary.isWritingNode()
                    contentPrimaryIsWritingNode22 = contentPrimary.isWritingNode();
                    // read content.primary.isTextNode()
                    contentPrimaryIsTextNode25 = contentPrimary.isTextNode();
                    // read content.primary.getDisplayLangType()
                    contentPrimaryGetDisplayLangType82 = contentPrimary.getDisplayLangType();
                    // read content.primary.isSoundNode()
                    contentPrimaryIsSoundNode49 = contentPrimary.isSoundNode();
                    // read content.primary.isImageNode()
                    contentPrimaryIsImageNode55 = contentPrimary.isImageNode();
                    // read content.primary.text
                    contentPrimaryText56 = contentPrimary.text;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentPrimaryIsWritingNode22) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read content.primary.isWritingNode() ? View.VISIBLE : View.GONE
                contentPrimaryIsWritingNodeViewVISIBLEViewGONE63 = ((contentPrimaryIsWritingNode22) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(contentPrimaryIsTextNode25) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read content.primary.isTextNode() ? View.VISIBLE : View.GONE
                contentPrimaryIsTextNodeViewVISIBLEViewGONE79 = ((contentPrimaryIsTextNode25) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(contentPrimaryIsSoundNode49) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read content.primary.isSoundNode() ? View.VISIBLE : View.GONE
                contentPrimaryIsSoundNodeViewVISIBLEViewGONE65 = ((contentPrimaryIsSoundNode49) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(contentPrimaryIsImageNode55) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read content.primary.isImageNode() ? View.VISIBLE : View.GONE
                contentPrimaryIsImageNodeViewVISIBLEViewGONE81 = ((contentPrimaryIsImageNode55) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state the progress stays at its default of 0, so the bar is reset
                // rather than left at its previous value.
                if (state != null) {
                    // read state.progress()
                    mStateProgress36 = state.progress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // On each side, the text view and the image, sound and writing views are each shown
            // only when the node reports that kind. A node reporting several kinds shows several
            // views, and one reporting none shows none of them. mboundView1 and mboundView6 get
            // their text but keep the visibility set in the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentPrimaryGetDisplayLangType82);
            this.mboundView2.setVisibility(contentPrimaryIsTextNodeViewVISIBLEViewGONE79);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentPrimaryText56);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, contentSecondaryGetDisplayLangType84);
            this.mboundView7.setVisibility(contentSecondaryIsTextNodeViewVISIBLEViewGONE99);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, contentSecondaryText51);
            this.primaryImage.setVisibility(contentPrimaryIsImageNodeViewVISIBLEViewGONE81);
            this.primarySound.setVisibility(contentPrimaryIsSoundNodeViewVISIBLEViewGONE65);
            this.primaryWriting.setVisibility(contentPrimaryIsWritingNodeViewVISIBLEViewGONE63);
            this.secondaryImage.setVisibility(contentSecondaryIsImageNodeViewVISIBLEViewGONE103);
            this.secondarySound.setVisibility(contentSecondaryIsSoundNodeViewVISIBLEViewGONE77);
            this.secondaryWriting.setVisibility(contentSecondaryIsWritingNodeViewVISIBLEViewGONE17);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // ProgressBar clamps values outside its minimum-to-maximum range, so an out-of-range
            // progress shows as empty or full.
            this.progress.setProgress(mStateProgress36);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
