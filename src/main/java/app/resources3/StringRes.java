/*
 * Maps names to int ids through a flat table of static final int fields, with no methods, no
 * instance state and nothing mutable. Most fields take their id from a literal in the declaration.
 * Fifteen are declared without a value and get theirs from the static block at the end. Every
 * value begins with 0x7f12, and the values climb in the same order as the declarations, with holes
 * where no field holds a number. The one ordering the code relies on is Java's: the static block
 * must run, on first use of the class, before those fifteen fields hold their ids.
 */
package app.resources3;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry nothing, because every member is static. Reading a literal-initialized
 * field from another class does not load this class at all, since the compiler copies that number
 * into the caller. Reading one of the fields assigned in the static block does trigger
 * initialization.
 */
public final class StringRes {
  /**
   * Lowest value in the table is 0x7f120002, and the next field is exactly one higher at
   * 0x7f120003. The run continues one step at a time to abc_toolbar_collapse_description at
   * 0x7f12001c: 27 fields over 27 consecutive values. To keep every value distinct, as it is now,
   * a field added inside that run needs a number no other field already holds.
   */
  public static final int abc_action_bar_home_description = 0x7f120002;

  public static final int abc_action_bar_up_description = 0x7f120003;

  public static final int abc_action_menu_overflow_description = 0x7f120004;

  public static final int abc_action_mode_done = 0x7f120005;

  public static final int abc_activity_chooser_view_see_all = 0x7f120006;

  public static final int abc_activitychooserview_choose_application = 0x7f120007;

  public static final int abc_capital_off = 0x7f120008;

  public static final int abc_capital_on = 0x7f120009;

  public static final int abc_menu_alt_shortcut_label = 0x7f12000a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12000b;

  public static final int abc_menu_delete_shortcut_label = 0x7f12000c;

  public static final int abc_menu_enter_shortcut_label = 0x7f12000d;

  public static final int abc_menu_function_shortcut_label = 0x7f12000e;

  public static final int abc_menu_meta_shortcut_label = 0x7f12000f;

  public static final int abc_menu_shift_shortcut_label = 0x7f120010;

  public static final int abc_menu_space_shortcut_label = 0x7f120011;

  public static final int abc_menu_sym_shortcut_label = 0x7f120012;

  public static final int abc_prepend_shortcut_label = 0x7f120013;

  public static final int abc_search_hint = 0x7f120014;

  public static final int abc_searchview_description_clear = 0x7f120015;

  public static final int abc_searchview_description_query = 0x7f120016;

  public static final int abc_searchview_description_search = 0x7f120017;

  public static final int abc_searchview_description_submit = 0x7f120018;

  public static final int abc_searchview_description_voice = 0x7f120019;

  public static final int abc_shareactionprovider_share_with = 0x7f12001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;

  public static final int abc_toolbar_collapse_description = 0x7f12001c;

  /**
   * The numbering jumps from 0x7f12001c to 0x7f12001f, and no field anywhere in the class holds
   * 0x7f12001d or 0x7f12001e. A value worked out by adding one to a neighbour's id can therefore
   * land on a number this table does not name.
   */
  public static final int account_login_title = 0x7f12001f;

  public static final int account_title = 0x7f120022;

  public static final int active_offer = 0x7f120023;

  public static final int active_offers = 0x7f120024;

  /**
   * Declared without a value, so it holds 0x7f120025 only after the static block runs. Java
   * accepts only constant expressions as switch case labels and annotation element values, so this
   * field can be used as neither. Callers in other classes read the field itself at run time
   * rather than a copied literal.
   */
  public static final int add;

  /**
   * 0x7f120027 follows add's 0x7f120025 even though the two declarations are adjacent, so
   * 0x7f120026 is a hole in the table.
   */
  public static final int add_all_text = 0x7f120027;

  public static final int add_custom_item = 0x7f120028;

  /**
   * The ids jump from add_custom_item at 0x7f120028 to 0x7f12002d, so the four numbers 0x7f120029
   * through 0x7f12002c belong to no field.
   */
  public static final int add_more_for_home_delivery = 0x7f12002d;

  public static final int add_now = 0x7f12002e;

  public static final int add_plus = 0x7f12002f;

  /**
   * 0x7f120036 comes after add_plus at 0x7f12002f, which skips the six values 0x7f120030 to
   * 0x7f120035. The address_home, address_other and address_work trio is not contiguous either:
   * 0x7f120037 and 0x7f120038 are missing between the first two.
   */
  public static final int address_home = 0x7f120036;

  public static final int address_other = 0x7f120039;

  public static final int address_work = 0x7f12003a;

  public static final int androidx_startup = 0x7f120041;

  public static final int app_name = 0x7f120042;

  public static final int app_price = 0x7f120043;

  public static final int app_price_colon = 0x7f120044;

  public static final int app_version = 0x7f120045;

  public static final int appbar_scrolling_view_behavior = 0x7f120046;

  public static final int applied = 0x7f120047;

  public static final int apply = 0x7f120048;

  public static final int apply_offer = 0x7f12004a;

  public static final int apply_these_offers_during_checkout = 0x7f12004c;

  public static final int area_locality_hint = 0x7f120051;

  public static final int available_on = 0x7f120052;

  public static final int available_on_text = 0x7f120054;

  public static final int average = 0x7f120055;

  public static final int best_deal_shop_title = 0x7f120059;

  public static final int best_rated_shops = 0x7f12005a;

  public static final int best_rated_subtitle = 0x7f12005b;

  public static final int bottom_sheet_behavior = 0x7f12005d;

  public static final int bottomsheet_action_expand_halfway = 0x7f12005e;

  public static final int browse_products = 0x7f12005f;

  public static final int building_society_name_hint = 0x7f120060;

  public static final int buy_get_offer = 0x7f120062;

  /**
   * Declared without a value and assigned 0x7f120063 in the static block, which puts it directly
   * after buy_get_offer at 0x7f120062. call_us then jumps to 0x7f120067, so 0x7f120064 to
   * 0x7f120066 stay unheld.
   */
  public static final int buy_these_product_bundles_at_a_discount;

  public static final int call_us = 0x7f120067;

  public static final int camera = 0x7f120068;

  public static final int camera_permission_rationale = 0x7f120069;

  public static final int can_t_find_an_item = 0x7f12006a;

  public static final int cancel = 0x7f12006b;

  public static final int cannot_be_empty = 0x7f12006d;

  public static final int cart = 0x7f120071;

  public static final int category_count_and_more = 0x7f120074;

  public static final int change_location = 0x7f120078;

  public static final int character_counter_content_description = 0x7f12007b;

  public static final int character_counter_overflowed_content_description = 0x7f12007c;

  public static final int character_counter_pattern = 0x7f12007d;

  public static final int chat = 0x7f12007e;

  public static final int chat_with_support = 0x7f120082;

  public static final int chat_with_us = 0x7f120083;

  public static final int chip_text = 0x7f120085;

  public static final int clear = 0x7f120086;

  public static final int clear_text_end_icon_content_description = 0x7f120088;

  /**
   * Despite the name, the field stores only the int 0x7f120089, like every other field here,
   * including those whose names end in id, key, token or Url. Whatever text is tied to this id is
   * not in this class, and changing that text leaves this number unchanged.
   */
  public static final int clever_tap_id = 0x7f120089;

  public static final int clever_tap_token = 0x7f12008a;

  public static final int close = 0x7f12008b;

  public static final int combo_offers = 0x7f12008e;

  /**
   * Start of an unbroken run of 18 fields, from 0x7f12008f through common_signin_button_text_long
   * at 0x7f1200a0, each one above the last. Reordering the declarations inside the run would not
   * change any value, because each number is written out as a literal rather than counted from its
   * position.
   */
  public static final int common_google_play_services_enable_button = 0x7f12008f;

  public static final int common_google_play_services_enable_text = 0x7f120090;

  public static final int common_google_play_services_enable_title = 0x7f120091;

  public static final int common_google_play_services_install_button = 0x7f120092;

  public static final int common_google_play_services_install_text = 0x7f120093;

  public static final int common_google_play_services_install_title = 0x7f120094;

  public static final int common_google_play_services_notification_channel_name = 0x7f120095;

  public static final int common_google_play_services_notification_ticker = 0x7f120096;

  public static final int common_google_play_services_unknown_issue = 0x7f120097;

  public static final int common_google_play_services_unsupported_text = 0x7f120098;

  public static final int common_google_play_services_update_button = 0x7f120099;

  public static final int common_google_play_services_update_text = 0x7f12009a;

  public static final int common_google_play_services_update_title = 0x7f12009b;

  public static final int common_google_play_services_updating_text = 0x7f12009c;

  public static final int common_google_play_services_wear_update_text = 0x7f12009d;

  public static final int common_open_on_phone = 0x7f12009e;

  public static final int common_signin_button_text = 0x7f12009f;

  public static final int common_signin_button_text_long = 0x7f1200a0;

