/*
 * Gives fifteen names fixed int values that rise by one per line, from 2131034112 to 2131034126,
 * in alphabetical name order; nothing runs at run time.
 */
package com.jalvotia;

public final class R$anim {
    /**
     * A value is 2131034112 plus the field's zero-based position, so voice_to_icon, the fifteenth
     * field, holds 2131034126.
     */
    public static final int enter = 2131034112;
    public static final int exit = 2131034113;
    public static final int push_bottom_in = 2131034114;
    public static final int push_bottom_out = 2131034115;
    public static final int push_left_in = 2131034116;
    public static final int push_left_out = 2131034117;
    public static final int push_right_in = 2131034118;
    public static final int push_right_out = 2131034119;
    public static final int push_up_in = 2131034120;
    public static final int slide_in_from_left = 2131034121;
    public static final int slide_in_from_right = 2131034122;
    public static final int slide_out_to_left = 2131034123;
    public static final int slide_out_to_right = 2131034124;
    public static final int voice_from_icon = 2131034125;
    public static final int voice_to_icon = 2131034126;
}
