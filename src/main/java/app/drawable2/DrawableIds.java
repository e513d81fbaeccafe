/*
 * Gives each of 836 names a fixed int value, declared as public static final fields on one final
 * class that has no methods and keeps no other state. The values rise from 0x7f080068 on the first
 * field to 0x7f080426 on the last, and callers read them only by plain field access. The 817
 * fields given a literal where they are declared are constant variables, so javac copies their
 * numbers into any class that reads them. The other 19 are blank finals that the static
 * initializer at the end fills in when the class is first initialized, so reading one of those
 * loads this class and fetches the value at run time.
 */
package app.drawable2;

/**
 * Final, so no subclass can be declared. No constructor is written, so Java supplies a default
 * one, but an instance would hold nothing because every field is static; callers go through the
 * class name. Two fields holding the same value could not be told apart by any code that compares
 * values, so each value in the table stays distinct.
 */
public final class DrawableIds {
	/**
	 * Smallest value in the class. This field, like each one given a literal at its declaration,
	 * is a constant variable: a class that reads it is compiled with the number itself, not a
	 * reference to the field. A changed value here therefore reaches such a reader only after that
	 * reader is recompiled. Constant variables like this one can also serve as switch case labels
	 * and annotation element values, which the blank finals further down cannot.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080068;
	public static final int abc_action_bar_item_background_material = 0x7f080069;
	public static final int abc_btn_borderless_material = 0x7f08006a;
	public static final int abc_btn_check_material = 0x7f08006b;
	public static final int abc_btn_check_material_anim = 0x7f08006c;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08006d;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006e;
	public static final int abc_btn_colored_material = 0x7f08006f;
	public static final int abc_btn_default_mtrl_shape = 0x7f080070;
	public static final int abc_btn_radio_material = 0x7f080071;
	public static final int abc_btn_radio_material_anim = 0x7f080072;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080073;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080074;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080075;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080076;
	public static final int abc_cab_background_internal_bg = 0x7f080077;
	public static final int abc_cab_background_top_material = 0x7f080078;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080079;
	public static final int abc_control_background_material = 0x7f08007a;
	public static final int abc_dialog_material_background = 0x7f08007b;
	public static final int abc_edit_text_material = 0x7f08007c;
	public static final int abc_ic_ab_back_material = 0x7f08007d;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08007e;
	public static final int abc_ic_clear_material = 0x7f08007f;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080080;
	public static final int abc_ic_go_search_api_material = 0x7f080081;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080082;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080083;
	public static final int abc_ic_menu_overflow_material = 0x7f080084;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080085;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080086;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080087;
	public static final int abc_ic_search_api_material = 0x7f080088;
	public static final int abc_ic_voice_search_api_material = 0x7f080089;
	public static final int abc_item_background_holo_dark = 0x7f08008a;
	public static final int abc_item_background_holo_light = 0x7f08008b;
	public static final int abc_list_divider_material = 0x7f08008c;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08008d;
	public static final int abc_list_focused_holo = 0x7f08008e;
	public static final int abc_list_longpressed_holo = 0x7f08008f;
	public static final int abc_list_pressed_holo_dark = 0x7f080090;
	public static final int abc_list_pressed_holo_light = 0x7f080091;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080092;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080093;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080094;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080095;
	public static final int abc_list_selector_holo_dark = 0x7f080096;
	public static final int abc_list_selector_holo_light = 0x7f080097;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080098;
	public static final int abc_popup_background_mtrl_mult = 0x7f080099;
	public static final int abc_ratingbar_indicator_material = 0x7f08009a;
	public static final int abc_ratingbar_material = 0x7f08009b;
	public static final int abc_ratingbar_small_material = 0x7f08009c;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08009d;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009e;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009f;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800a0;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a1;
	public static final int abc_seekbar_thumb_material = 0x7f0800a2;
	public static final int abc_seekbar_tick_mark_material = 0x7f0800a3;
	public static final int abc_seekbar_track_material = 0x7f0800a4;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a5;
	public static final int abc_spinner_textfield_background_material = 0x7f0800a6;
	public static final int abc_star_black_48dp = 0x7f0800a7;
	public static final int abc_star_half_black_48dp = 0x7f0800a8;
	public static final int abc_switch_thumb_material = 0x7f0800a9;
	public static final int abc_switch_track_mtrl_alpha = 0x7f0800aa;
	public static final int abc_tab_indicator_material = 0x7f0800ab;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800ac;
	public static final int abc_text_cursor_material = 0x7f0800ad;
	public static final int abc_text_select_handle_left_mtrl = 0x7f0800ae;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f0800af;
	public static final int abc_text_select_handle_right_mtrl = 0x7f0800b0;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b1;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b2;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b3;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b4;
	public static final int abc_textfield_search_material = 0x7f0800b5;
	/**
	 * Closes an unbroken run. From the first field down to here each value is one more than the
	 * one above it, 0x7f080068 through 0x7f0800b6, which is 79 values for 79 fields with none
	 * skipped.
	 */
	public static final int abc_vector_test = 0x7f0800b6;
	/**
	 * Carries the count on at 0x7f0800b7, one past the field above. The three fields from here
	 * hold 0x7f0800b7, 0x7f0800b8 and 0x7f0800b9, and then the first blank final breaks the run of
	 * inline literals.
	 */
	public static final int action_button_bg = 0x7f0800b7;
	public static final int avd_hide_password = 0x7f0800b8;
	public static final int avd_show_password = 0x7f0800b9;
	/**
	 * Blank final with no initializer, so it is not a constant variable. The static block assigns
	 * it 0x7f0800ba, which fits between avd_show_password at 0x7f0800b9 and the next inline value,
	 * 0x7f0800bc. Readers in other classes load it at run time, after the JVM has run this class's
	 * initializer. For the same reason it cannot be a switch case label or an annotation element
	 * value.
	 */
	public static final int banner_placeholder;
	/**
	 * Inline values resume at 0x7f0800bc. The blank final above took 0x7f0800ba, and no field
	 * here, inline or in the static block, holds 0x7f0800bb.
	 */
	public static final int bg_bottom_corner_stroke_primary_color = 0x7f0800bc;
	public static final int bg_bottom_left_corner_stroke_primary_color = 0x7f0800bd;
	public static final int bg_bottom_right_corner_stroke_primary_color = 0x7f0800be;
	public static final int bg_bottom_rounded_corner_primary_color = 0x7f0800bf;
	/**
	 * Jumps from 0x7f0800bf on the field above to 0x7f0800c3. No field in the class, inline or
	 * assigned later, holds 0x7f0800c0, 0x7f0800c1 or 0x7f0800c2.
	 */
	public static final int bg_circular_light_pink = 0x7f0800c3;
	public static final int bg_daily_flash_sale = 0x7f0800c4;
	public static final int bg_discount_badge = 0x7f0800c5;
	public static final int bg_offer = 0x7f0800c9;
	public static final int bg_percantage = 0x7f0800cb;
	public static final int bg_product_card = 0x7f0800cd;
	/**
	 * Blank final, set to 0x7f0800ce in the static block. That places it between bg_product_card
	 * at 0x7f0800cd and bg_purple at 0x7f0800cf, so the values still rise down the list here.
	 */
	public static final int bg_product_card_pink;
	public static final int bg_purple = 0x7f0800cf;
	public static final int bg_round_circle_filled_primary = 0x7f0800d1;
	public static final int bg_round_circular_filled_primary = 0x7f0800d2;
	public static final int bg_share = 0x7f0800d4;
	/**
	 * Blank final, set to 0x7f0800d5 in the static block, between bg_share at 0x7f0800d4 and
	 * bkgd_img at 0x7f0800d7. The value 0x7f0800d6 between them belongs to no field in this class.
	 */
	public static final int bg_spinner;
	public static final int bkgd_img = 0x7f0800d7;
	public static final int border_curved_green = 0x7f0800de;
	public static final int border_dotted_store_offer = 0x7f0800df;
	public static final int border_green = 0x7f0800e0;
	public static final int border_grey = 0x7f0800e1;
	public static final int border_grey_filled_white = 0x7f0800e2;
	public static final int border_primary = 0x7f0800e4;
	public static final int btn_checkbox_checked_mtrl = 0x7f0800e6;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e7;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e8;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e9;
	public static final int btn_radio_off_mtrl = 0x7f0800ea;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800eb;
	public static final int btn_radio_on_mtrl = 0x7f0800ec;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ed;
	public static final int btn_ripple_background = 0x7f0800ee;
	public static final int button_bg_scrolltobottom_enabled_dark = 0x7f0800ef;
	public static final int button_bg_scrolltobottom_enabled_light = 0x7f0800f0;
	public static final int button_bg_scrolltobottom_pressed_dark = 0x7f0800f1;
	public static final int button_bg_scrolltobottom_pressed_light = 0x7f0800f2;
	/**
	 * Value 0x7f0800f3 is followed by 0x7f0800f5 on the next line, so 0x7f0800f4 is held by no
	 * field here. From circular_background_green onward the values climb by one per line through
	 * dummy: 0x7f0800f5 to 0x7f080125, 49 fields with no gap.
	 */
	public static final int carousel_v1_drop_shadow = 0x7f0800f3;
	public static final int circular_background_green = 0x7f0800f5;
	public static final int circular_background_yellow = 0x7f0800f6;
	public static final int circular_progress_drawable = 0x7f0800f7;
	public static final int common_full_open_on_phone = 0x7f0800f8;
	/**
	 * The 18 common_google_signin_btn_ fields from here hold consecutive values, 0x7f0800f9
	 * through 0x7f08010a. Dark and light forms sit next to each other, and each is one above the
	 * field before it.
	 */
	public static final int common_google_signin_btn_icon_dark = 0x7f0800f9;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800fa;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800fb;
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800fc;
	public static final int common_google_signin_btn_icon_disabled = 0x7f0800fd;
	public static final int common_google_signin_btn_icon_light = 0x7f0800fe;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f0800ff;
	public static final int common_google_signin_btn_icon_light_normal = 0x7f080100;
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080101;
	public static final int common_google_signin_btn_text_dark = 0x7f080102;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f080103;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f080104;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080105;
	public static final int common_google_signin_btn_text_disabled = 0x7f080106;
	public static final int common_google_signin_btn_text_light = 0x7f080107;
	public static final int common_google_signin_btn_text_light_focused = 0x7f080108;
	public static final int common_google_signin_btn_text_light_normal = 0x7f080109;
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f08010a;
	public static final int contextualmenu_dark = 0x7f08010b;
	public static final int contextualmenu_light = 0x7f08010c;
	public static final int crop_image_menu_flip = 0x7f08010d;
	public static final int crop_image_menu_rotate_left = 0x7f08010e;
	public static final int crop_image_menu_rotate_right = 0x7f08010f;
	public static final int ct_audio = 0x7f080110;
	public static final int ct_close = 0x7f080111;
	public static final int ct_ic_arrow_back_white_24dp = 0x7f080112;
	public static final int ct_ic_fullscreen_expand = 0x7f080113;
	public static final int ct_image = 0x7f080114;
	public static final int ct_read_circle = 0x7f080115;
	public static final int ct_selected_dot = 0x7f080116;
	public static final int ct_unselected_dot = 0x7f080117;
	public static final int ct_video_1 = 0x7f080118;
	public static final int ct_volume_off = 0x7f080119;
	public static final int ct_volume_on = 0x7f08011a;
	public static final int custom_rating = 0x7f08011b;
	public static final int design_fab_background = 0x7f08011c;
	public static final int design_ic_visibility = 0x7f08011d;
	public static final int design_ic_visibility_off = 0x7f08011e;
	public static final int design_password_eye = 0x7f08011f;
	public static final int design_snackbar_background = 0x7f080120;
	public static final int dog_error_holder = 0x7f080121;
	public static final int dotted_border_primary = 0x7f080122;
	public static final int dotted_border_primary_big_dash = 0x7f080123;
	public static final int dotted_line = 0x7f080124;
	public static final int dummy = 0x7f080125;
	/**
	 * Skips 0x7f080126 and 0x7f080127, which no field in the class holds. From this field through
	 * freshchattext_editor the values climb by exactly one per line, 0x7f080128 to 0x7f080199, 114
	 * fields in an unbroken run.
	 */
	public static final int error_gradient = 0x7f080128;
	/**
	 * The 39 exo_ fields that start here form one consecutive stretch, 0x7f080129 through
	 * 0x7f08014f, inside the longer unbroken run that began on the line above.
	 */
	public static final int exo_controls_fastforward = 0x7f080129;
	public static final int exo_controls_fullscreen_enter = 0x7f08012a;
	public static final int exo_controls_fullscreen_exit = 0x7f08012b;
	public static final int exo_controls_next = 0x7f08012c;
	public static final int exo_controls_pause = 0x7f08012d;
	public static final int exo_controls_play = 0x7f08012e;
	public static final int exo_controls_previous = 0x7f08012f;
	public static final int exo_controls_repeat_all = 0x7f080130;
	public static final int exo_controls_repeat_off = 0x7f080131;
	public static final int exo_controls_repeat_one = 0x7f080132;
	public static final int exo_controls_rewind = 0x7f080133;
	public static final int exo_controls_shuffle_off = 0x7f080134;
	public static final int exo_controls_shuffle_on = 0x7f080135;
	public static final int exo_controls_vr = 0x7f080136;
	public static final int exo_edit_mode_logo = 0x7f080137;
	public static final int exo_icon_circular_play = 0x7f080138;
	public static final int exo_icon_fastforward = 0x7f080139;
	public static final int exo_icon_fullscreen_enter = 0x7f08013a;
	public static final int exo_icon_fullscreen_exit = 0x7f08013b;
	public static final int exo_icon_next = 0x7f08013c;
	public static final int exo_icon_pause = 0x7f08013d;
	public static final int exo_icon_play = 0x7f08013e;
	public static final int exo_icon_previous = 0x7f08013f;
	public static final int exo_icon_repeat_all = 0x7f080140;
	public static final int exo_icon_repeat_off = 0x7f080141;
	public static final int exo_icon_repeat_one = 0x7f080142;
	public static final int exo_icon_rewind = 0x7f080143;
	public static final int exo_icon_shuffle_off = 0x7f080144;
	public static final int exo_icon_shuffle_on = 0x7f080145;
	public static final int exo_icon_stop = 0x7f080146;
	public static final int exo_icon_vr = 0x7f080147;
	public static final int exo_notification_fastforward = 0x7f080148;
	public static final int exo_notification_next = 0x7f080149;
	public static final int exo_notification_pause = 0x7f08014a;
	public static final int exo_notification_play = 0x7f08014b;
	public static final int exo_notification_previous = 0x7f08014c;
	public static final int exo_notification_rewind = 0x7f08014d;
	public static final int exo_notification_small_icon = 0x7f08014e;
	public static final int exo_notification_stop = 0x7f08014f;
	public static final int explore_placeholder = 0x7f080150;
	public static final int filled_circle_primary = 0x7f080151;
	/**
	 * The 71 freshchat_ fields from here take 0x7f080152 through 0x7f080198 with no value skipped,
	 * and freshchattext_editor after them continues the count at 0x7f080199.
	 */
	public static final int freshchat_alert_dialog_background = 0x7f080152;
	public static final int freshchat_bg_texture = 0x7f080153;
	public static final int freshchat_calendar_email_secondary_button_bg = 0x7f080154;
	public static final int freshchat_calendar_timeslot_item_selector = 0x7f080155;
	public static final int freshchat_calendar_timeslot_normal = 0x7f080156;
	public static final int freshchat_calendar_timeslot_selected = 0x7f080157;
	public static final int freshchat_carousel_card_error_image = 0x7f080158;
	public static final int freshchat_carousel_card_placeholder_image = 0x7f080159;
	public static final int freshchat_category_alt_text_bg = 0x7f08015a;
	public static final int freshchat_channel_alt_text_bg = 0x7f08015b;
	public static final int freshchat_channel_unread_count_bg = 0x7f08015c;
	public static final int freshchat_chat_bubble_left = 0x7f08015d;
	public static final int freshchat_chat_bubble_right = 0x7f08015e;
	public static final int freshchat_contact_us_btn_bg = 0x7f08015f;
	public static final int freshchat_dialog_background = 0x7f080160;
	public static final int freshchat_drop_down_box_bg = 0x7f080161;
	public static final int freshchat_empty = 0x7f080162;
	public static final int freshchat_error = 0x7f080163;
	public static final int freshchat_faq_category_listitem_bg = 0x7f080164;
	public static final int freshchat_ic_action_contact_us = 0x7f080165;
	public static final int freshchat_ic_action_search_dark = 0x7f080166;
	public static final int freshchat_ic_action_search_light = 0x7f080167;
	public static final int freshchat_ic_attach = 0x7f080168;
	public static final int freshchat_ic_bot_faq = 0x7f080169;
	public static final int freshchat_ic_calendar = 0x7f08016a;
	public static final int freshchat_ic_calendar_agent_avatar = 0x7f08016b;
	public static final int freshchat_ic_calendar_awaiting_confirmation = 0x7f08016c;
	public static final int freshchat_ic_calendar_cancel_invite = 0x7f08016d;
	public static final int freshchat_ic_calendar_close = 0x7f08016e;
	public static final int freshchat_ic_calendar_customer_avatar = 0x7f08016f;
	public static final int freshchat_ic_calendar_error = 0x7f080170;
	public static final int freshchat_ic_calendar_scheduled = 0x7f080171;
	public static final int freshchat_ic_cancel = 0x7f080172;
	public static final int freshchat_ic_drop_down_btn = 0x7f080173;
	public static final int freshchat_ic_image_loading_placeholder = 0x7f080174;
	public static final int freshchat_ic_message_status_pending = 0x7f080175;
	public static final int freshchat_ic_message_status_sent = 0x7f080176;
	public static final int freshchat_ic_play = 0x7f080177;
	public static final int freshchat_ic_record = 0x7f080178;
	public static final int freshchat_ic_send = 0x7f080179;
	public static final int freshchat_ic_send_button = 0x7f08017a;
	public static final int freshchat_ic_send_normal = 0x7f08017b;
	public static final int freshchat_ic_stop = 0x7f08017c;
	public static final int freshchat_ic_unread_count = 0x7f08017d;
	public static final int freshchat_ic_upload_attachment = 0x7f08017e;
	public static final int freshchat_list_item_bot_faq_bg = 0x7f08017f;
	public static final int freshchat_live_translate_icon = 0x7f080180;
	public static final int freshchat_message_chip_bg = 0x7f080181;
	public static final int freshchat_message_file_bg = 0x7f080182;
	public static final int freshchat_message_file_icon = 0x7f080183;
	public static final int freshchat_message_file_preview_placeholder = 0x7f080184;
	public static final int freshchat_message_file_size_type_separator = 0x7f080185;
	public static final int freshchat_message_list_bg = 0x7f080186;
	public static final int freshchat_message_unknown_bg = 0x7f080187;
	public static final int freshchat_message_unknown_icon = 0x7f080188;
	public static final int freshchat_no_internet = 0x7f080189;
	public static final int freshchat_original_message_bar = 0x7f08018a;
	public static final int freshchat_picture_message_placeholder_image = 0x7f08018b;
	public static final int freshchat_progressbar_background = 0x7f08018c;
	public static final int freshchat_progressbar_bg = 0x7f08018d;
	public static final int freshchat_quick_actions_button_background = 0x7f08018e;
	public static final int freshchat_quick_actions_button_gradient = 0x7f08018f;
	public static final int freshchat_quick_actions_button_pressed = 0x7f080190;
	public static final int freshchat_quick_actions_button_unpressed = 0x7f080191;
	public static final int freshchat_quick_actions_menu_popup = 0x7f080192;
	public static final int freshchat_quick_actions_slash_command_popup = 0x7f080193;
	public static final int freshchat_send_button_background = 0x7f080194;
	public static final int freshchat_translation_toggle_button_bg = 0x7f080195;
	public static final int freshchat_voice_message_seekbar = 0x7f080196;
	public static final int freshchat_voice_message_seekbar_thumb = 0x7f080197;
	public static final int freshchat_voice_visualizer_drawable = 0x7f080198;
	public static final int freshchattext_editor = 0x7f080199;
	/**
	 * Starts a stretch with small gaps. The values go 0x7f08019a, 0x7f08019b and 0x7f08019c, then
	 * 0x7f08019e, then 0x7f0801a1, and no field in the class holds 0x7f08019d, 0x7f08019f or
	 * 0x7f0801a0.
	 */
	public static final int google_pay_logo = 0x7f08019a;
	public static final int googleg_disabled_color_18 = 0x7f08019b;
	public static final int googleg_standard_color_18 = 0x7f08019c;
	public static final int green_bg = 0x7f08019e;
	public static final int home_tab_offers = 0x7f0801a1;
	public static final int ic_account = 0x7f0801a2;
	public static final int ic_account_outline = 0x7f0801a3;
	public static final int ic_add = 0x7f0801a4;
	/**
	 * Blank final, assigned 0x7f0801a5 in the static block. It sits between ic_add at 0x7f0801a4
	 * and ic_angular_arrow_primary at 0x7f0801a9; 0x7f0801a6 through 0x7f0801a8 belong to no field
	 * here.
	 */
	public static final int ic_add_blur;
	public static final int ic_angular_arrow_primary = 0x7f0801a9;
	public static final int ic_angular_arrow_transparent = 0x7f0801aa;
	/**
	 * Blank final, assigned 0x7f0801ac in the static block. That is one below ic_arrow_down_24dp
	 * at 0x7f0801ad and two above ic_angular_arrow_transparent at 0x7f0801aa, so 0x7f0801ab is
	 * held by no field in this class.
	 */
	public static final int ic_arrow_down;
	public static final int ic_arrow_down_24dp = 0x7f0801ad;
	public static final int ic_arrow_forward = 0x7f0801ae;
	public static final int ic_arrow_right_24 = 0x7f0801b0;
	/**
	 * Blank final, assigned 0x7f0801b1 in the static block, between ic_arrow_right_24 at
	 * 0x7f0801b0 and ic_back_arrow at 0x7f0801b2. The value 0x7f0801af, skipped just above, is
	 * held by no field here.
	 */
	public static final int ic_arrow_up_24;
	public static final int ic_back_arrow = 0x7f0801b2;
	public static final int ic_banner = 0x7f0801b3;
	public static final int ic_best_deals_shop_banner = 0x7f0801b4;
	public static final int ic_best_rated_shop_banner = 0x7f0801b5;
	public static final int ic_bike = 0x7f0801b7;
	public static final int ic_bike_delivery = 0x7f0801b8;
	public static final int ic_bogo_add = 0x7f0801b9;
	public static final int ic_bogo_plus_icon = 0x7f0801ba;
	public static final int ic_bxs_offer = 0x7f0801bb;
	public static final int ic_calendar = 0x7f0801bc;
	public static final int ic_call = 0x7f0801bd;
	public static final int ic_call_blue = 0x7f0801be;
	public static final int ic_call_service = 0x7f0801bf;
	public static final int ic_cancel_mark = 0x7f0801c0;
	public static final int ic_cancel_red = 0x7f0801c1;
	public static final int ic_cart = 0x7f0801c2;
	public static final int ic_chat_primary = 0x7f0801c5;
	public static final int ic_chat_round = 0x7f0801c6;
	public static final int ic_check_pending_primary_dark = 0x7f0801c7;
	public static final int ic_check_selection_primary = 0x7f0801c8;
	public static final int ic_circle_dot_icon = 0x7f0801c9;
	public static final int ic_clock_black_24dp = 0x7f0801cb;
	public static final int ic_close = 0x7f0801cc;
	public static final int ic_close_black = 0x7f0801cd;
	public static final int ic_close_circle = 0x7f0801ce;
	public static final int ic_combo_active = 0x7f0801cf;
	public static final int ic_combo_inactive = 0x7f0801d0;
	public static final int ic_copy = 0x7f0801d1;
	public static final int ic_coupon = 0x7f0801d2;
	public static final int ic_coupon_active = 0x7f0801d3;
	public static final int ic_coupon_background = 0x7f0801d4;
	public static final int ic_coupon_inactive = 0x7f0801d5;
	public static final int ic_delete_bin = 0x7f0801da;
	public static final int ic_delivery_bike = 0x7f0801db;
	public static final int ic_delivery_disabled = 0x7f0801dc;
	public static final int ic_delivery_not_selected = 0x7f0801dd;
	public static final int ic_delivery_rider = 0x7f0801de;
	public static final int ic_delivery_selected_tick = 0x7f0801df;
	public static final int ic_deliverytime = 0x7f0801e0;
	public static final int ic_discount_offer_background = 0x7f0801e1;
	public static final int ic_distance = 0x7f0801e2;
	public static final int ic_dot = 0x7f0801e3;
	public static final int ic_edit = 0x7f0801e4;
	public static final int ic_edit_rounded = 0x7f0801e5;
	public static final int ic_email = 0x7f0801e6;
	public static final int ic_empty_cart = 0x7f0801e7;
	public static final int ic_facebook = 0x7f0801e9;
	public static final int ic_filter = 0x7f0801eb;
	public static final int ic_finger = 0x7f0801ec;
	public static final int ic_freshchat_quick_actions_button_nav = 0x7f0801ee;
	public static final int ic_freshchat_quick_actions_menu_button = 0x7f0801ef;
	public static final int ic_freshchat_quick_actions_slash_icon = 0x7f0801f0;
	public static final int ic_freshworks = 0x7f0801f1;
	public static final int ic_gender = 0x7f0801f3;
	public static final int ic_gift_box = 0x7f0801f4;
	public static final int ic_graphic_offer = 0x7f0801f8;
	public static final int ic_green_check_circle = 0x7f0801fa;
	public static final int ic_heart = 0x7f0801fc;
	public static final int ic_heart_filled = 0x7f0801fd;
	public static final int ic_help = 0x7f080200;
	public static final int ic_home = 0x7f080201;
	public static final int ic_icon___offer = 0x7f080203;
	public static final int ic_icon_add_big = 0x7f080204;
	public static final int ic_icon_arrow_in_circle = 0x7f080205;
	public static final int ic_icon_arrow_in_circle_white = 0x7f080206;
	public static final int ic_icon_arrow_left = 0x7f080207;
	public static final int ic_icon_black_support = 0x7f080208;
	public static final int ic_icon_call = 0x7f080209;
	public static final int ic_icon_camera = 0x7f08020a;
	public static final int ic_icon_cash = 0x7f08020b;
	public static final int ic_icon_chat = 0x7f08020c;
	public static final int ic_icon_chat_dot = 0x7f08020d;
	public static final int ic_icon_chat_dot_primary = 0x7f08020e;
	public static final int ic_icon_chat_new = 0x7f08020f;
	public static final int ic_icon_check_black12 = 0x7f080210;
	public static final int ic_icon_clear = 0x7f080212;
	public static final int ic_icon_close_circle = 0x7f080213;
	public static final int ic_icon_copy_to_search = 0x7f080214;
	public static final int ic_icon_cross = 0x7f080215;
	public static final int ic_icon_delete = 0x7f080217;
	public static final int ic_icon_delete_white = 0x7f080218;
	public static final int ic_icon_dropdown = 0x7f080219;
	public static final int ic_icon_dropdown_disabled = 0x7f08021a;
	public static final int ic_icon_edit = 0x7f08021b;
	public static final int ic_icon_freebadge = 0x7f08021c;
	public static final int ic_icon_hour_glass = 0x7f08021d;
	public static final int ic_icon_language = 0x7f08021e;
	public static final int ic_icon_left_bullet = 0x7f08021f;
	public static final int ic_icon_ll_logo = 0x7f080220;
	public static final int ic_icon_location_pin_new = 0x7f080221;
	public static final int ic_icon_new_cancel = 0x7f080223;
	public static final int ic_icon_new_star = 0x7f080224;
	public static final int ic_icon_offer_badge_white = 0x7f080225;
	public static final int ic_icon_offer_outlined = 0x7f080226;
	public static final int ic_icon_offers_badge_black = 0x7f080227;
	public static final int ic_icon_offers_badge_green_outlined = 0x7f080228;
	public static final int ic_icon_offers_badge_single = 0x7f080229;
	public static final int ic_icon_pending = 0x7f08022b;
	public static final int ic_icon_phone = 0x7f08022c;
	public static final int ic_icon_rating_star_filled_green = 0x7f08022d;
	public static final int ic_icon_ready_to_ship = 0x7f08022e;
	public static final int ic_icon_right_tick = 0x7f08022f;
	public static final int ic_icon_search = 0x7f080230;
	public static final int ic_icon_secure = 0x7f080231;
	public static final int ic_icon_see_all = 0x7f080232;
	public static final int ic_icon_send_arrow = 0x7f080233;
	public static final int ic_icon_share = 0x7f080234;
	public static final int ic_icon_stop_red = 0x7f080235;
	public static final int ic_icon_subtract_big = 0x7f080236;
	public static final int ic_icon_support = 0x7f080237;
	public static final int ic_icon_tick_circle = 0x7f080238;
	public static final int ic_icon_tick_rounded = 0x7f080239;
	public static final int ic_icon_value_tag = 0x7f08023a;
	/**
	 * Blank final, assigned 0x7f08023b in the static block. It falls after ic_icon_value_tag at
	 * 0x7f08023a and well before ic_india_in at 0x7f08023f, leaving 0x7f08023c through 0x7f08023e
	 * unused by any field in the class.
	 */
	public static final int ic_image_custom_item_default;
	public static final int ic_india_in = 0x7f08023f;
	public static final int ic_info = 0x7f080242;
	public static final int ic_instagram = 0x7f080243;
	public static final int ic_keyboard_arrow_down = 0x7f080244;
	public static final int ic_keyboard_arrow_right = 0x7f080245;
	public static final int ic_keyboard_black_24dp = 0x7f080247;
	public static final int ic_leaf = 0x7f080248;
	public static final int ic_ll_logo = 0x7f080249;
	public static final int ic_ll_logo_white = 0x7f08024a;
	public static final int ic_locate_me = 0x7f08024b;
	public static final int ic_location = 0x7f08024c;
	public static final int ic_location_pin = 0x7f08024d;
	public static final int ic_location_pin_map = 0x7f08024e;
	public static final int ic_location_pin_map_marker = 0x7f08024f;
	public static final int ic_location_pin_place = 0x7f080250;
	public static final int ic_location_searching = 0x7f080251;
	public static final int ic_lock = 0x7f080252;
	public static final int ic_logo_love_local = 0x7f080253;
	public static final int ic_logo_love_local_with_text = 0x7f080254;
	public static final int ic_logo_outline = 0x7f080255;
	public static final int ic_love_local_icon = 0x7f080256;
	public static final int ic_melvito_icon_white_filled = 0x7f080257;
	/**
	 * The values keep rising here, with ic_melvito_icon_white_filled at 0x7f080257 before this
	 * field at 0x7f080259, even though a plain character sort would put "ic_m3" ahead of
	 * "ic_melvito". Declaration order follows the values, not a strict sort of the names.
	 */
	public static final int ic_m3_chip_check = 0x7f080259;
	public static final int ic_m3_chip_checked_circle = 0x7f08025a;
	public static final int ic_m3_chip_close = 0x7f08025b;
	public static final int ic_modified = 0x7f08025e;
	public static final int ic_mtrl_checked_circle = 0x7f08025f;
	public static final int ic_mtrl_chip_checked_black = 0x7f080260;
	public static final int ic_mtrl_chip_checked_circle = 0x7f080261;
	public static final int ic_mtrl_chip_close_circle = 0x7f080262;
	public static final int ic_my_location = 0x7f080263;
	public static final int ic_new_logo_love_local = 0x7f080272;
	public static final int ic_new_product_share = 0x7f080273;
	public static final int ic_newly_opened_shop_banner = 0x7f080274;
	/**
	 * Blank final, assigned 0x7f080275 in the static block. That fills the single slot between
	 * ic_newly_opened_shop_banner at 0x7f080274 and ic_notification_title_divider at 0x7f080276.
	 */
	public static final int ic_no_data;
	public static final int ic_notification_title_divider = 0x7f080276;
	public static final int ic_notifications_none = 0x7f080277;
	public static final int ic_offer_black = 0x7f080278;
	public static final int ic_offer_croped = 0x7f080279;
	public static final int ic_offer_green = 0x7f08027a;
	public static final int ic_offer_icon = 0x7f08027b;
	public static final int ic_offer_tab = 0x7f08027c;
	public static final int ic_offer_tab_outline = 0x7f08027d;
	public static final int ic_one = 0x7f08027f;
	public static final int ic_order_cancelled = 0x7f080280;
	public static final int ic_order_delivered = 0x7f080281;
	public static final int ic_order_in_progress = 0x7f080282;
	public static final int ic_orders = 0x7f080283;
	public static final int ic_out_for_delivery = 0x7f080284;
	public static final int ic_payment = 0x7f080286;
	public static final int ic_payment_pending = 0x7f080287;
	/**
	 * Blank final, assigned 0x7f08028b in the static block. It lies between ic_payment_pending at
	 * 0x7f080287 and ic_play_circle_outline at 0x7f08028d, and no field here holds 0x7f080288
	 * through 0x7f08028a or 0x7f08028c.
	 */
	public static final int ic_placeholder;
	public static final int ic_play_circle_outline = 0x7f08028d;
	public static final int ic_plus = 0x7f08028e;
	public static final int ic_point = 0x7f080290;
	public static final int ic_premium = 0x7f080298;
	public static final int ic_product = 0x7f080299;
	/**
	 * These three blank finals are assigned 0x7f08029e, 0x7f08029f and 0x7f0802a0 in the static
	 * block, in this same order. The three consecutive values sit after ic_product at 0x7f080299
	 * and one below ic_rectangle at 0x7f0802a1.
	 */
	public static final int ic_rating_star_green;
	public static final int ic_rating_star_grey;
	public static final int ic_rating_star_orange;
	public static final int ic_rectangle = 0x7f0802a1;
	public static final int ic_refer_share = 0x7f0802a2;
	public static final int ic_referral_active_new = 0x7f0802a3;
	public static final int ic_referral_background_image = 0x7f0802a4;
	public static final int ic_regret = 0x7f0802a5;
	public static final int ic_retry = 0x7f0802a7;
	public static final int ic_review_order = 0x7f0802a8;
	public static final int ic_right_arrow_outline = 0x7f0802a9;
	public static final int ic_right_circle_arrow = 0x7f0802aa;
	public static final int ic_round_add_circle_outline = 0x7f0802ab;
	public static final int ic_rounded_right = 0x7f0802ac;
	public static final int ic_saving_badge = 0x7f0802ad;
	public static final int ic_saving_rupee = 0x7f0802ae;
	public static final int ic_scratch_active = 0x7f0802af;
	public static final int ic_scratch_card_added = 0x7f0802b0;
	public static final int ic_scratch_card_no_reward = 0x7f0802b1;
	public static final int ic_scratch_inactive = 0x7f0802b2;
	public static final int ic_scratched_card = 0x7f0802b3;
	public static final int ic_search = 0x7f0802b4;
	public static final int ic_search_frame = 0x7f0802b5;
	public static final int ic_search_new = 0x7f0802b6;
	public static final int ic_see_all_oval = 0x7f0802b7;
	public static final int ic_self_pickup_not_selected = 0x7f0802b8;
	public static final int ic_self_pickup_selected_tick = 0x7f0802b9;
	public static final int ic_serviceable = 0x7f0802ba;
	public static final int ic_share = 0x7f0802bb;
	public static final int ic_share_arrow = 0x7f0802bc;
	public static final int ic_share_media = 0x7f0802bd;
	public static final int ic_shop = 0x7f0802be;
	public static final int ic_shop_coupon = 0x7f0802bf;
	public static final int ic_special_offer = 0x7f0802c1;
	public static final int ic_special_offers_background = 0x7f0802c2;
	public static final int ic_star = 0x7f0802c3;
	public static final int ic_star_filled = 0x7f0802c4;
	public static final int ic_star_love_local = 0x7f0802c5;
	public static final int ic_star_outline_black_24dp = 0x7f0802c6;
	public static final int ic_star_outlined = 0x7f0802c7;
	public static final int ic_store = 0x7f0802c8;
	public static final int ic_subtract = 0x7f0802cb;
	/**
	 * Blank final, assigned 0x7f0802cc in the static block, exactly between ic_subtract at
	 * 0x7f0802cb and ic_tag_primary at 0x7f0802cd.
	 */
	public static final int ic_subtract_blur;
	public static final int ic_tag_primary = 0x7f0802cd;
	public static final int ic_telegram = 0x7f0802ce;
	public static final int ic_thanks_box = 0x7f0802cf;
	public static final int ic_three = 0x7f0802d0;
	public static final int ic_time = 0x7f0802d1;
	public static final int ic_timer = 0x7f0802d2;
	public static final int ic_track_scooter = 0x7f0802d3;
	public static final int ic_triangle = 0x7f0802d5;
	public static final int ic_triangle_down = 0x7f0802d6;
	public static final int ic_triangle_up = 0x7f0802d7;
	public static final int ic_two = 0x7f0802d8;
	/**
	 * These two blank finals are assigned 0x7f0802d9 and 0x7f0802da in the static block. That
	 * fills the two values between ic_two at 0x7f0802d8 and ic_unserviceable at 0x7f0802db, so
	 * this stretch rises by one per field.
	 */
	public static final int ic_unscratch_card_unavailable;
	public static final int ic_unscratched_card_available;
	public static final int ic_unserviceable = 0x7f0802db;
	public static final int ic_user_account = 0x7f0802de;
	public static final int ic_user_avatar = 0x7f0802df;
	public static final int ic_value_active = 0x7f0802e0;
	public static final int ic_value_inactive = 0x7f0802e1;
	public static final int ic_vector_cancel_circle = 0x7f0802e2;
	public static final int ic_verified = 0x7f0802e3;
	public static final int ic_watch_sand = 0x7f0802e4;
	public static final int ic_whats_app = 0x7f0802e5;
	public static final int ic_whatsapp = 0x7f0802e6;
	/**
	 * From this field down through onboarding_image the values climb by one per line, 0x7f0802e7
	 * to 0x7f08036f, 137 fields with none skipped. The 47 icon_ fields at the head of that run
	 * take 0x7f0802e7 through 0x7f080315.
	 */
	public static final int icon_add = 0x7f0802e7;
	public static final int icon_arrow_left = 0x7f0802e8;
	public static final int icon_ban = 0x7f0802e9;
	public static final int icon_broadcast = 0x7f0802ea;
	public static final int icon_camera = 0x7f0802eb;
	public static final int icon_chat = 0x7f0802ec;
	public static final int icon_chevron_down = 0x7f0802ed;
	public static final int icon_chevron_right = 0x7f0802ee;
	public static final int icon_close = 0x7f0802ef;
	public static final int icon_copy = 0x7f0802f0;
	public static final int icon_create = 0x7f0802f1;
	public static final int icon_delete = 0x7f0802f2;
	public static final int icon_document = 0x7f0802f3;
	public static final int icon_done = 0x7f0802f4;
	public static final int icon_done_all = 0x7f0802f5;
	public static final int icon_download = 0x7f0802f6;
	public static final int icon_edit = 0x7f0802f7;
	public static final int icon_emoji_more = 0x7f0802f8;
	public static final int icon_error = 0x7f0802f9;
	public static final int icon_file_audio = 0x7f0802fa;
	public static final int icon_file_document = 0x7f0802fb;
	public static final int icon_freeze = 0x7f0802fc;
	public static final int icon_gif = 0x7f0802fd;
	public static final int icon_info = 0x7f0802fe;
	public static final int icon_leave = 0x7f0802ff;
	public static final int icon_members = 0x7f080300;
	public static final int icon_message = 0x7f080301;
	public static final int icon_moderations = 0x7f080302;
	public static final int icon_more = 0x7f080303;
	public static final int icon_mute = 0x7f080304;
	public static final int icon_notifications = 0x7f080305;
	public static final int icon_notifications_off_filled = 0x7f080306;
	public static final int icon_operator = 0x7f080307;
	public static final int icon_photo = 0x7f080308;
	public static final int icon_play = 0x7f080309;
	public static final int icon_plus = 0x7f08030a;
	public static final int icon_question = 0x7f08030b;
	public static final int icon_refresh = 0x7f08030c;
	public static final int icon_remove = 0x7f08030d;
	public static final int icon_reply = 0x7f08030e;
	public static final int icon_reply_filled = 0x7f08030f;
	public static final int icon_search = 0x7f080310;
	public static final int icon_send = 0x7f080311;
	public static final int icon_spinner = 0x7f080312;
	public static final int icon_supergroup = 0x7f080313;
	public static final int icon_thumbnail_none = 0x7f080314;
	public static final int icon_user = 0x7f080315;
	public static final int layer_dialog_anchor_background_dark = 0x7f080316;
	public static final int layer_dialog_anchor_background_light = 0x7f080317;
	public static final int left = 0x7f080318;
	public static final int left_rounded_corner_green12_filled = 0x7f080319;
	public static final int locateing_animation = 0x7f08031a;
	public static final int lower_rounded_corner_white_filled = 0x7f08031b;
	public static final int lower_rounder_corner_green12_filled = 0x7f08031c;
	public static final int m3_appbar_background = 0x7f08031d;
	public static final int m3_popupmenu_background_overlay = 0x7f08031e;
	public static final int m3_radiobutton_ripple = 0x7f08031f;
	public static final int m3_selection_control_ripple = 0x7f080320;
	public static final int m3_tabs_background = 0x7f080321;
	public static final int m3_tabs_line_indicator = 0x7f080322;
	public static final int m3_tabs_rounded_line_indicator = 0x7f080323;
	public static final int m3_tabs_transparent_background = 0x7f080324;
	public static final int master_card_logo = 0x7f080325;
	public static final int material_cursor_drawable = 0x7f080326;
	public static final int material_ic_calendar_black_24dp = 0x7f080327;
	public static final int material_ic_clear_black_24dp = 0x7f080328;
	public static final int material_ic_edit_black_24dp = 0x7f080329;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08032a;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08032b;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08032c;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08032d;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08032e;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08032f;
	/**
	 * The seven mdtp_ fields hold 0x7f080330 through 0x7f080336. They sit inside the unbroken run
	 * that began at icon_add, so inserting or removing a field in this stretch would shift no
	 * other value; each value here is written out literally.
	 */
	public static final int mdtp_done_background_color = 0x7f080330;
	public static final int mdtp_done_background_color_dark = 0x7f080331;
	public static final int mdtp_ic_chevron_left_black_24dp = 0x7f080332;
	public static final int mdtp_ic_chevron_right_black_24dp = 0x7f080333;
	public static final int mdtp_material_button_background = 0x7f080334;
	public static final int mdtp_material_button_selected = 0x7f080335;
	public static final int mdtp_month_arrow_background = 0x7f080336;
	public static final int mtrl_dialog_background = 0x7f080337;
	public static final int mtrl_dropdown_arrow = 0x7f080338;
	public static final int mtrl_ic_arrow_drop_down = 0x7f080339;
	public static final int mtrl_ic_arrow_drop_up = 0x7f08033a;
	public static final int mtrl_ic_cancel = 0x7f08033b;
	public static final int mtrl_ic_error = 0x7f08033c;
	public static final int mtrl_navigation_bar_item_background = 0x7f08033d;
	public static final int mtrl_popupmenu_background = 0x7f08033e;
	public static final int mtrl_popupmenu_background_overlay = 0x7f08033f;
	public static final int mtrl_tabs_default_indicator = 0x7f080340;
	public static final int navigation_empty_icon = 0x7f080341;
	public static final int new_background_circular_light_pink = 0x7f080342;
	public static final int new_dotted_line_black16 = 0x7f080343;
	public static final int new_dotted_line_black8 = 0x7f080344;
	public static final int new_rating_circular = 0x7f080345;
	public static final int new_rounded_border_black12_filled_white = 0x7f080346;
	public static final int new_rounded_border_black_12 = 0x7f080347;
	public static final int new_rounded_border_black_24 = 0x7f080348;
	public static final int new_rounded_border_black_64 = 0x7f080349;
	public static final int new_rounded_border_black_8 = 0x7f08034a;
	public static final int new_rounded_border_black_8_big = 0x7f08034b;
	public static final int new_rounded_border_green15_filled = 0x7f08034c;
	public static final int new_rounded_border_pink_filled_red_corder = 0x7f08034d;
	public static final int new_rounded_border_primary = 0x7f08034e;
	public static final int new_rounded_border_primary_filled = 0x7f08034f;
	public static final int new_rounded_border_white_filled_big_radius = 0x7f080350;
	public static final int new_rounded_corner_green15_filled_big = 0x7f080351;
	public static final int new_rounded_corner_green20_filled = 0x7f080352;
	public static final int new_rounded_corner_grey_filled = 0x7f080353;
	public static final int new_rounded_corner_light_green_filled = 0x7f080354;
	public static final int new_rounded_corner_pink_filled = 0x7f080355;
	public static final int new_rounded_corner_red_cancel_8_filled = 0x7f080356;
	public static final int new_rounded_corner_white_filled = 0x7f080357;
	public static final int new_rounded_corner_white_filled_massive_radius = 0x7f080358;
	public static final int new_rounded_corner_yellow_filled_30 = 0x7f080359;
	public static final int new_rounded_corner_yellow_filled_40 = 0x7f08035a;
	public static final int new_rounded_corner_yellow_filled_50 = 0x7f08035b;
	public static final int new_shop_category_banner = 0x7f08035c;
	public static final int new_vertical_dotted_line_black16 = 0x7f08035d;
	public static final int new_vertical_dotted_line_black8 = 0x7f08035e;
	public static final int no_internet_placeholder = 0x7f08035f;
	public static final int no_result_found = 0x7f080360;
	public static final int notification_action_background = 0x7f080361;
	public static final int notification_bg = 0x7f080362;
	public static final int notification_bg_low = 0x7f080363;
	public static final int notification_bg_low_normal = 0x7f080364;
	public static final int notification_bg_low_pressed = 0x7f080365;
	public static final int notification_bg_normal = 0x7f080366;
	public static final int notification_bg_normal_pressed = 0x7f080367;
	public static final int notification_icon_background = 0x7f080368;
	public static final int notification_placeholder = 0x7f080369;
	public static final int notification_template_icon_bg = 0x7f08036a;
	public static final int notification_template_icon_low_bg = 0x7f08036b;
	public static final int notification_tile_bg = 0x7f08036c;
	public static final int notify_panel_notification_icon_bg = 0x7f08036d;
	public static final int offer_placeholder = 0x7f08036e;
	public static final int onboarding_image = 0x7f08036f;
	/**
	 * Jumps from 0x7f08036f to 0x7f080372, so 0x7f080370 and 0x7f080371 belong to no field in this
	 * class. From here the values again climb by one, until the blank final below.
	 */
	public static final int order_placeholder = 0x7f080372;
	public static final int paytm_logo = 0x7f080373;
	public static final int phone_pay_logo = 0x7f080374;
	/**
	 * Blank final, assigned 0x7f080375 in the static block. That is the single slot between
	 * phone_pay_logo at 0x7f080374 and places_autocomplete_toolbar_shadow at 0x7f080376.
	 */
	public static final int placeholder_basket;
	public static final int places_autocomplete_toolbar_shadow = 0x7f080376;
	public static final int places_powered_by_google_dark = 0x7f080377;
	public static final int places_powered_by_google_light = 0x7f080378;
	public static final int plus_white_bg = 0x7f080379;
	public static final int preference_list_divider_material = 0x7f08037a;
	/**
	 * Skips 0x7f08037b, which no field here holds. The 12 pt_ fields that follow take 0x7f08037d
	 * through 0x7f080388 consecutively.
	 */
	public static final int primary_button_filled = 0x7f08037c;
	public static final int pt_arrow_back = 0x7f08037d;
	public static final int pt_arrow_forward = 0x7f08037e;
	public static final int pt_close = 0x7f08037f;
	public static final int pt_dot_sep = 0x7f080380;
	public static final int pt_image = 0x7f080381;
	public static final int pt_open_app = 0x7f080382;
	public static final int pt_rounded_button = 0x7f080383;
	public static final int pt_star_filled = 0x7f080384;
	public static final int pt_star_outline = 0x7f080385;
	public static final int pt_video_close = 0x7f080386;
	public static final int pt_video_fullscreen_close = 0x7f080387;
	public static final int pt_video_fullscreen_open = 0x7f080388;
	public static final int quantum_ic_arrow_back_grey600_24 = 0x7f080389;
	public static final int quantum_ic_clear_grey600_24 = 0x7f08038a;
	public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f08038b;
	public static final int quantum_ic_search_grey600_24 = 0x7f08038c;
	/**
	 * Jumps from quantum_ic_search_grey600_24 at 0x7f08038c to 0x7f08038f, leaving 0x7f08038d and
	 * 0x7f08038e unused by any field in the class. A little further down, referal3 at 0x7f080394
	 * skips 0x7f080393 in the same way.
	 */
	public static final int rating_circular_ring_blue = 0x7f08038f;
	public static final int rectangle = 0x7f080390;
	public static final int refer_shop_card = 0x7f080391;
	public static final int refer_shop_card_2 = 0x7f080392;
	public static final int referal3 = 0x7f080394;
	public static final int right = 0x7f080395;
	public static final int ripple_circuler_shape = 0x7f080396;
	public static final int rounded_border_black_12 = 0x7f080397;
	public static final int rounded_border_blue_filled_light_blue = 0x7f080398;
	/**
	 * Blank final, assigned 0x7f080399 in the static block, between
	 * rounded_border_blue_filled_light_blue at 0x7f080398 and rounded_border_dark_grey at
	 * 0x7f08039a.
	 */
	public static final int rounded_border_color_primary_10_filled_medium_radius;
	public static final int rounded_border_dark_grey = 0x7f08039a;
	public static final int rounded_border_dark_grey_big = 0x7f08039b;
	public static final int rounded_border_dark_grey_filled_light_grey = 0x7f08039c;
	public static final int rounded_border_dotted_checked_grey = 0x7f08039d;
	public static final int rounded_border_filled_green = 0x7f08039e;
	public static final int rounded_border_filled_yellow = 0x7f08039f;
	public static final int rounded_border_filled_yellow_50 = 0x7f0803a0;
	public static final int rounded_border_green_filled = 0x7f0803a1;
	/**
	 * Blank final, assigned 0x7f0803a2 in the static block, between rounded_border_green_filled at
	 * 0x7f0803a1 and rounded_border_light_green_filled_dark_green_border at 0x7f0803a3.
	 */
	public static final int rounded_border_grey_filled_medium_radius;
	public static final int rounded_border_light_green_filled_dark_green_border = 0x7f0803a3;
	public static final int rounded_border_light_pink_filled = 0x7f0803a4;
	public static final int rounded_border_outlined_grey = 0x7f0803a5;
	public static final int rounded_border_primary = 0x7f0803a6;
	public static final int rounded_border_primary_big = 0x7f0803a7;
	public static final int rounded_border_primary_filled_primary = 0x7f0803a8;
	public static final int rounded_border_primary_filled_white = 0x7f0803a9;
	public static final int rounded_border_red = 0x7f0803aa;
	public static final int rounded_border_red_filled_light_red = 0x7f0803ab;
	public static final int rounded_border_transparent = 0x7f0803ac;
	public static final int rounded_border_yellow_filled_light_yellow = 0x7f0803ad;
	public static final int rounded_dotted_border_black = 0x7f0803ae;
	public static final int rounded_extra_border_primary_filled_primary = 0x7f0803af;
	public static final int rounded_filled_black = 0x7f0803b0;
	public static final int rounded_filled_white = 0x7f0803b1;
	public static final int rounded_rectangle = 0x7f0803b2;
	public static final int rounded_shape = 0x7f0803b3;
	public static final int rounded_strip = 0x7f0803b4;
	/**
	 * Jumps from rounded_strip at 0x7f0803b4 to 0x7f0803be, and no field in the class holds
	 * 0x7f0803b5 through 0x7f0803bd. From here through selector_circle_button_light the values
	 * climb by one per line, 0x7f0803be to 0x7f0803f7, 58 fields. The first 50 of those are the
	 * sb_ fields.
	 */
	public static final int sb_button_contained_background_dark = 0x7f0803be;
	public static final int sb_button_contained_background_light = 0x7f0803bf;
	public static final int sb_button_contained_background_overlay = 0x7f0803c0;
	public static final int sb_button_uncontained_background_dark = 0x7f0803c1;
	public static final int sb_button_uncontained_background_light = 0x7f0803c2;
	public static final int sb_emoji_background_dark = 0x7f0803c3;
	public static final int sb_emoji_background_light = 0x7f0803c4;
	public static final int sb_emoji_reaction_background_dark = 0x7f0803c5;
	public static final int sb_emoji_reaction_background_light = 0x7f0803c6;
	public static final int sb_line_divider_dark = 0x7f0803c7;
	public static final int sb_line_divider_light = 0x7f0803c8;
	public static final int sb_message_input_cursor_dark = 0x7f0803c9;
	public static final int sb_message_input_cursor_light = 0x7f0803ca;
	public static final int sb_message_input_cursor_overlay = 0x7f0803cb;
	public static final int sb_message_input_text_background_dark = 0x7f0803cc;
	public static final int sb_message_input_text_background_light = 0x7f0803cd;
	public static final int sb_message_og_background = 0x7f0803ce;
	public static final int sb_message_progress = 0x7f0803cf;
	public static final int sb_progress = 0x7f0803d0;
	public static final int sb_rounded_rectangle_corner_24 = 0x7f0803d1;
	public static final int sb_rounded_rectangle_dark = 0x7f0803d2;
	public static final int sb_rounded_rectangle_light = 0x7f0803d3;
	public static final int sb_rounded_rectangle_light_corner_10 = 0x7f0803d4;
	public static final int sb_rounded_rectangle_light_corner_8 = 0x7f0803d5;
	public static final int sb_shape_admin_message_background_dark = 0x7f0803d6;
	public static final int sb_shape_admin_message_background_light = 0x7f0803d7;
	public static final int sb_shape_channel_information_bg = 0x7f0803d8;
	public static final int sb_shape_chat_bubble = 0x7f0803d9;
	public static final int sb_shape_chat_bubble_reactions_dark = 0x7f0803da;
	public static final int sb_shape_chat_bubble_reactions_light = 0x7f0803db;
	public static final int sb_shape_dialog_rounded = 0x7f0803dc;
	public static final int sb_shape_image_message_background = 0x7f0803dd;
	public static final int sb_shape_image_message_background_dark = 0x7f0803de;
	public static final int sb_shape_image_message_background_dim = 0x7f0803df;
	public static final int sb_shape_quoted_message_thumbnail_background = 0x7f0803e0;
	public static final int sb_shape_quoted_message_thumbnail_background_dark = 0x7f0803e1;
	public static final int sb_shape_quoted_message_thumbnail_overlay = 0x7f0803e2;
	public static final int sb_shape_search_background = 0x7f0803e3;
	public static final int sb_shape_search_background_dark = 0x7f0803e4;
	public static final int sb_shape_timeline_background = 0x7f0803e5;
	public static final int sb_shape_unread_message_count = 0x7f0803e6;
	public static final int sb_shape_unread_message_count_dark = 0x7f0803e7;
	public static final int sb_shape_user_profile_background_dark = 0x7f0803e8;
	public static final int sb_shape_user_profile_background_light = 0x7f0803e9;
	public static final int sb_tab_layout_border_background_dark = 0x7f0803ea;
	public static final int sb_tab_layout_border_background_light = 0x7f0803eb;
	public static final int sb_toast_background_dark = 0x7f0803ec;
	public static final int sb_toast_background_light = 0x7f0803ed;
	public static final int sb_top_rounded_rectangle_dark = 0x7f0803ee;
	public static final int sb_top_rounded_rectangle_light = 0x7f0803ef;
	public static final int scratch_card_unscratched_image = 0x7f0803f0;
	public static final int scrim = 0x7f0803f1;
	public static final int selector_button_default_dark = 0x7f0803f2;
	public static final int selector_button_default_light = 0x7f0803f3;
	public static final int selector_button_retry_dark = 0x7f0803f4;
	public static final int selector_button_retry_light = 0x7f0803f5;
	public static final int selector_circle_button_dark = 0x7f0803f6;
	public static final int selector_circle_button_light = 0x7f0803f7;
	/**
	 * Skips 0x7f0803f8 and 0x7f0803f9, and the next line skips 0x7f0803fb; no field in this class
	 * holds any of those three values.
	 */
	public static final int selector_file_message_bubble = 0x7f0803fa;
	public static final int selector_message_input_hint_text_color = 0x7f0803fc;
	public static final int selector_message_input_hint_text_color_dark = 0x7f0803fd;
	public static final int selector_message_og_image_overlay = 0x7f0803fe;
	public static final int selector_open_channel_message_bg_dark = 0x7f0803ff;
	public static final int selector_open_channel_message_bg_light = 0x7f080400;
	public static final int selector_rectangle_dark500 = 0x7f080401;
	public static final int selector_rectangle_dark600 = 0x7f080402;
	public static final int selector_rectangle_light = 0x7f080403;
	public static final int selector_rectangle_onlight_02 = 0x7f080404;
	public static final int selector_scroll_bottom_dark = 0x7f080405;
	public static final int selector_scroll_bottom_light = 0x7f080406;
	public static final int selector_tooltip_background_dark = 0x7f080407;
	public static final int selector_tooltip_background_light = 0x7f080408;
	/**
	 * Skips 0x7f080409. Two fields later, tooltip_dark at 0x7f080411 skips 0x7f080410 in the same
	 * way; neither value belongs to any field here.
	 */
	public static final int splash_background = 0x7f08040a;
	public static final int square_border_primary = 0x7f08040b;
	public static final int star_selected = 0x7f08040c;
	public static final int star_unselected = 0x7f08040d;
	public static final int test_custom_background = 0x7f08040e;
	public static final int test_level_drawable = 0x7f08040f;
	public static final int tooltip_dark = 0x7f080411;
	public static final int tooltip_frame_dark = 0x7f080412;
	public static final int tooltip_frame_light = 0x7f080413;
	public static final int tooltip_light = 0x7f080414;
	public static final int tooltip_pressed_dark = 0x7f080415;
	public static final int tooltip_pressed_light = 0x7f080416;
	/**
	 * Blank final, assigned 0x7f080417 in the static block. It fills the slot between
	 * tooltip_pressed_light at 0x7f080416 and upper_rounded_corner_green5_filled at 0x7f080418.
	 * From here to the end the values rise by one per field.
	 */
	public static final int transparent_box;
	public static final int upper_rounded_corner_green5_filled = 0x7f080418;
	public static final int upper_rounded_corner_green_filled = 0x7f080419;
	public static final int upper_rounded_corner_grey_filled = 0x7f08041a;
	public static final int upper_rounded_corner_red_cancel5_filled = 0x7f08041b;
	public static final int upper_rounded_corner_white_filled = 0x7f08041c;
	public static final int visa_logo = 0x7f08041d;
	public static final int vpi__tab_indicator = 0x7f08041e;
	public static final int vpi__tab_selected_focused_holo = 0x7f08041f;
	public static final int vpi__tab_selected_holo = 0x7f080420;
	public static final int vpi__tab_selected_pressed_holo = 0x7f080421;
	public static final int vpi__tab_unselected_focused_holo = 0x7f080422;
	public static final int vpi__tab_unselected_holo = 0x7f080423;
	public static final int vpi__tab_unselected_pressed_holo = 0x7f080424;
	public static final int white_edt_bg = 0x7f080425;
	/**
	 * Largest value in the class, 0x7f080426. The 15 fields from
	 * upper_rounded_corner_green5_filled to here run 0x7f080418 through 0x7f080426 with no gap.
	 */
	public static final int white_radius = 0x7f080426;

