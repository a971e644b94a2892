/*
 * Maps drawable names to fixed int identifiers through public static final fields, so calling code
 * can pass a name-checked number instead of a bare literal. Every value is a compile-time
 * constant, so the Java compiler copies it into each class that reads it, and changing a number
 * here has no effect on those callers until they are recompiled too. The values rise strictly in
 * the same order as the field names sort, so no two fields share a value. The class holds no state
 * and has nothing to call, so no call order applies.
 */
package com.zxy.tiny;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside, and fields are read statically, as in R$drawable.loading.
 */
public final class R$drawable {
  /**
   * Values are written in hex. This first one, 0x7f08002b, is 2130706432 + 524288 + 43 =
   * 2131230763 in decimal. Every value here starts with the same 0x7f08 prefix, whose top byte
   * 0x7f leaves the sign bit clear, so all of them are positive ints below Integer.MAX_VALUE
   * (0x7fffffff).
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f08002b;

  public static final int abc_action_bar_item_background_material=0x7f08002c;

  public static final int abc_btn_borderless_material=0x7f08002d;

  public static final int abc_btn_check_material=0x7f08002e;

  public static final int abc_btn_check_material_anim=0x7f08002f;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f080030;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f080031;

  public static final int abc_btn_colored_material=0x7f080032;

  public static final int abc_btn_default_mtrl_shape=0x7f080033;

  public static final int abc_btn_radio_material=0x7f080034;

  public static final int abc_btn_radio_material_anim=0x7f080035;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080036;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080037;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080038;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080039;

  public static final int abc_cab_background_internal_bg=0x7f08003a;

  public static final int abc_cab_background_top_material=0x7f08003b;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f08003c;

  /**
   * Because the values are strictly increasing and therefore unique, any of them can be used
   * together as case labels in one switch statement, and adding a field with a repeated value
   * would make such a switch fail to compile.
   */
  public static final int abc_control_background_material=0x7f08003d;

  public static final int abc_dialog_material_background=0x7f08003e;

  public static final int abc_edit_text_material=0x7f08003f;

  public static final int abc_ic_ab_back_material=0x7f080040;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080041;

  public static final int abc_ic_clear_material=0x7f080042;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080043;

  public static final int abc_ic_go_search_api_material=0x7f080044;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080045;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080046;

  public static final int abc_ic_menu_overflow_material=0x7f080047;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080048;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080049;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f08004a;

  public static final int abc_ic_search_api_material=0x7f08004b;

  public static final int abc_ic_voice_search_api_material=0x7f08004c;

  public static final int abc_item_background_holo_dark=0x7f08004d;

  public static final int abc_item_background_holo_light=0x7f08004e;

  public static final int abc_list_divider_material=0x7f08004f;

  public static final int abc_list_divider_mtrl_alpha=0x7f080050;

  public static final int abc_list_focused_holo=0x7f080051;

  public static final int abc_list_longpressed_holo=0x7f080052;

  public static final int abc_list_pressed_holo_dark=0x7f080053;

  public static final int abc_list_pressed_holo_light=0x7f080054;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080055;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080056;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080057;

  public static final int abc_list_selector_disabled_holo_light=0x7f080058;

  public static final int abc_list_selector_holo_dark=0x7f080059;

  public static final int abc_list_selector_holo_light=0x7f08005a;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08005b;

  public static final int abc_popup_background_mtrl_mult=0x7f08005c;

  public static final int abc_ratingbar_indicator_material=0x7f08005d;

  public static final int abc_ratingbar_material=0x7f08005e;

  public static final int abc_ratingbar_small_material=0x7f08005f;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080060;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080061;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080062;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080063;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080064;

  public static final int abc_seekbar_thumb_material=0x7f080065;

  public static final int abc_seekbar_tick_mark_material=0x7f080066;

  public static final int abc_seekbar_track_material=0x7f080067;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080068;

  public static final int abc_spinner_textfield_background_material=0x7f080069;

  public static final int abc_star_black_48dp=0x7f08006a;

  public static final int abc_star_half_black_48dp=0x7f08006b;

  public static final int abc_switch_thumb_material=0x7f08006c;

  public static final int abc_switch_track_mtrl_alpha=0x7f08006d;

  public static final int abc_tab_indicator_material=0x7f08006e;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08006f;

  public static final int abc_text_cursor_material=0x7f080070;

  public static final int abc_text_select_handle_left_mtrl=0x7f080071;

  public static final int abc_text_select_handle_middle_mtrl=0x7f080072;

  public static final int abc_text_select_handle_right_mtrl=0x7f080073;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080074;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080075;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080076;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080077;

  public static final int abc_textfield_search_material=0x7f080078;

  /**
   * abc_vector_test is 0x7f080079 but the next field, avd_hide_password, is 0x7f08008a, a jump of
   * 17. The values are not contiguous, so an identifier must not be computed by adding an offset
   * to another one.
   */
  public static final int abc_vector_test=0x7f080079;

