package com.ralvomex;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Holds the layout ID constants and the lookup table that maps internal
 * layout IDs for the data binder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values run from 1 to 257 with no gaps or repeats, and they follow the alphabetical order of
   * the names. The activity layouts therefore take 1 through 15. Zero is never a layout value
   * here. That matters because SparseIntArray.get returns 0 for a key it does not hold, so a 0
   * from a lookup can only mean the key is absent. These are compile-time constants, so Java
   * copies the number into each class that reads one. After any renumbering, those classes must be
   * rebuilt or they keep the old value.
   */
  public static final int LAYOUT_ACTIVITYBROWSER = 1;

  public static final int LAYOUT_ACTIVITYCREATESCHOLARSHIP = 2;

  public static final int LAYOUT_ACTIVITYCROPIMAGE = 3;

  public static final int LAYOUT_ACTIVITYEDITBOOK = 4;

  public static final int LAYOUT_ACTIVITYEDITUSER = 5;

  public static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 6;

  public static final int LAYOUT_ACTIVITYLOGIN = 7;

  public static final int LAYOUT_ACTIVITYMAIN = 8;

  public static final int LAYOUT_ACTIVITYMINITEST = 9;

  public static final int LAYOUT_ACTIVITYONBOARDING = 10;

  public static final int LAYOUT_ACTIVITYOPERATIONS = 11;

  public static final int LAYOUT_ACTIVITYSEARCH = 12;

  public static final int LAYOUT_ACTIVITYSIGNUP = 13;

  public static final int LAYOUT_ACTIVITYSTUDY = 14;

  public static final int LAYOUT_ACTIVITYUPDATE = 15;

  public static final int LAYOUT_ADDTOLIBRARYVIEW = 16;

  public static final int LAYOUT_BUTTONBOOKTAGADD = 17;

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

  public static final int LAYOUT_CARDVIEWBOOKSTUDYRESULTLAYOUT = 30;

  public static final int LAYOUT_CARDVIEWBOOKSTUDYRESULTV = 31;

  public static final int LAYOUT_CARDVIEWBOOKTAG = 32;

  public static final int LAYOUT_CARDVIEWCHOOSESTUDYPLAN = 33;

  public static final int LAYOUT_CARDVIEWCLASS = 34;

  public static final int LAYOUT_CARDVIEWCLASSTASK = 35;

  public static final int LAYOUT_CARDVIEWCOLLECTION = 36;

  public static final int LAYOUT_CARDVIEWCOLLECTIONUP = 37;

  public static final int LAYOUT_CARDVIEWCONVERTITEM = 38;

  public static final int LAYOUT_CARDVIEWCONVERTITEMHISTORY = 39;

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

  /**
   * Dialog layouts, including the dialog fragment ones, fill 133 through 150.
   */
  public static final int LAYOUT_CARDVIEWEDITSCHOLARSHIPTOTAL = 61;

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

  public static final int LAYOUT_CARDVIEWSEARCHPUBLISHERITEMTEXT = 100;

  public static final int LAYOUT_CARDVIEWSTUDYPLAN = 101;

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

  public static final int LAYOUT_CARDVIEWUSERTAGRANK = 132;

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

  public static final int LAYOUT_DIALOGUPDATEROLE = 150;

  public static final int LAYOUT_FOLLOWUSERVIEW = 151;

  public static final int LAYOUT_FRAGMENTADDCLASSMEMBER = 152;

  public static final int LAYOUT_FRAGMENTBOOK = 153;

  public static final int LAYOUT_FRAGMENTBOOKADDCONTENTS = 154;

  public static final int LAYOUT_FRAGMENTCHOOSECLASSMEMBER = 155;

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

  public static final int LAYOUT_FRAGMENTLOADINNGQUESTION = 180;

  public static final int LAYOUT_FRAGMENTLOGIN = 181;

  public static final int LAYOUT_FRAGMENTMEMORYSTATE = 182;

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

  public static final int LAYOUT_FRAGMENTQUESTIONCHOICE = 200;

  public static final int LAYOUT_FRAGMENTQUESTIONDICTATION = 201;

  public static final int LAYOUT_FRAGMENTQUESTIONFORMULA = 202;

  public static final int LAYOUT_FRAGMENTQUESTIONSCROLLCHOICE = 203;

  public static final int LAYOUT_FRAGMENTQUESTIONSCROLLSHUFFLE = 204;

  public static final int LAYOUT_FRAGMENTQUESTIONSENTENCECHOICE = 205;

  public static final int LAYOUT_FRAGMENTQUESTIONSHUFFLE = 206;

  public static final int LAYOUT_FRAGMENTQUESTIONSPEAKING = 207;

  public static final int LAYOUT_FRAGMENTQUESTIONWRITING = 208;

  public static final int LAYOUT_FRAGMENTREFRESHFABRECYCLER = 209;

  public static final int LAYOUT_FRAGMENTREFRESHRECYCLERVIEW = 210;

  public static final int LAYOUT_FRAGMENTRESCHEDULEPLAN = 211;

  public static final int LAYOUT_FRAGMENTSCHOLARSHIP = 212;

  public static final int LAYOUT_FRAGMENTSCHOLARSHIPHIST = 213;

  public static final int LAYOUT_FRAGMENTSCHOOL = 214;

  public static final int LAYOUT_FRAGMENTSCHOOLCONFIG = 215;

  public static final int LAYOUT_FRAGMENTSCHOOLREQUESTS = 216;

  public static final int LAYOUT_FRAGMENTSCHOOLUSERS = 217;

  public static final int LAYOUT_FRAGMENTSEARCH = 218;

  public static final int LAYOUT_FRAGMENTSEARCHHISTORY = 219;

  public static final int LAYOUT_FRAGMENTSELECTBOOKTYPE = 220;

  public static final int LAYOUT_FRAGMENTSELECTTEXTONWEBPAGE = 221;

  public static final int LAYOUT_FRAGMENTSENTENCESHUFFLE = 222;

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

  public static final int LAYOUT_HEADERVIEW = 235;

  public static final int LAYOUT_LINEARLAYOUTORGANIZATIONS = 236;

  public static final int LAYOUT_LINEARLAYOUTSTUDYRESULTSCHOLARSHIPTARGET = 237;

  public static final int LAYOUT_MATHSCROLLVIEW = 238;

  public static final int LAYOUT_RECYCLERVIEWBOOK = 239;

  public static final int LAYOUT_RELATIVELAYOUTCLASSUSERINFO = 240;

  public static final int LAYOUT_RELATIVELAYOUTDICTATIONCHAR = 241;

  public static final int LAYOUT_RELATIVELAYOUTDICTATIONEDITCHAR = 242;

  public static final int LAYOUT_RELATIVELAYOUTDICTATIONTEXT = 243;

  public static final int LAYOUT_RELATIVELAYOUTRESULTCHOICE = 244;

  public static final int LAYOUT_RELATIVELAYOUTSCHOOLUSERINFO = 245;

  public static final int LAYOUT_RELATIVELAYOUTSOUND = 246;

  public static final int LAYOUT_RELATIVELAYOUTSTUDYHISTORYHEADER = 247;

  public static final int LAYOUT_RELATIVELAYOUTUSERINFO = 248;

  public static final int LAYOUT_RELATIVELAYOUTWRITINGLETTERPREVIEW = 249;

  public static final int LAYOUT_RELATIVELAYOUTWRITINGLETTERPREVIEWFOCUSED = 250;

  public static final int LAYOUT_SCROLLVIEWRELATEDTAGS = 251;

  public static final int LAYOUT_SEARCHNODE = 252;

  public static final int LAYOUT_SELECTBOOKCOLLECTIONITEM = 253;

  public static final int LAYOUT_TABIMG = 254;

  public static final int LAYOUT_WRITINGINPUTVIEW = 255;

  public static final int LAYOUT_WRITINGLETTERANIMATIONVIEW = 256;

  /**
   * This is the highest value and equals the number of constants. The capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP below uses the same number, so the two change together.
   */
  public static final int LAYOUT_WRITINGMULTIPLEINPUTVIEW = 257;

  /**
   * The initial capacity of 257 gives at least one slot per layout constant, so putting every
   * constant in causes no internal array growth. Going past it is not an error, because
   * SparseIntArray grows on put. Keys are kept sorted and found by binary search, so a lookup
   * costs O(log n) over the entries. static final fixes only the reference, not the contents, so
   * entries can still be added or changed at run time.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(257);
}
