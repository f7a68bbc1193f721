/*
 * Implements the book-tag card binding with dirty bits: 0x1 marks the editable flag, 0x2 the tag
 * and 0x4 a full refresh. Each setter stores its value, sets its bit under the object lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears the bits, then
 * updates only the views whose inputs changed. The remove button is shown only while editable, and
 * the button's content description and the label text follow the tag.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardViewBookTagBindingImpl extends CardViewBookTagBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so each of the three views is located by its binding tag rather than by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public CardViewBookTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the card, slot 1 the label and slot 2
        // the button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardViewBookTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views, so none keeps a leftover tag.
        this.buttonRemoveTag.setTag(null);
        this.cardView.setTag(null);
        this.tagName.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind both variables, since 0x4 falls within both the 0x5 and
        // 0x6 masks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id not matched here returns false, telling the caller that this layout has no such
        // variable.
        if (44 == variableId) {
            setIsEditable((boolean) variable);
        }
        else if (163 == variableId) {
            setTag((com.ralvomex.models.tag.MxTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEditable(boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings while it reads and clears
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setTag(com.ralvomex.models.tag.MxTag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        boolean isEditable = mIsEditable;
        java.lang.String stringValueOfTag = null;
        java.lang.String tagsContentDescriptionJavaLangStringRemove = null;
        com.ralvomex.models.tag.MxTag tag = mTag;
        java.lang.String tagTag = null;

        int isEditableViewGONEViewVISIBLE = 0;
        // Mask 0x5 covers the editable bit and the full-refresh bit; for example invalidateAll's
        // 0x4 & 0x5 = 0x4, so visibility is computed on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isEditable) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            isEditableViewGONEViewVISIBLE = isEditable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null tag leaves the label text null.
            if (tag != null) {
                tagTag = tag.tag;
                stringValueOfTag = tag.toString();
            }
            tagsContentDescriptionJavaLangStringRemove = "Remove " + tagTag;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.buttonRemoveTag.setVisibility(isEditableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // content descriptions need API 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.buttonRemoveTag.setContentDescription(tagsContentDescriptionJavaLangStringRemove);
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, stringValueOfTag);
        }
    }
}
