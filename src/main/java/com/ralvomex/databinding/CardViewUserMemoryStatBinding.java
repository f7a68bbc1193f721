/*
 * Declares the view fields and the member variable of the user memory-stat card, together with
 * static factories that create the binding. The inflate and bind methods give ViewDataBinding the
 * card_view_user_memory_stat layout and return its binding as this type. The subclass in this
 * package supplies setMember and the view updates, and getMember reads back the stored value.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.view.memory.MemoryBarView;

public abstract class CardViewUserMemoryStatBinding extends ViewDataBinding {
  public final CardView cardView;

  public final MemoryBarView memoryBar;

  public final TextView memoryPercent;

  public final AppCompatImageButton openState;

  public final RelativeLayout relativeLayout;

  public final AppCompatImageView userIcon;

  public final TextView userName;

  public final LinearLayout wordContainer;

  /**
   * Holds the last value given to setMember; the subclass setter writes it directly, and getMember
   * returns it unchanged.
   */
  public UserAndMember mMember;

  /**
   * The views arrive already resolved by the subclass constructor; _localFieldCount is passed
   * straight to ViewDataBinding as the number of observable fields the subclass tracks.
   */
  public CardViewUserMemoryStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, MemoryBarView memoryBar, TextView memoryPercent,
      AppCompatImageButton openState, RelativeLayout relativeLayout, AppCompatImageView userIcon,
      TextView userName, LinearLayout wordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.memoryBar = memoryBar;
    this.memoryPercent = memoryPercent;
    this.openState = openState;
    this.relativeLayout = relativeLayout;
    this.userIcon = userIcon;
    this.userName = userName;
    this.wordContainer = wordContainer;
  }

  /**
   * The subclass stores the member, marks it dirty and requests a rebind, so the name view changes
   * on the next pass rather than at once.
   */
  public abstract void setMember(UserAndMember member);

  public UserAndMember getMember() {
    return mMember;
  }

  public static CardViewUserMemoryStatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is passed to the inflater; when attachToRoot is false it only supplies layout
   * parameters and the view is not added to it.
   */
  @Deprecated
  public static CardViewUserMemoryStatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_user_memory_stat, root, attachToRoot, component);
  }

  public static CardViewUserMemoryStatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @Deprecated
  public static CardViewUserMemoryStatBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_user_memory_stat, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static CardViewUserMemoryStatBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewUserMemoryStatBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (CardViewUserMemoryStatBinding)bind(component, view, R.layout.card_view_user_memory_stat);
  }
}