  /**
   * The ids jump from 0x7f1200a0 to 0x7f1200ab, so the ten values 0x7f1200a1 to 0x7f1200aa have no
   * field here.
   */
  public static final int continue_shopping = 0x7f1200ab;

  public static final int copied_to_clipboard = 0x7f1200ac;

  public static final int copy = 0x7f1200ad;

  /**
   * Assigned 0x7f1200ae by the static block: one above copy at 0x7f1200ad, and coupons follows at
   * 0x7f1200b4. The two ids differ by exactly one, but nothing in the class ties copy and
   * copy_text together, so neither can be derived from the other.
   */
  public static final int copy_text;

  public static final int coupons = 0x7f1200b4;

  public static final int covid_note = 0x7f1200b5;

  /**
   * Eight contiguous values, 0x7f1200b6 to 0x7f1200bd, run through crop_image_menu_rotate_right.
   * custom_item then resumes at 0x7f1200c1, after three unheld numbers, 0x7f1200be to 0x7f1200c0.
   */
  public static final int crop_image_activity_no_permissions = 0x7f1200b6;

  public static final int crop_image_activity_title = 0x7f1200b7;

  public static final int crop_image_menu_crop = 0x7f1200b8;

  public static final int crop_image_menu_flip = 0x7f1200b9;

  public static final int crop_image_menu_flip_horizontally = 0x7f1200ba;

  public static final int crop_image_menu_flip_vertically = 0x7f1200bb;

  public static final int crop_image_menu_rotate_left = 0x7f1200bc;

  public static final int crop_image_menu_rotate_right = 0x7f1200bd;

  public static final int custom_item = 0x7f1200c1;

  public static final int custom_product_declaimer = 0x7f1200c3;

  public static final int customisable = 0x7f1200c4;

  public static final int daily_flash_sale = 0x7f1200c5;

  /**
   * deeplink_host and deeplink_scheme hold the adjacent ids 0x7f1200ca and 0x7f1200cb. They are
   * separate fields, so code that needs both must read both. The ints carry none of the host or
   * scheme text.
   */
  public static final int deeplink_host = 0x7f1200ca;

  public static final int deeplink_scheme = 0x7f1200cb;

  public static final int delighted = 0x7f1200ce;

  /**
   * 0x7f1200da comes after delighted at 0x7f1200ce, leaving a hole of eleven values from
   * 0x7f1200cf to 0x7f1200d9.
   */
  public static final int didn_t_receive_your_order = 0x7f1200da;

  public static final int digits_amount = 0x7f1200db;

  public static final int discount_offers = 0x7f1200df;

  public static final int dot_divider = 0x7f1200e4;

  public static final int dummy_text = 0x7f1200e6;

  public static final int email_client_picker_title = 0x7f1200ec;

  public static final int email_id_hint = 0x7f1200ed;

  public static final int empty_content_default_desc = 0x7f1200ef;

  public static final int empty_content_default_title = 0x7f1200f0;

  public static final int enter_mobile_number_label = 0x7f1200f4;

  public static final int enter_otp_sms = 0x7f1200f5;

  public static final int error_icon_content_description = 0x7f1200f9;

  public static final int error_occurred = 0x7f1200fc;

  public static final int excellent = 0x7f1200ff;

  /**
   * Assigned 0x7f120101 in the static block, between excellent at 0x7f1200ff and the next field at
   * 0x7f120102. 0x7f120100 stays unheld, so this is the only field whose id lies between those
   * two.
   */
  public static final int exiting_bo_go_offer;

  /**
   * Opens a forty-field run with no holes, 0x7f120102 through exo_track_unknown at 0x7f120129.
   * Count and span match: 0x129 minus 0x102, plus one, is 40. Because exiting_bo_go_offer holds
   * 0x7f120101, the stretch of held values actually starts one number earlier.
   */
  public static final int exo_controls_fastforward_description = 0x7f120102;

  public static final int exo_controls_fullscreen_description = 0x7f120103;

  public static final int exo_controls_hide = 0x7f120104;

  public static final int exo_controls_next_description = 0x7f120105;

  public static final int exo_controls_pause_description = 0x7f120106;

  public static final int exo_controls_play_description = 0x7f120107;

  public static final int exo_controls_previous_description = 0x7f120108;

  public static final int exo_controls_repeat_all_description = 0x7f120109;

  public static final int exo_controls_repeat_off_description = 0x7f12010a;

  public static final int exo_controls_repeat_one_description = 0x7f12010b;

  public static final int exo_controls_rewind_description = 0x7f12010c;

  public static final int exo_controls_show = 0x7f12010d;

  public static final int exo_controls_shuffle_off_description = 0x7f12010e;

  public static final int exo_controls_shuffle_on_description = 0x7f12010f;

  public static final int exo_controls_stop_description = 0x7f120110;

  public static final int exo_controls_vr_description = 0x7f120111;

  public static final int exo_download_completed = 0x7f120112;

  public static final int exo_download_description = 0x7f120113;

  public static final int exo_download_downloading = 0x7f120114;

  public static final int exo_download_failed = 0x7f120115;

  public static final int exo_download_notification_channel_name = 0x7f120116;

  public static final int exo_download_removing = 0x7f120117;

  public static final int exo_item_list = 0x7f120118;

  public static final int exo_track_bitrate = 0x7f120119;

  public static final int exo_track_mono = 0x7f12011a;

  public static final int exo_track_resolution = 0x7f12011b;

  public static final int exo_track_role_alternate = 0x7f12011c;

  public static final int exo_track_role_closed_captions = 0x7f12011d;

  public static final int exo_track_role_commentary = 0x7f12011e;

  public static final int exo_track_role_supplementary = 0x7f12011f;

  public static final int exo_track_selection_auto = 0x7f120120;

  public static final int exo_track_selection_none = 0x7f120121;

  public static final int exo_track_selection_title_audio = 0x7f120122;

  public static final int exo_track_selection_title_text = 0x7f120123;

  public static final int exo_track_selection_title_video = 0x7f120124;

  public static final int exo_track_stereo = 0x7f120125;

  public static final int exo_track_surround = 0x7f120126;

  public static final int exo_track_surround_5_point_1 = 0x7f120127;

  public static final int exo_track_surround_7_point_1 = 0x7f120128;

  public static final int exo_track_unknown = 0x7f120129;

  /**
   * 0x7f12012a follows straight on from 0x7f120129, so the stretch grows by seven more fields
   * through explore_faqs at 0x7f120130. The next hole covers 0x7f120131 and 0x7f120132.
   */
  public static final int expand_button_title = 0x7f12012a;

  public static final int expires_today = 0x7f12012b;

  public static final int expiring_on = 0x7f12012c;

  public static final int explore_empty_button_text = 0x7f12012d;

  public static final int explore_empty_sub_title = 0x7f12012e;

  public static final int explore_empty_title = 0x7f12012f;

  public static final int explore_faqs = 0x7f120130;

  public static final int exposed_dropdown_menu_content_description = 0x7f120133;

  public static final int fab_transformation_scrim_behavior = 0x7f120134;

  public static final int fab_transformation_sheet_behavior = 0x7f120135;

  public static final int facebook = 0x7f120136;

  public static final int facebookAnalyticsKey = 0x7f120137;

  public static final int facebookLoginKey = 0x7f120138;

  public static final int facebook_provider_authority = 0x7f120139;

  public static final int failed_to_crop_image = 0x7f12013a;

  public static final int favorite_title = 0x7f12013c;

  public static final int fcm_fallback_notification_channel_label = 0x7f120140;

  public static final int feed_back_rate_us_title = 0x7f120141;

  /**
   * Another int id, 0x7f120144. Two other fields whose names end in provider_authority hold
   * 0x7f120139 and 0x7f1201d0. The three are distinct numbers, so one cannot stand in for another.
   */
  public static final int file_provider_authority = 0x7f120144;

  public static final int filters = 0x7f120145;

  public static final int flash_offer_title = 0x7f120149;

  public static final int flat_house_number_hint = 0x7f12014a;

  public static final int flat_off = 0x7f12014b;

  public static final int free_gift_offer = 0x7f12014d;

  public static final int free_gift_offers = 0x7f12014e;

  public static final int free_product = 0x7f120150;

  public static final int free_sample = 0x7f120151;

  public static final int free_tag = 0x7f120152;

  public static final int fresh = 0x7f120153;

  /**
   * Start of the longest prefix-sharing run: 178 fields from 0x7f120154 to 0x7f120205. Count and
   * span match exactly (0x205 minus 0x154, plus one, is 178), so every value in between is held.
   * With the four fields from free_product at 0x7f120150 to fresh at 0x7f120153, the unbroken
   * stretch runs 0x7f120150 to 0x7f120205.
   */
  public static final int freshchat_activity_title_article_detail = 0x7f120154;

  public static final int freshchat_activity_title_article_list = 0x7f120155;

  public static final int freshchat_activity_title_category_list = 0x7f120156;

  public static final int freshchat_activity_title_channel_list = 0x7f120157;

  public static final int freshchat_all_members_away_message = 0x7f120158;

  public static final int freshchat_api_key = 0x7f120159;

