/*
 * Holds a flat table of int identifiers, one public static final field per named drawable, so
 * other code can pass a name instead of a raw number. Most fields are set in their declaration and
 * so are compile-time constants, which javac copies into every class that reads them. Thirty
 * fields are blank finals that the static block at the end assigns. Reads of those are ordinary
 * static reads: they run this class's initializer first and are not copied into callers. The class
 * has no methods and no mutable state, so callers need no particular call order.
 */
package app.resource;

/**
 * Only static fields live here, so code reads them as DrawableIds.name. Instances carry no state.
 * Because every field is final, nothing can change a value at run time. A different value only
 * reaches callers through a rebuild. For the inlined constants, the classes that read them must be
 * recompiled too, not just this one.
 */
public final class DrawableIds {
  /**
   * The first run, from 2131230824 here to abc_vector_test at 2131230902, has 79 declarations, and
   * 2131230902 - 2131230824 + 1 = 79. So this run steps by exactly 1 with no skipped value. Each
   * of these initializers is a constant expression, so the field is a constant variable. Reading
   * it from another class does not trigger initialization of DrawableIds.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230824;
  
  /**
   * Constant variables such as this one can serve as switch case labels and as annotation element
   * values, because javac resolves them at compile time. If the type of one such field in a switch
   * changes, or two labels end up with the same value, the switch statement fails to compile.
   */
  public static final int abc_action_bar_item_background_material = 2131230825;
  
  public static final int abc_btn_borderless_material = 2131230826;
  
  public static final int abc_btn_check_material = 2131230827;
  
  public static final int abc_btn_check_material_anim = 2131230828;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230829;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230830;
  
  /**
   * The suffixes in this run, such as _000 and _015 above, are part of the identifiers only. Java
   * reads them as plain name characters, and nothing in this class gives them any meaning.
   */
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
  
  /**
   * Each name here maps to exactly one value. A caller that compares an ID it received against
   * these fields with == gets a match only when the number is identical. The name in the source
   * plays no part at run time.
   */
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
  
  /**
   * This field ends the unbroken run of 79 and holds 2131230902. The next declaration,
   * action_button_bg, continues at 2131230903. So the sequence carries on across the change of
   * prefix without skipping a number.
   */
  public static final int abc_vector_test = 2131230902;
  
  public static final int action_button_bg = 2131230903;
  
  /**
   * The value follows avd_show_password's neighbour below by one step each: 2131230904 here, then
   * 2131230905. That leaves 2131230906 for the blank final declared next.
   */
  public static final int avd_hide_password = 2131230904;
  
  public static final int avd_show_password = 2131230905;
  
  /**
   * A blank final with no initializer, so it is not a constant variable. The static block assigns
   * 2131230906. That value sits between avd_show_password (2131230905) and bg_black (2131230907),
   * so the rising order of values still holds. It cannot serve as a switch case label or an
   * annotation value. Reading it from another class first runs this class's static initializer.
   */
  public static final int banner_placeholder;
  
  /**
   * This constant resumes directly after the value the static block gives banner_placeholder:
   * 2131230906 + 1 = 2131230907. Here that blank final sits between two ordinary constants.
   */
  public static final int bg_black = 2131230907;
  
  public static final int bg_bottom_corner_stroke_primary_color = 2131230908;
  
  public static final int bg_bottom_left_corner_stroke_primary_color = 2131230909;
  
  public static final int bg_bottom_right_corner_stroke_primary_color = 2131230910;
  
  public static final int bg_bottom_rounded_corner_primary_color = 2131230911;
  
  public static final int bg_button_primary_color = 2131230912;
  
  public static final int bg_button_white = 2131230913;
  
  public static final int bg_chat = 2131230914;
  
  public static final int bg_circular_light_pink = 2131230915;
  
  public static final int bg_daily_flash_sale = 2131230916;
  
  public static final int bg_discount_badge = 2131230917;
  
  /**
   * Another blank final. The static block sets it to 2131230918, between bg_discount_badge
   * (2131230917) and bg_indicator_gradient (2131230919). Like the other blank finals, code in
   * another class sees its assigned value only after DrawableIds has been initialized. Such a read
   * always initializes the class first, so that code never observes the default 0.
   */
  public static final int bg_gallery_selected;
  
  public static final int bg_indicator_gradient = 2131230919;
  
  /**
   * The value jumps from 2131230919 to 2131230921, so no field in this class holds 2131230920.
   * Code that walks numbers from one field to the next by adding 1 would reach a value with no
   * name here.
   */
  public static final int bg_offer = 2131230921;
  
  public static final int bg_offer_saving = 2131230922;
  
  /**
   * The identifier is spelled bg_percantage. Any reference must use exactly that spelling, because
   * Java matches field names character for character.
   */
  public static final int bg_percantage = 2131230923;
  
  /**
   * The value jumps from 2131230923 on the line above to 2131230925. So 2131230924 has no name in
   * this class, and the difference between these two neighbours is 2, not 1.
   */
  public static final int bg_product_card = 2131230925;
  
  public static final int bg_product_card_pink = 2131230926;
  
  public static final int bg_purple = 2131230927;
  
  public static final int bg_reasons = 2131230928;
  
  public static final int bg_round_circle_filled_primary = 2131230929;
  
  public static final int bg_round_circular_filled_primary = 2131230930;
  
  public static final int bg_round_purple = 2131230931;
  
  public static final int bg_share = 2131230932;
  
  public static final int bg_spinner = 2131230933;
  
  public static final int bg_tab = 2131230934;
  
  /**
   * The name bkgd_img is used as it stands. Its value 2131230935 is followed by border_blue at
   * 2131230937, which skips 2131230936.
   */
  public static final int bkgd_img = 2131230935;
  
  public static final int border_blue = 2131230937;
  
