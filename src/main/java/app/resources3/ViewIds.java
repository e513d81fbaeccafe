/*
 * Holds a fixed table of named int values that other classes read by name; nothing here computes
 * anything, and every field is public, static and final. Most fields get a literal on their own
 * declaration, which makes them constant variables that javac copies into each reading class at
 * compile time. A group of 49 fields is declared without a value and filled in by the static block
 * at the end, so callers fetch those from this class at run time, once class initialization has
 * run. The two groups interleave in one rising sequence, with the static block writing numbers
 * that fit between their declared neighbours.
 */
package app.resources3;

/**
 * Final, so no subclass can add to or hide any of these values. No constructor is written, so Java
 * supplies a public no-argument one, but every field is static and an instance would hold no data
 * of its own. Callers refer to values through the class name, as in ViewIds.ALT, which yields
 * 2131361792.
 */
public final class ViewIds
{
    /**
     * ALT through TOP_START form an unbroken run: the values climb by exactly one per line from
     * 2131361792 to 2131361808, seventeen fields. ALT has a literal initializer, so it is a
     * constant variable. A class that reads ViewIds.ALT gets 2131361792 written into its own
     * bytecode when it is compiled, and the read does not trigger initialization of ViewIds.
     * Editing the number here therefore has no effect on a class that reads it until that class is
     * recompiled too.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    /**
     * Names keep their case exactly and follow character-code order, in which capitals sort before
     * lowercase letters. CTRL precedes CropOverlayView because 'T' (code 84) comes before 'r'
     * (code 114), and the values keep pace: 2131361795 for CTRL, then 2131361796 and 2131361797
     * for the two Crop fields, then FUNCTION at 2131361798.
     */
    public static final int CropOverlayView = 2131361796;
    public static final int CropProgressBar = 2131361797;
    public static final int FUNCTION = 2131361798;
    public static final int ImageView_image = 2131361799;
    public static final int META = 2131361800;
    public static final int NO_DEBUG = 2131361801;
    public static final int SHIFT = 2131361802;
    public static final int SHOW_ALL = 2131361803;
    public static final int SHOW_PATH = 2131361804;
    public static final int SHOW_PROGRESS = 2131361805;
    public static final int SYM = 2131361806;
    public static final int TOP_END = 2131361807;
    public static final int TOP_START = 2131361808;
    /**
     * First name that starts with a lowercase letter; it carries straight on from TOP_START's
     * 2131361808 with 2131361809. The next field, abvChannelList, holds 2131361811, and no field
     * here holds 2131361810, so the numbers are not dense. Code must not reach one identifier by
     * adding an offset to another: abSettingsHeader + 1 names nothing in this class.
     */
    public static final int abSettingsHeader = 2131361809;
    public static final int abvChannelList = 2131361811;
    public static final int abvMemberList = 2131361812;
    public static final int abvSelectUsers = 2131361813;
    public static final int accelerate = 2131361814;
    public static final int accessibility_action_clickable_span = 2131361815;
    /**
     * accessibility_custom_action_0 to _31 occupy 32 consecutive values, 2131361816 through
     * 2131361847. Their suffixes sort as text rather than as numbers, so the order runs _0, _1,
     * _10, _11 and on through _19 before _2 appears; _1 is 2131361817 and _10 is 2131361818.
     */
    public static final int accessibility_custom_action_0 = 2131361816;
    public static final int accessibility_custom_action_1 = 2131361817;
    public static final int accessibility_custom_action_10 = 2131361818;
    public static final int accessibility_custom_action_11 = 2131361819;
    public static final int accessibility_custom_action_12 = 2131361820;
    public static final int accessibility_custom_action_13 = 2131361821;
    public static final int accessibility_custom_action_14 = 2131361822;
    public static final int accessibility_custom_action_15 = 2131361823;
    public static final int accessibility_custom_action_16 = 2131361824;
    public static final int accessibility_custom_action_17 = 2131361825;
    public static final int accessibility_custom_action_18 = 2131361826;
    public static final int accessibility_custom_action_19 = 2131361827;
    /**
     * Because of that text ordering, _2 holds 2131361828, which is _0 plus 12, not plus 2. Adding
     * 2 to accessibility_custom_action_0's 2131361816 gives 2131361818, which belongs to _10, so
     * the field for suffix N has to be named directly rather than derived by arithmetic.
     */
    public static final int accessibility_custom_action_2 = 2131361828;
    public static final int accessibility_custom_action_20 = 2131361829;
    public static final int accessibility_custom_action_21 = 2131361830;
    public static final int accessibility_custom_action_22 = 2131361831;
    public static final int accessibility_custom_action_23 = 2131361832;
    public static final int accessibility_custom_action_24 = 2131361833;
    public static final int accessibility_custom_action_25 = 2131361834;
    public static final int accessibility_custom_action_26 = 2131361835;
    public static final int accessibility_custom_action_27 = 2131361836;
    public static final int accessibility_custom_action_28 = 2131361837;
    public static final int accessibility_custom_action_29 = 2131361838;
    public static final int accessibility_custom_action_3 = 2131361839;
    public static final int accessibility_custom_action_30 = 2131361840;
    public static final int accessibility_custom_action_31 = 2131361841;
    public static final int accessibility_custom_action_4 = 2131361842;
    public static final int accessibility_custom_action_5 = 2131361843;
    public static final int accessibility_custom_action_6 = 2131361844;
    public static final int accessibility_custom_action_7 = 2131361845;
    public static final int accessibility_custom_action_8 = 2131361846;
    /**
     * _9 takes the last slot of the run, 2131361847, which is _0 plus 31, while _31 sits earlier
     * at 2131361841. With text ordering, the suffix with the largest number is not the one with
     * the largest value.
     */
    public static final int accessibility_custom_action_9 = 2131361847;
    /**
     * action0 continues immediately at 2131361848, one past accessibility_custom_action_9, and
     * action1_native to action3_native follow at 2131361849 to 2131361851. A digit (codes 48 to
     * 57) sorts before any letter, which is why action0 precedes actionDown.
     */
    public static final int action0 = 2131361848;
    public static final int action1_native = 2131361849;
    public static final int action2_native = 2131361850;
    public static final int action3_native = 2131361851;
    /**
     * actionDown, actionDownUp, actionPanel and actionUp (2131361852 to 2131361855) all come
     * before action_bar at 2131361856. Capitals, codes 65 to 90, sort ahead of the underscore at
     * 95, so camel-case names with a shared stem are grouped before the underscore-separated ones.
     */
    public static final int actionDown = 2131361852;
    public static final int actionDownUp = 2131361853;
    public static final int actionPanel = 2131361854;
    public static final int actionUp = 2131361855;
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    public static final int action_container = 2131361863;
    public static final int action_context_bar = 2131361864;
    public static final int action_divider = 2131361865;
    public static final int action_image = 2131361866;
    public static final int action_list = 2131361867;
    public static final int action_menu_divider = 2131361868;
    public static final int action_menu_presenter = 2131361869;
    public static final int action_mode_bar = 2131361870;
    public static final int action_mode_bar_stub = 2131361871;
    public static final int action_mode_close_button = 2131361872;
    /**
     * action_text (2131361873) precedes actions (2131361874) because the underscore, code 95,
     * sorts before 's', code 115. Names that read almost alike can therefore end up far apart in
     * the sequence depending on whether they use an underscore or a capital.
     */
    public static final int action_text = 2131361873;
    public static final int actions = 2131361874;
    public static final int actions_container = 2131361875;
    public static final int activity_chooser_view_content = 2131361876;
    public static final int add = 2131361877;
    public static final int adjust_height = 2131361878;
    public static final int adjust_width = 2131361879;
    public static final int alertPanel = 2131361880;
    public static final int alertTitle = 2131361881;
    public static final int align = 2131361882;
    public static final int aligned = 2131361883;
    public static final int all = 2131361884;
    public static final int allStates = 2131361885;
    /**
     * always holds 2131361888 while allStates just above holds 2131361885; no field here holds
     * 2131361886 or 2131361887. Gaps like this are normal in the table, so the number of fields
     * between two names says nothing about the distance between their values.
     */
    public static final int always = 2131361888;
    public static final int animateToEnd = 2131361889;
    public static final int animateToStart = 2131361890;
    public static final int antiClockwise = 2131361891;
    public static final int anticipate = 2131361892;
    /**
     * apivLeftArrow is 2131361897, five above anticipate's 2131361892, leaving 2131361893 to
     * 2131361896 with no field. apivOption follows at 2131361899, again skipping one value.
     */
    public static final int apivLeftArrow = 2131361897;
    public static final int apivOption = 2131361899;
    /**
     * app_name holds 2131361907; the seven values 2131361900 to 2131361906 between apivOption and
     * this field belong to no field here. The 1685 declared fields cannot fill all 2743 numbers
     * from ALT's 2131361792 to zoom's 2131364534, so gaps recur all through the file.
     */
    public static final int app_name = 2131361907;
    public static final int app_name_native = 2131361908;
    public static final int arc = 2131361909;
    public static final int asConfigured = 2131361910;
    public static final int async = 2131361911;
    public static final int attachment_alert_dialog_list_item_tv = 2131361912;
    public static final int auto = 2131361913;
    public static final int autoComplete = 2131361914;
    public static final int autoCompleteToEnd = 2131361915;
    public static final int autoCompleteToStart = 2131361916;
    public static final int automatic = 2131361917;
    public static final int backgroundImage = 2131361918;
    public static final int bannedMembersItem = 2131361919;
    public static final int barrier = 2131361920;
    public static final int barrierControls = 2131361922;
    public static final int barrierFirst = 2131361923;
    public static final int barrierRatingAndDeliveryType = 2131361925;
    public static final int barrierRatingAndDeliveryTypeAndDistance = 2131361926;
    public static final int barrierSubTitleTop = 2131361930;
    public static final int barrier_store_attr_bottom = 2131361933;
    public static final int baseline = 2131361934;
    public static final int beginning = 2131361936;
    public static final int bestChoice = 2131361937;
    public static final int bg = 2131361938;
    public static final int big_image = 2131361939;
    public static final int big_picture_container = 2131361940;
    public static final int big_picture_image = 2131361941;
    public static final int blocking = 2131361942;
    public static final int body_linear_layout = 2131361944;
    public static final int bot_invalid_input_alert_layout = 2131361945;
    public static final int bot_invalid_input_alert_text = 2131361946;
    public static final int bottom = 2131361947;
    public static final int bottomDivider = 2131361948;
    public static final int bottomRounded = 2131361949;
    public static final int bottom_to_top = 2131361951;
    public static final int bounce = 2131361952;
    public static final int brBottom = 2131361956;
    public static final int brMiddle = 2131361957;
    public static final int btCreateChannel = 2131361960;
    /**
     * btNegative, btNeutral and btPositive (2131361961 to 2131361963) are separate fields from
     * btnNegative (2131362000), btnNeutral (2131362001) and btnPositive (2131362011). The names
     * differ by one letter, and using the wrong one compiles without complaint but yields a
     * different number.
     */
    public static final int btNegative = 2131361961;
    public static final int btNeutral = 2131361962;
    public static final int btPositive = 2131361963;
    public static final int btn = 2131361964;
    /**
     * Blank final: it has no initializer here, and the static block assigns 2131361966, which fits
     * the rising sequence between btn (2131361964) and btnAddAll (2131361967). Because it is not a
     * constant variable, it cannot appear as a case label in a switch statement or as an
     * annotation element value. Reading it from another class makes the JVM initialize ViewIds
     * first, running the static block.
     */
    public static final int btnAdd;
    public static final int btnAddAll = 2131361967;
    /**
     * Blank final; the static block gives it 2131361971, between btnAddAll at 2131361967 and
     * btnApplyCoupon at 2131361972. Like btnAdd, it is read at run time rather than copied into
     * callers, so changing its value in the static block reaches existing callers without
     * recompiling them.
     */
    public static final int btnApply;
    public static final int btnApplyCoupon = 2131361972;
    public static final int btnCancel = 2131361977;
    public static final int btnClear = 2131361982;
    public static final int btnFilter = 2131361989;
    public static final int btnLaunchPlayStore = 2131361993;
    public static final int btnLeft = 2131361994;
    public static final int btnLoadMore = 2131361996;
    public static final int btnNegative = 2131362000;
    public static final int btnNeutral = 2131362001;
    public static final int btnPositive = 2131362011;
    public static final int btnResendOTP = 2131362017;
    public static final int btnRetry = 2131362019;
    public static final int btnRight = 2131362022;
    public static final int btnSave = 2131362023;
    public static final int btnScratchNow = 2131362024;
    public static final int btnSubmit = 2131362031;
    public static final int btnSubmitFeedback = 2131362032;
    public static final int btnViewResult = 2131362037;
    /**
     * btn_add (2131362038) and btnAdd (2131361966, set in the static block) are two distinct
     * fields 72 apart. Only the underscore and the case of one letter separate the names, so a
     * caller must match the exact spelling.
     */
    public static final int btn_add = 2131362038;
    public static final int btn_login = 2131362042;
    public static final int buttonPanel = 2131362046;
    public static final int buy_price = 2131362047;
    public static final int callMeasure = 2131362049;
    public static final int cancel_action = 2131362050;
    public static final int cancel_button = 2131362051;
    /**
     * cardControls holds 2131362053 and card_controls holds 2131362057. Further names built on the
     * same word, barrierControls (2131361922), clControls (2131362131), llControls (2131363207,
     * set in the static block) and llcontrols (2131363223), are each independent values.
     */
    public static final int cardControls = 2131362053;
    public static final int card_controls = 2131362057;
    public static final int carousel_body_landscape = 2131362058;
    public static final int carousel_body_portrait = 2131362059;
    public static final int carousel_image = 2131362060;
    public static final int carousel_image_left = 2131362061;
    public static final int carousel_image_right = 2131362062;
    public static final int carousel_landscape_container = 2131362063;
    public static final int carousel_landscape_desc = 2131362064;
    public static final int carousel_landscape_image = 2131362065;
    public static final int carousel_linear_layout = 2131362066;
    public static final int carousel_message_relative_layout = 2131362067;
    /**
     * Each carousel_portrait group has a container, desc and image field in that order, taking
     * three consecutive numbers. The _0 container is 2131362068, the _1 container 2131362071 and
     * the _2 container 2131362074, a step of three, with the last image at 2131362076.
     */
    public static final int carousel_portrait_0_container = 2131362068;
    public static final int carousel_portrait_0_desc = 2131362069;
    public static final int carousel_portrait_0_image = 2131362070;
    public static final int carousel_portrait_1_container = 2131362071;
    public static final int carousel_portrait_1_desc = 2131362072;
    public static final int carousel_portrait_1_image = 2131362073;
    public static final int carousel_portrait_2_container = 2131362074;
    public static final int carousel_portrait_2_desc = 2131362075;
    public static final int carousel_portrait_2_image = 2131362076;
    public static final int carousel_read_circle = 2131362077;
    public static final int carousel_relative_layout = 2131362078;
    public static final int carousel_timestamp = 2131362079;
    public static final int carousel_v1_body = 2131362080;
    public static final int carousel_v1_viewflipper = 2131362081;
    public static final int carousel_v1_viewflipper_container = 2131362082;
    public static final int carryVelocity = 2131362083;
    public static final int cartDivider = 2131362084;
    public static final int cbUserPreview = 2131362086;
    public static final int ccvChannelImage = 2131362088;
    public static final int ccvProfileView = 2131362089;
    public static final int center = 2131362090;
    public static final int centerCrop = 2131362091;
    public static final int centerInside = 2131362092;
    public static final int center_horizontal = 2131362093;
    public static final int center_vertical = 2131362094;
    /**
     * chain (2131362096), chain2 (2131362097) and chains (2131362098) are three distinct fields a
     * single character apart. The digit '2' sorts before 's', so chain2 lands between the other
     * two.
     */
    public static final int chain = 2131362096;
    public static final int chain2 = 2131362097;
    public static final int chains = 2131362098;
    public static final int channelDeleteItem = 2131362099;
    public static final int channelPreview = 2131362100;
    public static final int checkbox = 2131362101;
    public static final int checked = 2131362102;
    public static final int chip = 2131362103;
    /**
     * chip1 to chip3 run 2131362104 to 2131362106 directly after chip at 2131362103, followed by
     * chip_group at 2131362107. With single-digit suffixes, unlike the accessibility fields, the
     * suffix number matches the offset from chip1, plus one.
     */
    public static final int chip1 = 2131362104;
    public static final int chip2 = 2131362105;
    public static final int chip3 = 2131362106;
    public static final int chip_group = 2131362107;
    public static final int chronometer = 2131362108;
    public static final int chvChannelHeader = 2131362109;
    public static final int circle_center = 2131362110;
    public static final int civProfilePic = 2131362113;
    public static final int clAddMoreValueLabel = 2131362115;
    /**
     * Blank final assigned 2131362116 in the static block, one above clAddMoreValueLabel's
     * 2131362115. clBottomCartLabel follows at 2131362123, leaving six values with no field in
     * between.
     */
    public static final int clAddProduct;
    public static final int clBottomCartLabel = 2131362123;
    public static final int clControls = 2131362131;
    public static final int clCouponCode = 2131362132;
    public static final int clDoubleImage = 2131362135;
    public static final int clItem = 2131362142;
    public static final int clMovNotMet = 2131362149;
    public static final int clOthers = 2131362154;
    public static final int clParent = 2131362155;
    public static final int clProductName = 2131362160;
    public static final int clReviewRoot = 2131362163;
    public static final int clRoot = 2131362165;
    public static final int clScratchCard = 2131362166;
    public static final int clSearchCategory = 2131362168;
    public static final int clSearchCategoryName = 2131362169;
    public static final int clSpecialSpendOffer = 2131362174;
    public static final int clSubParent = 2131362177;
    public static final int clToolBarContainer = 2131362181;
    public static final int clTop = 2131362182;
    public static final int clValueAppliedLabel = 2131362186;
    public static final int clValueOffer = 2131362187;
    public static final int clear_text = 2131362190;
    public static final int click_relative_layout = 2131362191;
    public static final int clip_horizontal = 2131362192;
    public static final int clip_vertical = 2131362193;
    public static final int clockwise = 2131362195;
    public static final int close = 2131362196;
    public static final int closest = 2131362197;
    public static final int collapseActionView = 2131362198;
    public static final int compress = 2131362200;
    public static final int conAdd = 2131362201;
    public static final int conBottom = 2131362202;
    public static final int conCardClick = 2131362204;
    public static final int conEnd = 2131362207;
    public static final int conImgTop = 2131362209;
    public static final int conKmBottom = 2131362210;
    public static final int conOffer = 2131362212;
    public static final int conParent = 2131362213;
    public static final int conShopClick = 2131362215;
    public static final int conShopName = 2131362216;
    public static final int conSpinner = 2131362217;
    public static final int conTop = 2131362218;
    public static final int conTopClick = 2131362219;
    public static final int conVariant = 2131362221;
    public static final int conVerified = 2131362222;
    public static final int confirm_button = 2131362223;
    public static final int constraint = 2131362226;
    public static final int container = 2131362228;
    public static final int content = 2131362229;
    public static final int contentBarrier = 2131362230;
    public static final int contentPanel = 2131362231;
    public static final int contentPanelWithReactions = 2131362232;
    public static final int contentTopBarrier = 2131362233;
    public static final int content_relative_layout = 2131362234;
    public static final int content_view_big = 2131362235;
    public static final int content_view_small = 2131362236;
    public static final int contiguous = 2131362237;
    public static final int continuousVelocity = 2131362238;
    public static final int controls_barrier_first = 2131362240;
    public static final int coordinator = 2131362241;
    public static final int cos = 2131362243;
    public static final int counterclockwise = 2131362244;
    public static final int cover_button1 = 2131362245;
    public static final int cover_button2 = 2131362246;
    public static final int cover_image = 2131362247;
    public static final int cover_image_relative_layout = 2131362248;
    public static final int cover_linear_layout = 2131362249;
    public static final int cover_message = 2131362250;
    public static final int cover_relative_layout = 2131362251;
    public static final int cover_title = 2131362252;
    public static final int cpiBanner = 2131362253;
    public static final int cropImageView = 2131362254;
    public static final int crop_image_menu_crop = 2131362255;
    public static final int crop_image_menu_flip = 2131362256;
    public static final int crop_image_menu_flip_horizontally = 2131362257;
    public static final int crop_image_menu_flip_vertically = 2131362258;
    public static final int crop_image_menu_rotate_left = 2131362259;
    public static final int crop_image_menu_rotate_right = 2131362260;
    public static final int csvSettings = 2131362261;
    /**
     * cta1 to cta5 take 2131362262 to 2131362266, and cta_button_1 to cta_button_3 continue at
     * 2131362267 to 2131362269 before cta_linear_layout at 2131362270. The two families have
     * similar names but separate values.
     */
    public static final int cta1 = 2131362262;
    public static final int cta2 = 2131362263;
    public static final int cta3 = 2131362264;
    public static final int cta4 = 2131362265;
    public static final int cta5 = 2131362266;
    public static final int cta_button_1 = 2131362267;
    public static final int cta_button_2 = 2131362268;
    public static final int cta_button_3 = 2131362269;
    public static final int cta_linear_layout = 2131362270;
    public static final int currentState = 2131362275;
    public static final int custom = 2131362276;
    public static final int customPanel = 2131362277;
    public static final int custom_base_container = 2131362278;
    public static final int custom_container = 2131362279;
    public static final int custom_head_container = 2131362280;
    public static final int custom_icon = 2131362281;
    public static final int custom_message = 2131362282;
    public static final int custom_message_native = 2131362283;
    public static final int custom_notification_time = 2131362284;
    public static final int custom_notification_time_native = 2131362285;
    public static final int custom_small_head_container = 2131362286;
    public static final int custom_summary = 2131362287;
    public static final int custom_summary_native = 2131362288;
    public static final int custom_title = 2131362289;
    public static final int custom_title_native = 2131362290;
    public static final int cut = 2131362291;
    public static final int cvAnchoredValueOfferBar = 2131362293;
    public static final int cvCategory = 2131362294;
    public static final int cvImage = 2131362302;
    public static final int cvParent = 2131362304;
    public static final int cvParentSuccess = 2131362305;
    public static final int cvStore = 2131362311;
    public static final int cvTop = 2131362314;
    public static final int cvValueOffer = 2131362317;
    public static final int dark = 2131362318;
    public static final int dataBinding = 2131362319;
    public static final int date_picker_actions = 2131362320;
    public static final int decelerate = 2131362321;
    public static final int decelerateAndComplete = 2131362322;
    public static final int decor_content_parent = 2131362323;
    public static final int default_activity_button = 2131362324;
    public static final int deltaRelative = 2131362326;
    public static final int design_bottom_sheet = 2131362328;
    public static final int design_menu_item_action_area = 2131362329;
    public static final int design_menu_item_action_area_stub = 2131362330;
    public static final int design_menu_item_text = 2131362331;
    public static final int design_navigation_view = 2131362332;
    public static final int dialog_button = 2131362333;
    public static final int disableHome = 2131362336;
    public static final int discount_group = 2131362340;
    public static final int disjoint = 2131362341;
    public static final int div_view = 2131362344;
    /**
     * Blank final set to 2131362345 in the static block, sitting exactly between div_view
     * (2131362344) and divider0 (2131362346). It is a different field from divider0 to divider5
     * despite the shared stem.
     */
    public static final int divider;
    /**
     * divider0 to divider5 are consecutive, 2131362346 to 2131362351, so here dividerN equals
     * divider0 plus N for N from 0 to 5. That holds only because every suffix is a single digit,
     * and dividerCat resumes at 2131362354 after two numbers that belong to no field.
     */
    public static final int divider0 = 2131362346;
    public static final int divider1 = 2131362347;
    public static final int divider2 = 2131362348;
    public static final int divider3 = 2131362349;
    public static final int divider4 = 2131362350;
    public static final int divider5 = 2131362351;
    public static final int dividerCat = 2131362354;
    public static final int dividerDistance = 2131362355;
    public static final int dividerRating = 2131362361;
    public static final int dividerSecond = 2131362363;
    public static final int dividerTitle = 2131362365;
    public static final int dragAnticlockwise = 2131362368;
    public static final int dragClockwise = 2131362369;
    public static final int dragDown = 2131362370;
    public static final int dragEnd = 2131362371;
    public static final int dragLeft = 2131362372;
    public static final int dragRight = 2131362373;
    public static final int dragStart = 2131362374;
    public static final int dragUp = 2131362375;
    public static final int drop_down_list_item_text = 2131362376;
    public static final int dropdown_menu = 2131362377;
    public static final int easeIn = 2131362378;
    public static final int easeInOut = 2131362379;
    public static final int easeOut = 2131362380;
    public static final int east = 2131362381;
    /**
     * ecv_love_local_offer, ecv_store_coupon_offer and ecv_store_offer are blank finals that the
     * static block sets to the consecutive values 2131362384, 2131362385 and 2131362386, between
     * east (2131362381) and editPanel (2131362387). The suffixes love_local_offer,
     * store_coupon_offer and store_offer recur with the pb_, rv_ and srl_ or srf_ prefixes, and
     * every field in those groups is also a blank final.
     */
    public static final int ecv_love_local_offer;
    public static final int ecv_store_coupon_offer;
    public static final int ecv_store_offer;
    public static final int editPanel = 2131362387;
    public static final int edit_query = 2131362388;
    public static final int edtPin = 2131362404;
    public static final int elastic = 2131362410;
    public static final int elevationView = 2131362411;
    public static final int emojiPanel = 2131362413;
    public static final int emojiReactionListBackground = 2131362414;
    public static final int empty = 2131362415;
    public static final int emptyAnimation = 2131362416;
    public static final int emptyContentActionButton = 2131362420;
    public static final int emptyContentDescription = 2131362421;
    public static final int emptyContentIcon = 2131362422;
    public static final int emptyContentTitle = 2131362424;
    public static final int emptyLeft = 2131362425;
    public static final int end = 2131362427;
    public static final int endToStart = 2131362428;
    public static final int end_element_barrier = 2131362429;
    public static final int end_padder = 2131362430;
    public static final int error_console = 2131362434;
    public static final int etFeedBackComment = 2131362437;
    public static final int etInputText = 2131362440;
    public static final int etOthers = 2131362443;
    public static final int etReviewComment = 2131362447;
    /**
     * The exo_ names form a run of 24 fields with no gaps, from exo_ad_overlay at 2131362454 to
     * exo_vr at 2131362477. expand_activities_button and expanded_menu then follow at 2131362478
     * and 2131362479.
     */
    public static final int exo_ad_overlay = 2131362454;
    public static final int exo_artwork = 2131362455;
    public static final int exo_buffering = 2131362456;
    public static final int exo_content_frame = 2131362457;
    public static final int exo_controller = 2131362458;
    public static final int exo_controller_placeholder = 2131362459;
    public static final int exo_duration = 2131362460;
    public static final int exo_error_message = 2131362461;
    public static final int exo_ffwd = 2131362462;
    public static final int exo_next = 2131362463;
    public static final int exo_overlay = 2131362464;
    public static final int exo_pause = 2131362465;
    public static final int exo_play = 2131362466;
    public static final int exo_position = 2131362467;
    public static final int exo_prev = 2131362468;
    public static final int exo_progress = 2131362469;
    public static final int exo_progress_placeholder = 2131362470;
    public static final int exo_repeat_toggle = 2131362471;
    public static final int exo_rew = 2131362472;
    public static final int exo_shuffle = 2131362473;
    public static final int exo_shutter = 2131362474;
    public static final int exo_subtitles = 2131362475;
    public static final int exo_track_selection_view = 2131362476;
    public static final int exo_vr = 2131362477;
    public static final int expand_activities_button = 2131362478;
    public static final int expanded_menu = 2131362479;
    public static final int fade = 2131362481;
    public static final int faq_empty = 2131362482;
    public static final int faq_empty_description = 2131362483;
    public static final int faq_error = 2131362484;
    public static final int faq_loading = 2131362485;
    public static final int faq_no_internet = 2131362486;
    public static final int faq_retry = 2131362487;
    public static final int feedbackContentBarrier = 2131362489;
    public static final int feedbackControlGroup = 2131362490;
    public static final int fill = 2131362491;
    public static final int fill_horizontal = 2131362492;
    public static final int fill_vertical = 2131362493;
    public static final int filled = 2131362494;
    public static final int fimg = 2131362495;
    public static final int firstCard = 2131362496;
    public static final int fit = 2131362497;
    public static final int fitCenter = 2131362498;
    public static final int fixed = 2131362500;
    public static final int fixed_height = 2131362501;
    public static final int fixed_width = 2131362502;
    public static final int flFragmentContainer = 2131362505;
    public static final int flImageUnserviceable = 2131362507;
    public static final int flLeftPanel = 2131362508;
    public static final int flRightPanel = 2131362511;
    public static final int flSpace = 2131362513;
    public static final int flVideo = 2131362515;
    public static final int fl_product_image_first = 2131362518;
    public static final int flip = 2131362519;
    public static final int flipper_img = 2131362520;
    public static final int floating = 2131362521;
    public static final int footer_button_1 = 2131362522;
    public static final int footer_button_2 = 2131362523;
    public static final int footer_frame_layout = 2131362524;
    public static final int footer_icon = 2131362525;
    public static final int footer_linear_layout_1 = 2131362526;
    public static final int footer_linear_layout_2 = 2131362527;
    public static final int footer_linear_layout_3 = 2131362528;
    public static final int footer_message = 2131362529;
    public static final int footer_relative_layout = 2131362530;
    public static final int footer_title = 2131362531;
    public static final int forever = 2131362532;
    public static final int fragment_container_view_tag = 2131362533;
    public static final int frameParentPanel = 2131362534;
    public static final int freezeChannelItem = 2131362535;
    /**
     * The three names beginning freschat_ are separate from the freshchat_ group. Because 'c'
     * sorts before 'h', they take 2131362536 to 2131362538, just ahead of
     * freshchat_activity_category_list_progressbar at 2131362539, and a search for the freshchat_
     * prefix will not find them.
     */
    public static final int freschat_bot_faq_item_root_layout = 2131362536;
    public static final int freschat_calendar_no_timeslots_found_view = 2131362537;
    public static final int freschat_calendar_something_went_wrong_label = 2131362538;
    /**
     * The freshchat_ fields, from here to freshchat_voting_view_divider, are 159 declarations
     * holding the 159 consecutive values 2131362539 to 2131362697. For example,
     * freshchat_menu_item_search_faq, 113 lines down, holds 2131362652, which is 2131362539 + 113.
     */
    public static final int freshchat_activity_category_list_progressbar = 2131362539;
    public static final int freshchat_activity_category_list_recycler_view = 2131362540;
    public static final int freshchat_activity_channel_list_empty_view = 2131362541;
    public static final int freshchat_activity_channel_list_listview = 2131362542;
    public static final int freshchat_activity_channel_list_progressbar = 2131362543;
    public static final int freshchat_activity_conversation_detail_content = 2131362544;
    public static final int freshchat_activity_conversation_detail_progressbar = 2131362545;
    public static final int freshchat_all_timeslots_recycler_view = 2131362546;
    public static final int freshchat_article_list_cl_progressbar = 2131362547;
    public static final int freshchat_article_listitem_title = 2131362548;
    public static final int freshchat_bot_faq_root_layout = 2131362549;
    public static final int freshchat_bot_input_alert_divider = 2131362550;
    public static final int freshchat_bot_list_view_divider = 2131362551;
    public static final int freshchat_button = 2131362552;
    public static final int freshchat_calendar_agent_avatar = 2131362553;
    public static final int freshchat_calendar_avatars_container = 2131362554;
    public static final int freshchat_calendar_bottomsheet_title_layout = 2131362555;
    public static final int freshchat_calendar_cancel_invite_button = 2131362556;
    public static final int freshchat_calendar_cancel_invite_imageview = 2131362557;
    public static final int freshchat_calendar_change_slot_button = 2131362558;
    public static final int freshchat_calendar_child_fragment_container = 2131362559;
    public static final int freshchat_calendar_confirm_button = 2131362560;
    public static final int freshchat_calendar_day_header = 2131362561;
    public static final int freshchat_calendar_day_label = 2131362562;
    public static final int freshchat_calendar_dialog_duration_textview = 2131362563;
    public static final int freshchat_calendar_dialog_title_textview = 2131362564;
    public static final int freshchat_calendar_email_edittext = 2131362565;
    public static final int freshchat_calendar_event = 2131362566;
    public static final int freshchat_calendar_event_card_confirmation = 2131362567;
    public static final int freshchat_calendar_event_card_duration = 2131362568;
    public static final int freshchat_calendar_find_slot_button = 2131362569;
    public static final int freshchat_calendar_next_button = 2131362570;
    public static final int freshchat_calendar_no_timeslots_layout = 2131362571;
    public static final int freshchat_calendar_not_interested_textview = 2131362572;
    public static final int freshchat_calendar_part_of_day_header = 2131362573;
    public static final int freshchat_calendar_retry_button = 2131362574;
    public static final int freshchat_calendar_retry_option_layout = 2131362575;
    public static final int freshchat_calendar_show_more_time_slots_button = 2131362576;
    public static final int freshchat_calendar_timeslot_button = 2131362577;
    public static final int freshchat_calendar_timeslot_confirmation_scrollbar = 2131362578;
    public static final int freshchat_calendar_timeslot_view = 2131362579;
    public static final int freshchat_calendar_timeslots_data_layout = 2131362580;
    public static final int freshchat_calendar_timeslots_grid_view = 2131362581;
    public static final int freshchat_calendar_title_bar_icon = 2131362582;
    public static final int freshchat_calendar_user_avatar = 2131362583;
    public static final int freshchat_carousel_card = 2131362584;
    public static final int freshchat_carousel_card_button_container = 2131362585;
    public static final int freshchat_carousel_card_callback_btn = 2131362586;
    public static final int freshchat_carousel_card_description = 2131362587;
    public static final int freshchat_carousel_card_hero_image = 2131362588;
    public static final int freshchat_carousel_card_message_upload_status = 2131362589;
    public static final int freshchat_carousel_card_selection_indication_container = 2131362590;
    public static final int freshchat_carousel_card_title = 2131362591;
    public static final int freshchat_carousel_card_view_btn = 2131362592;
    public static final int freshchat_categories_menu_item_contact_us = 2131362593;
    public static final int freshchat_categories_menu_item_search_solutions = 2131362594;
    public static final int freshchat_category_desc = 2131362595;
    public static final int freshchat_category_icon = 2131362596;
    public static final int freshchat_category_icon_alt_text = 2131362597;
    public static final int freshchat_category_name = 2131362598;
    public static final int freshchat_channel_desc = 2131362599;
    public static final int freshchat_channel_icon = 2131362600;
    public static final int freshchat_channel_icon_alt_text = 2131362601;
    public static final int freshchat_channel_last_updated = 2131362602;
    public static final int freshchat_channel_name = 2131362603;
    public static final int freshchat_channel_unread_count = 2131362604;
    public static final int freshchat_chat_resolution_confirmation_layout = 2131362605;
    public static final int freshchat_chat_resolution_negative_btn = 2131362606;
    public static final int freshchat_chat_resolution_positive_btn = 2131362607;
    public static final int freshchat_chat_resolution_prompt_divider = 2131362608;
    public static final int freshchat_chat_resolution_prompt_tv = 2131362609;
    public static final int freshchat_chips_flowlayout = 2131362610;
    public static final int freshchat_contact_us_btn = 2131362611;
    public static final int freshchat_contact_us_group = 2131362612;
    public static final int freshchat_contact_us_stub = 2131362613;
    public static final int freshchat_conv_bot_list = 2131362614;
    public static final int freshchat_conv_detail_attach_image = 2131362615;
    public static final int freshchat_conv_detail_bot_list = 2131362616;
    public static final int freshchat_conv_detail_divider = 2131362617;
    public static final int freshchat_conv_detail_list = 2131362618;
    public static final int freshchat_conv_detail_record_voice_reply_button = 2131362619;
    public static final int freshchat_conv_detail_reply_text = 2131362620;
    public static final int freshchat_conv_detail_send_reply_button = 2131362621;
    public static final int freshchat_conv_detail_text_reply_layout = 2131362622;
    public static final int freshchat_conv_detail_upload_attachment_layout = 2131362623;
    public static final int freshchat_conv_detail_voice_reply_layout = 2131362624;
    public static final int freshchat_conv_detail_voice_reply_progressbar = 2131362625;
    public static final int freshchat_conv_detail_voice_reply_send_button = 2131362626;
    public static final int freshchat_conv_detail_voice_reply_time_elapsed_text = 2131362627;
    public static final int freshchat_conversation_banner_message_text = 2131362628;
    public static final int freshchat_conversation_meeting_banner = 2131362629;
    public static final int freshchat_custsurvey_question_text = 2131362630;
    public static final int freshchat_custsurvey_rating_bar = 2131362631;
    public static final int freshchat_custsurvey_user_comment = 2131362632;
    public static final int freshchat_downvote = 2131362633;
    public static final int freshchat_drop_down_input_frame = 2131362634;
    public static final int freshchat_drop_down_recycler_view = 2131362635;
    public static final int freshchat_drop_down_recycler_view_container = 2131362636;
    public static final int freshchat_empty_image = 2131362637;
    public static final int freshchat_error_image = 2131362638;
    public static final int freshchat_file_attachment_placeholder = 2131362639;
    public static final int freshchat_file_attachment_preview_container = 2131362640;
    public static final int freshchat_file_attachment_preview_send_btn_background = 2131362641;
    public static final int freshchat_file_attachment_preview_text = 2131362642;
    public static final int freshchat_file_attachment_send_btn = 2131362643;
    public static final int freshchat_fragment_calendar_limited_time_slots_progressbar = 2131362644;
    public static final int freshchat_image = 2131362645;
    public static final int freshchat_invalid_input_message = 2131362646;
    public static final int freshchat_label_text = 2131362647;
    public static final int freshchat_limited_time_slots_view_content = 2131362648;
    public static final int freshchat_material_toolbar = 2131362649;
    public static final int freshchat_meeting_banner_date_text = 2131362650;
    public static final int freshchat_menu_item_contact_us = 2131362651;
    public static final int freshchat_menu_item_search_faq = 2131362652;
    public static final int freshchat_menu_item_search_solutions = 2131362653;
    public static final int freshchat_menu_item_toggle_speakerphone = 2131362654;
    public static final int freshchat_message_avatar = 2131362655;
    public static final int freshchat_message_carousel_recycler_view = 2131362656;
    public static final int freshchat_message_container = 2131362657;
    public static final int freshchat_message_content_wrapper = 2131362658;
    public static final int freshchat_message_duration = 2131362659;
    public static final int freshchat_message_file_fragment_extention = 2131362660;
    public static final int freshchat_message_file_fragment_size = 2131362661;
    public static final int freshchat_message_file_fragment_text = 2131362662;
    public static final int freshchat_message_file_icon_iv = 2131362663;
    public static final int freshchat_message_fragment_wrapper = 2131362664;
    public static final int freshchat_message_image = 2131362665;
    public static final int freshchat_message_play = 2131362666;
    public static final int freshchat_message_root = 2131362667;
    public static final int freshchat_message_seekbar = 2131362668;
    public static final int freshchat_message_time = 2131362669;
    public static final int freshchat_message_upload_status = 2131362670;
    public static final int freshchat_message_user_name = 2131362671;
    public static final int freshchat_message_voice_container = 2131362672;
    public static final int freshchat_no_internet_image = 2131362673;
    public static final int freshchat_original_message_container = 2131362674;
    public static final int freshchat_picture_attachment_imageview = 2131362675;
    public static final int freshchat_picture_attachment_progress_bar = 2131362676;
    public static final int freshchat_quick_action_button = 2131362677;
    public static final int freshchat_quick_action_button_parent_view = 2131362678;
    public static final int freshchat_quick_action_button_scroll = 2131362679;
    public static final int freshchat_quick_action_divider = 2131362680;
    public static final int freshchat_quick_action_menu = 2131362681;
    public static final int freshchat_quick_actions_button_layout = 2131362682;
    public static final int freshchat_quick_actions_button_recycler_view = 2131362683;
    public static final int freshchat_quick_reply_container = 2131362684;
    public static final int freshchat_show_original_content_btn = 2131362685;
    public static final int freshchat_slash_command_actions = 2131362686;
    public static final int freshchat_solution_article_root_layout = 2131362687;
    public static final int freshchat_solution_progress_bar = 2131362688;
    public static final int freshchat_text = 2131362689;
    public static final int freshchat_time_status_view = 2131362690;
    public static final int freshchat_unknown_fragment_text = 2131362691;
    public static final int freshchat_upload_attachment_icon = 2131362692;
    public static final int freshchat_upload_attachment_tv = 2131362693;
    public static final int freshchat_upvote = 2131362694;
    public static final int freshchat_voting_prompt = 2131362695;
    public static final int freshchat_voting_view = 2131362696;
    public static final int freshchat_voting_view_divider = 2131362697;
    public static final int frost = 2131362698;
    public static final int fullscreen_custom_content = 2131362699;
    public static final int ghost_view = 2131362702;
    public static final int ghost_view_holder = 2131362703;
    public static final int gifImage = 2131362704;
    /**
     * glH5 (2131362707) and glh5 (2131362734) differ only in the case of one letter, and Java
     * treats them as unrelated fields. The same pattern appears with glV50 and glv50, glV70 and
     * glv70, and glV75 and glv75, so each pair has to be spelled exactly.
     */
    public static final int glH5 = 2131362707;
    public static final int glH7 = 2131362708;
    /**
     * Blank final set to 2131362711 by the static block. It lies between glH7 (2131362708) and
     * glV35 (2131362713); no field here holds 2131362709, 2131362710 or 2131362712.
     */
    public static final int glV20;
    public static final int glV35 = 2131362713;
    /**
     * glV50 is 2131362715 and glv50 is 2131362746, 31 apart. Uppercase V sorts before lowercase v,
     * so every glV field comes before the whole glh and glv stretch.
     */
    public static final int glV50 = 2131362715;
    public static final int glV70 = 2131362717;
    public static final int glV75 = 2131362719;
    public static final int gl_end = 2131362723;
    public static final int gl_image_start = 2131362724;
    public static final int gl_start = 2131362726;
    public static final int gl_v_15 = 2131362727;
    public static final int gl_v_7_first = 2131362731;
    public static final int gl_v_85 = 2131362732;
    public static final int glh5 = 2131362734;
    public static final int glh50 = 2131362735;
    public static final int glide_custom_view_target_tag = 2131362737;
    public static final int glv = 2131362738;
    /**
     * Blank final assigned 2131362740, between glv (2131362738) and glv30 (2131362741). The glv
     * names sort as text, so glv5 (2131362745) lands after glv40 (2131362743) rather than before
     * glv25.
     */
    public static final int glv25;
    public static final int glv30 = 2131362741;
    public static final int glv40 = 2131362743;
    public static final int glv5 = 2131362745;
    public static final int glv50 = 2131362746;
    public static final int glv65 = 2131362750;
    public static final int glv70 = 2131362751;
    /**
     * Blank final given 2131362752, one above glv70 (2131362751). It is a different field from
     * glV75, whose literal 2131362719 sits 33 below, and gone follows at 2131362755.
     */
    public static final int glv75;
    public static final int gone = 2131362755;
    public static final int groupAvailableOffer = 2131362760;
    /**
     * groupRating (2131362768) and group_rating (2131362778) are separate fields ten apart. The
     * camel-case and underscore spellings are not interchangeable.
     */
    public static final int groupRating = 2131362768;
    public static final int groupUnAvailableControls = 2131362772;
    public static final int group_delivery = 2131362774;
    public static final int group_distance = 2131362775;
    public static final int group_divider = 2131362776;
    public static final int group_rating = 2131362778;
    public static final int group_shop_pick_up = 2131362780;
    public static final int guideline = 2131362785;
    public static final int hDivider = 2131362786;
    public static final int half_interstitial_button1 = 2131362787;
    public static final int half_interstitial_button2 = 2131362788;
    public static final int half_interstitial_image = 2131362789;
    public static final int half_interstitial_image_relative_layout = 2131362790;
    public static final int half_interstitial_linear_layout = 2131362791;
    public static final int half_interstitial_message = 2131362792;
    public static final int half_interstitial_relative_layout = 2131362793;
    public static final int half_interstitial_title = 2131362794;
    public static final int hardware = 2131362795;
    public static final int header_button_1 = 2131362797;
    public static final int header_button_2 = 2131362798;
    public static final int header_frame_layout = 2131362799;
    public static final int header_icon = 2131362800;
    public static final int header_linear_layout_1 = 2131362801;
    public static final int header_linear_layout_2 = 2131362802;
    public static final int header_linear_layout_3 = 2131362803;
    public static final int header_message = 2131362804;
    public static final int header_relative_layout = 2131362805;
    public static final int header_title = 2131362806;
    public static final int home = 2131362808;
    public static final int homeAsUp = 2131362809;
    public static final int honorRequest = 2131362810;
    public static final int horizontal = 2131362811;
    public static final int horizontal_only = 2131362812;
    public static final int hybrid = 2131362813;
    public static final int ibtnAdd = 2131362814;
    public static final int ibtnLeft = 2131362815;
    public static final int ibtnRight = 2131362816;
    public static final int ibtnSend = 2131362817;
    public static final int icon = 2131362818;
    public static final int iconLeft = 2131362819;
    public static final int iconPanel = 2131362820;
    public static final int iconRight = 2131362821;
    public static final int icon_container = 2131362822;
    public static final int icon_frame = 2131362823;
    public static final int icon_group = 2131362824;
    public static final int icon_message_frame_layout = 2131362825;
    public static final int icon_message_relative_layout = 2131362826;
    public static final int icon_only = 2131362827;
    public static final int icon_progress_frame_layout = 2131362828;
    public static final int ifRoom = 2131362829;
    public static final int ignore = 2131362830;
    public static final int ignoreRequest = 2131362831;
    public static final int imBanner = 2131362832;
    public static final int imClose = 2131362833;
    public static final int image = 2131362834;
    public static final int imageView = 2131362835;
    public static final int imageViewShowCase = 2131362836;
    public static final int imageViewShowCaseClose = 2131362837;
    public static final int image_carousel_viewpager = 2131362838;
    public static final int image_icon = 2131362839;
    public static final int imgArrow = 2131362840;
    public static final int imgBike = 2131362841;
    public static final int imgDot1 = 2131362847;
    public static final int imgDot2 = 2131362848;
    public static final int imgOfferIcon = 2131362853;
    public static final int imgPlus = 2131362854;
    public static final int imgPremium = 2131362855;
    public static final int imgProduct = 2131362857;
    public static final int imgProduct1 = 2131362858;
    public static final int imgProduct2 = 2131362859;
    public static final int imgProductTop = 2131362860;
    public static final int imgRating = 2131362861;
    public static final int imgVerified = 2131362865;
    public static final int immediateStop = 2131362867;
    public static final int inapp_activity_content_container = 2131362868;
    public static final int inapp_activity_relative_layout = 2131362869;
    public static final int inapp_cover_frame_layout = 2131362870;
    public static final int inapp_cover_image_frame_layout = 2131362871;
    public static final int inapp_half_interstitial_frame_layout = 2131362872;
    public static final int inapp_half_interstitial_image_frame_layout = 2131362873;
    public static final int inapp_html_footer_frame_layout = 2131362874;
    public static final int inapp_html_full_relative_layout = 2131362875;
    public static final int inapp_html_header_frame_layout = 2131362876;
    public static final int inapp_interstitial_frame_layout = 2131362877;
    public static final int inapp_interstitial_image_frame_layout = 2131362878;
    public static final int inbox_linear_layout = 2131362879;
    /**
     * incRetry and inc_retry are both blank finals, set by the static block to 2131362885 and
     * 2131362890. They lie between inbox_linear_layout (2131362879) and included (2131362894), and
     * despite the similar names they hold different numbers.
     */
    public static final int incRetry;
    public static final int inc_retry;
    public static final int included = 2131362894;
    public static final int info = 2131362897;
    public static final int inputPanel = 2131362899;
    public static final int interstitial_button1 = 2131362900;
    public static final int interstitial_button2 = 2131362901;
    public static final int interstitial_image = 2131362902;
    public static final int interstitial_image_relative_layout = 2131362903;
    public static final int interstitial_linear_layout = 2131362904;
    public static final int interstitial_message = 2131362905;
    public static final int interstitial_relative_layout = 2131362906;
    public static final int interstitial_title = 2131362907;
    public static final int invisible = 2131362908;
    public static final int inward = 2131362909;
    public static final int italic = 2131362910;
    public static final int item1 = 2131362911;
    public static final int item2 = 2131362912;
    public static final int item3 = 2131362913;
    public static final int item4 = 2131362914;
    public static final int item_touch_helper_previous_elevation = 2131362916;
    public static final int ivAction = 2131362917;
    public static final int ivAlertIcon = 2131362921;
    public static final int ivAlertText = 2131362922;
    public static final int ivBottomCartIcon = 2131362930;
    public static final int ivBroadcastIcon = 2131362935;
    /**
     * Blank final assigned 2131362938, between ivBroadcastIcon (2131362935) and ivCatImage
     * (2131362939). Any class reading it causes ViewIds to be initialized if that has not happened
     * yet.
     */
    public static final int ivCancel;
    public static final int ivCatImage = 2131362939;
    public static final int ivCategory = 2131362940;
    public static final int ivCategoryNameImg = 2131362942;
    public static final int ivChannelCover = 2131362944;
    public static final int ivChannelDeleteIcon = 2131362945;
    public static final int ivClear = 2131362949;
    public static final int ivClose = 2131362950;
    public static final int ivCopySearchText = 2131362954;
    public static final int ivCounter = 2131362955;
    public static final int ivCouponCode = 2131362956;
    public static final int ivCustomizable = 2131362961;
    public static final int ivDelete = 2131362962;
    public static final int ivDeliveryIcon = 2131362967;
    public static final int ivDeliveryTime = 2131362969;
    public static final int ivDivider = 2131362974;
    public static final int ivDottedLine = 2131362976;
    public static final int ivDownload = 2131362979;
    public static final int ivEditImage = 2131362980;
    public static final int ivEmoji = 2131362981;
    public static final int ivError = 2131362982;
    public static final int ivErrorPlaceHolder = 2131362983;
    public static final int ivExpand = 2131362984;
    public static final int ivFrozenIcon = 2131362992;
    public static final int ivHeaderImage = 2131362995;
    public static final int ivIcon = 2131362999;
    public static final int ivIconAvailableOffer = 2131363000;
    public static final int ivIconBroadcast = 2131363001;
    public static final int ivIconDelete = 2131363002;
    public static final int ivIconGroup = 2131363003;
    public static final int ivIconOffer = 2131363004;
    public static final int ivIconSuperGroup = 2131363005;
    public static final int ivImage = 2131363006;
    public static final int ivImg = 2131363007;
    public static final int ivLeaveIcon = 2131363013;
    public static final int ivMembersIcon = 2131363026;
    public static final int ivModerationIcon = 2131363029;
    public static final int ivModerationNext = 2131363030;
    public static final int ivMyLocation = 2131363034;
    public static final int ivNext = 2131363036;
    public static final int ivNote = 2131363037;
    public static final int ivNotiIcon = 2131363038;
    public static final int ivOffer = 2131363041;
    public static final int ivOfferImage = 2131363042;
    public static final int ivOgImage = 2131363043;
    public static final int ivOgImageOveray = 2131363044;
    public static final int ivParticipantsIcon = 2131363046;
    public static final int ivPhoto = 2131363050;
    public static final int ivProductCatImg = 2131363055;
    /**
     * Blank final set to 2131363056, directly between ivProductCatImg (2131363055) and
     * ivProductImageOne (2131363057). ivProductImageTwo continues at 2131363058, so four fields
     * with this stem hold four consecutive values.
     */
    public static final int ivProductImage;
    public static final int ivProductImageOne = 2131363057;
    public static final int ivProductImageTwo = 2131363058;
    public static final int ivProductPlus = 2131363061;
    public static final int ivProfile = 2131363062;
    public static final int ivProfileOverlay = 2131363063;
    public static final int ivProfileView = 2131363064;
    public static final int ivPushEnabledIcon = 2131363065;
    public static final int ivQuoteReplyClose = 2131363066;
    public static final int ivQuoteReplyIcon = 2131363067;
    public static final int ivQuoteReplyMessageIcon = 2131363068;
    public static final int ivQuoteReplyMessageImage = 2131363069;
    public static final int ivQuoteReplyThumbnail = 2131363070;
    public static final int ivQuoteReplyThumbnailIcon = 2131363071;
    public static final int ivQuoteReplyThumbnailOveray = 2131363072;
    public static final int ivRating = 2131363073;
    public static final int ivRemoveProduct = 2131363083;
    public static final int ivReplyDivider = 2131363084;
    public static final int ivScratchCardCover = 2131363087;
    public static final int ivScratchCardHero = 2131363088;
    public static final int ivScrollBottomIcon = 2131363089;
    public static final int ivSearchIcon = 2131363091;
    public static final int ivSearchStoreImg = 2131363092;
    public static final int ivSeeAll = 2131363095;
    public static final int ivShareIcon = 2131363098;
    public static final int ivShareTag = 2131363099;
    public static final int ivShopByStore = 2131363100;
    public static final int ivShopImage = 2131363101;
    public static final int ivShopTile = 2131363102;
    public static final int ivSingleImage = 2131363104;
    public static final int ivSpecialBogoOfferImage = 2131363106;
    /**
     * Blank final assigned 2131363108 in the static block. Its neighbours are
     * ivSpecialBogoOfferImage (2131363106) below, and ivSpecialSpendOfferProductImage (2131363109)
     * and ivSpecialValueOfferProductImage (2131363110) above.
     */
    public static final int ivSpecialOfferProductImage;
    public static final int ivSpecialSpendOfferProductImage = 2131363109;
    public static final int ivSpecialValueOfferProductImage = 2131363110;
    public static final int ivSpendOfferImage = 2131363111;
    public static final int ivStatus = 2131363113;
    public static final int ivStoreType = 2131363125;
    public static final int ivSuccess = 2131363126;
    public static final int ivTag = 2131363127;
    public static final int ivThumbnail = 2131363132;
    public static final int ivThumbnailIcon = 2131363133;
    public static final int ivThumbnailOveray = 2131363134;
    public static final int ivTick = 2131363135;
    public static final int ivTitleStart = 2131363137;
    /**
     * Blank final given 2131363140, between ivTitleStart (2131363137) and ivUserCover
     * (2131363142). The values 2131363138, 2131363139 and 2131363141 belong to no field here.
     */
    public static final int ivUnavailableInfo;
    public static final int ivUserCover = 2131363142;
    public static final int ivValueAppliedIcon = 2131363143;
    public static final int iv_delivery = 2131363154;
    public static final int iv_discount_offers = 2131363155;
    public static final int iv_distance = 2131363156;
    public static final int iv_divider = 2131363157;
    public static final int iv_hero_image = 2131363158;
    public static final int iv_offer_image = 2131363159;
    public static final int iv_product_drop_down = 2131363160;
    public static final int iv_product_image_first = 2131363162;
    public static final int iv_rating = 2131363163;
    public static final int iv_see_all = 2131363166;
    public static final int iv_shop_pick_up = 2131363167;
    public static final int iv_special_offer = 2131363168;
    public static final int ivfreeBadge = 2131363169;
    public static final int jumpToEnd = 2131363170;
    public static final int jumpToStart = 2131363171;
    public static final int labeled = 2131363173;
    public static final int large_icon = 2131363175;
    public static final int layout = 2131363176;
    public static final int layoutBogoCard = 2131363177;
    public static final int layoutOfferCard = 2131363179;
    public static final int layoutProductCard = 2131363180;
    public static final int layoutStoreCard = 2131363181;
    public static final int layoutTexts = 2131363182;
    public static final int layoutTop = 2131363183;
    public static final int leaveItem = 2131363185;
    public static final int left = 2131363186;
    public static final int leftArrowPos0 = 2131363187;
    /**
     * leftGL (2131363188), leftToRight (2131363189) and left_to_right (2131363190) are three
     * consecutive, independent values. The same split between camel case and underscores appears
     * later with rightToLeft (2131363595) and right_to_left (2131363598).
     */
    public static final int leftGL = 2131363188;
    public static final int leftToRight = 2131363189;
    public static final int left_to_right = 2131363190;
    public static final int light = 2131363192;
    public static final int line1 = 2131363193;
    public static final int line3 = 2131363194;
    public static final int linear = 2131363196;
    public static final int list = 2131363197;
    public static final int listMode = 2131363198;
    public static final int list_item = 2131363199;
    public static final int list_view_fragment = 2131363200;
    public static final int list_view_linear_layout = 2131363201;
    public static final int list_view_no_message_view = 2131363202;
    public static final int list_view_recycler_view = 2131363203;
    /**
     * Blank final assigned 2131363207. llcontrols, four lines down, is a different field with the
     * literal 2131363223; only the case of the C tells them apart.
     */
    public static final int llControls;
    /**
     * Blank final set to 2131363213 by the static block, between llControls (2131363207) and
     * llStoreName (2131363217).
     */
    public static final int llShopName;
    public static final int llStoreName = 2131363217;
    public static final int llViewAll = 2131363220;
    public static final int llcontrols = 2131363223;
    public static final int loading = 2131363227;
    /**
     * Blank final assigned 2131363228, one above loading (2131363227). lottie_layer_name follows
     * at 2131363233.
     */
    public static final int lottieAnim;
    public static final int lottie_layer_name = 2131363233;
    public static final int main_content = 2131363234;
    public static final int masked = 2131363236;
    public static final int match_constraint = 2131363237;
    public static final int match_parent = 2131363238;
    /**
     * The material_ fields run without gaps from material_clock_display at 2131363239 to
     * material_value_index at 2131363257, nineteen declarations on nineteen consecutive values.
     */
    public static final int material_clock_display = 2131363239;
    public static final int material_clock_face = 2131363240;
    public static final int material_clock_hand = 2131363241;
    public static final int material_clock_period_am_button = 2131363242;
    public static final int material_clock_period_pm_button = 2131363243;
    public static final int material_clock_period_toggle = 2131363244;
    public static final int material_hour_text_input = 2131363245;
    public static final int material_hour_tv = 2131363246;
    public static final int material_label = 2131363247;
    public static final int material_minute_text_input = 2131363248;
    public static final int material_minute_tv = 2131363249;
    public static final int material_textinput_timepicker = 2131363250;
    public static final int material_timepicker_cancel_button = 2131363251;
    public static final int material_timepicker_container = 2131363252;
    public static final int material_timepicker_edit_text = 2131363253;
    public static final int material_timepicker_mode_button = 2131363254;
    public static final int material_timepicker_ok_button = 2131363255;
    public static final int material_timepicker_view = 2131363256;
    public static final int material_value_index = 2131363257;
    public static final int mcvParent = 2131363259;
    public static final int mcvProduct = 2131363260;
    public static final int mcvTag = 2131363261;
    /**
     * The mdtp_ block is 32 fields on 32 consecutive values, 2131363262 for mdtp_am_label through
     * 2131363293 for mdtp_time_picker_header. For instance, mdtp_minutes, fourteen lines in, holds
     * 2131363276.
     */
    public static final int mdtp_am_label = 2131363262;
    public static final int mdtp_ampm_layout = 2131363263;
    public static final int mdtp_animator = 2131363264;
    public static final int mdtp_cancel = 2131363265;
    public static final int mdtp_center_view = 2131363266;
    public static final int mdtp_date_picker_day = 2131363267;
    public static final int mdtp_date_picker_header = 2131363268;
    public static final int mdtp_date_picker_month = 2131363269;
    public static final int mdtp_date_picker_month_and_day = 2131363270;
    public static final int mdtp_date_picker_year = 2131363271;
    public static final int mdtp_day_picker_selected_date_layout = 2131363272;
    public static final int mdtp_done_background = 2131363273;
    public static final int mdtp_hour_space = 2131363274;
    public static final int mdtp_hours = 2131363275;
    public static final int mdtp_minutes = 2131363276;
    public static final int mdtp_minutes_space = 2131363277;
    public static final int mdtp_month_text_view = 2131363278;
    public static final int mdtp_next_month_arrow = 2131363279;
    public static final int mdtp_ok = 2131363280;
    public static final int mdtp_pager = 2131363281;
    public static final int mdtp_pm_label = 2131363282;
    public static final int mdtp_previous_month_arrow = 2131363283;
    public static final int mdtp_seconds = 2131363284;
    public static final int mdtp_seconds_space = 2131363285;
    public static final int mdtp_separator = 2131363286;
    public static final int mdtp_separator_seconds = 2131363287;
    public static final int mdtp_tabs = 2131363288;
    public static final int mdtp_time_display = 2131363289;
    public static final int mdtp_time_display_background = 2131363290;
    public static final int mdtp_time_picker = 2131363291;
    public static final int mdtp_time_picker_dialog = 2131363292;
    public static final int mdtp_time_picker_header = 2131363293;
    public static final int media_actions = 2131363294;
    public static final int media_image = 2131363295;
    public static final int media_layout = 2131363296;
    public static final int memberViewHolder = 2131363297;
    public static final int membersItem = 2131363298;
    public static final int menuCart = 2131363299;
    public static final int menuChat = 2131363300;
    public static final int menuNotification = 2131363303;
    public static final int menuProfile = 2131363307;
    public static final int message = 2131363311;
    public static final int messageInputParent = 2131363312;
    public static final int messagePreview = 2131363313;
    public static final int messageText = 2131363314;
    public static final int messageTitle = 2131363315;
    public static final int metadata = 2131363316;
    public static final int middle = 2131363317;
    public static final int mini = 2131363319;
    public static final int moderationItem = 2131363320;
    public static final int month_grid = 2131363321;
    public static final int month_navigation_bar = 2131363322;
    public static final int month_navigation_fragment_toggle = 2131363323;
    public static final int month_navigation_next = 2131363324;
    public static final int month_navigation_previous = 2131363325;
    public static final int month_title = 2131363326;
    public static final int motion_base = 2131363327;
    public static final int mpvProgressStatus = 2131363328;
    public static final int mrvMessageList = 2131363329;
    public static final int msg = 2131363330;
    public static final int msg_summary = 2131363331;
    public static final int mtrl_anchor_parent = 2131363332;
    public static final int mtrl_calendar_day_selector_frame = 2131363333;
    public static final int mtrl_calendar_days_of_week = 2131363334;
    public static final int mtrl_calendar_frame = 2131363335;
    public static final int mtrl_calendar_main_pane = 2131363336;
    public static final int mtrl_calendar_months = 2131363337;
    public static final int mtrl_calendar_selection_frame = 2131363338;
    public static final int mtrl_calendar_text_input_frame = 2131363339;
    public static final int mtrl_calendar_year_selector_frame = 2131363340;
    public static final int mtrl_card_checked_layer_id = 2131363341;
    public static final int mtrl_child_content_container = 2131363342;
    public static final int mtrl_internal_children_alpha_tag = 2131363343;
    public static final int mtrl_motion_snapshot_view = 2131363344;
    public static final int mtrl_picker_fullscreen = 2131363345;
    public static final int mtrl_picker_header = 2131363346;
    public static final int mtrl_picker_header_selection_text = 2131363347;
    public static final int mtrl_picker_header_title_and_selection = 2131363348;
    public static final int mtrl_picker_header_toggle = 2131363349;
    public static final int mtrl_picker_text_input_date = 2131363350;
    public static final int mtrl_picker_text_input_range_end = 2131363351;
    public static final int mtrl_picker_text_input_range_start = 2131363352;
    public static final int mtrl_picker_title_text = 2131363353;
    public static final int mtrl_view_tag_bottom_padding = 2131363354;
    public static final int multiply = 2131363355;
    public static final int mutedMembersItem = 2131363356;
    public static final int myUserMessage = 2131363358;
    public static final int name = 2131363359;
    public static final int navigation_bar_item_active_indicator_view = 2131363360;
    public static final int navigation_bar_item_icon_container = 2131363361;
    public static final int navigation_bar_item_icon_view = 2131363362;
    public static final int navigation_bar_item_labels_group = 2131363363;
    public static final int navigation_bar_item_large_label_view = 2131363364;
    public static final int navigation_bar_item_small_label_view = 2131363365;
    public static final int navigation_header_container = 2131363366;
    public static final int never = 2131363367;
    public static final int neverCompleteToEnd = 2131363368;
    public static final int neverCompleteToStart = 2131363369;
    public static final int next = 2131363370;
    public static final int noState = 2131363372;
    public static final int no_message_view = 2131363373;
    public static final int none = 2131363374;
    public static final int normal = 2131363375;
    public static final int north = 2131363376;
    public static final int notiItem = 2131363377;
    public static final int notification_background = 2131363378;
    public static final int notification_info = 2131363379;
    public static final int notification_main = 2131363380;
    public static final int notification_main_column = 2131363381;
    public static final int notification_main_column_container = 2131363382;
    public static final int nsvStores = 2131363387;
    public static final int off = 2131363388;
    public static final int ogTag = 2131363389;
    public static final int ogtagBackground = 2131363390;
    public static final int on = 2131363391;
    public static final int onAttachStateChangeListener = 2131363392;
    public static final int onDateChanged = 2131363393;
    public static final int onTouch = 2131363395;
    public static final int operatorsItem = 2131363397;
    public static final int otherMessageView = 2131363400;
    public static final int outline = 2131363401;
    public static final int outward = 2131363402;
    public static final int ovOgtag = 2131363403;
    public static final int oval = 2131363404;
    public static final int overshoot = 2131363405;
    public static final int packed = 2131363406;
    public static final int paginationWithRetry = 2131363407;
    public static final int parallax = 2131363408;
    public static final int parent = 2131363409;
    public static final int parentPanel = 2131363410;
    public static final int parentRelative = 2131363411;
    public static final int parent_matrix = 2131363412;
    public static final int participantsItem = 2131363413;
    public static final int password_toggle = 2131363414;
    public static final int path = 2131363415;
    public static final int pathRelative = 2131363416;
    public static final int pbFeedback = 2131363432;
    /**
     * Blank final given 2131363434, between pbFeedback (2131363432) and pbOTP (2131363436).
     */
    public static final int pbInProgress;
    public static final int pbOTP = 2131363436;
    /**
     * Blank final assigned 2131363449, directly below pbValuePercentage's literal 2131363450.
     */
    public static final int pbValueOffer;
    public static final int pbValuePercentage = 2131363450;
    /**
     * pb_love_local_offer, pb_store_coupon_offer and pb_store_offer are blank finals set to
     * 2131363451, 2131363456 and 2131363457. Another field's literal, 2131363455, sits between the
     * first and the second, so the three are not contiguous even though their declarations are
     * close together.
     */
    public static final int pb_love_local_offer;
    public static final int pb_review = 2131363455;
    public static final int pb_store_coupon_offer;
    public static final int pb_store_offer;
    public static final int percent = 2131363459;
    public static final int phOgBottom = 2131363460;
    public static final int phOgTop = 2131363461;
    public static final int pin = 2131363463;
    /**
     * The places_autocomplete_ names are 25 fields on the consecutive values 2131363464 to
     * 2131363488, from places_autocomplete_action_bar to places_autocomplete_try_again_progress.
     */
    public static final int places_autocomplete_action_bar = 2131363464;
    public static final int places_autocomplete_back_button = 2131363465;
    public static final int places_autocomplete_clear_button = 2131363466;
    public static final int places_autocomplete_content = 2131363467;
    public static final int places_autocomplete_edit_text = 2131363468;
    public static final int places_autocomplete_error = 2131363469;
    public static final int places_autocomplete_error_message = 2131363470;
    public static final int places_autocomplete_error_progress = 2131363471;
    public static final int places_autocomplete_list = 2131363472;
    public static final int places_autocomplete_overlay_content = 2131363473;
    public static final int places_autocomplete_overlay_root = 2131363474;
    public static final int places_autocomplete_powered_by_google = 2131363475;
    public static final int places_autocomplete_powered_by_google_separator = 2131363476;
    public static final int places_autocomplete_prediction_primary_text = 2131363477;
    public static final int places_autocomplete_prediction_secondary_text = 2131363478;
    public static final int places_autocomplete_progress = 2131363479;
    public static final int places_autocomplete_sad_cloud = 2131363480;
    public static final int places_autocomplete_search_bar = 2131363481;
    public static final int places_autocomplete_search_bar_container = 2131363482;
    public static final int places_autocomplete_search_bar_separator = 2131363483;
    public static final int places_autocomplete_search_button = 2131363484;
    public static final int places_autocomplete_search_input = 2131363485;
    public static final int places_autocomplete_separator = 2131363486;
    public static final int places_autocomplete_try_again = 2131363487;
    public static final int places_autocomplete_try_again_progress = 2131363488;
    public static final int position = 2131363489;
    public static final int postLayout = 2131363490;
    public static final int prev = 2131363491;
    public static final int product_action = 2131363492;
    public static final int product_description = 2131363493;
    public static final int product_name = 2131363494;
    public static final int product_price = 2131363495;
    public static final int profileView = 2131363496;
    public static final int progress = 2131363497;
    public static final int progressBar = 2131363498;
    public static final int progressPanel = 2131363500;
    public static final int progressShimmerInitialTab = 2131363503;
    public static final int progress_circular = 2131363506;
    public static final int progress_horizontal = 2131363507;
    public static final int progress_indicator = 2131363508;
    public static final int progress_popular = 2131363509;
    public static final int pt_custom_cta1 = 2131363510;
    public static final int pt_custom_cta2 = 2131363511;
    public static final int pt_custom_cta3 = 2131363512;
    public static final int push_base_container = 2131363513;
    public static final int push_base_margin_view = 2131363514;
    public static final int quick_action_title_textView = 2131363515;
    public static final int quoteReplyMessagePanel = 2131363516;
    public static final int quoteReplyPanel = 2131363517;
    public static final int quoteReplyThumbnailPanel = 2131363518;
    public static final int radial = 2131363519;
    public static final int radio = 2131363520;
    public static final int ratingBar = 2131363521;
    public static final int rating_lyt = 2131363523;
    public static final int rating_v1_body = 2131363524;
    public static final int rating_v1_frame = 2131363525;
    public static final int rating_v1_icon = 2131363526;
    public static final int rating_v1_image = 2131363527;
    public static final int rating_v1_message = 2131363528;
    /**
     * rating_v1_star1 to rating_v1_star10 show the same text ordering as the accessibility fields:
     * star1 is 2131363529, star10 is 2131363530 and star2 is 2131363531. Starting from star1, star
     * N is star1 plus 1 only for N = 10, and plus N - 1 only for N = 1.
     */
    public static final int rating_v1_star1 = 2131363529;
    public static final int rating_v1_star10 = 2131363530;
    public static final int rating_v1_star2 = 2131363531;
    public static final int rating_v1_star3 = 2131363532;
    public static final int rating_v1_star4 = 2131363533;
    public static final int rating_v1_star5 = 2131363534;
    public static final int rating_v1_star6 = 2131363535;
    public static final int rating_v1_star7 = 2131363536;
    public static final int rating_v1_star8 = 2131363537;
    public static final int rating_v1_star9 = 2131363538;
    public static final int rating_v1_star_body = 2131363539;
    public static final int rating_v1_submit = 2131363540;
    public static final int rating_v1_submit_margin = 2131363541;
    public static final int rating_v1_submit_native = 2131363542;
    public static final int rating_v1_title = 2131363543;
    /**
     * rbHome (2131363549), rbOther (2131363554) and rbWork (2131363561) are spread out by name
     * order rather than kept together, and two other rb fields sit between rbOther and rbWork.
     */
    public static final int rbHome = 2131363549;
    public static final int rbOther = 2131363554;
    public static final int rbPlayStoreFeedBack = 2131363555;
    public static final int rbReviewStars = 2131363557;
    public static final int rbWork = 2131363561;
    public static final int read_circle = 2131363567;
    public static final int rectangle = 2131363569;
    public static final int rectangles = 2131363570;
    public static final int recycler_view = 2131363571;
    public static final int relEnd = 2131363575;
    public static final int relTotalAmtSaved = 2131363583;
    public static final int rel_lyt = 2131363585;
    public static final int restart = 2131363586;
    public static final int reverse = 2131363587;
    public static final int reverseSawtooth = 2131363588;
    public static final int right = 2131363592;
    public static final int rightArrowPos0 = 2131363593;
    public static final int rightGL = 2131363594;
    public static final int rightToLeft = 2131363595;
    public static final int right_icon = 2131363596;
    public static final int right_side = 2131363597;
    public static final int right_to_left = 2131363598;
    public static final int root = 2131363599;
    public static final int rotateloading = 2131363601;
    public static final int rounded = 2131363602;
    public static final int row_index_key = 2131363603;
    /**
     * Blank final assigned 2131363607, between row_index_key (2131363603) and rvCategoryCarousel
     * (2131363611).
     */
    public static final int rvBgList;
    public static final int rvCategoryCarousel = 2131363611;
    public static final int rvCouponOffer = 2131363614;
    public static final int rvCouponsCardCarousel = 2131363616;
    public static final int rvEmojiList = 2131363618;
    public static final int rvEmojiReactionList = 2131363619;
    public static final int rvExclusiveOffer = 2131363620;
    public static final int rvFilter = 2131363623;
    public static final int rvFilterItem = 2131363624;
    public static final int rvGroupChannelList = 2131363625;
    public static final int rvMemberList = 2131363629;
    public static final int rvMessageList = 2131363630;
    public static final int rvOffer = 2131363631;
    public static final int rvPreviousOrderProductCarousel = 2131363639;
    /**
     * Blank final set to 2131363642 by the static block, between rvPreviousOrderProductCarousel
     * (2131363639) and rvScratchCardCarousel (2131363646).
     */
    public static final int rvProductStoreList;
    public static final int rvScratchCardCarousel = 2131363646;
    public static final int rvSelectView = 2131363649;
    public static final int rvSelectableUserList = 2131363650;
    public static final int rvSortingItem = 2131363653;
    public static final int rvStore = 2131363656;
    public static final int rvStoreCarousel = 2131363657;
    public static final int rvStoreProducts = 2131363659;
    public static final int rvTopSavingProductCarousel = 2131363665;
    public static final int rvUserList = 2131363667;
    /**
     * Blank final assigned 2131363668, one above rvUserList (2131363667). It is a different field
     * from rv_value_offer, whose literal 2131363676 is eight higher.
     */
    public static final int rvValueOffer;
    /**
     * rv_love_local_offer, rv_store_coupon_offer and rv_store_offer are blank finals set to
     * 2131363670, 2131363674 and 2131363675. rv_popular_products, with a literal 2131363671,
     * separates the first from the other two.
     */
    public static final int rv_love_local_offer;
    public static final int rv_popular_products = 2131363671;
    public static final int rv_store_coupon_offer;
    public static final int rv_store_offer;
    public static final int rv_value_offer = 2131363676;
    public static final int satellite = 2131363682;
    public static final int save_non_transition_alpha = 2131363683;
    public static final int save_overlay_view = 2131363684;
    public static final int sawtooth = 2131363685;
    public static final int sbButtonPanel = 2131363686;
    public static final int sbContentPanel = 2131363687;
    public static final int sbContentViewPanel = 2131363688;
    public static final int sbParentPanel = 2131363689;
    public static final int sbTopPanel = 2131363690;
    public static final int sb_fragment_container = 2131363691;
    public static final int scSwitch = 2131363692;
    public static final int scale = 2131363693;
    public static final int screen = 2131363695;
    public static final int scrollIndicatorDown = 2131363697;
    public static final int scrollIndicatorUp = 2131363698;
    public static final int scrollView = 2131363699;
    public static final int scrollable = 2131363700;
    public static final int searchBar = 2131363701;
    public static final int searchEditBox = 2131363702;
    public static final int searchItem = 2131363703;
    public static final int searchResultList = 2131363704;
    public static final int search_badge = 2131363705;
    /**
     * search_bar (2131363706) and searchBar (2131363701) are different fields five apart; the
     * underscore puts search_bar after every searchX name.
     */
    public static final int search_bar = 2131363706;
    public static final int search_button = 2131363707;
    public static final int search_close_btn = 2131363708;
    public static final int search_description = 2131363709;
    public static final int search_description_view = 2131363710;
    public static final int search_edit_frame = 2131363711;
    public static final int search_faq_recycler_view = 2131363712;
    public static final int search_go_btn = 2131363713;
    public static final int search_mag_icon = 2131363714;
    public static final int search_plate = 2131363715;
    public static final int search_src_text = 2131363716;
    public static final int search_voice_btn = 2131363717;
    public static final int secondCard = 2131363718;
    public static final int seekbar = 2131363719;
    public static final int seekbar_value = 2131363720;
    public static final int select_dialog_listview = 2131363721;
    public static final int selected = 2131363722;
    public static final int selection_type = 2131363723;
    public static final int sep = 2131363724;
    public static final int sep_subtitle = 2131363725;
    public static final int sharedValueSet = 2131363726;
    public static final int sharedValueUnset = 2131363727;
    public static final int shortcut = 2131363728;
    public static final int showCaseMessageViewLayout = 2131363729;
    public static final int showCustom = 2131363730;
    public static final int showHome = 2131363731;
    public static final int showTitle = 2131363732;
    public static final int simple_message_frame_layout = 2131363733;
    public static final int simple_message_relative_layout = 2131363734;
    public static final int simple_progress_frame_layout = 2131363735;
    public static final int sin = 2131363736;
    public static final int skipped = 2131363739;
    public static final int slide = 2131363740;
    public static final int sliderDots = 2131363741;
    public static final int small_icon = 2131363742;
    public static final int small_image1 = 2131363743;
    public static final int small_image1_collapsed = 2131363744;
    public static final int small_image2 = 2131363745;
    public static final int small_image2_collapsed = 2131363746;
    public static final int small_image3 = 2131363747;
    public static final int small_image3_collapsed = 2131363748;
    public static final int snackbar_action = 2131363749;
    public static final int snackbar_text = 2131363750;
    public static final int software = 2131363753;
    public static final int south = 2131363754;
    public static final int spacer = 2131363755;
    public static final int special_effects_controller_view_tag = 2131363756;
    public static final int spherical_gl_surface_view = 2131363757;
    public static final int spinner = 2131363758;
    public static final int spinnerUnit = 2131363759;
    public static final int spline = 2131363760;
    public static final int split_action_bar = 2131363761;
    public static final int spnKg = 2131363762;
    public static final int spread = 2131363763;
    public static final int spread_inside = 2131363764;
    public static final int spring = 2131363765;
    public static final int square = 2131363766;
    public static final int squareImageView = 2131363767;
    public static final int square_media_image = 2131363768;
    public static final int src_atop = 2131363769;
    public static final int src_in = 2131363770;
    public static final int src_over = 2131363771;
    /**
     * srf_store_coupon_ofer, srl_love_local_offer and srl_store_offer are blank finals set to
     * 2131363772, 2131363781 and 2131363782. The prefix letter 'f' sorts before 'l', so
     * srf_store_coupon_ofer comes first and sits directly above src_over's 2131363771.
     */
    public static final int srf_store_coupon_ofer;
    public static final int srl_love_local_offer;
    public static final int srl_store_offer;
    public static final int standard = 2131363783;
    /**
     * star1 to star5 hold 2131363784 to 2131363788, consecutive. With single-digit suffixes, star
     * N is star1 plus N - 1, unlike the rating_v1_star fields.
     */
    public static final int star1 = 2131363784;
    public static final int star2 = 2131363785;
    public static final int star3 = 2131363786;
    public static final int star4 = 2131363787;
    public static final int star5 = 2131363788;
    public static final int start = 2131363789;
    public static final int startHorizontal = 2131363790;
    public static final int startToEnd = 2131363791;
    public static final int startVertical = 2131363792;
    public static final int staticLayout = 2131363793;
    public static final int staticPostLayout = 2131363794;
    public static final int statusFrame = 2131363795;
    public static final int status_bar_latest_event_content = 2131363796;
    public static final int stop = 2131363797;
    public static final int stretch = 2131363798;
    public static final int submenuarrow = 2131363799;
    public static final int submit_area = 2131363801;
    public static final int subtitle = 2131363802;
    public static final int surface_view = 2131363804;
    public static final int switchWidget = 2131363809;
    public static final int switcher = 2131363810;
    public static final int tabLayout = 2131363811;
    public static final int tabLayoutPanel = 2131363812;
    public static final int tabMode = 2131363813;
    /**
     * Blank final assigned 2131363814. tabLayout (2131363811) and tabLayoutPanel (2131363812) are
     * separate fields, and tabMode (2131363813) sits between those and this one.
     */
    public static final int tab_layout;
    public static final int tag_accessibility_actions = 2131363816;
    public static final int tag_accessibility_clickable_spans = 2131363817;
    public static final int tag_accessibility_heading = 2131363818;
    public static final int tag_accessibility_pane_title = 2131363819;
    public static final int tag_on_apply_window_listener = 2131363820;
    public static final int tag_on_receive_content_listener = 2131363821;
    public static final int tag_on_receive_content_mime_types = 2131363822;
    public static final int tag_screen_reader_focusable = 2131363823;
    public static final int tag_state_description = 2131363824;
    public static final int tag_transition_group = 2131363825;
    public static final int tag_unhandled_key_event_manager = 2131363826;
    public static final int tag_unhandled_key_listeners = 2131363827;
    public static final int tag_window_insets_animation_callback = 2131363828;
    public static final int template_layout = 2131363830;
    public static final int terrain = 2131363831;
    public static final int test_checkbox_android_button_tint = 2131363832;
    public static final int test_checkbox_app_button_tint = 2131363833;
    public static final int test_radiobutton_android_button_tint = 2131363834;
    public static final int test_radiobutton_app_button_tint = 2131363835;
    public static final int tester = 2131363836;
    public static final int text = 2131363837;
    public static final int text1 = 2131363838;
    public static final int text2 = 2131363839;
    public static final int textSpacerNoButtons = 2131363841;
    public static final int textSpacerNoTitle = 2131363842;
    public static final int textViewShowCaseText = 2131363845;
    public static final int textViewShowCaseTitle = 2131363846;
    public static final int textWatcher = 2131363847;
    public static final int text_input_end_icon = 2131363848;
    public static final int text_input_error_icon = 2131363849;
    public static final int text_input_start_icon = 2131363850;
    public static final int textinput_counter = 2131363851;
    public static final int textinput_error = 2131363852;
    public static final int textinput_helper_text = 2131363853;
    public static final int textinput_placeholder = 2131363854;
    public static final int textinput_prefix_text = 2131363855;
    public static final int textinput_suffix_text = 2131363856;
    public static final int texture_view = 2131363857;
    public static final int tilOthers = 2131363870;
    public static final int time = 2131363874;
    public static final int timestamp = 2131363875;
    public static final int timestamp_linear_layout = 2131363876;
    public static final int timestamp_relative_layout = 2131363877;
    public static final int title = 2131363878;
    public static final int titleDividerNoCustom = 2131363879;
    public static final int titlePanel = 2131363880;
    public static final int titleProductMrpPlaceHolder = 2131363883;
    public static final int titleSellingPricePlaceHolder = 2131363885;
    public static final int title_template = 2131363887;
    public static final int toastPanel = 2131363889;
    public static final int toolbar = 2131363894;
    public static final int top = 2131363895;
    public static final int topPanel = 2131363897;
    public static final int topView = 2131363898;
    public static final int top_to_bottom = 2131363899;
    public static final int touch_outside = 2131363900;
    public static final int transition_current_scene = 2131363903;
    public static final int transition_layout_save = 2131363904;
    public static final int transition_position = 2131363905;
    public static final int transition_scene_layoutid_cache = 2131363906;
    public static final int transition_transform = 2131363907;
    public static final int triangle = 2131363908;
    /**
     * Blank final set to 2131363909, filling the slot between triangle (2131363908) and tvAction
     * (2131363910), so these three values are contiguous.
     */
    public static final int tsProductCount;
    public static final int tvAction = 2131363910;
    public static final int tvAdd = 2131363911;
    public static final int tvAddForValue = 2131363912;
    public static final int tvAddProduct = 2131363913;
    public static final int tvAppBarDesc = 2131363922;
    public static final int tvAppBarTitle = 2131363923;
    public static final int tvAvailableFrom = 2131363929;
    public static final int tvAvailableOffers = 2131363930;
    public static final int tvBottomCartAmount = 2131363938;
    public static final int tvBottomCartCount = 2131363939;
    public static final int tvBottomCartTotalSavingAmt = 2131363941;
    public static final int tvBottomGoToCart = 2131363945;
    public static final int tvBottomText = 2131363950;
    public static final int tvButton = 2131363951;
    public static final int tvCancel = 2131363953;
    public static final int tvCartCount = 2131363955;
    public static final int tvCatNamePlaceHolder = 2131363956;
    public static final int tvCatPlaceHolder = 2131363957;
    public static final int tvCategory = 2131363958;
    /**
     * tvCategory1 to tvCategory12 sort as text: tvCategory1 is 2131363959, tvCategory10 to
     * tvCategory12 are 2131363960 to 2131363962, and tvCategory2 is 2131363963. tvCategory9 ends
     * the run at 2131363970, and plain tvCategory holds 2131363958 just above it.
     */
    public static final int tvCategory1 = 2131363959;
    public static final int tvCategory10 = 2131363960;
    public static final int tvCategory11 = 2131363961;
    public static final int tvCategory12 = 2131363962;
    public static final int tvCategory2 = 2131363963;
    public static final int tvCategory3 = 2131363964;
    public static final int tvCategory4 = 2131363965;
    public static final int tvCategory5 = 2131363966;
    public static final int tvCategory6 = 2131363967;
    public static final int tvCategory7 = 2131363968;
    public static final int tvCategory8 = 2131363969;
    public static final int tvCategory9 = 2131363970;
    public static final int tvCategoryDescription = 2131363971;
    public static final int tvCategoryNameDescription = 2131363973;
    public static final int tvCategoryNameTitle = 2131363974;
    public static final int tvCategorySubTitle = 2131363975;
    public static final int tvCategoryTitle = 2131363976;
    public static final int tvChannelDeleteTitle = 2131363978;
    public static final int tvChannelName = 2131363979;
    public static final int tvChatCount = 2131363981;
    public static final int tvClose = 2131363983;
    public static final int tvConformation = 2131363987;
    public static final int tvContactUs = 2131363989;
    public static final int tvCount = 2131363992;
    public static final int tvCounter = 2131363993;
    public static final int tvCouponCode = 2131363996;
    public static final int tvCreatedAt = 2131364004;
    public static final int tvCustomTag = 2131364006;
    public static final int tvCustomizable = 2131364007;
    public static final int tvDeclaimer = 2131364009;
    public static final int tvDeliveryTime = 2131364018;
    public static final int tvDeliveryType = 2131364021;
    public static final int tvDesc = 2131364022;
    public static final int tvDescription = 2131364023;
    public static final int tvDetail = 2131364024;
    public static final int tvDiaDescription = 2131364025;
    public static final int tvDiaTitle = 2131364026;
    public static final int tvDialogMessage = 2131364027;
    public static final int tvDialogTitle = 2131364028;
    /**
     * Blank final assigned 2131364038 by the static block. tvDialogTitle, its nearest declared
     * neighbour below, holds 2131364028, ten lower.
     */
    public static final int tvDotDivider;
    /**
     * Blank final given 2131364042, one below tvErrorText's literal 2131364043. These are two
     * separate fields, so code needing one cannot use the other.
     */
    public static final int tvError;
    public static final int tvErrorText = 2131364043;
    public static final int tvExpiryText = 2131364044;
    public static final int tvFeedBackError = 2131364047;
    public static final int tvFeedBackRateUsTitle = 2131364048;
    public static final int tvFileName = 2131364049;
    public static final int tvFilterText = 2131364051;
    public static final int tvFilterTitle = 2131364052;
    public static final int tvInformation = 2131364060;
    public static final int tvInformationContent = 2131364061;
    public static final int tvInformationTitle = 2131364062;
    public static final int tvLastMessage = 2131364071;
    public static final int tvLeaveName = 2131364088;
    public static final int tvMemberCount = 2131364094;
    public static final int tvMembersName = 2131364095;
    public static final int tvMenuBroadcastChant = 2131364096;
    public static final int tvMenuGroupChat = 2131364097;
    public static final int tvMenuSuperGroupChat = 2131364098;
    public static final int tvMessage = 2131364099;
    /**
     * Blank final assigned 2131364101, between tvMessage (2131364099) and tvModerationName
     * (2131364102). Its counterpart by name, tvPlusProduct, is 69 higher at 2131364170.
     */
    public static final int tvMinusProduct;
    public static final int tvModerationName = 2131364102;
    public static final int tvMovTitle = 2131364104;
    public static final int tvName = 2131364108;
    public static final int tvNickname = 2131364110;
    public static final int tvNoteText = 2131364111;
    public static final int tvNotiName = 2131364113;
    public static final int tvNotification = 2131364114;
    public static final int tvOTPTitle = 2131364117;
    public static final int tvOffer = 2131364119;
    public static final int tvOfferDetail = 2131364120;
    public static final int tvOfferDetailPlaceHolder = 2131364121;
    public static final int tvOfferMrp = 2131364123;
    public static final int tvOfferName = 2131364124;
    /**
     * Blank final set to 2131364126, between tvOfferName (2131364124) and tvOfferSaveAmount
     * (2131364127).
     */
    public static final int tvOfferPrice;
    public static final int tvOfferSaveAmount = 2131364127;
    public static final int tvOfferText = 2131364129;
    public static final int tvOfferTitle = 2131364130;
    public static final int tvOfferTitlePlaceHolder = 2131364131;
    public static final int tvOgDescription = 2131364133;
    public static final int tvOgTitle = 2131364134;
    public static final int tvOgUrl = 2131364135;
    public static final int tvOption = 2131364140;
    public static final int tvParticipantsCount = 2131364158;
    public static final int tvParticipantsTitle = 2131364159;
    /**
     * Blank final assigned 2131364170 by the static block. It lies between tvParticipantsTitle
     * (2131364159) and tvProductCatTitle (2131364178).
     */
    public static final int tvPlusProduct;
    public static final int tvProductCatTitle = 2131364178;
    public static final int tvProductCount = 2131364181;
    public static final int tvProductDescription = 2131364182;
    /**
     * tvProductMrp and tvProductName are blank finals set to 2131364188 and 2131364189, adjacent
     * values declared on adjacent lines.
     */
    public static final int tvProductMrp;
    /**
     * tvProductName (2131364189), tv_product_name (2131364391), txtProductName (2131364435) and
     * product_name (2131363494) are four independent fields. Their values differ widely, so the
     * exact spelling decides which number a caller gets.
     */
    public static final int tvProductName;
    public static final int tvProductNamePlaceHolder = 2131364190;
    public static final int tvProductSellingPrice = 2131364193;
    /**
     * tvProductSp and tvProductUnit are blank finals set to 2131364194 and 2131364195. They sit
     * directly after tvProductSellingPrice (2131364193) and before tvProductVariant (2131364196),
     * so the four values are consecutive across both declaration styles.
     */
    public static final int tvProductSp;
    public static final int tvProductUnit;
    public static final int tvProductVariant = 2131364196;
    public static final int tvProductVariantQuantity = 2131364197;
    public static final int tvQuantity = 2131364198;
    public static final int tvQuoteReplyMessage = 2131364201;
    public static final int tvQuoteReplyTitle = 2131364202;
    public static final int tvRating = 2131364203;
    public static final int tvRatingDivider = 2131364204;
    public static final int tvRatingText = 2131364206;
    public static final int tvRemoveProduct = 2131364215;
    public static final int tvScratchCardTillDate = 2131364226;
    public static final int tvScratchCardTitle = 2131364227;
    public static final int tvSearcTitle = 2131364229;
    public static final int tvSearch = 2131364230;
    public static final int tvSearchStoreTitle = 2131364231;
    public static final int tvSearchText = 2131364232;
    public static final int tvSectionTitle = 2131364235;
    public static final int tvSeeAll = 2131364236;
    public static final int tvSellingPrice = 2131364238;
    public static final int tvSentAt = 2131364239;
    public static final int tvShopCategory = 2131364242;
    public static final int tvShopDetail = 2131364243;
    public static final int tvShopDistance = 2131364244;
    /**
     * Blank final assigned 2131364246, between tvShopDistance (2131364244) and tvShopTile
     * (2131364247). txtShopName, at 2131364440, is a different field.
     */
    public static final int tvShopName;
    public static final int tvShopTile = 2131364247;
    public static final int tvSortingText = 2131364248;
    public static final int tvSortingTitle = 2131364249;
    public static final int tvSpecialBogoPrice = 2131364250;
    public static final int tvSpecialBogoStoreName = 2131364251;
    /**
     * Blank final given 2131364252, one above tvSpecialBogoStoreName (2131364251).
     * tvSpendOfferError follows at 2131364255.
     */
    public static final int tvSpecialOffer;
    public static final int tvSpendOfferError = 2131364255;
    public static final int tvSpendOfferProduct = 2131364256;
    public static final int tvSpendOfferSummary = 2131364257;
    public static final int tvStoreClosed = 2131364271;
    public static final int tvStoreName = 2131364274;
    public static final int tvStoreNamePlaceHolder = 2131364275;
    /**
     * tvSubTitle (2131364287) and tvSubtitle (2131364293) differ only in the case of one letter
     * and are six apart. Uppercase 'T' sorts before lowercase 't', which fixes their order.
     */
    public static final int tvSubTitle = 2131364287;
    public static final int tvSubtitle = 2131364293;
    /**
     * Blank final assigned 2131364296, between tvSubtitle (2131364293) and tvText (2131364302).
     */
    public static final int tvTag;
    public static final int tvText = 2131364302;
    public static final int tvTimeline = 2131364306;
    public static final int tvTitle = 2131364307;
    /**
     * Blank final set to 2131364308, filling the gap between tvTitle (2131364307) and
     * tvTitleAvailableOn (2131364309).
     */
    public static final int tvTitleAlert;
    public static final int tvTitleAvailableOn = 2131364309;
    public static final int tvTitleScratchNow = 2131364319;
    public static final int tvTitleShowText = 2131364321;
    public static final int tvTitleUserId = 2131364326;
    public static final int tvToastText = 2131364328;
    public static final int tvTooltipText = 2131364329;
    public static final int tvTypingIndicator = 2131364343;
    public static final int tvUnit = 2131364346;
    public static final int tvUnreadCount = 2131364347;
    public static final int tvUpdatedAt = 2131364349;
    public static final int tvUserId = 2131364350;
    public static final int tvUserName = 2131364351;
    public static final int tvValueAppliedTitle = 2131364353;
    public static final int tvValueOfferProduct = 2131364359;
    public static final int tvVariantType = 2131364363;
    public static final int tvVariantValue = 2131364364;
    public static final int tvVisitShop = 2131364370;
    public static final int tv_add_product = 2131364375;
    public static final int tv_app_exclusive = 2131364377;
    public static final int tv_customizable_product = 2131364378;
    public static final int tv_delivery = 2131364379;
    public static final int tv_discount_offers = 2131364380;
    public static final int tv_distance = 2131364381;
    public static final int tv_login_title = 2131364383;
    public static final int tv_product_count_first = 2131364390;
    public static final int tv_product_name = 2131364391;
    public static final int tv_product_save_value = 2131364393;
    public static final int tv_rating = 2131364394;
    public static final int tv_remove_product = 2131364398;
    public static final int tv_shop_pick_up = 2131364399;
    public static final int tv_store_name = 2131364401;
    public static final int tv_store_type = 2131364402;
    public static final int tv_title_popular = 2131364405;
    public static final int tv_visit_shop = 2131364407;
    public static final int txtActualAmt = 2131364409;
    public static final int txtAddress = 2131364412;
    public static final int txtDeliveryKms = 2131364414;
    public static final int txtDeliveryTime = 2131364415;
    public static final int txtFreeSample = 2131364418;
    public static final int txtKg = 2131364425;
    public static final int txtKm = 2131364426;
    public static final int txtOfferName = 2131364431;
    public static final int txtOfferSaveAmount = 2131364432;
    public static final int txtOfferText = 2131364433;
    public static final int txtProductName = 2131364435;
    public static final int txtRating = 2131364436;
    public static final int txtSellingAmt = 2131364438;
    public static final int txtShopCategory = 2131364439;
    public static final int txtShopName = 2131364440;
    public static final int txtStoreName = 2131364442;
    public static final int unchecked = 2131364447;
    public static final int underline = 2131364448;
    public static final int uniform = 2131364449;
    public static final int unlabeled = 2131364450;
    public static final int up = 2131364451;
    public static final int useLogo = 2131364452;
    public static final int userViewHolder = 2131364453;
    public static final int vBottomBox = 2131364454;
    public static final int vBottomBoxFirst = 2131364455;
    public static final int vBottomBoxSecond = 2131364456;
    public static final int vBottomBoxThird = 2131364457;
    public static final int vDeliveryTypeSpace = 2131364458;
    public static final int vDivider = 2131364459;
    public static final int vFifthBox = 2131364461;
    public static final int vFirst = 2131364462;
    public static final int vFirstBox = 2131364463;
    public static final int vFirstImage = 2131364464;
    public static final int vFourthBox = 2131364465;
    public static final int vGradient = 2131364466;
    public static final int vSecondBox = 2131364468;
    public static final int vSecondImage = 2131364469;
    public static final int vSquareImage = 2131364471;
    public static final int vSubTitle = 2131364472;
    public static final int vThirdBox = 2131364474;
    public static final int vTitle = 2131364475;
    public static final int vTopBox = 2131364476;
    public static final int vTopImage = 2131364477;
    public static final int v_delivery = 2131364479;
    public static final int v_distance_dot = 2131364480;
    public static final int v_rating = 2131364483;
    public static final int vertical = 2131364485;
    public static final int vertical_only = 2131364486;
    public static final int vgAction = 2131364487;
    public static final int vgBottom = 2131364488;
    public static final int vgBroadcast = 2131364489;
    public static final int vgContent = 2131364490;
    public static final int vgCoverView = 2131364491;
    public static final int vgGroup = 2131364492;
    public static final int vgHeader = 2131364493;
    public static final int vgInputBox = 2131364494;
    public static final int vgMemberItem = 2131364495;
    public static final int vgMenuItem = 2131364496;
    public static final int vgSuperGroup = 2131364497;
    public static final int vgTooltipBox = 2131364498;
    public static final int vgUserItem = 2131364499;
    public static final int video_decoder_gl_surface_view = 2131364500;
    public static final int video_frame = 2131364501;
    public static final int viewPager = 2131364505;
    public static final int view_flipper = 2131364507;
    public static final int view_offset_helper = 2131364508;
    /**
     * Blank final assigned 2131364509, between view_offset_helper (2131364508) and view_transition
     * (2131364510). viewPager, a different field, holds the literal 2131364505.
     */
    public static final int view_pager;
    public static final int view_transition = 2131364510;
    public static final int view_tree_lifecycle_owner = 2131364511;
    public static final int view_tree_saved_state_registry_owner = 2131364512;
    public static final int view_tree_view_model_store_owner = 2131364513;
    public static final int visible = 2131364515;
    public static final int visible_removing_fragment_view_tag = 2131364516;
    public static final int vpEmojiReactionUserList = 2131364518;
    public static final int west = 2131364523;
    public static final int when_playing = 2131364524;
    public static final int wide = 2131364525;
    public static final int withText = 2131364526;
    public static final int withinBounds = 2131364527;
    public static final int wrap = 2131364528;
    public static final int wrap_content = 2131364529;
    public static final int wrap_content_constrained = 2131364530;
    public static final int x_left = 2131364531;
    public static final int x_right = 2131364532;
    public static final int zero_corner_chip = 2131364533;
    /**
     * Last declaration, holding 2131364534, which is 2742 above ALT's 2131361792. This is still
     * 16119113 below the int maximum of 2147483647, so the values fit in int with no risk of
     * overflow at this size.
     */
    public static final int zoom = 2131364534;

