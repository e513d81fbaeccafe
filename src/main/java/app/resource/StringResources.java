/*
 * Defines a fixed table of named int ids as public static final fields, so other code can refer to
 * an entry by name instead of by number. Most fields get their number from an initializer on the
 * declaration line. Eighty others are declared blank and get their numbers in the static block at
 * the end of the class, which runs once when the class is first initialized. Read from top to
 * bottom, with the static block's values put in place, the numbers rise, so each number belongs to
 * exactly one field. The blank fields fill the gaps between their initialized neighbours. The
 * class has no methods and holds only these numbers, not the content they identify.
 */
package app.resource;

/**
 * Every field is public, static, final and of type int, so callers read one as
 * StringResources.name without creating an instance, and nothing can change a value once the class
 * is initialized. Because the class is final it cannot be subclassed to shadow or add entries, so
 * new names go here. Values run from 2131886080 on the first field to 2131887457 on
 * youtube_api_key. All of them are below Integer.MAX_VALUE, 2147483647, so each literal is a valid
 * int without an L suffix.
 */
public final class StringResources {
  /**
   * A Java identifier cannot start with a digit, so this name begins with an underscore. The
   * initializer is a constant expression, which makes the field a constant variable, and the
   * compiler copies 2131886080 into every class that reads it. If this number is edited, callers
   * keep the old value until they are recompiled, and no error reports the mismatch.
   */
  public static final int _2_hour_home_delivery=2131886080;
  public static final int _shop_offers_for_you=2131886081;
  /**
   * The abc_ prefix covers 27 fields with unbroken numbers from 2131886082 to 2131886108.
   * 2131886108 minus 2131886082 is 26, plus one for the first entry, which matches the 27
   * declarations. Within such a run each id is one more than the one above it. That holds only
   * inside the run, so code must not reach an entry by adding an index to
   * abc_action_bar_home_description.
   */
  public static final int abc_action_bar_home_description=2131886082;
  public static final int abc_action_bar_up_description=2131886083;
  public static final int abc_action_menu_overflow_description=2131886084;
  public static final int abc_action_mode_done=2131886085;
  public static final int abc_activity_chooser_view_see_all=2131886086;
  public static final int abc_activitychooserview_choose_application=2131886087;
  public static final int abc_capital_off=2131886088;
  public static final int abc_capital_on=2131886089;
  public static final int abc_menu_alt_shortcut_label=2131886090;
  public static final int abc_menu_ctrl_shortcut_label=2131886091;
  public static final int abc_menu_delete_shortcut_label=2131886092;
  public static final int abc_menu_enter_shortcut_label=2131886093;
  public static final int abc_menu_function_shortcut_label=2131886094;
  public static final int abc_menu_meta_shortcut_label=2131886095;
  public static final int abc_menu_shift_shortcut_label=2131886096;
  public static final int abc_menu_space_shortcut_label=2131886097;
  public static final int abc_menu_sym_shortcut_label=2131886098;
  public static final int abc_prepend_shortcut_label=2131886099;
  public static final int abc_search_hint=2131886100;
  public static final int abc_searchview_description_clear=2131886101;
  public static final int abc_searchview_description_query=2131886102;
  public static final int abc_searchview_description_search=2131886103;
  public static final int abc_searchview_description_submit=2131886104;
  public static final int abc_searchview_description_voice=2131886105;
  public static final int abc_shareactionprovider_share_with=2131886106;
  public static final int abc_shareactionprovider_share_with_application=2131886107;
  public static final int abc_toolbar_collapse_description=2131886108;
  public static final int accept=2131886109;
  public static final int accept_changes=2131886110;
  /**
   * The numbers are not contiguous across the whole table. account_login_title is 2131886111, and
   * the next declared field, account_title, is 2131886114, a step of three. Code that moved from
   * one id to the next with +1 would land here on 2131886112, which no field of this class holds.
   */
  public static final int account_login_title=2131886111;
  public static final int account_title=2131886114;
  public static final int active_offer=2131886115;
  public static final int active_offers=2131886116;
  public static final int add=2131886117;
  public static final int add_all=2131886118;
  public static final int add_all_text=2131886119;
  public static final int add_custom_item=2131886120;
  public static final int add_for_delivery=2131886121;
  public static final int add_for_free_delivery=2131886122;
  public static final int add_for_free_penalty=2131886123;
  public static final int add_items=2131886124;
  /**
   * This is the first field declared without an initializer. As a blank final it gets 2131886125
   * in the static block, which fills the slot between add_items at 2131886124 and add_now at
   * 2131886126. Without an initializer Java does not treat it as a constant variable. So it cannot
   * be a case label in a switch, an annotation element value, or part of another constant
   * expression. Callers read it at run time, and the first such read triggers initialization of
   * this class.
   */
  public static final int add_more_for_home_delivery;
  public static final int add_now=2131886126;
  public static final int add_plus=2131886127;
  public static final int add_products=2131886128;
  public static final int add_store_address_to_my_address=2131886130;
  public static final int add_to_cart=2131886132;
  public static final int add_to_cart_and_change_location=2131886133;
  public static final int address_home=2131886134;
  public static final int address_home_add_location=2131886135;
  public static final int address_label_selected=2131886136;
  public static final int address_other=2131886137;
  public static final int address_work=2131886138;
  /**
   * Blank final, assigned 2131886140 in the static block, which places it between address_work at
   * 2131886138 and all_shops at 2131886141. The compiler requires the static block to assign it
   * exactly once. Deleting that assignment, or adding a second one, is a compile error rather than
   * a silent change of value.
   */
  public static final int all_reviews_title;
  public static final int all_shops=2131886141;
  public static final int all_shops_near_you=2131886142;
  public static final int all_transactions__secure=2131886143;
  public static final int androidx_startup=2131886145;
  public static final int app_name=2131886146;
  public static final int app_price=2131886147;
  public static final int app_price_colon=2131886148;
  /**
   * Reading app_version gives 2131886149, the same kind of id as every other field here, not a
   * version number of any kind. The same is true of app_name and app_price nearby. The class
   * stores only these ints, so anything that needs the entry's content must look it up by this id.
   */
  public static final int app_version=2131886149;
  public static final int appbar_scrolling_view_behavior=2131886150;
  public static final int applied=2131886151;
  public static final int apply=2131886152;
  public static final int apply_offers=2131886155;
  public static final int apply_these_offers_during_checkout=2131886156;
  public static final int apply_value_offer=2131886157;
  public static final int are_you_sure=2131886158;
  public static final int are_you_sure_you_want_to_delete_this_location=2131886159;
  public static final int area=2131886160;
  public static final int area_locality_hint=2131886161;
  public static final int available_on=2131886162;
  public static final int available_on_text=2131886164;
  public static final int average=2131886165;
  public static final int average_rating=2131886166;
  public static final int awesome_you_just_earned_a=2131886167;
  /**
   * Java sets no practical limit on identifier length, so a name this long compiles like a short
   * one. Readers must use the exact spelling, and renaming the field means touching every use. Its
   * value, 2131886168, does not depend on the name.
   */
  public static final int below_text_is_copied_on_your_clipboard_paste_it_while_sharing_your_on_any_social_media=2131886168;
  /**
   * This is the first of three blank finals in a row: best_deal_shop_title, best_rated_shops and
   * best_rated_subtitle. The static block gives them 2131886169, 2131886170 and 2131886171, the
   * three numbers between the long field above at 2131886168 and bo_go_sub_title at 2131886172.
   * The static block assigns them in the same order as they are declared here, so the values keep
   * rising when read down the list.
   */
  public static final int best_deal_shop_title;
  public static final int best_rated_shops;
  public static final int best_rated_subtitle;
  public static final int bo_go_sub_title=2131886172;
  public static final int bottom_sheet_behavior=2131886173;
  public static final int bottomsheet_action_expand_halfway=2131886174;
  public static final int browse_products=2131886175;
  public static final int building_society_name_hint=2131886176;
  public static final int buy_1=2131886177;
  public static final int buy_get_offer=2131886178;
  /**
   * Blank final, given 2131886179 in the static block; its initialized neighbours are
   * buy_get_offer at 2131886178 and call_support_help_text at 2131886181. Because this field is
   * read at run time rather than copied in by the compiler, a caller picks up a new value from the
   * static block without being recompiled. The initialized fields around it do not behave that
   * way.
   */
  public static final int buy_these_product_bundles_at_a_discount;
  public static final int call_support_help_text=2131886181;
  public static final int call_us=2131886183;
  public static final int camera=2131886184;
  public static final int camera_permission_rationale=2131886185;
  /**
   * can_t_find_an_item here and cannot_find_item four lines down are separate blank finals with
   * separate numbers, 2131886186 and 2131886190. Names that read alike do not share a value, so
   * comparing these two with == gives false, and one cannot stand in for the other.
   */
  public static final int can_t_find_an_item;
  public static final int cancel=2131886187;
  public static final int cancel_order=2131886188;
  public static final int cannot_be_empty=2131886189;
  public static final int cannot_find_item;
  public static final int cannot_select_address_text=2131886191;
  public static final int card_hint=2131886192;
  public static final int cart=2131886193;
  public static final int cash_on_delivery=2131886194;
  public static final int categories=2131886195;
  public static final int category_count_and_more=2131886196;
  public static final int change=2131886197;
  public static final int change_location=2131886200;
  public static final int change_location_text=2131886201;
  public static final int change_location_warning=2131886202;
  public static final int character_counter_content_description=2131886203;
  public static final int character_counter_overflowed_content_description=2131886204;
  public static final int character_counter_pattern=2131886205;
  public static final int chat=2131886206;
  public static final int chat_with_melvito=2131886208;
  public static final int chat_with_retailer=2131886209;
  public static final int chat_with_support=2131886210;
  public static final int chat_with_us=2131886211;
  public static final int check_out_referral_title=2131886212;
  public static final int chip_text=2131886213;
  public static final int clear=2131886214;
  public static final int clear_text_end_icon_content_description=2131886216;
  /**
   * clever_tap_id and clever_tap_token are named like an id and a token, but each holds only an id
   * number like every other field: 2131886217 and 2131886218. Printing or logging one of them
   * shows that number and nothing more, since the class contains no other data.
   */
  public static final int clever_tap_id=2131886217;
  public static final int clever_tap_token=2131886218;
  public static final int close=2131886219;
  public static final int combo_and_free_gift_offers_from_local_stores=2131886221;
  public static final int combo_offers=2131886222;
  /**
   * The common_google_play_services_ prefix spans 15 fields with consecutive numbers from
   * 2131886223 to 2131886237. The three common_ fields that follow continue the count to
   * 2131886240. So the common_ prefix as a whole covers 18 consecutive numbers, and 2131886240
   * minus 2131886223 plus one is also 18.
   */
  public static final int common_google_play_services_enable_button=2131886223;
  public static final int common_google_play_services_enable_text=2131886224;
  public static final int common_google_play_services_enable_title=2131886225;
  public static final int common_google_play_services_install_button=2131886226;
  public static final int common_google_play_services_install_text=2131886227;
  public static final int common_google_play_services_install_title=2131886228;
  public static final int common_google_play_services_notification_channel_name=2131886229;
  public static final int common_google_play_services_notification_ticker=2131886230;
  public static final int common_google_play_services_unknown_issue=2131886231;
  public static final int common_google_play_services_unsupported_text=2131886232;
  public static final int common_google_play_services_update_button=2131886233;
  public static final int common_google_play_services_update_text=2131886234;
  public static final int common_google_play_services_update_title=2131886235;
  public static final int common_google_play_services_updating_text=2131886236;
  public static final int common_google_play_services_wear_update_text=2131886237;
  public static final int common_open_on_phone=2131886238;
  public static final int common_signin_button_text=2131886239;
  public static final int common_signin_button_text_long=2131886240;
  public static final int compliments=2131886241;
  public static final int compliments_from_customers=2131886242;
  public static final int components=2131886243;
  public static final int condition_not_met=2131886244;
  public static final int confirm_your_oder=2131886246;
  public static final int contact_number=2131886248;
  public static final int contact_us=2131886249;
  public static final int continue_shopping=2131886251;
  public static final int copied_to_clipboard=2131886252;
  public static final int copy=2131886253;
  /**
   * Blank final, set to 2131886254 in the static block. copy, just above, is 2131886253, so the
   * two are adjacent. The next declared field, coupon_applied_message, is 2131886257, a step of
   * three, which shows that a blank field's number is not simply its predecessor plus one across a
   * stretch of the table.
   */
  public static final int copy_text;
  public static final int coupon_applied_message=2131886257;
  public static final int coupon_apply_success_cta=2131886258;
  public static final int coupon_from_love_local=2131886259;
  public static final int coupons=2131886260;
  public static final int covid_note=2131886261;
  /**
   * The crop_image_ prefix holds 8 fields numbered 2131886262 to 2131886269 without a gap, between
   * copy-related entries above and cta_share at 2131886270 below. Their order here, from activity
   * entries to menu entries, matches the order of their numbers.
   */
  public static final int crop_image_activity_no_permissions=2131886262;
  public static final int crop_image_activity_title=2131886263;
  public static final int crop_image_menu_crop=2131886264;
  public static final int crop_image_menu_flip=2131886265;
  public static final int crop_image_menu_flip_horizontally=2131886266;
  public static final int crop_image_menu_flip_vertically=2131886267;
  public static final int crop_image_menu_rotate_left=2131886268;
  public static final int crop_image_menu_rotate_right=2131886269;
  public static final int cta_share=2131886270;
  public static final int currently_unserviceable=2131886272;
  public static final int custom_item=2131886273;
  public static final int custom_product_declaimer=2131886275;
  public static final int customisable=2131886276;
  public static final int daily_flash_sale=2131886277;
  public static final int dash=2131886278;
  public static final int date=2131886279;
  /**
   * deeplink_host and deeplink_scheme hold the ids 2131886282 and 2131886283, not a host or a
   * scheme. Code that builds or checks a link needs the entry these ids refer to. Comparing an
   * incoming scheme with one of these int fields would not compile against a String.
   */
  public static final int deeplink_host=2131886282;
  public static final int deeplink_scheme=2131886283;
  public static final int delighted=2131886286;
  public static final int deliver_to_location=2131886287;
  public static final int delivering_from_faraway_shop=2131886288;
  public static final int delivery_address=2131886289;
  public static final int delivery_address_plus=2131886290;
  public static final int delivery_address_text=2131886291;
  public static final int delivery_charge=2131886292;
  public static final int delivery_fee=2131886293;
  public static final int delivery_fee_breakup=2131886294;
  /**
   * Blank final, set to 2131886295 in the static block. That slots it between delivery_fee_breakup
   * at 2131886294 and did_you_place_the_order_by_mistake at 2131886296, so the delivery_ entries
   * stay one contiguous block from 2131886289 to 2131886295.
   */
  public static final int delivery_time;
  public static final int did_you_place_the_order_by_mistake=2131886296;
  public static final int didn_t_receive_your_order=2131886298;
  public static final int digits_amount=2131886299;
  public static final int direction_label=2131886300;
  public static final int discount_applied=2131886301;
  public static final int discount_breakup=2131886302;
  public static final int discount_offers=2131886303;
  public static final int dismiss=2131886304;
  public static final int distance_fee=2131886305;
  public static final int don_t_change=2131886306;
  public static final int done=2131886307;
  public static final int dot_divider=2131886308;
  public static final int dummy_text=2131886310;
  public static final int edit_address=2131886311;
  public static final int edit_address_title=2131886312;
  public static final int email_client_picker_title=2131886316;
  public static final int email_id_hint=2131886317;
  public static final int empty_content_default_desc=2131886319;
  public static final int empty_content_default_title=2131886320;
  public static final int empty_content_no_product_offer=2131886321;
  public static final int empty_content_text_for_store=2131886322;
  public static final int enter_mobile_number_label=2131886324;
  public static final int enter_otp_sms=2131886325;
  public static final int enter_referral_code=2131886326;
  public static final int enter_your_otp=2131886327;
  /**
   * The error_ names mix both ways of setting a value. error_area (2131886328), error_occurred,
   * error_pincode and error_shop_name (2131886332 to 2131886334) are blank and set in the static
   * block. error_icon_content_description (2131886329), error_mention_your_reason_here
   * (2131886330) and error_msg_empty_result (2131886331) carry initializers. Read down the list,
   * the numbers still go 328, 329, 330, 331, 332, 333, 334.
   */
  public static final int error_area;
  public static final int error_icon_content_description=2131886329;
  public static final int error_mention_your_reason_here=2131886330;
  public static final int error_msg_empty_result=2131886331;
  /**
   * A switch over ids can use error_msg_empty_result, just above, as a case label, because it is a
   * constant variable. It cannot use this field or the two after it, because blank finals are not
   * constant expressions. Code that has to tell these apart needs if with == instead of case
   * labels.
   */
  public static final int error_occurred;
  public static final int error_pincode;
  public static final int error_shop_name;
  public static final int excellent=2131886335;
  /**
   * Blank final, given 2131886337 in the static block. It falls between excellent at 2131886335
   * and the first exo_ field at 2131886338, so the exo_ run below starts right after it.
   */
  public static final int exiting_bo_go_offer;
  /**
   * The exo_ prefix runs for 40 fields from 2131886338 to 2131886377 without a break: 2131886377
   * minus 2131886338 is 39, plus one gives 40. The run ends before expand_button_title at
   * 2131886378, which is not part of the prefix even though its number follows on.
   */
  public static final int exo_controls_fastforward_description=2131886338;
  public static final int exo_controls_fullscreen_description=2131886339;
  public static final int exo_controls_hide=2131886340;
  public static final int exo_controls_next_description=2131886341;
  public static final int exo_controls_pause_description=2131886342;
  public static final int exo_controls_play_description=2131886343;
  public static final int exo_controls_previous_description=2131886344;
  public static final int exo_controls_repeat_all_description=2131886345;
  public static final int exo_controls_repeat_off_description=2131886346;
  public static final int exo_controls_repeat_one_description=2131886347;
  public static final int exo_controls_rewind_description=2131886348;
  public static final int exo_controls_show=2131886349;
  public static final int exo_controls_shuffle_off_description=2131886350;
  public static final int exo_controls_shuffle_on_description=2131886351;
  public static final int exo_controls_stop_description=2131886352;
  public static final int exo_controls_vr_description=2131886353;
  public static final int exo_download_completed=2131886354;
  public static final int exo_download_description=2131886355;
  public static final int exo_download_downloading=2131886356;
  public static final int exo_download_failed=2131886357;
  public static final int exo_download_notification_channel_name=2131886358;
  public static final int exo_download_removing=2131886359;
  public static final int exo_item_list=2131886360;
  public static final int exo_track_bitrate=2131886361;
  public static final int exo_track_mono=2131886362;
  public static final int exo_track_resolution=2131886363;
  public static final int exo_track_role_alternate=2131886364;
  public static final int exo_track_role_closed_captions=2131886365;
  public static final int exo_track_role_commentary=2131886366;
  public static final int exo_track_role_supplementary=2131886367;
  public static final int exo_track_selection_auto=2131886368;
  public static final int exo_track_selection_none=2131886369;
  public static final int exo_track_selection_title_audio=2131886370;
  public static final int exo_track_selection_title_text=2131886371;
  public static final int exo_track_selection_title_video=2131886372;
  public static final int exo_track_stereo=2131886373;
  public static final int exo_track_surround=2131886374;
  public static final int exo_track_surround_5_point_1=2131886375;
  public static final int exo_track_surround_7_point_1=2131886376;
  public static final int exo_track_unknown=2131886377;
  public static final int expand_button_title=2131886378;
  public static final int expires_today=2131886379;
  public static final int expiring_on=2131886380;
  public static final int explore_empty_button_text=2131886381;
  public static final int explore_empty_sub_title=2131886382;
  public static final int explore_empty_title=2131886383;
  public static final int explore_faqs=2131886384;
  public static final int exposed_dropdown_menu_content_description=2131886387;
  public static final int fab_transformation_scrim_behavior=2131886388;
  public static final int fab_transformation_sheet_behavior=2131886389;
  public static final int facebook=2131886390;
  /**
   * Names here are case-sensitive and not all lowercase. facebookAnalyticsKey and
   * facebookLoginKey, like sentryUrl and professional_Service further down, must be written
   * exactly as declared. facebookanalyticskey, for example, would be an unknown symbol at compile
   * time.
   */
  public static final int facebookAnalyticsKey=2131886391;
  public static final int facebookLoginKey=2131886392;
  public static final int facebook_provider_authority=2131886393;
  public static final int failed_to_crop_image=2131886394;
  public static final int favorite_title=2131886396;
  public static final int favourite=2131886397;
  public static final int fcm_fallback_notification_channel_label=2131886400;
  public static final int feed_back_rate_us_title=2131886401;
  public static final int file_provider_authority=2131886404;
  public static final int filters=2131886405;
  public static final int find_your_store=2131886406;
  public static final int flash_offer_title=2131886409;
  public static final int flat_house_number_hint=2131886410;
  public static final int flat_off=2131886411;
  public static final int free=2131886412;
  public static final int free_gift_offer=2131886413;
  public static final int free_gift_offers=2131886414;
  public static final int free_gift_offers_from_local_stores=2131886415;
  public static final int free_sample=2131886417;
  public static final int free_tag=2131886418;
  public static final int fresh=2131886419;
  /**
   * Starting right after fresh at 2131886419 and ending just before freshness_guaranteed at
   * 2131886598, the freshchat_ prefix holds 178 fields numbered 2131886420 to 2131886597 with no
   * gap. That is the longest run of a single prefix in the table. fresh and freshness_guaranteed
   * are separate entries that sort next to it.
   */
  public static final int freshchat_activity_title_article_detail=2131886420;
  public static final int freshchat_activity_title_article_list=2131886421;
  public static final int freshchat_activity_title_category_list=2131886422;
  public static final int freshchat_activity_title_channel_list=2131886423;
  public static final int freshchat_all_members_away_message=2131886424;
  public static final int freshchat_api_key=2131886425;
  public static final int freshchat_app_id=2131886426;
  public static final int freshchat_attachment_cancel_button=2131886427;
  public static final int freshchat_attachment_download_button=2131886428;
  public static final int freshchat_attachment_okay_button=2131886429;
  public static final int freshchat_attachment_send_button=2131886430;
  public static final int freshchat_bot_faq_feedback_success=2131886431;
  public static final int freshchat_bot_faq_feedback_title=2131886432;
  public static final int freshchat_bot_file_attachment=2131886433;
  public static final int freshchat_bot_only_image_attachment=2131886434;
  public static final int freshchat_calendar_cancel_booking_prompt_cancel=2131886435;
  public static final int freshchat_calendar_cancel_booking_prompt_continue=2131886436;
  public static final int freshchat_calendar_cancel_booking_prompt_message=2131886437;
  public static final int freshchat_calendar_cancel_invite=2131886438;
  public static final int freshchat_calendar_cancel_invite_message=2131886439;
  public static final int freshchat_calendar_change_slot=2131886440;
  public static final int freshchat_calendar_confirm=2131886441;
  public static final int freshchat_calendar_duration=2131886442;
  public static final int freshchat_calendar_duration_place_holder=2131886443;
  public static final int freshchat_calendar_email_hint=2131886444;
  public static final int freshchat_calendar_email_request_desc=2131886445;
  public static final int freshchat_calendar_error_encountered=2131886446;
  public static final int freshchat_calendar_find_slot=2131886447;
  public static final int freshchat_calendar_invite_awaiting_confirmation=2131886448;
  public static final int freshchat_calendar_meeting_banner_view_btn=2131886449;
  public static final int freshchat_calendar_meeting_state_failed=2131886450;
  public static final int freshchat_calendar_meeting_state_pending=2131886451;
  public static final int freshchat_calendar_meeting_state_scheduled=2131886452;
  public static final int freshchat_calendar_meeting_with_our_team=2131886453;
  public static final int freshchat_calendar_next=2131886454;
  public static final int freshchat_calendar_no_timeslots_found=2131886455;
  public static final int freshchat_calendar_not_interested=2131886456;
  public static final int freshchat_calendar_part_of_day_afternoon=2131886457;
  public static final int freshchat_calendar_part_of_day_evening=2131886458;
  public static final int freshchat_calendar_part_of_day_morning=2131886459;
  public static final int freshchat_calendar_part_of_day_night=2131886460;
  public static final int freshchat_calendar_show_more_time_slots=2131886461;
  public static final int freshchat_calendar_timeslots_retry=2131886462;
  public static final int freshchat_calendar_title=2131886463;
  public static final int freshchat_calendar_today=2131886464;
  public static final int freshchat_calendar_tomorrow=2131886465;
  public static final int freshchat_campaign_notification_channel_name=2131886466;
  public static final int freshchat_carousel_card_default_callback_btn_text=2131886467;
  public static final int freshchat_carousel_card_default_view_btn_text=2131886468;
  public static final int freshchat_carousel_card_selected_text=2131886469;
  public static final int freshchat_carousel_default_preview_text=2131886470;
  public static final int freshchat_channel_disabled=2131886471;
  public static final int freshchat_channel_list_empty=2131886472;
  public static final int freshchat_chat_calendar_date_format=2131886473;
  public static final int freshchat_chat_calendar_timeslot_format=2131886474;
  public static final int freshchat_chat_camera_permissions_granted=2131886475;
  public static final int freshchat_chat_camera_permissions_not_granted=2131886476;
  public static final int freshchat_chat_camera_permissions_rationale=2131886477;
  public static final int freshchat_chat_capture_from_camera=2131886478;
  public static final int freshchat_chat_deeplink=2131886479;
  public static final int freshchat_chat_deeplink_faq=2131886480;
  public static final int freshchat_chat_message_composer_hint=2131886481;
  public static final int freshchat_chat_message_time_other_year=2131886482;
  public static final int freshchat_chat_message_time_this_year_long=2131886483;
  public static final int freshchat_chat_message_time_this_year_short=2131886484;
  public static final int freshchat_chat_message_time_today=2131886485;
  public static final int freshchat_chat_rating_submit=2131886486;
  public static final int freshchat_chat_resolution_confirmation_prompt=2131886487;
  public static final int freshchat_chat_resolution_confirmation_prompt_negative=2131886488;
  public static final int freshchat_chat_resolution_confirmation_prompt_positive=2131886489;
  public static final int freshchat_chat_resolution_suggestions_prompt=2131886490;
  public static final int freshchat_chat_resolution_survey_question=2131886491;
  public static final int freshchat_chat_resolution_user_comments_hint=2131886492;
  public static final int freshchat_chat_select_file=2131886493;
  public static final int freshchat_chat_select_from_gallery=2131886494;
  public static final int freshchat_chat_unknown_content_type=2131886495;
  public static final int freshchat_chat_voice_messaging_audio_recording_permission_rationale=2131886496;
  public static final int freshchat_chat_voice_messaging_permissions_granted=2131886497;
  public static final int freshchat_chat_voice_messaging_permissions_not_granted=2131886498;
  public static final int freshchat_chat_voice_messaging_permissions_rationale=2131886499;
  public static final int freshchat_chat_voice_messaging_write_storage_permission_rationale=2131886500;
  public static final int freshchat_check_internet_connection=2131886501;
  public static final int freshchat_contact_us=2131886502;
  public static final int freshchat_content_description_attach_file_image=2131886503;
  public static final int freshchat_content_description_attach_picture=2131886504;
  public static final int freshchat_content_description_hide_original_content=2131886505;
  public static final int freshchat_content_description_send_message=2131886506;
  public static final int freshchat_content_description_send_voice_message=2131886507;
  public static final int freshchat_content_description_show_original_content=2131886508;
  public static final int freshchat_content_description_upload_status=2131886509;
  public static final int freshchat_conversation_notification_channel_name=2131886510;
  public static final int freshchat_currently_replying_in_2_hours=2131886511;
  public static final int freshchat_currently_replying_in_a_minute=2131886512;
  public static final int freshchat_currently_replying_in_an_hour=2131886513;
  public static final int freshchat_currently_replying_in_few_hours=2131886514;
  public static final int freshchat_currently_replying_in_x_minutes=2131886515;
  public static final int freshchat_default_agent_name=2131886516;
  public static final int freshchat_drop_down_hint_text=2131886517;
  public static final int freshchat_error_file_pending_status=2131886518;
  public static final int freshchat_error_message_account_not_active=2131886519;
  public static final int freshchat_error_message_failed_to_launch_support_section=2131886520;
  public static final int freshchat_error_message_faq_section_not_enabled=2131886521;
  public static final int freshchat_error_message_inbox_section_not_enabled=2131886522;
  public static final int freshchat_error_message_init_not_completed=2131886523;
  /**
   * freshchat_error_message_init_not_completed and the ..._method_name_placeholder field after it
   * are two distinct fields, 2131886523 and 2131886524. The longer name is not derived from the
   * shorter one, so code that wants both entries must name both fields.
   */
  public static final int freshchat_error_message_init_not_completed_method_name_placeholder=2131886524;
  public static final int freshchat_error_message_not_connected_to_internet=2131886525;
  public static final int freshchat_error_message_token_failed=2131886526;
  public static final int freshchat_error_no_matching_faq_categories_found=2131886527;
  public static final int freshchat_error_no_matching_faqs_found=2131886528;
  public static final int freshchat_error_send_message_when_no_internet=2131886529;
  public static final int freshchat_error_was_encountered=2131886530;
  public static final int freshchat_faq_downvote=2131886531;
  public static final int freshchat_faq_failed_to_load=2131886532;
  public static final int freshchat_faq_list_empty=2131886533;
  public static final int freshchat_faq_name_placeholder=2131886534;
  public static final int freshchat_faq_not_helpful_contact_us=2131886535;
  public static final int freshchat_faq_rich_media_content_cannot_be_displayed=2131886536;
  public static final int freshchat_faq_search_query_hint=2131886537;
  public static final int freshchat_faq_upvote=2131886538;
  public static final int freshchat_faq_video_loading=2131886539;
  public static final int freshchat_faq_vote_successful=2131886540;
  public static final int freshchat_faq_voting_prompt=2131886541;
  public static final int freshchat_faqs_reload_and_redirect=2131886542;
  public static final int freshchat_file_not_supported_message=2131886543;
  public static final int freshchat_file_provider_authority=2131886544;
  public static final int freshchat_file_size_exceeded_message=2131886545;
  public static final int freshchat_file_status_scan_malware_found_alert_msg=2131886546;
  public static final int freshchat_file_status_scan_pending_alert_msg=2131886547;
  public static final int freshchat_input_email_hint=2131886548;
  public static final int freshchat_input_invalid_email=2131886549;
  public static final int freshchat_input_invalid_number=2131886550;
  public static final int freshchat_input_invalid_phone_number=2131886551;
  public static final int freshchat_input_number_hint=2131886552;
  public static final int freshchat_input_phone_number_hint=2131886553;
  public static final int freshchat_kb=2131886554;
  public static final int freshchat_less_than_1=2131886555;
  public static final int freshchat_loading=2131886556;
  public static final int freshchat_mb=2131886557;
  public static final int freshchat_menu_item_contact_us=2131886558;
  public static final int freshchat_menu_item_quick_actions=2131886559;
  public static final int freshchat_menu_item_search_faqs=2131886560;
  public static final int freshchat_menu_item_toggle_speaker=2131886561;
  public static final int freshchat_message_content_copied_to_clipboard=2131886562;
  public static final int freshchat_message_sending_failed=2131886563;
  public static final int freshchat_minimum_search_criteria=2131886564;
  public static final int freshchat_no=2131886565;
  public static final int freshchat_no_articles_found=2131886566;
  public static final int freshchat_no_connection=2131886567;
  public static final int freshchat_no_faq_categories=2131886568;
  public static final int freshchat_no_faq_found=2131886569;
  public static final int freshchat_no_faqs=2131886570;
  public static final int freshchat_original_message_title=2131886571;
  public static final int freshchat_pagination_error_with_retry=2131886572;
  public static final int freshchat_pagination_no_internet_with_retry=2131886573;
  public static final int freshchat_placeholder_app_name=2131886574;
  public static final int freshchat_placeholder_minutes=2131886575;
  public static final int freshchat_promotional_message_notification_title=2131886576;
  public static final int freshchat_retry=2131886577;
  public static final int freshchat_speaker_phone_off=2131886578;
  public static final int freshchat_speaker_phone_on=2131886579;
  public static final int freshchat_spinner_text=2131886580;
  public static final int freshchat_support_message_notification_title=2131886581;
  public static final int freshchat_typically_replies_within_2_hours=2131886582;
  public static final int freshchat_typically_replies_within_a_minute=2131886583;
  public static final int freshchat_typically_replies_within_an_hour=2131886584;
  public static final int freshchat_typically_replies_within_few_hours=2131886585;
  public static final int freshchat_typically_replies_within_x_minutes=2131886586;
  public static final int freshchat_unable_to_attach=2131886587;
  public static final int freshchat_unknown_message_fragment=2131886588;
  public static final int freshchat_view_text=2131886589;
  public static final int freshchat_voice_message_preview=2131886590;
  public static final int freshchat_voice_message_preview_duration_tag=2131886591;
  public static final int freshchat_voice_message_too_long=2131886592;
  public static final int freshchat_voice_message_too_short=2131886593;
  public static final int freshchat_xiaomi_auto_start_prompt_message=2131886594;
  public static final int freshchat_xiaomi_auto_start_prompt_negative=2131886595;
  public static final int freshchat_xiaomi_auto_start_prompt_positive=2131886596;
  public static final int freshchat_yes=2131886597;
  public static final int freshness_guaranteed=2131886598;
  public static final int gallery=2131886599;
  public static final int gcm_fallback_notification_channel_label=2131886601;
  public static final int generate_otp=2131886603;
  public static final int get_direction=2131886611;
  public static final int go_back=2131886614;
  public static final int go_to_cart=2131886615;
  public static final int good=2131886616;
  /**
   * google_api_key, at 2131886617, and places_api_key, at 2131886957, are 340 numbers apart with
   * unrelated fields between them. Nothing in this table links the id of one key-named field to
   * the ids of fields with a similar prefix.
   */
  public static final int google_api_key=2131886617;
  public static final int greeting_afternoon=2131886621;
  public static final int greeting_evening=2131886622;
  public static final int greeting_morning=2131886623;
  public static final int guest_mode_checkout_sub_title=2131886624;
  public static final int guest_mode_checkout_title=2131886625;
  public static final int hash_tag=2131886626;
  public static final int have_you_picked_up_your_order=2131886627;
  public static final int hide_bottom_view_on_scroll_behavior=2131886629;
  /**
   * hint_search_product and hint_search_shops are blank finals that the static block sets to
   * 2131886630 and 2131886631. That fills the gap between hide_bottom_view_on_scroll_behavior at
   * 2131886629 and home_delivery at 2131886632.
   */
  public static final int hint_search_product;
  public static final int hint_search_shops;
  public static final int home_delivery=2131886632;
  public static final int how_was_your_experience_with_the_delivery_of_the_order=2131886636;
  public static final int icon_content_description=2131886637;
  public static final int important=2131886638;
  public static final int in_progress=2131886639;
  public static final int incl_of_taxes=2131886640;
  public static final int instagram=2131886641;
  public static final int internet_not_found=2131886642;
  public static final int invalid_address=2131886643;
  public static final int invalid_address_label=2131886644;
  public static final int invalid_email_id=2131886647;
  /**
   * Blank final, set to 2131886648, between invalid_email_id at 2131886647 and invalid_pin_code at
   * 2131886649. It is the only blank field among the invalid_ names, so it is the only one of them
   * that cannot be a switch case label.
   */
  public static final int invalid_phone_number;
  public static final int invalid_pin_code=2131886649;
  public static final int invited=2131886650;
  public static final int is_order_delivered=2131886651;
  public static final int item_total=2131886652;
  public static final int item_total_rupees=2131886653;
  public static final int item_view_role_description=2131886654;
  public static final int kilometer=2131886655;
  public static final int kilometers=2131886656;
  public static final int landmark_hint=2131886657;
  public static final int lbl_cash=2131886671;
  public static final int lbl_continue=2131886672;
  public static final int lbl_digital=2131886673;
  public static final int lbl_mode=2131886674;
  public static final int lbl_transaction_id=2131886675;
  public static final int lbl_visit=2131886676;
  public static final int local_stores_offering_exclusive_discounts_on_products=2131886678;
  public static final int location=2131886679;
  public static final int location_hint=2131886680;
  public static final int location_permission_rationale=2131886681;
  public static final int login=2131886683;
  public static final int love_local_rewards=2131886685;
  /**
   * The field declared here comes before lowest_price even though the names around it are
   * otherwise in alphabetical order. Its number, 2131886688, is still below lowest_price's
   * 2131886689. For fields with initializers Java ignores declaration order, so moving this line
   * would change neither value; only the literal matters.
   */
  public static final int melvito_support_badge=2131886688;
  public static final int lowest_price=2131886689;
  /**
   * The m3_ prefix holds 25 consecutive fields, 2131886690 to 2131886714. The block starts right
   * after lowest_price at 2131886689, so lowest_price and the m3_ entries form one unbroken
   * stretch of numbers.
   */
  public static final int m3_ref_typeface_brand_display_regular=2131886690;
  public static final int m3_ref_typeface_brand_medium=2131886691;
  public static final int m3_ref_typeface_brand_regular=2131886692;
  public static final int m3_ref_typeface_plain_medium=2131886693;
  public static final int m3_ref_typeface_plain_regular=2131886694;
  public static final int m3_sys_motion_easing_accelerated=2131886695;
  public static final int m3_sys_motion_easing_decelerated=2131886696;
  public static final int m3_sys_motion_easing_emphasized=2131886697;
  public static final int m3_sys_motion_easing_linear=2131886698;
  public static final int m3_sys_motion_easing_standard=2131886699;
  public static final int m3_sys_typescale_body_large_font=2131886700;
  public static final int m3_sys_typescale_body_medium_font=2131886701;
  public static final int m3_sys_typescale_body_small_font=2131886702;
  public static final int m3_sys_typescale_display_large_font=2131886703;
  public static final int m3_sys_typescale_display_medium_font=2131886704;
  public static final int m3_sys_typescale_display_small_font=2131886705;
  public static final int m3_sys_typescale_headline_large_font=2131886706;
  public static final int m3_sys_typescale_headline_medium_font=2131886707;
  public static final int m3_sys_typescale_headline_small_font=2131886708;
  public static final int m3_sys_typescale_label_large_font=2131886709;
  public static final int m3_sys_typescale_label_medium_font=2131886710;
  public static final int m3_sys_typescale_label_small_font=2131886711;
  public static final int m3_sys_typescale_title_large_font=2131886712;
  public static final int m3_sys_typescale_title_medium_font=2131886713;
  public static final int m3_sys_typescale_title_small_font=2131886714;
  public static final int make_payment=2131886715;
  /**
   * The material_ prefix covers 20 fields from 2131886719 to 2131886738.
   * max_discount_from_your_fav_shops, a blank final set to 2131886739, follows, and then the mdtp_
   * run starts at 2131886740. So three groups share one unbroken range of numbers even though one
   * member is assigned far below in the static block.
   */
  public static final int material_clock_display_divider=2131886719;
  public static final int material_clock_toggle_content_description=2131886720;
  public static final int material_hour_selection=2131886721;
  public static final int material_hour_suffix=2131886722;
  public static final int material_minute_selection=2131886723;
  public static final int material_minute_suffix=2131886724;
  public static final int material_motion_easing_accelerated=2131886725;
  public static final int material_motion_easing_decelerated=2131886726;
  public static final int material_motion_easing_emphasized=2131886727;
  public static final int material_motion_easing_linear=2131886728;
  public static final int material_motion_easing_standard=2131886729;
  public static final int material_slider_range_end=2131886730;
  public static final int material_slider_range_start=2131886731;
  public static final int material_timepicker_am=2131886732;
  public static final int material_timepicker_clock_mode_description=2131886733;
  public static final int material_timepicker_hour=2131886734;
  public static final int material_timepicker_minute=2131886735;
  public static final int material_timepicker_pm=2131886736;
  public static final int material_timepicker_select_time=2131886737;
  public static final int material_timepicker_text_input_mode_description=2131886738;
  public static final int max_discount_from_your_fav_shops;
  /**
   * The mdtp_ prefix runs for 40 fields from 2131886740 to 2131886779. Several names here end in
   * multiplier or typeface, but like every other field they hold only an id.
   * mdtp_circle_radius_multiplier, for example, is 2131886743, not a factor that could be used in
   * arithmetic.
   */
  public static final int mdtp_am=2131886740;
  public static final int mdtp_ampm_circle_radius_multiplier=2131886741;
  public static final int mdtp_cancel=2131886742;
  public static final int mdtp_circle_radius_multiplier=2131886743;
  public static final int mdtp_circle_radius_multiplier_24HourMode=2131886744;
  public static final int mdtp_date=2131886745;
  public static final int mdtp_date_v1_monthyear=2131886746;
  public static final int mdtp_date_v2_daymonthyear=2131886747;
  public static final int mdtp_day_of_week_label_typeface=2131886748;
  public static final int mdtp_day_picker_description=2131886749;
  public static final int mdtp_deleted_key=2131886750;
  public static final int mdtp_done_label=2131886751;
  public static final int mdtp_hour_picker_description=2131886752;
  public static final int mdtp_item_is_selected=2131886753;
  public static final int mdtp_minute_picker_description=2131886754;
  public static final int mdtp_next_month_arrow=2131886755;
  public static final int mdtp_numbers_radius_multiplier_inner=2131886756;
  public static final int mdtp_numbers_radius_multiplier_normal=2131886757;
  public static final int mdtp_numbers_radius_multiplier_outer=2131886758;
  public static final int mdtp_ok=2131886759;
  public static final int mdtp_pm=2131886760;
  public static final int mdtp_previous_month_arrow=2131886761;
  public static final int mdtp_radial_numbers_typeface=2131886762;
  public static final int mdtp_sans_serif=2131886763;
  public static final int mdtp_second_picker_description=2131886764;
  public static final int mdtp_select_day=2131886765;
  public static final int mdtp_select_hours=2131886766;
  public static final int mdtp_select_minutes=2131886767;
  public static final int mdtp_select_seconds=2131886768;
  public static final int mdtp_select_year=2131886769;
  public static final int mdtp_selection_radius_multiplier=2131886770;
  public static final int mdtp_text_size_multiplier_inner=2131886771;
  public static final int mdtp_text_size_multiplier_inner_v2=2131886772;
  public static final int mdtp_text_size_multiplier_normal=2131886773;
  public static final int mdtp_text_size_multiplier_outer=2131886774;
  public static final int mdtp_text_size_multiplier_outer_v2=2131886775;
  public static final int mdtp_time=2131886776;
  public static final int mdtp_time_placeholder=2131886777;
  public static final int mdtp_time_separator=2131886778;
  public static final int mdtp_year_picker_description=2131886779;
  public static final int mention_your_reason_here=2131886780;
  public static final int menu_help=2131886781;
  public static final int messenger=2131886782;
  /**
   * The four mi_push_ fields pair prod and staging names and hold 2131886783 to 2131886786. The
   * class itself makes no choice between the pairs: all four are compiled in and readable at the
   * same time.
   */
  public static final int mi_push_prod_app_id=2131886783;
  public static final int mi_push_prod_app_key=2131886784;
  public static final int mi_push_staging_app_id=2131886785;
  public static final int mi_push_staging_app_key=2131886786;
  public static final int min_order=2131886787;
  public static final int min_spend_amount=2131886789;
  public static final int min_value=2131886790;
  public static final int minus=2131886791;
  /**
   * Blank final, set to 2131886792, which puts it between minus at 2131886791 and
   * minus_sign_rupees at 2131886793. The three minus entries have different ids, so each picks a
   * different entry.
   */
  public static final int minus_sign;
  public static final int minus_sign_rupees=2131886793;
  public static final int monthly_saaman=2131886794;
  public static final int more_shops_like_this;
  public static final int most_discounts_from_local_shops=2131886796;
  public static final int mrp=2131886797;
  /**
   * The mtrl_ prefix spans 36 fields, 2131886798 to 2131886833. mtrl_timepicker_confirm is the
   * last of them, just before the field at 2131886834, so the mtrl_picker_ and mtrl_timepicker_
   * names share one range.
   */
  public static final int mtrl_badge_numberless_content_description=2131886798;
  public static final int mtrl_chip_close_icon_content_description=2131886799;
  public static final int mtrl_exceed_max_badge_number_content_description=2131886800;
  public static final int mtrl_exceed_max_badge_number_suffix=2131886801;
  public static final int mtrl_picker_a11y_next_month=2131886802;
  public static final int mtrl_picker_a11y_prev_month=2131886803;
  public static final int mtrl_picker_announce_current_selection=2131886804;
  public static final int mtrl_picker_cancel=2131886805;
  public static final int mtrl_picker_confirm=2131886806;
  public static final int mtrl_picker_date_header_selected=2131886807;
  public static final int mtrl_picker_date_header_title=2131886808;
  public static final int mtrl_picker_date_header_unselected=2131886809;
  public static final int mtrl_picker_day_of_week_column_header=2131886810;
  public static final int mtrl_picker_invalid_format=2131886811;
  public static final int mtrl_picker_invalid_format_example=2131886812;
  public static final int mtrl_picker_invalid_format_use=2131886813;
  public static final int mtrl_picker_invalid_range=2131886814;
  public static final int mtrl_picker_navigate_to_year_description=2131886815;
  public static final int mtrl_picker_out_of_range=2131886816;
  public static final int mtrl_picker_range_header_only_end_selected=2131886817;
  public static final int mtrl_picker_range_header_only_start_selected=2131886818;
  public static final int mtrl_picker_range_header_selected=2131886819;
  public static final int mtrl_picker_range_header_title=2131886820;
  public static final int mtrl_picker_range_header_unselected=2131886821;
  public static final int mtrl_picker_save=2131886822;
  public static final int mtrl_picker_text_input_date_hint=2131886823;
  public static final int mtrl_picker_text_input_date_range_end_hint=2131886824;
  public static final int mtrl_picker_text_input_date_range_start_hint=2131886825;
  public static final int mtrl_picker_text_input_day_abbr=2131886826;
  public static final int mtrl_picker_text_input_month_abbr=2131886827;
  public static final int mtrl_picker_text_input_year_abbr=2131886828;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131886829;
  public static final int mtrl_picker_toggle_to_day_selection=2131886830;
  public static final int mtrl_picker_toggle_to_text_input_mode=2131886831;
  public static final int mtrl_picker_toggle_to_year_selection=2131886832;
  public static final int mtrl_timepicker_confirm=2131886833;
  public static final int mumbai_text=2131886834;
  /**
   * Blank final, set to 2131886835. That is one above the field before it, at 2131886834, and one
   * below name at 2131886836.
   */
  public static final int na_not_available;
  public static final int name=2131886836;
  public static final int need_help_chat_with_shop=2131886837;
  /**
   * Seven negative_ fields, all blank, get the consecutive numbers 2131886838 to 2131886844 in the
   * static block. None of them is a constant variable, so code that branches on which of the seven
   * was chosen cannot use a switch with these names as case labels.
   */
  public static final int negative_exiting_offer;
  public static final int negative_fast_processing;
  public static final int negative_great_quality_product;
  public static final int negative_price_product;
  public static final int negative_service_shop;
  public static final int negative_super_fast_delivery;
  public static final int negative_variety_product;
  public static final int netbanking_hint=2131886845;
  public static final int new_message=2131886846;
  /**
   * The three newly_open_shops_ fields alternate. newly_open_shops_new_sub_title, at 2131886848,
   * and newly_open_shops_title, at 2131886850, are blank. newly_open_shops_sub_title between them
   * has the initializer 2131886849. Only the middle one is copied into callers at compile time;
   * the outer two are read from this class at run time.
   */
  public static final int newly_open_shops_new_sub_title;
  public static final int newly_open_shops_sub_title=2131886849;
  public static final int newly_open_shops_title;
  public static final int next=2131886851;
  public static final int next_order_discount=2131886852;
  public static final int no=2131886853;
  public static final int no_camera_app=2131886854;
  /**
   * no_delivery, no_delivery_charge_for_home_delivery and no_internet are blank and set to
   * 2131886855, 2131886856 and 2131886857. They sit between no_camera_app at 2131886854 and
   * no_longer_want_the_order at 2131886858.
   */
  public static final int no_delivery;
  public static final int no_delivery_charge_for_home_delivery;
  public static final int no_internet;
  public static final int no_longer_want_the_order=2131886858;
  public static final int no_notes_provided=2131886859;
  public static final int no_result_found=2131886860;
  /**
   * no_results_found differs from no_result_found on the line above by one letter, and their
   * values differ too: this blank field is 2131886861, the initialized one is 2131886860. A
   * misspelling between them still compiles and quietly selects the other entry.
   */
  public static final int no_results_found;
  public static final int no_touch_shop_pick_only=2131886862;
  public static final int none=2131886863;
  public static final int not_set=2131886865;
  public static final int note=2131886867;
  public static final int note_covid19=2131886868;
  public static final int now_available_text=2131886873;
  public static final int num_items=2131886874;
  /**
   * Blank final, set to 2131886875, while num_items just above has the initializer 2131886874.
   * Despite the similar names they are separate ids. Only num_items can be a case label or an
   * annotation value.
   */
  public static final int num_of_items;
  public static final int off=2131886876;
  public static final int offer_applied=2131886877;
  public static final int offer_applied_on_the_bill=2131886878;
  public static final int offer_at_shop_name=2131886879;
  /**
   * offer_discount_save and offer_discount_saving_percent are blank and receive 2131886880 and
   * 2131886881. They fit between offer_at_shop_name at 2131886879 and offer_label at 2131886882.
   */
  public static final int offer_discount_save;
  public static final int offer_discount_saving_percent;
  public static final int offer_label=2131886882;
  public static final int offer_price_colon=2131886883;
  public static final int offers_for_you=2131886885;
  /**
   * offers_on_product_title and offers_title are blank and set to 2131886886 and 2131886887. They
   * follow offers_for_you at 2131886885 and precede ok_got_it at 2131886888.
   */
  public static final int offers_on_product_title;
  public static final int offers_title;
  public static final int ok_got_it=2131886888;
  public static final int okay=2131886889;
  public static final int okay_change_location=2131886890;
  public static final int okay_delete_location=2131886891;
  public static final int one_or_more_shops_aren_t_doing_home_delivery_please_select_no_touch_shop_pickup_to_proceed=2131886892;
  public static final int online_payment=2131886893;
  public static final int only_one_value_offer_can_be_applied=2131886894;
  public static final int only_pick_up_dialog_message=2131886895;
  public static final int only_pick_up_dialog_title=2131886896;
  public static final int only_pickup=2131886897;
  public static final int open_label=2131886898;
  /**
   * Blank final, given 2131886899, between open_label at 2131886898 and optional at 2131886900.
   * The name is used exactly as declared, and readers must spell it the same way.
   */
  public static final int opply_offer_during_checkout;
  public static final int optional=2131886900;
  public static final int order_accepted=2131886903;
  public static final int order_canceled=2131886904;
  public static final int order_created_by_mistake=2131886905;
  public static final int order_delivered=2131886906;
  public static final int order_details=2131886907;
  public static final int order_dispatched=2131886908;
  public static final int order_id=2131886909;
  public static final int order_modified=2131886910;
  public static final int order_modified_subtitle=2131886911;
  public static final int order_now=2131886912;
  public static final int order_number=2131886913;
  public static final int order_packed=2131886914;
  public static final int order_placed=2131886915;
  public static final int order_progress_count=2131886916;
  public static final int order_received=2131886917;
  public static final int order_unavailable=2131886918;
  public static final int order_value=2131886919;
  public static final int orders_being_processed=2131886920;
  public static final int orders_title=2131886921;
  public static final int other_n_please_specify_the_reason_below=2131886922;
  public static final int others=2131886923;
  public static final int out_for_delivery=2131886925;
  public static final int out_of_stock=2131886926;
  /**
   * Blank final, set to 2131886927. Despite its name it holds that id, not a count, so reading
   * page_size directly as a number yields 2131886927.
   */
  public static final int page_size;
  public static final int paid=2131886928;
  public static final int password_toggle_content_description=2131886929;
  public static final int path_password_eye=2131886930;
  public static final int path_password_eye_mask_strike_through=2131886931;
  public static final int path_password_eye_mask_visible=2131886932;
  public static final int path_password_strike_through=2131886933;
  public static final int pay_at_store=2131886934;
  public static final int payable_amount=2131886935;
  public static final int payable_amount_text=2131886936;
  public static final int payment=2131886937;
  public static final int payment_c_o_d=2131886938;
  public static final int payment_failed_title=2131886939;
  public static final int payment_locked_text=2131886940;
  public static final int payment_mode_digital=2131886941;
  public static final int payment_pending=2131886942;
  public static final int payment_preference_picked_by_you=2131886943;
  public static final int pending_items_in_cart=2131886944;
  public static final int percentage_off=2131886945;
  public static final int phonenumber=2131886946;
  public static final int pick_delivery_method=2131886947;
  public static final int pick_image_intent_chooser_title=2131886948;
  public static final int pick_the_parcel_from_shop_at_your_convenience=2131886949;
  public static final int picked_up=2131886950;
  public static final int pickup_from_shop=2131886951;
  public static final int pickup_not_done=2131886952;
  public static final int pickup_only=2131886953;
  public static final int pickup_your_order_it_s_ready_for_you=2131886954;
  public static final int pincode=2131886955;
  /**
   * places_api_key, at 2131886957, is followed by eight places_ fields numbered 2131886958 to
   * 2131886965. Together the nine places_ names cover 2131886957 to 2131886965 without a gap.
   */
  public static final int places_api_key=2131886957;
  public static final int places_autocomplete_clear_button=2131886958;
  public static final int places_autocomplete_label=2131886959;
  public static final int places_autocomplete_no_results_for_query=2131886960;
  public static final int places_autocomplete_search_hint=2131886961;
  public static final int places_cancel=2131886962;
  public static final int places_powered_by_google=2131886963;
  public static final int places_search_error=2131886964;
  public static final int places_try_again=2131886965;
  public static final int please_add_some_products_to_continue=2131886966;
  public static final int please_make_payment_cash=2131886968;
  public static final int please_note=2131886969;
  public static final int please_select_no_touch_pickup_to_proceed=2131886970;
  /**
   * Blank final, given 2131886971 in the static block, between
   * please_select_no_touch_pickup_to_proceed at 2131886970 and plus at 2131886972.
   */
  public static final int please_tell_us_more;
  public static final int plus=2131886972;
  public static final int plus_add=2131886973;
  public static final int plus_sign_rupees=2131886974;
  public static final int point_burned=2131886975;
  public static final int point_earned=2131886976;
  public static final int points_earned=2131886977;
  public static final int points_redeemed=2131886978;
  public static final int poor_connectivity=2131886979;
  public static final int pop_up_dummy_address_title=2131886980;
  public static final int popular=2131886981;
  /**
   * The seven positive_ fields are blank and receive 2131886982 to 2131886988. Each one is exactly
   * 144 more than the negative_ field with the same suffix: for example, 2131886982 minus
   * 2131886838 is 144, and the same holds for all seven pairs. That comes only from the literals
   * in the static block, not from any rule Java enforces, so code that maps one to the other
   * should name both fields.
   */
  public static final int positive_exiting_offer;
  public static final int positive_fast_processing;
  public static final int positive_great_quality_product;
  public static final int positive_price_product;
  public static final int positive_service_shop;
  public static final int positive_super_fast_delivery;
  public static final int positive_variety_product;
  public static final int postal_code_hint=2131886989;
  public static final int powered_by=2131886990;
  public static final int preference_copied=2131886991;
  public static final int prescription_error_msg=2131886992;
  public static final int prescription_is_required_declaimer=2131886993;
  public static final int prescription_is_required_title=2131886994;
  public static final int prescription_needed=2131886995;
  public static final int previous_orders=2131886996;
  public static final int previously_ordered=2131886997;
  public static final int privacy_policy=2131886999;
  /**
   * Blank final, set to 2131887001, which places it after privacy_policy at 2131886999 and before
   * product_categories at 2131887002.
   */
  public static final int product;
  public static final int product_categories=2131887002;
  public static final int products_not_found=2131887004;
  public static final int products_selling_less_text=2131887005;
  public static final int professional_Service=2131887006;
  public static final int quality_product=2131887008;
  public static final int rate_review_order=2131887011;
  public static final int rate_us_on_play_store=2131887012;
  public static final int rate_your_experience=2131887013;
  /**
   * Blank final, given 2131887014, between rate_your_experience at 2131887013 and rationale_ask at
   * 2131887015.
   */
  public static final int ratings_value;
  public static final int rationale_ask=2131887015;
  public static final int rationale_ask_again=2131887016;
  public static final int razorpay_api_key=2131887017;
  public static final int razorpay_secret_key=2131887018;
  public static final int re_order=2131887019;
  public static final int read_my_bio=2131887020;
  public static final int ready_to_pickup=2131887022;
  public static final int reason_for_cancellation=2131887023;
  public static final int recently_ordered_products=2131887024;
  public static final int recommendations_from_past_orders=2131887025;
  public static final int recommended_for_you=2131887026;
  public static final int redeem_your_points_for_a_discount=2131887027;
  public static final int refer_amp_win_more=2131887028;
  public static final int refer_app_text=2131887029;
  public static final int refer_code_copied_to_clipboard=2131887030;
  public static final int refer_fav_local_store=2131887031;
  public static final int refer_friend=2131887032;
  /**
   * Blank final, set to 2131887033. That fills the number between refer_friend at 2131887032 and
   * refer_win at 2131887034, keeping the refer_ entries contiguous from 2131887028 to 2131887034.
   */
  public static final int refer_shop_title;
  public static final int refer_win=2131887034;
  public static final int referral_code=2131887035;
  public static final int referral_coupon_applied_success_message=2131887036;
  public static final int referral_coupon_applied_success_title=2131887037;
  public static final int reject_changes=2131887038;
  public static final int relic_token=2131887039;
  public static final int remind=2131887040;
  public static final int remove=2131887041;
  public static final int remove_address=2131887042;
  public static final int remove_offer=2131887043;
  public static final int removing_this_offer_will_also_remove_the_product_from_your_cart=2131887045;
  public static final int repeat_order=2131887046;
  public static final int repeat_your_last_order=2131887047;
  public static final int replace_offer=2131887048;
  public static final int resend_otp=2131887049;
  public static final int resend_otp_time=2131887050;
  public static final int reset=2131887051;
  /**
   * Several names stand for a retry entry: freshchat_retry at 2131886577, sb_text_button_retry at
   * 2131887081, sb_text_channel_anchor_retry at 2131887089, and this blank retry, set to
   * 2131887052. Each has its own number, so using one name in place of another selects a different
   * entry.
   */
  public static final int retry;
  public static final int retry_error_place_holder=2131887053;
  public static final int review_comment_hint=2131887054;
  public static final int review_order=2131887055;
  public static final int review_order_text=2131887056;
  public static final int rezorpay_services_down_hint=2131887057;
  public static final int rs_amount=2131887058;
  public static final int rs_will_be_charged_extra_for_cash_on_delivery_orders=2131887059;
  public static final int rupee_amount_trail_point=2131887060;
  public static final int rupee_amount_trail_point_end=2131887061;
  public static final int rupee_amount_trail_point_minus=2131887062;
  /**
   * Blank final, set to 2131887063, after rupee_amount_trail_point_minus at 2131887062 and before
   * save at 2131887064.
   */
  public static final int rupees;
  public static final int save=2131887064;
  public static final int save_as=2131887065;
  public static final int save_rupee_sign=2131887066;
  public static final int save_rupees=2131887067;
  /**
   * The sb_text_ prefix holds 150 fields with consecutive numbers from 2131887068 to 2131887217:
   * 2131887217 minus 2131887068 is 149, plus one for the first. It is the second-longest
   * single-prefix run here, after the freshchat_ block.
   */
  public static final int sb_text_ban_member=2131887068;
  public static final int sb_text_broadcast=2131887069;
  public static final int sb_text_button_add=2131887070;
  public static final int sb_text_button_add_with_count=2131887071;
  public static final int sb_text_button_ban=2131887072;
  public static final int sb_text_button_ban_with_count=2131887073;
  public static final int sb_text_button_cancel=2131887074;
  public static final int sb_text_button_create=2131887075;
  public static final int sb_text_button_delete=2131887076;
  public static final int sb_text_button_edit=2131887077;
  public static final int sb_text_button_invite=2131887078;
  public static final int sb_text_button_mute=2131887079;
  public static final int sb_text_button_mute_with_count=2131887080;
  public static final int sb_text_button_retry=2131887081;
  public static final int sb_text_button_save=2131887082;
  public static final int sb_text_button_search=2131887083;
  public static final int sb_text_button_selected=2131887084;
  public static final int sb_text_channel_anchor_copy=2131887085;
  public static final int sb_text_channel_anchor_delete=2131887086;
  public static final int sb_text_channel_anchor_edit=2131887087;
  public static final int sb_text_channel_anchor_reply=2131887088;
  public static final int sb_text_channel_anchor_retry=2131887089;
  public static final int sb_text_channel_anchor_save=2131887090;
  public static final int sb_text_channel_input_camera=2131887091;
  public static final int sb_text_channel_input_document=2131887092;
  public static final int sb_text_channel_input_gallery=2131887093;
  public static final int sb_text_channel_input_reply_text_hint=2131887094;
  public static final int sb_text_channel_input_text_hint=2131887095;
  public static final int sb_text_channel_input_text_hint_frozen=2131887096;
  public static final int sb_text_channel_input_text_hint_muted=2131887097;
  public static final int sb_text_channel_last_seen_at=2131887098;
  public static final int sb_text_channel_list_empty=2131887099;
  public static final int sb_text_channel_list_last_message_file=2131887100;
  public static final int sb_text_channel_list_last_message_file_unknown=2131887101;
  public static final int sb_text_channel_list_leave=2131887102;
  public static final int sb_text_channel_list_push_off=2131887103;
  public static final int sb_text_channel_list_push_on=2131887104;
  public static final int sb_text_channel_list_title_no_members=2131887105;
  public static final int sb_text_channel_list_title_unknown=2131887106;
  public static final int sb_text_channel_list_unread_count_max=2131887107;
  public static final int sb_text_channel_message_badge_edited=2131887108;
  public static final int sb_text_channel_message_empty=2131887109;
  public static final int sb_text_channel_reaction_count_max=2131887110;
  public static final int sb_text_channel_settings_change_channel_image=2131887111;
  public static final int sb_text_channel_settings_change_channel_image_camera=2131887112;
  public static final int sb_text_channel_settings_change_channel_image_gallery=2131887113;
  public static final int sb_text_channel_settings_change_channel_name=2131887114;
  public static final int sb_text_channel_settings_change_channel_name_hint=2131887115;
  public static final int sb_text_channel_settings_delete_channel=2131887116;
  public static final int sb_text_channel_settings_leave_channel=2131887117;
  public static final int sb_text_channel_settings_message_search=2131887118;
  public static final int sb_text_channel_settings_moderations=2131887119;
  public static final int sb_text_channel_settings_notification=2131887120;
  public static final int sb_text_channel_tooltip=2131887121;
  public static final int sb_text_channel_tooltip_with_count=2131887122;
  public static final int sb_text_channel_typing_indicator_double=2131887123;
  public static final int sb_text_channel_typing_indicator_multiple=2131887124;
  public static final int sb_text_channel_typing_indicator_single=2131887125;
  public static final int sb_text_channel_unknown_type_text=2131887126;
  public static final int sb_text_comma=2131887127;
  public static final int sb_text_dialog_delete_file_message=2131887128;
  public static final int sb_text_dialog_delete_message=2131887129;
  public static final int sb_text_dialog_permission_title=2131887130;
  public static final int sb_text_dismiss=2131887131;
  public static final int sb_text_dismiss_operator=2131887132;
  public static final int sb_text_empty_no_banned_member=2131887133;
  public static final int sb_text_empty_no_muted_member=2131887134;
  public static final int sb_text_empty_no_operator_member=2131887135;
  public static final int sb_text_error_add_reaction=2131887136;
  public static final int sb_text_error_ban_member=2131887137;
  public static final int sb_text_error_connect_server=2131887138;
  public static final int sb_text_error_copy_message=2131887139;
  public static final int sb_text_error_create_channel=2131887140;
  public static final int sb_text_error_delete_channel=2131887141;
  public static final int sb_text_error_delete_message=2131887142;
  public static final int sb_text_error_delete_reaction=2131887143;
  public static final int sb_text_error_dismiss_operator=2131887144;
  public static final int sb_text_error_download_file=2131887145;
  public static final int sb_text_error_enter_channel=2131887146;
  public static final int sb_text_error_enter_channel_from_authority=2131887147;
  public static final int sb_text_error_get_channel=2131887148;
  public static final int sb_text_error_get_channel_list=2131887149;
  public static final int sb_text_error_get_user_list=2131887150;
  public static final int sb_text_error_invite_member=2131887151;
  public static final int sb_text_error_leave_channel=2131887152;
  public static final int sb_text_error_message_filtered=2131887153;
  public static final int sb_text_error_mute_member=2131887154;
  public static final int sb_text_error_not_possible_resend_message=2131887155;
  public static final int sb_text_error_open_camera=2131887156;
  public static final int sb_text_error_open_file=2131887157;
  public static final int sb_text_error_open_gallery=2131887158;
  public static final int sb_text_error_original_message_not_found=2131887159;
  public static final int sb_text_error_promote_operator=2131887160;
  public static final int sb_text_error_push_notification_off=2131887161;
  public static final int sb_text_error_push_notification_on=2131887162;
  public static final int sb_text_error_required_channel_url=2131887163;
  public static final int sb_text_error_resend_message=2131887164;
  public static final int sb_text_error_retry_request=2131887165;
  public static final int sb_text_error_search_failure=2131887166;
  public static final int sb_text_error_send_message=2131887167;
  public static final int sb_text_error_unban_member=2131887168;
  public static final int sb_text_error_unknown=2131887169;
  public static final int sb_text_error_unmute_member=2131887170;
  public static final int sb_text_error_update_channel=2131887171;
  public static final int sb_text_error_update_user_message=2131887172;
  public static final int sb_text_go_to_settings=2131887173;
  public static final int sb_text_group=2131887174;
  public static final int sb_text_header_channel_list=2131887175;
  public static final int sb_text_header_channel_settings=2131887176;
  public static final int sb_text_header_create_channel=2131887177;
  public static final int sb_text_header_invite_member=2131887178;
  public static final int sb_text_header_member_list=2131887179;
  public static final int sb_text_header_participants=2131887180;
  public static final int sb_text_header_participants_count=2131887181;
  public static final int sb_text_header_select_members=2131887182;
  public static final int sb_text_information_channel_frozen=2131887183;
  public static final int sb_text_member=2131887184;
  public static final int sb_text_menu_banned_members=2131887185;
  public static final int sb_text_menu_freeze_channel=2131887186;
  public static final int sb_text_menu_muted_members=2131887187;
  public static final int sb_text_menu_operators=2131887188;
  public static final int sb_text_message=2131887189;
  public static final int sb_text_mute_member=2131887190;
  public static final int sb_text_need_to_allow_permission_camera=2131887191;
  public static final int sb_text_need_to_allow_permission_storage=2131887192;
  public static final int sb_text_operator=2131887193;
  public static final int sb_text_participants_list_empty=2131887194;
  public static final int sb_text_permission_no=2131887195;
  public static final int sb_text_permission_yes=2131887196;
  public static final int sb_text_promote=2131887197;
  public static final int sb_text_promote_operator=2131887198;
  public static final int sb_text_replied_to=2131887199;
  public static final int sb_text_reply_to=2131887200;
  public static final int sb_text_search_result_empty=2131887201;
  public static final int sb_text_select_channel_type=2131887202;
  public static final int sb_text_super_group=2131887203;
  public static final int sb_text_toast_success_copy=2131887204;
  public static final int sb_text_toast_success_download_file=2131887205;
  public static final int sb_text_toast_success_push_off=2131887206;
  public static final int sb_text_toast_success_push_on=2131887207;
  public static final int sb_text_toast_success_start_download_file=2131887208;
  public static final int sb_text_toast_success_start_upload_file=2131887209;
  public static final int sb_text_unban_member=2131887210;
  public static final int sb_text_unmute_member=2131887211;
  public static final int sb_text_url=2131887212;
  public static final int sb_text_user_id=2131887213;
  public static final int sb_text_user_list_badge_me=2131887214;
  public static final int sb_text_user_list_empty=2131887215;
  public static final int sb_text_yesterday=2131887216;
  public static final int sb_text_you=2131887217;
  public static final int scratch_card_coupon_discount=2131887219;
  public static final int scratch_card_valid_upto=2131887220;
  public static final int scratch_card_value_expires=2131887221;
  public static final int scratch_cards_and_coupons=2131887222;
  public static final int scratch_now=2131887223;
  public static final int search_all_shops=2131887224;
  public static final int search_any_product_across_store=2131887225;
  public static final int search_for_a_product=2131887227;
  public static final int search_for_products=2131887228;
  public static final int search_for_store=2131887229;
  public static final int search_hint=2131887230;
  public static final int search_loc=2131887231;
  public static final int search_menu_title=2131887233;
  public static final int search_result_not_found=2131887234;
  public static final int search_shop_product=2131887235;
  public static final int search_stores_hint=2131887236;
  public static final int search_valid_loc_hint=2131887237;
  public static final int see_all=2131887238;
  public static final int see_all_arrow=2131887239;
  public static final int see_all_not_caps=2131887240;
  /**
   * Blank final, set to 2131887241. The see_all names are four different ids: see_all 2131887238,
   * see_all_arrow 2131887239, see_all_not_caps 2131887240 and this one. Picking the right one
   * depends on the exact name, since the values give no hint.
   */
  public static final int see_all_offers;
  public static final int see_all_shops=2131887242;
  public static final int select_a_payment_method=2131887243;
  public static final int select_at_least_one_reason_to_proceed=2131887244;
  public static final int select_files_txt=2131887245;
  public static final int select_image=2131887246;
  public static final int select_image_content=2131887247;
  public static final int selected_label=2131887248;
  public static final int send_bird_app_id=2131887249;
  public static final int sentryUrl=2131887250;
  public static final int share=2131887253;
  public static final int share_it_with_your_friends_amp_family=2131887254;
  public static final int share_message=2131887255;
  public static final int share_options=2131887256;
  public static final int share_text=2131887257;
  /**
   * Blank final, set to 2131887259. The shop_ block that starts here alternates between the two
   * kinds: shop_by_category, shop_pickup_only, shop_refer_text, shop_share_message and
   * shops_away_from_you are blank, while the others carry initializers. The numbers still rise
   * from 2131887259 to 2131887275.
   */
  public static final int shop_by_category;
  public static final int shop_by_discount_offers=2131887260;
  public static final int shop_category=2131887261;
  public static final int shop_does_not_deliver=2131887263;
  public static final int shop_lbl=2131887264;
  public static final int shop_name=2131887265;
  public static final int shop_outside=2131887267;
  public static final int shop_pickup_only;
  public static final int shop_pickup_text=2131887269;
  /**
   * shop_refer_text is blank and set to 2131887270. shop_refer_text2 and shop_refer_text3 have the
   * initializers 2131887271 and 2131887272. The trailing digits are part of the names and do not
   * index into anything, even though the three numbers happen to be consecutive.
   */
  public static final int shop_refer_text;
  public static final int shop_refer_text2=2131887271;
  public static final int shop_refer_text3=2131887272;
  public static final int shop_share_message;
  public static final int shopping_from=2131887274;
  public static final int shops_away_from_you;
  public static final int show_all=2131887276;
  public static final int show_case_coupon=2131887277;
  public static final int show_case_pick_up=2131887278;
  public static final int show_case_scratch_card_available_description=2131887279;
  public static final int show_case_scratch_card_available_title=2131887280;
  /**
   * showing_n_result_service_in_area and showing_n_shops are blank and set to 2131887281 and
   * 2131887282. They fit between show_case_scratch_card_available_title at 2131887280 and
   * showing_result_for_search_term at 2131887283.
   */
  public static final int showing_n_result_service_in_area;
  public static final int showing_n_shops;
  public static final int showing_result_for_search_term=2131887283;
  public static final int showing_results=2131887284;
  public static final int singular_api_key=2131887285;
  public static final int singular_seceret_key=2131887286;
  public static final int sort_amp_filter=2131887288;
  public static final int sort_by=2131887289;
  public static final int special_offers=2131887290;
  public static final int sratch_cards_text=2131887292;
  public static final int star=2131887293;
  public static final int start_shopping=2131887296;
  public static final int status_bar_notification_info_overflow=2131887297;
  public static final int store_checkout_redeem=2131887299;
  public static final int store_closed=2131887300;
  public static final int store_delivery_timing=2131887301;
  /**
   * store_details and store_images_title are blank and receive 2131887302 and 2131887303. That
   * places them between store_delivery_timing at 2131887301 and
   * store_is_closed_now_but_taking_online_orders at 2131887304.
   */
  public static final int store_details;
  public static final int store_images_title;
  public static final int store_is_closed_now_but_taking_online_orders=2131887304;
  public static final int store_is_offline=2131887305;
  public static final int store_items=2131887306;
  public static final int store_list_delivering_count=2131887307;
  public static final int store_list_search_result_delivering_count=2131887308;
  public static final int store_name=2131887309;
  public static final int store_open=2131887310;
  public static final int store_pick_up=2131887311;
  public static final int store_price=2131887312;
  public static final int store_price_colon=2131887313;
  public static final int store_price_colon_value=2131887314;
  /**
   * store_reviews and store_timing are blank, at 2131887315 and 2131887316. They sit after
   * store_price_colon_value at 2131887314 and before store_type_hint at 2131887317, so the store_
   * names stay in rising order across both kinds of field.
   */
  public static final int store_reviews;
  public static final int store_timing;
  public static final int store_type_hint=2131887317;
  public static final int store_waiting_for_your_payment=2131887318;
  public static final int stores_title;
  public static final int street_name_hint=2131887320;
  public static final int submit=2131887321;
  /**
   * Blank final, set to 2131887322, one above submit at 2131887321. submit can be a case label or
   * an annotation value, but this field cannot.
   */
  public static final int submit_feedback;
  public static final int success_feed_back_message=2131887323;
  public static final int suggested_product=2131887324;
  public static final int summary_collapsed_preference_list=2131887325;
  public static final int super_fast_delivery=2131887326;
  public static final int support_title=2131887327;
  public static final int sure_you_want_to_remove_this_store_as_a_favorite=2131887328;
  public static final int tagmanager_preview_dialog_button=2131887331;
  public static final int tagmanager_preview_dialog_message=2131887332;
  public static final int tagmanager_preview_dialog_title=2131887333;
  public static final int take_away_pickup_at_store=2131887334;
  public static final int tap_here_to_update_the_location=2131887335;
  public static final int telegram=2131887337;
  public static final int tell_us_how_we_can_improve=2131887338;
  /**
   * Blank final, given 2131887339, one above tell_us_how_we_can_improve at 2131887338. The next
   * declared field, terms_and_condition, is 2131887341.
   */
  public static final int tell_us_what_you_liked;
  public static final int terms_and_condition=2131887341;
  public static final int terms_and_conditions=2131887342;
  public static final int text_no=2131887343;
  public static final int text_ok=2131887344;
  public static final int text_okay=2131887345;
  public static final int text_referral=2131887347;
  public static final int text_yes=2131887348;
  public static final int thank_you_for_ordering_from_store=2131887349;
  public static final int thanks_for_shopping_from=2131887350;
  public static final int third_party_delivery_fee=2131887351;
  public static final int this_offer_has_been_successfully_applied_enjoy=2131887353;
  public static final int this_offer_will_be_listed_during_checkout_you_can_apply_it_there=2131887354;
  public static final int this_product_not_available_in=2131887355;
  public static final int title_change_location=2131887356;
  public static final int title_checkout=2131887357;
  public static final int title_confirm_order=2131887358;
  public static final int title_invite=2131887359;
  public static final int title_place_order=2131887360;
  public static final int title_set_delivery_location=2131887361;
  public static final int title_settings_dialog=2131887362;
  public static final int tools_label_duration=2131887363;
  public static final int top_pick_shops=2131887364;
  /**
   * top_pick_subtitle, at 2131887365, and top_saving_offers_for_you, at 2131887367, are blank. The
   * initialized top_saving_from_local_shops at 2131887366 lies between them, the same alternating
   * pattern seen in the newly_open_shops_ fields.
   */
  public static final int top_pick_subtitle;
  public static final int top_saving_from_local_shops=2131887366;
  public static final int top_saving_offers_for_you;
  public static final int total_amount=2131887368;
  public static final int total_amount_store=2131887369;
  public static final int total_amount_store_multiple=2131887370;
  /**
   * Blank final, set to 2131887371, between total_amount_store_multiple at 2131887370 and
   * total_cart_value at 2131887372.
   */
  public static final int total_amt_saved;
  public static final int total_cart_value=2131887372;
  public static final int total_items=2131887373;
  public static final int total_mov_for_home_delivery=2131887374;
  public static final int total_price_value=2131887375;
  public static final int total_text=2131887376;
  public static final int total_you_pay=2131887377;
  public static final int total_you_pay_text=2131887378;
  public static final int total_you_saved=2131887379;
  public static final int track_order=2131887380;
  public static final int transaction_id=2131887381;
  public static final int trusted_local_retailers=2131887383;
  public static final int ts_count=2131887384;
  public static final int type_to_search=2131887386;
  public static final int type_your_reason=2131887387;
  public static final int un_used_scratch_card_count=2131887388;
  public static final int unavailable=2131887389;
  public static final int unlocked_special_offer=2131887392;
  public static final int unsatisfied=2131887393;
  public static final int updated_price=2131887396;
  public static final int updated_quantity=2131887397;
  public static final int upi_hint=2131887398;
  public static final int upload=2131887399;
  public static final int upload_business_card=2131887400;
  public static final int v7_preference_off=2131887402;
  public static final int v7_preference_on=2131887403;
  /**
   * valid_till is blank and set to 2131887405, while valid_till_date on the next line has the
   * initializer 2131887406. The field above, v7_preference_on, is 2131887403, so the step down to
   * valid_till is two.
   */
  public static final int valid_till;
  public static final int valid_till_date=2131887406;
  public static final int value_offer=2131887407;
  public static final int value_offer_applied=2131887408;
  public static final int value_offer_discount=2131887409;
  public static final int value_offer_sub_title=2131887410;
  public static final int value_offers=2131887411;
  public static final int value_offers_for_you=2131887412;
  public static final int variant_quantity_type=2131887413;
  public static final int view_all=2131887416;
  public static final int view_details_title=2131887417;
  public static final int view_results=2131887418;
  public static final int visit_shop=2131887420;
  public static final int visit_store=2131887421;
  public static final int want_to_edit_the_order=2131887422;
  public static final int want_to_repeat=2131887423;
  public static final int we_need_to_update_your_location=2131887427;
  public static final int we_regret_the_inconvenience_and_are_escalating_the_matter=2131887428;
  public static final int web_engage_key=2131887429;
  /**
   * what_went_wrong and what_were_you_impressed_with are blank and set to 2131887432 and
   * 2131887433. The field before them, web_engage_key, is 2131887429, so they follow after a gap.
   * The next field, whatsapp, at 2131887434, continues the count.
   */
  public static final int what_went_wrong;
  public static final int what_were_you_impressed_with;
  public static final int whatsapp=2131887434;
  public static final int why_do_you_want_to_cancel_this_order=2131887435;
  /**
   * Blank final, given 2131887436, between why_do_you_want_to_cancel_this_order at 2131887435 and
   * write_a_review at 2131887437.
   */
  public static final int why_you_unhappy;
  public static final int write_a_review=2131887437;
  /**
   * x_items and y_amount are blank and set to 2131887439 and 2131887440. They sit just before yay
   * at 2131887441.
   */
  public static final int x_items;
  public static final int y_amount;
  public static final int yay=2131887441;
  public static final int yes_remove_it=2131887442;
  public static final int you_are_placing_shop_pick_order_store_away_from_your_location=2131887443;
  public static final int you_ll_have_to_visit_the_shop_to_collect_your_order=2131887446;
  public static final int your_cart_is_so_empty=2131887448;
  public static final int your_feedback=2131887450;
  public static final int your_order=2131887452;
  public static final int your_order_will_be_processed_soon=2131887453;
  public static final int your_product_list=2131887454;
  public static final int your_special_note=2131887455;
  public static final int your_total_savings=2131887456;
  /**
   * The last field, and the largest number in the table once the static block assigns it
   * 2131887457. It is blank, so any reader gets the value at run time after class initialization.
   */
  public static final int youtube_api_key;

