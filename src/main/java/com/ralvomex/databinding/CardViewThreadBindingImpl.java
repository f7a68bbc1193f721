/*
 * Binds a thread summary card from five variables: hasUpdates, thread, clazz, isBelongToVisible
 * and school. They arrive through typed setters or setVariable. Each setter stores its value, ORs
 * its bit into mDirtyFlags and schedules a rebind, and executeBindings later drains those bits to
 * decide which views to refresh. Thread data fills the title, the updated time and the comment
 * count and toggles one image; hasUpdates and isBelongToVisible toggle two more views. The label
 * text prefers the class name, then the school name, then a fixed placeholder. mDirtyFlags is the
 * state shared between setters and executeBindings, and both touch it under the object's lock.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewThreadBindingImpl extends CardViewThreadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are looked up by id and placed at the
        // slot given here, so icon lands at index 8 and belong_icon at index 9 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.belong_icon, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public CardViewThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 10 slots, indices 0 to 9,
        // which the next constructor unpacks; the size has to cover the largest slot used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardViewThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has nothing to handle. The views passed up are slots 9, 0, 8, 3 and 6; the
        // remaining bound views are kept in this class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once mapBindings has located the view through it.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        this.updatedTime.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single 0x20 bit, which every
        // mask in executeBindings includes, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20 alone already satisfies every check, so
                // any earlier pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable id to the typed setter and returns false for an id not
        // listed, so the caller learns the variable does not belong to this layout. A null value
        // for the two boolean ids fails on unboxing with NullPointerException. A value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (39 == variableId) {
            setHasUpdates((boolean) variable);
        }
        else if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else if (43 == variableId) {
            setIsBelongToVisible((boolean) variable);
        }
        else if (103 == variableId) {
            setSchool((com.ralvomex.models.school.School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its own bit (here 0x1) under the
     * lock, notify listeners with the id setVariable matched, then request a rebind. Several
     * setters called in a row only accumulate bits, and one executeBindings pass drains them all.
     */
    public void setHasUpdates(boolean HasUpdates) {
        this.mHasUpdates = HasUpdates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x2. Null is accepted; it later blanks the title and updated time, shows a count of "0"
     * and hides the personal image.
     */
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    /**
     * Bit 0x4. The label reads clazz and school together, so a change to either re-evaluates it.
     */
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIsBelongToVisible(boolean IsBelongToVisible) {
        this.mIsBelongToVisible = IsBelongToVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x10. It is part of the 0x34 label mask even though school is only consulted when clazz
     * is null.
     */
    public void setSchool(@Nullable com.ralvomex.models.school.School School) {
        this.mSchool = School;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there is no field change that could call for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter running meanwhile sets its bit in the fresh
        // value and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean hasUpdates = mHasUpdates;
        int hasUpdatesViewVISIBLEViewGONE = 0;
        com.ralvomex.models.school.Thread thread = mThread;
        java.lang.String threadCommentCountJavaLangString1 = null;
        int threadCommentCount = 0;
        java.lang.String threadTitle = null;
        com.ralvomex.models.school.MxClass clazz = mClazz;
        int threadIsPersonalViewVISIBLEViewGONE = 0;
        boolean isBelongToVisible = mIsBelongToVisible;
        int isBelongToVisibleViewVISIBLEViewGONE = 0;
        com.ralvomex.models.school.School school = mSchool;
        java.lang.String threadUpdatedTime = null;
        boolean threadIsPersonal = false;
        boolean clazzJavaLangObjectNull = false;
        java.lang.String clazzName = null;
        boolean schoolJavaLangObjectNull = false;
        java.lang.String schoolName = null;
        java.lang.String schoolJavaLangObjectNullSchoolNameClassOrSchoolName = null;
        java.lang.String schoolBelongTextViewStringClassOrSchoolName = null;

        // 0x21 is the hasUpdates bit 0x1 plus the all-bindings bit 0x20, so this block runs on a
        // hasUpdates change or after invalidateAll. Each mask below pairs its variable bits with
        // 0x20 the same way.
        if ((dirtyFlags & 0x21L) != 0) {

                if (hasUpdates) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read hasUpdates ? View.VISIBLE : View.GONE
                hasUpdatesViewVISIBLEViewGONE = hasUpdates ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x22L) != 0) {

                // With thread null the locals keep their defaults: title and updated time get null
                // text and isPersonal stays false. The count stays 0 and is widened to long for
                // Long.toString, so it shows "0"; a count of 12 would show "12".
                if (thread != null) {
                    // read thread.commentCount
                    threadCommentCount = thread.getCommentCount();
                    // read thread.title
                    threadTitle = thread.getTitle();
                    // read thread.isPersonal
                    threadIsPersonal = thread.isPersonal();
                    // read thread.updatedTime
                    threadUpdatedTime = thread.getUpdatedTime();
                }
            // read Long.toString(thread.commentCount)
            threadCommentCountJavaLangString1 = java.lang.Long.toString(threadCommentCount);


                // These higher bits go only into the local copy and record which branch of the
                // condition was taken.
                if ((dirtyFlags & 0x22L) != 0) {
                    if(threadIsPersonal) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                if((dirtyFlags & 0x22L) != 0) {
                    if(threadIsPersonal) {
                        threadIsPersonalViewVISIBLEViewGONE = View.VISIBLE;
                    }
                    else {
                        threadIsPersonalViewVISIBLEViewGONE = View.GONE;
                    }
                }
        }
        // 0x34 joins clazz (0x4), school (0x10) and all-bindings (0x20) because the label text
        // reads both variables.
        if ((dirtyFlags & 0x34L) != 0) {

                // read (clazz) != (null)
                clazzJavaLangObjectNull = (clazz) != (null);


                if ((dirtyFlags & 0x34L) != 0) {
                    if(clazzJavaLangObjectNull) {
                            // 0x200 means clazz exists and its name is used. 0x100 means fall back
                            // to school, and only that path checks school below.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        if ((dirtyFlags & 0x28L) != 0) {

                if ((dirtyFlags & 0x28L) != 0) {
                    if(isBelongToVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                if((dirtyFlags & 0x28L) != 0) {
                    if(isBelongToVisible) {
                        isBelongToVisibleViewVISIBLEViewGONE = View.VISIBLE;
                    }
                    else {
                        isBelongToVisibleViewVISIBLEViewGONE = View.GONE;
                    }
                }
        }

        if (((dirtyFlags & 0x200L) != 0) && (clazz != null)) {
            // read clazz.name
            clazzName = clazz.getName();
        }

        // Reached only when clazz was null in this pass; when clazz is present, school is never
        // examined.
        if ((dirtyFlags & 0x100L) != 0) {
            // read (school) != (null)
            schoolJavaLangObjectNull = (school) != (null);

                if((dirtyFlags & 0x100L) != 0) {
                    if(schoolJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }

        if (((dirtyFlags & 0x2000L) != 0) && (school != null)) {
            // read school.name
            schoolName = school.getName();
        }

        // Worked example: clazz null and school named "Riverside" give 0x100 then 0x2000, so the
        // label is "Riverside". Clazz and school both null give 0x100 then 0x1000 and the
        // placeholder "Class or School Name".
        if ((dirtyFlags & 0x100L) != 0) {
                // read (school) != (null) ? school.name : "Class or School Name"
                schoolJavaLangObjectNullSchoolNameClassOrSchoolName = schoolJavaLangObjectNull ? schoolName : "Class or School Name";
        }

        // When clazz is non-null its name is chosen even if that name is null; the school value
        // computed above then stays null and is ignored.
        if ((dirtyFlags & 0x34L) != 0) {
            // read (clazz) != (null) ? clazz.name : ((school) != (null) ? school.name : "Class or School Name")
            schoolBelongTextViewStringClassOrSchoolName = clazzJavaLangObjectNull ? clazzName : schoolJavaLangObjectNullSchoolNameClassOrSchoolName;
        }
        // Views are written only for masks that matched, so a setHasUpdates call alone touches
        // mboundView2 and leaves the text views as they are.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView1.setVisibility(threadIsPersonalViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, threadCommentCountJavaLangString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, threadTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedTime, threadUpdatedTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView2.setVisibility(hasUpdatesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // mboundView4 is a LinearLayout, so isBelongToVisible shows or hides everything inside
            // it at once.
            this.mboundView4.setVisibility(isBelongToVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // mboundView5 receives the class, school or placeholder label chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, schoolBelongTextViewStringClassOrSchoolName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasUpdates
        flag 1 (0x2L): thread
        flag 2 (0x4L): clazz
        flag 3 (0x8L): isBelongToVisible
        flag 4 (0x10L): school
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): thread.isPersonal ? View.VISIBLE : View.GONE
        flag 7 (0x80L): thread.isPersonal ? View.VISIBLE : View.GONE
        flag 8 (0x100L): clazz != null ? clazz.name : school name text
        flag 9 (0x200L): clazz != null ? clazz.name : school name text
        flag 10 (0x400L): hasUpdates ? View.VISIBLE : View.GONE
        flag 11 (0x800L): hasUpdates ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): school != null ? school.name : "Class or School Name"
        flag 13 (0x2000L): school != null ? school.name : "Class or School Name"
        flag 14 (0x4000L): isBelongToVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): isBelongToVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
