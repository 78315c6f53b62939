/*
 * Maps drawable resource names to int IDs, one public static final int per entry and nothing else.
 * Each value follows the Android resource ID layout: the top byte 0x7f is the package, the next
 * byte 0x07 is the resource type shared by every field here, and the low 16 bits are the entry
 * index. Read in order, the indices rise by exactly one from 0x0000 to 0x012d while the names
 * ascend in plain character order, so the listing holds 302 entries and no index repeats. There is
 * no state and there are no methods; callers read a field and hand the int to the platform's
 * resource lookups.
 */
package cn.ralmetix.nativeApp.v1;

/**
 * Final, and with no declared constructor, so the compiler supplies a public no-argument one; an
 * instance would hold nothing, and all use goes through the static fields. Each field is a
 * constant variable set from a literal, so javac copies its value into every class that reads it
 * and it can serve as a switch case label. Editing a number here therefore leaves already-compiled
 * callers holding the old ID until they are rebuilt.
 */
public final class R$drawable {

    /**
     * First entry, index 0: 0x7f070000 splits into package 0x7f, type 0x07 and entry 0x0000. Every
     * later value is this base plus the field's position in the listing. For example, the eleventh
     * field, at position 10, is abc_btn_radio_material_anim and holds 0x7f07000a.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;

    public static final int abc_action_bar_item_background_material = 0x7f070001;

    public static final int abc_btn_borderless_material = 0x7f070002;

    public static final int abc_btn_check_material = 0x7f070003;

    public static final int abc_btn_check_material_anim = 0x7f070004;

    /**
     * These two names differ only in a numeric suffix, and they take the adjacent IDs 0x7f070005
     * and 0x7f070006. The digits are ordinary name characters and are compared as text, not read
     * as a number, so they affect only where the name sorts.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;

    public static final int abc_btn_colored_material = 0x7f070007;

    public static final int abc_btn_default_mtrl_shape = 0x7f070008;

    public static final int abc_btn_radio_material = 0x7f070009;

    public static final int abc_btn_radio_material_anim = 0x7f07000a;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;

    /**
     * The suffixes 00001 and 00012 are compared character by character, and the shared leading
     * zeros decide nothing until the fourth digit. 00001 therefore comes first and gets
     * 0x7f07000d, and 00012 follows with 0x7f07000e.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;

    public static final int abc_cab_background_internal_bg = 0x7f07000f;

    public static final int abc_cab_background_top_material = 0x7f070010;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;

    public static final int abc_control_background_material = 0x7f070012;

    public static final int abc_dialog_material_background = 0x7f070013;

    public static final int abc_edit_text_material = 0x7f070014;

    public static final int abc_ic_ab_back_material = 0x7f070015;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;

    public static final int abc_ic_clear_material = 0x7f070017;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;

    public static final int abc_ic_go_search_api_material = 0x7f070019;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;

    public static final int abc_ic_menu_overflow_material = 0x7f07001c;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;

    public static final int abc_ic_search_api_material = 0x7f070020;

    public static final int abc_ic_voice_search_api_material = 0x7f070021;

    /**
     * The dark and light variants sit side by side because "_dark" sorts before "_light". This
     * pair takes the consecutive indices 0x22 and 0x23 (34 and 35), and the same dark-then-light
     * order repeats in the list_pressed, list_selector and tooltip_frame pairs further down.
     */
    public static final int abc_item_background_holo_dark = 0x7f070022;

    public static final int abc_item_background_holo_light = 0x7f070023;

    public static final int abc_list_divider_material = 0x7f070024;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070025;

    public static final int abc_list_focused_holo = 0x7f070026;

    public static final int abc_list_longpressed_holo = 0x7f070027;

    public static final int abc_list_pressed_holo_dark = 0x7f070028;

    public static final int abc_list_pressed_holo_light = 0x7f070029;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002a;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f07002b;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f07002c;

    public static final int abc_list_selector_disabled_holo_light = 0x7f07002d;

    public static final int abc_list_selector_holo_dark = 0x7f07002e;

    public static final int abc_list_selector_holo_light = 0x7f07002f;

