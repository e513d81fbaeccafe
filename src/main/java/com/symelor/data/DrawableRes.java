/*
 * Holds drawable identifiers as public static final int fields on one final class, which other
 * code reads as DrawableRes.name. Every field except ic_heart_filled gets a literal initializer,
 * which makes it a compile-time constant that javac copies into each class that reads it, so a
 * changed value reaches callers only after they are recompiled. ic_heart_filled is set in the
 * static block at the end, so reads of it go to the field at run time and cause DrawableRes to be
 * initialized. There are no methods and no mutable state. Declaration order follows ascending
 * value order, with gaps where integers go unused.
 */
package com.symelor.data;

/**
 * The class is final and every member is static, so callers use the class name and no instance is
 * ever needed to reach a value.
 */
public final class DrawableRes {
	/**
	 * Because the initializer is a constant expression, this value and every other
	 * literal-initialized field below can be used in switch case labels and annotation elements,
	 * and reading one does not initialize DrawableRes. The abc_ entries from here through
	 * abc_vector_test run without a gap from 2131230824 to 2131230902, so their count equals the
	 * span: 2131230902 − 2131230824 + 1 = 79.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230824;

	public static final int abc_action_bar_item_background_material = 2131230825;

	public static final int abc_btn_borderless_material = 2131230826;

	public static final int abc_btn_check_material = 2131230827;

	public static final int abc_btn_check_material_anim = 2131230828;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230829;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230830;

	public static final int abc_btn_colored_material = 2131230831;

	public static final int abc_btn_default_mtrl_shape = 2131230832;

	public static final int abc_btn_radio_material = 2131230833;

	public static final int abc_btn_radio_material_anim = 2131230834;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230835;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230836;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230837;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230838;

	public static final int abc_cab_background_internal_bg = 2131230839;

	public static final int abc_cab_background_top_material = 2131230840;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230841;

	public static final int abc_control_background_material = 2131230842;

	public static final int abc_dialog_material_background = 2131230843;

	public static final int abc_edit_text_material = 2131230844;

	public static final int abc_ic_ab_back_material = 2131230845;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230846;

	public static final int abc_ic_clear_material = 2131230847;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230848;

	public static final int abc_ic_go_search_api_material = 2131230849;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230850;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230851;

	public static final int abc_ic_menu_overflow_material = 2131230852;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230853;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230854;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230855;

	public static final int abc_ic_search_api_material = 2131230856;

	public static final int abc_ic_voice_search_api_material = 2131230857;

	public static final int abc_item_background_holo_dark = 2131230858;

	public static final int abc_item_background_holo_light = 2131230859;

	public static final int abc_list_divider_material = 2131230860;

	public static final int abc_list_divider_mtrl_alpha = 2131230861;

	public static final int abc_list_focused_holo = 2131230862;

	public static final int abc_list_longpressed_holo = 2131230863;

	public static final int abc_list_pressed_holo_dark = 2131230864;

	public static final int abc_list_pressed_holo_light = 2131230865;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230866;

	public static final int abc_list_selector_background_transition_holo_light = 2131230867;

	public static final int abc_list_selector_disabled_holo_dark = 2131230868;

	public static final int abc_list_selector_disabled_holo_light = 2131230869;

	public static final int abc_list_selector_holo_dark = 2131230870;

	public static final int abc_list_selector_holo_light = 2131230871;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230872;

	public static final int abc_popup_background_mtrl_mult = 2131230873;

	public static final int abc_ratingbar_indicator_material = 2131230874;

	public static final int abc_ratingbar_material = 2131230875;

	public static final int abc_ratingbar_small_material = 2131230876;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230877;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230878;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230879;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230880;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230881;

	public static final int abc_seekbar_thumb_material = 2131230882;

	public static final int abc_seekbar_tick_mark_material = 2131230883;

	public static final int abc_seekbar_track_material = 2131230884;

	public static final int abc_spinner_mtrl_am_alpha = 2131230885;

	public static final int abc_spinner_textfield_background_material = 2131230886;

	public static final int abc_star_black_48dp = 2131230887;

	public static final int abc_star_half_black_48dp = 2131230888;

	public static final int abc_switch_thumb_material = 2131230889;

	public static final int abc_switch_track_mtrl_alpha = 2131230890;

	public static final int abc_tab_indicator_material = 2131230891;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230892;

	public static final int abc_text_cursor_material = 2131230893;

	public static final int abc_text_select_handle_left_mtrl = 2131230894;

	public static final int abc_text_select_handle_middle_mtrl = 2131230895;

	public static final int abc_text_select_handle_right_mtrl = 2131230896;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230897;

	public static final int abc_textfield_default_mtrl_alpha = 2131230898;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230899;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230900;

	public static final int abc_textfield_search_material = 2131230901;

	public static final int abc_vector_test = 2131230902;

	/**
	 * The value 2131230903 is skipped. abc_vector_test ends at 2131230902 and this entry takes
	 * 2131230904, so no field in the class holds the integer between them.
	 */
	public static final int avd_hide_password = 2131230904;

