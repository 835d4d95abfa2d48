/*
 * Maps 64 style names to int constants. The values rise by one from 2131427328 in declaration
 * order, and the names are sorted by character code, so every capitalized name comes before the
 * lowercase ones.
 */
package com.jalvotia;

/**
 * Final class holding only static constants, read as R$style fields; no two names share a value.
 */
public final class R$style {
    /**
     * AnimFade2 precedes Animation because uppercase F sorts before lowercase i.
     */
    public static final int AnimBottom=2131427328;
    public static final int AnimFade2=2131427329;
    public static final int Animation=2131427330;
    public static final int AppBaseTheme=2131427331;
    public static final int AppTheme=2131427332;
    public static final int ChoicePreferenceButton=2131427333;
    public static final int Line_h=2131427334;
    public static final int MDialog=2131427335;
    public static final int MMBlock=2131427336;
    public static final int MMBody=2131427337;
    public static final int MMBriefText=2131427338;
    public static final int MMButton=2131427339;
    public static final int MMCheckBox=2131427340;
    public static final int MMDivider=2131427341;
    public static final int MMEditText=2131427342;
    public static final int MMFontEmptyMsgLarge=2131427343;
    public static final int MMFontPreferenceLarge=2131427344;
    public static final int MMFontPreferenceProfile=2131427345;
    public static final int MMFontPreferenceSmall=2131427346;
    public static final int MMFontPreferenceSummary=2131427347;
    public static final int MMFontTimeInList=2131427348;
    public static final int MMFontTipInList=2131427349;
    public static final int MMFontTitleInList=2131427350;
    public static final int MMFooter=2131427351;
    public static final int MMFriendListItem=2131427352;
    public static final int MMLabel=2131427353;
    public static final int MMLabelSplit=2131427354;
    public static final int MMLine=2131427355;
    public static final int MMLineActionButton=2131427356;
    public static final int MMLineButton=2131427357;
    public static final int MMLineEditPass=2131427358;
    public static final int MMLineEditText=2131427359;
    public static final int MMLineLabel=2131427360;
    public static final int MMListCatalog=2131427361;
    public static final int MMListItem=2131427362;
    public static final int MMLogin=2131427363;
    public static final int MMMultiLineEditText=2131427364;
    public static final int MMPreferenceTextLarge=2131427365;
    public static final int MMPreferenceTextSmall=2131427366;
    public static final int MMScroll=2131427367;
    public static final int MMSplit=2131427368;
    public static final int MMTitle=2131427369;
    public static final int MMTitleButton=2131427370;
    public static final int MMToolbarButton=2131427371;
    public static final int MyAlertDialog=2131427372;
    public static final int MyDialog=2131427373;
    public static final int MyDialogStyle=2131427374;
    public static final int MyDialogStyleBottom=2131427375;
    public static final int MyFloatingWindow=2131427376;
    public static final int NavPage=2131427377;
    public static final int TextAppearance_MaterialCalendarWidget_Date=2131427378;
    public static final int TextAppearance_MaterialCalendarWidget_Header=2131427379;
    public static final int TextAppearance_MaterialCalendarWidget_WeekDay=2131427380;
    /**
     * From here the names start in lowercase, which is why chat_content_date_style follows
     * TextAppearance_MaterialCalendarWidget_WeekDay.
     */
    public static final int chat_content_date_style=2131427381;
    public static final int chat_text_date_style=2131427382;
    public static final int chat_text_name_style=2131427383;
    public static final int confirmDialog=2131427384;
    public static final int devide_line_eee=2131427385;
    public static final int dialog=2131427386;
    public static final int horizontal_slide=2131427387;
    public static final int menuDialog=2131427388;
    public static final int progress_dialog=2131427389;
    public static final int underline_style=2131427390;
    /**
     * The last value, 2131427391, is the first plus 63, matching 64 entries; keeping the one-step
     * sequence when a name is inserted means renumbering every constant after it.
     */
    public static final int vertical_line_style=2131427391;
}
