/*
 * Maps view names to fixed int identifiers, one public static final field per name, so other code
 * can name a view with a checked identifier instead of a bare number. Most fields get their value
 * in the declaration and so are constant expressions. The rest are declared blank and get their
 * value once, in the static initializer at the bottom, when the class is first initialized. Every
 * value has 0x7f0a as its upper half, and the lower half climbs down the listing from 0x0000 at
 * ALT to 0x0ab6 at zoom, with some numbers skipped. There are no methods, so the class holds data
 * only.
 */
package app.resource;

/**
 * Declared final and holding only static members, so callers use it through the class name, as in
 * ViewIds.btnSave, and cannot extend it. No constructor is written, so Java supplies the default
 * one, though an instance would add nothing.
 */
public final class ViewIds {
  /**
   * A literal initializer makes this a constant expression. Classes that name ViewIds.ALT take
   * 0x7f0a0000 when they themselves are compiled, can use it as a switch case label, and do not
   * run the static initializer by reading it. A changed value here reaches them only after they
   * are recompiled.
   */
  public static final int ALT = 0x7f0a0000; // id/ALT

  public static final int BOTTOM_END = 0x7f0a0001; // id/BOTTOM_END

  public static final int BOTTOM_START = 0x7f0a0002; // id/BOTTOM_START

  public static final int CTRL = 0x7f0a0003; // id/CTRL

  /**
   * Names starting with a capital letter come first in the listing, ALT through TOP_START, and
   * take 0x7f0a0000 to 0x7f0a0010. This one sits at 0x7f0a0004 among them.
   */
  public static final int CropOverlayView = 0x7f0a0004; // id/CropOverlayView

  public static final int CropProgressBar = 0x7f0a0005; // id/CropProgressBar

  public static final int FUNCTION = 0x7f0a0006; // id/FUNCTION

  public static final int ImageView_image = 0x7f0a0007; // id/ImageView_image

  public static final int META = 0x7f0a0008; // id/META

  public static final int NO_DEBUG = 0x7f0a0009; // id/NO_DEBUG

  public static final int SHIFT = 0x7f0a000a; // id/SHIFT

  public static final int SHOW_ALL = 0x7f0a000b; // id/SHOW_ALL

  public static final int SHOW_PATH = 0x7f0a000c; // id/SHOW_PATH

  public static final int SHOW_PROGRESS = 0x7f0a000d; // id/SHOW_PROGRESS

  public static final int SYM = 0x7f0a000e; // id/SYM

  public static final int TOP_END = 0x7f0a000f; // id/TOP_END

  public static final int TOP_START = 0x7f0a0010; // id/TOP_START

  /**
   * First name that starts with a lower-case letter. The count carries on here at 0x7f0a0011,
   * straight after TOP_START's 0x7f0a0010.
   */
  public static final int abSettingsHeader = 0x7f0a0011; // id/abSettingsHeader

  /**
   * Declared without a value. The static initializer assigns 0x7f0a0012, which fills the slot
   * between abSettingsHeader (0x7f0a0011) and abvChannelList (0x7f0a0013). Because it is not a
   * constant expression, it cannot serve as a switch case label or an annotation value, and
   * reading it from another class first runs ViewIds' static initializer.
   */
  public static final int ablStoreDetails; // id/ablStoreDetails

  public static final int abvChannelList = 0x7f0a0013; // id/abvChannelList

  public static final int abvMemberList = 0x7f0a0014; // id/abvMemberList

  public static final int abvSelectUsers = 0x7f0a0015; // id/abvSelectUsers

  public static final int accelerate = 0x7f0a0016; // id/accelerate

  public static final int accessibility_action_clickable_span = 0x7f0a0017; // id/accessibility_action_clickable_span

  public static final int accessibility_custom_action_0 = 0x7f0a0018; // id/accessibility_custom_action_0

  public static final int accessibility_custom_action_1 = 0x7f0a0019; // id/accessibility_custom_action_1

  /**
   * The numbered actions are ordered as text, not as numbers, so _10 takes 0x7f0a001a straight
   * after _1 at 0x7f0a0019. _2 only comes later, at 0x7f0a0024. Adding N to the _0 value does not
   * give the id for action N.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a001a; // id/accessibility_custom_action_10

  public static final int accessibility_custom_action_11 = 0x7f0a001b; // id/accessibility_custom_action_11

  public static final int accessibility_custom_action_12 = 0x7f0a001c; // id/accessibility_custom_action_12

  public static final int accessibility_custom_action_13 = 0x7f0a001d; // id/accessibility_custom_action_13

  public static final int accessibility_custom_action_14 = 0x7f0a001e; // id/accessibility_custom_action_14

  public static final int accessibility_custom_action_15 = 0x7f0a001f; // id/accessibility_custom_action_15

  public static final int accessibility_custom_action_16 = 0x7f0a0020; // id/accessibility_custom_action_16

  public static final int accessibility_custom_action_17 = 0x7f0a0021; // id/accessibility_custom_action_17

  public static final int accessibility_custom_action_18 = 0x7f0a0022; // id/accessibility_custom_action_18

  public static final int accessibility_custom_action_19 = 0x7f0a0023; // id/accessibility_custom_action_19

  public static final int accessibility_custom_action_2 = 0x7f0a0024; // id/accessibility_custom_action_2

  public static final int accessibility_custom_action_20 = 0x7f0a0025; // id/accessibility_custom_action_20

  public static final int accessibility_custom_action_21 = 0x7f0a0026; // id/accessibility_custom_action_21

  public static final int accessibility_custom_action_22 = 0x7f0a0027; // id/accessibility_custom_action_22

  public static final int accessibility_custom_action_23 = 0x7f0a0028; // id/accessibility_custom_action_23

  public static final int accessibility_custom_action_24 = 0x7f0a0029; // id/accessibility_custom_action_24

  public static final int accessibility_custom_action_25 = 0x7f0a002a; // id/accessibility_custom_action_25

  public static final int accessibility_custom_action_26 = 0x7f0a002b; // id/accessibility_custom_action_26

  public static final int accessibility_custom_action_27 = 0x7f0a002c; // id/accessibility_custom_action_27

  public static final int accessibility_custom_action_28 = 0x7f0a002d; // id/accessibility_custom_action_28

  public static final int accessibility_custom_action_29 = 0x7f0a002e; // id/accessibility_custom_action_29

  public static final int accessibility_custom_action_3 = 0x7f0a002f; // id/accessibility_custom_action_3

  public static final int accessibility_custom_action_30 = 0x7f0a0030; // id/accessibility_custom_action_30

  public static final int accessibility_custom_action_31 = 0x7f0a0031; // id/accessibility_custom_action_31

  public static final int accessibility_custom_action_4 = 0x7f0a0032; // id/accessibility_custom_action_4

  public static final int accessibility_custom_action_5 = 0x7f0a0033; // id/accessibility_custom_action_5

  public static final int accessibility_custom_action_6 = 0x7f0a0034; // id/accessibility_custom_action_6

  public static final int accessibility_custom_action_7 = 0x7f0a0035; // id/accessibility_custom_action_7

  public static final int accessibility_custom_action_8 = 0x7f0a0036; // id/accessibility_custom_action_8

  public static final int accessibility_custom_action_9 = 0x7f0a0037; // id/accessibility_custom_action_9

  public static final int action0 = 0x7f0a0038; // id/action0

  public static final int action1_native = 0x7f0a0039; // id/action1_native

  public static final int action2_native = 0x7f0a003a; // id/action2_native

  public static final int action3_native = 0x7f0a003b; // id/action3_native

  public static final int actionDown = 0x7f0a003c; // id/actionDown

  public static final int actionDownUp = 0x7f0a003d; // id/actionDownUp

  public static final int actionPanel = 0x7f0a003e; // id/actionPanel

  public static final int actionUp = 0x7f0a003f; // id/actionUp

  public static final int action_bar = 0x7f0a0040; // id/action_bar

  public static final int action_bar_activity_content = 0x7f0a0041; // id/action_bar_activity_content

  public static final int action_bar_container = 0x7f0a0042; // id/action_bar_container

  public static final int action_bar_root = 0x7f0a0043; // id/action_bar_root

  public static final int action_bar_spinner = 0x7f0a0044; // id/action_bar_spinner

  public static final int action_bar_subtitle = 0x7f0a0045; // id/action_bar_subtitle

  public static final int action_bar_title = 0x7f0a0046; // id/action_bar_title

  public static final int action_container = 0x7f0a0047; // id/action_container

  public static final int action_context_bar = 0x7f0a0048; // id/action_context_bar

  public static final int action_divider = 0x7f0a0049; // id/action_divider

  public static final int action_image = 0x7f0a004a; // id/action_image

  public static final int action_list = 0x7f0a004b; // id/action_list

  public static final int action_menu_divider = 0x7f0a004c; // id/action_menu_divider

  public static final int action_menu_presenter = 0x7f0a004d; // id/action_menu_presenter

  public static final int action_mode_bar = 0x7f0a004e; // id/action_mode_bar

  public static final int action_mode_bar_stub = 0x7f0a004f; // id/action_mode_bar_stub

  public static final int action_mode_close_button = 0x7f0a0050; // id/action_mode_close_button

  public static final int action_text = 0x7f0a0051; // id/action_text

  public static final int actions = 0x7f0a0052; // id/actions

  public static final int actions_container = 0x7f0a0053; // id/actions_container

  public static final int activity_chooser_view_content = 0x7f0a0054; // id/activity_chooser_view_content

  public static final int add = 0x7f0a0055; // id/add

  public static final int adjust_height = 0x7f0a0056; // id/adjust_height

  public static final int adjust_width = 0x7f0a0057; // id/adjust_width

  public static final int alertPanel = 0x7f0a0058; // id/alertPanel

  public static final int alertTitle = 0x7f0a0059; // id/alertTitle

  public static final int align = 0x7f0a005a; // id/align

  public static final int aligned = 0x7f0a005b; // id/aligned

  public static final int all = 0x7f0a005c; // id/all

  public static final int allStates = 0x7f0a005d; // id/allStates

  public static final int all_transaction_safe_tv = 0x7f0a005e; // id/all_transaction_safe_tv

  public static final int alvLabel = 0x7f0a005f; // id/alvLabel

  public static final int always = 0x7f0a0060; // id/always

  public static final int animateToEnd = 0x7f0a0061; // id/animateToEnd

  public static final int animateToStart = 0x7f0a0062; // id/animateToStart

  public static final int antiClockwise = 0x7f0a0063; // id/antiClockwise

  public static final int anticipate = 0x7f0a0064; // id/anticipate

  /**
   * Blank final that the static block sets to 0x7f0a0065, between anticipate at 0x7f0a0064 and
   * apivBOfferImage at 0x7f0a0066. Its value is read from this class at run time, not copied into
   * callers when they compile.
   */
  public static final int apivAddressIcon; // id/apivAddressIcon

  public static final int apivBOfferImage = 0x7f0a0066; // id/apivBOfferImage

  /**
   * The values jump here from 0x7f0a0066 to 0x7f0a0069, and no field in the class holds 0x7f0a0067
   * or 0x7f0a0068. A field's position in the listing therefore does not tell you its id.
   */
  public static final int apivLeftArrow = 0x7f0a0069; // id/apivLeftArrow

  /**
   * Gets 0x7f0a006a from the static initializer, one step above apivLeftArrow. Code that branches
   * on view ids must compare against it with if/else, since a blank final is not allowed as a case
   * label.
   */
  public static final int apivOfferImage; // id/apivOfferImage

  public static final int apivOption = 0x7f0a006b; // id/apivOption

  /**
   * The static block assigns 0x7f0a006d. No field takes 0x7f0a006c, the number between apivOption
   * (0x7f0a006b) and this one.
   */
  public static final int apivPayModes; // id/apivPayModes

  /**
   * Assigned 0x7f0a006e in the static block, with appBar directly after at 0x7f0a006f. Deleting
   * that assignment line would stop the class from compiling, because a blank static final must be
   * definitely assigned by the end of static initialization.
   */
  public static final int apivStorePartner; // id/apivStorePartner

  /**
   * 0x7f0a006f. The next field, appBarLayoutSpecialOffer, is 0x7f0a0071, so 0x7f0a0070 is unused
   * by any field here.
   */
  public static final int appBar = 0x7f0a006f; // id/appBar

  public static final int appBarLayoutSpecialOffer = 0x7f0a0071; // id/appBarLayoutSpecialOffer

  public static final int appBarProductOfferLayout = 0x7f0a0072; // id/appBarProductOfferLayout

  public static final int app_name = 0x7f0a0073; // id/app_name

  public static final int app_name_native = 0x7f0a0074; // id/app_name_native

  public static final int arc = 0x7f0a0075; // id/arc

  public static final int asConfigured = 0x7f0a0076; // id/asConfigured

  public static final int async = 0x7f0a0077; // id/async

  public static final int attachment_alert_dialog_list_item_tv = 0x7f0a0078; // id/attachment_alert_dialog_list_item_tv

  public static final int auto = 0x7f0a0079; // id/auto

  public static final int autoComplete = 0x7f0a007a; // id/autoComplete

  public static final int autoCompleteToEnd = 0x7f0a007b; // id/autoCompleteToEnd

  public static final int autoCompleteToStart = 0x7f0a007c; // id/autoCompleteToStart

  public static final int automatic = 0x7f0a007d; // id/automatic

  public static final int backgroundImage = 0x7f0a007e; // id/backgroundImage

  public static final int bannedMembersItem = 0x7f0a007f; // id/bannedMembersItem

  public static final int barrier = 0x7f0a0080; // id/barrier

  /**
   * Set to 0x7f0a0081 by the static initializer. That places it between barrier (0x7f0a0080) and
   * barrierControls (0x7f0a0082).
   */
  public static final int barrierBottom; // id/barrierBottom

  public static final int barrierControls = 0x7f0a0082; // id/barrierControls

  public static final int barrierFirst = 0x7f0a0083; // id/barrierFirst

  public static final int barrierRatingAndDeliveryType = 0x7f0a0085; // id/barrierRatingAndDeliveryType

  public static final int barrierRatingAndDeliveryTypeAndDistance = 0x7f0a0086; // id/barrierRatingAndDeliveryTypeAndDistance

  /**
   * Receives 0x7f0a0087 in the static initializer, right after
   * barrierRatingAndDeliveryTypeAndDistance at 0x7f0a0086.
   */
  public static final int barrierRatingCarousel; // id/barrierRatingCarousel

  /**
   * Receives 0x7f0a0089. With barrierRatingCarousel at 0x7f0a0087, no field here uses 0x7f0a0088.
   * barrierSubTitleTop follows at 0x7f0a008a.
   */
  public static final int barrierStoreInfo; // id/barrierStoreInfo

  public static final int barrierSubTitleTop = 0x7f0a008a; // id/barrierSubTitleTop

  public static final int barrier_store_attr_bottom = 0x7f0a008d; // id/barrier_store_attr_bottom

  public static final int baseline = 0x7f0a008e; // id/baseline

  public static final int beginning = 0x7f0a0090; // id/beginning

  public static final int bestChoice = 0x7f0a0091; // id/bestChoice

  public static final int bg = 0x7f0a0092; // id/bg

  public static final int big_image = 0x7f0a0093; // id/big_image

  public static final int big_picture_container = 0x7f0a0094; // id/big_picture_container

  public static final int big_picture_image = 0x7f0a0095; // id/big_picture_image

  public static final int blocking = 0x7f0a0096; // id/blocking

  public static final int body_linear_layout = 0x7f0a0098; // id/body_linear_layout

  public static final int bot_invalid_input_alert_layout = 0x7f0a0099; // id/bot_invalid_input_alert_layout

  public static final int bot_invalid_input_alert_text = 0x7f0a009a; // id/bot_invalid_input_alert_text

  public static final int bottom = 0x7f0a009b; // id/bottom

  /**
   * Blank final given 0x7f0a009c in the static block, between bottom (0x7f0a009b) and
   * bottomRounded (0x7f0a009d). It is a separate id from bottom, despite the shared prefix.
   */
  public static final int bottomDivider; // id/bottomDivider

  public static final int bottomRounded = 0x7f0a009d; // id/bottomRounded

  public static final int bottomSquare = 0x7f0a009e; // id/bottomSquare

  public static final int bottom_to_top = 0x7f0a009f; // id/bottom_to_top

  public static final int bounce = 0x7f0a00a0; // id/bounce

  public static final int brBottom = 0x7f0a00a4; // id/brBottom

  public static final int brMiddle = 0x7f0a00a5; // id/brMiddle

  public static final int brandBannerTop = 0x7f0a00a6; // id/brandBannerTop

  /**
   * The static block assigns 0x7f0a00a7, keeping the run unbroken from brandBannerTop at
   * 0x7f0a00a6 to btCreateChannel at 0x7f0a00a8.
   */
  public static final int brnNavStore; // id/brnNavStore

  public static final int btCreateChannel = 0x7f0a00a8; // id/btCreateChannel

  public static final int btNegative = 0x7f0a00a9; // id/btNegative

  public static final int btNeutral = 0x7f0a00aa; // id/btNeutral

  public static final int btPositive = 0x7f0a00ab; // id/btPositive

  public static final int btn = 0x7f0a00ac; // id/btn

  public static final int btnAccept = 0x7f0a00ad; // id/btnAccept

  public static final int btnAdd = 0x7f0a00ae; // id/btnAdd

  public static final int btnAddAll = 0x7f0a00af; // id/btnAddAll

  public static final int btnAddProduct = 0x7f0a00b0; // id/btnAddProduct

  public static final int btnAddToCart = 0x7f0a00b1; // id/btnAddToCart

  public static final int btnApply = 0x7f0a00b3; // id/btnApply

  public static final int btnApplyCoupon = 0x7f0a00b4; // id/btnApplyCoupon

  public static final int btnApplyValue = 0x7f0a00b5; // id/btnApplyValue

  public static final int btnBarrier = 0x7f0a00b6; // id/btnBarrier

  /**
   * Starts a run of three blank finals: btnBrowse, btnCallStore and btnCancel get 0x7f0a00b7,
   * 0x7f0a00b8 and 0x7f0a00b9 in the static block. The run sits between btnBarrier (0x7f0a00b6)
   * and btnCannotDeliver (0x7f0a00ba).
   */
  public static final int btnBrowse; // id/btnBrowse

  /**
   * 0x7f0a00b8, assigned in the static block. Because it is not a compile-time constant, a switch
   * over view ids needs a separate if test for it.
   */
  public static final int btnCallStore; // id/btnCallStore

  /**
   * Assigned 0x7f0a00b9 in the static block. btn_cancel further down is a different field holding
   * 0x7f0a00f7, so the spelling picks which view is meant.
   */
  public static final int btnCancel; // id/btnCancel

  public static final int btnCannotDeliver = 0x7f0a00ba; // id/btnCannotDeliver

  public static final int btnChangeLocation = 0x7f0a00bc; // id/btnChangeLocation

  public static final int btnClear = 0x7f0a00be; // id/btnClear

  public static final int btnConfirm = 0x7f0a00c0; // id/btnConfirm

  public static final int btnConfirmed = 0x7f0a00c1; // id/btnConfirmed

  public static final int btnDeleteLocation = 0x7f0a00c2; // id/btnDeleteLocation

  public static final int btnExploreCart = 0x7f0a00c4; // id/btnExploreCart

  public static final int btnFilter = 0x7f0a00c5; // id/btnFilter

  public static final int btnHomeDeliverySelectedChange = 0x7f0a00c8; // id/btnHomeDeliverySelectedChange

  public static final int btnLaunchPlayStore = 0x7f0a00c9; // id/btnLaunchPlayStore

  public static final int btnLeft = 0x7f0a00ca; // id/btnLeft

  /**
   * Static block value 0x7f0a00cb, between btnLeft (0x7f0a00ca) and btnLoadMore (0x7f0a00cc).
   */
  public static final int btnLetUsKnow; // id/btnLetUsKnow

  public static final int btnLoadMore = 0x7f0a00cc; // id/btnLoadMore

  public static final int btnLogin = 0x7f0a00ce; // id/btnLogin

  public static final int btnMakeDigitalPayment = 0x7f0a00cf; // id/btnMakeDigitalPayment

  public static final int btnNegative = 0x7f0a00d0; // id/btnNegative

  public static final int btnNeutral = 0x7f0a00d1; // id/btnNeutral

  public static final int btnNewAddress = 0x7f0a00d2; // id/btnNewAddress

  public static final int btnNext = 0x7f0a00d3; // id/btnNext

  public static final int btnNotConfirmed = 0x7f0a00d4; // id/btnNotConfirmed

  /**
   * Given 0x7f0a00d6 by the static initializer. No field here holds 0x7f0a00d5, which lies between
   * btnNotConfirmed (0x7f0a00d4) and this one. tvOkay is an unrelated field with 0x7f0a0928.
   */
  public static final int btnOkay; // id/btnOkay

  public static final int btnOrderDelivered = 0x7f0a00d7; // id/btnOrderDelivered

  public static final int btnOrderNotDelivered = 0x7f0a00d8; // id/btnOrderNotDelivered

  public static final int btnPendingOrder = 0x7f0a00d9; // id/btnPendingOrder

  public static final int btnPickupSelectedChange = 0x7f0a00da; // id/btnPickupSelectedChange

  public static final int btnPositive = 0x7f0a00db; // id/btnPositive

  public static final int btnReOrder = 0x7f0a00dd; // id/btnReOrder

  public static final int btnReject = 0x7f0a00df; // id/btnReject

  public static final int btnResendOTP = 0x7f0a00e1; // id/btnResendOTP

  /**
   * Assigned 0x7f0a00e3. btnResendOTP above has 0x7f0a00e1, and no field takes 0x7f0a00e2.
   */
  public static final int btnRetry; // id/btnRetry

  /**
   * 0x7f0a00e4 from the static block, one below btnReview's inline 0x7f0a00e5.
   */
  public static final int btnRetryStore; // id/btnRetryStore

  public static final int btnReview = 0x7f0a00e5; // id/btnReview

  public static final int btnRight = 0x7f0a00e6; // id/btnRight

  public static final int btnSave = 0x7f0a00e7; // id/btnSave

  public static final int btnScratchNow = 0x7f0a00e8; // id/btnScratchNow

  public static final int btnSelectHomeDelivery = 0x7f0a00eb; // id/btnSelectHomeDelivery

  public static final int btnSelectPickUpStore = 0x7f0a00ec; // id/btnSelectPickUpStore

  public static final int btnShare = 0x7f0a00ed; // id/btnShare

  public static final int btnShowOrder = 0x7f0a00ee; // id/btnShowOrder

  /**
   * Assigned 0x7f0a00ef in the static initializer, between btnShowOrder (0x7f0a00ee) and
   * btnSubmitFeedback (0x7f0a00f0).
   */
  public static final int btnSubmit; // id/btnSubmit

  public static final int btnSubmitFeedback = 0x7f0a00f0; // id/btnSubmitFeedback

  public static final int btnSwitchOrder = 0x7f0a00f1; // id/btnSwitchOrder

  public static final int btnTrackOrder = 0x7f0a00f2; // id/btnTrackOrder

  public static final int btnUpload = 0x7f0a00f4; // id/btnUpload

  public static final int btnViewResult = 0x7f0a00f5; // id/btnViewResult

  /**
   * Holds 0x7f0a00f6, while btnAdd above holds 0x7f0a00ae. Java names are exact, so the underscore
   * form and the camel-case form are two ids, not one.
   */
  public static final int btn_add = 0x7f0a00f6; // id/btn_add

  /**
   * 0x7f0a00f7, a different id from btnCancel's 0x7f0a00b9.
   */
  public static final int btn_cancel = 0x7f0a00f7; // id/btn_cancel

  public static final int btn_continue = 0x7f0a00f8; // id/btn_continue

  /**
   * 0x7f0a00fa. btnLogin is a separate field at 0x7f0a00ce.
   */
  public static final int btn_login = 0x7f0a00fa; // id/btn_login

  public static final int buttonPanel = 0x7f0a00fe; // id/buttonPanel

  public static final int buy_price = 0x7f0a00ff; // id/buy_price

  public static final int callMeasure = 0x7f0a0101; // id/callMeasure

  public static final int cancel_action = 0x7f0a0102; // id/cancel_action

  public static final int cancel_button = 0x7f0a0103; // id/cancel_button

  public static final int cardAppExclusiveOffer = 0x7f0a0104; // id/cardAppExclusiveOffer

  public static final int cardControls = 0x7f0a0105; // id/cardControls

  public static final int cardCoupons = 0x7f0a0106; // id/cardCoupons

  public static final int cardReferral = 0x7f0a0108; // id/cardReferral

  public static final int card_controls = 0x7f0a0109; // id/card_controls

  public static final int carousel_body_landscape = 0x7f0a010a; // id/carousel_body_landscape

  public static final int carousel_body_portrait = 0x7f0a010b; // id/carousel_body_portrait

  public static final int carousel_image = 0x7f0a010c; // id/carousel_image

  public static final int carousel_image_left = 0x7f0a010d; // id/carousel_image_left

  public static final int carousel_image_right = 0x7f0a010e; // id/carousel_image_right

  public static final int carousel_landscape_container = 0x7f0a010f; // id/carousel_landscape_container

  public static final int carousel_landscape_desc = 0x7f0a0110; // id/carousel_landscape_desc

  public static final int carousel_landscape_image = 0x7f0a0111; // id/carousel_landscape_image

  public static final int carousel_linear_layout = 0x7f0a0112; // id/carousel_linear_layout

  public static final int carousel_message_relative_layout = 0x7f0a0113; // id/carousel_message_relative_layout

  public static final int carousel_portrait_0_container = 0x7f0a0114; // id/carousel_portrait_0_container

  public static final int carousel_portrait_0_desc = 0x7f0a0115; // id/carousel_portrait_0_desc

  public static final int carousel_portrait_0_image = 0x7f0a0116; // id/carousel_portrait_0_image

  public static final int carousel_portrait_1_container = 0x7f0a0117; // id/carousel_portrait_1_container

  public static final int carousel_portrait_1_desc = 0x7f0a0118; // id/carousel_portrait_1_desc

  public static final int carousel_portrait_1_image = 0x7f0a0119; // id/carousel_portrait_1_image

  public static final int carousel_portrait_2_container = 0x7f0a011a; // id/carousel_portrait_2_container

  public static final int carousel_portrait_2_desc = 0x7f0a011b; // id/carousel_portrait_2_desc

  public static final int carousel_portrait_2_image = 0x7f0a011c; // id/carousel_portrait_2_image

  public static final int carousel_read_circle = 0x7f0a011d; // id/carousel_read_circle

  public static final int carousel_relative_layout = 0x7f0a011e; // id/carousel_relative_layout

  public static final int carousel_timestamp = 0x7f0a011f; // id/carousel_timestamp

  public static final int carousel_v1_body = 0x7f0a0120; // id/carousel_v1_body

  public static final int carousel_v1_viewflipper = 0x7f0a0121; // id/carousel_v1_viewflipper

  public static final int carousel_v1_viewflipper_container = 0x7f0a0122; // id/carousel_v1_viewflipper_container

  public static final int carryVelocity = 0x7f0a0123; // id/carryVelocity

  /**
   * Blank final set to 0x7f0a0124 in the static block, between carryVelocity (0x7f0a0123) and
   * cbStoreName (0x7f0a0125).
   */
  public static final int cartDivider; // id/cartDivider

  public static final int cbStoreName = 0x7f0a0125; // id/cbStoreName

  public static final int cbUserPreview = 0x7f0a0126; // id/cbUserPreview

  public static final int ccStore = 0x7f0a0127; // id/ccStore

  public static final int ccvChannelImage = 0x7f0a0128; // id/ccvChannelImage

  public static final int ccvProfileView = 0x7f0a0129; // id/ccvProfileView

  public static final int center = 0x7f0a012a; // id/center

  public static final int centerCrop = 0x7f0a012b; // id/centerCrop

  public static final int centerInside = 0x7f0a012c; // id/centerInside

  public static final int center_horizontal = 0x7f0a012d; // id/center_horizontal

  public static final int center_vertical = 0x7f0a012e; // id/center_vertical

  public static final int cgAlterationControls = 0x7f0a012f; // id/cgAlterationControls

  public static final int chain = 0x7f0a0130; // id/chain

  public static final int chain2 = 0x7f0a0131; // id/chain2

  public static final int chains = 0x7f0a0132; // id/chains

  public static final int channelDeleteItem = 0x7f0a0133; // id/channelDeleteItem

  public static final int channelPreview = 0x7f0a0134; // id/channelPreview

  public static final int checkbox = 0x7f0a0135; // id/checkbox

  public static final int checked = 0x7f0a0136; // id/checked

  public static final int chip = 0x7f0a0137; // id/chip

  public static final int chip1 = 0x7f0a0138; // id/chip1

  public static final int chip2 = 0x7f0a0139; // id/chip2

  public static final int chip3 = 0x7f0a013a; // id/chip3

  public static final int chip_group = 0x7f0a013b; // id/chip_group

  public static final int chronometer = 0x7f0a013c; // id/chronometer

  public static final int chvChannelHeader = 0x7f0a013d; // id/chvChannelHeader

  public static final int circle_center = 0x7f0a013e; // id/circle_center

  public static final int civProfilePic = 0x7f0a0141; // id/civProfilePic

  public static final int clAddLocation = 0x7f0a0142; // id/clAddLocation

  /**
   * The static initializer assigns 0x7f0a0143, directly after clAddLocation at 0x7f0a0142.
   */
  public static final int clAddMoreValueLabel; // id/clAddMoreValueLabel

  public static final int clAddProduct = 0x7f0a0144; // id/clAddProduct

  public static final int clAddress = 0x7f0a0145; // id/clAddress

  public static final int clAllBtn = 0x7f0a0146; // id/clAllBtn

  public static final int clAppliedCoupon = 0x7f0a0147; // id/clAppliedCoupon

  public static final int clApplyCoupon = 0x7f0a0148; // id/clApplyCoupon

  /**
   * Gets 0x7f0a014b. clApplyCoupon above is 0x7f0a0148 and clBtn below is 0x7f0a014e, so
   * 0x7f0a0149, 0x7f0a014a, 0x7f0a014c and 0x7f0a014d are unused by any field here.
   */
  public static final int clBottomCartLabel; // id/clBottomCartLabel

  public static final int clBtn = 0x7f0a014e; // id/clBtn

  public static final int clCancel = 0x7f0a014f; // id/clCancel

  /**
   * 0x7f0a0150 from the static block, between clCancel (0x7f0a014f) and clChat (0x7f0a0151).
   */
  public static final int clCart; // id/clCart

  public static final int clChat = 0x7f0a0151; // id/clChat

  public static final int clChatTitle = 0x7f0a0152; // id/clChatTitle

  public static final int clControls = 0x7f0a0153; // id/clControls

  public static final int clCouponCode = 0x7f0a0154; // id/clCouponCode

  public static final int clDeliveryOptions = 0x7f0a0155; // id/clDeliveryOptions

  /**
   * Assigned 0x7f0a0156, between clDeliveryOptions (0x7f0a0155) and clDoubleImage (0x7f0a0157).
   * Like the other blank finals, reading it from elsewhere first initializes ViewIds.
   */
  public static final int clDeliveryTime; // id/clDeliveryTime

  public static final int clDoubleImage = 0x7f0a0157; // id/clDoubleImage

  public static final int clDowntimesRezorpayUI = 0x7f0a0158; // id/clDowntimesRezorpayUI

  /**
   * Gets 0x7f0a015b in the static initializer. The field just above holds 0x7f0a0158, so
   * 0x7f0a0159 and 0x7f0a015a go unused.
   */
  public static final int clFilterAndSorting; // id/clFilterAndSorting

