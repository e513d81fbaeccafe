/*
 * Gives 593 names to fixed int values and declares no methods, so its only run-time behaviour is
 * the static block at the end, which fills in four fields. Fields are listed in ASCII order of
 * their names, and in that order every value is larger than the one before it, rising from
 * 2131886082 to 2131887429, so no two fields share a value. The other 589 fields have constant
 * initializers, so the compiler copies their values into any class that reads them. The four blank
 * finals are instead read from this class at run time, after it has been initialized.
 */
package com.symelor.data;

/**
 * Marked final, so no subclass can add or hide fields. No constructor is declared, so Java
 * supplies a public no-argument one; an instance can be created but holds no state, because every
 * field is static and is read through the class name.
 */
public final class StringResourceIds {

	/**
	 * Lowest value in the class, 2131886082. From here through abc_toolbar_collapse_description
	 * the values rise by exactly one per field: 27 fields covering 2131886082 to 2131886108.
	 * Within this run a field's value equals 2131886082 plus its position counted from zero, so
	 * abc_capital_off, at position 6, is 2131886088. That rule holds only inside a run; the next
	 * field after the run jumps by 37.
	 */
	public final static int abc_action_bar_home_description = 2131886082;
	/**
	 * Like every field here that has an initializer, this is a compile-time constant, and javac
	 * writes 2131886083 directly into each class that reads it. Changing this number has no effect
	 * on a class compiled against the old value until that class is rebuilt. Readers of the four
	 * fields filled in the static block pick up a new value at run time instead.
	 */
	public final static int abc_action_bar_up_description = 2131886083;
	/**
	 * Constant fields such as this one can serve as case labels in a switch. No two values in the
	 * class are equal, so putting any two of these constants in one switch never raises a
	 * duplicate-label error. Reading one does not trigger initialization of this class, because
	 * the value is already copied into the caller.
	 */
	public final static int abc_action_menu_overflow_description = 2131886084;
	public final static int abc_action_mode_done = 2131886085;
	public final static int abc_activity_chooser_view_see_all = 2131886086;
	public final static int abc_activitychooserview_choose_application = 2131886087;
	public final static int abc_capital_off = 2131886088;
	public final static int abc_capital_on = 2131886089;
	public final static int abc_menu_alt_shortcut_label = 2131886090;
	public final static int abc_menu_ctrl_shortcut_label = 2131886091;
	public final static int abc_menu_delete_shortcut_label = 2131886092;
	public final static int abc_menu_enter_shortcut_label = 2131886093;
	public final static int abc_menu_function_shortcut_label = 2131886094;
	public final static int abc_menu_meta_shortcut_label = 2131886095;
	public final static int abc_menu_shift_shortcut_label = 2131886096;
	public final static int abc_menu_space_shortcut_label = 2131886097;
	public final static int abc_menu_sym_shortcut_label = 2131886098;
	public final static int abc_prepend_shortcut_label = 2131886099;
	public final static int abc_search_hint = 2131886100;
	public final static int abc_searchview_description_clear = 2131886101;
	public final static int abc_searchview_description_query = 2131886102;
	public final static int abc_searchview_description_search = 2131886103;
	public final static int abc_searchview_description_submit = 2131886104;
	public final static int abc_searchview_description_voice = 2131886105;
	public final static int abc_shareactionprovider_share_with = 2131886106;
	public final static int abc_shareactionprovider_share_with_application = 2131886107;
	public final static int abc_toolbar_collapse_description = 2131886108;
	/**
	 * Jumps from 2131886108 to 2131886145, a gap of 37, so neighbouring names do not imply
	 * neighbouring values. Code that steps from one field's value to another's by adding one will
	 * pass through integers that no field here holds.
	 */
	public final static int androidx_startup = 2131886145;
	/**
	 * Adjacent names need not have adjacent values: this field is 2131886146 and app_version is
	 * 2131886149, three apart, while appbar_scrolling_view_behavior follows at 2131886150, only
	 * one above app_version. The underscore (95) sorts before lower-case letters in ASCII, which
	 * is why app_version precedes appbar_scrolling_view_behavior.
	 */
	public final static int app_name = 2131886146;
	public final static int app_version = 2131886149;
	public final static int appbar_scrolling_view_behavior = 2131886150;
	/**
	 * bottom_sheet_behavior, at 2131886173, sorts before bottomsheet_action_expand_halfway, at
	 * 2131886174, because '_' (95) is below 's' (115) in ASCII. The two values are consecutive,
	 * but the field above ends at 2131886150, 23 lower.
	 */
	public final static int bottom_sheet_behavior = 2131886173;
	public final static int bottomsheet_action_expand_halfway = 2131886174;
	/**
	 * Step of 15 from 2131886174, then 14 more to character_counter_content_description at
	 * 2131886203, after which three consecutive values run to 2131886205.
	 */
	public final static int cannot_be_empty = 2131886189;
	public final static int character_counter_content_description = 2131886203;
	public final static int character_counter_overflowed_content_description = 2131886204;
	public final static int character_counter_pattern = 2131886205;
	public final static int chip_text = 2131886213;
	public final static int clear_text_end_icon_content_description = 2131886216;
	/**
	 * This field and the next are consecutive, 2131886217 and 2131886218, and the field above is
	 * 2131886216, so the three form a short run after a step of three from 2131886213.
	 */
	public final static int clever_tap_id = 2131886217;
	public final static int clever_tap_token = 2131886218;
	/**
	 * Starts an unbroken run of 18 fields, 2131886223 through 2131886240 on
	 * common_signin_button_text_long; the count checks out as 2131886240 minus 2131886223 plus
	 * one. Giving any field in this run a value already used elsewhere would break the class-wide
	 * rule that values are distinct.
	 */
	public final static int common_google_play_services_enable_button = 2131886223;
	public final static int common_google_play_services_enable_text = 2131886224;
	public final static int common_google_play_services_enable_title = 2131886225;
	public final static int common_google_play_services_install_button = 2131886226;
	public final static int common_google_play_services_install_text = 2131886227;
	public final static int common_google_play_services_install_title = 2131886228;
	public final static int common_google_play_services_notification_channel_name = 2131886229;
	public final static int common_google_play_services_notification_ticker = 2131886230;
	public final static int common_google_play_services_unknown_issue = 2131886231;
	public final static int common_google_play_services_unsupported_text = 2131886232;
	public final static int common_google_play_services_update_button = 2131886233;
	public final static int common_google_play_services_update_text = 2131886234;
	public final static int common_google_play_services_update_title = 2131886235;
	public final static int common_google_play_services_updating_text = 2131886236;
	public final static int common_google_play_services_wear_update_text = 2131886237;
	public final static int common_open_on_phone = 2131886238;
	public final static int common_signin_button_text = 2131886239;
	public final static int common_signin_button_text_long = 2131886240;
	/**
	 * Step of 11 from 2131886240, then four consecutive values to 2131886254. copied_to_clipboard
	 * sorts before copy because 'i' precedes 'y', and copy before copy_text because it is a prefix
	 * of it.
	 */
	public final static int continue_shopping = 2131886251;
	public final static int copied_to_clipboard = 2131886252;
	public final static int copy = 2131886253;
	public final static int copy_text = 2131886254;
	/**
	 * A step of 45, from 2131886254 to 2131886299, the widest step between adjacent fields up to
	 * this point. error_icon_content_description follows 30 higher, at 2131886329.
	 */
	public final static int digits_amount = 2131886299;
	public final static int error_icon_content_description = 2131886329;
	public final static int error_occurred = 2131886332;
	/**
	 * Begins a run of 41 consecutive values, 2131886338 through 2131886378 on expand_button_title.
	 * For example exo_controls_stop_description, 14 fields in, is 2131886338 + 14 = 2131886352.
	 */
	public final static int exo_controls_fastforward_description = 2131886338;
	public final static int exo_controls_fullscreen_description = 2131886339;
	public final static int exo_controls_hide = 2131886340;
	public final static int exo_controls_next_description = 2131886341;
	public final static int exo_controls_pause_description = 2131886342;
	public final static int exo_controls_play_description = 2131886343;
	public final static int exo_controls_previous_description = 2131886344;
	public final static int exo_controls_repeat_all_description = 2131886345;
	public final static int exo_controls_repeat_off_description = 2131886346;
	public final static int exo_controls_repeat_one_description = 2131886347;
	public final static int exo_controls_rewind_description = 2131886348;
	public final static int exo_controls_show = 2131886349;
	public final static int exo_controls_shuffle_off_description = 2131886350;
	public final static int exo_controls_shuffle_on_description = 2131886351;
	public final static int exo_controls_stop_description = 2131886352;
	public final static int exo_controls_vr_description = 2131886353;
	public final static int exo_download_completed = 2131886354;
	public final static int exo_download_description = 2131886355;
	public final static int exo_download_downloading = 2131886356;
	public final static int exo_download_failed = 2131886357;
	public final static int exo_download_notification_channel_name = 2131886358;
	public final static int exo_download_removing = 2131886359;
	public final static int exo_item_list = 2131886360;
	public final static int exo_track_bitrate = 2131886361;
	public final static int exo_track_mono = 2131886362;
	public final static int exo_track_resolution = 2131886363;
	public final static int exo_track_role_alternate = 2131886364;
	public final static int exo_track_role_closed_captions = 2131886365;
	public final static int exo_track_role_commentary = 2131886366;
	public final static int exo_track_role_supplementary = 2131886367;
	public final static int exo_track_selection_auto = 2131886368;
	public final static int exo_track_selection_none = 2131886369;
	public final static int exo_track_selection_title_audio = 2131886370;
	public final static int exo_track_selection_title_text = 2131886371;
	public final static int exo_track_selection_title_video = 2131886372;
	public final static int exo_track_stereo = 2131886373;
	public final static int exo_track_surround = 2131886374;
	public final static int exo_track_surround_5_point_1 = 2131886375;
	public final static int exo_track_surround_7_point_1 = 2131886376;
	public final static int exo_track_unknown = 2131886377;
	public final static int expand_button_title = 2131886378;
	/**
	 * Steps from 2131886378 to 2131886387; the two following fields continue by one to 2131886389.
	 */
	public final static int exposed_dropdown_menu_content_description = 2131886387;
	public final static int fab_transformation_scrim_behavior = 2131886388;
	public final static int fab_transformation_sheet_behavior = 2131886389;
	/**
	 * Upper-case letters (65 to 90) sort before '_' (95) in ASCII, which places this mixed-case
	 * name and the next ahead of the following underscore name. Values skip one here, 2131886389
	 * to 2131886391, then rise by one to 2131886394.
	 */
	public final static int facebookAnalyticsKey = 2131886391;
	public final static int facebookLoginKey = 2131886392;
	public final static int facebook_provider_authority = 2131886393;
	public final static int failed_to_crop_image = 2131886394;
	public final static int fcm_fallback_notification_channel_label = 2131886400;
	public final static int file_provider_authority = 2131886404;
	/**
	 * Opens the longest run of consecutive values in the class: 178 fields, from 2131886420 here
	 * through 2131886597 on the field just before gcm_fallback_notification_channel_label, since
	 * 2131886597 minus 2131886420 plus one is 178. Inside the run a value is 2131886420 plus the
	 * position; the field 100 places in is 2131886520.
	 */
	public final static int freshchat_activity_title_article_detail = 2131886420;
	public final static int freshchat_activity_title_article_list = 2131886421;
	public final static int freshchat_activity_title_category_list = 2131886422;
	public final static int freshchat_activity_title_channel_list = 2131886423;
	public final static int freshchat_all_members_away_message = 2131886424;
	public final static int freshchat_api_key = 2131886425;
	public final static int freshchat_app_id = 2131886426;
	public final static int freshchat_attachment_cancel_button = 2131886427;
	public final static int freshchat_attachment_download_button = 2131886428;
	public final static int freshchat_attachment_okay_button = 2131886429;
	public final static int freshchat_attachment_send_button = 2131886430;
	public final static int freshchat_bot_faq_feedback_success = 2131886431;
	public final static int freshchat_bot_faq_feedback_title = 2131886432;
	public final static int freshchat_bot_file_attachment = 2131886433;
	public final static int freshchat_bot_only_image_attachment = 2131886434;
	public final static int freshchat_calendar_cancel_booking_prompt_cancel = 2131886435;
	public final static int freshchat_calendar_cancel_booking_prompt_continue = 2131886436;
	public final static int freshchat_calendar_cancel_booking_prompt_message = 2131886437;
	public final static int freshchat_calendar_cancel_invite = 2131886438;
	public final static int freshchat_calendar_cancel_invite_message = 2131886439;
	public final static int freshchat_calendar_change_slot = 2131886440;
	public final static int freshchat_calendar_confirm = 2131886441;
	public final static int freshchat_calendar_duration = 2131886442;
	public final static int freshchat_calendar_duration_place_holder = 2131886443;
	public final static int freshchat_calendar_email_hint = 2131886444;
	public final static int freshchat_calendar_email_request_desc = 2131886445;
	public final static int freshchat_calendar_error_encountered = 2131886446;
	public final static int freshchat_calendar_find_slot = 2131886447;
	public final static int freshchat_calendar_invite_awaiting_confirmation = 2131886448;
	public final static int freshchat_calendar_meeting_banner_view_btn = 2131886449;
	public final static int freshchat_calendar_meeting_state_failed = 2131886450;
	public final static int freshchat_calendar_meeting_state_pending = 2131886451;
	public final static int freshchat_calendar_meeting_state_scheduled = 2131886452;
	public final static int freshchat_calendar_meeting_with_our_team = 2131886453;
	public final static int freshchat_calendar_next = 2131886454;
	public final static int freshchat_calendar_no_timeslots_found = 2131886455;
	public final static int freshchat_calendar_not_interested = 2131886456;
	public final static int freshchat_calendar_part_of_day_afternoon = 2131886457;
	public final static int freshchat_calendar_part_of_day_evening = 2131886458;
	public final static int freshchat_calendar_part_of_day_morning = 2131886459;
	public final static int freshchat_calendar_part_of_day_night = 2131886460;
	public final static int freshchat_calendar_show_more_time_slots = 2131886461;
	public final static int freshchat_calendar_timeslots_retry = 2131886462;
	public final static int freshchat_calendar_title = 2131886463;
	public final static int freshchat_calendar_today = 2131886464;
	public final static int freshchat_calendar_tomorrow = 2131886465;
	public final static int freshchat_campaign_notification_channel_name = 2131886466;
	public final static int freshchat_carousel_card_default_callback_btn_text = 2131886467;
	public final static int freshchat_carousel_card_default_view_btn_text = 2131886468;
	public final static int freshchat_carousel_card_selected_text = 2131886469;
	public final static int freshchat_carousel_default_preview_text = 2131886470;
	public final static int freshchat_channel_disabled = 2131886471;
	public final static int freshchat_channel_list_empty = 2131886472;
	public final static int freshchat_chat_calendar_date_format = 2131886473;
	public final static int freshchat_chat_calendar_timeslot_format = 2131886474;
	public final static int freshchat_chat_camera_permissions_granted = 2131886475;
	public final static int freshchat_chat_camera_permissions_not_granted = 2131886476;
	public final static int freshchat_chat_camera_permissions_rationale = 2131886477;
	public final static int freshchat_chat_capture_from_camera = 2131886478;
	public final static int freshchat_chat_deeplink = 2131886479;
	public final static int freshchat_chat_deeplink_faq = 2131886480;
	public final static int freshchat_chat_message_composer_hint = 2131886481;
	public final static int freshchat_chat_message_time_other_year = 2131886482;
	public final static int freshchat_chat_message_time_this_year_long = 2131886483;
	public final static int freshchat_chat_message_time_this_year_short = 2131886484;
	public final static int freshchat_chat_message_time_today = 2131886485;
	public final static int freshchat_chat_rating_submit = 2131886486;
	public final static int freshchat_chat_resolution_confirmation_prompt = 2131886487;
	public final static int freshchat_chat_resolution_confirmation_prompt_negative = 2131886488;
	public final static int freshchat_chat_resolution_confirmation_prompt_positive = 2131886489;
	public final static int freshchat_chat_resolution_suggestions_prompt = 2131886490;
	public final static int freshchat_chat_resolution_survey_question = 2131886491;
	public final static int freshchat_chat_resolution_user_comments_hint = 2131886492;
	public final static int freshchat_chat_select_file = 2131886493;
	public final static int freshchat_chat_select_from_gallery = 2131886494;
	public final static int freshchat_chat_unknown_content_type = 2131886495;
	public final static int freshchat_chat_voice_messaging_audio_recording_permission_rationale = 2131886496;
	public final static int freshchat_chat_voice_messaging_permissions_granted = 2131886497;
	public final static int freshchat_chat_voice_messaging_permissions_not_granted = 2131886498;
	public final static int freshchat_chat_voice_messaging_permissions_rationale = 2131886499;
	public final static int freshchat_chat_voice_messaging_write_storage_permission_rationale = 2131886500;
	public final static int freshchat_check_internet_connection = 2131886501;
	public final static int freshchat_contact_us = 2131886502;
	public final static int freshchat_content_description_attach_file_image = 2131886503;
	public final static int freshchat_content_description_attach_picture = 2131886504;
	public final static int freshchat_content_description_hide_original_content = 2131886505;
	public final static int freshchat_content_description_send_message = 2131886506;
	public final static int freshchat_content_description_send_voice_message = 2131886507;
	public final static int freshchat_content_description_show_original_content = 2131886508;
	public final static int freshchat_content_description_upload_status = 2131886509;
	public final static int freshchat_conversation_notification_channel_name = 2131886510;
	/**
	 * Digits (48 to 57) sort below lower-case letters, so the _2_hours name comes first in this
	 * group of five. Then _a_minute comes before _an_hour because '_' is below 'n'. The five
	 * values run 2131886511 to 2131886515 in that order.
	 */
	public final static int freshchat_currently_replying_in_2_hours = 2131886511;
	public final static int freshchat_currently_replying_in_a_minute = 2131886512;
	public final static int freshchat_currently_replying_in_an_hour = 2131886513;
	public final static int freshchat_currently_replying_in_few_hours = 2131886514;
	public final static int freshchat_currently_replying_in_x_minutes = 2131886515;
	public final static int freshchat_default_agent_name = 2131886516;
	public final static int freshchat_drop_down_hint_text = 2131886517;
	public final static int freshchat_error_file_pending_status = 2131886518;
	public final static int freshchat_error_message_account_not_active = 2131886519;
	public final static int freshchat_error_message_failed_to_launch_support_section = 2131886520;
	public final static int freshchat_error_message_faq_section_not_enabled = 2131886521;
	public final static int freshchat_error_message_inbox_section_not_enabled = 2131886522;
	public final static int freshchat_error_message_init_not_completed = 2131886523;
	public final static int freshchat_error_message_init_not_completed_method_name_placeholder = 2131886524;
	public final static int freshchat_error_message_not_connected_to_internet = 2131886525;
	public final static int freshchat_error_message_token_failed = 2131886526;
	public final static int freshchat_error_no_matching_faq_categories_found = 2131886527;
	public final static int freshchat_error_no_matching_faqs_found = 2131886528;
	public final static int freshchat_error_send_message_when_no_internet = 2131886529;
	public final static int freshchat_error_was_encountered = 2131886530;
	public final static int freshchat_faq_downvote = 2131886531;
	public final static int freshchat_faq_failed_to_load = 2131886532;
	public final static int freshchat_faq_list_empty = 2131886533;
	public final static int freshchat_faq_name_placeholder = 2131886534;
	public final static int freshchat_faq_not_helpful_contact_us = 2131886535;
	public final static int freshchat_faq_rich_media_content_cannot_be_displayed = 2131886536;
	public final static int freshchat_faq_search_query_hint = 2131886537;
	public final static int freshchat_faq_upvote = 2131886538;
	public final static int freshchat_faq_video_loading = 2131886539;
	public final static int freshchat_faq_vote_successful = 2131886540;
	public final static int freshchat_faq_voting_prompt = 2131886541;
	public final static int freshchat_faqs_reload_and_redirect = 2131886542;
	public final static int freshchat_file_not_supported_message = 2131886543;
	public final static int freshchat_file_provider_authority = 2131886544;
	public final static int freshchat_file_size_exceeded_message = 2131886545;
	public final static int freshchat_file_status_scan_malware_found_alert_msg = 2131886546;
	public final static int freshchat_file_status_scan_pending_alert_msg = 2131886547;
	public final static int freshchat_input_email_hint = 2131886548;
	public final static int freshchat_input_invalid_email = 2131886549;
	public final static int freshchat_input_invalid_number = 2131886550;
	public final static int freshchat_input_invalid_phone_number = 2131886551;
	public final static int freshchat_input_number_hint = 2131886552;
	public final static int freshchat_input_phone_number_hint = 2131886553;
	public final static int freshchat_kb = 2131886554;
	public final static int freshchat_less_than_1 = 2131886555;
	public final static int freshchat_loading = 2131886556;
	public final static int freshchat_mb = 2131886557;
	public final static int freshchat_menu_item_contact_us = 2131886558;
	public final static int freshchat_menu_item_quick_actions = 2131886559;
	public final static int freshchat_menu_item_search_faqs = 2131886560;
	public final static int freshchat_menu_item_toggle_speaker = 2131886561;
	public final static int freshchat_message_content_copied_to_clipboard = 2131886562;
	public final static int freshchat_message_sending_failed = 2131886563;
	public final static int freshchat_minimum_search_criteria = 2131886564;
	public final static int freshchat_no = 2131886565;
	public final static int freshchat_no_articles_found = 2131886566;
	public final static int freshchat_no_connection = 2131886567;
	public final static int freshchat_no_faq_categories = 2131886568;
	public final static int freshchat_no_faq_found = 2131886569;
	public final static int freshchat_no_faqs = 2131886570;
	public final static int freshchat_original_message_title = 2131886571;
	public final static int freshchat_pagination_error_with_retry = 2131886572;
	public final static int freshchat_pagination_no_internet_with_retry = 2131886573;
	public final static int freshchat_placeholder_app_name = 2131886574;
	public final static int freshchat_placeholder_minutes = 2131886575;
	public final static int freshchat_promotional_message_notification_title = 2131886576;
	public final static int freshchat_retry = 2131886577;
	public final static int freshchat_speaker_phone_off = 2131886578;
	public final static int freshchat_speaker_phone_on = 2131886579;
	public final static int freshchat_spinner_text = 2131886580;
	public final static int freshchat_support_message_notification_title = 2131886581;
	public final static int freshchat_typically_replies_within_2_hours = 2131886582;
	public final static int freshchat_typically_replies_within_a_minute = 2131886583;
	public final static int freshchat_typically_replies_within_an_hour = 2131886584;
	public final static int freshchat_typically_replies_within_few_hours = 2131886585;
	public final static int freshchat_typically_replies_within_x_minutes = 2131886586;
	public final static int freshchat_unable_to_attach = 2131886587;
	public final static int freshchat_unknown_message_fragment = 2131886588;
	public final static int freshchat_view_text = 2131886589;
	public final static int freshchat_voice_message_preview = 2131886590;
	public final static int freshchat_voice_message_preview_duration_tag = 2131886591;
	public final static int freshchat_voice_message_too_long = 2131886592;
	public final static int freshchat_voice_message_too_short = 2131886593;
	public final static int freshchat_xiaomi_auto_start_prompt_message = 2131886594;
	public final static int freshchat_xiaomi_auto_start_prompt_negative = 2131886595;
	public final static int freshchat_xiaomi_auto_start_prompt_positive = 2131886596;
	public final static int freshchat_yes = 2131886597;
	/**
	 * Leaves the 178-field run with a step of four, 2131886597 to 2131886601, followed by a step
	 * of 16 to 2131886617 on the next field.
	 */
	public final static int gcm_fallback_notification_channel_label = 2131886601;
	public final static int google_api_key = 2131886617;
	/**
	 * Three consecutive values, 2131886621 to 2131886623, ordered afternoon, evening, morning by
	 * name rather than by time of day.
	 */
	public final static int greeting_afternoon = 2131886621;
	public final static int greeting_evening = 2131886622;
	public final static int greeting_morning = 2131886623;
	public final static int hide_bottom_view_on_scroll_behavior = 2131886629;
	public final static int icon_content_description = 2131886637;
	public final static int internet_not_found = 2131886642;
	public final static int invalid_email_id = 2131886647;
	public final static int invalid_phone_number = 2131886648;
	public final static int item_view_role_description = 2131886654;
	/**
	 * Blank final: it has no initializer, so the compiler requires the static block below to
	 * assign it exactly once, and rejects the class if that assignment is removed or repeated. A
	 * switch cannot use it as a case label, because a case label must be a constant expression.
	 * Any read from another class goes through the field, which first runs this class's
	 * initialization.
	 */
	public final static int lbl_cash;
	/**
	 * Also blank, and assigned 2131886673 in the static block, two above the 2131886671 given to
	 * lbl_cash. Both sit between item_view_role_description at 2131886654 and
	 * m3_ref_typeface_brand_display_regular at 2131886690, so the class-wide ascending order holds
	 * once initialization has run.
	 */
	public final static int lbl_digital;
	/**
	 * '3' (51) sorts below 'a' (97), so names starting m3_ come before material_. This run of 25
	 * values covers 2131886690 through 2131886714, after a step of 17 from 2131886673.
	 */
	public final static int m3_ref_typeface_brand_display_regular = 2131886690;
	public final static int m3_ref_typeface_brand_medium = 2131886691;
	public final static int m3_ref_typeface_brand_regular = 2131886692;
	public final static int m3_ref_typeface_plain_medium = 2131886693;
	public final static int m3_ref_typeface_plain_regular = 2131886694;
	public final static int m3_sys_motion_easing_accelerated = 2131886695;
	public final static int m3_sys_motion_easing_decelerated = 2131886696;
	public final static int m3_sys_motion_easing_emphasized = 2131886697;
	public final static int m3_sys_motion_easing_linear = 2131886698;
	public final static int m3_sys_motion_easing_standard = 2131886699;
	public final static int m3_sys_typescale_body_large_font = 2131886700;
	public final static int m3_sys_typescale_body_medium_font = 2131886701;
	public final static int m3_sys_typescale_body_small_font = 2131886702;
	public final static int m3_sys_typescale_display_large_font = 2131886703;
	public final static int m3_sys_typescale_display_medium_font = 2131886704;
	public final static int m3_sys_typescale_display_small_font = 2131886705;
	public final static int m3_sys_typescale_headline_large_font = 2131886706;
	public final static int m3_sys_typescale_headline_medium_font = 2131886707;
	public final static int m3_sys_typescale_headline_small_font = 2131886708;
	public final static int m3_sys_typescale_label_large_font = 2131886709;
	public final static int m3_sys_typescale_label_medium_font = 2131886710;
	public final static int m3_sys_typescale_label_small_font = 2131886711;
	public final static int m3_sys_typescale_title_large_font = 2131886712;
	public final static int m3_sys_typescale_title_medium_font = 2131886713;
	public final static int m3_sys_typescale_title_small_font = 2131886714;
	/**
	 * Run of 20 values, 2131886719 through 2131886738, after a step of five from 2131886714.
	 */
	public final static int material_clock_display_divider = 2131886719;
	public final static int material_clock_toggle_content_description = 2131886720;
	public final static int material_hour_selection = 2131886721;
	public final static int material_hour_suffix = 2131886722;
	public final static int material_minute_selection = 2131886723;
	public final static int material_minute_suffix = 2131886724;
	public final static int material_motion_easing_accelerated = 2131886725;
	public final static int material_motion_easing_decelerated = 2131886726;
	public final static int material_motion_easing_emphasized = 2131886727;
	public final static int material_motion_easing_linear = 2131886728;
	public final static int material_motion_easing_standard = 2131886729;
	public final static int material_slider_range_end = 2131886730;
	public final static int material_slider_range_start = 2131886731;
	public final static int material_timepicker_am = 2131886732;
	public final static int material_timepicker_clock_mode_description = 2131886733;
	public final static int material_timepicker_hour = 2131886734;
	public final static int material_timepicker_minute = 2131886735;
	public final static int material_timepicker_pm = 2131886736;
	public final static int material_timepicker_select_time = 2131886737;
	public final static int material_timepicker_text_input_mode_description = 2131886738;
	/**
	 * Step of 45, from 2131886738 to 2131886783, matching the widest step near the top of the
	 * class; four consecutive values follow, up to 2131886786.
	 */
	public final static int mi_push_prod_app_id = 2131886783;
	public final static int mi_push_prod_app_key = 2131886784;
	public final static int mi_push_staging_app_id = 2131886785;
	public final static int mi_push_staging_app_key = 2131886786;
	/**
	 * Run of 36 values, 2131886798 through 2131886833 on mtrl_timepicker_confirm. For example
	 * mtrl_picker_cancel, seven fields in, is 2131886798 + 7 = 2131886805.
	 */
	public final static int mtrl_badge_numberless_content_description = 2131886798;
	public final static int mtrl_chip_close_icon_content_description = 2131886799;
	public final static int mtrl_exceed_max_badge_number_content_description = 2131886800;
	public final static int mtrl_exceed_max_badge_number_suffix = 2131886801;
	public final static int mtrl_picker_a11y_next_month = 2131886802;
	public final static int mtrl_picker_a11y_prev_month = 2131886803;
	public final static int mtrl_picker_announce_current_selection = 2131886804;
	public final static int mtrl_picker_cancel = 2131886805;
	public final static int mtrl_picker_confirm = 2131886806;
	public final static int mtrl_picker_date_header_selected = 2131886807;
	public final static int mtrl_picker_date_header_title = 2131886808;
	public final static int mtrl_picker_date_header_unselected = 2131886809;
	public final static int mtrl_picker_day_of_week_column_header = 2131886810;
	public final static int mtrl_picker_invalid_format = 2131886811;
	public final static int mtrl_picker_invalid_format_example = 2131886812;
	public final static int mtrl_picker_invalid_format_use = 2131886813;
	public final static int mtrl_picker_invalid_range = 2131886814;
	public final static int mtrl_picker_navigate_to_year_description = 2131886815;
	public final static int mtrl_picker_out_of_range = 2131886816;
	public final static int mtrl_picker_range_header_only_end_selected = 2131886817;
	public final static int mtrl_picker_range_header_only_start_selected = 2131886818;
	public final static int mtrl_picker_range_header_selected = 2131886819;
	public final static int mtrl_picker_range_header_title = 2131886820;
	public final static int mtrl_picker_range_header_unselected = 2131886821;
	public final static int mtrl_picker_save = 2131886822;
	public final static int mtrl_picker_text_input_date_hint = 2131886823;
	public final static int mtrl_picker_text_input_date_range_end_hint = 2131886824;
	public final static int mtrl_picker_text_input_date_range_start_hint = 2131886825;
	public final static int mtrl_picker_text_input_day_abbr = 2131886826;
	public final static int mtrl_picker_text_input_month_abbr = 2131886827;
	public final static int mtrl_picker_text_input_year_abbr = 2131886828;
	public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131886829;
	public final static int mtrl_picker_toggle_to_day_selection = 2131886830;
	public final static int mtrl_picker_toggle_to_text_input_mode = 2131886831;
	public final static int mtrl_picker_toggle_to_year_selection = 2131886832;
	public final static int mtrl_timepicker_confirm = 2131886833;
	/**
	 * Three above the previous field at 2131886836; not_set then jumps 29 to 2131886865.
	 */
	public final static int name = 2131886836;
	public final static int not_set = 2131886865;
	public final static int num_of_items = 2131886875;
	public final static int off = 2131886876;
	public final static int okay_change_location = 2131886890;
	/**
	 * Blank final, assigned 2131886904 in the static block, which falls between
	 * okay_change_location at 2131886890 and password_toggle_content_description at 2131886929. It
	 * is not a constant expression, so a reader sees whatever the static block stores without
	 * being recompiled. It also cannot appear where Java requires a constant, such as a case label
	 * or an annotation element.
	 */
	public final static int order_canceled;
	/**
	 * Sorts before the path_ names because 's' precedes 't'; values then run by one from
	 * 2131886929 to 2131886933.
	 */
	public final static int password_toggle_content_description = 2131886929;
	public final static int path_password_eye = 2131886930;
	public final static int path_password_eye_mask_strike_through = 2131886931;
	public final static int path_password_eye_mask_visible = 2131886932;
	public final static int path_password_strike_through = 2131886933;
	/**
	 * Step of 24 from 2131886933, then nine consecutive values up to 2131886965.
	 */
	public final static int places_api_key = 2131886957;
	public final static int places_autocomplete_clear_button = 2131886958;
	public final static int places_autocomplete_label = 2131886959;
	public final static int places_autocomplete_no_results_for_query = 2131886960;
	public final static int places_autocomplete_search_hint = 2131886961;
	public final static int places_cancel = 2131886962;
	public final static int places_powered_by_google = 2131886963;
	public final static int places_search_error = 2131886964;
	public final static int places_try_again = 2131886965;
	public final static int poor_connectivity = 2131886979;
	public final static int preference_copied = 2131886991;
	public final static int privacy_policy = 2131886999;
	/**
	 * Values pass 2131887000 here: rationale_ask is 2131887015, 16 above the previous field, and
	 * the next field is one higher.
	 */
	public final static int rationale_ask = 2131887015;
	public final static int rationale_ask_again = 2131887016;
	public final static int refer_code_copied_to_clipboard = 2131887030;
	public final static int refer_friend = 2131887032;
	public final static int relic_token = 2131887039;
	public final static int rupees = 2131887063;
	/**
	 * Opens the second-longest run: 150 fields, 2131887068 through 2131887217 on sb_text_you,
	 * since 2131887217 minus 2131887068 plus one is 150. For example sb_text_comma, 59 fields in,
	 * is 2131887068 + 59 = 2131887127.
	 */
	public final static int sb_text_ban_member = 2131887068;
	public final static int sb_text_broadcast = 2131887069;
	public final static int sb_text_button_add = 2131887070;
	/**
	 * A name that extends another by a suffix, as _with_count does here, sorts directly after it,
	 * because the shorter name is a prefix; the values are consecutive, 2131887070 and 2131887071.
	 */
	public final static int sb_text_button_add_with_count = 2131887071;
	public final static int sb_text_button_ban = 2131887072;
	public final static int sb_text_button_ban_with_count = 2131887073;
	public final static int sb_text_button_cancel = 2131887074;
	public final static int sb_text_button_create = 2131887075;
	public final static int sb_text_button_delete = 2131887076;
	public final static int sb_text_button_edit = 2131887077;
	public final static int sb_text_button_invite = 2131887078;
	public final static int sb_text_button_mute = 2131887079;
	public final static int sb_text_button_mute_with_count = 2131887080;
	public final static int sb_text_button_retry = 2131887081;
	public final static int sb_text_button_save = 2131887082;
	public final static int sb_text_button_search = 2131887083;
	public final static int sb_text_button_selected = 2131887084;
	public final static int sb_text_channel_anchor_copy = 2131887085;
	public final static int sb_text_channel_anchor_delete = 2131887086;
	public final static int sb_text_channel_anchor_edit = 2131887087;
	public final static int sb_text_channel_anchor_reply = 2131887088;
	public final static int sb_text_channel_anchor_retry = 2131887089;
	public final static int sb_text_channel_anchor_save = 2131887090;
	public final static int sb_text_channel_input_camera = 2131887091;
	public final static int sb_text_channel_input_document = 2131887092;
	public final static int sb_text_channel_input_gallery = 2131887093;
	public final static int sb_text_channel_input_reply_text_hint = 2131887094;
	public final static int sb_text_channel_input_text_hint = 2131887095;
	public final static int sb_text_channel_input_text_hint_frozen = 2131887096;
	public final static int sb_text_channel_input_text_hint_muted = 2131887097;
	public final static int sb_text_channel_last_seen_at = 2131887098;
	public final static int sb_text_channel_list_empty = 2131887099;
	public final static int sb_text_channel_list_last_message_file = 2131887100;
	public final static int sb_text_channel_list_last_message_file_unknown = 2131887101;
	public final static int sb_text_channel_list_leave = 2131887102;
	public final static int sb_text_channel_list_push_off = 2131887103;
	public final static int sb_text_channel_list_push_on = 2131887104;
	public final static int sb_text_channel_list_title_no_members = 2131887105;
	public final static int sb_text_channel_list_title_unknown = 2131887106;
	public final static int sb_text_channel_list_unread_count_max = 2131887107;
	public final static int sb_text_channel_message_badge_edited = 2131887108;
	public final static int sb_text_channel_message_empty = 2131887109;
	public final static int sb_text_channel_reaction_count_max = 2131887110;
	public final static int sb_text_channel_settings_change_channel_image = 2131887111;
	public final static int sb_text_channel_settings_change_channel_image_camera = 2131887112;
	public final static int sb_text_channel_settings_change_channel_image_gallery = 2131887113;
	public final static int sb_text_channel_settings_change_channel_name = 2131887114;
	public final static int sb_text_channel_settings_change_channel_name_hint = 2131887115;
	public final static int sb_text_channel_settings_delete_channel = 2131887116;
	public final static int sb_text_channel_settings_leave_channel = 2131887117;
	public final static int sb_text_channel_settings_message_search = 2131887118;
	public final static int sb_text_channel_settings_moderations = 2131887119;
	public final static int sb_text_channel_settings_notification = 2131887120;
	public final static int sb_text_channel_tooltip = 2131887121;
	public final static int sb_text_channel_tooltip_with_count = 2131887122;
	/**
	 * The _double, _multiple and _single names sort alphabetically, not by count, taking
	 * 2131887123, 2131887124 and 2131887125.
	 */
	public final static int sb_text_channel_typing_indicator_double = 2131887123;
	public final static int sb_text_channel_typing_indicator_multiple = 2131887124;
	public final static int sb_text_channel_typing_indicator_single = 2131887125;
	public final static int sb_text_channel_unknown_type_text = 2131887126;
	public final static int sb_text_comma = 2131887127;
	public final static int sb_text_dialog_delete_file_message = 2131887128;
	public final static int sb_text_dialog_delete_message = 2131887129;
	public final static int sb_text_dialog_permission_title = 2131887130;
	public final static int sb_text_dismiss = 2131887131;
	public final static int sb_text_dismiss_operator = 2131887132;
	public final static int sb_text_empty_no_banned_member = 2131887133;
	public final static int sb_text_empty_no_muted_member = 2131887134;
	public final static int sb_text_empty_no_operator_member = 2131887135;
	public final static int sb_text_error_add_reaction = 2131887136;
	public final static int sb_text_error_ban_member = 2131887137;
	public final static int sb_text_error_connect_server = 2131887138;
	public final static int sb_text_error_copy_message = 2131887139;
	public final static int sb_text_error_create_channel = 2131887140;
	public final static int sb_text_error_delete_channel = 2131887141;
	public final static int sb_text_error_delete_message = 2131887142;
	public final static int sb_text_error_delete_reaction = 2131887143;
	public final static int sb_text_error_dismiss_operator = 2131887144;
	public final static int sb_text_error_download_file = 2131887145;
	public final static int sb_text_error_enter_channel = 2131887146;
	public final static int sb_text_error_enter_channel_from_authority = 2131887147;
	public final static int sb_text_error_get_channel = 2131887148;
	public final static int sb_text_error_get_channel_list = 2131887149;
	public final static int sb_text_error_get_user_list = 2131887150;
	public final static int sb_text_error_invite_member = 2131887151;
	public final static int sb_text_error_leave_channel = 2131887152;
	public final static int sb_text_error_message_filtered = 2131887153;
	public final static int sb_text_error_mute_member = 2131887154;
	public final static int sb_text_error_not_possible_resend_message = 2131887155;
	public final static int sb_text_error_open_camera = 2131887156;
	public final static int sb_text_error_open_file = 2131887157;
	public final static int sb_text_error_open_gallery = 2131887158;
	public final static int sb_text_error_original_message_not_found = 2131887159;
	public final static int sb_text_error_promote_operator = 2131887160;
	public final static int sb_text_error_push_notification_off = 2131887161;
	public final static int sb_text_error_push_notification_on = 2131887162;
	public final static int sb_text_error_required_channel_url = 2131887163;
	public final static int sb_text_error_resend_message = 2131887164;
	public final static int sb_text_error_retry_request = 2131887165;
	public final static int sb_text_error_search_failure = 2131887166;
	public final static int sb_text_error_send_message = 2131887167;
	public final static int sb_text_error_unban_member = 2131887168;
	public final static int sb_text_error_unknown = 2131887169;
	public final static int sb_text_error_unmute_member = 2131887170;
	public final static int sb_text_error_update_channel = 2131887171;
	public final static int sb_text_error_update_user_message = 2131887172;
	public final static int sb_text_go_to_settings = 2131887173;
	public final static int sb_text_group = 2131887174;
	public final static int sb_text_header_channel_list = 2131887175;
	public final static int sb_text_header_channel_settings = 2131887176;
	public final static int sb_text_header_create_channel = 2131887177;
	public final static int sb_text_header_invite_member = 2131887178;
	public final static int sb_text_header_member_list = 2131887179;
	public final static int sb_text_header_participants = 2131887180;
	public final static int sb_text_header_participants_count = 2131887181;
	public final static int sb_text_header_select_members = 2131887182;
	public final static int sb_text_information_channel_frozen = 2131887183;
	public final static int sb_text_member = 2131887184;
	public final static int sb_text_menu_banned_members = 2131887185;
	public final static int sb_text_menu_freeze_channel = 2131887186;
	public final static int sb_text_menu_muted_members = 2131887187;
	public final static int sb_text_menu_operators = 2131887188;
	public final static int sb_text_message = 2131887189;
	public final static int sb_text_mute_member = 2131887190;
	public final static int sb_text_need_to_allow_permission_camera = 2131887191;
	public final static int sb_text_need_to_allow_permission_storage = 2131887192;
	public final static int sb_text_operator = 2131887193;
	public final static int sb_text_participants_list_empty = 2131887194;
	public final static int sb_text_permission_no = 2131887195;
	public final static int sb_text_permission_yes = 2131887196;
	public final static int sb_text_promote = 2131887197;
	public final static int sb_text_promote_operator = 2131887198;
	public final static int sb_text_replied_to = 2131887199;
	public final static int sb_text_reply_to = 2131887200;
	public final static int sb_text_search_result_empty = 2131887201;
	public final static int sb_text_select_channel_type = 2131887202;
	public final static int sb_text_super_group = 2131887203;
	public final static int sb_text_toast_success_copy = 2131887204;
	public final static int sb_text_toast_success_download_file = 2131887205;
	public final static int sb_text_toast_success_push_off = 2131887206;
	public final static int sb_text_toast_success_push_on = 2131887207;
	public final static int sb_text_toast_success_start_download_file = 2131887208;
	public final static int sb_text_toast_success_start_upload_file = 2131887209;
	public final static int sb_text_unban_member = 2131887210;
	public final static int sb_text_unmute_member = 2131887211;
	public final static int sb_text_url = 2131887212;
	public final static int sb_text_user_id = 2131887213;
	public final static int sb_text_user_list_badge_me = 2131887214;
	public final static int sb_text_user_list_empty = 2131887215;
	/**
	 * 'e' sorts before 'o', so this field, at 2131887216, precedes sb_text_you at 2131887217,
	 * which closes the 150-value run.
	 */
	public final static int sb_text_yesterday = 2131887216;
	public final static int sb_text_you = 2131887217;
	/**
	 * Step of 16 past the run to 2131887233, then 16 again to 2131887249 on the next field.
	 */
	public final static int search_menu_title = 2131887233;
	public final static int send_bird_app_id = 2131887249;
	public final static int sentryUrl = 2131887250;
	public final static int shop_pickup_only = 2131887268;
	public final static int shop_pickup_text = 2131887269;
	public final static int singular_api_key = 2131887285;
	public final static int singular_seceret_key = 2131887286;
	public final static int status_bar_notification_info_overflow = 2131887297;
	/**
	 * This field, at 2131887321, sorts before submit_feedback, at 2131887322, because it is a
	 * prefix of it. summary_collapsed_preference_list follows at 2131887325, since 'b' precedes
	 * 'm'.
	 */
	public final static int submit = 2131887321;
	public final static int submit_feedback = 2131887322;
	public final static int summary_collapsed_preference_list = 2131887325;
	public final static int support_title = 2131887327;
	public final static int tagmanager_preview_dialog_button = 2131887331;
	public final static int tagmanager_preview_dialog_message = 2131887332;
	public final static int tagmanager_preview_dialog_title = 2131887333;
	/**
	 * Blank final, assigned 2131887345 in the static block, between
	 * tagmanager_preview_dialog_title at 2131887333 and text_yes at 2131887348. The 'o' of okay
	 * sorts before the 'y' of yes, which matches the ascending values.
	 */
	public final static int text_okay;
	public final static int text_yes = 2131887348;
	public final static int title_settings_dialog = 2131887362;
	public final static int tools_label_duration = 2131887363;
	/**
	 * Step of 39 from 2131887363 to 2131887402; two consecutive values follow.
	 */
	public final static int v7_preference_off = 2131887402;
	public final static int v7_preference_on = 2131887403;
	/**
	 * Highest value in the class, 2131887429, 1347 above the lowest, 2131886082, yet only 593
	 * fields cover that span, so most integers in it belong to no field here. All values sit near
	 * Integer.MAX_VALUE, 2147483647. Adding two of them, as in 2131886082 + 2131887429 =
	 * 4263773511, wraps to -31193785 as an int, so any arithmetic that sums these values
	 * overflows, a midpoint for a binary search among them for instance.
	 */
	public final static int web_engage_key = 2131887429;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// Runs once, when the class is first initialized, for example on the first read of
		// lbl_cash from another class; reads of the constant fields do not trigger it. Until this
		// statement executes, lbl_cash holds the default 0.
		lbl_cash = 2131886671;
		// The four assignments do not depend on one another, so their order inside the block does
		// not matter. Each value, 2131886673 here, keeps the class-wide rule that values rise in
		// name order.
		lbl_digital = 2131886673;
		// 2131886904 sits 14 above okay_change_location and 25 below
		// password_toggle_content_description, the fields on either side of order_canceled.
		order_canceled = 2131886904;
		// 2131887345 is 12 above tagmanager_preview_dialog_title at 2131887333 and 3 below
		// text_yes at 2131887348. Assigning here a value already held by another field would still
		// compile, but it would break the rule that no two fields share a value.
		text_okay = 2131887345;
	}
}
