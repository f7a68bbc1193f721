package com.ralvomex;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralvomex.databinding.FollowUserViewBindingImpl;
import com.ralvomex.databinding.FragmentAddClassMemberBindingImpl;
import com.ralvomex.databinding.FragmentBookAddContentsBindingImpl;
import com.ralvomex.databinding.FragmentBookBindingImpl;
import com.ralvomex.databinding.FragmentChooseClassMemberBindingImpl;
import com.ralvomex.databinding.FragmentClassBindingImpl;
import com.ralvomex.databinding.FragmentClassConfigBindingImpl;
import com.ralvomex.databinding.FragmentCreatePlanBindingImpl;
import com.ralvomex.databinding.FragmentCreateScholarshipBindingImpl;
import com.ralvomex.databinding.FragmentEditBookDictationBindingImpl;
import com.ralvomex.databinding.FragmentEditBookFormulaBindingImpl;
import com.ralvomex.databinding.FragmentEditBookQuestionBindingImpl;
import com.ralvomex.databinding.FragmentEditBookSentenceContentBindingImpl;
import com.ralvomex.databinding.FragmentEditBookSentenceNodeBindingImpl;
import com.ralvomex.databinding.FragmentEditBookSentenceTextBindingImpl;
import com.ralvomex.databinding.FragmentEditBookSettingsBindingImpl;
import com.ralvomex.databinding.FragmentEditBookSpeakingBindingImpl;
import com.ralvomex.databinding.FragmentEditClassBindingImpl;
import com.ralvomex.databinding.FragmentEditScholarshipBindingImpl;
import com.ralvomex.databinding.FragmentEditSchoolBindingImpl;
import com.ralvomex.databinding.FragmentEditTaskBindingImpl;
import com.ralvomex.databinding.FragmentEditThreadBindingImpl;
import com.ralvomex.databinding.FragmentImageBindingImpl;
import com.ralvomex.databinding.FragmentImportFromFileBindingImpl;
import com.ralvomex.databinding.FragmentImportFromTextBindingImpl;
import com.ralvomex.databinding.FragmentImportFromWebBindingImpl;
import com.ralvomex.databinding.FragmentInputOrganizationCodeBindingImpl;
import com.ralvomex.databinding.FragmentInviteUserBindingImpl;
import com.ralvomex.databinding.FragmentLoadingBindingImpl;
import com.ralvomex.databinding.FragmentLoadinngQuestionBindingImpl;
import com.ralvomex.databinding.FragmentLoginBindingImpl;
import com.ralvomex.databinding.FragmentMemoryStateBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestChoiceBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestDictationBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestFinalResultBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestFormulaBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestLoadingBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestShuffleBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestSingleResultBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestSpeakingBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestStartBindingImpl;
import com.ralvomex.databinding.FragmentMiniTestWritingBindingImpl;
import com.ralvomex.databinding.FragmentMyMiniTestsBindingImpl;
import com.ralvomex.databinding.FragmentMyPlansBindingImpl;
import com.ralvomex.databinding.FragmentMyTasksBindingImpl;
import com.ralvomex.databinding.FragmentNodeBindingImpl;
import com.ralvomex.databinding.FragmentNoticeDetailBindingImpl;
import com.ralvomex.databinding.FragmentOnboardingBindingImpl;
import com.ralvomex.databinding.FragmentPointsBindingImpl;
import com.ralvomex.databinding.FragmentQuestionChoiceBindingImpl;

