/*
 * Three outcomes of the dubbing dialogs: two confirm overloads, told apart by their parameter
 * types, and a cancel.
 */
package com.ralvero.soundeffect

/**
 * Answer of the dubbing dialogs: the setup dialog hands its pitch, volume and background volume;
 * the list and name dialogs hand dialogType ("dubbingParams0", "dubbingWorkName",
 * "changeDubbingParams"), the chosen value and its key.
 */
interface OnDubbingParamsDialogListener {
    fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int)

    /**
     * Callers branch on dialogType to know which dialog answered.
     */
    fun onConfirmClick(dialogType: String, value: String, key: String)

    fun onCancelClick()
}