  public static final int clHomeDelivery = 0x7f0a015c; // id/clHomeDelivery

  public static final int clHomeDeliverySelected = 0x7f0a015d; // id/clHomeDeliverySelected

  public static final int clItem = 0x7f0a015e; // id/clItem

  public static final int clLabel = 0x7f0a015f; // id/clLabel

  public static final int clLastText = 0x7f0a0160; // id/clLastText

  public static final int clLeftTop = 0x7f0a0161; // id/clLeftTop

  public static final int clMemberData = 0x7f0a0162; // id/clMemberData

  public static final int clMiddle = 0x7f0a0163; // id/clMiddle

  public static final int clMov = 0x7f0a0164; // id/clMov

  /**
   * Static block value 0x7f0a0165, between clMov (0x7f0a0164) and clMovWarning (0x7f0a0166).
   */
  public static final int clMovNotMet; // id/clMovNotMet

  public static final int clMovWarning = 0x7f0a0166; // id/clMovWarning

  public static final int clMultiImage = 0x7f0a0167; // id/clMultiImage

  public static final int clNoDeliveryOptionSelected = 0x7f0a0168; // id/clNoDeliveryOptionSelected

  public static final int clOnlinePaymentOptions = 0x7f0a0169; // id/clOnlinePaymentOptions

  public static final int clOthers = 0x7f0a016a; // id/clOthers

  /**
   * 0x7f0a016b, assigned in the static block. conParent (0x7f0a01a5) and cvParent (0x7f0a0200) are
   * separate ids despite the similar names.
   */
  public static final int clParent; // id/clParent

  public static final int clPaymentDisabled = 0x7f0a016c; // id/clPaymentDisabled

  public static final int clPickupFromStore = 0x7f0a016d; // id/clPickupFromStore

  public static final int clPickupStoreSelected = 0x7f0a016e; // id/clPickupStoreSelected

  /**
   * Breaks the name order, yet its value 0x7f0a016f still lies between clPickupStoreSelected
   * (0x7f0a016e) and clProductName (0x7f0a0170). The numbers follow the order of declaration even
   * where the names do not sort.
   */
  public static final int clSyviRia = 0x7f0a016f; // id/clSyviRia

  public static final int clProductName = 0x7f0a0170; // id/clProductName

  /**
   * Assigned 0x7f0a0171 in the static block. clReviewRoot follows at 0x7f0a0173, leaving
   * 0x7f0a0172 unused by any field.
   */
  public static final int clRating; // id/clRating

  public static final int clReviewRoot = 0x7f0a0173; // id/clReviewRoot

  public static final int clRiderDetails = 0x7f0a0174; // id/clRiderDetails

  public static final int clRoot = 0x7f0a0175; // id/clRoot

  public static final int clScratchCard = 0x7f0a0176; // id/clScratchCard

  /**
   * 0x7f0a0177, one below clSearchCategory's 0x7f0a0178.
   */
  public static final int clSearch; // id/clSearch

  public static final int clSearchCategory = 0x7f0a0178; // id/clSearchCategory

  public static final int clSearchCategoryName = 0x7f0a0179; // id/clSearchCategoryName

  public static final int clSendText = 0x7f0a017a; // id/clSendText

  public static final int clShopName = 0x7f0a017b; // id/clShopName

  /**
   * Gets 0x7f0a017c. The next field, clSpecialSpendOffer, is 0x7f0a017e, so 0x7f0a017d is unused
   * here.
   */
  public static final int clShopOpening; // id/clShopOpening

  public static final int clSpecialSpendOffer = 0x7f0a017e; // id/clSpecialSpendOffer

  public static final int clStickerRoot = 0x7f0a017f; // id/clStickerRoot

  /**
   * Assigned 0x7f0a0180 in the static block, between clStickerRoot (0x7f0a017f) and clSubParent
   * (0x7f0a0181).
   */
  public static final int clStoreJoining; // id/clStoreJoining

  public static final int clSubParent = 0x7f0a0181; // id/clSubParent

  public static final int clSupportShop = 0x7f0a0183; // id/clSupportShop

  public static final int clTitleSpecialOffer = 0x7f0a0184; // id/clTitleSpecialOffer

  public static final int clToolBarContainer = 0x7f0a0185; // id/clToolBarContainer

  public static final int clTop = 0x7f0a0186; // id/clTop

  /**
   * The static initializer sets 0x7f0a0187, between clTop (0x7f0a0186) and clTotalBillAmount
   * (0x7f0a0188).
   */
  public static final int clTopBar; // id/clTopBar

  public static final int clTotalBillAmount = 0x7f0a0188; // id/clTotalBillAmount

  public static final int clTotalSaving = 0x7f0a0189; // id/clTotalSaving

  /**
   * 0x7f0a018a from the static block. clValueOffer follows at 0x7f0a018b.
   */
  public static final int clValueAppliedLabel; // id/clValueAppliedLabel

  public static final int clValueOffer = 0x7f0a018b; // id/clValueOffer

  public static final int clValueOfferTitle = 0x7f0a018c; // id/clValueOfferTitle

  /**
   * Assigned 0x7f0a018d, between clValueOfferTitle (0x7f0a018c) and clear_text (0x7f0a018e). The
   * lower-case-with-underscore name still sorts in with the camel-case ones.
   */
  public static final int cl_form; // id/cl_form

  public static final int clear_text = 0x7f0a018e; // id/clear_text

  public static final int click_relative_layout = 0x7f0a018f; // id/click_relative_layout

  public static final int clip_horizontal = 0x7f0a0190; // id/clip_horizontal

  public static final int clip_vertical = 0x7f0a0191; // id/clip_vertical

  /**
   * Holds 0x7f0a0192. clItem is a distinct field at 0x7f0a015e.
   */
  public static final int clitems = 0x7f0a0192; // id/clitems

  public static final int clockwise = 0x7f0a0193; // id/clockwise

  public static final int close = 0x7f0a0194; // id/close

  public static final int closest = 0x7f0a0195; // id/closest

  public static final int collapseActionView = 0x7f0a0196; // id/collapseActionView

  public static final int compress = 0x7f0a0198; // id/compress

  public static final int conAdd = 0x7f0a0199; // id/conAdd

  public static final int conBottom = 0x7f0a019a; // id/conBottom

  public static final int conCancel = 0x7f0a019b; // id/conCancel

  public static final int conCardClick = 0x7f0a019c; // id/conCardClick

  public static final int conChatLL = 0x7f0a019d; // id/conChatLL

  public static final int conChatRetailer = 0x7f0a019e; // id/conChatRetailer

  public static final int conEnd = 0x7f0a019f; // id/conEnd

  public static final int conImgTop = 0x7f0a01a1; // id/conImgTop

  public static final int conKmBottom = 0x7f0a01a2; // id/conKmBottom

  public static final int conOffer = 0x7f0a01a4; // id/conOffer

  public static final int conParent = 0x7f0a01a5; // id/conParent

  public static final int conReasons = 0x7f0a01a6; // id/conReasons

  public static final int conShopClick = 0x7f0a01a7; // id/conShopClick

  public static final int conShopName = 0x7f0a01a8; // id/conShopName

  public static final int conSpinner = 0x7f0a01a9; // id/conSpinner

  /**
   * Blank final given 0x7f0a01aa, next to conTopClick at 0x7f0a01ab. constrTop is a different
   * field at 0x7f0a01b1.
   */
  public static final int conTop; // id/conTop

  public static final int conTopClick = 0x7f0a01ab; // id/conTopClick

  public static final int conValueOffer = 0x7f0a01ac; // id/conValueOffer

  public static final int conVariant = 0x7f0a01ad; // id/conVariant

  public static final int conVerified = 0x7f0a01ae; // id/conVerified

  public static final int confirm_button = 0x7f0a01af; // id/confirm_button

  public static final int constrError = 0x7f0a01b0; // id/constrError

  public static final int constrTop = 0x7f0a01b1; // id/constrTop

  public static final int constraint = 0x7f0a01b2; // id/constraint

  public static final int container = 0x7f0a01b4; // id/container

  public static final int content = 0x7f0a01b5; // id/content

  public static final int contentBarrier = 0x7f0a01b6; // id/contentBarrier

  public static final int contentPanel = 0x7f0a01b7; // id/contentPanel

  public static final int contentPanelWithReactions = 0x7f0a01b8; // id/contentPanelWithReactions

  public static final int contentTopBarrier = 0x7f0a01b9; // id/contentTopBarrier

  public static final int content_relative_layout = 0x7f0a01ba; // id/content_relative_layout

  public static final int content_view_big = 0x7f0a01bb; // id/content_view_big

  public static final int content_view_small = 0x7f0a01bc; // id/content_view_small

  public static final int contiguous = 0x7f0a01bd; // id/contiguous

  public static final int continuousVelocity = 0x7f0a01be; // id/continuousVelocity

  public static final int controls_barrier = 0x7f0a01bf; // id/controls_barrier

  public static final int controls_barrier_first = 0x7f0a01c0; // id/controls_barrier_first

  public static final int coordinator = 0x7f0a01c1; // id/coordinator

  public static final int cos = 0x7f0a01c3; // id/cos

  public static final int counterclockwise = 0x7f0a01c4; // id/counterclockwise

  public static final int cover_button1 = 0x7f0a01c5; // id/cover_button1

  public static final int cover_button2 = 0x7f0a01c6; // id/cover_button2

  public static final int cover_image = 0x7f0a01c7; // id/cover_image

  public static final int cover_image_relative_layout = 0x7f0a01c8; // id/cover_image_relative_layout

  public static final int cover_linear_layout = 0x7f0a01c9; // id/cover_linear_layout

  public static final int cover_message = 0x7f0a01ca; // id/cover_message

  public static final int cover_relative_layout = 0x7f0a01cb; // id/cover_relative_layout

  public static final int cover_title = 0x7f0a01cc; // id/cover_title

  /**
   * Static block value 0x7f0a01cd, between cover_title (0x7f0a01cc) and cropImageView
   * (0x7f0a01ce).
   */
  public static final int cpiBanner; // id/cpiBanner

  public static final int cropImageView = 0x7f0a01ce; // id/cropImageView

  public static final int crop_image_menu_crop = 0x7f0a01cf; // id/crop_image_menu_crop

  public static final int crop_image_menu_flip = 0x7f0a01d0; // id/crop_image_menu_flip

  public static final int crop_image_menu_flip_horizontally = 0x7f0a01d1; // id/crop_image_menu_flip_horizontally

  public static final int crop_image_menu_flip_vertically = 0x7f0a01d2; // id/crop_image_menu_flip_vertically

  public static final int crop_image_menu_rotate_left = 0x7f0a01d3; // id/crop_image_menu_rotate_left

  public static final int crop_image_menu_rotate_right = 0x7f0a01d4; // id/crop_image_menu_rotate_right

  public static final int csvSettings = 0x7f0a01d5; // id/csvSettings

  public static final int cta1 = 0x7f0a01d6; // id/cta1

  public static final int cta2 = 0x7f0a01d7; // id/cta2

  public static final int cta3 = 0x7f0a01d8; // id/cta3

  public static final int cta4 = 0x7f0a01d9; // id/cta4

  public static final int cta5 = 0x7f0a01da; // id/cta5

  public static final int cta_button_1 = 0x7f0a01db; // id/cta_button_1

  public static final int cta_button_2 = 0x7f0a01dc; // id/cta_button_2

  public static final int cta_button_3 = 0x7f0a01dd; // id/cta_button_3

  public static final int cta_linear_layout = 0x7f0a01de; // id/cta_linear_layout

  public static final int ctbProductOffer = 0x7f0a01e0; // id/ctbProductOffer

  public static final int ctbSpecialOffer = 0x7f0a01e1; // id/ctbSpecialOffer

  /**
   * Assigned 0x7f0a01e2 in the static initializer, between ctbSpecialOffer (0x7f0a01e1) and
   * currentState (0x7f0a01e3).
   */
  public static final int ctlStoreDetail; // id/ctlStoreDetail

  public static final int currentState = 0x7f0a01e3; // id/currentState

  public static final int custom = 0x7f0a01e4; // id/custom

  public static final int customPanel = 0x7f0a01e5; // id/customPanel

  public static final int custom_base_container = 0x7f0a01e6; // id/custom_base_container

  public static final int custom_container = 0x7f0a01e7; // id/custom_container

  public static final int custom_head_container = 0x7f0a01e8; // id/custom_head_container

  public static final int custom_icon = 0x7f0a01e9; // id/custom_icon

  public static final int custom_message = 0x7f0a01ea; // id/custom_message

  public static final int custom_message_native = 0x7f0a01eb; // id/custom_message_native

  public static final int custom_notification_time = 0x7f0a01ec; // id/custom_notification_time

  public static final int custom_notification_time_native = 0x7f0a01ed; // id/custom_notification_time_native

  public static final int custom_small_head_container = 0x7f0a01ee; // id/custom_small_head_container

  public static final int custom_summary = 0x7f0a01ef; // id/custom_summary

  public static final int custom_summary_native = 0x7f0a01f0; // id/custom_summary_native

  public static final int custom_title = 0x7f0a01f1; // id/custom_title

  public static final int custom_title_native = 0x7f0a01f2; // id/custom_title_native

  public static final int cut = 0x7f0a01f3; // id/cut

  /**
   * Gets 0x7f0a01f5. cut above is 0x7f0a01f3, so 0x7f0a01f4 is unused by any field.
   */
  public static final int cvAnchoredValueOfferBar; // id/cvAnchoredValueOfferBar

  public static final int cvCategory = 0x7f0a01f6; // id/cvCategory

  /**
   * 0x7f0a01f7 from the static block, between cvCategory (0x7f0a01f6) and cvComboCount
   * (0x7f0a01f8).
   */
  public static final int cvCategoryParent; // id/cvCategoryParent

  public static final int cvComboCount = 0x7f0a01f8; // id/cvComboCount

  public static final int cvCouponCardCouponCode = 0x7f0a01f9; // id/cvCouponCardCouponCode

  public static final int cvCouponCardCouponIcon = 0x7f0a01fa; // id/cvCouponCardCouponIcon

  public static final int cvCouponCardParent = 0x7f0a01fb; // id/cvCouponCardParent

  public static final int cvCouponCount = 0x7f0a01fc; // id/cvCouponCount

  public static final int cvImage = 0x7f0a01fe; // id/cvImage

  /**
   * Starts a pair of blank finals: cvLabelParent gets 0x7f0a01ff and cvParent gets 0x7f0a0200.
   * They sit between cvImage (0x7f0a01fe) and cvParentSuccess (0x7f0a0201).
   */
  public static final int cvLabelParent; // id/cvLabelParent

  /**
   * 0x7f0a0200. mcvParent is a separate field at 0x7f0a05bb.
   */
  public static final int cvParent; // id/cvParent

  public static final int cvParentSuccess = 0x7f0a0201; // id/cvParentSuccess

  public static final int cvReferralCount = 0x7f0a0202; // id/cvReferralCount

  public static final int cvRegret = 0x7f0a0203; // id/cvRegret

  public static final int cvScratchCount = 0x7f0a0204; // id/cvScratchCount

  /**
   * Assigned 0x7f0a0205, one above cvScratchCount's 0x7f0a0204.
   */
  public static final int cvSearch; // id/cvSearch

  /**
   * Gets 0x7f0a0207, which leaves 0x7f0a0206 unused between cvSearch and this field.
   */
  public static final int cvStore; // id/cvStore

  /**
   * 0x7f0a0208 from the static block. cvThanks follows inline at 0x7f0a0209.
   */
  public static final int cvStoreParent; // id/cvStoreParent

  public static final int cvThanks = 0x7f0a0209; // id/cvThanks

  public static final int cvTop = 0x7f0a020a; // id/cvTop

  public static final int cvValueCount = 0x7f0a020c; // id/cvValueCount

  public static final int cvValueOffer = 0x7f0a020d; // id/cvValueOffer

  public static final int dark = 0x7f0a020e; // id/dark

  public static final int dataBinding = 0x7f0a020f; // id/dataBinding

  public static final int date_picker_actions = 0x7f0a0210; // id/date_picker_actions

  public static final int decelerate = 0x7f0a0211; // id/decelerate

  public static final int decelerateAndComplete = 0x7f0a0212; // id/decelerateAndComplete

  public static final int decor_content_parent = 0x7f0a0213; // id/decor_content_parent

  public static final int default_activity_button = 0x7f0a0214; // id/default_activity_button

  public static final int delivered = 0x7f0a0215; // id/delivered

  public static final int deltaRelative = 0x7f0a0216; // id/deltaRelative

  public static final int design_bottom_sheet = 0x7f0a0218; // id/design_bottom_sheet

  public static final int design_menu_item_action_area = 0x7f0a0219; // id/design_menu_item_action_area

  public static final int design_menu_item_action_area_stub = 0x7f0a021a; // id/design_menu_item_action_area_stub

  public static final int design_menu_item_text = 0x7f0a021b; // id/design_menu_item_text

  public static final int design_navigation_view = 0x7f0a021c; // id/design_navigation_view

  public static final int dialog_button = 0x7f0a021d; // id/dialog_button

  public static final int disableHome = 0x7f0a0220; // id/disableHome

  public static final int discount_group = 0x7f0a0224; // id/discount_group

  public static final int disjoint = 0x7f0a0225; // id/disjoint

  public static final int dispatched = 0x7f0a0226; // id/dispatched

  public static final int divTop = 0x7f0a0227; // id/divTop

  public static final int div_view = 0x7f0a0228; // id/div_view

  public static final int divider = 0x7f0a0229; // id/divider

  public static final int divider0 = 0x7f0a022a; // id/divider0

  public static final int divider1 = 0x7f0a022b; // id/divider1

  public static final int divider2 = 0x7f0a022c; // id/divider2

  public static final int divider3 = 0x7f0a022d; // id/divider3

  public static final int divider4 = 0x7f0a022e; // id/divider4

  public static final int divider5 = 0x7f0a022f; // id/divider5

  /**
   * dividerBottomFirst and dividerBottomSecond get 0x7f0a0230 and 0x7f0a0231 in the static block,
   * right after divider5 at 0x7f0a022f.
   */
  public static final int dividerBottomFirst; // id/dividerBottomFirst

  /**
   * 0x7f0a0231, one below dividerCat's 0x7f0a0232.
   */
  public static final int dividerBottomSecond; // id/dividerBottomSecond

  public static final int dividerCat = 0x7f0a0232; // id/dividerCat

  public static final int dividerDistance = 0x7f0a0233; // id/dividerDistance

  public static final int dividerFirst = 0x7f0a0235; // id/dividerFirst

  public static final int dividerOnlinePayment = 0x7f0a0237; // id/dividerOnlinePayment

  public static final int dividerPayment = 0x7f0a0238; // id/dividerPayment

  public static final int dividerRating = 0x7f0a0239; // id/dividerRating

  public static final int dividerRegretOkay = 0x7f0a023a; // id/dividerRegretOkay

  public static final int dividerSecond = 0x7f0a023b; // id/dividerSecond

  public static final int dividerThanksOkay = 0x7f0a023c; // id/dividerThanksOkay

  public static final int dividerTitle = 0x7f0a023d; // id/dividerTitle

  public static final int dragAnticlockwise = 0x7f0a0240; // id/dragAnticlockwise

  public static final int dragClockwise = 0x7f0a0241; // id/dragClockwise

  public static final int dragDown = 0x7f0a0242; // id/dragDown

  public static final int dragEnd = 0x7f0a0243; // id/dragEnd

  public static final int dragLeft = 0x7f0a0244; // id/dragLeft

  public static final int dragRight = 0x7f0a0245; // id/dragRight

  public static final int dragStart = 0x7f0a0246; // id/dragStart

  public static final int dragUp = 0x7f0a0247; // id/dragUp

  public static final int drop_down_list_item_text = 0x7f0a0248; // id/drop_down_list_item_text

  public static final int dropdown_menu = 0x7f0a0249; // id/dropdown_menu

  public static final int easeIn = 0x7f0a024a; // id/easeIn

  public static final int easeInOut = 0x7f0a024b; // id/easeInOut

  public static final int easeOut = 0x7f0a024c; // id/easeOut

  public static final int east = 0x7f0a024d; // id/east

  public static final int editPanel = 0x7f0a0253; // id/editPanel

  public static final int edit_query = 0x7f0a0254; // id/edit_query

  /**
   * Assigned 0x7f0a0255. edtLastName below is 0x7f0a025b, so 0x7f0a0256 through 0x7f0a025a are
   * unused by any field.
   */
  public static final int edtArea; // id/edtArea

  public static final int edtLastName = 0x7f0a025b; // id/edtLastName

  public static final int edtLocation = 0x7f0a025c; // id/edtLocation

  public static final int edtMail = 0x7f0a025e; // id/edtMail

  public static final int edtName = 0x7f0a0260; // id/edtName

  /**
   * 0x7f0a0261 from the static block. edtPin follows at 0x7f0a0264, leaving 0x7f0a0262 and
   * 0x7f0a0263 unused.
   */
  public static final int edtNumber; // id/edtNumber

  public static final int edtPin = 0x7f0a0264; // id/edtPin

  /**
   * Assigned 0x7f0a0265. etPinCode (0x7f0a028c) and txtInPinCode (0x7f0a0a47) are separate ids
   * with related names.
   */
  public static final int edtPinCode; // id/edtPinCode

  public static final int edtReasons = 0x7f0a0266; // id/edtReasons

  public static final int edtReferral = 0x7f0a0267; // id/edtReferral

  public static final int edtSearch = 0x7f0a0268; // id/edtSearch

  /**
   * Static block value 0x7f0a0269, between edtSearch (0x7f0a0268) and elastic (0x7f0a026a).
   */
  public static final int edtStoreName; // id/edtStoreName

  public static final int elastic = 0x7f0a026a; // id/elastic

  public static final int elevationView = 0x7f0a026b; // id/elevationView

  public static final int emojiPanel = 0x7f0a026d; // id/emojiPanel

  public static final int emojiReactionListBackground = 0x7f0a026e; // id/emojiReactionListBackground

  public static final int empty = 0x7f0a026f; // id/empty

  public static final int emptyAnimation = 0x7f0a0270; // id/emptyAnimation

  public static final int emptyCartRoot = 0x7f0a0272; // id/emptyCartRoot

  /**
   * Gets 0x7f0a0273 in the static initializer, just below emptyContentActionButton at 0x7f0a0274.
   */
  public static final int emptyContent; // id/emptyContent

  public static final int emptyContentActionButton = 0x7f0a0274; // id/emptyContentActionButton

  public static final int emptyContentDescription = 0x7f0a0275; // id/emptyContentDescription

  public static final int emptyContentIcon = 0x7f0a0276; // id/emptyContentIcon

  public static final int emptyContentSpecialOffer = 0x7f0a0277; // id/emptyContentSpecialOffer

  public static final int emptyContentTitle = 0x7f0a0278; // id/emptyContentTitle

  public static final int emptyLeft = 0x7f0a0279; // id/emptyLeft

  /**
   * Assigned 0x7f0a027a, between emptyLeft (0x7f0a0279) and end (0x7f0a027b).
   */
  public static final int emptyView; // id/emptyView

  public static final int end = 0x7f0a027b; // id/end

  public static final int endToStart = 0x7f0a027c; // id/endToStart

  public static final int end_element_barrier = 0x7f0a027d; // id/end_element_barrier

  public static final int end_padder = 0x7f0a027e; // id/end_padder

  public static final int errorHolder = 0x7f0a0281; // id/errorHolder

  public static final int error_console = 0x7f0a0282; // id/error_console

  public static final int etBuildingSocietyName = 0x7f0a0284; // id/etBuildingSocietyName

  public static final int etFeedBackComment = 0x7f0a0285; // id/etFeedBackComment

  public static final int etFlatHouseNumber = 0x7f0a0286; // id/etFlatHouseNumber

  public static final int etGeolocation = 0x7f0a0287; // id/etGeolocation

  public static final int etInputText = 0x7f0a0288; // id/etInputText

  public static final int etLandmark = 0x7f0a0289; // id/etLandmark

  public static final int etLocalityName = 0x7f0a028a; // id/etLocalityName

  public static final int etOthers = 0x7f0a028b; // id/etOthers

  public static final int etPinCode = 0x7f0a028c; // id/etPinCode

  public static final int etReason = 0x7f0a028e; // id/etReason

  /**
   * etReviewComment and etShopElasticSearch take 0x7f0a028f and 0x7f0a0290 from the static block,
   * after etReason at 0x7f0a028e.
   */
  public static final int etReviewComment; // id/etReviewComment

  /**
   * 0x7f0a0290. etShopSearch follows inline at 0x7f0a0291.
   */
  public static final int etShopElasticSearch; // id/etShopElasticSearch

  public static final int etShopSearch = 0x7f0a0291; // id/etShopSearch

  /**
   * Assigned 0x7f0a0292, between etShopSearch (0x7f0a0291) and etStreetName (0x7f0a0293).
   */
  public static final int etStoreSearch; // id/etStoreSearch

  public static final int etStreetName = 0x7f0a0293; // id/etStreetName

  public static final int exo_ad_overlay = 0x7f0a0296; // id/exo_ad_overlay

  public static final int exo_artwork = 0x7f0a0297; // id/exo_artwork

  public static final int exo_buffering = 0x7f0a0298; // id/exo_buffering

  public static final int exo_content_frame = 0x7f0a0299; // id/exo_content_frame

  public static final int exo_controller = 0x7f0a029a; // id/exo_controller

  public static final int exo_controller_placeholder = 0x7f0a029b; // id/exo_controller_placeholder

  public static final int exo_duration = 0x7f0a029c; // id/exo_duration

  public static final int exo_error_message = 0x7f0a029d; // id/exo_error_message

  public static final int exo_ffwd = 0x7f0a029e; // id/exo_ffwd

  public static final int exo_next = 0x7f0a029f; // id/exo_next

  public static final int exo_overlay = 0x7f0a02a0; // id/exo_overlay

  public static final int exo_pause = 0x7f0a02a1; // id/exo_pause

  public static final int exo_play = 0x7f0a02a2; // id/exo_play

  public static final int exo_position = 0x7f0a02a3; // id/exo_position

  public static final int exo_prev = 0x7f0a02a4; // id/exo_prev

  public static final int exo_progress = 0x7f0a02a5; // id/exo_progress

  public static final int exo_progress_placeholder = 0x7f0a02a6; // id/exo_progress_placeholder

  public static final int exo_repeat_toggle = 0x7f0a02a7; // id/exo_repeat_toggle

  public static final int exo_rew = 0x7f0a02a8; // id/exo_rew

  public static final int exo_shuffle = 0x7f0a02a9; // id/exo_shuffle

  public static final int exo_shutter = 0x7f0a02aa; // id/exo_shutter

  public static final int exo_subtitles = 0x7f0a02ab; // id/exo_subtitles

  public static final int exo_track_selection_view = 0x7f0a02ac; // id/exo_track_selection_view

  public static final int exo_vr = 0x7f0a02ad; // id/exo_vr

  public static final int expand_activities_button = 0x7f0a02ae; // id/expand_activities_button

  public static final int expanded_menu = 0x7f0a02af; // id/expanded_menu

  /**
   * Gets 0x7f0a02b0 in the static block. flSpace (0x7f0a02d1) and sSpace (0x7f0a0761) are distinct
   * fields.
   */
  public static final int fSpace; // id/fSpace

  public static final int fade = 0x7f0a02b1; // id/fade

  public static final int faq_empty = 0x7f0a02b2; // id/faq_empty

  public static final int faq_empty_description = 0x7f0a02b3; // id/faq_empty_description

  public static final int faq_error = 0x7f0a02b4; // id/faq_error

  public static final int faq_loading = 0x7f0a02b5; // id/faq_loading

  public static final int faq_no_internet = 0x7f0a02b6; // id/faq_no_internet

  public static final int faq_retry = 0x7f0a02b7; // id/faq_retry

  public static final int feedbackContentBarrier = 0x7f0a02b9; // id/feedbackContentBarrier

  public static final int feedbackControlGroup = 0x7f0a02ba; // id/feedbackControlGroup

  public static final int fill = 0x7f0a02bb; // id/fill

  public static final int fill_horizontal = 0x7f0a02bc; // id/fill_horizontal

  public static final int fill_vertical = 0x7f0a02bd; // id/fill_vertical

  public static final int filled = 0x7f0a02be; // id/filled

  public static final int fimg = 0x7f0a02bf; // id/fimg

  public static final int firstCard = 0x7f0a02c0; // id/firstCard

  public static final int fit = 0x7f0a02c1; // id/fit

  public static final int fitCenter = 0x7f0a02c2; // id/fitCenter

  public static final int fixed = 0x7f0a02c4; // id/fixed

  public static final int fixed_height = 0x7f0a02c5; // id/fixed_height

  public static final int fixed_width = 0x7f0a02c6; // id/fixed_width

  public static final int flFavMenuContainer = 0x7f0a02c8; // id/flFavMenuContainer

  public static final int flFragmentContainer = 0x7f0a02c9; // id/flFragmentContainer

  public static final int flImageUnserviceable = 0x7f0a02cb; // id/flImageUnserviceable

  public static final int flLeftPanel = 0x7f0a02cc; // id/flLeftPanel

  /**
   * flParentSavedAmt and flParentValueHighLight get 0x7f0a02cd and 0x7f0a02ce, after flLeftPanel's
   * 0x7f0a02cc.
   */
  public static final int flParentSavedAmt; // id/flParentSavedAmt

  /**
   * 0x7f0a02ce, one below flRightPanel's inline 0x7f0a02cf.
   */
  public static final int flParentValueHighLight; // id/flParentValueHighLight

  public static final int flRightPanel = 0x7f0a02cf; // id/flRightPanel

  /**
   * Three blank finals in a row, flSearch, flSpace and flStoreSearch, take 0x7f0a02d0, 0x7f0a02d1
   * and 0x7f0a02d2 from the static block.
   */
  public static final int flSearch; // id/flSearch

  /**
   * 0x7f0a02d1. fSpace above is a different id, 0x7f0a02b0.
   */
  public static final int flSpace; // id/flSpace

  /**
   * Assigned 0x7f0a02d2, just below flVideo at 0x7f0a02d3.
   */
  public static final int flStoreSearch; // id/flStoreSearch

  public static final int flVideo = 0x7f0a02d3; // id/flVideo

  public static final int flWarningMov = 0x7f0a02d4; // id/flWarningMov

  public static final int fl_product_image = 0x7f0a02d5; // id/fl_product_image

  public static final int fl_product_image_first = 0x7f0a02d6; // id/fl_product_image_first

  public static final int flip = 0x7f0a02d7; // id/flip

  public static final int flipper_img = 0x7f0a02d8; // id/flipper_img

  public static final int floating = 0x7f0a02d9; // id/floating

  public static final int footer_button_1 = 0x7f0a02da; // id/footer_button_1

  public static final int footer_button_2 = 0x7f0a02db; // id/footer_button_2

  public static final int footer_frame_layout = 0x7f0a02dc; // id/footer_frame_layout

  public static final int footer_icon = 0x7f0a02dd; // id/footer_icon

  public static final int footer_linear_layout_1 = 0x7f0a02de; // id/footer_linear_layout_1

  public static final int footer_linear_layout_2 = 0x7f0a02df; // id/footer_linear_layout_2

  public static final int footer_linear_layout_3 = 0x7f0a02e0; // id/footer_linear_layout_3

  public static final int footer_message = 0x7f0a02e1; // id/footer_message

  public static final int footer_relative_layout = 0x7f0a02e2; // id/footer_relative_layout

