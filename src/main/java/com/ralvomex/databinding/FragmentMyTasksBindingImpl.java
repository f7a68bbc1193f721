/*
 * Implements the tasks binding by mapping twelve view slots and turning four boolean flags into
 * visibility and drawable changes. Each setter stores its flag, ORs its own bit into mDirtyFlags
 * (0x1 loading, 0x2 settingsOpened, 0x4 showOrgSuggestion, 0x8 showOverlay) and requests a rebind,
 * while invalidateAll sets 0x10. executeBindings takes a snapshot of the bits and clears them
 * under the lock. It then tests each flag's bit together with 0x10, so a full refresh updates
 * every bound view and a single setter updates only its own views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentMyTasksBindingImpl extends FragmentMyTasksBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 11 are found by id; slots 0 to 6 hold the root, the settings button, the
        // checkbox, two containers, the reload card and the progress holder, all cast from the
        // same array in the constructor.
        sViewsWithIds.put(R.id.query, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView5;

    public FragmentMyTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentMyTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Tags on the captured views without ids are cleared once each has been stored.
        this.checkboxShowClassesWithNoTasks.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.openSettingsButton.setTag(null);
        this.progressBarHolder.setTag(null);
        this.reloadButton.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first pass applies all four flags even at their default false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone still matches all four masks tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged; the value is
        // unboxed, so a null or non-Boolean argument throws.
        if (60 == variableId) {
            setLoading((boolean) variable);
        }
        else if (116 == variableId) {
            setSettingsOpened((boolean) variable);
        }
        else if (140 == variableId) {
            setShowOrgSuggestion((boolean) variable);
        }
        else if (141 == variableId) {
            setShowOverlay((boolean) variable);
        }
        else {
            // Any other id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Each setter owns one bit, so several setters called before the next pass all take
            // effect in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setSettingsOpened(boolean SettingsOpened) {
        this.mSettingsOpened = SettingsOpened;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setShowOrgSuggestion(boolean ShowOrgSuggestion) {
        this.mShowOrgSuggestion = ShowOrgSuggestion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setShowOverlay(boolean ShowOverlay) {
        this.mShowOverlay = ShowOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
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
            // A setter that runs after the lock is released sets its bit again and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean settingsOpened = mSettingsOpened;
        boolean showOrgSuggestion = mShowOrgSuggestion;
        boolean showOverlay = mShowOverlay;
        android.graphics.drawable.Drawable settingsOpenedDrawable = null;
        int loadingViewVISIBLEViewGONE = 0;
        int settingsOpenedViewVISIBLEViewGONE = 0;
        int showOrgSuggestionViewVISIBLEViewGONE = 0;
        int showOverlayViewVISIBLEViewGONE = 0;
        int showOrgSuggestionViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loading) ? (0) : (8));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if(settingsOpened) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read settingsOpened ? View.VISIBLE : View.GONE
                settingsOpenedViewVISIBLEViewGONE = ((settingsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read settingsOpened ? R.drawable.ic_arrow_drop_up_black_24dp : R.drawable.ic_arrow_drop_down_black_24dp
            settingsOpenedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.openSettingsButton.getContext(), settingsOpened ? R.drawable.ic_arrow_drop_up_black_24dp : R.drawable.ic_arrow_drop_down_black_24dp);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if(showOrgSuggestion) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read showOrgSuggestion ? View.VISIBLE : View.GONE
                showOrgSuggestionViewVISIBLEViewGONE = ((showOrgSuggestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read showOrgSuggestion ? View.GONE : View.VISIBLE
                showOrgSuggestionViewGONEViewVISIBLE = ((showOrgSuggestion) ? (8) : (0));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if(showOverlay) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read showOverlay ? View.VISIBLE : View.GONE
                showOverlayViewVISIBLEViewGONE = ((showOverlay) ? (0) : (8));
        }
        // Example: after only setSettingsOpened(true) the dirty bits are 0x2, so only this block
        // runs; the checkbox becomes visible and the button shows the up arrow, while the other
        // blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {

            this.checkboxShowClassesWithNoTasks.setVisibility(settingsOpenedViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.openSettingsButton, settingsOpenedDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setVisibility(showOverlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView5.setVisibility(showOrgSuggestionViewVISIBLEViewGONE);
            this.reloadButton.setVisibility(showOrgSuggestionViewGONEViewVISIBLE);
        }
        // The progress holder is updated last, and only when bit 0x1 or 0x10 is set.
        if ((dirtyFlags & 0x11L) != 0) {

            this.progressBarHolder.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