	public static final int avd_show_password = 2131230905;

	/**
	 * The values jump here from 2131230905 to 2131230950, which leaves the 44 integers from
	 * 2131230906 to 2131230949 unused. From this entry through carousel_v1_drop_shadow the values
	 * run without a gap, 2131230950 to 2131230963, which is 14 entries.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230950;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230951;

	public static final int btn_checkbox_unchecked_mtrl = 2131230952;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230953;

	public static final int btn_radio_off_mtrl = 2131230954;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230955;

	public static final int btn_radio_on_mtrl = 2131230956;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230957;

	public static final int btn_ripple_background = 2131230958;

	public static final int button_bg_scrolltobottom_enabled_dark = 2131230959;

	public static final int button_bg_scrolltobottom_enabled_light = 2131230960;

	public static final int button_bg_scrolltobottom_pressed_dark = 2131230961;

	public static final int button_bg_scrolltobottom_pressed_light = 2131230962;

	public static final int carousel_v1_drop_shadow = 2131230963;

	/**
	 * The four values 2131230964 to 2131230967 are skipped. From this entry through
	 * contextualmenu_light the values run from 2131230968 to 2131230988 without a gap, which is 21
	 * entries: 19 with the common_ prefix and the 2 contextualmenu_ ones.
	 */
	public static final int common_full_open_on_phone = 2131230968;

	public static final int common_google_signin_btn_icon_dark = 2131230969;

	public static final int common_google_signin_btn_icon_dark_focused = 2131230970;

	public static final int common_google_signin_btn_icon_dark_normal = 2131230971;

	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230972;

	public static final int common_google_signin_btn_icon_disabled = 2131230973;

	public static final int common_google_signin_btn_icon_light = 2131230974;

	public static final int common_google_signin_btn_icon_light_focused = 2131230975;

	public static final int common_google_signin_btn_icon_light_normal = 2131230976;

	public static final int common_google_signin_btn_icon_light_normal_background = 2131230977;

	public static final int common_google_signin_btn_text_dark = 2131230978;

	public static final int common_google_signin_btn_text_dark_focused = 2131230979;

	public static final int common_google_signin_btn_text_dark_normal = 2131230980;

	public static final int common_google_signin_btn_text_dark_normal_background = 2131230981;

	public static final int common_google_signin_btn_text_disabled = 2131230982;

	public static final int common_google_signin_btn_text_light = 2131230983;

	public static final int common_google_signin_btn_text_light_focused = 2131230984;

	public static final int common_google_signin_btn_text_light_normal = 2131230985;

	public static final int common_google_signin_btn_text_light_normal_background = 2131230986;

	public static final int contextualmenu_dark = 2131230987;

	public static final int contextualmenu_light = 2131230988;

	/**
	 * The three values 2131230989 to 2131230991 go unused. The 11 ct_ entries then run from
	 * 2131230992 to 2131231002, so 2131231002 − 2131230992 + 1 = 11.
	 */
	public static final int ct_audio = 2131230992;

	public static final int ct_close = 2131230993;

	public static final int ct_ic_arrow_back_white_24dp = 2131230994;

	public static final int ct_ic_fullscreen_expand = 2131230995;

	public static final int ct_image = 2131230996;

	public static final int ct_read_circle = 2131230997;

	public static final int ct_selected_dot = 2131230998;

	public static final int ct_unselected_dot = 2131230999;

	public static final int ct_video_1 = 2131231000;

	public static final int ct_volume_off = 2131231001;

	public static final int ct_volume_on = 2131231002;

	/**
	 * The value 2131231003 is skipped. The five design_ entries then run from 2131231004 to
	 * 2131231008.
	 */
	public static final int design_fab_background = 2131231004;

	public static final int design_ic_visibility = 2131231005;

	public static final int design_ic_visibility_off = 2131231006;

