/*
 * Holds the views of the card_view_notice layout together with two bound values, the Notice to
 * show and whether it is unread, and offers static inflate and bind helpers. The plain helpers
 * pass the default binding component to deprecated overloads that ask the data binding library for
 * the concrete binding of this layout id. Each value has an abstract setter that the subclass
 * implements to record the change and schedule a view update.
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
import com.ralvomex.models.notice.Notice;

public abstract class CardViewNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  /**
   * Unread state, false until set; the concrete binding uses it to set the title in bold.
   */
  @Bindable
  public boolean mIsUnread;

  /**
   * Notice supplying the title and date; null leaves both text views without text.
   */
  @Bindable
  public Notice mNotice;

  /**
   * The subclass passes the card, date and title views in this order after finding them in the
   * tree.
   */
  public CardViewNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView date, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.date = date;
    this.title = title;
  }

  public abstract void setIsUnread(boolean isUnread);

  public boolean getIsUnread() {
    return mIsUnread;
  }

  public abstract void setNotice(@Nullable Notice notice);

  @Nullable
  public Notice getNotice() {
    return mNotice;
  }

  @NonNull
  public static CardViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_notice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CardViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardViewNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardViewNoticeBinding)bind(component, view, R.layout.card_view_notice);
  }
}
