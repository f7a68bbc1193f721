package com.ralvomex;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.databinding.ActivityBrowserBindingImpl;
import com.ralvomex.databinding.ActivityCreateScholarshipBindingImpl;
import com.ralvomex.databinding.ActivityCropImageBindingImpl;
import com.ralvomex.databinding.ActivityEditBookBindingImpl;
import com.ralvomex.databinding.ActivityEditUserBindingImpl;
import com.ralvomex.databinding.ActivityLanguageSettingsBindingImpl;
import com.ralvomex.databinding.ActivityLoginBindingImpl;
import com.ralvomex.databinding.ActivityMainBindingImpl;
import com.ralvomex.databinding.ActivityMiniTestBindingImpl;
import com.ralvomex.databinding.ActivityOnboardingBindingImpl;
import com.ralvomex.databinding.ActivityOperationsBindingImpl;
import com.ralvomex.databinding.ActivitySearchBindingImpl;
import com.ralvomex.databinding.ActivitySignUpBindingImpl;
import com.ralvomex.databinding.ActivityStudyBindingImpl;
import com.ralvomex.databinding.ActivityUpdateBindingImpl;
import com.ralvomex.databinding.AddToLibraryViewBindingImpl;
import com.ralvomex.databinding.ButtonBookTagAddBindingImpl;
import com.ralvomex.databinding.CardViewBookCollectionAddCollectionBindingImpl;
import com.ralvomex.databinding.CardViewBookContentBindingImpl;
import com.ralvomex.databinding.CardViewBookDictationBindingImpl;
import com.ralvomex.databinding.CardViewBookInfoBindingImpl;
import com.ralvomex.databinding.CardViewBookMathFormulaBindingImpl;
import com.ralvomex.databinding.CardViewBookNormalBindingImpl;
import com.ralvomex.databinding.CardViewBookNormalRectBindingImpl;
import com.ralvomex.databinding.CardViewBookQuestionBindingImpl;
import com.ralvomex.databinding.CardViewBookSentenceBindingImpl;
import com.ralvomex.databinding.CardViewBookSpeakingBindingImpl;
import com.ralvomex.databinding.CardViewBookStudyBindingImpl;
import com.ralvomex.databinding.CardViewBookStudyResultBindingImpl;
import com.ralvomex.databinding.CardViewBookStudyResultLayoutBindingImpl;
import com.ralvomex.databinding.CardViewBookStudyResultVBindingImpl;
import com.ralvomex.databinding.CardViewBookTagBindingImpl;
import com.ralvomex.databinding.CardViewChooseStudyPlanBindingImpl;
import com.ralvomex.databinding.CardViewClassBindingImpl;
import com.ralvomex.databinding.CardViewClassTaskBindingImpl;
import com.ralvomex.databinding.CardViewCollectionBindingImpl;
import com.ralvomex.databinding.CardViewCollectionUpBindingImpl;
import com.ralvomex.databinding.CardViewConvertItemBindingImpl;
import com.ralvomex.databinding.CardViewConvertItemHistoryBindingImpl;
import com.ralvomex.databinding.CardViewCreateThreadBindingImpl;
import com.ralvomex.databinding.CardViewCsvCellBindingImpl;
import com.ralvomex.databinding.CardViewEditBookAddBindingImpl;
import com.ralvomex.databinding.CardViewEditBookAddFullBindingImpl;
import com.ralvomex.databinding.CardViewEditBookContentBindingImpl;
import com.ralvomex.databinding.CardViewEditBookDictationBindingImpl;
import com.ralvomex.databinding.CardViewEditBookFormulaAnswerBindingImpl;
import com.ralvomex.databinding.CardViewEditBookFormulaBindingImpl;
import com.ralvomex.databinding.CardViewEditBookFormulaExplanationBindingImpl;
import com.ralvomex.databinding.CardViewEditBookFormulaQuestionBindingImpl;
import com.ralvomex.databinding.CardViewEditBookQuestionBindingImpl;

