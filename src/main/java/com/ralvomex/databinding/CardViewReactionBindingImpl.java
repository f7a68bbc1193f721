/*
 * Fills a reaction card's views from a single ReactionInfo variable. setReaction stores the
 * reaction, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2 instead, and the
 * constructor calls it, so the first pass always runs. executeBindings later snapshots and clears
 * those bits under the object's lock, reads each nested value of the reaction with a null check at
 * every step, and then writes text, an icon and visibilities to the views. Any pending bit causes
 * the whole card to be rewritten, because every expression depends on the same variable.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

/**
 * Holds, as its own fields, the views that the base class does not expose. Pending work is tracked
 * in mDirtyFlags, a bit set that is read and written only inside synchronized(this).
 */
public class CardViewReactionBindingImpl extends CardViewReactionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 14 to 22 of the bindings array; the views in slots 0 to 13 are
        // located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moreButton, 14);
        sViewsWithIds.put(R.id.message, 15);
        sViewsWithIds.put(R.id.bookIcon, 16);
        sViewsWithIds.put(R.id.startTest, 17);
        sViewsWithIds.put(R.id.memory_bar, 18);
        sViewsWithIds.put(R.id.memory_score, 19);
        sViewsWithIds.put(R.id.remaining, 20);
        sViewsWithIds.put(R.id.total_period, 21);
        sViewsWithIds.put(R.id.delay, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.RelativeLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView9;

    public CardViewReactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 23 slots, indexes 0 to 22, from the inflated tree; the
        // second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public CardViewReactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle; the slot numbers passed here must agree with the layout's tags and with the id
        // map above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.ralvomex.view.memory.MemoryBarView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        // Each tagged view has its tag cleared once it has been found by index, and setRootTag
        // then ties the root view to this binding.
        this.cardView.setTag(null);
        this.date.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.openTasks.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass can reach all the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value, so after
                // construction only bit 0x2 is pending; that bit falls inside the 0x3 mask, so
                // nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether it came from the setter or from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 98 is accepted, the same id that setReaction reports; any other id returns
        // false, and an object that is not a ReactionInfo throws ClassCastException at the cast.
        if (98 == variableId) {
            setReaction((com.ralvomex.models.reaction.ReactionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReaction(@Nullable com.ralvomex.models.reaction.ReactionInfo Reaction) {
        // The field is written before the lock is taken, so executeBindings binds whichever
        // reaction is current when it runs, not necessarily the one present when the bit was set.
        this.mReaction = Reaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first, then a rebind is requested; because the rebind runs later,
        // several setter calls can end up in one executeBindings pass.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mReaction is read once, so the whole pass works on a single reaction even if setReaction
        // runs at the same time.
        com.ralvomex.models.reaction.ReactionInfo reaction = mReaction;
        java.lang.String comment = null;
        java.lang.String className = null;
        java.lang.String bookName = null;
        java.lang.String bookSubtitle = null;
        java.lang.String reactionMemberDisplayNameOrId = null;
        java.lang.String reactionMemberEmptyText = null;
        java.lang.String reactionCreatedAtToStringYyyyyMMddHh = null;
        java.lang.String reactionLabel = null;
        android.graphics.drawable.Drawable reactionImage = null;
        boolean reactionMemberDisplayNameOrIdNull = false;
        int bookSubtitleVISIBLE = 0;
        int reactionBookVISIBLE = 0;
        int reactionsStudyStatusVISIBLE = 0;
        int reactionsPlanProgressVISIBLE = 0;
        int reactionBookMemoryVISIBLE = 0;
        int reactionCommentVISIBLE = 0;

        // Mask 0x3 covers both the setter bit and the invalidateAll bit, so any pending change
        // recomputes every value below. With nothing pending, the locals keep their null, false or
        // 0 defaults and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralvomex.models.book.Book book = null;
            com.ralvomex.models.school.MxClass mxClass = null;
            com.ralvomex.models.reaction.ReactionsStudyStatus reactionsStudyStatus = null;
            com.ralvomex.models.reaction.ReactionsPlanProgress reactionsPlanProgress = null;
            com.ralvomex.models.organization.OrgMember member = null;
            com.ralvomex.models.reaction.ReactionsBookMemoryInfo reactionsBookMemoryInfo = null;
            com.ralvomex.models.reaction.Reaction reactionInfo = null;
            org.joda.time.base.AbstractDateTime reactionInfoCreatedAt = null;
            com.ralvomex.models.reaction.ReactionType reactionType = null;
            boolean bookHasSubTitle = false;

                // With a null reaction every nested read is skipped, and the defaults give this
                // result: the subtitle, book block, study status, plan progress, memory and
                // comment views are all GONE, the sender shows the no_name string, and the card
                // shows the fight icon with the reaction_cheer label.
                if (reaction != null) {
                    // read reaction.book
                    book = reaction.getBook();
                    // read reaction.clazz
                    mxClass = reaction.getClazz();
                    // read reaction.infoStudyStatus
                    reactionsStudyStatus = reaction.getInfoStudyStatus();
                    // read reaction.infoPlanProgress
                    reactionsPlanProgress = reaction.getInfoPlanProgress();
                    // read reaction.fromMember
                    member = reaction.getFromMember();
                    // read reaction.infoBookMemory
                    reactionsBookMemoryInfo = reaction.getInfoBookMemory();
                    // read reaction.info
                    reactionInfo = reaction.getInfo();
                }


                // Subtitle visibility follows book.hasSubTitle() alone, while the shown text is
                // the subTitle field itself; a missing book leaves them false and null, so the
                // subtitle is GONE.
                if (book != null) {
                    // read reaction.book.name
                    bookName = book.name;
                    // read reaction.book.subTitle
                    bookSubtitle = book.subTitle;
                    // read reaction.book.hasSubTitle()
                    bookHasSubTitle = book.hasSubTitle();
                }
            // the dirty bits below record which branch each condition took
            if((dirtyFlags & 0x3L) != 0) {
                if(bookHasSubTitle) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                    // read reaction.book == null
                    boolean reactionBookNull = (book) == (null);
                    // read reaction.infoStudyStatus == null
                    boolean reactionsStudyStatusNull = (reactionsStudyStatus) == (null);
                    // read reaction.infoPlanProgress != null
                    boolean reactionsPlanProgressNotNull = (reactionsPlanProgress) != (null);
                    // read reaction.infoBookMemory != null
                    boolean reactionsBookMemoryInfoNotNull = (reactionsBookMemoryInfo) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionBookNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionsStudyStatusNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionsPlanProgressNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionsBookMemoryInfoNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // The class name, the sender name and the info values (date, type, comment) each
                // stay null when their parent object is null, and setText then receives that null.
                if (mxClass != null) {
                    // read reaction.clazz.name
                    className = mxClass.getName();
                }


                if (member != null) {
                    // read reaction.fromMember.displayNameOrId
                    reactionMemberDisplayNameOrId = member.getDisplayNameOrId();
                }


                if (reactionInfo != null) {
                    // read reaction.info.createdAt
                    reactionInfoCreatedAt = reactionInfo.getCreatedAt();
                    // read reaction.info.type
                    reactionType = reactionInfo.getType();
                    // read reaction.info.comment
                    comment = reactionInfo.getComment();
                }


                    // read reaction.book.hasSubTitle() ? View.VISIBLE : View.GONE
                    bookSubtitleVISIBLE = ((bookHasSubTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read reaction.book == null ? View.GONE : View.VISIBLE
                    reactionBookVISIBLE = ((reactionBookNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reaction.infoStudyStatus == null ? View.GONE : View.VISIBLE
                    reactionsStudyStatusVISIBLE = ((reactionsStudyStatusNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reaction.infoPlanProgress != null ? View.VISIBLE : View.GONE
                    reactionsPlanProgressVISIBLE = ((reactionsPlanProgressNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read reaction.infoBookMemory != null ? View.VISIBLE : View.GONE
                    reactionBookMemoryVISIBLE = ((reactionsBookMemoryInfoNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read reaction.fromMember.displayNameOrId == null
                    reactionMemberDisplayNameOrIdNull = (reactionMemberDisplayNameOrId) == (null);
                    // read reaction.info.type == ReactionType.Like
                    boolean reactionInfoIsLikeReaction = (reactionType) == (com.ralvomex.models.reaction.ReactionType.Like);
                    // read reaction.info.comment == null
                    boolean reactionCommentNull = (comment) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionMemberDisplayNameOrIdNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Only ReactionType.Like selects the good drawable and the reaction_like label;
                // every other type, and a null type or null info, falls through to fight and
                // reaction_cheer.
                if(reactionInfoIsLikeReaction) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionCommentNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                    // read reaction.info.createdAt != null ? reaction.info.createdAt.toString("yyyy/MM/dd HH:mm") : null
                    reactionCreatedAtToStringYyyyyMMddHh = (((reactionInfoCreatedAt) != (null)) ? ((reactionInfoCreatedAt.toString("yyyy/MM/dd HH:mm"))) : (null));
                    // read reaction.info.type == ReactionType.Like ? @drawable/good : @drawable/fight
                    reactionImage = ((reactionInfoIsLikeReaction) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.ralvomex.R.drawable.good)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.ralvomex.R.drawable.fight)));
                    // read reaction.info.type == ReactionType.Like ? @string/reaction_like : @string/reaction_cheer
                    reactionLabel = ((reactionInfoIsLikeReaction) ? (mboundView2.getResources().getString(R.string.reaction_like)) : (mboundView2.getResources().getString(R.string.reaction_cheer)));
                    // read reaction.info.comment == null ? View.GONE: View.VISIBLE
                    reactionCommentVISIBLE = ((reactionCommentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null display name is replaced by the no_name string, resolved through the sender
        // view's resources; a non-null name, even an empty one, is shown unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read reaction.fromMember.displayNameOrId == null ? @string/no_name : reaction.fromMember.displayNameOrId
                    reactionMemberEmptyText = ((reactionMemberDisplayNameOrIdNull) ? (mboundView6.getResources().getString(R.string.no_name)) : (reactionMemberDisplayNameOrId));
        }
        // Every view is written in one block under the same mask, so a single reaction change
        // rewrites all of them; the icon and label were resolved earlier from mboundView1's
        // context and mboundView2's resources.
        if ((dirtyFlags & 0x3L) != 0) {

            // The Joda pattern yyyy/MM/dd HH:mm gives a four-digit year, two-digit month and day,
            // and a 24-hour hour and minute; a null createdAt sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, reactionCreatedAtToStringYyyyyMMddHh);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, reactionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, bookSubtitle);
            this.mboundView10.setVisibility(bookSubtitleVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, bookName);
            this.mboundView12.setVisibility(reactionBookMemoryVISIBLE);
            this.mboundView13.setVisibility(reactionsPlanProgressVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reactionLabel);
            // mboundView4 is GONE exactly when the comment is null, while mboundView5 still
            // receives that null as its text.
            this.mboundView4.setVisibility(reactionCommentVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, comment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, reactionMemberEmptyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, className);
            this.mboundView9.setVisibility(reactionBookVISIBLE);
            // openTasks is shown only when infoStudyStatus is non-null.
            this.openTasks.setVisibility(reactionsStudyStatusVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
