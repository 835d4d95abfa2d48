/*
 * Names seven int constants, 2131165184 through 2131165190, rising by one per line in the listed
 * alphabetical order; the class holds no state and has no behaviour.
 */
package com.jalvotia;

public final class R$array {
    public static final int send_appdata_item = 2131165184;
    public static final int send_emoji_item = 2131165185;
    public static final int send_emoji_item_format = 2131165186;
    public static final int send_img_item = 2131165187;
    public static final int send_music_item = 2131165188;
    public static final int send_video_item = 2131165189;
    public static final int send_webpage_item = 2131165190;
}
