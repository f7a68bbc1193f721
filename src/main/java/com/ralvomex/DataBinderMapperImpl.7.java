package com.ralvomex;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Subclass of the data-binding DataBinderMapper. The tag-to-layout table sits in a nested static
 * class, so the JVM initializes it when sKeys is first read, not when DataBinderMapperImpl itself
 * is loaded. Code that never touches the table pays nothing for its 257 string keys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Maps layout tag keys to layout resource ids. */
  public static class InnerLayoutIdLookup {
    /**
     * The static block below puts 257 entries, matching this initial capacity. HashMap rounds 257
     * up to a table of 512 buckets with a resize threshold of 512 * 0.75 = 384, so the whole block
     * runs without a rehash. If the list grows past 384 entries, the table doubles to 1024 once
     * during initialization. Lookups still work, but the capacity no longer matches the count.
     * Values are the int R.layout constants autoboxed to Integer.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(257);

    static {
      // Every key has the form "layout/" + layout resource name + "_0", and maps to the R.layout
      // id of that same name. Here "layout/activity_browser_0" maps to R.layout.activity_browser.
      // Lookups are exact string matches, so a key is only found if prefix, name and suffix all
      // agree. A layout left out of this block makes sKeys.get return null rather than throw. The
      // JVM runs this block once, under class-initialization locking, before any thread can read
      // sKeys, so readers always see the complete map. Entries are listed in alphabetical order of
      // layout name. HashMap ignores insertion order, so the order has no effect on lookups.
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_create_scholarship_0", R.layout.activity_create_scholarship);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_edit_book_0", R.layout.activity_edit_book);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_language_settings_0", R.layout.activity_language_settings);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mini_test_0", R.layout.activity_mini_test);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_operations_0", R.layout.activity_operations);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_study_0", R.layout.activity_study);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      // Names here are not grouped by a shared prefix like activity_ or card_view_. They follow
      // the same key rule, and only the exact name matters.
      sKeys.put("layout/add_to_library_view_0", R.layout.add_to_library_view);
      sKeys.put("layout/button_book_tag_add_0", R.layout.button_book_tag_add);
      // The card_view_ group runs up to the dialog_ entries. Several names extend another name,
      // such as card_view_book_normal and card_view_book_normal_rect. The "_0" suffix comes after
      // the full name, so each still gets its own key and neither lookup can match the other.
      sKeys.put("layout/card_view_book_collection_add_collection_0", R.layout.card_view_book_collection_add_collection);
      sKeys.put("layout/card_view_book_content_0", R.layout.card_view_book_content);
      sKeys.put("layout/card_view_book_dictation_0", R.layout.card_view_book_dictation);
      sKeys.put("layout/card_view_book_info_0", R.layout.card_view_book_info);
      sKeys.put("layout/card_view_book_math_formula_0", R.layout.card_view_book_math_formula);
      sKeys.put("layout/card_view_book_normal_0", R.layout.card_view_book_normal);
      sKeys.put("layout/card_view_book_normal_rect_0", R.layout.card_view_book_normal_rect);
      sKeys.put("layout/card_view_book_question_0", R.layout.card_view_book_question);
      sKeys.put("layout/card_view_book_sentence_0", R.layout.card_view_book_sentence);
      sKeys.put("layout/card_view_book_speaking_0", R.layout.card_view_book_speaking);
      sKeys.put("layout/card_view_book_study_0", R.layout.card_view_book_study);
      // These three keys share the card_view_book_study_result stem. A name that already ends in
      // "_layout" or "_v" still takes the plain "_0" suffix, giving
      // "layout/card_view_book_study_result_layout_0".
      sKeys.put("layout/card_view_book_study_result_0", R.layout.card_view_book_study_result);
      sKeys.put("layout/card_view_book_study_result_layout_0", R.layout.card_view_book_study_result_layout);
      sKeys.put("layout/card_view_book_study_result_v_0", R.layout.card_view_book_study_result_v);
      sKeys.put("layout/card_view_book_tag_0", R.layout.card_view_book_tag);
      sKeys.put("layout/card_view_choose_study_plan_0", R.layout.card_view_choose_study_plan);
      sKeys.put("layout/card_view_class_0", R.layout.card_view_class);
      sKeys.put("layout/card_view_class_task_0", R.layout.card_view_class_task);
      sKeys.put("layout/card_view_collection_0", R.layout.card_view_collection);
      sKeys.put("layout/card_view_collection_up_0", R.layout.card_view_collection_up);
      sKeys.put("layout/card_view_convert_item_0", R.layout.card_view_convert_item);
      sKeys.put("layout/card_view_convert_item_history_0", R.layout.card_view_convert_item_history);
      sKeys.put("layout/card_view_create_thread_0", R.layout.card_view_create_thread);
      sKeys.put("layout/card_view_csv_cell_0", R.layout.card_view_csv_cell);
      sKeys.put("layout/card_view_edit_book_add_0", R.layout.card_view_edit_book_add);
      sKeys.put("layout/card_view_edit_book_add_full_0", R.layout.card_view_edit_book_add_full);
      sKeys.put("layout/card_view_edit_book_content_0", R.layout.card_view_edit_book_content);
      sKeys.put("layout/card_view_edit_book_dictation_0", R.layout.card_view_edit_book_dictation);
      sKeys.put("layout/card_view_edit_book_formula_0", R.layout.card_view_edit_book_formula);
      sKeys.put("layout/card_view_edit_book_formula_answer_0", R.layout.card_view_edit_book_formula_answer);
      sKeys.put("layout/card_view_edit_book_formula_explanation_0", R.layout.card_view_edit_book_formula_explanation);
      sKeys.put("layout/card_view_edit_book_formula_question_0", R.layout.card_view_edit_book_formula_question);
      sKeys.put("layout/card_view_edit_book_question_0", R.layout.card_view_edit_book_question);
      sKeys.put("layout/card_view_edit_book_question_alt_0", R.layout.card_view_edit_book_question_alt);
      sKeys.put("layout/card_view_edit_book_question_explanation_0", R.layout.card_view_edit_book_question_explanation);
      sKeys.put("layout/card_view_edit_book_question_options_0", R.layout.card_view_edit_book_question_options);
      sKeys.put("layout/card_view_edit_book_question_question_0", R.layout.card_view_edit_book_question_question);
      sKeys.put("layout/card_view_edit_book_sentence_0", R.layout.card_view_edit_book_sentence);
      sKeys.put("layout/card_view_edit_book_sentence_node_0", R.layout.card_view_edit_book_sentence_node);
      sKeys.put("layout/card_view_edit_book_sentence_text_0", R.layout.card_view_edit_book_sentence_text);
      sKeys.put("layout/card_view_edit_book_speaking_0", R.layout.card_view_edit_book_speaking);
      sKeys.put("layout/card_view_edit_book_title_0", R.layout.card_view_edit_book_title);
      sKeys.put("layout/card_view_edit_scholarship_target_0", R.layout.card_view_edit_scholarship_target);
      sKeys.put("layout/card_view_edit_scholarship_total_0", R.layout.card_view_edit_scholarship_total);
      sKeys.put("layout/card_view_email_notice_0", R.layout.card_view_email_notice);
      sKeys.put("layout/card_view_event_0", R.layout.card_view_event);
      sKeys.put("layout/card_view_file_0", R.layout.card_view_file);
      sKeys.put("layout/card_view_important_notice_0", R.layout.card_view_important_notice);
      sKeys.put("layout/card_view_item_0", R.layout.card_view_item);
      sKeys.put("layout/card_view_join_org_link_0", R.layout.card_view_join_org_link);
      sKeys.put("layout/card_view_language_0", R.layout.card_view_language);
      sKeys.put("layout/card_view_limited_point_history_0", R.layout.card_view_limited_point_history);
      sKeys.put("layout/card_view_limited_points_0", R.layout.card_view_limited_points);
      sKeys.put("layout/card_view_loading_0", R.layout.card_view_loading);
      sKeys.put("layout/card_view_marketplace_item_book_0", R.layout.card_view_marketplace_item_book);
      sKeys.put("layout/card_view_marketplace_item_section_0", R.layout.card_view_marketplace_item_section);
      sKeys.put("layout/card_view_memory_state_0", R.layout.card_view_memory_state);
      sKeys.put("layout/card_view_memory_state_dictation_0", R.layout.card_view_memory_state_dictation);
      sKeys.put("layout/card_view_memory_state_formula_0", R.layout.card_view_memory_state_formula);
      sKeys.put("layout/card_view_memory_state_question_0", R.layout.card_view_memory_state_question);
      sKeys.put("layout/card_view_memory_state_sentence_0", R.layout.card_view_memory_state_sentence);
      sKeys.put("layout/card_view_memory_state_speaking_0", R.layout.card_view_memory_state_speaking);
      sKeys.put("layout/card_view_message_0", R.layout.card_view_message);
      sKeys.put("layout/card_view_mini_test_0", R.layout.card_view_mini_test);
      sKeys.put("layout/card_view_notice_0", R.layout.card_view_notice);
      sKeys.put("layout/card_view_operation_0", R.layout.card_view_operation);
      sKeys.put("layout/card_view_org_member_0", R.layout.card_view_org_member);
      sKeys.put("layout/card_view_org_suggestion_0", R.layout.card_view_org_suggestion);
      sKeys.put("layout/card_view_organization_0", R.layout.card_view_organization);
      sKeys.put("layout/card_view_pie_chart_0", R.layout.card_view_pie_chart);
      sKeys.put("layout/card_view_pie_chart_compare_0", R.layout.card_view_pie_chart_compare);
      sKeys.put("layout/card_view_point_history_0", R.layout.card_view_point_history);
      sKeys.put("layout/card_view_reaction_0", R.layout.card_view_reaction);
      sKeys.put("layout/card_view_reaction_hidden_0", R.layout.card_view_reaction_hidden);
      sKeys.put("layout/card_view_request_0", R.layout.card_view_request);
      sKeys.put("layout/card_view_scholarship_0", R.layout.card_view_scholarship);
      sKeys.put("layout/card_view_scholarship_grant_history_0", R.layout.card_view_scholarship_grant_history);
      sKeys.put("layout/card_view_scholarship_target_0", R.layout.card_view_scholarship_target);
      sKeys.put("layout/card_view_school_0", R.layout.card_view_school);
      sKeys.put("layout/card_view_school_invitation_0", R.layout.card_view_school_invitation);
      sKeys.put("layout/card_view_school_request_0", R.layout.card_view_school_request);
      sKeys.put("layout/card_view_search_history_0", R.layout.card_view_search_history);
      sKeys.put("layout/card_view_search_publisher_item_text_0", R.layout.card_view_search_publisher_item_text);
      sKeys.put("layout/card_view_study_plan_0", R.layout.card_view_study_plan);
      sKeys.put("layout/card_view_study_plan_log_entry_dictation_0", R.layout.card_view_study_plan_log_entry_dictation);
      sKeys.put("layout/card_view_study_plan_log_entry_formula_0", R.layout.card_view_study_plan_log_entry_formula);
      sKeys.put("layout/card_view_study_plan_log_entry_pair_0", R.layout.card_view_study_plan_log_entry_pair);
      sKeys.put("layout/card_view_study_plan_log_entry_question_0", R.layout.card_view_study_plan_log_entry_question);
      sKeys.put("layout/card_view_study_plan_log_entry_sentence_0", R.layout.card_view_study_plan_log_entry_sentence);
      sKeys.put("layout/card_view_study_plan_log_entry_speaking_0", R.layout.card_view_study_plan_log_entry_speaking);
      sKeys.put("layout/card_view_study_plan_small_0", R.layout.card_view_study_plan_small);
      sKeys.put("layout/card_view_study_progress_log_0", R.layout.card_view_study_progress_log);
      sKeys.put("layout/card_view_study_result_create_plan_0", R.layout.card_view_study_result_create_plan);
      sKeys.put("layout/card_view_study_result_entry_0", R.layout.card_view_study_result_entry);
      sKeys.put("layout/card_view_study_result_login_0", R.layout.card_view_study_result_login);
      sKeys.put("layout/card_view_study_result_plan_0", R.layout.card_view_study_result_plan);
      sKeys.put("layout/card_view_study_result_scholarship_0", R.layout.card_view_study_result_scholarship);
      sKeys.put("layout/card_view_study_result_summary_0", R.layout.card_view_study_result_summary);
      sKeys.put("layout/card_view_study_stat_0", R.layout.card_view_study_stat);
      sKeys.put("layout/card_view_tag_list_tag_0", R.layout.card_view_tag_list_tag);
      sKeys.put("layout/card_view_task_study_plan_day_0", R.layout.card_view_task_study_plan_day);
      sKeys.put("layout/card_view_task_study_plan_user_0", R.layout.card_view_task_study_plan_user);
      sKeys.put("layout/card_view_text_0", R.layout.card_view_text);
      sKeys.put("layout/card_view_thread_0", R.layout.card_view_thread);
      sKeys.put("layout/card_view_thread_class_0", R.layout.card_view_thread_class);
      sKeys.put("layout/card_view_thread_comment_0", R.layout.card_view_thread_comment);
      sKeys.put("layout/card_view_thread_comment_image_0", R.layout.card_view_thread_comment_image);
      sKeys.put("layout/card_view_thread_comment_memory_0", R.layout.card_view_thread_comment_memory);
      sKeys.put("layout/card_view_thread_comment_text_0", R.layout.card_view_thread_comment_text);
      sKeys.put("layout/card_view_thread_user_0", R.layout.card_view_thread_user);
      sKeys.put("layout/card_view_top_buttons_0", R.layout.card_view_top_buttons);
      sKeys.put("layout/card_view_user_0", R.layout.card_view_user);
      sKeys.put("layout/card_view_user_memory_stat_0", R.layout.card_view_user_memory_stat);
      sKeys.put("layout/card_view_user_study_result_0", R.layout.card_view_user_study_result);
      sKeys.put("layout/card_view_user_tag_rank_0", R.layout.card_view_user_tag_rank);
      // The dialog_ and dialog_fragment_ entries are separate layout names that share a leading
      // stem. Each maps only to the id with exactly that name.
      sKeys.put("layout/dialog_create_folder_0", R.layout.dialog_create_folder);
      sKeys.put("layout/dialog_edit_book_content_0", R.layout.dialog_edit_book_content);
      sKeys.put("layout/dialog_edit_book_info_0", R.layout.dialog_edit_book_info);
      sKeys.put("layout/dialog_fragment_add_class_0", R.layout.dialog_fragment_add_class);
      sKeys.put("layout/dialog_fragment_add_school_0", R.layout.dialog_fragment_add_school);
      sKeys.put("layout/dialog_fragment_add_tag_0", R.layout.dialog_fragment_add_tag);
      sKeys.put("layout/dialog_fragment_change_password_0", R.layout.dialog_fragment_change_password);
      sKeys.put("layout/dialog_fragment_choose_join_method_0", R.layout.dialog_fragment_choose_join_method);
      sKeys.put("layout/dialog_fragment_input_code_0", R.layout.dialog_fragment_input_code);
      sKeys.put("layout/dialog_fragment_login_0", R.layout.dialog_fragment_login);
      sKeys.put("layout/dialog_fragment_scholarship_status_0", R.layout.dialog_fragment_scholarship_status);
      sKeys.put("layout/dialog_fragment_select_book_0", R.layout.dialog_fragment_select_book);
      sKeys.put("layout/dialog_fragment_select_book_collection_0", R.layout.dialog_fragment_select_book_collection);
      sKeys.put("layout/dialog_fragment_select_content_type_0", R.layout.dialog_fragment_select_content_type);
      sKeys.put("layout/dialog_fragment_select_insert_item_0", R.layout.dialog_fragment_select_insert_item);
      sKeys.put("layout/dialog_fragment_select_sound_file_type_0", R.layout.dialog_fragment_select_sound_file_type);
      sKeys.put("layout/dialog_import_0", R.layout.dialog_import);
      sKeys.put("layout/dialog_update_role_0", R.layout.dialog_update_role);
      sKeys.put("layout/follow_user_view_0", R.layout.follow_user_view);
      // The fragment_ group runs up to header_view. The keys for fragment_login and
      // dialog_fragment_login differ, so the two never resolve to each other's id.
      sKeys.put("layout/fragment_add_class_member_0", R.layout.fragment_add_class_member);
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_book_add_contents_0", R.layout.fragment_book_add_contents);
      sKeys.put("layout/fragment_choose_class_member_0", R.layout.fragment_choose_class_member);
      sKeys.put("layout/fragment_class_0", R.layout.fragment_class);
      sKeys.put("layout/fragment_class_config_0", R.layout.fragment_class_config);
      sKeys.put("layout/fragment_create_plan_0", R.layout.fragment_create_plan);
      sKeys.put("layout/fragment_create_scholarship_0", R.layout.fragment_create_scholarship);
      sKeys.put("layout/fragment_edit_book_dictation_0", R.layout.fragment_edit_book_dictation);
      sKeys.put("layout/fragment_edit_book_formula_0", R.layout.fragment_edit_book_formula);
      sKeys.put("layout/fragment_edit_book_question_0", R.layout.fragment_edit_book_question);
      sKeys.put("layout/fragment_edit_book_sentence_content_0", R.layout.fragment_edit_book_sentence_content);
      sKeys.put("layout/fragment_edit_book_sentence_node_0", R.layout.fragment_edit_book_sentence_node);
      sKeys.put("layout/fragment_edit_book_sentence_text_0", R.layout.fragment_edit_book_sentence_text);
      sKeys.put("layout/fragment_edit_book_settings_0", R.layout.fragment_edit_book_settings);
      sKeys.put("layout/fragment_edit_book_speaking_0", R.layout.fragment_edit_book_speaking);
      sKeys.put("layout/fragment_edit_class_0", R.layout.fragment_edit_class);
      sKeys.put("layout/fragment_edit_scholarship_0", R.layout.fragment_edit_scholarship);
      sKeys.put("layout/fragment_edit_school_0", R.layout.fragment_edit_school);
      sKeys.put("layout/fragment_edit_task_0", R.layout.fragment_edit_task);
      sKeys.put("layout/fragment_edit_thread_0", R.layout.fragment_edit_thread);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_import_from_file_0", R.layout.fragment_import_from_file);
      sKeys.put("layout/fragment_import_from_text_0", R.layout.fragment_import_from_text);
      sKeys.put("layout/fragment_import_from_web_0", R.layout.fragment_import_from_web);
      sKeys.put("layout/fragment_input_organization_code_0", R.layout.fragment_input_organization_code);
      sKeys.put("layout/fragment_invite_user_0", R.layout.fragment_invite_user);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_loadinng_question_0", R.layout.fragment_loadinng_question);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_memory_state_0", R.layout.fragment_memory_state);
      // The mini_test entries and the question entries further down form parallel families, such
      // as fragment_mini_test_choice and fragment_question_choice. They are distinct resources
      // with distinct keys, and swapping a value between them would bind the wrong layout without
      // any error.
      sKeys.put("layout/fragment_mini_test_choice_0", R.layout.fragment_mini_test_choice);
      sKeys.put("layout/fragment_mini_test_dictation_0", R.layout.fragment_mini_test_dictation);
      sKeys.put("layout/fragment_mini_test_final_result_0", R.layout.fragment_mini_test_final_result);
      sKeys.put("layout/fragment_mini_test_formula_0", R.layout.fragment_mini_test_formula);
      sKeys.put("layout/fragment_mini_test_loading_0", R.layout.fragment_mini_test_loading);
      sKeys.put("layout/fragment_mini_test_shuffle_0", R.layout.fragment_mini_test_shuffle);
      sKeys.put("layout/fragment_mini_test_single_result_0", R.layout.fragment_mini_test_single_result);
      sKeys.put("layout/fragment_mini_test_speaking_0", R.layout.fragment_mini_test_speaking);
      sKeys.put("layout/fragment_mini_test_start_0", R.layout.fragment_mini_test_start);
      sKeys.put("layout/fragment_mini_test_writing_0", R.layout.fragment_mini_test_writing);
      sKeys.put("layout/fragment_my_mini_tests_0", R.layout.fragment_my_mini_tests);
      sKeys.put("layout/fragment_my_plans_0", R.layout.fragment_my_plans);
      sKeys.put("layout/fragment_my_tasks_0", R.layout.fragment_my_tasks);
      sKeys.put("layout/fragment_node_0", R.layout.fragment_node);
      sKeys.put("layout/fragment_notice_detail_0", R.layout.fragment_notice_detail);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_points_0", R.layout.fragment_points);
      sKeys.put("layout/fragment_question_choice_0", R.layout.fragment_question_choice);
      sKeys.put("layout/fragment_question_dictation_0", R.layout.fragment_question_dictation);
      sKeys.put("layout/fragment_question_formula_0", R.layout.fragment_question_formula);
      sKeys.put("layout/fragment_question_scroll_choice_0", R.layout.fragment_question_scroll_choice);
      sKeys.put("layout/fragment_question_scroll_shuffle_0", R.layout.fragment_question_scroll_shuffle);
      sKeys.put("layout/fragment_question_sentence_choice_0", R.layout.fragment_question_sentence_choice);
      sKeys.put("layout/fragment_question_shuffle_0", R.layout.fragment_question_shuffle);
      sKeys.put("layout/fragment_question_speaking_0", R.layout.fragment_question_speaking);
      sKeys.put("layout/fragment_question_writing_0", R.layout.fragment_question_writing);
      sKeys.put("layout/fragment_refresh_fab_recycler_0", R.layout.fragment_refresh_fab_recycler);
      sKeys.put("layout/fragment_refresh_recycler_view_0", R.layout.fragment_refresh_recycler_view);
      sKeys.put("layout/fragment_reschedule_plan_0", R.layout.fragment_reschedule_plan);
      sKeys.put("layout/fragment_scholarship_0", R.layout.fragment_scholarship);
      sKeys.put("layout/fragment_scholarship_hist_0", R.layout.fragment_scholarship_hist);
      sKeys.put("layout/fragment_school_0", R.layout.fragment_school);
      sKeys.put("layout/fragment_school_config_0", R.layout.fragment_school_config);
      sKeys.put("layout/fragment_school_requests_0", R.layout.fragment_school_requests);
      sKeys.put("layout/fragment_school_users_0", R.layout.fragment_school_users);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_select_book_type_0", R.layout.fragment_select_book_type);
      sKeys.put("layout/fragment_select_text_on_web_page_0", R.layout.fragment_select_text_on_web_page);
      sKeys.put("layout/fragment_sentence_shuffle_0", R.layout.fragment_sentence_shuffle);
      sKeys.put("layout/fragment_sign_up_email_0", R.layout.fragment_sign_up_email);
      sKeys.put("layout/fragment_sign_up_id_0", R.layout.fragment_sign_up_id);
      sKeys.put("layout/fragment_sign_up_profile_0", R.layout.fragment_sign_up_profile);
      sKeys.put("layout/fragment_start_question_0", R.layout.fragment_start_question);
      sKeys.put("layout/fragment_study_end_0", R.layout.fragment_study_end);
      sKeys.put("layout/fragment_study_plan_0", R.layout.fragment_study_plan);
      sKeys.put("layout/fragment_study_result_view_0", R.layout.fragment_study_result_view);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_task_info_0", R.layout.fragment_task_info);
      sKeys.put("layout/fragment_thread_0", R.layout.fragment_thread);
      sKeys.put("layout/fragment_top_0", R.layout.fragment_top);
      sKeys.put("layout/fragment_word_book_0", R.layout.fragment_word_book);
      // The remaining entries are single layouts named after their root view type. They follow the
      // same "layout/<name>_0" rule as the groups above.
      sKeys.put("layout/header_view_0", R.layout.header_view);
      sKeys.put("layout/linear_layout_organizations_0", R.layout.linear_layout_organizations);
      sKeys.put("layout/linear_layout_study_result_scholarship_target_0", R.layout.linear_layout_study_result_scholarship_target);
      sKeys.put("layout/math_scroll_view_0", R.layout.math_scroll_view);
      sKeys.put("layout/recycler_view_book_0", R.layout.recycler_view_book);
      sKeys.put("layout/relative_layout_class_user_info_0", R.layout.relative_layout_class_user_info);
      sKeys.put("layout/relative_layout_dictation_char_0", R.layout.relative_layout_dictation_char);
      sKeys.put("layout/relative_layout_dictation_edit_char_0", R.layout.relative_layout_dictation_edit_char);
      sKeys.put("layout/relative_layout_dictation_text_0", R.layout.relative_layout_dictation_text);
      sKeys.put("layout/relative_layout_result_choice_0", R.layout.relative_layout_result_choice);
      sKeys.put("layout/relative_layout_school_user_info_0", R.layout.relative_layout_school_user_info);
      sKeys.put("layout/relative_layout_sound_0", R.layout.relative_layout_sound);
      sKeys.put("layout/relative_layout_study_history_header_0", R.layout.relative_layout_study_history_header);
      sKeys.put("layout/relative_layout_user_info_0", R.layout.relative_layout_user_info);
      sKeys.put("layout/relative_layout_writing_letter_preview_0", R.layout.relative_layout_writing_letter_preview);
      sKeys.put("layout/relative_layout_writing_letter_preview_focused_0", R.layout.relative_layout_writing_letter_preview_focused);
      sKeys.put("layout/scroll_view_related_tags_0", R.layout.scroll_view_related_tags);
      sKeys.put("layout/search_node_0", R.layout.search_node);
      sKeys.put("layout/select_book_collection_item_0", R.layout.select_book_collection_item);
      sKeys.put("layout/tab_img_0", R.layout.tab_img);
      sKeys.put("layout/writing_input_view_0", R.layout.writing_input_view);
      sKeys.put("layout/writing_letter_animation_view_0", R.layout.writing_letter_animation_view);
      // This is the 257th put, bringing the map to the size passed to the constructor. A put with
      // a key already present replaces the earlier value and leaves the size unchanged, so a
      // repeated line cannot raise the count.
      sKeys.put("layout/writing_multiple_input_view_0", R.layout.writing_multiple_input_view);
    }
  }
}