  public static final int footer_title = 0x7f0a02e3; // id/footer_title

  public static final int forever = 0x7f0a02e4; // id/forever

  public static final int fragment_container_view_tag = 0x7f0a02e5; // id/fragment_container_view_tag

  public static final int frameParentPanel = 0x7f0a02e6; // id/frameParentPanel

  public static final int freezeChannelItem = 0x7f0a02e7; // id/freezeChannelItem

  public static final int freschat_bot_faq_item_root_layout = 0x7f0a02e8; // id/freschat_bot_faq_item_root_layout

  public static final int freschat_calendar_no_timeslots_found_view = 0x7f0a02e9; // id/freschat_calendar_no_timeslots_found_view

  public static final int freschat_calendar_something_went_wrong_label = 0x7f0a02ea; // id/freschat_calendar_something_went_wrong_label

  public static final int freshchat_activity_category_list_progressbar = 0x7f0a02eb; // id/freshchat_activity_category_list_progressbar

  public static final int freshchat_activity_category_list_recycler_view = 0x7f0a02ec; // id/freshchat_activity_category_list_recycler_view

  public static final int freshchat_activity_channel_list_empty_view = 0x7f0a02ed; // id/freshchat_activity_channel_list_empty_view

  public static final int freshchat_activity_channel_list_listview = 0x7f0a02ee; // id/freshchat_activity_channel_list_listview

  public static final int freshchat_activity_channel_list_progressbar = 0x7f0a02ef; // id/freshchat_activity_channel_list_progressbar

  public static final int freshchat_activity_conversation_detail_content = 0x7f0a02f0; // id/freshchat_activity_conversation_detail_content

  public static final int freshchat_activity_conversation_detail_progressbar = 0x7f0a02f1; // id/freshchat_activity_conversation_detail_progressbar

  public static final int freshchat_all_timeslots_recycler_view = 0x7f0a02f2; // id/freshchat_all_timeslots_recycler_view

  public static final int freshchat_article_list_cl_progressbar = 0x7f0a02f3; // id/freshchat_article_list_cl_progressbar

  public static final int freshchat_article_listitem_title = 0x7f0a02f4; // id/freshchat_article_listitem_title

  public static final int freshchat_bot_faq_root_layout = 0x7f0a02f5; // id/freshchat_bot_faq_root_layout

  public static final int freshchat_bot_input_alert_divider = 0x7f0a02f6; // id/freshchat_bot_input_alert_divider

  public static final int freshchat_bot_list_view_divider = 0x7f0a02f7; // id/freshchat_bot_list_view_divider

  public static final int freshchat_button = 0x7f0a02f8; // id/freshchat_button

  public static final int freshchat_calendar_agent_avatar = 0x7f0a02f9; // id/freshchat_calendar_agent_avatar

  public static final int freshchat_calendar_avatars_container = 0x7f0a02fa; // id/freshchat_calendar_avatars_container

  public static final int freshchat_calendar_bottomsheet_title_layout = 0x7f0a02fb; // id/freshchat_calendar_bottomsheet_title_layout

  public static final int freshchat_calendar_cancel_invite_button = 0x7f0a02fc; // id/freshchat_calendar_cancel_invite_button

  public static final int freshchat_calendar_cancel_invite_imageview = 0x7f0a02fd; // id/freshchat_calendar_cancel_invite_imageview

  public static final int freshchat_calendar_change_slot_button = 0x7f0a02fe; // id/freshchat_calendar_change_slot_button

  public static final int freshchat_calendar_child_fragment_container = 0x7f0a02ff; // id/freshchat_calendar_child_fragment_container

  public static final int freshchat_calendar_confirm_button = 0x7f0a0300; // id/freshchat_calendar_confirm_button

  public static final int freshchat_calendar_day_header = 0x7f0a0301; // id/freshchat_calendar_day_header

  public static final int freshchat_calendar_day_label = 0x7f0a0302; // id/freshchat_calendar_day_label

  public static final int freshchat_calendar_dialog_duration_textview = 0x7f0a0303; // id/freshchat_calendar_dialog_duration_textview

  public static final int freshchat_calendar_dialog_title_textview = 0x7f0a0304; // id/freshchat_calendar_dialog_title_textview

  public static final int freshchat_calendar_email_edittext = 0x7f0a0305; // id/freshchat_calendar_email_edittext

  public static final int freshchat_calendar_event = 0x7f0a0306; // id/freshchat_calendar_event

  public static final int freshchat_calendar_event_card_confirmation = 0x7f0a0307; // id/freshchat_calendar_event_card_confirmation

  public static final int freshchat_calendar_event_card_duration = 0x7f0a0308; // id/freshchat_calendar_event_card_duration

  public static final int freshchat_calendar_find_slot_button = 0x7f0a0309; // id/freshchat_calendar_find_slot_button

  public static final int freshchat_calendar_next_button = 0x7f0a030a; // id/freshchat_calendar_next_button

  public static final int freshchat_calendar_no_timeslots_layout = 0x7f0a030b; // id/freshchat_calendar_no_timeslots_layout

  public static final int freshchat_calendar_not_interested_textview = 0x7f0a030c; // id/freshchat_calendar_not_interested_textview

  public static final int freshchat_calendar_part_of_day_header = 0x7f0a030d; // id/freshchat_calendar_part_of_day_header

  public static final int freshchat_calendar_retry_button = 0x7f0a030e; // id/freshchat_calendar_retry_button

  public static final int freshchat_calendar_retry_option_layout = 0x7f0a030f; // id/freshchat_calendar_retry_option_layout

  public static final int freshchat_calendar_show_more_time_slots_button = 0x7f0a0310; // id/freshchat_calendar_show_more_time_slots_button

  public static final int freshchat_calendar_timeslot_button = 0x7f0a0311; // id/freshchat_calendar_timeslot_button

  public static final int freshchat_calendar_timeslot_confirmation_scrollbar = 0x7f0a0312; // id/freshchat_calendar_timeslot_confirmation_scrollbar

  public static final int freshchat_calendar_timeslot_view = 0x7f0a0313; // id/freshchat_calendar_timeslot_view

  public static final int freshchat_calendar_timeslots_data_layout = 0x7f0a0314; // id/freshchat_calendar_timeslots_data_layout

  public static final int freshchat_calendar_timeslots_grid_view = 0x7f0a0315; // id/freshchat_calendar_timeslots_grid_view

  public static final int freshchat_calendar_title_bar_icon = 0x7f0a0316; // id/freshchat_calendar_title_bar_icon

  public static final int freshchat_calendar_user_avatar = 0x7f0a0317; // id/freshchat_calendar_user_avatar

  public static final int freshchat_carousel_card = 0x7f0a0318; // id/freshchat_carousel_card

  public static final int freshchat_carousel_card_button_container = 0x7f0a0319; // id/freshchat_carousel_card_button_container

  public static final int freshchat_carousel_card_callback_btn = 0x7f0a031a; // id/freshchat_carousel_card_callback_btn

  public static final int freshchat_carousel_card_description = 0x7f0a031b; // id/freshchat_carousel_card_description

  public static final int freshchat_carousel_card_hero_image = 0x7f0a031c; // id/freshchat_carousel_card_hero_image

  public static final int freshchat_carousel_card_message_upload_status = 0x7f0a031d; // id/freshchat_carousel_card_message_upload_status

  public static final int freshchat_carousel_card_selection_indication_container = 0x7f0a031e; // id/freshchat_carousel_card_selection_indication_container

  public static final int freshchat_carousel_card_title = 0x7f0a031f; // id/freshchat_carousel_card_title

  public static final int freshchat_carousel_card_view_btn = 0x7f0a0320; // id/freshchat_carousel_card_view_btn

  public static final int freshchat_categories_menu_item_contact_us = 0x7f0a0321; // id/freshchat_categories_menu_item_contact_us

  public static final int freshchat_categories_menu_item_search_solutions = 0x7f0a0322; // id/freshchat_categories_menu_item_search_solutions

  public static final int freshchat_category_desc = 0x7f0a0323; // id/freshchat_category_desc

  public static final int freshchat_category_icon = 0x7f0a0324; // id/freshchat_category_icon

  public static final int freshchat_category_icon_alt_text = 0x7f0a0325; // id/freshchat_category_icon_alt_text

  public static final int freshchat_category_name = 0x7f0a0326; // id/freshchat_category_name

  public static final int freshchat_channel_desc = 0x7f0a0327; // id/freshchat_channel_desc

  public static final int freshchat_channel_icon = 0x7f0a0328; // id/freshchat_channel_icon

  public static final int freshchat_channel_icon_alt_text = 0x7f0a0329; // id/freshchat_channel_icon_alt_text

  public static final int freshchat_channel_last_updated = 0x7f0a032a; // id/freshchat_channel_last_updated

  public static final int freshchat_channel_name = 0x7f0a032b; // id/freshchat_channel_name

  public static final int freshchat_channel_unread_count = 0x7f0a032c; // id/freshchat_channel_unread_count

  public static final int freshchat_chat_resolution_confirmation_layout = 0x7f0a032d; // id/freshchat_chat_resolution_confirmation_layout

  public static final int freshchat_chat_resolution_negative_btn = 0x7f0a032e; // id/freshchat_chat_resolution_negative_btn

  public static final int freshchat_chat_resolution_positive_btn = 0x7f0a032f; // id/freshchat_chat_resolution_positive_btn

  public static final int freshchat_chat_resolution_prompt_divider = 0x7f0a0330; // id/freshchat_chat_resolution_prompt_divider

  public static final int freshchat_chat_resolution_prompt_tv = 0x7f0a0331; // id/freshchat_chat_resolution_prompt_tv

  public static final int freshchat_chips_flowlayout = 0x7f0a0332; // id/freshchat_chips_flowlayout

  public static final int freshchat_contact_us_btn = 0x7f0a0333; // id/freshchat_contact_us_btn

  public static final int freshchat_contact_us_group = 0x7f0a0334; // id/freshchat_contact_us_group

  public static final int freshchat_contact_us_stub = 0x7f0a0335; // id/freshchat_contact_us_stub

  public static final int freshchat_conv_bot_list = 0x7f0a0336; // id/freshchat_conv_bot_list

  public static final int freshchat_conv_detail_attach_image = 0x7f0a0337; // id/freshchat_conv_detail_attach_image

  public static final int freshchat_conv_detail_bot_list = 0x7f0a0338; // id/freshchat_conv_detail_bot_list

  public static final int freshchat_conv_detail_divider = 0x7f0a0339; // id/freshchat_conv_detail_divider

  public static final int freshchat_conv_detail_list = 0x7f0a033a; // id/freshchat_conv_detail_list

  public static final int freshchat_conv_detail_record_voice_reply_button = 0x7f0a033b; // id/freshchat_conv_detail_record_voice_reply_button

  public static final int freshchat_conv_detail_reply_text = 0x7f0a033c; // id/freshchat_conv_detail_reply_text

  public static final int freshchat_conv_detail_send_reply_button = 0x7f0a033d; // id/freshchat_conv_detail_send_reply_button

  public static final int freshchat_conv_detail_text_reply_layout = 0x7f0a033e; // id/freshchat_conv_detail_text_reply_layout

  public static final int freshchat_conv_detail_upload_attachment_layout = 0x7f0a033f; // id/freshchat_conv_detail_upload_attachment_layout

  public static final int freshchat_conv_detail_voice_reply_layout = 0x7f0a0340; // id/freshchat_conv_detail_voice_reply_layout

  public static final int freshchat_conv_detail_voice_reply_progressbar = 0x7f0a0341; // id/freshchat_conv_detail_voice_reply_progressbar

  public static final int freshchat_conv_detail_voice_reply_send_button = 0x7f0a0342; // id/freshchat_conv_detail_voice_reply_send_button

  public static final int freshchat_conv_detail_voice_reply_time_elapsed_text = 0x7f0a0343; // id/freshchat_conv_detail_voice_reply_time_elapsed_text

  public static final int freshchat_conversation_banner_message_text = 0x7f0a0344; // id/freshchat_conversation_banner_message_text

  public static final int freshchat_conversation_meeting_banner = 0x7f0a0345; // id/freshchat_conversation_meeting_banner

  public static final int freshchat_custsurvey_question_text = 0x7f0a0346; // id/freshchat_custsurvey_question_text

  public static final int freshchat_custsurvey_rating_bar = 0x7f0a0347; // id/freshchat_custsurvey_rating_bar

  public static final int freshchat_custsurvey_user_comment = 0x7f0a0348; // id/freshchat_custsurvey_user_comment

  public static final int freshchat_downvote = 0x7f0a0349; // id/freshchat_downvote

  public static final int freshchat_drop_down_input_frame = 0x7f0a034a; // id/freshchat_drop_down_input_frame

  public static final int freshchat_drop_down_recycler_view = 0x7f0a034b; // id/freshchat_drop_down_recycler_view

  public static final int freshchat_drop_down_recycler_view_container = 0x7f0a034c; // id/freshchat_drop_down_recycler_view_container

  public static final int freshchat_empty_image = 0x7f0a034d; // id/freshchat_empty_image

  public static final int freshchat_error_image = 0x7f0a034e; // id/freshchat_error_image

  public static final int freshchat_file_attachment_placeholder = 0x7f0a034f; // id/freshchat_file_attachment_placeholder

  public static final int freshchat_file_attachment_preview_container = 0x7f0a0350; // id/freshchat_file_attachment_preview_container

  public static final int freshchat_file_attachment_preview_send_btn_background = 0x7f0a0351; // id/freshchat_file_attachment_preview_send_btn_background

  public static final int freshchat_file_attachment_preview_text = 0x7f0a0352; // id/freshchat_file_attachment_preview_text

  public static final int freshchat_file_attachment_send_btn = 0x7f0a0353; // id/freshchat_file_attachment_send_btn

  public static final int freshchat_fragment_calendar_limited_time_slots_progressbar = 0x7f0a0354; // id/freshchat_fragment_calendar_limited_time_slots_progressbar

  public static final int freshchat_image = 0x7f0a0355; // id/freshchat_image

  public static final int freshchat_invalid_input_message = 0x7f0a0356; // id/freshchat_invalid_input_message

  public static final int freshchat_label_text = 0x7f0a0357; // id/freshchat_label_text

  public static final int freshchat_limited_time_slots_view_content = 0x7f0a0358; // id/freshchat_limited_time_slots_view_content

  public static final int freshchat_material_toolbar = 0x7f0a0359; // id/freshchat_material_toolbar

  public static final int freshchat_meeting_banner_date_text = 0x7f0a035a; // id/freshchat_meeting_banner_date_text

  public static final int freshchat_menu_item_contact_us = 0x7f0a035b; // id/freshchat_menu_item_contact_us

  public static final int freshchat_menu_item_search_faq = 0x7f0a035c; // id/freshchat_menu_item_search_faq

  public static final int freshchat_menu_item_search_solutions = 0x7f0a035d; // id/freshchat_menu_item_search_solutions

  public static final int freshchat_menu_item_toggle_speakerphone = 0x7f0a035e; // id/freshchat_menu_item_toggle_speakerphone

  public static final int freshchat_message_avatar = 0x7f0a035f; // id/freshchat_message_avatar

  public static final int freshchat_message_carousel_recycler_view = 0x7f0a0360; // id/freshchat_message_carousel_recycler_view

  public static final int freshchat_message_container = 0x7f0a0361; // id/freshchat_message_container

  public static final int freshchat_message_content_wrapper = 0x7f0a0362; // id/freshchat_message_content_wrapper

  public static final int freshchat_message_duration = 0x7f0a0363; // id/freshchat_message_duration

  public static final int freshchat_message_file_fragment_extention = 0x7f0a0364; // id/freshchat_message_file_fragment_extention

  public static final int freshchat_message_file_fragment_size = 0x7f0a0365; // id/freshchat_message_file_fragment_size

  public static final int freshchat_message_file_fragment_text = 0x7f0a0366; // id/freshchat_message_file_fragment_text

  public static final int freshchat_message_file_icon_iv = 0x7f0a0367; // id/freshchat_message_file_icon_iv

  public static final int freshchat_message_fragment_wrapper = 0x7f0a0368; // id/freshchat_message_fragment_wrapper

  public static final int freshchat_message_image = 0x7f0a0369; // id/freshchat_message_image

  public static final int freshchat_message_play = 0x7f0a036a; // id/freshchat_message_play

  public static final int freshchat_message_root = 0x7f0a036b; // id/freshchat_message_root

  public static final int freshchat_message_seekbar = 0x7f0a036c; // id/freshchat_message_seekbar

  public static final int freshchat_message_time = 0x7f0a036d; // id/freshchat_message_time

  public static final int freshchat_message_upload_status = 0x7f0a036e; // id/freshchat_message_upload_status

  public static final int freshchat_message_user_name = 0x7f0a036f; // id/freshchat_message_user_name

  public static final int freshchat_message_voice_container = 0x7f0a0370; // id/freshchat_message_voice_container

  public static final int freshchat_no_internet_image = 0x7f0a0371; // id/freshchat_no_internet_image

  public static final int freshchat_original_message_container = 0x7f0a0372; // id/freshchat_original_message_container

  public static final int freshchat_picture_attachment_imageview = 0x7f0a0373; // id/freshchat_picture_attachment_imageview

  public static final int freshchat_picture_attachment_progress_bar = 0x7f0a0374; // id/freshchat_picture_attachment_progress_bar

  public static final int freshchat_quick_action_button = 0x7f0a0375; // id/freshchat_quick_action_button

  public static final int freshchat_quick_action_button_parent_view = 0x7f0a0376; // id/freshchat_quick_action_button_parent_view

  public static final int freshchat_quick_action_button_scroll = 0x7f0a0377; // id/freshchat_quick_action_button_scroll

  public static final int freshchat_quick_action_divider = 0x7f0a0378; // id/freshchat_quick_action_divider

  public static final int freshchat_quick_action_menu = 0x7f0a0379; // id/freshchat_quick_action_menu

  public static final int freshchat_quick_actions_button_layout = 0x7f0a037a; // id/freshchat_quick_actions_button_layout

  public static final int freshchat_quick_actions_button_recycler_view = 0x7f0a037b; // id/freshchat_quick_actions_button_recycler_view

  public static final int freshchat_quick_reply_container = 0x7f0a037c; // id/freshchat_quick_reply_container

  public static final int freshchat_show_original_content_btn = 0x7f0a037d; // id/freshchat_show_original_content_btn

  public static final int freshchat_slash_command_actions = 0x7f0a037e; // id/freshchat_slash_command_actions

  public static final int freshchat_solution_article_root_layout = 0x7f0a037f; // id/freshchat_solution_article_root_layout

  public static final int freshchat_solution_progress_bar = 0x7f0a0380; // id/freshchat_solution_progress_bar

  public static final int freshchat_text = 0x7f0a0381; // id/freshchat_text

  public static final int freshchat_time_status_view = 0x7f0a0382; // id/freshchat_time_status_view

  public static final int freshchat_unknown_fragment_text = 0x7f0a0383; // id/freshchat_unknown_fragment_text

  public static final int freshchat_upload_attachment_icon = 0x7f0a0384; // id/freshchat_upload_attachment_icon

  public static final int freshchat_upload_attachment_tv = 0x7f0a0385; // id/freshchat_upload_attachment_tv

  public static final int freshchat_upvote = 0x7f0a0386; // id/freshchat_upvote

  public static final int freshchat_voting_prompt = 0x7f0a0387; // id/freshchat_voting_prompt

  public static final int freshchat_voting_view = 0x7f0a0388; // id/freshchat_voting_view

  public static final int freshchat_voting_view_divider = 0x7f0a0389; // id/freshchat_voting_view_divider

  public static final int frost = 0x7f0a038a; // id/frost

  public static final int fullscreen_custom_content = 0x7f0a038b; // id/fullscreen_custom_content

  /**
   * Static block value 0x7f0a038c, between fullscreen_custom_content (0x7f0a038b) and gDivider
   * (0x7f0a038d).
   */
  public static final int fvOffer; // id/fvOffer

  public static final int gDivider = 0x7f0a038d; // id/gDivider

  public static final int ghost_view = 0x7f0a038e; // id/ghost_view

  public static final int ghost_view_holder = 0x7f0a038f; // id/ghost_view_holder

  public static final int gifImage = 0x7f0a0390; // id/gifImage

  public static final int glH25 = 0x7f0a0391; // id/glH25

  public static final int glH45 = 0x7f0a0392; // id/glH45

  /**
   * Assigned 0x7f0a0393 in the static block. glh5 further down differs only by case and holds
   * 0x7f0a03ae.
   */
  public static final int glH5; // id/glH5

  public static final int glH7 = 0x7f0a0394; // id/glH7

  public static final int glH8 = 0x7f0a0395; // id/glH8

  public static final int glH95 = 0x7f0a0396; // id/glH95

  public static final int glV20 = 0x7f0a0397; // id/glV20

  public static final int glV28 = 0x7f0a0398; // id/glV28

  public static final int glV35 = 0x7f0a0399; // id/glV35

  public static final int glV40 = 0x7f0a039a; // id/glV40

  public static final int glV50 = 0x7f0a039b; // id/glV50

  public static final int glV60 = 0x7f0a039c; // id/glV60

  public static final int glV70 = 0x7f0a039d; // id/glV70

  public static final int glV72 = 0x7f0a039e; // id/glV72

  public static final int glV75 = 0x7f0a039f; // id/glV75

  public static final int glV8 = 0x7f0a03a0; // id/glV8

  public static final int glV80 = 0x7f0a03a1; // id/glV80

  public static final int glV92 = 0x7f0a03a2; // id/glV92

  public static final int gl_end = 0x7f0a03a3; // id/gl_end

  public static final int gl_image_start = 0x7f0a03a4; // id/gl_image_start

  /**
   * Gets 0x7f0a03a5, between gl_image_start (0x7f0a03a4) and gl_start (0x7f0a03a6).
   */
  public static final int gl_offer_image_end; // id/gl_offer_image_end

  public static final int gl_start = 0x7f0a03a6; // id/gl_start

  public static final int gl_v_15 = 0x7f0a03a7; // id/gl_v_15

  /**
   * Assigned 0x7f0a03a8. It follows gl_v_15 at 0x7f0a03a7, because the names sort as text, so _15
   * comes before _3.
   */
  public static final int gl_v_3; // id/gl_v_3

  /**
   * 0x7f0a03a9, directly before gl_v_7 at 0x7f0a03aa.
   */
  public static final int gl_v_6; // id/gl_v_6

  public static final int gl_v_7 = 0x7f0a03aa; // id/gl_v_7

  public static final int gl_v_7_first = 0x7f0a03ab; // id/gl_v_7_first

  public static final int gl_v_85 = 0x7f0a03ac; // id/gl_v_85

  /**
   * Blank final set to 0x7f0a03ad, one below glh5's 0x7f0a03ae.
   */
  public static final int glh; // id/glh

  /**
   * 0x7f0a03ae, which is not glH5's 0x7f0a0393, since identifiers are case-sensitive.
   */
  public static final int glh5 = 0x7f0a03ae; // id/glh5

  public static final int glh50 = 0x7f0a03af; // id/glh50

  public static final int glide_custom_view_target_tag = 0x7f0a03b1; // id/glide_custom_view_target_tag

  public static final int glv = 0x7f0a03b2; // id/glv

  /**
   * 0x7f0a03b3. glV20 with a capital V is another field, at 0x7f0a0397.
   */
  public static final int glv20 = 0x7f0a03b3; // id/glv20

  public static final int glv25 = 0x7f0a03b4; // id/glv25

  public static final int glv30 = 0x7f0a03b5; // id/glv30

  public static final int glv35 = 0x7f0a03b6; // id/glv35

  public static final int glv40 = 0x7f0a03b7; // id/glv40

  public static final int glv45 = 0x7f0a03b8; // id/glv45

  /**
   * Gets 0x7f0a03b9 in the static block, between glv45 (0x7f0a03b8) and glv50 (0x7f0a03ba).
   * glv5NoDelivery is separate, at 0x7f0a03bc.
   */
  public static final int glv5; // id/glv5

  public static final int glv50 = 0x7f0a03ba; // id/glv50

  public static final int glv55 = 0x7f0a03bb; // id/glv55

  public static final int glv5NoDelivery = 0x7f0a03bc; // id/glv5NoDelivery

  public static final int glv60 = 0x7f0a03bd; // id/glv60

  public static final int glv65 = 0x7f0a03be; // id/glv65

  public static final int glv70 = 0x7f0a03bf; // id/glv70

  public static final int glv75 = 0x7f0a03c0; // id/glv75

  public static final int glv80 = 0x7f0a03c1; // id/glv80

  public static final int gone = 0x7f0a03c3; // id/gone

  public static final int groupAddItems = 0x7f0a03c6; // id/groupAddItems

  public static final int groupAppPrice = 0x7f0a03c7; // id/groupAppPrice

  public static final int groupAvailableOffer = 0x7f0a03c8; // id/groupAvailableOffer

  public static final int groupCoupon = 0x7f0a03ca; // id/groupCoupon

  public static final int groupCouponDiscount = 0x7f0a03cb; // id/groupCouponDiscount

  public static final int groupDeliveryCharge = 0x7f0a03cc; // id/groupDeliveryCharge

  public static final int groupMemberDataPoints = 0x7f0a03cd; // id/groupMemberDataPoints

  public static final int groupRating = 0x7f0a03d0; // id/groupRating

  public static final int groupReferralSubmit = 0x7f0a03d1; // id/groupReferralSubmit

  public static final int groupTotalBillAmount = 0x7f0a03d2; // id/groupTotalBillAmount

  public static final int groupTotalBillAmountGuestControls = 0x7f0a03d3; // id/groupTotalBillAmountGuestControls

  public static final int groupUnAvailableControls = 0x7f0a03d4; // id/groupUnAvailableControls

  public static final int groupUnserviceable = 0x7f0a03d5; // id/groupUnserviceable

  public static final int group_delivery = 0x7f0a03d6; // id/group_delivery

  public static final int group_distance = 0x7f0a03d7; // id/group_distance

  public static final int group_divider = 0x7f0a03d8; // id/group_divider

  /**
   * Assigned 0x7f0a03da. group_divider is 0x7f0a03d8, so 0x7f0a03d9 is unused. groupRating is
   * another id, at 0x7f0a03d0.
   */
  public static final int group_rating; // id/group_rating

  public static final int group_shop_pick_up = 0x7f0a03dc; // id/group_shop_pick_up

  /**
   * 0x7f0a03dd from the static block. group_shop_pick_up before it is 0x7f0a03dc and grpStaticView
   * after it is 0x7f0a03e0, so 0x7f0a03de and 0x7f0a03df are unused.
   */
  public static final int group_sticker; // id/group_sticker

  public static final int grpStaticView = 0x7f0a03e0; // id/grpStaticView

  /**
   * Assigned 0x7f0a03e1, between grpStaticView (0x7f0a03e0) and hDivider (0x7f0a03e2).
   */
  public static final int guideline; // id/guideline

  public static final int hDivider = 0x7f0a03e2; // id/hDivider

  public static final int half_interstitial_button1 = 0x7f0a03e3; // id/half_interstitial_button1

  public static final int half_interstitial_button2 = 0x7f0a03e4; // id/half_interstitial_button2

  public static final int half_interstitial_image = 0x7f0a03e5; // id/half_interstitial_image

  public static final int half_interstitial_image_relative_layout = 0x7f0a03e6; // id/half_interstitial_image_relative_layout

  public static final int half_interstitial_linear_layout = 0x7f0a03e7; // id/half_interstitial_linear_layout

  public static final int half_interstitial_message = 0x7f0a03e8; // id/half_interstitial_message

  public static final int half_interstitial_relative_layout = 0x7f0a03e9; // id/half_interstitial_relative_layout

  public static final int half_interstitial_title = 0x7f0a03ea; // id/half_interstitial_title

  public static final int hardware = 0x7f0a03eb; // id/hardware

  /**
   * 0x7f0a03ec, a different field from hDivider at 0x7f0a03e2.
   */
  public static final int hdivider = 0x7f0a03ec; // id/hdivider

  public static final int header_button_1 = 0x7f0a03ed; // id/header_button_1

  public static final int header_button_2 = 0x7f0a03ee; // id/header_button_2

  public static final int header_frame_layout = 0x7f0a03ef; // id/header_frame_layout

  public static final int header_icon = 0x7f0a03f0; // id/header_icon

  public static final int header_linear_layout_1 = 0x7f0a03f1; // id/header_linear_layout_1

  public static final int header_linear_layout_2 = 0x7f0a03f2; // id/header_linear_layout_2

  public static final int header_linear_layout_3 = 0x7f0a03f3; // id/header_linear_layout_3

  public static final int header_message = 0x7f0a03f4; // id/header_message

  public static final int header_relative_layout = 0x7f0a03f5; // id/header_relative_layout

  public static final int header_title = 0x7f0a03f6; // id/header_title

  public static final int home = 0x7f0a03f8; // id/home

  public static final int homeAsUp = 0x7f0a03f9; // id/homeAsUp

  public static final int honorRequest = 0x7f0a03fa; // id/honorRequest

  public static final int horizontal = 0x7f0a03fb; // id/horizontal

  public static final int horizontal_only = 0x7f0a03fc; // id/horizontal_only

  public static final int hybrid = 0x7f0a03fd; // id/hybrid

  public static final int ibtnAdd = 0x7f0a03fe; // id/ibtnAdd

  public static final int ibtnLeft = 0x7f0a03ff; // id/ibtnLeft

  public static final int ibtnRight = 0x7f0a0400; // id/ibtnRight

  public static final int ibtnSend = 0x7f0a0401; // id/ibtnSend

  public static final int icon = 0x7f0a0402; // id/icon

  public static final int iconLeft = 0x7f0a0403; // id/iconLeft

  public static final int iconPanel = 0x7f0a0404; // id/iconPanel

  public static final int iconRight = 0x7f0a0405; // id/iconRight

  public static final int icon_container = 0x7f0a0406; // id/icon_container

  public static final int icon_frame = 0x7f0a0407; // id/icon_frame

  public static final int icon_group = 0x7f0a0408; // id/icon_group

  public static final int icon_message_frame_layout = 0x7f0a0409; // id/icon_message_frame_layout

  public static final int icon_message_relative_layout = 0x7f0a040a; // id/icon_message_relative_layout

  public static final int icon_only = 0x7f0a040b; // id/icon_only

  public static final int icon_progress_frame_layout = 0x7f0a040c; // id/icon_progress_frame_layout

  public static final int ifRoom = 0x7f0a040d; // id/ifRoom

  public static final int ignore = 0x7f0a040e; // id/ignore

  public static final int ignoreRequest = 0x7f0a040f; // id/ignoreRequest

  public static final int imBanner = 0x7f0a0410; // id/imBanner

  public static final int imClose = 0x7f0a0411; // id/imClose

  public static final int image = 0x7f0a0412; // id/image

  public static final int imageView = 0x7f0a0413; // id/imageView

  public static final int imageViewShowCase = 0x7f0a0414; // id/imageViewShowCase

  public static final int imageViewShowCaseClose = 0x7f0a0415; // id/imageViewShowCaseClose

  public static final int image_carousel_viewpager = 0x7f0a0416; // id/image_carousel_viewpager

  public static final int image_icon = 0x7f0a0417; // id/image_icon

  public static final int imgArrow = 0x7f0a0418; // id/imgArrow

  public static final int imgBike = 0x7f0a0419; // id/imgBike

  /**
   * Gets 0x7f0a041b. imgBike above is 0x7f0a0419, so 0x7f0a041a is unused.
   */
  public static final int imgCard; // id/imgCard

  public static final int imgChatLL = 0x7f0a041c; // id/imgChatLL