	public static final int design_password_eye = 2131231007;

	public static final int design_snackbar_background = 2131231008;

	/**
	 * The four values 2131231009 to 2131231012 are unused before this entry, and the next entry
	 * skips two more, 2131231014 and 2131231015.
	 */
	public static final int dummy = 2131231013;

	/**
	 * At 2131231016 this entry sits directly below the exo_ run that follows, so the values from
	 * here to exo_notification_stop form one unbroken stretch of 40 integers.
	 */
	public static final int error_gradient = 2131231016;

	/**
	 * The 39 exo_ entries run from 2131231017 to 2131231055 without a gap. They split into 14
	 * exo_controls_, 1 exo_edit_mode_logo, 16 exo_icon_ and 8 exo_notification_ entries, and 14 +
	 * 1 + 16 + 8 = 39.
	 */
	public static final int exo_controls_fastforward = 2131231017;

	public static final int exo_controls_fullscreen_enter = 2131231018;

	public static final int exo_controls_fullscreen_exit = 2131231019;

	public static final int exo_controls_next = 2131231020;

	public static final int exo_controls_pause = 2131231021;

	public static final int exo_controls_play = 2131231022;

	public static final int exo_controls_previous = 2131231023;

	public static final int exo_controls_repeat_all = 2131231024;

	public static final int exo_controls_repeat_off = 2131231025;

	public static final int exo_controls_repeat_one = 2131231026;

	public static final int exo_controls_rewind = 2131231027;

	public static final int exo_controls_shuffle_off = 2131231028;

	public static final int exo_controls_shuffle_on = 2131231029;

	public static final int exo_controls_vr = 2131231030;

	public static final int exo_edit_mode_logo = 2131231031;

	/**
	 * The 16 exo_icon_ entries take 2131231032 to 2131231047 in order. Some share a suffix with an
	 * exo_controls_ entry, but each holds its own separate value, so the two sets cannot be
	 * swapped for one another.
	 */
	public static final int exo_icon_circular_play = 2131231032;

	public static final int exo_icon_fastforward = 2131231033;

	public static final int exo_icon_fullscreen_enter = 2131231034;

	public static final int exo_icon_fullscreen_exit = 2131231035;

	public static final int exo_icon_next = 2131231036;

	public static final int exo_icon_pause = 2131231037;

	public static final int exo_icon_play = 2131231038;

	public static final int exo_icon_previous = 2131231039;

	public static final int exo_icon_repeat_all = 2131231040;

	public static final int exo_icon_repeat_off = 2131231041;

	public static final int exo_icon_repeat_one = 2131231042;

	public static final int exo_icon_rewind = 2131231043;

	public static final int exo_icon_shuffle_off = 2131231044;

	public static final int exo_icon_shuffle_on = 2131231045;

	public static final int exo_icon_stop = 2131231046;

	public static final int exo_icon_vr = 2131231047;

	/**
	 * The eight exo_notification_ entries end the exo_ run at 2131231055, the last value before
	 * the gap of two that precedes the next group.
	 */
	public static final int exo_notification_fastforward = 2131231048;

	public static final int exo_notification_next = 2131231049;

	public static final int exo_notification_pause = 2131231050;

	public static final int exo_notification_play = 2131231051;

	public static final int exo_notification_previous = 2131231052;

	public static final int exo_notification_rewind = 2131231053;

	public static final int exo_notification_small_icon = 2131231054;

	public static final int exo_notification_stop = 2131231055;

	/**
	 * The values 2131231056 and 2131231057 are skipped. The 72 entries from here through
	 * freshchattext_editor then run from 2131231058 to 2131231129 without a gap, so 2131231129 −
	 * 2131231058 + 1 = 72.
	 */
	public static final int freshchat_alert_dialog_background = 2131231058;

	public static final int freshchat_bg_texture = 2131231059;

	public static final int freshchat_calendar_email_secondary_button_bg = 2131231060;

	public static final int freshchat_calendar_timeslot_item_selector = 2131231061;

	public static final int freshchat_calendar_timeslot_normal = 2131231062;

	public static final int freshchat_calendar_timeslot_selected = 2131231063;

	public static final int freshchat_carousel_card_error_image = 2131231064;

	public static final int freshchat_carousel_card_placeholder_image = 2131231065;

	public static final int freshchat_category_alt_text_bg = 2131231066;

	public static final int freshchat_channel_alt_text_bg = 2131231067;

