package com.ralvomex;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralvomex.databinding.CardViewEditBookQuestionAltBindingImpl;
import com.ralvomex.databinding.CardViewEditBookQuestionExplanationBindingImpl;
import com.ralvomex.databinding.CardViewEditBookQuestionOptionsBindingImpl;
import com.ralvomex.databinding.CardViewEditBookQuestionQuestionBindingImpl;
import com.ralvomex.databinding.CardViewEditBookSentenceBindingImpl;
import com.ralvomex.databinding.CardViewEditBookSentenceNodeBindingImpl;
import com.ralvomex.databinding.CardViewEditBookSentenceTextBindingImpl;
import com.ralvomex.databinding.CardViewEditBookSpeakingBindingImpl;
import com.ralvomex.databinding.CardViewEditBookTitleBindingImpl;
import com.ralvomex.databinding.CardViewEditScholarshipTargetBindingImpl;
import com.ralvomex.databinding.CardViewEditScholarshipTotalBindingImpl;
import com.ralvomex.databinding.CardViewEmailNoticeBindingImpl;
import com.ralvomex.databinding.CardViewEventBindingImpl;
import com.ralvomex.databinding.CardViewFileBindingImpl;
import com.ralvomex.databinding.CardViewImportantNoticeBindingImpl;
import com.ralvomex.databinding.CardViewItemBindingImpl;
import com.ralvomex.databinding.CardViewJoinOrgLinkBindingImpl;
import com.ralvomex.databinding.CardViewLanguageBindingImpl;
import com.ralvomex.databinding.CardViewLimitedPointHistoryBindingImpl;
import com.ralvomex.databinding.CardViewLimitedPointsBindingImpl;
import com.ralvomex.databinding.CardViewLoadingBindingImpl;
import com.ralvomex.databinding.CardViewMarketplaceItemBookBindingImpl;
import com.ralvomex.databinding.CardViewMarketplaceItemSectionBindingImpl;
import com.ralvomex.databinding.CardViewMemoryStateBindingImpl;
import com.ralvomex.databinding.CardViewMemoryStateDictationBindingImpl;
import com.ralvomex.databinding.CardViewMemoryStateFormulaBindingImpl;
import com.ralvomex.databinding.CardViewMemoryStateQuestionBindingImpl;
import com.ralvomex.databinding.CardViewMemoryStateSentenceBindingImpl;
import com.ralvomex.databinding.CardViewMemoryStateSpeakingBindingImpl;
import com.ralvomex.databinding.CardViewMessageBindingImpl;
import com.ralvomex.databinding.CardViewMiniTestBindingImpl;
import com.ralvomex.databinding.CardViewNoticeBindingImpl;
import com.ralvomex.databinding.CardViewOperationBindingImpl;
import com.ralvomex.databinding.CardViewOrgMemberBindingImpl;
import com.ralvomex.databinding.CardViewOrgSuggestionBindingImpl;
import com.ralvomex.databinding.CardViewOrganizationBindingImpl;
import com.ralvomex.databinding.CardViewPieChartBindingImpl;
import com.ralvomex.databinding.CardViewPieChartCompareBindingImpl;
import com.ralvomex.databinding.CardViewPointHistoryBindingImpl;
import com.ralvomex.databinding.CardViewReactionBindingImpl;
import com.ralvomex.databinding.CardViewReactionHiddenBindingImpl;
import com.ralvomex.databinding.CardViewRequestBindingImpl;
import com.ralvomex.databinding.CardViewScholarshipBindingImpl;
import com.ralvomex.databinding.CardViewScholarshipGrantHistoryBindingImpl;
import com.ralvomex.databinding.CardViewScholarshipTargetBindingImpl;
import com.ralvomex.databinding.CardViewSchoolBindingImpl;
import com.ralvomex.databinding.CardViewSchoolInvitationBindingImpl;
import com.ralvomex.databinding.CardViewSchoolRequestBindingImpl;
import com.ralvomex.databinding.CardViewSearchHistoryBindingImpl;
import com.ralvomex.databinding.CardViewSearchPublisherItemTextBindingImpl;