  /**
   * This is the widest skip so far. border_blue is 2131230937 and this field is 2131230942, so the
   * four values 2131230938 through 2131230941 are not held by any field here. A range check such
   * as id >= border_blue && id <= border_curved_green would therefore accept numbers that no name
   * in this class maps to.
   */
  public static final int border_curved_green = 2131230942;
  
  public static final int border_dotted_store_offer = 2131230943;
  
  public static final int border_green = 2131230944;
  
  public static final int border_grey = 2131230945;
  
  public static final int border_grey_filled_white = 2131230946;
  
  /**
   * Skips 2131230947. border_grey_filled_white is 2131230946 and this field is 2131230948.
   */
  public static final int border_primary = 2131230948;
  
  public static final int brand_banner_img = 2131230949;
  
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
  
  public static final int circle_primary = 2131230964;
  
  public static final int circular_background_green = 2131230965;
  
  public static final int circular_background_yellow = 2131230966;
  
  public static final int circular_progress_drawable = 2131230967;
  
  public static final int common_full_open_on_phone = 2131230968;
  
  /**
   * The names starting with common_google_signin_btn run from 2131230969 to 2131230986. That is 18
   * declarations, and 2131230986 - 2131230969 + 1 = 18, so this block has no skipped value.
   */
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
  
  public static final int crop_image_menu_flip = 2131230989;
  
  public static final int crop_image_menu_rotate_left = 2131230990;
  
  public static final int crop_image_menu_rotate_right = 2131230991;
  
  /**
   * The ct_ names form an unbroken run of 11, from ct_audio at 2131230992 to ct_volume_on at
   * 2131231002, since 2131231002 - 2131230992 + 1 = 11.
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
  
  public static final int custom_rating = 2131231003;
  
  public static final int design_fab_background = 2131231004;
  
  public static final int design_ic_visibility = 2131231005;
  
  public static final int design_ic_visibility_off = 2131231006;
  
  public static final int design_password_eye = 2131231007;
  
  public static final int design_snackbar_background = 2131231008;
  
  /**
   * A blank final set by the static block to 2131231009. That value fits between
   * design_snackbar_background (2131231008) and dotted_border_primary (2131231010). As it is not a
   * constant expression, a switch on a drawable ID cannot use it as a case label. Such code has to
   * compare it with an if chain instead.
   */
  public static final int dog_error_holder;
  
  public static final int dotted_border_primary = 2131231010;
  
  public static final int dotted_border_primary_big_dash = 2131231011;
  
  public static final int dotted_line = 2131231012;
  
  /**
   * The name dummy is used as it stands. A static import of all members of DrawableIds brings it
   * into scope unqualified, so a local variable or parameter named dummy would shadow it within
   * its scope.
   */
  public static final int dummy = 2131231013;
  
  public static final int edt_border_bg = 2131231014;
  
  /**
   * The value steps from 2131231014 to 2131231016, so 2131231015 is not held by any field here.
   */
  public static final int error_gradient = 2131231016;
  
  /**
   * The exo_ names run without a break from 2131231017 here to exo_notification_stop at
   * 2131231055. That is 39 declarations, and 2131231055 - 2131231017 + 1 = 39.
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
  
  public static final int exo_notification_fastforward = 2131231048;
  
  public static final int exo_notification_next = 2131231049;
  
  public static final int exo_notification_pause = 2131231050;
  
  public static final int exo_notification_play = 2131231051;
  
  public static final int exo_notification_previous = 2131231052;
  
  public static final int exo_notification_rewind = 2131231053;
  
  public static final int exo_notification_small_icon = 2131231054;
  
  public static final int exo_notification_stop = 2131231055;
  
  public static final int explore_placeholder = 2131231056;
  
  public static final int filled_circle_primary = 2131231057;
  
  /**
   * The names starting with freshchat form one unbroken run of 72, from 2131231058 here to
   * freshchattext_editor at 2131231129. Check: 2131231129 - 2131231058 + 1 = 72. The ic_freshchat_
   * names further down are separate and do not join this run.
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
  
  /**
   * The name freshchattext_editor has no underscore after freshchat. Because its value 2131231129
   * continues the run by one, it still belongs to the same numeric block as the freshchat_ names
   * above.
   */
  public static final int freshchattext_editor = 2131231129;
  
  public static final int google_pay_logo = 2131231130;
  
  public static final int googleg_disabled_color_18 = 2131231131;
  
  public static final int googleg_standard_color_18 = 2131231132;
  
  public static final int gradient_offer_like = 2131231133;
  
  public static final int green_bg = 2131231134;
  
  public static final int grey_circle_shape = 2131231135;
  
  /**
   * The value jumps from 2131231135 on grey_circle_shape to 2131231137 here, skipping 2131231136.
   */
  public static final int home_tab_offers = 2131231137;
  
  public static final int ic_account = 2131231138;
  
  public static final int ic_account_outline = 2131231139;
  
  public static final int ic_add = 2131231140;
  
  public static final int ic_add_blur = 2131231141;
  
  public static final int ic_address_label_home = 2131231142;
  
  public static final int ic_address_label_others = 2131231143;
  
  public static final int ic_address_label_work = 2131231144;
  
  public static final int ic_angular_arrow_primary = 2131231145;
  
  public static final int ic_angular_arrow_transparent = 2131231146;
  
  public static final int ic_arrow_back_black = 2131231147;
  
  /**
   * A blank final that the static block sets to 2131231148, one above ic_arrow_back_black
   * (2131231147) and one below ic_arrow_down_24dp (2131231149). Reading it compiles to a field
   * access, not an inlined number. So a rebuild that changes only this class still gives callers
   * the new value.
   */
  public static final int ic_arrow_down;
  
  public static final int ic_arrow_down_24dp = 2131231149;
  
  public static final int ic_arrow_forward = 2131231150;
  
  /**
   * The value goes from 2131231150 on ic_arrow_forward to 2131231152 here, so 2131231151 has no
   * name in this class.
   */
  public static final int ic_arrow_right_24 = 2131231152;
  
