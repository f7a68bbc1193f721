/*
 * Declares the typed binding for the tag-rank card layout. It holds the card root, the tag-name
 * text view and a RankingInfo variable, and it offers static factories that either inflate
 * R.layout.card_view_user_tag_rank or bind an already inflated view. Callers get an instance from
 * one of those factories and then pass data to setRankInfo. The concrete subclass implements
 * setRankInfo to store the value and schedule a rebind.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.tag.RankingInfo;

public abstract class CardViewUserTagRankBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tagName;

  /**
   * Normally set through the subclass's setRankInfo, which also marks the binding dirty. Writing
   * this public field directly changes what getRankInfo returns, but it schedules no rebind. The
   * field is null until a value is set.
   */
  @Bindable
  public RankingInfo mRankInfo;

  public CardViewUserTagRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView tagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tagName = tagName;
  }

  public abstract void setRankInfo(@Nullable RankingInfo rankInfo);

  @Nullable
  public RankingInfo getRankInfo() {
    return mRankInfo;
  }

  /**
   * Inflates the layout with the default component. When attachToRoot is false, root only supplies
   * layout parameters and the returned root stays detached.
   */
  @NonNull
  public static CardViewUserTagRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewUserTagRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewUserTagRankBinding>inflateInternal(inflater, R.layout.card_view_user_tag_rank, root, attachToRoot, component);
  }

  /**
   * Parentless variant: it passes a null root and false for attach, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static CardViewUserTagRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewUserTagRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewUserTagRankBinding>inflateInternal(inflater, R.layout.card_view_user_tag_rank, null, false, component);
  }

  /**
   * Wraps a view already inflated from card_view_user_tag_rank instead of inflating a new tree.
   */
  public static CardViewUserTagRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewUserTagRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewUserTagRankBinding)bind(component, view, R.layout.card_view_user_tag_rank);
  }
}
