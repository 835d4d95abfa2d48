/*
 * Gives sixty-eight names the int constants 2131099648 through 2131099715, one apart per line; the
 * list is mostly alphabetical, but activity_horizontal_margin opens it and the capitalised names
 * come before activity_vertical_margin, so values track the listed order rather than any single
 * sort.
 */
package com.jalvotia;

/**
 * A value is 2131099648 plus the field's zero-based position: TitleTextSize, twelfth, holds
 * 2131099659, and activity_vertical_margin, thirteenth, holds 2131099660.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099648;
    /**
     * The eleven capitalised names take 2131099649 to 2131099659 as one block between the two
     * activity entries.
     */
    public static final int BasicTextSize = 2131099649;
    public static final int ChattingContentMinHeight = 2131099650;
    public static final int ChattingTextSize = 2131099651;
    public static final int ConversationItemHeight = 2131099652;
    public static final int LargeAvatarSize = 2131099653;
    public static final int LargeTextSize = 2131099654;
    public static final int LargestTextSize = 2131099655;
    public static final int PreferenceItemHeight = 2131099656;
    public static final int SmallTextSize = 2131099657;
    public static final int SmallerTextSize = 2131099658;
    public static final int TitleTextSize = 2131099659;
    public static final int activity_vertical_margin = 2131099660;
    public static final int base_action_bar_height = 2131099661;
    public static final int base_action_bar_title_size = 2131099662;
    public static final int calendar_day_headers_paddingbottom = 2131099663;
    public static final int calendar_month_title_bottommargin = 2131099664;
    public static final int calendar_month_topmargin = 2131099665;
    public static final int calendar_text_medium = 2131099666;
    public static final int calendar_text_small = 2131099667;
    public static final int call_button_padding_left = 2131099668;
    public static final int call_button_padding_right = 2131099669;
    public static final int call_button_padding_vertical = 2131099670;
    public static final int fab_margin = 2131099671;
    public static final int field_margin_right = 2131099672;
    public static final int field_textsize = 2131099673;
    public static final int height_row_weixin = 2131099674;
    public static final int height_top_bar = 2131099675;
    public static final int historyscore_tb = 2131099676;
    public static final int image_thumbnail_size = 2131099677;
    public static final int image_thumbnail_spacing = 2131099678;
    public static final int margin_chat_activity = 2131099679;
    public static final int nav_header_height = 2131099680;
    public static final int nav_header_vertical_spacing = 2131099681;
    /**
     * Digits in these names sort as text, not as numbers: padding_10dp, padding_15dp and
     * padding_20dp come before padding_3dp, so padding_3dp holds 2131099685, one above
     * padding_20dp, and no field's value carries the size its name mentions.
     */
    public static final int padding_10dp = 2131099682;
    public static final int padding_15dp = 2131099683;
    public static final int padding_20dp = 2131099684;
    public static final int padding_3dp = 2131099685;
    public static final int padding_5dp = 2131099686;
    public static final int padding_8dp = 2131099687;
    public static final int padding_search_bar = 2131099688;
    public static final int sidebar_text_size = 2131099689;
    /**
     * The sixteen size_ entries fill 2131099690 to 2131099705; size_jobs_info comes before its
     * longer variants because a name that is a prefix of another sorts first.
     */
    public static final int size_avatar = 2131099690;
    public static final int size_jobs_info = 2131099691;
    public static final int size_jobs_info_larger = 2131099692;
    public static final int size_jobs_info_largest = 2131099693;
    public static final int size_jobs_info_small = 2131099694;
    public static final int size_jobs_info_ssmall = 2131099695;
    public static final int size_jobs_title = 2131099696;
    public static final int size_jobs_title_larger = 2131099697;
    public static final int size_jobs_title_mediu = 2131099698;
    public static final int size_larger = 2131099699;
    public static final int size_mediu = 2131099700;
    public static final int size_menu_action = 2131099701;
    public static final int size_small = 2131099702;
    public static final int size_ssmall = 2131099703;
    public static final int size_tab = 2131099704;
    public static final int size_title_action = 2131099705;
    public static final int spacing_10dp = 2131099706;
    public static final int spacing_15dp = 2131099707;
    /**
     * Text order again puts spacing_5dp after spacing_15dp, so it holds 2131099708.
     */
    public static final int spacing_5dp = 2131099708;
    public static final int text_margin = 2131099709;
    /**
     * Here text order and numeric order agree, so text_size_12sp through text_size_18sp hold
     * rising values 2131099710 to 2131099715, the last in the class.
     */
    public static final int text_size_12sp = 2131099710;
    public static final int text_size_13sp = 2131099711;
    public static final int text_size_14sp = 2131099712;
    public static final int text_size_15sp = 2131099713;
    public static final int text_size_16sp = 2131099714;
    public static final int text_size_18sp = 2131099715;
}
