package com.ralvomex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralvomex.databinding.CardViewStudyPlanBindingImpl;
import com.ralvomex.databinding.CardViewStudyPlanLogEntryDictationBindingImpl;
import com.ralvomex.databinding.CardViewStudyPlanLogEntryFormulaBindingImpl;
import com.ralvomex.databinding.CardViewStudyPlanLogEntryPairBindingImpl;
import com.ralvomex.databinding.CardViewStudyPlanLogEntryQuestionBindingImpl;
import com.ralvomex.databinding.CardViewStudyPlanLogEntrySentenceBindingImpl;
import com.ralvomex.databinding.CardViewStudyPlanLogEntrySpeakingBindingImpl;
import com.ralvomex.databinding.CardViewStudyPlanSmallBindingImpl;
import com.ralvomex.databinding.CardViewStudyProgressLogBindingImpl;
import com.ralvomex.databinding.CardViewStudyResultCreatePlanBindingImpl;
import com.ralvomex.databinding.CardViewStudyResultEntryBindingImpl;
import com.ralvomex.databinding.CardViewStudyResultLoginBindingImpl;
import com.ralvomex.databinding.CardViewStudyResultPlanBindingImpl;
import com.ralvomex.databinding.CardViewStudyResultScholarshipBindingImpl;
import com.ralvomex.databinding.CardViewStudyResultSummaryBindingImpl;
import com.ralvomex.databinding.CardViewStudyStatBindingImpl;
import com.ralvomex.databinding.CardViewTagListTagBindingImpl;
import com.ralvomex.databinding.CardViewTaskStudyPlanDayBindingImpl;
import com.ralvomex.databinding.CardViewTaskStudyPlanUserBindingImpl;
import com.ralvomex.databinding.CardViewTextBindingImpl;
import com.ralvomex.databinding.CardViewThreadBindingImpl;
import com.ralvomex.databinding.CardViewThreadClassBindingImpl;
import com.ralvomex.databinding.CardViewThreadCommentBindingImpl;
import com.ralvomex.databinding.CardViewThreadCommentImageBindingImpl;
import com.ralvomex.databinding.CardViewThreadCommentMemoryBindingImpl;
import com.ralvomex.databinding.CardViewThreadCommentTextBindingImpl;
import com.ralvomex.databinding.CardViewThreadUserBindingImpl;
import com.ralvomex.databinding.CardViewTopButtonsBindingImpl;
import com.ralvomex.databinding.CardViewUserBindingImpl;
import com.ralvomex.databinding.CardViewUserMemoryStatBindingImpl;
import com.ralvomex.databinding.CardViewUserStudyResultBindingImpl;
import com.ralvomex.databinding.CardViewUserTagRankBindingImpl;
import com.ralvomex.databinding.DialogCreateFolderBindingImpl;
import com.ralvomex.databinding.DialogEditBookContentBindingImpl;
import com.ralvomex.databinding.DialogEditBookInfoBindingImpl;
import com.ralvomex.databinding.DialogFragmentAddClassBindingImpl;
import com.ralvomex.databinding.DialogFragmentAddSchoolBindingImpl;
import com.ralvomex.databinding.DialogFragmentAddTagBindingImpl;
import com.ralvomex.databinding.DialogFragmentChangePasswordBindingImpl;
import com.ralvomex.databinding.DialogFragmentChooseJoinMethodBindingImpl;
import com.ralvomex.databinding.DialogFragmentInputCodeBindingImpl;
import com.ralvomex.databinding.DialogFragmentLoginBindingImpl;
import com.ralvomex.databinding.DialogFragmentScholarshipStatusBindingImpl;
import com.ralvomex.databinding.DialogFragmentSelectBookBindingImpl;
import com.ralvomex.databinding.DialogFragmentSelectBookCollectionBindingImpl;
import com.ralvomex.databinding.DialogFragmentSelectContentTypeBindingImpl;
import com.ralvomex.databinding.DialogFragmentSelectInsertItemBindingImpl;
import com.ralvomex.databinding.DialogFragmentSelectSoundFileTypeBindingImpl;
import com.ralvomex.databinding.DialogImportBindingImpl;
import com.ralvomex.databinding.DialogUpdateRoleBindingImpl;