  /**
   * Assigned 0x7f0a041d. imClose (0x7f0a0411), ivClose (0x7f0a0486) and iv_close (0x7f0a0551) are
   * each separate ids.
   */
  public static final int imgClose; // id/imgClose

  public static final int imgDot = 0x7f0a041e; // id/imgDot

  public static final int imgDot1 = 0x7f0a041f; // id/imgDot1

  public static final int imgDot2 = 0x7f0a0420; // id/imgDot2

  /**
   * 0x7f0a0421 from the static block. imgMap follows at 0x7f0a0424, leaving 0x7f0a0422 and
   * 0x7f0a0423 unused.
   */
  public static final int imgImage; // id/imgImage

  public static final int imgMap = 0x7f0a0424; // id/imgMap

  public static final int imgOfferIcon = 0x7f0a0425; // id/imgOfferIcon

  public static final int imgPlus = 0x7f0a0426; // id/imgPlus

  public static final int imgPremium = 0x7f0a0427; // id/imgPremium

  public static final int imgPrescription = 0x7f0a0428; // id/imgPrescription

  public static final int imgProduct = 0x7f0a0429; // id/imgProduct

  public static final int imgProduct1 = 0x7f0a042a; // id/imgProduct1

  public static final int imgProduct2 = 0x7f0a042b; // id/imgProduct2

  public static final int imgProductTop = 0x7f0a042c; // id/imgProductTop

  public static final int imgRating = 0x7f0a042d; // id/imgRating

  /**
   * Assigned 0x7f0a042e, between imgRating (0x7f0a042d) and imgRetailer (0x7f0a042f).
   */
  public static final int imgReferBanner; // id/imgReferBanner

  public static final int imgRetailer = 0x7f0a042f; // id/imgRetailer

  /**
   * Static block value 0x7f0a0430, one below imgVerified's 0x7f0a0431.
   */
  public static final int imgTop; // id/imgTop

  public static final int imgVerified = 0x7f0a0431; // id/imgVerified

  public static final int imgView = 0x7f0a0432; // id/imgView

  public static final int immediateStop = 0x7f0a0433; // id/immediateStop

  public static final int inapp_activity_content_container = 0x7f0a0434; // id/inapp_activity_content_container

  public static final int inapp_activity_relative_layout = 0x7f0a0435; // id/inapp_activity_relative_layout

  public static final int inapp_cover_frame_layout = 0x7f0a0436; // id/inapp_cover_frame_layout

  public static final int inapp_cover_image_frame_layout = 0x7f0a0437; // id/inapp_cover_image_frame_layout

  public static final int inapp_half_interstitial_frame_layout = 0x7f0a0438; // id/inapp_half_interstitial_frame_layout

  public static final int inapp_half_interstitial_image_frame_layout = 0x7f0a0439; // id/inapp_half_interstitial_image_frame_layout

  public static final int inapp_html_footer_frame_layout = 0x7f0a043a; // id/inapp_html_footer_frame_layout

  public static final int inapp_html_full_relative_layout = 0x7f0a043b; // id/inapp_html_full_relative_layout

  public static final int inapp_html_header_frame_layout = 0x7f0a043c; // id/inapp_html_header_frame_layout

  public static final int inapp_interstitial_frame_layout = 0x7f0a043d; // id/inapp_interstitial_frame_layout

  public static final int inapp_interstitial_image_frame_layout = 0x7f0a043e; // id/inapp_interstitial_image_frame_layout

  public static final int inbox_linear_layout = 0x7f0a043f; // id/inbox_linear_layout

  public static final int incErrorHolderSyviRia = 0x7f0a0440; // id/incErrorHolderSyviRia

  public static final int incErrorHolderSpecialOffer = 0x7f0a0442; // id/incErrorHolderSpecialOffer

  public static final int incRetry = 0x7f0a0445; // id/incRetry

  public static final int inc_coupon_summary = 0x7f0a0446; // id/inc_coupon_summary

  /**
   * Gets 0x7f0a0447, between inc_coupon_summary (0x7f0a0446) and inc_offer (0x7f0a0448).
   */
  public static final int inc_error_holder; // id/inc_error_holder

  public static final int inc_offer = 0x7f0a0448; // id/inc_offer

  public static final int inc_perform_login = 0x7f0a0449; // id/inc_perform_login

  public static final int inc_storeOffline = 0x7f0a044c; // id/inc_storeOffline

  public static final int included = 0x7f0a044e; // id/included

  /**
   * indicator and indicatorView take 0x7f0a044f and 0x7f0a0450 from the static block, after
   * included at 0x7f0a044e.
   */
  public static final int indicator; // id/indicator

  /**
   * 0x7f0a0450, directly before info at 0x7f0a0451.
   */
  public static final int indicatorView; // id/indicatorView

  public static final int info = 0x7f0a0451; // id/info

  public static final int initialProgress = 0x7f0a0452; // id/initialProgress

  public static final int inputPanel = 0x7f0a0453; // id/inputPanel

  public static final int interstitial_button1 = 0x7f0a0454; // id/interstitial_button1

  public static final int interstitial_button2 = 0x7f0a0455; // id/interstitial_button2

  public static final int interstitial_image = 0x7f0a0456; // id/interstitial_image

  public static final int interstitial_image_relative_layout = 0x7f0a0457; // id/interstitial_image_relative_layout

  public static final int interstitial_linear_layout = 0x7f0a0458; // id/interstitial_linear_layout

  public static final int interstitial_message = 0x7f0a0459; // id/interstitial_message

  public static final int interstitial_relative_layout = 0x7f0a045a; // id/interstitial_relative_layout

  public static final int interstitial_title = 0x7f0a045b; // id/interstitial_title

  public static final int invisible = 0x7f0a045c; // id/invisible

  public static final int inward = 0x7f0a045d; // id/inward

  public static final int italic = 0x7f0a045e; // id/italic

  public static final int item1 = 0x7f0a045f; // id/item1

  public static final int item2 = 0x7f0a0460; // id/item2

  public static final int item3 = 0x7f0a0461; // id/item3

  public static final int item4 = 0x7f0a0462; // id/item4

  public static final int itemNumber = 0x7f0a0463; // id/itemNumber

  public static final int item_touch_helper_previous_elevation = 0x7f0a0464; // id/item_touch_helper_previous_elevation

  public static final int ivAction = 0x7f0a0465; // id/ivAction

  public static final int ivAdd = 0x7f0a0466; // id/ivAdd

  public static final int ivAddItem = 0x7f0a0467; // id/ivAddItem

  public static final int ivAddressIcon = 0x7f0a0468; // id/ivAddressIcon

  public static final int ivAlertIcon = 0x7f0a0469; // id/ivAlertIcon

  public static final int ivAlertText = 0x7f0a046a; // id/ivAlertText

  public static final int ivAllShare = 0x7f0a046b; // id/ivAllShare

  public static final int ivAppExclusive = 0x7f0a046c; // id/ivAppExclusive

  public static final int ivApplyCoupon = 0x7f0a046d; // id/ivApplyCoupon

  public static final int ivApplyCouponCodeIcon = 0x7f0a046e; // id/ivApplyCouponCodeIcon

  /**
   * Assigned 0x7f0a0470. ivApplyCouponCodeIcon above is 0x7f0a046e, so 0x7f0a046f is unused.
   */
  public static final int ivBack; // id/ivBack

  /**
   * 0x7f0a0471 from the static initializer, next to ivBack's 0x7f0a0470.
   */
  public static final int ivBottomCartArrow; // id/ivBottomCartArrow

  /**
   * Assigned 0x7f0a0472. ivBrandBanner follows at 0x7f0a0476, leaving 0x7f0a0473 to 0x7f0a0475
   * unused by any field.
   */
  public static final int ivBottomCartIcon; // id/ivBottomCartIcon

  public static final int ivBrandBanner = 0x7f0a0476; // id/ivBrandBanner

  public static final int ivBroadcastIcon = 0x7f0a0477; // id/ivBroadcastIcon

  public static final int ivCallDeliveryAgent = 0x7f0a0478; // id/ivCallDeliveryAgent

  public static final int ivCancel = 0x7f0a047a; // id/ivCancel

  public static final int ivCatImage = 0x7f0a047b; // id/ivCatImage

  /**
   * ivCategory and ivCategoryImage get 0x7f0a047c and 0x7f0a047d, after ivCatImage's 0x7f0a047b.
   */
  public static final int ivCategory; // id/ivCategory

  /**
   * 0x7f0a047d, one below ivCategoryNameImg at 0x7f0a047e.
   */
  public static final int ivCategoryImage; // id/ivCategoryImage

  public static final int ivCategoryNameImg = 0x7f0a047e; // id/ivCategoryNameImg

  public static final int ivChangeAddress = 0x7f0a047f; // id/ivChangeAddress

  public static final int ivChannelCover = 0x7f0a0480; // id/ivChannelCover

  public static final int ivChannelDeleteIcon = 0x7f0a0481; // id/ivChannelDeleteIcon

  public static final int ivChat = 0x7f0a0482; // id/ivChat

  public static final int ivChatIcon = 0x7f0a0483; // id/ivChatIcon

  public static final int ivChild = 0x7f0a0484; // id/ivChild

  /**
   * Static block value 0x7f0a0485, between ivChild (0x7f0a0484) and ivClose (0x7f0a0486).
   */
  public static final int ivClear; // id/ivClear

  public static final int ivClose = 0x7f0a0486; // id/ivClose

  public static final int ivComboOffer = 0x7f0a0488; // id/ivComboOffer

  public static final int ivCopy = 0x7f0a0489; // id/ivCopy

  public static final int ivCopySearchText = 0x7f0a048a; // id/ivCopySearchText

  public static final int ivCounter = 0x7f0a048b; // id/ivCounter

  public static final int ivCouponCode = 0x7f0a048c; // id/ivCouponCode

  public static final int ivCouponDiscountInfo = 0x7f0a048d; // id/ivCouponDiscountInfo

  public static final int ivCoupons = 0x7f0a048f; // id/ivCoupons

  public static final int ivCustomizable = 0x7f0a0491; // id/ivCustomizable

  public static final int ivDelete = 0x7f0a0492; // id/ivDelete

  public static final int ivDelivery = 0x7f0a0493; // id/ivDelivery

  public static final int ivDeliveryAmountInfo = 0x7f0a0494; // id/ivDeliveryAmountInfo

  public static final int ivDeliveryDisabled = 0x7f0a0495; // id/ivDeliveryDisabled

  public static final int ivDeliveryExpantionToggle = 0x7f0a0496; // id/ivDeliveryExpantionToggle

  public static final int ivDeliveryIcon = 0x7f0a0497; // id/ivDeliveryIcon

  /**
   * Assigned 0x7f0a0498, between ivDeliveryIcon (0x7f0a0497) and ivDeliveryTime (0x7f0a0499).
   */
  public static final int ivDeliveryInfo; // id/ivDeliveryInfo

  public static final int ivDeliveryTime = 0x7f0a0499; // id/ivDeliveryTime

  public static final int ivDirections = 0x7f0a049a; // id/ivDirections

  public static final int ivDiscardAppExclusive = 0x7f0a049b; // id/ivDiscardAppExclusive

  public static final int ivDiscardCoupon = 0x7f0a049c; // id/ivDiscardCoupon

  public static final int ivDiscardValueOffer = 0x7f0a049d; // id/ivDiscardValueOffer

  public static final int ivDivider = 0x7f0a049e; // id/ivDivider

  public static final int ivDot = 0x7f0a049f; // id/ivDot

  public static final int ivDottedLine = 0x7f0a04a0; // id/ivDottedLine

  public static final int ivDottedLineFirst = 0x7f0a04a1; // id/ivDottedLineFirst

  public static final int ivDottedLineRv = 0x7f0a04a2; // id/ivDottedLineRv

  public static final int ivDownload = 0x7f0a04a3; // id/ivDownload

  public static final int ivEditImage = 0x7f0a04a4; // id/ivEditImage

  public static final int ivEmoji = 0x7f0a04a5; // id/ivEmoji

  public static final int ivError = 0x7f0a04a6; // id/ivError

  public static final int ivErrorPlaceHolder = 0x7f0a04a7; // id/ivErrorPlaceHolder

  public static final int ivExpand = 0x7f0a04a8; // id/ivExpand

  public static final int ivFaceBook = 0x7f0a04a9; // id/ivFaceBook

  public static final int ivFavouriteMenu = 0x7f0a04aa; // id/ivFavouriteMenu

  public static final int ivFirstDot = 0x7f0a04ac; // id/ivFirstDot

  public static final int ivFourthDot = 0x7f0a04ad; // id/ivFourthDot

  /**
   * 0x7f0a04ae. ivfreeBadge, with a lower-case f, is a different field at 0x7f0a0561.
   */
  public static final int ivFreeBadge = 0x7f0a04ae; // id/ivFreeBadge

  public static final int ivFreshness = 0x7f0a04af; // id/ivFreshness

  public static final int ivFrozenIcon = 0x7f0a04b0; // id/ivFrozenIcon

  public static final int ivGif = 0x7f0a04b1; // id/ivGif

  public static final int ivGooglePayLogo = 0x7f0a04b2; // id/ivGooglePayLogo

  public static final int ivHeaderImage = 0x7f0a04b3; // id/ivHeaderImage

  public static final int ivHomeDeliverySelected = 0x7f0a04b6; // id/ivHomeDeliverySelected

  /**
   * Gets 0x7f0a04b7, right after ivHomeDeliverySelected at 0x7f0a04b6.
   */
  public static final int ivIcon; // id/ivIcon

  public static final int ivIconAvailableOffer = 0x7f0a04b8; // id/ivIconAvailableOffer

  public static final int ivIconBroadcast = 0x7f0a04b9; // id/ivIconBroadcast

  public static final int ivIconDelete = 0x7f0a04ba; // id/ivIconDelete

  public static final int ivIconGroup = 0x7f0a04bb; // id/ivIconGroup

  /**
   * Assigned 0x7f0a04bc, between ivIconGroup (0x7f0a04bb) and ivIconSuperGroup (0x7f0a04bd).
   */
  public static final int ivIconOffer; // id/ivIconOffer

  public static final int ivIconSuperGroup = 0x7f0a04bd; // id/ivIconSuperGroup

  public static final int ivImage = 0x7f0a04be; // id/ivImage

  /**
   * ivImg and ivImgBack take 0x7f0a04bf and 0x7f0a04c0 from the static block, following ivImage's
   * 0x7f0a04be.
   */
  public static final int ivImg; // id/ivImg

  /**
   * 0x7f0a04c0, one below ivInfo at 0x7f0a04c1.
   */
  public static final int ivImgBack; // id/ivImgBack

  public static final int ivInfo = 0x7f0a04c1; // id/ivInfo

  public static final int ivInstagram = 0x7f0a04c2; // id/ivInstagram

  public static final int ivInstantDelivery = 0x7f0a04c3; // id/ivInstantDelivery

  public static final int ivLabel = 0x7f0a04c4; // id/ivLabel

  public static final int ivLeaveIcon = 0x7f0a04c5; // id/ivLeaveIcon

  public static final int ivLocateMePin = 0x7f0a04c8; // id/ivLocateMePin

  public static final int ivLocationIcon = 0x7f0a04ca; // id/ivLocationIcon

  public static final int ivLocationMapPin = 0x7f0a04cb; // id/ivLocationMapPin

  public static final int ivLock = 0x7f0a04cc; // id/ivLock

  /**
   * Assigned 0x7f0a04cd. The next field is 0x7f0a04cf, so 0x7f0a04ce is unused.
   */
  public static final int ivLogo; // id/ivLogo

  /**
   * Out of name order, but its 0x7f0a04cf still falls between ivLogo's 0x7f0a04cd and the
   * following field's 0x7f0a04d1.
   */
  public static final int ivMelviToBatch = 0x7f0a04cf; // id/ivMelviToBatch

  public static final int ivMasterCardLogo = 0x7f0a04d1; // id/ivMasterCardLogo

  public static final int ivMembersIcon = 0x7f0a04d2; // id/ivMembersIcon

  public static final int ivMenuSearch = 0x7f0a04d3; // id/ivMenuSearch

  public static final int ivMenuSearchBack = 0x7f0a04d4; // id/ivMenuSearchBack

  public static final int ivModerationIcon = 0x7f0a04d5; // id/ivModerationIcon

  public static final int ivModerationNext = 0x7f0a04d6; // id/ivModerationNext

  public static final int ivMultiPicOne = 0x7f0a04d7; // id/ivMultiPicOne

  public static final int ivMultiPicThree = 0x7f0a04d8; // id/ivMultiPicThree

  public static final int ivMultiPicTwo = 0x7f0a04d9; // id/ivMultiPicTwo

  public static final int ivMyLocation = 0x7f0a04da; // id/ivMyLocation

  public static final int ivNext = 0x7f0a04dc; // id/ivNext

  public static final int ivNote = 0x7f0a04dd; // id/ivNote

  public static final int ivNotiIcon = 0x7f0a04de; // id/ivNotiIcon

  public static final int ivNotificationImage = 0x7f0a04df; // id/ivNotificationImage

  public static final int ivOffer = 0x7f0a04e1; // id/ivOffer

  public static final int ivOfferImage = 0x7f0a04e2; // id/ivOfferImage

  public static final int ivOgImage = 0x7f0a04e3; // id/ivOgImage

  public static final int ivOgImageOveray = 0x7f0a04e4; // id/ivOgImageOveray

  public static final int ivOrderStatus = 0x7f0a04e5; // id/ivOrderStatus

  public static final int ivParticipantsIcon = 0x7f0a04e6; // id/ivParticipantsIcon

  public static final int ivPayment = 0x7f0a04e7; // id/ivPayment

  public static final int ivPaytmLogo = 0x7f0a04e8; // id/ivPaytmLogo

  public static final int ivPhonepeLogo = 0x7f0a04e9; // id/ivPhonepeLogo

  public static final int ivPhoto = 0x7f0a04ea; // id/ivPhoto

  public static final int ivPickup = 0x7f0a04eb; // id/ivPickup

  public static final int ivPickupStoreySelected = 0x7f0a04ec; // id/ivPickupStoreySelected

  /**
   * Gets 0x7f0a04ee. ivPickupStoreySelected above is 0x7f0a04ec, so 0x7f0a04ed is unused.
   */
  public static final int ivPlayBtn; // id/ivPlayBtn

  public static final int ivProductCatImg = 0x7f0a04ef; // id/ivProductCatImg

  /**
   * Static block value 0x7f0a04f0, between ivProductCatImg (0x7f0a04ef) and ivProductImageOne
   * (0x7f0a04f1).
   */
  public static final int ivProductImage; // id/ivProductImage

  public static final int ivProductImageOne = 0x7f0a04f1; // id/ivProductImageOne

  public static final int ivProductImageTwo = 0x7f0a04f2; // id/ivProductImageTwo

  /**
   * Listed out of name order, yet its 0x7f0a04f3 still sits between ivProductImageTwo (0x7f0a04f2)
   * and ivProductOfferPoster (0x7f0a04f4).
   */
  public static final int ivSyviRiaImage = 0x7f0a04f3; // id/ivSyviRiaImage

  public static final int ivProductOfferPoster = 0x7f0a04f4; // id/ivProductOfferPoster

  public static final int ivProductPlus = 0x7f0a04f5; // id/ivProductPlus

  public static final int ivProfile = 0x7f0a04f6; // id/ivProfile

  public static final int ivProfileOverlay = 0x7f0a04f7; // id/ivProfileOverlay

  public static final int ivProfileView = 0x7f0a04f8; // id/ivProfileView

  public static final int ivPushEnabledIcon = 0x7f0a04f9; // id/ivPushEnabledIcon

  public static final int ivQuoteReplyClose = 0x7f0a04fa; // id/ivQuoteReplyClose

  public static final int ivQuoteReplyIcon = 0x7f0a04fb; // id/ivQuoteReplyIcon

  public static final int ivQuoteReplyMessageIcon = 0x7f0a04fc; // id/ivQuoteReplyMessageIcon

  public static final int ivQuoteReplyMessageImage = 0x7f0a04fd; // id/ivQuoteReplyMessageImage

  public static final int ivQuoteReplyThumbnail = 0x7f0a04fe; // id/ivQuoteReplyThumbnail

  public static final int ivQuoteReplyThumbnailIcon = 0x7f0a04ff; // id/ivQuoteReplyThumbnailIcon

  public static final int ivQuoteReplyThumbnailOveray = 0x7f0a0500; // id/ivQuoteReplyThumbnailOveray

  public static final int ivRating = 0x7f0a0501; // id/ivRating

  /**
   * Assigned 0x7f0a0502, right after ivRating at 0x7f0a0501.
   */
  public static final int ivRatingImage; // id/ivRatingImage

  public static final int ivRazorPayLogo = 0x7f0a0503; // id/ivRazorPayLogo

  public static final int ivRefer = 0x7f0a0504; // id/ivRefer

  /**
   * 0x7f0a0505 from the static block, between ivRefer (0x7f0a0504) and ivReferral (0x7f0a0506).
   */
  public static final int ivReferShop; // id/ivReferShop

  public static final int ivReferral = 0x7f0a0506; // id/ivReferral

  public static final int ivReferralApplied = 0x7f0a0507; // id/ivReferralApplied

  public static final int ivReferralCancel = 0x7f0a0508; // id/ivReferralCancel

  public static final int ivReferralCount = 0x7f0a0509; // id/ivReferralCount

  public static final int ivRegret = 0x7f0a050a; // id/ivRegret

  public static final int ivRemoveProduct = 0x7f0a050b; // id/ivRemoveProduct

  public static final int ivReplyDivider = 0x7f0a050c; // id/ivReplyDivider

  public static final int ivRider = 0x7f0a050d; // id/ivRider

  public static final int ivScratchCard = 0x7f0a050e; // id/ivScratchCard

  public static final int ivScratchCardCover = 0x7f0a050f; // id/ivScratchCardCover

  public static final int ivScratchCardHero = 0x7f0a0510; // id/ivScratchCardHero

  public static final int ivScrollBottomIcon = 0x7f0a0511; // id/ivScrollBottomIcon

  /**
   * Assigned 0x7f0a0512, between ivScrollBottomIcon (0x7f0a0511) and ivSearchIcon (0x7f0a0513).
   */
  public static final int ivSearch; // id/ivSearch

  public static final int ivSearchIcon = 0x7f0a0513; // id/ivSearchIcon

  public static final int ivSearchStoreImg = 0x7f0a0514; // id/ivSearchStoreImg

  public static final int ivSecondDOt = 0x7f0a0516; // id/ivSecondDOt

  public static final int ivSeeAll = 0x7f0a0517; // id/ivSeeAll

  public static final int ivSend = 0x7f0a0518; // id/ivSend

  /**
   * Gets 0x7f0a0519, one below ivShareIcon's 0x7f0a051a.
   */
  public static final int ivShare; // id/ivShare

  public static final int ivShareIcon = 0x7f0a051a; // id/ivShareIcon

  public static final int ivShareTag = 0x7f0a051b; // id/ivShareTag

  public static final int ivShopByStore = 0x7f0a051c; // id/ivShopByStore

  public static final int ivShopImage = 0x7f0a051d; // id/ivShopImage

  public static final int ivShopTile = 0x7f0a051e; // id/ivShopTile

  public static final int ivShowSpecialOffer = 0x7f0a051f; // id/ivShowSpecialOffer

  public static final int ivSingleImage = 0x7f0a0520; // id/ivSingleImage

  public static final int ivSingleProduct = 0x7f0a0521; // id/ivSingleProduct

  public static final int ivSpecialBogoOfferImage = 0x7f0a0522; // id/ivSpecialBogoOfferImage

  public static final int ivSpecialOfferPoster = 0x7f0a0523; // id/ivSpecialOfferPoster

  public static final int ivSpecialSpendOfferProductImage = 0x7f0a0525; // id/ivSpecialSpendOfferProductImage

  public static final int ivSpecialValueOfferProductImage = 0x7f0a0526; // id/ivSpecialValueOfferProductImage

  public static final int ivSpendOfferImage = 0x7f0a0527; // id/ivSpendOfferImage

  public static final int ivStatus = 0x7f0a0529; // id/ivStatus

  /**
   * Starts a run of five blank finals: ivSticker, ivStore2nd, ivStore3rd, ivStore4th and
   * ivStoreCover take 0x7f0a052a to 0x7f0a052e in order, after ivStatus at 0x7f0a0529.
   */
  public static final int ivSticker; // id/ivSticker

  /**
   * 0x7f0a052b. The ordinal suffixes sort as text, so 2nd, 3rd and 4th come before Cover.
   */
  public static final int ivStore2nd; // id/ivStore2nd

  /**
   * Assigned 0x7f0a052c in the static block.
   */
  public static final int ivStore3rd; // id/ivStore3rd

  /**
   * Assigned 0x7f0a052d in the static block.
   */
  public static final int ivStore4th; // id/ivStore4th

  /**
   * 0x7f0a052e, one below ivStoreItems' inline 0x7f0a052f.
   */
  public static final int ivStoreCover; // id/ivStoreCover

  public static final int ivStoreItems = 0x7f0a052f; // id/ivStoreItems

  /**
   * ivStoreListSearch and ivStoreMain get 0x7f0a0530 and 0x7f0a0531, between ivStoreItems
   * (0x7f0a052f) and ivStoreName (0x7f0a0532).
   */
  public static final int ivStoreListSearch; // id/ivStoreListSearch

  /**
   * 0x7f0a0531 from the static initializer.
   */
  public static final int ivStoreMain; // id/ivStoreMain

  public static final int ivStoreName = 0x7f0a0532; // id/ivStoreName

  /**
   * ivStoreRating and ivStoreRatingArrow take 0x7f0a0533 and 0x7f0a0534, ahead of ivStoreType at
   * 0x7f0a0535.
   */
  public static final int ivStoreRating; // id/ivStoreRating

  /**
   * 0x7f0a0534 from the static block.
   */
  public static final int ivStoreRatingArrow; // id/ivStoreRatingArrow

  public static final int ivStoreType = 0x7f0a0535; // id/ivStoreType

  public static final int ivSuccess = 0x7f0a0536; // id/ivSuccess

  public static final int ivTag = 0x7f0a0537; // id/ivTag

  public static final int ivTelegram = 0x7f0a0538; // id/ivTelegram

  public static final int ivThanks = 0x7f0a0539; // id/ivThanks

  public static final int ivThirdDOt = 0x7f0a053b; // id/ivThirdDOt

  public static final int ivThumbnail = 0x7f0a053c; // id/ivThumbnail

  public static final int ivThumbnailIcon = 0x7f0a053d; // id/ivThumbnailIcon

  public static final int ivThumbnailOveray = 0x7f0a053e; // id/ivThumbnailOveray

  public static final int ivTick = 0x7f0a053f; // id/ivTick

  public static final int ivTime = 0x7f0a0540; // id/ivTime

  public static final int ivTitleStart = 0x7f0a0541; // id/ivTitleStart

  public static final int ivTrusted = 0x7f0a0542; // id/ivTrusted

  public static final int ivUnFavouriteMenu = 0x7f0a0543; // id/ivUnFavouriteMenu

  public static final int ivUnserviceable = 0x7f0a0545; // id/ivUnserviceable

  public static final int ivUserCover = 0x7f0a0546; // id/ivUserCover

  /**
   * Assigned 0x7f0a0547, between ivUserCover (0x7f0a0546) and ivValueOffer (0x7f0a0548).
   */
  public static final int ivValueAppliedIcon; // id/ivValueAppliedIcon

  public static final int ivValueOffer = 0x7f0a0548; // id/ivValueOffer

  public static final int ivValueOfferProduct = 0x7f0a0549; // id/ivValueOfferProduct

  public static final int ivValueOfferTitle = 0x7f0a054a; // id/ivValueOfferTitle

  public static final int ivVisaLogo = 0x7f0a054b; // id/ivVisaLogo

  public static final int ivVisitShop = 0x7f0a054c; // id/ivVisitShop

  public static final int ivWater = 0x7f0a054d; // id/ivWater

  public static final int ivWaterEarned = 0x7f0a054e; // id/ivWaterEarned

  public static final int ivWhatsapp = 0x7f0a054f; // id/ivWhatsapp

  /**
   * 0x7f0a0551, a separate id from ivClose's 0x7f0a0486.
   */
  public static final int iv_close = 0x7f0a0551; // id/iv_close

  public static final int iv_delivery = 0x7f0a0552; // id/iv_delivery

  public static final int iv_discount_offers = 0x7f0a0553; // id/iv_discount_offers

  public static final int iv_distance = 0x7f0a0554; // id/iv_distance

  public static final int iv_divider = 0x7f0a0555; // id/iv_divider

  public static final int iv_hero_image = 0x7f0a0556; // id/iv_hero_image

  /**
   * Gets 0x7f0a0557 in the static block. ivOfferImage is a different field at 0x7f0a04e2.
   */
  public static final int iv_offer_image; // id/iv_offer_image

  public static final int iv_product_drop_down = 0x7f0a0558; // id/iv_product_drop_down

  public static final int iv_product_image = 0x7f0a0559; // id/iv_product_image

  public static final int iv_product_image_first = 0x7f0a055a; // id/iv_product_image_first

  public static final int iv_rating = 0x7f0a055b; // id/iv_rating

  public static final int iv_see_all = 0x7f0a055e; // id/iv_see_all

  public static final int iv_shop_pick_up = 0x7f0a055f; // id/iv_shop_pick_up

  public static final int iv_special_offer = 0x7f0a0560; // id/iv_special_offer

  /**
   * 0x7f0a0561. ivFreeBadge, with a capital F, is 0x7f0a04ae.
   */
  public static final int ivfreeBadge = 0x7f0a0561; // id/ivfreeBadge

  public static final int jumpToEnd = 0x7f0a0562; // id/jumpToEnd

  public static final int jumpToStart = 0x7f0a0563; // id/jumpToStart

  /**
   * Assigned 0x7f0a0564, between jumpToStart (0x7f0a0563) and labeled (0x7f0a0565).
   */
  public static final int labelValueOffer; // id/labelValueOffer

  public static final int labeled = 0x7f0a0565; // id/labeled

  /**
   * Static block value 0x7f0a0566, directly after labeled. The name is used as spelled, and
   * relTotalAmtSaved is a different id at 0x7f0a06ff.
   */
  public static final int lableTotalAmtSaved; // id/lableTotalAmtSaved

  public static final int large_icon = 0x7f0a0567; // id/large_icon

  public static final int layout = 0x7f0a0568; // id/layout

  public static final int layoutBogoCard = 0x7f0a0569; // id/layoutBogoCard

  public static final int layoutMedicalPrescription = 0x7f0a056a; // id/layoutMedicalPrescription

  public static final int layoutOfferCard = 0x7f0a056b; // id/layoutOfferCard

  public static final int layoutProductCard = 0x7f0a056c; // id/layoutProductCard

  public static final int layoutStoreCard = 0x7f0a056d; // id/layoutStoreCard

  public static final int layoutTexts = 0x7f0a056e; // id/layoutTexts

  public static final int layoutTop = 0x7f0a056f; // id/layoutTop

  public static final int lbl_title = 0x7f0a0570; // id/lbl_title

  public static final int leaveItem = 0x7f0a0571; // id/leaveItem

  public static final int left = 0x7f0a0572; // id/left

  public static final int leftArrowPos0 = 0x7f0a0573; // id/leftArrowPos0

  public static final int leftGL = 0x7f0a0574; // id/leftGL

  public static final int leftToRight = 0x7f0a0575; // id/leftToRight

  public static final int left_to_right = 0x7f0a0576; // id/left_to_right