    /**
     * Index 0x30 is 48, so this is the forty-ninth entry. The abc_ group as a whole runs from
     * index 0 to 0x4e, which makes 79 entries.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070030;

    public static final int abc_popup_background_mtrl_mult = 0x7f070031;

    public static final int abc_ratingbar_indicator_material = 0x7f070032;

    public static final int abc_ratingbar_material = 0x7f070033;

    public static final int abc_ratingbar_small_material = 0x7f070034;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070035;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070036;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070037;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070038;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070039;

    public static final int abc_seekbar_thumb_material = 0x7f07003a;

    public static final int abc_seekbar_tick_mark_material = 0x7f07003b;

    public static final int abc_seekbar_track_material = 0x7f07003c;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f07003d;

    public static final int abc_spinner_textfield_background_material = 0x7f07003e;

    /**
     * "abc_star_black" sorts before "abc_star_half" on 'b' versus 'h'. "abc_spinner" sorted ahead
     * of both because 'p' comes before 't', so these take 0x3f and 0x40.
     */
    public static final int abc_star_black_48dp = 0x7f07003f;

    public static final int abc_star_half_black_48dp = 0x7f070040;

    public static final int abc_switch_thumb_material = 0x7f070041;

    public static final int abc_switch_track_mtrl_alpha = 0x7f070042;

    public static final int abc_tab_indicator_material = 0x7f070043;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070044;

    /**
     * "abc_text_cursor" precedes every "abc_textfield" name because the underscore after "text"
     * sorts before 'f'. That is why the cursor and select-handle entries, 0x45 to 0x48, come
     * before the textfield run at 0x49 to 0x4d.
     */
    public static final int abc_text_cursor_material = 0x7f070045;

    public static final int abc_text_select_handle_left_mtrl = 0x7f070046;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f070047;

    public static final int abc_text_select_handle_right_mtrl = 0x7f070048;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070049;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f07004a;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004b;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07004c;

    public static final int abc_textfield_search_material = 0x7f07004d;

    /**
     * Last abc_ entry, at index 0x4e. The next name, android12branding, gets 0x4f because "ab"
     * sorts before "an".
     */
    public static final int abc_vector_test = 0x7f07004e;

    public static final int android12branding = 0x7f07004f;

    public static final int android12splash = 0x7f070050;

    /**
     * "background" sorts ahead of the bg_round_ pair because 'a' precedes 'g' in the second
     * character. That gives indices 0x51, 0x52 and 0x53 in that order.
     */
    public static final int background = 0x7f070051;

    public static final int bg_round_blue = 0x7f070052;

    public static final int bg_round_white = 0x7f070053;

    /**
     * The checkbox and radio entries fill 0x54 to 0x5b, eight in all, each group mixing plain
     * names with *_animation names. "_checked_mtrl" sorts before "_checked_to_" on 'm' versus 't',
     * which is why the still and animated forms interleave here instead of grouping by kind.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070054;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070055;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070056;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070057;

    public static final int btn_radio_off_mtrl = 0x7f070058;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070059;

    public static final int btn_radio_on_mtrl = 0x7f07005a;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07005b;

    /**
     * The common_ group covers 0x5c to 0x6e, 19 entries. Within each icon or text family the order
     * is the bare name, then _focused, _normal and _normal_background. The _disabled entry lands
     * between the dark and light families because "di" sorts after "da" and before "l".
     */
    public static final int common_full_open_on_phone = 0x7f07005c;

    public static final int common_google_signin_btn_icon_dark = 0x7f07005d;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f07005e;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f07005f;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070060;

    public static final int common_google_signin_btn_icon_disabled = 0x7f070061;

    public static final int common_google_signin_btn_icon_light = 0x7f070062;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f070063;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f070064;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070065;

    public static final int common_google_signin_btn_text_dark = 0x7f070066;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f070067;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f070068;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070069;

    public static final int common_google_signin_btn_text_disabled = 0x7f07006a;

    public static final int common_google_signin_btn_text_light = 0x7f07006b;

    public static final int common_google_signin_btn_text_light_focused = 0x7f07006c;

    public static final int common_google_signin_btn_text_light_normal = 0x7f07006d;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f07006e;