  static {
    // Runs once, when the class is first initialized, and gives each of the 80 blank finals
    // declared above its number. The lines follow the same top-to-bottom order as the
    // declarations, from add_more_for_home_delivery to youtube_api_key, which makes it easy to
    // confirm each blank field appears once. The compiler also enforces that, rejecting a blank
    // field that is never assigned or assigned twice. Any new blank field needs a matching line
    // here.
    add_more_for_home_delivery=2131886125;
    all_reviews_title=2131886140;
    best_deal_shop_title=2131886169;
    best_rated_shops=2131886170;
    best_rated_subtitle=2131886171;
    buy_these_product_bundles_at_a_discount=2131886179;
    can_t_find_an_item=2131886186;
    cannot_find_item=2131886190;
    copy_text=2131886254;
    // Each line is an independent literal; no value here is computed from another. Reordering
    // lines inside this block changes no field's value. Editing a literal changes what every
    // run-time reader of that field sees, without recompiling the readers.
    delivery_time=2131886295;
    error_area=2131886328;
    error_occurred=2131886332;
    error_pincode=2131886333;
    error_shop_name=2131886334;
    exiting_bo_go_offer=2131886337;
    hint_search_product=2131886630;
    hint_search_shops=2131886631;
    invalid_phone_number=2131886648;
    max_discount_from_your_fav_shops=2131886739;
    minus_sign=2131886792;
    more_shops_like_this=2131886795;
    na_not_available=2131886835;
    // The seven negative_ assignments use the consecutive numbers 2131886838 to 2131886844, in the
    // same suffix order as their declarations. That order is what keeps the 144 offset to the
    // positive_ fields the same for each pair.
    negative_exiting_offer=2131886838;
    negative_fast_processing=2131886839;
    negative_great_quality_product=2131886840;
    negative_price_product=2131886841;
    negative_service_shop=2131886842;
    negative_super_fast_delivery=2131886843;
    negative_variety_product=2131886844;
    newly_open_shops_new_sub_title=2131886848;
    newly_open_shops_title=2131886850;
    no_delivery=2131886855;
    no_delivery_charge_for_home_delivery=2131886856;
    no_internet=2131886857;
    no_results_found=2131886861;
    num_of_items=2131886875;
    offer_discount_save=2131886880;
    offer_discount_saving_percent=2131886881;
    offers_on_product_title=2131886886;
    offers_title=2131886887;
    opply_offer_during_checkout=2131886899;
    // A static initializer placed above this block that read page_size through the class name
    // would see 0, the default int, because the value is set only here. Any such code must stay
    // below this block.
    page_size=2131886927;
    please_tell_us_more=2131886971;
    // The seven positive_ assignments take 2131886982 to 2131886988, each 144 above its negative_
    // counterpart a few lines up. Changing one side alone breaks that relation for its pair.
    positive_exiting_offer=2131886982;
    positive_fast_processing=2131886983;
    positive_great_quality_product=2131886984;
    positive_price_product=2131886985;
    positive_service_shop=2131886986;
    positive_super_fast_delivery=2131886987;
    positive_variety_product=2131886988;
    // product gets 2131887001 here. It is the only blank field between privacy_policy at
    // 2131886999 and product_categories at 2131887002.
    product=2131887001;
    ratings_value=2131887014;
    refer_shop_title=2131887033;
    retry=2131887052;
    rupees=2131887063;
    see_all_offers=2131887241;
    shop_by_category=2131887259;
    shop_pickup_only=2131887268;
    shop_refer_text=2131887270;
    shop_share_message=2131887273;
    shops_away_from_you=2131887275;
    // These two assignments, 2131887281 and 2131887282, are the only values in the static block
    // that fill the gap between show_case_scratch_card_available_title and
    // showing_result_for_search_term.
    showing_n_result_service_in_area=2131887281;
    showing_n_shops=2131887282;
    store_details=2131887302;
    store_images_title=2131887303;
    store_reviews=2131887315;
    store_timing=2131887316;
    stores_title=2131887319;
    submit_feedback=2131887322;
    tell_us_what_you_liked=2131887339;
    top_pick_subtitle=2131887365;
    top_saving_offers_for_you=2131887367;
    total_amt_saved=2131887371;
    valid_till=2131887405;
    what_went_wrong=2131887432;
    what_were_you_impressed_with=2131887433;
    why_you_unhappy=2131887436;
    x_items=2131887439;
    y_amount=2131887440;
    // The final assignment, and the highest number of any field in the class. When this line
    // completes, class initialization finishes, and every blank final has its value before any
    // outside code can read it.
    youtube_api_key=2131887457;
  }
}