/**
 * Maps a layout's internal id and root view tag to the binding class built for that layout. Each
 * id, tag string and binding class form a fixed triple, so adding, renaming or removing a layout
 * means changing all three together, or lookups for that layout will throw or return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Covers internal ids 151 to 200 only, one id per layout, numbered in alphabetical order of
   * layout name. For example, id 153 with tag "layout/fragment_book_0" yields a
   * FragmentBookBindingImpl; id 153 with tag "layout/fragment_class_0" throws; id 201 returns
   * null. The component and view are passed straight to the binding constructor and are not
   * checked here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a binding or throws, so control never falls from one case into the
    // next. A new case must keep that return-or-throw pair, or it will drop into the following
    // layout's tag check.
    switch(internalId) {
      // The id alone never decides the binding. The tag must also match, so an id that points at
      // the wrong layout fails loudly instead of building a binding over views it does not
      // describe.
      case 151: {
        // The comparison is called on the string literal, so a null tag makes equals return false
        // and reaches the throw below rather than causing a NullPointerException. The match is
        // exact and case-sensitive, including the "layout/" prefix and the "_0" suffix.
        if ("layout/follow_user_view_0".equals(tag)) {
          return new FollowUserViewBindingImpl(component, view);
        }
        // A wrong or null tag for a known id is treated as an error, not as "no binding". The
        // received tag is included in the message so the mismatch can be traced to the view that
        // carried it.
        throw new IllegalArgumentException("The tag for follow_user_view is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_add_class_member_0".equals(tag)) {
          return new FragmentAddClassMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_class_member is invalid. Received: " + tag);
      }
      // Ordering is by full layout name, so fragment_book (153) comes before
      // fragment_book_add_contents (154). Inserting a layout between two existing ones shifts
      // every later id by one.
      case 153: {
        if ("layout/fragment_book_0".equals(tag)) {
          return new FragmentBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_book_add_contents_0".equals(tag)) {
          return new FragmentBookAddContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_add_contents is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_choose_class_member_0".equals(tag)) {
          return new FragmentChooseClassMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_class_member is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_class_0".equals(tag)) {
          return new FragmentClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_class_config_0".equals(tag)) {
          return new FragmentClassConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_config is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_create_plan_0".equals(tag)) {
          return new FragmentCreatePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_plan is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_create_scholarship_0".equals(tag)) {
          return new FragmentCreateScholarshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_scholarship is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_edit_book_dictation_0".equals(tag)) {
          return new FragmentEditBookDictationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_dictation is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_edit_book_formula_0".equals(tag)) {
          return new FragmentEditBookFormulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_formula is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_edit_book_question_0".equals(tag)) {
          return new FragmentEditBookQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_question is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_edit_book_sentence_content_0".equals(tag)) {
          return new FragmentEditBookSentenceContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_sentence_content is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_edit_book_sentence_node_0".equals(tag)) {
          return new FragmentEditBookSentenceNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_sentence_node is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_edit_book_sentence_text_0".equals(tag)) {
          return new FragmentEditBookSentenceTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_sentence_text is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_edit_book_settings_0".equals(tag)) {
          return new FragmentEditBookSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_settings is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_edit_book_speaking_0".equals(tag)) {
          return new FragmentEditBookSpeakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_book_speaking is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_edit_class_0".equals(tag)) {
          return new FragmentEditClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_class is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_edit_scholarship_0".equals(tag)) {
          return new FragmentEditScholarshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_scholarship is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_edit_school_0".equals(tag)) {
          // Same shape as every other case: id 172 accepts only "layout/fragment_edit_thread_0"
          // and throws for any other tag, including the tags of neighbouring layouts.
          return new FragmentEditSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_school is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_edit_task_0".equals(tag)) {
          return new FragmentEditTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_task is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_edit_thread_0".equals(tag)) {
          return new FragmentEditThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_thread is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_import_from_file_0".equals(tag)) {
          return new FragmentImportFromFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_import_from_file is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_import_from_text_0".equals(tag)) {
          return new FragmentImportFromTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_import_from_text is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_import_from_web_0".equals(tag)) {
          return new FragmentImportFromWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_import_from_web is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_input_organization_code_0".equals(tag)) {
          return new FragmentInputOrganizationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_organization_code is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_invite_user_0".equals(tag)) {
          return new FragmentInviteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_user is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_loading_0".equals(tag)) {
          return new FragmentLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
      }
      // The tag string, the binding class name and the error message all use the spelling
      // "loadinng". The tag must stay identical to the layout's tag for the match to succeed, so
      // that spelling has to change everywhere at once or not at all.
      case 180: {
        if ("layout/fragment_loadinng_question_0".equals(tag)) {
          return new FragmentLoadinngQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loadinng_question is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_memory_state_0".equals(tag)) {
          return new FragmentMemoryStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_memory_state is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_mini_test_choice_0".equals(tag)) {
          return new FragmentMiniTestChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_choice is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_mini_test_dictation_0".equals(tag)) {
          return new FragmentMiniTestDictationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_dictation is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_mini_test_final_result_0".equals(tag)) {
          return new FragmentMiniTestFinalResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_final_result is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_mini_test_formula_0".equals(tag)) {
          return new FragmentMiniTestFormulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_formula is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_mini_test_loading_0".equals(tag)) {
          return new FragmentMiniTestLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_loading is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_mini_test_shuffle_0".equals(tag)) {
          return new FragmentMiniTestShuffleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_shuffle is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_mini_test_single_result_0".equals(tag)) {
          return new FragmentMiniTestSingleResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_single_result is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_mini_test_speaking_0".equals(tag)) {
          return new FragmentMiniTestSpeakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_speaking is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_mini_test_start_0".equals(tag)) {
          return new FragmentMiniTestStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_start is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_mini_test_writing_0".equals(tag)) {
          return new FragmentMiniTestWritingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_test_writing is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_my_mini_tests_0".equals(tag)) {
          return new FragmentMyMiniTestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_mini_tests is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_my_plans_0".equals(tag)) {
          return new FragmentMyPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plans is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_my_tasks_0".equals(tag)) {
          return new FragmentMyTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_tasks is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_node_0".equals(tag)) {
          return new FragmentNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_node is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_notice_detail_0".equals(tag)) {
          return new FragmentNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_detail is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_points_0".equals(tag)) {
          return new FragmentPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
      }
      // Highest id handled here. Ids above 200 skip every case and reach the null return below.
      case 200: {
        if ("layout/fragment_question_choice_0".equals(tag)) {
          return new FragmentQuestionChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_choice is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, which means it is outside 151 to 200. The
    // result is null rather than an exception, so a caller cannot tell an unknown id from a layout
    // that has no binding in this range.
    return null;
  }

}