	public static final int freshchat_channel_unread_count_bg = 2131231068;

	public static final int freshchat_chat_bubble_left = 2131231069;

	public static final int freshchat_chat_bubble_right = 2131231070;

	public static final int freshchat_contact_us_btn_bg = 2131231071;

	public static final int freshchat_dialog_background = 2131231072;

	public static final int freshchat_drop_down_box_bg = 2131231073;

	public static final int freshchat_empty = 2131231074;

	public static final int freshchat_error = 2131231075;

	public static final int freshchat_faq_category_listitem_bg = 2131231076;

	public static final int freshchat_ic_action_contact_us = 2131231077;

	public static final int freshchat_ic_action_search_dark = 2131231078;

	public static final int freshchat_ic_action_search_light = 2131231079;

	public static final int freshchat_ic_attach = 2131231080;

	public static final int freshchat_ic_bot_faq = 2131231081;

	public static final int freshchat_ic_calendar = 2131231082;

	public static final int freshchat_ic_calendar_agent_avatar = 2131231083;

	public static final int freshchat_ic_calendar_awaiting_confirmation = 2131231084;

	public static final int freshchat_ic_calendar_cancel_invite = 2131231085;

	public static final int freshchat_ic_calendar_close = 2131231086;

	public static final int freshchat_ic_calendar_customer_avatar = 2131231087;

	public static final int freshchat_ic_calendar_error = 2131231088;

	public static final int freshchat_ic_calendar_scheduled = 2131231089;

	public static final int freshchat_ic_cancel = 2131231090;

	public static final int freshchat_ic_drop_down_btn = 2131231091;

	public static final int freshchat_ic_image_loading_placeholder = 2131231092;

	public static final int freshchat_ic_message_status_pending = 2131231093;

	public static final int freshchat_ic_message_status_sent = 2131231094;

	public static final int freshchat_ic_play = 2131231095;

	public static final int freshchat_ic_record = 2131231096;

	public static final int freshchat_ic_send = 2131231097;

	public static final int freshchat_ic_send_button = 2131231098;

	public static final int freshchat_ic_send_normal = 2131231099;

	public static final int freshchat_ic_stop = 2131231100;

	public static final int freshchat_ic_unread_count = 2131231101;

	public static final int freshchat_ic_upload_attachment = 2131231102;

	public static final int freshchat_list_item_bot_faq_bg = 2131231103;

	public static final int freshchat_live_translate_icon = 2131231104;

	public static final int freshchat_message_chip_bg = 2131231105;

	public static final int freshchat_message_file_bg = 2131231106;

	public static final int freshchat_message_file_icon = 2131231107;

	public static final int freshchat_message_file_preview_placeholder = 2131231108;

	public static final int freshchat_message_file_size_type_separator = 2131231109;

	public static final int freshchat_message_list_bg = 2131231110;

	public static final int freshchat_message_unknown_bg = 2131231111;

	public static final int freshchat_message_unknown_icon = 2131231112;

	public static final int freshchat_no_internet = 2131231113;

	public static final int freshchat_original_message_bar = 2131231114;

	public static final int freshchat_picture_message_placeholder_image = 2131231115;

	public static final int freshchat_progressbar_background = 2131231116;

	public static final int freshchat_progressbar_bg = 2131231117;

	public static final int freshchat_quick_actions_button_background = 2131231118;

	public static final int freshchat_quick_actions_button_gradient = 2131231119;

	public static final int freshchat_quick_actions_button_pressed = 2131231120;

	public static final int freshchat_quick_actions_button_unpressed = 2131231121;

	public static final int freshchat_quick_actions_menu_popup = 2131231122;

	public static final int freshchat_quick_actions_slash_command_popup = 2131231123;

	public static final int freshchat_send_button_background = 2131231124;

	public static final int freshchat_translation_toggle_button_bg = 2131231125;

	public static final int freshchat_voice_message_seekbar = 2131231126;

	public static final int freshchat_voice_message_seekbar_thumb = 2131231127;

	public static final int freshchat_voice_visualizer_drawable = 2131231128;

	public static final int freshchattext_editor = 2131231129;

	/**
	 * The value 2131231130 is skipped. This entry and the next take 2131231131 and 2131231132.
	 */
	public static final int googleg_disabled_color_18 = 2131231131;

	public static final int googleg_standard_color_18 = 2131231132;

	/**
	 * The value 2131231133 is unused, so this entry holds 2131231134.
	 */
	public static final int green_bg = 2131231134;

