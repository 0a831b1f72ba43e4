/*
 * Checks whether a string is an e-mail address with one precompiled pattern.
 */
package com.elsatix.modernfires.utils

import java.util.regex.Pattern

object RegexUtils {

    private val EMAIL = Pattern.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /**
     * True for a plain e-mail address (name@domain.tld); null or empty is not one.
     */
    @JvmStatic
    fun isEmail(input: String?): Boolean = !input.isNullOrEmpty() && EMAIL.matcher(input).matches()
}
