/*
 * Maps layout keys to binding objects for 147 layouts, and maps tag strings back to layout keys.
 * getDataBinder turns the incoming layoutId into a dense internal number from 1 to 147 through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view to carry a tag, and picks one of three switch
 * methods by (number − 1) / 50. That method constructs the matching BindingImpl only when the tag
 * equals that layout's "layout/<name>_0" string. getLayoutId walks from such a tag string back to
 * the R.layout value through InnerLayoutIdLookup, and convertBrIdToString reads the one-entry
 * InnerBrLookup table. All tables are static and are filled once in static initializers; the
 * methods here only read them afterwards.
 */
package com.galvavia.school;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvavia.school.databinding.AccountAddBindingImpl;
import com.galvavia.school.databinding.ActAboutUsBindingImpl;
import com.galvavia.school.databinding.ActAppointmentHomeBindingImpl;
import com.galvavia.school.databinding.ActAppointmentListBindingImpl;
import com.galvavia.school.databinding.ActAppointmentTjBindingImpl;
import com.galvavia.school.databinding.ActAptDetailBindingImpl;
import com.galvavia.school.databinding.ActCarManageBindingImpl;
import com.galvavia.school.databinding.ActCommonMjSchStatisticsBindingImpl;
import com.galvavia.school.databinding.ActCommonQsSchStatisticsBindingImpl;
import com.galvavia.school.databinding.ActJfExchangeBindingImpl;
import com.galvavia.school.databinding.ActManageMasterBindingImpl;
import com.galvavia.school.databinding.ActMjClazzInfoBindingImpl;
import com.galvavia.school.databinding.ActMjCommonSchoolGradeInfoBindingImpl;
import com.galvavia.school.databinding.ActMjGradeDetailBindingImpl;
import com.galvavia.school.databinding.ActMjSearchInfoBindingImpl;
import com.galvavia.school.databinding.ActMsgCenterDetailsBindingImpl;
import com.galvavia.school.databinding.ActPhotoViewsBindingImpl;
import com.galvavia.school.databinding.ActPropertyDetailsBindingImpl;
import com.galvavia.school.databinding.ActQsCommonSchoolGradeInfoBindingImpl;
import com.galvavia.school.databinding.ActQsGradeDetailBindingImpl;
import com.galvavia.school.databinding.ActQsManageManagerBindingImpl;
import com.galvavia.school.databinding.ActQsManagerAddBindingImpl;
import com.galvavia.school.databinding.ActQsManagerConfirmBindingImpl;
import com.galvavia.school.databinding.ActQsSearchInfoBindingImpl;
import com.galvavia.school.databinding.ActSendMsgRecordBindingImpl;
import com.galvavia.school.databinding.ActTakePictureBindingImpl;
import com.galvavia.school.databinding.ActTeacherAttendDetailsBindingImpl;
import com.galvavia.school.databinding.ActTeacherAttendHomeBindingImpl;
import com.galvavia.school.databinding.ActVideoPlayerBindingImpl;
import com.galvavia.school.databinding.ActViewVideoBindingImpl;
import com.galvavia.school.databinding.ActWaitExaminationDetailBindingImpl;
import com.galvavia.school.databinding.ActWaitExaminationListBindingImpl;
import com.galvavia.school.databinding.ActivityActionMjAttendHomeBindingImpl;
import com.galvavia.school.databinding.ActivityActionQsRateBindingImpl;
import com.galvavia.school.databinding.ActivityActionSettingTimeHomeBindingImpl;
import com.galvavia.school.databinding.ActivityActionShopBindingImpl;
import com.galvavia.school.databinding.ActivityActionVacateBindingImpl;
import com.galvavia.school.databinding.ActivityAddAlbumBindingImpl;
import com.galvavia.school.databinding.ActivityAddressInfoBindingImpl;
import com.galvavia.school.databinding.ActivityAlbumInfoBindingImpl;
import com.galvavia.school.databinding.ActivityBatchDelBindingImpl;
import com.galvavia.school.databinding.ActivityBatchTeacherMsgBindingImpl;
import com.galvavia.school.databinding.ActivityCallerHomeBindingImpl;
import com.galvavia.school.databinding.ActivityCallerInfoBindingImpl;
import com.galvavia.school.databinding.ActivityChooseTermBindingImpl;
import com.galvavia.school.databinding.ActivityCommitRepairsBindingImpl;
import com.galvavia.school.databinding.ActivityCommonCzscModuleHaveEditBindingImpl;
import com.galvavia.school.databinding.ActivityCommonCzscModuleNoEditBindingImpl;
import com.galvavia.school.databinding.ActivityCommonTabLayoutBindingImpl;
import com.galvavia.school.databinding.ActivityEditAlbumBindingImpl;
import com.galvavia.school.databinding.ActivityExchangeSucceedBindingImpl;
import com.galvavia.school.databinding.ActivityGrowRoadBindingImpl;
import com.galvavia.school.databinding.ActivityGrowthRecordHomeBindingImpl;
import com.galvavia.school.databinding.ActivityHandBookHomeBindingImpl;
import com.galvavia.school.databinding.ActivityHealthUpBatchEvaluateBindingImpl;
import com.galvavia.school.databinding.ActivityHealthUpBindingImpl;
import com.galvavia.school.databinding.ActivityHotBindingImpl;
import com.galvavia.school.databinding.ActivityMjAttendHistoryBindingImpl;
import com.galvavia.school.databinding.ActivityMjAttendInfoListBindingImpl;
import com.galvavia.school.databinding.ActivityMyIntegralBindingImpl;
import com.galvavia.school.databinding.ActivityOwnReflectBindingImpl;
import com.galvavia.school.databinding.ActivityParentsMsgBindingImpl;
import com.galvavia.school.databinding.ActivityPhotoView2BindingImpl;
import com.galvavia.school.databinding.ActivityPhotoViewBindingImpl;
import com.galvavia.school.databinding.ActivityProductInfoBindingImpl;
import com.galvavia.school.databinding.ActivityProductOrderBindingImpl;
import com.galvavia.school.databinding.ActivityProductOrderInfoBindingImpl;
import com.galvavia.school.databinding.ActivityPropertyHomeBindingImpl;
import com.galvavia.school.databinding.ActivityPropertyInBindingImpl;
import com.galvavia.school.databinding.ActivityPropertyRecordsBindingImpl;
import com.galvavia.school.databinding.ActivityQsAttendHistoryBindingImpl;
import com.galvavia.school.databinding.ActivityQsAttendHomeBindingImpl;
import com.galvavia.school.databinding.ActivityQsAttendInfoBindingImpl;
import com.galvavia.school.databinding.ActivityQsScorePersonInfoBindingImpl;
import com.galvavia.school.databinding.ActivityQsScorePersonListBindingImpl;
import com.galvavia.school.databinding.ActivityRechargeSucceedBindingImpl;
import com.galvavia.school.databinding.ActivityRecommendBindingImpl;
import com.galvavia.school.databinding.ActivityRepairBindingImpl;
import com.galvavia.school.databinding.ActivityRepairCommentBindingImpl;
import com.galvavia.school.databinding.ActivityRepairCompleteBindingImpl;
import com.galvavia.school.databinding.ActivityRepairDetailsBindingImpl;
import com.galvavia.school.databinding.ActivityRepairHomeBindingImpl;
import com.galvavia.school.databinding.ActivityRepairTurnBindingImpl;
import com.galvavia.school.databinding.ActivitySchoolRecordBatchEvaluateBindingImpl;
import com.galvavia.school.databinding.ActivitySchoolRecordBindingImpl;
import com.galvavia.school.databinding.ActivityScoreBatchFillBindingImpl;
import com.galvavia.school.databinding.ActivitySettingTimeBindingImpl;
import com.galvavia.school.databinding.ActivityStatisClazzBindingImpl;
import com.galvavia.school.databinding.ActivityStatisGradeBindingImpl;
import com.galvavia.school.databinding.ActivityStatisSchoolBindingImpl;
import com.galvavia.school.databinding.ActivityStuSchoolRecordLeftBindingImpl;
import com.galvavia.school.databinding.ActivityStuSchoolRecordRightBindingImpl;
import com.galvavia.school.databinding.ActivityStudentHealthyUpBindingImpl;
import com.galvavia.school.databinding.ActivityStudentHealthyUpEditBindingImpl;
import com.galvavia.school.databinding.ActivityStudentHealthyUpStarEvaluateBindingImpl;
import com.galvavia.school.databinding.ActivityStudentHomeBindingImpl;
import com.galvavia.school.databinding.ActivityStudentHonorBindingImpl;
import com.galvavia.school.databinding.ActivityStudentSchoolRecordBindingImpl;
import com.galvavia.school.databinding.ActivityTypeRateBindingImpl;
import com.galvavia.school.databinding.ActivityTypeRateInfoBindingImpl;
import com.galvavia.school.databinding.ActivityTypeRateListBindingImpl;
import com.galvavia.school.databinding.ActivityUpdateChildrenBindingImpl;
import com.galvavia.school.databinding.ActivityVacateApplyBindingImpl;
import com.galvavia.school.databinding.ActivityVacateApproveBindingImpl;
import com.galvavia.school.databinding.ActivityVacateApproveInfoBindingImpl;
import com.galvavia.school.databinding.ActivityVacateInfoBindingImpl;
import com.galvavia.school.databinding.ActivityVacateStatisClazzBindingImpl;
import com.galvavia.school.databinding.ActivityVacateStatisGradeBindingImpl;
import com.galvavia.school.databinding.ActivityVacateStatisSchoolBindingImpl;
import com.galvavia.school.databinding.ActivityVacateStudentListBindingImpl;
import com.galvavia.school.databinding.ActivityVacateUnApproveBindingImpl;
import com.galvavia.school.databinding.ActivityVirProductOrderInfoBindingImpl;
import com.galvavia.school.databinding.ActivityVirtualProductInfoBindingImpl;
import com.galvavia.school.databinding.ActivityVirtualProductOrderBindingImpl;
import com.galvavia.school.databinding.ChooosePersonCommonBindingImpl;
import com.galvavia.school.databinding.CommonHeaderBindingImpl;
import com.galvavia.school.databinding.CommonMjTypeSelectLayoutBindingImpl;
import com.galvavia.school.databinding.CommonQsManageBindingImpl;
import com.galvavia.school.databinding.CommonQsManageTopBindingImpl;
import com.galvavia.school.databinding.CommonQsTypeSelectLayoutBindingImpl;
import com.galvavia.school.databinding.CommonWebNoheadBindingImpl;
import com.galvavia.school.databinding.DateChooseLayoutBindingImpl;
import com.galvavia.school.databinding.FgtCarManageBindingImpl;
import com.galvavia.school.databinding.FgtMjClazzInfoBindingImpl;
import com.galvavia.school.databinding.FgtViewVideoBindingImpl;
import com.galvavia.school.databinding.FragmentBatchGradeEvaluateBindingImpl;
import com.galvavia.school.databinding.FragmentBatchNumEvaluateBindingImpl;
import com.galvavia.school.databinding.FragmentCommonTabLayoutBindingImpl;
import com.galvavia.school.databinding.FragmentContactBindingImpl;
import com.galvavia.school.databinding.FragmentContactColleagueBindingImpl;
import com.galvavia.school.databinding.FragmentHealthUpBatchStarEvaluateBindingImpl;
import com.galvavia.school.databinding.FragmentHomeBindingImpl;
import com.galvavia.school.databinding.FragmentMsg2BindingImpl;
import com.galvavia.school.databinding.FragmentMyBindingImpl;
import com.galvavia.school.databinding.FragmentRpairHomeBindingImpl;
import com.galvavia.school.databinding.FragmentTypeRateListBindingImpl;
import com.galvavia.school.databinding.HomeActBindingImpl;
import com.galvavia.school.databinding.LaunchBindingImpl;
import com.galvavia.school.databinding.LayoutChooseDateBindingImpl;
import com.galvavia.school.databinding.LoginBindingImpl;
import com.galvavia.school.databinding.NoticeAddBindingImpl;
import com.galvavia.school.databinding.NoticeDetail2BindingImpl;
import com.galvavia.school.databinding.NoticeListBindingImpl;
import com.galvavia.school.databinding.PersonLookFr2BindingImpl;
import com.galvavia.school.databinding.QsRateStatisSortLayoutBindingImpl;
import com.galvavia.school.databinding.SendMsgBindingImpl;
import com.galvavia.school.databinding.UserAccountListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the internalGetViewDataBinding method chosen by its bucket,
 * and a tag entry in InnerLayoutIdLookup. If one of these changes without the others,
 * getDataBinder can return null for a known layout or throw on a correct tag. getLayoutId can also
 * answer 0 for a layout that getDataBinder binds. The class keeps no per-instance state, so one
 * instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder reads 0 as "not a layout handled here". The numbers run without gaps up to
   * 147. The (n − 1) / 50 bucket split relies on that, so that every number lands in a method that
   * has a case for it.
   */
  private static final int LAYOUT_ACCOUNTADD = 1;

  /**
   * Each constant must be distinct because the switch methods use them as case labels, and two
   * equal labels in one switch do not compile. Reusing a number across two methods would compile
   * but would send one of the two layouts to the wrong method, where it would fall through to
   * null.
   */
  private static final int LAYOUT_ACTABOUTUS = 2;

  private static final int LAYOUT_ACTAPPOINTMENTHOME = 3;

  private static final int LAYOUT_ACTAPPOINTMENTLIST = 4;

  private static final int LAYOUT_ACTAPPOINTMENTTJ = 5;

  private static final int LAYOUT_ACTAPTDETAIL = 6;

  private static final int LAYOUT_ACTCARMANAGE = 7;

  private static final int LAYOUT_ACTCOMMONMJSCHSTATISTICS = 8;

  private static final int LAYOUT_ACTCOMMONQSSCHSTATISTICS = 9;

  private static final int LAYOUT_ACTJFEXCHANGE = 10;

  private static final int LAYOUT_ACTMANAGEMASTER = 11;

  private static final int LAYOUT_ACTMJCLAZZINFO = 12;

  private static final int LAYOUT_ACTMJCOMMONSCHOOLGRADEINFO = 13;

  private static final int LAYOUT_ACTMJGRADEDETAIL = 14;

  private static final int LAYOUT_ACTMJSEARCHINFO = 15;

  private static final int LAYOUT_ACTMSGCENTERDETAILS = 16;

  private static final int LAYOUT_ACTPHOTOVIEWS = 17;

  private static final int LAYOUT_ACTPROPERTYDETAILS = 18;

  private static final int LAYOUT_ACTQSCOMMONSCHOOLGRADEINFO = 19;

  private static final int LAYOUT_ACTQSGRADEDETAIL = 20;

  private static final int LAYOUT_ACTQSMANAGEMANAGER = 21;

  private static final int LAYOUT_ACTQSMANAGERADD = 22;

  private static final int LAYOUT_ACTQSMANAGERCONFIRM = 23;

  private static final int LAYOUT_ACTQSSEARCHINFO = 24;

  private static final int LAYOUT_ACTSENDMSGRECORD = 25;

  private static final int LAYOUT_ACTTAKEPICTURE = 26;

  private static final int LAYOUT_ACTTEACHERATTENDDETAILS = 27;

  private static final int LAYOUT_ACTTEACHERATTENDHOME = 28;

  private static final int LAYOUT_ACTVIDEOPLAYER = 29;

  private static final int LAYOUT_ACTVIEWVIDEO = 30;

  private static final int LAYOUT_ACTWAITEXAMINATIONDETAIL = 31;

  private static final int LAYOUT_ACTWAITEXAMINATIONLIST = 32;

  /**
   * Numbers follow the character order of the layout names. Every act_ name gets a lower number
   * than the activity_ names because '_' sorts below 'i'. Likewise,
   * activity_stu_school_record_left (91) comes before activity_student_healthy_up (93). Adding a
   * layout in sorted position shifts every later number by one.
   */
  private static final int LAYOUT_ACTIVITYACTIONMJATTENDHOME = 33;

  private static final int LAYOUT_ACTIVITYACTIONQSRATE = 34;

  private static final int LAYOUT_ACTIVITYACTIONSETTINGTIMEHOME = 35;

  private static final int LAYOUT_ACTIVITYACTIONSHOP = 36;

  private static final int LAYOUT_ACTIVITYACTIONVACATE = 37;

  private static final int LAYOUT_ACTIVITYADDALBUM = 38;

  private static final int LAYOUT_ACTIVITYADDRESSINFO = 39;

  private static final int LAYOUT_ACTIVITYALBUMINFO = 40;

  private static final int LAYOUT_ACTIVITYBATCHDEL = 41;

  private static final int LAYOUT_ACTIVITYBATCHTEACHERMSG = 42;

  private static final int LAYOUT_ACTIVITYCALLERHOME = 43;

  private static final int LAYOUT_ACTIVITYCALLERINFO = 44;

  private static final int LAYOUT_ACTIVITYCHOOSETERM = 45;

  private static final int LAYOUT_ACTIVITYCOMMITREPAIRS = 46;

  private static final int LAYOUT_ACTIVITYCOMMONCZSCMODULEHAVEEDIT = 47;

  private static final int LAYOUT_ACTIVITYCOMMONCZSCMODULENOEDIT = 48;

  private static final int LAYOUT_ACTIVITYCOMMONTABLAYOUT = 49;

  /**
   * 50 is the last number of bucket 0, because (50 − 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0. Any new layout that sorts before this point pushes
   * ACTIVITYEDITALBUM to 51, and its case would then have to move to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYEDITALBUM = 50;

  /**
   * 51 opens bucket 1, because (51 − 1) / 50 = 1. This number and the following ones up to 100 are
   * handled by internalGetViewDataBinding1. Inserting a layout earlier in the list shifts this one
   * across the bucket edge as well, so the case lists of adjacent methods must be adjusted
   * together.
   */
  private static final int LAYOUT_ACTIVITYEXCHANGESUCCEED = 51;

  private static final int LAYOUT_ACTIVITYGROWROAD = 52;

  private static final int LAYOUT_ACTIVITYGROWTHRECORDHOME = 53;

  private static final int LAYOUT_ACTIVITYHANDBOOKHOME = 54;

  private static final int LAYOUT_ACTIVITYHEALTHUP = 55;

  private static final int LAYOUT_ACTIVITYHEALTHUPBATCHEVALUATE = 56;

  private static final int LAYOUT_ACTIVITYHOT = 57;

  private static final int LAYOUT_ACTIVITYMJATTENDHISTORY = 58;

  private static final int LAYOUT_ACTIVITYMJATTENDINFOLIST = 59;

  private static final int LAYOUT_ACTIVITYMYINTEGRAL = 60;

  private static final int LAYOUT_ACTIVITYOWNREFLECT = 61;

  private static final int LAYOUT_ACTIVITYPARENTSMSG = 62;

  /**
   * activity_photo_view sorts directly before activity_photo_view2, so they get 63 and 64. Both
   * sit in bucket 1, because (63 − 1) / 50 and (64 − 1) / 50 both equal 1.
   */
  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 63;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW2 = 64;

  private static final int LAYOUT_ACTIVITYPRODUCTINFO = 65;

  private static final int LAYOUT_ACTIVITYPRODUCTORDER = 66;

  private static final int LAYOUT_ACTIVITYPRODUCTORDERINFO = 67;

  private static final int LAYOUT_ACTIVITYPROPERTYHOME = 68;

  private static final int LAYOUT_ACTIVITYPROPERTYIN = 69;

  private static final int LAYOUT_ACTIVITYPROPERTYRECORDS = 70;

  private static final int LAYOUT_ACTIVITYQSATTENDHISTORY = 71;

  private static final int LAYOUT_ACTIVITYQSATTENDHOME = 72;

  private static final int LAYOUT_ACTIVITYQSATTENDINFO = 73;

  private static final int LAYOUT_ACTIVITYQSSCOREPERSONINFO = 74;

  private static final int LAYOUT_ACTIVITYQSSCOREPERSONLIST = 75;

  private static final int LAYOUT_ACTIVITYRECHARGESUCCEED = 76;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 77;

  private static final int LAYOUT_ACTIVITYREPAIR = 78;

  private static final int LAYOUT_ACTIVITYREPAIRCOMMENT = 79;

  private static final int LAYOUT_ACTIVITYREPAIRCOMPLETE = 80;

  private static final int LAYOUT_ACTIVITYREPAIRDETAILS = 81;

  private static final int LAYOUT_ACTIVITYREPAIRHOME = 82;

  private static final int LAYOUT_ACTIVITYREPAIRTURN = 83;

  private static final int LAYOUT_ACTIVITYSCHOOLRECORD = 84;

  private static final int LAYOUT_ACTIVITYSCHOOLRECORDBATCHEVALUATE = 85;

  private static final int LAYOUT_ACTIVITYSCOREBATCHFILL = 86;

  private static final int LAYOUT_ACTIVITYSETTINGTIME = 87;

  private static final int LAYOUT_ACTIVITYSTATISCLAZZ = 88;

  private static final int LAYOUT_ACTIVITYSTATISGRADE = 89;

  private static final int LAYOUT_ACTIVITYSTATISSCHOOL = 90;

  private static final int LAYOUT_ACTIVITYSTUSCHOOLRECORDLEFT = 91;

  private static final int LAYOUT_ACTIVITYSTUSCHOOLRECORDRIGHT = 92;

  private static final int LAYOUT_ACTIVITYSTUDENTHEALTHYUP = 93;

  private static final int LAYOUT_ACTIVITYSTUDENTHEALTHYUPEDIT = 94;

  private static final int LAYOUT_ACTIVITYSTUDENTHEALTHYUPSTAREVALUATE = 95;

  private static final int LAYOUT_ACTIVITYSTUDENTHOME = 96;

  private static final int LAYOUT_ACTIVITYSTUDENTHONOR = 97;

  private static final int LAYOUT_ACTIVITYSTUDENTSCHOOLRECORD = 98;

  private static final int LAYOUT_ACTIVITYTYPERATE = 99;

  /**
   * 100 is the last number of bucket 1, since (100 − 1) / 50 = 1. internalGetViewDataBinding1 ends
   * with this case.
   */
  private static final int LAYOUT_ACTIVITYTYPERATEINFO = 100;

  /**
   * 101 opens bucket 2, because (101 − 1) / 50 = 2. internalGetViewDataBinding2 handles 101
   * through 147.
   */
  private static final int LAYOUT_ACTIVITYTYPERATELIST = 101;

  private static final int LAYOUT_ACTIVITYUPDATECHILDREN = 102;

  private static final int LAYOUT_ACTIVITYVACATEAPPLY = 103;

  private static final int LAYOUT_ACTIVITYVACATEAPPROVE = 104;

  private static final int LAYOUT_ACTIVITYVACATEAPPROVEINFO = 105;

  private static final int LAYOUT_ACTIVITYVACATEINFO = 106;

  private static final int LAYOUT_ACTIVITYVACATESTATISCLAZZ = 107;

  private static final int LAYOUT_ACTIVITYVACATESTATISGRADE = 108;

  private static final int LAYOUT_ACTIVITYVACATESTATISSCHOOL = 109;

  private static final int LAYOUT_ACTIVITYVACATESTUDENTLIST = 110;

  private static final int LAYOUT_ACTIVITYVACATEUNAPPROVE = 111;

  private static final int LAYOUT_ACTIVITYVIRPRODUCTORDERINFO = 112;

  private static final int LAYOUT_ACTIVITYVIRTUALPRODUCTINFO = 113;

  private static final int LAYOUT_ACTIVITYVIRTUALPRODUCTORDER = 114;

  private static final int LAYOUT_CHOOOSEPERSONCOMMON = 115;

  private static final int LAYOUT_COMMONHEADER = 116;

  private static final int LAYOUT_COMMONMJTYPESELECTLAYOUT = 117;

  private static final int LAYOUT_COMMONQSMANAGE = 118;

  private static final int LAYOUT_COMMONQSMANAGETOP = 119;

  private static final int LAYOUT_COMMONQSTYPESELECTLAYOUT = 120;

  private static final int LAYOUT_COMMONWEBNOHEAD = 121;

  private static final int LAYOUT_DATECHOOSELAYOUT = 122;

  private static final int LAYOUT_FGTCARMANAGE = 123;

  private static final int LAYOUT_FGTMJCLAZZINFO = 124;

  private static final int LAYOUT_FGTVIEWVIDEO = 125;

  private static final int LAYOUT_FRAGMENTBATCHGRADEEVALUATE = 126;

  private static final int LAYOUT_FRAGMENTBATCHNUMEVALUATE = 127;

  private static final int LAYOUT_FRAGMENTCOMMONTABLAYOUT = 128;

  private static final int LAYOUT_FRAGMENTCONTACT = 129;

  private static final int LAYOUT_FRAGMENTCONTACTCOLLEAGUE = 130;

  private static final int LAYOUT_FRAGMENTHEALTHUPBATCHSTAREVALUATE = 131;

  private static final int LAYOUT_FRAGMENTHOME = 132;

  private static final int LAYOUT_FRAGMENTMSG2 = 133;

  private static final int LAYOUT_FRAGMENTMY = 134;

  private static final int LAYOUT_FRAGMENTRPAIRHOME = 135;

  private static final int LAYOUT_FRAGMENTTYPERATELIST = 136;

  private static final int LAYOUT_HOMEACT = 137;

  private static final int LAYOUT_LAUNCH = 138;

  private static final int LAYOUT_LAYOUTCHOOSEDATE = 139;

  private static final int LAYOUT_LOGIN = 140;

  private static final int LAYOUT_NOTICEADD = 141;

  private static final int LAYOUT_NOTICEDETAIL2 = 142;

  private static final int LAYOUT_NOTICELIST = 143;

  private static final int LAYOUT_PERSONLOOKFR2 = 144;

  private static final int LAYOUT_QSRATESTATISSORTLAYOUT = 145;

  private static final int LAYOUT_SENDMSG = 146;

  /**
   * 147 is the highest number. Bucket 2 can still take numbers up to 150. Number 151 would give
   * (151 − 1) / 50 = 3, which has no branch in getDataBinder and would end in return null until a
   * fourth method and a case 3 exist.
   */
  private static final int LAYOUT_USERACCOUNTLIST = 147;

  /**
   * Maps each R.layout value to its internal number from 1 to 147. The capacity of 147 equals the
   * number of puts in the static block below, so the array is sized once for every layout. The
   * declaration comes before that block because Java runs static initializers in textual order, so
   * the array exists before the block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(147);

  static {
    // Keys are R.layout values and values are LAYOUT_ constants. SparseIntArray.put replaces the
    // value for an existing key, so if two names ever shared one R.layout value, only the number
    // from the later put would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_add, LAYOUT_ACCOUNTADD);
    // Example: act_about_us gets 2, so getDataBinder computes (2 − 1) / 50 = 0 and calls
    // internalGetViewDataBinding0, which holds the case for LAYOUT_ACTABOUTUS.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about_us, LAYOUT_ACTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_appointment_home, LAYOUT_ACTAPPOINTMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_appointment_list, LAYOUT_ACTAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_appointment_tj, LAYOUT_ACTAPPOINTMENTTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_apt_detail, LAYOUT_ACTAPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_car_manage, LAYOUT_ACTCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_common_mj_sch_statistics, LAYOUT_ACTCOMMONMJSCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_common_qs_sch_statistics, LAYOUT_ACTCOMMONQSSCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_jf_exchange, LAYOUT_ACTJFEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_manage_master, LAYOUT_ACTMANAGEMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_clazz_info, LAYOUT_ACTMJCLAZZINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_common_school_grade_info, LAYOUT_ACTMJCOMMONSCHOOLGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_grade_detail, LAYOUT_ACTMJGRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mj_search_info, LAYOUT_ACTMJSEARCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_center_details, LAYOUT_ACTMSGCENTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_photo_views, LAYOUT_ACTPHOTOVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_property_details, LAYOUT_ACTPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_common_school_grade_info, LAYOUT_ACTQSCOMMONSCHOOLGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_grade_detail, LAYOUT_ACTQSGRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_manage_manager, LAYOUT_ACTQSMANAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_manager_add, LAYOUT_ACTQSMANAGERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_manager_confirm, LAYOUT_ACTQSMANAGERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qs_search_info, LAYOUT_ACTQSSEARCHINFO);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_album, LAYOUT_ACTIVITYEDITALBUM);
    // This is the first entry that maps into bucket 1 (number 51). The order of puts does not
    // matter for lookups, since SparseIntArray finds entries by key. Keeping the order matched to
    // the constants makes the gapless 1–147 numbering easy to check line by line.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_home, LAYOUT_ACTIVITYREPAIRHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_turn, LAYOUT_ACTIVITYREPAIRTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_record, LAYOUT_ACTIVITYSCHOOLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_record_batch_evaluate, LAYOUT_ACTIVITYSCHOOLRECORDBATCHEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_batch_fill, LAYOUT_ACTIVITYSCOREBATCHFILL);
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
    // activity_update_children gets 102, and (102 − 1) / 50 = 2, so it is handled in
    // internalGetViewDataBinding2. Where a put sits in this block decides nothing; only the number
    // it stores does.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chooose_person_common, LAYOUT_CHOOOSEPERSONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_header, LAYOUT_COMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_mj_type_select_layout, LAYOUT_COMMONMJTYPESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_qs_manage, LAYOUT_COMMONQSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_qs_manage_top, LAYOUT_COMMONQSMANAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_qs_type_select_layout, LAYOUT_COMMONQSTYPESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_web_nohead, LAYOUT_COMMONWEBNOHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_choose_layout, LAYOUT_DATECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_car_manage, LAYOUT_FGTCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_mj_clazz_info, LAYOUT_FGTMJCLAZZINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_view_video, LAYOUT_FGTVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_grade_evaluate, LAYOUT_FRAGMENTBATCHGRADEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_num_evaluate, LAYOUT_FRAGMENTBATCHNUMEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_tab_layout, LAYOUT_FRAGMENTCOMMONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_colleague, LAYOUT_FRAGMENTCONTACTCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_up_batch_star_evaluate, LAYOUT_FRAGMENTHEALTHUPBATCHSTAREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg2, LAYOUT_FRAGMENTMSG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpair_home, LAYOUT_FRAGMENTRPAIRHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_rate_list, LAYOUT_FRAGMENTTYPERATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_act, LAYOUT_HOMEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch, LAYOUT_LAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_date, LAYOUT_LAYOUTCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_add, LAYOUT_NOTICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_detail2, LAYOUT_NOTICEDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_list, LAYOUT_NOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_look_fr2, LAYOUT_PERSONLOOKFR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qs_rate_statis_sort_layout, LAYOUT_QSRATESTATISSORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_msg, LAYOUT_SENDMSG);
    // Last of the 147 puts. After this block the array is only read, by the two getDataBinder
    // methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_account_list, LAYOUT_USERACCOUNTLIST);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. internalId must already lie in that range and
   * tag must be non-null, and getDataBinder ensures both. Each layout accepts exactly one tag
   * string and throws for any other. A view whose tag names a different layout therefore stops
   * with an exception and never gets a binding class meant for another layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the dense internal number keeps each method to its own slice of 50. A number
    // from another slice matches no case here and reaches the final return null.
    switch(internalId) {
      // Example: a view inflated from account_add arrives with internalId 1 and tag
      // "layout/account_add_0". The equals test passes, and an AccountAddBindingImpl is built over
      // that view with the given component.
      case  LAYOUT_ACCOUNTADD: {
        // The literal is the receiver of equals, so a tag of any type can be compared. A
        // non-String tag, such as an Integer, yields false and leads to the exception below rather
        // than a ClassCastException.
        if ("layout/account_add_0".equals(tag)) {
          // Each successful match constructs a new binding object. The mapper stores nothing about
          // it, so repeated calls for the same view produce distinct objects.
          return new AccountAddBindingImpl(component, view);
        }
        // Reached for any tag that is not exactly "layout/account_add_0", for instance one with
        // another suffix or another layout name. The message includes the received tag so the
        // mismatch can be seen.
        throw new IllegalArgumentException("The tag for account_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTABOUTUS: {
        if ("layout/act_about_us_0".equals(tag)) {
          return new ActAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_about_us is invalid. Received: " + tag);
      }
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
      // Every case follows the same pattern: match the one accepted tag, return a new binding, and
      // otherwise throw. No case falls through to the next, because each branch either returns or
      // throws before its closing brace.
      case  LAYOUT_ACTCARMANAGE: {
        if ("layout/act_car_manage_0".equals(tag)) {
          return new ActCarManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_car_manage is invalid. Received: " + tag);
      }
      // Tags carry the full layout name. So act_common_mj_sch_statistics (8) and
      // act_common_qs_sch_statistics (9), whose names differ in one segment, cannot accept each
      // other's tags.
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
      case  LAYOUT_ACTMJCLAZZINFO: {
        if ("layout/act_mj_clazz_info_0".equals(tag)) {
          return new ActMjClazzInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mj_clazz_info is invalid. Received: " + tag);
      }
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
      case  LAYOUT_ACTMSGCENTERDETAILS: {
        if ("layout/act_msg_center_details_0".equals(tag)) {
          return new ActMsgCenterDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_msg_center_details is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYACTIONSETTINGTIMEHOME: {
        if ("layout/activity_action_setting_time_home_0".equals(tag)) {
          return new ActivityActionSettingTimeHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_setting_time_home is invalid. Received: " + tag);
      }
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
      case  LAYOUT_ACTIVITYCOMMONTABLAYOUT: {
        if ("layout/activity_common_tab_layout_0".equals(tag)) {
          return new ActivityCommonTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_tab_layout is invalid. Received: " + tag);
      }
      // Number 50, the last in this method's slice. (50 − 1) / 50 = 0 in getDataBinder guarantees
      // it arrives here rather than in internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYEDITALBUM: {
        if ("layout/activity_edit_album_0".equals(tag)) {
          return new ActivityEditAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_album is invalid. Received: " + tag);
      }
    }
    // Only an internalId outside 1 to 50 gets here. Through getDataBinder that cannot happen,
    // because the bucket formula sends exactly 1 to 50 to this method and all 50 have a case. A
    // caller passing another number would see null, just as for an unknown layout.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 100, the slice
   * selected when (n − 1) / 50 = 1. The tag must be non-null, and each case accepts one exact
   * string.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: internal number 51 reaches this case through (51 − 1) / 50 = 1. With tag
      // "layout/activity_exchange_succeed_0" the binding is built, and any other tag throws.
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
      // Worked path: getDataBinder looks up R.layout.activity_hot and gets 57. It computes (57 −
      // 1) / 50 = 1 and calls this method, and this case builds an ActivityHotBindingImpl when the
      // view's tag is "layout/activity_hot_0".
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
      case  LAYOUT_ACTIVITYPHOTOVIEW: {
        if ("layout/activity_photo_view_0".equals(tag)) {
          return new ActivityPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
      }
      // Tag matching is exact, so "layout/activity_photo_view_0" (number 63) does not satisfy this
      // case for number 64. Each of the two photo view layouts accepts only its own tag.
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
      case  LAYOUT_ACTIVITYREPAIRHOME: {
        if ("layout/activity_repair_home_0".equals(tag)) {
          return new ActivityRepairHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_home is invalid. Received: " + tag);
      }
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
      // Using equals rather than a prefix test keeps "layout/activity_school_record_0" (number 84)
      // from matching this longer name at 85, and the reverse as well.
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
      case  LAYOUT_ACTIVITYSETTINGTIME: {
        if ("layout/activity_setting_time_0".equals(tag)) {
          return new ActivitySettingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_time is invalid. Received: " + tag);
      }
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
      // Number 100, the last in this slice. (100 − 1) / 50 = 1 routes it here, while 101 goes to
      // internalGetViewDataBinding2.
      case  LAYOUT_ACTIVITYTYPERATEINFO: {
        if ("layout/activity_type_rate_info_0".equals(tag)) {
          return new ActivityTypeRateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_type_rate_info is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100. getDataBinder never passes such numbers to this
    // method, since all 50 numbers in the slice have a case.
    return null;
  }

  /**
   * Handles internal numbers 101 to 147, the slice where (n − 1) / 50 = 2. The slice is only 47
   * long. Numbers 148 to 150 would also land here and, having no case, would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: number 101 reaches this case through (101 − 1) / 50 = 2 and needs the tag
      // "layout/activity_type_rate_list_0".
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
      case  LAYOUT_CHOOOSEPERSONCOMMON: {
        if ("layout/chooose_person_common_0".equals(tag)) {
          return new ChooosePersonCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chooose_person_common is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONHEADER: {
        if ("layout/common_header_0".equals(tag)) {
          return new CommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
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
      case  LAYOUT_COMMONWEBNOHEAD: {
        if ("layout/common_web_nohead_0".equals(tag)) {
          return new CommonWebNoheadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web_nohead is invalid. Received: " + tag);
      }
      case  LAYOUT_DATECHOOSELAYOUT: {
        if ("layout/date_choose_layout_0".equals(tag)) {
          return new DateChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_choose_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FGTCARMANAGE: {
        if ("layout/fgt_car_manage_0".equals(tag)) {
          return new FgtCarManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fgt_car_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FGTMJCLAZZINFO: {
        if ("layout/fgt_mj_clazz_info_0".equals(tag)) {
          return new FgtMjClazzInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fgt_mj_clazz_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FGTVIEWVIDEO: {
        if ("layout/fgt_view_video_0".equals(tag)) {
          return new FgtViewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fgt_view_video is invalid. Received: " + tag);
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
      // activity_common_tab_layout (49) and fragment_common_tab_layout (128) share most of their
      // name but sit in different slices and different methods. Each still checks its own full
      // tag.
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
      case  LAYOUT_FRAGMENTHEALTHUPBATCHSTAREVALUATE: {
        if ("layout/fragment_health_up_batch_star_evaluate_0".equals(tag)) {
          return new FragmentHealthUpBatchStarEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_up_batch_star_evaluate is invalid. Received: " + tag);
      }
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
      // home_act is number 137, and (137 − 1) / 50 = 2 keeps it in this method. It accepts only
      // "layout/home_act_0".
      case  LAYOUT_HOMEACT: {
        if ("layout/home_act_0".equals(tag)) {
          return new HomeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_act is invalid. Received: " + tag);
      }
      // launch is a one-word name, so its tag is just "layout/launch_0". The match is still a
      // full-string equals, so a tag such as "layout/launch_1" throws.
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
      // A LoginBindingImpl is created anew on each call with the supplied component. Nothing here
      // holds on to it once it is returned.
      case  LAYOUT_LOGIN: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICEADD: {
        if ("layout/notice_add_0".equals(tag)) {
          return new NoticeAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_add is invalid. Received: " + tag);
      }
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
      case  LAYOUT_SENDMSG: {
        if ("layout/send_msg_0".equals(tag)) {
          return new SendMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_msg is invalid. Received: " + tag);
      }
      // Number 147, the last case. It is the highest value INTERNAL_LAYOUT_ID_LOOKUP can return.
      case  LAYOUT_USERACCOUNTLIST: {
        if ("layout/user_account_list_0".equals(tag)) {
          return new UserAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_list is invalid. Received: " + tag);
      }
    }
    // Only numbers with no case in this method arrive here. From getDataBinder that means none,
    // since 101 to 147 are all covered and the lookup never yields 148 to 150.
    return null;
  }

  /**
   * Entry point for a single root view. layoutId is looked up to its internal number. An unknown
   * layout yields null without touching the view. A known one requires a non-null tag on the view
   * and is then handed to one of three switch methods, chosen by (n − 1) / 50. The result is a new
   * binding object, or an IllegalArgumentException when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a key it does not hold, and 0 is never used as a LAYOUT_
    // constant, so the value doubles as a found flag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layoutId not in the table skips straight to return null. This check comes before getTag,
    // so an unknown layout never fails because of a missing tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The switch methods compare it against one
      // expected string per layout.
      final Object tag = view.getTag();
      // A known layout on an untagged view is treated as an error, not a miss. It throws here with
      // its own message, rather than returning null or being reported as an invalid tag by a
      // switch case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The subtraction aligns the slices to 1–50, 51–100 and 101–150. Without it, 50 / 50 = 1
      // would send number 50 to internalGetViewDataBinding1, which has no case for it and would
      // return null.
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50; for example, 7 gives (7 − 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100; for example, 75 gives (75 − 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 147; for example, 147 gives (147 − 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout is not in INTERNAL_LAYOUT_ID_LOOKUP. For the known numbers 1 to
    // 147, every bucket has a branch, so the switch returns or throws first.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It applies the same lookup to layoutId and
   * the same tag check to views[0] only, then switches on the same bucket formula.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-absent lookup as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements are not read. A null element at
      // index 0 would throw a NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every known layout, the method therefore ends at return null
      // after the tag check; none of the 147 layouts is bound through this path.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Returned for unknown layouts and, given the empty switch above, also for known ones whose
    // first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value, reading InnerLayoutIdLookup. Example:
   * "layout/login_0" returns R.layout.login, while "layout/login_1" or an unlisted name returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class's table is not
    // built for such a call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers the nested class's static initializer.
    // The 147-entry map is therefore built on the first call with a non-null tag, and then reused.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an absent key. Mapping that to 0 here avoids unboxing null into
    // an int, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id number into its name using InnerBrLookup. Only 0 is registered, giving "_all";
   * any other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it does not hold, and the value is passed back
    // unchanged. Callers must therefore handle null for every id except 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to be used alongside this one. Here there is exactly one, the
   * DataBinderMapperImpl from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance and a new list are created on each call, so separate callers never
    // share the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id-to-name table. As a nested static class, its initializer runs only when sKeys
   * is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to "_all", the only name convertBrIdToString can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-R.layout table used by getLayoutId. Because it is a nested class, its 147
   * entries are built only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 147, HashMap allocates a 256-slot table with a resize threshold
     * of 192 at the default 0.75 load factor. All 147 puts therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(147);

    static {
      // Each key is exactly the tag string accepted by the matching case in the
      // internalGetViewDataBinding methods. So a tag that getLayoutId resolves is also one that
      // getDataBinder accepts for that layout. All keys are distinct, so no put here overwrites
      // another.
      sKeys.put("layout/account_add_0", com.galvavia.school.R.layout.account_add);
      sKeys.put("layout/act_about_us_0", com.galvavia.school.R.layout.act_about_us);
      sKeys.put("layout/act_appointment_home_0", com.galvavia.school.R.layout.act_appointment_home);
      sKeys.put("layout/act_appointment_list_0", com.galvavia.school.R.layout.act_appointment_list);
      sKeys.put("layout/act_appointment_tj_0", com.galvavia.school.R.layout.act_appointment_tj);
      sKeys.put("layout/act_apt_detail_0", com.galvavia.school.R.layout.act_apt_detail);
      sKeys.put("layout/act_car_manage_0", com.galvavia.school.R.layout.act_car_manage);
      sKeys.put("layout/act_common_mj_sch_statistics_0", com.galvavia.school.R.layout.act_common_mj_sch_statistics);
      sKeys.put("layout/act_common_qs_sch_statistics_0", com.galvavia.school.R.layout.act_common_qs_sch_statistics);
      sKeys.put("layout/act_jf_exchange_0", com.galvavia.school.R.layout.act_jf_exchange);
      sKeys.put("layout/act_manage_master_0", com.galvavia.school.R.layout.act_manage_master);
      sKeys.put("layout/act_mj_clazz_info_0", com.galvavia.school.R.layout.act_mj_clazz_info);
      sKeys.put("layout/act_mj_common_school_grade_info_0", com.galvavia.school.R.layout.act_mj_common_school_grade_info);
      sKeys.put("layout/act_mj_grade_detail_0", com.galvavia.school.R.layout.act_mj_grade_detail);
      sKeys.put("layout/act_mj_search_info_0", com.galvavia.school.R.layout.act_mj_search_info);
      sKeys.put("layout/act_msg_center_details_0", com.galvavia.school.R.layout.act_msg_center_details);
      sKeys.put("layout/act_photo_views_0", com.galvavia.school.R.layout.act_photo_views);
      sKeys.put("layout/act_property_details_0", com.galvavia.school.R.layout.act_property_details);
      sKeys.put("layout/act_qs_common_school_grade_info_0", com.galvavia.school.R.layout.act_qs_common_school_grade_info);
      sKeys.put("layout/act_qs_grade_detail_0", com.galvavia.school.R.layout.act_qs_grade_detail);
      sKeys.put("layout/act_qs_manage_manager_0", com.galvavia.school.R.layout.act_qs_manage_manager);
      sKeys.put("layout/act_qs_manager_add_0", com.galvavia.school.R.layout.act_qs_manager_add);
      sKeys.put("layout/act_qs_manager_confirm_0", com.galvavia.school.R.layout.act_qs_manager_confirm);
      sKeys.put("layout/act_qs_search_info_0", com.galvavia.school.R.layout.act_qs_search_info);
      sKeys.put("layout/act_send_msg_record_0", com.galvavia.school.R.layout.act_send_msg_record);
      sKeys.put("layout/act_take_picture_0", com.galvavia.school.R.layout.act_take_picture);
      sKeys.put("layout/act_teacher_attend_details_0", com.galvavia.school.R.layout.act_teacher_attend_details);
      sKeys.put("layout/act_teacher_attend_home_0", com.galvavia.school.R.layout.act_teacher_attend_home);
      sKeys.put("layout/act_video_player_0", com.galvavia.school.R.layout.act_video_player);
      sKeys.put("layout/act_view_video_0", com.galvavia.school.R.layout.act_view_video);
      sKeys.put("layout/act_wait_examination_detail_0", com.galvavia.school.R.layout.act_wait_examination_detail);
      sKeys.put("layout/act_wait_examination_list_0", com.galvavia.school.R.layout.act_wait_examination_list);
      sKeys.put("layout/activity_action_mj_attend_home_0", com.galvavia.school.R.layout.activity_action_mj_attend_home);
      sKeys.put("layout/activity_action_qs_rate_0", com.galvavia.school.R.layout.activity_action_qs_rate);
      sKeys.put("layout/activity_action_setting_time_home_0", com.galvavia.school.R.layout.activity_action_setting_time_home);
      sKeys.put("layout/activity_action_shop_0", com.galvavia.school.R.layout.activity_action_shop);
      sKeys.put("layout/activity_action_vacate_0", com.galvavia.school.R.layout.activity_action_vacate);
      sKeys.put("layout/activity_add_album_0", com.galvavia.school.R.layout.activity_add_album);
      sKeys.put("layout/activity_address_info_0", com.galvavia.school.R.layout.activity_address_info);
      sKeys.put("layout/activity_album_info_0", com.galvavia.school.R.layout.activity_album_info);
      sKeys.put("layout/activity_batch_del_0", com.galvavia.school.R.layout.activity_batch_del);
      sKeys.put("layout/activity_batch_teacher_msg_0", com.galvavia.school.R.layout.activity_batch_teacher_msg);
      sKeys.put("layout/activity_caller_home_0", com.galvavia.school.R.layout.activity_caller_home);
      sKeys.put("layout/activity_caller_info_0", com.galvavia.school.R.layout.activity_caller_info);
      sKeys.put("layout/activity_choose_term_0", com.galvavia.school.R.layout.activity_choose_term);
      sKeys.put("layout/activity_commit_repairs_0", com.galvavia.school.R.layout.activity_commit_repairs);
      sKeys.put("layout/activity_common_czsc_module_have_edit_0", com.galvavia.school.R.layout.activity_common_czsc_module_have_edit);
      sKeys.put("layout/activity_common_czsc_module_no_edit_0", com.galvavia.school.R.layout.activity_common_czsc_module_no_edit);
      sKeys.put("layout/activity_common_tab_layout_0", com.galvavia.school.R.layout.activity_common_tab_layout);
      // activity_edit_album_0 is the last tag of the 1–50 slice. The order of puts has no effect
      // on lookups, but it mirrors the LAYOUT_ numbering, which makes gaps or duplicates easy to
      // spot.
      sKeys.put("layout/activity_edit_album_0", com.galvavia.school.R.layout.activity_edit_album);
      sKeys.put("layout/activity_exchange_succeed_0", com.galvavia.school.R.layout.activity_exchange_succeed);
      sKeys.put("layout/activity_grow_road_0", com.galvavia.school.R.layout.activity_grow_road);
      sKeys.put("layout/activity_growth_record_home_0", com.galvavia.school.R.layout.activity_growth_record_home);
      sKeys.put("layout/activity_hand_book_home_0", com.galvavia.school.R.layout.activity_hand_book_home);
      sKeys.put("layout/activity_health_up_0", com.galvavia.school.R.layout.activity_health_up);
      sKeys.put("layout/activity_health_up_batch_evaluate_0", com.galvavia.school.R.layout.activity_health_up_batch_evaluate);
      sKeys.put("layout/activity_hot_0", com.galvavia.school.R.layout.activity_hot);
      sKeys.put("layout/activity_mj_attend_history_0", com.galvavia.school.R.layout.activity_mj_attend_history);
      sKeys.put("layout/activity_mj_attend_info_list_0", com.galvavia.school.R.layout.activity_mj_attend_info_list);
      sKeys.put("layout/activity_my_integral_0", com.galvavia.school.R.layout.activity_my_integral);
      sKeys.put("layout/activity_own_reflect_0", com.galvavia.school.R.layout.activity_own_reflect);
      sKeys.put("layout/activity_parents_msg_0", com.galvavia.school.R.layout.activity_parents_msg);
      sKeys.put("layout/activity_photo_view_0", com.galvavia.school.R.layout.activity_photo_view);
      sKeys.put("layout/activity_photo_view2_0", com.galvavia.school.R.layout.activity_photo_view2);
      sKeys.put("layout/activity_product_info_0", com.galvavia.school.R.layout.activity_product_info);
      sKeys.put("layout/activity_product_order_0", com.galvavia.school.R.layout.activity_product_order);
      sKeys.put("layout/activity_product_order_info_0", com.galvavia.school.R.layout.activity_product_order_info);
      sKeys.put("layout/activity_property_home_0", com.galvavia.school.R.layout.activity_property_home);
      sKeys.put("layout/activity_property_in_0", com.galvavia.school.R.layout.activity_property_in);
      sKeys.put("layout/activity_property_records_0", com.galvavia.school.R.layout.activity_property_records);
      sKeys.put("layout/activity_qs_attend_history_0", com.galvavia.school.R.layout.activity_qs_attend_history);
      sKeys.put("layout/activity_qs_attend_home_0", com.galvavia.school.R.layout.activity_qs_attend_home);
      sKeys.put("layout/activity_qs_attend_info_0", com.galvavia.school.R.layout.activity_qs_attend_info);
      sKeys.put("layout/activity_qs_score_person_info_0", com.galvavia.school.R.layout.activity_qs_score_person_info);
      sKeys.put("layout/activity_qs_score_person_list_0", com.galvavia.school.R.layout.activity_qs_score_person_list);
      sKeys.put("layout/activity_recharge_succeed_0", com.galvavia.school.R.layout.activity_recharge_succeed);
      sKeys.put("layout/activity_recommend_0", com.galvavia.school.R.layout.activity_recommend);
      sKeys.put("layout/activity_repair_0", com.galvavia.school.R.layout.activity_repair);
      sKeys.put("layout/activity_repair_comment_0", com.galvavia.school.R.layout.activity_repair_comment);
      sKeys.put("layout/activity_repair_complete_0", com.galvavia.school.R.layout.activity_repair_complete);
      sKeys.put("layout/activity_repair_details_0", com.galvavia.school.R.layout.activity_repair_details);
      sKeys.put("layout/activity_repair_home_0", com.galvavia.school.R.layout.activity_repair_home);
      sKeys.put("layout/activity_repair_turn_0", com.galvavia.school.R.layout.activity_repair_turn);
      sKeys.put("layout/activity_school_record_0", com.galvavia.school.R.layout.activity_school_record);
      sKeys.put("layout/activity_school_record_batch_evaluate_0", com.galvavia.school.R.layout.activity_school_record_batch_evaluate);
      sKeys.put("layout/activity_score_batch_fill_0", com.galvavia.school.R.layout.activity_score_batch_fill);
      sKeys.put("layout/activity_setting_time_0", com.galvavia.school.R.layout.activity_setting_time);
      sKeys.put("layout/activity_statis_clazz_0", com.galvavia.school.R.layout.activity_statis_clazz);
      sKeys.put("layout/activity_statis_grade_0", com.galvavia.school.R.layout.activity_statis_grade);
      sKeys.put("layout/activity_statis_school_0", com.galvavia.school.R.layout.activity_statis_school);
      sKeys.put("layout/activity_stu_school_record_left_0", com.galvavia.school.R.layout.activity_stu_school_record_left);
      sKeys.put("layout/activity_stu_school_record_right_0", com.galvavia.school.R.layout.activity_stu_school_record_right);
      sKeys.put("layout/activity_student_healthy_up_0", com.galvavia.school.R.layout.activity_student_healthy_up);
      sKeys.put("layout/activity_student_healthy_up_edit_0", com.galvavia.school.R.layout.activity_student_healthy_up_edit);
      sKeys.put("layout/activity_student_healthy_up_star_evaluate_0", com.galvavia.school.R.layout.activity_student_healthy_up_star_evaluate);
      sKeys.put("layout/activity_student_home_0", com.galvavia.school.R.layout.activity_student_home);
      sKeys.put("layout/activity_student_honor_0", com.galvavia.school.R.layout.activity_student_honor);
      sKeys.put("layout/activity_student_school_record_0", com.galvavia.school.R.layout.activity_student_school_record);
      sKeys.put("layout/activity_type_rate_0", com.galvavia.school.R.layout.activity_type_rate);
      sKeys.put("layout/activity_type_rate_info_0", com.galvavia.school.R.layout.activity_type_rate_info);
      sKeys.put("layout/activity_type_rate_list_0", com.galvavia.school.R.layout.activity_type_rate_list);
      sKeys.put("layout/activity_update_children_0", com.galvavia.school.R.layout.activity_update_children);
      sKeys.put("layout/activity_vacate_apply_0", com.galvavia.school.R.layout.activity_vacate_apply);
      sKeys.put("layout/activity_vacate_approve_0", com.galvavia.school.R.layout.activity_vacate_approve);
      sKeys.put("layout/activity_vacate_approve_info_0", com.galvavia.school.R.layout.activity_vacate_approve_info);
      sKeys.put("layout/activity_vacate_info_0", com.galvavia.school.R.layout.activity_vacate_info);
      sKeys.put("layout/activity_vacate_statis_clazz_0", com.galvavia.school.R.layout.activity_vacate_statis_clazz);
      sKeys.put("layout/activity_vacate_statis_grade_0", com.galvavia.school.R.layout.activity_vacate_statis_grade);
      sKeys.put("layout/activity_vacate_statis_school_0", com.galvavia.school.R.layout.activity_vacate_statis_school);
      sKeys.put("layout/activity_vacate_student_list_0", com.galvavia.school.R.layout.activity_vacate_student_list);
      sKeys.put("layout/activity_vacate_un_approve_0", com.galvavia.school.R.layout.activity_vacate_un_approve);
      sKeys.put("layout/activity_vir_product_order_info_0", com.galvavia.school.R.layout.activity_vir_product_order_info);
      sKeys.put("layout/activity_virtual_product_info_0", com.galvavia.school.R.layout.activity_virtual_product_info);
      sKeys.put("layout/activity_virtual_product_order_0", com.galvavia.school.R.layout.activity_virtual_product_order);
      sKeys.put("layout/chooose_person_common_0", com.galvavia.school.R.layout.chooose_person_common);
      sKeys.put("layout/common_header_0", com.galvavia.school.R.layout.common_header);
      sKeys.put("layout/common_mj_type_select_layout_0", com.galvavia.school.R.layout.common_mj_type_select_layout);
      sKeys.put("layout/common_qs_manage_0", com.galvavia.school.R.layout.common_qs_manage);
      sKeys.put("layout/common_qs_manage_top_0", com.galvavia.school.R.layout.common_qs_manage_top);
      sKeys.put("layout/common_qs_type_select_layout_0", com.galvavia.school.R.layout.common_qs_type_select_layout);
      sKeys.put("layout/common_web_nohead_0", com.galvavia.school.R.layout.common_web_nohead);
      sKeys.put("layout/date_choose_layout_0", com.galvavia.school.R.layout.date_choose_layout);
      sKeys.put("layout/fgt_car_manage_0", com.galvavia.school.R.layout.fgt_car_manage);
      sKeys.put("layout/fgt_mj_clazz_info_0", com.galvavia.school.R.layout.fgt_mj_clazz_info);
      sKeys.put("layout/fgt_view_video_0", com.galvavia.school.R.layout.fgt_view_video);
      sKeys.put("layout/fragment_batch_grade_evaluate_0", com.galvavia.school.R.layout.fragment_batch_grade_evaluate);
      sKeys.put("layout/fragment_batch_num_evaluate_0", com.galvavia.school.R.layout.fragment_batch_num_evaluate);
      sKeys.put("layout/fragment_common_tab_layout_0", com.galvavia.school.R.layout.fragment_common_tab_layout);
      sKeys.put("layout/fragment_contact_0", com.galvavia.school.R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_colleague_0", com.galvavia.school.R.layout.fragment_contact_colleague);
      sKeys.put("layout/fragment_health_up_batch_star_evaluate_0", com.galvavia.school.R.layout.fragment_health_up_batch_star_evaluate);
      sKeys.put("layout/fragment_home_0", com.galvavia.school.R.layout.fragment_home);
      sKeys.put("layout/fragment_msg2_0", com.galvavia.school.R.layout.fragment_msg2);
      sKeys.put("layout/fragment_my_0", com.galvavia.school.R.layout.fragment_my);
      sKeys.put("layout/fragment_rpair_home_0", com.galvavia.school.R.layout.fragment_rpair_home);
      sKeys.put("layout/fragment_type_rate_list_0", com.galvavia.school.R.layout.fragment_type_rate_list);
      sKeys.put("layout/home_act_0", com.galvavia.school.R.layout.home_act);
      sKeys.put("layout/launch_0", com.galvavia.school.R.layout.launch);
      sKeys.put("layout/layout_choose_date_0", com.galvavia.school.R.layout.layout_choose_date);
      sKeys.put("layout/login_0", com.galvavia.school.R.layout.login);
      sKeys.put("layout/notice_add_0", com.galvavia.school.R.layout.notice_add);
      sKeys.put("layout/notice_detail2_0", com.galvavia.school.R.layout.notice_detail2);
      sKeys.put("layout/notice_list_0", com.galvavia.school.R.layout.notice_list);
      sKeys.put("layout/person_look_fr2_0", com.galvavia.school.R.layout.person_look_fr2);
      sKeys.put("layout/qs_rate_statis_sort_layout_0", com.galvavia.school.R.layout.qs_rate_statis_sort_layout);
      sKeys.put("layout/send_msg_0", com.galvavia.school.R.layout.send_msg);
      // Last of the 147 entries, matching LAYOUT_USERACCOUNTLIST, the highest internal number.
      sKeys.put("layout/user_account_list_0", com.galvavia.school.R.layout.user_account_list);
    }
  }
}
