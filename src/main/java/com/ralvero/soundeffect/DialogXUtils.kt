package com.ralvero.soundeffect

/**
 * Has no members, so an instance holds no state.
 */
class DialogXUtils {
}