  public static final int freshchat_app_id = 0x7f12015a;

  public static final int freshchat_attachment_cancel_button = 0x7f12015b;

  public static final int freshchat_attachment_download_button = 0x7f12015c;

  public static final int freshchat_attachment_okay_button = 0x7f12015d;

  public static final int freshchat_attachment_send_button = 0x7f12015e;

  public static final int freshchat_bot_faq_feedback_success = 0x7f12015f;

  public static final int freshchat_bot_faq_feedback_title = 0x7f120160;

  public static final int freshchat_bot_file_attachment = 0x7f120161;

  public static final int freshchat_bot_only_image_attachment = 0x7f120162;

  public static final int freshchat_calendar_cancel_booking_prompt_cancel = 0x7f120163;

  public static final int freshchat_calendar_cancel_booking_prompt_continue = 0x7f120164;

  public static final int freshchat_calendar_cancel_booking_prompt_message = 0x7f120165;

  public static final int freshchat_calendar_cancel_invite = 0x7f120166;

  public static final int freshchat_calendar_cancel_invite_message = 0x7f120167;

  public static final int freshchat_calendar_change_slot = 0x7f120168;

  public static final int freshchat_calendar_confirm = 0x7f120169;

  public static final int freshchat_calendar_duration = 0x7f12016a;

  public static final int freshchat_calendar_duration_place_holder = 0x7f12016b;

  public static final int freshchat_calendar_email_hint = 0x7f12016c;

  public static final int freshchat_calendar_email_request_desc = 0x7f12016d;

  public static final int freshchat_calendar_error_encountered = 0x7f12016e;

  public static final int freshchat_calendar_find_slot = 0x7f12016f;

  public static final int freshchat_calendar_invite_awaiting_confirmation = 0x7f120170;

  public static final int freshchat_calendar_meeting_banner_view_btn = 0x7f120171;

  public static final int freshchat_calendar_meeting_state_failed = 0x7f120172;

  public static final int freshchat_calendar_meeting_state_pending = 0x7f120173;

  public static final int freshchat_calendar_meeting_state_scheduled = 0x7f120174;

  public static final int freshchat_calendar_meeting_with_our_team = 0x7f120175;

  public static final int freshchat_calendar_next = 0x7f120176;

  public static final int freshchat_calendar_no_timeslots_found = 0x7f120177;

  public static final int freshchat_calendar_not_interested = 0x7f120178;

  public static final int freshchat_calendar_part_of_day_afternoon = 0x7f120179;

  public static final int freshchat_calendar_part_of_day_evening = 0x7f12017a;

  public static final int freshchat_calendar_part_of_day_morning = 0x7f12017b;

  public static final int freshchat_calendar_part_of_day_night = 0x7f12017c;

  public static final int freshchat_calendar_show_more_time_slots = 0x7f12017d;

  public static final int freshchat_calendar_timeslots_retry = 0x7f12017e;

  public static final int freshchat_calendar_title = 0x7f12017f;

  public static final int freshchat_calendar_today = 0x7f120180;

  public static final int freshchat_calendar_tomorrow = 0x7f120181;

  public static final int freshchat_campaign_notification_channel_name = 0x7f120182;

  public static final int freshchat_carousel_card_default_callback_btn_text = 0x7f120183;

  public static final int freshchat_carousel_card_default_view_btn_text = 0x7f120184;

  public static final int freshchat_carousel_card_selected_text = 0x7f120185;

  public static final int freshchat_carousel_default_preview_text = 0x7f120186;

  public static final int freshchat_channel_disabled = 0x7f120187;

  public static final int freshchat_channel_list_empty = 0x7f120188;

  /**
   * The two format-named entries sit at 0x7f120189 and 0x7f12018a. The fields hold ids only, so no
   * date or time pattern used with them can be seen or checked from this class.
   */
  public static final int freshchat_chat_calendar_date_format = 0x7f120189;

  public static final int freshchat_chat_calendar_timeslot_format = 0x7f12018a;

  public static final int freshchat_chat_camera_permissions_granted = 0x7f12018b;

  public static final int freshchat_chat_camera_permissions_not_granted = 0x7f12018c;

  public static final int freshchat_chat_camera_permissions_rationale = 0x7f12018d;

  public static final int freshchat_chat_capture_from_camera = 0x7f12018e;

  public static final int freshchat_chat_deeplink = 0x7f12018f;

  public static final int freshchat_chat_deeplink_faq = 0x7f120190;

  public static final int freshchat_chat_message_composer_hint = 0x7f120191;

  /**
   * Four separate ids, 0x7f120192 to 0x7f120195, cover the cases named other_year, this_year_long,
   * this_year_short and today. The class holds no date logic, so picking one of the four by a
   * message's age happens wherever these fields are read.
   */
  public static final int freshchat_chat_message_time_other_year = 0x7f120192;

  public static final int freshchat_chat_message_time_this_year_long = 0x7f120193;

  public static final int freshchat_chat_message_time_this_year_short = 0x7f120194;

  public static final int freshchat_chat_message_time_today = 0x7f120195;

  public static final int freshchat_chat_rating_submit = 0x7f120196;

  public static final int freshchat_chat_resolution_confirmation_prompt = 0x7f120197;

  public static final int freshchat_chat_resolution_confirmation_prompt_negative = 0x7f120198;

  public static final int freshchat_chat_resolution_confirmation_prompt_positive = 0x7f120199;

  public static final int freshchat_chat_resolution_suggestions_prompt = 0x7f12019a;

  public static final int freshchat_chat_resolution_survey_question = 0x7f12019b;

  public static final int freshchat_chat_resolution_user_comments_hint = 0x7f12019c;

  public static final int freshchat_chat_select_file = 0x7f12019d;

  public static final int freshchat_chat_select_from_gallery = 0x7f12019e;

  public static final int freshchat_chat_unknown_content_type = 0x7f12019f;

  public static final int freshchat_chat_voice_messaging_audio_recording_permission_rationale = 0x7f1201a0;

  public static final int freshchat_chat_voice_messaging_permissions_granted = 0x7f1201a1;

  public static final int freshchat_chat_voice_messaging_permissions_not_granted = 0x7f1201a2;

  public static final int freshchat_chat_voice_messaging_permissions_rationale = 0x7f1201a3;

  public static final int freshchat_chat_voice_messaging_write_storage_permission_rationale = 0x7f1201a4;

  public static final int freshchat_check_internet_connection = 0x7f1201a5;

  public static final int freshchat_contact_us = 0x7f1201a6;

  public static final int freshchat_content_description_attach_file_image = 0x7f1201a7;

  public static final int freshchat_content_description_attach_picture = 0x7f1201a8;

  public static final int freshchat_content_description_hide_original_content = 0x7f1201a9;

  public static final int freshchat_content_description_send_message = 0x7f1201aa;

  public static final int freshchat_content_description_send_voice_message = 0x7f1201ab;

  public static final int freshchat_content_description_show_original_content = 0x7f1201ac;

  public static final int freshchat_content_description_upload_status = 0x7f1201ad;

  public static final int freshchat_conversation_notification_channel_name = 0x7f1201ae;

  /**
   * Five ids, 0x7f1201af to 0x7f1201b3, follow name order: 2_hours, a_minute, an_hour, few_hours,
   * x_minutes. That is not duration order, so stepping by one through this run does not move from
   * shorter to longer reply times.
   */
  public static final int freshchat_currently_replying_in_2_hours = 0x7f1201af;

  public static final int freshchat_currently_replying_in_a_minute = 0x7f1201b0;

  public static final int freshchat_currently_replying_in_an_hour = 0x7f1201b1;

  public static final int freshchat_currently_replying_in_few_hours = 0x7f1201b2;

  public static final int freshchat_currently_replying_in_x_minutes = 0x7f1201b3;

  public static final int freshchat_default_agent_name = 0x7f1201b4;

  public static final int freshchat_drop_down_hint_text = 0x7f1201b5;

  public static final int freshchat_error_file_pending_status = 0x7f1201b6;

  public static final int freshchat_error_message_account_not_active = 0x7f1201b7;

  public static final int freshchat_error_message_failed_to_launch_support_section = 0x7f1201b8;

  public static final int freshchat_error_message_faq_section_not_enabled = 0x7f1201b9;

  public static final int freshchat_error_message_inbox_section_not_enabled = 0x7f1201ba;

  public static final int freshchat_error_message_init_not_completed = 0x7f1201bb;

  public static final int freshchat_error_message_init_not_completed_method_name_placeholder = 0x7f1201bc;

  public static final int freshchat_error_message_not_connected_to_internet = 0x7f1201bd;

  public static final int freshchat_error_message_token_failed = 0x7f1201be;

  public static final int freshchat_error_no_matching_faq_categories_found = 0x7f1201bf;

  public static final int freshchat_error_no_matching_faqs_found = 0x7f1201c0;

  public static final int freshchat_error_send_message_when_no_internet = 0x7f1201c1;

  public static final int freshchat_error_was_encountered = 0x7f1201c2;

