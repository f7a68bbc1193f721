/*
 * Concrete binding for the suggestion card. It maps the card root and two id-only views into a
 * three-slot array and keeps a flag field with the same lock-guarded scheme as the other bindings.
 * Its executeBindings writes to no view and only resets mDirtyFlags. setVariable accepts only the
 * organization id and hands it to setOrg.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.organization.Organization;

public class CardViewOrgSuggestionBindingImpl extends CardViewOrgSuggestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 are filled by id for the icon and the title, and slot 0 is the card root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.org_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public CardViewOrgSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending, which is all this flag is used for.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (76 == variableId) {
            setOrg((Organization) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrg(@Nullable Organization Org) {
        this.mOrg = Org;
    }

    public CardViewOrgSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (CardView) bindings[0], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // Only the card root has its tag cleared, because the icon and title were found by id.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