    /**
     * Two googleg_ entries at 0x6f and 0x70. The shared "_color_18" ending plays no part in the
     * ordering, since "disabled" and "standard" already differ at their first letter.
     */
    public static final int googleg_disabled_color_18 = 0x7f07006f;

    public static final int googleg_standard_color_18 = 0x7f070070;

    /**
     * The ic_ run covers 0x71 to 0x77 (113 to 119), seven entries. Within it each "_low" form
     * directly follows its base name, since a name always sorts before any longer name that starts
     * with it.
     */
    public static final int ic_arrow_down_24dp = 0x7f070071;

    public static final int ic_call_answer = 0x7f070072;

    public static final int ic_call_answer_low = 0x7f070073;

    public static final int ic_call_answer_video = 0x7f070074;

    public static final int ic_call_answer_video_low = 0x7f070075;

    public static final int ic_call_decline = 0x7f070076;

    public static final int ic_call_decline_low = 0x7f070077;

    /**
     * The jpush_ run holds nine entries, 0x78 to 0x80. The last of them,
     * jpush_richpush_progressbar, is entry 128, the first index whose low byte passes 0x7f, and
     * its value is still just the base plus 128.
     */
    public static final int jpush_btn_blue_bg = 0x7f070078;

    public static final int jpush_btn_grey_bg = 0x7f070079;

    public static final int jpush_cancel_btn_bg = 0x7f07007a;

    public static final int jpush_close = 0x7f07007b;

    public static final int jpush_ic_richpush_actionbar_back = 0x7f07007c;

    public static final int jpush_ic_richpush_actionbar_divider = 0x7f07007d;

    public static final int jpush_interstitial_bg = 0x7f07007e;

    public static final int jpush_richpush_btn_selector = 0x7f07007f;

    public static final int jpush_richpush_progressbar = 0x7f070080;

    /**
     * launch_background (0x81) and the two live_ entries (0x82, 0x83) fall between jpush_ and
     * notification_ purely by spelling: 'j' sorts before 'l', and "la" sorts before "li".
     */
    public static final int launch_background = 0x7f070081;

    public static final int live_loading_anim = 0x7f070082;

    public static final int live_loading_background = 0x7f070083;

    /**
     * The notification_ entries span 0x84 to 0x8f, twelve in total. "_bg_low" and its "_normal"
     * and "_pressed" forms come before "_bg_normal" because 'l' sorts before 'n'.
     */
    public static final int notification_action_background = 0x7f070084;

    public static final int notification_bg = 0x7f070085;

    public static final int notification_bg_low = 0x7f070086;

    public static final int notification_bg_low_normal = 0x7f070087;

    public static final int notification_bg_low_pressed = 0x7f070088;

    public static final int notification_bg_normal = 0x7f070089;

    public static final int notification_bg_normal_pressed = 0x7f07008a;

    public static final int notification_icon_background = 0x7f07008b;

    public static final int notification_oversize_large_icon_bg = 0x7f07008c;

    public static final int notification_template_icon_bg = 0x7f07008d;

    public static final int notification_template_icon_low_bg = 0x7f07008e;

    public static final int notification_tile_bg = 0x7f07008f;

    /**
     * "notify_" sorts after every "notification_" name because 'y' follows 'i' at the fifth
     * character. This entry sits at 0x90, directly after notification_tile_bg at 0x8f.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f070090;

    public static final int preference_list_divider_material = 0x7f070091;

    public static final int splash = 0x7f070092;

    /**
     * test_level_drawable at 0x93 is followed by the tooltip_frame pair at 0x94 and 0x95. "te"
     * sorts before "to", and "tooltip" sorts before "tt_", so all three precede the tt_ group.
     */
    public static final int test_level_drawable = 0x7f070093;

    public static final int tooltip_frame_dark = 0x7f070094;

    public static final int tooltip_frame_light = 0x7f070095;

