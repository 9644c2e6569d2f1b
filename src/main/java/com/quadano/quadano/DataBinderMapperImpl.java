/*
 * Maps Android layout resource ids to the data binding classes that wrap an already-inflated root
 * view, and maps tag strings back to layout resource ids. A call to getDataBinder first turns the
 * resource id into a local number from 1 to 140 through a SparseIntArray filled in a static block.
 * It then checks that the view carries a tag, picks one of three helper switches by that number,
 * and builds the binding only when the tag equals the one string that layout accepts. getLayoutId
 * runs the reverse path through a HashMap held in a nested class and returns 0 for null or unknown
 * tags. Both tables and all three switches must list the same 140 layouts. The only shared state
 * is these two static maps, which are filled once during class initialization and afterwards only
 * read within this class.
 */
package com.quadano.quadano;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityAppVoteCommentBinding;
import databinding.ActivityArchiveBinding;
import databinding.ActivityConsumptionDeseasonalizingBinding;
import databinding.ActivityConsumptionDetailBinding;
import databinding.ActivityConsumptionLandscapeBinding;
import databinding.ActivityConsumptionLandscapeDetailBinding;
import databinding.ActivityConsumptionLandscapeDetailMonoBinding;
import databinding.ActivityConsumptionListBinding;
import databinding.ActivityConsumptionPremiumDetailBinding;
import databinding.ActivityConsumptionPremiumLandscapeDetailBinding;
import databinding.ActivityHybridBinding;
import databinding.ActivityLocationBinding;
import databinding.ActivityLoginBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityMainTileBinding;
import databinding.ActivityNetatmoBinding;
import databinding.ActivityNetatmoAssociateBinding;
import databinding.ActivityNetatmoLoginBinding;
import databinding.ActivityNetatmoReportConsumptionsBinding;
import databinding.ActivityNetatmoSettingsBinding;
import databinding.ActivityNotificationListBinding;
import databinding.ActivityNotificationSettingsBinding;
import databinding.ActivitySelfreadOcrBinding;
import databinding.ActivityTabBinding;
import databinding.ActivityVivochaSurveyBinding;
import databinding.ActivityWebviewBinding;
import databinding.ActivityWelcomeBinding;
import databinding.BandViewBinding;
import databinding.BusinessContinuityDialogBinding;
import databinding.ButtonHpTopBinding;
import databinding.CommonListviewDialogBinding;
import databinding.ComparationLayoutBinding;
import databinding.ComparationRowLayoutBinding;
import databinding.ContractListViewDialogBinding;
import databinding.ContractSelectLayoutBinding;
import databinding.CoordinatorHpLayoutBinding;
import databinding.DatePickerDialogBinding;
import databinding.DialogHeaderOnlyIconBinding;
import databinding.DialogHeaderWithIconBinding;
import databinding.DialogTwoButtonCameraPermissionBinding;
import databinding.DialogTwoButtonsBinding;
import databinding.EndThermostatRecyclerBinding;
import databinding.FragmentConsumptionBinding;
import databinding.FragmentConsumptionPremiumBinding;
import databinding.FragmentNetatmoDataBinding;
import databinding.FragmentReadArchiveBinding;
import databinding.FragmentSelfreadBinding;
import databinding.FragmentThermostatsBinding;
import databinding.FragmentTutorialPageBinding;
import databinding.GenericThreeVerticalButtonsDialogBinding;
import databinding.GenericTwoButtonsDialogBinding;
import databinding.GenericTwoVerticalButtonsDialogBinding;
import databinding.HeaderBackLayoutBinding;
import databinding.HeaderLayoutBinding;
import databinding.HeaderTilesEditLayoutBinding;
import databinding.HomepageBannerBinding;
import databinding.ItemArchiveListBinding;
import databinding.ItemArchiveMeasurementBandBinding;
import databinding.ItemChooseContractListBinding;
import databinding.ItemChooseMeterListBinding;
import databinding.ItemChooseNetatmoDeviceListBinding;
import databinding.ItemChooseNetatmoPeriodListBinding;
import databinding.ItemChoosePodpdrListBinding;
import databinding.ItemCommonListBinding;
import databinding.ItemConsumptionListBinding;
import databinding.ItemDaySettingsDialogListBinding;
import databinding.ItemHomeBannerBottomBinding;
import databinding.ItemHomeTabActivityBinding;
import databinding.ItemNetatmoAssociateContractBinding;
import databinding.ItemNotificationListBinding;
import databinding.ItemNotificationSettingsAlertBinding;
import databinding.ItemNotificationSettingsAlertChannelBinding;
import databinding.ItemNotificationSettingsExtraBinding;
import databinding.ItemNotificationSettingsExtraTitleBinding;
import databinding.ItemPhoneNumberListBinding;
import databinding.ItemPopupMessageListBinding;
import databinding.ItemReadArchiveListBinding;
import databinding.ItemReadCalendarListBinding;
import databinding.ItemReadTypeDialogListBinding;
import databinding.ItemSaveReadToLowDialogBinding;
import databinding.ItemSelfreadAlertBoxBinding;
import databinding.ItemSelfreadNoticeBoxBinding;
import databinding.ItemThermostatRecyclerBinding;
import databinding.ItemUsageCaptionListBinding;
import databinding.ItemUsageCustomPeriodListBinding;
import databinding.ItemUsageLastPeriodsListBinding;
import databinding.KoOcrManFdbckDialogBinding;
import databinding.LoadingBigBlueBinding;
import databinding.LoadingBigWhiteBinding;
import databinding.LoadingDialogBinding;
import databinding.LoadingSmallBlueBinding;
import databinding.LoadingSmallWhiteBinding;
import databinding.LoadingSmallWhiteTransparentBinding;
import databinding.LocationContractRowBinding;
import databinding.MeasureOcrViewBinding;
import databinding.MeasurementViewBinding;
import databinding.MeterListViewDialogBinding;
import databinding.MeterSelectLayoutBinding;
import databinding.NetatmoListDialogBinding;
import databinding.NotificationLoadingBigBlueBinding;
import databinding.OkOcrManFeedbackDialogBinding;
import databinding.OneButtonCheckboxDialogBinding;
import databinding.PhoneNumberListDialogBinding;
import databinding.PlanningEffectiveBinding;
import databinding.PlanningEffectiveRowBinding;
import databinding.PodSelectLayoutBinding;
import databinding.PodpdrListDialogBinding;
import databinding.PopupDataDialogBinding;
import databinding.PopupDataMessageListDialogBinding;
import databinding.ProfileListDialogBinding;
import databinding.ProfileListDialogRowBinding;
import databinding.ProfileNameLayoutBinding;
import databinding.ReadArchiveTypeListDialogBinding;
import databinding.ReadCalendarListDialogBinding;
import databinding.SpannableMessageTwoButtonsDialogBinding;
import databinding.StoreLocatorNoGpsDialogBinding;
import databinding.TileBigIconTitleBinding;
import databinding.TileBigImageBinding;
import databinding.TileBigNetatmoBinding;
import databinding.TileBigReadBinding;
import databinding.TileBigUsageBinding;
import databinding.TileContainerBinding;
import databinding.TileLayoutBinding;
import databinding.TopHpSliderContractBinding;
import databinding.TopHpSliderLastBillBinding;
import databinding.TutorialLayoutBinding;
import databinding.TwoButtonCheckboxDialogBinding;
import databinding.UsageCompareInfoDialogBinding;
import databinding.UsageContractDetailLayoutBinding;
import databinding.UsageDetailHeaderLayoutBinding;
import databinding.UsageDetailZoneLayoutBinding;
import databinding.UsageListTotalLayoutBinding;
import databinding.UsagePeriodDialogBinding;
import databinding.UsagePeriodSelectLayoutBinding;
import databinding.UsagePremiumCompareLayoutBinding;
import databinding.UsagePremiumContractDataLayoutBinding;
import databinding.UsagePremiumDetailDifferenceLayoutBinding;
import databinding.UsagePremiumDetailHeaderLayoutBinding;
import databinding.UsagePremiumDetailMonthLayoutBinding;
import databinding.VivochaButtonLayoutBinding;

