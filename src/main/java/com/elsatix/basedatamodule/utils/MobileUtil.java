/*
 * Reports whether the country code joined directly to the number, with no separator, fully matches
 * any MobileRegularExp pattern. It stops at the first match and returns false when none matches.
 */
package com.elsatix.basedatamodule.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileUtil {
    public static boolean isMobileNumber(String countryCodeStr, String mobileStr) {
        MobileRegularExp[] mobileRegularExps = MobileRegularExp.values();
        boolean isMatch = false;
        for (int i = 0; i < mobileRegularExps.length; i++) {
            Pattern mobileRegularPattern = Pattern.compile(mobileRegularExps[i].getRegularExp());
            Matcher matcher = mobileRegularPattern.matcher(countryCodeStr + mobileStr);
            if (matcher.matches()) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }

}