    /**
     * The tt_ group starts here at 0x96 (150) and ends at tt_wriggle_union_white, 0x122 (290),
     * giving 141 entries, close to half the listing. "tt_ad_download" precedes "tt_ad_logo" on 'd'
     * versus 'l'.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f070096;

    public static final int tt_ad_logo = 0x7f070097;

    public static final int tt_ad_logo_backup = 0x7f070098;

    public static final int tt_ad_logo_new = 0x7f070099;

    /**
     * "tt_ad_logo" and its _backup, _new and _small forms take 0x97 to 0x9a, the bare name first.
     * "tt_ad_skip" follows at 0x9b, and "tt_adapter_" comes after it because the underscore in
     * "ad_" sorts before the 'a' in "ada".
     */
    public static final int tt_ad_logo_small = 0x7f07009a;

    public static final int tt_ad_skip_btn_bg = 0x7f07009b;

    public static final int tt_adapter_baidu_logo = 0x7f07009c;

    public static final int tt_adapter_gdt_logo = 0x7f07009d;

    public static final int tt_adapter_ks_logo = 0x7f07009e;

    /**
     * "tt_app_detail_" names come before "tt_appdownloader_" because the underscore after "app"
     * sorts before 'd'. This holds them at 0x9f to 0xa1, ahead of the appdownloader run at 0xa2 to
     * 0xa8.
     */
    public static final int tt_app_detail_back_btn = 0x7f07009f;

    public static final int tt_app_detail_black = 0x7f0700a0;

    public static final int tt_app_detail_info = 0x7f0700a1;

    public static final int tt_appdownloader_action_bg = 0x7f0700a2;

    public static final int tt_appdownloader_action_new_bg = 0x7f0700a3;

    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0700a4;

    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0700a5;

    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0700a6;

    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0700a7;

    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0700a8;

    public static final int tt_arrow_down = 0x7f0700a9;

    public static final int tt_arrow_left = 0x7f0700aa;

    public static final int tt_arrow_right = 0x7f0700ab;

    public static final int tt_arrow_up = 0x7f0700ac;

    public static final int tt_back_video = 0x7f0700ad;

    public static final int tt_blue_hand = 0x7f0700ae;

    public static final int tt_browser_progress_style = 0x7f0700af;

    public static final int tt_close_btn = 0x7f0700b0;

    public static final int tt_close_move_details_normal = 0x7f0700b1;

    public static final int tt_copy_privacy_url_btn = 0x7f0700b2;

    public static final int tt_coupon_bg = 0x7f0700b3;

    /**
     * Digits sort before the underscore, so tt_dislike_icon2 (0xb5) lands between the bare
     * tt_dislike_icon (0xb4) and tt_dislike_icon_inter_night (0xb6).
     */
    public static final int tt_dislike_icon = 0x7f0700b4;

    public static final int tt_dislike_icon2 = 0x7f0700b5;

    public static final int tt_dislike_icon_inter_night = 0x7f0700b6;

    public static final int tt_dislike_icon_night = 0x7f0700b7;

    public static final int tt_download_btn_bg = 0x7f0700b8;

    public static final int tt_download_dialog_btn_bg = 0x7f0700b9;

    public static final int tt_ecomm_page_backup_img = 0x7f0700ba;

    public static final int tt_ecomm_page_btn_bg = 0x7f0700bb;

    public static final int tt_ecomm_page_line = 0x7f0700bc;

    public static final int tt_enlarge_video = 0x7f0700bd;

    public static final int tt_forward_video = 0x7f0700be;

    public static final int tt_ic_back_light = 0x7f0700bf;

    public static final int tt_ic_top_again_bg = 0x7f0700c0;

    public static final int tt_ic_top_arrow_right = 0x7f0700c1;

    public static final int tt_icon_live_video = 0x7f0700c2;

    public static final int tt_im_fs_handle = 0x7f0700c3;

    public static final int tt_im_fs_tip = 0x7f0700c4;

    public static final int tt_live_ad_loading_btn_status = 0x7f0700c5;

    public static final int tt_live_ad_status_icon = 0x7f0700c6;

    public static final int tt_live_avatar_bg = 0x7f0700c7;

    public static final int tt_live_feed_status_icon = 0x7f0700c8;

    public static final int tt_live_icon_red = 0x7f0700c9;

    public static final int tt_live_loading = 0x7f0700ca;

    public static final int tt_live_video_loading_progress = 0x7f0700cb;

    public static final int tt_lu_backup_img = 0x7f0700cc;

    public static final int tt_mute = 0x7f0700cd;

