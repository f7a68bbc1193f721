package com.ralvomex;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralvomex.databinding.FragmentQuestionDictationBindingImpl;
import com.ralvomex.databinding.FragmentQuestionFormulaBindingImpl;
import com.ralvomex.databinding.FragmentQuestionScrollChoiceBindingImpl;
import com.ralvomex.databinding.FragmentQuestionScrollShuffleBindingImpl;
import com.ralvomex.databinding.FragmentQuestionSentenceChoiceBindingImpl;
import com.ralvomex.databinding.FragmentQuestionShuffleBindingImpl;
import com.ralvomex.databinding.FragmentQuestionSpeakingBindingImpl;
import com.ralvomex.databinding.FragmentQuestionWritingBindingImpl;
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBindingImpl;
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBindingImpl;
import com.ralvomex.databinding.FragmentReschedulePlanBindingImpl;
import com.ralvomex.databinding.FragmentScholarshipBindingImpl;
import com.ralvomex.databinding.FragmentScholarshipHistBindingImpl;
import com.ralvomex.databinding.FragmentSchoolBindingImpl;
import com.ralvomex.databinding.FragmentSchoolConfigBindingImpl;
import com.ralvomex.databinding.FragmentSchoolRequestsBindingImpl;
import com.ralvomex.databinding.FragmentSchoolUsersBindingImpl;
import com.ralvomex.databinding.FragmentSearchBindingImpl;
import com.ralvomex.databinding.FragmentSearchHistoryBindingImpl;
import com.ralvomex.databinding.FragmentSelectBookTypeBindingImpl;
import com.ralvomex.databinding.FragmentSelectTextOnWebPageBindingImpl;
import com.ralvomex.databinding.FragmentSentenceShuffleBindingImpl;
import com.ralvomex.databinding.FragmentSignUpEmailBindingImpl;
import com.ralvomex.databinding.FragmentSignUpIdBindingImpl;
import com.ralvomex.databinding.FragmentSignUpProfileBindingImpl;
import com.ralvomex.databinding.FragmentStartQuestionBindingImpl;
import com.ralvomex.databinding.FragmentStudyEndBindingImpl;
import com.ralvomex.databinding.FragmentStudyPlanBindingImpl;
import com.ralvomex.databinding.FragmentStudyResultViewBindingImpl;
import com.ralvomex.databinding.FragmentTaskBindingImpl;
import com.ralvomex.databinding.FragmentTaskInfoBindingImpl;
import com.ralvomex.databinding.FragmentThreadBindingImpl;
import com.ralvomex.databinding.FragmentTopBindingImpl;
import com.ralvomex.databinding.FragmentWordBookBindingImpl;
import com.ralvomex.databinding.HeaderViewBindingImpl;
import com.ralvomex.databinding.LinearLayoutOrganizationsBindingImpl;
import com.ralvomex.databinding.LinearLayoutStudyResultScholarshipTargetBindingImpl;
import com.ralvomex.databinding.MathScrollViewBindingImpl;
import com.ralvomex.databinding.RecyclerViewBookBindingImpl;
import com.ralvomex.databinding.RelativeLayoutClassUserInfoBindingImpl;
import com.ralvomex.databinding.RelativeLayoutDictationCharBindingImpl;
import com.ralvomex.databinding.RelativeLayoutDictationEditCharBindingImpl;
import com.ralvomex.databinding.RelativeLayoutDictationTextBindingImpl;
import com.ralvomex.databinding.RelativeLayoutResultChoiceBindingImpl;
import com.ralvomex.databinding.RelativeLayoutSchoolUserInfoBindingImpl;
import com.ralvomex.databinding.RelativeLayoutSoundBindingImpl;
import com.ralvomex.databinding.RelativeLayoutStudyHistoryHeaderBindingImpl;
import com.ralvomex.databinding.RelativeLayoutUserInfoBindingImpl;
import com.ralvomex.databinding.RelativeLayoutWritingLetterPreviewBindingImpl;
import com.ralvomex.databinding.RelativeLayoutWritingLetterPreviewFocusedBindingImpl;
import com.ralvomex.databinding.ScrollViewRelatedTagsBindingImpl;
import com.ralvomex.databinding.SearchNodeBindingImpl;
import com.ralvomex.databinding.SelectBookCollectionItemBindingImpl;
import com.ralvomex.databinding.TabImgBindingImpl;
import com.ralvomex.databinding.WritingInputViewBindingImpl;
import com.ralvomex.databinding.WritingLetterAnimationViewBindingImpl;
import com.ralvomex.databinding.WritingMultipleInputViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves an inflated layout to its binding class. A layout resource id maps to an internal id
 * from 1 to 257, and the internal id maps to a binding class, which is created only when the root
 * view's tag matches that layout.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Maps layout resource ids to internal ids 1..257. A resource id with no entry reads back as 0,
   * which getDataBinder takes as "not handled here". The 257 is only the starting capacity, not a
   * limit.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(257);

  /**
   * Handles internal ids 201..250, the fifth block of 50. Any other id falls through the switch
   * and gives null, so callers must pick this helper by block.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        // The tag must be exactly "layout/<name>_0". A view from a different layout, or a
        // non-String tag, fails here rather than getting the wrong binding class.
        if ("layout/fragment_question_dictation_0".equals(tag)) {
          return new FragmentQuestionDictationBindingImpl(component, view);
        }
        // The message names the expected layout and the tag that arrived, so a mismatch shows
        // which layout was inflated instead.
        throw new IllegalArgumentException("The tag for fragment_question_dictation is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_question_formula_0".equals(tag)) {
          return new FragmentQuestionFormulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_formula is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_question_scroll_choice_0".equals(tag)) {
          return new FragmentQuestionScrollChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_scroll_choice is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_question_scroll_shuffle_0".equals(tag)) {
          return new FragmentQuestionScrollShuffleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_scroll_shuffle is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_question_sentence_choice_0".equals(tag)) {
          return new FragmentQuestionSentenceChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_sentence_choice is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_question_shuffle_0".equals(tag)) {
          return new FragmentQuestionShuffleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_shuffle is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_question_speaking_0".equals(tag)) {
          return new FragmentQuestionSpeakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_speaking is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_question_writing_0".equals(tag)) {
          return new FragmentQuestionWritingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_writing is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_refresh_fab_recycler_0".equals(tag)) {
          return new FragmentRefreshFabRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refresh_fab_recycler is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_refresh_recycler_view_0".equals(tag)) {
          return new FragmentRefreshRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refresh_recycler_view is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_reschedule_plan_0".equals(tag)) {
          return new FragmentReschedulePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reschedule_plan is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_scholarship_0".equals(tag)) {
          return new FragmentScholarshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scholarship is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_scholarship_hist_0".equals(tag)) {
          return new FragmentScholarshipHistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scholarship_hist is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_school_0".equals(tag)) {
          return new FragmentSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_school_config_0".equals(tag)) {
          return new FragmentSchoolConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_config is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_school_requests_0".equals(tag)) {
          return new FragmentSchoolRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_requests is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_school_users_0".equals(tag)) {
          return new FragmentSchoolUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_users is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new FragmentSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/fragment_select_book_type_0".equals(tag)) {
          return new FragmentSelectBookTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_book_type is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_select_text_on_web_page_0".equals(tag)) {
          return new FragmentSelectTextOnWebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_text_on_web_page is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_sentence_shuffle_0".equals(tag)) {
          return new FragmentSentenceShuffleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sentence_shuffle is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_sign_up_email_0".equals(tag)) {
          return new FragmentSignUpEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/fragment_sign_up_id_0".equals(tag)) {
          return new FragmentSignUpIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_id is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_sign_up_profile_0".equals(tag)) {
          return new FragmentSignUpProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_profile is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_start_question_0".equals(tag)) {
          return new FragmentStartQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_question is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_study_end_0".equals(tag)) {
          return new FragmentStudyEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_end is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/fragment_study_plan_0".equals(tag)) {
          return new FragmentStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plan is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_study_result_view_0".equals(tag)) {
          return new FragmentStudyResultViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_result_view is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/fragment_task_info_0".equals(tag)) {
          return new FragmentTaskInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_info is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_thread_0".equals(tag)) {
          return new FragmentThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thread is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_top_0".equals(tag)) {
          return new FragmentTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/fragment_word_book_0".equals(tag)) {
          return new FragmentWordBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_word_book is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/header_view_0".equals(tag)) {
          return new HeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_view is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/linear_layout_organizations_0".equals(tag)) {
          return new LinearLayoutOrganizationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linear_layout_organizations is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/linear_layout_study_result_scholarship_target_0".equals(tag)) {
          return new LinearLayoutStudyResultScholarshipTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linear_layout_study_result_scholarship_target is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/math_scroll_view_0".equals(tag)) {
          return new MathScrollViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for math_scroll_view is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/recycler_view_book_0".equals(tag)) {
          return new RecyclerViewBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_book is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/relative_layout_class_user_info_0".equals(tag)) {
          return new RelativeLayoutClassUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_class_user_info is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/relative_layout_dictation_char_0".equals(tag)) {
          return new RelativeLayoutDictationCharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_dictation_char is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/relative_layout_dictation_edit_char_0".equals(tag)) {
          return new RelativeLayoutDictationEditCharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_dictation_edit_char is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/relative_layout_dictation_text_0".equals(tag)) {
          return new RelativeLayoutDictationTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_dictation_text is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/relative_layout_result_choice_0".equals(tag)) {
          return new RelativeLayoutResultChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_result_choice is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/relative_layout_school_user_info_0".equals(tag)) {
          return new RelativeLayoutSchoolUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_school_user_info is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/relative_layout_sound_0".equals(tag)) {
          return new RelativeLayoutSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_sound is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/relative_layout_study_history_header_0".equals(tag)) {
          return new RelativeLayoutStudyHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_study_history_header is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/relative_layout_user_info_0".equals(tag)) {
          return new RelativeLayoutUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_user_info is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/relative_layout_writing_letter_preview_0".equals(tag)) {
          return new RelativeLayoutWritingLetterPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_writing_letter_preview is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/relative_layout_writing_letter_preview_focused_0".equals(tag)) {
          return new RelativeLayoutWritingLetterPreviewFocusedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_writing_letter_preview_focused is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201..250. A matching id always returns or throws above.
    return null;
  }

  /**
   * Handles internal ids 251..257, the last, partly filled block. With 257 as the highest id, ids
   * 258..300 have no case and give null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        // The check is the same as in the other blocks. Only an exact "layout/<name>_0" tag gets a
        // binding; any other tag throws.
        if ("layout/scroll_view_related_tags_0".equals(tag)) {
          return new ScrollViewRelatedTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scroll_view_related_tags is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/search_node_0".equals(tag)) {
          return new SearchNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_node is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/select_book_collection_item_0".equals(tag)) {
          return new SelectBookCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_book_collection_item is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/tab_img_0".equals(tag)) {
          return new TabImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_img is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/writing_input_view_0".equals(tag)) {
          return new WritingInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for writing_input_view is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/writing_letter_animation_view_0".equals(tag)) {
          return new WritingLetterAnimationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for writing_letter_animation_view is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/writing_multiple_input_view_0".equals(tag)) {
          return new WritingMultipleInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for writing_multiple_input_view is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251..257.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts this mapper does not know about can still be resolved through the base adapters
    // mapper returned here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Turns a binding id back into its name through InnerBrLookup. This class adds no check of its
    // own for an unknown id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      View view, int layoutId) {
    // An unknown layout id gives 0, which is never a valid internal id, so the check below treats
    // it as foreign and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be ours. A foreign layout returns null
      // even if its view has no tag.
      final Object tag = view.getTag();
      // A missing tag is a hard failure, not a null result, because without it the layout cannot
      // be checked against the binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, one helper per block
      int viewLookup = (localizedLayoutId-1) / 50;
      // Worked numbers: id 1 gives (1-1)/50 = 0, id 50 gives 49/50 = 0, id 201 gives 200/50 = 4,
      // id 250 gives 249/50 = 4, and id 251 gives 250/50 = 5. With ids capped at 257, the quotient
      // stays within 0..5, so the cases below cover every id in the lookup table. If a new block
      // starts at 301, it needs both a case here and a helper.
      switch(viewLookup) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, and for a block whose helper has
    // no matching case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same "not found" value as an unknown tag, and is never passed to the
    // map.
    if (tag == null) {
      return 0;
    }
    // Tags here use the same "layout/<name>_0" form that the binding helpers check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives null from HashMap. It is turned into 0 before unboxing, so an unknown
    // tag cannot throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout whose binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input gives null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The internal id is resolved the same way as in the single-view overload. A foreign layout
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout, a first view without a tag fails here in the same way as in the
        // single-view path.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned on every path that gets here, including when the tag is present. None of
    // the layouts handled here gets a binding from a view array.
    return null;
  }

  /**
   * Maps "layout/<name>_0" tags to layout ids for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Starting capacity 257, one slot per layout. HashMap rounds this up to a table of 512, which
     * holds 384 entries at the default 0.75 load factor before resizing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(257);
  }
}