  /**
   * This and the next field are adjacent blank finals. The static block gives them 2131231153 and
   * 2131231154, which fill the space between ic_arrow_right_24 (2131231152) and ic_banner
   * (2131231155).
   */
  public static final int ic_arrow_up_24;
  
  /**
   * Set in the static block to 2131231154. Neither this field nor ic_arrow_up_24 can appear where
   * Java demands a constant expression, for example a case label or an annotation argument.
   */
  public static final int ic_back_arrow;
  
  public static final int ic_banner = 2131231155;
  
  public static final int ic_best_deals_shop_banner = 2131231156;
  
  public static final int ic_best_rated_shop_banner = 2131231157;
  
  public static final int ic_bg_ribbon = 2131231158;
  
  public static final int ic_bike = 2131231159;
  
  public static final int ic_bike_delivery = 2131231160;
  
  public static final int ic_bogo_add = 2131231161;
  
  public static final int ic_bogo_plus_icon = 2131231162;
  
  public static final int ic_bxs_offer = 2131231163;
  
  public static final int ic_calendar = 2131231164;
  
  public static final int ic_call = 2131231165;
  
  public static final int ic_call_blue = 2131231166;
  
  public static final int ic_call_service = 2131231167;
  
  public static final int ic_cancel_mark = 2131231168;
  
  public static final int ic_cancel_red = 2131231169;
  
  public static final int ic_cart = 2131231170;
  
  public static final int ic_category_chip_icon = 2131231171;
  
  public static final int ic_chat_icon = 2131231172;
  
  public static final int ic_chat_primary = 2131231173;
  
  public static final int ic_chat_round = 2131231174;
  
  public static final int ic_check_pending_primary_dark = 2131231175;
  
  public static final int ic_check_selection_primary = 2131231176;
  
  public static final int ic_circle_dot_icon = 2131231177;
  
  /**
   * The value skips 2131231178: ic_circle_dot_icon is 2131231177 and this field is 2131231179.
   */
  public static final int ic_clock_black_24dp = 2131231179;
  
  public static final int ic_close = 2131231180;
  
  public static final int ic_close_black = 2131231181;
  
  public static final int ic_close_circle = 2131231182;
  
  public static final int ic_combo_active = 2131231183;
  
  public static final int ic_combo_inactive = 2131231184;
  
  public static final int ic_copy = 2131231185;
  
  public static final int ic_coupon = 2131231186;
  
  public static final int ic_coupon_active = 2131231187;
  
  public static final int ic_coupon_background = 2131231188;
  
  public static final int ic_coupon_inactive = 2131231189;
  
  public static final int ic_coupon_tag = 2131231190;
  
  public static final int ic_cross = 2131231191;
  
  /**
   * Two values are skipped here. ic_cross is 2131231191 and this field is 2131231194, so
   * 2131231192 and 2131231193 have no field in this class.
   */
  public static final int ic_delete_bin = 2131231194;
  
  public static final int ic_delivery_bike = 2131231195;
  
  public static final int ic_delivery_disabled = 2131231196;
  
  public static final int ic_delivery_not_selected = 2131231197;
  
  public static final int ic_delivery_rider = 2131231198;
  
  public static final int ic_delivery_selected_tick = 2131231199;
  
  public static final int ic_deliverytime = 2131231200;
  
  public static final int ic_discount_offer_background = 2131231201;
  
  public static final int ic_distance = 2131231202;
  
  public static final int ic_dot = 2131231203;
  
  public static final int ic_edit = 2131231204;
  
  public static final int ic_edit_rounded = 2131231205;
  
  public static final int ic_email = 2131231206;
  
  public static final int ic_empty_cart = 2131231207;
  
  /**
   * The value skips 2131231208 after ic_empty_cart at 2131231207. The next field, ic_filter, skips
   * 2131231210 in the same way.
   */
  public static final int ic_facebook = 2131231209;
  
  public static final int ic_filter = 2131231211;
  
  public static final int ic_finger = 2131231212;
  
  public static final int ic_frame_refer_store = 2131231213;
  
  public static final int ic_freshchat_quick_actions_button_nav = 2131231214;
  
  public static final int ic_freshchat_quick_actions_menu_button = 2131231215;
  
  public static final int ic_freshchat_quick_actions_slash_icon = 2131231216;
  
  public static final int ic_freshworks = 2131231217;
  
  public static final int ic_fullscreen = 2131231218;
  
  public static final int ic_gender = 2131231219;
  
  public static final int ic_gift_box = 2131231220;
  
  public static final int ic_graphic_facebook = 2131231221;
  
  public static final int ic_graphic_instagram = 2131231222;
  
  public static final int ic_graphic_messenger = 2131231223;
  
  public static final int ic_graphic_offer = 2131231224;
  
  public static final int ic_graphic_whats_app = 2131231225;
  
  public static final int ic_green_check_circle = 2131231226;
  
  public static final int ic_group_10516 = 2131231227;
  
  public static final int ic_heart = 2131231228;
  
  public static final int ic_heart_filled = 2131231229;
  
  /**
   * ic_heart_filled is 2131231229 and this field is 2131231231, so 2131231230 has no name here.
   */
  public static final int ic_heart_unfilled = 2131231231;
  
  public static final int ic_help = 2131231232;
  
  public static final int ic_home = 2131231233;
  
  public static final int ic_i_button = 2131231234;
  
  /**
   * The identifier contains three underscores in a row. That is a legal Java name, and references
   * must repeat it exactly.
   */
  public static final int ic_icon___offer = 2131231235;
  
  public static final int ic_icon_add_big = 2131231236;
  
  public static final int ic_icon_arrow_in_circle = 2131231237;
  
  public static final int ic_icon_arrow_in_circle_white = 2131231238;
  
  public static final int ic_icon_arrow_left = 2131231239;
  
