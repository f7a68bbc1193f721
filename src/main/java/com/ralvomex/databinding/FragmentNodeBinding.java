/*
 * Declares the binding for the fragment_node layout, holding its seven views and a Node variable.
 * getNode returns the value held in mNode, while the abstract setNode leaves storing the value and
 * any view refresh to an implementation. Static inflate overloads create the binding from the
 * layout, optionally into a parent, and bind overloads wrap a view that already exists. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take it.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class FragmentNodeBinding
  extends ViewDataBinding
{

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout nodeInfo;

  @NonNull
  public final ImageButton speakButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WritingLettersView writing;

  /**
   * Null until assigned; getNode returns it unchanged.
   */
  public Node mNode;

  /**
   * The seven views come from the caller in this order; localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FragmentNodeBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView language, LinearLayout nodeInfo, ImageButton speakButton, TabLayout tabLayout, ViewPager viewPager, WritingLettersView writing)
  {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.language = language;
    this.nodeInfo = nodeInfo;
    this.speakButton = speakButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.writing = writing;
  }

  /**
   * Subclasses decide how the node is stored and which views it refreshes.
   */
  public abstract void setNode(Node node);

  public Node getNode() {
    return mNode;
  }

  @NonNull
  public static FragmentNodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot)
  {
    return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object)
  {
    // With attachToRoot true the inflated view is added to viewGroup.
    return (FragmentNodeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_node, viewGroup, attachToRoot, object);
  }

  @NonNull
  public static FragmentNodeBinding inflate(@NonNull LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object)
  {
    // No parent is given and nothing is attached, so the root comes back detached.
    return (FragmentNodeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_node, null, false, object);
  }

  public static FragmentNodeBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNodeBinding bind(@NonNull View view, @Nullable Object object)
  {
    // Wraps a view inflated from fragment_node using ViewDataBinding.bind with this layout's id.
    return (FragmentNodeBinding)bind(object, view, R.layout.fragment_node);
  }
}
