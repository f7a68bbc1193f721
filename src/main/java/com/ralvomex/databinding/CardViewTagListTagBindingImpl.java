/*
 * Concrete binding for the tag-list card: it shows up to three tag names and hides the FrameLayout
 * tied to tag1 or tag2 when that tag is null. Each setter ORs its own bit into mDirtyFlags (tag1
 * 0x1, tag2 0x2, tag 0x4) and requests a rebind; invalidateAll uses 0x8. executeBindings combines
 * each variable bit with 0x8, so a group of views is refreshed when its own tag changed or on a
 * full rebind, and at no other time.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.models.tag.MxTag;

public class CardViewTagListTagBindingImpl extends CardViewTagListTagBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no includes and no views mapped purely by
        // id. mapBindings fills all six slots without an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout mboundView2;
    /**
     * mboundView2 has its visibility tied to tag1 and mboundView4 to tag2.
     */
    @NonNull
    public final FrameLayout mboundView4;

    public CardViewTagListTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 through 5 read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewTagListTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 card, 1 tagName, 2 and 4 the FrameLayouts, 3 tag1Name, 5 tag2Name. This call
        // reorders them into the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Every captured view has its tag cleared; setRootTag then links the root to this binding.
        this.cardView.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tag1Name.setTag(null);
        this.tag2Name.setTag(null);
        this.tagName.setTag(null);
        setRootTag(root);
        // First full rebind: with all three tags null, it hides both FrameLayouts and sets all
        // three texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 sits above the three variable bits 0x1, 0x2 and 0x4.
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
        // Ids 163, 164 and 165 are the same ids the matching setters pass to
        // notifyPropertyChanged, and an unmatched id returns false. A value that is not an MxTag
        // throws ClassCastException at the cast.
        if (164 == variableId) {
            setTag1((com.ralvomex.models.tag.MxTag) variable);
        }
        else if (165 == variableId) {
            setTag2((com.ralvomex.models.tag.MxTag) variable);
        }
        else if (163 == variableId) {
            setTag((com.ralvomex.models.tag.MxTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag1(@Nullable MxTag Tag1) {
        this.mTag1 = Tag1;
        synchronized(this) {
            // Bit 0x1 makes only the tag1 branch (mask 0x9) recompute on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setTag2(@Nullable MxTag Tag2) {
        this.mTag2 = Tag2;
        synchronized(this) {
            // Bit 0x2 selects the tag2 branch, mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable MxTag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x4 selects the tagName branch, mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a change made during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every branch works from one snapshot even if
        // a setter runs during the pass.
        MxTag tag1 = mTag1;
        MxTag tag2 = mTag2;
        MxTag tag = mTag;
        String tag1ToString = null;
        String tag2ToString = null;
        String tagToString = null;
        int tag1GONETag1VISIBLE = 0;
        int tag2GONETag2VISIBLE = 0;

        // 0x9 is tag1's bit 0x1 or the full-rebind bit 0x8. Example: after only setTag2 the flags
        // are 0x2, so this branch and its view writes are skipped and tag1's views keep their last
        // values.
        if ((dirtyFlags & 0x9L) != 0) {

                // read tag1.toString()
                tag1ToString = (tag1 != null) ? tag1.toString() : null;

                // read (tag1 == null)
                boolean tag1null = (tag1) == (null);
                if(tag1null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read (tag1 == null) ? View.GONE : View.VISIBLE
                tag1GONETag1VISIBLE = ((tag1null) ? (View.GONE) : (View.VISIBLE));
        }
        // Same scheme for tag2, with mask 0xa = 0x2 | 0x8; a null tag2 gives GONE and null text.
        if ((dirtyFlags & 0xaL) != 0) {

                // read tag2.toString()
                tag2ToString = (tag2 != null) ? tag2.toString() : null;

                // read (tag2 == null)
                boolean tag2Null = (tag2) == (null);
                if(tag2Null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read (tag2 == null) ? View.GONE : View.VISIBLE
                tag2GONETag2VISIBLE = ((tag2Null) ? (View.GONE) : (View.VISIBLE));
        }
        // The main tag has no visibility to manage. When it is null, tagToString stays null and
        // the text is cleared.
        if (((dirtyFlags & 0xcL) != 0) && (tag != null)) {

                // read tag.toString()
                tagToString = tag.toString();
        }
        // View writes come after all values are computed and reuse the same masks, so each view is
        // written only in a pass that recomputed its value.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setVisibility(tag1GONETag1VISIBLE);
            TextViewBindingAdapter.setText(this.tag1Name, tag1ToString);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView4.setVisibility(tag2GONETag2VISIBLE);
            TextViewBindingAdapter.setText(this.tag2Name, tag2ToString);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tagName, tagToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