	/**
	 * From here the ic_ values are sparse. For example, this entry is 2131231149 and the next is
	 * 2131231179, a step of 30, so adjacent declarations in this stretch do not mean adjacent
	 * values.
	 */
	public static final int ic_arrow_down_24dp = 2131231149;

	public static final int ic_clock_black_24dp = 2131231179;

	public static final int ic_close_circle = 2131231182;

	/**
	 * These three quick_actions entries take 2131231214 to 2131231216 in order, and ic_freshworks
	 * continues the run at 2131231217.
	 */
	public static final int ic_freshchat_quick_actions_button_nav = 2131231214;

	public static final int ic_freshchat_quick_actions_menu_button = 2131231215;

	public static final int ic_freshchat_quick_actions_slash_icon = 2131231216;

	/**
	 * The next field, ic_heart_filled, is the only one without an initializer on its declaration.
	 * The static block sets it to 2131231229, which is 12 above this entry's value.
	 */
	public static final int ic_freshworks = 2131231217;

	// Assigned in the static initializer, so it is not a compile-time constant.
	public static final int ic_heart_filled;

	/**
	 * This entry's 2131231251 is 22 above the 2131231229 given to ic_heart_filled in the static
	 * block, so ascending order holds across that field.
	 */
	public static final int ic_icon_close_circle = 2131231251;

	public static final int ic_icon_search = 2131231280;

	public static final int ic_keyboard_black_24dp = 2131231303;

	public static final int ic_logo_love_local = 2131231315;

	public static final int ic_logo_love_local_with_text = 2131231316;

	/**
	 * Declarations follow value order, not strict name order. This entry, at 2131231319, comes
	 * before ic_m3_chip_check at 2131231321 even though '3' sorts before 'e'. A new field should
	 * go by its value.
	 */
	public static final int ic_melvito_icon_white_filled = 2131231319;

	public static final int ic_m3_chip_check = 2131231321;

	public static final int ic_m3_chip_checked_circle = 2131231322;

	public static final int ic_m3_chip_close = 2131231323;

	/**
	 * The three values 2131231324 to 2131231326 are skipped. The four ic_mtrl_ entries then run
	 * from 2131231327 to 2131231330.
	 */
	public static final int ic_mtrl_checked_circle = 2131231327;

	public static final int ic_mtrl_chip_checked_black = 2131231328;

	public static final int ic_mtrl_chip_checked_circle = 2131231329;

	public static final int ic_mtrl_chip_close_circle = 2131231330;

	/**
	 * The 15 values from 2131231331 to 2131231345 go unused before this entry's 2131231346.
	 */
	public static final int ic_new_logo_love_local = 2131231346;

	public static final int ic_notification_title_divider = 2131231350;

	/**
	 * The 61 integers from 2131231351 to 2131231411 are unused before this entry. The next entry
	 * skips 2131231413 and takes 2131231414.
	 */
	public static final int ic_search = 2131231412;

	public static final int ic_search_new = 2131231414;

	/**
	 * After 48 unused values (2131231415 to 2131231462), the 47 icon_ entries run from 2131231463
	 * to icon_user at 2131231509. The two layer_ entries and left continue the run unbroken to
	 * 2131231512, which makes 50 consecutive values.
	 */
	public static final int icon_add = 2131231463;

	public static final int icon_arrow_left = 2131231464;

	public static final int icon_ban = 2131231465;

	public static final int icon_broadcast = 2131231466;

	public static final int icon_camera = 2131231467;

	public static final int icon_chat = 2131231468;

	public static final int icon_chevron_down = 2131231469;

	public static final int icon_chevron_right = 2131231470;

	public static final int icon_close = 2131231471;

	public static final int icon_copy = 2131231472;

	public static final int icon_create = 2131231473;

	public static final int icon_delete = 2131231474;

	public static final int icon_document = 2131231475;

	public static final int icon_done = 2131231476;

	public static final int icon_done_all = 2131231477;

	public static final int icon_download = 2131231478;

	public static final int icon_edit = 2131231479;

	public static final int icon_emoji_more = 2131231480;

	public static final int icon_error = 2131231481;

	public static final int icon_file_audio = 2131231482;

	public static final int icon_file_document = 2131231483;

	public static final int icon_freeze = 2131231484;

	public static final int icon_gif = 2131231485;

	public static final int icon_info = 2131231486;

	public static final int icon_leave = 2131231487;