  /**
   * The hide and show pair sit one apart (0x7f08008a, 0x7f08008b) only because their names sort
   * next to each other; m3_avd_hide_password and m3_avd_show_password repeat the pattern at
   * 0x7f0804d4 and 0x7f0804d5.
   */
  public static final int avd_hide_password=0x7f08008a;

  public static final int avd_show_password=0x7f08008b;

  /**
   * Each still state is followed in sort order by its _to_..._animation name, so
   * btn_checkbox_checked_mtrl (0x7f080168) comes right before
   * btn_checkbox_checked_to_unchecked_mtrl_animation (0x7f080169); the pairing comes only from
   * name order.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080168;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080169;

  public static final int btn_checkbox_unchecked_mtrl=0x7f08016a;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08016b;

  /**
   * btn_radio_off_mtrl is 0x7f08016f, four above btn_checkbox_unchecked_to_checked_mtrl_animation
   * at 0x7f08016b, another gap between neighbouring fields.
   */
  public static final int btn_radio_off_mtrl=0x7f08016f;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080170;

  public static final int btn_radio_on_mtrl=0x7f080171;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080172;

  /**
   * The five names beginning design_ take consecutive values, 0x7f0801cb through 0x7f0801cf.
   */
  public static final int design_fab_background=0x7f0801cb;

  public static final int design_ic_visibility=0x7f0801cc;

  public static final int design_ic_visibility_off=0x7f0801cd;

  public static final int design_password_eye=0x7f0801ce;

  public static final int design_snackbar_background=0x7f0801cf;

  /**
   * The four fragmentation_ names likewise run without a gap, 0x7f0801e2 through 0x7f0801e5.
   */
  public static final int fragmentation_help=0x7f0801e2;

  public static final int fragmentation_ic_expandable=0x7f0801e3;

  public static final int fragmentation_ic_right=0x7f0801e4;

  public static final int fragmentation_ic_stack=0x7f0801e5;

  public static final int ic_arrow_back_black_24=0x7f0801f6;

  public static final int ic_call_answer=0x7f0801f9;

  public static final int ic_call_answer_low=0x7f0801fa;

  public static final int ic_call_answer_video=0x7f0801fb;

  public static final int ic_call_answer_video_low=0x7f0801fc;

  public static final int ic_call_decline=0x7f0801fd;

  public static final int ic_call_decline_low=0x7f0801fe;

  public static final int ic_clear_black_24=0x7f080201;

  public static final int ic_clock_black_24dp=0x7f080202;

  public static final int ic_keyboard_black_24dp=0x7f080224;

  public static final int ic_launcher_background=0x7f080225;

  public static final int ic_m3_chip_check=0x7f080236;

  public static final int ic_m3_chip_checked_circle=0x7f080237;

  public static final int ic_m3_chip_close=0x7f080238;

  public static final int ic_mtrl_checked_circle=0x7f080244;

  public static final int ic_mtrl_chip_checked_black=0x7f080245;

  public static final int ic_mtrl_chip_checked_circle=0x7f080246;

  public static final int ic_mtrl_chip_close_circle=0x7f080247;

  public static final int ic_search_black_24=0x7f080255;

  /**
   * Names starting icon_ sort after every ic_ name because at the third character the underscore
   * (0x5f) precedes the letter o (0x6f). This is why icon_active_head (0x7f08026a) is higher than
   * ic_search_black_24 (0x7f080255).
   */
  public static final int icon_active_head=0x7f08026a;

  public static final int icon_default_big=0x7f0802aa;

  public static final int icon_default_head=0x7f0802ad;

  public static final int icon_default_head_round=0x7f0802ae;

  public static final int icon_default_img=0x7f0802af;

  public static final int icon_task_marquee=0x7f0803b3;

  public static final int indeterminate_static=0x7f080405;

  public static final int loading=0x7f0804d1;

  /**
   * m3_ names come before material_ names because the digit 3 sorts before the letter a, giving
   * m3_avd_hide_password 0x7f0804d4 and material_cursor_drawable the later 0x7f0804e1.
   */
  public static final int m3_avd_hide_password=0x7f0804d4;

  public static final int m3_avd_show_password=0x7f0804d5;

  public static final int m3_bottom_sheet_drag_handle=0x7f0804d6;

  public static final int m3_password_eye=0x7f0804d7;

  public static final int m3_popupmenu_background_overlay=0x7f0804d8;

  public static final int m3_radiobutton_ripple=0x7f0804d9;

  public static final int m3_selection_control_ripple=0x7f0804da;

  public static final int m3_tabs_background=0x7f0804db;

  public static final int m3_tabs_line_indicator=0x7f0804dc;

  public static final int m3_tabs_rounded_line_indicator=0x7f0804dd;

  public static final int m3_tabs_transparent_background=0x7f0804de;

  public static final int material_cursor_drawable=0x7f0804e1;

  public static final int material_ic_calendar_black_24dp=0x7f0804e2;

  public static final int material_ic_clear_black_24dp=0x7f0804e3;

