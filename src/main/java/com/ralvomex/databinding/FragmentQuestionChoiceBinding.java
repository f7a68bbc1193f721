/*
 * Exposes the views of the fragment_question_choice layout as final fields, along with two bound
 * variables: an image-choice flag and a question node. The static inflate and bind methods hand
 * this layout to the data binding library, which builds the view tree and the binding and returns
 * it cast to this type. A caller sets the variables through the abstract setters, whose subclass
 * marks the affected views for refreshing. The getters return the last stored values.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.sound.SoundView;

public abstract class FragmentQuestionChoiceBinding extends ViewDataBinding {
  public final FrameLayout choice1;

  public final ImageView choice1Image;

  public final FrameLayout choice1Overlay;

  public final TextView choice1Text;

  public final FrameLayout choice2;

  public final ImageView choice2Image;

  public final FrameLayout choice2Overlay;

  public final TextView choice2Text;

  public final FrameLayout choice3;

  public final ImageView choice3Image;

  public final FrameLayout choice3Overlay;

  public final TextView choice3Text;

  public final FrameLayout choice4;

  public final ImageView choice4Image;

  public final FrameLayout choice4Overlay;

  public final TextView choice4Text;

  public final FrameLayout choiceNoneOfAbove;

  public final TextView choiceNoneOfAboveText;

  public final RelativeLayout choices;

  public final FrameLayout frame;

  public final ZoomageView image;

  public final FrameLayout noneOfAboveAnswer;

  public final ImageView noneOfAboveAnswerImage;

  public final TextView noneOfAboveAnswerText;

  public final AppCompatImageButton playSound;

  public final ProgressBar progress;

  public final TextView question;

  public final NestedScrollView questionLayout;

  public final SoundView questionSound;

  public final RelativeLayout result;

  public final FrameLayout resultBackground;

  public final FrameLayout resultForeground;

  public final TextView resultMessage;

  public final TextView resultSign;

  /**
   * Last value passed to setIsImageChoice; false until set, because a boolean field starts false.
   */
  public boolean mIsImageChoice;

  /**
   * Last node passed to setQuestionNode; null until set, and null is accepted.
   */
  public Node mQuestionNode;

  /**
   * Receives views already located in the inflated tree and only stores them; _localFieldCount is
   * the number of observable fields the binding watches and goes straight to the base class.
   */
  public FragmentQuestionChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout choice1, ImageView choice1Image, FrameLayout choice1Overlay,
      TextView choice1Text, FrameLayout choice2, ImageView choice2Image,
      FrameLayout choice2Overlay, TextView choice2Text, FrameLayout choice3,
      ImageView choice3Image, FrameLayout choice3Overlay, TextView choice3Text, FrameLayout choice4,
      ImageView choice4Image, FrameLayout choice4Overlay, TextView choice4Text,
      FrameLayout choiceNoneOfAbove, TextView choiceNoneOfAboveText, RelativeLayout choices,
      FrameLayout frame, ZoomageView image, FrameLayout noneOfAboveAnswer,
      ImageView noneOfAboveAnswerImage, TextView noneOfAboveAnswerText,
      AppCompatImageButton playSound, ProgressBar progress, TextView question,
      NestedScrollView questionLayout, SoundView questionSound, RelativeLayout result,
      FrameLayout resultBackground, FrameLayout resultForeground, TextView resultMessage,
      TextView resultSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choice1 = choice1;
    this.choice1Image = choice1Image;
    this.choice1Overlay = choice1Overlay;
    this.choice1Text = choice1Text;
    this.choice2 = choice2;
    this.choice2Image = choice2Image;
    this.choice2Overlay = choice2Overlay;
    this.choice2Text = choice2Text;
    this.choice3 = choice3;
    this.choice3Image = choice3Image;
    this.choice3Overlay = choice3Overlay;
    this.choice3Text = choice3Text;
    this.choice4 = choice4;
    this.choice4Image = choice4Image;
    this.choice4Overlay = choice4Overlay;
    this.choice4Text = choice4Text;
    this.choiceNoneOfAbove = choiceNoneOfAbove;
    this.choiceNoneOfAboveText = choiceNoneOfAboveText;
    this.choices = choices;
    this.frame = frame;
    this.image = image;
    this.noneOfAboveAnswer = noneOfAboveAnswer;
    this.noneOfAboveAnswerImage = noneOfAboveAnswerImage;
    this.noneOfAboveAnswerText = noneOfAboveAnswerText;
    this.playSound = playSound;
    this.progress = progress;
    this.question = question;
    this.questionLayout = questionLayout;
    this.questionSound = questionSound;
    this.result = result;
    this.resultBackground = resultBackground;
    this.resultForeground = resultForeground;
    this.resultMessage = resultMessage;
    this.resultSign = resultSign;
  }

  /**
   * Implementations store the flag and schedule a rebind, so the change reaches the views on the
   * next binding pass rather than at once.
   */
  public abstract void setIsImageChoice(boolean isImageChoice);

  /**
   * Returns the stored field, not a value read back from any view.
   */
  public boolean getIsImageChoice() {
    return mIsImageChoice;
  }

  /**
   * Same contract as setIsImageChoice, for the node that supplies the question text and decides
   * which question views are shown.
   */
  public abstract void setQuestionNode(Node questionNode);

  public Node getQuestionNode() {
    return mQuestionNode;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the returned root view is not added to it.
   */
  public static FragmentQuestionChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_question_choice through the base class; component is passed through to any
   * binding adapters that need one.
   */
  @Deprecated
  public static FragmentQuestionChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentQuestionChoiceBinding>inflateInternal(inflater, R.layout.fragment_question_choice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view takes no layout parameters from a container.
   */
  public static FragmentQuestionChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionChoiceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentQuestionChoiceBinding>inflateInternal(inflater, R.layout.fragment_question_choice, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_question_choice instead of inflating
   * a new one.
   */
  public static FragmentQuestionChoiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionChoiceBinding bind(View view, Object component) {
    // The cast assumes view was inflated from this layout; the layout id lets the library pick the
    // matching binding class.
    return (FragmentQuestionChoiceBinding)bind(component, view, R.layout.fragment_question_choice);
  }
}