	public static final int icon_members = 2131231488;

	public static final int icon_message = 2131231489;

	public static final int icon_moderations = 2131231490;

	public static final int icon_more = 2131231491;

	public static final int icon_mute = 2131231492;

	public static final int icon_notifications = 2131231493;

	public static final int icon_notifications_off_filled = 2131231494;

	public static final int icon_operator = 2131231495;

	public static final int icon_photo = 2131231496;

	public static final int icon_play = 2131231497;

	public static final int icon_plus = 2131231498;

	public static final int icon_question = 2131231499;

	public static final int icon_refresh = 2131231500;

	public static final int icon_remove = 2131231501;

	public static final int icon_reply = 2131231502;

	public static final int icon_reply_filled = 2131231503;

	/**
	 * The similar names are distinct identifiers with separate values: icon_search is 2131231504,
	 * ic_icon_search is 2131231280 and ic_search is 2131231412. Substituting one for another
	 * changes which drawable is meant.
	 */
	public static final int icon_search = 2131231504;

	public static final int icon_send = 2131231505;

	public static final int icon_spinner = 2131231506;

	public static final int icon_supergroup = 2131231507;

	public static final int icon_thumbnail_none = 2131231508;

	public static final int icon_user = 2131231509;

	public static final int layer_dialog_anchor_background_dark = 2131231510;

	public static final int layer_dialog_anchor_background_light = 2131231511;

	public static final int left = 2131231512;

	/**
	 * The four values 2131231513 to 2131231516 are skipped. The eight m3_ entries then run from
	 * 2131231517 to 2131231524.
	 */
	public static final int m3_appbar_background = 2131231517;

	public static final int m3_popupmenu_background_overlay = 2131231518;

	public static final int m3_radiobutton_ripple = 2131231519;

	public static final int m3_selection_control_ripple = 2131231520;

	public static final int m3_tabs_background = 2131231521;

	public static final int m3_tabs_line_indicator = 2131231522;

	public static final int m3_tabs_rounded_line_indicator = 2131231523;

	public static final int m3_tabs_transparent_background = 2131231524;

	/**
	 * The value 2131231525 is unused. The 10 material_ entries run from 2131231526 to 2131231535.
	 */
	public static final int material_cursor_drawable = 2131231526;

	public static final int material_ic_calendar_black_24dp = 2131231527;

	public static final int material_ic_clear_black_24dp = 2131231528;

	public static final int material_ic_edit_black_24dp = 2131231529;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231530;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231531;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231532;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231533;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131231534;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131231535;

	/**
	 * The seven values 2131231536 to 2131231542 are skipped. The 10 mtrl_ entries run from
	 * 2131231543 to 2131231552, and navigation_empty_icon extends the run to 2131231553.
	 */
	public static final int mtrl_dialog_background = 2131231543;

	public static final int mtrl_dropdown_arrow = 2131231544;

	public static final int mtrl_ic_arrow_drop_down = 2131231545;

	public static final int mtrl_ic_arrow_drop_up = 2131231546;

	public static final int mtrl_ic_cancel = 2131231547;

	public static final int mtrl_ic_error = 2131231548;

	public static final int mtrl_navigation_bar_item_background = 2131231549;

	public static final int mtrl_popupmenu_background = 2131231550;

	public static final int mtrl_popupmenu_background_overlay = 2131231551;

	public static final int mtrl_tabs_default_indicator = 2131231552;

	public static final int navigation_empty_icon = 2131231553;

	/**
	 * The 31 values from 2131231554 to 2131231584 go unused. The first eight notification_ entries
	 * then run from 2131231585 to 2131231592.
	 */
	public static final int notification_action_background = 2131231585;

	public static final int notification_bg = 2131231586;

	public static final int notification_bg_low = 2131231587;

	public static final int notification_bg_low_normal = 2131231588;

	public static final int notification_bg_low_pressed = 2131231589;

	public static final int notification_bg_normal = 2131231590;

	public static final int notification_bg_normal_pressed = 2131231591;

	public static final int notification_icon_background = 2131231592;

	/**
	 * The value 2131231593 is skipped. The three entries from here through
	 * notify_panel_notification_icon_bg take 2131231594 to 2131231597.
	 */
	public static final int notification_template_icon_bg = 2131231594;

	public static final int notification_template_icon_low_bg = 2131231595;

	public static final int notification_tile_bg = 2131231596;

	public static final int notify_panel_notification_icon_bg = 2131231597;

