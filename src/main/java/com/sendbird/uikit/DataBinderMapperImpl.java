/*
 * Maps this module's data-binding layouts to their binding classes, so the data binding library
 * can create a binding for an inflated root view. A layout's R.layout value is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a dense local id from 1 to 78. getDataBinder then splits
 * that id into groups of 50 and passes it to bindFirstLayoutGroup or bindSecondLayoutGroup. Those
 * methods check the root view's tag against the expected "layout/<name>_0" string before
 * constructing the binding. TAG_LAYOUT_ID_LOOKUP runs the other way, from a tag string back to the
 * layout value, and BR_ID_NAMES names the single known binding variable id. All three tables are
 * static, filled once in static initializers and only read afterwards.
 */
package com.sendbird.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.databinding.FragmentChannelBinding;
import com.sendbird.uikit.databinding.ViewAppBarBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionListBinding;
import com.sendbird.uikit.databinding.ViewMyFileVideoMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileVideoMessageBinding;
import com.sendbird.uikit.databinding.ViewOtherUserMessageBinding;
import com.sendbird.uikit.databinding.ViewChannelCoverBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionUserBinding;
import com.sendbird.uikit.databinding.ViewMyFileVideoMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileVideoMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOtherUserMessageComponentBinding;
import com.sendbird.uikit.databinding.FragmentChannelListBinding;
import com.sendbird.uikit.databinding.ViewChannelPreviewBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionUserComponentBinding;
import com.sendbird.uikit.databinding.ViewMyMessageStatusBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelOgtagBinding;
import com.sendbird.uikit.databinding.ViewSearchBarBinding;
import com.sendbird.uikit.databinding.FragmentChannelSettingsBinding;
import com.sendbird.uikit.databinding.ViewChannelSettingsBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionUserListBinding;
import com.sendbird.uikit.databinding.ViewMyQuotedMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelSettingsBinding;
import com.sendbird.uikit.databinding.ViewSearchResultPreviewBinding;
import com.sendbird.uikit.databinding.FragmentMessageSearchBinding;
import com.sendbird.uikit.databinding.ViewDialogBinding;
import com.sendbird.uikit.databinding.ViewMemberListItemBinding;
import com.sendbird.uikit.databinding.ViewMyUserMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelUserMessageBinding;
import com.sendbird.uikit.databinding.ViewSelectChannelTypeBinding;
import com.sendbird.uikit.databinding.FragmentModerationsBinding;
import com.sendbird.uikit.databinding.ViewDialogListItemBinding;
import com.sendbird.uikit.databinding.ViewMemberPreviewBinding;
import com.sendbird.uikit.databinding.ViewMyUserMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelUserMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewSingleMenuItemBinding;
import com.sendbird.uikit.databinding.FragmentOpenChannelBinding;
import com.sendbird.uikit.databinding.ViewEmojiBinding;
import com.sendbird.uikit.databinding.ViewMessageInputBinding;
import com.sendbird.uikit.databinding.ViewOgtagBinding;
import com.sendbird.uikit.databinding.ViewOtherFileImageMessageBinding;
import com.sendbird.uikit.databinding.ViewStatusFrameBinding;
import com.sendbird.uikit.databinding.FragmentOpenChannelSettingsBinding;
import com.sendbird.uikit.databinding.FragmentPhotoViewBinding;
import com.sendbird.uikit.databinding.ViewEmojiComponentBinding;
import com.sendbird.uikit.databinding.ViewMessagePreviewBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelAdminMessageBinding;
import com.sendbird.uikit.databinding.ViewOtherFileImageMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewTimeLineMessageBinding;
import com.sendbird.uikit.databinding.FragmentSelectUsersBinding;
import com.sendbird.uikit.databinding.ViewEmojiListBinding;
import com.sendbird.uikit.databinding.ViewMessageRecyclerViewBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelAdminMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOtherFileMessageBinding;
import com.sendbird.uikit.databinding.ViewTimeLineMessageComponentBinding;
import com.sendbird.uikit.databinding.FragmentUserListBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionBinding;
import com.sendbird.uikit.databinding.ViewMyFileImageMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileImageMessageBinding;
import com.sendbird.uikit.databinding.ViewOtherFileMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewToastBinding;
import com.sendbird.uikit.databinding.FragmentUserTypeListBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionComponentBinding;
import com.sendbird.uikit.databinding.ViewMyFileImageMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileImageMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOtherFileVideoMessageBinding;
import com.sendbird.uikit.databinding.ViewUserListItemBinding;
import com.sendbird.uikit.databinding.ViewAdminMessageBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionCountBinding;
import com.sendbird.uikit.databinding.ViewMyFileMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileMessageBinding;
import com.sendbird.uikit.databinding.ViewOtherFileVideoMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewUserPreviewBinding;
import com.sendbird.uikit.databinding.ViewAdminMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionCountComponentBinding;
import com.sendbird.uikit.databinding.ViewMyFileMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOtherQuotedMessageBinding;
import com.sendbird.uikit.databinding.ViewUserProfileBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of lookup and returns 0 or null when the layout, tag or id is not
 * one of those registered here, which callers can treat as no match. Adding a layout takes four
 * edits: a new constant, an entry in both lookup tables, and a case in the group method its id
 * selects. If any one is missing, the layout gets a null binding, a 0 layout id or a tag
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run consecutively from 1 in the alphabetical order of the layout names. 0 is never
   * assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on 0
   * meaning "not a layout of this module".
   */
  private static final int LAYOUT_SBFRAGMENTCHANNEL = 1;

  private static final int LAYOUT_SBFRAGMENTCHANNELLIST = 2;

  private static final int LAYOUT_SBFRAGMENTCHANNELSETTINGS = 3;

  private static final int LAYOUT_SBFRAGMENTMESSAGESEARCH = 4;

  private static final int LAYOUT_SBFRAGMENTMODERATIONS = 5;

  private static final int LAYOUT_SBFRAGMENTOPENCHANNEL = 6;

  private static final int LAYOUT_SBFRAGMENTOPENCHANNELSETTINGS = 7;

  private static final int LAYOUT_SBFRAGMENTPHOTOVIEW = 8;

  private static final int LAYOUT_SBFRAGMENTSELECTUSERS = 9;

  private static final int LAYOUT_SBFRAGMENTUSERLIST = 10;

  private static final int LAYOUT_SBFRAGMENTUSERTYPELIST = 11;

  /**
   * Id 12 is the first sb_view_ layout. It still sits in the first group, because (12 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_SBVIEWADMINMESSAGE = 12;

  private static final int LAYOUT_SBVIEWADMINMESSAGECOMPONENT = 13;

  private static final int LAYOUT_SBVIEWAPPBAR = 14;

  private static final int LAYOUT_SBVIEWCHANNELCOVER = 15;

  private static final int LAYOUT_SBVIEWCHANNELPREVIEW = 16;

  private static final int LAYOUT_SBVIEWCHANNELSETTINGS = 17;

  private static final int LAYOUT_SBVIEWDIALOG = 18;

  private static final int LAYOUT_SBVIEWDIALOGLISTITEM = 19;

  private static final int LAYOUT_SBVIEWEMOJI = 20;

  private static final int LAYOUT_SBVIEWEMOJICOMPONENT = 21;

  private static final int LAYOUT_SBVIEWEMOJILIST = 22;

  private static final int LAYOUT_SBVIEWEMOJIREACTION = 23;

  private static final int LAYOUT_SBVIEWEMOJIREACTIONCOMPONENT = 24;

  private static final int LAYOUT_SBVIEWEMOJIREACTIONCOUNT = 25;

  private static final int LAYOUT_SBVIEWEMOJIREACTIONCOUNTCOMPONENT = 26;

  private static final int LAYOUT_SBVIEWEMOJIREACTIONLIST = 27;

  private static final int LAYOUT_SBVIEWEMOJIREACTIONUSER = 28;

  private static final int LAYOUT_SBVIEWEMOJIREACTIONUSERCOMPONENT = 29;

  private static final int LAYOUT_SBVIEWEMOJIREACTIONUSERLIST = 30;

  private static final int LAYOUT_SBVIEWMEMBERLISTITEM = 31;

  private static final int LAYOUT_SBVIEWMEMBERPREVIEW = 32;

  private static final int LAYOUT_SBVIEWMESSAGEINPUT = 33;

  private static final int LAYOUT_SBVIEWMESSAGEPREVIEW = 34;

  private static final int LAYOUT_SBVIEWMESSAGERECYCLERVIEW = 35;

  private static final int LAYOUT_SBVIEWMYFILEIMAGEMESSAGE = 36;

  private static final int LAYOUT_SBVIEWMYFILEIMAGEMESSAGECOMPONENT = 37;

  private static final int LAYOUT_SBVIEWMYFILEMESSAGE = 38;

  private static final int LAYOUT_SBVIEWMYFILEMESSAGECOMPONENT = 39;

  private static final int LAYOUT_SBVIEWMYFILEVIDEOMESSAGE = 40;

  private static final int LAYOUT_SBVIEWMYFILEVIDEOMESSAGECOMPONENT = 41;

  private static final int LAYOUT_SBVIEWMYMESSAGESTATUS = 42;

  private static final int LAYOUT_SBVIEWMYQUOTEDMESSAGE = 43;

  private static final int LAYOUT_SBVIEWMYUSERMESSAGE = 44;

  private static final int LAYOUT_SBVIEWMYUSERMESSAGECOMPONENT = 45;

  /**
   * Id 46, sb_view_ogtag, is a separate layout from sb_view_open_channel_ogtag at id 55, even
   * though their names overlap.
   */
  private static final int LAYOUT_SBVIEWOGTAG = 46;

  private static final int LAYOUT_SBVIEWOPENCHANNELADMINMESSAGE = 47;

  private static final int LAYOUT_SBVIEWOPENCHANNELADMINMESSAGECOMPONENT = 48;

  private static final int LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGE = 49;

  /**
   * Id 50 is the last id of the first group: (50 - 1) / 50 = 0, so this layout is bound by
   * bindFirstLayoutGroup.
   */
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGECOMPONENT = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 = 1, so its case lives in bindSecondLayoutGroup.
   * Renumbering ids across the 50 boundary would mean moving cases between the two methods.
   */
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEMESSAGE = 51;

  private static final int LAYOUT_SBVIEWOPENCHANNELFILEMESSAGECOMPONENT = 52;

  private static final int LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGE = 53;

  private static final int LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGECOMPONENT = 54;

  /**
   * Id 55 gives (55 - 1) / 50 = 1, so the open channel ogtag layout is bound in the second method.
   */
  private static final int LAYOUT_SBVIEWOPENCHANNELOGTAG = 55;

  private static final int LAYOUT_SBVIEWOPENCHANNELSETTINGS = 56;

  private static final int LAYOUT_SBVIEWOPENCHANNELUSERMESSAGE = 57;

  private static final int LAYOUT_SBVIEWOPENCHANNELUSERMESSAGECOMPONENT = 58;

  private static final int LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGE = 59;

  private static final int LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGECOMPONENT = 60;

  private static final int LAYOUT_SBVIEWOTHERFILEMESSAGE = 61;

  private static final int LAYOUT_SBVIEWOTHERFILEMESSAGECOMPONENT = 62;

  private static final int LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGE = 63;

  private static final int LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGECOMPONENT = 64;

  private static final int LAYOUT_SBVIEWOTHERQUOTEDMESSAGE = 65;

  private static final int LAYOUT_SBVIEWOTHERUSERMESSAGE = 66;

  private static final int LAYOUT_SBVIEWOTHERUSERMESSAGECOMPONENT = 67;

  /**
   * Id 68 gives 67 / 50 = 1, so it belongs to the second group like every id from 51 to 78.
   */
  private static final int LAYOUT_SBVIEWSEARCHBAR = 68;

  private static final int LAYOUT_SBVIEWSEARCHRESULTPREVIEW = 69;

  private static final int LAYOUT_SBVIEWSELECTCHANNELTYPE = 70;

  private static final int LAYOUT_SBVIEWSINGLEMENUITEM = 71;

  private static final int LAYOUT_SBVIEWSTATUSFRAME = 72;

  private static final int LAYOUT_SBVIEWTIMELINEMESSAGE = 73;

  private static final int LAYOUT_SBVIEWTIMELINEMESSAGECOMPONENT = 74;

  private static final int LAYOUT_SBVIEWTOAST = 75;

  private static final int LAYOUT_SBVIEWUSERLISTITEM = 76;

  private static final int LAYOUT_SBVIEWUSERPREVIEW = 77;

  /**
   * This is the highest local id, and (78 - 1) / 50 = 1. The switch in getDataBinder therefore
   * needs only groups 0 and 1 while the count stays at 100 or below.
   */
  private static final int LAYOUT_SBVIEWUSERPROFILE = 78;

  /**
   * Translates the layoutId argument of getDataBinder, an R.layout value, into the dense local id
   * defined above. It is created with room for the 78 entries. An R.layout value that is not a key
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each put pairs one layout with its own constant. If two layouts shared a constant, both
    // would reach the same case, and one of them would then fail that case's tag check with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_channel, LAYOUT_SBFRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_channel_list, LAYOUT_SBFRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_channel_settings, LAYOUT_SBFRAGMENTCHANNELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_message_search, LAYOUT_SBFRAGMENTMESSAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_moderations, LAYOUT_SBFRAGMENTMODERATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_open_channel, LAYOUT_SBFRAGMENTOPENCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_open_channel_settings, LAYOUT_SBFRAGMENTOPENCHANNELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_photo_view, LAYOUT_SBFRAGMENTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_select_users, LAYOUT_SBFRAGMENTSELECTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_user_list, LAYOUT_SBFRAGMENTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_fragment_user_type_list, LAYOUT_SBFRAGMENTUSERTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_admin_message, LAYOUT_SBVIEWADMINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_admin_message_component, LAYOUT_SBVIEWADMINMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_app_bar, LAYOUT_SBVIEWAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_channel_cover, LAYOUT_SBVIEWCHANNELCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_channel_preview, LAYOUT_SBVIEWCHANNELPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_channel_settings, LAYOUT_SBVIEWCHANNELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_dialog, LAYOUT_SBVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_dialog_list_item, LAYOUT_SBVIEWDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji, LAYOUT_SBVIEWEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_component, LAYOUT_SBVIEWEMOJICOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_list, LAYOUT_SBVIEWEMOJILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction, LAYOUT_SBVIEWEMOJIREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction_component, LAYOUT_SBVIEWEMOJIREACTIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction_count, LAYOUT_SBVIEWEMOJIREACTIONCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction_count_component, LAYOUT_SBVIEWEMOJIREACTIONCOUNTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction_list, LAYOUT_SBVIEWEMOJIREACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction_user, LAYOUT_SBVIEWEMOJIREACTIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction_user_component, LAYOUT_SBVIEWEMOJIREACTIONUSERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_emoji_reaction_user_list, LAYOUT_SBVIEWEMOJIREACTIONUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_member_list_item, LAYOUT_SBVIEWMEMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_member_preview, LAYOUT_SBVIEWMEMBERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_message_input, LAYOUT_SBVIEWMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_message_preview, LAYOUT_SBVIEWMESSAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_message_recycler_view, LAYOUT_SBVIEWMESSAGERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_file_image_message, LAYOUT_SBVIEWMYFILEIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_file_image_message_component, LAYOUT_SBVIEWMYFILEIMAGEMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_file_message, LAYOUT_SBVIEWMYFILEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_file_message_component, LAYOUT_SBVIEWMYFILEMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_file_video_message, LAYOUT_SBVIEWMYFILEVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_file_video_message_component, LAYOUT_SBVIEWMYFILEVIDEOMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_message_status, LAYOUT_SBVIEWMYMESSAGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_quoted_message, LAYOUT_SBVIEWMYQUOTEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_user_message, LAYOUT_SBVIEWMYUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_my_user_message_component, LAYOUT_SBVIEWMYUSERMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_ogtag, LAYOUT_SBVIEWOGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_admin_message, LAYOUT_SBVIEWOPENCHANNELADMINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_admin_message_component, LAYOUT_SBVIEWOPENCHANNELADMINMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_file_image_message, LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_file_image_message_component, LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_file_message, LAYOUT_SBVIEWOPENCHANNELFILEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_file_message_component, LAYOUT_SBVIEWOPENCHANNELFILEMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_file_video_message, LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_file_video_message_component, LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_ogtag, LAYOUT_SBVIEWOPENCHANNELOGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_settings, LAYOUT_SBVIEWOPENCHANNELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_user_message, LAYOUT_SBVIEWOPENCHANNELUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_open_channel_user_message_component, LAYOUT_SBVIEWOPENCHANNELUSERMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_file_image_message, LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_file_image_message_component, LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_file_message, LAYOUT_SBVIEWOTHERFILEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_file_message_component, LAYOUT_SBVIEWOTHERFILEMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_file_video_message, LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_file_video_message_component, LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_quoted_message, LAYOUT_SBVIEWOTHERQUOTEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_user_message, LAYOUT_SBVIEWOTHERUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_other_user_message_component, LAYOUT_SBVIEWOTHERUSERMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_search_bar, LAYOUT_SBVIEWSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_search_result_preview, LAYOUT_SBVIEWSEARCHRESULTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_select_channel_type, LAYOUT_SBVIEWSELECTCHANNELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_single_menu_item, LAYOUT_SBVIEWSINGLEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_status_frame, LAYOUT_SBVIEWSTATUSFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_time_line_message, LAYOUT_SBVIEWTIMELINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_time_line_message_component, LAYOUT_SBVIEWTIMELINEMESSAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_toast, LAYOUT_SBVIEWTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_user_list_item, LAYOUT_SBVIEWUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_user_preview, LAYOUT_SBVIEWUSERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_user_profile, LAYOUT_SBVIEWUSERPROFILE);
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout value, used by getLayoutId. Each
   * key is "layout/" plus the layout name plus "_0". Keeping these keys identical to the strings
   * tested in the group methods keeps getLayoutId consistent with which tags bind.
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(78);

  static {
    // Example: a root tagged "layout/sb_fragment_channel_0" makes getLayoutId return the
    // sb_fragment_channel value, which INTERNAL_LAYOUT_ID_LOOKUP maps to local id 1.
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_channel_0", R.layout.sb_fragment_channel);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_channel_list_0", R.layout.sb_fragment_channel_list);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_channel_settings_0", R.layout.sb_fragment_channel_settings);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_message_search_0", R.layout.sb_fragment_message_search);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_moderations_0", R.layout.sb_fragment_moderations);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_open_channel_0", R.layout.sb_fragment_open_channel);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_open_channel_settings_0", R.layout.sb_fragment_open_channel_settings);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_photo_view_0", R.layout.sb_fragment_photo_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_select_users_0", R.layout.sb_fragment_select_users);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_user_list_0", R.layout.sb_fragment_user_list);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_fragment_user_type_list_0", R.layout.sb_fragment_user_type_list);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_admin_message_0", R.layout.sb_view_admin_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_admin_message_component_0", R.layout.sb_view_admin_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_app_bar_0", R.layout.sb_view_app_bar);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_channel_cover_0", R.layout.sb_view_channel_cover);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_channel_preview_0", R.layout.sb_view_channel_preview);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_channel_settings_0", R.layout.sb_view_channel_settings);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_dialog_0", R.layout.sb_view_dialog);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_dialog_list_item_0", R.layout.sb_view_dialog_list_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_0", R.layout.sb_view_emoji);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_component_0", R.layout.sb_view_emoji_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_list_0", R.layout.sb_view_emoji_list);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_0", R.layout.sb_view_emoji_reaction);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_component_0", R.layout.sb_view_emoji_reaction_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_count_0", R.layout.sb_view_emoji_reaction_count);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_count_component_0", R.layout.sb_view_emoji_reaction_count_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_list_0", R.layout.sb_view_emoji_reaction_list);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_user_0", R.layout.sb_view_emoji_reaction_user);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_user_component_0", R.layout.sb_view_emoji_reaction_user_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_emoji_reaction_user_list_0", R.layout.sb_view_emoji_reaction_user_list);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_member_list_item_0", R.layout.sb_view_member_list_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_member_preview_0", R.layout.sb_view_member_preview);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_message_input_0", R.layout.sb_view_message_input);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_message_preview_0", R.layout.sb_view_message_preview);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_message_recycler_view_0", R.layout.sb_view_message_recycler_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_file_image_message_0", R.layout.sb_view_my_file_image_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_file_image_message_component_0", R.layout.sb_view_my_file_image_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_file_message_0", R.layout.sb_view_my_file_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_file_message_component_0", R.layout.sb_view_my_file_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_file_video_message_0", R.layout.sb_view_my_file_video_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_file_video_message_component_0", R.layout.sb_view_my_file_video_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_message_status_0", R.layout.sb_view_my_message_status);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_quoted_message_0", R.layout.sb_view_my_quoted_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_user_message_0", R.layout.sb_view_my_user_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_my_user_message_component_0", R.layout.sb_view_my_user_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_ogtag_0", R.layout.sb_view_ogtag);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_admin_message_0", R.layout.sb_view_open_channel_admin_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_admin_message_component_0", R.layout.sb_view_open_channel_admin_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_file_image_message_0", R.layout.sb_view_open_channel_file_image_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_file_image_message_component_0", R.layout.sb_view_open_channel_file_image_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_file_message_0", R.layout.sb_view_open_channel_file_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_file_message_component_0", R.layout.sb_view_open_channel_file_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_file_video_message_0", R.layout.sb_view_open_channel_file_video_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_file_video_message_component_0", R.layout.sb_view_open_channel_file_video_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_ogtag_0", R.layout.sb_view_open_channel_ogtag);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_settings_0", R.layout.sb_view_open_channel_settings);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_user_message_0", R.layout.sb_view_open_channel_user_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_open_channel_user_message_component_0", R.layout.sb_view_open_channel_user_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_file_image_message_0", R.layout.sb_view_other_file_image_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_file_image_message_component_0", R.layout.sb_view_other_file_image_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_file_message_0", R.layout.sb_view_other_file_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_file_message_component_0", R.layout.sb_view_other_file_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_file_video_message_0", R.layout.sb_view_other_file_video_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_file_video_message_component_0", R.layout.sb_view_other_file_video_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_quoted_message_0", R.layout.sb_view_other_quoted_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_user_message_0", R.layout.sb_view_other_user_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_other_user_message_component_0", R.layout.sb_view_other_user_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_search_bar_0", R.layout.sb_view_search_bar);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_search_result_preview_0", R.layout.sb_view_search_result_preview);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_select_channel_type_0", R.layout.sb_view_select_channel_type);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_single_menu_item_0", R.layout.sb_view_single_menu_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_status_frame_0", R.layout.sb_view_status_frame);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_time_line_message_0", R.layout.sb_view_time_line_message);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_time_line_message_component_0", R.layout.sb_view_time_line_message_component);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_toast_0", R.layout.sb_view_toast);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_user_list_item_0", R.layout.sb_view_user_list_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_user_preview_0", R.layout.sb_view_user_preview);
    TAG_LAYOUT_ID_LOOKUP.put("layout/sb_view_user_profile_0", R.layout.sb_view_user_profile);
  }

  /**
   * Holds the one binding variable id registered here, so that convertBrIdToString can name it.
   * Its capacity of 1 matches its single entry.
   */
  private static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

  static {
    // BR._all is the only key, so every other id reads back as null.
    BR_ID_NAMES.put(BR._all, "_all");
  }

  /**
   * Returns the R.layout value registered for a root view tag. It returns 0 when the tag is null
   * or is not one of the 78 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map holds no null key, so looking it up would give the
    // same 0.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null, and the ternary turns it into 0. Unboxing the null directly would
    // throw NullPointerException.
    Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. Any id other than BR._all gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BR_ID_NAMES.get(localId);
  }

  /**
   * Reports the mappers of libraries this module depends on, so the data binding framework can
   * also consult them for layouts and ids this class does not know. A new list and a new mapper
   * instance are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from androidx is the single dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single inflated root view. The layoutId is translated to a local id;
   * 0 means an unknown layout and returns null without touching the view. A known layout needs a
   * non-null tag and is then dispatched by group. The group method either returns the binding or
   * throws IllegalArgumentException when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout value comes back as 0 and a known one as 1 to 78, never a negative. The >
    // 0 test below is therefore exactly the known-layout check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. getTag is called on view
      // without a check, so view must be non-null at this point.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with a RuntimeException rather than a
      // null result, so the caller sees a failure instead of a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are split into groups of 50, one binder method per group
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50 give (id - 1) / 50 = 0. For example, id 14 (sb_view_app_bar) gives 13
        // / 50 = 0.
        case 0: {
          return bindFirstLayoutGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 78 give 1. For example, id 66 (sb_view_other_user_message) gives 65 / 50
        // = 1.
        case 1: {
          return bindSecondLayoutGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for an unknown layout, because each id from 1 to 78 has a case in the group
    // method its index selects.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null when the array is null or
   * empty, and throws when a known layout's first view has no tag. Past that check it returns null
   * for every layout, including the 78 known ones, so none of them gets a binding through this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking length before reading views[0] avoids an ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method. Only the first view's tag is inspected; the
    // others are not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Binds local ids 1 to 50. Each case compares the tag with the one string expected for that
   * layout, and on a match builds that layout's binding class from bindingComponent and view. Any
   * other tag throws IllegalArgumentException naming the layout and echoing what was received.
   * getDataBinder has already rejected a null tag, so the tag here is non-null.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local id, not the R.layout value, so the case labels are the small
    // constants 1 to 50.
    switch(localizedLayoutId) {
      // Local id 1: (1 - 1) / 50 = 0, the first case of the first group.
      case  LAYOUT_SBFRAGMENTCHANNEL: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, just fails the comparison instead of throwing ClassCastException.
        if ("layout/sb_fragment_channel_0".equals(tag)) {
          return new FragmentChannelBinding(bindingComponent, view);
        }
        // String concatenation turns the received tag into text through its toString, so the
        // message shows whatever object was set as the tag.
        throw new IllegalArgumentException("The tag for sb_fragment_channel is invalid. Received: " + tag);
      }
      // Local id 2, group (2 - 1) / 50 = 0. A root inflated from sb_fragment_channel_list but
      // tagged "layout/sb_fragment_channel_0" throws here rather than getting the channel binding.
      case  LAYOUT_SBFRAGMENTCHANNELLIST: {
        if ("layout/sb_fragment_channel_list_0".equals(tag)) {
          return new FragmentChannelListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_channel_list is invalid. Received: " + tag);
      }
      // Local id 3. Only the exact settings tag passes; a tag with a different suffix such as "_1"
      // fails equals and throws.
      case  LAYOUT_SBFRAGMENTCHANNELSETTINGS: {
        if ("layout/sb_fragment_channel_settings_0".equals(tag)) {
          return new FragmentChannelSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_channel_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTMESSAGESEARCH: {
        if ("layout/sb_fragment_message_search_0".equals(tag)) {
          return new FragmentMessageSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_message_search is invalid. Received: " + tag);
      }
      // Local id 5, (5 - 1) / 50 = 0.
      case  LAYOUT_SBFRAGMENTMODERATIONS: {
        if ("layout/sb_fragment_moderations_0".equals(tag)) {
          return new FragmentModerationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_moderations is invalid. Received: " + tag);
      }
      // Local id 6. Fragment and view layouts share this method because grouping depends only on
      // the numeric id, not on the kind of layout.
      case  LAYOUT_SBFRAGMENTOPENCHANNEL: {
        if ("layout/sb_fragment_open_channel_0".equals(tag)) {
          return new FragmentOpenChannelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_open_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTOPENCHANNELSETTINGS: {
        if ("layout/sb_fragment_open_channel_settings_0".equals(tag)) {
          return new FragmentOpenChannelSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_open_channel_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTPHOTOVIEW: {
        if ("layout/sb_fragment_photo_view_0".equals(tag)) {
          return new FragmentPhotoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_photo_view is invalid. Received: " + tag);
      }
      // Local id 9, group 8 / 50 = 0. As in every case, the binding constructor is called only
      // after the tag matches, so a mismatch never builds a binding.
      case  LAYOUT_SBFRAGMENTSELECTUSERS: {
        if ("layout/sb_fragment_select_users_0".equals(tag)) {
          return new FragmentSelectUsersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_select_users is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTUSERLIST: {
        if ("layout/sb_fragment_user_list_0".equals(tag)) {
          return new FragmentUserListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTUSERTYPELIST: {
        if ("layout/sb_fragment_user_type_list_0".equals(tag)) {
          return new FragmentUserTypeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_user_type_list is invalid. Received: " + tag);
      }
      // Local id 12, where the view layouts start. 11 / 50 = 0 keeps it in this method.
      case  LAYOUT_SBVIEWADMINMESSAGE: {
        if ("layout/sb_view_admin_message_0".equals(tag)) {
          return new ViewAdminMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_admin_message is invalid. Received: " + tag);
      }
      // The plain and _component layouts have separate ids (12 and 13) and separate tags. A
      // component layout's root tag therefore never satisfies the plain layout's check, and the
      // reverse also holds.
      case  LAYOUT_SBVIEWADMINMESSAGECOMPONENT: {
        if ("layout/sb_view_admin_message_component_0".equals(tag)) {
          return new ViewAdminMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_admin_message_component is invalid. Received: " + tag);
      }
      // Local id 14, the example traced in getDataBinder.
      case  LAYOUT_SBVIEWAPPBAR: {
        if ("layout/sb_view_app_bar_0".equals(tag)) {
          return new ViewAppBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWCHANNELCOVER: {
        if ("layout/sb_view_channel_cover_0".equals(tag)) {
          return new ViewChannelCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_channel_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWCHANNELPREVIEW: {
        if ("layout/sb_view_channel_preview_0".equals(tag)) {
          return new ViewChannelPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_channel_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWCHANNELSETTINGS: {
        if ("layout/sb_view_channel_settings_0".equals(tag)) {
          return new ViewChannelSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_channel_settings is invalid. Received: " + tag);
      }
      // Local id 18. The tag must be exactly "layout/sb_view_dialog_0"; the longer
      // "layout/sb_view_dialog_list_item_0" belongs to id 19 and fails here.
      case  LAYOUT_SBVIEWDIALOG: {
        if ("layout/sb_view_dialog_0".equals(tag)) {
          return new ViewDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWDIALOGLISTITEM: {
        if ("layout/sb_view_dialog_list_item_0".equals(tag)) {
          return new ViewDialogListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_dialog_list_item is invalid. Received: " + tag);
      }
      // Local id 20, the first of the emoji layouts, which run through id 30 with no gap.
      case  LAYOUT_SBVIEWEMOJI: {
        if ("layout/sb_view_emoji_0".equals(tag)) {
          return new ViewEmojiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJICOMPONENT: {
        if ("layout/sb_view_emoji_component_0".equals(tag)) {
          return new ViewEmojiComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJILIST: {
        if ("layout/sb_view_emoji_list_0".equals(tag)) {
          return new ViewEmojiListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_list is invalid. Received: " + tag);
      }
      // Local id 23. The emoji reaction layouts occupy ids 23 to 30, all inside this method.
      case  LAYOUT_SBVIEWEMOJIREACTION: {
        if ("layout/sb_view_emoji_reaction_0".equals(tag)) {
          return new ViewEmojiReactionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONCOMPONENT: {
        if ("layout/sb_view_emoji_reaction_component_0".equals(tag)) {
          return new ViewEmojiReactionComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONCOUNT: {
        if ("layout/sb_view_emoji_reaction_count_0".equals(tag)) {
          return new ViewEmojiReactionCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_count is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONCOUNTCOMPONENT: {
        if ("layout/sb_view_emoji_reaction_count_component_0".equals(tag)) {
          return new ViewEmojiReactionCountComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_count_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONLIST: {
        if ("layout/sb_view_emoji_reaction_list_0".equals(tag)) {
          return new ViewEmojiReactionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONUSER: {
        if ("layout/sb_view_emoji_reaction_user_0".equals(tag)) {
          return new ViewEmojiReactionUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_user is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONUSERCOMPONENT: {
        if ("layout/sb_view_emoji_reaction_user_component_0".equals(tag)) {
          return new ViewEmojiReactionUserComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_user_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONUSERLIST: {
        if ("layout/sb_view_emoji_reaction_user_list_0".equals(tag)) {
          return new ViewEmojiReactionUserListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_user_list is invalid. Received: " + tag);
      }
      // Local id 31, (31 - 1) / 50 = 0.
      case  LAYOUT_SBVIEWMEMBERLISTITEM: {
        if ("layout/sb_view_member_list_item_0".equals(tag)) {
          return new ViewMemberListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_member_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMEMBERPREVIEW: {
        if ("layout/sb_view_member_preview_0".equals(tag)) {
          return new ViewMemberPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_member_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMESSAGEINPUT: {
        if ("layout/sb_view_message_input_0".equals(tag)) {
          return new ViewMessageInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_message_input is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMESSAGEPREVIEW: {
        if ("layout/sb_view_message_preview_0".equals(tag)) {
          return new ViewMessagePreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_message_preview is invalid. Received: " + tag);
      }
      // Local id 35, the message recycler view layout, bound like the others from the single root
      // view passed in.
      case  LAYOUT_SBVIEWMESSAGERECYCLERVIEW: {
        if ("layout/sb_view_message_recycler_view_0".equals(tag)) {
          return new ViewMessageRecyclerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_message_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEIMAGEMESSAGE: {
        if ("layout/sb_view_my_file_image_message_0".equals(tag)) {
          return new ViewMyFileImageMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_image_message is invalid. Received: " + tag);
      }
      // Local id 37. The my-file image layouts use ids 36 and 37, one plain and one _component,
      // each with its own tag.
      case  LAYOUT_SBVIEWMYFILEIMAGEMESSAGECOMPONENT: {
        if ("layout/sb_view_my_file_image_message_component_0".equals(tag)) {
          return new ViewMyFileImageMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_image_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEMESSAGE: {
        if ("layout/sb_view_my_file_message_0".equals(tag)) {
          return new ViewMyFileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEMESSAGECOMPONENT: {
        if ("layout/sb_view_my_file_message_component_0".equals(tag)) {
          return new ViewMyFileMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEVIDEOMESSAGE: {
        if ("layout/sb_view_my_file_video_message_0".equals(tag)) {
          return new ViewMyFileVideoMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_video_message is invalid. Received: " + tag);
      }
      // Local id 41, the last of the my-file layouts before the status and quoted ones.
      case  LAYOUT_SBVIEWMYFILEVIDEOMESSAGECOMPONENT: {
        if ("layout/sb_view_my_file_video_message_component_0".equals(tag)) {
          return new ViewMyFileVideoMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_video_message_component is invalid. Received: " + tag);
      }
      // Local id 42. Its name does not end in _component and has no component partner among the
      // registered layouts.
      case  LAYOUT_SBVIEWMYMESSAGESTATUS: {
        if ("layout/sb_view_my_message_status_0".equals(tag)) {
          return new ViewMyMessageStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_message_status is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYQUOTEDMESSAGE: {
        if ("layout/sb_view_my_quoted_message_0".equals(tag)) {
          return new ViewMyQuotedMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_quoted_message is invalid. Received: " + tag);
      }
      // Local id 44, (44 - 1) / 50 = 0.
      case  LAYOUT_SBVIEWMYUSERMESSAGE: {
        if ("layout/sb_view_my_user_message_0".equals(tag)) {
          return new ViewMyUserMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYUSERMESSAGECOMPONENT: {
        if ("layout/sb_view_my_user_message_component_0".equals(tag)) {
          return new ViewMyUserMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_user_message_component is invalid. Received: " + tag);
      }
      // Local id 46. Its tag differs from that of sb_view_open_channel_ogtag (id 55, second
      // method), so each root binds to its own class.
      case  LAYOUT_SBVIEWOGTAG: {
        if ("layout/sb_view_ogtag_0".equals(tag)) {
          return new ViewOgtagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_ogtag is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELADMINMESSAGE: {
        if ("layout/sb_view_open_channel_admin_message_0".equals(tag)) {
          return new ViewOpenChannelAdminMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_admin_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELADMINMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_admin_message_component_0".equals(tag)) {
          return new ViewOpenChannelAdminMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_admin_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGE: {
        if ("layout/sb_view_open_channel_file_image_message_0".equals(tag)) {
          return new ViewOpenChannelFileImageMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_image_message is invalid. Received: " + tag);
      }
      // Local id 50, the last case here: (50 - 1) / 50 = 0, while its neighbor id 51 goes to
      // bindSecondLayoutGroup.
      case  LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_file_image_message_component_0".equals(tag)) {
          return new ViewOpenChannelFileImageMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_image_message_component is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. Ids 1 to 50 each return or throw before this
    // point.
    return null;
  }

  /**
   * Binds local ids 51 to 78 with the same tag check and exception as the first group; the two
   * methods split one switch by id range. Moving a layout from one method to the other means
   * changing its local id so that (id - 1) / 50 selects the method holding its case.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Case labels here run from 51 to 78. A label below 51 would not be reached, because
    // getDataBinder sends those ids to the first method.
    switch(localizedLayoutId) {
      // Local id 51, (51 - 1) / 50 = 1, the first case of this group.
      case  LAYOUT_SBVIEWOPENCHANNELFILEMESSAGE: {
        if ("layout/sb_view_open_channel_file_message_0".equals(tag)) {
          return new ViewOpenChannelFileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELFILEMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_file_message_component_0".equals(tag)) {
          return new ViewOpenChannelFileMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_message_component is invalid. Received: " + tag);
      }
      // Local id 53. Its _component partner is id 54, matched by a different tag.
      case  LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGE: {
        if ("layout/sb_view_open_channel_file_video_message_0".equals(tag)) {
          return new ViewOpenChannelFileVideoMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_video_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_file_video_message_component_0".equals(tag)) {
          return new ViewOpenChannelFileVideoMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_video_message_component is invalid. Received: " + tag);
      }
      // Local id 55. Its tag differs from the sb_view_ogtag tag, so each root view binds to its
      // own class.
      case  LAYOUT_SBVIEWOPENCHANNELOGTAG: {
        if ("layout/sb_view_open_channel_ogtag_0".equals(tag)) {
          return new ViewOpenChannelOgtagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_ogtag is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELSETTINGS: {
        if ("layout/sb_view_open_channel_settings_0".equals(tag)) {
          return new ViewOpenChannelSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_settings is invalid. Received: " + tag);
      }
      // Local id 57, 56 / 50 = 1.
      case  LAYOUT_SBVIEWOPENCHANNELUSERMESSAGE: {
        if ("layout/sb_view_open_channel_user_message_0".equals(tag)) {
          return new ViewOpenChannelUserMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELUSERMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_user_message_component_0".equals(tag)) {
          return new ViewOpenChannelUserMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_user_message_component is invalid. Received: " + tag);
      }
      // Local id 59. The "other" message layouts occupy ids 59 to 67, all in this method.
      case  LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGE: {
        if ("layout/sb_view_other_file_image_message_0".equals(tag)) {
          return new ViewOtherFileImageMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_image_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGECOMPONENT: {
        if ("layout/sb_view_other_file_image_message_component_0".equals(tag)) {
          return new ViewOtherFileImageMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_image_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEMESSAGE: {
        if ("layout/sb_view_other_file_message_0".equals(tag)) {
          return new ViewOtherFileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_message is invalid. Received: " + tag);
      }
      // Local id 62, the _component partner of id 61. Each needs its own exact tag.
      case  LAYOUT_SBVIEWOTHERFILEMESSAGECOMPONENT: {
        if ("layout/sb_view_other_file_message_component_0".equals(tag)) {
          return new ViewOtherFileMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGE: {
        if ("layout/sb_view_other_file_video_message_0".equals(tag)) {
          return new ViewOtherFileVideoMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_video_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGECOMPONENT: {
        if ("layout/sb_view_other_file_video_message_component_0".equals(tag)) {
          return new ViewOtherFileVideoMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_video_message_component is invalid. Received: " + tag);
      }
      // Local id 65. The parallel sb_view_my_quoted_message has id 43 and is handled by the first
      // method.
      case  LAYOUT_SBVIEWOTHERQUOTEDMESSAGE: {
        if ("layout/sb_view_other_quoted_message_0".equals(tag)) {
          return new ViewOtherQuotedMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_quoted_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERUSERMESSAGE: {
        if ("layout/sb_view_other_user_message_0".equals(tag)) {
          return new ViewOtherUserMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERUSERMESSAGECOMPONENT: {
        if ("layout/sb_view_other_user_message_component_0".equals(tag)) {
          return new ViewOtherUserMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_user_message_component is invalid. Received: " + tag);
      }
      // Local id 68, (68 - 1) / 50 = 1.
      case  LAYOUT_SBVIEWSEARCHBAR: {
        if ("layout/sb_view_search_bar_0".equals(tag)) {
          return new ViewSearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWSEARCHRESULTPREVIEW: {
        if ("layout/sb_view_search_result_preview_0".equals(tag)) {
          return new ViewSearchResultPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_search_result_preview is invalid. Received: " + tag);
      }
      // Local id 70. Alphabetical numbering puts it between the search layouts (68, 69) and
      // sb_view_single_menu_item (71).
      case  LAYOUT_SBVIEWSELECTCHANNELTYPE: {
        if ("layout/sb_view_select_channel_type_0".equals(tag)) {
          return new ViewSelectChannelTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_select_channel_type is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWSINGLEMENUITEM: {
        if ("layout/sb_view_single_menu_item_0".equals(tag)) {
          return new ViewSingleMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_single_menu_item is invalid. Received: " + tag);
      }
      // Local id 72, 71 / 50 = 1.
      case  LAYOUT_SBVIEWSTATUSFRAME: {
        if ("layout/sb_view_status_frame_0".equals(tag)) {
          return new ViewStatusFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_status_frame is invalid. Received: " + tag);
      }
      // Local id 73. sb_view_time_line_message and its _component variant (74) each need their own
      // exact tag.
      case  LAYOUT_SBVIEWTIMELINEMESSAGE: {
        if ("layout/sb_view_time_line_message_0".equals(tag)) {
          return new ViewTimeLineMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_time_line_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWTIMELINEMESSAGECOMPONENT: {
        if ("layout/sb_view_time_line_message_component_0".equals(tag)) {
          return new ViewTimeLineMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_time_line_message_component is invalid. Received: " + tag);
      }
      // Local id 75.
      case  LAYOUT_SBVIEWTOAST: {
        if ("layout/sb_view_toast_0".equals(tag)) {
          return new ViewToastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_toast is invalid. Received: " + tag);
      }
      // Local id 76, 75 / 50 = 1.
      case  LAYOUT_SBVIEWUSERLISTITEM: {
        if ("layout/sb_view_user_list_item_0".equals(tag)) {
          return new ViewUserListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWUSERPREVIEW: {
        if ("layout/sb_view_user_preview_0".equals(tag)) {
          return new ViewUserPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_user_preview is invalid. Received: " + tag);
      }
      // Local id 78, the highest. A new layout numbered 79 would still land in this group, since
      // 78 / 50 = 1. Id 101 gives 100 / 50 = 2 and would need a third group method and a new case
      // in getDataBinder.
      case  LAYOUT_SBVIEWUSERPROFILE: {
        if ("layout/sb_view_user_profile_0".equals(tag)) {
          return new ViewUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_user_profile is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. Ids 51 to 78 each return or throw before this
    // point.
    return null;
  }
}
