package com.ralvomex;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Only the id-to-name table is defined in this file. It lives in a static nested class, so it is
 * built once, the first time InnerBrLookup is initialized, not once per mapper instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps data binding integer keys to their property names.
  public static class InnerBrLookup {
    /**
     * Sized at 188 because the static block fills keys 0 through 187, one entry per key with none
     * skipped, so the array never has to grow while it is filled. Adding a name means raising this
     * count along with it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(188);

    static {
      // Keys are put in strictly ascending order, so each put lands after every existing key and
      // SparseArray never shifts its backing arrays. Keep new entries in order to preserve that.
      // Each integer is the data binding id of the name beside it, so a number must stay paired
      // with its name. Renumbering one entry makes a lookup by id return another property's name.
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
      sKeys.put(43, "isBelongToVisible");
      sKeys.put(44, "isEditable");
      sKeys.put(45, "isForCreate");
      sKeys.put(46, "isImageChoice");
      sKeys.put(47, "isModifiable");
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
      sKeys.put(178, "title");
      sKeys.put(179, "title1");
      sKeys.put(180, "title2");
      sKeys.put(181, "todayLog");
      sKeys.put(182, "total");
      sKeys.put(183, "totalConfig");
      sKeys.put(184, "user");
      sKeys.put(185, "validStartDate");
      sKeys.put(186, "visible");
      // The highest key here, 187, is one less than the capacity given to the array above.
      sKeys.put(187, "words");
    }
  }
}