  public static final int freshchat_faq_downvote = 0x7f1201c3;

  public static final int freshchat_faq_failed_to_load = 0x7f1201c4;

  public static final int freshchat_faq_list_empty = 0x7f1201c5;

  public static final int freshchat_faq_name_placeholder = 0x7f1201c6;

  public static final int freshchat_faq_not_helpful_contact_us = 0x7f1201c7;

  public static final int freshchat_faq_rich_media_content_cannot_be_displayed = 0x7f1201c8;

  public static final int freshchat_faq_search_query_hint = 0x7f1201c9;

  public static final int freshchat_faq_upvote = 0x7f1201ca;

  public static final int freshchat_faq_video_loading = 0x7f1201cb;

  public static final int freshchat_faq_vote_successful = 0x7f1201cc;

  public static final int freshchat_faq_voting_prompt = 0x7f1201cd;

  public static final int freshchat_faqs_reload_and_redirect = 0x7f1201ce;

  public static final int freshchat_file_not_supported_message = 0x7f1201cf;

  public static final int freshchat_file_provider_authority = 0x7f1201d0;

  public static final int freshchat_file_size_exceeded_message = 0x7f1201d1;

  public static final int freshchat_file_status_scan_malware_found_alert_msg = 0x7f1201d2;

  public static final int freshchat_file_status_scan_pending_alert_msg = 0x7f1201d3;

  public static final int freshchat_input_email_hint = 0x7f1201d4;

  public static final int freshchat_input_invalid_email = 0x7f1201d5;

  public static final int freshchat_input_invalid_number = 0x7f1201d6;

  public static final int freshchat_input_invalid_phone_number = 0x7f1201d7;

  public static final int freshchat_input_number_hint = 0x7f1201d8;

  public static final int freshchat_input_phone_number_hint = 0x7f1201d9;

  public static final int freshchat_kb = 0x7f1201da;

  public static final int freshchat_less_than_1 = 0x7f1201db;

  public static final int freshchat_loading = 0x7f1201dc;

  public static final int freshchat_mb = 0x7f1201dd;

  public static final int freshchat_menu_item_contact_us = 0x7f1201de;

  public static final int freshchat_menu_item_quick_actions = 0x7f1201df;

  public static final int freshchat_menu_item_search_faqs = 0x7f1201e0;

  public static final int freshchat_menu_item_toggle_speaker = 0x7f1201e1;

  public static final int freshchat_message_content_copied_to_clipboard = 0x7f1201e2;

  public static final int freshchat_message_sending_failed = 0x7f1201e3;

  public static final int freshchat_minimum_search_criteria = 0x7f1201e4;

  public static final int freshchat_no = 0x7f1201e5;

  public static final int freshchat_no_articles_found = 0x7f1201e6;

  public static final int freshchat_no_connection = 0x7f1201e7;

  public static final int freshchat_no_faq_categories = 0x7f1201e8;

  public static final int freshchat_no_faq_found = 0x7f1201e9;

  public static final int freshchat_no_faqs = 0x7f1201ea;

  public static final int freshchat_original_message_title = 0x7f1201eb;

  public static final int freshchat_pagination_error_with_retry = 0x7f1201ec;

  public static final int freshchat_pagination_no_internet_with_retry = 0x7f1201ed;

  public static final int freshchat_placeholder_app_name = 0x7f1201ee;

  public static final int freshchat_placeholder_minutes = 0x7f1201ef;

  public static final int freshchat_promotional_message_notification_title = 0x7f1201f0;

  public static final int freshchat_retry = 0x7f1201f1;

  public static final int freshchat_speaker_phone_off = 0x7f1201f2;

  public static final int freshchat_speaker_phone_on = 0x7f1201f3;

  public static final int freshchat_spinner_text = 0x7f1201f4;

  public static final int freshchat_support_message_notification_title = 0x7f1201f5;

  /**
   * Parallel set to the five currently_replying fields: each suffix here sits 0x47, that is 71,
   * above its twin. For example, 0x7f1201f6 minus 0x7f1201af is 71, and the same holds for
   * a_minute, an_hour, few_hours and x_minutes. The offset comes only from where the fields fall
   * in the run; nothing in the class defines it.
   */
  public static final int freshchat_typically_replies_within_2_hours = 0x7f1201f6;

  public static final int freshchat_typically_replies_within_a_minute = 0x7f1201f7;

  public static final int freshchat_typically_replies_within_an_hour = 0x7f1201f8;

  public static final int freshchat_typically_replies_within_few_hours = 0x7f1201f9;

  public static final int freshchat_typically_replies_within_x_minutes = 0x7f1201fa;

  public static final int freshchat_unable_to_attach = 0x7f1201fb;

  public static final int freshchat_unknown_message_fragment = 0x7f1201fc;

  public static final int freshchat_view_text = 0x7f1201fd;

  public static final int freshchat_voice_message_preview = 0x7f1201fe;

  public static final int freshchat_voice_message_preview_duration_tag = 0x7f1201ff;

  /**
   * too_long and too_short hold adjacent ids, 0x7f120200 and 0x7f120201, in name order. As
   * elsewhere, neither id says anything about the length limits their names refer to.
   */
  public static final int freshchat_voice_message_too_long = 0x7f120200;

  public static final int freshchat_voice_message_too_short = 0x7f120201;

  public static final int freshchat_xiaomi_auto_start_prompt_message = 0x7f120202;

  public static final int freshchat_xiaomi_auto_start_prompt_negative = 0x7f120203;

  public static final int freshchat_xiaomi_auto_start_prompt_positive = 0x7f120204;

  public static final int freshchat_yes = 0x7f120205;

  /**
   * The stretch that began at 0x7f120150 ends at 0x7f120205. 0x7f120206 has no field, and gallery
   * resumes at 0x7f120207.
   */
  public static final int gallery = 0x7f120207;

  public static final int gcm_fallback_notification_channel_label = 0x7f120209;

  /**
   * go_to_cart at 0x7f120217 follows gcm_fallback_notification_channel_label at 0x7f120209,
   * leaving a hole of thirteen values, 0x7f12020a to 0x7f120216.
   */
  public static final int go_to_cart = 0x7f120217;

  public static final int good = 0x7f120218;

  public static final int google_api_key = 0x7f120219;

  /**
   * Three greeting ids, 0x7f12021d to 0x7f12021f, are sorted afternoon, evening, morning by name
   * rather than by time of day. No field here chooses among them by clock time.
   */
  public static final int greeting_afternoon = 0x7f12021d;

  public static final int greeting_evening = 0x7f12021e;

  public static final int greeting_morning = 0x7f12021f;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120225;

  public static final int hint_search_product = 0x7f120226;

  public static final int hint_search_shops = 0x7f120227;

  public static final int how_was_your_experience_with_the_delivery_of_the_order = 0x7f12022c;

  public static final int icon_content_description = 0x7f12022d;

  public static final int incl_of_taxes = 0x7f120230;

  public static final int instagram = 0x7f120231;

  public static final int internet_not_found = 0x7f120232;

  public static final int invalid_address = 0x7f120233;

  public static final int invalid_address_label = 0x7f120234;

  public static final int invalid_email_id = 0x7f120237;

  public static final int invalid_phone_number = 0x7f120238;

  public static final int item_view_role_description = 0x7f12023e;

  /**
   * kilometer and kilometers are two ids, 0x7f12023f and 0x7f120240. The class holds no plural
   * rule, so choosing singular or plural for a distance is left to the code reading these fields.
   */
  public static final int kilometer = 0x7f12023f;

  public static final int kilometers = 0x7f120240;

  public static final int landmark_hint = 0x7f120241;

  /**
   * lbl_cash at 0x7f12024f comes after landmark_hint at 0x7f120241, leaving thirteen unheld
   * values, 0x7f120242 to 0x7f12024e.
   */
  public static final int lbl_cash = 0x7f12024f;

  public static final int lbl_digital = 0x7f120251;

  public static final int lbl_visit = 0x7f120254;

  public static final int location = 0x7f120257;

  public static final int location_hint = 0x7f120258;

  public static final int location_permission_rationale = 0x7f120259;

  public static final int login = 0x7f12025b;

  public static final int love_local_rewards = 0x7f12025d;

  /**
   * Declared out of name order, between love_local_rewards and lowest_price, and given its value
   * in the static block. Together with melvito_scratch_cards, the ids still climb across the
   * declarations: 0x7f12025d, 0x7f12025e, 0x7f12025f, then lowest_price at 0x7f120261, leaving
   * 0x7f120260 unheld.
   */
  public static final int melvito_coupons;

  public static final int melvito_scratch_cards;

  public static final int lowest_price = 0x7f120261;

  /**
   * Twenty-five contiguous fields, 0x7f120262 through m3_sys_typescale_title_small_font at
   * 0x7f12027a. Counting lowest_price just before them, the held stretch is 0x7f120261 to
   * 0x7f12027a, 26 values.
   */
  public static final int m3_ref_typeface_brand_display_regular = 0x7f120262;

