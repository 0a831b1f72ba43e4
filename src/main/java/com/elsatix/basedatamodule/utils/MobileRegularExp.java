/*
 * Each constant holds one anchored pattern for a whole mobile number, read through getRegularExp.
 * For example, CHINA accepts "+8613912345678": an optional "+86", then 1, a digit from 3 to 9, and
 * nine more digits.
 */
package com.elsatix.basedatamodule.utils;

/**
 * Mobile number patterns per region, matched against country code + number; the country code may
 * be empty.
 */
public enum MobileRegularExp {
    CHINA("^(\\+?0?86\\-?)?1[3-9]\\d{9}$"),
    USA_CANADA("^(\\+?1[\\- ]?)?\\(?[2-9]\\d{2}\\)?[\\- ]?[2-9]\\d{2}[\\- ]?\\d{4}$"),
    UNITED_KINGDOM("^(\\+?44|0)7\\d{9}$"),
    AUSTRALIA("^(\\+?61|0)4\\d{8}$");

    private final String regularExp;

    MobileRegularExp(String regularExp) {
        this.regularExp = regularExp;
    }

    public String getRegularExp() {
        return regularExp;
    }
}
