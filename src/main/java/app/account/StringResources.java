/*
 * Holds a flat table of named int constants with no methods and no mutable state, so callers reach
 * each value only by its field name. Most fields carry their value in the declaration and are
 * compile-time constants, which Java copies into every class that reads them. The other 43 are
 * blank finals that the static block at the end assigns, so reads of those go through this class
 * at run time. Values rise strictly in declaration order and never repeat, yet they skip numbers
 * in places, so equality tests on them work but arithmetic between them does not.
 */
package app.account;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no state, because every member is static and is reached through the class
 * name. Reading only fields that have an initializer does not initialize the class at all, since
 * Java resolves such reads to the literal value. The first read of a blank final is what runs the
 * static block.
 */
public final class StringResources {
    /**
     * From this field through abc_toolbar_collapse_description the values step by exactly one,
     * 2131886082 up to 2131886108, across 27 fields, and 2131886082 is the smallest value anywhere
     * in the class. Because this field has an initializer, each class that reads it holds its own
     * copy of 2131886082, so editing the number here without rebuilding those readers leaves them
     * with the old value.
     */
    public static final int abc_action_bar_home_description = 2131886082;
    public static final int abc_action_bar_up_description = 2131886083;
    public static final int abc_action_menu_overflow_description = 2131886084;
    public static final int abc_action_mode_done = 2131886085;
    public static final int abc_activity_chooser_view_see_all = 2131886086;
    public static final int abc_activitychooserview_choose_application = 2131886087;
    public static final int abc_capital_off = 2131886088;
    public static final int abc_capital_on = 2131886089;
    public static final int abc_menu_alt_shortcut_label = 2131886090;
    public static final int abc_menu_ctrl_shortcut_label = 2131886091;
    public static final int abc_menu_delete_shortcut_label = 2131886092;
    public static final int abc_menu_enter_shortcut_label = 2131886093;
    public static final int abc_menu_function_shortcut_label = 2131886094;
    public static final int abc_menu_meta_shortcut_label = 2131886095;
    public static final int abc_menu_shift_shortcut_label = 2131886096;
    public static final int abc_menu_space_shortcut_label = 2131886097;
    public static final int abc_menu_sym_shortcut_label = 2131886098;
    public static final int abc_prepend_shortcut_label = 2131886099;
    public static final int abc_search_hint = 2131886100;
    public static final int abc_searchview_description_clear = 2131886101;
    public static final int abc_searchview_description_query = 2131886102;
    public static final int abc_searchview_description_search = 2131886103;
    public static final int abc_searchview_description_submit = 2131886104;
    public static final int abc_searchview_description_voice = 2131886105;
    public static final int abc_shareactionprovider_share_with = 2131886106;
    public static final int abc_shareactionprovider_share_with_application = 2131886107;
    public static final int abc_toolbar_collapse_description = 2131886108;
    /**
     * Declared with no value: Java accepts this only because the static block assigns it exactly
     * once. Dropping that assignment makes compilation fail with an uninitialized-final error, and
     * adding an initializer here while keeping the assignment fails as a second assignment to a
     * final. Its value, 2131886111, is read from this class at run time, so a new number set in
     * the static block reaches readers without rebuilding them.
     */
    public static final int account_login_title;
    /**
     * The next field, account_option_favourite_sub, is 2131886113, one above this field's
     * 2131886112, but the two are initialized differently. The sub field's value is fixed into
     * reading code when that code is built, while this one is read from the class each time. If
     * both numbers are changed together, readers stay consistent only if they are rebuilt as well.
     */
    public static final int account_option_favourite;
    public static final int account_option_favourite_sub = 2131886113;
    public static final int account_title;
    public static final int active_offer = 2131886115;
    public static final int active_offers = 2131886116;
    /**
     * add is 2131886117 and the next field, add_all_text, is 2131886119, so add + 1 gives
     * 2131886118, which matches no field in this class; any lookup has to name the field rather
     * than offset from a neighbour. Adding two of these values also overflows int: add + add is
     * 4263772234 in true arithmetic, which wraps to -31195062.
     */
    public static final int add = 2131886117;
    public static final int add_all_text = 2131886119;
    public static final int add_custom_item = 2131886120;
    public static final int add_more_for_home_delivery = 2131886125;
    public static final int add_now = 2131886126;
    public static final int add_plus = 2131886127;
    /**
     * address_home (2131886134), address_other (2131886137) and address_work (2131886138) are not
     * evenly spaced, so a selection index cannot become one of them by adding to address_home:
     * index 1 would give 2131886135, which no field here holds. An explicit mapping keeps each
     * choice tied to its own value, such as a switch or an array of the three constants. All three
     * have initializers, so they are legal case labels.
     */
    public static final int address_home = 2131886134;
    public static final int address_other = 2131886137;
    public static final int address_work = 2131886138;
    /**
     * A blank final at 2131886139. Like every blank final here, it cannot be used as a case label
     * or as an annotation element value, because Java accepts only constant expressions in those
     * places and a field assigned in a static block is not one.
     */
    public static final int all_frequently_asked_questions;
    public static final int androidx_startup = 2131886145;
    public static final int app_name = 2131886146;
    public static final int app_price = 2131886147;
    public static final int app_price_colon = 2131886148;
    public static final int app_version = 2131886149;
    public static final int appbar_scrolling_view_behavior = 2131886150;
    public static final int applied = 2131886151;
    public static final int apply = 2131886152;
    public static final int apply_these_offers_during_checkout = 2131886156;
    public static final int area_locality_hint = 2131886161;
    public static final int available_on = 2131886162;
    public static final int available_on_text = 2131886164;
    public static final int average = 2131886165;
    public static final int best_deal_shop_title = 2131886169;
    public static final int best_rated_shops = 2131886170;
    public static final int best_rated_subtitle = 2131886171;
    public static final int bottom_sheet_behavior = 2131886173;
    public static final int bottomsheet_action_expand_halfway = 2131886174;
    public static final int browse_products = 2131886175;
    public static final int building_society_name_hint = 2131886176;
    public static final int buy_get_offer = 2131886178;
    public static final int buy_these_product_bundles_at_a_discount = 2131886179;
    public static final int call_to_order = 2131886182;
    public static final int call_us = 2131886183;
    public static final int camera = 2131886184;
    public static final int camera_permission_rationale = 2131886185;
    public static final int can_t_find_an_item = 2131886186;
    public static final int cancel = 2131886187;
    /**
     * For example, case StringResources.cart: compiles because cart has an initializer, but case
     * StringResources.cannot_be_empty: does not, since cannot_be_empty only receives 2131886189 in
     * the static block. Code that branches on this value has to compare with if/else instead of a
     * switch.
     */
    public static final int cannot_be_empty;
    /**
     * Values such as cart's 2131886193 lie far above the range that Integer.valueOf caches by
     * default, so two boxed copies of the same constant can be different objects. Comparing them
     * with == after boxing, for instance after storing them in a collection, can then give false.
     * Compare them as int, or call equals on the boxed values.
     */
    public static final int cart = 2131886193;
    public static final int category_count_and_more = 2131886196;
    /**
     * change_language and change_language_account_sub_title are consecutive blank finals at
     * 2131886198 and 2131886199. change_location follows at 2131886200 and has an initializer. The
     * three share one run of values, but only the last is copied into reading code at build time;
     * the first two are read from this class at run time.
     */
    public static final int change_language;
    public static final int change_language_account_sub_title;
    public static final int change_location = 2131886200;
    public static final int character_counter_content_description = 2131886203;
    public static final int character_counter_overflowed_content_description = 2131886204;
    public static final int character_counter_pattern = 2131886205;
    public static final int chat = 2131886206;
    public static final int chat_support = 2131886207;
    public static final int chat_with_support = 2131886210;
    public static final int chat_with_us = 2131886211;
    public static final int chip_text = 2131886213;
    public static final int clear = 2131886214;
    public static final int clear_text_end_icon_content_description = 2131886216;
    public static final int clever_tap_id = 2131886217;
    public static final int clever_tap_token = 2131886218;
    public static final int close = 2131886219;
    public static final int combo_offers = 2131886222;
    /**
     * From here through common_signin_button_text_long, 18 fields hold 2131886223 to 2131886240
     * with no gap. That run ends before continue_shopping at 2131886251, so the step between
     * neighbouring fields is not fixed even inside one stretch of the table.
     */
    public static final int common_google_play_services_enable_button = 2131886223;
    public static final int common_google_play_services_enable_text = 2131886224;
    public static final int common_google_play_services_enable_title = 2131886225;
    public static final int common_google_play_services_install_button = 2131886226;
    public static final int common_google_play_services_install_text = 2131886227;
    public static final int common_google_play_services_install_title = 2131886228;
    public static final int common_google_play_services_notification_channel_name = 2131886229;
    public static final int common_google_play_services_notification_ticker = 2131886230;
    public static final int common_google_play_services_unknown_issue = 2131886231;
    public static final int common_google_play_services_unsupported_text = 2131886232;
    public static final int common_google_play_services_update_button = 2131886233;
    public static final int common_google_play_services_update_text = 2131886234;
    public static final int common_google_play_services_update_title = 2131886235;
    public static final int common_google_play_services_updating_text = 2131886236;
    public static final int common_google_play_services_wear_update_text = 2131886237;
    public static final int common_open_on_phone = 2131886238;
    public static final int common_signin_button_text = 2131886239;
    public static final int common_signin_button_text_long = 2131886240;
    public static final int continue_shopping = 2131886251;
    public static final int copied_to_clipboard = 2131886252;
    public static final int copy = 2131886253;
    public static final int copy_text = 2131886254;
    /**
     * count_question and count_questions are two separate blank finals, 2131886255 and 2131886256.
     * This class holds no logic that chooses between them, so any choice of one over the other is
     * made entirely in the code that reads them.
     */
    public static final int count_question;
    public static final int count_questions;
    public static final int coupons = 2131886260;
    public static final int covid_note = 2131886261;
    /**
     * The crop_image fields from here through crop_image_menu_rotate_right take the eight
     * consecutive values 2131886262 to 2131886269. The next field, custom_item, jumps to
     * 2131886273, so a loop over this group has to list the eight fields by name rather than run
     * to an upper number.
     */
    public static final int crop_image_activity_no_permissions = 2131886262;
    public static final int crop_image_activity_title = 2131886263;
    public static final int crop_image_menu_crop = 2131886264;
    public static final int crop_image_menu_flip = 2131886265;
    public static final int crop_image_menu_flip_horizontally = 2131886266;
    public static final int crop_image_menu_flip_vertically = 2131886267;
    public static final int crop_image_menu_rotate_left = 2131886268;
    public static final int crop_image_menu_rotate_right = 2131886269;
    public static final int custom_item = 2131886273;
    public static final int custom_product_declaimer = 2131886275;
    public static final int customisable = 2131886276;
    public static final int daily_flash_sale = 2131886277;
    public static final int date_of_birth = 2131886280;
    public static final int dd_mm_yyyy = 2131886281;
    public static final int deeplink_host = 2131886282;
    public static final int deeplink_scheme = 2131886283;
    public static final int delighted = 2131886286;
    public static final int didn_t_receive_your_order = 2131886298;
    public static final int digits_amount = 2131886299;
    public static final int discount_offers = 2131886303;
    public static final int dot_divider = 2131886308;
    /**
     * A blank final at 2131886309. Its neighbours dot_divider (2131886308) and dummy_text
     * (2131886310) have initializers, so this field takes the one value between them while being
     * the only one of the three that is read at run time.
     */
    public static final int download_partner_app;
    public static final int dummy_text = 2131886310;
    /**
     * A blank final at 2131886314, directly below email at 2131886315. Any edit to either number
     * must keep every value in the class distinct, because code that matches an int against these
     * fields cannot tell two equal constants apart, and nothing at compile time checks for
     * duplicates.
     */
    public static final int edit_profile;
    public static final int email = 2131886315;
    public static final int email_client_picker_title = 2131886316;
    public static final int email_id_hint = 2131886317;
    public static final int empty_content_default_desc = 2131886319;
    public static final int empty_content_default_title = 2131886320;
    public static final int enter_mobile_number_label = 2131886324;
    public static final int enter_otp_sms = 2131886325;
    public static final int enter_your_otp = 2131886327;
    public static final int error_icon_content_description = 2131886329;
    public static final int error_occurred = 2131886332;
    public static final int excellent = 2131886335;
    /**
     * From exiting_bo_go_offer through explore_faqs, 48 fields run without a gap from 2131886337
     * to 2131886384. That includes all the exo_ fields, which occupy 2131886338 to 2131886377.
     * explore_shops then skips to 2131886386, which ends the run.
     */
    public static final int exiting_bo_go_offer = 2131886337;
    public static final int exo_controls_fastforward_description = 2131886338;
    public static final int exo_controls_fullscreen_description = 2131886339;
    public static final int exo_controls_hide = 2131886340;
    public static final int exo_controls_next_description = 2131886341;
    public static final int exo_controls_pause_description = 2131886342;
    public static final int exo_controls_play_description = 2131886343;
    public static final int exo_controls_previous_description = 2131886344;
    public static final int exo_controls_repeat_all_description = 2131886345;
    public static final int exo_controls_repeat_off_description = 2131886346;
    public static final int exo_controls_repeat_one_description = 2131886347;
    public static final int exo_controls_rewind_description = 2131886348;
    public static final int exo_controls_show = 2131886349;
    public static final int exo_controls_shuffle_off_description = 2131886350;
    public static final int exo_controls_shuffle_on_description = 2131886351;
    public static final int exo_controls_stop_description = 2131886352;
    public static final int exo_controls_vr_description = 2131886353;
    public static final int exo_download_completed = 2131886354;
    public static final int exo_download_description = 2131886355;
    public static final int exo_download_downloading = 2131886356;
    public static final int exo_download_failed = 2131886357;
    public static final int exo_download_notification_channel_name = 2131886358;
    public static final int exo_download_removing = 2131886359;
    public static final int exo_item_list = 2131886360;
    public static final int exo_track_bitrate = 2131886361;
    public static final int exo_track_mono = 2131886362;
    public static final int exo_track_resolution = 2131886363;
    public static final int exo_track_role_alternate = 2131886364;
    public static final int exo_track_role_closed_captions = 2131886365;
    public static final int exo_track_role_commentary = 2131886366;
    public static final int exo_track_role_supplementary = 2131886367;
    public static final int exo_track_selection_auto = 2131886368;
    public static final int exo_track_selection_none = 2131886369;
    public static final int exo_track_selection_title_audio = 2131886370;
    public static final int exo_track_selection_title_text = 2131886371;
    public static final int exo_track_selection_title_video = 2131886372;
    public static final int exo_track_stereo = 2131886373;
    public static final int exo_track_surround = 2131886374;
    public static final int exo_track_surround_5_point_1 = 2131886375;
    public static final int exo_track_surround_7_point_1 = 2131886376;
    public static final int exo_track_unknown = 2131886377;
    public static final int expand_button_title = 2131886378;
    public static final int expires_today = 2131886379;
    public static final int expiring_on = 2131886380;
    public static final int explore_empty_button_text = 2131886381;
    public static final int explore_empty_sub_title = 2131886382;
    public static final int explore_empty_title = 2131886383;
    public static final int explore_faqs = 2131886384;
    public static final int explore_shops = 2131886386;
    public static final int exposed_dropdown_menu_content_description = 2131886387;
    public static final int fab_transformation_scrim_behavior = 2131886388;
    public static final int fab_transformation_sheet_behavior = 2131886389;
    public static final int facebook = 2131886390;
    public static final int facebookAnalyticsKey = 2131886391;
    public static final int facebookLoginKey = 2131886392;
    public static final int facebook_provider_authority = 2131886393;
    public static final int failed_to_crop_image = 2131886394;
    /**
     * faq_text is the only blank final in this stretch. It takes 2131886395, between
     * failed_to_crop_image (2131886394) and favorite_title (2131886396), both of which have
     * initializers.
     */
    public static final int faq_text;
    /**
     * favorite_title spells the word one way, while favourite_empty_description,
     * favourite_empty_title and account_option_favourite spell it the other way. A text search for
     * one spelling will not find fields that use the other, so both spellings need checking before
     * any of these fields is renamed or removed.
     */
    public static final int favorite_title = 2131886396;
    public static final int favourite_empty_description = 2131886398;
    public static final int favourite_empty_title = 2131886399;
    public static final int fcm_fallback_notification_channel_label = 2131886400;
    public static final int feed_back_rate_us_title = 2131886401;
    public static final int female = 2131886402;
    public static final int file_provider_authority = 2131886404;
    public static final int filters = 2131886405;
    public static final int first_name = 2131886408;
    public static final int flash_offer_title = 2131886409;
    public static final int flat_house_number_hint = 2131886410;
    public static final int flat_off = 2131886411;
    public static final int free_gift_offer = 2131886413;
    public static final int free_gift_offers = 2131886414;
    /**
     * From free_sample through freshchat_yes, 181 fields hold 2131886417 to 2131886597 without a
     * gap, making this the longest unbroken run in the class. gallery follows at 2131886599, so
     * the run stops two short of it.
     */
    public static final int free_sample = 2131886417;
    public static final int free_tag = 2131886418;
    public static final int fresh = 2131886419;
    public static final int freshchat_activity_title_article_detail = 2131886420;
    public static final int freshchat_activity_title_article_list = 2131886421;
    public static final int freshchat_activity_title_category_list = 2131886422;
    public static final int freshchat_activity_title_channel_list = 2131886423;
    public static final int freshchat_all_members_away_message = 2131886424;
    public static final int freshchat_api_key = 2131886425;
    public static final int freshchat_app_id = 2131886426;
    public static final int freshchat_attachment_cancel_button = 2131886427;
    public static final int freshchat_attachment_download_button = 2131886428;
    public static final int freshchat_attachment_okay_button = 2131886429;
    public static final int freshchat_attachment_send_button = 2131886430;
    public static final int freshchat_bot_faq_feedback_success = 2131886431;
    public static final int freshchat_bot_faq_feedback_title = 2131886432;
    public static final int freshchat_bot_file_attachment = 2131886433;
    public static final int freshchat_bot_only_image_attachment = 2131886434;
    public static final int freshchat_calendar_cancel_booking_prompt_cancel = 2131886435;
    public static final int freshchat_calendar_cancel_booking_prompt_continue = 2131886436;
    public static final int freshchat_calendar_cancel_booking_prompt_message = 2131886437;
    public static final int freshchat_calendar_cancel_invite = 2131886438;
    public static final int freshchat_calendar_cancel_invite_message = 2131886439;
    public static final int freshchat_calendar_change_slot = 2131886440;
    public static final int freshchat_calendar_confirm = 2131886441;
    public static final int freshchat_calendar_duration = 2131886442;
    public static final int freshchat_calendar_duration_place_holder = 2131886443;
    public static final int freshchat_calendar_email_hint = 2131886444;
    public static final int freshchat_calendar_email_request_desc = 2131886445;
    public static final int freshchat_calendar_error_encountered = 2131886446;
    public static final int freshchat_calendar_find_slot = 2131886447;
    public static final int freshchat_calendar_invite_awaiting_confirmation = 2131886448;
    public static final int freshchat_calendar_meeting_banner_view_btn = 2131886449;
    public static final int freshchat_calendar_meeting_state_failed = 2131886450;
    public static final int freshchat_calendar_meeting_state_pending = 2131886451;
    public static final int freshchat_calendar_meeting_state_scheduled = 2131886452;
    public static final int freshchat_calendar_meeting_with_our_team = 2131886453;
    public static final int freshchat_calendar_next = 2131886454;
    public static final int freshchat_calendar_no_timeslots_found = 2131886455;
    public static final int freshchat_calendar_not_interested = 2131886456;
    public static final int freshchat_calendar_part_of_day_afternoon = 2131886457;
    public static final int freshchat_calendar_part_of_day_evening = 2131886458;
    public static final int freshchat_calendar_part_of_day_morning = 2131886459;
    public static final int freshchat_calendar_part_of_day_night = 2131886460;
    public static final int freshchat_calendar_show_more_time_slots = 2131886461;
    public static final int freshchat_calendar_timeslots_retry = 2131886462;
    public static final int freshchat_calendar_title = 2131886463;
    public static final int freshchat_calendar_today = 2131886464;
    public static final int freshchat_calendar_tomorrow = 2131886465;
    public static final int freshchat_campaign_notification_channel_name = 2131886466;
    public static final int freshchat_carousel_card_default_callback_btn_text = 2131886467;
    public static final int freshchat_carousel_card_default_view_btn_text = 2131886468;
    public static final int freshchat_carousel_card_selected_text = 2131886469;
    public static final int freshchat_carousel_default_preview_text = 2131886470;
    public static final int freshchat_channel_disabled = 2131886471;
    public static final int freshchat_channel_list_empty = 2131886472;
    public static final int freshchat_chat_calendar_date_format = 2131886473;
    public static final int freshchat_chat_calendar_timeslot_format = 2131886474;
    public static final int freshchat_chat_camera_permissions_granted = 2131886475;
    public static final int freshchat_chat_camera_permissions_not_granted = 2131886476;
    public static final int freshchat_chat_camera_permissions_rationale = 2131886477;
    public static final int freshchat_chat_capture_from_camera = 2131886478;
    public static final int freshchat_chat_deeplink = 2131886479;
    public static final int freshchat_chat_deeplink_faq = 2131886480;
    public static final int freshchat_chat_message_composer_hint = 2131886481;
    public static final int freshchat_chat_message_time_other_year = 2131886482;
    public static final int freshchat_chat_message_time_this_year_long = 2131886483;
    public static final int freshchat_chat_message_time_this_year_short = 2131886484;
    public static final int freshchat_chat_message_time_today = 2131886485;
    public static final int freshchat_chat_rating_submit = 2131886486;
    public static final int freshchat_chat_resolution_confirmation_prompt = 2131886487;
    public static final int freshchat_chat_resolution_confirmation_prompt_negative = 2131886488;
    public static final int freshchat_chat_resolution_confirmation_prompt_positive = 2131886489;
    public static final int freshchat_chat_resolution_suggestions_prompt = 2131886490;
    public static final int freshchat_chat_resolution_survey_question = 2131886491;
    public static final int freshchat_chat_resolution_user_comments_hint = 2131886492;
    public static final int freshchat_chat_select_file = 2131886493;
    public static final int freshchat_chat_select_from_gallery = 2131886494;
    public static final int freshchat_chat_unknown_content_type = 2131886495;
    public static final int freshchat_chat_voice_messaging_audio_recording_permission_rationale = 2131886496;
    public static final int freshchat_chat_voice_messaging_permissions_granted = 2131886497;
    public static final int freshchat_chat_voice_messaging_permissions_not_granted = 2131886498;
    public static final int freshchat_chat_voice_messaging_permissions_rationale = 2131886499;
    public static final int freshchat_chat_voice_messaging_write_storage_permission_rationale = 2131886500;
    public static final int freshchat_check_internet_connection = 2131886501;
    public static final int freshchat_contact_us = 2131886502;
    public static final int freshchat_content_description_attach_file_image = 2131886503;
    public static final int freshchat_content_description_attach_picture = 2131886504;
    public static final int freshchat_content_description_hide_original_content = 2131886505;
    public static final int freshchat_content_description_send_message = 2131886506;
    public static final int freshchat_content_description_send_voice_message = 2131886507;
    public static final int freshchat_content_description_show_original_content = 2131886508;
    public static final int freshchat_content_description_upload_status = 2131886509;
    public static final int freshchat_conversation_notification_channel_name = 2131886510;
    public static final int freshchat_currently_replying_in_2_hours = 2131886511;
    public static final int freshchat_currently_replying_in_a_minute = 2131886512;
    public static final int freshchat_currently_replying_in_an_hour = 2131886513;
    public static final int freshchat_currently_replying_in_few_hours = 2131886514;
    public static final int freshchat_currently_replying_in_x_minutes = 2131886515;
    public static final int freshchat_default_agent_name = 2131886516;
    public static final int freshchat_drop_down_hint_text = 2131886517;
    public static final int freshchat_error_file_pending_status = 2131886518;
    public static final int freshchat_error_message_account_not_active = 2131886519;
    public static final int freshchat_error_message_failed_to_launch_support_section = 2131886520;
    public static final int freshchat_error_message_faq_section_not_enabled = 2131886521;
    public static final int freshchat_error_message_inbox_section_not_enabled = 2131886522;
    public static final int freshchat_error_message_init_not_completed = 2131886523;
    public static final int freshchat_error_message_init_not_completed_method_name_placeholder = 2131886524;
    public static final int freshchat_error_message_not_connected_to_internet = 2131886525;
    public static final int freshchat_error_message_token_failed = 2131886526;
    public static final int freshchat_error_no_matching_faq_categories_found = 2131886527;
    public static final int freshchat_error_no_matching_faqs_found = 2131886528;
    public static final int freshchat_error_send_message_when_no_internet = 2131886529;
    public static final int freshchat_error_was_encountered = 2131886530;
    public static final int freshchat_faq_downvote = 2131886531;
    public static final int freshchat_faq_failed_to_load = 2131886532;
    public static final int freshchat_faq_list_empty = 2131886533;
    public static final int freshchat_faq_name_placeholder = 2131886534;
    public static final int freshchat_faq_not_helpful_contact_us = 2131886535;
    public static final int freshchat_faq_rich_media_content_cannot_be_displayed = 2131886536;
    public static final int freshchat_faq_search_query_hint = 2131886537;
    public static final int freshchat_faq_upvote = 2131886538;
    public static final int freshchat_faq_video_loading = 2131886539;
    public static final int freshchat_faq_vote_successful = 2131886540;
    public static final int freshchat_faq_voting_prompt = 2131886541;
    public static final int freshchat_faqs_reload_and_redirect = 2131886542;
    public static final int freshchat_file_not_supported_message = 2131886543;
    public static final int freshchat_file_provider_authority = 2131886544;
    public static final int freshchat_file_size_exceeded_message = 2131886545;
    public static final int freshchat_file_status_scan_malware_found_alert_msg = 2131886546;
    public static final int freshchat_file_status_scan_pending_alert_msg = 2131886547;
    public static final int freshchat_input_email_hint = 2131886548;
    public static final int freshchat_input_invalid_email = 2131886549;
    public static final int freshchat_input_invalid_number = 2131886550;
    public static final int freshchat_input_invalid_phone_number = 2131886551;
    public static final int freshchat_input_number_hint = 2131886552;
    public static final int freshchat_input_phone_number_hint = 2131886553;
    public static final int freshchat_kb = 2131886554;
    public static final int freshchat_less_than_1 = 2131886555;
    public static final int freshchat_loading = 2131886556;
    public static final int freshchat_mb = 2131886557;
    public static final int freshchat_menu_item_contact_us = 2131886558;
    public static final int freshchat_menu_item_quick_actions = 2131886559;
    public static final int freshchat_menu_item_search_faqs = 2131886560;
    public static final int freshchat_menu_item_toggle_speaker = 2131886561;
    public static final int freshchat_message_content_copied_to_clipboard = 2131886562;
    public static final int freshchat_message_sending_failed = 2131886563;
    public static final int freshchat_minimum_search_criteria = 2131886564;
    public static final int freshchat_no = 2131886565;
    public static final int freshchat_no_articles_found = 2131886566;
    public static final int freshchat_no_connection = 2131886567;
    public static final int freshchat_no_faq_categories = 2131886568;
    public static final int freshchat_no_faq_found = 2131886569;
    public static final int freshchat_no_faqs = 2131886570;
    public static final int freshchat_original_message_title = 2131886571;
    public static final int freshchat_pagination_error_with_retry = 2131886572;
    public static final int freshchat_pagination_no_internet_with_retry = 2131886573;
    public static final int freshchat_placeholder_app_name = 2131886574;
    public static final int freshchat_placeholder_minutes = 2131886575;
    public static final int freshchat_promotional_message_notification_title = 2131886576;
    public static final int freshchat_retry = 2131886577;
    public static final int freshchat_speaker_phone_off = 2131886578;
    public static final int freshchat_speaker_phone_on = 2131886579;
    public static final int freshchat_spinner_text = 2131886580;
    public static final int freshchat_support_message_notification_title = 2131886581;
    public static final int freshchat_typically_replies_within_2_hours = 2131886582;
    public static final int freshchat_typically_replies_within_a_minute = 2131886583;
    public static final int freshchat_typically_replies_within_an_hour = 2131886584;
    public static final int freshchat_typically_replies_within_few_hours = 2131886585;
    public static final int freshchat_typically_replies_within_x_minutes = 2131886586;
    public static final int freshchat_unable_to_attach = 2131886587;
    public static final int freshchat_unknown_message_fragment = 2131886588;
    public static final int freshchat_view_text = 2131886589;
    public static final int freshchat_voice_message_preview = 2131886590;
    public static final int freshchat_voice_message_preview_duration_tag = 2131886591;
    public static final int freshchat_voice_message_too_long = 2131886592;
    public static final int freshchat_voice_message_too_short = 2131886593;
    public static final int freshchat_xiaomi_auto_start_prompt_message = 2131886594;
    public static final int freshchat_xiaomi_auto_start_prompt_negative = 2131886595;
    public static final int freshchat_xiaomi_auto_start_prompt_positive = 2131886596;
    public static final int freshchat_yes = 2131886597;
    public static final int gallery = 2131886599;
    public static final int gcm_fallback_notification_channel_label = 2131886601;
    public static final int gender = 2131886602;
    public static final int generate_otp = 2131886603;
    public static final int go_to_cart = 2131886615;
    public static final int good = 2131886616;
    public static final int google_api_key = 2131886617;
    public static final int greeting_afternoon = 2131886621;
    public static final int greeting_evening = 2131886622;
    public static final int greeting_morning = 2131886623;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886629;
    public static final int hint_search_product = 2131886630;
    public static final int hint_search_shops = 2131886631;
    public static final int how_it_works = 2131886634;
    public static final int how_was_your_experience_with_the_delivery_of_the_order = 2131886636;
    public static final int icon_content_description = 2131886637;
    public static final int incl_of_taxes = 2131886640;
    public static final int instagram = 2131886641;
    public static final int internet_not_found = 2131886642;
    public static final int invalid_address = 2131886643;
    public static final int invalid_address_label = 2131886644;
    /**
     * invalid_date and invalid_email_id (2131886646 and 2131886647) are blank finals, while
     * invalid_phone_number right after them at 2131886648 has an initializer. Code that switches
     * over these three values can list only invalid_phone_number as a case; the other two need
     * plain comparisons.
     */
    public static final int invalid_date;
    public static final int invalid_email_id;
    public static final int invalid_phone_number = 2131886648;
    public static final int item_view_role_description = 2131886654;
    public static final int kilometer = 2131886655;
    public static final int kilometers = 2131886656;
    public static final int landmark_hint = 2131886657;
    public static final int lang_proceed = 2131886658;
    /**
     * The eleven language fields are consecutive blank finals from 2131886659 to 2131886669. After
     * language_english, each language has an _in_english field followed by a _native field one
     * higher; for example, language_hindi_in_english is 2131886662 and language_hindi_native is
     * 2131886663. The pattern holds for all five pairs, but nothing enforces it, so code should
     * still name both fields rather than add one.
     */
    public static final int language_english;
    public static final int language_gujarati_in_english;
    public static final int language_gujarati_native;
    public static final int language_hindi_in_english;
    public static final int language_hindi_native;
    public static final int language_kannada_in_english;
    public static final int language_kannada_native;
    public static final int language_marathi_in_english;
    public static final int language_marathi_native;
    public static final int language_telugu_in_english;
    public static final int language_telugu_native;
    public static final int last_name = 2131886670;
    public static final int lbl_cash = 2131886671;
    public static final int lbl_digital = 2131886673;
    public static final int lbl_visit = 2131886676;
    public static final int location = 2131886679;
    public static final int location_hint = 2131886680;
    public static final int location_permission_rationale = 2131886681;
    public static final int log_out = 2131886682;
    /**
     * login is a blank final at 2131886683, one above log_out at 2131886682, which has an
     * initializer. The two names are close enough to swap by mistake, and a swap would still
     * compile. Of the two, only log_out can appear as a case label.
     */
    public static final int login;
    public static final int love_local_rewards = 2131886685;
    /**
     * From lowest_price through m3_sys_typescale_title_small_font, 26 fields run from 2131886689
     * to 2131886714 with no gap. The value 2131886715 falls between them and male, which starts
     * the next run.
     */
    public static final int lowest_price = 2131886689;
    public static final int m3_ref_typeface_brand_display_regular = 2131886690;
    public static final int m3_ref_typeface_brand_medium = 2131886691;
    public static final int m3_ref_typeface_brand_regular = 2131886692;
    public static final int m3_ref_typeface_plain_medium = 2131886693;
    public static final int m3_ref_typeface_plain_regular = 2131886694;
    public static final int m3_sys_motion_easing_accelerated = 2131886695;
    public static final int m3_sys_motion_easing_decelerated = 2131886696;
    public static final int m3_sys_motion_easing_emphasized = 2131886697;
    public static final int m3_sys_motion_easing_linear = 2131886698;
    public static final int m3_sys_motion_easing_standard = 2131886699;
    public static final int m3_sys_typescale_body_large_font = 2131886700;
    public static final int m3_sys_typescale_body_medium_font = 2131886701;
    public static final int m3_sys_typescale_body_small_font = 2131886702;
    public static final int m3_sys_typescale_display_large_font = 2131886703;
    public static final int m3_sys_typescale_display_medium_font = 2131886704;
    public static final int m3_sys_typescale_display_small_font = 2131886705;
    public static final int m3_sys_typescale_headline_large_font = 2131886706;
    public static final int m3_sys_typescale_headline_medium_font = 2131886707;
    public static final int m3_sys_typescale_headline_small_font = 2131886708;
    public static final int m3_sys_typescale_label_large_font = 2131886709;
    public static final int m3_sys_typescale_label_medium_font = 2131886710;
    public static final int m3_sys_typescale_label_small_font = 2131886711;
    public static final int m3_sys_typescale_title_large_font = 2131886712;
    public static final int m3_sys_typescale_title_medium_font = 2131886713;
    public static final int m3_sys_typescale_title_small_font = 2131886714;
    /**
     * From male through mdtp_year_picker_description, 64 fields hold 2131886716 to 2131886779 with
     * no gap. The run includes manage_your_address and manage_your_delivery_address, so a
     * contiguous stretch of values can still mix fields read at run time with fields fixed into
     * readers at build time.
     */
    public static final int male = 2131886716;
    /**
     * These two blank finals, 2131886717 and 2131886718, have nearly identical names but are
     * separate constants. Any code that checks against one will not match the other.
     */
    public static final int manage_your_address;
    public static final int manage_your_delivery_address;
    public static final int material_clock_display_divider = 2131886719;
    public static final int material_clock_toggle_content_description = 2131886720;
    public static final int material_hour_selection = 2131886721;
    public static final int material_hour_suffix = 2131886722;
    public static final int material_minute_selection = 2131886723;
    public static final int material_minute_suffix = 2131886724;
    public static final int material_motion_easing_accelerated = 2131886725;
    public static final int material_motion_easing_decelerated = 2131886726;
    public static final int material_motion_easing_emphasized = 2131886727;
    public static final int material_motion_easing_linear = 2131886728;
    public static final int material_motion_easing_standard = 2131886729;
    public static final int material_slider_range_end = 2131886730;
    public static final int material_slider_range_start = 2131886731;
    public static final int material_timepicker_am = 2131886732;
    public static final int material_timepicker_clock_mode_description = 2131886733;
    public static final int material_timepicker_hour = 2131886734;
    public static final int material_timepicker_minute = 2131886735;
    public static final int material_timepicker_pm = 2131886736;
    public static final int material_timepicker_select_time = 2131886737;
    public static final int material_timepicker_text_input_mode_description = 2131886738;
    public static final int max_discount_from_your_fav_shops = 2131886739;
    public static final int mdtp_am = 2131886740;
    public static final int mdtp_ampm_circle_radius_multiplier = 2131886741;
    public static final int mdtp_cancel = 2131886742;
    public static final int mdtp_circle_radius_multiplier = 2131886743;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131886744;
    public static final int mdtp_date = 2131886745;
    public static final int mdtp_date_v1_monthyear = 2131886746;
    public static final int mdtp_date_v2_daymonthyear = 2131886747;
    public static final int mdtp_day_of_week_label_typeface = 2131886748;
    public static final int mdtp_day_picker_description = 2131886749;
    public static final int mdtp_deleted_key = 2131886750;
    public static final int mdtp_done_label = 2131886751;
    public static final int mdtp_hour_picker_description = 2131886752;
    public static final int mdtp_item_is_selected = 2131886753;
    public static final int mdtp_minute_picker_description = 2131886754;
    public static final int mdtp_next_month_arrow = 2131886755;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131886756;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131886757;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131886758;
    public static final int mdtp_ok = 2131886759;
    public static final int mdtp_pm = 2131886760;
    public static final int mdtp_previous_month_arrow = 2131886761;
    public static final int mdtp_radial_numbers_typeface = 2131886762;
    public static final int mdtp_sans_serif = 2131886763;
    public static final int mdtp_second_picker_description = 2131886764;
    public static final int mdtp_select_day = 2131886765;
    public static final int mdtp_select_hours = 2131886766;
    public static final int mdtp_select_minutes = 2131886767;
    public static final int mdtp_select_seconds = 2131886768;
    public static final int mdtp_select_year = 2131886769;
    public static final int mdtp_selection_radius_multiplier = 2131886770;
    public static final int mdtp_text_size_multiplier_inner = 2131886771;
    public static final int mdtp_text_size_multiplier_inner_v2 = 2131886772;
    public static final int mdtp_text_size_multiplier_normal = 2131886773;
    public static final int mdtp_text_size_multiplier_outer = 2131886774;
    public static final int mdtp_text_size_multiplier_outer_v2 = 2131886775;
    public static final int mdtp_time = 2131886776;
    public static final int mdtp_time_placeholder = 2131886777;
    public static final int mdtp_time_separator = 2131886778;
    public static final int mdtp_year_picker_description = 2131886779;
    public static final int menu_help = 2131886781;
    public static final int messenger = 2131886782;
    public static final int mi_push_prod_app_id = 2131886783;
    public static final int mi_push_prod_app_key = 2131886784;
    public static final int mi_push_staging_app_id = 2131886785;
    public static final int mi_push_staging_app_key = 2131886786;
    public static final int min_spend_amount = 2131886789;
    /**
     * minus (2131886791), minus_sign (2131886792), plus (2131886972) and add_plus (2131886127) are
     * four distinct values despite their related names. Each comparison has to use the exact field
     * intended.
     */
    public static final int minus = 2131886791;
    public static final int minus_sign = 2131886792;
    /**
     * From most_discounts_from_local_shops through mumbai_text, 39 fields run without a gap from
     * 2131886796 to 2131886834. name then jumps to 2131886836.
     */
    public static final int most_discounts_from_local_shops = 2131886796;
    public static final int mrp = 2131886797;
    public static final int mtrl_badge_numberless_content_description = 2131886798;
    public static final int mtrl_chip_close_icon_content_description = 2131886799;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886800;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886801;
    public static final int mtrl_picker_a11y_next_month = 2131886802;
    public static final int mtrl_picker_a11y_prev_month = 2131886803;
    public static final int mtrl_picker_announce_current_selection = 2131886804;
    public static final int mtrl_picker_cancel = 2131886805;
    public static final int mtrl_picker_confirm = 2131886806;
    public static final int mtrl_picker_date_header_selected = 2131886807;
    public static final int mtrl_picker_date_header_title = 2131886808;
    public static final int mtrl_picker_date_header_unselected = 2131886809;
    public static final int mtrl_picker_day_of_week_column_header = 2131886810;
    public static final int mtrl_picker_invalid_format = 2131886811;
    public static final int mtrl_picker_invalid_format_example = 2131886812;
    public static final int mtrl_picker_invalid_format_use = 2131886813;
    public static final int mtrl_picker_invalid_range = 2131886814;
    public static final int mtrl_picker_navigate_to_year_description = 2131886815;
    public static final int mtrl_picker_out_of_range = 2131886816;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886817;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886818;
    public static final int mtrl_picker_range_header_selected = 2131886819;
    public static final int mtrl_picker_range_header_title = 2131886820;
    public static final int mtrl_picker_range_header_unselected = 2131886821;
    public static final int mtrl_picker_save = 2131886822;
    public static final int mtrl_picker_text_input_date_hint = 2131886823;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886824;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886825;
    public static final int mtrl_picker_text_input_day_abbr = 2131886826;
    public static final int mtrl_picker_text_input_month_abbr = 2131886827;
    public static final int mtrl_picker_text_input_year_abbr = 2131886828;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886829;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886830;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886831;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886832;
    public static final int mtrl_timepicker_confirm = 2131886833;
    public static final int mumbai_text = 2131886834;
    public static final int name = 2131886836;
    /**
     * new_text, at 2131886847, is a blank final. The field before it, name, is 2131886836 and the
     * one after it, newly_open_shops_new_sub_title, is 2131886848. Because values rise strictly,
     * none of the ten numbers between 2131886836 and 2131886847 belongs to any field in the class.
     */
    public static final int new_text;
    public static final int newly_open_shops_new_sub_title = 2131886848;
    public static final int newly_open_shops_sub_title = 2131886849;
    public static final int newly_open_shops_title = 2131886850;
    public static final int next = 2131886851;
    public static final int no_camera_app = 2131886854;
    public static final int no_delivery_charge_for_home_delivery = 2131886856;
    public static final int no_internet = 2131886857;
    /**
     * A blank final at 2131886864; not_set directly after it takes 2131886865 and has an
     * initializer.
     */
    public static final int not_serving_in_your_area;
    public static final int not_set = 2131886865;
    public static final int not_very_helpful = 2131886866;
    public static final int note_covid19 = 2131886868;
    public static final int now_available_text = 2131886873;
    public static final int num_of_items = 2131886875;
    public static final int off = 2131886876;
    public static final int offer_price_colon = 2131886883;
    public static final int offers_for_you = 2131886885;
    public static final int ok_got_it = 2131886888;
    public static final int okay = 2131886889;
    public static final int okay_change_location = 2131886890;
    public static final int only_pickup = 2131886897;
    public static final int optional = 2131886900;
    public static final int order_canceled = 2131886904;
    /**
     * orders_title is a blank final at 2131886921. others, two values higher at 2131886923, has an
     * initializer.
     */
    public static final int orders_title;
    public static final int others = 2131886923;
    public static final int password_toggle_content_description = 2131886929;
    public static final int path_password_eye = 2131886930;
    public static final int path_password_eye_mask_strike_through = 2131886931;
    public static final int path_password_eye_mask_visible = 2131886932;
    public static final int path_password_strike_through = 2131886933;
    public static final int payable_amount_text = 2131886936;
    public static final int pending_items_in_cart = 2131886944;
    public static final int percentage_off = 2131886945;
    public static final int phonenumber = 2131886946;
    public static final int pick_image_intent_chooser_title = 2131886948;
    public static final int pickup_only = 2131886953;
    public static final int places_api_key = 2131886957;
    public static final int places_autocomplete_clear_button = 2131886958;
    public static final int places_autocomplete_label = 2131886959;
    public static final int places_autocomplete_no_results_for_query = 2131886960;
    public static final int places_autocomplete_search_hint = 2131886961;
    public static final int places_cancel = 2131886962;
    public static final int places_powered_by_google = 2131886963;
    public static final int places_search_error = 2131886964;
    public static final int places_try_again = 2131886965;
    public static final int plus = 2131886972;
    public static final int poor_connectivity = 2131886979;
    public static final int pop_up_dummy_address_title = 2131886980;
    public static final int popular = 2131886981;
    public static final int preference_copied = 2131886991;
    /**
     * privacy_policy is a blank final at 2131886999, between preference_copied (2131886991) and
     * products_selling_less_text (2131887005). Ordering still rises across this stretch, so a
     * sorted array of these values lines up with declaration order and binary search on such an
     * array works.
     */
    public static final int privacy_policy;
    public static final int products_selling_less_text = 2131887005;
    /**
     * rate_love_local and rate_love_local_sub_title are blank finals at 2131887009 and 2131887010.
     * The field after them jumps to 2131887012.
     */
    public static final int rate_love_local;
    public static final int rate_love_local_sub_title;
    public static final int rate_us_on_play_store = 2131887012;
    public static final int rate_your_experience = 2131887013;
    public static final int rationale_ask = 2131887015;
    public static final int rationale_ask_again = 2131887016;
    public static final int recommended_for_you = 2131887026;
    public static final int refer_amp_win_more = 2131887028;
    /**
     * refer_app_text (2131887029), refer_code_copied_to_clipboard (2131887030) and refer_friend
     * (2131887032) are blank finals. They are interleaved with refer_amp_win_more (2131887028) and
     * refer_shop_title (2131887033), which have initializers. Within this one name prefix, some
     * values are read at run time and some are fixed into readers, so renumbering the group takes
     * effect unevenly unless every reader is rebuilt.
     */
    public static final int refer_app_text;
    public static final int refer_code_copied_to_clipboard;
    public static final int refer_friend;
    public static final int refer_shop_title = 2131887033;
    public static final int refer_win = 2131887034;
    public static final int relic_token = 2131887039;
    public static final int remove = 2131887041;
    public static final int repeat_order = 2131887046;
    public static final int repeat_your_last_order = 2131887047;
    public static final int resend_otp = 2131887049;
    public static final int resend_otp_time = 2131887050;
    public static final int reset = 2131887051;
    public static final int retry = 2131887052;
    public static final int retry_error_place_holder = 2131887053;
    public static final int review_comment_hint = 2131887054;
    /**
     * rs_amount (2131887058), rupees (2131887063) and save_rupee_sign (2131887066) are three
     * unrelated values with gaps between them. Nothing in the class links these fields, so each
     * one has to be referenced on its own.
     */
    public static final int rs_amount = 2131887058;
    public static final int rupees = 2131887063;
    public static final int save = 2131887064;
    public static final int save_as = 2131887065;
    public static final int save_rupee_sign = 2131887066;
    /**
     * The sb_text_ fields, from here through sb_text_you, take 150 consecutive values, 2131887068
     * to 2131887217, one per field in declaration order. That contiguity is only a property of the
     * current numbers: inserting a field inside the run would have to shift every later value, and
     * fields without initializers would move without rebuilding readers while the rest would not.
     */
    public static final int sb_text_ban_member = 2131887068;
    public static final int sb_text_broadcast = 2131887069;
    public static final int sb_text_button_add = 2131887070;
    public static final int sb_text_button_add_with_count = 2131887071;
    public static final int sb_text_button_ban = 2131887072;
    public static final int sb_text_button_ban_with_count = 2131887073;
    public static final int sb_text_button_cancel = 2131887074;
    public static final int sb_text_button_create = 2131887075;
    public static final int sb_text_button_delete = 2131887076;
    public static final int sb_text_button_edit = 2131887077;
    public static final int sb_text_button_invite = 2131887078;
    public static final int sb_text_button_mute = 2131887079;
    public static final int sb_text_button_mute_with_count = 2131887080;
    public static final int sb_text_button_retry = 2131887081;
    public static final int sb_text_button_save = 2131887082;
    public static final int sb_text_button_search = 2131887083;
    public static final int sb_text_button_selected = 2131887084;
    public static final int sb_text_channel_anchor_copy = 2131887085;
    public static final int sb_text_channel_anchor_delete = 2131887086;
    public static final int sb_text_channel_anchor_edit = 2131887087;
    public static final int sb_text_channel_anchor_reply = 2131887088;
    public static final int sb_text_channel_anchor_retry = 2131887089;
    public static final int sb_text_channel_anchor_save = 2131887090;
    public static final int sb_text_channel_input_camera = 2131887091;
    public static final int sb_text_channel_input_document = 2131887092;
    public static final int sb_text_channel_input_gallery = 2131887093;
    public static final int sb_text_channel_input_reply_text_hint = 2131887094;
    public static final int sb_text_channel_input_text_hint = 2131887095;
    public static final int sb_text_channel_input_text_hint_frozen = 2131887096;
    public static final int sb_text_channel_input_text_hint_muted = 2131887097;
    public static final int sb_text_channel_last_seen_at = 2131887098;
    public static final int sb_text_channel_list_empty = 2131887099;
    public static final int sb_text_channel_list_last_message_file = 2131887100;
    public static final int sb_text_channel_list_last_message_file_unknown = 2131887101;
    public static final int sb_text_channel_list_leave = 2131887102;
    public static final int sb_text_channel_list_push_off = 2131887103;
    public static final int sb_text_channel_list_push_on = 2131887104;
    public static final int sb_text_channel_list_title_no_members = 2131887105;
    public static final int sb_text_channel_list_title_unknown = 2131887106;
    public static final int sb_text_channel_list_unread_count_max = 2131887107;
    public static final int sb_text_channel_message_badge_edited = 2131887108;
    public static final int sb_text_channel_message_empty = 2131887109;
    public static final int sb_text_channel_reaction_count_max = 2131887110;
    public static final int sb_text_channel_settings_change_channel_image = 2131887111;
    public static final int sb_text_channel_settings_change_channel_image_camera = 2131887112;
    public static final int sb_text_channel_settings_change_channel_image_gallery = 2131887113;
    public static final int sb_text_channel_settings_change_channel_name = 2131887114;
    public static final int sb_text_channel_settings_change_channel_name_hint = 2131887115;
    public static final int sb_text_channel_settings_delete_channel = 2131887116;
    public static final int sb_text_channel_settings_leave_channel = 2131887117;
    public static final int sb_text_channel_settings_message_search = 2131887118;
    public static final int sb_text_channel_settings_moderations = 2131887119;
    public static final int sb_text_channel_settings_notification = 2131887120;
    public static final int sb_text_channel_tooltip = 2131887121;
    public static final int sb_text_channel_tooltip_with_count = 2131887122;
    public static final int sb_text_channel_typing_indicator_double = 2131887123;
    public static final int sb_text_channel_typing_indicator_multiple = 2131887124;
    public static final int sb_text_channel_typing_indicator_single = 2131887125;
    public static final int sb_text_channel_unknown_type_text = 2131887126;
    public static final int sb_text_comma = 2131887127;
    public static final int sb_text_dialog_delete_file_message = 2131887128;
    public static final int sb_text_dialog_delete_message = 2131887129;
    public static final int sb_text_dialog_permission_title = 2131887130;
    public static final int sb_text_dismiss = 2131887131;
    public static final int sb_text_dismiss_operator = 2131887132;
    public static final int sb_text_empty_no_banned_member = 2131887133;
    public static final int sb_text_empty_no_muted_member = 2131887134;
    public static final int sb_text_empty_no_operator_member = 2131887135;
    public static final int sb_text_error_add_reaction = 2131887136;
    public static final int sb_text_error_ban_member = 2131887137;
    public static final int sb_text_error_connect_server = 2131887138;
    public static final int sb_text_error_copy_message = 2131887139;
    public static final int sb_text_error_create_channel = 2131887140;
    public static final int sb_text_error_delete_channel = 2131887141;
    public static final int sb_text_error_delete_message = 2131887142;
    public static final int sb_text_error_delete_reaction = 2131887143;
    public static final int sb_text_error_dismiss_operator = 2131887144;
    public static final int sb_text_error_download_file = 2131887145;
    public static final int sb_text_error_enter_channel = 2131887146;
    public static final int sb_text_error_enter_channel_from_authority = 2131887147;
    public static final int sb_text_error_get_channel = 2131887148;
    public static final int sb_text_error_get_channel_list = 2131887149;
    public static final int sb_text_error_get_user_list = 2131887150;
    public static final int sb_text_error_invite_member = 2131887151;
    public static final int sb_text_error_leave_channel = 2131887152;
    public static final int sb_text_error_message_filtered = 2131887153;
    public static final int sb_text_error_mute_member = 2131887154;
    public static final int sb_text_error_not_possible_resend_message = 2131887155;
    public static final int sb_text_error_open_camera = 2131887156;
    public static final int sb_text_error_open_file = 2131887157;
    public static final int sb_text_error_open_gallery = 2131887158;
    public static final int sb_text_error_original_message_not_found = 2131887159;
    public static final int sb_text_error_promote_operator = 2131887160;
    public static final int sb_text_error_push_notification_off = 2131887161;
    public static final int sb_text_error_push_notification_on = 2131887162;
    public static final int sb_text_error_required_channel_url = 2131887163;
    public static final int sb_text_error_resend_message = 2131887164;
    public static final int sb_text_error_retry_request = 2131887165;
    public static final int sb_text_error_search_failure = 2131887166;
    public static final int sb_text_error_send_message = 2131887167;
    public static final int sb_text_error_unban_member = 2131887168;
    public static final int sb_text_error_unknown = 2131887169;
    public static final int sb_text_error_unmute_member = 2131887170;
    public static final int sb_text_error_update_channel = 2131887171;
    public static final int sb_text_error_update_user_message = 2131887172;
    public static final int sb_text_go_to_settings = 2131887173;
    public static final int sb_text_group = 2131887174;
    public static final int sb_text_header_channel_list = 2131887175;
    public static final int sb_text_header_channel_settings = 2131887176;
    public static final int sb_text_header_create_channel = 2131887177;
    public static final int sb_text_header_invite_member = 2131887178;
    public static final int sb_text_header_member_list = 2131887179;
    public static final int sb_text_header_participants = 2131887180;
    public static final int sb_text_header_participants_count = 2131887181;
    public static final int sb_text_header_select_members = 2131887182;
    public static final int sb_text_information_channel_frozen = 2131887183;
    public static final int sb_text_member = 2131887184;
    public static final int sb_text_menu_banned_members = 2131887185;
    public static final int sb_text_menu_freeze_channel = 2131887186;
    public static final int sb_text_menu_muted_members = 2131887187;
    public static final int sb_text_menu_operators = 2131887188;
    public static final int sb_text_message = 2131887189;
    public static final int sb_text_mute_member = 2131887190;
    public static final int sb_text_need_to_allow_permission_camera = 2131887191;
    public static final int sb_text_need_to_allow_permission_storage = 2131887192;
    public static final int sb_text_operator = 2131887193;
    public static final int sb_text_participants_list_empty = 2131887194;
    public static final int sb_text_permission_no = 2131887195;
    public static final int sb_text_permission_yes = 2131887196;
    public static final int sb_text_promote = 2131887197;
    public static final int sb_text_promote_operator = 2131887198;
    public static final int sb_text_replied_to = 2131887199;
    public static final int sb_text_reply_to = 2131887200;
    public static final int sb_text_search_result_empty = 2131887201;
    public static final int sb_text_select_channel_type = 2131887202;
    public static final int sb_text_super_group = 2131887203;
    public static final int sb_text_toast_success_copy = 2131887204;
    public static final int sb_text_toast_success_download_file = 2131887205;
    public static final int sb_text_toast_success_push_off = 2131887206;
    public static final int sb_text_toast_success_push_on = 2131887207;
    public static final int sb_text_toast_success_start_download_file = 2131887208;
    public static final int sb_text_toast_success_start_upload_file = 2131887209;
    public static final int sb_text_unban_member = 2131887210;
    public static final int sb_text_unmute_member = 2131887211;
    public static final int sb_text_url = 2131887212;
    public static final int sb_text_user_id = 2131887213;
    public static final int sb_text_user_list_badge_me = 2131887214;
    public static final int sb_text_user_list_empty = 2131887215;
    public static final int sb_text_yesterday = 2131887216;
    public static final int sb_text_you = 2131887217;
    /**
     * scratch_card_valid_upto (2131887220) and scratch_card_value_expires (2131887221) are
     * adjacent, but scratch_now is 2131887223. Adding one to the second of them does not reach
     * scratch_now.
     */
    public static final int scratch_card_valid_upto = 2131887220;
    public static final int scratch_card_value_expires = 2131887221;
    public static final int scratch_now = 2131887223;
    public static final int search_for_products = 2131887228;
    public static final int search_for_store = 2131887229;
    public static final int search_hint = 2131887230;
    public static final int search_menu_title = 2131887233;
    /**
     * see_all, see_all_arrow, see_all_not_caps and see_all_shops are 2131887238, 2131887239,
     * 2131887240 and 2131887242. They are four distinct constants, and each caller has to pick the
     * exact one it needs.
     */
    public static final int see_all = 2131887238;
    public static final int see_all_arrow = 2131887239;
    public static final int see_all_not_caps = 2131887240;
    public static final int see_all_shops = 2131887242;
    public static final int select_image = 2131887246;
    public static final int select_image_content = 2131887247;
    public static final int send_bird_app_id = 2131887249;
    public static final int sentryUrl = 2131887250;
    public static final int share = 2131887253;
    public static final int share_message = 2131887255;
    public static final int share_the_code_on = 2131887258;
    public static final int shop_category = 2131887261;
    public static final int shop_lbl = 2131887264;
    public static final int shop_pickup_only = 2131887268;
    public static final int shop_pickup_text = 2131887269;
    public static final int shop_share_message = 2131887273;
    public static final int shopping_from = 2131887274;
    public static final int show_all = 2131887276;
    public static final int showing_result_for_search_term = 2131887283;
    public static final int showing_results = 2131887284;
    public static final int singular_api_key = 2131887285;
    public static final int singular_seceret_key = 2131887286;
    public static final int sort_amp_filter = 2131887288;
    public static final int sort_by = 2131887289;
    public static final int special_offers = 2131887290;
    public static final int sratch_cards_text = 2131887292;
    public static final int star = 2131887293;
    public static final int start_shopping = 2131887296;
    public static final int status_bar_notification_info_overflow = 2131887297;
    public static final int store_closed = 2131887300;
    public static final int store_price = 2131887312;
    public static final int store_price_colon_value = 2131887314;
    public static final int store_type_hint = 2131887317;
    public static final int stores_title = 2131887319;
    public static final int street_name_hint = 2131887320;
    public static final int submit = 2131887321;
    public static final int submit_feedback = 2131887322;
    public static final int success_feed_back_message = 2131887323;
    public static final int summary_collapsed_preference_list = 2131887325;
    public static final int support_title = 2131887327;
    public static final int t_amp_c = 2131887330;
    public static final int tagmanager_preview_dialog_button = 2131887331;
    public static final int tagmanager_preview_dialog_message = 2131887332;
    public static final int tagmanager_preview_dialog_title = 2131887333;
    public static final int tap_here_to_update_the_location = 2131887335;
    public static final int telegram = 2131887337;
    public static final int tell_us_how_we_can_improve = 2131887338;
    /**
     * terms_and_condition (a blank final at 2131887341) and terms_and_conditions (an initialized
     * field at 2131887342) differ by one letter in name and by one in value. Picking the wrong one
     * still compiles and silently uses the other entry. Only the plural form can appear as a case
     * label.
     */
    public static final int terms_and_condition;
    public static final int terms_and_conditions = 2131887342;
    public static final int text_okay = 2131887345;
    public static final int text_yes = 2131887348;
    public static final int this_is_helpful = 2131887352;
    public static final int this_offer_will_be_listed_during_checkout_you_can_apply_it_there = 2131887354;
    public static final int this_product_not_available_in = 2131887355;
    public static final int title_settings_dialog = 2131887362;
    public static final int tools_label_duration = 2131887363;
    public static final int top_pick_shops = 2131887364;
    public static final int top_pick_subtitle = 2131887365;
    public static final int top_saving_from_local_shops = 2131887366;
    public static final int top_saving_offers_for_you = 2131887367;
    public static final int total_amt_saved = 2131887371;
    public static final int total_mov_for_home_delivery = 2131887374;
    public static final int ts_count = 2131887384;
    public static final int un_used_scratch_card_count = 2131887388;
    public static final int unavailable = 2131887389;
    public static final int unsatisfied = 2131887393;
    public static final int update = 2131887394;
    public static final int update_profile = 2131887395;
    public static final int v7_preference_off = 2131887402;
    public static final int v7_preference_on = 2131887403;
    public static final int valid_till_date = 2131887406;
    public static final int value_offer = 2131887407;
    public static final int value_offer_applied = 2131887408;
    public static final int value_offers = 2131887411;
    public static final int value_offers_for_you = 2131887412;
    public static final int view_results = 2131887418;
    /**
     * view_your_all_orders, a blank final at 2131887419, sits between view_results (2131887418)
     * and visit_shop (2131887420), both of which have initializers.
     */
    public static final int view_your_all_orders;
    public static final int visit_shop = 2131887420;
    public static final int visit_store = 2131887421;
    public static final int want_to_repeat = 2131887423;
    /**
     * A blank final at 2131887424. The field before it is 2131887423 and the one after it is
     * 2131887429, so the next five values above this one belong to no field in the class.
     */
    public static final int want_to_sell_on_melvito;
    public static final int web_engage_key = 2131887429;
    /**
     * welcome_user at 2131887431 is a blank final. Reading it, like reading any blank final here,
     * runs the static block if that has not happened yet, and that single pass also assigns the
     * other 42 blank finals.
     */
    public static final int welcome_user;
    public static final int whatsapp = 2131887434;
    public static final int x_items = 2131887439;
    public static final int y_amount = 2131887440;
    /**
     * you_did_not_find_this_answer_helpful and you_found_this_answer_helpful are adjacent blank
     * finals at 2131887444 and 2131887445, and they are the last two fields the static block
     * assigns. Their names are long and alike, so swapping the two assignments would compile and
     * silently exchange the values.
     */
    public static final int you_did_not_find_this_answer_helpful;
    public static final int you_found_this_answer_helpful;
    public static final int your_code = 2131887449;
    public static final int your_feedback = 2131887450;
    public static final int your_total_savings = 2131887456;
    /**
     * 2131887457 is the largest value in the class: 1375 above the smallest, 2131886082, and
     * 15596190 below Integer.MAX_VALUE, 2147483647. Any value added here must still fit in an int
     * and stay distinct from all the others.
     */
    public static final int youtube_api_key = 2131887457;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // Java runs these assignments once, when the class is first initialized, and finishes them
        // before any other thread can read the fields they set. Fields with initializers already
        // hold their values before this runs. Each statement assigns a plain literal, so the block
        // cannot fail part way and leave some blank finals unset.
        account_login_title = 2131886111;
        account_option_favourite = 2131886112;
        account_title = 2131886114;
        all_frequently_asked_questions = 2131886139;
        cannot_be_empty = 2131886189;
        change_language = 2131886198;
        change_language_account_sub_title = 2131886199;
        count_question = 2131886255;
        count_questions = 2131886256;
        download_partner_app = 2131886309;
        edit_profile = 2131886314;
        faq_text = 2131886395;
        invalid_date = 2131886646;
        invalid_email_id = 2131886647;
        // The language fields are assigned in the same ascending order in which they are declared.
        // The order inside this block does not affect the results, since each statement stands
        // alone, but every blank final has to appear exactly once.
        language_english = 2131886659;
        language_gujarati_in_english = 2131886660;
        language_gujarati_native = 2131886661;
        language_hindi_in_english = 2131886662;
        language_hindi_native = 2131886663;
        language_kannada_in_english = 2131886664;
        language_kannada_native = 2131886665;
        language_marathi_in_english = 2131886666;
        language_marathi_native = 2131886667;
        language_telugu_in_english = 2131886668;
        language_telugu_native = 2131886669;
        // Nothing here checks that 2131886683 differs from the other constants. A duplicate would
        // compile, so keeping every value in the class unique is up to whoever edits these
        // numbers.
        login = 2131886683;
        manage_your_address = 2131886717;
        manage_your_delivery_address = 2131886718;
        new_text = 2131886847;
        not_serving_in_your_area = 2131886864;
        orders_title = 2131886921;
        privacy_policy = 2131886999;
        rate_love_local = 2131887009;
        rate_love_local_sub_title = 2131887010;
        refer_app_text = 2131887029;
        refer_code_copied_to_clipboard = 2131887030;
        refer_friend = 2131887032;
        // This assigns the singular terms_and_condition, not terms_and_conditions, which already
        // holds 2131887342 from its declaration. A stray assignment to the plural field here would
        // fail to compile, because that field is already a final with an initializer.
        terms_and_condition = 2131887341;
        view_your_all_orders = 2131887419;
        want_to_sell_on_melvito = 2131887424;
        welcome_user = 2131887431;
        you_did_not_find_this_answer_helpful = 2131887444;
        // This is the last assignment in the block. Once it returns, all 43 blank finals hold
        // their values and class initialization is complete.
        you_found_this_answer_helpful = 2131887445;
    }
}
