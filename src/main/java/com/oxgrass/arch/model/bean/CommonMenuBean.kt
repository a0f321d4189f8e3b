/*
 * A mutable menu row. name and drawable are constructor-only parameters copied into menuName and
 * menuIcon, which callers may later change.
 */
package com.oxgrass.arch.model.bean

import android.graphics.drawable.Drawable

/** A row of a menu list: id, name, a description (or a cached value) and an icon. */
class CommonMenuBean(
    var menuId: Int = 0,
    name: String = "",
    var menuDesc: String = "",
    drawable: Drawable? = null,
) {
    var menuName: String = name
    var menuIcon: Drawable? = drawable

    /**
     * Distinct, consecutive ids from 100 to 115; a new entry needs a value not yet in use.
     */
    companion object {
        const val MENU_VIP = 100
        const val MENU_SERIVES = 101
        const val MENU_SETTING = 102
        const val MENU_POPULAR = 103
        const val MENU_LOCAL_AUDIO = 104
        const val MENU_NO_WATERMARK = 105
        const val MENU_HELP = 106
        const val MENU_SHARE = 107
        const val MENU_PRAISE = 108
        const val MENU_VERSION = 109
        const val MENU_CACHE = 110
        const val MENU_AGREEMENT = 111
        const val MENU_PRIVACY = 112
        const val MENU_ABOUT = 113
        const val MENU_CANCELLATION = 114
        const val MENU_LOGOUT = 115
    }
}