  public static final int light = 0x7f0a0578; // id/light

  public static final int line1 = 0x7f0a0579; // id/line1

  public static final int line3 = 0x7f0a057a; // id/line3

  public static final int lineCenter = 0x7f0a057b; // id/lineCenter

  public static final int linear = 0x7f0a057c; // id/linear

  public static final int list = 0x7f0a057d; // id/list

  public static final int listMode = 0x7f0a057e; // id/listMode

  public static final int list_item = 0x7f0a057f; // id/list_item

  public static final int list_view_fragment = 0x7f0a0580; // id/list_view_fragment

  public static final int list_view_linear_layout = 0x7f0a0581; // id/list_view_linear_layout

  public static final int list_view_no_message_view = 0x7f0a0582; // id/list_view_no_message_view

  public static final int list_view_recycler_view = 0x7f0a0583; // id/list_view_recycler_view

  public static final int llAddItems = 0x7f0a0584; // id/llAddItems

  public static final int llChangeLocation = 0x7f0a0585; // id/llChangeLocation

  public static final int llChip = 0x7f0a0586; // id/llChip

  public static final int llControls = 0x7f0a0587; // id/llControls

  public static final int llEditAddress = 0x7f0a0588; // id/llEditAddress

  public static final int llInfo = 0x7f0a0589; // id/llInfo

  public static final int llOrderStatusPlaceHolder = 0x7f0a058b; // id/llOrderStatusPlaceHolder

  public static final int llRemoveAddress = 0x7f0a058c; // id/llRemoveAddress

  public static final int llShopName = 0x7f0a058d; // id/llShopName

  public static final int llStoreName = 0x7f0a0591; // id/llStoreName

  /**
   * Assigned 0x7f0a0592, between llStoreName (0x7f0a0591) and llValueModify (0x7f0a0593).
   */
  public static final int llStoreStatus; // id/llStoreStatus

  public static final int llValueModify = 0x7f0a0593; // id/llValueModify

  public static final int llViewAll = 0x7f0a0594; // id/llViewAll

  /**
   * 0x7f0a0595. llControls (0x7f0a0587) and llcontrols (0x7f0a0597) are two more separate fields
   * that differ only in case or underscore.
   */
  public static final int ll_controls = 0x7f0a0595; // id/ll_controls

  public static final int ll_loader = 0x7f0a0596; // id/ll_loader

  public static final int llcontrols = 0x7f0a0597; // id/llcontrols

  /**
   * Gets 0x7f0a0598, just below lnrImagesTop at 0x7f0a0599.
   */
  public static final int lnrImage; // id/lnrImage

  public static final int lnrImagesTop = 0x7f0a0599; // id/lnrImagesTop

  /**
   * Assigned 0x7f0a059a, between lnrImagesTop (0x7f0a0599) and loading (0x7f0a059b).
   */
  public static final int lnrReferText; // id/lnrReferText

  public static final int loading = 0x7f0a059b; // id/loading

  /**
   * lottieAnim, lottieAnimParent and lottieFreeDelivery take 0x7f0a059c, 0x7f0a059d and 0x7f0a059e
   * from the static block. lottieHome follows inline at 0x7f0a059f.
   */
  public static final int lottieAnim; // id/lottieAnim

  /**
   * 0x7f0a059d from the static block.
   */
  public static final int lottieAnimParent; // id/lottieAnimParent

  /**
   * 0x7f0a059e from the static block.
   */
  public static final int lottieFreeDelivery; // id/lottieFreeDelivery

  public static final int lottieHome = 0x7f0a059f; // id/lottieHome

  /**
   * Assigned 0x7f0a05a0, between lottieHome (0x7f0a059f) and lottie_layer_name (0x7f0a05a1).
   */
  public static final int lottieSearch; // id/lottieSearch

  public static final int lottie_layer_name = 0x7f0a05a1; // id/lottie_layer_name

  public static final int main_content = 0x7f0a05a2; // id/main_content

  public static final int masked = 0x7f0a05a4; // id/masked

  public static final int match_constraint = 0x7f0a05a5; // id/match_constraint

  public static final int match_parent = 0x7f0a05a6; // id/match_parent

  public static final int material_clock_display = 0x7f0a05a7; // id/material_clock_display

  public static final int material_clock_face = 0x7f0a05a8; // id/material_clock_face

  public static final int material_clock_hand = 0x7f0a05a9; // id/material_clock_hand

  public static final int material_clock_period_am_button = 0x7f0a05aa; // id/material_clock_period_am_button

  public static final int material_clock_period_pm_button = 0x7f0a05ab; // id/material_clock_period_pm_button

  public static final int material_clock_period_toggle = 0x7f0a05ac; // id/material_clock_period_toggle

  public static final int material_hour_text_input = 0x7f0a05ad; // id/material_hour_text_input

  public static final int material_hour_tv = 0x7f0a05ae; // id/material_hour_tv

  public static final int material_label = 0x7f0a05af; // id/material_label

  public static final int material_minute_text_input = 0x7f0a05b0; // id/material_minute_text_input

  public static final int material_minute_tv = 0x7f0a05b1; // id/material_minute_tv

  public static final int material_textinput_timepicker = 0x7f0a05b2; // id/material_textinput_timepicker

  public static final int material_timepicker_cancel_button = 0x7f0a05b3; // id/material_timepicker_cancel_button

  public static final int material_timepicker_container = 0x7f0a05b4; // id/material_timepicker_container

  public static final int material_timepicker_edit_text = 0x7f0a05b5; // id/material_timepicker_edit_text

  public static final int material_timepicker_mode_button = 0x7f0a05b6; // id/material_timepicker_mode_button

  public static final int material_timepicker_ok_button = 0x7f0a05b7; // id/material_timepicker_ok_button

  public static final int material_timepicker_view = 0x7f0a05b8; // id/material_timepicker_view

  public static final int material_value_index = 0x7f0a05b9; // id/material_value_index

  public static final int mclRiderDetails = 0x7f0a05ba; // id/mclRiderDetails

  public static final int mcvParent = 0x7f0a05bb; // id/mcvParent

  public static final int mcvProduct = 0x7f0a05bc; // id/mcvProduct

  public static final int mcvTag = 0x7f0a05bd; // id/mcvTag

  public static final int mdtp_am_label = 0x7f0a05be; // id/mdtp_am_label

  public static final int mdtp_ampm_layout = 0x7f0a05bf; // id/mdtp_ampm_layout

  public static final int mdtp_animator = 0x7f0a05c0; // id/mdtp_animator

  public static final int mdtp_cancel = 0x7f0a05c1; // id/mdtp_cancel

  public static final int mdtp_center_view = 0x7f0a05c2; // id/mdtp_center_view

  public static final int mdtp_date_picker_day = 0x7f0a05c3; // id/mdtp_date_picker_day

  public static final int mdtp_date_picker_header = 0x7f0a05c4; // id/mdtp_date_picker_header

  public static final int mdtp_date_picker_month = 0x7f0a05c5; // id/mdtp_date_picker_month

  public static final int mdtp_date_picker_month_and_day = 0x7f0a05c6; // id/mdtp_date_picker_month_and_day

  public static final int mdtp_date_picker_year = 0x7f0a05c7; // id/mdtp_date_picker_year

  public static final int mdtp_day_picker_selected_date_layout = 0x7f0a05c8; // id/mdtp_day_picker_selected_date_layout

  public static final int mdtp_done_background = 0x7f0a05c9; // id/mdtp_done_background

  public static final int mdtp_hour_space = 0x7f0a05ca; // id/mdtp_hour_space

  public static final int mdtp_hours = 0x7f0a05cb; // id/mdtp_hours

  public static final int mdtp_minutes = 0x7f0a05cc; // id/mdtp_minutes

  public static final int mdtp_minutes_space = 0x7f0a05cd; // id/mdtp_minutes_space

  public static final int mdtp_month_text_view = 0x7f0a05ce; // id/mdtp_month_text_view

  public static final int mdtp_next_month_arrow = 0x7f0a05cf; // id/mdtp_next_month_arrow

  public static final int mdtp_ok = 0x7f0a05d0; // id/mdtp_ok

  public static final int mdtp_pager = 0x7f0a05d1; // id/mdtp_pager

  public static final int mdtp_pm_label = 0x7f0a05d2; // id/mdtp_pm_label

  public static final int mdtp_previous_month_arrow = 0x7f0a05d3; // id/mdtp_previous_month_arrow

  public static final int mdtp_seconds = 0x7f0a05d4; // id/mdtp_seconds

  public static final int mdtp_seconds_space = 0x7f0a05d5; // id/mdtp_seconds_space

  public static final int mdtp_separator = 0x7f0a05d6; // id/mdtp_separator

  public static final int mdtp_separator_seconds = 0x7f0a05d7; // id/mdtp_separator_seconds

  public static final int mdtp_tabs = 0x7f0a05d8; // id/mdtp_tabs

  public static final int mdtp_time_display = 0x7f0a05d9; // id/mdtp_time_display

  public static final int mdtp_time_display_background = 0x7f0a05da; // id/mdtp_time_display_background

  public static final int mdtp_time_picker = 0x7f0a05db; // id/mdtp_time_picker

  public static final int mdtp_time_picker_dialog = 0x7f0a05dc; // id/mdtp_time_picker_dialog

  public static final int mdtp_time_picker_header = 0x7f0a05dd; // id/mdtp_time_picker_header

  public static final int media_actions = 0x7f0a05de; // id/media_actions

  public static final int media_image = 0x7f0a05df; // id/media_image

  public static final int media_layout = 0x7f0a05e0; // id/media_layout

  public static final int memberViewHolder = 0x7f0a05e1; // id/memberViewHolder

  public static final int membersItem = 0x7f0a05e2; // id/membersItem

  /**
   * Gets 0x7f0a05e3, between membersItem (0x7f0a05e2) and menuChat (0x7f0a05e4).
   */
  public static final int menuCart; // id/menuCart

  public static final int menuChat = 0x7f0a05e4; // id/menuChat

  public static final int menuFavourite = 0x7f0a05e5; // id/menuFavourite

  public static final int menuNotification = 0x7f0a05e7; // id/menuNotification

  public static final int menuProfile = 0x7f0a05eb; // id/menuProfile

  public static final int message = 0x7f0a05ef; // id/message

  public static final int messageInputParent = 0x7f0a05f0; // id/messageInputParent

  public static final int messagePreview = 0x7f0a05f1; // id/messagePreview

  public static final int messageText = 0x7f0a05f2; // id/messageText

  public static final int messageTitle = 0x7f0a05f3; // id/messageTitle

  public static final int metadata = 0x7f0a05f4; // id/metadata

  public static final int middle = 0x7f0a05f5; // id/middle

  /**
   * Static block value 0x7f0a05f6, between middle (0x7f0a05f5) and mini (0x7f0a05f7).
   */
  public static final int middleDivider; // id/middleDivider

  public static final int mini = 0x7f0a05f7; // id/mini

  public static final int moderationItem = 0x7f0a05f8; // id/moderationItem

  public static final int month_grid = 0x7f0a05f9; // id/month_grid

  public static final int month_navigation_bar = 0x7f0a05fa; // id/month_navigation_bar

  public static final int month_navigation_fragment_toggle = 0x7f0a05fb; // id/month_navigation_fragment_toggle

  public static final int month_navigation_next = 0x7f0a05fc; // id/month_navigation_next

  public static final int month_navigation_previous = 0x7f0a05fd; // id/month_navigation_previous

  public static final int month_title = 0x7f0a05fe; // id/month_title

  public static final int motion_base = 0x7f0a05ff; // id/motion_base

  public static final int mpvProgressStatus = 0x7f0a0600; // id/mpvProgressStatus

  public static final int mrvMessageList = 0x7f0a0601; // id/mrvMessageList

  public static final int msg = 0x7f0a0602; // id/msg

  public static final int msg_summary = 0x7f0a0603; // id/msg_summary

  public static final int mtrl_anchor_parent = 0x7f0a0604; // id/mtrl_anchor_parent

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0605; // id/mtrl_calendar_day_selector_frame

  public static final int mtrl_calendar_days_of_week = 0x7f0a0606; // id/mtrl_calendar_days_of_week

  public static final int mtrl_calendar_frame = 0x7f0a0607; // id/mtrl_calendar_frame

  public static final int mtrl_calendar_main_pane = 0x7f0a0608; // id/mtrl_calendar_main_pane

  public static final int mtrl_calendar_months = 0x7f0a0609; // id/mtrl_calendar_months

  public static final int mtrl_calendar_selection_frame = 0x7f0a060a; // id/mtrl_calendar_selection_frame

  public static final int mtrl_calendar_text_input_frame = 0x7f0a060b; // id/mtrl_calendar_text_input_frame

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a060c; // id/mtrl_calendar_year_selector_frame

  public static final int mtrl_card_checked_layer_id = 0x7f0a060d; // id/mtrl_card_checked_layer_id

  public static final int mtrl_child_content_container = 0x7f0a060e; // id/mtrl_child_content_container

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a060f; // id/mtrl_internal_children_alpha_tag

  public static final int mtrl_motion_snapshot_view = 0x7f0a0610; // id/mtrl_motion_snapshot_view

  public static final int mtrl_picker_fullscreen = 0x7f0a0611; // id/mtrl_picker_fullscreen

  public static final int mtrl_picker_header = 0x7f0a0612; // id/mtrl_picker_header

  public static final int mtrl_picker_header_selection_text = 0x7f0a0613; // id/mtrl_picker_header_selection_text

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0614; // id/mtrl_picker_header_title_and_selection

  public static final int mtrl_picker_header_toggle = 0x7f0a0615; // id/mtrl_picker_header_toggle

  public static final int mtrl_picker_text_input_date = 0x7f0a0616; // id/mtrl_picker_text_input_date

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0617; // id/mtrl_picker_text_input_range_end

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0618; // id/mtrl_picker_text_input_range_start

  public static final int mtrl_picker_title_text = 0x7f0a0619; // id/mtrl_picker_title_text

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a061a; // id/mtrl_view_tag_bottom_padding

  public static final int multiply = 0x7f0a061b; // id/multiply

  public static final int mutedMembersItem = 0x7f0a061c; // id/mutedMembersItem

  public static final int mvDelivery = 0x7f0a061d; // id/mvDelivery

  public static final int myUserMessage = 0x7f0a061e; // id/myUserMessage

  public static final int name = 0x7f0a061f; // id/name

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0620; // id/navigation_bar_item_active_indicator_view

  public static final int navigation_bar_item_icon_container = 0x7f0a0621; // id/navigation_bar_item_icon_container

  public static final int navigation_bar_item_icon_view = 0x7f0a0622; // id/navigation_bar_item_icon_view

  public static final int navigation_bar_item_labels_group = 0x7f0a0623; // id/navigation_bar_item_labels_group

  public static final int navigation_bar_item_large_label_view = 0x7f0a0624; // id/navigation_bar_item_large_label_view

  public static final int navigation_bar_item_small_label_view = 0x7f0a0625; // id/navigation_bar_item_small_label_view

  public static final int navigation_header_container = 0x7f0a0626; // id/navigation_header_container

  public static final int never = 0x7f0a0627; // id/never

  public static final int neverCompleteToEnd = 0x7f0a0628; // id/neverCompleteToEnd

  public static final int neverCompleteToStart = 0x7f0a0629; // id/neverCompleteToStart

  public static final int next = 0x7f0a062a; // id/next

  public static final int noState = 0x7f0a062c; // id/noState

  public static final int no_message_view = 0x7f0a062d; // id/no_message_view

  public static final int none = 0x7f0a062e; // id/none

  public static final int normal = 0x7f0a062f; // id/normal

  public static final int north = 0x7f0a0630; // id/north

  public static final int notiItem = 0x7f0a0631; // id/notiItem

  public static final int notification_background = 0x7f0a0632; // id/notification_background

  public static final int notification_info = 0x7f0a0633; // id/notification_info

  public static final int notification_main = 0x7f0a0634; // id/notification_main

  public static final int notification_main_column = 0x7f0a0635; // id/notification_main_column

  public static final int notification_main_column_container = 0x7f0a0636; // id/notification_main_column_container

  public static final int nsvAddressSelection = 0x7f0a0638; // id/nsvAddressSelection

  public static final int nsvCheckout = 0x7f0a0639; // id/nsvCheckout

  public static final int nsvCreateAddress = 0x7f0a063a; // id/nsvCreateAddress

  public static final int nsvStores = 0x7f0a063b; // id/nsvStores

  public static final int off = 0x7f0a063c; // id/off

  public static final int ogTag = 0x7f0a063d; // id/ogTag

  public static final int ogtagBackground = 0x7f0a063e; // id/ogtagBackground

  public static final int on = 0x7f0a063f; // id/on

  public static final int onAttachStateChangeListener = 0x7f0a0640; // id/onAttachStateChangeListener

  public static final int onDateChanged = 0x7f0a0641; // id/onDateChanged

  public static final int onTouch = 0x7f0a0643; // id/onTouch

  public static final int operatorsItem = 0x7f0a0645; // id/operatorsItem

  public static final int otherMessageView = 0x7f0a0648; // id/otherMessageView

  public static final int outline = 0x7f0a0649; // id/outline

  public static final int outward = 0x7f0a064a; // id/outward

  public static final int ovOgtag = 0x7f0a064b; // id/ovOgtag

  public static final int oval = 0x7f0a064c; // id/oval

  public static final int overshoot = 0x7f0a064d; // id/overshoot

  public static final int packed = 0x7f0a064e; // id/packed

  public static final int paginationWithRetry = 0x7f0a064f; // id/paginationWithRetry

  public static final int parallax = 0x7f0a0650; // id/parallax

  public static final int parent = 0x7f0a0651; // id/parent

  public static final int parentPanel = 0x7f0a0652; // id/parentPanel

  public static final int parentRelative = 0x7f0a0653; // id/parentRelative

  public static final int parent_matrix = 0x7f0a0654; // id/parent_matrix

  public static final int participantsItem = 0x7f0a0655; // id/participantsItem

  public static final int password_toggle = 0x7f0a0656; // id/password_toggle

  public static final int path = 0x7f0a0657; // id/path

  public static final int pathRelative = 0x7f0a0658; // id/pathRelative

  public static final int pbAddToCart = 0x7f0a0659; // id/pbAddToCart

  public static final int pbCancel = 0x7f0a065a; // id/pbCancel

  /**
   * Assigned 0x7f0a065d. pbCancel above is 0x7f0a065a, so 0x7f0a065b and 0x7f0a065c are unused by
   * any field.
   */
  public static final int pbCategorySearch; // id/pbCategorySearch

  public static final int pbCheckoutAdd = 0x7f0a065e; // id/pbCheckoutAdd

  public static final int pbCircular = 0x7f0a065f; // id/pbCircular

  public static final int pbConfirmOrder = 0x7f0a0661; // id/pbConfirmOrder

  /**
   * Gets 0x7f0a0663. pbConfirmOrder is 0x7f0a0661 and pbFavouriteMenu is 0x7f0a0667, so 0x7f0a0662
   * and 0x7f0a0664 to 0x7f0a0666 are unused.
   */
  public static final int pbElasticSearch; // id/pbElasticSearch

  public static final int pbFavouriteMenu = 0x7f0a0667; // id/pbFavouriteMenu

  public static final int pbFeedback = 0x7f0a0668; // id/pbFeedback

  public static final int pbInProgress = 0x7f0a066a; // id/pbInProgress

  public static final int pbOTP = 0x7f0a066c; // id/pbOTP

  public static final int pbOffer = 0x7f0a066d; // id/pbOffer

  public static final int pbOrderAlteration = 0x7f0a066e; // id/pbOrderAlteration

  public static final int pbOrderReceived = 0x7f0a066f; // id/pbOrderReceived

  public static final int pbPageLoading = 0x7f0a0670; // id/pbPageLoading

  public static final int pbPreviouslyOrderedStore = 0x7f0a0671; // id/pbPreviouslyOrderedStore

  public static final int pbServerProduct = 0x7f0a0674; // id/pbServerProduct

  public static final int pbShare = 0x7f0a0675; // id/pbShare

  /**
   * Assigned 0x7f0a0677. pbShare above is 0x7f0a0675, leaving 0x7f0a0676 unused.
   */
  public static final int pbShopStory; // id/pbShopStory

  /**
   * 0x7f0a0678 from the static block.
   */
  public static final int pbStore; // id/pbStore

  /**
   * Gets 0x7f0a067a, skipping 0x7f0a0679 after pbStore.
   */
  public static final int pbValuePercentage; // id/pbValuePercentage

  /**
   * Assigned 0x7f0a067c. No field uses 0x7f0a067b or 0x7f0a067d, and pb_repeat_order follows at
   * 0x7f0a067e.
   */
  public static final int pb_rating; // id/pb_rating

  public static final int pb_repeat_order = 0x7f0a067e; // id/pb_repeat_order

  public static final int pb_review = 0x7f0a067f; // id/pb_review

  public static final int percent = 0x7f0a0683; // id/percent

  public static final int phOgBottom = 0x7f0a0684; // id/phOgBottom

  public static final int phOgTop = 0x7f0a0685; // id/phOgTop

  public static final int pin = 0x7f0a0687; // id/pin

  public static final int places_autocomplete_action_bar = 0x7f0a0688; // id/places_autocomplete_action_bar

  public static final int places_autocomplete_back_button = 0x7f0a0689; // id/places_autocomplete_back_button

  public static final int places_autocomplete_clear_button = 0x7f0a068a; // id/places_autocomplete_clear_button

  public static final int places_autocomplete_content = 0x7f0a068b; // id/places_autocomplete_content

  public static final int places_autocomplete_edit_text = 0x7f0a068c; // id/places_autocomplete_edit_text

  public static final int places_autocomplete_error = 0x7f0a068d; // id/places_autocomplete_error

  public static final int places_autocomplete_error_message = 0x7f0a068e; // id/places_autocomplete_error_message

  public static final int places_autocomplete_error_progress = 0x7f0a068f; // id/places_autocomplete_error_progress

  public static final int places_autocomplete_list = 0x7f0a0690; // id/places_autocomplete_list

  public static final int places_autocomplete_overlay_content = 0x7f0a0691; // id/places_autocomplete_overlay_content

  public static final int places_autocomplete_overlay_root = 0x7f0a0692; // id/places_autocomplete_overlay_root

  public static final int places_autocomplete_powered_by_google = 0x7f0a0693; // id/places_autocomplete_powered_by_google

  public static final int places_autocomplete_powered_by_google_separator = 0x7f0a0694; // id/places_autocomplete_powered_by_google_separator

  public static final int places_autocomplete_prediction_primary_text = 0x7f0a0695; // id/places_autocomplete_prediction_primary_text

  public static final int places_autocomplete_prediction_secondary_text = 0x7f0a0696; // id/places_autocomplete_prediction_secondary_text

  public static final int places_autocomplete_progress = 0x7f0a0697; // id/places_autocomplete_progress

  public static final int places_autocomplete_sad_cloud = 0x7f0a0698; // id/places_autocomplete_sad_cloud

  public static final int places_autocomplete_search_bar = 0x7f0a0699; // id/places_autocomplete_search_bar

  public static final int places_autocomplete_search_bar_container = 0x7f0a069a; // id/places_autocomplete_search_bar_container

  public static final int places_autocomplete_search_bar_separator = 0x7f0a069b; // id/places_autocomplete_search_bar_separator

  public static final int places_autocomplete_search_button = 0x7f0a069c; // id/places_autocomplete_search_button

  public static final int places_autocomplete_search_input = 0x7f0a069d; // id/places_autocomplete_search_input

  public static final int places_autocomplete_separator = 0x7f0a069e; // id/places_autocomplete_separator

  public static final int places_autocomplete_try_again = 0x7f0a069f; // id/places_autocomplete_try_again

  public static final int places_autocomplete_try_again_progress = 0x7f0a06a0; // id/places_autocomplete_try_again_progress

  public static final int position = 0x7f0a06a1; // id/position

  public static final int postLayout = 0x7f0a06a2; // id/postLayout

  public static final int prev = 0x7f0a06a3; // id/prev

  public static final int product_action = 0x7f0a06a4; // id/product_action

  public static final int product_description = 0x7f0a06a5; // id/product_description

  public static final int product_name = 0x7f0a06a6; // id/product_name

  public static final int product_price = 0x7f0a06a7; // id/product_price

  public static final int profileView = 0x7f0a06a8; // id/profileView

  /**
   * progress, progressBar and progressBottom take 0x7f0a06a9, 0x7f0a06aa and 0x7f0a06ab from the
   * static block, after profileView at 0x7f0a06a8.
   */
  public static final int progress; // id/progress

  /**
   * 0x7f0a06aa from the static initializer.
   */
  public static final int progressBar; // id/progressBar

  /**
   * 0x7f0a06ab, one below progressPanel's inline 0x7f0a06ac.
   */
  public static final int progressBottom; // id/progressBottom

  public static final int progressPanel = 0x7f0a06ac; // id/progressPanel

  /**
   * Assigned 0x7f0a06ad. progressShimmerInitialTab follows at 0x7f0a06af, so 0x7f0a06ae is unused.
   */
  public static final int progressShimmer; // id/progressShimmer

  public static final int progressShimmerInitialTab = 0x7f0a06af; // id/progressShimmerInitialTab

  public static final int progressShimmerProductVariant = 0x7f0a06b0; // id/progressShimmerProductVariant

  public static final int progressShimmerSpecialOffer = 0x7f0a06b1; // id/progressShimmerSpecialOffer

  public static final int progress_circular = 0x7f0a06b2; // id/progress_circular

  public static final int progress_horizontal = 0x7f0a06b3; // id/progress_horizontal

  public static final int progress_indicator = 0x7f0a06b4; // id/progress_indicator

  public static final int progress_popular = 0x7f0a06b5; // id/progress_popular

  public static final int pt_custom_cta1 = 0x7f0a06b6; // id/pt_custom_cta1

  public static final int pt_custom_cta2 = 0x7f0a06b7; // id/pt_custom_cta2

  public static final int pt_custom_cta3 = 0x7f0a06b8; // id/pt_custom_cta3

  public static final int push_base_container = 0x7f0a06b9; // id/push_base_container

  public static final int push_base_margin_view = 0x7f0a06ba; // id/push_base_margin_view

  public static final int quick_action_title_textView = 0x7f0a06bb; // id/quick_action_title_textView

  public static final int quoteReplyMessagePanel = 0x7f0a06bc; // id/quoteReplyMessagePanel

  public static final int quoteReplyPanel = 0x7f0a06bd; // id/quoteReplyPanel

  public static final int quoteReplyThumbnailPanel = 0x7f0a06be; // id/quoteReplyThumbnailPanel

  public static final int radial = 0x7f0a06bf; // id/radial

  public static final int radio = 0x7f0a06c0; // id/radio

  public static final int ratingBar = 0x7f0a06c1; // id/ratingBar

  /**
   * Static block value 0x7f0a06c2, between ratingBar (0x7f0a06c1) and rating_lyt (0x7f0a06c3).
   */
  public static final int ratingCarouselDivider; // id/ratingCarouselDivider

  public static final int rating_lyt = 0x7f0a06c3; // id/rating_lyt

  public static final int rating_v1_body = 0x7f0a06c4; // id/rating_v1_body

  public static final int rating_v1_frame = 0x7f0a06c5; // id/rating_v1_frame

  public static final int rating_v1_icon = 0x7f0a06c6; // id/rating_v1_icon

  public static final int rating_v1_image = 0x7f0a06c7; // id/rating_v1_image

  public static final int rating_v1_message = 0x7f0a06c8; // id/rating_v1_message

  public static final int rating_v1_star1 = 0x7f0a06c9; // id/rating_v1_star1

  /**
   * star10 comes right after star1 because names sort as text: star1 is 0x7f0a06c9, star10 is
   * 0x7f0a06ca, and star2 is 0x7f0a06cb.
   */
  public static final int rating_v1_star10 = 0x7f0a06ca; // id/rating_v1_star10

  public static final int rating_v1_star2 = 0x7f0a06cb; // id/rating_v1_star2

  public static final int rating_v1_star3 = 0x7f0a06cc; // id/rating_v1_star3

  public static final int rating_v1_star4 = 0x7f0a06cd; // id/rating_v1_star4

  public static final int rating_v1_star5 = 0x7f0a06ce; // id/rating_v1_star5

  public static final int rating_v1_star6 = 0x7f0a06cf; // id/rating_v1_star6

  public static final int rating_v1_star7 = 0x7f0a06d0; // id/rating_v1_star7

  public static final int rating_v1_star8 = 0x7f0a06d1; // id/rating_v1_star8

  public static final int rating_v1_star9 = 0x7f0a06d2; // id/rating_v1_star9

  public static final int rating_v1_star_body = 0x7f0a06d3; // id/rating_v1_star_body

  public static final int rating_v1_submit = 0x7f0a06d4; // id/rating_v1_submit

  public static final int rating_v1_submit_margin = 0x7f0a06d5; // id/rating_v1_submit_margin

  public static final int rating_v1_submit_native = 0x7f0a06d6; // id/rating_v1_submit_native

  public static final int rating_v1_title = 0x7f0a06d7; // id/rating_v1_title

  public static final int rbAddress = 0x7f0a06d9; // id/rbAddress

  public static final int rbCod = 0x7f0a06da; // id/rbCod

  public static final int rbFirst = 0x7f0a06dc; // id/rbFirst

  public static final int rbHome = 0x7f0a06dd; // id/rbHome

  public static final int rbOnlinePayment = 0x7f0a06e0; // id/rbOnlinePayment

  public static final int rbOrder = 0x7f0a06e1; // id/rbOrder

  public static final int rbOther = 0x7f0a06e2; // id/rbOther

  public static final int rbPlayStoreFeedBack = 0x7f0a06e3; // id/rbPlayStoreFeedBack

  /**
   * rbRating and rbReviewStars get 0x7f0a06e4 and 0x7f0a06e5, after rbPlayStoreFeedBack at
   * 0x7f0a06e3.
   */
  public static final int rbRating; // id/rbRating

  /**
   * 0x7f0a06e5, one below rbSecond's 0x7f0a06e6.
   */
  public static final int rbReviewStars; // id/rbReviewStars

  public static final int rbSecond = 0x7f0a06e6; // id/rbSecond

  /**
   * Assigned 0x7f0a06e7, between rbSecond (0x7f0a06e6) and rbThird (0x7f0a06e8).
   */
  public static final int rbStore; // id/rbStore

  public static final int rbThird = 0x7f0a06e8; // id/rbThird

  public static final int rbWork = 0x7f0a06e9; // id/rbWork

  public static final int rcDowntimes = 0x7f0a06ea; // id/rcDowntimes

  public static final int rcPlaces = 0x7f0a06eb; // id/rcPlaces

  public static final int rcPrescriptionImages = 0x7f0a06ec; // id/rcPrescriptionImages

  public static final int rcReasons = 0x7f0a06ed; // id/rcReasons

  public static final int rdButton = 0x7f0a06ee; // id/rdButton

  public static final int read_circle = 0x7f0a06ef; // id/read_circle

  public static final int received = 0x7f0a06f0; // id/received

  public static final int rectangle = 0x7f0a06f1; // id/rectangle

  public static final int rectangles = 0x7f0a06f2; // id/rectangles

  public static final int recycler_view = 0x7f0a06f3; // id/recycler_view

  public static final int relCaptureImg = 0x7f0a06f4; // id/relCaptureImg

  /**
   * Gets 0x7f0a06f5, between relCaptureImg (0x7f0a06f4) and relDeleteImage (0x7f0a06f6).
   */
  public static final int relClose; // id/relClose

  public static final int relDeleteImage = 0x7f0a06f6; // id/relDeleteImage

