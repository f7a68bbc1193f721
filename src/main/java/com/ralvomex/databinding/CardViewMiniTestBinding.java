/*
 * Holds the views of the card_view_mini_test layout and the MiniTest they show, and offers static
 * inflate and bind helpers that create or attach the binding. The non-deprecated helpers supply
 * the default binding component and delegate to the deprecated overloads, which ask the data
 * binding library to build the concrete subclass for this layout id. Callers hand a MiniTest to
 * setMiniTest; the subclass stores it in mMiniTest and schedules the views to refresh from its
 * fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTest;

public abstract class CardViewMiniTestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView miniTestIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView wordBooksBookTitle;

  @NonNull
  public final LinearLayout wordContainer;

  /**
   * Current MiniTest, null until set; getMiniTest only reads this field, so a direct write here
   * bypasses setMiniTest and requests no rebind.
   */
  @Bindable
  public MiniTest mMiniTest;

  public CardViewMiniTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView miniTestIcon, TextView textDescription,
      TextView wordBooksBookTitle, LinearLayout wordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.miniTestIcon = miniTestIcon;
    this.textDescription = textDescription;
    this.wordBooksBookTitle = wordBooksBookTitle;
    this.wordContainer = wordContainer;
  }

  /**
   * Implemented by the concrete binding, which records the change and requests a rebind; null is
   * allowed and leaves the title and description without text.
   */
  public abstract void setMiniTest(@Nullable MiniTest miniTest);

  @Nullable
  public MiniTest getMiniTest() {
    return mMiniTest;
  }

  @NonNull
  public static CardViewMiniTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewMiniTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewMiniTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewMiniTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so a parent's layout params are not applied to the
    // new root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_mini_test, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CardViewMiniTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_mini_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardViewMiniTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewMiniTestBinding)bind(component, view, R.layout.card_view_mini_test);
  }
}
