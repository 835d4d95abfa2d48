/*
 * Holds one hundred fifty-four named int constants that fill 2131230720 through 2131230873 with no
 * gap, rising by one per line; names run alphabetically from action_bar_color to yellow, then a
 * second alphabetical run starts at mcv_text_date_dark, so those later names sort before yellow
 * yet carry higher numbers.
 */
package com.jalvotia;

/**
 * Because each line adds one, a value is 2131230720 plus the field's zero-based position: black,
 * tenth in the list, holds 2131230720 + 9 = 2131230729.
 */
public final class R$color {
    /**
     * As with any static final int set from a literal, readers compiled against this class keep
     * the number they were built with, so a renumbered entry only reaches them after recompiling.
     */
    public static final int action_bar_color = 2131230720;
    public static final int analyze = 2131230721;
    public static final int backgroud = 2131230722;
    public static final int background_gradient_end = 2131230723;
    public static final int background_gradient_start = 2131230724;
    public static final int background_tab_pressed = 2131230725;
    public static final int background_window = 2131230726;
    public static final int bg_dialog = 2131230727;
    public static final int bg_gray = 2131230728;
    /**
     * Entries sharing a prefix sit together only through the alphabetical order; black through
     * black_transparency take fourteen adjacent values, 2131230729 to 2131230742.
     */
    public static final int black = 2131230729;
    public static final int black_70 = 2131230730;
    public static final int black_font = 2131230731;
    public static final int black_font_simple_1 = 2131230732;
    public static final int black_font_simple_2 = 2131230733;
    public static final int black_font_simple_3 = 2131230734;
    public static final int black_font_simple_4 = 2131230735;
    public static final int black_info = 2131230736;
    public static final int black_jobinfo = 2131230737;
    public static final int black_opaque = 2131230738;
    public static final int black_p50 = 2131230739;
    public static final int black_title = 2131230740;
    public static final int black_title_dialog = 2131230741;
    public static final int black_transparency = 2131230742;
    public static final int blue = 2131230743;
    public static final int blue_dialog = 2131230744;
    public static final int blue_tab = 2131230745;
    public static final int blue_tab_hover = 2131230746;
    public static final int bottom_text_color_normal = 2131230747;
    /**
     * The btn_ entries come as normal and pressed pairs with neighbouring values, for example
     * btn_blue_normal 2131230748 and btn_blue_pressed 2131230749; btn_gray adds a third entry,
     * btn_gray_pressed_status.
     */
    public static final int btn_blue_normal = 2131230748;
    public static final int btn_blue_pressed = 2131230749;
    public static final int btn_gray_normal = 2131230750;
    public static final int btn_gray_pressed = 2131230751;
    public static final int btn_gray_pressed_status = 2131230752;
    public static final int btn_green_noraml = 2131230753;
    public static final int btn_green_pressed = 2131230754;
    public static final int btn_logout_normal = 2131230755;
    public static final int btn_logout_pressed = 2131230756;
    public static final int btn_pressed_green_solid = 2131230757;
    public static final int cancel = 2131230758;
    public static final int cancel_pressed = 2131230759;
    public static final int chat_black_alpa = 2131230760;
    public static final int chat_send_text_color = 2131230761;
    public static final int click_default = 2131230762;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark fall between click_default and common_bg
     * because sorting is by character and l comes before m.
     */
    public static final int colorAccent = 2131230763;
    public static final int colorPrimary = 2131230764;
    public static final int colorPrimaryDark = 2131230765;
    public static final int common_bg = 2131230766;
    public static final int common_bottom_bar_normal_bg = 2131230767;
    public static final int common_bottom_bar_selected_bg = 2131230768;
    public static final int common_botton_bar_blue = 2131230769;
    public static final int custom_gainsboro1 = 2131230770;
    public static final int darkgrey = 2131230771;
    public static final int deep_gray = 2131230772;
    public static final int default_background = 2131230773;
    public static final int default_page_bgcolor = 2131230774;
    public static final int detail_background = 2131230775;
    public static final int divider = 2131230776;
    public static final int divider_list = 2131230777;
    public static final int error_item_color = 2131230778;
    public static final int fastlane_background = 2131230779;
    /**
     * ff135689 through ff29283A are plain field names; their values, 2131230780 to 2131230783,
     * come from the same one-per-line run as every other entry, not from the characters in the
     * name.
     */
    public static final int ff135689 = 2131230780;
    public static final int ff1b305d = 2131230781;
    public static final int ff1f8fe4 = 2131230782;
    public static final int ff29283A = 2131230783;
    public static final int font_gray = 2131230784;
    /**
     * gray through gray_title form thirteen adjacent values, 2131230785 to 2131230797; grey,
     * spelled with e, is a separate field at 2131230801 outside that block.
     */
    public static final int gray = 2131230785;
    public static final int gray_dialog = 2131230786;
    public static final int gray_hint = 2131230787;
    public static final int gray_home = 2131230788;
    public static final int gray_info = 2131230789;
    public static final int gray_line = 2131230790;
    public static final int gray_list_select = 2131230791;
    public static final int gray_normal = 2131230792;
    public static final int gray_pressed = 2131230793;
    public static final int gray_sdialog_select = 2131230794;
    public static final int gray_tab = 2131230795;
    public static final int gray_textbg = 2131230796;
    public static final int gray_title = 2131230797;
    public static final int green = 2131230798;
    public static final int green_two = 2131230799;
    public static final int green_two_1 = 2131230800;
    public static final int grey = 2131230801;
    public static final int grid_state_focused = 2131230802;
    public static final int grid_state_pressed = 2131230803;
    public static final int img_full_opaque = 2131230804;
    public static final int img_soft_opaque = 2131230805;
    public static final int item_pressed = 2131230806;
    public static final int lightgrey = 2131230807;
    public static final int lightransparent = 2131230808;
    /**
     * The nine login entries run from 2131230809 to 2131230817, with login_pressed last because p
     * sorts after b, e, f and h.
     */
    public static final int login = 2131230809;
    public static final int login_background = 2131230810;
    public static final int login_edit = 2131230811;
    public static final int login_edit_stroke = 2131230812;
    public static final int login_font = 2131230813;
    public static final int login_font_second = 2131230814;
    public static final int login_head_background = 2131230815;
    public static final int login_head_register = 2131230816;
    public static final int login_pressed = 2131230817;
    public static final int navpage = 2131230818;
    public static final int orager_light = 2131230819;
    public static final int orange = 2131230820;
    public static final int orange_transparent = 2131230821;
    public static final int pink = 2131230822;
    public static final int pink_head = 2131230823;
    public static final int pink_transparent = 2131230824;
    public static final int pink_two = 2131230825;
    public static final int possible_result_points = 2131230826;
    public static final int purple = 2131230827;
    public static final int red = 2131230828;
    public static final int red_login = 2131230829;
    public static final int register_background = 2131230830;
    public static final int report = 2131230831;
    public static final int schedule = 2131230832;
    public static final int search_opaque = 2131230833;
    public static final int selected_background = 2131230834;
    public static final int semitransparent = 2131230835;
    public static final int signin = 2131230836;
    public static final int soft_opaque = 2131230837;
    public static final int stroke = 2131230838;
    public static final int tab_item_pressed = 2131230839;
    public static final int tab_layout_bg = 2131230840;
    public static final int task = 2131230841;
    public static final int text_color_light = 2131230842;
    public static final int text_light = 2131230843;
    /**
     * The four textcolor_ entries hold 2131230844 to 2131230847 in the order black, line, red,
     * white.
     */
    public static final int textcolor_black = 2131230844;
    public static final int textcolor_line = 2131230845;
    public static final int textcolor_red = 2131230846;
    public static final int textcolor_white = 2131230847;
    public static final int toasterro = 2131230848;
    public static final int top_bar_normal_bg = 2131230849;
    public static final int tra_half = 2131230850;
    /**
     * transparent precedes transparent_half and transparent_hover because a name that is a prefix
     * of another sorts first; they hold 2131230851 to 2131230853.
     */
    public static final int transparent = 2131230851;
    public static final int transparent_half = 2131230852;
    public static final int transparent_hover = 2131230853;
    /**
     * The three viewfinder_ entries take 2131230854 to 2131230856 in frame, laser, mask order.
     */
    public static final int viewfinder_frame = 2131230854;
    public static final int viewfinder_laser = 2131230855;
    public static final int viewfinder_mask = 2131230856;
    public static final int white = 2131230857;
    /**
     * yellow, at 2131230858, ends the first alphabetical run; every field below it is numbered
     * higher although its name sorts earlier.
     */
    public static final int yellow = 2131230858;
    /**
     * A second alphabetical run starts here at 2131230859, one above yellow, and continues to
     * mm_title_btn_text at 2131230873, so finding a value by alphabetical position across the
     * whole class would be off for these fifteen.
     */
    public static final int mcv_text_date_dark = 2131230859;
    public static final int mcv_text_date_light = 2131230860;
    public static final int message_textcolor = 2131230861;
    /**
     * The twelve mm_ entries hold the top values of the class, 2131230862 to 2131230873.
     */
    public static final int mm_actbtn_text = 2131230862;
    public static final int mm_btn_text = 2131230863;
    public static final int mm_choice_text_color = 2131230864;
    public static final int mm_hyper_text = 2131230865;
    public static final int mm_list_textcolor_one = 2131230866;
    public static final int mm_list_textcolor_time = 2131230867;
    public static final int mm_list_textcolor_two = 2131230868;
    public static final int mm_pref_summary = 2131230869;
    public static final int mm_pref_title = 2131230870;
    public static final int mm_style_one_btn_text = 2131230871;
    public static final int mm_style_two_btn_text = 2131230872;
    public static final int mm_title_btn_text = 2131230873;
}
