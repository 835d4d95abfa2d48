/*
 * Pairs int arrays of attribute values with index constants. An array such as CircleImageView
 * lists values, and each constant named Array_attribute gives a position within that array rather
 * than a value of its own. Across all ten arrays the 46 values are the consecutive numbers
 * 2130771968 to 2130772013, each used once.
 */
package com.jalvotia;

/**
 * Every index constant falls within its array's bounds, and within each array the indices cover
 * each position exactly once.
 */
public final class R$styleable {
    public static final int[] CircleFlowIndicator = {
            2130771970, 2130771971,
            2130771972, 2130771973, 2130771974,
            2130771975, 2130771976,
            2130771977, 2130771978
    };
    /**
     * Index constants are listed alphabetically, not by position: CircleFlowIndicator_radius = 2
     * selects 2130771972, and CircleFlowIndicator_activeRadius = 8 selects the last element,
     * 2130771978.
     */
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int[] CircleImageView = {
            2130771979, 2130771980
    };
    /**
     * CircleImageView_border_color = 1 picks 2130771980, and border_width = 0 picks 2130771979.
     */
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int[] MaterialCalendarView = {
            2130771981, 2130771982,
            2130771983, 2130771984,
            2130771985, 2130771986,
            2130771987, 2130771988,
            2130771989, 2130771990,
            2130771991, 2130771992
    };
    /**
     * The twelve indices 0 to 11 are spread out; mcv_firstDayOfWeek = 11 points at the last value,
     * 2130771992.
     */
    public static final int MaterialCalendarView_mcv_arrowColor = 3;
    public static final int MaterialCalendarView_mcv_dateTextAppearance = 0;
    public static final int MaterialCalendarView_mcv_firstDayOfWeek = 11;
    public static final int MaterialCalendarView_mcv_headerTextAppearance = 2;
    public static final int MaterialCalendarView_mcv_leftArrowMask = 4;
    public static final int MaterialCalendarView_mcv_monthLabels = 9;
    public static final int MaterialCalendarView_mcv_rightArrowMask = 5;
    public static final int MaterialCalendarView_mcv_selectionColor = 6;
    public static final int MaterialCalendarView_mcv_showOtherDates = 7;
    public static final int MaterialCalendarView_mcv_tileSize = 10;
    public static final int MaterialCalendarView_mcv_weekDayTextAppearance = 1;
    public static final int MaterialCalendarView_mcv_weekDayLabels = 8;
    public static final int[] PagerSlidingTabStrip = {
            2130771993, 2130771994,
            2130771995, 2130771996,
            2130771997, 2130771998,
            2130771999, 2130772000,
            2130772001, 2130772002,
            2130772003
    };
    /**
     * PagerSlidingTabStrip_pstsIndicatorColor = 0 reads 2130771993, and pstsTextAllCaps = 10 reads
     * 2130772003.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;

    public static final int[] PullToRefresh = {
            2130772004, 2130772005, 2130772006, 2130772007};
    /**
     * These are indexed the same way even though the array sits on one line: refreshMode = 3 is
     * the fourth value, 2130772007.
     */
    public static final int PullToRefresh_adapterViewBackground = 0;
    public static final int PullToRefresh_headerBackground = 1;
    public static final int PullToRefresh_headerTextColor = 2;
    public static final int PullToRefresh_refreshMode=3;
    public static final int[] RoundAngleImageView={
            2130772008,2130772009};
    public static final int RoundAngleImageView_roundHeight=1;
    public static final int RoundAngleImageView_roundWidth=0;
    /**
     * The lowest value of all, 2130771968, sits in this one-element array, ahead of
     * CircleFlowIndicator's range.
     */
    public static final int[] SlidingSwitcherView = {
            2130771968
    };
    public static final int SlidingSwitcherView_auto_play = 0;
    public static final int[] ViewFlow = {
            2130772010
    };
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * Single-element arrays such as this one and ViewFlow are read only at index 0.
     */
    public static final int[] ViewPagerIndicator = {
            2130771969
    };
    public static final int ViewPagerIndicator_item_count = 0;
    /**
     * The lowercase name sorts last; border_thickness = 0 reads 2130772011, and
     * border_outside_color = 2 reads 2130772013.
     */
    public static final int[] roundedimageview = {
            2130772011, 2130772012,
            2130772013
    };
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;


}
