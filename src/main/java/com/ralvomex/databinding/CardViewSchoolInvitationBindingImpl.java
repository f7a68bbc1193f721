/*
 * Concrete binding for the invitation card: showAccept and showReject toggle the two buttons, and
 * the School fills the title and description. Each setter stores its value, sets a bit (0x1
 * accept, 0x2 reject, 0x4 school) and requests a rebind, while invalidateAll sets 0x8 for a full
 * refresh. executeBindings takes the bits and tests the masks 0x9, 0xa and 0xc. So each group of
 * views is rewritten only when its own input or a full refresh is marked.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewSchoolInvitationBindingImpl extends CardViewSchoolInvitationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon and the word container are looked up by id, into slots 5 and 6 of the
     * seven-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.school_icon, 5);
        sViewsWithIds.put(R.id.word_container, 6);
    }

    public CardViewSchoolInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardViewSchoolInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the accept button, 0 the card, 3 the reject button, 5 the icon, 2 the
        // description, 1 the title and 6 the container. No observable local fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.acceptButton.setTag(null);
        this.cardView.setTag(null);
        this.rejectctButton.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 117 is the accept flag, 146 the reject flag and 103 the school. Casting a null value
        // to boolean unboxes it and throws NullPointerException, and an unknown id returns false.
        if (117 == variableId) {
            setShowAccept((boolean) variable);
        }
        else if (146 == variableId) {
            setShowReject((boolean) variable);
        }
        else if (103 == variableId) {
            setSchool((com.ralvomex.models.school.School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchool(@Nullable com.ralvomex.models.school.School School) {
        this.mSchool = School;
        // The bit is set under the same lock that executeBindings uses, so a change made during a
        // bind is picked up by the following pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setShowAccept(boolean ShowAccept) {
        this.mShowAccept = ShowAccept;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setShowReject(boolean ShowReject) {
        this.mShowReject = ShowReject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears all flags in one locked step, so setters that run meanwhile add bits
        // for a later pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAccept = mShowAccept;
        boolean showReject = mShowReject;
        com.ralvomex.models.school.School school = mSchool;
        int viewVisibilityViewVISIBLEShowAcceptViewVISIBLEViewGONE = 0;
        int viewVisibilityViewVISIBLEShowRejectViewVISIBLEViewGONE = 0;
        java.lang.String schoolDescription = null;
        boolean shoolDescriptionIsEmpty = false;
        java.lang.String schoolDescriptionToShow = null;
        int viewVisibility2ViewVISIBLEViewGONE = 0;
        java.lang.String schoolName = null;

        // Example: calling setShowReject(false) alone leaves flags at 0x2. Only the 0xa block runs
        // and the reject button becomes GONE, while the accept button and the texts are untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(showAccept) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read showAccept ? View.VISIBLE : View.GONE
            viewVisibilityViewVISIBLEShowAcceptViewVISIBLEViewGONE = ((showAccept) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(showReject) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read showReject ? View.VISIBLE : View.GONE
            viewVisibilityViewVISIBLEShowRejectViewVISIBLEViewGONE = ((showReject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null school leaves all three strings null. Emptiness is tested only on a non-null
        // description, so the description view stays VISIBLE with null text.
        if ((dirtyFlags & 0xcL) != 0) {
            if (school != null) {
                // read school.description
                schoolDescription = school.getDescription();
                // read school.getDescriptionToShow()
                schoolDescriptionToShow = school.getDescriptionToShow();
                // read school.getName()
                schoolName = school.getName();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(schoolDescription != null) {
                    // read school.description.isEmpty()
                    shoolDescriptionIsEmpty = schoolDescription.isEmpty();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(shoolDescriptionIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read school.description.isEmpty() ? View.GONE : View.VISIBLE
                viewVisibility2ViewVISIBLEViewGONE = ((shoolDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.acceptButton.setVisibility(viewVisibilityViewVISIBLEShowAcceptViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rejectctButton.setVisibility(viewVisibilityViewVISIBLEShowRejectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The text comes from getDescriptionToShow but the visibility from getDescription, so
            // an empty description hides the view whatever getDescriptionToShow returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, schoolDescriptionToShow);
            this.textDescription.setVisibility(viewVisibility2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookTitle, schoolName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