  public static final int m3_ref_typeface_brand_medium = 0x7f120263;

  public static final int m3_ref_typeface_brand_regular = 0x7f120264;

  public static final int m3_ref_typeface_plain_medium = 0x7f120265;

  public static final int m3_ref_typeface_plain_regular = 0x7f120266;

  /**
   * The five m3_sys_motion_easing fields at 0x7f120267 to 0x7f12026b and the five
   * material_motion_easing fields at 0x7f120285 to 0x7f120289 share their suffixes. Each pair sits
   * 0x1e, thirty, apart, for example 0x7f120285 minus 0x7f120267. The numbers alone do not link a
   * pair.
   */
  public static final int m3_sys_motion_easing_accelerated = 0x7f120267;

  public static final int m3_sys_motion_easing_decelerated = 0x7f120268;

  public static final int m3_sys_motion_easing_emphasized = 0x7f120269;

  public static final int m3_sys_motion_easing_linear = 0x7f12026a;

  public static final int m3_sys_motion_easing_standard = 0x7f12026b;

  public static final int m3_sys_typescale_body_large_font = 0x7f12026c;

  public static final int m3_sys_typescale_body_medium_font = 0x7f12026d;

  public static final int m3_sys_typescale_body_small_font = 0x7f12026e;

  public static final int m3_sys_typescale_display_large_font = 0x7f12026f;

  public static final int m3_sys_typescale_display_medium_font = 0x7f120270;

  public static final int m3_sys_typescale_display_small_font = 0x7f120271;

  public static final int m3_sys_typescale_headline_large_font = 0x7f120272;

  public static final int m3_sys_typescale_headline_medium_font = 0x7f120273;

  public static final int m3_sys_typescale_headline_small_font = 0x7f120274;

  public static final int m3_sys_typescale_label_large_font = 0x7f120275;

  public static final int m3_sys_typescale_label_medium_font = 0x7f120276;

  public static final int m3_sys_typescale_label_small_font = 0x7f120277;

  public static final int m3_sys_typescale_title_large_font = 0x7f120278;

  public static final int m3_sys_typescale_title_medium_font = 0x7f120279;

  public static final int m3_sys_typescale_title_small_font = 0x7f12027a;

  /**
   * Begins a stretch of 61 held values ending with mdtp_year_picker_description at 0x7f1202bb. It
   * is made of 20 literal fields up to 0x7f120292, the statically assigned
   * max_discount_from_your_fav_shops at 0x7f120293, and 40 literal fields from 0x7f120294. The
   * four values before it, 0x7f12027b to 0x7f12027e, are unheld.
   */
  public static final int material_clock_display_divider = 0x7f12027f;

  public static final int material_clock_toggle_content_description = 0x7f120280;

  public static final int material_hour_selection = 0x7f120281;

  public static final int material_hour_suffix = 0x7f120282;

  public static final int material_minute_selection = 0x7f120283;

  public static final int material_minute_suffix = 0x7f120284;

  public static final int material_motion_easing_accelerated = 0x7f120285;

  public static final int material_motion_easing_decelerated = 0x7f120286;

  public static final int material_motion_easing_emphasized = 0x7f120287;

  public static final int material_motion_easing_linear = 0x7f120288;

  public static final int material_motion_easing_standard = 0x7f120289;

  public static final int material_slider_range_end = 0x7f12028a;

  public static final int material_slider_range_start = 0x7f12028b;

  public static final int material_timepicker_am = 0x7f12028c;

  public static final int material_timepicker_clock_mode_description = 0x7f12028d;

  public static final int material_timepicker_hour = 0x7f12028e;

  public static final int material_timepicker_minute = 0x7f12028f;

  public static final int material_timepicker_pm = 0x7f120290;

  public static final int material_timepicker_select_time = 0x7f120291;

  public static final int material_timepicker_text_input_mode_description = 0x7f120292;

  /**
   * Given 0x7f120293 in the static block. Without that assignment the class would not compile,
   * because Java requires a static final field with no initializer to be definitely assigned by
   * the end of static initialization.
   */
  public static final int max_discount_from_your_fav_shops;

  public static final int mdtp_am = 0x7f120294;

  /**
   * The stored number is 0x7f120295, the same kind of value as every other field, despite the
   * multiplier in the name. Code that needs a ratio cannot use this field's value directly as one.
   * The same goes for the other radius and text-size multiplier fields that follow.
   */
  public static final int mdtp_ampm_circle_radius_multiplier = 0x7f120295;

  public static final int mdtp_cancel = 0x7f120296;

  public static final int mdtp_circle_radius_multiplier = 0x7f120297;

  public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f120298;

  public static final int mdtp_date = 0x7f120299;

  public static final int mdtp_date_v1_monthyear = 0x7f12029a;

  public static final int mdtp_date_v2_daymonthyear = 0x7f12029b;

  public static final int mdtp_day_of_week_label_typeface = 0x7f12029c;

  public static final int mdtp_day_picker_description = 0x7f12029d;

  public static final int mdtp_deleted_key = 0x7f12029e;

  public static final int mdtp_done_label = 0x7f12029f;

  public static final int mdtp_hour_picker_description = 0x7f1202a0;

  public static final int mdtp_item_is_selected = 0x7f1202a1;

  public static final int mdtp_minute_picker_description = 0x7f1202a2;

  public static final int mdtp_next_month_arrow = 0x7f1202a3;

  public static final int mdtp_numbers_radius_multiplier_inner = 0x7f1202a4;

  public static final int mdtp_numbers_radius_multiplier_normal = 0x7f1202a5;

  public static final int mdtp_numbers_radius_multiplier_outer = 0x7f1202a6;

  public static final int mdtp_ok = 0x7f1202a7;

  public static final int mdtp_pm = 0x7f1202a8;

  public static final int mdtp_previous_month_arrow = 0x7f1202a9;

  public static final int mdtp_radial_numbers_typeface = 0x7f1202aa;

  public static final int mdtp_sans_serif = 0x7f1202ab;

  public static final int mdtp_second_picker_description = 0x7f1202ac;

  public static final int mdtp_select_day = 0x7f1202ad;

  public static final int mdtp_select_hours = 0x7f1202ae;

  public static final int mdtp_select_minutes = 0x7f1202af;

  public static final int mdtp_select_seconds = 0x7f1202b0;

  public static final int mdtp_select_year = 0x7f1202b1;

  public static final int mdtp_selection_radius_multiplier = 0x7f1202b2;

  public static final int mdtp_text_size_multiplier_inner = 0x7f1202b3;

  public static final int mdtp_text_size_multiplier_inner_v2 = 0x7f1202b4;

  public static final int mdtp_text_size_multiplier_normal = 0x7f1202b5;

  public static final int mdtp_text_size_multiplier_outer = 0x7f1202b6;

  public static final int mdtp_text_size_multiplier_outer_v2 = 0x7f1202b7;

  public static final int mdtp_time = 0x7f1202b8;

  public static final int mdtp_time_placeholder = 0x7f1202b9;

  public static final int mdtp_time_separator = 0x7f1202ba;

  public static final int mdtp_year_picker_description = 0x7f1202bb;

  public static final int menu_help = 0x7f1202bd;

  public static final int messenger = 0x7f1202be;

  /**
   * Two app ids and two app keys, marked prod and staging, occupy four consecutive ids, 0x7f1202bf
   * to 0x7f1202c2, in name order. Nothing in this class selects between the prod and staging pair.
   */
  public static final int mi_push_prod_app_id = 0x7f1202bf;

  public static final int mi_push_prod_app_key = 0x7f1202c0;

  public static final int mi_push_staging_app_id = 0x7f1202c1;

  public static final int mi_push_staging_app_key = 0x7f1202c2;

  public static final int min_spend_amount = 0x7f1202c5;

  public static final int minus = 0x7f1202c7;

  public static final int minus_sign = 0x7f1202c8;

  public static final int most_discounts_from_local_shops = 0x7f1202cc;

  public static final int mrp = 0x7f1202cd;

