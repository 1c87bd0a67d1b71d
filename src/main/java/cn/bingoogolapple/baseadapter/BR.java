/*
 * Maps each name to a distinct int constant, numbered upward from 1 in hexadecimal in the ASCII
 * order of the names, plus a separate `_all` entry fixed at 0. The class has no methods or state;
 * callers only read these `static final` values. Because each field is a compile-time constant,
 * Java copies its value into every class that reads it when that class is compiled. Renumbering an
 * entry therefore has no effect on already-compiled users until they are recompiled.
 */
package cn.bingoogolapple.baseadapter;

/**
 * The class holds only public static constants, so code reads them through the class name, for
 * example `BR.itemVM`, and needs no instance. The numbering is dense: 1 through 0x86 (134) with no
 * gaps, and 0 belongs to `_all` alone. That lets any two names here be told apart by comparing
 * ints.
 */
public class BR {
    /**
     * The first numbered entry starts at 1, not 0, because 0 is reserved for `_all`. Names that
     * begin with an uppercase letter come first, since uppercase letters sort before `_` and
     * lowercase letters in ASCII.
     */
    public static final int AboutUsFragmentVM = 0x00000001;
    public static final int AccountFragmentVM = 0x00000002;
    public static final int AllServicePageVM = 0x00000003;
    public static final int AnswerFragmentVM = 0x00000004;
    public static final int AttentionFragmentVM = 0x00000005;
    public static final int BorrowApplyVM = 0x00000006;
    public static final int BorrowHomeVM = 0x00000007;
    public static final int BorrowListVM = 0x00000008;
    /**
     * `CWVM` sorts before `CarPassDetailVM` because uppercase `W` (0x57) is lower than lowercase
     * `a` (0x61) in ASCII, so it gets 0x09 and that entry gets 0x0a.
     */
    public static final int CWVM = 0x00000009;
    public static final int CarPassDetailVM = 0x0000000a;
    public static final int ChangeNicknameFragmentVM = 0x0000000b;
    /**
     * This entry and `changePhoneFragmentVM` further down differ only in the case of their first
     * letter. They are separate constants with separate values, 0x0c here and 0x50 there, so a
     * lookup must match case exactly.
     */
    public static final int ChangePhoneFragmentVM = 0x0000000c;
    public static final int ChooseTopicFragmentVM = 0x0000000d;
    public static final int ClausePageVM = 0x0000000e;
    public static final int CommunityActivityFragmentVM = 0x0000000f;
    public static final int CommunityAroundFragmentVM = 0x00000010;
    public static final int CommunityDetailPageVM = 0x00000011;
    public static final int CommunityLMFragmentVM = 0x00000012;
    public static final int CommunityListFragmentVM = 0x00000013;
    public static final int CommunityMapPageVM = 0x00000014;
    public static final int CommunityParticipateFragmentVM = 0x00000015;
    public static final int CommunitySearchPageVM = 0x00000016;
    public static final int DetailsFragmentVM = 0x00000017;
    public static final int EvaluationListPageVM = 0x00000018;
    public static final int EvaluationPage2VM = 0x00000019;
    public static final int EvaluationPageVM = 0x0000001a;
    public static final int FaceInputViewModelVM = 0x0000001b;
    public static final int FaceSuccessViewModelVM = 0x0000001c;
    public static final int GoodsListVM = 0x0000001d;
    public static final int HistoryListVM = 0x0000001e;
    /**
     * `HomeFragmentVM` (0x1f) and `HomeViewModelVM` (0x20) are adjacent only because of sort
     * order. Adjacent values carry no relation beyond that.
     */
    public static final int HomeFragmentVM = 0x0000001f;
    public static final int HomeViewModelVM = 0x00000020;
    public static final int IndexFragmentVM = 0x00000021;
    public static final int MineFragmentVM = 0x00000022;
    public static final int MomentDetailsFragmentVM = 0x00000023;
    public static final int MomentReplyFragmentVM = 0x00000024;
    public static final int MyActivityDetailPageVM = 0x00000025;
    public static final int MyActivityPageVM = 0x00000026;
    public static final int MyAttentionFragmentVM = 0x00000027;
    public static final int MyMomentFragmentVM = 0x00000028;
    public static final int MyPropertyFragmentVM = 0x00000029;
    public static final int NoticeFragmentVM = 0x0000002a;
    public static final int OpenDoorFragmentVM = 0x0000002b;
    public static final int OrderDetailsFragmentVM = 0x0000002c;
    public static final int OrderFragmentVM = 0x0000002d;
    public static final int OrderTrackPageVM = 0x0000002e;
    public static final int PasswordDoorHistoryFragmentVM = 0x0000002f;
    public static final int PayResultFragmentVM = 0x00000030;
    public static final int PersonFragmentVM = 0x00000031;
    public static final int PersonInfoFragmentVM = 0x00000032;
    public static final int PropertyAddPageVM = 0x00000033;
    public static final int PropertyHistoryDetailPageVM = 0x00000034;
    public static final int PropertyHistoryPageVM = 0x00000035;
    public static final int PropertyPartPageVM = 0x00000036;
    public static final int PublishMomentFragmentVM = 0x00000037;
    public static final int PublishSecondhandFragmentVM = 0x00000038;
    public static final int RRSelectorPageVM = 0x00000039;
    public static final int RechargeFragmentVM = 0x0000003a;
    public static final int RecordFragmentVM = 0x0000003b;
    public static final int ReferrerFragmentVM = 0x0000003c;
    public static final int ReplyDetailsFragmentVM = 0x0000003d;
    public static final int SalesFragmentVM = 0x0000003e;
    public static final int SearchFragmentVM = 0x0000003f;
    public static final int SearchPageVM = 0x00000040;
    public static final int ServiceDetailPageVM = 0x00000041;
    public static final int ServiceFragmentVM = 0x00000042;
    public static final int ShopBillFragmentVM = 0x00000043;
    public static final int ShopDetailsFragmentVM = 0x00000044;
    public static final int ShoppingCarFragmentVM = 0x00000045;
    public static final int TipAnswerFragmentVM = 0x00000046;
    public static final int TrusteeshipVM = 0x00000047;
    public static final int VisitorHistoryFragmentVM = 0x00000048;
    /**
     * This is the last uppercase-initial entry, at 0x49 (73). Counting from 0x01, that accounts
     * for 73 constants in the uppercase block.
     */
    public static final int WonderfulReviewFragmentVM = 0x00000049;
    /**
     * `_all` falls between the two blocks by ASCII order, since `_` is 0x5F. It does not take the
     * next count, 0x4a; it is fixed at 0, outside the 1-based sequence every other constant
     * follows.
     */
    public static final int _all = 0;
    /**
     * The count resumes from the last uppercase entry (0x49) rather than from `_all`. The first
     * lowercase-initial name therefore gets 0x4a (74), not 1.
     */
    public static final int activityViewModel = 0x0000004a;
    public static final int answerDetailsViewModel = 0x0000004b;
    public static final int billHistoryDetailsViewModel = 0x0000004c;
    public static final int billHistoryViewModel = 0x0000004d;
    public static final int billViewModel = 0x0000004e;
    public static final int carPassVM = 0x0000004f;
    public static final int changePhoneFragmentVM = 0x00000050;
    public static final int cpViewModel = 0x00000051;
    public static final int crdViewModel = 0x00000052;
    public static final int detailViewModel = 0x00000053;
    public static final int evaluation = 0x00000054;
    public static final int guideViewModule = 0x00000055;
    public static final int hdVM = 0x00000056;
    /**
     * `homeViewModel` (0x57) and `homeViewModule` (0x58) differ only in their last letters. Both
     * exist as separate constants, so code that refers to one does not reach the other.
     */
    public static final int homeViewModel = 0x00000057;
    public static final int homeViewModule = 0x00000058;
    public static final int houseBindViewModel = 0x00000059;
    public static final int houseCenterViewModel = 0x0000005a;
    public static final int houseDetailsViewModel = 0x0000005b;
    public static final int housekeeperHomeVM = 0x0000005c;
    public static final int identityViewModel = 0x0000005d;
    public static final int integralDetailsViewModule = 0x0000005e;
    public static final int itemVM = 0x0000005f;
    public static final int launchViewModel = 0x00000060;
    public static final int listViewModel = 0x00000061;
    public static final int login = 0x00000062;
    public static final int loginMode = 0x00000063;
    public static final int mainModel = 0x00000064;
    public static final int mainModuleViewModel = 0x00000065;
    public static final int mainViewModule = 0x00000066;
    public static final int mineViewModel = 0x00000067;
    public static final int mineViewModule = 0x00000068;
    public static final int model = 0x00000069;
    public static final int myHouseViewModel = 0x0000006a;
    public static final int myRepairViewModel = 0x0000006b;
    public static final int neighborViewModel = 0x0000006c;
    public static final int nickname = 0x0000006d;
    public static final int noticeMessageListViewModel = 0x0000006e;
    public static final int orderViewModel = 0x0000006f;
    public static final int passwordDoorViewModel = 0x00000070;
    public static final int passwordViewModule = 0x00000071;
    public static final int payDetailVM = 0x00000072;
    public static final int payResultViewModel = 0x00000073;
    public static final int payViewModel = 0x00000074;
    public static final int publishViewModel = 0x00000075;
    public static final int qrViewModel = 0x00000076;
    public static final int rcViewModel = 0x00000077;
    public static final int rentalViewModel = 0x00000078;
    public static final int resetPasswordViewModule = 0x00000079;
    public static final int serviceViewModel = 0x0000007a;
    public static final int shopDetailsModule = 0x0000007b;
    public static final int shopOrderDetailsViewModule = 0x0000007c;
    public static final int shopPayHistoryViewModule = 0x0000007d;
    public static final int shopPayViewModule = 0x0000007e;
    public static final int statusModel = 0x0000007f;
    public static final int systemMessageDetailsModuleViewModel = 0x00000080;
    public static final int systemMessageListViewModel = 0x00000081;
    /**
     * `uiHandler` is numbered like every other entry (0x82). Nothing in this class separates
     * handler-style names from model-style names; all are plain ints in the same sequence.
     */
    public static final int uiHandler = 0x00000082;
    public static final int userVM = 0x00000083;
    public static final int verificationCodeViewModule = 0x00000084;
    /**
     * `viewHolder` (0x85) is in the same numbering as the rest. Adding a new name that sorts
     * before it would shift this value and every value after it under the ASCII ordering.
     */
    public static final int viewHolder = 0x00000085;
    /**
     * The last entry is 0x86 (134). The lowercase block thus spans 0x4a to 0x86, which is 61
     * constants. With the 73 uppercase entries and `_all`, the class has 135 constants in total.
     */
    public static final int visitorViewModel = 0x00000086;
}
