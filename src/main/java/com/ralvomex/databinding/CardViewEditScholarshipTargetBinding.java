/*
 * Holds references to the views of the scholarship target edit card, headed by a title and an
 * enabled checkbox. Below them are TableRows for cost, rate, reward, point limit, count limit and
 * subtotal, each with a label and a value view, separated by border rows. No values are bound to
 * this layout, so callers read and write these views directly after getting an instance from
 * inflate or bind.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewEditScholarshipTargetBinding extends ViewDataBinding {
  @NonNull
  public final TableRow border1;

  @NonNull
  public final TableRow border2;

  @NonNull
  public final TableRow border3;

  /**
   * cost, countLimit, pointLimit and reward are editable, while rate and subtotal are plain
   * TextViews that the caller fills. This class neither parses nor checks any of their numbers.
   */
  @NonNull
  public final EditText cost;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final TableRow costRow;

  @NonNull
  public final EditText countLimit;

  @NonNull
  public final TextView countLimitLabel;

  @NonNull
  public final TableRow countLimitRow;

  /**
   * This class does not tie the checkbox state to any row, so enabling or hiding rows from it is
   * up to the caller.
   */
  @NonNull
  public final AppCompatCheckBox enabledCheckbox;

  @NonNull
  public final EditText pointLimit;

  @NonNull
  public final TextView pointLimitLabel;

  @NonNull
  public final TableRow pointLimitRow;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TableRow rateRow;

  @NonNull
  public final EditText reward;

  @NonNull
  public final TextView rewardLabel;

  @NonNull
  public final TableRow rewardRow;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView title;

  /**
   * Receives the views in the order the subclass reads them from its slot array. Swapping two
   * arguments of the same type, such as two TableRows, still compiles but wires the wrong view, so
   * the order matters.
   */
  public CardViewEditScholarshipTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableRow border1, TableRow border2, TableRow border3, EditText cost,
      TextView costLabel, TableRow costRow, EditText countLimit, TextView countLimitLabel,
      TableRow countLimitRow, AppCompatCheckBox enabledCheckbox, EditText pointLimit,
      TextView pointLimitLabel, TableRow pointLimitRow, TextView rate, TextView rateLabel,
      TableRow rateRow, EditText reward, TextView rewardLabel, TableRow rewardRow,
      TextView subtotal, TextView subtotalLabel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.cost = cost;
    this.costLabel = costLabel;
    this.costRow = costRow;
    this.countLimit = countLimit;
    this.countLimitLabel = countLimitLabel;
    this.countLimitRow = countLimitRow;
    this.enabledCheckbox = enabledCheckbox;
    this.pointLimit = pointLimit;
    this.pointLimitLabel = pointLimitLabel;
    this.pointLimitRow = pointLimitRow;
    this.rate = rate;
    this.rateLabel = rateLabel;
    this.rateRow = rateRow;
    this.reward = reward;
    this.rewardLabel = rewardLabel;
    this.rewardRow = rewardRow;
    this.subtotal = subtotal;
    this.subtotalLabel = subtotalLabel;
    this.title = title;
  }

  @NonNull
  public static CardViewEditScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default-component delegation as the other inflate forms, ending in
    // card_view_edit_scholarship_target.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_scholarship_target, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewEditScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewEditScholarshipTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller adds the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_edit_scholarship_target, null, false, component);
  }

  public static CardViewEditScholarshipTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewEditScholarshipTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library returns for this view and the
    // card_view_edit_scholarship_target layout.
    return (CardViewEditScholarshipTargetBinding)ViewDataBinding.bind(component, view, R.layout.card_view_edit_scholarship_target);
  }
}