	/**
	 * The seven values 2131231598 to 2131231604 are unused. This entry and the three after it take
	 * 2131231605 to 2131231608.
	 */
	public static final int placeholder_basket = 2131231605;

	public static final int places_autocomplete_toolbar_shadow = 2131231606;

	public static final int places_powered_by_google_dark = 2131231607;

	public static final int places_powered_by_google_light = 2131231608;

	/**
	 * The value 2131231609 is skipped, so this entry holds 2131231610.
	 */
	public static final int preference_list_divider_material = 2131231610;

	/**
	 * The values 2131231611 and 2131231612 are unused. The 12 pt_ entries run from 2131231613 to
	 * 2131231624, and the four quantum_ entries carry the run on to 2131231628.
	 */
	public static final int pt_arrow_back = 2131231613;

	public static final int pt_arrow_forward = 2131231614;

	public static final int pt_close = 2131231615;

	public static final int pt_dot_sep = 2131231616;

	public static final int pt_image = 2131231617;

	public static final int pt_open_app = 2131231618;

	public static final int pt_rounded_button = 2131231619;

	public static final int pt_star_filled = 2131231620;

	public static final int pt_star_outline = 2131231621;

	public static final int pt_video_close = 2131231622;

	public static final int pt_video_fullscreen_close = 2131231623;

	public static final int pt_video_fullscreen_open = 2131231624;

	public static final int quantum_ic_arrow_back_grey600_24 = 2131231625;

	public static final int quantum_ic_clear_grey600_24 = 2131231626;

	public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231627;

	public static final int quantum_ic_search_grey600_24 = 2131231628;

	/**
	 * The eight values 2131231629 to 2131231636 are skipped. This entry and the next take
	 * 2131231637 and 2131231638.
	 */
	public static final int right = 2131231637;

	public static final int ripple_circuler_shape = 2131231638;

	/**
	 * The 28 values from 2131231639 to 2131231666 go unused before this entry's 2131231667.
	 */
	public static final int rounded_shape = 2131231667;

	public static final int rounded_strip = 2131231668;

	/**
	 * After nine unused values (2131231669 to 2131231677), the 50 sb_ entries run from 2131231678
	 * to 2131231727 without a gap, so 2131231727 − 2131231678 + 1 = 50.
	 */
	public static final int sb_button_contained_background_dark = 2131231678;

	public static final int sb_button_contained_background_light = 2131231679;

	public static final int sb_button_contained_background_overlay = 2131231680;

	public static final int sb_button_uncontained_background_dark = 2131231681;

	public static final int sb_button_uncontained_background_light = 2131231682;

	public static final int sb_emoji_background_dark = 2131231683;

	public static final int sb_emoji_background_light = 2131231684;

	public static final int sb_emoji_reaction_background_dark = 2131231685;

	public static final int sb_emoji_reaction_background_light = 2131231686;

	public static final int sb_line_divider_dark = 2131231687;

	public static final int sb_line_divider_light = 2131231688;

	public static final int sb_message_input_cursor_dark = 2131231689;

	public static final int sb_message_input_cursor_light = 2131231690;

	public static final int sb_message_input_cursor_overlay = 2131231691;

	public static final int sb_message_input_text_background_dark = 2131231692;

	public static final int sb_message_input_text_background_light = 2131231693;

	public static final int sb_message_og_background = 2131231694;

	public static final int sb_message_progress = 2131231695;

	public static final int sb_progress = 2131231696;

	public static final int sb_rounded_rectangle_corner_24 = 2131231697;

	public static final int sb_rounded_rectangle_dark = 2131231698;

	public static final int sb_rounded_rectangle_light = 2131231699;

	public static final int sb_rounded_rectangle_light_corner_10 = 2131231700;

	public static final int sb_rounded_rectangle_light_corner_8 = 2131231701;

	public static final int sb_shape_admin_message_background_dark = 2131231702;

	public static final int sb_shape_admin_message_background_light = 2131231703;

	public static final int sb_shape_channel_information_bg = 2131231704;

	public static final int sb_shape_chat_bubble = 2131231705;

	public static final int sb_shape_chat_bubble_reactions_dark = 2131231706;

	public static final int sb_shape_chat_bubble_reactions_light = 2131231707;

	public static final int sb_shape_dialog_rounded = 2131231708;

	public static final int sb_shape_image_message_background = 2131231709;

	public static final int sb_shape_image_message_background_dark = 2131231710;

