/*
 * Implements the grant-history card binding: it locates the layout's views, tracks which of three
 * variables changed in a bitmask, and copies user, history and scholarship values into text views
 * on rebind. Each setter stores its value, ORs in one dirty bit under the object lock and requests
 * a rebind. executeBindings takes and clears the mask in one locked step, then refreshes only the
 * views tied to changed bits. invalidateAll sets a bit that every refresh mask includes, so the
 * first pass after construction fills all views.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.account.User;
import com.ralvomex.models.scholarship.Scholarship;
import com.ralvomex.models.scholarship.ScholarshipGrantHist;

public class CardViewScholarshipGrantHistoryBindingImpl extends CardViewScholarshipGrantHistoryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content, 6);
    sViewsWithIds.put(R.id.scholarship_info, 7);
    sViewsWithIds.put(R.id.scholarship_target, 8);
    sViewsWithIds.put(R.id.icon, 9);
    sViewsWithIds.put(R.id.name_id, 10);
  }

  public CardViewScholarshipGrantHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree into an array of 11 slots, one for each view the
    // super constructor takes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public CardViewScholarshipGrantHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are cast in the parent's parameter order; for example slot 5 becomes dateTime, slot 4
    // intro and slot 2 textName. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the tags on the bound views once mapBindings has used them to find those views.
    this.cardView.setTag(null);
    this.dateTime.setTag(null);
    this.intro.setTag(null);
    this.scholarshipTitle.setTag(null);
    this.textId.setTag(null);
    this.textName.setTag(null);
    // Links this binding to root so that a later bind on the same view can return it.
    setRootTag(root);
    // Queues the first refresh, in which every view is filled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x8 rather than ORing it in; because 0x8 appears in every mask in
        // executeBindings, every view refreshes on the next pass.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means a rebind is owed and not yet executed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The same ids are passed to notifyPropertyChanged by the matching setters. An unknown id
    // returns false and changes nothing, while a value of the wrong type fails at the cast.
    if (102 == variableId) {
      setScholarship((Scholarship) variable);
    }
    else if (41 == variableId) {
      setHist((ScholarshipGrantHist) variable);
    }
    else if (184 == variableId) {
      setUser((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScholarship(@Nullable Scholarship Scholarship) {
    this.mScholarship = Scholarship;
    synchronized(this) {
      // ORing keeps bits from other setters, so several changes made before one rebind are all
      // applied together.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(102);
    // requestRebind schedules executeBindings instead of running it immediately, so several setter
    // calls in a row lead to a single pass.
    super.requestRebind();
  }
  @Override
  public void setHist(@Nullable ScholarshipGrantHist Hist) {
    this.mHist = Hist;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(184);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset happen under the lock, so a setter running meanwhile sets a fresh bit
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralvomex.models.scholarship.Scholarship mScholarship = this.mScholarship;
    com.ralvomex.models.scholarship.ScholarshipGrantHist mHist = this.mHist;
    com.ralvomex.models.account.User mUser = this.mUser;
    java.lang.String userName = null;
    java.lang.String histCreatedAtStirng = null;
    java.lang.String scholarshipTitle = null;
    java.lang.String userIntroduction = null;
    java.lang.String userSingleLienIntro = null;
    java.lang.String userDisplayId = null;
    boolean mUserIntroductionNonEmptyVisibilityGone = false;

    // 0x9 is the scholarship bit plus the invalidate bit. After only setScholarship the mask is
    // 0x1, which matches here but not 0xa or 0xc, so only the title view updates.
    if ((dirtyFlags & 0x9L) != 0) {
      if (mScholarship != null) {
        scholarshipTitle = mScholarship.title;
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null hist the date string stays null, so the date view shows no text.
      if (mHist != null) {
        histCreatedAtStirng = mHist.createdAtStirng();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // With a null user all four strings stay null and the visibility flag stays false, so the
      // intro view stays visible but shows no text.
      if (mUser != null) {
        userName = mUser.getName();
        userDisplayId = mUser.getDisplayId();
        userSingleLienIntro = mUser.getSingleLienIntro();
        userIntroduction = mUser.introduction;
      }
      // the intro line is hidden when the full introduction is empty
      if (userIntroduction != null) {
        // Visibility is decided by the introduction field, while the text shown in intro comes
        // from getSingleLienIntro.
        mUserIntroductionNonEmptyVisibilityGone = userIntroduction.isEmpty();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, histCreatedAtStirng);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Visibility and text come from the same snapshot, so they reflect one consistent user
      // value.
      this.intro.setVisibility(mUserIntroductionNonEmptyVisibilityGone ? android.view.View.GONE : android.view.View.VISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro, userSingleLienIntro);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textId, userDisplayId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, userName);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The title is written only when bit 0x1 or 0x8 was set, using the value read at the top of
      // this pass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scholarshipTitle, scholarshipTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): scholarship
      flag 1 (0x2L): hist
      flag 2 (0x4L): user
      flag 3 (0x8L): null
    flag mapping end*/
}