  public static final int ic_icon_black_support = 2131231240;
  
  public static final int ic_icon_call = 2131231241;
  
  public static final int ic_icon_camera = 2131231242;
  
  public static final int ic_icon_cash = 2131231243;
  
  public static final int ic_icon_chat = 2131231244;
  
  public static final int ic_icon_chat_dot = 2131231245;
  
  public static final int ic_icon_chat_dot_primary = 2131231246;
  
  public static final int ic_icon_chat_new = 2131231247;
  
  public static final int ic_icon_check_black12 = 2131231248;
  
  public static final int ic_icon_checked = 2131231249;
  
  public static final int ic_icon_clear = 2131231250;
  
  public static final int ic_icon_close_circle = 2131231251;
  
  public static final int ic_icon_copy_to_search = 2131231252;
  
  public static final int ic_icon_cross = 2131231253;
  
  public static final int ic_icon_default = 2131231254;
  
  public static final int ic_icon_delete = 2131231255;
  
  public static final int ic_icon_delete_white = 2131231256;
  
  public static final int ic_icon_dropdown = 2131231257;
  
  public static final int ic_icon_dropdown_disabled = 2131231258;
  
  public static final int ic_icon_edit = 2131231259;
  
  public static final int ic_icon_freebadge = 2131231260;
  
  public static final int ic_icon_hour_glass = 2131231261;
  
  public static final int ic_icon_language = 2131231262;
  
  public static final int ic_icon_left_bullet = 2131231263;
  
  public static final int ic_icon_ll_logo = 2131231264;
  
  public static final int ic_icon_location_pin_new = 2131231265;
  
  /**
   * The value skips 2131231266 after ic_icon_location_pin_new at 2131231265.
   */
  public static final int ic_icon_new_cancel = 2131231267;
  
  public static final int ic_icon_new_star = 2131231268;
  
  public static final int ic_icon_offer_badge_white = 2131231269;
  
  public static final int ic_icon_offer_outlined = 2131231270;
  
  public static final int ic_icon_offers_badge_black = 2131231271;
  
  public static final int ic_icon_offers_badge_green_outlined = 2131231272;
  
  public static final int ic_icon_offers_badge_single = 2131231273;
  
  public static final int ic_icon_oval_small = 2131231274;
  
  public static final int ic_icon_pending = 2131231275;
  
  public static final int ic_icon_phone = 2131231276;
  
  public static final int ic_icon_rating_star_filled_green = 2131231277;
  
  public static final int ic_icon_ready_to_ship = 2131231278;
  
  public static final int ic_icon_right_tick = 2131231279;
  
  public static final int ic_icon_search = 2131231280;
  
  public static final int ic_icon_secure = 2131231281;
  
  public static final int ic_icon_see_all = 2131231282;
  
  public static final int ic_icon_send_arrow = 2131231283;
  
  public static final int ic_icon_share = 2131231284;
  
  public static final int ic_icon_stop_red = 2131231285;
  
  public static final int ic_icon_subtract_big = 2131231286;
  
  public static final int ic_icon_support = 2131231287;
  
  public static final int ic_icon_tick_circle = 2131231288;
  
  public static final int ic_icon_tick_rounded = 2131231289;
  
  public static final int ic_icon_value_tag = 2131231290;
  
  public static final int ic_image_custom_item_default = 2131231291;
  
  /**
   * Three values are skipped. ic_image_custom_item_default is 2131231291 and this field is
   * 2131231295, so 2131231292, 2131231293 and 2131231294 are not held by any field here.
   */
  public static final int ic_india_in = 2131231295;
  
  public static final int ic_indicator_selected = 2131231296;
  
  public static final int ic_indicator_unselected = 2131231297;
  
  public static final int ic_info = 2131231298;
  
  public static final int ic_instagram = 2131231299;
  
  public static final int ic_keyboard_arrow_down = 2131231300;
  
  public static final int ic_keyboard_arrow_right = 2131231301;
  
  public static final int ic_keyboard_arrow_up = 2131231302;
  
  public static final int ic_keyboard_black_24dp = 2131231303;
  
  public static final int ic_leaf = 2131231304;
  
  public static final int ic_ll_logo = 2131231305;
  
  public static final int ic_ll_logo_white = 2131231306;
  
  public static final int ic_locate_me = 2131231307;
  
  public static final int ic_location = 2131231308;
  
  public static final int ic_location_pin = 2131231309;
  
  public static final int ic_location_pin_map = 2131231310;
  
  public static final int ic_location_pin_map_marker = 2131231311;
  
  public static final int ic_location_pin_place = 2131231312;
  
  public static final int ic_location_searching = 2131231313;
  
  public static final int ic_lock = 2131231314;
  
  public static final int ic_logo_love_local = 2131231315;
  
  public static final int ic_logo_love_local_with_text = 2131231316;
  
  public static final int ic_logo_outline = 2131231317;
  
  public static final int ic_love_local_icon = 2131231318;
  
  /**
   * Here the declaration order follows the numbers, not the spelling. This field holds 2131231319
   * and sits before ic_lovelocalchat at 2131231320, even though its name sorts after that one.
   * Anyone inserting a field should not rely on alphabetical position to predict neighbouring
   * values.
   */
  public static final int ic_melvito_icon_white_filled = 2131231319;
  
  public static final int ic_lovelocalchat = 2131231320;
  
  public static final int ic_m3_chip_check = 2131231321;
  
  public static final int ic_m3_chip_checked_circle = 2131231322;
  
  public static final int ic_m3_chip_close = 2131231323;
  
  public static final int ic_map = 2131231324;
  
  /**
   * The value skips 2131231325 after ic_map at 2131231324.
   */
  public static final int ic_modified = 2131231326;
  
  public static final int ic_mtrl_checked_circle = 2131231327;
  
  public static final int ic_mtrl_chip_checked_black = 2131231328;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231329;
  
