/*
 * Holds integer ids for named layouts as compile-time constants. Java inlines such constants into
 * the classes that use them, so changing a value here only reaches those classes once they are
 * recompiled.
 */
package com.jallador.myprofile;

public final class LayoutIds {
    /**
     * Within each run the values rise by one per entry. Nothing here checks for duplicates, so a
     * new entry must not reuse a number already listed.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The sequence jumps from 2130968600 to 2130968607 here, so the numbers in between are not
     * used by this class.
     */
    public static final int design_navigation_item = 2130968607;
    public static final int design_navigation_item_header = 2130968608;
    public static final int design_navigation_item_separator = 2130968609;
    public static final int design_navigation_item_subheader = 2130968610;
    public static final int design_navigation_menu = 2130968611;
    /**
     * Another jump, from 2130968611 to 2130968634; the layout_ entries then rise by one.
     */
    public static final int layout_snackbar = 2130968634;
    public static final int layout_snackbar_include = 2130968635;
    public static final int layout_tab_icon = 2130968636;
    public static final int layout_tab_text = 2130968637;
    /**
     * The values jump from 2130968637 to 2130968644 before the notification_ entries.
     */
    public static final int notification_media_action = 2130968644;
    public static final int notification_media_cancel_action = 2130968645;
    public static final int notification_template_big_media = 2130968646;
    public static final int notification_template_big_media_narrow = 2130968647;
    public static final int notification_template_lines = 2130968648;
    public static final int notification_template_media = 2130968649;
    public static final int notification_template_part_chronometer = 2130968650;
    public static final int notification_template_part_time = 2130968651;
    /**
     * 2130968652 is skipped; the remaining entries continue upward by one.
     */
    public static final int select_dialog_item_material = 2130968653;
    public static final int select_dialog_multichoice_material = 2130968654;
    public static final int select_dialog_singlechoice_material = 2130968655;
    public static final int support_simple_spinner_dropdown_item = 2130968656;
}
