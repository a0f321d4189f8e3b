/*
 * A dialog reports either a confirm, tagged by a type string that callers branch on, or a cancel
 * that carries nothing.
 */
package com.ralvero.soundeffect

/**
 * Answer of a dialog to the screen that opened it: dialogType names the answer (for instance
 * "agreePrivacy"), value carries what was entered or chosen, "" when nothing.
 */
interface OnDialogListener {
    fun onConfirmClick(dialogType: String, value: String)

    fun onCancelClick()
}