    static {
        // Runs once, when ViewIds is initialized; a read of any field assigned here triggers that,
        // while a read of a literal-initialized field does not. Java requires each blank final to
        // be assigned exactly once in this block, so dropping a line or assigning the same field
        // twice is a compile error. The 49 assignments follow declaration order and their values
        // rise throughout, from 2131361966 to 2131364509. Until this block runs, each field holds
        // the int default 0, and only code running during ViewIds's own initialization could
        // observe that.
        btnAdd = 2131361966;
        btnApply = 2131361971;
        clAddProduct = 2131362116;
        divider = 2131362345;
        ecv_love_local_offer = 2131362384;
        ecv_store_coupon_offer = 2131362385;
        ecv_store_offer = 2131362386;
        glV20 = 2131362711;
        glv25 = 2131362740;
        glv75 = 2131362752;
        incRetry = 2131362885;
        inc_retry = 2131362890;
        ivCancel = 2131362938;
        ivProductImage = 2131363056;
        ivSpecialOfferProductImage = 2131363108;
        ivUnavailableInfo = 2131363140;
        llControls = 2131363207;
        llShopName = 2131363213;
        lottieAnim = 2131363228;
        pbInProgress = 2131363434;
        pbValueOffer = 2131363449;
        pb_love_local_offer = 2131363451;
        pb_store_coupon_offer = 2131363456;
        pb_store_offer = 2131363457;
        rvBgList = 2131363607;
        rvProductStoreList = 2131363642;
        rvValueOffer = 2131363668;
        rv_love_local_offer = 2131363670;
        rv_store_coupon_offer = 2131363674;
        rv_store_offer = 2131363675;
        srf_store_coupon_ofer = 2131363772;
        srl_love_local_offer = 2131363781;
        srl_store_offer = 2131363782;
        tab_layout = 2131363814;
        tsProductCount = 2131363909;
        tvDotDivider = 2131364038;
        tvError = 2131364042;
        tvMinusProduct = 2131364101;
        tvOfferPrice = 2131364126;
        tvPlusProduct = 2131364170;
        // The values from 2131364190 to 2131364193 that lie between tvProductName's 2131364189 and
        // tvProductSp's 2131364194 are partly taken by literal fields: tvProductNamePlaceHolder
        // holds 2131364190 and tvProductSellingPrice holds 2131364193. No field here holds
        // 2131364191 or 2131364192.
        tvProductMrp = 2131364188;
        tvProductName = 2131364189;
        tvProductSp = 2131364194;
        tvProductUnit = 2131364195;
        tvShopName = 2131364246;
        tvSpecialOffer = 2131364252;
        tvTag = 2131364296;
        tvTitleAlert = 2131364308;
        // Last assignment and the largest value set in this block. Together with the literal
        // neighbours 2131364508 and 2131364510, it leaves no hole in that part of the sequence.
        view_pager = 2131364509;
    }
}
