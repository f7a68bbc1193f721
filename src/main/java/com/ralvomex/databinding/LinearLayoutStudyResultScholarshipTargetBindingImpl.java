/*
 * Binds a GrantedScholarshipByTarget to a row of two text views. The target's value is written
 * into the text view in binding slot 2, and its target-type string into targetType. setTarget (or
 * setVariable with the matching id) stores the object, raises a dirty bit and requests a rebind.
 * executeBindings then takes and clears mDirtyFlags under the object lock and writes both texts.
 * mDirtyFlags is the state shared between the setters and executeBindings.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutStudyResultScholarshipTargetBindingImpl extends LinearLayoutStudyResultScholarshipTargetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public LinearLayoutStudyResultScholarshipTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: slot 0 is the root LinearLayout, slot 1 is
        // targetType and slot 2 is the value text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LinearLayoutStudyResultScholarshipTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.targetType.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings pass writes both views even if no target
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them. 0x2 is the refresh-everything
                // bit, and both binding blocks test mask 0x3, so this bit alone forces a full
                // rewrite.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 166 is the same id that setTarget passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (166 == variableId) {
            setTarget((com.ralvomex.models.scholarship.GrantedScholarshipByTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTarget(@Nullable com.ralvomex.models.scholarship.GrantedScholarshipByTarget Target) {
        this.mTarget = Target;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        com.ralvomex.models.scholarship.GrantedScholarshipByTarget target = mTarget;
        java.lang.Long targetValue = null;
        java.lang.String targetTargetType = null;
        java.lang.String targetValueJavaLangString = null;

        // Either 0x1 (target changed) or 0x2 (invalidateAll) passes the 0x3 mask. With a null
        // target, safeUnbox turns the null Long into 0, so the value view shows "0" and targetType
        // gets null. A value of 1500 shows "1500".
        if ((dirtyFlags & 0x3L) != 0) {



                // read target.value
                targetValue = (target != null) ? target.value : null;
                // read target.getTargetTypeString()
                targetTargetType = (target != null) ? target.getTargetTypeString() : null;


                // read String.valueOf(target.value)
                targetValueJavaLangString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(targetValue));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, targetValueJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetType, targetTargetType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): target
        flag 1 (0x2L): null
    flag mapping end*/
}