    public static final int tt_new_pause_video = 0x7f0700ce;

    public static final int tt_new_play_video = 0x7f0700cf;

    public static final int tt_normalscreen_loading = 0x7f0700d0;

    public static final int tt_open_app_detail_download_btn_bg = 0x7f0700d1;

    public static final int tt_open_app_detail_list_item = 0x7f0700d2;

    public static final int tt_play_movebar_textpage = 0x7f0700d3;

    public static final int tt_playable_btn_bk = 0x7f0700d4;

    public static final int tt_playable_game_icon = 0x7f0700d5;

    /**
     * The two rating-bar star entries take 0xd6 and 0xd7. "empty" sorts before "full", and the
     * shared "_star2" ending plays no part in the ordering.
     */
    public static final int tt_ratingbar_empty_star2 = 0x7f0700d6;

    public static final int tt_ratingbar_full_star2 = 0x7f0700d7;

    public static final int tt_refreshing_video_textpage = 0x7f0700d8;

    public static final int tt_refreshing_video_textpage_normal = 0x7f0700d9;

    public static final int tt_refreshing_video_textpage_pressed = 0x7f0700da;

    public static final int tt_retain_gift = 0x7f0700db;

    public static final int tt_reward_again_gift = 0x7f0700dc;

    public static final int tt_reward_auth_gold_icon = 0x7f0700dd;

    public static final int tt_reward_box_time_bg = 0x7f0700de;

    public static final int tt_reward_browse_multi_icon = 0x7f0700df;

    public static final int tt_reward_chest_box = 0x7f0700e0;

    public static final int tt_reward_chest_btn_bg = 0x7f0700e1;

    /**
     * "tt_reward_chest_gift2" precedes "tt_reward_chest_gift_open2" because '2' sorts before '_'.
     * The pair takes 0xe2 and 0xe3.
     */
    public static final int tt_reward_chest_gift2 = 0x7f0700e2;

    public static final int tt_reward_chest_gift_open2 = 0x7f0700e3;

    public static final int tt_reward_chest_tip = 0x7f0700e4;

    public static final int tt_reward_coin = 0x7f0700e5;

    public static final int tt_reward_dislike_icon = 0x7f0700e6;

    public static final int tt_reward_full_feedback = 0x7f0700e7;

    public static final int tt_reward_full_mute = 0x7f0700e8;

    public static final int tt_reward_full_unmute = 0x7f0700e9;

    public static final int tt_right_arrow = 0x7f0700ea;

    public static final int tt_saas_close = 0x7f0700eb;

    public static final int tt_shadow_fullscreen_top = 0x7f0700ec;

    public static final int tt_shop_page_red_bag = 0x7f0700ed;

    public static final int tt_shop_page_return = 0x7f0700ee;

    public static final int tt_shrink_fullscreen = 0x7f0700ef;

    public static final int tt_shrink_video = 0x7f0700f0;

    public static final int tt_skip_btn = 0x7f0700f1;

    public static final int tt_splash_ad_backup_bg = 0x7f0700f2;

    public static final int tt_splash_ad_backup_btn_bg = 0x7f0700f3;

    public static final int tt_splash_arrow = 0x7f0700f4;

    public static final int tt_splash_card_btn_bg = 0x7f0700f5;

    public static final int tt_splash_card_close = 0x7f0700f6;

    public static final int tt_splash_card_feedback_bg = 0x7f0700f7;

    public static final int tt_splash_card_shake = 0x7f0700f8;

    public static final int tt_splash_click_bar_go = 0x7f0700f9;

    public static final int tt_splash_hand = 0x7f0700fa;

    public static final int tt_splash_hand2 = 0x7f0700fb;

    public static final int tt_splash_hand3 = 0x7f0700fc;

    public static final int tt_splash_mute = 0x7f0700fd;

    public static final int tt_splash_rock = 0x7f0700fe;

    public static final int tt_splash_shake_hand = 0x7f0700ff;

    /**
     * Entry 256, value 0x7f070100: the index has moved into its second byte, while the package and
     * type bytes stay 0x7f and 0x07. The 16-bit entry field leaves room up to 0xffff before any
     * carry would reach the type byte.
     */
    public static final int tt_splash_slide_right_bg = 0x7f070100;