  public static final int ic_mtrl_chip_close_circle = 2131231330;
  
  public static final int ic_my_location = 2131231331;
  
  /**
   * This field starts seven blank finals whose names begin ic_negative_. The static block gives
   * them the consecutive values 2131231332 through 2131231338, in the same order as these
   * declarations. Together with the ic_neutral_ group below, they fill the space between
   * ic_my_location (2131231331) and ic_new_logo_love_local (2131231346).
   */
  public static final int ic_negative_delivery;
  
  public static final int ic_negative_offers;
  
  public static final int ic_negative_price_product;
  
  public static final int ic_negative_processing;
  
  public static final int ic_negative_quality_product;
  
  public static final int ic_negative_service_shop;
  
  /**
   * Last of the ic_negative_ blank finals, assigned 2131231338. Being blank finals, none of the
   * seven can be used as switch case labels. Code that picks one of them by comparing IDs must use
   * if statements or a map.
   */
  public static final int ic_negative_variety_product;
  
  /**
   * The seven ic_neutral_ blank finals receive 2131231339 to 2131231345 in the static block,
   * continuing one step past ic_negative_variety_product. Note that this group uses
   * ic_neutral_offer in the singular, while the negative and positive groups use _offers.
   */
  public static final int ic_neutral_delivery;
  
  public static final int ic_neutral_offer;
  
  public static final int ic_neutral_price_product;
  
  public static final int ic_neutral_processing;
  
  public static final int ic_neutral_quality_product;
  
  public static final int ic_neutral_service_shop;
  
  public static final int ic_neutral_variety_product;
  
  /**
   * An ordinary constant again. 2131231346 is one above the last ic_neutral_ value that the static
   * block assigns, 2131231345.
   */
  public static final int ic_new_logo_love_local = 2131231346;
  
  public static final int ic_new_product_share = 2131231347;
  
  public static final int ic_newly_opened_shop_banner = 2131231348;
  
  public static final int ic_no_data = 2131231349;
  
  public static final int ic_notification_title_divider = 2131231350;
  
  public static final int ic_notifications_none = 2131231351;
  
  public static final int ic_offer_black = 2131231352;
  
  public static final int ic_offer_croped = 2131231353;
  
  public static final int ic_offer_green = 2131231354;
  
  public static final int ic_offer_icon = 2131231355;
  
  public static final int ic_offer_tab = 2131231356;
  
  public static final int ic_offer_tab_outline = 2131231357;
  
  /**
   * A blank final that the static block sets to 2131231358, between ic_offer_tab_outline
   * (2131231357) and ic_one (2131231359).
   */
  public static final int ic_offers_on_product;
  
  public static final int ic_one = 2131231359;
  
  public static final int ic_order_cancelled = 2131231360;
  
  public static final int ic_order_delivered = 2131231361;
  
  public static final int ic_order_in_progress = 2131231362;
  
  public static final int ic_orders = 2131231363;
  
  public static final int ic_out_for_delivery = 2131231364;
  
  public static final int ic_pause_icon = 2131231365;
  
  public static final int ic_payment = 2131231366;
  
  public static final int ic_payment_pending = 2131231367;
  
  public static final int ic_perks_fast_delivery = 2131231368;
  
  public static final int ic_perks_fresh = 2131231369;
  
  public static final int ic_perks_trusted = 2131231370;
  
  public static final int ic_placeholder = 2131231371;
  
  public static final int ic_places_error = 2131231372;
  
  public static final int ic_play_circle_outline = 2131231373;
  
  public static final int ic_plus = 2131231374;
  
  public static final int ic_plus_img = 2131231375;
  
  public static final int ic_point = 2131231376;
  
  /**
   * The seven ic_positive_ blank finals get 2131231377 to 2131231383 from the static block. That
   * places them directly after ic_point (2131231376) and before ic_premium (2131231384).
   */
  public static final int ic_positive_delivery;
  
  public static final int ic_positive_offers;
  
  public static final int ic_positive_price_product;
  
  public static final int ic_positive_processing;
  
  public static final int ic_positive_quality_product;
  
  public static final int ic_positive_service_shop;
  
  public static final int ic_positive_variety_product;
  
  /**
   * 2131231384 follows the last value the static block gives the ic_positive_ group, 2131231383.
   */
  public static final int ic_premium = 2131231384;
  
  public static final int ic_product = 2131231385;
  
  /**
   * The value skips 2131231386 after ic_product at 2131231385. The next declaration then skips two
   * more values, 2131231388 and 2131231389.
   */
  public static final int ic_question_mark = 2131231387;
  
  public static final int ic_rating_star_green = 2131231390;
  
  public static final int ic_rating_star_grey = 2131231391;
  
  public static final int ic_rating_star_orange = 2131231392;
  
  public static final int ic_rectangle = 2131231393;
  
  public static final int ic_refer_share = 2131231394;
  
  public static final int ic_referral_active_new = 2131231395;
  
  public static final int ic_referral_background_image = 2131231396;
  
  public static final int ic_regret = 2131231397;
  
  public static final int ic_retailerchat = 2131231398;
  
  public static final int ic_retry = 2131231399;
  
  public static final int ic_review_order = 2131231400;
  
  public static final int ic_right_arrow_outline = 2131231401;
  
  public static final int ic_right_circle_arrow = 2131231402;
  
  public static final int ic_round_add_circle_outline = 2131231403;
  
  public static final int ic_rounded_right = 2131231404;
  
  public static final int ic_saving_badge = 2131231405;
  
  public static final int ic_saving_rupee = 2131231406;
  
  public static final int ic_scratch_active = 2131231407;
  
  public static final int ic_scratch_card_added = 2131231408;
  
  public static final int ic_scratch_card_no_reward = 2131231409;
  
  public static final int ic_scratch_inactive = 2131231410;
  
  public static final int ic_scratched_card = 2131231411;
  
  public static final int ic_search = 2131231412;
  
