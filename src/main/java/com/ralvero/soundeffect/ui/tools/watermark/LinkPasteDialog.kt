/*
 * Provides helpers for pasted share links. findLink takes the first http or https address in free
 * text and ends it at whitespace or at a full-width comma, full stop or exclamation mark, so words
 * after it are left out. clipboardLink applies findLink to the clipboard's first item, coerced to
 * text, and gives null for an empty clip. showLinkPasteDialog shows such a link in a DialogX
 * CustomDialog.
 */
package com.ralvero.soundeffect.ui.tools.watermark

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ContentDialogBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ralvero.soundeffect.R

/** The first http(s) address in a pasted share text (which carries words around it), or null. */
fun findLink(text: CharSequence?): String? =
    Regex("https?://[^\\s，。！]+").find(text ?: "")?.value

/** The address on the clipboard, or null. */
fun clipboardLink(clipboardManager: ClipboardManager, context: Context): String? =
    findLink(clipboardManager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context))

/** link_paste_dialog: offers a link found on the clipboard; confirming hands it to onConfirm. */
fun showLinkPasteDialog(activity: Activity, link: String, onConfirm: (String) -> Unit) {
    // inflated by layout id: the app's mapper resolves no binding from a layout's tag
    val binding = DataBindingUtil.inflate<ContentDialogBinding>(activity.layoutInflater, R.layout.link_paste_dialog, null, false)
    CustomDialog.build(object : OnBindView<CustomDialog>(binding.root) {
        override fun onBind(dialog: CustomDialog, v: View) {
            binding.linkText.text = link
            binding.cancelText.setOnClickListener { dialog.dismiss() }
            // The dialog closes first, then onConfirm gets the same link that was shown.
            binding.confirmText.setOnClickListener {
                dialog.dismiss()
                onConfirm(link)
            }
        }
    }).show(activity)
}
