/*
 * Declares the binding for a reaction card. It holds final references to twelve views: the
 * bookIcon image, the date, delay, remaining, totalPeriod, message and memoryScore texts, a
 * MemoryBarView, the moreButton image button, and the cardView, openTasks and startTest CardViews.
 * It also carries a bindable ReactionInfo whose setter a subclass supplies. Instances come from
 * the inflate overloads, which use R.layout.card_view_reaction, or from bind on an existing view
 * of that layout; both go through ViewDataBinding helpers.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.reaction.ReactionInfo;
import com.ralvomex.view.memory.MemoryBarView;

public abstract class CardViewReactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delay;

  @NonNull
  public final MemoryBarView memoryBar;

  @NonNull
  public final TextView memoryScore;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final CardView openTasks;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final CardView startTest;

  @NonNull
  public final TextView totalPeriod;

  /**
   * Read back by getReaction exactly as stored; it may be null.
   */
  @Bindable
  public ReactionInfo mReaction;

  /**
   * Receives the twelve views already resolved by the subclass and keeps them in final fields;
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields.
   */
  public CardViewReactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookIcon, CardView cardView, TextView date, TextView delay, MemoryBarView memoryBar,
      TextView memoryScore, TextView message, ImageButton moreButton, CardView openTasks,
      TextView remaining, CardView startTest, TextView totalPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIcon = bookIcon;
    this.cardView = cardView;
    this.date = date;
    this.delay = delay;
    this.memoryBar = memoryBar;
    this.memoryScore = memoryScore;
    this.message = message;
    this.moreButton = moreButton;
    this.openTasks = openTasks;
    this.remaining = remaining;
    this.startTest = startTest;
    this.totalPeriod = totalPeriod;
  }

  /**
   * Left abstract for the subclass; the annotation permits null.
   */
  public abstract void setReaction(@Nullable ReactionInfo reaction);

  @Nullable
  public ReactionInfo getReaction() {
    return mReaction;
  }

  @NonNull
  public static CardViewReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent; attachToRoot controls whether the inflated card
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_view_reaction and returns the binding for the new views rather
    // than the root view itself.
    return ViewDataBinding.<CardViewReactionBinding>inflateInternal(inflater, R.layout.card_view_reaction, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the result is a detached card that the caller
    // adds itself.
    return ViewDataBinding.<CardViewReactionBinding>inflateInternal(inflater, R.layout.card_view_reaction, null, false, component);
  }

  public static CardViewReactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewReactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the card_view_reaction layout id; the cast fails if view was
    // inflated from another layout.
    return (CardViewReactionBinding)bind(component, view, R.layout.card_view_reaction);
  }
}