  /**
   * Thirty-six contiguous fields, 0x7f1202ce through mtrl_timepicker_confirm at 0x7f1202f1. With
   * most_discounts_from_local_shops, mrp and mumbai_text around them, the stretch is 0x7f1202cc to
   * 0x7f1202f2, 39 values.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1202ce;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1202cf;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1202d0;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1202d1;

  public static final int mtrl_picker_a11y_next_month = 0x7f1202d2;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1202d3;

  public static final int mtrl_picker_announce_current_selection = 0x7f1202d4;

  public static final int mtrl_picker_cancel = 0x7f1202d5;

  public static final int mtrl_picker_confirm = 0x7f1202d6;

  public static final int mtrl_picker_date_header_selected = 0x7f1202d7;

  public static final int mtrl_picker_date_header_title = 0x7f1202d8;

  public static final int mtrl_picker_date_header_unselected = 0x7f1202d9;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1202da;

  public static final int mtrl_picker_invalid_format = 0x7f1202db;

  public static final int mtrl_picker_invalid_format_example = 0x7f1202dc;

  public static final int mtrl_picker_invalid_format_use = 0x7f1202dd;

  public static final int mtrl_picker_invalid_range = 0x7f1202de;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1202df;

  public static final int mtrl_picker_out_of_range = 0x7f1202e0;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1202e1;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1202e2;

  public static final int mtrl_picker_range_header_selected = 0x7f1202e3;

  public static final int mtrl_picker_range_header_title = 0x7f1202e4;

  public static final int mtrl_picker_range_header_unselected = 0x7f1202e5;

  public static final int mtrl_picker_save = 0x7f1202e6;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1202e7;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1202e8;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1202e9;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1202ea;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1202eb;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1202ec;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1202ed;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1202ee;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1202ef;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1202f0;

  public static final int mtrl_timepicker_confirm = 0x7f1202f1;

  public static final int mumbai_text = 0x7f1202f2;

  public static final int name = 0x7f1202f4;

  /**
   * Starts at 0x7f120300, after name at 0x7f1202f4, so the eleven values 0x7f1202f5 to 0x7f1202ff
   * have no field. The three newly_open_shops ids plus next then run 0x7f120300 to 0x7f120303
   * without a break.
   */
  public static final int newly_open_shops_new_sub_title = 0x7f120300;

  public static final int newly_open_shops_sub_title = 0x7f120301;

  public static final int newly_open_shops_title = 0x7f120302;

  public static final int next = 0x7f120303;

  public static final int no_camera_app = 0x7f120306;

  public static final int no_delivery_charge_for_home_delivery = 0x7f120308;

  public static final int no_internet = 0x7f120309;

  public static final int not_set = 0x7f120311;

  public static final int note_covid19 = 0x7f120314;

  public static final int now_available_text = 0x7f120319;

  public static final int num_of_items = 0x7f12031b;

  public static final int off = 0x7f12031c;

  /**
   * Assigned 0x7f120323 in the static block, between off at 0x7f12031c and offers_alert at
   * 0x7f120324. The six values 0x7f12031d to 0x7f120322 stay unheld.
   */
  public static final int offer_price_colon;

  public static final int offers_alert = 0x7f120324;

  public static final int offers_for_you = 0x7f120325;

  public static final int ok_got_it = 0x7f120328;

  public static final int okay = 0x7f120329;

  public static final int okay_change_location = 0x7f12032a;

  public static final int only_pickup = 0x7f120331;

  public static final int optional = 0x7f120334;

  public static final int order_canceled = 0x7f120338;

  public static final int orders_title = 0x7f120349;

  public static final int others = 0x7f12034b;

  /**
   * Five adjacent ids, 0x7f120351 to 0x7f120355, cover this field and the four path_password
   * fields. Those path-named fields hold the same kind of 0x7f12 int as every label in the class.
   */
  public static final int password_toggle_content_description = 0x7f120351;

  public static final int path_password_eye = 0x7f120352;

  public static final int path_password_eye_mask_strike_through = 0x7f120353;

  public static final int path_password_eye_mask_visible = 0x7f120354;

  public static final int path_password_strike_through = 0x7f120355;

  public static final int payable_amount_text = 0x7f120358;

  public static final int pending_items_in_cart = 0x7f120360;

  public static final int percentage_off = 0x7f120361;

  public static final int phonenumber = 0x7f120362;

  public static final int pick_image_intent_chooser_title = 0x7f120364;

  public static final int pickup_only = 0x7f120369;

  /**
   * Nine contiguous ids, 0x7f12036d to 0x7f120375, for the places-named fields. plus then jumps to
   * 0x7f12037c, leaving 0x7f120376 to 0x7f12037b unheld.
   */
  public static final int places_api_key = 0x7f12036d;

  public static final int places_autocomplete_clear_button = 0x7f12036e;

  public static final int places_autocomplete_label = 0x7f12036f;

  public static final int places_autocomplete_no_results_for_query = 0x7f120370;

  public static final int places_autocomplete_search_hint = 0x7f120371;

  public static final int places_cancel = 0x7f120372;

  public static final int places_powered_by_google = 0x7f120373;

  public static final int places_search_error = 0x7f120374;

  public static final int places_try_again = 0x7f120375;

  public static final int plus = 0x7f12037c;

  public static final int poor_connectivity = 0x7f120383;

  public static final int pop_up_dummy_address_title = 0x7f120384;

  public static final int popular = 0x7f120385;

  public static final int preference_copied = 0x7f12038f;

  public static final int privacy_policy = 0x7f120397;

  public static final int products_selling_less_text = 0x7f12039d;

  public static final int rate_us_on_play_store = 0x7f1203a4;

  public static final int rate_your_experience = 0x7f1203a5;

  public static final int rationale_ask = 0x7f1203a7;

  public static final int rationale_ask_again = 0x7f1203a8;

  public static final int recommended_for_you = 0x7f1203b2;

  public static final int refer_amp_win_more = 0x7f1203b4;

  public static final int refer_app_text = 0x7f1203b5;

  public static final int refer_code_copied_to_clipboard = 0x7f1203b6;

  public static final int refer_friend = 0x7f1203b8;

  public static final int refer_shop_title = 0x7f1203b9;

  public static final int refer_win = 0x7f1203ba;

  public static final int relic_token = 0x7f1203bf;

  /**
   * Assigned 0x7f1203c1 in the static block. relic_token sits at 0x7f1203bf and repeat_order at
   * 0x7f1203c6, so 0x7f1203c0 and the four values 0x7f1203c2 to 0x7f1203c5 have no field.
   */
  public static final int remove;

  public static final int repeat_order = 0x7f1203c6;

  public static final int repeat_your_last_order = 0x7f1203c7;

  public static final int resend_otp = 0x7f1203c9;

  /**
   * resend_otp and resend_otp_time hold adjacent ids, 0x7f1203c9 and 0x7f1203ca. They are two
   * fields, so a caller showing either text must pick the matching id.
   */
  public static final int resend_otp_time = 0x7f1203ca;

  public static final int reset = 0x7f1203cb;

  public static final int retry = 0x7f1203cc;

  public static final int retry_error_place_holder = 0x7f1203cd;

  public static final int review_comment_hint = 0x7f1203ce;

  public static final int rs_amount = 0x7f1203d2;

  /**
   * Assigned 0x7f1203d7 in the static block. rs_amount sits at 0x7f1203d2 and save at 0x7f1203d8,
   * so the four values 0x7f1203d3 to 0x7f1203d6 stay unheld while this field closes the gap to
   * save.
   */
  public static final int rupees;

  public static final int save = 0x7f1203d8;

  public static final int save_as = 0x7f1203d9;

  public static final int save_rupee_sign = 0x7f1203da;

  /**
   * Opens a 150-field run with no holes, 0x7f1203dc through sb_text_you at 0x7f120471. Count and
   * span match: 0x471 minus 0x3dc, plus one, is 150. 0x7f1203db, just before it, is unheld.
   */
  public static final int sb_text_ban_member = 0x7f1203dc;

  public static final int sb_text_broadcast = 0x7f1203dd;

  public static final int sb_text_button_add = 0x7f1203de;

  public static final int sb_text_button_add_with_count = 0x7f1203df;

  public static final int sb_text_button_ban = 0x7f1203e0;

  public static final int sb_text_button_ban_with_count = 0x7f1203e1;

  public static final int sb_text_button_cancel = 0x7f1203e2;

  public static final int sb_text_button_create = 0x7f1203e3;

  public static final int sb_text_button_delete = 0x7f1203e4;

  public static final int sb_text_button_edit = 0x7f1203e5;

  public static final int sb_text_button_invite = 0x7f1203e6;

  public static final int sb_text_button_mute = 0x7f1203e7;

  public static final int sb_text_button_mute_with_count = 0x7f1203e8;

  public static final int sb_text_button_retry = 0x7f1203e9;

  public static final int sb_text_button_save = 0x7f1203ea;

  public static final int sb_text_button_search = 0x7f1203eb;

  public static final int sb_text_button_selected = 0x7f1203ec;

  public static final int sb_text_channel_anchor_copy = 0x7f1203ed;

  public static final int sb_text_channel_anchor_delete = 0x7f1203ee;

  public static final int sb_text_channel_anchor_edit = 0x7f1203ef;

  public static final int sb_text_channel_anchor_reply = 0x7f1203f0;

  public static final int sb_text_channel_anchor_retry = 0x7f1203f1;

  public static final int sb_text_channel_anchor_save = 0x7f1203f2;

  public static final int sb_text_channel_input_camera = 0x7f1203f3;

  public static final int sb_text_channel_input_document = 0x7f1203f4;

  public static final int sb_text_channel_input_gallery = 0x7f1203f5;

  public static final int sb_text_channel_input_reply_text_hint = 0x7f1203f6;

  public static final int sb_text_channel_input_text_hint = 0x7f1203f7;

  public static final int sb_text_channel_input_text_hint_frozen = 0x7f1203f8;

  public static final int sb_text_channel_input_text_hint_muted = 0x7f1203f9;

