/*
 * Declares the views and variables of the mini test final-result layout and the ways to obtain a
 * binding for it. The constructor stores the located views in public final fields. The test and
 * testInfo variables sit in @Bindable fields behind abstract setters that the implementing class
 * provides. Every static inflate and bind method ends in inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_mini_test_final_result, and uses the default component unless one is
 * passed.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTest;
import com.ralvomex.models.miniTest.MiniTestInfo;

public abstract class FragmentMiniTestFinalResultBinding extends ViewDataBinding {
  @NonNull
  public final  TextView achievedScore;

  @NonNull
  public final  CardView buttonStart;

  @NonNull
  public final  TextView correctCount;

  @NonNull
  public final  CardView details;

  @NonNull
  public final  TextView maxScore;

  @NonNull
  public final  AppCompatImageView miniTestIcon;

  @NonNull
  public final  LinearLayout score;

  @NonNull
  public final  TextView time;

  @NonNull
  public final  TextView title;

  /**
   * Read directly by the implementing class while binding; change it through setTest so the title
   * is refreshed.
   */
  @Bindable
  public MiniTest mTest;

  /**
   * The implementing class stores this value, but its binding pass never reads it.
   */
  @Bindable
  public MiniTestInfo mTestInfo;

  /**
   * Views are stored exactly as given; _localFieldCount goes on to ViewDataBinding, and the
   * implementing class passes 0.
   */
  public FragmentMiniTestFinalResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView achievedScore, CardView buttonStart, TextView correctCount,
      CardView details, TextView maxScore, AppCompatImageView miniTestIcon, LinearLayout score,
      TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievedScore = achievedScore;
    this.buttonStart = buttonStart;
    this.correctCount = correctCount;
    this.details = details;
    this.maxScore = maxScore;
    this.miniTestIcon = miniTestIcon;
    this.score = score;
    this.time = time;
    this.title = title;
  }

  /**
   * The implementing class marks the change and requests a rebind, which refreshes the title.
   */
  public abstract void setTest(@Nullable MiniTest test);

  @Nullable
  public MiniTest getTest() {
    return mTest;
  }

  /**
   * The implementing class only assigns the field, so calling this triggers no redraw.
   */
  public abstract void setTestInfo(@Nullable MiniTestInfo testInfo);

  @Nullable
  public MiniTestInfo getTestInfo() {
    return mTestInfo;
  }

  /**
   * Delegates to the component overload with DataBindingUtil.getDefaultComponent(), passing root
   * and attachToRoot through unchanged.
   */
  @NonNull
  public static FragmentMiniTestFinalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMiniTestFinalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentMiniTestFinalResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads without a component call these with the default one, and each passes this
   * layout's resource id to the library.
   */
  @NonNull
  @Deprecated
  public static FragmentMiniTestFinalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniTestFinalResultBinding>inflateInternal(inflater, R.layout.fragment_mini_test_final_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestFinalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniTestFinalResultBinding>inflateInternal(inflater, R.layout.fragment_mini_test_final_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMiniTestFinalResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned by ViewDataBinding.bind is cast to this binding type.
    return (FragmentMiniTestFinalResultBinding)bind(component, view, R.layout.fragment_mini_test_final_result);
  }
}