  public static final int relEnd = 0x7f0a06f7; // id/relEnd

  /**
   * Assigned 0x7f0a06f9. relEnd above is 0x7f0a06f7, so 0x7f0a06f8 is unused.
   */
  public static final int relImages; // id/relImages

  /**
   * 0x7f0a06fa, right before relIsPrescriptionRequired at 0x7f0a06fb.
   */
  public static final int relImg; // id/relImg

  public static final int relIsPrescriptionRequired = 0x7f0a06fb; // id/relIsPrescriptionRequired

  /**
   * Static block value 0x7f0a06fd, leaving 0x7f0a06fc unused after relIsPrescriptionRequired.
   */
  public static final int relReferShop; // id/relReferShop

  public static final int relTop = 0x7f0a06fe; // id/relTop

  /**
   * Assigned 0x7f0a06ff. rel_lyt follows at 0x7f0a0701, so 0x7f0a0700 is unused.
   */
  public static final int relTotalAmtSaved; // id/relTotalAmtSaved

  public static final int rel_lyt = 0x7f0a0701; // id/rel_lyt

  public static final int restart = 0x7f0a0702; // id/restart

  public static final int reverse = 0x7f0a0703; // id/reverse

  public static final int reverseSawtooth = 0x7f0a0704; // id/reverseSawtooth

  public static final int rgPaymentModes = 0x7f0a0706; // id/rgPaymentModes

  public static final int rgReasons = 0x7f0a0707; // id/rgReasons

  public static final int right = 0x7f0a0708; // id/right

  public static final int rightArrowPos0 = 0x7f0a0709; // id/rightArrowPos0

  public static final int rightGL = 0x7f0a070a; // id/rightGL

  public static final int rightToLeft = 0x7f0a070b; // id/rightToLeft

  public static final int right_icon = 0x7f0a070c; // id/right_icon

  public static final int right_side = 0x7f0a070d; // id/right_side

  public static final int right_to_left = 0x7f0a070e; // id/right_to_left

  public static final int root = 0x7f0a070f; // id/root

  public static final int rootDimView = 0x7f0a0710; // id/rootDimView

  public static final int rotateloading = 0x7f0a0711; // id/rotateloading

  public static final int rounded = 0x7f0a0712; // id/rounded

  public static final int row_index_key = 0x7f0a0713; // id/row_index_key

  public static final int rvAddress = 0x7f0a0715; // id/rvAddress

  public static final int rvAddresses = 0x7f0a0716; // id/rvAddresses

  /**
   * Gets 0x7f0a0719, one below rvCategory's 0x7f0a071a. The plural and singular names are separate
   * ids.
   */
  public static final int rvCategories; // id/rvCategories

  public static final int rvCategory = 0x7f0a071a; // id/rvCategory

  public static final int rvCategoryCarousel = 0x7f0a071b; // id/rvCategoryCarousel

  public static final int rvCheckOutAdd = 0x7f0a071c; // id/rvCheckOutAdd

  /**
   * Assigned 0x7f0a071d, between rvCheckOutAdd (0x7f0a071c) and rvCouponOffer (0x7f0a071e).
   */
  public static final int rvComplements; // id/rvComplements

  public static final int rvCouponOffer = 0x7f0a071e; // id/rvCouponOffer

  public static final int rvCouponOfferList = 0x7f0a071f; // id/rvCouponOfferList

  public static final int rvCouponsCardCarousel = 0x7f0a0720; // id/rvCouponsCardCarousel

  /**
   * 0x7f0a0721 from the static block, between rvCouponsCardCarousel (0x7f0a0720) and rvEmojiList
   * (0x7f0a0722).
   */
  public static final int rvElasticSearch; // id/rvElasticSearch

  public static final int rvEmojiList = 0x7f0a0722; // id/rvEmojiList

  public static final int rvEmojiReactionList = 0x7f0a0723; // id/rvEmojiReactionList

  public static final int rvExclusiveOffer = 0x7f0a0724; // id/rvExclusiveOffer

  public static final int rvFilter = 0x7f0a0727; // id/rvFilter

  public static final int rvFilterItem = 0x7f0a0728; // id/rvFilterItem

  public static final int rvGroupChannelList = 0x7f0a0729; // id/rvGroupChannelList

  public static final int rvInitialTab = 0x7f0a072a; // id/rvInitialTab

  public static final int rvItems = 0x7f0a072b; // id/rvItems

  public static final int rvMemberList = 0x7f0a072d; // id/rvMemberList

  public static final int rvMessageList = 0x7f0a072e; // id/rvMessageList

  public static final int rvOffer = 0x7f0a072f; // id/rvOffer

  public static final int rvOfferComplete = 0x7f0a0730; // id/rvOfferComplete

  public static final int rvOfferHome = 0x7f0a0731; // id/rvOfferHome

  public static final int rvOfferList = 0x7f0a0732; // id/rvOfferList

  public static final int rvOrders = 0x7f0a0733; // id/rvOrders

  public static final int rvOrdersList = 0x7f0a0734; // id/rvOrdersList

  /**
   * Assigned 0x7f0a0735. The next field is 0x7f0a0737, so 0x7f0a0736 is unused.
   */
  public static final int rvPartners; // id/rvPartners

  public static final int rvPreviousOrderProductCarousel = 0x7f0a0737; // id/rvPreviousOrderProductCarousel

  public static final int rvPreviouslyOrderedStore = 0x7f0a0738; // id/rvPreviouslyOrderedStore

  public static final int rvProductList = 0x7f0a0739; // id/rvProductList

  public static final int rvProductStoreList = 0x7f0a073a; // id/rvProductStoreList

  public static final int rvProductVariantList = 0x7f0a073b; // id/rvProductVariantList

  public static final int rvProducts = 0x7f0a073c; // id/rvProducts

  /**
   * Gets 0x7f0a073d, between rvProducts (0x7f0a073c) and rvScratchCardCarousel (0x7f0a073e).
   */
  public static final int rvReviews; // id/rvReviews

  public static final int rvScratchCardCarousel = 0x7f0a073e; // id/rvScratchCardCarousel

  public static final int rvSearchResults = 0x7f0a0740; // id/rvSearchResults

  public static final int rvSelectView = 0x7f0a0741; // id/rvSelectView

  public static final int rvSelectableUserList = 0x7f0a0742; // id/rvSelectableUserList

  public static final int rvServerProduct = 0x7f0a0743; // id/rvServerProduct

  /**
   * Static block value 0x7f0a0744, between rvServerProduct (0x7f0a0743) and rvSortingItem
   * (0x7f0a0745).
   */
  public static final int rvShopStory; // id/rvShopStory

  public static final int rvSortingItem = 0x7f0a0745; // id/rvSortingItem

  public static final int rvSpecialOffer = 0x7f0a0746; // id/rvSpecialOffer

  /**
   * rvStickers and rvStore take 0x7f0a0747 and 0x7f0a0748 from the static block. rv_stickers below
   * is a separate field at 0x7f0a0759.
   */
  public static final int rvStickers; // id/rvStickers

  /**
   * 0x7f0a0748. rvStores, a different field, is 0x7f0a074e.
   */
  public static final int rvStore; // id/rvStore

  public static final int rvStoreCarousel = 0x7f0a0749; // id/rvStoreCarousel

  /**
   * Assigned 0x7f0a074a, between rvStoreCarousel (0x7f0a0749) and rvStoreProducts (0x7f0a074b).
   */
  public static final int rvStoreOffer; // id/rvStoreOffer

  public static final int rvStoreProducts = 0x7f0a074b; // id/rvStoreProducts

  /**
   * rvStoreRatingCarousel, rvStoreSearch and rvStores get 0x7f0a074c, 0x7f0a074d and 0x7f0a074e,
   * ahead of rvStoresPaymentPreference at 0x7f0a074f.
   */
  public static final int rvStoreRatingCarousel; // id/rvStoreRatingCarousel

  /**
   * 0x7f0a074d from the static block.
   */
  public static final int rvStoreSearch; // id/rvStoreSearch

  /**
   * 0x7f0a074e from the static block.
   */
  public static final int rvStores; // id/rvStores

  public static final int rvStoresPaymentPreference = 0x7f0a074f; // id/rvStoresPaymentPreference

  /**
   * Assigned 0x7f0a0750, between rvStoresPaymentPreference (0x7f0a074f) and
   * rvTopSavingProductCarousel (0x7f0a0751). The name is used as spelled.
   */
  public static final int rvStroreDetails; // id/rvStroreDetails

  public static final int rvTopSavingProductCarousel = 0x7f0a0751; // id/rvTopSavingProductCarousel

  public static final int rvTree = 0x7f0a0752; // id/rvTree

  public static final int rvUserList = 0x7f0a0753; // id/rvUserList

  public static final int rv_popular_products = 0x7f0a0757; // id/rv_popular_products

  public static final int rv_repeat_order = 0x7f0a0758; // id/rv_repeat_order

  public static final int rv_stickers = 0x7f0a0759; // id/rv_stickers

  public static final int rv_value_offer = 0x7f0a075c; // id/rv_value_offer

  public static final int rzp_innerbox = 0x7f0a075d; // id/rzp_innerbox

  public static final int rzp_outerbox = 0x7f0a075e; // id/rzp_outerbox

  public static final int rzp_securedpayments = 0x7f0a075f; // id/rzp_securedpayments

  public static final int rzp_theMainMagicView = 0x7f0a0760; // id/rzp_theMainMagicView

  /**
   * Gets 0x7f0a0761, directly before satellite at 0x7f0a0762.
   */
  public static final int sSpace; // id/sSpace

  public static final int satellite = 0x7f0a0762; // id/satellite

  public static final int save_non_transition_alpha = 0x7f0a0763; // id/save_non_transition_alpha

  public static final int save_overlay_view = 0x7f0a0764; // id/save_overlay_view

  public static final int sawtooth = 0x7f0a0765; // id/sawtooth

  public static final int sbButtonPanel = 0x7f0a0766; // id/sbButtonPanel

  public static final int sbContentPanel = 0x7f0a0767; // id/sbContentPanel

  public static final int sbContentViewPanel = 0x7f0a0768; // id/sbContentViewPanel

  public static final int sbParentPanel = 0x7f0a0769; // id/sbParentPanel

  public static final int sbTopPanel = 0x7f0a076a; // id/sbTopPanel

  public static final int sb_fragment_container = 0x7f0a076b; // id/sb_fragment_container

  public static final int scSwitch = 0x7f0a076c; // id/scSwitch

  public static final int scale = 0x7f0a076d; // id/scale

  public static final int screen = 0x7f0a076f; // id/screen

  public static final int scrollIndicatorDown = 0x7f0a0771; // id/scrollIndicatorDown

  public static final int scrollIndicatorUp = 0x7f0a0772; // id/scrollIndicatorUp

  public static final int scrollView = 0x7f0a0773; // id/scrollView

  public static final int scrollable = 0x7f0a0774; // id/scrollable

  public static final int searchBar = 0x7f0a0775; // id/searchBar

  public static final int searchEditBox = 0x7f0a0776; // id/searchEditBox

  public static final int searchItem = 0x7f0a0777; // id/searchItem

  public static final int searchResultList = 0x7f0a0778; // id/searchResultList

  public static final int search_badge = 0x7f0a0779; // id/search_badge

  public static final int search_bar = 0x7f0a077a; // id/search_bar

  public static final int search_button = 0x7f0a077b; // id/search_button

  public static final int search_close_btn = 0x7f0a077c; // id/search_close_btn

  public static final int search_description = 0x7f0a077d; // id/search_description

  public static final int search_description_view = 0x7f0a077e; // id/search_description_view

  public static final int search_edit_frame = 0x7f0a077f; // id/search_edit_frame

  public static final int search_faq_recycler_view = 0x7f0a0780; // id/search_faq_recycler_view

  public static final int search_go_btn = 0x7f0a0781; // id/search_go_btn

  public static final int search_mag_icon = 0x7f0a0782; // id/search_mag_icon

  public static final int search_plate = 0x7f0a0783; // id/search_plate

  public static final int search_src_text = 0x7f0a0784; // id/search_src_text

  public static final int search_voice_btn = 0x7f0a0785; // id/search_voice_btn

  public static final int secondCard = 0x7f0a0786; // id/secondCard

  public static final int seekbar = 0x7f0a0787; // id/seekbar

  public static final int seekbar_value = 0x7f0a0788; // id/seekbar_value

  public static final int select_dialog_listview = 0x7f0a0789; // id/select_dialog_listview

  public static final int selected = 0x7f0a078a; // id/selected

  public static final int selection_type = 0x7f0a078b; // id/selection_type

  public static final int sep = 0x7f0a078c; // id/sep

  public static final int sep_subtitle = 0x7f0a078d; // id/sep_subtitle

  public static final int sharedValueSet = 0x7f0a078e; // id/sharedValueSet

  public static final int sharedValueUnset = 0x7f0a078f; // id/sharedValueUnset

  public static final int shortcut = 0x7f0a0790; // id/shortcut

  public static final int showCaseMessageViewLayout = 0x7f0a0791; // id/showCaseMessageViewLayout

  public static final int showCustom = 0x7f0a0792; // id/showCustom

  public static final int showHome = 0x7f0a0793; // id/showHome

  public static final int showTitle = 0x7f0a0794; // id/showTitle

  public static final int simple_message_frame_layout = 0x7f0a0795; // id/simple_message_frame_layout

  public static final int simple_message_relative_layout = 0x7f0a0796; // id/simple_message_relative_layout

  public static final int simple_progress_frame_layout = 0x7f0a0797; // id/simple_progress_frame_layout

  public static final int sin = 0x7f0a0798; // id/sin

  public static final int skipped = 0x7f0a079b; // id/skipped

  public static final int slide = 0x7f0a079c; // id/slide

  public static final int sliderDots = 0x7f0a079d; // id/sliderDots

  public static final int small_icon = 0x7f0a079e; // id/small_icon

  public static final int small_image1 = 0x7f0a079f; // id/small_image1

  public static final int small_image1_collapsed = 0x7f0a07a0; // id/small_image1_collapsed

  public static final int small_image2 = 0x7f0a07a1; // id/small_image2

  public static final int small_image2_collapsed = 0x7f0a07a2; // id/small_image2_collapsed

  public static final int small_image3 = 0x7f0a07a3; // id/small_image3

  public static final int small_image3_collapsed = 0x7f0a07a4; // id/small_image3_collapsed

  public static final int snackbar_action = 0x7f0a07a5; // id/snackbar_action

  public static final int snackbar_text = 0x7f0a07a6; // id/snackbar_text

  public static final int software = 0x7f0a07a9; // id/software

  public static final int south = 0x7f0a07aa; // id/south

  public static final int spacer = 0x7f0a07ab; // id/spacer

  public static final int special_effects_controller_view_tag = 0x7f0a07ac; // id/special_effects_controller_view_tag

  public static final int spherical_gl_surface_view = 0x7f0a07ad; // id/spherical_gl_surface_view

  public static final int spinner = 0x7f0a07ae; // id/spinner

  public static final int spinnerUnit = 0x7f0a07af; // id/spinnerUnit

  public static final int spline = 0x7f0a07b0; // id/spline

  public static final int split_action_bar = 0x7f0a07b1; // id/split_action_bar

  public static final int spnKg = 0x7f0a07b2; // id/spnKg

  public static final int spread = 0x7f0a07b3; // id/spread

  public static final int spread_inside = 0x7f0a07b4; // id/spread_inside

  public static final int spring = 0x7f0a07b5; // id/spring

  public static final int square = 0x7f0a07b6; // id/square

  public static final int squareImageView = 0x7f0a07b7; // id/squareImageView

  public static final int square_media_image = 0x7f0a07b8; // id/square_media_image

  public static final int src_atop = 0x7f0a07b9; // id/src_atop

  public static final int src_in = 0x7f0a07ba; // id/src_in

  public static final int src_over = 0x7f0a07bb; // id/src_over

  public static final int srlInitialTab = 0x7f0a07bd; // id/srlInitialTab

  public static final int srlOffer = 0x7f0a07bf; // id/srlOffer

  public static final int srlOfferComplete = 0x7f0a07c0; // id/srlOfferComplete

  public static final int srlOrders = 0x7f0a07c1; // id/srlOrders

  public static final int srlSpecialOffer = 0x7f0a07c3; // id/srlSpecialOffer

  /**
   * Assigned 0x7f0a07c4. standard follows at 0x7f0a07c7, so 0x7f0a07c5 and 0x7f0a07c6 are unused.
   */
  public static final int srlStores; // id/srlStores

  public static final int standard = 0x7f0a07c7; // id/standard

  public static final int star1 = 0x7f0a07c8; // id/star1

  public static final int star2 = 0x7f0a07c9; // id/star2

  public static final int star3 = 0x7f0a07ca; // id/star3

  public static final int star4 = 0x7f0a07cb; // id/star4

  public static final int star5 = 0x7f0a07cc; // id/star5

  public static final int start = 0x7f0a07cd; // id/start

  public static final int startHorizontal = 0x7f0a07ce; // id/startHorizontal

  public static final int startToEnd = 0x7f0a07cf; // id/startToEnd

  public static final int startVertical = 0x7f0a07d0; // id/startVertical

  public static final int staticLayout = 0x7f0a07d1; // id/staticLayout

  public static final int staticPostLayout = 0x7f0a07d2; // id/staticPostLayout

  public static final int statusFrame = 0x7f0a07d3; // id/statusFrame

  public static final int status_bar_latest_event_content = 0x7f0a07d4; // id/status_bar_latest_event_content

  public static final int stop = 0x7f0a07d5; // id/stop

  public static final int stretch = 0x7f0a07d6; // id/stretch

  public static final int submenuarrow = 0x7f0a07d7; // id/submenuarrow

  public static final int submitReferral = 0x7f0a07d8; // id/submitReferral

  public static final int submit_area = 0x7f0a07d9; // id/submit_area

  public static final int subtitle = 0x7f0a07da; // id/subtitle

  public static final int surface_view = 0x7f0a07dc; // id/surface_view

  public static final int svEditAddress = 0x7f0a07dd; // id/svEditAddress

  public static final int svHome = 0x7f0a07de; // id/svHome

  public static final int svRoot = 0x7f0a07df; // id/svRoot

  /**
   * Static block value 0x7f0a07e0, between svRoot (0x7f0a07df) and switchWidget (0x7f0a07e1).
   */
  public static final int svStoreList; // id/svStoreList

  public static final int switchWidget = 0x7f0a07e1; // id/switchWidget

  public static final int switcher = 0x7f0a07e2; // id/switcher

  public static final int tabLayout = 0x7f0a07e3; // id/tabLayout

  public static final int tabLayoutPanel = 0x7f0a07e4; // id/tabLayoutPanel

  public static final int tabMode = 0x7f0a07e5; // id/tabMode

  /**
   * 0x7f0a07e6. tabLayout above is a separate id, 0x7f0a07e3.
   */
  public static final int tab_layout = 0x7f0a07e6; // id/tab_layout

  public static final int tabs = 0x7f0a07e7; // id/tabs

  public static final int tag_accessibility_actions = 0x7f0a07e8; // id/tag_accessibility_actions

  public static final int tag_accessibility_clickable_spans = 0x7f0a07e9; // id/tag_accessibility_clickable_spans

  public static final int tag_accessibility_heading = 0x7f0a07ea; // id/tag_accessibility_heading

  public static final int tag_accessibility_pane_title = 0x7f0a07eb; // id/tag_accessibility_pane_title

  public static final int tag_on_apply_window_listener = 0x7f0a07ec; // id/tag_on_apply_window_listener

  public static final int tag_on_receive_content_listener = 0x7f0a07ed; // id/tag_on_receive_content_listener

  public static final int tag_on_receive_content_mime_types = 0x7f0a07ee; // id/tag_on_receive_content_mime_types

  public static final int tag_screen_reader_focusable = 0x7f0a07ef; // id/tag_screen_reader_focusable

  public static final int tag_state_description = 0x7f0a07f0; // id/tag_state_description

  public static final int tag_transition_group = 0x7f0a07f1; // id/tag_transition_group

  public static final int tag_unhandled_key_event_manager = 0x7f0a07f2; // id/tag_unhandled_key_event_manager

  public static final int tag_unhandled_key_listeners = 0x7f0a07f3; // id/tag_unhandled_key_listeners

  public static final int tag_window_insets_animation_callback = 0x7f0a07f4; // id/tag_window_insets_animation_callback

  /**
   * Assigned 0x7f0a07f5, between tag_window_insets_animation_callback (0x7f0a07f4) and
   * template_layout (0x7f0a07f6).
   */
  public static final int tbStoreDetail; // id/tbStoreDetail

  public static final int template_layout = 0x7f0a07f6; // id/template_layout

  public static final int terrain = 0x7f0a07f7; // id/terrain

  public static final int test_checkbox_android_button_tint = 0x7f0a07f8; // id/test_checkbox_android_button_tint

  public static final int test_checkbox_app_button_tint = 0x7f0a07f9; // id/test_checkbox_app_button_tint

  public static final int test_radiobutton_android_button_tint = 0x7f0a07fa; // id/test_radiobutton_android_button_tint

  public static final int test_radiobutton_app_button_tint = 0x7f0a07fb; // id/test_radiobutton_app_button_tint

  public static final int tester = 0x7f0a07fc; // id/tester

  public static final int text = 0x7f0a07fd; // id/text

  public static final int text1 = 0x7f0a07fe; // id/text1

  public static final int text2 = 0x7f0a07ff; // id/text2

  public static final int textSpacerNoButtons = 0x7f0a0801; // id/textSpacerNoButtons

  public static final int textSpacerNoTitle = 0x7f0a0802; // id/textSpacerNoTitle

  public static final int textViewShowCaseText = 0x7f0a0805; // id/textViewShowCaseText

  public static final int textViewShowCaseTitle = 0x7f0a0806; // id/textViewShowCaseTitle

  public static final int textWatcher = 0x7f0a0807; // id/textWatcher

  public static final int text_input_end_icon = 0x7f0a0808; // id/text_input_end_icon

  public static final int text_input_error_icon = 0x7f0a0809; // id/text_input_error_icon

  public static final int text_input_start_icon = 0x7f0a080a; // id/text_input_start_icon

  public static final int textinput_counter = 0x7f0a080b; // id/textinput_counter

  public static final int textinput_error = 0x7f0a080c; // id/textinput_error

  public static final int textinput_helper_text = 0x7f0a080d; // id/textinput_helper_text

  public static final int textinput_placeholder = 0x7f0a080e; // id/textinput_placeholder

  public static final int textinput_prefix_text = 0x7f0a080f; // id/textinput_prefix_text

  public static final int textinput_suffix_text = 0x7f0a0810; // id/textinput_suffix_text

  public static final int texture_view = 0x7f0a0811; // id/texture_view

  public static final int tilBuildingSocietyName = 0x7f0a0812; // id/tilBuildingSocietyName

  public static final int tilFlatHouseNumber = 0x7f0a0816; // id/tilFlatHouseNumber

  public static final int tilGeolocation = 0x7f0a0817; // id/tilGeolocation

  public static final int tilLandmark = 0x7f0a0818; // id/tilLandmark

  public static final int tilLocalityName = 0x7f0a081a; // id/tilLocalityName

  public static final int tilLocation = 0x7f0a081b; // id/tilLocation

  public static final int tilMail = 0x7f0a081c; // id/tilMail

  public static final int tilName = 0x7f0a081d; // id/tilName

  public static final int tilOthers = 0x7f0a081e; // id/tilOthers

  public static final int tilPinCode = 0x7f0a0820; // id/tilPinCode

  public static final int tilStreetName = 0x7f0a0821; // id/tilStreetName

  public static final int time = 0x7f0a0822; // id/time

  public static final int timestamp = 0x7f0a0823; // id/timestamp

  public static final int timestamp_linear_layout = 0x7f0a0824; // id/timestamp_linear_layout

  public static final int timestamp_relative_layout = 0x7f0a0825; // id/timestamp_relative_layout

  public static final int title = 0x7f0a0826; // id/title

  public static final int titleDividerNoCustom = 0x7f0a0827; // id/titleDividerNoCustom

  public static final int titlePanel = 0x7f0a0828; // id/titlePanel

  public static final int titleSyviRia = 0x7f0a0829; // id/titleSyviRia

  public static final int titleProductMrp = 0x7f0a082a; // id/titleProductMrp

  public static final int titleProductMrpPlaceHolder = 0x7f0a082b; // id/titleProductMrpPlaceHolder

  public static final int titleSellingPrice = 0x7f0a082c; // id/titleSellingPrice

  public static final int titleSellingPricePlaceHolder = 0x7f0a082d; // id/titleSellingPricePlaceHolder

  public static final int title_app_price = 0x7f0a082e; // id/title_app_price

  public static final int title_template = 0x7f0a082f; // id/title_template

  /**
   * Gets 0x7f0a0830, between title_template (0x7f0a082f) and toastPanel (0x7f0a0831).
   */
  public static final int tlGlobalSearch; // id/tlGlobalSearch

  public static final int toastPanel = 0x7f0a0831; // id/toastPanel

  public static final int toolBarProductOffer = 0x7f0a0834; // id/toolBarProductOffer

  public static final int toolBarSpecialOffer = 0x7f0a0835; // id/toolBarSpecialOffer

  /**
   * Assigned 0x7f0a0836. toolBarProductOffer (0x7f0a0834) and toolBarSpecialOffer (0x7f0a0835) are
   * other ids with a capital B.
   */
  public static final int toolbar; // id/toolbar

  public static final int top = 0x7f0a0837; // id/top

  /**
   * Static block value 0x7f0a0838, between top (0x7f0a0837) and topPanel (0x7f0a0839).
   */
  public static final int topDivider; // id/topDivider

  public static final int topPanel = 0x7f0a0839; // id/topPanel

  public static final int topView = 0x7f0a083a; // id/topView

  public static final int top_to_bottom = 0x7f0a083b; // id/top_to_bottom

  public static final int touch_outside = 0x7f0a083c; // id/touch_outside

  public static final int transition_current_scene = 0x7f0a083f; // id/transition_current_scene

  public static final int transition_layout_save = 0x7f0a0840; // id/transition_layout_save

  public static final int transition_position = 0x7f0a0841; // id/transition_position

  public static final int transition_scene_layoutid_cache = 0x7f0a0842; // id/transition_scene_layoutid_cache

  public static final int transition_transform = 0x7f0a0843; // id/transition_transform

  public static final int triangle = 0x7f0a0844; // id/triangle

  public static final int tsProductCount = 0x7f0a0845; // id/tsProductCount

  public static final int tvAction = 0x7f0a0846; // id/tvAction

  public static final int tvAdd = 0x7f0a0847; // id/tvAdd

  /**
   * Assigned 0x7f0a0848, between tvAdd (0x7f0a0847) and tvAddProduct (0x7f0a0849).
   */
  public static final int tvAddForValue; // id/tvAddForValue

  public static final int tvAddProduct = 0x7f0a0849; // id/tvAddProduct

  public static final int tvAddress = 0x7f0a084a; // id/tvAddress

  public static final int tvAddressLabel = 0x7f0a084b; // id/tvAddressLabel

  public static final int tvAddressSecond = 0x7f0a084c; // id/tvAddressSecond

  public static final int tvAddressText = 0x7f0a084d; // id/tvAddressText

  public static final int tvAddressfirst = 0x7f0a084e; // id/tvAddressfirst

  public static final int tvAgentNumber = 0x7f0a084f; // id/tvAgentNumber

  public static final int tvAllShare = 0x7f0a0850; // id/tvAllShare

  public static final int tvAppBarDesc = 0x7f0a0852; // id/tvAppBarDesc

  public static final int tvAppBarTitle = 0x7f0a0853; // id/tvAppBarTitle

  public static final int tvAppExclusive = 0x7f0a0854; // id/tvAppExclusive

  public static final int tvAppExclusiveLabel = 0x7f0a0855; // id/tvAppExclusiveLabel

  public static final int tvAppPrice = 0x7f0a0856; // id/tvAppPrice

  public static final int tvAppPriceLbl = 0x7f0a0857; // id/tvAppPriceLbl

  public static final int tvApplyCouponCode = 0x7f0a0858; // id/tvApplyCouponCode

  public static final int tvAvailableFrom = 0x7f0a0859; // id/tvAvailableFrom

  public static final int tvAvailableOffers = 0x7f0a085a; // id/tvAvailableOffers

  /**
   * Gets 0x7f0a085b, one below tvAverageStoreRatingPlaceHolder's 0x7f0a085c.
   */
  public static final int tvAverageStoreRating; // id/tvAverageStoreRating

  public static final int tvAverageStoreRatingPlaceHolder = 0x7f0a085c; // id/tvAverageStoreRatingPlaceHolder

  public static final int tvBOfferPoints = 0x7f0a085d; // id/tvBOfferPoints

  public static final int tvBOfferTitle = 0x7f0a085e; // id/tvBOfferTitle

  public static final int tvBOfferValidity = 0x7f0a085f; // id/tvBOfferValidity

  public static final int tvBannerCenter = 0x7f0a0860; // id/tvBannerCenter

  public static final int tvBannerStart = 0x7f0a0861; // id/tvBannerStart

  public static final int tvBottomCartAmount = 0x7f0a0862; // id/tvBottomCartAmount

  public static final int tvBottomCartCount = 0x7f0a0863; // id/tvBottomCartCount

  /**
   * tvBottomCartCountAndAmount and tvBottomCartTotalSavingAmt take 0x7f0a0864 and 0x7f0a0865,
   * after tvBottomCartCount at 0x7f0a0863.
   */
  public static final int tvBottomCartCountAndAmount; // id/tvBottomCartCountAndAmount

  /**
   * 0x7f0a0865 from the static block.
   */
  public static final int tvBottomCartTotalSavingAmt; // id/tvBottomCartTotalSavingAmt

  /**
   * Assigned 0x7f0a0869, so 0x7f0a0866 to 0x7f0a0868 are unused. tvBottomText follows at
   * 0x7f0a086e.
   */
  public static final int tvBottomGoToCart; // id/tvBottomGoToCart

  public static final int tvBottomText = 0x7f0a086e; // id/tvBottomText

  public static final int tvButton = 0x7f0a086f; // id/tvButton

  public static final int tvCancel = 0x7f0a0871; // id/tvCancel

  public static final int tvCancellationReason = 0x7f0a0872; // id/tvCancellationReason

  /**
   * Gets 0x7f0a0873, between tvCancellationReason (0x7f0a0872) and tvCatNamePlaceHolder
   * (0x7f0a0874).
   */
  public static final int tvCartCount; // id/tvCartCount

  public static final int tvCatNamePlaceHolder = 0x7f0a0874; // id/tvCatNamePlaceHolder

  public static final int tvCatPlaceHolder = 0x7f0a0875; // id/tvCatPlaceHolder

  /**
   * Assigned 0x7f0a0876, just before the numbered tvCategory1 at 0x7f0a0877.
   */
  public static final int tvCategory; // id/tvCategory

  public static final int tvCategory1 = 0x7f0a0877; // id/tvCategory1

  /**
   * Because the numbered names sort as text, tvCategory10 at 0x7f0a0878 comes before tvCategory2
   * at 0x7f0a087b. The number in a name does not give an offset from tvCategory1.
   */
  public static final int tvCategory10 = 0x7f0a0878; // id/tvCategory10

  public static final int tvCategory11 = 0x7f0a0879; // id/tvCategory11

  public static final int tvCategory12 = 0x7f0a087a; // id/tvCategory12

  public static final int tvCategory2 = 0x7f0a087b; // id/tvCategory2

  public static final int tvCategory3 = 0x7f0a087c; // id/tvCategory3

