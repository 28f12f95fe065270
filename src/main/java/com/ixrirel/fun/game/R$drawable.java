/*
 * Maps drawable names to fixed int IDs. Each field is a compile-time constant, and the class has
 * no state or behavior beyond them. The values form one unbroken run from 0x7f070010 through
 * 0x7f070204 across 501 fields. In the order shown, names ascend by character and each value is
 * one above the field before it. Callers read a field and pass the int to Android calls that take
 * a drawable ID, such as Resources.getDrawable or ImageView.setImageResource, which look a
 * drawable up by number rather than by field name. Because the fields are static and nothing else
 * exists, no call order applies.
 */
package com.ixrirel.fun.game;

/**
 * The class is final and its constructor private, so it can be neither subclassed nor instantiated
 * from outside. The dollar sign is a legal identifier character, and code names the type exactly
 * as R$drawable. Every field is static final with a constant initializer, so javac copies the
 * value into each class that reads it. A changed value here reaches a caller only after that
 * caller is recompiled.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class. Counting fields from zero in the order shown, field n
     * holds 0x7f070010 + n: the next field is 0x7f070011, and the tenth, at n = 9, is
     * abc_btn_radio_material at 0x7f070019. All values are positive ints below 0x80000000, and
     * none is 0, the ID Android treats as no resource.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070010;
    public static final int abc_action_bar_item_background_material = 0x7f070011;
    public static final int abc_btn_borderless_material = 0x7f070012;
    public static final int abc_btn_check_material = 0x7f070013;
    public static final int abc_btn_check_material_anim = 0x7f070014;
    /**
     * The trailing digits belong to the name only. _000 and _015 here map to the adjacent values
     * 0x7f070015 and 0x7f070016, not to numbers fifteen apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070015;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070016;
    public static final int abc_btn_colored_material = 0x7f070017;
    public static final int abc_btn_default_mtrl_shape = 0x7f070018;
    public static final int abc_btn_radio_material = 0x7f070019;
    public static final int abc_btn_radio_material_anim = 0x7f07001a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001c;
    /**
     * The same holds for _00001 and _00012: their values, 0x7f07001d and 0x7f07001e, differ by
     * one. Place in the sorted list sets each ID, not the digits inside the name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001d;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001e;
    public static final int abc_cab_background_internal_bg = 0x7f07001f;
    public static final int abc_cab_background_top_material = 0x7f070020;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070021;
    public static final int abc_control_background_material = 0x7f070022;
    public static final int abc_dialog_material_background = 0x7f070023;
    public static final int abc_edit_text_material = 0x7f070024;
    public static final int abc_ic_ab_back_material = 0x7f070025;
    /**
     * Size tags such as 24dp in a name play no part in the value. This field is 0x7f070026 only
     * because it sorts between abc_ic_ab_back_material and abc_ic_clear_material.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070026;
    public static final int abc_ic_clear_material = 0x7f070027;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070028;
    public static final int abc_ic_go_search_api_material = 0x7f070029;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07002a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002b;
    public static final int abc_ic_menu_overflow_material = 0x7f07002c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002f;
    public static final int abc_ic_search_api_material = 0x7f070030;
    /**
     * Names are compared character by character, so the three black star sizes take 0x7f070031 to
     * 0x7f070033 before any half star. The 16dp half star therefore lands at 0x7f070034, three
     * above its full counterpart.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070031;
    public static final int abc_ic_star_black_36dp = 0x7f070032;
    public static final int abc_ic_star_black_48dp = 0x7f070033;
    public static final int abc_ic_star_half_black_16dp = 0x7f070034;
    public static final int abc_ic_star_half_black_36dp = 0x7f070035;
    public static final int abc_ic_star_half_black_48dp = 0x7f070036;
    public static final int abc_ic_voice_search_api_material = 0x7f070037;
    /**
     * Paired dark and light variants stay adjacent, because _dark sorts before _light. This one is
     * 0x7f070038 and its light twin 0x7f070039. Passing the wrong one of the two still yields a
     * valid ID, only a different drawable.
     */
    public static final int abc_item_background_holo_dark = 0x7f070038;
    public static final int abc_item_background_holo_light = 0x7f070039;
    public static final int abc_list_divider_material = 0x7f07003a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07003b;
    public static final int abc_list_focused_holo = 0x7f07003c;
    public static final int abc_list_longpressed_holo = 0x7f07003d;
    public static final int abc_list_pressed_holo_dark = 0x7f07003e;
    public static final int abc_list_pressed_holo_light = 0x7f07003f;
    /**
     * Name length changes nothing. This long field and its light twin sit at 0x7f070040 and
     * 0x7f070041, one apart like any other neighbours.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070040;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070041;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070042;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070043;
    public static final int abc_list_selector_holo_dark = 0x7f070044;
    public static final int abc_list_selector_holo_light = 0x7f070045;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070046;
    public static final int abc_popup_background_mtrl_mult = 0x7f070047;
    public static final int abc_ratingbar_indicator_material = 0x7f070048;
    public static final int abc_ratingbar_material = 0x7f070049;
    public static final int abc_ratingbar_small_material = 0x7f07004a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07004b;
    /**
     * _000 and _005 again differ by exactly one in value, 0x7f07004c against 0x7f07004d, whatever
     * the digits in the names suggest.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07004c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004f;
    public static final int abc_seekbar_thumb_material = 0x7f070050;
    public static final int abc_seekbar_tick_mark_material = 0x7f070051;
    public static final int abc_seekbar_track_material = 0x7f070052;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070053;
    public static final int abc_spinner_textfield_background_material = 0x7f070054;
    public static final int abc_switch_thumb_material = 0x7f070055;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070056;
    public static final int abc_tab_indicator_material = 0x7f070057;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070058;
    /**
     * After the cursor at 0x7f070059, the six text selection handle fields follow as left, middle
     * and right, each dark then light. They fill 0x7f07005a through 0x7f07005f in that order.
     */
    public static final int abc_text_cursor_material = 0x7f070059;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07005a;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07005b;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07005c;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07005d;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07005e;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070060;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070061;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070062;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070063;
    public static final int abc_textfield_search_material = 0x7f070064;
    /**
     * This is the last abc_ name. The abc_ fields run from 0x7f070010 to 0x7f070065, a span of
     * 0x65 - 0x10 + 1 = 0x56 = 86 fields.
     */
    public static final int abc_vector_test = 0x7f070065;
    /**
     * Values continue with no gap across a change of prefix. ad_banner is 0x7f070066, exactly one
     * above abc_vector_test.
     */
    public static final int ad_banner = 0x7f070066;
    public static final int ad_close_icon = 0x7f070067;
    public static final int ad_default_ad = 0x7f070068;
    public static final int ad_default_banner_bg = 0x7f070069;
    public static final int ad_fb_buttom_close_icon = 0x7f07006a;
    public static final int ad_half_corner = 0x7f07006b;
    public static final int ad_icon = 0x7f07006c;
    /**
     * adc_ follows ad_ because the underscore (0x5F) sorts below the letter c (0x63). ad_icon ends
     * the ad_ names at 0x7f07006c, and this field starts the adc_ names at 0x7f07006d.
     */
    public static final int adc_anamorphism_bg = 0x7f07006d;
    public static final int adc_banner_bg = 0x7f07006e;
    public static final int adc_button_bg = 0x7f07006f;
    public static final int adc_content_bg = 0x7f070070;
    public static final int adc_default_ad = 0x7f070071;
    public static final int adc_default_close = 0x7f070072;
    public static final int adc_icon_default = 0x7f070073;
    public static final int adc_loading = 0x7f070074;
    /**
     * The 25 fields sharing the prefix on this line run from 0x7f070075 to 0x7f07008d, since 0x8d
     * - 0x75 + 1 = 0x19 = 25.
     */
    public static final int anythink_browser_close_icon = 0x7f070075;
    public static final int anythink_browser_left_icon = 0x7f070076;
    public static final int anythink_browser_refresh_icon = 0x7f070077;
    public static final int anythink_browser_right_icon = 0x7f070078;
    public static final int anythink_browser_unleft_icon = 0x7f070079;
    public static final int anythink_browser_unright_icon = 0x7f07007a;
    public static final int anythink_core_icon_close = 0x7f07007b;
    public static final int anythink_core_loading = 0x7f07007c;
    public static final int anythink_myoffer_bg_banner = 0x7f07007d;
    public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f07007e;
    public static final int anythink_myoffer_bg_bottom_banner = 0x7f07007f;
    public static final int anythink_myoffer_bg_btn_cta = 0x7f070080;
    public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f070081;
    public static final int anythink_myoffer_btn_close = 0x7f070082;
    public static final int anythink_myoffer_btn_close_pressed = 0x7f070083;
    public static final int anythink_myoffer_loading = 0x7f070084;
    public static final int anythink_myoffer_splash_ad_bg = 0x7f070085;
    public static final int anythink_myoffer_splash_btn = 0x7f070086;
    public static final int anythink_myoffer_splash_land_bottom_bg = 0x7f070087;
    public static final int anythink_myoffer_splash_skip_bg = 0x7f070088;
    public static final int anythink_myoffer_splash_star = 0x7f070089;
    public static final int anythink_myoffer_splash_star_gray = 0x7f07008a;
    public static final int anythink_myoffer_video_close = 0x7f07008b;
    public static final int anythink_myoffer_video_mute = 0x7f07008c;
    public static final int anythink_myoffer_video_no_mute = 0x7f07008d;
    /**
     * The 34 fields sharing the prefix on this line cover 0x7f07008e to 0x7f0700af, since 0xaf -
     * 0x8e + 1 = 0x22 = 34. The ic_mediation_ names stay contiguous inside that range because they
     * share a longer common prefix.
     */
    public static final int applovin_ic_check_mark_bordered = 0x7f07008e;
    public static final int applovin_ic_check_mark_borderless = 0x7f07008f;
    public static final int applovin_ic_disclosure_arrow = 0x7f070090;
    public static final int applovin_ic_mediation_adcolony = 0x7f070091;
    public static final int applovin_ic_mediation_admob = 0x7f070092;
    public static final int applovin_ic_mediation_amazon = 0x7f070093;
    public static final int applovin_ic_mediation_applovin = 0x7f070094;
    public static final int applovin_ic_mediation_chartboost = 0x7f070095;
    public static final int applovin_ic_mediation_facebook = 0x7f070096;
    public static final int applovin_ic_mediation_fyber = 0x7f070097;
    public static final int applovin_ic_mediation_google_ad_manager = 0x7f070098;
    public static final int applovin_ic_mediation_hyprmx = 0x7f070099;
    public static final int applovin_ic_mediation_inmobi = 0x7f07009a;
    public static final int applovin_ic_mediation_ironsource = 0x7f07009b;
    public static final int applovin_ic_mediation_line = 0x7f07009c;
    public static final int applovin_ic_mediation_maio = 0x7f07009d;
    public static final int applovin_ic_mediation_mintegral = 0x7f07009e;
    public static final int applovin_ic_mediation_mopub = 0x7f07009f;
    public static final int applovin_ic_mediation_mytarget = 0x7f0700a0;
    public static final int applovin_ic_mediation_nend = 0x7f0700a1;
    public static final int applovin_ic_mediation_ogury_presage = 0x7f0700a2;
    public static final int applovin_ic_mediation_pangle = 0x7f0700a3;
    public static final int applovin_ic_mediation_placeholder = 0x7f0700a4;
    public static final int applovin_ic_mediation_smaato = 0x7f0700a5;
    public static final int applovin_ic_mediation_snap = 0x7f0700a6;
    public static final int applovin_ic_mediation_tapjoy = 0x7f0700a7;
    public static final int applovin_ic_mediation_tiktok = 0x7f0700a8;
    public static final int applovin_ic_mediation_unity = 0x7f0700a9;
    public static final int applovin_ic_mediation_verizon = 0x7f0700aa;
    public static final int applovin_ic_mediation_vungle = 0x7f0700ab;
    public static final int applovin_ic_mediation_yandex = 0x7f0700ac;
    public static final int applovin_ic_share = 0x7f0700ad;
    public static final int applovin_ic_white_small = 0x7f0700ae;
    public static final int applovin_ic_x_mark = 0x7f0700af;
    /**
     * The two avd_ fields differ only in hide versus show. h sorts before s, giving 0x7f0700b0 and
     * 0x7f0700b1.
     */
    public static final int avd_hide_password = 0x7f0700b0;
    public static final int avd_show_password = 0x7f0700b1;
    /**
     * bg_ comes after the longer avd_ names because comparison starts at the first character, and
     * a beats b there.
     */
    public static final int bg_circle_overlay = 0x7f0700b2;
    public static final int bg_green = 0x7f0700b3;
    public static final int bg_green_medium = 0x7f0700b4;
    public static final int bg_reward = 0x7f0700b5;
    public static final int bg_text_overlay = 0x7f0700b6;
    /**
     * Still and animated checkbox drawables interleave as the alphabet dictates. checked_mtrl at
     * 0x7f0700b7 precedes checked_to_unchecked_mtrl_animation at 0x7f0700b8 because m sorts before
     * t.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0700b7;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700b8;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700b9;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700ba;
    public static final int btn_radio_off_mtrl = 0x7f0700bb;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700bc;
    public static final int btn_radio_on_mtrl = 0x7f0700bd;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700be;
    public static final int btn_redeem_green = 0x7f0700bf;
    public static final int btn_yellow_down = 0x7f0700c0;
    public static final int buttom_fb_ad_button_bg = 0x7f0700c1;
    /**
     * common_full_open_on_phone takes 0x7f0700c2 ahead of the sign-in button fields because f
     * precedes g at the point where the names first differ.
     */
    public static final int common_full_open_on_phone = 0x7f0700c2;
    /**
     * The 18 sign-in button fields fill 0x7f0700c3 through 0x7f0700d4. Icon names come before text
     * names, and within each, dark precedes disabled, which precedes light.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0700c3;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700c4;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700c5;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700c6;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0700c7;
    public static final int common_google_signin_btn_icon_light = 0x7f0700c8;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700c9;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700ca;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700cb;
    public static final int common_google_signin_btn_text_dark = 0x7f0700cc;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700cd;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700ce;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700cf;
    public static final int common_google_signin_btn_text_disabled = 0x7f0700d0;
    public static final int common_google_signin_btn_text_light = 0x7f0700d1;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700d2;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700d3;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700d4;
    /**
     * The six design_ fields occupy 0x7f0700d5 to 0x7f0700da. visibility precedes visibility_off,
     * since a name that is a prefix of another sorts first.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700d5;
    public static final int design_fab_background = 0x7f0700d6;
    public static final int design_ic_visibility = 0x7f0700d7;
    public static final int design_ic_visibility_off = 0x7f0700d8;
    public static final int design_password_eye = 0x7f0700d9;
    public static final int design_snackbar_background = 0x7f0700da;
    /**
     * The three exit_btn_ fields, ad, down and up, take 0x7f0700db, 0x7f0700dc and 0x7f0700dd in
     * alphabetical order.
     */
    public static final int exit_btn_ad = 0x7f0700db;
    public static final int exit_btn_down = 0x7f0700dc;
    public static final int exit_btn_up = 0x7f0700dd;
    public static final int gnt_rounded_corners_shape = 0x7f0700de;
    public static final int googleg_disabled_color_18 = 0x7f0700df;
    public static final int googleg_standard_color_18 = 0x7f0700e0;
    /**
     * The ia_ group holds 18 fields, 0x7f0700e1 through 0x7f0700f2. The ia_ib_ names fall between
     * ia_expand and ia_mute because i sorts after e and before m.
     */
    public static final int ia_close = 0x7f0700e1;
    public static final int ia_collapse = 0x7f0700e2;
    public static final int ia_expand = 0x7f0700e3;
    public static final int ia_ib_background = 0x7f0700e4;
    public static final int ia_ib_close = 0x7f0700e5;
    public static final int ia_ib_left_arrow = 0x7f0700e6;
    public static final int ia_ib_refresh = 0x7f0700e7;
    public static final int ia_ib_right_arrow = 0x7f0700e8;
    public static final int ia_ib_unleft_arrow = 0x7f0700e9;
    public static final int ia_ib_unright_arrow = 0x7f0700ea;
    public static final int ia_mute = 0x7f0700eb;
    public static final int ia_play = 0x7f0700ec;
    public static final int ia_progress_bar_drawable = 0x7f0700ed;
    public static final int ia_round_overlay_bg = 0x7f0700ee;
    public static final int ia_round_overlay_bg_with_close = 0x7f0700ef;
    public static final int ia_sel_expand_collapse = 0x7f0700f0;
    public static final int ia_sel_mute = 0x7f0700f1;
    public static final int ia_unmute = 0x7f0700f2;
    /**
     * ic_ names begin at 0x7f0700f3, right after ia_unmute, since a sorts before c in the second
     * character.
     */
    public static final int ic_calendar_black_24dp = 0x7f0700f3;
    public static final int ic_clear_black_24dp = 0x7f0700f4;
    public static final int ic_edit_black_24dp = 0x7f0700f5;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0700f6;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0700f7;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f0700f8;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f0700f9;
    public static final int ic_mtrl_checked_circle = 0x7f0700fa;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700fb;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700fc;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700fd;
    /**
     * ico_close, at 0x7f0700fe, follows every ic_ name because the underscore in ic_ sorts below
     * the letter o.
     */
    public static final int ico_close = 0x7f0700fe;
    public static final int ico_gdpr_warnning = 0x7f0700ff;
    /**
     * 0x7f070100 is the first value past 0x7f0700ff. The IDs are full ints, so a third hex digit
     * in the low half changes nothing for code that stores or compares them as int.
     */
    public static final int intecept_close = 0x7f070100;
    public static final int intecept_img_nonet = 0x7f070101;
    public static final int intecept_setting_bg = 0x7f070102;
    public static final int intecept_white_bg = 0x7f070103;
    /**
     * The 20 ji_ fields run from 0x7f070104 through 0x7f070117, since 0x117 - 0x104 + 1 = 0x14 =
     * 20.
     */
    public static final int ji_bg_cash_check_account_input = 0x7f070104;
    public static final int ji_bg_cash_check_account_submit = 0x7f070105;
    public static final int ji_bg_cash_tip = 0x7f070106;
    public static final int ji_bg_dialog_sign = 0x7f070107;
    public static final int ji_bg_dialog_top = 0x7f070108;
    public static final int ji_btn_bg = 0x7f070109;
    public static final int ji_cash_input_edit_bg = 0x7f07010a;
    public static final int ji_common_btn_setting_bg = 0x7f07010b;
    public static final int ji_common_btn_setting_bg_disable = 0x7f07010c;
    public static final int ji_common_dialog_close = 0x7f07010d;
    public static final int ji_common_dialog_white_bg = 0x7f07010e;
    public static final int ji_ico_bg_cash_tip = 0x7f07010f;
    public static final int ji_icon_cash_checkacc_top = 0x7f070110;
    public static final int ji_icon_history_p = 0x7f070111;
    public static final int ji_icon_redpacket_close = 0x7f070112;
    public static final int ji_img_btn = 0x7f070113;
    public static final int ji_img_double_btn = 0x7f070114;
    public static final int ji_img_double_btn_2 = 0x7f070115;
    /**
     * This field shares its tail with intecept_img_nonet but has its own value, 0x7f070116 against
     * 0x7f070101. Using one name in place of the other changes the ID a caller passes.
     */
    public static final int ji_intecept_img_nonet = 0x7f070116;
    public static final int ji_network_icon = 0x7f070117;
    /**
     * The largest group sharing one prefix starts here: 80 fields from 0x7f070118 to 0x7f070167,
     * since 0x167 - 0x118 + 1 = 0x50 = 80.
     */
    public static final int mintegral_banner_close = 0x7f070118;
    public static final int mintegral_close = 0x7f070119;
    public static final int mintegral_close_background = 0x7f07011a;
    /**
     * The 26 cm_ names within that group span 0x7f07011b to 0x7f070134. The variant suffixes _nor,
     * _pressed, _disabled and _selected sort after the bare name they extend.
     */
    public static final int mintegral_cm_alertview_bg = 0x7f07011b;
    public static final int mintegral_cm_alertview_cancel_bg = 0x7f07011c;
    public static final int mintegral_cm_alertview_cancel_bg_nor = 0x7f07011d;
    public static final int mintegral_cm_alertview_cancel_bg_pressed = 0x7f07011e;
    public static final int mintegral_cm_alertview_confirm_bg = 0x7f07011f;
    public static final int mintegral_cm_alertview_confirm_bg_nor = 0x7f070120;
    public static final int mintegral_cm_alertview_confirm_bg_pressed = 0x7f070121;
    public static final int mintegral_cm_backward = 0x7f070122;
    public static final int mintegral_cm_backward_disabled = 0x7f070123;
    public static final int mintegral_cm_backward_nor = 0x7f070124;
    public static final int mintegral_cm_backward_selected = 0x7f070125;
    public static final int mintegral_cm_end_animation = 0x7f070126;
    public static final int mintegral_cm_exits = 0x7f070127;
    public static final int mintegral_cm_exits_nor = 0x7f070128;
    public static final int mintegral_cm_exits_selected = 0x7f070129;
    public static final int mintegral_cm_forward = 0x7f07012a;
    public static final int mintegral_cm_forward_disabled = 0x7f07012b;
    public static final int mintegral_cm_forward_nor = 0x7f07012c;
    public static final int mintegral_cm_forward_selected = 0x7f07012d;
    public static final int mintegral_cm_head = 0x7f07012e;
    public static final int mintegral_cm_highlight = 0x7f07012f;
    public static final int mintegral_cm_progress = 0x7f070130;
    public static final int mintegral_cm_refresh = 0x7f070131;
    public static final int mintegral_cm_refresh_nor = 0x7f070132;
    public static final int mintegral_cm_refresh_selected = 0x7f070133;
    public static final int mintegral_cm_tail = 0x7f070134;
    public static final int mintegral_demo_star_nor = 0x7f070135;
    public static final int mintegral_demo_star_sel = 0x7f070136;
    public static final int mintegral_interstitial_close = 0x7f070137;
    public static final int mintegral_interstitial_over = 0x7f070138;
    public static final int mintegral_loading_bg = 0x7f070139;
    public static final int mintegral_native_bg_loading_camera = 0x7f07013a;
    public static final int mintegral_nativex_close = 0x7f07013b;
    public static final int mintegral_nativex_cta_land_nor = 0x7f07013c;
    public static final int mintegral_nativex_cta_land_pre = 0x7f07013d;
    public static final int mintegral_nativex_cta_por_nor = 0x7f07013e;
    public static final int mintegral_nativex_cta_por_pre = 0x7f07013f;
    public static final int mintegral_nativex_full_land_close = 0x7f070140;
    public static final int mintegral_nativex_full_protial_close = 0x7f070141;
    public static final int mintegral_nativex_fullview_background = 0x7f070142;
    public static final int mintegral_nativex_pause = 0x7f070143;
    public static final int mintegral_nativex_play = 0x7f070144;
    public static final int mintegral_nativex_play_bg = 0x7f070145;
    public static final int mintegral_nativex_play_progress = 0x7f070146;
    /**
     * sound1 through sound8 take consecutive values, 0x7f070147 to 0x7f07014e. sound_animation
     * follows at 0x7f07014f because the digits 1 to 8 sort below the underscore.
     */
    public static final int mintegral_nativex_sound1 = 0x7f070147;
    public static final int mintegral_nativex_sound2 = 0x7f070148;
    public static final int mintegral_nativex_sound3 = 0x7f070149;
    public static final int mintegral_nativex_sound4 = 0x7f07014a;
    public static final int mintegral_nativex_sound5 = 0x7f07014b;
    public static final int mintegral_nativex_sound6 = 0x7f07014c;
    public static final int mintegral_nativex_sound7 = 0x7f07014d;
    public static final int mintegral_nativex_sound8 = 0x7f07014e;
    public static final int mintegral_nativex_sound_animation = 0x7f07014f;
    public static final int mintegral_nativex_sound_bg = 0x7f070150;
    public static final int mintegral_nativex_sound_close = 0x7f070151;
    public static final int mintegral_nativex_sound_open = 0x7f070152;
    public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 0x7f070153;
    public static final int mintegral_reward_close = 0x7f070154;
    public static final int mintegral_reward_close_ec = 0x7f070155;
    public static final int mintegral_reward_end_close_shape_oval = 0x7f070156;
    public static final int mintegral_reward_end_land_shape = 0x7f070157;
    public static final int mintegral_reward_end_pager_logo = 0x7f070158;
    public static final int mintegral_reward_end_shape_oval = 0x7f070159;
    public static final int mintegral_reward_flag_cn = 0x7f07015a;
    public static final int mintegral_reward_flag_en = 0x7f07015b;
    public static final int mintegral_reward_notice = 0x7f07015c;
    public static final int mintegral_reward_shape_end_pager = 0x7f07015d;
    public static final int mintegral_reward_shape_progress = 0x7f07015e;
    public static final int mintegral_reward_sound_close = 0x7f07015f;
    public static final int mintegral_reward_sound_open = 0x7f070160;
    public static final int mintegral_reward_user = 0x7f070161;
    public static final int mintegral_reward_vast_end_close = 0x7f070162;
    public static final int mintegral_reward_vast_end_ok = 0x7f070163;
    public static final int mintegral_splash_close_bg = 0x7f070164;
    public static final int mintegral_video_common_full_star = 0x7f070165;
    public static final int mintegral_video_common_full_while_star = 0x7f070166;
    public static final int mintegral_video_common_half_star = 0x7f070167;
    /**
     * mtrl_ starts at 0x7f070168, one above the last field of the large group, with no value
     * between them.
     */
    public static final int mtrl_dialog_background = 0x7f070168;
    public static final int mtrl_dropdown_arrow = 0x7f070169;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07016a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07016b;
    public static final int mtrl_ic_cancel = 0x7f07016c;
    public static final int mtrl_ic_error = 0x7f07016d;
    public static final int mtrl_popupmenu_background = 0x7f07016e;
    public static final int mtrl_popupmenu_background_dark = 0x7f07016f;
    public static final int mtrl_tabs_default_indicator = 0x7f070170;
    /**
     * mute_to_unmute is 0x7f070171, while its mirror unmute_to_mute is far off at 0x7f070204. The
     * two names sort by their first letters, so they are not neighbours.
     */
    public static final int mute_to_unmute = 0x7f070171;
    public static final int navigation_empty_icon = 0x7f070172;
    public static final int network_close = 0x7f070173;
    public static final int network_icon = 0x7f070174;
    public static final int network_tip_bg = 0x7f070175;
    public static final int network_white_bg = 0x7f070176;
    /**
     * The 11 notification_ fields run from 0x7f070177 to 0x7f070181. notify_ comes after them at
     * 0x7f070182 because c sorts before y after the shared notifi.
     */
    public static final int notification_action_background = 0x7f070177;
    public static final int notification_bg = 0x7f070178;
    public static final int notification_bg_low = 0x7f070179;
    public static final int notification_bg_low_normal = 0x7f07017a;
    public static final int notification_bg_low_pressed = 0x7f07017b;
    public static final int notification_bg_normal = 0x7f07017c;
    public static final int notification_bg_normal_pressed = 0x7f07017d;
    public static final int notification_icon_background = 0x7f07017e;
    public static final int notification_template_icon_bg = 0x7f07017f;
    public static final int notification_template_icon_low_bg = 0x7f070180;
    public static final int notification_tile_bg = 0x7f070181;
    public static final int notify_panel_notification_icon_bg = 0x7f070182;
    /**
     * pop_green and pop_white are 0x7f070183 and 0x7f070184, adjacent because no other name sorts
     * between them.
     */
    public static final int pop_green = 0x7f070183;
    public static final int pop_white = 0x7f070184;
    public static final int rounded_button = 0x7f070185;
    public static final int rounded_text_view_border = 0x7f070186;
    public static final int share_ind_select_radius = 0x7f070187;
    public static final int share_ind_unselect_radius = 0x7f070188;
    public static final int share_white_radius = 0x7f070189;
    /**
     * test_custom_background, at 0x7f07018a, sorts after the share_ names and before tooltip_,
     * since e precedes o after the shared t.
     */
    public static final int test_custom_background = 0x7f07018a;
    /**
     * tooltip_ comes ahead of tt_ because o precedes t in the second character.
     */
    public static final int tooltip_frame_dark = 0x7f07018b;
    public static final int tooltip_frame_light = 0x7f07018c;
    /**
     * The tt_ fields are the last large group: 119 of them from 0x7f07018d to 0x7f070203, since
     * 0x203 - 0x18d + 1 = 0x77 = 119.
     */
    public static final int tt_ad_backup_bg_top_right = 0x7f07018d;
    public static final int tt_ad_backup_bk = 0x7f07018e;
    public static final int tt_ad_backup_bk2 = 0x7f07018f;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f070190;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f070191;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f070192;
    public static final int tt_ad_logo = 0x7f070193;
    public static final int tt_ad_logo_background = 0x7f070194;
    public static final int tt_ad_logo_reward_full = 0x7f070195;
    public static final int tt_ad_logo_small = 0x7f070196;
    public static final int tt_ad_skip_btn_bg = 0x7f070197;
    public static final int tt_back_video = 0x7f070198;
    public static final int tt_backup_btn_1 = 0x7f070199;
    public static final int tt_backup_btn_2 = 0x7f07019a;
    public static final int tt_browser_download_selector = 0x7f07019b;
    public static final int tt_browser_progress_style = 0x7f07019c;
    public static final int tt_circle_solid_mian = 0x7f07019d;
    public static final int tt_close_move_detail = 0x7f07019e;
    public static final int tt_close_move_details_normal = 0x7f07019f;
    public static final int tt_close_move_details_pressed = 0x7f0701a0;
    public static final int tt_comment_tv = 0x7f0701a1;
    public static final int tt_custom_dialog_bg = 0x7f0701a2;
    public static final int tt_detail_video_btn_bg = 0x7f0701a3;
    public static final int tt_dislike_bottom_seletor = 0x7f0701a4;
    public static final int tt_dislike_cancle_bg_selector = 0x7f0701a5;
    public static final int tt_dislike_dialog_bg = 0x7f0701a6;
    /**
     * A name that merely extends another sorts right after it. tt_dislike_icon is 0x7f0701a7 and
     * tt_dislike_icon2 is 0x7f0701a8.
     */
    public static final int tt_dislike_icon = 0x7f0701a7;
    public static final int tt_dislike_icon2 = 0x7f0701a8;
    public static final int tt_dislike_middle_seletor = 0x7f0701a9;
    public static final int tt_dislike_top_bg = 0x7f0701aa;
    public static final int tt_dislike_top_seletor = 0x7f0701ab;
    public static final int tt_download_corner_bg = 0x7f0701ac;
    public static final int tt_draw_back_bg = 0x7f0701ad;
    public static final int tt_enlarge_video = 0x7f0701ae;
    public static final int tt_forward_video = 0x7f0701af;
    public static final int tt_install_bk = 0x7f0701b0;
    public static final int tt_install_btn_bk = 0x7f0701b1;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0701b2;
    public static final int tt_leftbackicon_selector = 0x7f0701b3;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f0701b4;
    public static final int tt_lefterbackicon_titlebar = 0x7f0701b5;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0701b6;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f0701b7;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0701b8;
    /**
     * tt_mute is 0x7f0701b9, and tt_unmute, further on, is 0x7f0701fa. Both are distinct from
     * ia_mute and mute_to_unmute, so each name maps to its own drawable ID.
     */
    public static final int tt_mute = 0x7f0701b9;
    public static final int tt_mute_btn_bg = 0x7f0701ba;
    public static final int tt_new_pause_video = 0x7f0701bb;
    public static final int tt_new_pause_video_press = 0x7f0701bc;
    public static final int tt_new_play_video = 0x7f0701bd;
    public static final int tt_normalscreen_loading = 0x7f0701be;
    public static final int tt_pangle_ad_banner_logo_bg = 0x7f0701bf;
    public static final int tt_pangle_ad_close_btn_bg = 0x7f0701c0;
    public static final int tt_pangle_ad_close_drawable = 0x7f0701c1;
    public static final int tt_pangle_ad_logo_bg = 0x7f0701c2;
    public static final int tt_pangle_ad_mute_btn_bg = 0x7f0701c3;
    public static final int tt_pangle_ad_ratingbar_style = 0x7f0701c4;
    public static final int tt_pangle_banner_btn_bg = 0x7f0701c5;
    public static final int tt_pangle_btn_bg = 0x7f0701c6;
    public static final int tt_pangle_close_icon = 0x7f0701c7;
    public static final int tt_pangle_logo = 0x7f0701c8;
    public static final int tt_pangle_logo_red = 0x7f0701c9;
    public static final int tt_pangle_star_empty_bg = 0x7f0701ca;
    public static final int tt_pangle_star_full_bg = 0x7f0701cb;
    public static final int tt_play_movebar_textpage = 0x7f0701cc;
    public static final int tt_playable_btn_bk = 0x7f0701cd;
    public static final int tt_playable_progress_style = 0x7f0701ce;
    public static final int tt_privacy_back_icon = 0x7f0701cf;
    public static final int tt_privacy_bg = 0x7f0701d0;
    public static final int tt_privacy_btn_bg = 0x7f0701d1;
    public static final int tt_privacy_webview_bg = 0x7f0701d2;
    public static final int tt_refreshing_video_textpage = 0x7f0701d3;
    public static final int tt_refreshing_video_textpage_normal = 0x7f0701d4;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f0701d5;
    /**
     * The six tt_reward_ fields cover 0x7f0701d6 to 0x7f0701db. countdown precedes dislike, which
     * precedes full, which precedes video.
     */
    public static final int tt_reward_countdown_bg = 0x7f0701d6;
    public static final int tt_reward_dislike_icon = 0x7f0701d7;
    public static final int tt_reward_full_new_bar_bg = 0x7f0701d8;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f0701d9;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f0701da;
    public static final int tt_reward_video_download_btn_bg = 0x7f0701db;
    /**
     * The seven tt_seek_ fields span 0x7f0701dc to 0x7f0701e2. progress sorts before thumb, and
     * the bare thumb precedes its fullscreen, normal and press variants.
     */
    public static final int tt_seek_progress = 0x7f0701dc;
    public static final int tt_seek_thumb = 0x7f0701dd;
    public static final int tt_seek_thumb_fullscreen = 0x7f0701de;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f0701df;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f0701e0;
    public static final int tt_seek_thumb_normal = 0x7f0701e1;
    public static final int tt_seek_thumb_press = 0x7f0701e2;
    public static final int tt_shadow_btn_back = 0x7f0701e3;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f0701e4;
    public static final int tt_shadow_fullscreen_top = 0x7f0701e5;
    public static final int tt_shadow_lefterback_titlebar = 0x7f0701e6;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f0701e7;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0701e8;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0701e9;
    public static final int tt_shrink_fullscreen = 0x7f0701ea;
    public static final int tt_shrink_video = 0x7f0701eb;
    public static final int tt_skip_text_bg = 0x7f0701ec;
    public static final int tt_splash_mute = 0x7f0701ed;
    public static final int tt_splash_unmute = 0x7f0701ee;
    public static final int tt_star_empty_bg = 0x7f0701ef;
    public static final int tt_star_full_bg = 0x7f0701f0;
    public static final int tt_stop_movebar_textpage = 0x7f0701f1;
    public static final int tt_suggestion_logo = 0x7f0701f2;
    public static final int tt_titlebar_close = 0x7f0701f3;
    public static final int tt_titlebar_close_drawable = 0x7f0701f4;
    public static final int tt_titlebar_close_for_dark = 0x7f0701f5;
    public static final int tt_titlebar_close_press = 0x7f0701f6;
    public static final int tt_titlebar_close_press_for_dark = 0x7f0701f7;
    public static final int tt_titlebar_close_seletor = 0x7f0701f8;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f0701f9;
    public static final int tt_unmute = 0x7f0701fa;
    /**
     * The seven tt_video_ fields run from 0x7f0701fb to 0x7f070201.
     */
    public static final int tt_video_black_desc_gradient = 0x7f0701fb;
    public static final int tt_video_close = 0x7f0701fc;
    public static final int tt_video_close_drawable = 0x7f0701fd;
    public static final int tt_video_loading_progress_bar = 0x7f0701fe;
    public static final int tt_video_progress = 0x7f0701ff;
    public static final int tt_video_progress_drawable = 0x7f070200;
    public static final int tt_video_traffic_continue_play_bg = 0x7f070201;
    /**
     * The two tt_white_ fields, 0x7f070202 and 0x7f070203, end the tt_ run just below the final
     * value.
     */
    public static final int tt_white_lefterbackicon_titlebar = 0x7f070202;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f070203;
    /**
     * This is the highest value: 0x7f070204 = 0x7f070010 + 500, matching its place as the 501st
     * field. So the run has no gaps or repeats, and any set of these fields can serve as case
     * labels in one switch without a duplicate-label error.
     */
    public static final int unmute_to_mute = 0x7f070204;

    /**
     * This constructor is empty and private. Only this class could call it, and nothing here does,
     * so no instance exists and all access goes through the static fields.
     */
    private R$drawable() {
    }
}
