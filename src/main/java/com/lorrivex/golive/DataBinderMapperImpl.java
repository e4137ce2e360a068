/*
 * Maps Android layout resource ids and root-view tags to this module's 120 data binding classes,
 * and maps binding-variable ids to their names. getDataBinder turns a resource id into a local
 * number from 1 to 120 through INTERNAL_LAYOUT_ID_LOOKUP and rejects a root view that has no tag.
 * It then picks one of three createBindingGroup helpers by which block of 50 the number falls in,
 * and that helper checks the tag text and constructs the binding. The View[] overload handles only
 * the five layouts whose bindings are built from an array of root views. getLayoutId maps a tag
 * string back to a resource id, and convertBrIdToString names a variable id; both read tables kept
 * in nested classes. collectDependencies returns the mappers of four other packages so the data
 * binding library can consult them too.
 */
package com.lorrivex.golive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.databinding.ActivityChatContentBindingImpl;
import com.lorrivex.golive.databinding.ActivityContactBindingImpl;
import com.lorrivex.golive.databinding.ActivityEditTextBindingImpl;
import com.lorrivex.golive.databinding.ActivityFamilyManagerBindingImpl;
import com.lorrivex.golive.databinding.ActivityGoogleChargeBindingImpl;
import com.lorrivex.golive.databinding.ActivityGoogleSubBindingImpl;
import com.lorrivex.golive.databinding.ActivityHomeBindingImpl;
import com.lorrivex.golive.databinding.ActivityInviteCodeBindingImpl;
import com.lorrivex.golive.databinding.ActivityManMadeAuthBindingImpl;
import com.lorrivex.golive.databinding.ActivityManualVerifyBindingImpl;
import com.lorrivex.golive.databinding.ActivityMessageBindingImpl;
import com.lorrivex.golive.databinding.ActivityMyFamilyBindingImpl;
import com.lorrivex.golive.databinding.ActivityPublisherBobSettingBindingImpl;
import com.lorrivex.golive.databinding.ActivityRealNameBindingImpl;
import com.lorrivex.golive.databinding.ActivityRegisterBindingImpl;
import com.lorrivex.golive.databinding.ActivityReportBindingImpl;
import com.lorrivex.golive.databinding.ActivitySearchBindingImpl;
import com.lorrivex.golive.databinding.ActivitySettingBindingImpl;
import com.lorrivex.golive.databinding.ActivitySubCenterBindingImpl;
import com.lorrivex.golive.databinding.ActivityVoiceCallBindingImpl;
import com.lorrivex.golive.databinding.AdapterHotPublisherBindingImpl;
import com.lorrivex.golive.databinding.AdapterRecommendsPublisherBindingImpl;
import com.lorrivex.golive.databinding.AdapterRecommendsRoomPublisherBindingImpl;
import com.lorrivex.golive.databinding.AlertDfBindingImpl;
import com.lorrivex.golive.databinding.AnchorDetailHeadLayoutBindingImpl;
import com.lorrivex.golive.databinding.AnchorLabelLayoutBindingImpl;
import com.lorrivex.golive.databinding.BeautifulEnterViewBindingImpl;
import com.lorrivex.golive.databinding.BeautyUseDfBindingImpl;
import com.lorrivex.golive.databinding.BeautyViewBindingImpl;
import com.lorrivex.golive.databinding.BlackListAdapterBindingImpl;
import com.lorrivex.golive.databinding.BlackListFragmentBindingImpl;
import com.lorrivex.golive.databinding.BobTabViewpagerBindingImpl;
import com.lorrivex.golive.databinding.BobViewPanelBindingImpl;
import com.lorrivex.golive.databinding.ChatDetailAdapterBindingImpl;
import com.lorrivex.golive.databinding.ChatDetailDfBindingImpl;
import com.lorrivex.golive.databinding.ChatDetailRoomAdapterBindingImpl;
import com.lorrivex.golive.databinding.ContactActivityBindingImpl;
import com.lorrivex.golive.databinding.DayLiveItemLayoutBindingImpl;
import com.lorrivex.golive.databinding.DfSubInfoBindingImpl;
import com.lorrivex.golive.databinding.DialogAppCommonBindingImpl;
import com.lorrivex.golive.databinding.DialogEditSexBindingImpl;
import com.lorrivex.golive.databinding.DialogFaceBeautyBindingImpl;
import com.lorrivex.golive.databinding.DialogMountsBindingImpl;
import com.lorrivex.golive.databinding.DialogPropStickerBindingImpl;
import com.lorrivex.golive.databinding.DialogRoomBoxBindingImpl;
import com.lorrivex.golive.databinding.DialogRoomLockAddTimeBindingImpl;
import com.lorrivex.golive.databinding.DialogRoomLockSettingBindingImpl;
import com.lorrivex.golive.databinding.DialogRoomRechargeBindingImpl;
import com.lorrivex.golive.databinding.DialogRoomSettingAddTimeBindingImpl;
import com.lorrivex.golive.databinding.DialogRoomSubSelectBindingImpl;
import com.lorrivex.golive.databinding.DialogTaskSignDayBindingImpl;
import com.lorrivex.golive.databinding.EditProfileFragmentBindingImpl;
import com.lorrivex.golive.databinding.EmptyLayoutBindingImpl;
import com.lorrivex.golive.databinding.FamilyDetailActivityBindingImpl;
import com.lorrivex.golive.databinding.FragmentAnchorManagerBindingImpl;
import com.lorrivex.golive.databinding.FragmentChatContentBindingImpl;
import com.lorrivex.golive.databinding.FragmentEndLiveBindingImpl;
import com.lorrivex.golive.databinding.FragmentFollowAnchorBindingImpl;
import com.lorrivex.golive.databinding.FragmentHomeBtappBindingImpl;
import com.lorrivex.golive.databinding.FragmentHotBindingImpl;
import com.lorrivex.golive.databinding.FragmentLiveRoomBindingImpl;
import com.lorrivex.golive.databinding.FragmentLoginBindingImpl;
import com.lorrivex.golive.databinding.FragmentMainBindingImpl;
import com.lorrivex.golive.databinding.FragmentManagerListBindingImpl;
import com.lorrivex.golive.databinding.FragmentMeBtappBindingImpl;
import com.lorrivex.golive.databinding.FragmentMeFansBindingImpl;
import com.lorrivex.golive.databinding.FragmentMeFollowBindingImpl;
import com.lorrivex.golive.databinding.FragmentMessageBindingImpl;
import com.lorrivex.golive.databinding.FragmentPhoneLoginBindingImpl;
import com.lorrivex.golive.databinding.FragmentPublisherListBindingImpl;
import com.lorrivex.golive.databinding.FragmentRoomSubSelectBindingImpl;
import com.lorrivex.golive.databinding.FragmentRoomSubTopBindingImpl;
import com.lorrivex.golive.databinding.FragmentRoomWorkBindingImpl;
import com.lorrivex.golive.databinding.FragmentSearchSubBindingImpl;
import com.lorrivex.golive.databinding.FragmentStickerTemplateBindingImpl;
import com.lorrivex.golive.databinding.FragmentSvgaBindingImpl;
import com.lorrivex.golive.databinding.FragmentVideoBindingImpl;
import com.lorrivex.golive.databinding.FragmentVoiceCallBindingImpl;
import com.lorrivex.golive.databinding.FragmentWatchEndBindingImpl;
import com.lorrivex.golive.databinding.HomeToolbarLayoutBindingImpl;
import com.lorrivex.golive.databinding.ItemBobBindingImpl;
import com.lorrivex.golive.databinding.ItemBobPackageBindingImpl;
import com.lorrivex.golive.databinding.ItemBobViewPanelBindingImpl;
import com.lorrivex.golive.databinding.ItemHomeActiveBannerBindingImpl;
import com.lorrivex.golive.databinding.ItemListRoamBindingImpl;
import com.lorrivex.golive.databinding.ItemRechargeBindingImpl;
import com.lorrivex.golive.databinding.ItemRecycleMessageBindingImpl;
import com.lorrivex.golive.databinding.ItemSignDayBindingImpl;
import com.lorrivex.golive.databinding.ItemStickerTemplateBindingImpl;
import com.lorrivex.golive.databinding.ItemTextImageBindingImpl;
import com.lorrivex.golive.databinding.ItemVideoAnchorViewBindingImpl;
import com.lorrivex.golive.databinding.ListItemControlImageCircleBindingImpl;
import com.lorrivex.golive.databinding.LivePreviewBindingImpl;
import com.lorrivex.golive.databinding.ManageListAdapterBindingImpl;
import com.lorrivex.golive.databinding.MeBlackFragmentBindingImpl;
import com.lorrivex.golive.databinding.MeBlackListItemBindingImpl;
import com.lorrivex.golive.databinding.MeFollowListItemBindingImpl;
import com.lorrivex.golive.databinding.MessageDfBindingImpl;
import com.lorrivex.golive.databinding.MessageListAdapterBindingImpl;
import com.lorrivex.golive.databinding.MessageListRoomAdapterBindingImpl;
import com.lorrivex.golive.databinding.MoreMenuDfBindingImpl;
import com.lorrivex.golive.databinding.MountAdapterBindingImpl;
import com.lorrivex.golive.databinding.MountsLayoutBindingImpl;
import com.lorrivex.golive.databinding.MyTaskAdapterBindingImpl;
import com.lorrivex.golive.databinding.PasswordDfBindingImpl;
import com.lorrivex.golive.databinding.PopRoomBobTimeBindingImpl;
import com.lorrivex.golive.databinding.RoomBobPanelViewBindingImpl;
import com.lorrivex.golive.databinding.RoomDutyAdapterBindingImpl;
import com.lorrivex.golive.databinding.RoomDutyLayoutBindingImpl;
import com.lorrivex.golive.databinding.RoomInputStickerBindingImpl;
import com.lorrivex.golive.databinding.RoomSubHeadBindingImpl;
import com.lorrivex.golive.databinding.RoomSubListDfBindingImpl;
import com.lorrivex.golive.databinding.RoomSubSelectAdapterBindingImpl;
import com.lorrivex.golive.databinding.SearchAdapterBindingImpl;
import com.lorrivex.golive.databinding.SearchAnchorAdapterBindingImpl;
import com.lorrivex.golive.databinding.UpdateDfBindingImpl;
import com.lorrivex.golive.databinding.UserAgreementDfBindingImpl;
import com.lorrivex.golive.databinding.ViewBobViewPanelBindingImpl;
import com.lorrivex.golive.databinding.VipEnterViewBindingImpl;
import com.lorrivex.golive.databinding.WebViewDfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here is known in three ways that must stay in step: its R.layout resource id, a
 * local number from 1 to 120 held in a LAYOUT_ constant, and a tag string of the form
 * layout/<name>_0. Adding or removing a layout means changing the constant list, the static lookup
 * block, the matching createBindingGroup helper and InnerLayoutIdLookup. An array-built binding
 * also needs a case in the View[] overload.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as an unknown layout, so no constant may be 0. The numbers follow the
   * alphabetical order of the layout names and run to 120 without gaps.
   */
  private static final int LAYOUT_ACTIVITYCHATCONTENT = 1;

  private static final int LAYOUT_ACTIVITYCONTACT = 2;

  private static final int LAYOUT_ACTIVITYEDITTEXT = 3;

  private static final int LAYOUT_ACTIVITYFAMILYMANAGER = 4;

  private static final int LAYOUT_ACTIVITYGOOGLECHARGE = 5;

  private static final int LAYOUT_ACTIVITYGOOGLESUB = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  private static final int LAYOUT_ACTIVITYINVITECODE = 8;

  private static final int LAYOUT_ACTIVITYMANMADEAUTH = 9;

  private static final int LAYOUT_ACTIVITYMANUALVERIFY = 10;

  private static final int LAYOUT_ACTIVITYMESSAGE = 11;

  private static final int LAYOUT_ACTIVITYMYFAMILY = 12;

  private static final int LAYOUT_ACTIVITYPUBLISHERBOBSETTING = 13;

  private static final int LAYOUT_ACTIVITYREALNAME = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYREPORT = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYSUBCENTER = 19;

  private static final int LAYOUT_ACTIVITYVOICECALL = 20;

  private static final int LAYOUT_ADAPTERHOTPUBLISHER = 21;

  private static final int LAYOUT_ADAPTERRECOMMENDSPUBLISHER = 22;

  private static final int LAYOUT_ADAPTERRECOMMENDSROOMPUBLISHER = 23;

  private static final int LAYOUT_ALERTDF = 24;

  private static final int LAYOUT_ANCHORDETAILHEADLAYOUT = 25;

  /**
   * Local number 26 is the first of five layouts, with 27, 29, 32 and 103, whose binding
   * constructor takes a View[]. Both getDataBinder overloads therefore have a case for it: the
   * single-view path wraps its root in an array, and the array path passes the caller's views
   * through.
   */
  private static final int LAYOUT_ANCHORLABELLAYOUT = 26;

  /**
   * Number 27 is array-built like 26. (27 - 1) / 50 = 0, so its single-view case sits in
   * createBindingGroup1, and the View[] overload also has a case for it.
   */
  private static final int LAYOUT_BEAUTIFULENTERVIEW = 27;

  private static final int LAYOUT_BEAUTYUSEDF = 28;

  /**
   * Number 29 is array-built as well, while 28 just before it is an ordinary single-view binding.
   * The array-built numbers are therefore scattered through the range rather than grouped, and
   * each one has to be found by its constructor call.
   */
  private static final int LAYOUT_BEAUTYVIEW = 29;

  private static final int LAYOUT_BLACKLISTADAPTER = 30;

  private static final int LAYOUT_BLACKLISTFRAGMENT = 31;

  /**
   * Number 32 is array-built. (32 - 1) / 50 = 0 places its single-view case in
   * createBindingGroup1, and the View[] overload lists it as its fourth case.
   */
  private static final int LAYOUT_BOBTABVIEWPAGER = 32;

  private static final int LAYOUT_BOBVIEWPANEL = 33;

  private static final int LAYOUT_CHATDETAILADAPTER = 34;

  private static final int LAYOUT_CHATDETAILDF = 35;

  private static final int LAYOUT_CHATDETAILROOMADAPTER = 36;

  private static final int LAYOUT_CONTACTACTIVITY = 37;

  private static final int LAYOUT_DAYLIVEITEMLAYOUT = 38;

  private static final int LAYOUT_DFSUBINFO = 39;

  private static final int LAYOUT_DIALOGAPPCOMMON = 40;

  private static final int LAYOUT_DIALOGEDITSEX = 41;

  private static final int LAYOUT_DIALOGFACEBEAUTY = 42;

  private static final int LAYOUT_DIALOGMOUNTS = 43;

  private static final int LAYOUT_DIALOGPROPSTICKER = 44;

  private static final int LAYOUT_DIALOGROOMBOX = 45;

  private static final int LAYOUT_DIALOGROOMLOCKADDTIME = 46;

  private static final int LAYOUT_DIALOGROOMLOCKSETTING = 47;

  private static final int LAYOUT_DIALOGROOMRECHARGE = 48;

  private static final int LAYOUT_DIALOGROOMSETTINGADDTIME = 49;

  /**
   * Number 50 is the last number of the first block. (50 - 1) / 50 = 0, so it is the final case of
   * createBindingGroup1; without the minus one it would be 50 / 50 = 1 and would land in the wrong
   * helper.
   */
  private static final int LAYOUT_DIALOGROOMSUBSELECT = 50;

  /**
   * Number 51 is the first of the second block. (51 - 1) / 50 = 1 routes it to
   * createBindingGroup2. If a layout's number crosses a block boundary but its case is not moved
   * to the matching helper, that helper matches no case and getDataBinder returns null.
   */
  private static final int LAYOUT_DIALOGTASKSIGNDAY = 51;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 52;

  private static final int LAYOUT_EMPTYLAYOUT = 53;

  private static final int LAYOUT_FAMILYDETAILACTIVITY = 54;

  private static final int LAYOUT_FRAGMENTANCHORMANAGER = 55;

  private static final int LAYOUT_FRAGMENTCHATCONTENT = 56;

  private static final int LAYOUT_FRAGMENTENDLIVE = 57;

  private static final int LAYOUT_FRAGMENTFOLLOWANCHOR = 58;

  private static final int LAYOUT_FRAGMENTHOMEBTAPP = 59;

  private static final int LAYOUT_FRAGMENTHOT = 60;

  private static final int LAYOUT_FRAGMENTLIVEROOM = 61;

  private static final int LAYOUT_FRAGMENTLOGIN = 62;

  private static final int LAYOUT_FRAGMENTMAIN = 63;

  private static final int LAYOUT_FRAGMENTMANAGERLIST = 64;

  private static final int LAYOUT_FRAGMENTMEBTAPP = 65;

  private static final int LAYOUT_FRAGMENTMEFANS = 66;

  private static final int LAYOUT_FRAGMENTMEFOLLOW = 67;

  private static final int LAYOUT_FRAGMENTMESSAGE = 68;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 69;

  private static final int LAYOUT_FRAGMENTPUBLISHERLIST = 70;

  private static final int LAYOUT_FRAGMENTROOMSUBSELECT = 71;

  private static final int LAYOUT_FRAGMENTROOMSUBTOP = 72;

  private static final int LAYOUT_FRAGMENTROOMWORK = 73;

  private static final int LAYOUT_FRAGMENTSEARCHSUB = 74;

  private static final int LAYOUT_FRAGMENTSTICKERTEMPLATE = 75;

  private static final int LAYOUT_FRAGMENTSVGA = 76;

  private static final int LAYOUT_FRAGMENTVIDEO = 77;

  private static final int LAYOUT_FRAGMENTVOICECALL = 78;

  private static final int LAYOUT_FRAGMENTWATCHEND = 79;

  private static final int LAYOUT_HOMETOOLBARLAYOUT = 80;

  private static final int LAYOUT_ITEMBOB = 81;

  private static final int LAYOUT_ITEMBOBPACKAGE = 82;

  private static final int LAYOUT_ITEMBOBVIEWPANEL = 83;

  private static final int LAYOUT_ITEMHOMEACTIVEBANNER = 84;

  private static final int LAYOUT_ITEMLISTROAM = 85;

  private static final int LAYOUT_ITEMRECHARGE = 86;

  private static final int LAYOUT_ITEMRECYCLEMESSAGE = 87;

  private static final int LAYOUT_ITEMSIGNDAY = 88;

  private static final int LAYOUT_ITEMSTICKERTEMPLATE = 89;

  private static final int LAYOUT_ITEMTEXTIMAGE = 90;

  private static final int LAYOUT_ITEMVIDEOANCHORVIEW = 91;

  private static final int LAYOUT_LISTITEMCONTROLIMAGECIRCLE = 92;

  private static final int LAYOUT_LIVEPREVIEW = 93;

  private static final int LAYOUT_MANAGELISTADAPTER = 94;

  private static final int LAYOUT_MEBLACKFRAGMENT = 95;

  private static final int LAYOUT_MEBLACKLISTITEM = 96;

  private static final int LAYOUT_MEFOLLOWLISTITEM = 97;

  private static final int LAYOUT_MESSAGEDF = 98;

  private static final int LAYOUT_MESSAGELISTADAPTER = 99;

  /**
   * Number 100 is the last of the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_MESSAGELISTROOMADAPTER = 100;

  /**
   * Number 101 starts the third block: (101 - 1) / 50 = 2 sends it to createBindingGroup3.
   */
  private static final int LAYOUT_MOREMENUDF = 101;

  private static final int LAYOUT_MOUNTADAPTER = 102;

  /**
   * Number 103 is the only array-built layout in the third block; (103 - 1) / 50 = 2, so its
   * single-view case is in createBindingGroup3.
   */
  private static final int LAYOUT_MOUNTSLAYOUT = 103;

  private static final int LAYOUT_MYTASKADAPTER = 104;

  private static final int LAYOUT_PASSWORDDF = 105;

  private static final int LAYOUT_POPROOMBOBTIME = 106;

  private static final int LAYOUT_ROOMBOBPANELVIEW = 107;

  private static final int LAYOUT_ROOMDUTYADAPTER = 108;

  private static final int LAYOUT_ROOMDUTYLAYOUT = 109;

  private static final int LAYOUT_ROOMINPUTSTICKER = 110;

  private static final int LAYOUT_ROOMSUBHEAD = 111;

  private static final int LAYOUT_ROOMSUBLISTDF = 112;

  private static final int LAYOUT_ROOMSUBSELECTADAPTER = 113;

  private static final int LAYOUT_SEARCHADAPTER = 114;

  private static final int LAYOUT_SEARCHANCHORADAPTER = 115;

  private static final int LAYOUT_UPDATEDF = 116;

  private static final int LAYOUT_USERAGREEMENTDF = 117;

  private static final int LAYOUT_VIEWBOBVIEWPANEL = 118;

  private static final int LAYOUT_VIPENTERVIEW = 119;

  /**
   * Number 120 is the highest. (120 - 1) / 50 = 2, so the three helpers cover 1–50, 51–100 and
   * 101–120. A number of 151 or more would give index 3, which the dispatch switch has no case
   * for, so getDataBinder would quietly return null for it.
   */
  private static final int LAYOUT_WEBVIEWDF = 120;

  /**
   * Maps R.layout resource ids to the dense local numbers above, which are what the helpers switch
   * on. The capacity of 120 matches the 120 pairs put in the static block. Because an absent key
   * reads as 0, a layout missing from this table is reported as unknown and never raises an error.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // This block runs once when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Each put pairs one layout resource with its local number. A
    // duplicate resource id would overwrite the earlier pair, and a layout left out here can never
    // reach its case in the helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_content, LAYOUT_ACTIVITYCHATCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_text, LAYOUT_ACTIVITYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_manager, LAYOUT_ACTIVITYFAMILYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_charge, LAYOUT_ACTIVITYGOOGLECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_sub, LAYOUT_ACTIVITYGOOGLESUB);
    // For example, R.layout.activity_home is stored as 7, and getDataBinder then computes (7 - 1)
    // / 50 = 0 and calls createBindingGroup1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_code, LAYOUT_ACTIVITYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_man_made_auth, LAYOUT_ACTIVITYMANMADEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_verify, LAYOUT_ACTIVITYMANUALVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family, LAYOUT_ACTIVITYMYFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publisher_bob_setting, LAYOUT_ACTIVITYPUBLISHERBOBSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_center, LAYOUT_ACTIVITYSUBCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_call, LAYOUT_ACTIVITYVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hot_publisher, LAYOUT_ADAPTERHOTPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommends_publisher, LAYOUT_ADAPTERRECOMMENDSPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommends_room_publisher, LAYOUT_ADAPTERRECOMMENDSROOMPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_df, LAYOUT_ALERTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_detail_head_layout, LAYOUT_ANCHORDETAILHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_label_layout, LAYOUT_ANCHORLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beautiful_enter_view, LAYOUT_BEAUTIFULENTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_use_df, LAYOUT_BEAUTYUSEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_view, LAYOUT_BEAUTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.black_list_adapter, LAYOUT_BLACKLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.black_list_fragment, LAYOUT_BLACKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bob_tab_viewpager, LAYOUT_BOBTABVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bob_view_panel, LAYOUT_BOBVIEWPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_detail_adapter, LAYOUT_CHATDETAILADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_detail_df, LAYOUT_CHATDETAILDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_detail_room_adapter, LAYOUT_CHATDETAILROOMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_activity, LAYOUT_CONTACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_live_item_layout, LAYOUT_DAYLIVEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.df_sub_info, LAYOUT_DFSUBINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_common, LAYOUT_DIALOGAPPCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_sex, LAYOUT_DIALOGEDITSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face_beauty, LAYOUT_DIALOGFACEBEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mounts, LAYOUT_DIALOGMOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prop_sticker, LAYOUT_DIALOGPROPSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_box, LAYOUT_DIALOGROOMBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lock_add_time, LAYOUT_DIALOGROOMLOCKADDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lock_setting, LAYOUT_DIALOGROOMLOCKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_recharge, LAYOUT_DIALOGROOMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_setting_add_time, LAYOUT_DIALOGROOMSETTINGADDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_sub_select, LAYOUT_DIALOGROOMSUBSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_sign_day, LAYOUT_DIALOGTASKSIGNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_detail_activity, LAYOUT_FAMILYDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_manager, LAYOUT_FRAGMENTANCHORMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_content, LAYOUT_FRAGMENTCHATCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_end_live, LAYOUT_FRAGMENTENDLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_anchor, LAYOUT_FRAGMENTFOLLOWANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_btapp, LAYOUT_FRAGMENTHOMEBTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot, LAYOUT_FRAGMENTHOT);
    // R.layout.fragment_live_room is stored as 61; getDataBinder computes (61 - 1) / 50 = 1 and
    // hands the view to createBindingGroup2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_room, LAYOUT_FRAGMENTLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_list, LAYOUT_FRAGMENTMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_btapp, LAYOUT_FRAGMENTMEBTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_fans, LAYOUT_FRAGMENTMEFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_follow, LAYOUT_FRAGMENTMEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publisher_list, LAYOUT_FRAGMENTPUBLISHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_sub_select, LAYOUT_FRAGMENTROOMSUBSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_sub_top, LAYOUT_FRAGMENTROOMSUBTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_work, LAYOUT_FRAGMENTROOMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_sub, LAYOUT_FRAGMENTSEARCHSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_template, LAYOUT_FRAGMENTSTICKERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_svga, LAYOUT_FRAGMENTSVGA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_call, LAYOUT_FRAGMENTVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_end, LAYOUT_FRAGMENTWATCHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_toolbar_layout, LAYOUT_HOMETOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bob, LAYOUT_ITEMBOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bob_package, LAYOUT_ITEMBOBPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bob_view_panel, LAYOUT_ITEMBOBVIEWPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_active_banner, LAYOUT_ITEMHOMEACTIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_roam, LAYOUT_ITEMLISTROAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_message, LAYOUT_ITEMRECYCLEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_day, LAYOUT_ITEMSIGNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_template, LAYOUT_ITEMSTICKERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_image, LAYOUT_ITEMTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_anchor_view, LAYOUT_ITEMVIDEOANCHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_control_image_circle, LAYOUT_LISTITEMCONTROLIMAGECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_preview, LAYOUT_LIVEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_list_adapter, LAYOUT_MANAGELISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_black_fragment, LAYOUT_MEBLACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_black_list_item, LAYOUT_MEBLACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_follow_list_item, LAYOUT_MEFOLLOWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_df, LAYOUT_MESSAGEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_adapter, LAYOUT_MESSAGELISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_room_adapter, LAYOUT_MESSAGELISTROOMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_df, LAYOUT_MOREMENUDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mount_adapter, LAYOUT_MOUNTADAPTER);
    // mounts_layout is stored as 103, one of the array-built layouts, so the same number is
    // matched both by createBindingGroup3 and by the View[] overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mounts_layout, LAYOUT_MOUNTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_task_adapter, LAYOUT_MYTASKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_df, LAYOUT_PASSWORDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_room_bob_time, LAYOUT_POPROOMBOBTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_bob_panel_view, LAYOUT_ROOMBOBPANELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_duty_adapter, LAYOUT_ROOMDUTYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_duty_layout, LAYOUT_ROOMDUTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_input_sticker, LAYOUT_ROOMINPUTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_sub_head, LAYOUT_ROOMSUBHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_sub_list_df, LAYOUT_ROOMSUBLISTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_sub_select_adapter, LAYOUT_ROOMSUBSELECTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_adapter, LAYOUT_SEARCHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_anchor_adapter, LAYOUT_SEARCHANCHORADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_df, LAYOUT_UPDATEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_agreement_df, LAYOUT_USERAGREEMENTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bob_view_panel, LAYOUT_VIEWBOBVIEWPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_enter_view, LAYOUT_VIPENTERVIEW);
    // The last pair stores 120, the top of the range; (120 - 1) / 50 = 2 sends this layout to
    // createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_df, LAYOUT_WEBVIEWDF);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It returns null for a layout
   * id not in the lookup table, and it throws when the id is known but the root's tag is missing
   * or does not match. Array-built layouts are accepted here too: their helper cases wrap the
   * single root in a one-element array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup gives 0 for any id not put in the static block. The check on the next line is the
    // only guard against such ids; they fall straight through to return null without the view
    // being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down. The chosen helper compares it against the
      // layout/<name>_0 string for the resolved layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged root cannot be matched to a binding, so this fails
        // with an exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: local number 1 gives index 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1,
      // 101 gives 100 / 50 = 2 and 120 gives 119 / 50 = 2. Subtracting 1 first is what keeps 50
      // and 100 at the top of their blocks instead of the bottom of the next ones.
      switch(methodIndex) {
        case 0: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table, and for any method index outside 0 to 2,
    // which the current numbering up to 120 never produces.
    return null;
  }

  /**
   * Constructs bindings for local numbers 1 to 50. Each case accepts only the tag string of its
   * own layout. Any other value, including a tag that is not a String, fails String.equals and
   * raises an IllegalArgumentException that names the layout and the tag received. A number
   * outside 1 to 50 matches no case and returns null.
   */
  private  ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch pairs each local number with one binding class. The tag check inside each case
    // then ensures the root view was tagged for that same layout before the binding is
    // constructed.
    switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATCONTENT: {
          // The expected literal is on the left, so equals runs on a known String and compares by
          // content. A tag of another type, such as an Integer, simply compares unequal rather
          // than being cast.
          if ("layout/activity_chat_content_0".equals(tag)) {
            return new ActivityChatContentBindingImpl(component, view);
          }
          // Thrown when the layout id and the root's tag disagree, for example when a view tagged
          // for another layout is passed in with activity_chat_content's resource id. The message
          // concatenates the tag, so a non-String tag is printed through its toString.
          throw new IllegalArgumentException("The tag for activity_chat_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITTEXT: {
          if ("layout/activity_edit_text_0".equals(tag)) {
            return new ActivityEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYMANAGER: {
          if ("layout/activity_family_manager_0".equals(tag)) {
            return new ActivityFamilyManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLECHARGE: {
          if ("layout/activity_google_charge_0".equals(tag)) {
            return new ActivityGoogleChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLESUB: {
          if ("layout/activity_google_sub_0".equals(tag)) {
            return new ActivityGoogleSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_sub is invalid. Received: " + tag);
        }
        // Local number 7, index (7 - 1) / 50 = 0: a root tagged layout/activity_home_0 passed with
        // R.layout.activity_home ends here and receives an ActivityHomeBindingImpl.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECODE: {
          if ("layout/activity_invite_code_0".equals(tag)) {
            return new ActivityInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANMADEAUTH: {
          if ("layout/activity_man_made_auth_0".equals(tag)) {
            return new ActivityManMadeAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_man_made_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALVERIFY: {
          if ("layout/activity_manual_verify_0".equals(tag)) {
            return new ActivityManualVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAMILY: {
          if ("layout/activity_my_family_0".equals(tag)) {
            return new ActivityMyFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHERBOBSETTING: {
          if ("layout/activity_publisher_bob_setting_0".equals(tag)) {
            return new ActivityPublisherBobSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publisher_bob_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCENTER: {
          if ("layout/activity_sub_center_0".equals(tag)) {
            return new ActivitySubCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECALL: {
          if ("layout/activity_voice_call_0".equals(tag)) {
            return new ActivityVoiceCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOTPUBLISHER: {
          if ("layout/adapter_hot_publisher_0".equals(tag)) {
            return new AdapterHotPublisherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_hot_publisher is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECOMMENDSPUBLISHER: {
          if ("layout/adapter_recommends_publisher_0".equals(tag)) {
            return new AdapterRecommendsPublisherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recommends_publisher is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECOMMENDSROOMPUBLISHER: {
          if ("layout/adapter_recommends_room_publisher_0".equals(tag)) {
            return new AdapterRecommendsRoomPublisherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recommends_room_publisher is invalid. Received: " + tag);
        }
        // Number 24. Like most layouts it is built from the single root view, so it has no case in
        // the View[] overload, and an array-based request for it returns null.
        case  LAYOUT_ALERTDF: {
          if ("layout/alert_df_0".equals(tag)) {
            return new AlertDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORDETAILHEADLAYOUT: {
          if ("layout/anchor_detail_head_layout_0".equals(tag)) {
            return new AnchorDetailHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_detail_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORLABELLAYOUT: {
          if ("layout/anchor_label_layout_0".equals(tag)) {
            // anchor_label_layout's binding constructor takes a View[], so the one root is wrapped
            // in a new one-element array. The View[] overload passes the caller's array to this
            // same constructor.
            return new AnchorLabelLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for anchor_label_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTIFULENTERVIEW: {
          if ("layout/beautiful_enter_view_0".equals(tag)) {
            // Same wrapping as for number 26: the resulting array has length 1, so views[0] inside
            // the binding is the root that was passed in.
            return new BeautifulEnterViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for beautiful_enter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYUSEDF: {
          if ("layout/beauty_use_df_0".equals(tag)) {
            return new BeautyUseDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_use_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYVIEW: {
          if ("layout/beauty_view_0".equals(tag)) {
            // beauty_view is also array-built. Its single-view case wraps the root, while number
            // 28 just above, beauty_use_df, passes the view directly.
            return new BeautyViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BLACKLISTADAPTER: {
          if ("layout/black_list_adapter_0".equals(tag)) {
            return new BlackListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for black_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BLACKLISTFRAGMENT: {
          if ("layout/black_list_fragment_0".equals(tag)) {
            return new BlackListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for black_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOBTABVIEWPAGER: {
          if ("layout/bob_tab_viewpager_0".equals(tag)) {
            // bob_tab_viewpager is number 32 and array-built, so it is wrapped the same way; its
            // counterpart in the View[] overload receives every root the caller supplies.
            return new BobTabViewpagerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for bob_tab_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_BOBVIEWPANEL: {
          if ("layout/bob_view_panel_0".equals(tag)) {
            return new BobViewPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bob_view_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATDETAILADAPTER: {
          if ("layout/chat_detail_adapter_0".equals(tag)) {
            return new ChatDetailAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_detail_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATDETAILDF: {
          if ("layout/chat_detail_df_0".equals(tag)) {
            return new ChatDetailDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_detail_df is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATDETAILROOMADAPTER: {
          if ("layout/chat_detail_room_adapter_0".equals(tag)) {
            return new ChatDetailRoomAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_detail_room_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACTIVITY: {
          if ("layout/contact_activity_0".equals(tag)) {
            return new ContactActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYLIVEITEMLAYOUT: {
          if ("layout/day_live_item_layout_0".equals(tag)) {
            return new DayLiveItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_live_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DFSUBINFO: {
          if ("layout/df_sub_info_0".equals(tag)) {
            return new DfSubInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for df_sub_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPCOMMON: {
          if ("layout/dialog_app_common_0".equals(tag)) {
            return new DialogAppCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSEX: {
          if ("layout/dialog_edit_sex_0".equals(tag)) {
            return new DialogEditSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACEBEAUTY: {
          if ("layout/dialog_face_beauty_0".equals(tag)) {
            return new DialogFaceBeautyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_beauty is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOUNTS: {
          if ("layout/dialog_mounts_0".equals(tag)) {
            return new DialogMountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mounts is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROPSTICKER: {
          if ("layout/dialog_prop_sticker_0".equals(tag)) {
            return new DialogPropStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prop_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMBOX: {
          if ("layout/dialog_room_box_0".equals(tag)) {
            return new DialogRoomBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_box is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMLOCKADDTIME: {
          if ("layout/dialog_room_lock_add_time_0".equals(tag)) {
            return new DialogRoomLockAddTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_lock_add_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMLOCKSETTING: {
          if ("layout/dialog_room_lock_setting_0".equals(tag)) {
            return new DialogRoomLockSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_lock_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMRECHARGE: {
          if ("layout/dialog_room_recharge_0".equals(tag)) {
            return new DialogRoomRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMSETTINGADDTIME: {
          if ("layout/dialog_room_setting_add_time_0".equals(tag)) {
            return new DialogRoomSettingAddTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_setting_add_time is invalid. Received: " + tag);
        }
        // Number 50 is the last case this helper handles; 51 and above are routed to
        // createBindingGroup2 by the dispatch arithmetic.
        case  LAYOUT_DIALOGROOMSUBSELECT: {
          if ("layout/dialog_room_sub_select_0".equals(tag)) {
            return new DialogRoomSubSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_sub_select is invalid. Received: " + tag);
        }
    }
    // Reached only for a number outside 1 to 50, which getDataBinder's index 0 never passes in. A
    // direct call with such a number would get null instead of an exception.
    return null;
  }

  /**
   * Constructs bindings for local numbers 51 to 100, index 1 of the dispatch. It keeps the same
   * tag rule as createBindingGroup1, and every constructor here takes the single root view,
   * because no array-built layout falls in this block.
   */
  private  ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Number 51 is the first case here, because (51 - 1) / 50 = 1.
        case  LAYOUT_DIALOGTASKSIGNDAY: {
          if ("layout/dialog_task_sign_day_0".equals(tag)) {
            return new DialogTaskSignDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_sign_day is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEFRAGMENT: {
          if ("layout/edit_profile_fragment_0".equals(tag)) {
            return new EditProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYDETAILACTIVITY: {
          if ("layout/family_detail_activity_0".equals(tag)) {
            return new FamilyDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANCHORMANAGER: {
          if ("layout/fragment_anchor_manager_0".equals(tag)) {
            return new FragmentAnchorManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anchor_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCONTENT: {
          if ("layout/fragment_chat_content_0".equals(tag)) {
            return new FragmentChatContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDLIVE: {
          if ("layout/fragment_end_live_0".equals(tag)) {
            return new FragmentEndLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWANCHOR: {
          if ("layout/fragment_follow_anchor_0".equals(tag)) {
            return new FragmentFollowAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBTAPP: {
          if ("layout/fragment_home_btapp_0".equals(tag)) {
            return new FragmentHomeBtappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_btapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOT: {
          if ("layout/fragment_hot_0".equals(tag)) {
            return new FragmentHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
        }
        // Number 61: a root tagged layout/fragment_live_room_0 with R.layout.fragment_live_room
        // reaches this case after the index works out to 1.
        case  LAYOUT_FRAGMENTLIVEROOM: {
          if ("layout/fragment_live_room_0".equals(tag)) {
            return new FragmentLiveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERLIST: {
          if ("layout/fragment_manager_list_0".equals(tag)) {
            return new FragmentManagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEBTAPP: {
          if ("layout/fragment_me_btapp_0".equals(tag)) {
            return new FragmentMeBtappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_btapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEFANS: {
          if ("layout/fragment_me_fans_0".equals(tag)) {
            return new FragmentMeFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEFOLLOW: {
          if ("layout/fragment_me_follow_0".equals(tag)) {
            return new FragmentMeFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONELOGIN: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new FragmentPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISHERLIST: {
          if ("layout/fragment_publisher_list_0".equals(tag)) {
            return new FragmentPublisherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publisher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMSUBSELECT: {
          if ("layout/fragment_room_sub_select_0".equals(tag)) {
            return new FragmentRoomSubSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_sub_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMSUBTOP: {
          if ("layout/fragment_room_sub_top_0".equals(tag)) {
            return new FragmentRoomSubTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_sub_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMWORK: {
          if ("layout/fragment_room_work_0".equals(tag)) {
            return new FragmentRoomWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSUB: {
          if ("layout/fragment_search_sub_0".equals(tag)) {
            return new FragmentSearchSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERTEMPLATE: {
          if ("layout/fragment_sticker_template_0".equals(tag)) {
            return new FragmentStickerTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSVGA: {
          if ("layout/fragment_svga_0".equals(tag)) {
            return new FragmentSvgaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_svga is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICECALL: {
          if ("layout/fragment_voice_call_0".equals(tag)) {
            return new FragmentVoiceCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHEND: {
          if ("layout/fragment_watch_end_0".equals(tag)) {
            return new FragmentWatchEndBindingImpl(component, view);
          }
          // As in every case, the message includes the received tag. That lets a mismatch between
          // a layout id and the inflated view be spotted from the exception text alone.
          throw new IllegalArgumentException("The tag for fragment_watch_end is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOOLBARLAYOUT: {
          if ("layout/home_toolbar_layout_0".equals(tag)) {
            return new HomeToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOB: {
          if ("layout/item_bob_0".equals(tag)) {
            return new ItemBobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bob is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOBPACKAGE: {
          if ("layout/item_bob_package_0".equals(tag)) {
            return new ItemBobPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bob_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOBVIEWPANEL: {
          if ("layout/item_bob_view_panel_0".equals(tag)) {
            return new ItemBobViewPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bob_view_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEACTIVEBANNER: {
          if ("layout/item_home_active_banner_0".equals(tag)) {
            return new ItemHomeActiveBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_active_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTROAM: {
          if ("layout/item_list_roam_0".equals(tag)) {
            return new ItemListRoamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_roam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new ItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEMESSAGE: {
          if ("layout/item_recycle_message_0".equals(tag)) {
            return new ItemRecycleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNDAY: {
          if ("layout/item_sign_day_0".equals(tag)) {
            return new ItemSignDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERTEMPLATE: {
          if ("layout/item_sticker_template_0".equals(tag)) {
            return new ItemStickerTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTIMAGE: {
          if ("layout/item_text_image_0".equals(tag)) {
            return new ItemTextImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOANCHORVIEW: {
          if ("layout/item_video_anchor_view_0".equals(tag)) {
            return new ItemVideoAnchorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_anchor_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTROLIMAGECIRCLE: {
          if ("layout/list_item_control_image_circle_0".equals(tag)) {
            return new ListItemControlImageCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_control_image_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPREVIEW: {
          if ("layout/live_preview_0".equals(tag)) {
            return new LivePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGELISTADAPTER: {
          if ("layout/manage_list_adapter_0".equals(tag)) {
            return new ManageListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MEBLACKFRAGMENT: {
          if ("layout/me_black_fragment_0".equals(tag)) {
            return new MeBlackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_black_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEBLACKLISTITEM: {
          if ("layout/me_black_list_item_0".equals(tag)) {
            return new MeBlackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_black_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFOLLOWLISTITEM: {
          if ("layout/me_follow_list_item_0".equals(tag)) {
            return new MeFollowListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_follow_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDF: {
          if ("layout/message_df_0".equals(tag)) {
            return new MessageDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTADAPTER: {
          if ("layout/message_list_adapter_0".equals(tag)) {
            return new MessageListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_adapter is invalid. Received: " + tag);
        }
        // Number 100 is the top of this block. (100 - 1) / 50 = 1, whereas 101 moves to
        // createBindingGroup3.
        case  LAYOUT_MESSAGELISTROOMADAPTER: {
          if ("layout/message_list_room_adapter_0".equals(tag)) {
            return new MessageListRoomAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_room_adapter is invalid. Received: " + tag);
        }
    }
    // Reached only for a number outside 51 to 100, which the dispatch never sends here.
    return null;
  }

  /**
   * Constructs bindings for local numbers 101 to 120, index 2 of the dispatch. Only mounts_layout,
   * at 103, is built from an array in this block. A future layout numbered 121 to 150 would also
   * belong here.
   */
  private  ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Number 101 is the first case, because (101 - 1) / 50 = 2.
        case  LAYOUT_MOREMENUDF: {
          if ("layout/more_menu_df_0".equals(tag)) {
            return new MoreMenuDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MOUNTADAPTER: {
          if ("layout/mount_adapter_0".equals(tag)) {
            return new MountAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mount_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MOUNTSLAYOUT: {
          if ("layout/mounts_layout_0".equals(tag)) {
            // mounts_layout's binding constructor takes a View[], so the single root is wrapped in
            // a one-element array. The View[] overload feeds the caller's array to the same
            // constructor.
            return new MountsLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mounts_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTASKADAPTER: {
          if ("layout/my_task_adapter_0".equals(tag)) {
            return new MyTaskAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_task_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDDF: {
          if ("layout/password_df_0".equals(tag)) {
            return new PasswordDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_df is invalid. Received: " + tag);
        }
        case  LAYOUT_POPROOMBOBTIME: {
          if ("layout/pop_room_bob_time_0".equals(tag)) {
            return new PopRoomBobTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_room_bob_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBOBPANELVIEW: {
          if ("layout/room_bob_panel_view_0".equals(tag)) {
            return new RoomBobPanelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_bob_panel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMDUTYADAPTER: {
          if ("layout/room_duty_adapter_0".equals(tag)) {
            return new RoomDutyAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_duty_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMDUTYLAYOUT: {
          if ("layout/room_duty_layout_0".equals(tag)) {
            return new RoomDutyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_duty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMINPUTSTICKER: {
          if ("layout/room_input_sticker_0".equals(tag)) {
            return new RoomInputStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_input_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSUBHEAD: {
          if ("layout/room_sub_head_0".equals(tag)) {
            return new RoomSubHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_sub_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSUBLISTDF: {
          if ("layout/room_sub_list_df_0".equals(tag)) {
            return new RoomSubListDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_sub_list_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSUBSELECTADAPTER: {
          if ("layout/room_sub_select_adapter_0".equals(tag)) {
            return new RoomSubSelectAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_sub_select_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHADAPTER: {
          if ("layout/search_adapter_0".equals(tag)) {
            return new SearchAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHANCHORADAPTER: {
          if ("layout/search_anchor_adapter_0".equals(tag)) {
            return new SearchAnchorAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_anchor_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEDF: {
          if ("layout/update_df_0".equals(tag)) {
            return new UpdateDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_df is invalid. Received: " + tag);
        }
        case  LAYOUT_USERAGREEMENTDF: {
          if ("layout/user_agreement_df_0".equals(tag)) {
            return new UserAgreementDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_agreement_df is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOBVIEWPANEL: {
          if ("layout/view_bob_view_panel_0".equals(tag)) {
            return new ViewBobViewPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bob_view_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPENTERVIEW: {
          if ("layout/vip_enter_view_0".equals(tag)) {
            return new VipEnterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_enter_view is invalid. Received: " + tag);
        }
        // Number 120 is the last layout. A layout numbered 151 or above would need a fourth helper
        // and a case 3 in getDataBinder's dispatch switch.
        case  LAYOUT_WEBVIEWDF: {
          if ("layout/web_view_df_0".equals(tag)) {
            return new WebViewDfBindingImpl(component, view);
          }
          // The message names web_view_df and the tag received. A non-String tag falls here as
          // well, because the String literal never equals it.
          throw new IllegalArgumentException("The tag for web_view_df is invalid. Received: " + tag);
        }
    }
    // Reached only for a number outside 101 to 120, which index 2 never produces while the
    // constants end at 120.
    return null;
  }

  /**
   * Builds a binding for a layout inflated into several root views, identified by the first view's
   * tag. It uses one switch with no block split, because only the five array-built layouts have
   * cases. Any other known layout id falls through and returns null, as does an unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to local number as in the single-view path; 0 means the
    // layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Tags on views[1] and later roots are not read by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // An untagged first root of a known layout is an error here too, matching the single-view
        // path.
        throw new RuntimeException("view must have a tag");
      }
      // The cases are local numbers 26, 27, 29, 32 and 103. A known layout such as 1,
      // activity_chat_content, hits no case, and the method returns null rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ANCHORLABELLAYOUT: {
          if ("layout/anchor_label_layout_0".equals(tag)) {
            // The whole array goes to the constructor; the single-view path feeds this same
            // constructor a one-element array.
            return new AnchorLabelLayoutBindingImpl(component, views);
          }
          // Thrown when the first root's tag belongs to a different layout than the id, for
          // example layout/beauty_view_0 passed with the id of anchor_label_layout.
          throw new IllegalArgumentException("The tag for anchor_label_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTIFULENTERVIEW: {
          if ("layout/beautiful_enter_view_0".equals(tag)) {
            return new BeautifulEnterViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for beautiful_enter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYVIEW: {
          if ("layout/beauty_view_0".equals(tag)) {
            return new BeautyViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOBTABVIEWPAGER: {
          if ("layout/bob_tab_viewpager_0".equals(tag)) {
            return new BobTabViewpagerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bob_tab_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_MOUNTSLAYOUT: {
          if ("layout/mounts_layout_0".equals(tag)) {
            // The caller's full array is passed on, unlike createBindingGroup3, which wraps one
            // view.
            return new MountsLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mounts_layout is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown layout ids and known ones that are not array-built.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. A null argument and an unknown
   * tag both give 0, so callers read 0 as not found and never see an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return means a null tag does not touch InnerLayoutIdLookup, so that class and its
    // table are not initialized just to answer null. The result, 0, is the same one a lookup miss
    // would give.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 120-entry map is built on the first call rather than when this mapper loads.
    // "layout/item_bob_0" returns R.layout.item_bob, while "layout/item_bob_1" or "item_bob"
    // returns 0, since only the _0 form of each name is stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before conversion to int, because unboxing a null Integer would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable id in InnerBrLookup. Ids 0 to 9 are present, so
   * 2 gives "click" and 0 gives "_all". Any other id, including a negative one, gives null, which
   * is returned to the caller as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the nested class and its table are initialized on the first read of
    // sKeys, not when this mapper class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of four other packages, so the data binding library can resolve layouts
   * and variables that this mapper does not list. Each call builds a new list holding new mapper
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base-adapter mapper of the androidx data binding library. The other
    // three follow in the order com.bt.baseui, com.chad.library, then com.lorrivex.appbase.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bt.baseui.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lorrivex.appbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by id for convertBrIdToString. As a nested class, its
   * static block runs only when sKeys is first read, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches ids 0 through 9. SparseArray finds a key by binary search over
     * its sorted keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 gives "_all", the only name that starts with an underscore; ids 1 to 9 follow in
      // alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "btSubOther");
      sKeys.put(2, "click");
      sKeys.put(3, "gender");
      sKeys.put(4, "haveData");
      sKeys.put(5, "message");
      sKeys.put(6, "position");
      sKeys.put(7, "shareType");
      sKeys.put(8, "subBase");
      sKeys.put(9, "tabId");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read by getLayoutId. Its 120 entries cover the
   * same layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact string the createBindingGroup
   * helpers compare against, so a tag accepted there is also found here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Created with a capacity of 120, the number of pairs put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal used in that
      // layout's case. A typo in either place would make getLayoutId and getDataBinder disagree
      // about the same view.
      sKeys.put("layout/activity_chat_content_0", R.layout.activity_chat_content);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_edit_text_0", R.layout.activity_edit_text);
      sKeys.put("layout/activity_family_manager_0", R.layout.activity_family_manager);
      sKeys.put("layout/activity_google_charge_0", R.layout.activity_google_charge);
      sKeys.put("layout/activity_google_sub_0", R.layout.activity_google_sub);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invite_code_0", R.layout.activity_invite_code);
      sKeys.put("layout/activity_man_made_auth_0", R.layout.activity_man_made_auth);
      sKeys.put("layout/activity_manual_verify_0", R.layout.activity_manual_verify);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_my_family_0", R.layout.activity_my_family);
      sKeys.put("layout/activity_publisher_bob_setting_0", R.layout.activity_publisher_bob_setting);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sub_center_0", R.layout.activity_sub_center);
      sKeys.put("layout/activity_voice_call_0", R.layout.activity_voice_call);
      sKeys.put("layout/adapter_hot_publisher_0", R.layout.adapter_hot_publisher);
      sKeys.put("layout/adapter_recommends_publisher_0", R.layout.adapter_recommends_publisher);
      sKeys.put("layout/adapter_recommends_room_publisher_0", R.layout.adapter_recommends_room_publisher);
      sKeys.put("layout/alert_df_0", R.layout.alert_df);
      sKeys.put("layout/anchor_detail_head_layout_0", R.layout.anchor_detail_head_layout);
      // anchor_label_layout's tag appears here like any other; getLayoutId does not treat
      // array-built layouts differently.
      sKeys.put("layout/anchor_label_layout_0", R.layout.anchor_label_layout);
      sKeys.put("layout/beautiful_enter_view_0", R.layout.beautiful_enter_view);
      sKeys.put("layout/beauty_use_df_0", R.layout.beauty_use_df);
      sKeys.put("layout/beauty_view_0", R.layout.beauty_view);
      sKeys.put("layout/black_list_adapter_0", R.layout.black_list_adapter);
      sKeys.put("layout/black_list_fragment_0", R.layout.black_list_fragment);
      sKeys.put("layout/bob_tab_viewpager_0", R.layout.bob_tab_viewpager);
      sKeys.put("layout/bob_view_panel_0", R.layout.bob_view_panel);
      sKeys.put("layout/chat_detail_adapter_0", R.layout.chat_detail_adapter);
      sKeys.put("layout/chat_detail_df_0", R.layout.chat_detail_df);
      sKeys.put("layout/chat_detail_room_adapter_0", R.layout.chat_detail_room_adapter);
      sKeys.put("layout/contact_activity_0", R.layout.contact_activity);
      sKeys.put("layout/day_live_item_layout_0", R.layout.day_live_item_layout);
      sKeys.put("layout/df_sub_info_0", R.layout.df_sub_info);
      sKeys.put("layout/dialog_app_common_0", R.layout.dialog_app_common);
      sKeys.put("layout/dialog_edit_sex_0", R.layout.dialog_edit_sex);
      sKeys.put("layout/dialog_face_beauty_0", R.layout.dialog_face_beauty);
      sKeys.put("layout/dialog_mounts_0", R.layout.dialog_mounts);
      sKeys.put("layout/dialog_prop_sticker_0", R.layout.dialog_prop_sticker);
      sKeys.put("layout/dialog_room_box_0", R.layout.dialog_room_box);
      sKeys.put("layout/dialog_room_lock_add_time_0", R.layout.dialog_room_lock_add_time);
      sKeys.put("layout/dialog_room_lock_setting_0", R.layout.dialog_room_lock_setting);
      sKeys.put("layout/dialog_room_recharge_0", R.layout.dialog_room_recharge);
      sKeys.put("layout/dialog_room_setting_add_time_0", R.layout.dialog_room_setting_add_time);
      sKeys.put("layout/dialog_room_sub_select_0", R.layout.dialog_room_sub_select);
      sKeys.put("layout/dialog_task_sign_day_0", R.layout.dialog_task_sign_day);
      sKeys.put("layout/edit_profile_fragment_0", R.layout.edit_profile_fragment);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/family_detail_activity_0", R.layout.family_detail_activity);
      sKeys.put("layout/fragment_anchor_manager_0", R.layout.fragment_anchor_manager);
      sKeys.put("layout/fragment_chat_content_0", R.layout.fragment_chat_content);
      sKeys.put("layout/fragment_end_live_0", R.layout.fragment_end_live);
      sKeys.put("layout/fragment_follow_anchor_0", R.layout.fragment_follow_anchor);
      sKeys.put("layout/fragment_home_btapp_0", R.layout.fragment_home_btapp);
      sKeys.put("layout/fragment_hot_0", R.layout.fragment_hot);
      sKeys.put("layout/fragment_live_room_0", R.layout.fragment_live_room);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_manager_list_0", R.layout.fragment_manager_list);
      sKeys.put("layout/fragment_me_btapp_0", R.layout.fragment_me_btapp);
      sKeys.put("layout/fragment_me_fans_0", R.layout.fragment_me_fans);
      sKeys.put("layout/fragment_me_follow_0", R.layout.fragment_me_follow);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_publisher_list_0", R.layout.fragment_publisher_list);
      sKeys.put("layout/fragment_room_sub_select_0", R.layout.fragment_room_sub_select);
      sKeys.put("layout/fragment_room_sub_top_0", R.layout.fragment_room_sub_top);
      sKeys.put("layout/fragment_room_work_0", R.layout.fragment_room_work);
      sKeys.put("layout/fragment_search_sub_0", R.layout.fragment_search_sub);
      sKeys.put("layout/fragment_sticker_template_0", R.layout.fragment_sticker_template);
      sKeys.put("layout/fragment_svga_0", R.layout.fragment_svga);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_voice_call_0", R.layout.fragment_voice_call);
      sKeys.put("layout/fragment_watch_end_0", R.layout.fragment_watch_end);
      sKeys.put("layout/home_toolbar_layout_0", R.layout.home_toolbar_layout);
      sKeys.put("layout/item_bob_0", R.layout.item_bob);
      sKeys.put("layout/item_bob_package_0", R.layout.item_bob_package);
      sKeys.put("layout/item_bob_view_panel_0", R.layout.item_bob_view_panel);
      sKeys.put("layout/item_home_active_banner_0", R.layout.item_home_active_banner);
      sKeys.put("layout/item_list_roam_0", R.layout.item_list_roam);
      sKeys.put("layout/item_recharge_0", R.layout.item_recharge);
      sKeys.put("layout/item_recycle_message_0", R.layout.item_recycle_message);
      sKeys.put("layout/item_sign_day_0", R.layout.item_sign_day);
      sKeys.put("layout/item_sticker_template_0", R.layout.item_sticker_template);
      sKeys.put("layout/item_text_image_0", R.layout.item_text_image);
      sKeys.put("layout/item_video_anchor_view_0", R.layout.item_video_anchor_view);
      sKeys.put("layout/list_item_control_image_circle_0", R.layout.list_item_control_image_circle);
      sKeys.put("layout/live_preview_0", R.layout.live_preview);
      sKeys.put("layout/manage_list_adapter_0", R.layout.manage_list_adapter);
      sKeys.put("layout/me_black_fragment_0", R.layout.me_black_fragment);
      sKeys.put("layout/me_black_list_item_0", R.layout.me_black_list_item);
      sKeys.put("layout/me_follow_list_item_0", R.layout.me_follow_list_item);
      sKeys.put("layout/message_df_0", R.layout.message_df);
      sKeys.put("layout/message_list_adapter_0", R.layout.message_list_adapter);
      sKeys.put("layout/message_list_room_adapter_0", R.layout.message_list_room_adapter);
      sKeys.put("layout/more_menu_df_0", R.layout.more_menu_df);
      sKeys.put("layout/mount_adapter_0", R.layout.mount_adapter);
      // mounts_layout is listed with the rest; getLayoutId does not distinguish array-built
      // layouts from single-view ones.
      sKeys.put("layout/mounts_layout_0", R.layout.mounts_layout);
      sKeys.put("layout/my_task_adapter_0", R.layout.my_task_adapter);
      sKeys.put("layout/password_df_0", R.layout.password_df);
      sKeys.put("layout/pop_room_bob_time_0", R.layout.pop_room_bob_time);
      sKeys.put("layout/room_bob_panel_view_0", R.layout.room_bob_panel_view);
      sKeys.put("layout/room_duty_adapter_0", R.layout.room_duty_adapter);
      sKeys.put("layout/room_duty_layout_0", R.layout.room_duty_layout);
      sKeys.put("layout/room_input_sticker_0", R.layout.room_input_sticker);
      sKeys.put("layout/room_sub_head_0", R.layout.room_sub_head);
      sKeys.put("layout/room_sub_list_df_0", R.layout.room_sub_list_df);
      sKeys.put("layout/room_sub_select_adapter_0", R.layout.room_sub_select_adapter);
      sKeys.put("layout/search_adapter_0", R.layout.search_adapter);
      sKeys.put("layout/search_anchor_adapter_0", R.layout.search_anchor_adapter);
      sKeys.put("layout/update_df_0", R.layout.update_df);
      sKeys.put("layout/user_agreement_df_0", R.layout.user_agreement_df);
      sKeys.put("layout/view_bob_view_panel_0", R.layout.view_bob_view_panel);
      sKeys.put("layout/vip_enter_view_0", R.layout.vip_enter_view);
      // The 120th and last pair. Together with the outer table it forms a round trip:
      // "layout/web_view_df_0" gives R.layout.web_view_df, which gives local number 120, which
      // leads to createBindingGroup3.
      sKeys.put("layout/web_view_df_0", R.layout.web_view_df);
    }
  }
}