  public static final int tvCategory4 = 0x7f0a087d; // id/tvCategory4

  public static final int tvCategory5 = 0x7f0a087e; // id/tvCategory5

  public static final int tvCategory6 = 0x7f0a087f; // id/tvCategory6

  public static final int tvCategory7 = 0x7f0a0880; // id/tvCategory7

  public static final int tvCategory8 = 0x7f0a0881; // id/tvCategory8

  public static final int tvCategory9 = 0x7f0a0882; // id/tvCategory9

  public static final int tvCategoryDescription = 0x7f0a0883; // id/tvCategoryDescription

  /**
   * Static block value 0x7f0a0884, between tvCategoryDescription (0x7f0a0883) and
   * tvCategoryNameDescription (0x7f0a0885).
   */
  public static final int tvCategoryName; // id/tvCategoryName

  public static final int tvCategoryNameDescription = 0x7f0a0885; // id/tvCategoryNameDescription

  public static final int tvCategoryNameTitle = 0x7f0a0886; // id/tvCategoryNameTitle

  public static final int tvCategorySubTitle = 0x7f0a0887; // id/tvCategorySubTitle

  public static final int tvCategoryTitle = 0x7f0a0888; // id/tvCategoryTitle

  public static final int tvChangeLocationMessage = 0x7f0a0889; // id/tvChangeLocationMessage

  public static final int tvChannelDeleteTitle = 0x7f0a088a; // id/tvChannelDeleteTitle

  public static final int tvChannelName = 0x7f0a088b; // id/tvChannelName

  public static final int tvChat = 0x7f0a088c; // id/tvChat

  public static final int tvChatCount = 0x7f0a088d; // id/tvChatCount

  public static final int tvCheckoutTitle = 0x7f0a088e; // id/tvCheckoutTitle

  public static final int tvClose = 0x7f0a088f; // id/tvClose

  public static final int tvComboCount = 0x7f0a0890; // id/tvComboCount

  public static final int tvComboOffer = 0x7f0a0891; // id/tvComboOffer

  public static final int tvCompleteAddressRequired = 0x7f0a0892; // id/tvCompleteAddressRequired

  public static final int tvConformation = 0x7f0a0893; // id/tvConformation

  public static final int tvContactText = 0x7f0a0894; // id/tvContactText

  public static final int tvContactUs = 0x7f0a0895; // id/tvContactUs

  public static final int tvCopyText = 0x7f0a0897; // id/tvCopyText

  public static final int tvCount = 0x7f0a0898; // id/tvCount

  public static final int tvCounter = 0x7f0a0899; // id/tvCounter

  public static final int tvCouponCardCouponCode = 0x7f0a089a; // id/tvCouponCardCouponCode

  public static final int tvCouponCardExpiry = 0x7f0a089b; // id/tvCouponCardExpiry

  public static final int tvCouponCode = 0x7f0a089c; // id/tvCouponCode

  public static final int tvCouponCodeTextLabel = 0x7f0a089d; // id/tvCouponCodeTextLabel

  public static final int tvCouponCount = 0x7f0a089e; // id/tvCouponCount

  public static final int tvCouponDiscountAmount = 0x7f0a089f; // id/tvCouponDiscountAmount

  public static final int tvCouponOfferSubTitle = 0x7f0a08a0; // id/tvCouponOfferSubTitle

  public static final int tvCouponOfferTitle = 0x7f0a08a1; // id/tvCouponOfferTitle

  public static final int tvCouponOfferType = 0x7f0a08a2; // id/tvCouponOfferType

  public static final int tvCoupons = 0x7f0a08a3; // id/tvCoupons

  public static final int tvCreatedAt = 0x7f0a08a4; // id/tvCreatedAt

  public static final int tvCustomTag = 0x7f0a08a6; // id/tvCustomTag

  public static final int tvCustomizable = 0x7f0a08a7; // id/tvCustomizable

  public static final int tvDeclaimer = 0x7f0a08a9; // id/tvDeclaimer

  public static final int tvDeliverInfo = 0x7f0a08aa; // id/tvDeliverInfo

  public static final int tvDeliveryAddress = 0x7f0a08ab; // id/tvDeliveryAddress

  public static final int tvDeliveryAmountLeft = 0x7f0a08ac; // id/tvDeliveryAmountLeft

  /**
   * Assigned 0x7f0a08ad, between tvDeliveryAmountLeft (0x7f0a08ac) and tvDeliveryCharge
   * (0x7f0a08ae).
   */
  public static final int tvDeliveryAttr; // id/tvDeliveryAttr

  public static final int tvDeliveryCharge = 0x7f0a08ae; // id/tvDeliveryCharge

  public static final int tvDeliveryChargeAmount = 0x7f0a08af; // id/tvDeliveryChargeAmount

  public static final int tvDeliveryFeeAmount = 0x7f0a08b0; // id/tvDeliveryFeeAmount

  public static final int tvDeliverySubTitle = 0x7f0a08b1; // id/tvDeliverySubTitle

  /**
   * Gets 0x7f0a08b2. txtDeliveryTime is a separate field at 0x7f0a0a3f.
   */
  public static final int tvDeliveryTime; // id/tvDeliveryTime

  public static final int tvDeliveryTimePlaceHolder = 0x7f0a08b3; // id/tvDeliveryTimePlaceHolder

  public static final int tvDeliveryTitle = 0x7f0a08b4; // id/tvDeliveryTitle

  public static final int tvDeliveryType = 0x7f0a08b5; // id/tvDeliveryType

  public static final int tvDesc = 0x7f0a08b6; // id/tvDesc

  /**
   * Assigned 0x7f0a08b7, one above tvDesc's 0x7f0a08b6. They are two different ids.
   */
  public static final int tvDescription; // id/tvDescription

  public static final int tvDetail = 0x7f0a08b8; // id/tvDetail

  public static final int tvDiaDescription = 0x7f0a08b9; // id/tvDiaDescription

  public static final int tvDiaTitle = 0x7f0a08ba; // id/tvDiaTitle

  public static final int tvDialogMessage = 0x7f0a08bb; // id/tvDialogMessage

  public static final int tvDialogTitle = 0x7f0a08bc; // id/tvDialogTitle

  public static final int tvDirections = 0x7f0a08bd; // id/tvDirections

  public static final int tvDiscountApplied = 0x7f0a08bf; // id/tvDiscountApplied

  public static final int tvDiscountAppliedAmount = 0x7f0a08c0; // id/tvDiscountAppliedAmount

  public static final int tvDiscountAppliedInfo = 0x7f0a08c1; // id/tvDiscountAppliedInfo

  public static final int tvDismiss = 0x7f0a08c2; // id/tvDismiss

  public static final int tvDistanceFeeAmount = 0x7f0a08c5; // id/tvDistanceFeeAmount

  public static final int tvDotDivider = 0x7f0a08c6; // id/tvDotDivider

  public static final int tvEmptyCart = 0x7f0a08c7; // id/tvEmptyCart

  public static final int tvEmptyCartSubtitle = 0x7f0a08c8; // id/tvEmptyCartSubtitle

  public static final int tvErrReferral = 0x7f0a08c9; // id/tvErrReferral

  public static final int tvError = 0x7f0a08ca; // id/tvError

  public static final int tvErrorText = 0x7f0a08cb; // id/tvErrorText

  public static final int tvExpiryText = 0x7f0a08cc; // id/tvExpiryText

  public static final int tvFaceBook = 0x7f0a08cd; // id/tvFaceBook

  public static final int tvFeedBackError = 0x7f0a08cf; // id/tvFeedBackError

  public static final int tvFeedBackRateUsTitle = 0x7f0a08d0; // id/tvFeedBackRateUsTitle

  public static final int tvFileName = 0x7f0a08d1; // id/tvFileName

  /**
   * Static block value 0x7f0a08d2, between tvFileName (0x7f0a08d1) and tvFilterText (0x7f0a08d3).
   */
  public static final int tvFilterAndSort; // id/tvFilterAndSort

  public static final int tvFilterText = 0x7f0a08d3; // id/tvFilterText

  public static final int tvFilterTitle = 0x7f0a08d4; // id/tvFilterTitle

  public static final int tvGuestModeSubtitle = 0x7f0a08d7; // id/tvGuestModeSubtitle

  public static final int tvGuestModeTitle = 0x7f0a08d8; // id/tvGuestModeTitle

  public static final int tvHeading = 0x7f0a08d9; // id/tvHeading

  public static final int tvInfo = 0x7f0a08db; // id/tvInfo

  public static final int tvInformation = 0x7f0a08dc; // id/tvInformation

  public static final int tvInformationContent = 0x7f0a08dd; // id/tvInformationContent

  public static final int tvInformationTitle = 0x7f0a08de; // id/tvInformationTitle

  public static final int tvInstagram = 0x7f0a08df; // id/tvInstagram

  public static final int tvItemCount = 0x7f0a08e0; // id/tvItemCount

  public static final int tvItemTotalAmount = 0x7f0a08e1; // id/tvItemTotalAmount

  /**
   * Assigned 0x7f0a08e2, just below tvLabel at 0x7f0a08e3.
   */
  public static final int tvJoiningPeriod; // id/tvJoiningPeriod

  public static final int tvLabel = 0x7f0a08e3; // id/tvLabel

  /**
   * Gets 0x7f0a08e4. tvLastMessage follows at 0x7f0a08e7, leaving 0x7f0a08e5 and 0x7f0a08e6
   * unused.
   */
  public static final int tvLabelFavourite; // id/tvLabelFavourite

  public static final int tvLastMessage = 0x7f0a08e7; // id/tvLastMessage

  public static final int tvLastUnreadText = 0x7f0a08e8; // id/tvLastUnreadText

  public static final int tvLblDigital = 0x7f0a08e9; // id/tvLblDigital

  public static final int tvLblDigitalPayment = 0x7f0a08ea; // id/tvLblDigitalPayment

  public static final int tvLblOrderDelivered = 0x7f0a08ec; // id/tvLblOrderDelivered

  public static final int tvLblOrderDeliveryNote = 0x7f0a08ed; // id/tvLblOrderDeliveryNote

  public static final int tvLblOrderDispatched = 0x7f0a08ee; // id/tvLblOrderDispatched

  public static final int tvLblOrderPacked = 0x7f0a08ef; // id/tvLblOrderPacked

  public static final int tvLblOrderReceived = 0x7f0a08f0; // id/tvLblOrderReceived

  public static final int tvLblPaymentMode = 0x7f0a08f2; // id/tvLblPaymentMode

  public static final int tvLblPointBurned = 0x7f0a08f3; // id/tvLblPointBurned

  public static final int tvLblPointEarned = 0x7f0a08f4; // id/tvLblPointEarned

  public static final int tvLblStoreName = 0x7f0a08f5; // id/tvLblStoreName

  public static final int tvLblTotalPayable = 0x7f0a08f6; // id/tvLblTotalPayable

  public static final int tvLeaveName = 0x7f0a08f8; // id/tvLeaveName

  public static final int tvLoaction = 0x7f0a08f9; // id/tvLoaction

  public static final int tvLocation = 0x7f0a08fa; // id/tvLocation

  public static final int tvMailOptional = 0x7f0a08fc; // id/tvMailOptional

  public static final int tvMemberCount = 0x7f0a08fe; // id/tvMemberCount

  public static final int tvMembersName = 0x7f0a08ff; // id/tvMembersName

  public static final int tvMenuBroadcastChant = 0x7f0a0900; // id/tvMenuBroadcastChant

  public static final int tvMenuGroupChat = 0x7f0a0901; // id/tvMenuGroupChat

  public static final int tvMenuSuperGroupChat = 0x7f0a0902; // id/tvMenuSuperGroupChat

  public static final int tvMessage = 0x7f0a0903; // id/tvMessage

  public static final int tvMinusProduct = 0x7f0a0905; // id/tvMinusProduct

  public static final int tvModerationName = 0x7f0a0906; // id/tvModerationName

  public static final int tvMoreCount = 0x7f0a0907; // id/tvMoreCount

  /**
   * Assigned 0x7f0a0908, between tvMoreCount (0x7f0a0907) and tvMovWarningSubTitle (0x7f0a0909).
   */
  public static final int tvMovTitle; // id/tvMovTitle

  public static final int tvMovWarningSubTitle = 0x7f0a0909; // id/tvMovWarningSubTitle

  public static final int tvMovWarningTitle = 0x7f0a090a; // id/tvMovWarningTitle

  public static final int tvMultiProductLast = 0x7f0a090b; // id/tvMultiProductLast

  public static final int tvName = 0x7f0a090c; // id/tvName

  public static final int tvNickname = 0x7f0a090e; // id/tvNickname

  public static final int tvNoteText = 0x7f0a090f; // id/tvNoteText

  public static final int tvNoteTitle = 0x7f0a0910; // id/tvNoteTitle

  public static final int tvNotiName = 0x7f0a0911; // id/tvNotiName

  public static final int tvNotification = 0x7f0a0912; // id/tvNotification

  public static final int tvOTPTitle = 0x7f0a0915; // id/tvOTPTitle

  public static final int tvOffText = 0x7f0a0916; // id/tvOffText

  public static final int tvOffer = 0x7f0a0917; // id/tvOffer

  public static final int tvOfferDetail = 0x7f0a0918; // id/tvOfferDetail

  public static final int tvOfferDetailPlaceHolder = 0x7f0a0919; // id/tvOfferDetailPlaceHolder

  /**
   * Gets 0x7f0a091a in the static block. tvOfferMrp, which differs only in case, is the next field
   * at 0x7f0a091b.
   */
  public static final int tvOfferMRP; // id/tvOfferMRP

  /**
   * 0x7f0a091b, one above tvOfferMRP's 0x7f0a091a.
   */
  public static final int tvOfferMrp = 0x7f0a091b; // id/tvOfferMrp

  public static final int tvOfferName = 0x7f0a091c; // id/tvOfferName

  /**
   * Assigned 0x7f0a091d, between tvOfferName (0x7f0a091c) and tvOfferPrice (0x7f0a091e).
   */
  public static final int tvOfferOP; // id/tvOfferOP

  public static final int tvOfferPrice = 0x7f0a091e; // id/tvOfferPrice

  public static final int tvOfferSaveAmount = 0x7f0a091f; // id/tvOfferSaveAmount

  public static final int tvOfferSubTitle = 0x7f0a0920; // id/tvOfferSubTitle

  public static final int tvOfferText = 0x7f0a0921; // id/tvOfferText

  /**
   * Static block value 0x7f0a0922. tv_offer_title is a different field at 0x7f0a0a22.
   */
  public static final int tvOfferTitle; // id/tvOfferTitle

  public static final int tvOfferTitlePlaceHolder = 0x7f0a0923; // id/tvOfferTitlePlaceHolder

  /**
   * Assigned 0x7f0a0924, between tvOfferTitlePlaceHolder (0x7f0a0923) and tvOgDescription
   * (0x7f0a0925).
   */
  public static final int tvOfferValidity; // id/tvOfferValidity

  public static final int tvOgDescription = 0x7f0a0925; // id/tvOgDescription

  public static final int tvOgTitle = 0x7f0a0926; // id/tvOgTitle

  public static final int tvOgUrl = 0x7f0a0927; // id/tvOgUrl

  /**
   * Gets 0x7f0a0928. btnOkay is a different id, 0x7f0a00d6.
   */
  public static final int tvOkay; // id/tvOkay

  public static final int tvOnlineDiscount = 0x7f0a0929; // id/tvOnlineDiscount

  public static final int tvOnlinePaymentCouponInfo = 0x7f0a092a; // id/tvOnlinePaymentCouponInfo

  /**
   * Assigned 0x7f0a092b, between tvOnlinePaymentCouponInfo (0x7f0a092a) and tvOption (0x7f0a092c).
   */
  public static final int tvOpeningYear; // id/tvOpeningYear

  public static final int tvOption = 0x7f0a092c; // id/tvOption

  public static final int tvOptional = 0x7f0a092e; // id/tvOptional

  public static final int tvOrderAmount = 0x7f0a0930; // id/tvOrderAmount

  public static final int tvOrderDate = 0x7f0a0931; // id/tvOrderDate

  public static final int tvOrderDelivered = 0x7f0a0932; // id/tvOrderDelivered

  public static final int tvOrderDetail = 0x7f0a0933; // id/tvOrderDetail

  public static final int tvOrderDispatchedTime = 0x7f0a0934; // id/tvOrderDispatchedTime

  public static final int tvOrderId = 0x7f0a0935; // id/tvOrderId

  public static final int tvOrderIdPlaceHolder = 0x7f0a0936; // id/tvOrderIdPlaceHolder

  public static final int tvOrderPackedTime = 0x7f0a0937; // id/tvOrderPackedTime

  public static final int tvOrderReceivedTime = 0x7f0a0938; // id/tvOrderReceivedTime

  public static final int tvOrderStatus = 0x7f0a0939; // id/tvOrderStatus

  public static final int tvOrderTime = 0x7f0a093a; // id/tvOrderTime

  public static final int tvOrderTimePlaceHolder = 0x7f0a093b; // id/tvOrderTimePlaceHolder

  public static final int tvOutForDelivery = 0x7f0a093d; // id/tvOutForDelivery

  public static final int tvParticipantsCount = 0x7f0a093e; // id/tvParticipantsCount

  public static final int tvParticipantsTitle = 0x7f0a093f; // id/tvParticipantsTitle

  /**
   * Static block value 0x7f0a0940, just below tvPayableAmount at 0x7f0a0941.
   */
  public static final int tvPayModes; // id/tvPayModes

  public static final int tvPayableAmount = 0x7f0a0941; // id/tvPayableAmount

  public static final int tvPayableAmountLabel = 0x7f0a0942; // id/tvPayableAmountLabel

  public static final int tvPaymentDisabledText = 0x7f0a0943; // id/tvPaymentDisabledText

  public static final int tvPaymentMode = 0x7f0a0944; // id/tvPaymentMode

  public static final int tvPaymentPreference = 0x7f0a0945; // id/tvPaymentPreference

  public static final int tvPickupSubTitle = 0x7f0a0948; // id/tvPickupSubTitle

  public static final int tvPickupTitle = 0x7f0a0949; // id/tvPickupTitle

  public static final int tvPlusProduct = 0x7f0a094a; // id/tvPlusProduct

  public static final int tvPointBurned = 0x7f0a094b; // id/tvPointBurned

  public static final int tvPointBurnedRupee = 0x7f0a094c; // id/tvPointBurnedRupee

  public static final int tvPointEarned = 0x7f0a094d; // id/tvPointEarned

  public static final int tvPointEarnedRupee = 0x7f0a094e; // id/tvPointEarnedRupee

  public static final int tvPoweredBy = 0x7f0a094f; // id/tvPoweredBy

  public static final int tvProductCatTitle = 0x7f0a0952; // id/tvProductCatTitle

  public static final int tvProductCatTitlePlaceHolder = 0x7f0a0953; // id/tvProductCatTitlePlaceHolder

  public static final int tvProductCheckedMRPPrice = 0x7f0a0954; // id/tvProductCheckedMRPPrice

  public static final int tvProductCount = 0x7f0a0955; // id/tvProductCount

  public static final int tvProductDescription = 0x7f0a0956; // id/tvProductDescription

  public static final int tvProductDescriptionPlaceHolder = 0x7f0a0957; // id/tvProductDescriptionPlaceHolder

  /**
   * Out of name order, but its 0x7f0a0958 still falls between tvProductDescriptionPlaceHolder
   * (0x7f0a0957) and tvProductList (0x7f0a095b).
   */
  public static final int tvSyviRiaMrp = 0x7f0a0958; // id/tvSyviRiaMrp

  public static final int tvSyviRiaSp = 0x7f0a0959; // id/tvSyviRiaSp

  public static final int tvSyviRiaUnit = 0x7f0a095a; // id/tvSyviRiaUnit

  public static final int tvProductList = 0x7f0a095b; // id/tvProductList

  public static final int tvProductMrp = 0x7f0a095c; // id/tvProductMrp

  public static final int tvProductName = 0x7f0a095d; // id/tvProductName

  public static final int tvProductNamePlaceHolder = 0x7f0a095e; // id/tvProductNamePlaceHolder

  public static final int tvProductOfferSubTitle = 0x7f0a095f; // id/tvProductOfferSubTitle

  public static final int tvProductPrice = 0x7f0a0960; // id/tvProductPrice

  public static final int tvProductSellingPrice = 0x7f0a0961; // id/tvProductSellingPrice

  public static final int tvProductSp = 0x7f0a0962; // id/tvProductSp

  public static final int tvProductUnit = 0x7f0a0963; // id/tvProductUnit

  public static final int tvProductVariant = 0x7f0a0964; // id/tvProductVariant

  public static final int tvProductVariantQuantity = 0x7f0a0965; // id/tvProductVariantQuantity

  public static final int tvQuantity = 0x7f0a0966; // id/tvQuantity

  public static final int tvQuoteReplyMessage = 0x7f0a0969; // id/tvQuoteReplyMessage

  public static final int tvQuoteReplyTitle = 0x7f0a096a; // id/tvQuoteReplyTitle

  public static final int tvRating = 0x7f0a096b; // id/tvRating

  public static final int tvRatingDivider = 0x7f0a096c; // id/tvRatingDivider

  /**
   * tvRatingName, tvRatingText and tvRatingValue take 0x7f0a096d, 0x7f0a096e and 0x7f0a096f from
   * the static block, after tvRatingDivider at 0x7f0a096c.
   */
  public static final int tvRatingName; // id/tvRatingName

  /**
   * 0x7f0a096e from the static block.
   */
  public static final int tvRatingText; // id/tvRatingText

  /**
   * 0x7f0a096f, one below tvReferral's inline 0x7f0a0970.
   */
  public static final int tvRatingValue; // id/tvRatingValue

  public static final int tvReferral = 0x7f0a0970; // id/tvReferral

  public static final int tvReferralApplied = 0x7f0a0971; // id/tvReferralApplied

  public static final int tvReferralTitle = 0x7f0a0973; // id/tvReferralTitle

  public static final int tvRegret = 0x7f0a0974; // id/tvRegret

  public static final int tvRegretOk = 0x7f0a0975; // id/tvRegretOk

  public static final int tvRemoteText = 0x7f0a0976; // id/tvRemoteText

  public static final int tvRemoveProduct = 0x7f0a0977; // id/tvRemoveProduct

  /**
   * Starts a run of four blank finals: tvResultCount, tvReview, tvReviewTime and tvReviewerName
   * get 0x7f0a0978 to 0x7f0a097b. tvRiderName follows at 0x7f0a097c.
   */
  public static final int tvResultCount; // id/tvResultCount

  /**
   * 0x7f0a0979 from the static block.
   */
  public static final int tvReview; // id/tvReview

  /**
   * 0x7f0a097a from the static block.
   */
  public static final int tvReviewTime; // id/tvReviewTime

  /**
   * 0x7f0a097b from the static block.
   */
  public static final int tvReviewerName; // id/tvReviewerName

  public static final int tvRiderName = 0x7f0a097c; // id/tvRiderName

  public static final int tvRiderTimer = 0x7f0a097d; // id/tvRiderTimer

  /**
   * 0x7f0a097e. tvStoreType (0x7f0a09bc) and tv_store_type (0x7f0a0a32) are two more distinct
   * fields with near-identical names.
   */
  public static final int tvSToreType = 0x7f0a097e; // id/tvSToreType

  /**
   * tvSavingAmount and tvSavingPercent get 0x7f0a097f and 0x7f0a0980, between tvSToreType
   * (0x7f0a097e) and tvScratchCard (0x7f0a0981).
   */
  public static final int tvSavingAmount; // id/tvSavingAmount

  /**
   * 0x7f0a0980 from the static block.
   */
  public static final int tvSavingPercent; // id/tvSavingPercent

  public static final int tvScratchCard = 0x7f0a0981; // id/tvScratchCard

  public static final int tvScratchCardTillDate = 0x7f0a0982; // id/tvScratchCardTillDate

  public static final int tvScratchCardTitle = 0x7f0a0983; // id/tvScratchCardTitle

  public static final int tvScratchCount = 0x7f0a0984; // id/tvScratchCount

  public static final int tvSearcTitle = 0x7f0a0985; // id/tvSearcTitle

  public static final int tvSearch = 0x7f0a0986; // id/tvSearch

  public static final int tvSearchStoreTitle = 0x7f0a0987; // id/tvSearchStoreTitle

  public static final int tvSearchText = 0x7f0a0988; // id/tvSearchText

  public static final int tvSectionTitle = 0x7f0a098b; // id/tvSectionTitle

  public static final int tvSeeAll = 0x7f0a098c; // id/tvSeeAll

  public static final int tvSeeAllValueOffer = 0x7f0a098d; // id/tvSeeAllValueOffer

  public static final int tvSellingPrice = 0x7f0a098e; // id/tvSellingPrice

  public static final int tvSentAt = 0x7f0a098f; // id/tvSentAt

  public static final int tvShare = 0x7f0a0990; // id/tvShare

  public static final int tvShareTitle = 0x7f0a0991; // id/tvShareTitle

  public static final int tvShopCategory = 0x7f0a0992; // id/tvShopCategory

  public static final int tvShopDetail = 0x7f0a0993; // id/tvShopDetail

  public static final int tvShopDistance = 0x7f0a0994; // id/tvShopDistance

  public static final int tvShopInfo = 0x7f0a0995; // id/tvShopInfo

  public static final int tvShopName = 0x7f0a0996; // id/tvShopName

  public static final int tvShopTile = 0x7f0a0997; // id/tvShopTile

  public static final int tvSortingText = 0x7f0a0998; // id/tvSortingText

  public static final int tvSortingTitle = 0x7f0a0999; // id/tvSortingTitle

  public static final int tvSpecialBogoPrice = 0x7f0a099a; // id/tvSpecialBogoPrice

  public static final int tvSpecialBogoStoreName = 0x7f0a099b; // id/tvSpecialBogoStoreName

  public static final int tvSpecialOfferSubTitle = 0x7f0a099d; // id/tvSpecialOfferSubTitle

  public static final int tvSpecialOfferTitle = 0x7f0a099e; // id/tvSpecialOfferTitle

  public static final int tvSpendOfferError = 0x7f0a099f; // id/tvSpendOfferError

  public static final int tvSpendOfferProduct = 0x7f0a09a0; // id/tvSpendOfferProduct

  public static final int tvSpendOfferSummary = 0x7f0a09a1; // id/tvSpendOfferSummary

  /**
   * Assigned 0x7f0a09a5. tvSpendOfferSummary above is 0x7f0a09a1, so 0x7f0a09a2 to 0x7f0a09a4 are
   * unused.
   */
  public static final int tvSticker; // id/tvSticker

  public static final int tvStickerPercent = 0x7f0a09a6; // id/tvStickerPercent

  public static final int tvStickerText = 0x7f0a09a7; // id/tvStickerText

  /**
   * Gets 0x7f0a09a8, between tvStickerText (0x7f0a09a7) and tvStore (0x7f0a09a9).
   */
  public static final int tvStickerWarning; // id/tvStickerWarning

  public static final int tvStore = 0x7f0a09a9; // id/tvStore

  /**
   * Assigned 0x7f0a09aa. tvStoreCard follows at 0x7f0a09ac, leaving 0x7f0a09ab unused.
   */
  public static final int tvStoreAddress; // id/tvStoreAddress

  public static final int tvStoreCard = 0x7f0a09ac; // id/tvStoreCard

  public static final int tvStoreCloseSubTitle = 0x7f0a09ad; // id/tvStoreCloseSubTitle

  public static final int tvStoreCloseTitle = 0x7f0a09ae; // id/tvStoreCloseTitle

  public static final int tvStoreClosed = 0x7f0a09af; // id/tvStoreClosed

  public static final int tvStoreDeliveryPreference = 0x7f0a09b0; // id/tvStoreDeliveryPreference

  public static final int tvStoreItems = 0x7f0a09b1; // id/tvStoreItems

  /**
   * Static block value 0x7f0a09b2. tv_store_name is a separate field at 0x7f0a0a31.
   */
  public static final int tvStoreName; // id/tvStoreName

  public static final int tvStoreNamePlaceHolder = 0x7f0a09b3; // id/tvStoreNamePlaceHolder

  public static final int tvStoreNameTitle = 0x7f0a09b4; // id/tvStoreNameTitle

  public static final int tvStoreOffline = 0x7f0a09b5; // id/tvStoreOffline

  public static final int tvStorePrice = 0x7f0a09b6; // id/tvStorePrice

  public static final int tvStorePriceLbl = 0x7f0a09b7; // id/tvStorePriceLbl

  public static final int tvStorePricePlaceHolder = 0x7f0a09b8; // id/tvStorePricePlaceHolder

  /**
   * tvStoreStatus and tvStoreTiming take 0x7f0a09b9 and 0x7f0a09ba, after tvStorePricePlaceHolder
   * at 0x7f0a09b8.
   */
  public static final int tvStoreStatus; // id/tvStoreStatus

  /**
   * 0x7f0a09ba, one below tvStoreTitle at 0x7f0a09bb.
   */
  public static final int tvStoreTiming; // id/tvStoreTiming

  public static final int tvStoreTitle = 0x7f0a09bb; // id/tvStoreTitle

  /**
   * Assigned 0x7f0a09bc, right after tvStoreTitle.
   */
  public static final int tvStoreType; // id/tvStoreType

  /**
   * Gets 0x7f0a09bf, leaving 0x7f0a09bd and 0x7f0a09be unused. tvSubtitle, with a lower-case t, is
   * another field at 0x7f0a09c5.
   */
  public static final int tvSubTitle; // id/tvSubTitle

  public static final int tvSubTitleDistanceFee = 0x7f0a09c0; // id/tvSubTitleDistanceFee

  public static final int tvSubTitleHomeDeliverySelected = 0x7f0a09c1; // id/tvSubTitleHomeDeliverySelected

  public static final int tvSubTitlePickupStoreSelected = 0x7f0a09c2; // id/tvSubTitlePickupStoreSelected

  public static final int tvSubTitleRefer = 0x7f0a09c3; // id/tvSubTitleRefer

  public static final int tvSubTitleText = 0x7f0a09c4; // id/tvSubTitleText

  /**
   * 0x7f0a09c5. tvSubTitle is a different id, 0x7f0a09bf.
   */
  public static final int tvSubtitle = 0x7f0a09c5; // id/tvSubtitle

  public static final int tvSureText = 0x7f0a09c6; // id/tvSureText

  public static final int tvTag = 0x7f0a09c8; // id/tvTag

  public static final int tvTagSyviRia = 0x7f0a09c9; // id/tvTagSyviRia

  public static final int tvTakeAway = 0x7f0a09ca; // id/tvTakeAway

  public static final int tvTaxLabel = 0x7f0a09cc; // id/tvTaxLabel

  public static final int tvTelegram = 0x7f0a09cd; // id/tvTelegram

  public static final int tvText = 0x7f0a09ce; // id/tvText

  public static final int tvThanks = 0x7f0a09cf; // id/tvThanks

  public static final int tvThanksOk = 0x7f0a09d0; // id/tvThanksOk

  public static final int tvTimeline = 0x7f0a09d2; // id/tvTimeline

  /**
   * Assigned 0x7f0a09d3. tvTitleAvailableOn follows at 0x7f0a09d5, so 0x7f0a09d4 is unused.
   */
  public static final int tvTitle; // id/tvTitle

  public static final int tvTitleAvailableOn = 0x7f0a09d5; // id/tvTitleAvailableOn

  public static final int tvTitleAwesome = 0x7f0a09d6; // id/tvTitleAwesome

