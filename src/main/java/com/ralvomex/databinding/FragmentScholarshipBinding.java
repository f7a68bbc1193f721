/*
 * Exposes the views of the fragment_scholarship layout (labelled text fields, a book card with its
 * icon, edit and status-change buttons, several grouping LinearLayouts and a SwipeRefreshLayout)
 * together with three bindable values: a Book, a Scholarship and a loading flag. inflate and bind
 * give this layout's id to ViewDataBinding, which returns the concrete subclass. Callers then pass
 * the models through the abstract setters, and the getters read back the m-prefixed fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.scholarship.Scholarship;

public abstract class FragmentScholarshipBinding extends ViewDataBinding {
  @NonNull
  public final TextView activatedAt;

  @NonNull
  public final TextView activatedAtValue;

  @NonNull
  public final LinearLayout bookCard;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonStatusChange;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView createdAtValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView endedAt;

  @NonNull
  public final TextView endedAtValue;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView language;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView targetUser;

  @NonNull
  public final LinearLayout targets;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout users;

  /**
   * Public so that a subclass can write it. getBook returns this field, so the result is null
   * until something assigns a Book.
   */
  @Bindable
  public Book mBook;

  /**
   * Defaults to false until a value is stored, and getLoading returns it unchanged.
   */
  @Bindable
  public boolean mLoading;

  /**
   * Like mBook, this stays null until assigned, and getScholarship reads it directly.
   */
  @Bindable
  public Scholarship mScholarship;

  /**
   * Takes every view already cast by the subclass, in alphabetical parameter order matching the
   * field list, and stores each one unchanged. Adding a view to the layout shifts this parameter
   * list.
   */
  public FragmentScholarshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activatedAt, TextView activatedAtValue, LinearLayout bookCard, ImageView bookIcon,
      Button buttonEdit, Button buttonStatusChange, TextView createdAt, TextView createdAtValue,
      TextView description, TextView descriptionLabel, TextView endedAt, TextView endedAtValue,
      LinearLayout header, TextView language, SwipeRefreshLayout refresh, TextView rewardTitle,
      TextView status, TextView statusValue, TextView targetUser, LinearLayout targets,
      TextView title, TextView titleLabel, LinearLayout users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activatedAt = activatedAt;
    this.activatedAtValue = activatedAtValue;
    this.bookCard = bookCard;
    this.bookIcon = bookIcon;
    this.buttonEdit = buttonEdit;
    this.buttonStatusChange = buttonStatusChange;
    this.createdAt = createdAt;
    this.createdAtValue = createdAtValue;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.endedAt = endedAt;
    this.endedAtValue = endedAtValue;
    this.header = header;
    this.language = language;
    this.refresh = refresh;
    this.rewardTitle = rewardTitle;
    this.status = status;
    this.statusValue = statusValue;
    this.targetUser = targetUser;
    this.targets = targets;
    this.title = title;
    this.titleLabel = titleLabel;
    this.users = users;
  }

  /**
   * Abstract, so the subclass decides how a new Book reaches the views.
   */
  public abstract void setBook(Book book);

  public Book getBook() {
    return mBook;
  }

  /**
   * Abstract, like setBook. Only a setter, not a direct field write, can be expected to refresh
   * the views.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setScholarship(Scholarship scholarship);

  public Scholarship getScholarship() {
    return mScholarship;
  }

  /**
   * Every inflate overload ends in inflateInternal with fragment_scholarship; this one supplies
   * the default component.
   */
  @NonNull
  public static FragmentScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot controls whether the tree is added to it.
    return ViewDataBinding.<FragmentScholarshipBinding>inflateInternal(inflater, R.layout.fragment_scholarship, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller adds the root view itself.
    return ViewDataBinding.<FragmentScholarshipBinding>inflateInternal(inflater, R.layout.fragment_scholarship, null, false, component);
  }

  public static FragmentScholarshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScholarshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from fragment_scholarship.
    return (FragmentScholarshipBinding)bind(component, view, R.layout.fragment_scholarship);
  }
}