	public static final int sb_shape_image_message_background_dim = 2131231711;

	public static final int sb_shape_quoted_message_thumbnail_background = 2131231712;

	public static final int sb_shape_quoted_message_thumbnail_background_dark = 2131231713;

	public static final int sb_shape_quoted_message_thumbnail_overlay = 2131231714;

	public static final int sb_shape_search_background = 2131231715;

	public static final int sb_shape_search_background_dark = 2131231716;

	public static final int sb_shape_timeline_background = 2131231717;

	public static final int sb_shape_unread_message_count = 2131231718;

	public static final int sb_shape_unread_message_count_dark = 2131231719;

	public static final int sb_shape_user_profile_background_dark = 2131231720;

	public static final int sb_shape_user_profile_background_light = 2131231721;

	public static final int sb_tab_layout_border_background_dark = 2131231722;

	public static final int sb_tab_layout_border_background_light = 2131231723;

	public static final int sb_toast_background_dark = 2131231724;

	public static final int sb_toast_background_light = 2131231725;

	public static final int sb_top_rounded_rectangle_dark = 2131231726;

	public static final int sb_top_rounded_rectangle_light = 2131231727;

	/**
	 * The value 2131231728 is skipped. This entry at 2131231729 starts a run that goes through
	 * selector_circle_button_light at 2131231735.
	 */
	public static final int scrim = 2131231729;

	public static final int selector_button_default_dark = 2131231730;

	public static final int selector_button_default_light = 2131231731;

	public static final int selector_button_retry_dark = 2131231732;

	public static final int selector_button_retry_light = 2131231733;

	public static final int selector_circle_button_dark = 2131231734;

	public static final int selector_circle_button_light = 2131231735;

	/**
	 * The two values 2131231736 and 2131231737 are unused. The next entry skips 2131231739.
	 */
	public static final int selector_file_message_bubble = 2131231738;

	/**
	 * The 13 entries from here through selector_tooltip_background_light run from 2131231740 to
	 * 2131231752, so 2131231752 − 2131231740 + 1 = 13.
	 */
	public static final int selector_message_input_hint_text_color = 2131231740;

	public static final int selector_message_input_hint_text_color_dark = 2131231741;

	public static final int selector_message_og_image_overlay = 2131231742;

	public static final int selector_open_channel_message_bg_dark = 2131231743;

	public static final int selector_open_channel_message_bg_light = 2131231744;

	public static final int selector_rectangle_dark500 = 2131231745;

	public static final int selector_rectangle_dark600 = 2131231746;

	public static final int selector_rectangle_light = 2131231747;

	public static final int selector_rectangle_onlight_02 = 2131231748;

	public static final int selector_scroll_bottom_dark = 2131231749;

	public static final int selector_scroll_bottom_light = 2131231750;

	public static final int selector_tooltip_background_dark = 2131231751;

	public static final int selector_tooltip_background_light = 2131231752;

	/**
	 * The value 2131231753 is skipped. The next entry skips 2131231755, and the star_ and test_
	 * entries after it take 2131231756 to 2131231759.
	 */
	public static final int splash_background = 2131231754;

	public static final int star_selected = 2131231756;

	public static final int star_unselected = 2131231757;

	public static final int test_custom_background = 2131231758;

	public static final int test_level_drawable = 2131231759;

	/**
	 * The value 2131231760 is unused. The six tooltip_ entries run from 2131231761 to 2131231766.
	 */
	public static final int tooltip_dark = 2131231761;

	public static final int tooltip_frame_dark = 2131231762;

	public static final int tooltip_frame_light = 2131231763;

	public static final int tooltip_light = 2131231764;

	public static final int tooltip_pressed_dark = 2131231765;

	/**
	 * 2131231766 is the largest value in the class, and 2131230824 on abc_ab_share_pack_mtrl_alpha
	 * is the smallest. The maximum is 2147483647 − 2131231766 = 16251881 below Integer.MAX_VALUE,
	 * so every value here is a positive int.
	 */
	public static final int tooltip_pressed_light = 2131231766;

	static {
		// This single assignment satisfies definite assignment for the blank final
		// ic_heart_filled. Deleting it, or adding a second one, is a compile error. It runs once,
		// when DrawableRes is initialized. 2131231229 falls between ic_freshworks (2131231217) and
		// ic_icon_close_circle (2131231251), so the class keeps its ascending order.
		ic_heart_filled = 2131231229;
	}

}
