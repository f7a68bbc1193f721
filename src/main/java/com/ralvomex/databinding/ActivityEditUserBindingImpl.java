/*
 * Concrete binding for activity_edit_user that fills five text fields from a User and shows or
 * hides the progress overlay from the loading flag. The constructor maps seventeen view slots,
 * clears the tags of the bound views and calls invalidateAll for the first pass. mDirtyFlags
 * carries one bit per source: 0x1 for loading, 0x2 for the user and 0x4 for a full invalidate,
 * each set under the object lock. executeBindings snapshots and clears that mask, then runs only
 * the blocks whose mask overlaps it, so changing one value does not redo the other's work.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.account.User;

import org.joda.time.base.AbstractPartial;

public class ActivityEditUserBindingImpl extends ActivityEditUserBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists slots 7 to 16 for views that have ids but no bound expression; slots 0 to 6 hold the
   * root and the six views that receive values.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.login_form, 7);
    sViewsWithIds.put(R.id.public_section, 8);
    sViewsWithIds.put(R.id.public_info, 9);
    sViewsWithIds.put(R.id.icon, 10);
    sViewsWithIds.put(R.id.change_icon, 11);
    sViewsWithIds.put(R.id.private_section, 12);
    sViewsWithIds.put(R.id.private_info, 13);
    sViewsWithIds.put(R.id.birthdayInput, 14);
    sViewsWithIds.put(R.id.password, 15);
    sViewsWithIds.put(R.id.reset_password, 16);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public ActivityEditUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots cover indices 0 to 16, which the constructor below reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public ActivityEditUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (android.widget.Button) bindings[11]
        , (android.widget.AutoCompleteTextView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.Button) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Button) bindings[16]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        );
    this.birthdayEditText.setTag(null);
    this.email.setTag(null);
    this.introduction.setTag(null);
    // The root is kept in this class's own field because the parent constructor takes no parameter
    // for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBarHolder.setTag(null);
    this.userId.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initializer with 0x4 so the first pass fills both the text fields and
    // the overlay.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (60 == variableId) {
      setLoading((boolean) variable);
    }
    else if (184 == variableId) {
      // A non-null object that is not a User throws ClassCastException; null is stored and clears
      // the fields on the next rebind.
      setUser((com.ralvomex.models.account.User) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      // Or-ing keeps a pending loading bit, so setting both values before a rebind updates both.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(184);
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
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    int ifVarLoadingVisibleGone = 0;
    java.lang.String userUserBirthMedium = null;
    java.lang.String userUserNAME = null;
    com.ralvomex.models.account.User user = mUser;
    java.lang.String userUserEmailGetUserEMAIL = null;
    java.lang.String userUserIntroductionGetUserINTRODUCTION = null;
    java.lang.String userUserAtIdGet = null;

    // Mask 0x5 is loading or full invalidate; after setUser alone the dirty mask is 0x2, this test
    // fails and the overlay keeps its visibility.
    if ((dirtyFlags & 0x5L) != 0) {
      if((dirtyFlags & 0x5L) != 0) {
        if(loading) {
                dirtyFlags |= 0x10L;
        } else {
                dirtyFlags |= 0x8L;
        }
      }
      ifVarLoadingVisibleGone = ((loading) ? (0) : (8));
    }

    // Mask 0x6 is user or full invalidate; a dirty mask of 0x1 from setLoading skips every user
    // read and text update.
    if ((dirtyFlags & 0x6L) != 0) {
        AbstractPartial userBirthday = null;

        // With a null user every string stays null, so each text field is set to null.
        if (user != null) {
        // read user.getName()
        userUserNAME = user.getName();
        // read user.getEmail()
        userUserEmailGetUserEMAIL = user.getEmail();
        // read user.birthday
        userBirthday = user.birthday;
        // read user.introduction
        userUserIntroductionGetUserINTRODUCTION = user.introduction;
        // read user.atId
        userUserAtIdGet = user.atId;
        }
      // Checked separately because a user can have a null birthday; the field then gets null
      // instead of a formatted date.
      if (userBirthday != null) {
        // read user.birthday.toString(DateTimeFormat.mediumDate())
        userUserBirthMedium = userBirthday.toString(org.joda.time.format.DateTimeFormat.mediumDate());
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Each user-driven rebind replaces the current contents of these editable fields, including
      // text typed since the last pass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayEditText, userUserBirthMedium);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userUserEmailGetUserEMAIL);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, userUserIntroductionGetUserINTRODUCTION);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userUserAtIdGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userUserNAME);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // 0 is View.VISIBLE and 8 is View.GONE, chosen in the loading block above.
      this.progressBarHolder.setVisibility(ifVarLoadingVisibleGone);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