  public static final int ic_search_frame = 2131231413;
  
  public static final int ic_search_new = 2131231414;
  
  public static final int ic_see_all_oval = 2131231415;
  
  public static final int ic_self_pickup_not_selected = 2131231416;
  
  public static final int ic_self_pickup_selected_tick = 2131231417;
  
  public static final int ic_serviceable = 2131231418;
  
  public static final int ic_share = 2131231419;
  
  public static final int ic_share_arrow = 2131231420;
  
  public static final int ic_share_media = 2131231421;
  
  public static final int ic_shop = 2131231422;
  
  public static final int ic_shop_coupon = 2131231423;
  
  /**
   * The value skips 2131231424 after ic_shop_coupon at 2131231423.
   */
  public static final int ic_special_offer = 2131231425;
  
  public static final int ic_special_offers_background = 2131231426;
  
  public static final int ic_star = 2131231427;
  
  public static final int ic_star_filled = 2131231428;
  
  public static final int ic_star_love_local = 2131231429;
  
  public static final int ic_star_outline_black_24dp = 2131231430;
  
  public static final int ic_star_outlined = 2131231431;
  
  public static final int ic_store = 2131231432;
  
  public static final int ic_store_card_cut_bottom = 2131231433;
  
  public static final int ic_store_card_cut_top = 2131231434;
  
  public static final int ic_subtract = 2131231435;
  
  public static final int ic_subtract_blur = 2131231436;
  
  public static final int ic_tag_primary = 2131231437;
  
  public static final int ic_telegram = 2131231438;
  
  public static final int ic_thanks_box = 2131231439;
  
  public static final int ic_three = 2131231440;
  
  public static final int ic_time = 2131231441;
  
  public static final int ic_timer = 2131231442;
  
  public static final int ic_track_scooter = 2131231443;
  
  /**
   * The value skips 2131231444 after ic_track_scooter at 2131231443.
   */
  public static final int ic_triangle = 2131231445;
  
  public static final int ic_triangle_down = 2131231446;
  
  public static final int ic_triangle_up = 2131231447;
  
  public static final int ic_two = 2131231448;
  
  public static final int ic_unscratch_card_unavailable = 2131231449;
  
  public static final int ic_unscratched_card_available = 2131231450;
  
  public static final int ic_unserviceable = 2131231451;
  
  public static final int ic_upload = 2131231452;
  
  public static final int ic_upload_icon = 2131231453;
  
  public static final int ic_user_account = 2131231454;
  
  public static final int ic_user_avatar = 2131231455;
  
  public static final int ic_value_active = 2131231456;
  
  public static final int ic_value_inactive = 2131231457;
  
  public static final int ic_vector_cancel_circle = 2131231458;
  
  public static final int ic_verified = 2131231459;
  
  public static final int ic_watch_sand = 2131231460;
  
  public static final int ic_whats_app = 2131231461;
  
  public static final int ic_whatsapp = 2131231462;
  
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
  
  public static final int icon_search = 2131231504;
  
  public static final int icon_send = 2131231505;
  
  public static final int icon_spinner = 2131231506;
  
  public static final int icon_supergroup = 2131231507;
  
  public static final int icon_thumbnail_none = 2131231508;
  
  public static final int icon_user = 2131231509;
  
  public static final int layer_dialog_anchor_background_dark = 2131231510;
  
  public static final int layer_dialog_anchor_background_light = 2131231511;
  
  /**
   * The plain name left, like right further down, comes into scope unqualified through a static
   * import of this class's members. Any local variable, parameter or inherited field named left
   * then shadows it or makes the reference ambiguous. Qualifying it as DrawableIds.left avoids
   * that.
   */
  public static final int left = 2131231512;
  
  public static final int left_rounded_corner_green12_filled = 2131231513;
  
  public static final int locateing_animation = 2131231514;
  
  public static final int lower_rounded_corner_white_filled = 2131231515;
  
  public static final int lower_rounder_corner_green12_filled = 2131231516;
  
  public static final int m3_appbar_background = 2131231517;
  
  public static final int m3_popupmenu_background_overlay = 2131231518;
  
  public static final int m3_radiobutton_ripple = 2131231519;
  
  public static final int m3_selection_control_ripple = 2131231520;
  
  public static final int m3_tabs_background = 2131231521;
  
  public static final int m3_tabs_line_indicator = 2131231522;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231523;
  
  public static final int m3_tabs_transparent_background = 2131231524;
  
  public static final int master_card_logo = 2131231525;
  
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
  
  public static final int mdtp_done_background_color = 2131231536;
  
  public static final int mdtp_done_background_color_dark = 2131231537;
  
  public static final int mdtp_ic_chevron_left_black_24dp = 2131231538;
  
  public static final int mdtp_ic_chevron_right_black_24dp = 2131231539;
  
  public static final int mdtp_material_button_background = 2131231540;
  
  public static final int mdtp_material_button_selected = 2131231541;
  
  public static final int mdtp_month_arrow_background = 2131231542;
  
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
  
  public static final int new_background_circular_light_pink = 2131231554;
  
  public static final int new_dotted_line_black16 = 2131231555;
  
  public static final int new_dotted_line_black8 = 2131231556;
  
  public static final int new_rating_circular = 2131231557;
  
  public static final int new_rounded_border_black12_filled_white = 2131231558;
  
  public static final int new_rounded_border_black_12 = 2131231559;
  
  public static final int new_rounded_border_black_24 = 2131231560;
  
  public static final int new_rounded_border_black_64 = 2131231561;
  
  public static final int new_rounded_border_black_8 = 2131231562;
  
  public static final int new_rounded_border_black_8_big = 2131231563;
  
  public static final int new_rounded_border_green15_filled = 2131231564;
  
  public static final int new_rounded_border_pink_filled_red_corder = 2131231565;
  
  public static final int new_rounded_border_primary = 2131231566;
  