  public static final int sb_text_channel_last_seen_at = 0x7f1203fa;

  public static final int sb_text_channel_list_empty = 0x7f1203fb;

  public static final int sb_text_channel_list_last_message_file = 0x7f1203fc;

  public static final int sb_text_channel_list_last_message_file_unknown = 0x7f1203fd;

  public static final int sb_text_channel_list_leave = 0x7f1203fe;

  public static final int sb_text_channel_list_push_off = 0x7f1203ff;

  public static final int sb_text_channel_list_push_on = 0x7f120400;

  public static final int sb_text_channel_list_title_no_members = 0x7f120401;

  public static final int sb_text_channel_list_title_unknown = 0x7f120402;

  public static final int sb_text_channel_list_unread_count_max = 0x7f120403;

  public static final int sb_text_channel_message_badge_edited = 0x7f120404;

  public static final int sb_text_channel_message_empty = 0x7f120405;

  public static final int sb_text_channel_reaction_count_max = 0x7f120406;

  public static final int sb_text_channel_settings_change_channel_image = 0x7f120407;

  public static final int sb_text_channel_settings_change_channel_image_camera = 0x7f120408;

  public static final int sb_text_channel_settings_change_channel_image_gallery = 0x7f120409;

  public static final int sb_text_channel_settings_change_channel_name = 0x7f12040a;

  public static final int sb_text_channel_settings_change_channel_name_hint = 0x7f12040b;

  public static final int sb_text_channel_settings_delete_channel = 0x7f12040c;

  public static final int sb_text_channel_settings_leave_channel = 0x7f12040d;

  public static final int sb_text_channel_settings_message_search = 0x7f12040e;

  public static final int sb_text_channel_settings_moderations = 0x7f12040f;

  public static final int sb_text_channel_settings_notification = 0x7f120410;

  public static final int sb_text_channel_tooltip = 0x7f120411;

  public static final int sb_text_channel_tooltip_with_count = 0x7f120412;

  /**
   * The three typing-indicator ids run double at 0x7f120413, multiple at 0x7f120414 and single at
   * 0x7f120415, so a count of typists cannot be turned into one of these ids by adding it to a
   * base.
   */
  public static final int sb_text_channel_typing_indicator_double = 0x7f120413;

  public static final int sb_text_channel_typing_indicator_multiple = 0x7f120414;

  public static final int sb_text_channel_typing_indicator_single = 0x7f120415;

  public static final int sb_text_channel_unknown_type_text = 0x7f120416;

  public static final int sb_text_comma = 0x7f120417;

  public static final int sb_text_dialog_delete_file_message = 0x7f120418;

  public static final int sb_text_dialog_delete_message = 0x7f120419;

  public static final int sb_text_dialog_permission_title = 0x7f12041a;

  public static final int sb_text_dismiss = 0x7f12041b;

  public static final int sb_text_dismiss_operator = 0x7f12041c;

  public static final int sb_text_empty_no_banned_member = 0x7f12041d;

  public static final int sb_text_empty_no_muted_member = 0x7f12041e;

  public static final int sb_text_empty_no_operator_member = 0x7f12041f;

  public static final int sb_text_error_add_reaction = 0x7f120420;

  public static final int sb_text_error_ban_member = 0x7f120421;

  public static final int sb_text_error_connect_server = 0x7f120422;

  public static final int sb_text_error_copy_message = 0x7f120423;

  public static final int sb_text_error_create_channel = 0x7f120424;

  public static final int sb_text_error_delete_channel = 0x7f120425;

  public static final int sb_text_error_delete_message = 0x7f120426;

  public static final int sb_text_error_delete_reaction = 0x7f120427;

  public static final int sb_text_error_dismiss_operator = 0x7f120428;

  public static final int sb_text_error_download_file = 0x7f120429;

  public static final int sb_text_error_enter_channel = 0x7f12042a;

  public static final int sb_text_error_enter_channel_from_authority = 0x7f12042b;

  public static final int sb_text_error_get_channel = 0x7f12042c;

  public static final int sb_text_error_get_channel_list = 0x7f12042d;

  public static final int sb_text_error_get_user_list = 0x7f12042e;

  public static final int sb_text_error_invite_member = 0x7f12042f;

  public static final int sb_text_error_leave_channel = 0x7f120430;

  public static final int sb_text_error_message_filtered = 0x7f120431;

  public static final int sb_text_error_mute_member = 0x7f120432;

  public static final int sb_text_error_not_possible_resend_message = 0x7f120433;

  public static final int sb_text_error_open_camera = 0x7f120434;

  public static final int sb_text_error_open_file = 0x7f120435;

  public static final int sb_text_error_open_gallery = 0x7f120436;

  public static final int sb_text_error_original_message_not_found = 0x7f120437;

  public static final int sb_text_error_promote_operator = 0x7f120438;

  public static final int sb_text_error_push_notification_off = 0x7f120439;

  public static final int sb_text_error_push_notification_on = 0x7f12043a;

  public static final int sb_text_error_required_channel_url = 0x7f12043b;

  public static final int sb_text_error_resend_message = 0x7f12043c;

  public static final int sb_text_error_retry_request = 0x7f12043d;

  public static final int sb_text_error_search_failure = 0x7f12043e;

  public static final int sb_text_error_send_message = 0x7f12043f;

  public static final int sb_text_error_unban_member = 0x7f120440;

  public static final int sb_text_error_unknown = 0x7f120441;

  public static final int sb_text_error_unmute_member = 0x7f120442;

  public static final int sb_text_error_update_channel = 0x7f120443;

  public static final int sb_text_error_update_user_message = 0x7f120444;

  public static final int sb_text_go_to_settings = 0x7f120445;

  public static final int sb_text_group = 0x7f120446;

  public static final int sb_text_header_channel_list = 0x7f120447;

  public static final int sb_text_header_channel_settings = 0x7f120448;

  public static final int sb_text_header_create_channel = 0x7f120449;

  public static final int sb_text_header_invite_member = 0x7f12044a;

  public static final int sb_text_header_member_list = 0x7f12044b;

  public static final int sb_text_header_participants = 0x7f12044c;

  public static final int sb_text_header_participants_count = 0x7f12044d;

  public static final int sb_text_header_select_members = 0x7f12044e;

  public static final int sb_text_information_channel_frozen = 0x7f12044f;

  public static final int sb_text_member = 0x7f120450;

  public static final int sb_text_menu_banned_members = 0x7f120451;

  public static final int sb_text_menu_freeze_channel = 0x7f120452;

  public static final int sb_text_menu_muted_members = 0x7f120453;

  public static final int sb_text_menu_operators = 0x7f120454;

  public static final int sb_text_message = 0x7f120455;

  public static final int sb_text_mute_member = 0x7f120456;

  public static final int sb_text_need_to_allow_permission_camera = 0x7f120457;

  public static final int sb_text_need_to_allow_permission_storage = 0x7f120458;

  public static final int sb_text_operator = 0x7f120459;

  public static final int sb_text_participants_list_empty = 0x7f12045a;

  public static final int sb_text_permission_no = 0x7f12045b;

  public static final int sb_text_permission_yes = 0x7f12045c;

  public static final int sb_text_promote = 0x7f12045d;

  public static final int sb_text_promote_operator = 0x7f12045e;

  public static final int sb_text_replied_to = 0x7f12045f;

  public static final int sb_text_reply_to = 0x7f120460;

  public static final int sb_text_search_result_empty = 0x7f120461;

  public static final int sb_text_select_channel_type = 0x7f120462;

  public static final int sb_text_super_group = 0x7f120463;

  public static final int sb_text_toast_success_copy = 0x7f120464;

  public static final int sb_text_toast_success_download_file = 0x7f120465;

  public static final int sb_text_toast_success_push_off = 0x7f120466;

  public static final int sb_text_toast_success_push_on = 0x7f120467;

  public static final int sb_text_toast_success_start_download_file = 0x7f120468;

  public static final int sb_text_toast_success_start_upload_file = 0x7f120469;

  public static final int sb_text_unban_member = 0x7f12046a;

  public static final int sb_text_unmute_member = 0x7f12046b;

  public static final int sb_text_url = 0x7f12046c;

  public static final int sb_text_user_id = 0x7f12046d;

  public static final int sb_text_user_list_badge_me = 0x7f12046e;

  public static final int sb_text_user_list_empty = 0x7f12046f;

  public static final int sb_text_yesterday = 0x7f120470;

  public static final int sb_text_you = 0x7f120471;

  /**
   * scratch_card_valid_upto and scratch_card_value_expires hold 0x7f120474 and 0x7f120475.
   * scratch_now skips to 0x7f120477, leaving 0x7f120476 unheld.
   */
  public static final int scratch_card_valid_upto = 0x7f120474;

  public static final int scratch_card_value_expires = 0x7f120475;

  public static final int scratch_now = 0x7f120477;

  public static final int search_for_products = 0x7f12047c;

  public static final int search_for_store = 0x7f12047d;

  public static final int search_hint = 0x7f12047e;

  public static final int search_menu_title = 0x7f120481;

