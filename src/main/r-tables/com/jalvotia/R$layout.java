/*
 * Maps each layout name to a fixed int so code can name a layout by a constant instead of a raw
 * number. Every value shares the upper half 0x7f04. The lower half counts up by one from 0x0000,
 * in the same alphabetical order as the names. That gives 273 distinct values from 0x7f040000 to
 * 0x7f040110. No member holds state or runs logic; the fields are only read.
 */
package com.jalvotia;

/**
 * Holds only public static final int fields with constant initializers. Java treats these as
 * compile-time constants and copies their values into each class that reads them. A changed value
 * therefore reaches a caller only after that caller is recompiled, and a stale caller keeps the
 * old number without any error.
 */
public final class R$layout {
    /**
     * First entry, low half 0x0000. Each following line adds exactly one, so an entry's low half
     * equals its zero-based position in this list. For example, action_bar_right_button two lines
     * down is 0x0002, the third name.
     */
    public static final int action_bar = 0x7f040000;
    public static final int action_bar_left_imagebutton = 0x7f040001;
    public static final int action_bar_right_button = 0x7f040002;
    public static final int activity_about_us = 0x7f040003;
    public static final int activity_account = 0x7f040004;
    public static final int activity_activity_detail = 0x7f040005;
    public static final int activity_add_item = 0x7f040006;
    public static final int activity_ads_detail = 0x7f040007;
    public static final int activity_ads_main = 0x7f040008;
    public static final int activity_ads_main_item = 0x7f040009;
    public static final int activity_album_viewpager = 0x7f04000a;
    public static final int activity_at = 0x7f04000b;
    public static final int activity_baidumap = 0x7f04000c;
    public static final int activity_bind_micro_msg = 0x7f04000d;
    public static final int activity_ccregister = 0x7f04000e;
    public static final int activity_change_phone = 0x7f04000f;
    /**
     * Index 16: the line before ends at 0x0f and this one goes on to 0x10. The count carries
     * across hex digits without a gap, so a missing or repeated number anywhere would break the
     * one-per-line pattern that holds from the first entry to the last.
     */
    public static final int activity_chat = 0x7f040010;
    public static final int activity_choose_relation = 0x7f040011;
    public static final int activity_choose_type = 0x7f040012;
    public static final int activity_commerce_search = 0x7f040013;
    public static final int activity_commerce_task = 0x7f040014;
    public static final int activity_company_list = 0x7f040015;
    public static final int activity_company_publish_task_edit = 0x7f040016;
    public static final int activity_company_received_task = 0x7f040017;
    public static final int activity_company_register = 0x7f040018;
    public static final int activity_contact = 0x7f040019;
    public static final int activity_create_schedule = 0x7f04001a;
    public static final int activity_create_task = 0x7f04001b;
    public static final int activity_data_analyze = 0x7f04001c;
    public static final int activity_data_edit = 0x7f04001d;
    public static final int activity_detail = 0x7f04001e;
    public static final int activity_detail_bottom = 0x7f04001f;
    public static final int activity_detail_top_view = 0x7f040020;
    public static final int activity_discover_search = 0x7f040021;
    public static final int activity_dynamic_list = 0x7f040022;
    public static final int activity_edit = 0x7f040023;
    public static final int activity_edit_commerce = 0x7f040024;
    public static final int activity_edit_company = 0x7f040025;
    public static final int activity_enroll = 0x7f040026;
    public static final int activity_enroll_item = 0x7f040027;
    public static final int activity_extend_appoint = 0x7f040028;
    public static final int activity_feedback = 0x7f040029;
    public static final int activity_group_blacklist = 0x7f04002a;
    public static final int activity_group_circle_detail_item = 0x7f04002b;
    public static final int activity_group_details = 0x7f04002c;
    public static final int activity_group_pick_contacts = 0x7f04002d;
    public static final int activity_group_simle_details = 0x7f04002e;
    public static final int activity_image_bucket = 0x7f04002f;
    public static final int activity_image_grid = 0x7f040030;
    public static final int activity_image_switch = 0x7f040031;
    public static final int activity_invite = 0x7f040032;
    public static final int activity_list_main = 0x7f040033;
    public static final int activity_list_main_item = 0x7f040034;
    public static final int activity_load_more = 0x7f040035;
    public static final int activity_login = 0x7f040036;
    /**
     * activity_main is index 55, 0x37. It sits after activity_login because names sort character
     * by character ("main" after "login"), not by meaning. The low half here is purely a position
     * and says nothing about which screen is primary.
     */
    public static final int activity_main = 0x7f040037;
    public static final int activity_manage_member = 0x7f040038;
    public static final int activity_manage_member_item = 0x7f040039;
    public static final int activity_map = 0x7f04003a;
    public static final int activity_member_active = 0x7f04003b;
    public static final int activity_modify_schedule = 0x7f04003c;
    public static final int activity_my_attention = 0x7f04003d;
    public static final int activity_my_compaign = 0x7f04003e;
    public static final int activity_new_group = 0x7f04003f;
    public static final int activity_new_report = 0x7f040040;
    public static final int activity_news_detail = 0x7f040041;
    public static final int activity_news_detail_topview = 0x7f040042;
    public static final int activity_news_info = 0x7f040043;
    public static final int activity_news_info_item = 0x7f040044;
    public static final int activity_notice = 0x7f040045;
    public static final int activity_office = 0x7f040046;
    public static final int activity_phone = 0x7f040047;
    public static final int activity_pick_contact_no_checkbox = 0x7f040048;
    public static final int activity_picture_clipper = 0x7f040049;
    public static final int activity_public_groups = 0x7f04004a;
    public static final int activity_public_groups_search = 0x7f04004b;
    public static final int activity_recharge = 0x7f04004c;
    public static final int activity_recommend_yi_circle_detail = 0x7f04004d;
    public static final int activity_recommended_group = 0x7f04004e;
    public static final int activity_register = 0x7f04004f;
    public static final int activity_release_trend = 0x7f040050;
    public static final int activity_remind = 0x7f040051;
    public static final int activity_report_detail = 0x7f040052;
    public static final int activity_report_edit = 0x7f040053;
    public static final int activity_reset_pwd = 0x7f040054;
    public static final int activity_schedule_contact = 0x7f040055;
    public static final int activity_schedule_detail = 0x7f040056;
    public static final int activity_schedule_manage = 0x7f040057;
    public static final int activity_search = 0x7f040058;
    public static final int activity_select_company = 0x7f040059;
    public static final int activity_select_participant = 0x7f04005a;
    public static final int activity_set_repeat = 0x7f04005b;
    public static final int activity_settings = 0x7f04005c;
    public static final int activity_show_big_image = 0x7f04005d;
    public static final int activity_show_file = 0x7f04005e;
    public static final int activity_sign_in = 0x7f04005f;
    public static final int activity_smart_search = 0x7f040060;
    public static final int activity_task_detail = 0x7f040061;
    public static final int activity_task_manage = 0x7f040062;
    public static final int activity_treasure = 0x7f040063;
    public static final int activity_trend_detail = 0x7f040064;
    public static final int activity_trend_relay = 0x7f040065;
    public static final int activity_web = 0x7f040066;
    public static final int activity_welcome = 0x7f040067;
    public static final int activity_work_report = 0x7f040068;
    /**
     * The activity_ names end at 0x68 and address_picker goes on at 0x69. Entries with a shared
     * prefix are contiguous only because the whole list is sorted alphabetically; no prefix gets a
     * reserved range of its own.
     */
    public static final int address_picker = 0x7f040069;
    public static final int ads_add_item = 0x7f04006a;
    public static final int ads_detail_bottom_item = 0x7f04006b;
    public static final int ads_webview = 0x7f04006c;
    public static final int alert_dialog = 0x7f04006d;
    public static final int center_music_more_window = 0x7f04006e;
    public static final int chat_neterror_item = 0x7f04006f;
    public static final int choose_griditem = 0x7f040070;
    /**
     * Code reads this field by its exact name, so any reference must use the spelling shown here.
     * A reference spelled differently is a compile error, not a lookup that fails at run time.
     */
    public static final int commom_back_btn = 0x7f040071;
    public static final int context_menu_for_image = 0x7f040072;
    public static final int context_menu_for_location = 0x7f040073;
    public static final int context_menu_for_text = 0x7f040074;
    public static final int context_menu_for_video = 0x7f040075;
    public static final int context_menu_for_voice = 0x7f040076;
    public static final int detail = 0x7f040077;
    public static final int dialog_account_type = 0x7f040078;
    public static final int dialog_bind = 0x7f040079;
    public static final int dialog_bind_again = 0x7f04007a;
    public static final int dialog_confirm = 0x7f04007b;
    public static final int dialog_date_and_time = 0x7f04007c;
    public static final int dialog_edit_remark = 0x7f04007d;
    public static final int dialog_hint_message = 0x7f04007e;
    public static final int dialog_input_pwd = 0x7f04007f;
    public static final int dialog_loading = 0x7f040080;
    public static final int dialog_pay_result = 0x7f040081;
    public static final int dialog_photos = 0x7f040082;
    public static final int dialog_pick_company = 0x7f040083;
    public static final int dialog_pick_industry = 0x7f040084;
    public static final int dialog_reject = 0x7f040085;
    public static final int dialog_task_menu = 0x7f040086;
    public static final int edit_schedule_main = 0x7f040087;
    public static final int empty_view = 0x7f040088;
    public static final int entry = 0x7f040089;
    public static final int expression_gridview = 0x7f04008a;
    /**
     * First of the fragment_ names, index 139. They run through fragment_yidu at 0xb9, index 185,
     * so 47 consecutive values. A range test on the low half between 0x8b and 0xb9 matches exactly
     * these names in this table.
     */
    public static final int fragment_analyze = 0x7f04008b;
    public static final int fragment_at = 0x7f04008c;
    public static final int fragment_business = 0x7f04008d;
    public static final int fragment_campaign = 0x7f04008e;
    public static final int fragment_cc_detail = 0x7f04008f;
    public static final int fragment_cc_task_manage = 0x7f040090;
    public static final int fragment_ccregister = 0x7f040091;
    public static final int fragment_chart = 0x7f040092;
    public static final int fragment_com_task_manage = 0x7f040093;
    public static final int fragment_commerce_mine = 0x7f040094;
    public static final int fragment_company_detail = 0x7f040095;
    public static final int fragment_company_mine = 0x7f040096;
    public static final int fragment_company_register = 0x7f040097;
    public static final int fragment_contact_list = 0x7f040098;
    public static final int fragment_conversation_history = 0x7f040099;
    public static final int fragment_conversation_settings = 0x7f04009a;
    public static final int fragment_discover = 0x7f04009b;
    public static final int fragment_discover_main = 0x7f04009c;
    public static final int fragment_edit_cc = 0x7f04009d;
    public static final int fragment_edit_company = 0x7f04009e;
    public static final int fragment_group_list = 0x7f04009f;
    public static final int fragment_group_list_item = 0x7f0400a0;
    public static final int fragment_groups = 0x7f0400a1;
    public static final int fragment_media = 0x7f0400a2;
    public static final int fragment_message_list = 0x7f0400a3;
    public static final int fragment_message_list_item = 0x7f0400a4;
    public static final int fragment_messages_main = 0x7f0400a5;
    public static final int fragment_mine = 0x7f0400a6;
    public static final int fragment_open = 0x7f0400a7;
    public static final int fragment_origin = 0x7f0400a8;
    public static final int fragment_person_mine = 0x7f0400a9;
    public static final int fragment_personal_detail = 0x7f0400aa;
    public static final int fragment_recharge = 0x7f0400ab;
    public static final int fragment_recommend_group_list_item = 0x7f0400ac;
    public static final int fragment_register = 0x7f0400ad;
    public static final int fragment_release_trend = 0x7f0400ae;
    public static final int fragment_report_list = 0x7f0400af;
    public static final int fragment_schedule = 0x7f0400b0;
    public static final int fragment_search_origin = 0x7f0400b1;
    public static final int fragment_statistic_column = 0x7f0400b2;
    public static final int fragment_statistic_line = 0x7f0400b3;
    public static final int fragment_statistic_pie = 0x7f0400b4;
    public static final int fragment_task_detail_publish_company = 0x7f0400b5;
    public static final int fragment_task_list = 0x7f0400b6;
    public static final int fragment_trend_detail = 0x7f0400b7;
    public static final int fragment_trend_relay = 0x7f0400b8;
    public static final int fragment_yidu = 0x7f0400b9;
    /**
     * grid, at 0xba, directly follows fragment_yidu at 0xb9. The item_ names later begin at 0xbe
     * (item_add_contact), after image_grid_fragment, image_item and include_action_bar fill 0xbb
     * to 0xbd.
     */
    public static final int grid = 0x7f0400ba;
    public static final int image_grid_fragment = 0x7f0400bb;
    public static final int image_item = 0x7f0400bc;
    public static final int include_action_bar = 0x7f0400bd;
    public static final int item_add_contact = 0x7f0400be;
    public static final int item_add_photo = 0x7f0400bf;
    public static final int item_at = 0x7f0400c0;
    public static final int item_attention_cc = 0x7f0400c1;
    public static final int item_attention_com = 0x7f0400c2;
    public static final int item_commerce_detail_contact = 0x7f0400c3;
    public static final int item_data_analyse = 0x7f0400c4;
    public static final int item_data_list = 0x7f0400c5;
    public static final int item_gallery = 0x7f0400c6;
    public static final int item_image_bucket = 0x7f0400c7;
    public static final int item_image_grid = 0x7f0400c8;
    public static final int item_my_compaign = 0x7f0400c9;
    public static final int item_out = 0x7f0400ca;
    public static final int item_pager_image = 0x7f0400cb;
    public static final int item_participant_list = 0x7f0400cc;
    public static final int item_relation = 0x7f0400cd;
    public static final int item_remind_list = 0x7f0400ce;
    public static final int item_report = 0x7f0400cf;
    public static final int item_report_comment = 0x7f0400d0;
    public static final int item_schedule_list = 0x7f0400d1;
    public static final int item_task_list = 0x7f0400d2;
    public static final int item_trend_comment = 0x7f0400d3;
    public static final int item_yidu = 0x7f0400d4;
    public static final int item_yidu_share = 0x7f0400d5;
    public static final int layout_islogin_dialog = 0x7f0400d6;
    public static final int layout_parent_album_dialog = 0x7f0400d7;
    public static final int layout_photo_del_dialog = 0x7f0400d8;
    public static final int layout_slideshow = 0x7f0400d9;
    public static final int layout_spinner = 0x7f0400da;
    public static final int list_item = 0x7f0400db;
    public static final int listview_footer_view = 0x7f0400dc;
    public static final int logout_actionsheet = 0x7f0400dd;
    /**
     * main, at 0xde, is a separate entry from activity_main at 0x37. The two names share no value,
     * so swapping one for the other in a caller silently selects a different layout rather than
     * failing.
     */
    public static final int main = 0x7f0400de;
    public static final int news_add_item = 0x7f0400df;
    /**
     * Has the same name as pay_result in the menu table, which is 0x7f0c0005. The two are fields
     * of different classes, so a caller must qualify the name by its class. The values differ in
     * the upper half, 0x7f04 against 0x7f0c, so they never compare equal.
     */
    public static final int pay_result = 0x7f0400e0;
    public static final int picker_time_date = 0x7f0400e1;
    public static final int pop_address = 0x7f0400e2;
    public static final int pop_address_item = 0x7f0400e3;
    public static final int popup_delete = 0x7f0400e4;
    public static final int popup_edit_and_delete = 0x7f0400e5;
    public static final int popup_industry = 0x7f0400e6;
    public static final int popup_main = 0x7f0400e7;
    public static final int popup_main_item = 0x7f0400e8;
    public static final int popup_pick_photo = 0x7f0400e9;
    public static final int popup_share = 0x7f0400ea;
    public static final int popup_share_invite = 0x7f0400eb;
    public static final int popup_task = 0x7f0400ec;
    public static final int popup_types = 0x7f0400ed;
    public static final int pull_to_refresh_header = 0x7f0400ee;
    public static final int recorder_activity = 0x7f0400ef;
    public static final int report_detail_head = 0x7f0400f0;
    public static final int row_add_group = 0x7f0400f1;
    public static final int row_chat_history = 0x7f0400f2;
    public static final int row_contact = 0x7f0400f3;
    public static final int row_contact_with_checkbox = 0x7f0400f4;
    public static final int row_expression = 0x7f0400f5;
    public static final int row_group = 0x7f0400f6;
    /**
     * The eight row_received_ names here match the eight row_sent_ names that follow, with the
     * same suffixes in the same order. Each sent value is the received value plus 8. For example,
     * row_received_file 0xf7 pairs with row_sent_file 0xff, and row_received_voice_call 0xfe pairs
     * with row_sent_voice_call 0x106.
     */
    public static final int row_received_file = 0x7f0400f7;
    public static final int row_received_location = 0x7f0400f8;
    public static final int row_received_message = 0x7f0400f9;
    public static final int row_received_picture = 0x7f0400fa;
    public static final int row_received_video = 0x7f0400fb;
    public static final int row_received_video_call = 0x7f0400fc;
    public static final int row_received_voice = 0x7f0400fd;
    public static final int row_received_voice_call = 0x7f0400fe;
    public static final int row_sent_file = 0x7f0400ff;
    /**
     * First value past 0xff, at 0x100. The low half is the lower 16 bits of the int, so entries
     * could keep counting to 0xffff. One more step past that would carry into the upper half and
     * turn 0x7f04ffff into 0x7f050000.
     */
    public static final int row_sent_location = 0x7f040100;
    public static final int row_sent_message = 0x7f040101;
    public static final int row_sent_picture = 0x7f040102;
    public static final int row_sent_video = 0x7f040103;
    public static final int row_sent_video_call = 0x7f040104;
    public static final int row_sent_voice = 0x7f040105;
    public static final int row_sent_voice_call = 0x7f040106;
    public static final int search_bar = 0x7f040107;
    public static final int search_bar_with_padding = 0x7f040108;
    public static final int shareview = 0x7f040109;
    public static final int showvideo_activity = 0x7f04010a;
    /**
     * toast is index 262, 0x106. The layout names here do not overlap the menu names except for
     * pay_result, so most of these fields have no namesake in the other table.
     */
    public static final int toast = 0x7f04010b;
    public static final int top_view = 0x7f04010c;
    public static final int trend_detail_top_view = 0x7f04010d;
    public static final int vw_xscrollview_layout = 0x7f04010e;
    public static final int xlistview_footer = 0x7f04010f;
    /**
     * Last entry, index 272, 0x110, making 273 constants in all. Every layout value in this table
     * lies between 0x7f040000 and 0x7f040110 inclusive.
     */
    public static final int xlistview_header = 0x7f040110;
}
