/*
 * Binds writing_letter_animation_view, whose root is a RelativeLayout holding the letter view and
 * the animation button, with no variables and no observed fields. The constructor maps the tree
 * once, casts the slots to the superclass fields, clears the root's tag, stores this binding on
 * the root and calls invalidateAll. The dirty flag only marks a rebind as pending, and
 * executeBindings resets it without changing any view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;

public class WritingLetterAnimationViewBindingImpl extends WritingLetterAnimationViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The letter view takes slot 1 and the button slot 2, so the superclass receives
        // bindings[2] first because its parameters list the button first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.writingLetterView, 1);
        sViewsWithIds.put(R.id.animation_button, 2);
    }

    public long mDirtyFlags = -1;

    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public WritingLetterAnimationViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public WritingLetterAnimationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.ralvomex.view.writing.WritingLetterView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
