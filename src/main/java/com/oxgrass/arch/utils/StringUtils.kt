/*
 * Pulls the digits out of a text.
 */
package com.oxgrass.arch.utils

object StringUtils {

    /** the digits in text, e.g. "停顿500ms" gives "500"; null when there are none */
    @JvmStatic
    fun getNumberInTxt(text: String): String? {
        // Keeps digits from anywhere in the text, so "a1b2" gives "12".
        val digits = text.filter { it.isDigit() }
        return digits.ifEmpty { null }
    }
}