  public static final int new_rounded_border_primary_filled = 2131231567;
  
  public static final int new_rounded_border_white_filled_big_radius = 2131231568;
  
  public static final int new_rounded_corner_green15_filled_big = 2131231569;
  
  public static final int new_rounded_corner_green20_filled = 2131231570;
  
  public static final int new_rounded_corner_grey_filled = 2131231571;
  
  public static final int new_rounded_corner_light_green_filled = 2131231572;
  
  public static final int new_rounded_corner_pink_filled = 2131231573;
  
  public static final int new_rounded_corner_red_cancel_8_filled = 2131231574;
  
  public static final int new_rounded_corner_white_filled = 2131231575;
  
  public static final int new_rounded_corner_white_filled_massive_radius = 2131231576;
  
  public static final int new_rounded_corner_yellow_filled_30 = 2131231577;
  
  public static final int new_rounded_corner_yellow_filled_40 = 2131231578;
  
  public static final int new_rounded_corner_yellow_filled_50 = 2131231579;
  
  public static final int new_shop_category_banner = 2131231580;
  
  public static final int new_vertical_dotted_line_black16 = 2131231581;
  
  public static final int new_vertical_dotted_line_black8 = 2131231582;
  
  /**
   * A blank final that the static block sets to 2131231583. It fits one below no_result_found
   * (2131231584) and one above new_vertical_dotted_line_black8 (2131231582).
   */
  public static final int no_internet_placeholder;
  
  public static final int no_result_found = 2131231584;
  
  public static final int notification_action_background = 2131231585;
  
  public static final int notification_bg = 2131231586;
  
  public static final int notification_bg_low = 2131231587;
  
  public static final int notification_bg_low_normal = 2131231588;
  
  public static final int notification_bg_low_pressed = 2131231589;
  
  public static final int notification_bg_normal = 2131231590;
  
  public static final int notification_bg_normal_pressed = 2131231591;
  
  public static final int notification_icon_background = 2131231592;
  
  public static final int notification_placeholder = 2131231593;
  
  public static final int notification_template_icon_bg = 2131231594;
  
  public static final int notification_template_icon_low_bg = 2131231595;
  
  public static final int notification_tile_bg = 2131231596;
  
  public static final int notify_panel_notification_icon_bg = 2131231597;
  
  public static final int offer_placeholder = 2131231598;
  
  public static final int onboarding_image = 2131231599;
  
  /**
   * Two values are skipped. onboarding_image is 2131231599 and this field is 2131231602, so
   * 2131231600 and 2131231601 have no name in this class.
   */
  public static final int order_placeholder = 2131231602;
  
  public static final int paytm_logo = 2131231603;
  
  public static final int phone_pay_logo = 2131231604;
  
  public static final int placeholder_basket = 2131231605;
  
  public static final int places_autocomplete_toolbar_shadow = 2131231606;
  
  public static final int places_powered_by_google_dark = 2131231607;
  
  public static final int places_powered_by_google_light = 2131231608;
  
  public static final int plus_white_bg = 2131231609;
  
  public static final int preference_list_divider_material = 2131231610;
  
  public static final int prescription_bg = 2131231611;
  
  public static final int primary_button_filled = 2131231612;
  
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
   * The value skips 2131231629 after quantum_ic_search_grey600_24 at 2131231628.
   */
  public static final int radio_checkbox1 = 2131231630;
  
  public static final int rating_circular_ring_blue = 2131231631;
  
  public static final int rectangle = 2131231632;
  
  public static final int refer_shop_card = 2131231633;
  
  public static final int refer_shop_card_2 = 2131231634;
  
  public static final int refer_shop_img = 2131231635;
  
  public static final int referal3 = 2131231636;
  
  /**
   * See the note on left: a static import makes right usable unqualified, and a local of the same
   * name shadows it.
   */
  public static final int right = 2131231637;
  
  public static final int ripple_circuler_shape = 2131231638;
  
  public static final int rounded_border_black_12 = 2131231639;
  
  public static final int rounded_border_blue_filled_light_blue = 2131231640;
  
  public static final int rounded_border_color_primary_10_filled_medium_radius = 2131231641;
  
  public static final int rounded_border_dark_grey = 2131231642;
  
  public static final int rounded_border_dark_grey_big = 2131231643;
  
  public static final int rounded_border_dark_grey_filled_light_grey = 2131231644;
  
  public static final int rounded_border_dotted_checked_grey = 2131231645;
  
  public static final int rounded_border_filled_green = 2131231646;
  
  public static final int rounded_border_filled_yellow = 2131231647;
  
  public static final int rounded_border_filled_yellow_50 = 2131231648;
  
  public static final int rounded_border_green_filled = 2131231649;
  
  public static final int rounded_border_grey_filled_medium_radius = 2131231650;
  
  public static final int rounded_border_light_green_filled_dark_green_border = 2131231651;
  
  public static final int rounded_border_light_pink_filled = 2131231652;
  
  public static final int rounded_border_outlined_grey = 2131231653;
  
  public static final int rounded_border_primary = 2131231654;
  
  public static final int rounded_border_primary_big = 2131231655;
  
  public static final int rounded_border_primary_filled_primary = 2131231656;
  
  public static final int rounded_border_primary_filled_white = 2131231657;
  
  public static final int rounded_border_red = 2131231658;
  
  public static final int rounded_border_red_filled_light_red = 2131231659;
  
  public static final int rounded_border_transparent = 2131231660;
  
  public static final int rounded_border_yellow_filled_light_yellow = 2131231661;
  
  public static final int rounded_dotted_border_black = 2131231662;
  
  public static final int rounded_extra_border_primary_filled_primary = 2131231663;
  
  public static final int rounded_filled_black = 2131231664;
  
  public static final int rounded_filled_white = 2131231665;
  
  public static final int rounded_rectangle = 2131231666;
  
  public static final int rounded_shape = 2131231667;
  
