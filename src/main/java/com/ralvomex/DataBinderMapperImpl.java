/*
 * Translates Android layout resource ids into binding objects for 257 bound layouts, and
 * translates tag strings and binding property ids back to resource ids and names. getDataBinder
 * looks the resource id up in INTERNAL_LAYOUT_ID_LOOKUP to get a dense internal id from 1 to 257.
 * It requires the root view to carry a tag, then hands off to one of six range helpers of at most
 * 50 ids each, and that helper compares the tag with the expected "layout/<name>_0" string before
 * constructing the matching binding class. getLayoutId uses InnerLayoutIdLookup to turn such a tag
 * back into a resource id, convertBrIdToString reads names from InnerBrLookup, and
 * collectDependencies adds the base adapters mapper. All tables are filled in static initializers,
 * so a new layout must be entered consistently in the constants, both layout tables and the
 * matching helper case.
 */
package com.ralvomex;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import android.view.View;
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
import android.util.SparseArray;

/**
 * Holds the layout ID constants and the lookup table that maps internal
 * layout IDs for the data binder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 and rise by one for every bound layout, which leaves 0 free to mean
   * "not found". SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any
   * result that is not above 0 as an unknown layout. A layout given the id 0 could therefore never
   * be reached through getDataBinder.
   */
  public static final int LAYOUT_ACTIVITYBROWSER = 1;

  /**
   * The ids follow the sort order of the layout file names, not the order of the imports, which
   * are sorted by class name. The first fifteen ids, 1 to 15, are the activity_ layouts, and all
   * of them are handled by internalGetViewDataBinding0, since (id - 1) / 50 is 0 for each.
   */
  public static final int LAYOUT_ACTIVITYCREATESCHOLARSHIP = 2;

  public static final int LAYOUT_ACTIVITYCROPIMAGE = 3;

  public static final int LAYOUT_ACTIVITYEDITBOOK = 4;

  public static final int LAYOUT_ACTIVITYEDITUSER = 5;

  public static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 6;

  public static final int LAYOUT_ACTIVITYLOGIN = 7;

  /**
   * Worked example of the whole path: getDataBinder turns R.layout.activity_main into 8, computes
   * (8 - 1) / 50 = 0 and calls internalGetViewDataBinding0. Case 8 there accepts only the tag
   * "layout/activity_main_0" before it builds ActivityMainBindingImpl.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 8;

  public static final int LAYOUT_ACTIVITYMINITEST = 9;

  public static final int LAYOUT_ACTIVITYONBOARDING = 10;

  public static final int LAYOUT_ACTIVITYOPERATIONS = 11;

  public static final int LAYOUT_ACTIVITYSEARCH = 12;

  public static final int LAYOUT_ACTIVITYSIGNUP = 13;

  public static final int LAYOUT_ACTIVITYSTUDY = 14;

  public static final int LAYOUT_ACTIVITYUPDATE = 15;

  /**
   * Ids 16 and 17 are the two names that sort between activity_ and card_view_. Keeping the sorted
   * numbering when a name is added here would shift every later id by one, and each shifted id
   * would have to change in this constant, in the SparseIntArray put and in its switch case,
   * possibly moving that case into the next helper block.
   */
  public static final int LAYOUT_ADDTOLIBRARYVIEW = 16;

  public static final int LAYOUT_BUTTONBOOKTAGADD = 17;

  /**
   * Card view layouts take the long run from 18 to 132, which crosses two block boundaries. Ids 18
   * to 50 go to internalGetViewDataBinding0, 51 to 100 go to internalGetViewDataBinding1, and 101
   * to 132 go to internalGetViewDataBinding2.
   */
  public static final int LAYOUT_CARDVIEWBOOKCOLLECTIONADDCOLLECTION = 18;

  public static final int LAYOUT_CARDVIEWBOOKCONTENT = 19;

  public static final int LAYOUT_CARDVIEWBOOKDICTATION = 20;

  public static final int LAYOUT_CARDVIEWBOOKINFO = 21;

  public static final int LAYOUT_CARDVIEWBOOKMATHFORMULA = 22;

  public static final int LAYOUT_CARDVIEWBOOKNORMAL = 23;

  public static final int LAYOUT_CARDVIEWBOOKNORMALRECT = 24;

  public static final int LAYOUT_CARDVIEWBOOKQUESTION = 25;

  public static final int LAYOUT_CARDVIEWBOOKSENTENCE = 26;

  public static final int LAYOUT_CARDVIEWBOOKSPEAKING = 27;

  public static final int LAYOUT_CARDVIEWBOOKSTUDY = 28;

  public static final int LAYOUT_CARDVIEWBOOKSTUDYRESULT = 29;

  /**
   * Ids 29, 30 and 31 show how the order treats shared prefixes. card_view_book_study_result sorts
   * before card_view_book_study_result_layout because a name that is a prefix of another comes
   * first, and _layout precedes _v because 'l' comes before 'v'.
   */
  public static final int LAYOUT_CARDVIEWBOOKSTUDYRESULTLAYOUT = 30;

  public static final int LAYOUT_CARDVIEWBOOKSTUDYRESULTV = 31;

  public static final int LAYOUT_CARDVIEWBOOKTAG = 32;

  public static final int LAYOUT_CARDVIEWCHOOSESTUDYPLAN = 33;

  /**
   * card_view_class (34) and card_view_class_task (35) precede card_view_collection (36) because
   * "cla" sorts before "col". All three land in the first dispatch block, since (36 - 1) / 50 is
   * still 0.
   */
  public static final int LAYOUT_CARDVIEWCLASS = 34;

  public static final int LAYOUT_CARDVIEWCLASSTASK = 35;

  public static final int LAYOUT_CARDVIEWCOLLECTION = 36;

  public static final int LAYOUT_CARDVIEWCOLLECTIONUP = 37;

  public static final int LAYOUT_CARDVIEWCONVERTITEM = 38;

  public static final int LAYOUT_CARDVIEWCONVERTITEMHISTORY = 39;

  /**
   * card_view_create_thread takes 40 and card_view_csv_cell takes 41, because after the shared 'c'
   * the letter 'r' sorts before 's'.
   */
  public static final int LAYOUT_CARDVIEWCREATETHREAD = 40;

  public static final int LAYOUT_CARDVIEWCSVCELL = 41;

  public static final int LAYOUT_CARDVIEWEDITBOOKADD = 42;

  public static final int LAYOUT_CARDVIEWEDITBOOKADDFULL = 43;

  public static final int LAYOUT_CARDVIEWEDITBOOKCONTENT = 44;

  public static final int LAYOUT_CARDVIEWEDITBOOKDICTATION = 45;

  public static final int LAYOUT_CARDVIEWEDITBOOKFORMULA = 46;

  public static final int LAYOUT_CARDVIEWEDITBOOKFORMULAANSWER = 47;

  public static final int LAYOUT_CARDVIEWEDITBOOKFORMULAEXPLANATION = 48;

  public static final int LAYOUT_CARDVIEWEDITBOOKFORMULAQUESTION = 49;

  /**
   * Id 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. The next
   * constant, 51, gives (51 - 1) / 50 = 1 and belongs to internalGetViewDataBinding1. A block
   * boundary is decided only by this arithmetic, so the card_view_edit_book_question family is
   * split across two helpers.
   */
  public static final int LAYOUT_CARDVIEWEDITBOOKQUESTION = 50;

  public static final int LAYOUT_CARDVIEWEDITBOOKQUESTIONALT = 51;

  public static final int LAYOUT_CARDVIEWEDITBOOKQUESTIONEXPLANATION = 52;

  public static final int LAYOUT_CARDVIEWEDITBOOKQUESTIONOPTIONS = 53;

  public static final int LAYOUT_CARDVIEWEDITBOOKQUESTIONQUESTION = 54;

  public static final int LAYOUT_CARDVIEWEDITBOOKSENTENCE = 55;

  public static final int LAYOUT_CARDVIEWEDITBOOKSENTENCENODE = 56;

  public static final int LAYOUT_CARDVIEWEDITBOOKSENTENCETEXT = 57;

  public static final int LAYOUT_CARDVIEWEDITBOOKSPEAKING = 58;

  public static final int LAYOUT_CARDVIEWEDITBOOKTITLE = 59;

  public static final int LAYOUT_CARDVIEWEDITSCHOLARSHIPTARGET = 60;

  public static final int LAYOUT_CARDVIEWEDITSCHOLARSHIPTOTAL = 61;

  /**
   * From 62 to 73 the card views run alphabetically from email_notice to marketplace_item_section.
   * Every one of them falls in the second block, so its case lives in internalGetViewDataBinding1.
   */
  public static final int LAYOUT_CARDVIEWEMAILNOTICE = 62;

  public static final int LAYOUT_CARDVIEWEVENT = 63;

  public static final int LAYOUT_CARDVIEWFILE = 64;

  public static final int LAYOUT_CARDVIEWIMPORTANTNOTICE = 65;

  public static final int LAYOUT_CARDVIEWITEM = 66;

  public static final int LAYOUT_CARDVIEWJOINORGLINK = 67;

  public static final int LAYOUT_CARDVIEWLANGUAGE = 68;

  public static final int LAYOUT_CARDVIEWLIMITEDPOINTHISTORY = 69;

  public static final int LAYOUT_CARDVIEWLIMITEDPOINTS = 70;

  public static final int LAYOUT_CARDVIEWLOADING = 71;

  public static final int LAYOUT_CARDVIEWMARKETPLACEITEMBOOK = 72;

  public static final int LAYOUT_CARDVIEWMARKETPLACEITEMSECTION = 73;

  /**
   * Ids 74 to 79 are the memory state card and its five variants, whose suffixes sort as
   * dictation, formula, question, sentence, speaking. The bare card_view_memory_state comes first
   * because it is a prefix of the others.
   */
  public static final int LAYOUT_CARDVIEWMEMORYSTATE = 74;

  public static final int LAYOUT_CARDVIEWMEMORYSTATEDICTATION = 75;

  public static final int LAYOUT_CARDVIEWMEMORYSTATEFORMULA = 76;

  public static final int LAYOUT_CARDVIEWMEMORYSTATEQUESTION = 77;

  public static final int LAYOUT_CARDVIEWMEMORYSTATESENTENCE = 78;

  public static final int LAYOUT_CARDVIEWMEMORYSTATESPEAKING = 79;

  public static final int LAYOUT_CARDVIEWMESSAGE = 80;

  public static final int LAYOUT_CARDVIEWMINITEST = 81;

  public static final int LAYOUT_CARDVIEWNOTICE = 82;

  public static final int LAYOUT_CARDVIEWOPERATION = 83;

  public static final int LAYOUT_CARDVIEWORGMEMBER = 84;

  public static final int LAYOUT_CARDVIEWORGSUGGESTION = 85;

  /**
   * Ids 84 to 86 show how the underscore orders names. card_view_org_member and
   * card_view_org_suggestion come before card_view_organization because '_' has a lower character
   * code than 'a', and that is the first character where "org_" and "orga" differ.
   */
  public static final int LAYOUT_CARDVIEWORGANIZATION = 86;

  public static final int LAYOUT_CARDVIEWPIECHART = 87;

  public static final int LAYOUT_CARDVIEWPIECHARTCOMPARE = 88;

  public static final int LAYOUT_CARDVIEWPOINTHISTORY = 89;

  public static final int LAYOUT_CARDVIEWREACTION = 90;

  public static final int LAYOUT_CARDVIEWREACTIONHIDDEN = 91;

  public static final int LAYOUT_CARDVIEWREQUEST = 92;

  public static final int LAYOUT_CARDVIEWSCHOLARSHIP = 93;

  public static final int LAYOUT_CARDVIEWSCHOLARSHIPGRANTHISTORY = 94;

  public static final int LAYOUT_CARDVIEWSCHOLARSHIPTARGET = 95;

  public static final int LAYOUT_CARDVIEWSCHOOL = 96;

  public static final int LAYOUT_CARDVIEWSCHOOLINVITATION = 97;

  public static final int LAYOUT_CARDVIEWSCHOOLREQUEST = 98;

  public static final int LAYOUT_CARDVIEWSEARCHHISTORY = 99;

  /**
   * Id 100 is the top of the second block: (100 - 1) / 50 = 1, so it is still handled by
   * internalGetViewDataBinding1. Id 101 lands in internalGetViewDataBinding2, since (101 - 1) / 50
   * = 2.
   */
  public static final int LAYOUT_CARDVIEWSEARCHPUBLISHERITEMTEXT = 100;

  public static final int LAYOUT_CARDVIEWSTUDYPLAN = 101;

  /**
   * Ids 102 to 107 are six log entry layouts that differ only in their last name part. They are
   * numbered in the alphabetical order of that part: dictation, formula, pair, question, sentence,
   * speaking.
   */
  public static final int LAYOUT_CARDVIEWSTUDYPLANLOGENTRYDICTATION = 102;

  public static final int LAYOUT_CARDVIEWSTUDYPLANLOGENTRYFORMULA = 103;

  public static final int LAYOUT_CARDVIEWSTUDYPLANLOGENTRYPAIR = 104;

  public static final int LAYOUT_CARDVIEWSTUDYPLANLOGENTRYQUESTION = 105;

  public static final int LAYOUT_CARDVIEWSTUDYPLANLOGENTRYSENTENCE = 106;

  public static final int LAYOUT_CARDVIEWSTUDYPLANLOGENTRYSPEAKING = 107;

  public static final int LAYOUT_CARDVIEWSTUDYPLANSMALL = 108;

  public static final int LAYOUT_CARDVIEWSTUDYPROGRESSLOG = 109;

  public static final int LAYOUT_CARDVIEWSTUDYRESULTCREATEPLAN = 110;

  public static final int LAYOUT_CARDVIEWSTUDYRESULTENTRY = 111;

  public static final int LAYOUT_CARDVIEWSTUDYRESULTLOGIN = 112;

  public static final int LAYOUT_CARDVIEWSTUDYRESULTPLAN = 113;

  public static final int LAYOUT_CARDVIEWSTUDYRESULTSCHOLARSHIP = 114;

  public static final int LAYOUT_CARDVIEWSTUDYRESULTSUMMARY = 115;

  public static final int LAYOUT_CARDVIEWSTUDYSTAT = 116;

  public static final int LAYOUT_CARDVIEWTAGLISTTAG = 117;

  public static final int LAYOUT_CARDVIEWTASKSTUDYPLANDAY = 118;

  public static final int LAYOUT_CARDVIEWTASKSTUDYPLANUSER = 119;

  public static final int LAYOUT_CARDVIEWTEXT = 120;

  /**
   * Ids 121 to 127 are the thread cards. card_view_thread at 121 sorts before
   * card_view_thread_class at 122, and the four comment variants 123 to 126 order as bare, image,
   * memory, text.
   */
  public static final int LAYOUT_CARDVIEWTHREAD = 121;

  public static final int LAYOUT_CARDVIEWTHREADCLASS = 122;

  public static final int LAYOUT_CARDVIEWTHREADCOMMENT = 123;

  public static final int LAYOUT_CARDVIEWTHREADCOMMENTIMAGE = 124;

  public static final int LAYOUT_CARDVIEWTHREADCOMMENTMEMORY = 125;

  public static final int LAYOUT_CARDVIEWTHREADCOMMENTTEXT = 126;

  public static final int LAYOUT_CARDVIEWTHREADUSER = 127;

  public static final int LAYOUT_CARDVIEWTOPBUTTONS = 128;

  public static final int LAYOUT_CARDVIEWUSER = 129;

  public static final int LAYOUT_CARDVIEWUSERMEMORYSTAT = 130;

  public static final int LAYOUT_CARDVIEWUSERSTUDYRESULT = 131;

  /**
   * Id 132 closes the card view run. The dialog layouts that follow keep counting from 133 inside
   * the same block, because a block spans 101 to 150 whatever the layout prefix.
   */
  public static final int LAYOUT_CARDVIEWUSERTAGRANK = 132;

  /**
   * Dialog layouts occupy 133 to 150. dialog_create_folder and the two dialog_edit_ names come
   * first, the dialog_fragment_ names fill 136 to 148, and dialog_import and dialog_update_role
   * end the group, because "dialog_f" sorts before "dialog_i".
   */
  public static final int LAYOUT_DIALOGCREATEFOLDER = 133;

  public static final int LAYOUT_DIALOGEDITBOOKCONTENT = 134;

  public static final int LAYOUT_DIALOGEDITBOOKINFO = 135;

  public static final int LAYOUT_DIALOGFRAGMENTADDCLASS = 136;

  public static final int LAYOUT_DIALOGFRAGMENTADDSCHOOL = 137;

  public static final int LAYOUT_DIALOGFRAGMENTADDTAG = 138;

  public static final int LAYOUT_DIALOGFRAGMENTCHANGEPASSWORD = 139;

  public static final int LAYOUT_DIALOGFRAGMENTCHOOSEJOINMETHOD = 140;

  public static final int LAYOUT_DIALOGFRAGMENTINPUTCODE = 141;

  public static final int LAYOUT_DIALOGFRAGMENTLOGIN = 142;

  public static final int LAYOUT_DIALOGFRAGMENTSCHOLARSHIPSTATUS = 143;

  public static final int LAYOUT_DIALOGFRAGMENTSELECTBOOK = 144;

  public static final int LAYOUT_DIALOGFRAGMENTSELECTBOOKCOLLECTION = 145;

  public static final int LAYOUT_DIALOGFRAGMENTSELECTCONTENTTYPE = 146;

  public static final int LAYOUT_DIALOGFRAGMENTSELECTINSERTITEM = 147;

  public static final int LAYOUT_DIALOGFRAGMENTSELECTSOUNDFILETYPE = 148;

  public static final int LAYOUT_DIALOGIMPORT = 149;

  /**
   * Id 150 is the last of the third block, since (150 - 1) / 50 = 2. Id 151 opens
   * internalGetViewDataBinding3 with (151 - 1) / 50 = 3.
   */
  public static final int LAYOUT_DIALOGUPDATEROLE = 150;

  public static final int LAYOUT_FOLLOWUSERVIEW = 151;

  public static final int LAYOUT_FRAGMENTADDCLASSMEMBER = 152;

  /**
   * Id 153 for fragment_book precedes 154 for fragment_book_add_contents because the shorter name
   * is a prefix of the longer one. The import list, sorted by class name, puts
   * FragmentBookAddContentsBindingImpl before FragmentBookBindingImpl, but the numbering follows
   * the layout names.
   */
  public static final int LAYOUT_FRAGMENTBOOK = 153;

  public static final int LAYOUT_FRAGMENTBOOKADDCONTENTS = 154;

  public static final int LAYOUT_FRAGMENTCHOOSECLASSMEMBER = 155;

  /**
   * fragment_class takes 156 and fragment_class_config takes 157. The shorter name again takes the
   * lower id, and both land in the fourth block because (157 - 1) / 50 = 3.
   */
  public static final int LAYOUT_FRAGMENTCLASS = 156;

  public static final int LAYOUT_FRAGMENTCLASSCONFIG = 157;

  public static final int LAYOUT_FRAGMENTCREATEPLAN = 158;

  public static final int LAYOUT_FRAGMENTCREATESCHOLARSHIP = 159;

  public static final int LAYOUT_FRAGMENTEDITBOOKDICTATION = 160;

  public static final int LAYOUT_FRAGMENTEDITBOOKFORMULA = 161;

  public static final int LAYOUT_FRAGMENTEDITBOOKQUESTION = 162;

  public static final int LAYOUT_FRAGMENTEDITBOOKSENTENCECONTENT = 163;

  public static final int LAYOUT_FRAGMENTEDITBOOKSENTENCENODE = 164;

  public static final int LAYOUT_FRAGMENTEDITBOOKSENTENCETEXT = 165;

  public static final int LAYOUT_FRAGMENTEDITBOOKSETTINGS = 166;

  public static final int LAYOUT_FRAGMENTEDITBOOKSPEAKING = 167;

  public static final int LAYOUT_FRAGMENTEDITCLASS = 168;

  public static final int LAYOUT_FRAGMENTEDITSCHOLARSHIP = 169;

  public static final int LAYOUT_FRAGMENTEDITSCHOOL = 170;

  public static final int LAYOUT_FRAGMENTEDITTASK = 171;

  public static final int LAYOUT_FRAGMENTEDITTHREAD = 172;

  public static final int LAYOUT_FRAGMENTIMAGE = 173;

  public static final int LAYOUT_FRAGMENTIMPORTFROMFILE = 174;

  public static final int LAYOUT_FRAGMENTIMPORTFROMTEXT = 175;

  public static final int LAYOUT_FRAGMENTIMPORTFROMWEB = 176;

  public static final int LAYOUT_FRAGMENTINPUTORGANIZATIONCODE = 177;

  public static final int LAYOUT_FRAGMENTINVITEUSER = 178;

  public static final int LAYOUT_FRAGMENTLOADING = 179;

  /**
   * The spelling of this constant is shared with R.layout.fragment_loadinng_question, the tag
   * literal in case 180 and the key in InnerLayoutIdLookup. All four must stay identical for the
   * tag check and the reverse lookup to agree.
   */
  public static final int LAYOUT_FRAGMENTLOADINNGQUESTION = 180;

  public static final int LAYOUT_FRAGMENTLOGIN = 181;

  public static final int LAYOUT_FRAGMENTMEMORYSTATE = 182;

  /**
   * The fragment_mini_test_ constants 183 to 192 order their suffixes as choice, dictation,
   * final_result, formula, loading, shuffle, single_result, speaking, start, writing. final_result
   * precedes formula because 'i' comes before 'o'.
   */
  public static final int LAYOUT_FRAGMENTMINITESTCHOICE = 183;

  public static final int LAYOUT_FRAGMENTMINITESTDICTATION = 184;

  public static final int LAYOUT_FRAGMENTMINITESTFINALRESULT = 185;

  public static final int LAYOUT_FRAGMENTMINITESTFORMULA = 186;

  public static final int LAYOUT_FRAGMENTMINITESTLOADING = 187;

  public static final int LAYOUT_FRAGMENTMINITESTSHUFFLE = 188;

  public static final int LAYOUT_FRAGMENTMINITESTSINGLERESULT = 189;

  public static final int LAYOUT_FRAGMENTMINITESTSPEAKING = 190;

  public static final int LAYOUT_FRAGMENTMINITESTSTART = 191;

  public static final int LAYOUT_FRAGMENTMINITESTWRITING = 192;

  public static final int LAYOUT_FRAGMENTMYMINITESTS = 193;

  public static final int LAYOUT_FRAGMENTMYPLANS = 194;

  public static final int LAYOUT_FRAGMENTMYTASKS = 195;

  public static final int LAYOUT_FRAGMENTNODE = 196;

  public static final int LAYOUT_FRAGMENTNOTICEDETAIL = 197;

  public static final int LAYOUT_FRAGMENTONBOARDING = 198;

  public static final int LAYOUT_FRAGMENTPOINTS = 199;

  /**
   * Id 200 is the last id for internalGetViewDataBinding3, because (200 - 1) / 50 = 3. The
   * fragment_question_ run it starts continues from 201 in internalGetViewDataBinding4, so the
   * nine question layouts are split across two helpers.
   */
  public static final int LAYOUT_FRAGMENTQUESTIONCHOICE = 200;

  public static final int LAYOUT_FRAGMENTQUESTIONDICTATION = 201;

  public static final int LAYOUT_FRAGMENTQUESTIONFORMULA = 202;

  public static final int LAYOUT_FRAGMENTQUESTIONSCROLLCHOICE = 203;

  public static final int LAYOUT_FRAGMENTQUESTIONSCROLLSHUFFLE = 204;

  public static final int LAYOUT_FRAGMENTQUESTIONSENTENCECHOICE = 205;

  public static final int LAYOUT_FRAGMENTQUESTIONSHUFFLE = 206;

  public static final int LAYOUT_FRAGMENTQUESTIONSPEAKING = 207;

  public static final int LAYOUT_FRAGMENTQUESTIONWRITING = 208;

  /**
   * Ids 209 and 210 differ only after fragment_refresh_. "fab" sorts before "recycler", so the fab
   * layout takes the lower id.
   */
  public static final int LAYOUT_FRAGMENTREFRESHFABRECYCLER = 209;

  public static final int LAYOUT_FRAGMENTREFRESHRECYCLERVIEW = 210;

  public static final int LAYOUT_FRAGMENTRESCHEDULEPLAN = 211;

  /**
   * fragment_scholarship (212) and fragment_scholarship_hist (213) come before fragment_school
   * (214) because "schola" sorts before "schoo", with 'a' below 'o'.
   */
  public static final int LAYOUT_FRAGMENTSCHOLARSHIP = 212;

  public static final int LAYOUT_FRAGMENTSCHOLARSHIPHIST = 213;

  public static final int LAYOUT_FRAGMENTSCHOOL = 214;

  public static final int LAYOUT_FRAGMENTSCHOOLCONFIG = 215;

  public static final int LAYOUT_FRAGMENTSCHOOLREQUESTS = 216;

  public static final int LAYOUT_FRAGMENTSCHOOLUSERS = 217;

  /**
   * fragment_search and fragment_search_history take 218 and 219, and fragment_select_book_type
   * takes 220, because "sea" sorts before "sel".
   */
  public static final int LAYOUT_FRAGMENTSEARCH = 218;

  public static final int LAYOUT_FRAGMENTSEARCHHISTORY = 219;

  public static final int LAYOUT_FRAGMENTSELECTBOOKTYPE = 220;

  public static final int LAYOUT_FRAGMENTSELECTTEXTONWEBPAGE = 221;

  public static final int LAYOUT_FRAGMENTSENTENCESHUFFLE = 222;

  /**
   * The three sign-up fragments take 223 to 225 in the order email, id, profile, following the
   * first letters e, i and p.
   */
  public static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 223;

  public static final int LAYOUT_FRAGMENTSIGNUPID = 224;

  public static final int LAYOUT_FRAGMENTSIGNUPPROFILE = 225;

  public static final int LAYOUT_FRAGMENTSTARTQUESTION = 226;

  public static final int LAYOUT_FRAGMENTSTUDYEND = 227;

  public static final int LAYOUT_FRAGMENTSTUDYPLAN = 228;

  public static final int LAYOUT_FRAGMENTSTUDYRESULTVIEW = 229;

  public static final int LAYOUT_FRAGMENTTASK = 230;

  public static final int LAYOUT_FRAGMENTTASKINFO = 231;

  public static final int LAYOUT_FRAGMENTTHREAD = 232;

  public static final int LAYOUT_FRAGMENTTOP = 233;

  public static final int LAYOUT_FRAGMENTWORDBOOK = 234;

  /**
   * After the fragment_ names end at 234, the remaining 23 layouts, 235 to 257, use other
   * prefixes: header_, linear_layout_, math_, recycler_view_, relative_layout_, scroll_view_,
   * search_, select_, tab_ and writing_.
   */
  public static final int LAYOUT_HEADERVIEW = 235;

  /**
   * The two linear_layout_ names take 236 and 237, ordered by the 'o' of organizations and the 's'
   * of study.
   */
  public static final int LAYOUT_LINEARLAYOUTORGANIZATIONS = 236;

  public static final int LAYOUT_LINEARLAYOUTSTUDYRESULTSCHOLARSHIPTARGET = 237;

  public static final int LAYOUT_MATHSCROLLVIEW = 238;

  public static final int LAYOUT_RECYCLERVIEWBOOK = 239;

  public static final int LAYOUT_RELATIVELAYOUTCLASSUSERINFO = 240;

  /**
   * Ids 241 to 243 order the three dictation layouts as char, edit_char, text, following the
   * character after relative_layout_dictation_.
   */
  public static final int LAYOUT_RELATIVELAYOUTDICTATIONCHAR = 241;

  public static final int LAYOUT_RELATIVELAYOUTDICTATIONEDITCHAR = 242;

  public static final int LAYOUT_RELATIVELAYOUTDICTATIONTEXT = 243;

  public static final int LAYOUT_RELATIVELAYOUTRESULTCHOICE = 244;

  public static final int LAYOUT_RELATIVELAYOUTSCHOOLUSERINFO = 245;

  public static final int LAYOUT_RELATIVELAYOUTSOUND = 246;

  public static final int LAYOUT_RELATIVELAYOUTSTUDYHISTORYHEADER = 247;

  public static final int LAYOUT_RELATIVELAYOUTUSERINFO = 248;

  public static final int LAYOUT_RELATIVELAYOUTWRITINGLETTERPREVIEW = 249;

  /**
   * Id 250 is the last id of the fifth block, since (250 - 1) / 50 = 4. Its name extends the one
   * at 249 by _focused, so it sorts directly after it.
   */
  public static final int LAYOUT_RELATIVELAYOUTWRITINGLETTERPREVIEWFOCUSED = 250;

  /**
   * Id 251 opens the sixth and final block, because (251 - 1) / 50 = 5. It starts a run of seven
   * layouts that ends at 257.
   */
  public static final int LAYOUT_SCROLLVIEWRELATEDTAGS = 251;

  public static final int LAYOUT_SEARCHNODE = 252;

  public static final int LAYOUT_SELECTBOOKCOLLECTIONITEM = 253;

  public static final int LAYOUT_TABIMG = 254;

  public static final int LAYOUT_WRITINGINPUTVIEW = 255;

  public static final int LAYOUT_WRITINGLETTERANIMATIONVIEW = 256;

  /**
   * Id 257 is the highest internal id and bounds the final block: (257 - 1) / 50 = 5, so
   * internalGetViewDataBinding5 holds only 251 to 257. An id of 301 or more would give 6, for
   * which getDataBinder's switch has no case, so the call would return null.
   */
  public static final int LAYOUT_WRITINGMULTIPLEINPUTVIEW = 257;

  /**
   * Keys are resource ids from R.layout and values are the internal ids above. The initial
   * capacity of 257 equals the number of put calls in the static block that follows, so filling it
   * needs no growth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(257);

  static {
    // The static block runs once, when the class is initialised, so the table is complete before
    // any method can read it. Each put pairs a resource id with its internal id. A layout left out
    // here makes get return 0, and getDataBinder then returns null without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_scholarship, LAYOUT_ACTIVITYCREATESCHOLARSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_book, LAYOUT_ACTIVITYEDITBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mini_test, LAYOUT_ACTIVITYMINITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operations, LAYOUT_ACTIVITYOPERATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study, LAYOUT_ACTIVITYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    // add_to_library_view and button_book_tag_add sit between the activity and card view groups,
    // because "ad" sorts after "ac" and 'b' sorts before 'c'. This matches their ids, 16 and 17.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_to_library_view, LAYOUT_ADDTOLIBRARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_book_tag_add, LAYOUT_BUTTONBOOKTAGADD);
    // The card_view_ entries from here to card_view_user_tag_rank fill ids 18 to 132 in the same
    // order as the constants. The nth card view put carries id 17 + n; for example, the first
    // carries 18.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_collection_add_collection, LAYOUT_CARDVIEWBOOKCOLLECTIONADDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_content, LAYOUT_CARDVIEWBOOKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_dictation, LAYOUT_CARDVIEWBOOKDICTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_info, LAYOUT_CARDVIEWBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_math_formula, LAYOUT_CARDVIEWBOOKMATHFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_normal, LAYOUT_CARDVIEWBOOKNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_normal_rect, LAYOUT_CARDVIEWBOOKNORMALRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_question, LAYOUT_CARDVIEWBOOKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_sentence, LAYOUT_CARDVIEWBOOKSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_speaking, LAYOUT_CARDVIEWBOOKSPEAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_study, LAYOUT_CARDVIEWBOOKSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_study_result, LAYOUT_CARDVIEWBOOKSTUDYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_study_result_layout, LAYOUT_CARDVIEWBOOKSTUDYRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_study_result_v, LAYOUT_CARDVIEWBOOKSTUDYRESULTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_book_tag, LAYOUT_CARDVIEWBOOKTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_choose_study_plan, LAYOUT_CARDVIEWCHOOSESTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_class, LAYOUT_CARDVIEWCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_class_task, LAYOUT_CARDVIEWCLASSTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_collection, LAYOUT_CARDVIEWCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_collection_up, LAYOUT_CARDVIEWCOLLECTIONUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_convert_item, LAYOUT_CARDVIEWCONVERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_convert_item_history, LAYOUT_CARDVIEWCONVERTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_create_thread, LAYOUT_CARDVIEWCREATETHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_csv_cell, LAYOUT_CARDVIEWCSVCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_add, LAYOUT_CARDVIEWEDITBOOKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_add_full, LAYOUT_CARDVIEWEDITBOOKADDFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_content, LAYOUT_CARDVIEWEDITBOOKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_dictation, LAYOUT_CARDVIEWEDITBOOKDICTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_formula, LAYOUT_CARDVIEWEDITBOOKFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_formula_answer, LAYOUT_CARDVIEWEDITBOOKFORMULAANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_formula_explanation, LAYOUT_CARDVIEWEDITBOOKFORMULAEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_formula_question, LAYOUT_CARDVIEWEDITBOOKFORMULAQUESTION);
    // This entry maps to id 50, the last that internalGetViewDataBinding0 serves. The entry after
    // it carries 51 and is served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_question, LAYOUT_CARDVIEWEDITBOOKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_question_alt, LAYOUT_CARDVIEWEDITBOOKQUESTIONALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_question_explanation, LAYOUT_CARDVIEWEDITBOOKQUESTIONEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_question_options, LAYOUT_CARDVIEWEDITBOOKQUESTIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_question_question, LAYOUT_CARDVIEWEDITBOOKQUESTIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_sentence, LAYOUT_CARDVIEWEDITBOOKSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_sentence_node, LAYOUT_CARDVIEWEDITBOOKSENTENCENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_sentence_text, LAYOUT_CARDVIEWEDITBOOKSENTENCETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_speaking, LAYOUT_CARDVIEWEDITBOOKSPEAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_book_title, LAYOUT_CARDVIEWEDITBOOKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_scholarship_target, LAYOUT_CARDVIEWEDITSCHOLARSHIPTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_edit_scholarship_total, LAYOUT_CARDVIEWEDITSCHOLARSHIPTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_email_notice, LAYOUT_CARDVIEWEMAILNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_event, LAYOUT_CARDVIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_file, LAYOUT_CARDVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_important_notice, LAYOUT_CARDVIEWIMPORTANTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_item, LAYOUT_CARDVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_join_org_link, LAYOUT_CARDVIEWJOINORGLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_language, LAYOUT_CARDVIEWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_limited_point_history, LAYOUT_CARDVIEWLIMITEDPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_limited_points, LAYOUT_CARDVIEWLIMITEDPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_loading, LAYOUT_CARDVIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_marketplace_item_book, LAYOUT_CARDVIEWMARKETPLACEITEMBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_marketplace_item_section, LAYOUT_CARDVIEWMARKETPLACEITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_memory_state, LAYOUT_CARDVIEWMEMORYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_memory_state_dictation, LAYOUT_CARDVIEWMEMORYSTATEDICTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_memory_state_formula, LAYOUT_CARDVIEWMEMORYSTATEFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_memory_state_question, LAYOUT_CARDVIEWMEMORYSTATEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_memory_state_sentence, LAYOUT_CARDVIEWMEMORYSTATESENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_memory_state_speaking, LAYOUT_CARDVIEWMEMORYSTATESPEAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_message, LAYOUT_CARDVIEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_mini_test, LAYOUT_CARDVIEWMINITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_notice, LAYOUT_CARDVIEWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_operation, LAYOUT_CARDVIEWOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_org_member, LAYOUT_CARDVIEWORGMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_org_suggestion, LAYOUT_CARDVIEWORGSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_organization, LAYOUT_CARDVIEWORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_pie_chart, LAYOUT_CARDVIEWPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_pie_chart_compare, LAYOUT_CARDVIEWPIECHARTCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_point_history, LAYOUT_CARDVIEWPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_reaction, LAYOUT_CARDVIEWREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_reaction_hidden, LAYOUT_CARDVIEWREACTIONHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_request, LAYOUT_CARDVIEWREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_scholarship, LAYOUT_CARDVIEWSCHOLARSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_scholarship_grant_history, LAYOUT_CARDVIEWSCHOLARSHIPGRANTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_scholarship_target, LAYOUT_CARDVIEWSCHOLARSHIPTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_school, LAYOUT_CARDVIEWSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_school_invitation, LAYOUT_CARDVIEWSCHOOLINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_school_request, LAYOUT_CARDVIEWSCHOOLREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_search_history, LAYOUT_CARDVIEWSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_search_publisher_item_text, LAYOUT_CARDVIEWSEARCHPUBLISHERITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan, LAYOUT_CARDVIEWSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan_log_entry_dictation, LAYOUT_CARDVIEWSTUDYPLANLOGENTRYDICTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan_log_entry_formula, LAYOUT_CARDVIEWSTUDYPLANLOGENTRYFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan_log_entry_pair, LAYOUT_CARDVIEWSTUDYPLANLOGENTRYPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan_log_entry_question, LAYOUT_CARDVIEWSTUDYPLANLOGENTRYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan_log_entry_sentence, LAYOUT_CARDVIEWSTUDYPLANLOGENTRYSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan_log_entry_speaking, LAYOUT_CARDVIEWSTUDYPLANLOGENTRYSPEAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_plan_small, LAYOUT_CARDVIEWSTUDYPLANSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_progress_log, LAYOUT_CARDVIEWSTUDYPROGRESSLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_result_create_plan, LAYOUT_CARDVIEWSTUDYRESULTCREATEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_result_entry, LAYOUT_CARDVIEWSTUDYRESULTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_result_login, LAYOUT_CARDVIEWSTUDYRESULTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_result_plan, LAYOUT_CARDVIEWSTUDYRESULTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_result_scholarship, LAYOUT_CARDVIEWSTUDYRESULTSCHOLARSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_result_summary, LAYOUT_CARDVIEWSTUDYRESULTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_study_stat, LAYOUT_CARDVIEWSTUDYSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_tag_list_tag, LAYOUT_CARDVIEWTAGLISTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_task_study_plan_day, LAYOUT_CARDVIEWTASKSTUDYPLANDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_task_study_plan_user, LAYOUT_CARDVIEWTASKSTUDYPLANUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_text, LAYOUT_CARDVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_thread, LAYOUT_CARDVIEWTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_thread_class, LAYOUT_CARDVIEWTHREADCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_thread_comment, LAYOUT_CARDVIEWTHREADCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_thread_comment_image, LAYOUT_CARDVIEWTHREADCOMMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_thread_comment_memory, LAYOUT_CARDVIEWTHREADCOMMENTMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_thread_comment_text, LAYOUT_CARDVIEWTHREADCOMMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_thread_user, LAYOUT_CARDVIEWTHREADUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_top_buttons, LAYOUT_CARDVIEWTOPBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_user, LAYOUT_CARDVIEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_user_memory_stat, LAYOUT_CARDVIEWUSERMEMORYSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_user_study_result, LAYOUT_CARDVIEWUSERSTUDYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_user_tag_rank, LAYOUT_CARDVIEWUSERTAGRANK);
    // Dialog layouts are entered next with ids 133 to 150. A resource id put twice would keep only
    // the later value, since SparseIntArray.put replaces the value for a key that is already
    // present.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_folder, LAYOUT_DIALOGCREATEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_book_content, LAYOUT_DIALOGEDITBOOKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_book_info, LAYOUT_DIALOGEDITBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_class, LAYOUT_DIALOGFRAGMENTADDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_school, LAYOUT_DIALOGFRAGMENTADDSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_tag, LAYOUT_DIALOGFRAGMENTADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_change_password, LAYOUT_DIALOGFRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_choose_join_method, LAYOUT_DIALOGFRAGMENTCHOOSEJOINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_input_code, LAYOUT_DIALOGFRAGMENTINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_login, LAYOUT_DIALOGFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_scholarship_status, LAYOUT_DIALOGFRAGMENTSCHOLARSHIPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_book, LAYOUT_DIALOGFRAGMENTSELECTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_book_collection, LAYOUT_DIALOGFRAGMENTSELECTBOOKCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_content_type, LAYOUT_DIALOGFRAGMENTSELECTCONTENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_insert_item, LAYOUT_DIALOGFRAGMENTSELECTINSERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_sound_file_type, LAYOUT_DIALOGFRAGMENTSELECTSOUNDFILETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_import, LAYOUT_DIALOGIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_role, LAYOUT_DIALOGUPDATEROLE);
    // follow_user_view is the single layout between the dialog and fragment groups, and its id,
    // 151, is the first one in the fourth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_user_view, LAYOUT_FOLLOWUSERVIEW);
    // Fragment layouts take ids 152 to 234, 83 entries in all. They span two blocks: 152 to 200 go
    // to internalGetViewDataBinding3 and 201 to 234 go to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_class_member, LAYOUT_FRAGMENTADDCLASSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_add_contents, LAYOUT_FRAGMENTBOOKADDCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_class_member, LAYOUT_FRAGMENTCHOOSECLASSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_config, LAYOUT_FRAGMENTCLASSCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_plan, LAYOUT_FRAGMENTCREATEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_scholarship, LAYOUT_FRAGMENTCREATESCHOLARSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_dictation, LAYOUT_FRAGMENTEDITBOOKDICTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_formula, LAYOUT_FRAGMENTEDITBOOKFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_question, LAYOUT_FRAGMENTEDITBOOKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_sentence_content, LAYOUT_FRAGMENTEDITBOOKSENTENCECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_sentence_node, LAYOUT_FRAGMENTEDITBOOKSENTENCENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_sentence_text, LAYOUT_FRAGMENTEDITBOOKSENTENCETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_settings, LAYOUT_FRAGMENTEDITBOOKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_book_speaking, LAYOUT_FRAGMENTEDITBOOKSPEAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_class, LAYOUT_FRAGMENTEDITCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_scholarship, LAYOUT_FRAGMENTEDITSCHOLARSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_school, LAYOUT_FRAGMENTEDITSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_task, LAYOUT_FRAGMENTEDITTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_thread, LAYOUT_FRAGMENTEDITTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_from_file, LAYOUT_FRAGMENTIMPORTFROMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_from_text, LAYOUT_FRAGMENTIMPORTFROMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_from_web, LAYOUT_FRAGMENTIMPORTFROMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_organization_code, LAYOUT_FRAGMENTINPUTORGANIZATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_user, LAYOUT_FRAGMENTINVITEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loadinng_question, LAYOUT_FRAGMENTLOADINNGQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memory_state, LAYOUT_FRAGMENTMEMORYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_choice, LAYOUT_FRAGMENTMINITESTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_dictation, LAYOUT_FRAGMENTMINITESTDICTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_final_result, LAYOUT_FRAGMENTMINITESTFINALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_formula, LAYOUT_FRAGMENTMINITESTFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_loading, LAYOUT_FRAGMENTMINITESTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_shuffle, LAYOUT_FRAGMENTMINITESTSHUFFLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_single_result, LAYOUT_FRAGMENTMINITESTSINGLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_speaking, LAYOUT_FRAGMENTMINITESTSPEAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_start, LAYOUT_FRAGMENTMINITESTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_test_writing, LAYOUT_FRAGMENTMINITESTWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_mini_tests, LAYOUT_FRAGMENTMYMINITESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plans, LAYOUT_FRAGMENTMYPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tasks, LAYOUT_FRAGMENTMYTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_node, LAYOUT_FRAGMENTNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_detail, LAYOUT_FRAGMENTNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_choice, LAYOUT_FRAGMENTQUESTIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_dictation, LAYOUT_FRAGMENTQUESTIONDICTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_formula, LAYOUT_FRAGMENTQUESTIONFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_scroll_choice, LAYOUT_FRAGMENTQUESTIONSCROLLCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_scroll_shuffle, LAYOUT_FRAGMENTQUESTIONSCROLLSHUFFLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_sentence_choice, LAYOUT_FRAGMENTQUESTIONSENTENCECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_shuffle, LAYOUT_FRAGMENTQUESTIONSHUFFLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_speaking, LAYOUT_FRAGMENTQUESTIONSPEAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_writing, LAYOUT_FRAGMENTQUESTIONWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_fab_recycler, LAYOUT_FRAGMENTREFRESHFABRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_recycler_view, LAYOUT_FRAGMENTREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reschedule_plan, LAYOUT_FRAGMENTRESCHEDULEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scholarship, LAYOUT_FRAGMENTSCHOLARSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scholarship_hist, LAYOUT_FRAGMENTSCHOLARSHIPHIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school, LAYOUT_FRAGMENTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_config, LAYOUT_FRAGMENTSCHOOLCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_requests, LAYOUT_FRAGMENTSCHOOLREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_users, LAYOUT_FRAGMENTSCHOOLUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_book_type, LAYOUT_FRAGMENTSELECTBOOKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_text_on_web_page, LAYOUT_FRAGMENTSELECTTEXTONWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sentence_shuffle, LAYOUT_FRAGMENTSENTENCESHUFFLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_id, LAYOUT_FRAGMENTSIGNUPID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_profile, LAYOUT_FRAGMENTSIGNUPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_question, LAYOUT_FRAGMENTSTARTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_end, LAYOUT_FRAGMENTSTUDYEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_plan, LAYOUT_FRAGMENTSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_result_view, LAYOUT_FRAGMENTSTUDYRESULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_info, LAYOUT_FRAGMENTTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thread, LAYOUT_FRAGMENTTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top, LAYOUT_FRAGMENTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_book, LAYOUT_FRAGMENTWORDBOOK);
    // The last 23 entries, from header_view to writing_multiple_input_view, carry ids 235 to 257.
    // The last two helpers serve all of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_view, LAYOUT_HEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linear_layout_organizations, LAYOUT_LINEARLAYOUTORGANIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linear_layout_study_result_scholarship_target, LAYOUT_LINEARLAYOUTSTUDYRESULTSCHOLARSHIPTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.math_scroll_view, LAYOUT_MATHSCROLLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_book, LAYOUT_RECYCLERVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_class_user_info, LAYOUT_RELATIVELAYOUTCLASSUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_dictation_char, LAYOUT_RELATIVELAYOUTDICTATIONCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_dictation_edit_char, LAYOUT_RELATIVELAYOUTDICTATIONEDITCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_dictation_text, LAYOUT_RELATIVELAYOUTDICTATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_result_choice, LAYOUT_RELATIVELAYOUTRESULTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_school_user_info, LAYOUT_RELATIVELAYOUTSCHOOLUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_sound, LAYOUT_RELATIVELAYOUTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_study_history_header, LAYOUT_RELATIVELAYOUTSTUDYHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_user_info, LAYOUT_RELATIVELAYOUTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_writing_letter_preview, LAYOUT_RELATIVELAYOUTWRITINGLETTERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relative_layout_writing_letter_preview_focused, LAYOUT_RELATIVELAYOUTWRITINGLETTERPREVIEWFOCUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_view_related_tags, LAYOUT_SCROLLVIEWRELATEDTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_node, LAYOUT_SEARCHNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_book_collection_item, LAYOUT_SELECTBOOKCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_img, LAYOUT_TABIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.writing_input_view, LAYOUT_WRITINGINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.writing_letter_animation_view, LAYOUT_WRITINGLETTERANIMATIONVIEW);
    // This is the 257th put and carries the highest internal id. A layout added after it needs a
    // new constant, a case in internalGetViewDataBinding5, a key in InnerLayoutIdLookup and an
    // entry here; otherwise getDataBinder and getLayoutId stop agreeing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.writing_multiple_input_view, LAYOUT_WRITINGMULTIPLEINPUTVIEW);
  }

  /**
   * Within this class body, the only code is the private lookup for layout ids 1 to 50. The cases
   * run in alphabetical order of layout name. Each id is tied to exactly one tag string and one
   * binding class, so the number, the tag and the class in a case must always be changed together.
   */
  // Maps layout ids 1 to 50 to their generated bindings after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
        View view, int localizedLayoutId, Object tag) {
    // The id arrives already translated by INTERNAL_LAYOUT_ID_LOOKUP and already range-checked by
    // getDataBinder's (id - 1) / 50 arithmetic, so it lies between 1 and 50 here. The tag is known
    // not to be null.
    switch(localizedLayoutId) {
      // Every case takes the same three steps. It compares the tag with the literal for one
      // layout, constructs that layout's binding from the component and the root view on a match,
      // and otherwise throws. No case falls through to the next, because each case block ends in
      // either return or throw.
      case  1: {
        // Calling equals on the string literal rather than on tag means any tag object can be
        // compared. A tag that is not a String, such as an Integer, simply fails the comparison
        // and leads to the exception.
        if ("layout/activity_browser_0".equals(tag)) {
          // The component and view are passed through unchanged from getDataBinder. This helper
          // keeps no state of its own, so each successful call creates a new binding object.
          return new ActivityBrowserBindingImpl(bindingComponent, view);
        }
        // The message names the expected layout and prints the received tag. For example, a view
        // tagged "layout/card_view_user_0" passed with activity_browser's id fails here with that
        // tag in the text.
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
      // Case 18 starts the card view cases. Like the activity cases before it, it expects
      // "layout/<layout name>_0", the same key that InnerLayoutIdLookup maps back to
      // R.layout.card_view_book_collection_add_collection.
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
          return new CardViewBookStudyResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_book_study_result is invalid. Received: " + tag);
      }
      // Cases 29 and 30 check different literals even though one name extends the other. equals
      // needs an exact match, so "layout/card_view_book_study_result_0" cannot pass case 30, and
      // case 30's tag cannot pass case 29.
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
      // Case 50 is the last case of this helper. If a layout were numbered earlier in the order,
      // the layout here would become 51, and its case would have to move into
      // internalGetViewDataBinding1.
      case  50: {
        if ("layout/card_view_edit_book_question_0".equals(tag)) {
          return new CardViewEditBookQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_question is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 1 to 50, which getDataBinder never passes. Returning
    // null reports "no binding" to the caller in the same way an unmapped layout does.
    return null;
  }


  /**
   * Chooses and builds the view binding for a layout id, checking the layout tag
   * first and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder calls this helper for ids 51 to 100, where (id - 1) / 50 equals 1. The
    // parameters are named differently from the first helper but carry the same values.
    switch(internalId) {
      // Case 51, card_view_edit_book_question_alt, continues the card_view_edit_book_question
      // family from case 50 in the previous helper. This shows that related layouts are split
      // purely by the block arithmetic.
      case  51: {
        if ("layout/card_view_edit_book_question_alt_0".equals(tag)) {
          return new CardViewEditBookQuestionAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_edit_book_question_alt is invalid. Received: " + tag);
      }
      case  52: {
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
      // Cases 74 to 79 cover the memory state card and its variants. Each has its own tag literal
      // and binding class, so a view inflated from one variant cannot be bound as another even
      // though the names share a prefix.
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
      // Case 100 is the last one here, since (100 - 1) / 50 = 1.
      // card_view_search_publisher_item_text is the final entry before the study plan cards that
      // start the next helper.
      case  100: {
        if ("layout/card_view_search_publisher_item_text_0".equals(tag)) {
          return new CardViewSearchPublisherItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_search_publisher_item_text is invalid. Received: " + tag);
      }
    }
    // The fallback for a value with no case in this switch. With the dispatch in getDataBinder
    // only 51 to 100 arrive here, and each of those has a case.
    return null;
  }



  /**
   * Builds the view binding for a layout id in the range 101 to 150, after checking
   * that the tag matches the expected layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case's tag literal must equal the key stored for the same layout in
    // InnerLayoutIdLookup. getLayoutId turns that tag into the R.layout id, and
    // INTERNAL_LAYOUT_ID_LOOKUP turns that id into the case number here, so the two tables and
    // this switch form one round trip.
    switch(internalId) {
      // Case 101 is reached because (101 - 1) / 50 = 2. It opens the study plan card group that
      // runs to case 108, and the tags of cases 101 and 108 differ only by the _small part.
      case  101: {
        if ("layout/card_view_study_plan_0".equals(tag)) {
          return new CardViewStudyPlanBindingImpl(component, view);
        }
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
      // From case 133 the dialog layouts begin, but the checks are unchanged. The tag must be
      // "layout/" plus the dialog's layout name plus "_0", and a mismatch throws before any
      // binding exists.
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
      // Case 150 is the last id this helper serves; 151 belongs to internalGetViewDataBinding3.
      case  150: {
        if ("layout/dialog_update_role_0".equals(tag)) {
          return new DialogUpdateRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_role is invalid. Received: " + tag);
      }
    }
    // The fallback for an id in 101 to 150 with no case. None of the constants produce one, and
    // the result would be null, as for an unmapped layout.
    return null;
  }


  /**
   * Builds the binding for internal ids 151 to 200, the block where (id - 1) / 50 equals 3, after
   * checking the view's tag against the layout's expected tag. A wrong tag throws
   * IllegalArgumentException and an id without a case returns null. Only getDataBinder calls this
   * method.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The fragment_ layouts fill this block from case 152 to case 200. follow_user_view at 151 is
    // the only other name.
    switch(internalId) {
      // Case 151 is reached for R.layout.follow_user_view: the lookup gives 151, and (151 - 1) /
      // 50 = 3 routes it here.
      case 151: {
        if ("layout/follow_user_view_0".equals(tag)) {
          return new FollowUserViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_user_view is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_add_class_member_0".equals(tag)) {
          return new FragmentAddClassMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_class_member is invalid. Received: " + tag);
      }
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
      // Cases 160 to 167 are the fragment_edit_book_ layouts. The three sentence ones, 163 to 165,
      // sort as content, node, text, and settings at 166 follows them because "sen" sorts before
      // "set".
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
      // The literal keeps the loadinng spelling used by the layout name and the
      // InnerLayoutIdLookup key. Changing it here alone would make every view of that layout fail
      // this check.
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
      // Cases 183 to 192 are the mini test screens. All ten land in this helper because (183 - 1)
      // / 50 and (192 - 1) / 50 both equal 3.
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
      // Case 200, fragment_question_choice, is the last case here. The other eight
      // fragment_question_ cases start at 201 in the next helper.
      case 200: {
        if ("layout/fragment_question_choice_0".equals(tag)) {
          return new FragmentQuestionChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_choice is invalid. Received: " + tag);
      }
    }
    // The fallback for ids 151 to 200 that have no case; the shown constants produce none. It
    // returns null.
    return null;
  }




  /**
   * Builds bindings for internal ids 201 to 250, the block where (id - 1) / 50 equals 4. It
   * matches the id, confirms that the view's tag equals the layout's expected tag string, and
   * constructs the binding class. A tag mismatch throws IllegalArgumentException naming the layout
   * and the received tag, and an id with no case yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Case 201 is reached for fragment_question_dictation, since (201 - 1) / 50 = 4. This puts
      // it one helper after fragment_question_choice at 200.
      case  201: {
        if ("layout/fragment_question_dictation_0".equals(tag)) {
          return new FragmentQuestionDictationBindingImpl(component, view);
        }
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
      // Case 235, header_view, is the first layout outside the fragment_ names. From here to 250
      // the cases cover the header, linear layout, math, recycler and relative layout views.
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
      // Case 250 is the last in this helper, since (250 - 1) / 50 = 4. Its tag differs from case
      // 249's only by the _focused part, and each must match exactly.
      case  250: {
        if ("layout/relative_layout_writing_letter_preview_focused_0".equals(tag)) {
          return new RelativeLayoutWritingLetterPreviewFocusedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_layout_writing_letter_preview_focused is invalid. Received: " + tag);
      }
    }
    // Returns null for an id in 201 to 250 that has no case. Every constant in that range has one,
    // so this is only a fallback.
    return null;
  }

  /**
   * Handles the final, partial block of internal ids 251 to 257, where (id - 1) / 50 equals 5. It
   * has seven cases rather than fifty because the numbering stops at 257. Ids 258 to 300 would
   * also be routed here.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Case 251 is the first id in this block: (251 - 1) / 50 = 5.
      case  251: {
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
      // Cases 255 to 257 are the writing_ views. writing_input_view sorts before
      // writing_letter_animation_view and writing_multiple_input_view by the letters i, l and m.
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
      // Case 257 is the highest internal id. getDataBinder's switch would send 258 to 300 to this
      // helper, and 301 or more to no helper at all.
      case  257: {
        if ("layout/writing_multiple_input_view_0".equals(tag)) {
          return new WritingMultipleInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for writing_multiple_input_view is invalid. Received: " + tag);
      }
    }
    // Returns null for any value without a case, which includes 258 to 300 if they ever reach this
    // helper.
    return null;
  }

  /**
   * Lists the other mappers this one depends on. It returns a new list on every call, holding one
   * new instance of the base adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; it is not cached in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding property id into its name through InnerBrLookup. Ids 0 to 187 are mapped, and
   * SparseArray.get returns null for any other id, so an unknown id yields null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 184 returns "user" and 0 returns "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view from its R.layout id. It translates the id, requires
   * a tag on the view, picks the helper block, and lets that helper check the tag and construct
   * the binding. It returns null when the layout id is not one of the 257 entries in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the view has no tag or its tag names another
   * layout.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any resource id outside these
    // bound layouts gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids above 0 are known. For a layout id with no entry, the tag is never read and the
    // method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the chosen helper, which compares it against the
      // expected "layout/<name>_0" string.
      final Object tag = view.getTag();
      if(tag == null) {
        // Because the layout id was recognised, a missing tag throws here instead of returning
        // null, and no helper is called.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, one helper per block
      int viewLookup = (localizedLayoutId-1) / 50;
      // Worked numbers: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // and id 257 gives 256 / 50 = 5. Integer division truncates, so the subtraction of 1 keeps
      // 50, 100, 150, 200 and 250 in the same block as the ids just below them. Without it, 50
      // would give 1 and reach a helper with no case for it.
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
        // Case 5 covers only 251 to 257. There is no case 6, so a value of 301 or above would
        // leave the switch and return null.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown or when viewLookup matches no case. Both give null,
    // which the caller receives as "no binding for this layout".
    return null;
  }

  /**
   * Reverses a tag such as "layout/card_view_user_0" to its R.layout id using InnerLayoutIdLookup.
   * A null tag and a tag with no entry both return 0, so the result does not tell the two apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same value used for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that was never put, such as one with a different layout
    // name or suffix. The value stays boxed until that case is ruled out.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that receives several root views for one layout. A null or empty array returns null
   * immediately. For a known layout id the first view must carry a tag, or a RuntimeException is
   * thrown. No helper is called from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Both null and an empty array are rejected before views[0] is read, so the index below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view method: 0 means the layout is not one of this
    // mapper's entries, and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array is checked; the others are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layout ids, and for known ones whose first view has a tag; in both cases
    // the result is null.
    return null;
  }


  /** Maps layout tag keys to layout resource ids. */
  public static class InnerLayoutIdLookup {
    /**
     * Public static map from tag string to R.layout id, filled once when this nested class is
     * first used; it holds 257 entries, one per internal id. With HashMap's default load factor of
     * 0.75, an initial capacity of 257 rounds the table up to 512 buckets, whose threshold of 384
     * holds all 257 keys without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(257);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the exact literal that the matching
      // case in the internalGetViewDataBinding helpers compares against. Each value is the
      // R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId's result can be
      // passed straight to getDataBinder.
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
      sKeys.put("layout/add_to_library_view_0", R.layout.add_to_library_view);
      sKeys.put("layout/button_book_tag_add_0", R.layout.button_book_tag_add);
      // The card_view_ keys follow, in the same order as their internal ids 18 to 132. A HashMap
      // does not depend on insertion order, so the order only helps when reading this table next
      // to the constants.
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
      // This key belongs to internal id 50, the last one served by internalGetViewDataBinding0;
      // the lookup here is unaffected by that block boundary because it maps straight to the
      // resource id.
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
      // Dialog keys come next, for ids 133 to 150. A duplicate key would replace the earlier value
      // rather than add a second entry, since HashMap.put overwrites.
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
      // Fragment keys begin here and cover ids 152 to 234. fragment_book's key comes before
      // fragment_book_add_contents's, matching the constant order rather than the import order.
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
      // The key keeps the loadinng spelling that case 180 compares against. A tag spelled
      // differently would make getLayoutId return 0 for this layout.
      sKeys.put("layout/fragment_loadinng_question_0", R.layout.fragment_loadinng_question);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_memory_state_0", R.layout.fragment_memory_state);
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
      // The last 23 keys, from header_view onward, match ids 235 to 257 and the cases in the last
      // two helpers.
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
      // This is the 257th key, matching LAYOUT_WRITINGMULTIPLEINPUTVIEW and case 257. A new layout
      // needs its key added here as well, or getLayoutId returns 0 for it.
      sKeys.put("layout/writing_multiple_input_view_0", R.layout.writing_multiple_input_view);
    }
  }


  // Maps data binding integer keys to their property names.
  public static class InnerBrLookup {
    /**
     * Holds 188 property names indexed 0 to 187. The capacity passed to SparseArray equals that
     * count, so the static block fills it without growing. convertBrIdToString reads it directly
     * and gets null for any id outside that range.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(188);

    static {
      // Id 0 is "_all", and ids 1 to 187 follow the names in character order, with '_' sorting
      // before lowercase letters. Each id is therefore one more than the id of the name just
      // before it.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionOwner");
      sKeys.put(2, "active");
      sKeys.put(3, "alt");
      sKeys.put(4, "animationResource");
      sKeys.put(5, "answer");
      sKeys.put(6, "answerNode");
      sKeys.put(7, "blockInput");
      sKeys.put(8, "book");
      sKeys.put(9, "bookContent");
      sKeys.put(10, "builder");
      sKeys.put(11, "chooseType");
      sKeys.put(12, "classConfig");
      sKeys.put(13, "classCount");
      sKeys.put(14, "clazz");
      sKeys.put(15, "collection");
      sKeys.put(16, "comment");
      sKeys.put(17, "content");
      sKeys.put(18, "createPlan");
      sKeys.put(19, "createdAt");
      sKeys.put(20, "createdCount");
      sKeys.put(21, "current");
      sKeys.put(22, "data");
      sKeys.put(23, "dictation");
      sKeys.put(24, "diffs");
      sKeys.put(25, "done");
      sKeys.put(26, "editing");
      sKeys.put(27, "entry");
      sKeys.put(28, "error");
      sKeys.put(29, "excludePunctuations");
      sKeys.put(30, "explanation");
      sKeys.put(31, "file");
      sKeys.put(32, "followers");
      sKeys.put(33, "followingCount");
      sKeys.put(34, "fragment");
      sKeys.put(35, "grantedScholarship");
      sKeys.put(36, "hasError");
      sKeys.put(37, "hasImage");
      sKeys.put(38, "hasOwnReactions");
      sKeys.put(39, "hasUpdates");
      sKeys.put(40, "hasVoice");
      sKeys.put(41, "hist");
      sKeys.put(42, "index");
      // Ids 43 to 56 are the names starting with "is", sorted by the letters that follow that
      // prefix.
      sKeys.put(43, "isBelongToVisible");
      sKeys.put(44, "isEditable");
      sKeys.put(45, "isForCreate");
      sKeys.put(46, "isImageChoice");
      sKeys.put(47, "isModifiable");
      // Ids 50 to 55 pair Primary and Secondary forms of the image, sound and writing node names.
      // Primary sorts before Secondary, so the three Primary names take 50 to 52 and the Secondary
      // ones 53 to 55.
      sKeys.put(48, "isMyself");
      sKeys.put(49, "isPremium");
      sKeys.put(50, "isPrimaryImageNode");
      sKeys.put(51, "isPrimarySoundNode");
      sKeys.put(52, "isPrimaryWritingNode");
      sKeys.put(53, "isSecondaryImageNode");
      sKeys.put(54, "isSecondarySoundNode");
      sKeys.put(55, "isSecondaryWritingNode");
      sKeys.put(56, "isUnread");
      sKeys.put(57, "item");
      sKeys.put(58, "langManager");
      sKeys.put(59, "likeReactionCount");
      sKeys.put(60, "loading");
      sKeys.put(61, "log");
      sKeys.put(62, "logInfo");
      sKeys.put(63, "marketplaceItemWithContents");
      sKeys.put(64, "member");
      sKeys.put(65, "memberCount");
      sKeys.put(66, "memoryProgress");
      sKeys.put(67, "memoryType");
      sKeys.put(68, "message");
      sKeys.put(69, "miniTest");
      sKeys.put(70, "mxClass");
      sKeys.put(71, "noDataImage");
      sKeys.put(72, "noDataMessage");
      sKeys.put(73, "node");
      sKeys.put(74, "notice");
      sKeys.put(75, "order");
      sKeys.put(76, "org");
      sKeys.put(77, "orgId");
      sKeys.put(78, "organization");
      sKeys.put(79, "original");
      sKeys.put(80, "owner");
      sKeys.put(81, "ownerId");
      sKeys.put(82, "parent");
      sKeys.put(83, "plan");
      sKeys.put(84, "planDay");
      sKeys.put(85, "planDayInfo");
      // Names beginning with "primary" take 88 to 93 and their "secondary" counterparts take 106
      // to 111. The two groups are not adjacent because names such as "question" and "school" sort
      // between them.
      sKeys.put(86, "planInfo");
      sKeys.put(87, "points");
      sKeys.put(88, "primaryHasVoice");
      sKeys.put(89, "primaryLangId");
      sKeys.put(90, "primarySound");
      sKeys.put(91, "primaryText");
      sKeys.put(92, "primaryTypeId");
      sKeys.put(93, "primaryWritingError");
      sKeys.put(94, "question");
      sKeys.put(95, "questionNode");
      sKeys.put(96, "questionResult");
      sKeys.put(97, "rankInfo");
      sKeys.put(98, "reaction");
      sKeys.put(99, "requestCount");
      sKeys.put(100, "result");
      sKeys.put(101, "role");
      sKeys.put(102, "scholarship");
      sKeys.put(103, "school");
      sKeys.put(104, "schoolConfig");
      sKeys.put(105, "screenHeight");
      sKeys.put(106, "secondaryHasVoice");
      sKeys.put(107, "secondaryLangId");
      sKeys.put(108, "secondarySound");
      sKeys.put(109, "secondaryText");
      sKeys.put(110, "secondaryTypeId");
      sKeys.put(111, "secondaryWritingError");
      sKeys.put(112, "selected");
      sKeys.put(113, "sentence");
      sKeys.put(114, "sentenceNode");
      sKeys.put(115, "settings");
      sKeys.put(116, "settingsOpened");
      // The show names form the longest run, ids 117 to 159, 43 names in character order.
      // "showButton" at 120 precedes "showButtons" at 121 because a name that is a prefix of
      // another sorts first.
      sKeys.put(117, "showAccept");
      sKeys.put(118, "showBefore");
      sKeys.put(119, "showBook");
      sKeys.put(120, "showButton");
      sKeys.put(121, "showButtons");
      sKeys.put(122, "showChoices");
      sKeys.put(123, "showClass");
      sKeys.put(124, "showClear");
      sKeys.put(125, "showDelay");
      sKeys.put(126, "showError");
      sKeys.put(127, "showIcon");
      sKeys.put(128, "showJoinButton");
      sKeys.put(129, "showLanguage");
      sKeys.put(130, "showLike");
      sKeys.put(131, "showMemberCount");
      sKeys.put(132, "showMemory");
      sKeys.put(133, "showMore");
      sKeys.put(134, "showNext");
      sKeys.put(135, "showOpenClass");
      sKeys.put(136, "showOption");
      sKeys.put(137, "showOptionButton");
      sKeys.put(138, "showOptions");
      sKeys.put(139, "showOrgCodeMessage");
      sKeys.put(140, "showOrgSuggestion");
      sKeys.put(141, "showOverlay");
      sKeys.put(142, "showPersonalThread");
      sKeys.put(143, "showPrev");
      sKeys.put(144, "showQuestionImage");
      sKeys.put(145, "showQuestionSound");
      sKeys.put(146, "showReject");
      sKeys.put(147, "showReschedule");
      sKeys.put(148, "showResumeButton");
      sKeys.put(149, "showRunoutTarget");
      sKeys.put(150, "showScholarships");
      sKeys.put(151, "showSchool");
      sKeys.put(152, "showStartPlan");
      sKeys.put(153, "showStat");
      sKeys.put(154, "showStatus");
      sKeys.put(155, "showTasks");
      sKeys.put(156, "showTestButton");
      sKeys.put(157, "showToolbar");
      sKeys.put(158, "showUser");
      sKeys.put(159, "showUserInputText");
      sKeys.put(160, "sound");
      sKeys.put(161, "speaking");
      sKeys.put(162, "state");
      // Ids 163 to 169 show that trailing digits sort after the bare name: "tag" is 163, before
      // "tag1" and "tag2", and "target" is 166, before "target1" to "target3".
      sKeys.put(163, "tag");
      sKeys.put(164, "tag1");
      sKeys.put(165, "tag2");
      sKeys.put(166, "target");
      sKeys.put(167, "target1");
      sKeys.put(168, "target2");
      sKeys.put(169, "target3");
      sKeys.put(170, "task");
      sKeys.put(171, "taskCount");
      sKeys.put(172, "test");
      sKeys.put(173, "testInfo");
      sKeys.put(174, "textNode");
      sKeys.put(175, "thread");
      sKeys.put(176, "threadInfo");
      sKeys.put(177, "threadUpdates");
      // The same rule orders "title" at 178 ahead of "title1" and "title2" at 179 and 180.
      sKeys.put(178, "title");
      sKeys.put(179, "title1");
      sKeys.put(180, "title2");
      sKeys.put(181, "todayLog");
      sKeys.put(182, "total");
      sKeys.put(183, "totalConfig");
      sKeys.put(184, "user");
      sKeys.put(185, "validStartDate");
      sKeys.put(186, "visible");
      // Id 187, "words", is the last entry, which matches the capacity of 188 given above.
      sKeys.put(187, "words");
    }
  }
}
