/*
 * Turns a layout resource id plus an inflated root view into the binding object for that layout,
 * and turns a root-view tag string back into a layout id. A static SparseIntArray maps each
 * R.layout value to a dense internal id from 1 to 202; getDataBinder reads the root view's tag and
 * picks one of five switch methods by (id - 1) / 50, and that method builds the matching
 * BindingImpl only when the tag equals the layout's "layout/<name>_0" string. getLayoutId goes the
 * other way through a HashMap keyed by those same tag strings, which is filled on first use.
 * Unknown layouts yield null or 0, while a missing tag or a tag of the wrong layout throws.
 */
package com.bravalio.school;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.databinding.AccountAddBindingImpl;
import com.bravalio.school.databinding.ActAboutUsBindingImpl;
import com.bravalio.school.databinding.ActAppointmentHomeBindingImpl;
import com.bravalio.school.databinding.ActAppointmentListBindingImpl;
import com.bravalio.school.databinding.ActAppointmentTjBindingImpl;
import com.bravalio.school.databinding.ActAptDetailBindingImpl;
import com.bravalio.school.databinding.ActBehaviorHomeBindingImpl;
import com.bravalio.school.databinding.ActBehaviorRecordBindingImpl;
import com.bravalio.school.databinding.ActCarManageBindingImpl;
import com.bravalio.school.databinding.ActClassAttendanceBindingImpl;
import com.bravalio.school.databinding.ActCommonMjSchStatisticsBindingImpl;
import com.bravalio.school.databinding.ActCommonQsSchStatisticsBindingImpl;
import com.bravalio.school.databinding.ActDoorFaceBindingImpl;
import com.bravalio.school.databinding.ActJfExchangeBindingImpl;
import com.bravalio.school.databinding.ActManageMasterBindingImpl;
import com.bravalio.school.databinding.ActMarkRuleMyClassBindingImpl;
import com.bravalio.school.databinding.ActMarkRuleRecordBindingImpl;
import com.bravalio.school.databinding.ActMjClazzInfoBindingImpl;
import com.bravalio.school.databinding.ActMjCommonSchoolGradeInfoBindingImpl;
import com.bravalio.school.databinding.ActMjGradeDetailBindingImpl;
import com.bravalio.school.databinding.ActMjSearchInfoBindingImpl;
import com.bravalio.school.databinding.ActMoralEducationBindingImpl;
import com.bravalio.school.databinding.ActMsgCenterDetailsBindingImpl;
import com.bravalio.school.databinding.ActOrderData2BindingImpl;
import com.bravalio.school.databinding.ActOrderDataBindingImpl;
import com.bravalio.school.databinding.ActPhotoViewsBindingImpl;
import com.bravalio.school.databinding.ActPropertyDetailsBindingImpl;
import com.bravalio.school.databinding.ActQsCommonSchoolGradeInfoBindingImpl;
import com.bravalio.school.databinding.ActQsGradeDetailBindingImpl;
import com.bravalio.school.databinding.ActQsInspectionAreaBindingImpl;
import com.bravalio.school.databinding.ActQsInspectionFloorBindingImpl;
import com.bravalio.school.databinding.ActQsInspectionRoomBindingImpl;
import com.bravalio.school.databinding.ActQsInspectionStuBindingImpl;
import com.bravalio.school.databinding.ActQsManageManagerBindingImpl;
import com.bravalio.school.databinding.ActQsManagerAddBindingImpl;
import com.bravalio.school.databinding.ActQsManagerConfirmBindingImpl;
import com.bravalio.school.databinding.ActQsSearchInfoBindingImpl;
import com.bravalio.school.databinding.ActSearchPeopleHomeBindingImpl;
import com.bravalio.school.databinding.ActSearchPersonResultBindingImpl;
import com.bravalio.school.databinding.ActSendMsgRecordBindingImpl;
import com.bravalio.school.databinding.ActTakePictureBindingImpl;
import com.bravalio.school.databinding.ActTeacherAttendDetailsBindingImpl;
import com.bravalio.school.databinding.ActTeacherAttendHomeBindingImpl;
import com.bravalio.school.databinding.ActVideoPlayerBindingImpl;
import com.bravalio.school.databinding.ActViewVideoBindingImpl;
import com.bravalio.school.databinding.ActWaitExaminationDetailBindingImpl;
import com.bravalio.school.databinding.ActWaitExaminationListBindingImpl;
import com.bravalio.school.databinding.ActivityActionMjAttendHomeBindingImpl;
import com.bravalio.school.databinding.ActivityActionQsRateBindingImpl;
import com.bravalio.school.databinding.ActivityActionSettingTimeHomeBindingImpl;
import com.bravalio.school.databinding.ActivityActionShopBindingImpl;
import com.bravalio.school.databinding.ActivityActionVacateBindingImpl;
import com.bravalio.school.databinding.ActivityAddAlbumBindingImpl;
import com.bravalio.school.databinding.ActivityAddressInfoBindingImpl;
import com.bravalio.school.databinding.ActivityAlbumInfoBindingImpl;
import com.bravalio.school.databinding.ActivityBatchDelBindingImpl;
import com.bravalio.school.databinding.ActivityBatchTeacherMsgBindingImpl;
import com.bravalio.school.databinding.ActivityCallerHomeBindingImpl;
import com.bravalio.school.databinding.ActivityCallerInfoBindingImpl;
import com.bravalio.school.databinding.ActivityChooseTermBindingImpl;
import com.bravalio.school.databinding.ActivityCommitRepairsBindingImpl;
import com.bravalio.school.databinding.ActivityCommonCzscModuleHaveEditBindingImpl;
import com.bravalio.school.databinding.ActivityCommonCzscModuleNoEditBindingImpl;
import com.bravalio.school.databinding.ActivityCommonTabLayoutBindingImpl;
import com.bravalio.school.databinding.ActivityDietaryHistoryBindingImpl;
import com.bravalio.school.databinding.ActivityDietaryStatisticsBindingImpl;
import com.bravalio.school.databinding.ActivityEditAlbumBindingImpl;
import com.bravalio.school.databinding.ActivityExchangeSucceedBindingImpl;
import com.bravalio.school.databinding.ActivityGrowRoadBindingImpl;
import com.bravalio.school.databinding.ActivityGrowthRecordHomeBindingImpl;
import com.bravalio.school.databinding.ActivityHandBookHomeBindingImpl;
import com.bravalio.school.databinding.ActivityHealthUpBatchEvaluateBindingImpl;
import com.bravalio.school.databinding.ActivityHealthUpBindingImpl;
import com.bravalio.school.databinding.ActivityHotBindingImpl;
import com.bravalio.school.databinding.ActivityMjAttendHistoryBindingImpl;
import com.bravalio.school.databinding.ActivityMjAttendInfoListBindingImpl;
import com.bravalio.school.databinding.ActivityMyIntegralBindingImpl;
import com.bravalio.school.databinding.ActivityOwnReflectBindingImpl;
import com.bravalio.school.databinding.ActivityParentsMsgBindingImpl;
import com.bravalio.school.databinding.ActivityPersonModifyPasswordBindingImpl;
import com.bravalio.school.databinding.ActivityPhotoView2BindingImpl;
import com.bravalio.school.databinding.ActivityPhotoViewBindingImpl;
import com.bravalio.school.databinding.ActivityProductInfoBindingImpl;
import com.bravalio.school.databinding.ActivityProductOrderBindingImpl;
import com.bravalio.school.databinding.ActivityProductOrderInfoBindingImpl;
import com.bravalio.school.databinding.ActivityPropertyHomeBindingImpl;
import com.bravalio.school.databinding.ActivityPropertyInBindingImpl;
import com.bravalio.school.databinding.ActivityPropertyRecordsBindingImpl;
import com.bravalio.school.databinding.ActivityQsAttendHistoryBindingImpl;
import com.bravalio.school.databinding.ActivityQsAttendHomeBindingImpl;
import com.bravalio.school.databinding.ActivityQsAttendInfoBindingImpl;
import com.bravalio.school.databinding.ActivityQsScorePersonInfoBindingImpl;
import com.bravalio.school.databinding.ActivityQsScorePersonListBindingImpl;
import com.bravalio.school.databinding.ActivityRechargeSucceedBindingImpl;
import com.bravalio.school.databinding.ActivityRecommendBindingImpl;
import com.bravalio.school.databinding.ActivityRepairBindingImpl;
import com.bravalio.school.databinding.ActivityRepairCommentBindingImpl;
import com.bravalio.school.databinding.ActivityRepairCompleteBindingImpl;
import com.bravalio.school.databinding.ActivityRepairDetailsBindingImpl;
import com.bravalio.school.databinding.ActivityRepairHomeBindingImpl;
import com.bravalio.school.databinding.ActivityRepairTurnBindingImpl;
import com.bravalio.school.databinding.ActivitySchoolRecordBatchEvaluateBindingImpl;
import com.bravalio.school.databinding.ActivitySchoolRecordBindingImpl;
import com.bravalio.school.databinding.ActivityScoreBatchFillBindingImpl;
import com.bravalio.school.databinding.ActivitySendCookBookBindingImpl;
import com.bravalio.school.databinding.ActivitySettingTimeBindingImpl;
import com.bravalio.school.databinding.ActivityStatisClazzBindingImpl;
import com.bravalio.school.databinding.ActivityStatisGradeBindingImpl;
import com.bravalio.school.databinding.ActivityStatisSchoolBindingImpl;
import com.bravalio.school.databinding.ActivityStuSchoolRecordLeftBindingImpl;
import com.bravalio.school.databinding.ActivityStuSchoolRecordRightBindingImpl;
import com.bravalio.school.databinding.ActivityStudentHealthyUpBindingImpl;
import com.bravalio.school.databinding.ActivityStudentHealthyUpEditBindingImpl;
import com.bravalio.school.databinding.ActivityStudentHealthyUpStarEvaluateBindingImpl;
import com.bravalio.school.databinding.ActivityStudentHomeBindingImpl;
import com.bravalio.school.databinding.ActivityStudentHonorBindingImpl;
import com.bravalio.school.databinding.ActivityStudentSchoolRecordBindingImpl;
import com.bravalio.school.databinding.ActivityTypeRateBindingImpl;
import com.bravalio.school.databinding.ActivityTypeRateInfoBindingImpl;
import com.bravalio.school.databinding.ActivityTypeRateListBindingImpl;
import com.bravalio.school.databinding.ActivityUpdateChildrenBindingImpl;
import com.bravalio.school.databinding.ActivityVacateApplyBindingImpl;
import com.bravalio.school.databinding.ActivityVacateApproveBindingImpl;
import com.bravalio.school.databinding.ActivityVacateApproveInfoBindingImpl;
import com.bravalio.school.databinding.ActivityVacateInfoBindingImpl;
import com.bravalio.school.databinding.ActivityVacateStatisClazzBindingImpl;
import com.bravalio.school.databinding.ActivityVacateStatisGradeBindingImpl;
import com.bravalio.school.databinding.ActivityVacateStatisSchoolBindingImpl;
import com.bravalio.school.databinding.ActivityVacateStudentListBindingImpl;
import com.bravalio.school.databinding.ActivityVacateUnApproveBindingImpl;
import com.bravalio.school.databinding.ActivityVirProductOrderInfoBindingImpl;
import com.bravalio.school.databinding.ActivityVirtualProductInfoBindingImpl;
import com.bravalio.school.databinding.ActivityVirtualProductOrderBindingImpl;
import com.bravalio.school.databinding.ChooosePersonBindingImpl;
import com.bravalio.school.databinding.ChooosePersonCommonBindingImpl;
import com.bravalio.school.databinding.ChooseClassBindingImpl;
import com.bravalio.school.databinding.ChooseColleagueBindingImpl;
import com.bravalio.school.databinding.ChooseFoodBindingImpl;
import com.bravalio.school.databinding.CommonHeaderBindingImpl;
import com.bravalio.school.databinding.CommonListBindingImpl;
import com.bravalio.school.databinding.CommonMjTypeSelectLayoutBindingImpl;
import com.bravalio.school.databinding.CommonQsManageBindingImpl;
import com.bravalio.school.databinding.CommonQsManageTopBindingImpl;
import com.bravalio.school.databinding.CommonQsTypeSelectLayoutBindingImpl;
import com.bravalio.school.databinding.CommonWebBindingImpl;
import com.bravalio.school.databinding.CommonWebNoheadBindingImpl;
import com.bravalio.school.databinding.CookbookManageActBindingImpl;
import com.bravalio.school.databinding.CustomerHome2BindingImpl;
import com.bravalio.school.databinding.DateChooseLayoutBindingImpl;
import com.bravalio.school.databinding.DietaryManageHomeActBindingImpl;
import com.bravalio.school.databinding.DocListBindingImpl;
import com.bravalio.school.databinding.DocUnprocessListBindingImpl;
import com.bravalio.school.databinding.DocumentCheckListBindingImpl;
import com.bravalio.school.databinding.DocumentDetailBindingImpl;
import com.bravalio.school.databinding.DocumentDisposeBindingImpl;
import com.bravalio.school.databinding.FgtCarManageBindingImpl;
import com.bravalio.school.databinding.FgtMjClazzInfoBindingImpl;
import com.bravalio.school.databinding.FgtOrderDataBindingImpl;
import com.bravalio.school.databinding.FgtViewVideoBindingImpl;
import com.bravalio.school.databinding.FoodAddActBindingImpl;
import com.bravalio.school.databinding.FoodFrBindingImpl;
import com.bravalio.school.databinding.FragmentBatchGradeEvaluateBindingImpl;
import com.bravalio.school.databinding.FragmentBatchNumEvaluateBindingImpl;
import com.bravalio.school.databinding.FragmentCommonTabLayoutBindingImpl;
import com.bravalio.school.databinding.FragmentContactBindingImpl;
import com.bravalio.school.databinding.FragmentContactColleagueBindingImpl;
import com.bravalio.school.databinding.FragmentContactParentBindingImpl;
import com.bravalio.school.databinding.FragmentDietaryStatisBindingImpl;
import com.bravalio.school.databinding.FragmentHealthUpBatchStarEvaluateBindingImpl;
import com.bravalio.school.databinding.FragmentHomeBindingImpl;
import com.bravalio.school.databinding.FragmentMsg2BindingImpl;
import com.bravalio.school.databinding.FragmentMyBindingImpl;
import com.bravalio.school.databinding.FragmentRpairHomeBindingImpl;
import com.bravalio.school.databinding.FragmentTypeRateListBindingImpl;
import com.bravalio.school.databinding.HomeActBindingImpl;
import com.bravalio.school.databinding.IntegralDetailBindingImpl;
import com.bravalio.school.databinding.LaunchBindingImpl;
import com.bravalio.school.databinding.LayoutChooseDateBindingImpl;
import com.bravalio.school.databinding.LeaveApplyBindingImpl;
import com.bravalio.school.databinding.LeaveDetailBindingImpl;
import com.bravalio.school.databinding.LeaveDisposeBindingImpl;
import com.bravalio.school.databinding.LeaveHomeBindingImpl;
import com.bravalio.school.databinding.LeaveReceiveListBindingImpl;
import com.bravalio.school.databinding.LeaveStatisticsHomeBindingImpl;
import com.bravalio.school.databinding.LeaveStatisticsPersonBindingImpl;
import com.bravalio.school.databinding.LeaveStatisticsPersonDetailBindingImpl;
import com.bravalio.school.databinding.LeaveStatisticsTypeBindingImpl;
import com.bravalio.school.databinding.LoginBindingImpl;
import com.bravalio.school.databinding.MyIntegralBindingImpl;
import com.bravalio.school.databinding.NoticeAddBindingImpl;
import com.bravalio.school.databinding.NoticeDetail2BindingImpl;
import com.bravalio.school.databinding.NoticeListBindingImpl;
import com.bravalio.school.databinding.PersonLookFr2BindingImpl;
import com.bravalio.school.databinding.PersonLookFrBindingImpl;
import com.bravalio.school.databinding.QsRateStatisSortLayoutBindingImpl;
import com.bravalio.school.databinding.ResetPasswordBindingImpl;
import com.bravalio.school.databinding.SendMsgBindingImpl;
import com.bravalio.school.databinding.SetmealAddActBindingImpl;
import com.bravalio.school.databinding.SetmealFrBindingImpl;
import com.bravalio.school.databinding.UserAccountListBindingImpl;
import com.bravalio.school.databinding.WageDetailBindingImpl;
import com.bravalio.school.databinding.WageListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataBinderMapper's lookups over one fixed set of 202 layouts. All state is static:
 * the id table is filled when the class initializes, and the two nested lookup classes are filled
 * on first use. Instances hold no fields, so every instance answers the same way. The int
 * constants, the table entries, the switch cases and the tag map must all describe the same
 * layouts. A layout present in only some of them is treated as unknown, or is rejected, by the
 * parts that lack it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any id that is not above 0 as a layout this mapper does not handle. A
   * layout given id 0 could therefore never be bound.
   */
  private static final int LAYOUT_ACCOUNTADD = 1;

  /**
   * The ids run in the sorted order of the layout names. What the code relies on is only that they
   * are unique, positive and contiguous from 1 to 202, since getDataBinder derives the handling
   * method from the number alone: id 2 gives (2 - 1) / 50 = 0, the first method.
   */
  private static final int LAYOUT_ACTABOUTUS = 2;

  private static final int LAYOUT_ACTAPPOINTMENTHOME = 3;

  private static final int LAYOUT_ACTAPPOINTMENTLIST = 4;

  private static final int LAYOUT_ACTAPPOINTMENTTJ = 5;

  private static final int LAYOUT_ACTAPTDETAIL = 6;

  private static final int LAYOUT_ACTBEHAVIORHOME = 7;

  private static final int LAYOUT_ACTBEHAVIORRECORD = 8;

  private static final int LAYOUT_ACTCARMANAGE = 9;

  private static final int LAYOUT_ACTCLASSATTENDANCE = 10;

  /**
   * act_common_mj_sch_statistics (11) and act_common_qs_sch_statistics (12) are adjacent ids for
   * two layouts whose names differ in one segment. Both are handled by the first switch method,
   * each with its own tag string.
   */
  private static final int LAYOUT_ACTCOMMONMJSCHSTATISTICS = 11;

  private static final int LAYOUT_ACTCOMMONQSSCHSTATISTICS = 12;

  private static final int LAYOUT_ACTDOORFACE = 13;

  private static final int LAYOUT_ACTJFEXCHANGE = 14;

  private static final int LAYOUT_ACTMANAGEMASTER = 15;

  private static final int LAYOUT_ACTMARKRULEMYCLASS = 16;

  private static final int LAYOUT_ACTMARKRULERECORD = 17;

  private static final int LAYOUT_ACTMJCLAZZINFO = 18;

  private static final int LAYOUT_ACTMJCOMMONSCHOOLGRADEINFO = 19;

  private static final int LAYOUT_ACTMJGRADEDETAIL = 20;

  private static final int LAYOUT_ACTMJSEARCHINFO = 21;

  private static final int LAYOUT_ACTMORALEDUCATION = 22;

  private static final int LAYOUT_ACTMSGCENTERDETAILS = 23;

  /**
   * act_order_data (24) and act_order_data2 (25) are separate layouts with separate ids. Both fall
   * in block 0, and each case accepts only its own tag, so passing one layout's id for the other's
   * view throws.
   */
  private static final int LAYOUT_ACTORDERDATA = 24;

  private static final int LAYOUT_ACTORDERDATA2 = 25;

  private static final int LAYOUT_ACTPHOTOVIEWS = 26;

  private static final int LAYOUT_ACTPROPERTYDETAILS = 27;

  private static final int LAYOUT_ACTQSCOMMONSCHOOLGRADEINFO = 28;

  private static final int LAYOUT_ACTQSGRADEDETAIL = 29;

  private static final int LAYOUT_ACTQSINSPECTIONAREA = 30;

  private static final int LAYOUT_ACTQSINSPECTIONFLOOR = 31;

  private static final int LAYOUT_ACTQSINSPECTIONROOM = 32;

  private static final int LAYOUT_ACTQSINSPECTIONSTU = 33;

  private static final int LAYOUT_ACTQSMANAGEMANAGER = 34;

  private static final int LAYOUT_ACTQSMANAGERADD = 35;

  private static final int LAYOUT_ACTQSMANAGERCONFIRM = 36;

  private static final int LAYOUT_ACTQSSEARCHINFO = 37;

  private static final int LAYOUT_ACTSEARCHPEOPLEHOME = 38;

  private static final int LAYOUT_ACTSEARCHPERSONRESULT = 39;

  private static final int LAYOUT_ACTSENDMSGRECORD = 40;

  private static final int LAYOUT_ACTTAKEPICTURE = 41;

  private static final int LAYOUT_ACTTEACHERATTENDDETAILS = 42;

  private static final int LAYOUT_ACTTEACHERATTENDHOME = 43;

  private static final int LAYOUT_ACTVIDEOPLAYER = 44;

  private static final int LAYOUT_ACTVIEWVIDEO = 45;

  private static final int LAYOUT_ACTWAITEXAMINATIONDETAIL = 46;

  private static final int LAYOUT_ACTWAITEXAMINATIONLIST = 47;

  private static final int LAYOUT_ACTIVITYACTIONMJATTENDHOME = 48;

  private static final int LAYOUT_ACTIVITYACTIONQSRATE = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 while
   * the next id already yields 1.
   */
  private static final int LAYOUT_ACTIVITYACTIONSETTINGTIMEHOME = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so its case must sit in
   * internalGetViewDataBinding1. Placed in any other switch method it would never be reached, and
   * getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_ACTIVITYACTIONSHOP = 51;

  private static final int LAYOUT_ACTIVITYACTIONVACATE = 52;

  private static final int LAYOUT_ACTIVITYADDALBUM = 53;

  private static final int LAYOUT_ACTIVITYADDRESSINFO = 54;

  private static final int LAYOUT_ACTIVITYALBUMINFO = 55;

  private static final int LAYOUT_ACTIVITYBATCHDEL = 56;

  private static final int LAYOUT_ACTIVITYBATCHTEACHERMSG = 57;

  private static final int LAYOUT_ACTIVITYCALLERHOME = 58;

  private static final int LAYOUT_ACTIVITYCALLERINFO = 59;

  private static final int LAYOUT_ACTIVITYCHOOSETERM = 60;

  private static final int LAYOUT_ACTIVITYCOMMITREPAIRS = 61;

  private static final int LAYOUT_ACTIVITYCOMMONCZSCMODULEHAVEEDIT = 62;

  private static final int LAYOUT_ACTIVITYCOMMONCZSCMODULENOEDIT = 63;

  private static final int LAYOUT_ACTIVITYCOMMONTABLAYOUT = 64;

  private static final int LAYOUT_ACTIVITYDIETARYHISTORY = 65;

  private static final int LAYOUT_ACTIVITYDIETARYSTATISTICS = 66;

  private static final int LAYOUT_ACTIVITYEDITALBUM = 67;

  private static final int LAYOUT_ACTIVITYEXCHANGESUCCEED = 68;

  private static final int LAYOUT_ACTIVITYGROWROAD = 69;

  private static final int LAYOUT_ACTIVITYGROWTHRECORDHOME = 70;

  private static final int LAYOUT_ACTIVITYHANDBOOKHOME = 71;

  private static final int LAYOUT_ACTIVITYHEALTHUP = 72;

  private static final int LAYOUT_ACTIVITYHEALTHUPBATCHEVALUATE = 73;

  private static final int LAYOUT_ACTIVITYHOT = 74;

  private static final int LAYOUT_ACTIVITYMJATTENDHISTORY = 75;

  private static final int LAYOUT_ACTIVITYMJATTENDINFOLIST = 76;

  /**
   * activity_my_integral (77) and my_integral (189) are two distinct layouts in different blocks:
   * (77 - 1) / 50 = 1 and (189 - 1) / 50 = 3. Their cases therefore live in the second and fourth
   * switch methods.
   */
  private static final int LAYOUT_ACTIVITYMYINTEGRAL = 77;

  private static final int LAYOUT_ACTIVITYOWNREFLECT = 78;

  private static final int LAYOUT_ACTIVITYPARENTSMSG = 79;

  private static final int LAYOUT_ACTIVITYPERSONMODIFYPASSWORD = 80;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 81;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW2 = 82;

  private static final int LAYOUT_ACTIVITYPRODUCTINFO = 83;

  private static final int LAYOUT_ACTIVITYPRODUCTORDER = 84;

  private static final int LAYOUT_ACTIVITYPRODUCTORDERINFO = 85;

  private static final int LAYOUT_ACTIVITYPROPERTYHOME = 86;

  private static final int LAYOUT_ACTIVITYPROPERTYIN = 87;

  private static final int LAYOUT_ACTIVITYPROPERTYRECORDS = 88;

  private static final int LAYOUT_ACTIVITYQSATTENDHISTORY = 89;

  private static final int LAYOUT_ACTIVITYQSATTENDHOME = 90;

  private static final int LAYOUT_ACTIVITYQSATTENDINFO = 91;

  private static final int LAYOUT_ACTIVITYQSSCOREPERSONINFO = 92;

  private static final int LAYOUT_ACTIVITYQSSCOREPERSONLIST = 93;

  private static final int LAYOUT_ACTIVITYRECHARGESUCCEED = 94;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 95;

  private static final int LAYOUT_ACTIVITYREPAIR = 96;

  private static final int LAYOUT_ACTIVITYREPAIRCOMMENT = 97;

  private static final int LAYOUT_ACTIVITYREPAIRCOMPLETE = 98;

  private static final int LAYOUT_ACTIVITYREPAIRDETAILS = 99;

  /**
   * Id 100 closes the second block, since (100 - 1) / 50 = 1. The repair layouts from 96 to 100
   * are handled in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYREPAIRHOME = 100;

  /**
   * Id 101 is the first of the third block, (101 - 1) / 50 = 2. That is why activity_repair_turn
   * is matched in internalGetViewDataBinding2 while the other activity_repair layouts before it
   * are matched one method earlier.
   */
  private static final int LAYOUT_ACTIVITYREPAIRTURN = 101;

  private static final int LAYOUT_ACTIVITYSCHOOLRECORD = 102;

  private static final int LAYOUT_ACTIVITYSCHOOLRECORDBATCHEVALUATE = 103;

  private static final int LAYOUT_ACTIVITYSCOREBATCHFILL = 104;

  private static final int LAYOUT_ACTIVITYSENDCOOKBOOK = 105;

  private static final int LAYOUT_ACTIVITYSETTINGTIME = 106;

  private static final int LAYOUT_ACTIVITYSTATISCLAZZ = 107;

  private static final int LAYOUT_ACTIVITYSTATISGRADE = 108;

  private static final int LAYOUT_ACTIVITYSTATISSCHOOL = 109;

  private static final int LAYOUT_ACTIVITYSTUSCHOOLRECORDLEFT = 110;

  private static final int LAYOUT_ACTIVITYSTUSCHOOLRECORDRIGHT = 111;

  private static final int LAYOUT_ACTIVITYSTUDENTHEALTHYUP = 112;

  private static final int LAYOUT_ACTIVITYSTUDENTHEALTHYUPEDIT = 113;

  private static final int LAYOUT_ACTIVITYSTUDENTHEALTHYUPSTAREVALUATE = 114;

  private static final int LAYOUT_ACTIVITYSTUDENTHOME = 115;

  private static final int LAYOUT_ACTIVITYSTUDENTHONOR = 116;

  private static final int LAYOUT_ACTIVITYSTUDENTSCHOOLRECORD = 117;

  private static final int LAYOUT_ACTIVITYTYPERATE = 118;

  private static final int LAYOUT_ACTIVITYTYPERATEINFO = 119;

  private static final int LAYOUT_ACTIVITYTYPERATELIST = 120;

  private static final int LAYOUT_ACTIVITYUPDATECHILDREN = 121;

  private static final int LAYOUT_ACTIVITYVACATEAPPLY = 122;

  private static final int LAYOUT_ACTIVITYVACATEAPPROVE = 123;

  private static final int LAYOUT_ACTIVITYVACATEAPPROVEINFO = 124;

  private static final int LAYOUT_ACTIVITYVACATEINFO = 125;

  private static final int LAYOUT_ACTIVITYVACATESTATISCLAZZ = 126;

  private static final int LAYOUT_ACTIVITYVACATESTATISGRADE = 127;

  private static final int LAYOUT_ACTIVITYVACATESTATISSCHOOL = 128;

  private static final int LAYOUT_ACTIVITYVACATESTUDENTLIST = 129;

  private static final int LAYOUT_ACTIVITYVACATEUNAPPROVE = 130;

  private static final int LAYOUT_ACTIVITYVIRPRODUCTORDERINFO = 131;

  private static final int LAYOUT_ACTIVITYVIRTUALPRODUCTINFO = 132;

  private static final int LAYOUT_ACTIVITYVIRTUALPRODUCTORDER = 133;

  /**
   * The constant keeps the layout's spelling chooose_person with three o's. The table entry, the
   * tag string "layout/chooose_person_0" and the lookup key all use that same spelling, and a tag
   * spelled any other way fails the comparison.
   */
  private static final int LAYOUT_CHOOOSEPERSON = 134;

  private static final int LAYOUT_CHOOOSEPERSONCOMMON = 135;

  private static final int LAYOUT_CHOOSECLASS = 136;

  private static final int LAYOUT_CHOOSECOLLEAGUE = 137;

  private static final int LAYOUT_CHOOSEFOOD = 138;

  private static final int LAYOUT_COMMONHEADER = 139;

  private static final int LAYOUT_COMMONLIST = 140;

  private static final int LAYOUT_COMMONMJTYPESELECTLAYOUT = 141;

  private static final int LAYOUT_COMMONQSMANAGE = 142;

  private static final int LAYOUT_COMMONQSMANAGETOP = 143;

  private static final int LAYOUT_COMMONQSTYPESELECTLAYOUT = 144;

  private static final int LAYOUT_COMMONWEB = 145;

  private static final int LAYOUT_COMMONWEBNOHEAD = 146;

  private static final int LAYOUT_COOKBOOKMANAGEACT = 147;

  private static final int LAYOUT_CUSTOMERHOME2 = 148;

  private static final int LAYOUT_DATECHOOSELAYOUT = 149;

  /**
   * Id 150 ends the third block, (150 - 1) / 50 = 2, so dietary_manage_home_act is the last case
   * of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIETARYMANAGEHOMEACT = 150;

  /**
   * Id 151 starts the fourth block, (151 - 1) / 50 = 3. The document, fragment, leave and notice
   * layouts from here up to 200 are matched in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_DOCLIST = 151;

  private static final int LAYOUT_DOCUNPROCESSLIST = 152;

  private static final int LAYOUT_DOCUMENTCHECKLIST = 153;

  private static final int LAYOUT_DOCUMENTDETAIL = 154;

  private static final int LAYOUT_DOCUMENTDISPOSE = 155;

  /**
   * fgt_car_manage (156) is a different layout from act_car_manage (9). The two have separate ids,
   * tag strings and binding classes, and are handled in the fourth and first switch methods.
   */
  private static final int LAYOUT_FGTCARMANAGE = 156;

  private static final int LAYOUT_FGTMJCLAZZINFO = 157;

  private static final int LAYOUT_FGTORDERDATA = 158;

  private static final int LAYOUT_FGTVIEWVIDEO = 159;

  private static final int LAYOUT_FOODADDACT = 160;

  private static final int LAYOUT_FOODFR = 161;

  private static final int LAYOUT_FRAGMENTBATCHGRADEEVALUATE = 162;

  private static final int LAYOUT_FRAGMENTBATCHNUMEVALUATE = 163;

  private static final int LAYOUT_FRAGMENTCOMMONTABLAYOUT = 164;

  private static final int LAYOUT_FRAGMENTCONTACT = 165;

  private static final int LAYOUT_FRAGMENTCONTACTCOLLEAGUE = 166;

  private static final int LAYOUT_FRAGMENTCONTACTPARENT = 167;

  private static final int LAYOUT_FRAGMENTDIETARYSTATIS = 168;

  private static final int LAYOUT_FRAGMENTHEALTHUPBATCHSTAREVALUATE = 169;

  private static final int LAYOUT_FRAGMENTHOME = 170;

  private static final int LAYOUT_FRAGMENTMSG2 = 171;

  private static final int LAYOUT_FRAGMENTMY = 172;

  private static final int LAYOUT_FRAGMENTRPAIRHOME = 173;

  private static final int LAYOUT_FRAGMENTTYPERATELIST = 174;

  private static final int LAYOUT_HOMEACT = 175;

  private static final int LAYOUT_INTEGRALDETAIL = 176;

  private static final int LAYOUT_LAUNCH = 177;

  private static final int LAYOUT_LAYOUTCHOOSEDATE = 178;

  private static final int LAYOUT_LEAVEAPPLY = 179;

  private static final int LAYOUT_LEAVEDETAIL = 180;

  private static final int LAYOUT_LEAVEDISPOSE = 181;

  private static final int LAYOUT_LEAVEHOME = 182;

  private static final int LAYOUT_LEAVERECEIVELIST = 183;

  private static final int LAYOUT_LEAVESTATISTICSHOME = 184;

  private static final int LAYOUT_LEAVESTATISTICSPERSON = 185;

  private static final int LAYOUT_LEAVESTATISTICSPERSONDETAIL = 186;

  private static final int LAYOUT_LEAVESTATISTICSTYPE = 187;

  private static final int LAYOUT_LOGIN = 188;

  private static final int LAYOUT_MYINTEGRAL = 189;

  private static final int LAYOUT_NOTICEADD = 190;

  private static final int LAYOUT_NOTICEDETAIL2 = 191;

  private static final int LAYOUT_NOTICELIST = 192;

  private static final int LAYOUT_PERSONLOOKFR = 193;

  private static final int LAYOUT_PERSONLOOKFR2 = 194;

  private static final int LAYOUT_QSRATESTATISSORTLAYOUT = 195;

  private static final int LAYOUT_RESETPASSWORD = 196;

  private static final int LAYOUT_SENDMSG = 197;

  private static final int LAYOUT_SETMEALADDACT = 198;

  private static final int LAYOUT_SETMEALFR = 199;

  /**
   * Id 200 is the last one of the fourth block, since (200 - 1) / 50 = 3 and 201 already gives 4.
   */
  private static final int LAYOUT_USERACCOUNTLIST = 200;

  /**
   * Id 201 opens the fifth block, (201 - 1) / 50 = 4. Only wage_detail and wage_list are numbered
   * high enough to land in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_WAGEDETAIL = 201;

  /**
   * 202 is the highest id. Ids up to 250 still give (id - 1) / 50 = 4 and can be added to
   * internalGetViewDataBinding4, but id 251 gives 5, for which getDataBinder has no case, so it
   * would fall through to its final return null.
   */
  private static final int LAYOUT_WAGELIST = 202;

  /**
   * Keys are R.layout values and values are the internal ids above. The constructor argument 202
   * is only the starting capacity, equal to the number of entries put below; the array grows if
   * more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(202);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. A layout that has a constant and a case but no line here gets 0 from get, and
    // getDataBinder then returns null without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_add, LAYOUT_ACCOUNTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about_us, LAYOUT_ACTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_appointment_home, LAYOUT_ACTAPPOINTMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_appointment_list, LAYOUT_ACTAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_appointment_tj, LAYOUT_ACTAPPOINTMENTTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_apt_detail, LAYOUT_ACTAPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_behavior_home, LAYOUT_ACTBEHAVIORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_behavior_record, LAYOUT_ACTBEHAVIORRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_car_manage, LAYOUT_ACTCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_class_attendance, LAYOUT_ACTCLASSATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_common_mj_sch_statistics, LAYOUT_ACTCOMMONMJSCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_common_qs_sch_statistics, LAYOUT_ACTCOMMONQSSCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_door_face, LAYOUT_ACTDOORFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_jf_exchange, LAYOUT_ACTJFEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_manage_master, LAYOUT_ACTMANAGEMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mark_rule_my_class, LAYOUT_ACTMARKRULEMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mark_rule_record, LAYOUT_ACTMARKRULERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_clazz_info, LAYOUT_ACTMJCLAZZINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_common_school_grade_info, LAYOUT_ACTMJCOMMONSCHOOLGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_grade_detail, LAYOUT_ACTMJGRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_search_info, LAYOUT_ACTMJSEARCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_moral_education, LAYOUT_ACTMORALEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_center_details, LAYOUT_ACTMSGCENTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_data, LAYOUT_ACTORDERDATA);
    // The order of these put calls does not affect lookups. SparseIntArray keeps its keys sorted
    // and finds them by binary search, so any insertion order gives the same get results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_data2, LAYOUT_ACTORDERDATA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_photo_views, LAYOUT_ACTPHOTOVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_property_details, LAYOUT_ACTPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_common_school_grade_info, LAYOUT_ACTQSCOMMONSCHOOLGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_grade_detail, LAYOUT_ACTQSGRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_inspection_area, LAYOUT_ACTQSINSPECTIONAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_inspection_floor, LAYOUT_ACTQSINSPECTIONFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_inspection_room, LAYOUT_ACTQSINSPECTIONROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_inspection_stu, LAYOUT_ACTQSINSPECTIONSTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_manage_manager, LAYOUT_ACTQSMANAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_manager_add, LAYOUT_ACTQSMANAGERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_manager_confirm, LAYOUT_ACTQSMANAGERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_search_info, LAYOUT_ACTQSSEARCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search_people_home, LAYOUT_ACTSEARCHPEOPLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search_person_result, LAYOUT_ACTSEARCHPERSONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_send_msg_record, LAYOUT_ACTSENDMSGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_take_picture, LAYOUT_ACTTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_teacher_attend_details, LAYOUT_ACTTEACHERATTENDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_teacher_attend_home, LAYOUT_ACTTEACHERATTENDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video_player, LAYOUT_ACTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_view_video, LAYOUT_ACTVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wait_examination_detail, LAYOUT_ACTWAITEXAMINATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wait_examination_list, LAYOUT_ACTWAITEXAMINATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_mj_attend_home, LAYOUT_ACTIVITYACTIONMJATTENDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_qs_rate, LAYOUT_ACTIVITYACTIONQSRATE);
    // Nothing in the table marks the block boundary between ids 50 and 51. The block is computed
    // from the stored value each time getDataBinder runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_setting_time_home, LAYOUT_ACTIVITYACTIONSETTINGTIMEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_shop, LAYOUT_ACTIVITYACTIONSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_vacate, LAYOUT_ACTIVITYACTIONVACATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_album, LAYOUT_ACTIVITYADDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_info, LAYOUT_ACTIVITYADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_info, LAYOUT_ACTIVITYALBUMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_del, LAYOUT_ACTIVITYBATCHDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_teacher_msg, LAYOUT_ACTIVITYBATCHTEACHERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_caller_home, LAYOUT_ACTIVITYCALLERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_caller_info, LAYOUT_ACTIVITYCALLERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_term, LAYOUT_ACTIVITYCHOOSETERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_repairs, LAYOUT_ACTIVITYCOMMITREPAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_czsc_module_have_edit, LAYOUT_ACTIVITYCOMMONCZSCMODULEHAVEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_czsc_module_no_edit, LAYOUT_ACTIVITYCOMMONCZSCMODULENOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_tab_layout, LAYOUT_ACTIVITYCOMMONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dietary_history, LAYOUT_ACTIVITYDIETARYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dietary_statistics, LAYOUT_ACTIVITYDIETARYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_album, LAYOUT_ACTIVITYEDITALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_succeed, LAYOUT_ACTIVITYEXCHANGESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grow_road, LAYOUT_ACTIVITYGROWROAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growth_record_home, LAYOUT_ACTIVITYGROWTHRECORDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hand_book_home, LAYOUT_ACTIVITYHANDBOOKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_up, LAYOUT_ACTIVITYHEALTHUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_up_batch_evaluate, LAYOUT_ACTIVITYHEALTHUPBATCHEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot, LAYOUT_ACTIVITYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mj_attend_history, LAYOUT_ACTIVITYMJATTENDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mj_attend_info_list, LAYOUT_ACTIVITYMJATTENDINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_integral, LAYOUT_ACTIVITYMYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_own_reflect, LAYOUT_ACTIVITYOWNREFLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parents_msg, LAYOUT_ACTIVITYPARENTSMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_modify_password, LAYOUT_ACTIVITYPERSONMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view2, LAYOUT_ACTIVITYPHOTOVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_info, LAYOUT_ACTIVITYPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_order, LAYOUT_ACTIVITYPRODUCTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_order_info, LAYOUT_ACTIVITYPRODUCTORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_home, LAYOUT_ACTIVITYPROPERTYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_in, LAYOUT_ACTIVITYPROPERTYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_records, LAYOUT_ACTIVITYPROPERTYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qs_attend_history, LAYOUT_ACTIVITYQSATTENDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qs_attend_home, LAYOUT_ACTIVITYQSATTENDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qs_attend_info, LAYOUT_ACTIVITYQSATTENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qs_score_person_info, LAYOUT_ACTIVITYQSSCOREPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qs_score_person_list, LAYOUT_ACTIVITYQSSCOREPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_succeed, LAYOUT_ACTIVITYRECHARGESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair, LAYOUT_ACTIVITYREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_comment, LAYOUT_ACTIVITYREPAIRCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_complete, LAYOUT_ACTIVITYREPAIRCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_details, LAYOUT_ACTIVITYREPAIRDETAILS);
    // activity_repair_home maps to 100 and activity_repair_turn on the next line maps to 101.
    // These two neighbouring entries are therefore dispatched to different switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_home, LAYOUT_ACTIVITYREPAIRHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_turn, LAYOUT_ACTIVITYREPAIRTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_record, LAYOUT_ACTIVITYSCHOOLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_record_batch_evaluate, LAYOUT_ACTIVITYSCHOOLRECORDBATCHEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_batch_fill, LAYOUT_ACTIVITYSCOREBATCHFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_cook_book, LAYOUT_ACTIVITYSENDCOOKBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_time, LAYOUT_ACTIVITYSETTINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statis_clazz, LAYOUT_ACTIVITYSTATISCLAZZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statis_grade, LAYOUT_ACTIVITYSTATISGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statis_school, LAYOUT_ACTIVITYSTATISSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stu_school_record_left, LAYOUT_ACTIVITYSTUSCHOOLRECORDLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stu_school_record_right, LAYOUT_ACTIVITYSTUSCHOOLRECORDRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_healthy_up, LAYOUT_ACTIVITYSTUDENTHEALTHYUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_healthy_up_edit, LAYOUT_ACTIVITYSTUDENTHEALTHYUPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_healthy_up_star_evaluate, LAYOUT_ACTIVITYSTUDENTHEALTHYUPSTAREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_home, LAYOUT_ACTIVITYSTUDENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_honor, LAYOUT_ACTIVITYSTUDENTHONOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_school_record, LAYOUT_ACTIVITYSTUDENTSCHOOLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_type_rate, LAYOUT_ACTIVITYTYPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_type_rate_info, LAYOUT_ACTIVITYTYPERATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_type_rate_list, LAYOUT_ACTIVITYTYPERATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_children, LAYOUT_ACTIVITYUPDATECHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_apply, LAYOUT_ACTIVITYVACATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_approve, LAYOUT_ACTIVITYVACATEAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_approve_info, LAYOUT_ACTIVITYVACATEAPPROVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_info, LAYOUT_ACTIVITYVACATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_statis_clazz, LAYOUT_ACTIVITYVACATESTATISCLAZZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_statis_grade, LAYOUT_ACTIVITYVACATESTATISGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_statis_school, LAYOUT_ACTIVITYVACATESTATISSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_student_list, LAYOUT_ACTIVITYVACATESTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacate_un_approve, LAYOUT_ACTIVITYVACATEUNAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vir_product_order_info, LAYOUT_ACTIVITYVIRPRODUCTORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_product_info, LAYOUT_ACTIVITYVIRTUALPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_product_order, LAYOUT_ACTIVITYVIRTUALPRODUCTORDER);
    // chooose_person and chooose_person_common get 134 and 135. Both are in the third block,
    // because (134 - 1) / 50 = 2 and (135 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chooose_person, LAYOUT_CHOOOSEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chooose_person_common, LAYOUT_CHOOOSEPERSONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_class, LAYOUT_CHOOSECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_colleague, LAYOUT_CHOOSECOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_food, LAYOUT_CHOOSEFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_header, LAYOUT_COMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list, LAYOUT_COMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_mj_type_select_layout, LAYOUT_COMMONMJTYPESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_qs_manage, LAYOUT_COMMONQSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_qs_manage_top, LAYOUT_COMMONQSMANAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_qs_type_select_layout, LAYOUT_COMMONQSTYPESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_web, LAYOUT_COMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_web_nohead, LAYOUT_COMMONWEBNOHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookbook_manage_act, LAYOUT_COOKBOOKMANAGEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_home2, LAYOUT_CUSTOMERHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_choose_layout, LAYOUT_DATECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dietary_manage_home_act, LAYOUT_DIETARYMANAGEHOMEACT);
    // dietary_manage_home_act (150) and doc_list (151) sit on either side of the third block
    // boundary, so their cases are in internalGetViewDataBinding2 and internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_list, LAYOUT_DOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_unprocess_list, LAYOUT_DOCUNPROCESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_check_list, LAYOUT_DOCUMENTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_detail, LAYOUT_DOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_dispose, LAYOUT_DOCUMENTDISPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_car_manage, LAYOUT_FGTCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_mj_clazz_info, LAYOUT_FGTMJCLAZZINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_order_data, LAYOUT_FGTORDERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_view_video, LAYOUT_FGTVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_add_act, LAYOUT_FOODADDACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_fr, LAYOUT_FOODFR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_grade_evaluate, LAYOUT_FRAGMENTBATCHGRADEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_num_evaluate, LAYOUT_FRAGMENTBATCHNUMEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_tab_layout, LAYOUT_FRAGMENTCOMMONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_colleague, LAYOUT_FRAGMENTCONTACTCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_parent, LAYOUT_FRAGMENTCONTACTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dietary_statis, LAYOUT_FRAGMENTDIETARYSTATIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_up_batch_star_evaluate, LAYOUT_FRAGMENTHEALTHUPBATCHSTAREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg2, LAYOUT_FRAGMENTMSG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpair_home, LAYOUT_FRAGMENTRPAIRHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_rate_list, LAYOUT_FRAGMENTTYPERATELIST);
    // home_act (175) and fragment_home (170) are different layouts, both in the fourth block, each
    // with its own tag and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_act, LAYOUT_HOMEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_detail, LAYOUT_INTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch, LAYOUT_LAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_date, LAYOUT_LAYOUTCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_apply, LAYOUT_LEAVEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_detail, LAYOUT_LEAVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_dispose, LAYOUT_LEAVEDISPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_home, LAYOUT_LEAVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_receive_list, LAYOUT_LEAVERECEIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_statistics_home, LAYOUT_LEAVESTATISTICSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_statistics_person, LAYOUT_LEAVESTATISTICSPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_statistics_person_detail, LAYOUT_LEAVESTATISTICSPERSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_statistics_type, LAYOUT_LEAVESTATISTICSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_integral, LAYOUT_MYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_add, LAYOUT_NOTICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_detail2, LAYOUT_NOTICEDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_list, LAYOUT_NOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_look_fr, LAYOUT_PERSONLOOKFR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_look_fr2, LAYOUT_PERSONLOOKFR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qs_rate_statis_sort_layout, LAYOUT_QSRATESTATISSORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password, LAYOUT_RESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_msg, LAYOUT_SENDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setmeal_add_act, LAYOUT_SETMEALADDACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setmeal_fr, LAYOUT_SETMEALFR);
    // If two put calls used the same R.layout key, the later one would replace the earlier value.
    // Each layout must therefore appear exactly once for its id to be the one declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_account_list, LAYOUT_USERACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wage_detail, LAYOUT_WAGEDETAIL);
    // The last entry gives wage_list the id 202. The table now holds 202 entries, matching the
    // capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wage_list, LAYOUT_WAGELIST);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the view's tag with the one exact string for
   * that layout, and either returns a new binding instance or throws. No instance is cached, so
   * every call builds a fresh one. An id without a case here reaches default and yields null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the table value, not the R.layout value, which is why the case labels are the
    // small LAYOUT_ constants.
    switch(internalId) {
      // Worked example: getDataBinder receives R.layout.account_add, the table yields 1, (1 - 1) /
      // 50 = 0 selects this method, and this case runs.
      case  LAYOUT_ACCOUNTADD: {
        // The literal is the receiver of equals, so the comparison works for any tag object.
        // String.equals returns false for objects that are not Strings, and such a tag ends at the
        // throw below instead of causing a ClassCastException.
        if ("layout/account_add_0".equals(tag)) {
          // The component and view are passed through unchanged to the binding constructor;
          // nothing else is done with them in this method.
          return new AccountAddBindingImpl(component, view);
        }
        // Reached when the view carries a tag of some other form, for example one naming a
        // different layout because the caller passed a layoutId that does not match the inflated
        // view. The tag is appended by string concatenation, so its toString text shows in the
        // message.
        throw new IllegalArgumentException("The tag for account_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTABOUTUS: {
        if ("layout/act_about_us_0".equals(tag)) {
          return new ActAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_about_us is invalid. Received: " + tag);
      }
      // act_appointment_home, act_appointment_list and act_appointment_tj hold ids 3 to 5. They
      // share a prefix, but each case tests its full tag, so a shared prefix never satisfies
      // another case.
      case  LAYOUT_ACTAPPOINTMENTHOME: {
        if ("layout/act_appointment_home_0".equals(tag)) {
          return new ActAppointmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_appointment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTAPPOINTMENTLIST: {
        if ("layout/act_appointment_list_0".equals(tag)) {
          return new ActAppointmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_appointment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTAPPOINTMENTTJ: {
        if ("layout/act_appointment_tj_0".equals(tag)) {
          return new ActAppointmentTjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_appointment_tj is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTAPTDETAIL: {
        if ("layout/act_apt_detail_0".equals(tag)) {
          return new ActAptDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_apt_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTBEHAVIORHOME: {
        if ("layout/act_behavior_home_0".equals(tag)) {
          return new ActBehaviorHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_behavior_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTBEHAVIORRECORD: {
        if ("layout/act_behavior_record_0".equals(tag)) {
          return new ActBehaviorRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_behavior_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCARMANAGE: {
        if ("layout/act_car_manage_0".equals(tag)) {
          return new ActCarManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_car_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCLASSATTENDANCE: {
        if ("layout/act_class_attendance_0".equals(tag)) {
          return new ActClassAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_class_attendance is invalid. Received: " + tag);
      }
      // Worked example: R.layout.act_common_mj_sch_statistics maps to 11, and (11 - 1) / 50 = 0,
      // so the call arrives here. Only the tag "layout/act_common_mj_sch_statistics_0" returns the
      // binding; the qs layout with id 12 has its own case below.
      case  LAYOUT_ACTCOMMONMJSCHSTATISTICS: {
        if ("layout/act_common_mj_sch_statistics_0".equals(tag)) {
          return new ActCommonMjSchStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_common_mj_sch_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMMONQSSCHSTATISTICS: {
        if ("layout/act_common_qs_sch_statistics_0".equals(tag)) {
          return new ActCommonQsSchStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_common_qs_sch_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOORFACE: {
        if ("layout/act_door_face_0".equals(tag)) {
          return new ActDoorFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_door_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTJFEXCHANGE: {
        if ("layout/act_jf_exchange_0".equals(tag)) {
          return new ActJfExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_jf_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMANAGEMASTER: {
        if ("layout/act_manage_master_0".equals(tag)) {
          return new ActManageMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_manage_master is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMARKRULEMYCLASS: {
        if ("layout/act_mark_rule_my_class_0".equals(tag)) {
          return new ActMarkRuleMyClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mark_rule_my_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMARKRULERECORD: {
        if ("layout/act_mark_rule_record_0".equals(tag)) {
          return new ActMarkRuleRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mark_rule_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMJCLAZZINFO: {
        if ("layout/act_mj_clazz_info_0".equals(tag)) {
          return new ActMjClazzInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mj_clazz_info is invalid. Received: " + tag);
      }
      // act_mj_common_school_grade_info (19) and act_qs_common_school_grade_info (28) differ in
      // one segment. Each has its own case in this method and accepts only its own tag.
      case  LAYOUT_ACTMJCOMMONSCHOOLGRADEINFO: {
        if ("layout/act_mj_common_school_grade_info_0".equals(tag)) {
          return new ActMjCommonSchoolGradeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mj_common_school_grade_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMJGRADEDETAIL: {
        if ("layout/act_mj_grade_detail_0".equals(tag)) {
          return new ActMjGradeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mj_grade_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMJSEARCHINFO: {
        if ("layout/act_mj_search_info_0".equals(tag)) {
          return new ActMjSearchInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mj_search_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMORALEDUCATION: {
        if ("layout/act_moral_education_0".equals(tag)) {
          return new ActMoralEducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_moral_education is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMSGCENTERDETAILS: {
        if ("layout/act_msg_center_details_0".equals(tag)) {
          return new ActMsgCenterDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_msg_center_details is invalid. Received: " + tag);
      }
      // Passing R.layout.act_order_data for a view inflated from act_order_data2 selects this case
      // through id 24. It then finds the tag "layout/act_order_data2_0" and throws, since the
      // comparison is on the whole string.
      case  LAYOUT_ACTORDERDATA: {
        if ("layout/act_order_data_0".equals(tag)) {
          return new ActOrderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_order_data is invalid. Received: " + tag);
      }
      // Id 25 belongs to act_order_data2. The trailing 2 is part of the layout name, so the
      // expected tag ends in "data2_0".
      case  LAYOUT_ACTORDERDATA2: {
        if ("layout/act_order_data2_0".equals(tag)) {
          return new ActOrderData2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_order_data2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPHOTOVIEWS: {
        if ("layout/act_photo_views_0".equals(tag)) {
          return new ActPhotoViewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_photo_views is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPROPERTYDETAILS: {
        if ("layout/act_property_details_0".equals(tag)) {
          return new ActPropertyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_property_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSCOMMONSCHOOLGRADEINFO: {
        if ("layout/act_qs_common_school_grade_info_0".equals(tag)) {
          return new ActQsCommonSchoolGradeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_common_school_grade_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSGRADEDETAIL: {
        if ("layout/act_qs_grade_detail_0".equals(tag)) {
          return new ActQsGradeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_grade_detail is invalid. Received: " + tag);
      }
      // The four inspection layouts hold ids 30 to 33, all below 51, so their cases stay together
      // in this method.
      case  LAYOUT_ACTQSINSPECTIONAREA: {
        if ("layout/act_qs_inspection_area_0".equals(tag)) {
          return new ActQsInspectionAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_inspection_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSINSPECTIONFLOOR: {
        if ("layout/act_qs_inspection_floor_0".equals(tag)) {
          return new ActQsInspectionFloorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_inspection_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSINSPECTIONROOM: {
        if ("layout/act_qs_inspection_room_0".equals(tag)) {
          return new ActQsInspectionRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_inspection_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSINSPECTIONSTU: {
        if ("layout/act_qs_inspection_stu_0".equals(tag)) {
          return new ActQsInspectionStuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_inspection_stu is invalid. Received: " + tag);
      }
      // act_qs_manage_manager (34) and act_qs_manager_add (35) differ only inside the name. Each
      // case tests its complete tag, so no prefix match can let one stand in for the other.
      case  LAYOUT_ACTQSMANAGEMANAGER: {
        if ("layout/act_qs_manage_manager_0".equals(tag)) {
          return new ActQsManageManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_manage_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSMANAGERADD: {
        if ("layout/act_qs_manager_add_0".equals(tag)) {
          return new ActQsManagerAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_manager_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSMANAGERCONFIRM: {
        if ("layout/act_qs_manager_confirm_0".equals(tag)) {
          return new ActQsManagerConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_manager_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQSSEARCHINFO: {
        if ("layout/act_qs_search_info_0".equals(tag)) {
          return new ActQsSearchInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qs_search_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSEARCHPEOPLEHOME: {
        if ("layout/act_search_people_home_0".equals(tag)) {
          return new ActSearchPeopleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_people_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSEARCHPERSONRESULT: {
        if ("layout/act_search_person_result_0".equals(tag)) {
          return new ActSearchPersonResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_person_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSENDMSGRECORD: {
        if ("layout/act_send_msg_record_0".equals(tag)) {
          return new ActSendMsgRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_send_msg_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTAKEPICTURE: {
        if ("layout/act_take_picture_0".equals(tag)) {
          return new ActTakePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_take_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTEACHERATTENDDETAILS: {
        if ("layout/act_teacher_attend_details_0".equals(tag)) {
          return new ActTeacherAttendDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_teacher_attend_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTEACHERATTENDHOME: {
        if ("layout/act_teacher_attend_home_0".equals(tag)) {
          return new ActTeacherAttendHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_teacher_attend_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVIDEOPLAYER: {
        if ("layout/act_video_player_0".equals(tag)) {
          return new ActVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_video_player is invalid. Received: " + tag);
      }
      // act_view_video (45) is matched here, while fgt_view_video (159) has its own case in
      // internalGetViewDataBinding3.
      case  LAYOUT_ACTVIEWVIDEO: {
        if ("layout/act_view_video_0".equals(tag)) {
          return new ActViewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_view_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTWAITEXAMINATIONDETAIL: {
        if ("layout/act_wait_examination_detail_0".equals(tag)) {
          return new ActWaitExaminationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_wait_examination_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTWAITEXAMINATIONLIST: {
        if ("layout/act_wait_examination_list_0".equals(tag)) {
          return new ActWaitExaminationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_wait_examination_list is invalid. Received: " + tag);
      }
      // activity_action_mj_attend_home (48) is a different layout from activity_mj_attend_history
      // (75) and activity_mj_attend_info_list (76), which are matched in the second switch method.
      case  LAYOUT_ACTIVITYACTIONMJATTENDHOME: {
        if ("layout/activity_action_mj_attend_home_0".equals(tag)) {
          return new ActivityActionMjAttendHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_mj_attend_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONQSRATE: {
        if ("layout/activity_action_qs_rate_0".equals(tag)) {
          return new ActivityActionQsRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_qs_rate is invalid. Received: " + tag);
      }
      // Last case of this method: id 50. If ids are renumbered, for example to keep name order
      // after adding a layout, whichever layout ends up at 51 or above must move its case into
      // internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYACTIONSETTINGTIMEHOME: {
        if ("layout/activity_action_setting_time_home_0".equals(tag)) {
          return new ActivityActionSettingTimeHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_setting_time_home is invalid. Received: " + tag);
      }
      // Reached for any internalId without a case here. getDataBinder only sends ids 1 to 50 to
      // this method, so this branch is hit only if a layout's constant and its case have drifted
      // into different blocks.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 51 to 100 with the same test as the first method. An exact tag match
   * returns a new binding, and any other non-null tag throws IllegalArgumentException naming the
   * layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.activity_action_shop maps to 51, and (51 - 1) / 50 = 1, so
      // getDataBinder routes it here rather than to internalGetViewDataBinding0.
      case  LAYOUT_ACTIVITYACTIONSHOP: {
        if ("layout/activity_action_shop_0".equals(tag)) {
          return new ActivityActionShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONVACATE: {
        if ("layout/activity_action_vacate_0".equals(tag)) {
          return new ActivityActionVacateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_vacate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDALBUM: {
        if ("layout/activity_add_album_0".equals(tag)) {
          return new ActivityAddAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSINFO: {
        if ("layout/activity_address_info_0".equals(tag)) {
          return new ActivityAddressInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMINFO: {
        if ("layout/activity_album_info_0".equals(tag)) {
          return new ActivityAlbumInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHDEL: {
        if ("layout/activity_batch_del_0".equals(tag)) {
          return new ActivityBatchDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_del is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHTEACHERMSG: {
        if ("layout/activity_batch_teacher_msg_0".equals(tag)) {
          return new ActivityBatchTeacherMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_teacher_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLERHOME: {
        if ("layout/activity_caller_home_0".equals(tag)) {
          return new ActivityCallerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caller_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLERINFO: {
        if ("layout/activity_caller_info_0".equals(tag)) {
          return new ActivityCallerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caller_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSETERM: {
        if ("layout/activity_choose_term_0".equals(tag)) {
          return new ActivityChooseTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMITREPAIRS: {
        if ("layout/activity_commit_repairs_0".equals(tag)) {
          return new ActivityCommitRepairsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commit_repairs is invalid. Received: " + tag);
      }
      // The have_edit (62) and no_edit (63) layouts are distinct, and each case requires its own
      // complete tag string.
      case  LAYOUT_ACTIVITYCOMMONCZSCMODULEHAVEEDIT: {
        if ("layout/activity_common_czsc_module_have_edit_0".equals(tag)) {
          return new ActivityCommonCzscModuleHaveEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_czsc_module_have_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONCZSCMODULENOEDIT: {
        if ("layout/activity_common_czsc_module_no_edit_0".equals(tag)) {
          return new ActivityCommonCzscModuleNoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_czsc_module_no_edit is invalid. Received: " + tag);
      }
      // activity_common_tab_layout (64) is handled here. fragment_common_tab_layout (164) is a
      // separate layout matched in internalGetViewDataBinding3.
      case  LAYOUT_ACTIVITYCOMMONTABLAYOUT: {
        if ("layout/activity_common_tab_layout_0".equals(tag)) {
          return new ActivityCommonTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIETARYHISTORY: {
        if ("layout/activity_dietary_history_0".equals(tag)) {
          return new ActivityDietaryHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dietary_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIETARYSTATISTICS: {
        if ("layout/activity_dietary_statistics_0".equals(tag)) {
          return new ActivityDietaryStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dietary_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITALBUM: {
        if ("layout/activity_edit_album_0".equals(tag)) {
          return new ActivityEditAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGESUCCEED: {
        if ("layout/activity_exchange_succeed_0".equals(tag)) {
          return new ActivityExchangeSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROWROAD: {
        if ("layout/activity_grow_road_0".equals(tag)) {
          return new ActivityGrowRoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grow_road is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROWTHRECORDHOME: {
        if ("layout/activity_growth_record_home_0".equals(tag)) {
          return new ActivityGrowthRecordHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_growth_record_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDBOOKHOME: {
        if ("layout/activity_hand_book_home_0".equals(tag)) {
          return new ActivityHandBookHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hand_book_home is invalid. Received: " + tag);
      }
      // activity_health_up (72) and activity_health_up_batch_evaluate (73) share a prefix. The tag
      // test is a full equals, so "layout/activity_health_up_batch_evaluate_0" does not satisfy
      // this case.
      case  LAYOUT_ACTIVITYHEALTHUP: {
        if ("layout/activity_health_up_0".equals(tag)) {
          return new ActivityHealthUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHUPBATCHEVALUATE: {
        if ("layout/activity_health_up_batch_evaluate_0".equals(tag)) {
          return new ActivityHealthUpBatchEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_up_batch_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOT: {
        if ("layout/activity_hot_0".equals(tag)) {
          return new ActivityHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMJATTENDHISTORY: {
        if ("layout/activity_mj_attend_history_0".equals(tag)) {
          return new ActivityMjAttendHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mj_attend_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMJATTENDINFOLIST: {
        if ("layout/activity_mj_attend_info_list_0".equals(tag)) {
          return new ActivityMjAttendInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mj_attend_info_list is invalid. Received: " + tag);
      }
      // activity_my_integral (77) is matched here. my_integral (189) is another layout, handled in
      // internalGetViewDataBinding3 with the tag "layout/my_integral_0".
      case  LAYOUT_ACTIVITYMYINTEGRAL: {
        if ("layout/activity_my_integral_0".equals(tag)) {
          return new ActivityMyIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOWNREFLECT: {
        if ("layout/activity_own_reflect_0".equals(tag)) {
          return new ActivityOwnReflectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_own_reflect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTSMSG: {
        if ("layout/activity_parents_msg_0".equals(tag)) {
          return new ActivityParentsMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parents_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONMODIFYPASSWORD: {
        if ("layout/activity_person_modify_password_0".equals(tag)) {
          return new ActivityPersonModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_modify_password is invalid. Received: " + tag);
      }
      // activity_photo_view (81) and activity_photo_view2 (82) are separate layouts with separate
      // binding classes. The 2 belongs to the name and sits before the _0 suffix in the tag.
      case  LAYOUT_ACTIVITYPHOTOVIEW: {
        if ("layout/activity_photo_view_0".equals(tag)) {
          return new ActivityPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVIEW2: {
        if ("layout/activity_photo_view2_0".equals(tag)) {
          return new ActivityPhotoView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTINFO: {
        if ("layout/activity_product_info_0".equals(tag)) {
          return new ActivityProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_info is invalid. Received: " + tag);
      }
      // activity_product_order (84), activity_product_order_info (85) and
      // activity_vir_product_order_info (131) are three layouts. The last of them is in the third
      // block, since (131 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYPRODUCTORDER: {
        if ("layout/activity_product_order_0".equals(tag)) {
          return new ActivityProductOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTORDERINFO: {
        if ("layout/activity_product_order_info_0".equals(tag)) {
          return new ActivityProductOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYHOME: {
        if ("layout/activity_property_home_0".equals(tag)) {
          return new ActivityPropertyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYIN: {
        if ("layout/activity_property_in_0".equals(tag)) {
          return new ActivityPropertyInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYRECORDS: {
        if ("layout/activity_property_records_0".equals(tag)) {
          return new ActivityPropertyRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQSATTENDHISTORY: {
        if ("layout/activity_qs_attend_history_0".equals(tag)) {
          return new ActivityQsAttendHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qs_attend_history is invalid. Received: " + tag);
      }
      // activity_qs_attend_home (90) is separate from activity_qs_attend_history (89) and
      // activity_qs_attend_info (91). All three are in this method, each matched by its own tag.
      case  LAYOUT_ACTIVITYQSATTENDHOME: {
        if ("layout/activity_qs_attend_home_0".equals(tag)) {
          return new ActivityQsAttendHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qs_attend_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQSATTENDINFO: {
        if ("layout/activity_qs_attend_info_0".equals(tag)) {
          return new ActivityQsAttendInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qs_attend_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQSSCOREPERSONINFO: {
        if ("layout/activity_qs_score_person_info_0".equals(tag)) {
          return new ActivityQsScorePersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qs_score_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQSSCOREPERSONLIST: {
        if ("layout/activity_qs_score_person_list_0".equals(tag)) {
          return new ActivityQsScorePersonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qs_score_person_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGESUCCEED: {
        if ("layout/activity_recharge_succeed_0".equals(tag)) {
          return new ActivityRechargeSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMEND: {
        if ("layout/activity_recommend_0".equals(tag)) {
          return new ActivityRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
      }
      // activity_repair (96) is the shortest of the repair names, and its tag test is not a prefix
      // test. A tag such as "layout/activity_repair_comment_0" arriving with id 96 throws.
      case  LAYOUT_ACTIVITYREPAIR: {
        if ("layout/activity_repair_0".equals(tag)) {
          return new ActivityRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPAIRCOMMENT: {
        if ("layout/activity_repair_comment_0".equals(tag)) {
          return new ActivityRepairCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPAIRCOMPLETE: {
        if ("layout/activity_repair_complete_0".equals(tag)) {
          return new ActivityRepairCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPAIRDETAILS: {
        if ("layout/activity_repair_details_0".equals(tag)) {
          return new ActivityRepairDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_details is invalid. Received: " + tag);
      }
      // Id 100, last in this method. The following repair layout, activity_repair_turn, is id 101
      // and is therefore handled by internalGetViewDataBinding2.
      case  LAYOUT_ACTIVITYREPAIRHOME: {
        if ("layout/activity_repair_home_0".equals(tag)) {
          return new ActivityRepairHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_home is invalid. Received: " + tag);
      }
      // Only ids 51 to 100 are routed here, so this branch returns null only when a case for such
      // an id is missing or was placed in another method.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 101 to 150. Like the other switch methods, it creates a new binding per
   * call and throws on a tag that does not match. It never reads the lookup table itself and
   * relies on getDataBinder for the id.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.activity_repair_turn maps to 101, and (101 - 1) / 50 = 2, so this
      // case is reached through the third branch of getDataBinder.
      case  LAYOUT_ACTIVITYREPAIRTURN: {
        if ("layout/activity_repair_turn_0".equals(tag)) {
          return new ActivityRepairTurnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_turn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLRECORD: {
        if ("layout/activity_school_record_0".equals(tag)) {
          return new ActivitySchoolRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_record is invalid. Received: " + tag);
      }
      // activity_school_record (102) and activity_school_record_batch_evaluate (103) are separate
      // cases. The tag must name exactly the layout that matches the id.
      case  LAYOUT_ACTIVITYSCHOOLRECORDBATCHEVALUATE: {
        if ("layout/activity_school_record_batch_evaluate_0".equals(tag)) {
          return new ActivitySchoolRecordBatchEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_record_batch_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCOREBATCHFILL: {
        if ("layout/activity_score_batch_fill_0".equals(tag)) {
          return new ActivityScoreBatchFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_batch_fill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDCOOKBOOK: {
        if ("layout/activity_send_cook_book_0".equals(tag)) {
          return new ActivitySendCookBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_cook_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGTIME: {
        if ("layout/activity_setting_time_0".equals(tag)) {
          return new ActivitySettingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_time is invalid. Received: " + tag);
      }
      // activity_statis_clazz (107) and activity_vacate_statis_clazz (126) are different layouts.
      // Both sit in this method, each tied to its own tag.
      case  LAYOUT_ACTIVITYSTATISCLAZZ: {
        if ("layout/activity_statis_clazz_0".equals(tag)) {
          return new ActivityStatisClazzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statis_clazz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATISGRADE: {
        if ("layout/activity_statis_grade_0".equals(tag)) {
          return new ActivityStatisGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statis_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATISSCHOOL: {
        if ("layout/activity_statis_school_0".equals(tag)) {
          return new ActivityStatisSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statis_school is invalid. Received: " + tag);
      }
      // The left and right variants (110, 111) are distinct layouts, and each case requires its
      // own tag. Swapping the layoutId between the two views therefore throws.
      case  LAYOUT_ACTIVITYSTUSCHOOLRECORDLEFT: {
        if ("layout/activity_stu_school_record_left_0".equals(tag)) {
          return new ActivityStuSchoolRecordLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stu_school_record_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUSCHOOLRECORDRIGHT: {
        if ("layout/activity_stu_school_record_right_0".equals(tag)) {
          return new ActivityStuSchoolRecordRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stu_school_record_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTHEALTHYUP: {
        if ("layout/activity_student_healthy_up_0".equals(tag)) {
          return new ActivityStudentHealthyUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_healthy_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTHEALTHYUPEDIT: {
        if ("layout/activity_student_healthy_up_edit_0".equals(tag)) {
          return new ActivityStudentHealthyUpEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_healthy_up_edit is invalid. Received: " + tag);
      }
      // activity_student_healthy_up_star_evaluate (114) is a different layout from
      // fragment_health_up_batch_star_evaluate (169), which is matched in
      // internalGetViewDataBinding3.
      case  LAYOUT_ACTIVITYSTUDENTHEALTHYUPSTAREVALUATE: {
        if ("layout/activity_student_healthy_up_star_evaluate_0".equals(tag)) {
          return new ActivityStudentHealthyUpStarEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_healthy_up_star_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTHOME: {
        if ("layout/activity_student_home_0".equals(tag)) {
          return new ActivityStudentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTHONOR: {
        if ("layout/activity_student_honor_0".equals(tag)) {
          return new ActivityStudentHonorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_honor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTSCHOOLRECORD: {
        if ("layout/activity_student_school_record_0".equals(tag)) {
          return new ActivityStudentSchoolRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_school_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTYPERATE: {
        if ("layout/activity_type_rate_0".equals(tag)) {
          return new ActivityTypeRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_type_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTYPERATEINFO: {
        if ("layout/activity_type_rate_info_0".equals(tag)) {
          return new ActivityTypeRateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_type_rate_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTYPERATELIST: {
        if ("layout/activity_type_rate_list_0".equals(tag)) {
          return new ActivityTypeRateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_type_rate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATECHILDREN: {
        if ("layout/activity_update_children_0".equals(tag)) {
          return new ActivityUpdateChildrenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_children is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATEAPPLY: {
        if ("layout/activity_vacate_apply_0".equals(tag)) {
          return new ActivityVacateApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_apply is invalid. Received: " + tag);
      }
      // activity_vacate_approve (123), activity_vacate_approve_info (124) and
      // activity_vacate_un_approve (130) all contain approve. Each case accepts only the exact tag
      // string of its own layout.
      case  LAYOUT_ACTIVITYVACATEAPPROVE: {
        if ("layout/activity_vacate_approve_0".equals(tag)) {
          return new ActivityVacateApproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_approve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATEAPPROVEINFO: {
        if ("layout/activity_vacate_approve_info_0".equals(tag)) {
          return new ActivityVacateApproveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_approve_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATEINFO: {
        if ("layout/activity_vacate_info_0".equals(tag)) {
          return new ActivityVacateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATESTATISCLAZZ: {
        if ("layout/activity_vacate_statis_clazz_0".equals(tag)) {
          return new ActivityVacateStatisClazzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_statis_clazz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATESTATISGRADE: {
        if ("layout/activity_vacate_statis_grade_0".equals(tag)) {
          return new ActivityVacateStatisGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_statis_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATESTATISSCHOOL: {
        if ("layout/activity_vacate_statis_school_0".equals(tag)) {
          return new ActivityVacateStatisSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_statis_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATESTUDENTLIST: {
        if ("layout/activity_vacate_student_list_0".equals(tag)) {
          return new ActivityVacateStudentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_student_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACATEUNAPPROVE: {
        if ("layout/activity_vacate_un_approve_0".equals(tag)) {
          return new ActivityVacateUnApproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacate_un_approve is invalid. Received: " + tag);
      }
      // activity_vir_product_order_info (131) and activity_virtual_product_order (133) are spelled
      // differently and are distinct layouts. The tag must use the spelling of the layout whose id
      // was passed.
      case  LAYOUT_ACTIVITYVIRPRODUCTORDERINFO: {
        if ("layout/activity_vir_product_order_info_0".equals(tag)) {
          return new ActivityVirProductOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vir_product_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIRTUALPRODUCTINFO: {
        if ("layout/activity_virtual_product_info_0".equals(tag)) {
          return new ActivityVirtualProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIRTUALPRODUCTORDER: {
        if ("layout/activity_virtual_product_order_0".equals(tag)) {
          return new ActivityVirtualProductOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_product_order is invalid. Received: " + tag);
      }
      // Worked example: R.layout.chooose_person maps to 134, and (134 - 1) / 50 = 2, so it is
      // handled here. The expected tag keeps the layout's own spelling.
      case  LAYOUT_CHOOOSEPERSON: {
        if ("layout/chooose_person_0".equals(tag)) {
          return new ChooosePersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chooose_person is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOOSEPERSONCOMMON: {
        if ("layout/chooose_person_common_0".equals(tag)) {
          return new ChooosePersonCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chooose_person_common is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSECLASS: {
        if ("layout/choose_class_0".equals(tag)) {
          return new ChooseClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_class is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSECOLLEAGUE: {
        if ("layout/choose_colleague_0".equals(tag)) {
          return new ChooseColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_colleague is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEFOOD: {
        if ("layout/choose_food_0".equals(tag)) {
          return new ChooseFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_food is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONHEADER: {
        if ("layout/common_header_0".equals(tag)) {
          return new CommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLIST: {
        if ("layout/common_list_0".equals(tag)) {
          return new CommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONMJTYPESELECTLAYOUT: {
        if ("layout/common_mj_type_select_layout_0".equals(tag)) {
          return new CommonMjTypeSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_mj_type_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONQSMANAGE: {
        if ("layout/common_qs_manage_0".equals(tag)) {
          return new CommonQsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_qs_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONQSMANAGETOP: {
        if ("layout/common_qs_manage_top_0".equals(tag)) {
          return new CommonQsManageTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_qs_manage_top is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONQSTYPESELECTLAYOUT: {
        if ("layout/common_qs_type_select_layout_0".equals(tag)) {
          return new CommonQsTypeSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_qs_type_select_layout is invalid. Received: " + tag);
      }
      // common_web (145) and common_web_nohead (146) are separate layouts.
      // "layout/common_web_nohead_0" reaching this case through id 145 throws.
      case  LAYOUT_COMMONWEB: {
        if ("layout/common_web_0".equals(tag)) {
          return new CommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONWEBNOHEAD: {
        if ("layout/common_web_nohead_0".equals(tag)) {
          return new CommonWebNoheadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web_nohead is invalid. Received: " + tag);
      }
      case  LAYOUT_COOKBOOKMANAGEACT: {
        if ("layout/cookbook_manage_act_0".equals(tag)) {
          return new CookbookManageActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cookbook_manage_act is invalid. Received: " + tag);
      }
      // customer_home2 carries the 2 in its layout name, so the tag compared here is
      // "layout/customer_home2_0".
      case  LAYOUT_CUSTOMERHOME2: {
        if ("layout/customer_home2_0".equals(tag)) {
          return new CustomerHome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_home2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DATECHOOSELAYOUT: {
        if ("layout/date_choose_layout_0".equals(tag)) {
          return new DateChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_choose_layout is invalid. Received: " + tag);
      }
      // Id 150, the last case of this method. doc_list at 151 starts the next one.
      case  LAYOUT_DIETARYMANAGEHOMEACT: {
        if ("layout/dietary_manage_home_act_0".equals(tag)) {
          return new DietaryManageHomeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dietary_manage_home_act is invalid. Received: " + tag);
      }
      // getDataBinder routes no id outside 101 to 150 here, so this null only appears when a case
      // is missing for an id in this range.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 151 to 200: document, fragment, leave, notice and account layouts among
   * others. Each case returns a new binding for its exact tag and throws for any other.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.doc_list maps to 151, and (151 - 1) / 50 = 3, so getDataBinder's
      // fourth branch calls this method and this case runs.
      case  LAYOUT_DOCLIST: {
        if ("layout/doc_list_0".equals(tag)) {
          return new DocListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUNPROCESSLIST: {
        if ("layout/doc_unprocess_list_0".equals(tag)) {
          return new DocUnprocessListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doc_unprocess_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTCHECKLIST: {
        if ("layout/document_check_list_0".equals(tag)) {
          return new DocumentCheckListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTDETAIL: {
        if ("layout/document_detail_0".equals(tag)) {
          return new DocumentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTDISPOSE: {
        if ("layout/document_dispose_0".equals(tag)) {
          return new DocumentDisposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_dispose is invalid. Received: " + tag);
      }
      // fgt_car_manage (156) is handled here, apart from act_car_manage (9) in
      // internalGetViewDataBinding0. Passing either id with the other view's tag throws.
      case  LAYOUT_FGTCARMANAGE: {
        if ("layout/fgt_car_manage_0".equals(tag)) {
          return new FgtCarManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fgt_car_manage is invalid. Received: " + tag);
      }
      // fgt_mj_clazz_info (157) mirrors act_mj_clazz_info (18) in name but is a separate layout,
      // with its own tag and binding class.
      case  LAYOUT_FGTMJCLAZZINFO: {
        if ("layout/fgt_mj_clazz_info_0".equals(tag)) {
          return new FgtMjClazzInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fgt_mj_clazz_info is invalid. Received: " + tag);
      }
      // fgt_order_data (158) is separate from act_order_data (24) and act_order_data2 (25), which
      // are both matched in the first switch method.
      case  LAYOUT_FGTORDERDATA: {
        if ("layout/fgt_order_data_0".equals(tag)) {
          return new FgtOrderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fgt_order_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FGTVIEWVIDEO: {
        if ("layout/fgt_view_video_0".equals(tag)) {
          return new FgtViewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fgt_view_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODADDACT: {
        if ("layout/food_add_act_0".equals(tag)) {
          return new FoodAddActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for food_add_act is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODFR: {
        if ("layout/food_fr_0".equals(tag)) {
          return new FoodFrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for food_fr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATCHGRADEEVALUATE: {
        if ("layout/fragment_batch_grade_evaluate_0".equals(tag)) {
          return new FragmentBatchGradeEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_batch_grade_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATCHNUMEVALUATE: {
        if ("layout/fragment_batch_num_evaluate_0".equals(tag)) {
          return new FragmentBatchNumEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_batch_num_evaluate is invalid. Received: " + tag);
      }
      // fragment_common_tab_layout (164) has its own tag. The activity layout with a similar name
      // (64) is in internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTCOMMONTABLAYOUT: {
        if ("layout/fragment_common_tab_layout_0".equals(tag)) {
          return new FragmentCommonTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTCOLLEAGUE: {
        if ("layout/fragment_contact_colleague_0".equals(tag)) {
          return new FragmentContactColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_colleague is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTPARENT: {
        if ("layout/fragment_contact_parent_0".equals(tag)) {
          return new FragmentContactParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIETARYSTATIS: {
        if ("layout/fragment_dietary_statis_0".equals(tag)) {
          return new FragmentDietaryStatisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dietary_statis is invalid. Received: " + tag);
      }
      // fragment_health_up_batch_star_evaluate (169) differs from
      // activity_health_up_batch_evaluate (73). The tag compared here begins with fragment_,
      // contains star_, and must match in full.
      case  LAYOUT_FRAGMENTHEALTHUPBATCHSTAREVALUATE: {
        if ("layout/fragment_health_up_batch_star_evaluate_0".equals(tag)) {
          return new FragmentHealthUpBatchStarEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_up_batch_star_evaluate is invalid. Received: " + tag);
      }
      // fragment_home (170) and home_act (175) are separate layouts. A view tagged for one but
      // passed with the other's id fails its case's comparison.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSG2: {
        if ("layout/fragment_msg2_0".equals(tag)) {
          return new FragmentMsg2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      // The layout name is fragment_rpair_home as written, and the tag test uses exactly that
      // spelling. It is a separate layout from activity_repair_home (100).
      case  LAYOUT_FRAGMENTRPAIRHOME: {
        if ("layout/fragment_rpair_home_0".equals(tag)) {
          return new FragmentRpairHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpair_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTYPERATELIST: {
        if ("layout/fragment_type_rate_list_0".equals(tag)) {
          return new FragmentTypeRateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_type_rate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEACT: {
        if ("layout/home_act_0".equals(tag)) {
          return new HomeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INTEGRALDETAIL: {
        if ("layout/integral_detail_0".equals(tag)) {
          return new IntegralDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_detail is invalid. Received: " + tag);
      }
      // launch has the shortest name here, and its expected tag is "layout/launch_0". As in every
      // case, the error message names the layout without the prefix and suffix.
      case  LAYOUT_LAUNCH: {
        if ("layout/launch_0".equals(tag)) {
          return new LaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for launch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEDATE: {
        if ("layout/layout_choose_date_0".equals(tag)) {
          return new LayoutChooseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_date is invalid. Received: " + tag);
      }
      // The leave layouts take ids 179 to 187, all in the fourth block since (179 - 1) / 50 = 3
      // and (187 - 1) / 50 = 3.
      case  LAYOUT_LEAVEAPPLY: {
        if ("layout/leave_apply_0".equals(tag)) {
          return new LeaveApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVEDETAIL: {
        if ("layout/leave_detail_0".equals(tag)) {
          return new LeaveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVEDISPOSE: {
        if ("layout/leave_dispose_0".equals(tag)) {
          return new LeaveDisposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_dispose is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVEHOME: {
        if ("layout/leave_home_0".equals(tag)) {
          return new LeaveHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVERECEIVELIST: {
        if ("layout/leave_receive_list_0".equals(tag)) {
          return new LeaveReceiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_receive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVESTATISTICSHOME: {
        if ("layout/leave_statistics_home_0".equals(tag)) {
          return new LeaveStatisticsHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_statistics_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVESTATISTICSPERSON: {
        if ("layout/leave_statistics_person_0".equals(tag)) {
          return new LeaveStatisticsPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_statistics_person is invalid. Received: " + tag);
      }
      // leave_statistics_person_detail (186) and leave_statistics_person (185) share a prefix. The
      // full-string comparison keeps each case bound to its own layout.
      case  LAYOUT_LEAVESTATISTICSPERSONDETAIL: {
        if ("layout/leave_statistics_person_detail_0".equals(tag)) {
          return new LeaveStatisticsPersonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_statistics_person_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVESTATISTICSTYPE: {
        if ("layout/leave_statistics_type_0".equals(tag)) {
          return new LeaveStatisticsTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_statistics_type is invalid. Received: " + tag);
      }
      // Worked example: R.layout.login maps to 188, and (188 - 1) / 50 = 3, so this case is
      // reached. A root view tagged "layout/login_0" yields a new LoginBindingImpl.
      case  LAYOUT_LOGIN: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      // my_integral (189) is distinct from activity_my_integral (77), which lives in the second
      // block.
      case  LAYOUT_MYINTEGRAL: {
        if ("layout/my_integral_0".equals(tag)) {
          return new MyIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICEADD: {
        if ("layout/notice_add_0".equals(tag)) {
          return new NoticeAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_add is invalid. Received: " + tag);
      }
      // notice_detail2 has no plain notice_detail counterpart in this mapper. The 2 is part of the
      // name and of the expected tag.
      case  LAYOUT_NOTICEDETAIL2: {
        if ("layout/notice_detail2_0".equals(tag)) {
          return new NoticeDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICELIST: {
        if ("layout/notice_list_0".equals(tag)) {
          return new NoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_list is invalid. Received: " + tag);
      }
      // person_look_fr (193) and person_look_fr2 (194) are two layouts. A view tagged for one but
      // passed with the id of the other throws here or in the next case.
      case  LAYOUT_PERSONLOOKFR: {
        if ("layout/person_look_fr_0".equals(tag)) {
          return new PersonLookFrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_look_fr is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONLOOKFR2: {
        if ("layout/person_look_fr2_0".equals(tag)) {
          return new PersonLookFr2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_look_fr2 is invalid. Received: " + tag);
      }
      case  LAYOUT_QSRATESTATISSORTLAYOUT: {
        if ("layout/qs_rate_statis_sort_layout_0".equals(tag)) {
          return new QsRateStatisSortLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qs_rate_statis_sort_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RESETPASSWORD: {
        if ("layout/reset_password_0".equals(tag)) {
          return new ResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDMSG: {
        if ("layout/send_msg_0".equals(tag)) {
          return new SendMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_SETMEALADDACT: {
        if ("layout/setmeal_add_act_0".equals(tag)) {
          return new SetmealAddActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setmeal_add_act is invalid. Received: " + tag);
      }
      case  LAYOUT_SETMEALFR: {
        if ("layout/setmeal_fr_0".equals(tag)) {
          return new SetmealFrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setmeal_fr is invalid. Received: " + tag);
      }
      // Id 200, the last case of this method. wage_detail at 201 is handled by
      // internalGetViewDataBinding4.
      case  LAYOUT_USERACCOUNTLIST: {
        if ("layout/user_account_list_0".equals(tag)) {
          return new UserAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_list is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 151 to 200 here, so null from this branch points to a missing
      // case in this range.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 201 to 250, of which only 201 and 202 are in use. More layouts numbered
   * up to 250 can be added as cases here without changing getDataBinder's dispatch.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.wage_detail maps to 201, and (201 - 1) / 50 = 4, which selects
      // this method through getDataBinder's last branch.
      case  LAYOUT_WAGEDETAIL: {
        if ("layout/wage_detail_0".equals(tag)) {
          return new WageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wage_detail is invalid. Received: " + tag);
      }
      // wage_list holds 202, the highest id, and (202 - 1) / 50 = 4 keeps it in this method.
      case  LAYOUT_WAGELIST: {
        if ("layout/wage_list_0".equals(tag)) {
          return new WageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wage_list is invalid. Received: " + tag);
      }
      // Any id from 203 to 250 that reached this method without a case would return null here.
      default: {
        return null;
      }
    }
  }

  /**
   * Main lookup. The layoutId argument is translated through INTERNAL_LAYOUT_ID_LOOKUP, a tag is
   * required on the root view of known layouts, and the internal id picks one of five switch
   * methods. Returns null when the layout is not one of the 202 handled here. Throws
   * RuntimeException for a null tag and IllegalArgumentException for a tag of the wrong layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 when layoutId is not a key, so any layout outside this mapper, including an
    // invalid id such as 0, becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go on. For unknown layouts the view is not inspected at all, so a foreign
    // view without a tag causes no exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the switch method, which compares it against the exact
      // string for the layout selected by id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a plain RuntimeException. This
        // is distinct from the IllegalArgumentException the switch methods raise for a tag of the
        // wrong form.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50: for example, id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100: id 51 gives 50 / 50 = 1 and id 100 gives 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150: id 101 gives 100 / 50 = 2 and id 150 gives 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200: id 151 gives 150 / 50 = 3 and id 200 gives 199 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250: id 201 gives 200 / 50 = 4. Only 201 and 202 are defined.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the table has no entry for layoutId, or when an id above 250 gives a block
    // number with no case. A switch method's null for an id without a case is returned from inside
    // the switch and never reaches this line.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. For a known layout it only checks that the
   * first view has a tag. No layout here has a multi-view case, so every path ends in null or an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before the table is
    // consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 meaning the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Known layouts still need a tag on the first view, so a missing one throws
        // RuntimeException even though no binding is produced afterwards.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null both for unknown layouts and for known ones whose first view passed the tag
    // check.
    return null;
  }

  /**
   * Reverse lookup from a tag string of the form "layout/<name>_0" to the layout's R.layout value.
   * Returns 0 for null or unknown tags, the same 0 that INTERNAL_LAYOUT_ID_LOOKUP yields for
   * absent keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag does not trigger building its
    // 202-entry map.
    if (tag == null) {
      return 0;
    }
    // First access to sKeys initializes InnerLayoutIdLookup and runs its static block. Worked
    // example: "layout/login_0" returns R.layout.login, while "layout/login" without the suffix is
    // not a key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, so a missing key yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local id to its name through InnerBrLookup. Only 0 is defined, mapping to "_all". Every
   * other id, negative ones included, gives null because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here initializes InnerBrLookup and fills its single entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, so callers must handle null for any id other than 0.
    return tmpVal;
  }

  /**
   * Reports one dependency: each call builds a new list holding a new
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl. Nothing is shared between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The returned list is newly built on each call, so a caller that changes it affects only that
    // list.
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a static nested class it is
   * initialized on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the one entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The sole mapping; ids other than 0 are absent.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, built on the first access to sKeys. Its
   * keys must be exactly the tag strings the switch methods accept. Otherwise a tag could resolve
   * here to a layout that getDataBinder then rejects, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The argument 202 is an initial capacity hint for the 202 entries. HashMap grows as needed,
     * so the number affects only sizing, not which lookups succeed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(202);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string the matching case
      // compares the view tag against. Each value is the R.layout value that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to the internal id.
      sKeys.put("layout/account_add_0", com.bravalio.school.R.layout.account_add);
      sKeys.put("layout/act_about_us_0", com.bravalio.school.R.layout.act_about_us);
      sKeys.put("layout/act_appointment_home_0", com.bravalio.school.R.layout.act_appointment_home);
      sKeys.put("layout/act_appointment_list_0", com.bravalio.school.R.layout.act_appointment_list);
      sKeys.put("layout/act_appointment_tj_0", com.bravalio.school.R.layout.act_appointment_tj);
      sKeys.put("layout/act_apt_detail_0", com.bravalio.school.R.layout.act_apt_detail);
      sKeys.put("layout/act_behavior_home_0", com.bravalio.school.R.layout.act_behavior_home);
      sKeys.put("layout/act_behavior_record_0", com.bravalio.school.R.layout.act_behavior_record);
      sKeys.put("layout/act_car_manage_0", com.bravalio.school.R.layout.act_car_manage);
      sKeys.put("layout/act_class_attendance_0", com.bravalio.school.R.layout.act_class_attendance);
      sKeys.put("layout/act_common_mj_sch_statistics_0", com.bravalio.school.R.layout.act_common_mj_sch_statistics);
      sKeys.put("layout/act_common_qs_sch_statistics_0", com.bravalio.school.R.layout.act_common_qs_sch_statistics);
      sKeys.put("layout/act_door_face_0", com.bravalio.school.R.layout.act_door_face);
      sKeys.put("layout/act_jf_exchange_0", com.bravalio.school.R.layout.act_jf_exchange);
      sKeys.put("layout/act_manage_master_0", com.bravalio.school.R.layout.act_manage_master);
      sKeys.put("layout/act_mark_rule_my_class_0", com.bravalio.school.R.layout.act_mark_rule_my_class);
      sKeys.put("layout/act_mark_rule_record_0", com.bravalio.school.R.layout.act_mark_rule_record);
      sKeys.put("layout/act_mj_clazz_info_0", com.bravalio.school.R.layout.act_mj_clazz_info);
      sKeys.put("layout/act_mj_common_school_grade_info_0", com.bravalio.school.R.layout.act_mj_common_school_grade_info);
      sKeys.put("layout/act_mj_grade_detail_0", com.bravalio.school.R.layout.act_mj_grade_detail);
      sKeys.put("layout/act_mj_search_info_0", com.bravalio.school.R.layout.act_mj_search_info);
      sKeys.put("layout/act_moral_education_0", com.bravalio.school.R.layout.act_moral_education);
      sKeys.put("layout/act_msg_center_details_0", com.bravalio.school.R.layout.act_msg_center_details);
      sKeys.put("layout/act_order_data_0", com.bravalio.school.R.layout.act_order_data);
      // act_order_data2 maps to its own layout, so getLayoutId("layout/act_order_data2_0") and
      // getLayoutId("layout/act_order_data_0") give different values.
      sKeys.put("layout/act_order_data2_0", com.bravalio.school.R.layout.act_order_data2);
      sKeys.put("layout/act_photo_views_0", com.bravalio.school.R.layout.act_photo_views);
      sKeys.put("layout/act_property_details_0", com.bravalio.school.R.layout.act_property_details);
      sKeys.put("layout/act_qs_common_school_grade_info_0", com.bravalio.school.R.layout.act_qs_common_school_grade_info);
      sKeys.put("layout/act_qs_grade_detail_0", com.bravalio.school.R.layout.act_qs_grade_detail);
      sKeys.put("layout/act_qs_inspection_area_0", com.bravalio.school.R.layout.act_qs_inspection_area);
      sKeys.put("layout/act_qs_inspection_floor_0", com.bravalio.school.R.layout.act_qs_inspection_floor);
      sKeys.put("layout/act_qs_inspection_room_0", com.bravalio.school.R.layout.act_qs_inspection_room);
      sKeys.put("layout/act_qs_inspection_stu_0", com.bravalio.school.R.layout.act_qs_inspection_stu);
      sKeys.put("layout/act_qs_manage_manager_0", com.bravalio.school.R.layout.act_qs_manage_manager);
      sKeys.put("layout/act_qs_manager_add_0", com.bravalio.school.R.layout.act_qs_manager_add);
      sKeys.put("layout/act_qs_manager_confirm_0", com.bravalio.school.R.layout.act_qs_manager_confirm);
      sKeys.put("layout/act_qs_search_info_0", com.bravalio.school.R.layout.act_qs_search_info);
      sKeys.put("layout/act_search_people_home_0", com.bravalio.school.R.layout.act_search_people_home);
      sKeys.put("layout/act_search_person_result_0", com.bravalio.school.R.layout.act_search_person_result);
      sKeys.put("layout/act_send_msg_record_0", com.bravalio.school.R.layout.act_send_msg_record);
      sKeys.put("layout/act_take_picture_0", com.bravalio.school.R.layout.act_take_picture);
      sKeys.put("layout/act_teacher_attend_details_0", com.bravalio.school.R.layout.act_teacher_attend_details);
      sKeys.put("layout/act_teacher_attend_home_0", com.bravalio.school.R.layout.act_teacher_attend_home);
      sKeys.put("layout/act_video_player_0", com.bravalio.school.R.layout.act_video_player);
      sKeys.put("layout/act_view_video_0", com.bravalio.school.R.layout.act_view_video);
      sKeys.put("layout/act_wait_examination_detail_0", com.bravalio.school.R.layout.act_wait_examination_detail);
      sKeys.put("layout/act_wait_examination_list_0", com.bravalio.school.R.layout.act_wait_examination_list);
      sKeys.put("layout/activity_action_mj_attend_home_0", com.bravalio.school.R.layout.activity_action_mj_attend_home);
      sKeys.put("layout/activity_action_qs_rate_0", com.bravalio.school.R.layout.activity_action_qs_rate);
      sKeys.put("layout/activity_action_setting_time_home_0", com.bravalio.school.R.layout.activity_action_setting_time_home);
      sKeys.put("layout/activity_action_shop_0", com.bravalio.school.R.layout.activity_action_shop);
      sKeys.put("layout/activity_action_vacate_0", com.bravalio.school.R.layout.activity_action_vacate);
      sKeys.put("layout/activity_add_album_0", com.bravalio.school.R.layout.activity_add_album);
      sKeys.put("layout/activity_address_info_0", com.bravalio.school.R.layout.activity_address_info);
      sKeys.put("layout/activity_album_info_0", com.bravalio.school.R.layout.activity_album_info);
      sKeys.put("layout/activity_batch_del_0", com.bravalio.school.R.layout.activity_batch_del);
      sKeys.put("layout/activity_batch_teacher_msg_0", com.bravalio.school.R.layout.activity_batch_teacher_msg);
      sKeys.put("layout/activity_caller_home_0", com.bravalio.school.R.layout.activity_caller_home);
      sKeys.put("layout/activity_caller_info_0", com.bravalio.school.R.layout.activity_caller_info);
      sKeys.put("layout/activity_choose_term_0", com.bravalio.school.R.layout.activity_choose_term);
      sKeys.put("layout/activity_commit_repairs_0", com.bravalio.school.R.layout.activity_commit_repairs);
      sKeys.put("layout/activity_common_czsc_module_have_edit_0", com.bravalio.school.R.layout.activity_common_czsc_module_have_edit);
      sKeys.put("layout/activity_common_czsc_module_no_edit_0", com.bravalio.school.R.layout.activity_common_czsc_module_no_edit);
      sKeys.put("layout/activity_common_tab_layout_0", com.bravalio.school.R.layout.activity_common_tab_layout);
      sKeys.put("layout/activity_dietary_history_0", com.bravalio.school.R.layout.activity_dietary_history);
      sKeys.put("layout/activity_dietary_statistics_0", com.bravalio.school.R.layout.activity_dietary_statistics);
      sKeys.put("layout/activity_edit_album_0", com.bravalio.school.R.layout.activity_edit_album);
      sKeys.put("layout/activity_exchange_succeed_0", com.bravalio.school.R.layout.activity_exchange_succeed);
      sKeys.put("layout/activity_grow_road_0", com.bravalio.school.R.layout.activity_grow_road);
      sKeys.put("layout/activity_growth_record_home_0", com.bravalio.school.R.layout.activity_growth_record_home);
      sKeys.put("layout/activity_hand_book_home_0", com.bravalio.school.R.layout.activity_hand_book_home);
      sKeys.put("layout/activity_health_up_0", com.bravalio.school.R.layout.activity_health_up);
      sKeys.put("layout/activity_health_up_batch_evaluate_0", com.bravalio.school.R.layout.activity_health_up_batch_evaluate);
      sKeys.put("layout/activity_hot_0", com.bravalio.school.R.layout.activity_hot);
      sKeys.put("layout/activity_mj_attend_history_0", com.bravalio.school.R.layout.activity_mj_attend_history);
      sKeys.put("layout/activity_mj_attend_info_list_0", com.bravalio.school.R.layout.activity_mj_attend_info_list);
      sKeys.put("layout/activity_my_integral_0", com.bravalio.school.R.layout.activity_my_integral);
      sKeys.put("layout/activity_own_reflect_0", com.bravalio.school.R.layout.activity_own_reflect);
      sKeys.put("layout/activity_parents_msg_0", com.bravalio.school.R.layout.activity_parents_msg);
      sKeys.put("layout/activity_person_modify_password_0", com.bravalio.school.R.layout.activity_person_modify_password);
      sKeys.put("layout/activity_photo_view_0", com.bravalio.school.R.layout.activity_photo_view);
      sKeys.put("layout/activity_photo_view2_0", com.bravalio.school.R.layout.activity_photo_view2);
      sKeys.put("layout/activity_product_info_0", com.bravalio.school.R.layout.activity_product_info);
      sKeys.put("layout/activity_product_order_0", com.bravalio.school.R.layout.activity_product_order);
      sKeys.put("layout/activity_product_order_info_0", com.bravalio.school.R.layout.activity_product_order_info);
      sKeys.put("layout/activity_property_home_0", com.bravalio.school.R.layout.activity_property_home);
      sKeys.put("layout/activity_property_in_0", com.bravalio.school.R.layout.activity_property_in);
      sKeys.put("layout/activity_property_records_0", com.bravalio.school.R.layout.activity_property_records);
      sKeys.put("layout/activity_qs_attend_history_0", com.bravalio.school.R.layout.activity_qs_attend_history);
      sKeys.put("layout/activity_qs_attend_home_0", com.bravalio.school.R.layout.activity_qs_attend_home);
      sKeys.put("layout/activity_qs_attend_info_0", com.bravalio.school.R.layout.activity_qs_attend_info);
      sKeys.put("layout/activity_qs_score_person_info_0", com.bravalio.school.R.layout.activity_qs_score_person_info);
      sKeys.put("layout/activity_qs_score_person_list_0", com.bravalio.school.R.layout.activity_qs_score_person_list);
      sKeys.put("layout/activity_recharge_succeed_0", com.bravalio.school.R.layout.activity_recharge_succeed);
      sKeys.put("layout/activity_recommend_0", com.bravalio.school.R.layout.activity_recommend);
      // Worked round trip: getLayoutId("layout/activity_repair_0") returns
      // R.layout.activity_repair, which getDataBinder maps to 96. Then (96 - 1) / 50 = 1, and the
      // case in internalGetViewDataBinding1 accepts the same tag.
      sKeys.put("layout/activity_repair_0", com.bravalio.school.R.layout.activity_repair);
      sKeys.put("layout/activity_repair_comment_0", com.bravalio.school.R.layout.activity_repair_comment);
      sKeys.put("layout/activity_repair_complete_0", com.bravalio.school.R.layout.activity_repair_complete);
      sKeys.put("layout/activity_repair_details_0", com.bravalio.school.R.layout.activity_repair_details);
      sKeys.put("layout/activity_repair_home_0", com.bravalio.school.R.layout.activity_repair_home);
      sKeys.put("layout/activity_repair_turn_0", com.bravalio.school.R.layout.activity_repair_turn);
      sKeys.put("layout/activity_school_record_0", com.bravalio.school.R.layout.activity_school_record);
      sKeys.put("layout/activity_school_record_batch_evaluate_0", com.bravalio.school.R.layout.activity_school_record_batch_evaluate);
      sKeys.put("layout/activity_score_batch_fill_0", com.bravalio.school.R.layout.activity_score_batch_fill);
      sKeys.put("layout/activity_send_cook_book_0", com.bravalio.school.R.layout.activity_send_cook_book);
      sKeys.put("layout/activity_setting_time_0", com.bravalio.school.R.layout.activity_setting_time);
      sKeys.put("layout/activity_statis_clazz_0", com.bravalio.school.R.layout.activity_statis_clazz);
      sKeys.put("layout/activity_statis_grade_0", com.bravalio.school.R.layout.activity_statis_grade);
      sKeys.put("layout/activity_statis_school_0", com.bravalio.school.R.layout.activity_statis_school);
      sKeys.put("layout/activity_stu_school_record_left_0", com.bravalio.school.R.layout.activity_stu_school_record_left);
      sKeys.put("layout/activity_stu_school_record_right_0", com.bravalio.school.R.layout.activity_stu_school_record_right);
      sKeys.put("layout/activity_student_healthy_up_0", com.bravalio.school.R.layout.activity_student_healthy_up);
      sKeys.put("layout/activity_student_healthy_up_edit_0", com.bravalio.school.R.layout.activity_student_healthy_up_edit);
      sKeys.put("layout/activity_student_healthy_up_star_evaluate_0", com.bravalio.school.R.layout.activity_student_healthy_up_star_evaluate);
      sKeys.put("layout/activity_student_home_0", com.bravalio.school.R.layout.activity_student_home);
      sKeys.put("layout/activity_student_honor_0", com.bravalio.school.R.layout.activity_student_honor);
      sKeys.put("layout/activity_student_school_record_0", com.bravalio.school.R.layout.activity_student_school_record);
      sKeys.put("layout/activity_type_rate_0", com.bravalio.school.R.layout.activity_type_rate);
      sKeys.put("layout/activity_type_rate_info_0", com.bravalio.school.R.layout.activity_type_rate_info);
      sKeys.put("layout/activity_type_rate_list_0", com.bravalio.school.R.layout.activity_type_rate_list);
      sKeys.put("layout/activity_update_children_0", com.bravalio.school.R.layout.activity_update_children);
      sKeys.put("layout/activity_vacate_apply_0", com.bravalio.school.R.layout.activity_vacate_apply);
      sKeys.put("layout/activity_vacate_approve_0", com.bravalio.school.R.layout.activity_vacate_approve);
      sKeys.put("layout/activity_vacate_approve_info_0", com.bravalio.school.R.layout.activity_vacate_approve_info);
      sKeys.put("layout/activity_vacate_info_0", com.bravalio.school.R.layout.activity_vacate_info);
      sKeys.put("layout/activity_vacate_statis_clazz_0", com.bravalio.school.R.layout.activity_vacate_statis_clazz);
      sKeys.put("layout/activity_vacate_statis_grade_0", com.bravalio.school.R.layout.activity_vacate_statis_grade);
      sKeys.put("layout/activity_vacate_statis_school_0", com.bravalio.school.R.layout.activity_vacate_statis_school);
      sKeys.put("layout/activity_vacate_student_list_0", com.bravalio.school.R.layout.activity_vacate_student_list);
      sKeys.put("layout/activity_vacate_un_approve_0", com.bravalio.school.R.layout.activity_vacate_un_approve);
      sKeys.put("layout/activity_vir_product_order_info_0", com.bravalio.school.R.layout.activity_vir_product_order_info);
      sKeys.put("layout/activity_virtual_product_info_0", com.bravalio.school.R.layout.activity_virtual_product_info);
      sKeys.put("layout/activity_virtual_product_order_0", com.bravalio.school.R.layout.activity_virtual_product_order);
      // The key keeps the chooose spelling of the layout, matching the tag tested in the
      // internalGetViewDataBinding2 case.
      sKeys.put("layout/chooose_person_0", com.bravalio.school.R.layout.chooose_person);
      sKeys.put("layout/chooose_person_common_0", com.bravalio.school.R.layout.chooose_person_common);
      sKeys.put("layout/choose_class_0", com.bravalio.school.R.layout.choose_class);
      sKeys.put("layout/choose_colleague_0", com.bravalio.school.R.layout.choose_colleague);
      sKeys.put("layout/choose_food_0", com.bravalio.school.R.layout.choose_food);
      sKeys.put("layout/common_header_0", com.bravalio.school.R.layout.common_header);
      sKeys.put("layout/common_list_0", com.bravalio.school.R.layout.common_list);
      sKeys.put("layout/common_mj_type_select_layout_0", com.bravalio.school.R.layout.common_mj_type_select_layout);
      sKeys.put("layout/common_qs_manage_0", com.bravalio.school.R.layout.common_qs_manage);
      sKeys.put("layout/common_qs_manage_top_0", com.bravalio.school.R.layout.common_qs_manage_top);
      sKeys.put("layout/common_qs_type_select_layout_0", com.bravalio.school.R.layout.common_qs_type_select_layout);
      sKeys.put("layout/common_web_0", com.bravalio.school.R.layout.common_web);
      sKeys.put("layout/common_web_nohead_0", com.bravalio.school.R.layout.common_web_nohead);
      sKeys.put("layout/cookbook_manage_act_0", com.bravalio.school.R.layout.cookbook_manage_act);
      sKeys.put("layout/customer_home2_0", com.bravalio.school.R.layout.customer_home2);
      sKeys.put("layout/date_choose_layout_0", com.bravalio.school.R.layout.date_choose_layout);
      sKeys.put("layout/dietary_manage_home_act_0", com.bravalio.school.R.layout.dietary_manage_home_act);
      sKeys.put("layout/doc_list_0", com.bravalio.school.R.layout.doc_list);
      sKeys.put("layout/doc_unprocess_list_0", com.bravalio.school.R.layout.doc_unprocess_list);
      sKeys.put("layout/document_check_list_0", com.bravalio.school.R.layout.document_check_list);
      sKeys.put("layout/document_detail_0", com.bravalio.school.R.layout.document_detail);
      sKeys.put("layout/document_dispose_0", com.bravalio.school.R.layout.document_dispose);
      sKeys.put("layout/fgt_car_manage_0", com.bravalio.school.R.layout.fgt_car_manage);
      sKeys.put("layout/fgt_mj_clazz_info_0", com.bravalio.school.R.layout.fgt_mj_clazz_info);
      sKeys.put("layout/fgt_order_data_0", com.bravalio.school.R.layout.fgt_order_data);
      sKeys.put("layout/fgt_view_video_0", com.bravalio.school.R.layout.fgt_view_video);
      sKeys.put("layout/food_add_act_0", com.bravalio.school.R.layout.food_add_act);
      sKeys.put("layout/food_fr_0", com.bravalio.school.R.layout.food_fr);
      sKeys.put("layout/fragment_batch_grade_evaluate_0", com.bravalio.school.R.layout.fragment_batch_grade_evaluate);
      sKeys.put("layout/fragment_batch_num_evaluate_0", com.bravalio.school.R.layout.fragment_batch_num_evaluate);
      sKeys.put("layout/fragment_common_tab_layout_0", com.bravalio.school.R.layout.fragment_common_tab_layout);
      sKeys.put("layout/fragment_contact_0", com.bravalio.school.R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_colleague_0", com.bravalio.school.R.layout.fragment_contact_colleague);
      sKeys.put("layout/fragment_contact_parent_0", com.bravalio.school.R.layout.fragment_contact_parent);
      sKeys.put("layout/fragment_dietary_statis_0", com.bravalio.school.R.layout.fragment_dietary_statis);
      sKeys.put("layout/fragment_health_up_batch_star_evaluate_0", com.bravalio.school.R.layout.fragment_health_up_batch_star_evaluate);
      sKeys.put("layout/fragment_home_0", com.bravalio.school.R.layout.fragment_home);
      sKeys.put("layout/fragment_msg2_0", com.bravalio.school.R.layout.fragment_msg2);
      sKeys.put("layout/fragment_my_0", com.bravalio.school.R.layout.fragment_my);
      sKeys.put("layout/fragment_rpair_home_0", com.bravalio.school.R.layout.fragment_rpair_home);
      sKeys.put("layout/fragment_type_rate_list_0", com.bravalio.school.R.layout.fragment_type_rate_list);
      sKeys.put("layout/home_act_0", com.bravalio.school.R.layout.home_act);
      sKeys.put("layout/integral_detail_0", com.bravalio.school.R.layout.integral_detail);
      sKeys.put("layout/launch_0", com.bravalio.school.R.layout.launch);
      sKeys.put("layout/layout_choose_date_0", com.bravalio.school.R.layout.layout_choose_date);
      sKeys.put("layout/leave_apply_0", com.bravalio.school.R.layout.leave_apply);
      sKeys.put("layout/leave_detail_0", com.bravalio.school.R.layout.leave_detail);
      sKeys.put("layout/leave_dispose_0", com.bravalio.school.R.layout.leave_dispose);
      sKeys.put("layout/leave_home_0", com.bravalio.school.R.layout.leave_home);
      sKeys.put("layout/leave_receive_list_0", com.bravalio.school.R.layout.leave_receive_list);
      sKeys.put("layout/leave_statistics_home_0", com.bravalio.school.R.layout.leave_statistics_home);
      sKeys.put("layout/leave_statistics_person_0", com.bravalio.school.R.layout.leave_statistics_person);
      sKeys.put("layout/leave_statistics_person_detail_0", com.bravalio.school.R.layout.leave_statistics_person_detail);
      sKeys.put("layout/leave_statistics_type_0", com.bravalio.school.R.layout.leave_statistics_type);
      // HashMap keys are compared with equals, so only the exact string "layout/login_0" finds
      // this entry. "Layout/login_0", with a capital L, would return 0.
      sKeys.put("layout/login_0", com.bravalio.school.R.layout.login);
      sKeys.put("layout/my_integral_0", com.bravalio.school.R.layout.my_integral);
      sKeys.put("layout/notice_add_0", com.bravalio.school.R.layout.notice_add);
      sKeys.put("layout/notice_detail2_0", com.bravalio.school.R.layout.notice_detail2);
      sKeys.put("layout/notice_list_0", com.bravalio.school.R.layout.notice_list);
      sKeys.put("layout/person_look_fr_0", com.bravalio.school.R.layout.person_look_fr);
      sKeys.put("layout/person_look_fr2_0", com.bravalio.school.R.layout.person_look_fr2);
      sKeys.put("layout/qs_rate_statis_sort_layout_0", com.bravalio.school.R.layout.qs_rate_statis_sort_layout);
      sKeys.put("layout/reset_password_0", com.bravalio.school.R.layout.reset_password);
      sKeys.put("layout/send_msg_0", com.bravalio.school.R.layout.send_msg);
      sKeys.put("layout/setmeal_add_act_0", com.bravalio.school.R.layout.setmeal_add_act);
      sKeys.put("layout/setmeal_fr_0", com.bravalio.school.R.layout.setmeal_fr);
      sKeys.put("layout/user_account_list_0", com.bravalio.school.R.layout.user_account_list);
      sKeys.put("layout/wage_detail_0", com.bravalio.school.R.layout.wage_detail);
      // Last entry: "layout/wage_list_0" resolves to R.layout.wage_list, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 202 and internalGetViewDataBinding4 binds.
      sKeys.put("layout/wage_list_0", com.bravalio.school.R.layout.wage_list);
    }
  }
}