  public static final int rounded_strip = 2131231668;
  
  public static final int rzp_border = 2131231669;
  
  public static final int rzp_border_bottom = 2131231670;
  
  public static final int rzp_green_button = 2131231671;
  
  public static final int rzp_loader_circle = 2131231672;
  
  public static final int rzp_logo = 2131231673;
  
  public static final int rzp_name_logo = 2131231674;
  
  public static final int rzp_poweredby = 2131231675;
  
  public static final int rzp_secured_by_bg = 2131231676;
  
  public static final int rzp_white_border_black_bg = 2131231677;
  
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
  
  public static final int scratch_card_unscratched_image = 2131231728;
  
  public static final int scrim = 2131231729;
  
  public static final int selector_button_default_dark = 2131231730;
  
  public static final int selector_button_default_light = 2131231731;
  
  public static final int selector_button_retry_dark = 2131231732;
  
  public static final int selector_button_retry_light = 2131231733;
  
  public static final int selector_circle_button_dark = 2131231734;
  
  public static final int selector_circle_button_light = 2131231735;
  
  public static final int selector_drawable_blue_grey = 2131231736;
  
  public static final int selector_favorite = 2131231737;
  
  public static final int selector_file_message_bubble = 2131231738;
  
  public static final int selector_green_curved_border = 2131231739;
  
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
   * The value skips 2131231753 after selector_tooltip_background_light at 2131231752.
   */
  public static final int splash_background = 2131231754;
  
  public static final int square_border_primary = 2131231755;
  
  public static final int star_selected = 2131231756;
  
  public static final int star_unselected = 2131231757;
  
  public static final int test_custom_background = 2131231758;
  
  public static final int test_level_drawable = 2131231759;
  
  public static final int tick_animation = 2131231760;
  
  public static final int tooltip_dark = 2131231761;
  
  public static final int tooltip_frame_dark = 2131231762;
  
  public static final int tooltip_frame_light = 2131231763;
  
  public static final int tooltip_light = 2131231764;
  
  public static final int tooltip_pressed_dark = 2131231765;
  
  public static final int tooltip_pressed_light = 2131231766;
  
  /**
   * The last blank final. The static block sets it to 2131231767, between tooltip_pressed_light
   * (2131231766) and upper_rounded_corner_green5_filled (2131231768).
   */
  public static final int transparent_box;
  
  public static final int upper_rounded_corner_green5_filled = 2131231768;
  
  public static final int upper_rounded_corner_green_filled = 2131231769;
  
  public static final int upper_rounded_corner_grey_filled = 2131231770;
  
  public static final int upper_rounded_corner_red_cancel5_filled = 2131231771;
  
  public static final int upper_rounded_corner_white_filled = 2131231772;
  
  public static final int visa_logo = 2131231773;
  
  public static final int vpi__tab_indicator = 2131231774;
  
  public static final int vpi__tab_selected_focused_holo = 2131231775;
  
  public static final int vpi__tab_selected_holo = 2131231776;
  
  public static final int vpi__tab_selected_pressed_holo = 2131231777;
  
  public static final int vpi__tab_unselected_focused_holo = 2131231778;
  
  public static final int vpi__tab_unselected_holo = 2131231779;
  
  public static final int vpi__tab_unselected_pressed_holo = 2131231780;
  
  public static final int white_edt_bg = 2131231781;
  
  /**
   * Holds the largest value in this class, 2131231782. The table therefore spans 2131231782 -
   * 2131230824 = 958 steps from its first field, a range whose skipped values are noted above.
   */
  public static final int white_radius = 2131231782;
  
  static {
    // Runs once, when the class is initialized. That happens on the first read of any field listed
    // here, or on another initializing use, but not on a read of an inlined constant. The compiler
    // requires each blank final above to be assigned exactly once, so removing a line here fails
    // the build and adding a second assignment does too. The statements are grouped in declaration
    // order, but no assignment depends on another.
    banner_placeholder = 2131230906;
    bg_gallery_selected = 2131230918;
    dog_error_holder = 2131231009;
    ic_arrow_down = 2131231148;
    ic_arrow_up_24 = 2131231153;
    ic_back_arrow = 2131231154;
    // These seven lines set the ic_negative_ fields to consecutive values from 2131231332 to
    // 2131231338. The mapping only follows this written order, so reordering the lines without
    // changing the numbers would move a value to a different name.
    ic_negative_delivery = 2131231332;
    ic_negative_offers = 2131231333;
    ic_negative_price_product = 2131231334;
    ic_negative_processing = 2131231335;
    ic_negative_quality_product = 2131231336;
    ic_negative_service_shop = 2131231337;
    ic_negative_variety_product = 2131231338;
    // The ic_neutral_ values continue at 2131231339, one past ic_negative_variety_product, and end
    // at 2131231345 for ic_neutral_variety_product.
    ic_neutral_delivery = 2131231339;
    ic_neutral_offer = 2131231340;
    ic_neutral_price_product = 2131231341;
    ic_neutral_processing = 2131231342;
    ic_neutral_quality_product = 2131231343;
    ic_neutral_service_shop = 2131231344;
    ic_neutral_variety_product = 2131231345;
    ic_offers_on_product = 2131231358;
    // The ic_positive_ values run from 2131231377 to 2131231383. Their difference of 6 matches
    // seven fields, so no value inside the group is skipped.
    ic_positive_delivery = 2131231377;
    ic_positive_offers = 2131231378;
    ic_positive_price_product = 2131231379;
    ic_positive_processing = 2131231380;
    ic_positive_quality_product = 2131231381;
    ic_positive_service_shop = 2131231382;
    ic_positive_variety_product = 2131231383;
    // The final two assignments reach the far end of the table, 2131231583 and 2131231767. Each
    // fills a single space left between two ordinary constants far above.
    no_internet_placeholder = 2131231583;
    transparent_box = 2131231767;
  }
}
