/*
 * Pushes the onboarding values into their views: the animation resource goes to the image view
 * through BindingAdapters.setAnimationGif, title1 to the first text view and title2 to the second.
 * Each setter sets its own bit in mDirtyFlags and requests a rebind. executeBindings then updates
 * only the views whose bit, or the full-refresh bit 0x8 from invalidateAll, is present. The
 * constructor maps four tagged views and calls invalidateAll, so every view is set on the first
 * pass.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x1 for title2, 0x2 for the animation resource, 0x4 for title1 and 0x8 for a full
     * refresh. The field starts as all ones until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public FragmentOnboardingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout at 0, first title at 1, second title at 2 and image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 180, 4 and 179 route to setTitle2, setAnimationResource and setTitle1, and any other
        // id returns false. A value of the wrong type throws on the cast.
        if (180 == variableId) {
            setTitle2((java.lang.String) variable);
        } else if (4 == variableId) {
            setAnimationResource((java.lang.Integer) variable);
        } else if (179 == variableId) {
            setTitle1((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnimationResource(@Nullable Integer AnimationResource) {
        this.mAnimationResource = AnimationResource;
        synchronized (this) {
            // Marks only the animation bit, so the next pass leaves the title views alone unless
            // their bits are also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle1(@Nullable String Title1) {
        this.mTitle1 = Title1;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setTitle2(@Nullable String Title2) {
        this.mTitle2 = Title2;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so that setter calls made during this pass queue a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title2 = mTitle2;
        java.lang.Integer animationResource = mAnimationResource;
        java.lang.String title1 = mTitle1;
        int animationResourceSafeUnbox = 0;

        // 0xa is 0x2 plus 0x8, so the animation value is unboxed only when it or a full refresh is
        // pending. safeUnbox turns a null Integer into 0.
        if ((dirtyFlags & 0xaL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(animationResource)
            animationResourceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(animationResource);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: after setAnimationResource alone the flags are 0x2, so only this call runs
            // and both titles keep their current text.
            com.ralvomex.view.binding.BindingAdapters.setAnimationGif(this.imageView, animationResourceSafeUnbox);
        }
        // 0xc is title1's bit 0x4 plus the refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title1);
        }
        // 0x9 is title2's bit 0x1 plus the refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title2);
        }
    }
}