	static {
		// Runs once, when the JVM initializes this class, before any other class can read a blank
		// final from it. The JVM serializes class initialization, so every thread that reads these
		// fields sees the assigned values. Java requires each blank static final to be definitely
		// assigned exactly once here: dropping one of these 19 lines, or repeating one, makes the
		// class fail to compile. Each right-hand side is a literal, so the order of the
		// assignments does not change any result.
		banner_placeholder = 0x7f0800ba;
		bg_product_card_pink = 0x7f0800ce;
		bg_spinner = 0x7f0800d5;
		ic_add_blur = 0x7f0801a5;
		ic_arrow_down = 0x7f0801ac;
		ic_arrow_up_24 = 0x7f0801b1;
		ic_image_custom_item_default = 0x7f08023b;
		ic_no_data = 0x7f080275;
		ic_placeholder = 0x7f08028b;
		// These three consecutive values go to the three rating-star fields in the order they are
		// declared, 0x7f08029e, 0x7f08029f and then 0x7f0802a0.
		ic_rating_star_green = 0x7f08029e;
		ic_rating_star_grey = 0x7f08029f;
		ic_rating_star_orange = 0x7f0802a0;
		ic_subtract_blur = 0x7f0802cc;
		ic_unscratch_card_unavailable = 0x7f0802d9;
		ic_unscratched_card_available = 0x7f0802da;
		placeholder_basket = 0x7f080375;
		rounded_border_color_primary_10_filled_medium_radius = 0x7f080399;
		rounded_border_grey_filled_medium_radius = 0x7f0803a2;
		// Last of the 19 assignments. After this line every field in the class holds a value, and
		// all values are fixed for the life of the class.
		transparent_box = 0x7f080417;
	}
}