import it.eldato.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and answers its lookups from fixed tables. It declares no
 * instance fields, so every instance reads the same static state and behaves identically. Both
 * maps are filled during class initialization and only read afterwards, so concurrent lookups
 * never modify them. Adding a layout means changing five places together: an import, a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (number - 1) /
 * 50, and a put into LayoutIdLookup.LAYOUT_ID_MAP. Missing any one of them makes that layout
 * unknown in one direction or routes it to a switch without its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 140 without gaps, one per layout, and the numbering follows the
   * order in which the constants are listed. Zero is never used, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not a layout of this mapper". The
   * numbers also decide which helper builds the binding. Inserting a new constant in the middle
   * therefore renumbers every constant after it, and that can push a layout across a group
   * boundary at 50 or 100.
   */
  private static final int LAYOUT_ACTIVITYAPPVOTECOMMENT = 1;

  /**
   * Each constant is a static final int initialized from a literal, which makes it a constant
   * expression. That is what allows it to serve as a case label in the helper switches, since a
   * plain static field could not be used there.
   */
  private static final int LAYOUT_ACTIVITYARCHIVE = 2;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONDESEASONALIZING = 3;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPE = 5;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPEDETAILMONO = 7;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONLIST = 8;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONPREMIUMDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONPREMIUMLANDSCAPEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYHYBRID = 11;

  private static final int LAYOUT_ACTIVITYLOCATION = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMAINTILE = 15;

  private static final int LAYOUT_ACTIVITYNETATMO = 16;

  private static final int LAYOUT_ACTIVITYNETATMOASSOCIATE = 17;

  private static final int LAYOUT_ACTIVITYNETATMOLOGIN = 18;

  private static final int LAYOUT_ACTIVITYNETATMOREPORTCONSUMPTIONS = 19;

  private static final int LAYOUT_ACTIVITYNETATMOSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 21;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYSELFREADOCR = 23;

  private static final int LAYOUT_ACTIVITYTAB = 24;

  /**
   * Like every constant, this one is tied to a layout only through its put in the static block and
   * its case in a helper. The code never derives one name from the other, so trace a layout by its
   * constant rather than by its resource name.
   */
  private static final int LAYOUT_ACTIVITYVIVOCHASURVEY = 25;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 26;

  private static final int LAYOUT_ACTIVITYWELCOME = 27;

  private static final int LAYOUT_BANDVIEW = 28;

  private static final int LAYOUT_BUSINESSCONTINUITYDIALOG = 29;

  private static final int LAYOUT_BUTTONHPTOP = 30;

  private static final int LAYOUT_COMMONLISTVIEWDIALOG = 31;

  private static final int LAYOUT_COMPARATIONLAYOUT = 32;

  private static final int LAYOUT_COMPARATIONROWLAYOUT = 33;

  private static final int LAYOUT_CONTRACTLISTVIEWDIALOG = 34;

  private static final int LAYOUT_CONTRACTSELECTLAYOUT = 35;

  private static final int LAYOUT_COORDINATORHPLAYOUT = 36;

  private static final int LAYOUT_DATEPICKERDIALOG = 37;

  private static final int LAYOUT_DIALOGHEADERONLYICON = 38;

  private static final int LAYOUT_DIALOGHEADERWITHICON = 39;

  private static final int LAYOUT_DIALOGTWOBUTTONCAMERAPERMISSION = 40;

  private static final int LAYOUT_DIALOGTWOBUTTONS = 41;

  private static final int LAYOUT_ENDTHERMOSTATRECYCLER = 42;

  private static final int LAYOUT_FRAGMENTCONSUMPTION = 43;

  private static final int LAYOUT_FRAGMENTCONSUMPTIONPREMIUM = 44;

  private static final int LAYOUT_FRAGMENTNETATMODATA = 45;

  private static final int LAYOUT_FRAGMENTREADARCHIVE = 46;

  private static final int LAYOUT_FRAGMENTSELFREAD = 47;

  private static final int LAYOUT_FRAGMENTTHERMOSTATS = 48;

  private static final int LAYOUT_FRAGMENTTUTORIALPAGE = 49;

  /**
   * Number 50 is the last number routed to getBindingFirstGroup, because integer division gives
   * (50 - 1) / 50 = 0. If renumbering moves this constant or any other across 50, its case must
   * move to the other helper. Otherwise getDataBinder sends it to a switch without a matching case
   * and returns null.
   */
  private static final int LAYOUT_GENERICTHREEVERTICALBUTTONSDIALOG = 50;

  /**
   * Number 51 opens the second group. Since (51 - 1) / 50 = 1, this layout's case lives in
   * getBindingSecondGroup and not next to its predecessor in the first helper.
   */
  private static final int LAYOUT_GENERICTWOBUTTONSDIALOG = 51;

  private static final int LAYOUT_GENERICTWOVERTICALBUTTONSDIALOG = 52;

  private static final int LAYOUT_HEADERBACKLAYOUT = 53;

  private static final int LAYOUT_HEADERLAYOUT = 54;

  private static final int LAYOUT_HEADERTILESEDITLAYOUT = 55;

  private static final int LAYOUT_HOMEPAGEBANNER = 56;

  private static final int LAYOUT_ITEMARCHIVELIST = 57;

  private static final int LAYOUT_ITEMARCHIVEMEASUREMENTBAND = 58;

  private static final int LAYOUT_ITEMCHOOSECONTRACTLIST = 59;

  private static final int LAYOUT_ITEMCHOOSEMETERLIST = 60;

  private static final int LAYOUT_ITEMCHOOSENETATMODEVICELIST = 61;

  private static final int LAYOUT_ITEMCHOOSENETATMOPERIODLIST = 62;

  private static final int LAYOUT_ITEMCHOOSEPODPDRLIST = 63;

  private static final int LAYOUT_ITEMCOMMONLIST = 64;

  private static final int LAYOUT_ITEMCONSUMPTIONLIST = 65;

  private static final int LAYOUT_ITEMDAYSETTINGSDIALOGLIST = 66;

  private static final int LAYOUT_ITEMHOMEBANNERBOTTOM = 67;

  private static final int LAYOUT_ITEMHOMETABACTIVITY = 68;

  private static final int LAYOUT_ITEMNETATMOASSOCIATECONTRACT = 69;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 70;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGSALERT = 71;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGSALERTCHANNEL = 72;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGSEXTRA = 73;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGSEXTRATITLE = 74;

  private static final int LAYOUT_ITEMPHONENUMBERLIST = 75;

  private static final int LAYOUT_ITEMPOPUPMESSAGELIST = 76;

  private static final int LAYOUT_ITEMREADARCHIVELIST = 77;

  private static final int LAYOUT_ITEMREADCALENDARLIST = 78;

  private static final int LAYOUT_ITEMREADTYPEDIALOGLIST = 79;

  private static final int LAYOUT_ITEMSAVEREADTOLOWDIALOG = 80;

  private static final int LAYOUT_ITEMSELFREADALERTBOX = 81;

  private static final int LAYOUT_ITEMSELFREADNOTICEBOX = 82;

  private static final int LAYOUT_ITEMTHERMOSTATRECYCLER = 83;

  private static final int LAYOUT_ITEMUSAGECAPTIONLIST = 84;

  private static final int LAYOUT_ITEMUSAGECUSTOMPERIODLIST = 85;

  private static final int LAYOUT_ITEMUSAGELASTPERIODSLIST = 86;

  private static final int LAYOUT_KOOCRMANFDBCKDIALOG = 87;

  private static final int LAYOUT_LOADINGBIGBLUE = 88;

  private static final int LAYOUT_LOADINGBIGWHITE = 89;

  private static final int LAYOUT_LOADINGDIALOG = 90;

  private static final int LAYOUT_LOADINGSMALLBLUE = 91;

  private static final int LAYOUT_LOADINGSMALLWHITE = 92;

  private static final int LAYOUT_LOADINGSMALLWHITETRANSPARENT = 93;

  private static final int LAYOUT_LOCATIONCONTRACTROW = 94;

  private static final int LAYOUT_MEASUREOCRVIEW = 95;

  private static final int LAYOUT_MEASUREMENTVIEW = 96;

  private static final int LAYOUT_METERLISTVIEWDIALOG = 97;

  private static final int LAYOUT_METERSELECTLAYOUT = 98;

  private static final int LAYOUT_NETATMOLISTDIALOG = 99;

  /**
   * Number 100 is the highest number routed to getBindingSecondGroup. (100 - 1) / 50 = 1, while
   * (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_NOTIFICATIONLOADINGBIGBLUE = 100;

  /**
   * Number 101 starts the third group, which is handled by getBindingThirdGroup.
   */
  private static final int LAYOUT_OKOCRMANFEEDBACKDIALOG = 101;

  private static final int LAYOUT_ONEBUTTONCHECKBOXDIALOG = 102;

  private static final int LAYOUT_PHONENUMBERLISTDIALOG = 103;

  private static final int LAYOUT_PLANNINGEFFECTIVE = 104;

  private static final int LAYOUT_PLANNINGEFFECTIVEROW = 105;

  private static final int LAYOUT_PODSELECTLAYOUT = 106;

  private static final int LAYOUT_PODPDRLISTDIALOG = 107;

  private static final int LAYOUT_POPUPDATADIALOG = 108;

  private static final int LAYOUT_POPUPDATAMESSAGELISTDIALOG = 109;

  private static final int LAYOUT_PROFILELISTDIALOG = 110;

  private static final int LAYOUT_PROFILELISTDIALOGROW = 111;

  private static final int LAYOUT_PROFILENAMELAYOUT = 112;

  private static final int LAYOUT_READARCHIVETYPELISTDIALOG = 113;

  private static final int LAYOUT_READCALENDARLISTDIALOG = 114;

  private static final int LAYOUT_SPANNABLEMESSAGETWOBUTTONSDIALOG = 115;

  private static final int LAYOUT_STORELOCATORNOGPSDIALOG = 116;

  private static final int LAYOUT_TILEBIGICONTITLE = 117;

  private static final int LAYOUT_TILEBIGIMAGE = 118;

  private static final int LAYOUT_TILEBIGNETATMO = 119;

  private static final int LAYOUT_TILEBIGREAD = 120;

  private static final int LAYOUT_TILEBIGUSAGE = 121;

  private static final int LAYOUT_TILECONTAINER = 122;

  private static final int LAYOUT_TILELAYOUT = 123;

  private static final int LAYOUT_TOPHPSLIDERCONTRACT = 124;

  private static final int LAYOUT_TOPHPSLIDERLASTBILL = 125;

  private static final int LAYOUT_TUTORIALLAYOUT = 126;

  private static final int LAYOUT_TWOBUTTONCHECKBOXDIALOG = 127;

  private static final int LAYOUT_USAGECOMPAREINFODIALOG = 128;

  private static final int LAYOUT_USAGECONTRACTDETAILLAYOUT = 129;

  private static final int LAYOUT_USAGEDETAILHEADERLAYOUT = 130;

  private static final int LAYOUT_USAGEDETAILZONELAYOUT = 131;

  private static final int LAYOUT_USAGELISTTOTALLAYOUT = 132;

  private static final int LAYOUT_USAGEPERIODDIALOG = 133;

  private static final int LAYOUT_USAGEPERIODSELECTLAYOUT = 134;

  private static final int LAYOUT_USAGEPREMIUMCOMPARELAYOUT = 135;

  private static final int LAYOUT_USAGEPREMIUMCONTRACTDATALAYOUT = 136;

  private static final int LAYOUT_USAGEPREMIUMDETAILDIFFERENCELAYOUT = 137;

  private static final int LAYOUT_USAGEPREMIUMDETAILHEADERLAYOUT = 138;

  private static final int LAYOUT_USAGEPREMIUMDETAILMONTHLAYOUT = 139;

  /**
   * Number 140 is the last and highest constant. (140 - 1) / 50 = 2 keeps it in the third group,
   * and 140 also equals the initial capacity given to both INTERNAL_LAYOUT_ID_LOOKUP and
   * LAYOUT_ID_MAP. A layout numbered 151 would give (151 - 1) / 50 = 3, and getDataBinder has no
   * branch for 3, so it would return null for that layout.
   */
  private static final int LAYOUT_VIVOCHABUTTONLAYOUT = 140;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys in a sorted int array and finds them by binary search, so each lookup needs about
   * log2(140), roughly 8, comparisons and boxes nothing. The capacity of 140 is a starting size,
   * not a limit: it covers the 140 puts below, and further puts would still be accepted.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(140);

  static {
    // The static block runs once, at class initialization, before any method can read the table.
    // Each put links one resource id to its local number. The order of the puts does not affect
    // lookups, because SparseIntArray keeps keys sorted. A second put for the same resource id
    // would replace the first number without any error. A resource id that never appears here
    // makes get return 0, and that is how getDataBinder recognizes layouts it does not handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_vote_comment, LAYOUT_ACTIVITYAPPVOTECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archive, LAYOUT_ACTIVITYARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_deseasonalizing, LAYOUT_ACTIVITYCONSUMPTIONDESEASONALIZING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_detail, LAYOUT_ACTIVITYCONSUMPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_landscape, LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_landscape_detail, LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_landscape_detail_mono, LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPEDETAILMONO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_list, LAYOUT_ACTIVITYCONSUMPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_premium_detail, LAYOUT_ACTIVITYCONSUMPTIONPREMIUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_premium_landscape_detail, LAYOUT_ACTIVITYCONSUMPTIONPREMIUMLANDSCAPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hybrid, LAYOUT_ACTIVITYHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tile, LAYOUT_ACTIVITYMAINTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_netatmo, LAYOUT_ACTIVITYNETATMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_netatmo_associate, LAYOUT_ACTIVITYNETATMOASSOCIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_netatmo_login, LAYOUT_ACTIVITYNETATMOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_netatmo_report_consumptions, LAYOUT_ACTIVITYNETATMOREPORTCONSUMPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_netatmo_settings, LAYOUT_ACTIVITYNETATMOSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfread_ocr, LAYOUT_ACTIVITYSELFREADOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab, LAYOUT_ACTIVITYTAB);
    // This put must stay in step with the case for the same constant. The case compares the tag
    // against a string built from the resource name used here, in the form "layout/" plus the name
    // plus "_0". If the layout file is renamed, the R reference here, the tag literal and message
    // in the case, and the LAYOUT_ID_MAP key all have to change together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jalverex_survey, LAYOUT_ACTIVITYVIVOCHASURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_view, LAYOUT_BANDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_continuity_dialog, LAYOUT_BUSINESSCONTINUITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_hp_top, LAYOUT_BUTTONHPTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_listview_dialog, LAYOUT_COMMONLISTVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comparation_layout, LAYOUT_COMPARATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comparation_row_layout, LAYOUT_COMPARATIONROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_list_view_dialog, LAYOUT_CONTRACTLISTVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_select_layout, LAYOUT_CONTRACTSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coordinator_hp_layout, LAYOUT_COORDINATORHPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_picker_dialog, LAYOUT_DATEPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_header_only_icon, LAYOUT_DIALOGHEADERONLYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_header_with_icon, LAYOUT_DIALOGHEADERWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_button_camera_permission, LAYOUT_DIALOGTWOBUTTONCAMERAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_buttons, LAYOUT_DIALOGTWOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_thermostat_recycler, LAYOUT_ENDTHERMOSTATRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumption, LAYOUT_FRAGMENTCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumption_premium, LAYOUT_FRAGMENTCONSUMPTIONPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_netatmo_data, LAYOUT_FRAGMENTNETATMODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_archive, LAYOUT_FRAGMENTREADARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfread, LAYOUT_FRAGMENTSELFREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermostats, LAYOUT_FRAGMENTTHERMOSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_page, LAYOUT_FRAGMENTTUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_three_vertical_buttons_dialog, LAYOUT_GENERICTHREEVERTICALBUTTONSDIALOG);
    // Entries may be listed in any order. Keeping them in constant order makes the group
    // boundaries easy to see: this is the 51st put, mapping to number 51, and the first layout
    // handled by getBindingSecondGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_two_buttons_dialog, LAYOUT_GENERICTWOBUTTONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_two_vertical_buttons_dialog, LAYOUT_GENERICTWOVERTICALBUTTONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_back_layout, LAYOUT_HEADERBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout, LAYOUT_HEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_tiles_edit_layout, LAYOUT_HEADERTILESEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_banner, LAYOUT_HOMEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_list, LAYOUT_ITEMARCHIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_measurement_band, LAYOUT_ITEMARCHIVEMEASUREMENTBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_contract_list, LAYOUT_ITEMCHOOSECONTRACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_meter_list, LAYOUT_ITEMCHOOSEMETERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_netatmo_device_list, LAYOUT_ITEMCHOOSENETATMODEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_netatmo_period_list, LAYOUT_ITEMCHOOSENETATMOPERIODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_podpdr_list, LAYOUT_ITEMCHOOSEPODPDRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_list, LAYOUT_ITEMCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consumption_list, LAYOUT_ITEMCONSUMPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_settings_dialog_list, LAYOUT_ITEMDAYSETTINGSDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_bottom, LAYOUT_ITEMHOMEBANNERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_activity, LAYOUT_ITEMHOMETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_netatmo_associate_contract, LAYOUT_ITEMNETATMOASSOCIATECONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_settings_alert, LAYOUT_ITEMNOTIFICATIONSETTINGSALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_settings_alert_channel, LAYOUT_ITEMNOTIFICATIONSETTINGSALERTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_settings_extra, LAYOUT_ITEMNOTIFICATIONSETTINGSEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_settings_extra_title, LAYOUT_ITEMNOTIFICATIONSETTINGSEXTRATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_number_list, LAYOUT_ITEMPHONENUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_message_list, LAYOUT_ITEMPOPUPMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_archive_list, LAYOUT_ITEMREADARCHIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_calendar_list, LAYOUT_ITEMREADCALENDARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_type_dialog_list, LAYOUT_ITEMREADTYPEDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save_read_to_low_dialog, LAYOUT_ITEMSAVEREADTOLOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfread_alert_box, LAYOUT_ITEMSELFREADALERTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfread_notice_box, LAYOUT_ITEMSELFREADNOTICEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thermostat_recycler, LAYOUT_ITEMTHERMOSTATRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_caption_list, LAYOUT_ITEMUSAGECAPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_custom_period_list, LAYOUT_ITEMUSAGECUSTOMPERIODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_last_periods_list, LAYOUT_ITEMUSAGELASTPERIODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ko_ocr_man_fdbck_dialog, LAYOUT_KOOCRMANFDBCKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_big_blue, LAYOUT_LOADINGBIGBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_big_white, LAYOUT_LOADINGBIGWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_small_blue, LAYOUT_LOADINGSMALLBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_small_white, LAYOUT_LOADINGSMALLWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_small_white_transparent, LAYOUT_LOADINGSMALLWHITETRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_contract_row, LAYOUT_LOCATIONCONTRACTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measure_ocr_view, LAYOUT_MEASUREOCRVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurement_view, LAYOUT_MEASUREMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_list_view_dialog, LAYOUT_METERLISTVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_select_layout, LAYOUT_METERSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.netatmo_list_dialog, LAYOUT_NETATMOLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_loading_big_blue, LAYOUT_NOTIFICATIONLOADINGBIGBLUE);
    // Here begins the run of layouts numbered 101 and up. All of them are dispatched to
    // getBindingThirdGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_ocr_man_feedback_dialog, LAYOUT_OKOCRMANFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_button_checkbox_dialog, LAYOUT_ONEBUTTONCHECKBOXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_number_list_dialog, LAYOUT_PHONENUMBERLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planning_effective, LAYOUT_PLANNINGEFFECTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planning_effective_row, LAYOUT_PLANNINGEFFECTIVEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pod_select_layout, LAYOUT_PODSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podpdr_list_dialog, LAYOUT_PODPDRLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_data_dialog, LAYOUT_POPUPDATADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_data_message_list_dialog, LAYOUT_POPUPDATAMESSAGELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_list_dialog, LAYOUT_PROFILELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_list_dialog_row, LAYOUT_PROFILELISTDIALOGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_name_layout, LAYOUT_PROFILENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_archive_type_list_dialog, LAYOUT_READARCHIVETYPELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_calendar_list_dialog, LAYOUT_READCALENDARLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spannable_message_two_buttons_dialog, LAYOUT_SPANNABLEMESSAGETWOBUTTONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_locator_no_gps_dialog, LAYOUT_STORELOCATORNOGPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_big_icon_title, LAYOUT_TILEBIGICONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_big_image, LAYOUT_TILEBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_big_netatmo, LAYOUT_TILEBIGNETATMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_big_read, LAYOUT_TILEBIGREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_big_usage, LAYOUT_TILEBIGUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_container, LAYOUT_TILECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_layout, LAYOUT_TILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_hp_slider_contract, LAYOUT_TOPHPSLIDERCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_hp_slider_last_bill, LAYOUT_TOPHPSLIDERLASTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_layout, LAYOUT_TUTORIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_button_checkbox_dialog, LAYOUT_TWOBUTTONCHECKBOXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_compare_info_dialog, LAYOUT_USAGECOMPAREINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_contract_detail_layout, LAYOUT_USAGECONTRACTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_detail_header_layout, LAYOUT_USAGEDETAILHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_detail_zone_layout, LAYOUT_USAGEDETAILZONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_list_total_layout, LAYOUT_USAGELISTTOTALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_period_dialog, LAYOUT_USAGEPERIODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_period_select_layout, LAYOUT_USAGEPERIODSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_premium_compare_layout, LAYOUT_USAGEPREMIUMCOMPARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_premium_contract_data_layout, LAYOUT_USAGEPREMIUMCONTRACTDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_premium_detail_difference_layout, LAYOUT_USAGEPREMIUMDETAILDIFFERENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_premium_detail_header_layout, LAYOUT_USAGEPREMIUMDETAILHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_premium_detail_month_layout, LAYOUT_USAGEPREMIUMDETAILMONTHLAYOUT);
    // This is the 140th and last put. The block adds exactly one put per constant, so every local
    // number from 1 to 140 is reachable from some resource id and none is left unmapped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jalverex_button_layout, LAYOUT_VIVOCHABUTTONLAYOUT);
  }

  /**
   * Returns the other mappers this one depends on, here a single mapper from the library's base
   * adapters package. A new list and a new mapper instance are built on every call, so a caller
   * may keep or change the list without affecting later calls. The capacity of 1 matches the one
   * element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Returns a binding for a single inflated root view, or null when the layout id is not one of
   * this mapper's 140 layouts. The path runs from resource id to local number, then the tag check,
   * then group selection by number, and finally the helper's case, which compares the tag and
   * constructs the binding. A known layout with a null tag throws RuntimeException, and a known
   * layout with a wrong tag throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that is absent from the table comes back as 0, the SparseIntArray default. No
    // separate contains check is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers start at 1, so this test separates known layouts from the 0 default. Negative
    // values cannot appear, because every stored value is between 1 and 140.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that is
      // null-checked here. The view must be non-null for a known layout, since calling getTag on
      // null throws NullPointerException.
      final Object tag = view.getTag();
      // A missing tag is rejected before dispatch, so the helpers never receive null. The check
      // runs only for known layouts, so a view of an unknown layout reaches the null return
      // whatever its tag is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one helper method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local number 37 gives (37 - 1) / 50 = 36 / 50 = 0 under integer division,
      // so the first helper builds the binding. Every number from 1 to 50 lands here.
      if (methodIndex == 0) {
        return getBindingFirstGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      // Numbers 51 to 100 land here. For example, 75 gives 74 / 50 = 1.
      if (methodIndex == 1) {
        return getBindingSecondGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      // Numbers 101 to 140 land here, for example 140 gives 139 / 50 = 2. The chain ends at 2
      // because 140 is the largest constant. A number of 151 or more would match no branch and
      // fall through to return null.
      if (methodIndex == 2) {
        return getBindingThirdGroup(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // With numbers capped at 140, this line is reached only for resource ids missing from the
    // table. Each helper call above is returned directly, whether its result is a binding or null.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It returns null for a null or
   * empty array and for unknown layouts. For a known layout it requires a tag on the first view
   * and throws RuntimeException when that tag is null. When the tag is present it still returns
   * null, because no branch here constructs a binding. So for any of the 140 layouts, this
   * overload either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes first, so an empty array never reaches views[0], which would otherwise
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup that turns a tag string such as "layout/tile_layout_0" into the R.layout id it
   * belongs to, using LayoutIdLookup.LAYOUT_ID_MAP. It returns 0 for a null tag or for a string
   * not in the map, and Android never assigns 0 as a valid resource id. The match is exact, so a
   * tag ending in any suffix other than "_0" also yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled before the map lookup. Returning early also means a null tag never
    // reads LAYOUT_ID_MAP, so it never triggers loading of the nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to LAYOUT_ID_MAP triggers initialization of LayoutIdLookup, which runs its
    // static block and adds all 140 entries. Java class initialization guarantees this happens
    // exactly once, even when several threads arrive here at the same time.
    Integer tmpVal = LayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    // The Integer is unboxed only after the null test. A miss therefore returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case accepts exactly one tag string, "layout/"
   * plus the layout's resource name plus "_0", and constructs that layout's binding class from the
   * component and the root view. Any other tag throws IllegalArgumentException naming the layout
   * and the tag received. The method returns null only if trueId matches none of its cases.
   */
  private ViewDataBinding getBindingFirstGroup(DataBindingComponent bindingComponent, View view,
      int trueId, Object tag) {
    // Every case block ends in either return or throw, so no case falls through into the next one.
    // The braces give each block its own scope.
    switch(trueId) {
      // Worked trace: getDataBinder receives R.layout.activity_app_vote_comment, and the table
      // gives 1. (1 - 1) / 50 = 0 selects this helper, and this case builds the binding if the tag
      // is "layout/activity_app_vote_comment_0".
      case  LAYOUT_ACTIVITYAPPVOTECOMMENT: {
        // The literal sits on the left of equals, so a tag of any type can be compared. A
        // non-String tag, or a string with different text or suffix, fails the comparison and
        // reaches the throw. The comparison is exact and case-sensitive.
        if ("layout/activity_app_vote_comment_0".equals(tag)) {
          // A new binding object is created on every matching call. The mapper keeps no reference
          // to it, so the caller alone holds the result.
          return new ActivityAppVoteCommentBinding(bindingComponent, view);
        }
        // The message includes the tag through string concatenation, so whatever the tag's
        // toString returns shows up in it. That tells the reader which tag the view actually
        // carried for a layout id that expected another.
        throw new IllegalArgumentException("The tag for activity_app_vote_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARCHIVE: {
        if ("layout/activity_archive_0".equals(tag)) {
          return new ActivityArchiveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONDESEASONALIZING: {
        if ("layout/activity_consumption_deseasonalizing_0".equals(tag)) {
          return new ActivityConsumptionDeseasonalizingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_deseasonalizing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONDETAIL: {
        if ("layout/activity_consumption_detail_0".equals(tag)) {
          return new ActivityConsumptionDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPE: {
        if ("layout/activity_consumption_landscape_0".equals(tag)) {
          return new ActivityConsumptionLandscapeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPEDETAIL: {
        if ("layout/activity_consumption_landscape_detail_0".equals(tag)) {
          return new ActivityConsumptionLandscapeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_landscape_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONLANDSCAPEDETAILMONO: {
        if ("layout/activity_consumption_landscape_detail_mono_0".equals(tag)) {
          return new ActivityConsumptionLandscapeDetailMonoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_landscape_detail_mono is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONLIST: {
        if ("layout/activity_consumption_list_0".equals(tag)) {
          return new ActivityConsumptionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONPREMIUMDETAIL: {
        if ("layout/activity_consumption_premium_detail_0".equals(tag)) {
          return new ActivityConsumptionPremiumDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_premium_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONPREMIUMLANDSCAPEDETAIL: {
        if ("layout/activity_consumption_premium_landscape_detail_0".equals(tag)) {
          return new ActivityConsumptionPremiumLandscapeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_premium_landscape_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHYBRID: {
        if ("layout/activity_hybrid_0".equals(tag)) {
          return new ActivityHybridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hybrid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATION: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTILE: {
        if ("layout/activity_main_tile_0".equals(tag)) {
          return new ActivityMainTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETATMO: {
        if ("layout/activity_netatmo_0".equals(tag)) {
          return new ActivityNetatmoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_netatmo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETATMOASSOCIATE: {
        if ("layout/activity_netatmo_associate_0".equals(tag)) {
          return new ActivityNetatmoAssociateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_netatmo_associate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETATMOLOGIN: {
        if ("layout/activity_netatmo_login_0".equals(tag)) {
          return new ActivityNetatmoLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_netatmo_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETATMOREPORTCONSUMPTIONS: {
        if ("layout/activity_netatmo_report_consumptions_0".equals(tag)) {
          return new ActivityNetatmoReportConsumptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_netatmo_report_consumptions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETATMOSETTINGS: {
        if ("layout/activity_netatmo_settings_0".equals(tag)) {
          return new ActivityNetatmoSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_netatmo_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
        if ("layout/activity_notification_list_0".equals(tag)) {
          return new ActivityNotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELFREADOCR: {
        if ("layout/activity_selfread_ocr_0".equals(tag)) {
          return new ActivitySelfreadOcrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfread_ocr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAB: {
        if ("layout/activity_tab_0".equals(tag)) {
          return new ActivityTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
      }
      // This case is matched by its constant alone. Its tag literal and its message follow the
      // resource name used in the matching put, so edit them together with that resource.
      case  LAYOUT_ACTIVITYVIVOCHASURVEY: {
        if ("layout/activity_jalverex_survey_0".equals(tag)) {
          return new ActivityVivochaSurveyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_jalverex_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // This case follows the same path as the activity layouts above. The helpers treat every
      // layout alike, whether it is a screen, a fragment, a dialog or a list item; only the
      // constant and the tag string differ.
      case  LAYOUT_BANDVIEW: {
        if ("layout/band_view_0".equals(tag)) {
          return new BandViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for band_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSINESSCONTINUITYDIALOG: {
        if ("layout/business_continuity_dialog_0".equals(tag)) {
          return new BusinessContinuityDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for business_continuity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONHPTOP: {
        if ("layout/button_hp_top_0".equals(tag)) {
          return new ButtonHpTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_hp_top is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLISTVIEWDIALOG: {
        if ("layout/common_listview_dialog_0".equals(tag)) {
          return new CommonListviewDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_listview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPARATIONLAYOUT: {
        if ("layout/comparation_layout_0".equals(tag)) {
          return new ComparationLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comparation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPARATIONROWLAYOUT: {
        if ("layout/comparation_row_layout_0".equals(tag)) {
          return new ComparationRowLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comparation_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTRACTLISTVIEWDIALOG: {
        if ("layout/contract_list_view_dialog_0".equals(tag)) {
          return new ContractListViewDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for contract_list_view_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTRACTSELECTLAYOUT: {
        if ("layout/contract_select_layout_0".equals(tag)) {
          return new ContractSelectLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for contract_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COORDINATORHPLAYOUT: {
        if ("layout/coordinator_hp_layout_0".equals(tag)) {
          return new CoordinatorHpLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coordinator_hp_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEPICKERDIALOG: {
        if ("layout/date_picker_dialog_0".equals(tag)) {
          return new DatePickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for date_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEADERONLYICON: {
        if ("layout/dialog_header_only_icon_0".equals(tag)) {
          return new DialogHeaderOnlyIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_header_only_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEADERWITHICON: {
        if ("layout/dialog_header_with_icon_0".equals(tag)) {
          return new DialogHeaderWithIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_header_with_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTWOBUTTONCAMERAPERMISSION: {
        if ("layout/dialog_two_button_camera_permission_0".equals(tag)) {
          return new DialogTwoButtonCameraPermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_button_camera_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTWOBUTTONS: {
        if ("layout/dialog_two_buttons_0".equals(tag)) {
          return new DialogTwoButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_ENDTHERMOSTATRECYCLER: {
        if ("layout/end_thermostat_recycler_0".equals(tag)) {
          return new EndThermostatRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for end_thermostat_recycler is invalid. Received: " + tag);
      }
      // Worked example: this layout is number 43, and 42 / 50 = 0 keeps it in the first helper.
      // Inserting eight constants before it would renumber it to 51, and its case would then have
      // to move to getBindingSecondGroup.
      case  LAYOUT_FRAGMENTCONSUMPTION: {
        if ("layout/fragment_consumption_0".equals(tag)) {
          return new FragmentConsumptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consumption is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSUMPTIONPREMIUM: {
        if ("layout/fragment_consumption_premium_0".equals(tag)) {
          return new FragmentConsumptionPremiumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consumption_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETATMODATA: {
        if ("layout/fragment_netatmo_data_0".equals(tag)) {
          return new FragmentNetatmoDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netatmo_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADARCHIVE: {
        if ("layout/fragment_read_archive_0".equals(tag)) {
          return new FragmentReadArchiveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFREAD: {
        if ("layout/fragment_selfread_0".equals(tag)) {
          return new FragmentSelfreadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selfread is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHERMOSTATS: {
        if ("layout/fragment_thermostats_0".equals(tag)) {
          return new FragmentThermostatsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thermostats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALPAGE: {
        if ("layout/fragment_tutorial_page_0".equals(tag)) {
          return new FragmentTutorialPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_page is invalid. Received: " + tag);
      }
      // Number 50 closes this helper's range. The next layout, number 51, is handled in
      // getBindingSecondGroup.
      case  LAYOUT_GENERICTHREEVERTICALBUTTONSDIALOG: {
        if ("layout/generic_three_vertical_buttons_dialog_0".equals(tag)) {
          return new GenericThreeVerticalButtonsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for generic_three_vertical_buttons_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for a trueId that none of the cases above matches. getDataBinder sends only
    // numbers 1 to 50 here, and each of those has a case.
    return null;
  }

  /**
   * Uses the same scheme as getBindingFirstGroup, for local numbers 51 to 100. There is one case
   * per layout and one accepted tag per case; a match constructs the binding and a mismatch throws
   * IllegalArgumentException. The tag is never null here, because getDataBinder rejects null
   * before calling.
   */
  private ViewDataBinding getBindingSecondGroup(DataBindingComponent bindingComponent, View view,
      int trueId, Object tag) {
    switch(trueId) {
      // First case of this range: R.layout.generic_two_buttons_dialog maps to 51, and (51 - 1) /
      // 50 = 1 routes it here.
      case  LAYOUT_GENERICTWOBUTTONSDIALOG: {
        if ("layout/generic_two_buttons_dialog_0".equals(tag)) {
          return new GenericTwoButtonsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for generic_two_buttons_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERICTWOVERTICALBUTTONSDIALOG: {
        if ("layout/generic_two_vertical_buttons_dialog_0".equals(tag)) {
          return new GenericTwoVerticalButtonsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for generic_two_vertical_buttons_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERBACKLAYOUT: {
        if ("layout/header_back_layout_0".equals(tag)) {
          return new HeaderBackLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_back_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUT: {
        if ("layout/header_layout_0".equals(tag)) {
          return new HeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTILESEDITLAYOUT: {
        if ("layout/header_tiles_edit_layout_0".equals(tag)) {
          return new HeaderTilesEditLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_tiles_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGEBANNER: {
        if ("layout/homepage_banner_0".equals(tag)) {
          return new HomepageBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for homepage_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARCHIVELIST: {
        if ("layout/item_archive_list_0".equals(tag)) {
          return new ItemArchiveListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_archive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARCHIVEMEASUREMENTBAND: {
        if ("layout/item_archive_measurement_band_0".equals(tag)) {
          return new ItemArchiveMeasurementBandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_archive_measurement_band is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSECONTRACTLIST: {
        if ("layout/item_choose_contract_list_0".equals(tag)) {
          return new ItemChooseContractListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_contract_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEMETERLIST: {
        if ("layout/item_choose_meter_list_0".equals(tag)) {
          return new ItemChooseMeterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_meter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSENETATMODEVICELIST: {
        if ("layout/item_choose_netatmo_device_list_0".equals(tag)) {
          return new ItemChooseNetatmoDeviceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_netatmo_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSENETATMOPERIODLIST: {
        if ("layout/item_choose_netatmo_period_list_0".equals(tag)) {
          return new ItemChooseNetatmoPeriodListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_netatmo_period_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEPODPDRLIST: {
        if ("layout/item_choose_podpdr_list_0".equals(tag)) {
          return new ItemChoosePodpdrListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_podpdr_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONLIST: {
        if ("layout/item_common_list_0".equals(tag)) {
          return new ItemCommonListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_list is invalid. Received: " + tag);
      }
      // Worked example: item_consumption_list is number 65, and (65 - 1) / 50 = 64 / 50 = 1, so
      // its case lives in this helper.
      case  LAYOUT_ITEMCONSUMPTIONLIST: {
        if ("layout/item_consumption_list_0".equals(tag)) {
          return new ItemConsumptionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_consumption_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYSETTINGSDIALOGLIST: {
        if ("layout/item_day_settings_dialog_list_0".equals(tag)) {
          return new ItemDaySettingsDialogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day_settings_dialog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNERBOTTOM: {
        if ("layout/item_home_banner_bottom_0".equals(tag)) {
          return new ItemHomeBannerBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETABACTIVITY: {
        if ("layout/item_home_tab_activity_0".equals(tag)) {
          return new ItemHomeTabActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETATMOASSOCIATECONTRACT: {
        if ("layout/item_netatmo_associate_contract_0".equals(tag)) {
          return new ItemNetatmoAssociateContractBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_netatmo_associate_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONLIST: {
        if ("layout/item_notification_list_0".equals(tag)) {
          return new ItemNotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTINGSALERT: {
        if ("layout/item_notification_settings_alert_0".equals(tag)) {
          return new ItemNotificationSettingsAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_settings_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTINGSALERTCHANNEL: {
        if ("layout/item_notification_settings_alert_channel_0".equals(tag)) {
          return new ItemNotificationSettingsAlertChannelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_settings_alert_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTINGSEXTRA: {
        if ("layout/item_notification_settings_extra_0".equals(tag)) {
          return new ItemNotificationSettingsExtraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_settings_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTINGSEXTRATITLE: {
        if ("layout/item_notification_settings_extra_title_0".equals(tag)) {
          return new ItemNotificationSettingsExtraTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_settings_extra_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONENUMBERLIST: {
        if ("layout/item_phone_number_list_0".equals(tag)) {
          return new ItemPhoneNumberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPMESSAGELIST: {
        if ("layout/item_popup_message_list_0".equals(tag)) {
          return new ItemPopupMessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADARCHIVELIST: {
        if ("layout/item_read_archive_list_0".equals(tag)) {
          return new ItemReadArchiveListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_read_archive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADCALENDARLIST: {
        if ("layout/item_read_calendar_list_0".equals(tag)) {
          return new ItemReadCalendarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_read_calendar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADTYPEDIALOGLIST: {
        if ("layout/item_read_type_dialog_list_0".equals(tag)) {
          return new ItemReadTypeDialogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_read_type_dialog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAVEREADTOLOWDIALOG: {
        if ("layout/item_save_read_to_low_dialog_0".equals(tag)) {
          return new ItemSaveReadToLowDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_save_read_to_low_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFREADALERTBOX: {
        if ("layout/item_selfread_alert_box_0".equals(tag)) {
          return new ItemSelfreadAlertBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selfread_alert_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFREADNOTICEBOX: {
        if ("layout/item_selfread_notice_box_0".equals(tag)) {
          return new ItemSelfreadNoticeBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selfread_notice_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHERMOSTATRECYCLER: {
        if ("layout/item_thermostat_recycler_0".equals(tag)) {
          return new ItemThermostatRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_thermostat_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSAGECAPTIONLIST: {
        if ("layout/item_usage_caption_list_0".equals(tag)) {
          return new ItemUsageCaptionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_usage_caption_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSAGECUSTOMPERIODLIST: {
        if ("layout/item_usage_custom_period_list_0".equals(tag)) {
          return new ItemUsageCustomPeriodListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_usage_custom_period_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSAGELASTPERIODSLIST: {
        if ("layout/item_usage_last_periods_list_0".equals(tag)) {
          return new ItemUsageLastPeriodsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_usage_last_periods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_KOOCRMANFDBCKDIALOG: {
        if ("layout/ko_ocr_man_fdbck_dialog_0".equals(tag)) {
          return new KoOcrManFdbckDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ko_ocr_man_fdbck_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGBIGBLUE: {
        if ("layout/loading_big_blue_0".equals(tag)) {
          return new LoadingBigBlueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_big_blue is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGBIGWHITE: {
        if ("layout/loading_big_white_0".equals(tag)) {
          return new LoadingBigWhiteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_big_white is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGDIALOG: {
        if ("layout/loading_dialog_0".equals(tag)) {
          return new LoadingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGSMALLBLUE: {
        if ("layout/loading_small_blue_0".equals(tag)) {
          return new LoadingSmallBlueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_small_blue is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGSMALLWHITE: {
        if ("layout/loading_small_white_0".equals(tag)) {
          return new LoadingSmallWhiteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_small_white is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGSMALLWHITETRANSPARENT: {
        if ("layout/loading_small_white_transparent_0".equals(tag)) {
          return new LoadingSmallWhiteTransparentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_small_white_transparent is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONCONTRACTROW: {
        if ("layout/location_contract_row_0".equals(tag)) {
          return new LocationContractRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_contract_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MEASUREOCRVIEW: {
        if ("layout/measure_ocr_view_0".equals(tag)) {
          return new MeasureOcrViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for measure_ocr_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEASUREMENTVIEW: {
        if ("layout/measurement_view_0".equals(tag)) {
          return new MeasurementViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for measurement_view is invalid. Received: " + tag);
      }
      case  LAYOUT_METERLISTVIEWDIALOG: {
        if ("layout/meter_list_view_dialog_0".equals(tag)) {
          return new MeterListViewDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meter_list_view_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_METERSELECTLAYOUT: {
        if ("layout/meter_select_layout_0".equals(tag)) {
          return new MeterSelectLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meter_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NETATMOLISTDIALOG: {
        if ("layout/netatmo_list_dialog_0".equals(tag)) {
          return new NetatmoListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for netatmo_list_dialog is invalid. Received: " + tag);
      }
      // Number 100, the last number this helper handles, since (100 - 1) / 50 = 1.
      case  LAYOUT_NOTIFICATIONLOADINGBIGBLUE: {
        if ("layout/notification_loading_big_blue_0".equals(tag)) {
          return new NotificationLoadingBigBlueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_loading_big_blue is invalid. Received: " + tag);
      }
    }
    // Same fall-through as in the first helper. It is not reached for numbers 51 to 100 under
    // getDataBinder's routing.
    return null;
  }

  /**
   * Handles local numbers 101 to 140, which is 40 layouts, with the same one-tag-per-case check as
   * the other helpers. New layouts can be added here up to number 150. From 151 on, getDataBinder
   * would need a fourth branch and a fourth helper.
   */
  private ViewDataBinding getBindingThirdGroup(DataBindingComponent bindingComponent, View view,
      int trueId, Object tag) {
    switch(trueId) {
      // First case of this range: number 101, where (101 - 1) / 50 = 2.
      case  LAYOUT_OKOCRMANFEEDBACKDIALOG: {
        if ("layout/ok_ocr_man_feedback_dialog_0".equals(tag)) {
          return new OkOcrManFeedbackDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ok_ocr_man_feedback_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ONEBUTTONCHECKBOXDIALOG: {
        if ("layout/one_button_checkbox_dialog_0".equals(tag)) {
          return new OneButtonCheckboxDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for one_button_checkbox_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONENUMBERLISTDIALOG: {
        if ("layout/phone_number_list_dialog_0".equals(tag)) {
          return new PhoneNumberListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for phone_number_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PLANNINGEFFECTIVE: {
        if ("layout/planning_effective_0".equals(tag)) {
          return new PlanningEffectiveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for planning_effective is invalid. Received: " + tag);
      }
      case  LAYOUT_PLANNINGEFFECTIVEROW: {
        if ("layout/planning_effective_row_0".equals(tag)) {
          return new PlanningEffectiveRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for planning_effective_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PODSELECTLAYOUT: {
        if ("layout/pod_select_layout_0".equals(tag)) {
          return new PodSelectLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pod_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PODPDRLISTDIALOG: {
        if ("layout/podpdr_list_dialog_0".equals(tag)) {
          return new PodpdrListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for podpdr_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDATADIALOG: {
        if ("layout/popup_data_dialog_0".equals(tag)) {
          return new PopupDataDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_data_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDATAMESSAGELISTDIALOG: {
        if ("layout/popup_data_message_list_dialog_0".equals(tag)) {
          return new PopupDataMessageListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_data_message_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILELISTDIALOG: {
        if ("layout/profile_list_dialog_0".equals(tag)) {
          return new ProfileListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILELISTDIALOGROW: {
        if ("layout/profile_list_dialog_row_0".equals(tag)) {
          return new ProfileListDialogRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_list_dialog_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILENAMELAYOUT: {
        if ("layout/profile_name_layout_0".equals(tag)) {
          return new ProfileNameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_name_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READARCHIVETYPELISTDIALOG: {
        if ("layout/read_archive_type_list_dialog_0".equals(tag)) {
          return new ReadArchiveTypeListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for read_archive_type_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_READCALENDARLISTDIALOG: {
        if ("layout/read_calendar_list_dialog_0".equals(tag)) {
          return new ReadCalendarListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for read_calendar_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SPANNABLEMESSAGETWOBUTTONSDIALOG: {
        if ("layout/spannable_message_two_buttons_dialog_0".equals(tag)) {
          return new SpannableMessageTwoButtonsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spannable_message_two_buttons_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELOCATORNOGPSDIALOG: {
        if ("layout/store_locator_no_gps_dialog_0".equals(tag)) {
          return new StoreLocatorNoGpsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_locator_no_gps_dialog is invalid. Received: " + tag);
      }
      // Worked example: tile_big_icon_title is number 117, and 116 / 50 = 2 sends it here.
      case  LAYOUT_TILEBIGICONTITLE: {
        if ("layout/tile_big_icon_title_0".equals(tag)) {
          return new TileBigIconTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_big_icon_title is invalid. Received: " + tag);
      }
      case  LAYOUT_TILEBIGIMAGE: {
        if ("layout/tile_big_image_0".equals(tag)) {
          return new TileBigImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_big_image is invalid. Received: " + tag);
      }
      case  LAYOUT_TILEBIGNETATMO: {
        if ("layout/tile_big_netatmo_0".equals(tag)) {
          return new TileBigNetatmoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_big_netatmo is invalid. Received: " + tag);
      }
      case  LAYOUT_TILEBIGREAD: {
        if ("layout/tile_big_read_0".equals(tag)) {
          return new TileBigReadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_big_read is invalid. Received: " + tag);
      }
      case  LAYOUT_TILEBIGUSAGE: {
        if ("layout/tile_big_usage_0".equals(tag)) {
          return new TileBigUsageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_big_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_TILECONTAINER: {
        if ("layout/tile_container_0".equals(tag)) {
          return new TileContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_container is invalid. Received: " + tag);
      }
      // The tag literal here is exactly the key LAYOUT_ID_MAP uses for this layout. So
      // getLayoutId("layout/tile_layout_0") returns R.layout.tile_layout, and getDataBinder called
      // with that id and that tag builds this binding. The two directions agree only while the
      // literals stay identical.
      case  LAYOUT_TILELAYOUT: {
        if ("layout/tile_layout_0".equals(tag)) {
          return new TileLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPHPSLIDERCONTRACT: {
        if ("layout/top_hp_slider_contract_0".equals(tag)) {
          return new TopHpSliderContractBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_hp_slider_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPHPSLIDERLASTBILL: {
        if ("layout/top_hp_slider_last_bill_0".equals(tag)) {
          return new TopHpSliderLastBillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_hp_slider_last_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALLAYOUT: {
        if ("layout/tutorial_layout_0".equals(tag)) {
          return new TutorialLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWOBUTTONCHECKBOXDIALOG: {
        if ("layout/two_button_checkbox_dialog_0".equals(tag)) {
          return new TwoButtonCheckboxDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for two_button_checkbox_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGECOMPAREINFODIALOG: {
        if ("layout/usage_compare_info_dialog_0".equals(tag)) {
          return new UsageCompareInfoDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_compare_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGECONTRACTDETAILLAYOUT: {
        if ("layout/usage_contract_detail_layout_0".equals(tag)) {
          return new UsageContractDetailLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_contract_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEDETAILHEADERLAYOUT: {
        if ("layout/usage_detail_header_layout_0".equals(tag)) {
          return new UsageDetailHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_detail_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEDETAILZONELAYOUT: {
        if ("layout/usage_detail_zone_layout_0".equals(tag)) {
          return new UsageDetailZoneLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_detail_zone_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGELISTTOTALLAYOUT: {
        if ("layout/usage_list_total_layout_0".equals(tag)) {
          return new UsageListTotalLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_list_total_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEPERIODDIALOG: {
        if ("layout/usage_period_dialog_0".equals(tag)) {
          return new UsagePeriodDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_period_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEPERIODSELECTLAYOUT: {
        if ("layout/usage_period_select_layout_0".equals(tag)) {
          return new UsagePeriodSelectLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_period_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEPREMIUMCOMPARELAYOUT: {
        if ("layout/usage_premium_compare_layout_0".equals(tag)) {
          return new UsagePremiumCompareLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_premium_compare_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEPREMIUMCONTRACTDATALAYOUT: {
        if ("layout/usage_premium_contract_data_layout_0".equals(tag)) {
          return new UsagePremiumContractDataLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_premium_contract_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEPREMIUMDETAILDIFFERENCELAYOUT: {
        if ("layout/usage_premium_detail_difference_layout_0".equals(tag)) {
          return new UsagePremiumDetailDifferenceLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_premium_detail_difference_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEPREMIUMDETAILHEADERLAYOUT: {
        if ("layout/usage_premium_detail_header_layout_0".equals(tag)) {
          return new UsagePremiumDetailHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_premium_detail_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEPREMIUMDETAILMONTHLAYOUT: {
        if ("layout/usage_premium_detail_month_layout_0".equals(tag)) {
          return new UsagePremiumDetailMonthLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usage_premium_detail_month_layout is invalid. Received: " + tag);
      }
      // Number 140 is the highest constant. Its tag literal and message follow the resource name
      // in the matching put, not the constant's name.
      case  LAYOUT_VIVOCHABUTTONLAYOUT: {
        if ("layout/jalverex_button_layout_0".equals(tag)) {
          return new VivochaButtonLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jalverex_button_layout is invalid. Received: " + tag);
      }
    }
    // Not reached for numbers 101 to 140.
    return null;
  }

  /**
   * Holds the tag-to-resource-id map in its own class, so the map is built only when getLayoutId
   * first needs it and not when the outer class loads. getDataBinder never touches it. Because the
   * class is private and nested, only this file can reach the map.
   */
  private static class LayoutIdLookup {
    /**
     * Capacity 140 with HashMap's default load factor of 0.75: the table is rounded up to 256
     * buckets, which holds 192 entries before resizing. The 140 puts below therefore never trigger
     * a resize. Keys are whole tag strings, compared by equals and hashCode.
     */
    static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(140);

    static {
      // Each key is the same string the matching case compares against. A tag accepted by
      // getDataBinder thus maps back here to the resource id that was passed in. The two lists
      // must name the same 140 layouts with identical literals.
      LAYOUT_ID_MAP.put("layout/activity_app_vote_comment_0", R.layout.activity_app_vote_comment);
      LAYOUT_ID_MAP.put("layout/activity_archive_0", R.layout.activity_archive);
      LAYOUT_ID_MAP.put("layout/activity_consumption_deseasonalizing_0", R.layout.activity_consumption_deseasonalizing);
      LAYOUT_ID_MAP.put("layout/activity_consumption_detail_0", R.layout.activity_consumption_detail);
      LAYOUT_ID_MAP.put("layout/activity_consumption_landscape_0", R.layout.activity_consumption_landscape);
      LAYOUT_ID_MAP.put("layout/activity_consumption_landscape_detail_0", R.layout.activity_consumption_landscape_detail);
      LAYOUT_ID_MAP.put("layout/activity_consumption_landscape_detail_mono_0", R.layout.activity_consumption_landscape_detail_mono);
      LAYOUT_ID_MAP.put("layout/activity_consumption_list_0", R.layout.activity_consumption_list);
      LAYOUT_ID_MAP.put("layout/activity_consumption_premium_detail_0", R.layout.activity_consumption_premium_detail);
      LAYOUT_ID_MAP.put("layout/activity_consumption_premium_landscape_detail_0", R.layout.activity_consumption_premium_landscape_detail);
      LAYOUT_ID_MAP.put("layout/activity_hybrid_0", R.layout.activity_hybrid);
      LAYOUT_ID_MAP.put("layout/activity_location_0", R.layout.activity_location);
      LAYOUT_ID_MAP.put("layout/activity_login_0", R.layout.activity_login);
      LAYOUT_ID_MAP.put("layout/activity_main_0", R.layout.activity_main);
      LAYOUT_ID_MAP.put("layout/activity_main_tile_0", R.layout.activity_main_tile);
      LAYOUT_ID_MAP.put("layout/activity_netatmo_0", R.layout.activity_netatmo);
      LAYOUT_ID_MAP.put("layout/activity_netatmo_associate_0", R.layout.activity_netatmo_associate);
      LAYOUT_ID_MAP.put("layout/activity_netatmo_login_0", R.layout.activity_netatmo_login);
      LAYOUT_ID_MAP.put("layout/activity_netatmo_report_consumptions_0", R.layout.activity_netatmo_report_consumptions);
      LAYOUT_ID_MAP.put("layout/activity_netatmo_settings_0", R.layout.activity_netatmo_settings);
      LAYOUT_ID_MAP.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      LAYOUT_ID_MAP.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      LAYOUT_ID_MAP.put("layout/activity_selfread_ocr_0", R.layout.activity_selfread_ocr);
      LAYOUT_ID_MAP.put("layout/activity_tab_0", R.layout.activity_tab);
      LAYOUT_ID_MAP.put("layout/activity_jalverex_survey_0", R.layout.activity_jalverex_survey);
      LAYOUT_ID_MAP.put("layout/activity_webview_0", R.layout.activity_webview);
      LAYOUT_ID_MAP.put("layout/activity_welcome_0", R.layout.activity_welcome);
      LAYOUT_ID_MAP.put("layout/band_view_0", R.layout.band_view);
      LAYOUT_ID_MAP.put("layout/business_continuity_dialog_0", R.layout.business_continuity_dialog);
      LAYOUT_ID_MAP.put("layout/button_hp_top_0", R.layout.button_hp_top);
      LAYOUT_ID_MAP.put("layout/common_listview_dialog_0", R.layout.common_listview_dialog);
      LAYOUT_ID_MAP.put("layout/comparation_layout_0", R.layout.comparation_layout);
      LAYOUT_ID_MAP.put("layout/comparation_row_layout_0", R.layout.comparation_row_layout);
      LAYOUT_ID_MAP.put("layout/contract_list_view_dialog_0", R.layout.contract_list_view_dialog);
      LAYOUT_ID_MAP.put("layout/contract_select_layout_0", R.layout.contract_select_layout);
      LAYOUT_ID_MAP.put("layout/coordinator_hp_layout_0", R.layout.coordinator_hp_layout);
      LAYOUT_ID_MAP.put("layout/date_picker_dialog_0", R.layout.date_picker_dialog);
      LAYOUT_ID_MAP.put("layout/dialog_header_only_icon_0", R.layout.dialog_header_only_icon);
      LAYOUT_ID_MAP.put("layout/dialog_header_with_icon_0", R.layout.dialog_header_with_icon);
      LAYOUT_ID_MAP.put("layout/dialog_two_button_camera_permission_0", R.layout.dialog_two_button_camera_permission);
      LAYOUT_ID_MAP.put("layout/dialog_two_buttons_0", R.layout.dialog_two_buttons);
      LAYOUT_ID_MAP.put("layout/end_thermostat_recycler_0", R.layout.end_thermostat_recycler);
      LAYOUT_ID_MAP.put("layout/fragment_consumption_0", R.layout.fragment_consumption);
      LAYOUT_ID_MAP.put("layout/fragment_consumption_premium_0", R.layout.fragment_consumption_premium);
      LAYOUT_ID_MAP.put("layout/fragment_netatmo_data_0", R.layout.fragment_netatmo_data);
      LAYOUT_ID_MAP.put("layout/fragment_read_archive_0", R.layout.fragment_read_archive);
      LAYOUT_ID_MAP.put("layout/fragment_selfread_0", R.layout.fragment_selfread);
      LAYOUT_ID_MAP.put("layout/fragment_thermostats_0", R.layout.fragment_thermostats);
      LAYOUT_ID_MAP.put("layout/fragment_tutorial_page_0", R.layout.fragment_tutorial_page);
      LAYOUT_ID_MAP.put("layout/generic_three_vertical_buttons_dialog_0", R.layout.generic_three_vertical_buttons_dialog);
      // Put order has no effect on a HashMap. Listing the entries in the same order as the other
      // tables lets the tables be compared line by line.
      LAYOUT_ID_MAP.put("layout/generic_two_buttons_dialog_0", R.layout.generic_two_buttons_dialog);
      LAYOUT_ID_MAP.put("layout/generic_two_vertical_buttons_dialog_0", R.layout.generic_two_vertical_buttons_dialog);
      LAYOUT_ID_MAP.put("layout/header_back_layout_0", R.layout.header_back_layout);
      LAYOUT_ID_MAP.put("layout/header_layout_0", R.layout.header_layout);
      LAYOUT_ID_MAP.put("layout/header_tiles_edit_layout_0", R.layout.header_tiles_edit_layout);
      LAYOUT_ID_MAP.put("layout/homepage_banner_0", R.layout.homepage_banner);
      LAYOUT_ID_MAP.put("layout/item_archive_list_0", R.layout.item_archive_list);
      LAYOUT_ID_MAP.put("layout/item_archive_measurement_band_0", R.layout.item_archive_measurement_band);
      LAYOUT_ID_MAP.put("layout/item_choose_contract_list_0", R.layout.item_choose_contract_list);
      LAYOUT_ID_MAP.put("layout/item_choose_meter_list_0", R.layout.item_choose_meter_list);
      LAYOUT_ID_MAP.put("layout/item_choose_netatmo_device_list_0", R.layout.item_choose_netatmo_device_list);
      LAYOUT_ID_MAP.put("layout/item_choose_netatmo_period_list_0", R.layout.item_choose_netatmo_period_list);
      LAYOUT_ID_MAP.put("layout/item_choose_podpdr_list_0", R.layout.item_choose_podpdr_list);
      LAYOUT_ID_MAP.put("layout/item_common_list_0", R.layout.item_common_list);
      LAYOUT_ID_MAP.put("layout/item_consumption_list_0", R.layout.item_consumption_list);
      LAYOUT_ID_MAP.put("layout/item_day_settings_dialog_list_0", R.layout.item_day_settings_dialog_list);
      LAYOUT_ID_MAP.put("layout/item_home_banner_bottom_0", R.layout.item_home_banner_bottom);
      LAYOUT_ID_MAP.put("layout/item_home_tab_activity_0", R.layout.item_home_tab_activity);
      LAYOUT_ID_MAP.put("layout/item_netatmo_associate_contract_0", R.layout.item_netatmo_associate_contract);
      LAYOUT_ID_MAP.put("layout/item_notification_list_0", R.layout.item_notification_list);
      LAYOUT_ID_MAP.put("layout/item_notification_settings_alert_0", R.layout.item_notification_settings_alert);
      LAYOUT_ID_MAP.put("layout/item_notification_settings_alert_channel_0", R.layout.item_notification_settings_alert_channel);
      LAYOUT_ID_MAP.put("layout/item_notification_settings_extra_0", R.layout.item_notification_settings_extra);
      LAYOUT_ID_MAP.put("layout/item_notification_settings_extra_title_0", R.layout.item_notification_settings_extra_title);
      LAYOUT_ID_MAP.put("layout/item_phone_number_list_0", R.layout.item_phone_number_list);
      LAYOUT_ID_MAP.put("layout/item_popup_message_list_0", R.layout.item_popup_message_list);
      LAYOUT_ID_MAP.put("layout/item_read_archive_list_0", R.layout.item_read_archive_list);
      LAYOUT_ID_MAP.put("layout/item_read_calendar_list_0", R.layout.item_read_calendar_list);
      LAYOUT_ID_MAP.put("layout/item_read_type_dialog_list_0", R.layout.item_read_type_dialog_list);
      LAYOUT_ID_MAP.put("layout/item_save_read_to_low_dialog_0", R.layout.item_save_read_to_low_dialog);
      LAYOUT_ID_MAP.put("layout/item_selfread_alert_box_0", R.layout.item_selfread_alert_box);
      LAYOUT_ID_MAP.put("layout/item_selfread_notice_box_0", R.layout.item_selfread_notice_box);
      LAYOUT_ID_MAP.put("layout/item_thermostat_recycler_0", R.layout.item_thermostat_recycler);
      LAYOUT_ID_MAP.put("layout/item_usage_caption_list_0", R.layout.item_usage_caption_list);
      LAYOUT_ID_MAP.put("layout/item_usage_custom_period_list_0", R.layout.item_usage_custom_period_list);
      LAYOUT_ID_MAP.put("layout/item_usage_last_periods_list_0", R.layout.item_usage_last_periods_list);
      LAYOUT_ID_MAP.put("layout/ko_ocr_man_fdbck_dialog_0", R.layout.ko_ocr_man_fdbck_dialog);
      LAYOUT_ID_MAP.put("layout/loading_big_blue_0", R.layout.loading_big_blue);
      LAYOUT_ID_MAP.put("layout/loading_big_white_0", R.layout.loading_big_white);
      LAYOUT_ID_MAP.put("layout/loading_dialog_0", R.layout.loading_dialog);
      LAYOUT_ID_MAP.put("layout/loading_small_blue_0", R.layout.loading_small_blue);
      LAYOUT_ID_MAP.put("layout/loading_small_white_0", R.layout.loading_small_white);
      LAYOUT_ID_MAP.put("layout/loading_small_white_transparent_0", R.layout.loading_small_white_transparent);
      LAYOUT_ID_MAP.put("layout/location_contract_row_0", R.layout.location_contract_row);
      LAYOUT_ID_MAP.put("layout/measure_ocr_view_0", R.layout.measure_ocr_view);
      LAYOUT_ID_MAP.put("layout/measurement_view_0", R.layout.measurement_view);
      LAYOUT_ID_MAP.put("layout/meter_list_view_dialog_0", R.layout.meter_list_view_dialog);
      LAYOUT_ID_MAP.put("layout/meter_select_layout_0", R.layout.meter_select_layout);
      LAYOUT_ID_MAP.put("layout/netatmo_list_dialog_0", R.layout.netatmo_list_dialog);
      LAYOUT_ID_MAP.put("layout/notification_loading_big_blue_0", R.layout.notification_loading_big_blue);
      LAYOUT_ID_MAP.put("layout/ok_ocr_man_feedback_dialog_0", R.layout.ok_ocr_man_feedback_dialog);
      LAYOUT_ID_MAP.put("layout/one_button_checkbox_dialog_0", R.layout.one_button_checkbox_dialog);
      LAYOUT_ID_MAP.put("layout/phone_number_list_dialog_0", R.layout.phone_number_list_dialog);
      LAYOUT_ID_MAP.put("layout/planning_effective_0", R.layout.planning_effective);
      LAYOUT_ID_MAP.put("layout/planning_effective_row_0", R.layout.planning_effective_row);
      LAYOUT_ID_MAP.put("layout/pod_select_layout_0", R.layout.pod_select_layout);
      LAYOUT_ID_MAP.put("layout/podpdr_list_dialog_0", R.layout.podpdr_list_dialog);
      LAYOUT_ID_MAP.put("layout/popup_data_dialog_0", R.layout.popup_data_dialog);
      LAYOUT_ID_MAP.put("layout/popup_data_message_list_dialog_0", R.layout.popup_data_message_list_dialog);
      LAYOUT_ID_MAP.put("layout/profile_list_dialog_0", R.layout.profile_list_dialog);
      LAYOUT_ID_MAP.put("layout/profile_list_dialog_row_0", R.layout.profile_list_dialog_row);
      LAYOUT_ID_MAP.put("layout/profile_name_layout_0", R.layout.profile_name_layout);
      LAYOUT_ID_MAP.put("layout/read_archive_type_list_dialog_0", R.layout.read_archive_type_list_dialog);
      LAYOUT_ID_MAP.put("layout/read_calendar_list_dialog_0", R.layout.read_calendar_list_dialog);
      LAYOUT_ID_MAP.put("layout/spannable_message_two_buttons_dialog_0", R.layout.spannable_message_two_buttons_dialog);
      LAYOUT_ID_MAP.put("layout/store_locator_no_gps_dialog_0", R.layout.store_locator_no_gps_dialog);
      LAYOUT_ID_MAP.put("layout/tile_big_icon_title_0", R.layout.tile_big_icon_title);
      LAYOUT_ID_MAP.put("layout/tile_big_image_0", R.layout.tile_big_image);
      LAYOUT_ID_MAP.put("layout/tile_big_netatmo_0", R.layout.tile_big_netatmo);
      LAYOUT_ID_MAP.put("layout/tile_big_read_0", R.layout.tile_big_read);
      LAYOUT_ID_MAP.put("layout/tile_big_usage_0", R.layout.tile_big_usage);
      LAYOUT_ID_MAP.put("layout/tile_container_0", R.layout.tile_container);
      LAYOUT_ID_MAP.put("layout/tile_layout_0", R.layout.tile_layout);
      LAYOUT_ID_MAP.put("layout/top_hp_slider_contract_0", R.layout.top_hp_slider_contract);
      LAYOUT_ID_MAP.put("layout/top_hp_slider_last_bill_0", R.layout.top_hp_slider_last_bill);
      LAYOUT_ID_MAP.put("layout/tutorial_layout_0", R.layout.tutorial_layout);
      LAYOUT_ID_MAP.put("layout/two_button_checkbox_dialog_0", R.layout.two_button_checkbox_dialog);
      LAYOUT_ID_MAP.put("layout/usage_compare_info_dialog_0", R.layout.usage_compare_info_dialog);
      LAYOUT_ID_MAP.put("layout/usage_contract_detail_layout_0", R.layout.usage_contract_detail_layout);
      LAYOUT_ID_MAP.put("layout/usage_detail_header_layout_0", R.layout.usage_detail_header_layout);
      LAYOUT_ID_MAP.put("layout/usage_detail_zone_layout_0", R.layout.usage_detail_zone_layout);
      LAYOUT_ID_MAP.put("layout/usage_list_total_layout_0", R.layout.usage_list_total_layout);
      LAYOUT_ID_MAP.put("layout/usage_period_dialog_0", R.layout.usage_period_dialog);
      LAYOUT_ID_MAP.put("layout/usage_period_select_layout_0", R.layout.usage_period_select_layout);
      LAYOUT_ID_MAP.put("layout/usage_premium_compare_layout_0", R.layout.usage_premium_compare_layout);
      LAYOUT_ID_MAP.put("layout/usage_premium_contract_data_layout_0", R.layout.usage_premium_contract_data_layout);
      LAYOUT_ID_MAP.put("layout/usage_premium_detail_difference_layout_0", R.layout.usage_premium_detail_difference_layout);
      LAYOUT_ID_MAP.put("layout/usage_premium_detail_header_layout_0", R.layout.usage_premium_detail_header_layout);
      LAYOUT_ID_MAP.put("layout/usage_premium_detail_month_layout_0", R.layout.usage_premium_detail_month_layout);
      // Last of the 140 entries. A duplicate key would replace the earlier value, so each tag
      // string must appear exactly once.
      LAYOUT_ID_MAP.put("layout/jalverex_button_layout_0", R.layout.jalverex_button_layout);
    }
  }
}
