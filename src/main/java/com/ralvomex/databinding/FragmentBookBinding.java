/*
 * Declares the binding API for the fragment_book layout. It holds final references to four views
 * in that layout and four bindable variables: book, createdAt, showScholarships and user. The
 * setters are abstract and implemented by FragmentBookBindingImpl, which decides which variable
 * changes lead to a rebind. The getters only read the m-prefixed fields. Static inflate and bind
 * methods create a binding or attach one to a view, and the non-deprecated overloads use
 * DataBindingUtil's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvomex.R;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.BookWithContents;

public abstract class FragmentBookBinding extends ViewDataBinding {
  @NonNull
  public final CardView createPlan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final CardView startTest;

  /**
   * Written by the concrete setBook and read by executeBindings to decide whether an inner
   * container is visible.
   */
  @Bindable
  public BookWithContents mBook;

  @Bindable
  public String mCreatedAt;

  @Bindable
  public boolean mShowScholarships;

  @Bindable
  public User mUser;

  /**
   * The view arguments come from the bindings array that the concrete class built, in positional
   * order. _localFieldCount is the number of observable local fields, and FragmentBookBindingImpl
   * passes 0.
   */
  public FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView createPlan, RecyclerView recyclerView, SwipeRefreshLayout refresh, CardView startTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPlan = createPlan;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.startTest = startTest;
  }

  public abstract void setBook(@Nullable BookWithContents book);

  @Nullable
  public BookWithContents getBook() {
    return mBook;
  }

  public abstract void setCreatedAt(@Nullable String createdAt);

  @Nullable
  public String getCreatedAt() {
    return mCreatedAt;
  }

  public abstract void setShowScholarships(boolean showScholarships);

  public boolean getShowScholarships() {
    return mShowScholarships;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component. The overloads that take a component directly are
   * deprecated.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_book and returns the binding DataBindingUtil has for that layout.
    // With attachToRoot false, a non-null root still supplies layout params without the view being
    // added to it.
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, null, false, component);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating one. The cast only holds when
    // view came from fragment_book.
    return (FragmentBookBinding)bind(component, view, R.layout.fragment_book);
  }
}