/**
 * Maps data-binding layout ids to generated binding classes. Each id is paired with exactly one
 * layout tag string and one binding constructor. Renumbering an id, renaming a layout or adding a
 * case means changing the number, the tag literal and the class together, or the lookup will throw
 * or build the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Chooses and builds the view binding for a layout id, checking the layout tag
   * first and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids handled here run contiguously from 51 to 100, one case per card_view layout. Any
    // other id, including 0 or a negative value, matches no case and reaches the null return
    // below. It does not throw.
    switch(internalId) {
      // Every case follows the same rule. The view's tag must equal "layout/" + layout name + "_0"
      // exactly before the binding is built. The check comes first so that a view inflated from a
      // different layout is never handed to a binding that expects other child views.
      case  51: {
        // The literal's equals is called on the tag rather than the other way round. A null tag is
        // therefore simply not equal and falls through to the exception, instead of causing a
        // NullPointerException here.
        if ("layout/card_view_edit_book_question_alt_0".equals(tag)) {
          return new CardViewEditBookQuestionAltBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as an error, not as "not found". String
        // concatenation prints a null tag as "null", so the message still shows what was received.
        throw new IllegalArgumentException("The tag for card_view_edit_book_question_alt is invalid. Received: " + tag);
      }
      case  52: {
        // Exact matching matters wherever one layout name is a prefix of another. Here the tag for
        // card_view_edit_book_question_explanation must not be accepted by any other case, and the
        // same applies to the 55/56/57 sentence family.
        if ("layout/card_view_edit_book_question_explanation_0".equals(tag)) {
          return new CardViewEditBookQuestionExplanationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_question_explanation is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/card_view_edit_book_question_options_0".equals(tag)) {
          return new CardViewEditBookQuestionOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_question_options is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/card_view_edit_book_question_question_0".equals(tag)) {
          return new CardViewEditBookQuestionQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_question_question is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/card_view_edit_book_sentence_0".equals(tag)) {
          return new CardViewEditBookSentenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_sentence is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/card_view_edit_book_sentence_node_0".equals(tag)) {
          return new CardViewEditBookSentenceNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_sentence_node is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/card_view_edit_book_sentence_text_0".equals(tag)) {
          return new CardViewEditBookSentenceTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_sentence_text is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/card_view_edit_book_speaking_0".equals(tag)) {
          return new CardViewEditBookSpeakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_speaking is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/card_view_edit_book_title_0".equals(tag)) {
          return new CardViewEditBookTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_title is invalid. Received: " + tag);
      }
      // card_view_edit_scholarship_target (id 60) and card_view_scholarship_target (id 95) share a
      // suffix but are separate layouts with separate binding classes. Each accepts only its own
      // full tag.
      case  60: {
        if ("layout/card_view_edit_scholarship_target_0".equals(tag)) {
          return new CardViewEditScholarshipTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_scholarship_target is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/card_view_edit_scholarship_total_0".equals(tag)) {
          return new CardViewEditScholarshipTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_scholarship_total is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/card_view_email_notice_0".equals(tag)) {
          return new CardViewEmailNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_email_notice is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/card_view_event_0".equals(tag)) {
          return new CardViewEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_event is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/card_view_file_0".equals(tag)) {
          return new CardViewFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_file is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/card_view_important_notice_0".equals(tag)) {
          return new CardViewImportantNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_important_notice is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/card_view_item_0".equals(tag)) {
          return new CardViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_item is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/card_view_join_org_link_0".equals(tag)) {
          return new CardViewJoinOrgLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_join_org_link is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/card_view_language_0".equals(tag)) {
          return new CardViewLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_language is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/card_view_limited_point_history_0".equals(tag)) {
          return new CardViewLimitedPointHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_limited_point_history is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/card_view_limited_points_0".equals(tag)) {
          return new CardViewLimitedPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_limited_points is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/card_view_loading_0".equals(tag)) {
          return new CardViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_loading is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/card_view_marketplace_item_book_0".equals(tag)) {
          return new CardViewMarketplaceItemBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_marketplace_item_book is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/card_view_marketplace_item_section_0".equals(tag)) {
          return new CardViewMarketplaceItemSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_marketplace_item_section is invalid. Received: " + tag);
      }
      // Ids 74 through 79 are the memory_state family. card_view_memory_state_0 matches only id
      // 74. A view tagged "layout/card_view_memory_state_dictation_0" passed with id 74 throws
      // rather than binding as the base layout.
      case  74: {
        if ("layout/card_view_memory_state_0".equals(tag)) {
          return new CardViewMemoryStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_memory_state is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/card_view_memory_state_dictation_0".equals(tag)) {
          return new CardViewMemoryStateDictationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_memory_state_dictation is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/card_view_memory_state_formula_0".equals(tag)) {
          return new CardViewMemoryStateFormulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_memory_state_formula is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/card_view_memory_state_question_0".equals(tag)) {
          return new CardViewMemoryStateQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_memory_state_question is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/card_view_memory_state_sentence_0".equals(tag)) {
          return new CardViewMemoryStateSentenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_memory_state_sentence is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/card_view_memory_state_speaking_0".equals(tag)) {
          return new CardViewMemoryStateSpeakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_memory_state_speaking is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/card_view_message_0".equals(tag)) {
          return new CardViewMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_message is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/card_view_mini_test_0".equals(tag)) {
          return new CardViewMiniTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_mini_test is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/card_view_notice_0".equals(tag)) {
          return new CardViewNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_notice is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/card_view_operation_0".equals(tag)) {
          return new CardViewOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_operation is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/card_view_org_member_0".equals(tag)) {
          return new CardViewOrgMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_org_member is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/card_view_org_suggestion_0".equals(tag)) {
          return new CardViewOrgSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_org_suggestion is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/card_view_organization_0".equals(tag)) {
          return new CardViewOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_organization is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/card_view_pie_chart_0".equals(tag)) {
          return new CardViewPieChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_pie_chart is invalid. Received: " + tag);
      }
      // card_view_pie_chart_compare (88) extends the name of card_view_pie_chart (87). Because
      // equals is exact, passing id 87 with a compare-layout view throws instead of building
      // CardViewPieChartBindingImpl.
      case  88: {
        if ("layout/card_view_pie_chart_compare_0".equals(tag)) {
          return new CardViewPieChartCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_pie_chart_compare is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/card_view_point_history_0".equals(tag)) {
          return new CardViewPointHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_point_history is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/card_view_reaction_0".equals(tag)) {
          return new CardViewReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_reaction is invalid. Received: " + tag);
      }
      // The same exact-match rule keeps card_view_reaction_hidden (91) distinct from
      // card_view_reaction (90).
      case  91: {
        if ("layout/card_view_reaction_hidden_0".equals(tag)) {
          return new CardViewReactionHiddenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_reaction_hidden is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/card_view_request_0".equals(tag)) {
          return new CardViewRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_request is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/card_view_scholarship_0".equals(tag)) {
          return new CardViewScholarshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_scholarship is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/card_view_scholarship_grant_history_0".equals(tag)) {
          return new CardViewScholarshipGrantHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_scholarship_grant_history is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/card_view_scholarship_target_0".equals(tag)) {
          return new CardViewScholarshipTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_scholarship_target is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/card_view_school_0".equals(tag)) {
          return new CardViewSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_school is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/card_view_school_invitation_0".equals(tag)) {
          return new CardViewSchoolInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_school_invitation is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/card_view_school_request_0".equals(tag)) {
          return new CardViewSchoolRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_school_request is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/card_view_search_history_0".equals(tag)) {
          return new CardViewSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_search_history is invalid. Received: " + tag);
      }
      // Id 100 is the highest id handled here. An id of 101 or above returns null like any other
      // id outside 51–100.
      case  100: {
        if ("layout/card_view_search_publisher_item_text_0".equals(tag)) {
          return new CardViewSearchPublisherItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_search_publisher_item_text is invalid. Received: " + tag);
      }
    }
    // Null is reached only when the id matches no case. Tag mismatches on known ids always throw
    // before this point. A null result therefore means the id is outside this range, never that
    // the view was wrong.
    return null;
  }

}