  /**
   * Static block value 0x7f0a09d7, between tvTitleAwesome (0x7f0a09d6) and tvTitleCouponDiscount
   * (0x7f0a09d8).
   */
  public static final int tvTitleCompliments; // id/tvTitleCompliments

  public static final int tvTitleCouponDiscount = 0x7f0a09d8; // id/tvTitleCouponDiscount

  public static final int tvTitleDeliveryFee = 0x7f0a09d9; // id/tvTitleDeliveryFee

  public static final int tvTitleDistanceFee = 0x7f0a09da; // id/tvTitleDistanceFee

  public static final int tvTitleHomeDeliverySelected = 0x7f0a09db; // id/tvTitleHomeDeliverySelected

  public static final int tvTitleOrderComplete = 0x7f0a09dc; // id/tvTitleOrderComplete

  public static final int tvTitlePickupStoreSelected = 0x7f0a09dd; // id/tvTitlePickupStoreSelected

  public static final int tvTitleReview = 0x7f0a09de; // id/tvTitleReview

  public static final int tvTitleScratchNow = 0x7f0a09df; // id/tvTitleScratchNow

  public static final int tvTitleSelectDelivery = 0x7f0a09e0; // id/tvTitleSelectDelivery

  public static final int tvTitleShowText = 0x7f0a09e1; // id/tvTitleShowText

  public static final int tvTitleText = 0x7f0a09e3; // id/tvTitleText

  public static final int tvTitleThanks = 0x7f0a09e4; // id/tvTitleThanks

  public static final int tvTitleUserId = 0x7f0a09e6; // id/tvTitleUserId

  public static final int tvTitleValueDiscount = 0x7f0a09e7; // id/tvTitleValueDiscount

  public static final int tvToastText = 0x7f0a09e8; // id/tvToastText

  public static final int tvTooltipText = 0x7f0a09e9; // id/tvTooltipText

  public static final int tvTopSavingTitle = 0x7f0a09ea; // id/tvTopSavingTitle

  public static final int tvTotalAmount = 0x7f0a09eb; // id/tvTotalAmount

  public static final int tvTotalAmountAndItemCount = 0x7f0a09ec; // id/tvTotalAmountAndItemCount

  public static final int tvTotalAmountTitle = 0x7f0a09ed; // id/tvTotalAmountTitle

  /**
   * Assigned 0x7f0a09ee, between tvTotalAmountTitle (0x7f0a09ed) and tvTotalDeliveryPlaceHolder
   * (0x7f0a09ef).
   */
  public static final int tvTotalCartItems; // id/tvTotalCartItems

  public static final int tvTotalDeliveryPlaceHolder = 0x7f0a09ef; // id/tvTotalDeliveryPlaceHolder

  public static final int tvTotalPayable = 0x7f0a09f1; // id/tvTotalPayable

  public static final int tvTotalProducts = 0x7f0a09f2; // id/tvTotalProducts

  /**
   * tvTotalRating and tvTotalRatingCount get 0x7f0a09f3 and 0x7f0a09f4. tv_total_rating is a
   * separate field at 0x7f0a0a36.
   */
  public static final int tvTotalRating; // id/tvTotalRating

  /**
   * 0x7f0a09f4, one below tvTotalSavedValue's 0x7f0a09f5.
   */
  public static final int tvTotalRatingCount; // id/tvTotalRatingCount

  public static final int tvTotalSavedValue = 0x7f0a09f5; // id/tvTotalSavedValue

  public static final int tvTransactionId = 0x7f0a09f6; // id/tvTransactionId

  public static final int tvTypingIndicator = 0x7f0a09f7; // id/tvTypingIndicator

  public static final int tvUnavailable = 0x7f0a09f9; // id/tvUnavailable

  public static final int tvUnit = 0x7f0a09fa; // id/tvUnit

  public static final int tvUnreadCount = 0x7f0a09fb; // id/tvUnreadCount

  public static final int tvUnserviceable = 0x7f0a09fc; // id/tvUnserviceable

  public static final int tvUpdatedAt = 0x7f0a09fd; // id/tvUpdatedAt

  public static final int tvUserId = 0x7f0a09fe; // id/tvUserId

  public static final int tvUserName = 0x7f0a09ff; // id/tvUserName

  /**
   * Gets 0x7f0a0a01. tvUserName above is 0x7f0a09ff, so 0x7f0a0a00 is unused.
   */
  public static final int tvValueAppliedTitle; // id/tvValueAppliedTitle

  public static final int tvValueCount = 0x7f0a0a02; // id/tvValueCount

  public static final int tvValueDiscountAmount = 0x7f0a0a03; // id/tvValueDiscountAmount

  public static final int tvValueOffer = 0x7f0a0a04; // id/tvValueOffer

  public static final int tvValueOfferCount = 0x7f0a0a05; // id/tvValueOfferCount

  public static final int tvValueOfferName = 0x7f0a0a06; // id/tvValueOfferName

  public static final int tvValueOfferProduct = 0x7f0a0a07; // id/tvValueOfferProduct

  public static final int tvVariantMrp = 0x7f0a0a08; // id/tvVariantMrp

  public static final int tvVariantQuantity = 0x7f0a0a09; // id/tvVariantQuantity

  public static final int tvVariantSp = 0x7f0a0a0a; // id/tvVariantSp

  public static final int tvVariantType = 0x7f0a0a0b; // id/tvVariantType

  public static final int tvVariantValue = 0x7f0a0a0c; // id/tvVariantValue

  /**
   * Assigned 0x7f0a0a0e, skipping 0x7f0a0a0d after tvVariantValue.
   */
  public static final int tvViewAll; // id/tvViewAll

  public static final int tvViewDetails = 0x7f0a0a0f; // id/tvViewDetails

  /**
   * 0x7f0a0a10 from the static block, between tvViewDetails (0x7f0a0a0f) and tvVisitSHop
   * (0x7f0a0a11).
   */
  public static final int tvViewShopStory; // id/tvViewShopStory

  /**
   * 0x7f0a0a11. tvVisitShop right below is 0x7f0a0a12 and tv_visit_shop is 0x7f0a0a37, so the
   * capital H alone selects a different id.
   */
  public static final int tvVisitSHop = 0x7f0a0a11; // id/tvVisitSHop

  public static final int tvVisitShop = 0x7f0a0a12; // id/tvVisitShop

  public static final int tvWhatsApp = 0x7f0a0a15; // id/tvWhatsApp

  public static final int tvYay = 0x7f0a0a16; // id/tvYay

  public static final int tv_add_product = 0x7f0a0a17; // id/tv_add_product

  public static final int tv_app_discount = 0x7f0a0a18; // id/tv_app_discount

  public static final int tv_app_exclusive = 0x7f0a0a19; // id/tv_app_exclusive

  public static final int tv_customizable_product = 0x7f0a0a1a; // id/tv_customizable_product

  public static final int tv_delivery = 0x7f0a0a1b; // id/tv_delivery

  public static final int tv_discount_offers = 0x7f0a0a1c; // id/tv_discount_offers

  public static final int tv_distance = 0x7f0a0a1d; // id/tv_distance

  public static final int tv_login_title = 0x7f0a0a1f; // id/tv_login_title

  public static final int tv_noteMessage = 0x7f0a0a20; // id/tv_noteMessage

  /**
   * tv_offer_description and tv_offer_title take 0x7f0a0a21 and 0x7f0a0a22, after tv_noteMessage
   * at 0x7f0a0a20.
   */
  public static final int tv_offer_description; // id/tv_offer_description

  /**
   * 0x7f0a0a22. tvOfferTitle is a different id, 0x7f0a0922.
   */
  public static final int tv_offer_title; // id/tv_offer_title

  public static final int tv_order_canceled = 0x7f0a0a23; // id/tv_order_canceled

  public static final int tv_please_note = 0x7f0a0a24; // id/tv_please_note

  public static final int tv_product_count = 0x7f0a0a25; // id/tv_product_count

  public static final int tv_product_count_first = 0x7f0a0a26; // id/tv_product_count_first

  public static final int tv_product_name = 0x7f0a0a27; // id/tv_product_name

  public static final int tv_product_price_attrs = 0x7f0a0a28; // id/tv_product_price_attrs

  public static final int tv_product_save_value = 0x7f0a0a29; // id/tv_product_save_value

  public static final int tv_rating = 0x7f0a0a2a; // id/tv_rating

  public static final int tv_remove_product = 0x7f0a0a2e; // id/tv_remove_product

  public static final int tv_shop_pick_up = 0x7f0a0a2f; // id/tv_shop_pick_up

  /**
   * Assigned 0x7f0a0a30, between tv_shop_pick_up (0x7f0a0a2f) and tv_store_name (0x7f0a0a31).
   */
  public static final int tv_sticker_title; // id/tv_sticker_title

  public static final int tv_store_name = 0x7f0a0a31; // id/tv_store_name

  public static final int tv_store_type = 0x7f0a0a32; // id/tv_store_type

  public static final int tv_title_popular = 0x7f0a0a35; // id/tv_title_popular

  public static final int tv_total_rating = 0x7f0a0a36; // id/tv_total_rating

  public static final int tv_visit_shop = 0x7f0a0a37; // id/tv_visit_shop

  /**
   * Static block value 0x7f0a0a38, just below txtActualAmt at 0x7f0a0a39.
   */
  public static final int tv_write_review; // id/tv_write_review

  public static final int txtActualAmt = 0x7f0a0a39; // id/txtActualAmt

  public static final int txtAddSub = 0x7f0a0a3a; // id/txtAddSub

  public static final int txtAddTitle = 0x7f0a0a3b; // id/txtAddTitle

  public static final int txtAddress = 0x7f0a0a3c; // id/txtAddress

  public static final int txtDash = 0x7f0a0a3d; // id/txtDash

  public static final int txtDeliveryKms = 0x7f0a0a3e; // id/txtDeliveryKms

  public static final int txtDeliveryTime = 0x7f0a0a3f; // id/txtDeliveryTime

  public static final int txtDowntimeHint = 0x7f0a0a40; // id/txtDowntimeHint

  public static final int txtErrorTitle = 0x7f0a0a41; // id/txtErrorTitle

  public static final int txtFreeSample = 0x7f0a0a42; // id/txtFreeSample

  public static final int txtHeading = 0x7f0a0a43; // id/txtHeading

  public static final int txtHint = 0x7f0a0a44; // id/txtHint

  /**
   * Starts a run of four blank finals: txtInArea, txtInNumber, txtInPinCode and txtInStoreName get
   * 0x7f0a0a45 to 0x7f0a0a48, between txtHint (0x7f0a0a44) and txtKg (0x7f0a0a49).
   */
  public static final int txtInArea; // id/txtInArea

  /**
   * 0x7f0a0a46 from the static block.
   */
  public static final int txtInNumber; // id/txtInNumber

  /**
   * 0x7f0a0a47 from the static block.
   */
  public static final int txtInPinCode; // id/txtInPinCode

  /**
   * 0x7f0a0a48 from the static block.
   */
  public static final int txtInStoreName; // id/txtInStoreName

  public static final int txtKg = 0x7f0a0a49; // id/txtKg

  public static final int txtKm = 0x7f0a0a4a; // id/txtKm

  public static final int txtLastName = 0x7f0a0a4b; // id/txtLastName

  public static final int txtMethod = 0x7f0a0a4c; // id/txtMethod

  /**
   * Assigned 0x7f0a0a4e. txtMethod above is 0x7f0a0a4c, so 0x7f0a0a4d is unused.
   */
  public static final int txtNoResult; // id/txtNoResult

  public static final int txtOfferName = 0x7f0a0a4f; // id/txtOfferName

  public static final int txtOfferSaveAmount = 0x7f0a0a50; // id/txtOfferSaveAmount

  public static final int txtOfferText = 0x7f0a0a51; // id/txtOfferText

  /**
   * Gets 0x7f0a0a52, between txtOfferText (0x7f0a0a51) and txtProductName (0x7f0a0a53).
   */
  public static final int txtPageSize; // id/txtPageSize

  public static final int txtProductName = 0x7f0a0a53; // id/txtProductName

  public static final int txtRating = 0x7f0a0a54; // id/txtRating

  public static final int txtReasons = 0x7f0a0a55; // id/txtReasons

  public static final int txtSellingAmt = 0x7f0a0a56; // id/txtSellingAmt

  public static final int txtShopCategory = 0x7f0a0a57; // id/txtShopCategory

  public static final int txtShopName = 0x7f0a0a58; // id/txtShopName

  public static final int txtStoreName = 0x7f0a0a5a; // id/txtStoreName

  public static final int txtTitle = 0x7f0a0a5b; // id/txtTitle

  public static final int txtValues = 0x7f0a0a5d; // id/txtValues

  public static final int txtWarningMsg = 0x7f0a0a5e; // id/txtWarningMsg

  public static final int unchecked = 0x7f0a0a5f; // id/unchecked

  public static final int underline = 0x7f0a0a60; // id/underline

  public static final int uniform = 0x7f0a0a61; // id/uniform

  public static final int unlabeled = 0x7f0a0a62; // id/unlabeled

  public static final int up = 0x7f0a0a63; // id/up

  public static final int useLogo = 0x7f0a0a64; // id/useLogo

  public static final int userViewHolder = 0x7f0a0a65; // id/userViewHolder

  public static final int vBottomBox = 0x7f0a0a66; // id/vBottomBox

  public static final int vBottomBoxFirst = 0x7f0a0a67; // id/vBottomBoxFirst

  public static final int vBottomBoxSecond = 0x7f0a0a68; // id/vBottomBoxSecond

  public static final int vBottomBoxThird = 0x7f0a0a69; // id/vBottomBoxThird

  public static final int vDeliveryTypeSpace = 0x7f0a0a6a; // id/vDeliveryTypeSpace

  public static final int vDivider = 0x7f0a0a6b; // id/vDivider

  public static final int vFavMenuBack = 0x7f0a0a6c; // id/vFavMenuBack

  public static final int vFifthBox = 0x7f0a0a6d; // id/vFifthBox

  public static final int vFirst = 0x7f0a0a6e; // id/vFirst

  public static final int vFirstBox = 0x7f0a0a6f; // id/vFirstBox

  public static final int vFirstImage = 0x7f0a0a70; // id/vFirstImage

  public static final int vFourthBox = 0x7f0a0a71; // id/vFourthBox

  public static final int vGradient = 0x7f0a0a72; // id/vGradient

  public static final int vSecond = 0x7f0a0a73; // id/vSecond

  public static final int vSecondBox = 0x7f0a0a74; // id/vSecondBox

  public static final int vSecondImage = 0x7f0a0a75; // id/vSecondImage

  /**
   * Assigned 0x7f0a0a76, between vSecondImage (0x7f0a0a75) and vSquareImage (0x7f0a0a77).
   */
  public static final int vSelected; // id/vSelected

  public static final int vSquareImage = 0x7f0a0a77; // id/vSquareImage

  public static final int vSubTitle = 0x7f0a0a78; // id/vSubTitle

  public static final int vThird = 0x7f0a0a79; // id/vThird

  public static final int vThirdBox = 0x7f0a0a7a; // id/vThirdBox

  public static final int vTitle = 0x7f0a0a7b; // id/vTitle

  public static final int vTopBox = 0x7f0a0a7c; // id/vTopBox

  public static final int vTopImage = 0x7f0a0a7d; // id/vTopImage

  public static final int vTotalPrice = 0x7f0a0a7e; // id/vTotalPrice

  public static final int v_delivery = 0x7f0a0a7f; // id/v_delivery

  public static final int v_distance_dot = 0x7f0a0a80; // id/v_distance_dot

  /**
   * v_divider and v_divider_1 get 0x7f0a0a81 and 0x7f0a0a82. vDivider (0x7f0a0a6b) and vdivider
   * (0x7f0a0a84) are two more separate ids.
   */
  public static final int v_divider; // id/v_divider

  /**
   * 0x7f0a0a82, one below v_rating's 0x7f0a0a83.
   */
  public static final int v_divider_1; // id/v_divider_1

  public static final int v_rating = 0x7f0a0a83; // id/v_rating

  public static final int vdivider = 0x7f0a0a84; // id/vdivider

  public static final int vertical = 0x7f0a0a85; // id/vertical

  public static final int vertical_only = 0x7f0a0a86; // id/vertical_only

  public static final int vgAction = 0x7f0a0a87; // id/vgAction

  public static final int vgBottom = 0x7f0a0a88; // id/vgBottom

  public static final int vgBroadcast = 0x7f0a0a89; // id/vgBroadcast

  public static final int vgContent = 0x7f0a0a8a; // id/vgContent

  public static final int vgCoverView = 0x7f0a0a8b; // id/vgCoverView

  public static final int vgGroup = 0x7f0a0a8c; // id/vgGroup

  public static final int vgHeader = 0x7f0a0a8d; // id/vgHeader

  public static final int vgInputBox = 0x7f0a0a8e; // id/vgInputBox

  public static final int vgMemberItem = 0x7f0a0a8f; // id/vgMemberItem

  public static final int vgMenuItem = 0x7f0a0a90; // id/vgMenuItem

  public static final int vgSuperGroup = 0x7f0a0a91; // id/vgSuperGroup

  public static final int vgTooltipBox = 0x7f0a0a92; // id/vgTooltipBox

  public static final int vgUserItem = 0x7f0a0a93; // id/vgUserItem

  public static final int video_decoder_gl_surface_view = 0x7f0a0a94; // id/video_decoder_gl_surface_view

  public static final int video_frame = 0x7f0a0a95; // id/video_frame

  /**
   * Assigned 0x7f0a0a98. video_frame above is 0x7f0a0a95, so 0x7f0a0a96 and 0x7f0a0a97 are unused.
   */
  public static final int viewHeaderSearch; // id/viewHeaderSearch

  /**
   * 0x7f0a0a99 from the static block. view_pager (0x7f0a0a9d) and viewpager (0x7f0a0aa2) are
   * distinct fields.
   */
  public static final int viewPager; // id/viewPager

  public static final int viewStrip = 0x7f0a0a9a; // id/viewStrip

  public static final int view_flipper = 0x7f0a0a9b; // id/view_flipper

  public static final int view_offset_helper = 0x7f0a0a9c; // id/view_offset_helper

  public static final int view_pager = 0x7f0a0a9d; // id/view_pager

  public static final int view_transition = 0x7f0a0a9e; // id/view_transition

  public static final int view_tree_lifecycle_owner = 0x7f0a0a9f; // id/view_tree_lifecycle_owner

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0aa0; // id/view_tree_saved_state_registry_owner

  public static final int view_tree_view_model_store_owner = 0x7f0a0aa1; // id/view_tree_view_model_store_owner

  public static final int viewpager = 0x7f0a0aa2; // id/viewpager

  public static final int visible = 0x7f0a0aa3; // id/visible

  public static final int visible_removing_fragment_view_tag = 0x7f0a0aa4; // id/visible_removing_fragment_view_tag

  public static final int visit_store = 0x7f0a0aa5; // id/visit_store

  public static final int vpEmojiReactionUserList = 0x7f0a0aa6; // id/vpEmojiReactionUserList

  /**
   * vpSearchContainer and vpStoreCover take 0x7f0a0aa7 and 0x7f0a0aa8, after
   * vpEmojiReactionUserList at 0x7f0a0aa6.
   */
  public static final int vpSearchContainer; // id/vpSearchContainer

  /**
   * 0x7f0a0aa8. west follows at 0x7f0a0aab, so 0x7f0a0aa9 and 0x7f0a0aaa are unused.
   */
  public static final int vpStoreCover; // id/vpStoreCover

  public static final int west = 0x7f0a0aab; // id/west

  public static final int when_playing = 0x7f0a0aac; // id/when_playing

  public static final int wide = 0x7f0a0aad; // id/wide

  public static final int withText = 0x7f0a0aae; // id/withText

  public static final int withinBounds = 0x7f0a0aaf; // id/withinBounds

  public static final int wrap = 0x7f0a0ab0; // id/wrap

  public static final int wrap_content = 0x7f0a0ab1; // id/wrap_content

  public static final int wrap_content_constrained = 0x7f0a0ab2; // id/wrap_content_constrained

  public static final int x_left = 0x7f0a0ab3; // id/x_left

  public static final int x_right = 0x7f0a0ab4; // id/x_right

  public static final int zero_corner_chip = 0x7f0a0ab5; // id/zero_corner_chip

  /**
   * Highest value in the class, 0x7f0a0ab6. It stays below 0x80000000, so like every value here it
   * is a positive int.
   */
  public static final int zoom = 0x7f0a0ab6; // id/zoom

  static {
    // Runs once, when the class is first initialized, and gives each blank final above its only
    // value. Java requires each of them to be assigned exactly once here: dropping a line or
    // assigning a field twice stops compilation. Each line stores a literal and none reads another
    // field, so the order of these lines does not change any result. Any class that reads one of
    // these fields causes this block to run first, so no outside reader sees the default 0.
    ablStoreDetails = 0x7f0a0012;
    apivAddressIcon = 0x7f0a0065;
    apivOfferImage = 0x7f0a006a;
    apivPayModes = 0x7f0a006d;
    apivStorePartner = 0x7f0a006e;
    barrierBottom = 0x7f0a0081;
    barrierRatingCarousel = 0x7f0a0087;
    barrierStoreInfo = 0x7f0a0089;
    bottomDivider = 0x7f0a009c;
    brnNavStore = 0x7f0a00a7;
    btnBrowse = 0x7f0a00b7;
    btnCallStore = 0x7f0a00b8;
    btnCancel = 0x7f0a00b9;
    btnLetUsKnow = 0x7f0a00cb;
    btnOkay = 0x7f0a00d6;
    btnRetry = 0x7f0a00e3;
    btnRetryStore = 0x7f0a00e4;
    btnSubmit = 0x7f0a00ef;
    cartDivider = 0x7f0a0124;
    clAddMoreValueLabel = 0x7f0a0143;
    clBottomCartLabel = 0x7f0a014b;
    clCart = 0x7f0a0150;
    clDeliveryTime = 0x7f0a0156;
    clFilterAndSorting = 0x7f0a015b;
    clMovNotMet = 0x7f0a0165;
    clParent = 0x7f0a016b;
    clRating = 0x7f0a0171;
    clSearch = 0x7f0a0177;
    clShopOpening = 0x7f0a017c;
    clStoreJoining = 0x7f0a0180;
    clTopBar = 0x7f0a0187;
    clValueAppliedLabel = 0x7f0a018a;
    cl_form = 0x7f0a018d;
    conTop = 0x7f0a01aa;
    cpiBanner = 0x7f0a01cd;
    ctlStoreDetail = 0x7f0a01e2;
    cvAnchoredValueOfferBar = 0x7f0a01f5;
    cvCategoryParent = 0x7f0a01f7;
    cvLabelParent = 0x7f0a01ff;
    cvParent = 0x7f0a0200;
    cvSearch = 0x7f0a0205;
    cvStore = 0x7f0a0207;
    cvStoreParent = 0x7f0a0208;
    dividerBottomFirst = 0x7f0a0230;
    dividerBottomSecond = 0x7f0a0231;
    edtArea = 0x7f0a0255;
    edtNumber = 0x7f0a0261;
    edtPinCode = 0x7f0a0265;
    edtStoreName = 0x7f0a0269;
    emptyContent = 0x7f0a0273;
    emptyView = 0x7f0a027a;
    etReviewComment = 0x7f0a028f;
    etShopElasticSearch = 0x7f0a0290;
    etStoreSearch = 0x7f0a0292;
    fSpace = 0x7f0a02b0;
    flParentSavedAmt = 0x7f0a02cd;
    flParentValueHighLight = 0x7f0a02ce;
    flSearch = 0x7f0a02d0;
    flSpace = 0x7f0a02d1;
    flStoreSearch = 0x7f0a02d2;
    fvOffer = 0x7f0a038c;
    glH5 = 0x7f0a0393;
    gl_offer_image_end = 0x7f0a03a5;
    gl_v_3 = 0x7f0a03a8;
    gl_v_6 = 0x7f0a03a9;
    glh = 0x7f0a03ad;
    glv5 = 0x7f0a03b9;
    group_rating = 0x7f0a03da;
    group_sticker = 0x7f0a03dd;
    guideline = 0x7f0a03e1;
    imgCard = 0x7f0a041b;
    imgClose = 0x7f0a041d;
    imgImage = 0x7f0a0421;
    imgReferBanner = 0x7f0a042e;
    imgTop = 0x7f0a0430;
    inc_error_holder = 0x7f0a0447;
    indicator = 0x7f0a044f;
    indicatorView = 0x7f0a0450;
    ivBack = 0x7f0a0470;
    ivBottomCartArrow = 0x7f0a0471;
    ivBottomCartIcon = 0x7f0a0472;
    ivCategory = 0x7f0a047c;
    ivCategoryImage = 0x7f0a047d;
    ivClear = 0x7f0a0485;
    ivDeliveryInfo = 0x7f0a0498;
    ivIcon = 0x7f0a04b7;
    ivIconOffer = 0x7f0a04bc;
    ivImg = 0x7f0a04bf;
    ivImgBack = 0x7f0a04c0;
    ivLogo = 0x7f0a04cd;
    ivPlayBtn = 0x7f0a04ee;
    ivProductImage = 0x7f0a04f0;
    ivRatingImage = 0x7f0a0502;
    ivReferShop = 0x7f0a0505;
    ivSearch = 0x7f0a0512;
    ivShare = 0x7f0a0519;
    ivSticker = 0x7f0a052a;
    ivStore2nd = 0x7f0a052b;
    ivStore3rd = 0x7f0a052c;
    ivStore4th = 0x7f0a052d;
    ivStoreCover = 0x7f0a052e;
    ivStoreListSearch = 0x7f0a0530;
    ivStoreMain = 0x7f0a0531;
    ivStoreRating = 0x7f0a0533;
    ivStoreRatingArrow = 0x7f0a0534;
    ivValueAppliedIcon = 0x7f0a0547;
    iv_offer_image = 0x7f0a0557;
    labelValueOffer = 0x7f0a0564;
    lableTotalAmtSaved = 0x7f0a0566;
    llStoreStatus = 0x7f0a0592;
    lnrImage = 0x7f0a0598;
    lnrReferText = 0x7f0a059a;
    lottieAnim = 0x7f0a059c;
    lottieAnimParent = 0x7f0a059d;
    lottieFreeDelivery = 0x7f0a059e;
    lottieSearch = 0x7f0a05a0;
    menuCart = 0x7f0a05e3;
    middleDivider = 0x7f0a05f6;
    pbCategorySearch = 0x7f0a065d;
    pbElasticSearch = 0x7f0a0663;
    pbShopStory = 0x7f0a0677;
    pbStore = 0x7f0a0678;
    pbValuePercentage = 0x7f0a067a;
    pb_rating = 0x7f0a067c;
    progress = 0x7f0a06a9;
    progressBar = 0x7f0a06aa;
    progressBottom = 0x7f0a06ab;
    progressShimmer = 0x7f0a06ad;
    ratingCarouselDivider = 0x7f0a06c2;
    rbRating = 0x7f0a06e4;
    rbReviewStars = 0x7f0a06e5;
    rbStore = 0x7f0a06e7;
    relClose = 0x7f0a06f5;
    relImages = 0x7f0a06f9;
    relImg = 0x7f0a06fa;
    relReferShop = 0x7f0a06fd;
    relTotalAmtSaved = 0x7f0a06ff;
    rvCategories = 0x7f0a0719;
    rvComplements = 0x7f0a071d;
    rvElasticSearch = 0x7f0a0721;
    rvPartners = 0x7f0a0735;
    rvReviews = 0x7f0a073d;
    rvShopStory = 0x7f0a0744;
    rvStickers = 0x7f0a0747;
    rvStore = 0x7f0a0748;
    rvStoreOffer = 0x7f0a074a;
    rvStoreRatingCarousel = 0x7f0a074c;
    rvStoreSearch = 0x7f0a074d;
    rvStores = 0x7f0a074e;
    rvStroreDetails = 0x7f0a0750;
    sSpace = 0x7f0a0761;
    srlStores = 0x7f0a07c4;
    svStoreList = 0x7f0a07e0;
    tbStoreDetail = 0x7f0a07f5;
    tlGlobalSearch = 0x7f0a0830;
    toolbar = 0x7f0a0836;
    topDivider = 0x7f0a0838;
    tvAddForValue = 0x7f0a0848;
    tvAverageStoreRating = 0x7f0a085b;
    tvBottomCartCountAndAmount = 0x7f0a0864;
    tvBottomCartTotalSavingAmt = 0x7f0a0865;
    tvBottomGoToCart = 0x7f0a0869;
    tvCartCount = 0x7f0a0873;
    tvCategory = 0x7f0a0876;
    tvCategoryName = 0x7f0a0884;
    tvDeliveryAttr = 0x7f0a08ad;
    tvDeliveryTime = 0x7f0a08b2;
    tvDescription = 0x7f0a08b7;
    tvFilterAndSort = 0x7f0a08d2;
    tvJoiningPeriod = 0x7f0a08e2;
    tvLabelFavourite = 0x7f0a08e4;
    tvMovTitle = 0x7f0a0908;
    tvOfferMRP = 0x7f0a091a;
    tvOfferOP = 0x7f0a091d;
    tvOfferTitle = 0x7f0a0922;
    tvOfferValidity = 0x7f0a0924;
    tvOkay = 0x7f0a0928;
    tvOpeningYear = 0x7f0a092b;
    tvPayModes = 0x7f0a0940;
    tvRatingName = 0x7f0a096d;
    tvRatingText = 0x7f0a096e;
    tvRatingValue = 0x7f0a096f;
    tvResultCount = 0x7f0a0978;
    tvReview = 0x7f0a0979;
    tvReviewTime = 0x7f0a097a;
    tvReviewerName = 0x7f0a097b;
    tvSavingAmount = 0x7f0a097f;
    tvSavingPercent = 0x7f0a0980;
    tvSticker = 0x7f0a09a5;
    tvStickerWarning = 0x7f0a09a8;
    tvStoreAddress = 0x7f0a09aa;
    tvStoreName = 0x7f0a09b2;
    tvStoreStatus = 0x7f0a09b9;
    tvStoreTiming = 0x7f0a09ba;
    tvStoreType = 0x7f0a09bc;
    tvSubTitle = 0x7f0a09bf;
    tvTitle = 0x7f0a09d3;
    tvTitleCompliments = 0x7f0a09d7;
    tvTotalCartItems = 0x7f0a09ee;
    tvTotalRating = 0x7f0a09f3;
    tvTotalRatingCount = 0x7f0a09f4;
    tvValueAppliedTitle = 0x7f0a0a01;
    tvViewAll = 0x7f0a0a0e;
    tvViewShopStory = 0x7f0a0a10;
    tv_offer_description = 0x7f0a0a21;
    tv_offer_title = 0x7f0a0a22;
    tv_sticker_title = 0x7f0a0a30;
    tv_write_review = 0x7f0a0a38;
    txtInArea = 0x7f0a0a45;
    txtInNumber = 0x7f0a0a46;
    txtInPinCode = 0x7f0a0a47;
    txtInStoreName = 0x7f0a0a48;
    txtNoResult = 0x7f0a0a4e;
    txtPageSize = 0x7f0a0a52;
    vSelected = 0x7f0a0a76;
    v_divider = 0x7f0a0a81;
    v_divider_1 = 0x7f0a0a82;
    viewHeaderSearch = 0x7f0a0a98;
    viewPager = 0x7f0a0a99;
    vpSearchContainer = 0x7f0a0aa7;
    // Last of the blank-final assignments, giving vpStoreCover 0x7f0a0aa8. Adding another blank
    // final above needs a matching line in this block.
    vpStoreCover = 0x7f0a0aa8;
  }
}