/**
 * Within this class body, the only code is the private lookup for layout ids 1 to 50. The cases
 * run in alphabetical order of layout name. Each id is tied to exactly one tag string and one
 * binding class, so the number, the tag and the class in a case must always be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids 1 to 50 to their generated bindings after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
        View view, int localizedLayoutId, Object tag) {
    // The id alone selects one candidate layout. The tag is then compared only with that layout's
    // expected string, never with the other forty-nine, so a tag belonging to a different layout
    // is rejected even if it is valid elsewhere.
    switch(localizedLayoutId) {
      // Each case ends in either a return or a throw, so control never falls through to the next
      // case. Keep that shape when adding cases: a case without its throw would drop a mismatched
      // tag into the following layout's check and could build the wrong binding.
      case  1: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw below instead of raising a NullPointerException. A tag that is any other type than
        // String also compares false. The match is exact: "layout/activity_browser" without the
        // "_0" suffix, or with different letter case, is rejected.
        if ("layout/activity_browser_0".equals(tag)) {
          // The binding is built from the component and view exactly as passed in. Nothing here
          // checks the view for null or reuses an earlier binding, so every successful call
          // creates a new instance.
          return new ActivityBrowserBindingImpl(bindingComponent, view);
        }
        // A wrong tag for a known id is treated as an error rather than a miss. It throws instead
        // of returning null, which keeps "id not covered here" and "view does not match its id" as
        // two separate outcomes. The message builds the received tag in by string concatenation,
        // which prints "null" for a null tag.
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_create_scholarship_0".equals(tag)) {
          return new ActivityCreateScholarshipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_scholarship is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_edit_book_0".equals(tag)) {
          return new ActivityEditBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_book is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_edit_user_0".equals(tag)) {
          return new ActivityEditUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_language_settings_0".equals(tag)) {
          return new ActivityLanguageSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_settings is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_mini_test_0".equals(tag)) {
          return new ActivityMiniTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_test is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_operations_0".equals(tag)) {
          return new ActivityOperationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_operations is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_study_0".equals(tag)) {
          return new ActivityStudyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_study is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_update_0".equals(tag)) {
          return new ActivityUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/add_to_library_view_0".equals(tag)) {
          return new AddToLibraryViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_to_library_view is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/button_book_tag_add_0".equals(tag)) {
          return new ButtonBookTagAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_book_tag_add is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/card_view_book_collection_add_collection_0".equals(tag)) {
          return new CardViewBookCollectionAddCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_collection_add_collection is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/card_view_book_content_0".equals(tag)) {
          return new CardViewBookContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_content is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/card_view_book_dictation_0".equals(tag)) {
          return new CardViewBookDictationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_dictation is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/card_view_book_info_0".equals(tag)) {
          return new CardViewBookInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_info is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/card_view_book_math_formula_0".equals(tag)) {
          return new CardViewBookMathFormulaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_math_formula is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/card_view_book_normal_0".equals(tag)) {
          // Exact matching keeps card_view_book_normal (23) apart from card_view_book_normal_rect
          // (24). A prefix test would let one layout's tag satisfy the other's case. The same
          // holds for card_view_collection and card_view_collection_up, and for
          // card_view_convert_item and card_view_convert_item_history.
          return new CardViewBookNormalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_normal is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/card_view_book_normal_rect_0".equals(tag)) {
          return new CardViewBookNormalRectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_normal_rect is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/card_view_book_question_0".equals(tag)) {
          return new CardViewBookQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_question is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/card_view_book_sentence_0".equals(tag)) {
          return new CardViewBookSentenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_sentence is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/card_view_book_speaking_0".equals(tag)) {
          return new CardViewBookSpeakingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_speaking is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/card_view_book_study_0".equals(tag)) {
          return new CardViewBookStudyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_study is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/card_view_book_study_result_0".equals(tag)) {
          // Three layouts share the card_view_book_study_result stem, at ids 29, 30 and 31. Each
          // case accepts only its own full tag. If their numbers are changed here without the ids
          // they are looked up by, a correct view throws or is bound with the wrong class.
          return new CardViewBookStudyResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_study_result is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/card_view_book_study_result_layout_0".equals(tag)) {
          return new CardViewBookStudyResultLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_study_result_layout is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/card_view_book_study_result_v_0".equals(tag)) {
          return new CardViewBookStudyResultVBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_study_result_v is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/card_view_book_tag_0".equals(tag)) {
          return new CardViewBookTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_tag is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/card_view_choose_study_plan_0".equals(tag)) {
          return new CardViewChooseStudyPlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_choose_study_plan is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/card_view_class_0".equals(tag)) {
          return new CardViewClassBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_class is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/card_view_class_task_0".equals(tag)) {
          return new CardViewClassTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_class_task is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/card_view_collection_0".equals(tag)) {
          return new CardViewCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_collection is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/card_view_collection_up_0".equals(tag)) {
          return new CardViewCollectionUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_collection_up is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/card_view_convert_item_0".equals(tag)) {
          return new CardViewConvertItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_convert_item is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/card_view_convert_item_history_0".equals(tag)) {
          return new CardViewConvertItemHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_convert_item_history is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/card_view_create_thread_0".equals(tag)) {
          return new CardViewCreateThreadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_create_thread is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/card_view_csv_cell_0".equals(tag)) {
          return new CardViewCsvCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_csv_cell is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/card_view_edit_book_add_0".equals(tag)) {
          return new CardViewEditBookAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_add is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/card_view_edit_book_add_full_0".equals(tag)) {
          return new CardViewEditBookAddFullBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_add_full is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/card_view_edit_book_content_0".equals(tag)) {
          return new CardViewEditBookContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_content is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/card_view_edit_book_dictation_0".equals(tag)) {
          return new CardViewEditBookDictationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_dictation is invalid. Received: " + tag);
      }
      case  46: {
        // card_view_edit_book_formula (46) and its _answer, _explanation and _question variants
        // (47 to 49) differ only by suffix. Each tag string must stay paired with its own binding
        // class.
        if ("layout/card_view_edit_book_formula_0".equals(tag)) {
          return new CardViewEditBookFormulaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_formula is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/card_view_edit_book_formula_answer_0".equals(tag)) {
          return new CardViewEditBookFormulaAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_formula_answer is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/card_view_edit_book_formula_explanation_0".equals(tag)) {
          return new CardViewEditBookFormulaExplanationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_formula_explanation is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/card_view_edit_book_formula_question_0".equals(tag)) {
          return new CardViewEditBookFormulaQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_formula_question is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/card_view_edit_book_question_0".equals(tag)) {
          return new CardViewEditBookQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_question is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches no case: 0, negative values and anything above 50 all
    // return null here without the tag being looked at. Every id from 1 to 50 either returns a
    // binding or throws, so a null result never means a bad tag.
    return null;
  }

}
