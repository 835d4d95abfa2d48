/*
 * Maps eight menu names to ints 0x7f0c0000 through 0x7f0c0007, numbered alphabetically under upper
 * half 0x7f0c, so none equals a layout value.
 */
package com.jalvotia;

public final class R$menu {
    public static final int activity_pay_result_drawer = 0x7f0c0000;
    public static final int delete_contact = 0x7f0c0001;
    public static final int delete_message = 0x7f0c0002;
    public static final int menu_register = 0x7f0c0003;
    public static final int menu_schedule = 0x7f0c0004;
    public static final int pay_result = 0x7f0c0005;
    public static final int remove_from_blacklist = 0x7f0c0006;
    public static final int work_report = 0x7f0c0007;
}
