/*
 * Binds a card showing a pair of book content: a primary and a secondary node, each with a
 * language label and a text, image, sound or writing view, plus a done check and a memory progress
 * bar. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, derives visibilities from the stored values,
 * and writes only the view groups whose mask matches. The 0x10 bit set by invalidateAll is in
 * every mask, so the constructor's call forces one pass that fills all views.
 */
package com.ralvomex.databinding;

import android.view.View;

import com.ralvomex.R;

public class CardViewStudyPlanLogEntryPairBindingImpl extends CardViewStudyPlanLogEntryPairBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings gets null here.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to slots 13 to 15 of the
        // bindings array, after slots 0 to 12 used by the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_primary, 13);
        sViewsWithIds.put(R.id.middle_border, 14);
        sViewsWithIds.put(R.id.ll_secondary, 15);
    }
    // views
    public final android.widget.TextView mboundView1;
    /**
     * These four text views come from slots 1, 2, 6 and 7 and are held only in this subclass;
     * executeBindings writes the primary and secondary language labels into 1 and 6, and their
     * texts into 2 and 7.
     */
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;

    public CardViewStudyPlanLogEntryPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 16 slots; the count
        // must exceed the highest slot used, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanLogEntryPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false. The slot order must match the base constructor's
        // parameters, for example bindings[12] as the check and bindings[11] as the progress bar.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.ralvomex.view.sound.SoundView) bindings[5]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.ralvomex.view.sound.SoundView) bindings[10]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[9]
            );
        // Each captured bound view has its tag cleared, so after construction only the root holds
        // a tag, set by setRootTag below.
        this.cardView.setTag(null);
        this.check.setTag(null);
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
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x10 bit alone makes every mask in
                // executeBindings match.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // made before it runs coalesce into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the bits, and
            // again after any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the variable id, which is the same id the matching setter passes to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. A wrong type
        // throws ClassCastException, and a null for done, showMemory or memoryProgress throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (17 == variableId) {
            setContent((com.ralvomex.models.book.BookContent) variable);
        }
        else if (25 == variableId) {
            setDone((boolean) variable);
        }
        else if (132 == variableId) {
            setShowMemory((boolean) variable);
        }
        else if (66 == variableId) {
            setMemoryProgress((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(com.ralvomex.models.book.BookContent Content) {
        // The field is written before the lock is taken, but the bit is set under it. If
        // executeBindings has already taken its snapshot, the new bit triggers another pass, so
        // the value is not lost.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDone(boolean Done) {
        this.mDone = Done;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setShowMemory(boolean ShowMemory) {
        this.mShowMemory = ShowMemory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setMemoryProgress(int MemoryProgress) {
        this.mMemoryProgress = MemoryProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A setter that runs after this sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each value once into a local, so the whole pass works from one consistent set even
        // if a setter runs meanwhile.
        com.ralvomex.models.book.BookContent content = mContent;
        boolean done = mDone;
        boolean showMemory = mShowMemory;
        int memoryProgress = mMemoryProgress;

        java.lang.String contentPrimaryDisplayLangType = null;
        java.lang.String contentPrimaryText = null;
        java.lang.String contentSecondaryDisplayLangType = null;
        java.lang.String contentSecondaryText = null;
        com.ralvomex.models.core.Node contentPrimary = null;
        com.ralvomex.models.core.Node contentSecondary = null;
        boolean contentPrimaryIsWritingNode = false;
        boolean contentPrimaryIsTextNode = false;
        boolean contentPrimaryIsSoundNode = false;
        boolean contentPrimaryIsImageNode = false;
        boolean contentSecondaryIsTextNode = false;
        boolean contentSecondaryIsImageNode = false;
        boolean contentSecondaryIsSoundNode = false;
        int contentPrimaryTextVisibility = 0;
        int contentPrimaryWritingVisibility = 0;
        int contentPrimarySoundVisibility = 0;
        int contentPrimaryImageVisibility = 0;
        int contentSecondaryTextVisibility = 0;
        int contentSecondarySoundVisibility = 0;
        int contentSecondaryImageVisibility = 0;
        boolean doneShowMemory = false;
        int checkVisibility = 0;
        int progressVisibility = 0;

        // Runs when content changed or on a full refresh (0x1 or 0x10). If content is null, both
        // nodes stay null and every is-node flag stays false, so all node views end up GONE and
        // both labels and texts get null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (content != null) {
                    // read content.primary
                    contentPrimary = content.primary;
                    // read content.secondary
                    contentSecondary = content.secondary;
                }
                if (contentPrimary != null) {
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
                if (contentSecondary != null) {
                    // read content.secondary.textNode
                    contentSecondaryIsTextNode = contentSecondary.isTextNode();
                    // read content.secondary.imageNode
                    contentSecondaryIsImageNode = contentSecondary.isImageNode();
                    // read content.secondary.text
                    contentSecondaryText = contentSecondary.text;
                    // read content.secondary.soundNode
                    contentSecondaryIsSoundNode = contentSecondary.isSoundNode();
                    // read content.secondary.displayLangType
                    contentSecondaryDisplayLangType = contentSecondary.getDisplayLangType();
                }
            // The higher bits set from here on record which branch each value took; they exist
            // only on the local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x11L) != 0) {
                if(contentSecondaryIsTextNode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(contentSecondaryIsImageNode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(contentSecondaryIsSoundNode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(contentPrimaryIsWritingNode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(contentPrimaryIsTextNode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(contentPrimaryIsSoundNode) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(contentPrimaryIsImageNode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // For example, with a sound primary and a text secondary, only primarySound and
            // mboundView7 become VISIBLE, and the other five node views here become GONE.
            contentSecondaryTextVisibility = ((contentSecondaryIsTextNode) ? (View.VISIBLE) : (View.GONE));
            contentPrimaryWritingVisibility = ((contentPrimaryIsWritingNode) ? (View.VISIBLE) : (View.GONE));
            contentSecondaryImageVisibility = ((contentSecondaryIsImageNode) ? (View.VISIBLE) : (View.GONE));
            contentSecondarySoundVisibility = ((contentSecondaryIsSoundNode) ? (View.VISIBLE) : (View.GONE));
            contentPrimaryTextVisibility = ((contentPrimaryIsTextNode) ? (View.VISIBLE) : (View.GONE));
            contentPrimarySoundVisibility = ((contentPrimaryIsSoundNode) ? (View.VISIBLE) : (View.GONE));
            contentPrimaryImageVisibility = ((contentPrimaryIsImageNode) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x16 covers done, showMemory and the full refresh, the inputs of the check.
        if ((dirtyFlags & 0x16L) != 0) {
            if(done) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        // Progress visibility depends only on showMemory, so mask 0x14 leaves out done and
        // content.
        if ((dirtyFlags & 0x14L) != 0) {
            if(showMemory) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            progressVisibility = ((showMemory) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x400000L) != 0 && (dirtyFlags & 0x14L) != 0) {
            if(showMemory) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // For example, with done true and showMemory false the result is false and the check is
        // GONE; a later setShowMemory(true) sets 0x4, which 0x16 includes, so the check is
        // recomputed.
        if ((dirtyFlags & 0x16L) != 0) {
            // the check is visible only when done and showMemory are both set
            doneShowMemory = ((done) ? (showMemory) : (false));

            if(doneShowMemory) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            checkVisibility = ((doneShowMemory) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x16L) != 0) {
            this.check.setVisibility(checkVisibility);
        }
        // Texts and node visibilities are written only when content changed or on a full refresh;
        // setDone alone sets 0x2, which skips this block and leaves them as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentPrimaryDisplayLangType);
            this.mboundView2.setVisibility(contentPrimaryTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, contentSecondaryDisplayLangType);
            this.mboundView7.setVisibility(contentSecondaryTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, contentSecondaryText);
            this.primaryImage.setVisibility(contentPrimaryImageVisibility);
            this.primarySound.setVisibility(contentPrimarySoundVisibility);
            this.primaryWriting.setVisibility(contentPrimaryWritingVisibility);
            this.secondaryImage.setVisibility(contentSecondaryImageVisibility);
            this.secondarySound.setVisibility(contentSecondarySoundVisibility);
            // The secondary writing test is made inline, with its own null guard, so a missing
            // secondary node hides the view.
            this.secondaryWriting.setVisibility(((contentSecondary != null && contentSecondary.isWritingNode()) ? (View.VISIBLE) : (View.GONE)));
        }
        // The progress value is written on 0x8 or on a full refresh only; setShowMemory alone
        // changes visibility in the next block and keeps the last value.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progress.setProgress(memoryProgress);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): done
        flag 2 (0x4L): showMemory
        flag 3 (0x8L): memoryProgress
        flag 4 (0x10L): null
        higher flags: branches taken by the binding expressions
    flag mapping end*/
}
