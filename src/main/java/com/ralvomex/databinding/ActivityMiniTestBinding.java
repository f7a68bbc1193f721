/*
 * Declares the view references and bindable state for activity_mini_test. There are eight views,
 * plus six variables: a current and a total count, a MiniTest, and three visibility switches. The
 * setters are abstract, so the subclass decides how a change marks the binding dirty and requests
 * a rebind, while the getters read the fields directly. The fields are public, but writing one
 * directly skips the subclass's dirty flags, so no rebind follows. Static bind and inflate
 * overloads load R.layout.activity_mini_test and substitute DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTest;

public abstract class ActivityMiniTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView miniTestIcon;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final RelativeLayout questionContent;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by ActivityMiniTestBindingImpl as the text of one counter TextView, through
   * Integer.toString.
   */
  @Bindable
  public int mCurrent;

  /**
   * Together with mShowPrev, this chooses between VISIBLE and INVISIBLE for a button, so a hidden
   * button still takes up its space.
   */
  @Bindable
  public boolean mShowNext;

  @Bindable
  public boolean mShowPrev;

  /**
   * Chooses between VISIBLE and GONE for the app bar in ActivityMiniTestBindingImpl.
   */
  @Bindable
  public boolean mShowToolbar;

  /**
   * May be null. ActivityMiniTestBindingImpl then sets the title text to null instead of calling
   * getName.
   */
  @Bindable
  public MiniTest mTest;

  @Bindable
  public int mTotal;

  /**
   * Only views are passed in. The six variables keep their Java defaults (0, false, null) until a
   * setter runs.
   */
  public ActivityMiniTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView miniTestIcon, Button nextButton, Button prevButton, RelativeLayout questionContent,
      TextView remaining, TextView score, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miniTestIcon = miniTestIcon;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.questionContent = questionContent;
    this.remaining = remaining;
    this.score = score;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setCurrent(int current);

  public int getCurrent() {
    return mCurrent;
  }

  public abstract void setShowNext(boolean showNext);

  public boolean getShowNext() {
    return mShowNext;
  }

  public abstract void setShowPrev(boolean showPrev);

  public boolean getShowPrev() {
    return mShowPrev;
  }

  public abstract void setShowToolbar(boolean showToolbar);

  public boolean getShowToolbar() {
    return mShowToolbar;
  }

  public abstract void setTest(MiniTest test);

  public MiniTest getTest() {
    return mTest;
  }

  public abstract void setTotal(int total);

  public int getTotal() {
    return mTotal;
  }

  @Deprecated
  @NonNull
  public static ActivityMiniTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_mini_test.
    return (ActivityMiniTestBinding)bind(component, view, R.layout.activity_mini_test);
  }

  public static ActivityMiniTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated hierarchy to root.
    return (ActivityMiniTestBinding)inflateInternal(inflater, R.layout.activity_mini_test, root, attachToRoot, component);
  }

  public static ActivityMiniTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMiniTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not resolve the root element's layout parameters
    // against a parent.
    return (ActivityMiniTestBinding)inflateInternal(inflater, R.layout.activity_mini_test, null, false, component);
  }
}
