/*
 * Binds nine variables of a class screen to its views: a thread, a class, a role, a school, three
 * show flags and two counts. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock, notifies the property id and requests a rebind. executeBindings then takes and
 * clears the bits, computes text and visibility values only for the groups whose bits are set, and
 * writes them to the matching views in a second pass. Bit 0x200, set by invalidateAll, is part of
 * every group mask, so the first pass fills all views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentClassBindingImpl extends FragmentClassBinding {

    /**
     * Null means mapBindings maps no included layouts into the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots 15 to 29 of the 30-slot bindings array; the second
        // constructor reads those slots by the same numbers, for example slot 15 as the class_icon
        // ImageView, so a slot changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.class_icon, 15);
        sViewsWithIds.put(R.id.top_buttons, 16);
        sViewsWithIds.put(R.id.requests, 17);
        sViewsWithIds.put(R.id.school_icon, 18);
        sViewsWithIds.put(R.id.share_button, 19);
        sViewsWithIds.put(R.id.description_container, 20);
        sViewsWithIds.put(R.id.flexbox_tag, 21);
        sViewsWithIds.put(R.id.middle_buttons, 22);
        sViewsWithIds.put(R.id.members, 23);
        sViewsWithIds.put(R.id.tasks, 24);
        sViewsWithIds.put(R.id.forum_icon, 25);
        sViewsWithIds.put(R.id.private_forum_icon, 26);
        sViewsWithIds.put(R.id.private_threads, 27);
        sViewsWithIds.put(R.id.threads, 28);
        sViewsWithIds.put(R.id.study_histories, 29);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Only its visibility is bound, following whether the thread has any comments.
     */
    @NonNull
    public final android.widget.TextView mboundView12;
    /**
     * Shows the thread's comment count as text.
     */
    @NonNull
    public final android.widget.TextView mboundView14;
    /**
     * Text comes from memberCount and visibility from showMemberCount, each updated by its own
     * dirty group.
     */
    @NonNull
    public final android.widget.TextView mboundView9;

    public FragmentClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 30-element array, just large enough for slot 29, the
        // highest index used; the other constructor then pulls typed views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public FragmentClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments after the local field count 0 are cast from array slots in the order the
        // base constructor declares them, so a wrong index or type here fails with
        // ClassCastException at construction; the count of 0 matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.google.android.flexbox.FlexboxLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag on each view that receives bound values before the root alone is tagged
        // with this binding.
        this.description.setTag(null);
        this.joinButton.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.membership.setTag(null);
        this.name.setTag(null);
        this.personal.setTag(null);
        this.premiumIcon.setTag(null);
        this.privateIcon.setTag(null);
        this.publicIcon.setTag(null);
        this.refresh.setTag(null);
        this.schoolName.setTag(null);
        this.updatedTime.setTag(null);
        setRootTag(root);
        // Marks all groups dirty and schedules the first executeBindings, so every view gets a
        // value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough because every group mask in
                // executeBindings (0x201, 0x202 through 0x300) includes it, so any variable bits
                // it drops are still covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including 0x200 from invalidateAll, is still waiting for
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on numeric property ids; an id not listed returns false so the caller learns
        // this layout has no such variable.
        boolean variableSet = true;
        if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else if (101 == variableId) {
            setRole((com.ralvomex.models.school.UserType) variable);
        }
        else if (128 == variableId) {
            // Unboxing cast: a null variable here throws NullPointerException, and the value must
            // be a Boolean.
            setShowJoinButton((boolean) variable);
        }
        else if (131 == variableId) {
            setShowMemberCount((boolean) variable);
        }
        else if (65 == variableId) {
            // The Object must be a Long; an Integer such as 5 throws ClassCastException rather
            // than widening to 5L.
            setMemberCount((long) variable);
        }
        else if (171 == variableId) {
            // Likewise needs an Integer; a Long here throws ClassCastException.
            setTaskCount((int) variable);
        }
        else if (142 == variableId) {
            setShowPersonalThread((boolean) variable);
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
     * Every setter follows this pattern with its own bit: thread 0x1, clazz 0x2, role 0x4,
     * showJoinButton 0x8, showMemberCount 0x10, memberCount 0x20, taskCount 0x40,
     * showPersonalThread 0x80 and school 0x100; the bit, not the value, tells executeBindings
     * which group to recompute.
     */
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed to notifyPropertyChanged is the same one setVariable matches for this
        // variable.
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Class) {
        this.mClazz = Class;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setRole(@Nullable com.ralvomex.models.school.UserType Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public void setShowJoinButton(boolean ShowJoinButton) {
        this.mShowJoinButton = ShowJoinButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setShowMemberCount(boolean ShowMemberCount) {
        this.mShowMemberCount = ShowMemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public void setMemberCount(long MemberCount) {
        this.mMemberCount = MemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setTaskCount(int TaskCount) {
        this.mTaskCount = TaskCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    public void setShowPersonalThread(boolean ShowPersonalThread) {
        this.mShowPersonalThread = ShowPersonalThread;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setSchool(@Nullable com.ralvomex.models.school.School School) {
        this.mSchool = School;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: none of the variables is observed field by field, so changes arrive only
        // through the setters.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // thread
        com.ralvomex.models.school.Thread thread = mThread;
        // clazz
        com.ralvomex.models.school.MxClass clazz = mClazz;
        // role
        com.ralvomex.models.school.UserType role = mRole;
        // showJoinButton
        boolean showJoinButton = mShowJoinButton;
        // showMemberCount
        boolean showMemberCount = mShowMemberCount;
        // memberCount
        long memberCount = mMemberCount;
        // taskCount
        int taskCount = mTaskCount;
        // showPersonalThread
        boolean showPersonalThread = mShowPersonalThread;
        // school
        com.ralvomex.models.school.School school = mSchool;
        // thread.commentCount
        int threadCommentCount = 0;
        // clazz.descriptionToShow
        java.lang.String clazzDescriptionToShow1 = null;
        // role.toString()
        java.lang.String roleToString = null;
        // clazz::isPrivate
        boolean clazzIsPrivate = false;
        // thread.commentCount > 0
        boolean threadCommentCountGt0 = false;
        // showPersonalThread ? View.VISIBLE : View.GONE
        int showPersonalThreadViewVISIBLEViewGONE = 0;
        // thread::updatedTime
        java.lang.String threadUpdatedTime = null;
        // clazz::isPremium
        boolean clazzIsPremium = false;
        // clazz.name
        java.lang.String clazzName = null;
        // thread.commentCount > 0 ? View.VISIBLE : View.GONE
        int ifVariableViewVISIBLEViewGONE = 0;
        // clazz::description
        java.lang.String clazzDescription = null;
        // showMemberCount ? View.VISIBLE : View.GONE
        int showMemberCountViewVISIBLEViewGONE = 0;
        // Long.toString(memberCount)
        java.lang.String memberCountLongToStringMemberCount = null;
        // clazz::description.isEmpty()
        boolean clazzDescriptionIsEmpty = false;
        // Long.toString(thread.commentCount)
        java.lang.String commentCountLongToString = null;
        // clazz::isPrivate ? View.GONE : View.VISIBLE
        int clazzIsPrivateViewGONEViewVISIBLE = 0;
        // clazz::isPrivate ? View.VISIBLE : View.GONE
        int clazzIsPrivateViewVISIBLEViewGONE = 0;
        // clazz::isPremium ? View.VISIBLE : View.GONE
        int clazzIsPremiumViewVISIBLEViewGONE = 0;
        // Long.toString(taskCount)
        java.lang.String taskCountLongToString = null;
        // showJoinButton ? View.VISIBLE : View.GONE
        int showJoinButtonViewVISIBLEViewGONE = 0;

        // Thread group, run when bit 0x1 or 0x200 is set. A null thread keeps commentCount 0 and
        // updatedTime null, giving text "0" and GONE visibility; a thread with 3 comments gives
        // "3" and VISIBLE.
        if ((dirtyFlags & 0x201L) != 0) {



                if (thread != null) {
                    // read thread.commentCount
                    threadCommentCount = thread.getCommentCount();
                    // read thread::updatedTime
                    threadUpdatedTime = thread.getUpdatedTime();
                }
                // read Long.toString(thread.commentCount)
                commentCountLongToString = java.lang.Long.toString(threadCommentCount);


                // read thread.commentCount > 0
                threadCommentCountGt0 = (threadCommentCount) > (0);
            if((dirtyFlags & 0x201L) != 0) {
                if(threadCommentCountGt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read threadCommentCountGt0 ? View.VISIBLE : View.GONE
                ifVariableViewVISIBLEViewGONE = ((threadCommentCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Class group, run on bit 0x2 or 0x200. A null clazz leaves name and description null and
        // both flags false, so the public icon shows while the private and premium icons are GONE.
        if ((dirtyFlags & 0x202L) != 0) {



                if (clazz != null) {
                    // read clazz.name
                    clazzName = clazz.getName();
                    // read clazz::descriptionToShow
                    clazzDescriptionToShow1 = clazz.getDescriptionToShow();
                    // read clazz::isPrivate
                    clazzIsPrivate = clazz.isPrivate();
                    // read clazz::isPremium
                    clazzIsPremium = clazz.isPremium();
                    // read clazz::description
                    clazzDescription = clazz.getDescription();
                }
            if((dirtyFlags & 0x202L) != 0) {
                if(clazzIsPrivate) {
                        dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x202L) != 0) {
                if(clazzIsPremium) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read clazz::isPrivate ? View.GONE : View.VISIBLE
                clazzIsPrivateViewGONEViewVISIBLE = ((clazzIsPrivate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read clazz::isPrivate ? View.VISIBLE : View.GONE
                clazzIsPrivateViewVISIBLEViewGONE = ((clazzIsPrivate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read clazz::isPremium ? View.VISIBLE : View.GONE
                clazzIsPremiumViewVISIBLEViewGONE = ((clazzIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // Visibility is decided by getDescription while the shown text comes from
                // getDescriptionToShow: an empty description hides the view whatever the other
                // returns, and a null one counts as not empty, leaving the view VISIBLE.
                if (clazzDescription != null) {
                    // read clazz::description.isEmpty()
                    clazzDescriptionIsEmpty = clazzDescription.isEmpty();
                }
            if((dirtyFlags & 0x202L) != 0) {
                if(clazzDescriptionIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {



                // A null role leaves the membership text null.
                if (role != null) {
                    // read role.toString()
                    roleToString = role.toString();
                }
        }
        // Join button group, bit 0x8 or 0x200: true maps to VISIBLE, false to GONE.
        if ((dirtyFlags & 0x208L) != 0) {


            if((dirtyFlags & 0x208L) != 0) {
                if(showJoinButton) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read showJoinButton ? View.VISIBLE : View.GONE
                showJoinButtonViewVISIBLEViewGONE = ((showJoinButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Member count visibility group, bit 0x10 or 0x200, with the same true to VISIBLE mapping.
        if ((dirtyFlags & 0x210L) != 0) {



            if((dirtyFlags & 0x210L) != 0) {
                if(showMemberCount) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read showMemberCount ? View.VISIBLE : View.GONE
                showMemberCountViewVISIBLEViewGONE = ((showMemberCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // memberCount 12 becomes "12"; zero and negative values are formatted too, since no range
        // is checked.
        if ((dirtyFlags & 0x220L) != 0) {



                // read Long.toString(memberCount)
                memberCountLongToStringMemberCount = java.lang.Long.toString(memberCount);
        }
        // The int taskCount widens to long before formatting, so -1 becomes "-1" and 0 becomes
        // "0".
        if ((dirtyFlags & 0x240L) != 0) {


                // read Long.toString(taskCount)
                taskCountLongToString = java.lang.Long.toString(taskCount);
        }
        // Personal thread group, bit 0x80 or 0x200.
        if ((dirtyFlags & 0x280L) != 0) {


            if((dirtyFlags & 0x280L) != 0) {
                if(showPersonalThread) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read showPersonalThread ? View.VISIBLE : View.GONE
                showPersonalThreadViewVISIBLEViewGONE = ((showPersonalThread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x202L) != 0) {

            // The writing pass reuses the same masks, so a view is touched only when one of its
            // sources changed or everything was invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, clazzDescriptionToShow1);
            this.description.setVisibility(clazzDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, clazzName);
            this.premiumIcon.setVisibility(clazzIsPremiumViewVISIBLEViewGONE);
            this.privateIcon.setVisibility(clazzIsPrivateViewVISIBLEViewGONE);
            this.publicIcon.setVisibility(clazzIsPrivateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.joinButton.setVisibility(showJoinButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, taskCountLongToString);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // mboundView12 and updatedTime share one visibility value, hiding both when the thread
            // has no comments.
            this.mboundView12.setVisibility(ifVariableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, commentCountLongToString);
            this.updatedTime.setVisibility(ifVariableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedTime, threadUpdatedTime);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // Text and visibility of mboundView9 are set in separate blocks, so changing
            // memberCount leaves its visibility alone and changing showMemberCount leaves its text
            // alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, memberCountLongToStringMemberCount);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView9.setVisibility(showMemberCountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.membership, roleToString);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.personal.setVisibility(showPersonalThreadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The school mask 0x300 combines bit 0x100 and 0x200; a null school clears the name
            // text by passing null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolName, (school == null) ? null : school.getName());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
