/*
 * Concrete binding for the tag-rank card. It maps eight views from the inflated tree and, on each
 * rebind, shows up to three tags and the numeric rank taken from a RankingInfo. setRankInfo and
 * invalidateAll set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later snapshots and clears those bits, reads the rank and the first three tags,
 * and pushes text and visibility to the views. Each tag slot is driven by the visibility of one
 * FrameLayout and the text of one TextView, and the frame is hidden when the list has no tag at
 * that index.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.models.tag.MxTag;
import com.ralvomex.models.tag.RankingInfo;

import java.util.ArrayList;

public class CardViewUserTagRankBindingImpl extends CardViewUserTagRankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings matches all eight views by their binding tags rather than by
        // resource id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    public CardViewUserTagRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the eight-slot view array indexed by binding tag. The second constructor then
        // casts each slot to its view type: slot 0 is the card, slot 2 is tagName, and slots 1, 3
        // and 5 are the tag frames.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewUserTagRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each mapped view's tag removes the marker used to find it, so the tag is free
        // for other use.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tagName.setTag(null);
        // Records this binding on the root view, then marks everything dirty so the first pass
        // fills every view even if setRankInfo is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone means "rebind everything" and replaces the
                // all-ones initial value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 97 leaves the binding untouched and returns false, which tells the
        // caller this layout has no such variable.
        boolean variableSet = true;
        // 97 is the binding variable id of rankInfo
        if (97 == variableId) {
            setRankInfo((RankingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable RankingInfo RankInfo) {
        // The field is written before the dirty bit and the rebind request so that the scheduled
        // pass reads the new value. notifyPropertyChanged(97) tells listeners on this binding that
        // rankInfo changed.
        this.mRankInfo = RankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable fields are registered and there is never
        // a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setRankInfo call that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankingInfo rankInfo = mRankInfo;
        int intTagsSize = 0;
        java.lang.String javaLangStringOfMRankInfoRank = null;
        MxTag tagsGet2 = null;
        boolean tagsGet2MxTagNull = false;
        MxTag tagsGet0 = null;
        boolean tagsGet0MxTagNull = false;
        MxTag tagsList1 = null;
        java.lang.String tagsList1MxTagToString2 = null;
        int mBoundView1VisibleInt1 = 0;
        java.lang.String tagsGet2MxTagToString = null;
        int mBoundView3VisibleInt = 0;
        ArrayList<MxTag> tags = null;
        int mBoundView5VisibleInt = 0;
        java.lang.String tagsGet0MxTagToString = null;
        boolean tagsList1MxTagNull = false;

        // Either a new rankInfo (0x1) or a full invalidation (0x2) recomputes every value. If
        // rankInfo is null, intTagsSize stays 0 and tags stays null, so the rank text becomes "0"
        // and all three slots are hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rankInfo != null) {
                    // read rankInfo.rank
                    intTagsSize = rankInfo.rank;
                    // read rankInfo.tags
                    tags = rankInfo.tags;
                }


                // read Integer.toString(rankInfo.rank)
                javaLangStringOfMRankInfoRank = java.lang.Integer.toString(intTagsSize);

            if((dirtyFlags & 0x3L) != 0) {
                // getFromList returns null for an index past the end. For example, with two tags,
                // indexes 0 and 1 yield tags and index 2 yields null, so the third frame is hidden
                // and its text is set to null.
                if(tags != null) {
                    // read rankInfo.tags.get(2), null when out of range
                    tagsGet2 = getFromList(tags, 2);
                    // read rankInfo.tags.get(1), null when out of range
                    tagsList1 = getFromList(tags, 1);
                    // read rankInfo.tags.get(0), null when out of range
                    tagsGet0 = getFromList(tags, 0);
                }


                // read (rankInfo.tags.get(2)) == (null)
                tagsGet2MxTagNull = (tagsGet2) == (null);
                // read (rankInfo.tags.get(1)) == (null)
                tagsList1MxTagNull = (tagsList1) == (null);
                // read (rankInfo.tags.get(0)) == (null)
                tagsGet0MxTagNull = (tagsGet0) == (null);
            // Records in the local copy which null branch each tag took. The view updates below
            // test only bits 0x1 and 0x2.
            if((dirtyFlags & 0x3L) != 0) {
                if(tagsGet2MxTagNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tagsList1MxTagNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tagsGet0MxTagNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (rankInfo.tags.get(2)) ? (rankInfo.tags.get(2).toString()) : (null)
                tagsGet2MxTagToString = ((tagsGet2) != (null)) ? (tagsGet2.toString()) : (null);
                // read (rankInfo.tags.get(1)) ? (rankInfo.tags.get(1).toString()) : (null)
                tagsList1MxTagToString2 = ((tagsList1) != (null)) ? (tagsList1.toString()) : (null);
                // read (rankInfo.tags.get(0)) ? (rankInfo.tags.get(0).toString()) : (null)
                tagsGet0MxTagToString = ((tagsGet0) != (null)) ? (tagsGet0.toString()) : (null);


                // read (rankInfo.tags.get(0)) == null ? View.GONE : View.VISIBLE
                mBoundView1VisibleInt1 = ((tagsGet0) == (null)) ? (View.GONE) : (View.VISIBLE);
                // read (rankInfo.tags.get(1)) == null ? View.GONE : View.VISIBLE
                mBoundView3VisibleInt = ((tagsList1) == (null)) ? (View.GONE) : (View.VISIBLE);
                // read (rankInfo.tags.get(2)) == null ? View.GONE : View.VISIBLE
                mBoundView5VisibleInt = ((tagsGet2) == (null)) ? (View.GONE) : (View.VISIBLE);
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text for all slots are applied together in one pass, so a frame is
            // never shown with the text from an older rankInfo.
            this.mboundView1.setVisibility(mBoundView1VisibleInt1);
            this.mboundView3.setVisibility(mBoundView3VisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tagsList1MxTagToString2);
            this.mboundView5.setVisibility(mBoundView5VisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tagsGet2MxTagToString);
            // The rank is shown as plain decimal text: a rank of 5 shows "5", and a null rankInfo
            // shows "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringOfMRankInfoRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagsGet0MxTagToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): rankInfo.tags.get(2) != null
        flag 3 (0x8L): rankInfo.tags.get(2) == null
        flag 4 (0x10L): rankInfo.tags.get(0) != null
        flag 5 (0x20L): rankInfo.tags.get(0) == null
        flag 6 (0x40L): rankInfo.tags.get(1) != null
        flag 7 (0x80L): rankInfo.tags.get(1) == null
    flag mapping end*/
}