  /**
   * see_all, see_all_arrow and see_all_not_caps hold 0x7f120486 to 0x7f120488, and see_all_shops
   * holds 0x7f12048a. Close names still mean distinct ids, so swapping one for another changes
   * which entry a caller gets.
   */
  public static final int see_all = 0x7f120486;

  public static final int see_all_arrow = 0x7f120487;

  public static final int see_all_not_caps = 0x7f120488;

  public static final int see_all_shops = 0x7f12048a;

  public static final int select_image = 0x7f12048e;

  public static final int select_image_content = 0x7f12048f;

  public static final int send_bird_app_id = 0x7f120491;

  public static final int sentryUrl = 0x7f120492;

  public static final int share_message = 0x7f120497;

  public static final int shop_category = 0x7f12049d;

  /**
   * Assigned 0x7f12049e in the static block, one above shop_category at 0x7f12049d. shop_lbl
   * follows at 0x7f1204a0, so 0x7f12049f stays unheld.
   */
  public static final int shop_coupons;

  public static final int shop_lbl = 0x7f1204a0;

  /**
   * Assigned 0x7f1204a2 in the static block, between shop_lbl at 0x7f1204a0 and shop_pickup_only
   * at 0x7f1204a4. 0x7f1204a1 and 0x7f1204a3 have no field.
   */
  public static final int shop_offers;

  public static final int shop_pickup_only = 0x7f1204a4;

  public static final int shop_pickup_text = 0x7f1204a5;

  public static final int shop_share_message = 0x7f1204a9;

  public static final int shopping_from = 0x7f1204aa;

  public static final int show_all = 0x7f1204ac;

  public static final int showing_result_for_search_term = 0x7f1204b3;

  public static final int showing_results = 0x7f1204b4;

  public static final int singular_api_key = 0x7f1204b5;

  public static final int singular_seceret_key = 0x7f1204b6;

  public static final int sort_amp_filter = 0x7f1204b8;

  public static final int sort_by = 0x7f1204b9;

  public static final int special_offers = 0x7f1204ba;

  /**
   * Assigned 0x7f1204bb in the static block. This completes an unbroken run of six ids from
   * sort_amp_filter at 0x7f1204b8 to star at 0x7f1204bd, with sratch_cards_text at 0x7f1204bc
   * right after it.
   */
  public static final int sratch_cards;

  public static final int sratch_cards_text = 0x7f1204bc;

  public static final int star = 0x7f1204bd;

  public static final int start_shopping = 0x7f1204c0;

  public static final int status_bar_notification_info_overflow = 0x7f1204c1;

  public static final int store_closed = 0x7f1204c4;

  /**
   * store_price at 0x7f1204d0 follows store_closed at 0x7f1204c4, leaving eleven unheld values,
   * 0x7f1204c5 to 0x7f1204cf.
   */
  public static final int store_price = 0x7f1204d0;

  public static final int store_price_colon_value = 0x7f1204d2;

  public static final int store_type_hint = 0x7f1204d5;

  public static final int stores_title = 0x7f1204d7;

  public static final int street_name_hint = 0x7f1204d8;

  public static final int submit = 0x7f1204d9;

  public static final int submit_feedback = 0x7f1204da;

  public static final int success_feed_back_message = 0x7f1204db;

  public static final int summary_collapsed_preference_list = 0x7f1204dd;

  public static final int support_title = 0x7f1204df;

  public static final int tagmanager_preview_dialog_button = 0x7f1204e3;

  public static final int tagmanager_preview_dialog_message = 0x7f1204e4;

  public static final int tagmanager_preview_dialog_title = 0x7f1204e5;

  public static final int tap_here_to_update_the_location = 0x7f1204e7;

  public static final int telegram = 0x7f1204e9;

  public static final int tell_us_how_we_can_improve = 0x7f1204ea;

  /**
   * terms_and_condition and terms_and_conditions are two separate ids, 0x7f1204ed and 0x7f1204ee,
   * so the names are not interchangeable even though they differ by one letter.
   */
  public static final int terms_and_condition = 0x7f1204ed;

  public static final int terms_and_conditions = 0x7f1204ee;

  public static final int text_okay = 0x7f1204f1;

  public static final int text_yes = 0x7f1204f4;

  public static final int this_offer_will_be_listed_during_checkout_you_can_apply_it_there = 0x7f1204fa;

  public static final int this_product_not_available_in = 0x7f1204fb;

  public static final int title_settings_dialog = 0x7f120502;

  public static final int tools_label_duration = 0x7f120503;

  public static final int top_pick_shops = 0x7f120504;

  public static final int top_pick_subtitle = 0x7f120505;

  public static final int top_saving_from_local_shops = 0x7f120506;

  /**
   * Assigned 0x7f120507 in the static block. This closes a six-value run from
   * title_settings_dialog at 0x7f120502. total_amt_saved then skips to 0x7f12050b, leaving
   * 0x7f120508 to 0x7f12050a unheld.
   */
  public static final int top_saving_offers_for_you;

  public static final int total_amt_saved = 0x7f12050b;

  public static final int total_mov_for_home_delivery = 0x7f12050e;

  /**
   * ts_count at 0x7f120518 follows total_mov_for_home_delivery at 0x7f12050e, leaving nine values,
   * 0x7f12050f to 0x7f120517, with no field.
   */
  public static final int ts_count = 0x7f120518;

  public static final int un_used_scratch_card_count = 0x7f12051c;

  public static final int unavailable = 0x7f12051d;

  public static final int unsatisfied = 0x7f120521;

  /**
   * off comes before on here, 0x7f12052a then 0x7f12052b, as with abc_capital_off and
   * abc_capital_on at 0x7f120008 and 0x7f120009. The order comes from the names, so no id's value
   * tells which state it names.
   */
  public static final int v7_preference_off = 0x7f12052a;

  public static final int v7_preference_on = 0x7f12052b;

  public static final int valid_till_date = 0x7f12052e;

  public static final int value_offer = 0x7f12052f;

  public static final int value_offer_applied = 0x7f120530;

  /**
   * Assigned 0x7f120533 in the static block. value_offer_applied sits at 0x7f120530 and
   * value_offers_for_you at 0x7f120534, so 0x7f120531 and 0x7f120532 stay unheld. value_offer at
   * 0x7f12052f and this field differ by one letter in name but by four in value.
   */
  public static final int value_offers;

  public static final int value_offers_for_you = 0x7f120534;

  public static final int view_results = 0x7f12053a;

  public static final int visit_shop = 0x7f12053c;

  public static final int visit_store = 0x7f12053d;

  public static final int want_to_repeat = 0x7f12053f;

  public static final int web_engage_key = 0x7f120545;

  public static final int whatsapp = 0x7f12054a;

  public static final int x_items = 0x7f12054f;

  public static final int y_amount = 0x7f120550;

  public static final int your_feedback = 0x7f12055a;

  public static final int your_total_savings = 0x7f120560;

  /**
   * Highest value in the table. From 0x7f120002 to 0x7f120561 there are 1376 possible numbers, but
   * the class declares 872 fields, so 504 numbers in that span are holes that no field here names.
   */
  public static final int youtube_api_key = 0x7f120561;

  // Assigned at class initialization, so these ids are not compile-time constants
  static {
    // Fifteen assignments, one for each field declared without a value above, in the same order as
    // those declarations. Java requires each of those fields to be assigned exactly once here:
    // removing a line is a compile error for that field, and so is assigning one twice. The order
    // of these lines has no effect on the values, since no line reads another field.
    add = 0x7f120025;
    buy_these_product_bundles_at_a_discount = 0x7f120063;
    copy_text = 0x7f1200ae;
    exiting_bo_go_offer = 0x7f120101;
    // These two lines give the pair declared between love_local_rewards and lowest_price
    // consecutive ids, 0x7f12025e and 0x7f12025f. Swapping the two numbers would still compile,
    // but every caller would then get the other field's entry.
    melvito_coupons = 0x7f12025e;
    melvito_scratch_cards = 0x7f12025f;
    // Fills 0x7f120293, the only number between the literal fields at 0x7f120292 and 0x7f120294. A
    // different number here would open a hole at 0x7f120293 in that 61-value stretch.
    max_discount_from_your_fav_shops = 0x7f120293;
    offer_price_colon = 0x7f120323;
    // Callers in other classes read this value from the field at run time, so a change to
    // 0x7f1203c1 reaches them once this class alone is recompiled. A literal field such as
    // repeat_order is copied into callers' compiled code, so changing its value also needs those
    // callers recompiled.
    remove = 0x7f1203c1;
    rupees = 0x7f1203d7;
    shop_coupons = 0x7f12049e;
    shop_offers = 0x7f1204a2;
    sratch_cards = 0x7f1204bb;
    top_saving_offers_for_you = 0x7f120507;
    // Last assignment; once it runs, class initialization is complete and all fifteen fields hold
    // their ids. A read of one of these fields during this class's own initialization would see 0,
    // but the static block reads none of them.
    value_offers = 0x7f120533;
  }
}