  public static final int material_ic_edit_black_24dp=0x7f0804e4;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0804e5;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0804e6;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0804e7;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0804e8;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0804e9;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0804ea;

  /**
   * From mtrl_bottomsheet_drag_handle (0x7f0804f4) through notify_panel_notification_icon_bg
   * (0x7f080526) the values run without a gap: 0x526 - 0x4f4 + 1 = 51 fields, one per value.
   */
  public static final int mtrl_bottomsheet_drag_handle=0x7f0804f4;

  /**
   * A name that extends another sorts after it, so mtrl_checkbox_button (0x7f0804f5) precedes
   * mtrl_checkbox_button_checked_unchecked (0x7f0804f6). The _icon_ variants follow next because c
   * sorts before i.
   */
  public static final int mtrl_checkbox_button=0x7f0804f5;

  public static final int mtrl_checkbox_button_checked_unchecked=0x7f0804f6;

  public static final int mtrl_checkbox_button_icon=0x7f0804f7;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0804f8;

  public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f0804f9;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0804fa;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0804fb;

  public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f0804fc;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0804fd;

  public static final int mtrl_checkbox_button_unchecked_checked=0x7f0804fe;

  public static final int mtrl_dialog_background=0x7f0804ff;

  public static final int mtrl_dropdown_arrow=0x7f080500;

  public static final int mtrl_ic_arrow_drop_down=0x7f080501;

  public static final int mtrl_ic_arrow_drop_up=0x7f080502;

  public static final int mtrl_ic_cancel=0x7f080503;

  public static final int mtrl_ic_check_mark=0x7f080504;

  public static final int mtrl_ic_checkbox_checked=0x7f080505;

  public static final int mtrl_ic_checkbox_unchecked=0x7f080506;

  public static final int mtrl_ic_error=0x7f080507;

  public static final int mtrl_ic_indeterminate=0x7f080508;

  public static final int mtrl_navigation_bar_item_background=0x7f080509;

  public static final int mtrl_popupmenu_background=0x7f08050a;

  public static final int mtrl_popupmenu_background_overlay=0x7f08050b;

  /**
   * The ten mtrl_switch_thumb names occupy 0x7f08050c through 0x7f080515, with the plain name
   * first since it is a prefix of the others.
   */
  public static final int mtrl_switch_thumb=0x7f08050c;

  public static final int mtrl_switch_thumb_checked=0x7f08050d;

  public static final int mtrl_switch_thumb_checked_pressed=0x7f08050e;

  public static final int mtrl_switch_thumb_checked_unchecked=0x7f08050f;

  public static final int mtrl_switch_thumb_pressed=0x7f080510;

  public static final int mtrl_switch_thumb_pressed_checked=0x7f080511;

  public static final int mtrl_switch_thumb_pressed_unchecked=0x7f080512;

  public static final int mtrl_switch_thumb_unchecked=0x7f080513;

  public static final int mtrl_switch_thumb_unchecked_checked=0x7f080514;

  public static final int mtrl_switch_thumb_unchecked_pressed=0x7f080515;

  public static final int mtrl_switch_track=0x7f080516;

  public static final int mtrl_switch_track_decoration=0x7f080517;

  public static final int mtrl_tabs_default_indicator=0x7f080518;

  public static final int navigation_empty_icon=0x7f080519;

  /**
   * notification_ names precede notify_panel_notification_icon_bg because the sixth letters
   * differ, i before y. That puts the twelve notification_ fields at 0x7f08051a to 0x7f080525 and
   * notify_ at 0x7f080526.
   */
  public static final int notification_action_background=0x7f08051a;

  public static final int notification_bg=0x7f08051b;

  public static final int notification_bg_low=0x7f08051c;

  public static final int notification_bg_low_normal=0x7f08051d;

  public static final int notification_bg_low_pressed=0x7f08051e;

  public static final int notification_bg_normal=0x7f08051f;

  public static final int notification_bg_normal_pressed=0x7f080520;

  public static final int notification_icon_background=0x7f080521;

  public static final int notification_oversize_large_icon_bg=0x7f080522;

  public static final int notification_template_icon_bg=0x7f080523;

  public static final int notification_template_icon_low_bg=0x7f080524;

  public static final int notification_tile_bg=0x7f080525;

  public static final int notify_panel_notification_icon_bg=0x7f080526;

  /**
   * test_level_drawable is 0x7f080614 and tooltip_frame_dark is 0x7f080616, so one value between
   * them is not used by any field here.
   */
  public static final int test_level_drawable=0x7f080614;

  public static final int tooltip_frame_dark=0x7f080616;

  public static final int tooltip_frame_light=0x7f080617;

  /**
   * As the last name in sort order, utils_toast_bg holds the largest value, 0x7f08061f, which is
   * 2131230720 + 1567 = 2131232287 in decimal.
   */
  public static final int utils_toast_bg=0x7f08061f;

  /**
   * Empty and private, its only effect is to stop new R$drawable() from outside this class, and no
   * instance fields exist for it to set.
   */
  private R$drawable() {
  }
}
