/*
 * Drives the fragment_thread views from two inputs. blockInput hides the input bar and text field
 * and stops insert and send from taking focus, while the thread's personal flag chooses the
 * background colors of the root and the input bar. setBlockInput and setThread store their value,
 * raise bit 0x1 or 0x2 under the lock and request a rebind; invalidateAll sets 0x4 instead.
 * executeBindings snapshots and clears the flags, then recomputes and writes only the affected
 * group.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentThreadBindingImpl extends FragmentThreadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 5 to 10; slot 0 is the root and slots 1 to 4 are the expression
        // views, so none of those appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personal, 5);
        sViewsWithIds.put(R.id.personal_notice_message, 6);
        sViewsWithIds.put(R.id.alert, 7);
        sViewsWithIds.put(R.id.alert_message, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during this
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean blockInput = mBlockInput;
        com.ralvomex.models.school.Thread thread = mThread;
        int inputVISIBLEInputGONE = 0;
        android.graphics.drawable.Drawable mboundView0AndroidColorColorThreadMboundView0AndroidColorColorPersonalThread = null;
        android.graphics.drawable.Drawable inputAndroidBackgroundColorColorThreadToolbarInputAndroidBackgroundColorColorPersonal = null;
        boolean threadPersonal = false;
        int blockBlockInputIsBlockInputSafeUnboxTextInputVISIBLETextInputINVISIBLE = 0;
        boolean blockBlockInputIsBlockInputSafeUnbox = false;

        // Mask 0x5 joins setBlockInput's 0x1 with invalidateAll's 0x4. If blockInput is true, the
        // input bar becomes GONE, the text field INVISIBLE and both buttons unfocusable. If it is
        // false, both views are VISIBLE and the buttons focusable.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(blockInput) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read blockInput ? View.INVISIBLE : View.VISIBLE
                blockBlockInputIsBlockInputSafeUnboxTextInputVISIBLETextInputINVISIBLE = ((blockInput) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read blockInput ? View.GONE : View.VISIBLE
                inputVISIBLEInputGONE = ((blockInput) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read blockInput ? false : true
                blockBlockInputIsBlockInputSafeUnbox = !blockInput;
        }
        // Mask 0x6 joins setThread's 0x2 with 0x4; a null thread leaves threadPersonal false and
        // so picks the non-personal colors.
        if ((dirtyFlags & 0x6L) != 0) {




                if (thread != null) {
                    // read thread.isPersonal()
                    threadPersonal = thread.isPersonal();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(threadPersonal) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read thread.isPersonal() ? @color/colorThreadToolbar : @color/colorPrimary
                inputAndroidBackgroundColorColorThreadToolbarInputAndroidBackgroundColorColorPersonal = androidx.databinding.adapters.Converters.convertColorToDrawable(threadPersonal ? getColorFromResource(input, R.color.colorThreadToolbar) : getColorFromResource(input, R.color.colorPrimary));


                // read thread.isPersonal() ? @color/colorPersonalThread : @color/colorThread
                mboundView0AndroidColorColorThreadMboundView0AndroidColorColorPersonalThread = androidx.databinding.adapters.Converters.convertColorToDrawable(threadPersonal ? getColorFromResource(mboundView0, R.color.colorPersonalThread) : getColorFromResource(mboundView0, R.color.colorThread));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Each color is resolved against its target view and wrapped by
            // convertColorToDrawable, so setBackground installs a plain color drawable. Personal
            // threads get colorThreadToolbar on the input bar and colorPersonalThread on the root;
            // other threads get colorPrimary and colorThread.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.input, inputAndroidBackgroundColorColorThreadToolbarInputAndroidBackgroundColorColorPersonal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidColorColorThreadMboundView0AndroidColorColorPersonalThread);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The bar uses GONE and so gives up its layout space, while the text field uses
            // INVISIBLE and keeps its space.
            this.input.setVisibility(inputVISIBLEInputGONE);
            // Clearing focusability keeps insert and send out of focus navigation; on its own it
            // does not stop clicks.
            this.insert.setFocusable(blockBlockInputIsBlockInputSafeUnbox);
            this.send.setFocusable(blockBlockInputIsBlockInputSafeUnbox);
            this.textInput.setVisibility(blockBlockInputIsBlockInputSafeUnboxTextInputVISIBLETextInputINVISIBLE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own matches both masks, so the next pass recomputes both groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 needs a non-null Boolean, because the cast value is unboxed for setBlockInput. Id
        // 175 takes a Thread or null, and any other id returns false.
        if (7 == variableId) {
            setBlockInput((java.lang.Boolean) variable);
        }
        else if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlockInput(boolean BlockInput) {
        // The field is written before the lock is taken, so a pass that sees bit 0x1 also sees the
        // new value; notifyPropertyChanged reuses id 7 from setVariable.
        this.mBlockInput = BlockInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 for the root, 1 to 4 for the expression views, and 5 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in field order, so the slots arrive out of
        // sequence: for example, alert is slot 7, input slot 1, textInput slot 3 and send slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // Only the views that carry expressions have their tags reset; the id-only views in slots
        // 5 to 10 are left as they are.
        this.input.setTag(null);
        this.insert.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        this.textInput.setTag(null);
        setRootTag(root);
        // Called last so that the first pass finds every view field set.
        invalidateAll();
    }

}
