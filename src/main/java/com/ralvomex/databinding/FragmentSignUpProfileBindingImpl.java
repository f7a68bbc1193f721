/*
 * Concrete binding for the profile sign-up layout that only captures views, with no variables or
 * expressions. The constructor maps the inflated tree into 12 slots. Slots 1 to 11 go to the
 * superclass fields and slot 0 is kept as the root FrameLayout. It then sets dirty bit 0x1 and
 * requests a rebind. executeBindings only clears that bit, so hasPendingBindings is true only
 * between invalidateAll and the next pass.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentSignUpProfileBindingImpl extends FragmentSignUpProfileBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the casts in the constructor; slot 0 is left for the
        // root, which is found by tag.
        sViewsWithIds.put(R.id.login_form, 1);
        sViewsWithIds.put(R.id.email_login_form, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.iconText, 4);
        sViewsWithIds.put(R.id.userName_layout, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.introduction_layout, 7);
        sViewsWithIds.put(R.id.introduction, 8);
        sViewsWithIds.put(R.id.introduction_count, 9);
        sViewsWithIds.put(R.id.updateButton, 10);
        sViewsWithIds.put(R.id.skip, 11);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentSignUpProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots hold index 0 for the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentSignUpProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the casts follow the superclass parameter
        // order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.Button) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.EditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Registers this binding on the root so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since no view depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