/**
 * Maps a layout's internal id and root tag to the binding class for that layout. A binding is
 * created only when both the id and the tag agree. Each successful call constructs a new binding
 * object, and nothing here caches or reuses one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the view binding for a layout id in the range 101 to 150, after checking
   * that the tag matches the expected layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 101 to 150 are contiguous, one case each, so this switch has 50 cases. A new layout in
    // this range needs its id, tag literal and binding class changed together, or lookups for it
    // will throw or return the wrong type.
    switch(internalId) {
      case  101: {
        // The literal is the receiver of equals, so a null or non-String tag gives false and
        // reaches the throw below instead of raising a NullPointerException. Only the exact tag
        // ending in "_0" is accepted, and any other suffix for the same layout is rejected.
        if ("layout/card_view_study_plan_0".equals(tag)) {
          // The tag check comes before construction, so a binding constructor never receives a
          // view whose tag belongs to a different layout.
          return new CardViewStudyPlanBindingImpl(component, view);
        }
        // String concatenation prints a null tag as "null", so the message reads "Received: null"
        // when the root view carries no tag.
        throw new IllegalArgumentException("The tag for card_view_study_plan is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/card_view_study_plan_log_entry_dictation_0".equals(tag)) {
          return new CardViewStudyPlanLogEntryDictationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_plan_log_entry_dictation is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/card_view_study_plan_log_entry_formula_0".equals(tag)) {
          return new CardViewStudyPlanLogEntryFormulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_plan_log_entry_formula is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/card_view_study_plan_log_entry_pair_0".equals(tag)) {
          return new CardViewStudyPlanLogEntryPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_plan_log_entry_pair is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/card_view_study_plan_log_entry_question_0".equals(tag)) {
          return new CardViewStudyPlanLogEntryQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_plan_log_entry_question is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/card_view_study_plan_log_entry_sentence_0".equals(tag)) {
          // This case, like every case in the switch, has the same shape: compare the tag,
          // construct on a match, throw on a mismatch. A case that returned null on a mismatch
          // would make a bad tag look like an unknown id.
          return new CardViewStudyPlanLogEntrySentenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_plan_log_entry_sentence is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/card_view_study_plan_log_entry_speaking_0".equals(tag)) {
          return new CardViewStudyPlanLogEntrySpeakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_plan_log_entry_speaking is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/card_view_study_plan_small_0".equals(tag)) {
          return new CardViewStudyPlanSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_plan_small is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/card_view_study_progress_log_0".equals(tag)) {
          return new CardViewStudyProgressLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_progress_log is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/card_view_study_result_create_plan_0".equals(tag)) {
          return new CardViewStudyResultCreatePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_result_create_plan is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/card_view_study_result_entry_0".equals(tag)) {
          return new CardViewStudyResultEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_result_entry is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/card_view_study_result_login_0".equals(tag)) {
          return new CardViewStudyResultLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_result_login is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/card_view_study_result_plan_0".equals(tag)) {
          return new CardViewStudyResultPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_result_plan is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/card_view_study_result_scholarship_0".equals(tag)) {
          return new CardViewStudyResultScholarshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_result_scholarship is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/card_view_study_result_summary_0".equals(tag)) {
          return new CardViewStudyResultSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_result_summary is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/card_view_study_stat_0".equals(tag)) {
          return new CardViewStudyStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_study_stat is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/card_view_tag_list_tag_0".equals(tag)) {
          return new CardViewTagListTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_tag_list_tag is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/card_view_task_study_plan_day_0".equals(tag)) {
          return new CardViewTaskStudyPlanDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_task_study_plan_day is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/card_view_task_study_plan_user_0".equals(tag)) {
          return new CardViewTaskStudyPlanUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_task_study_plan_user is invalid. Received: " + tag);
      }
      // The tag is "layout/" plus the layout name plus "_0", and the class is that name in camel
      // case plus BindingImpl. Here card_view_text gives "layout/card_view_text_0" and
      // CardViewTextBindingImpl.
      case  120: {
        if ("layout/card_view_text_0".equals(tag)) {
          return new CardViewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_text is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/card_view_thread_0".equals(tag)) {
          return new CardViewThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_thread is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/card_view_thread_class_0".equals(tag)) {
          return new CardViewThreadClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_thread_class is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/card_view_thread_comment_0".equals(tag)) {
          return new CardViewThreadCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_thread_comment is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/card_view_thread_comment_image_0".equals(tag)) {
          return new CardViewThreadCommentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_thread_comment_image is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/card_view_thread_comment_memory_0".equals(tag)) {
          return new CardViewThreadCommentMemoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_thread_comment_memory is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/card_view_thread_comment_text_0".equals(tag)) {
          return new CardViewThreadCommentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_thread_comment_text is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/card_view_thread_user_0".equals(tag)) {
          return new CardViewThreadUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_thread_user is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/card_view_top_buttons_0".equals(tag)) {
          return new CardViewTopButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_top_buttons is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/card_view_user_0".equals(tag)) {
          return new CardViewUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_user is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/card_view_user_memory_stat_0".equals(tag)) {
          return new CardViewUserMemoryStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_user_memory_stat is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/card_view_user_study_result_0".equals(tag)) {
          return new CardViewUserStudyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_user_study_result is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/card_view_user_tag_rank_0".equals(tag)) {
          return new CardViewUserTagRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_user_tag_rank is invalid. Received: " + tag);
      }
      // Ids 101 to 132 are the card_view_ layouts and 133 to 150 are the dialog layouts. Ids
      // follow the alphabetical order of the layout names, so inserting a name in the middle
      // shifts every later id.
      case  133: {
        if ("layout/dialog_create_folder_0".equals(tag)) {
          return new DialogCreateFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_folder is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/dialog_edit_book_content_0".equals(tag)) {
          return new DialogEditBookContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_book_content is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/dialog_edit_book_info_0".equals(tag)) {
          return new DialogEditBookInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_book_info is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/dialog_fragment_add_class_0".equals(tag)) {
          return new DialogFragmentAddClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_add_class is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/dialog_fragment_add_school_0".equals(tag)) {
          return new DialogFragmentAddSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_add_school is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dialog_fragment_add_tag_0".equals(tag)) {
          return new DialogFragmentAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_add_tag is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/dialog_fragment_change_password_0".equals(tag)) {
          return new DialogFragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_change_password is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dialog_fragment_choose_join_method_0".equals(tag)) {
          return new DialogFragmentChooseJoinMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_choose_join_method is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/dialog_fragment_input_code_0".equals(tag)) {
          return new DialogFragmentInputCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_input_code is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/dialog_fragment_login_0".equals(tag)) {
          return new DialogFragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_login is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/dialog_fragment_scholarship_status_0".equals(tag)) {
          return new DialogFragmentScholarshipStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_scholarship_status is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/dialog_fragment_select_book_0".equals(tag)) {
          return new DialogFragmentSelectBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_select_book is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/dialog_fragment_select_book_collection_0".equals(tag)) {
          return new DialogFragmentSelectBookCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_select_book_collection is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/dialog_fragment_select_content_type_0".equals(tag)) {
          return new DialogFragmentSelectContentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_select_content_type is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/dialog_fragment_select_insert_item_0".equals(tag)) {
          return new DialogFragmentSelectInsertItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_select_insert_item is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/dialog_fragment_select_sound_file_type_0".equals(tag)) {
          return new DialogFragmentSelectSoundFileTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_select_sound_file_type is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/dialog_import_0".equals(tag)) {
          return new DialogImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_import is invalid. Received: " + tag);
      }
      // 150 is the last id handled here. Anything above it, or below 101, falls through to the
      // null return.
      case  150: {
        if ("layout/dialog_update_role_0".equals(tag)) {
          // The component is passed through unchanged to every binding constructor, so a null
          // component reaches the binding as null.
          return new DialogUpdateRoleBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or the "_0" suffix, while the
        // check compares against the full tag. Both must be kept in step when a layout is renamed.
        throw new IllegalArgumentException("The tag for dialog_update_role is invalid. Received: " + tag);
      }
    }
    // Null means the id is outside 101 to 150 and this method does not handle it. A known id with
    // a wrong tag throws instead of reaching here, so callers can tell "not mine" apart from
    // "mismatched view".
    return null;
  }

}