    public static final int tt_splash_slide_right_circle = 0x7f070101;

    /**
     * "tt_splash_slide_up_10" precedes "_arrow", "_bg", "_circle" and "_finger" because the digit
     * '1' sorts before every letter. Its index, 0x102, is 258.
     */
    public static final int tt_splash_slide_up_10 = 0x7f070102;

    public static final int tt_splash_slide_up_arrow = 0x7f070103;

    public static final int tt_splash_slide_up_bg = 0x7f070104;

    public static final int tt_splash_slide_up_circle = 0x7f070105;

    public static final int tt_splash_slide_up_finger = 0x7f070106;

    public static final int tt_splash_twist = 0x7f070107;

    public static final int tt_splash_unlock_btn_bg = 0x7f070108;

    public static final int tt_splash_unlock_icon_empty = 0x7f070109;

    public static final int tt_splash_unlock_image_arrow = 0x7f07010a;

    public static final int tt_splash_unlock_image_go = 0x7f07010b;

    public static final int tt_splash_unmute = 0x7f07010c;

    /**
     * "tt_star" (0x10d) sorts before "tt_star_empty_bg", "tt_star_full_bg" and "tt_star_thick",
     * which take 0x10e to 0x110. A name always sorts before its own extensions, and "empty",
     * "full" and "thick" then order by first letter.
     */
    public static final int tt_star = 0x7f07010d;

    public static final int tt_star_empty_bg = 0x7f07010e;

    public static final int tt_star_full_bg = 0x7f07010f;

    public static final int tt_star_thick = 0x7f070110;

    public static final int tt_stop_movebar_textpage = 0x7f070111;

    public static final int tt_suggestion_logo = 0x7f070112;

    public static final int tt_tooltip_people = 0x7f070113;

    public static final int tt_ugen_back = 0x7f070114;

    public static final int tt_ugen_close = 0x7f070115;

    public static final int tt_ugen_logo = 0x7f070116;

    public static final int tt_ugen_muted = 0x7f070117;

    public static final int tt_ugen_rating_star = 0x7f070118;

    public static final int tt_ugen_unmuted = 0x7f070119;

    /**
     * "tt_ugen_" entries (0x114 to 0x119) sort before "tt_unmute" (0x11a) because 'g' precedes
     * 'n'. "tt_user" (0x11b) follows because 'n' precedes 's'.
     */
    public static final int tt_unmute = 0x7f07011a;

    public static final int tt_user = 0x7f07011b;

    public static final int tt_video_close_drawable = 0x7f07011c;

    public static final int tt_video_loading_progress_bar = 0x7f07011d;

    public static final int tt_white_hand = 0x7f07011e;

    public static final int tt_white_righterbackicon_titlebar = 0x7f07011f;

    public static final int tt_white_slide_up = 0x7f070120;

    public static final int tt_wriggle_union = 0x7f070121;

    public static final int tt_wriggle_union_white = 0x7f070122;

    /**
     * The ttdownloader_ entries follow every tt_ name because the underscore in "tt_" sorts before
     * 'd'. They occupy 0x123 to 0x12d, eleven entries.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f070123;

    public static final int ttdownloader_bg_appinfo_dialog = 0x7f070124;

    public static final int ttdownloader_bg_button_blue_corner = 0x7f070125;

    public static final int ttdownloader_bg_kllk_btn1 = 0x7f070126;

    public static final int ttdownloader_bg_kllk_btn2 = 0x7f070127;

    public static final int ttdownloader_bg_transparent = 0x7f070128;

    public static final int ttdownloader_bg_white_corner = 0x7f070129;

    public static final int ttdownloader_dash_line = 0x7f07012a;

    public static final int ttdownloader_icon_back_arrow = 0x7f07012b;

    public static final int ttdownloader_icon_download = 0x7f07012c;

    /**
     * Highest ID, 0x7f07012d, entry 0x12d = 301, which is the 302nd field. Because the listing
     * stays both consecutive and name-ordered, adding a name that sorts before existing ones
     * shifts every later constant up by one, and every caller must be recompiled with the new
     * values.
     */
    public static final int ttdownloader_icon_yes = 0x7f07012d;
}
