/*
 * Assigns forty-six names the int values 2130771968 through 2130772013, each used once with no
 * gap; fields are listed alphabetically but the numbers follow another order, so a field's place
 * in the list does not predict its value.
 */
package com.jalvotia;

/**
 * Each field is a static final int set from a constant, so javac copies the number into every
 * class that reads it; changing a value here leaves already-compiled readers with the old number
 * until they are rebuilt.
 */
public final class R$attr {
    public static final int activeColor = 2130771970;
    public static final int activeRadius = 2130771978;
    public static final int activeType = 2130771976;
    public static final int adapterViewBackground = 2130772004;
    /**
     * auto_play holds the lowest value, 2130771968; item_count, listed much lower, takes
     * 2130771969, and activeColor follows at 2130771970.
     */
    public static final int auto_play = 2130771968;
    public static final int border_color = 2130771980;
    /**
     * border_thickness, border_inside_color and border_outside_color hold the three highest
     * values, up to 2130772013, apart from border_width and border_color at 2130771979 and
     * 2130771980.
     */
    public static final int border_inside_color = 2130772012;
    public static final int border_outside_color = 2130772013;
    public static final int border_thickness = 2130772011;
    public static final int border_width = 2130771979;
    public static final int centered = 2130771973;
    public static final int circleSeparation = 2130771977;
    public static final int fadeOut = 2130771974;
    public static final int headerBackground = 2130772005;
    public static final int headerTextColor = 2130772006;
    public static final int inactiveColor = 2130771971;
    public static final int inactiveType = 2130771975;
    public static final int item_count = 2130771969;
    /**
     * The mcv_ names share one unbroken block, 2130771981 to 2130771992, opened by
     * mcv_dateTextAppearance and closed by mcv_firstDayOfWeek, unlike their listed order.
     */
    public static final int mcv_arrowColor = 2130771984;
    public static final int mcv_dateTextAppearance = 2130771981;
    public static final int mcv_firstDayOfWeek = 2130771992;
    public static final int mcv_headerTextAppearance = 2130771983;
    public static final int mcv_leftArrowMask = 2130771985;
    public static final int mcv_monthLabels = 2130771990;
    public static final int mcv_rightArrowMask = 2130771986;
    public static final int mcv_selectionColor = 2130771987;
    public static final int mcv_showOtherDates = 2130771988;
    public static final int mcv_tileSize = 2130771991;
    public static final int mcv_weekDayLabels = 2130771989;
    public static final int mcv_weekDayTextAppearance = 2130771982;
    /**
     * The psts names likewise fill 2130771993 to 2130772003, from pstsIndicatorColor to
     * pstsTextAllCaps.
     */
    public static final int pstsDividerColor = 2130771995;
    public static final int pstsDividerPadding = 2130771998;
    public static final int pstsIndicatorColor = 2130771993;
    public static final int pstsIndicatorHeight = 2130771996;
    public static final int pstsScrollOffset = 2130772000;
    public static final int pstsShouldExpand = 2130772002;
    public static final int pstsTabBackground = 2130772001;
    public static final int pstsTabPaddingLeftRight = 2130771999;
    public static final int pstsTextAllCaps = 2130772003;
    public static final int pstsUnderlineColor = 2130771994;
    public static final int pstsUnderlineHeight = 2130771997;
    public static final int radius = 2130771972;
    public static final int refreshMode = 2130772007;
    public static final int roundHeight = 2130772009;
    public static final int roundWidth = 2130772008;
    public static final int sidebuffer = 2130772010;
}
