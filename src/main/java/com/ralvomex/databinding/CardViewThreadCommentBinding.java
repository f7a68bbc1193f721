/*
 * Declares the typed binding for the card_view_thread_comment layout. It keeps references to ten
 * named views of a comment card and six bindable variables covering the comment, its like count
 * and which controls to show. The setters are abstract, so a concrete subclass decides how each
 * value reaches the views; the getters only return the stored fields. Static inflate and bind
 * overloads create or attach to the layout and cast the result to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.ralvomex.models.school.ThreadCommentInfo;

public abstract class CardViewThreadCommentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconMyself;

  @NonNull
  public final Button like;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ImageView options;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * All six variable fields are written through the subclass setters; reading them through the
   * getters never triggers a rebind.
   */
  @Bindable
  public ThreadCommentInfo mComment;

  @Bindable
  public boolean mHasOwnReactions;

  @Bindable
  public boolean mIsMyself;

  /**
   * A boxed Integer, unlike the boolean flags, so it starts as null and may be set to null;
   * unboxing it without a check throws NullPointerException.
   */
  @Bindable
  public Integer mLikeReactionCount;

  @Bindable
  public boolean mShowLike;

  @Bindable
  public boolean mShowOptions;

  /**
   * Views arrive already located, in the parameter order shown, and each is stored in the field of
   * the same name.
   */
  public CardViewThreadCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout content, ImageView icon,
      ImageView iconMyself, Button like, FrameLayout main, ImageView options, LinearLayout right,
      TextView time, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.content = content;
    this.icon = icon;
    this.iconMyself = iconMyself;
    this.like = like;
    this.main = main;
    this.options = options;
    this.right = right;
    this.time = time;
    this.userName = userName;
  }

  public abstract void setComment(@Nullable ThreadCommentInfo comment);

  @Nullable
  public ThreadCommentInfo getComment() {
    return mComment;
  }

  public abstract void setHasOwnReactions(boolean hasOwnReactions);

  public boolean getHasOwnReactions() {
    return mHasOwnReactions;
  }

  public abstract void setIsMyself(boolean isMyself);

  public boolean getIsMyself() {
    return mIsMyself;
  }

  public abstract void setLikeReactionCount(@Nullable Integer likeReactionCount);

  @Nullable
  public Integer getLikeReactionCount() {
    return mLikeReactionCount;
  }

  public abstract void setShowLike(boolean showLike);

  public boolean getShowLike() {
    return mShowLike;
  }

  public abstract void setShowOptions(boolean showOptions);

  public boolean getShowOptions() {
    return mShowOptions;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(), and all of them inflate
   * card_view_thread_comment.
   */
  @NonNull
  public static CardViewThreadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewThreadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout parameters and the
    // inflated card is not added to it.
    return (CardViewThreadCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_thread_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewThreadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card's root gets no layout parameters from a container.
    return (CardViewThreadCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_thread_comment, null, false, component);
  }

  public static CardViewThreadCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewThreadCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from card_view_thread_comment instead of inflating a
    // new one.
    return (CardViewThreadCommentBinding)bind(component, view, R.layout.card_view_thread_comment);
  }
}
