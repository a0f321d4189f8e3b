package com.ralvero.soundeffect

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import account.AccountStore
import app.popup.PopupDismissListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.oxgrass.arch.model.bean.DialogParamsBean
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.utils.logd
import com.ralvero.soundeffect.adapter.DialogParamsAdapter

/**
 * Has no members, so an instance holds no state.
 */
class DialogXUtils {
}

/*******************************页面跳转********************************/

/**
 * Opens cls with bundle as its extras. isAnim false opens it without the transition animation;
 * jumpFinish closes the current screen behind it.
 */
fun Activity.jumpToActivity(
    cls: Class<*>,
    isAnim: Boolean = true,
    jumpFinish: Boolean = false,
    bundle: Bundle? = null
) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
    if (!isAnim) {
        overridePendingTransition(0, 0)
    }
    if (jumpFinish) {
        finish()
    }
}

/** The same jump from a fragment; jumpFinish closes the activity that hosts it. */
fun Fragment.jumpToActivity(
    cls: Class<*>,
    isAnim: Boolean = true,
    jumpFinish: Boolean = false,
    bundle: Bundle? = null
) {
    requireActivity().jumpToActivity(cls, isAnim, jumpFinish, bundle)
}

@JvmName("jumpToActivityFrom")
fun jumpToActivity(
    fragment: Fragment,
    cls: Class<*>,
    isAnim: Boolean = true,
    jumpFinish: Boolean = false,
    bundle: Bundle? = null
) {
    fragment.jumpToActivity(cls, isAnim, jumpFinish, bundle)
}

/**
 * The pager and the bottom navigation follow each other: a tab shows the page at its place in the
 * menu, and a swiped-to page checks its tab.
 */
fun bindingVpNaviControl(
    activity: FragmentActivity,
    viewPager: ViewPager2,
    navigationView: BottomNavigationView,
    fragments: ArrayList<Fragment>
) {
    viewPager.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    navigationView.setOnItemSelectedListener { item ->
        val menu = navigationView.menu
        for (i in 0 until menu.size()) {
            if (menu.getItem(i) === item) {
                viewPager.setCurrentItem(i, false)
            }
        }
        true
    }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position < navigationView.menu.size()) {
                navigationView.menu.getItem(position).isChecked = true
            }
        }
    })
}

/*******************************提示框********************************/

private var waitDialog: CustomDialog? = null

/**
 * One wait dialog at a time, on the top screen; a second call while it shows only changes its
 * message.
 */
fun showWaitDialog(msg: String) {
    waitDialog?.takeIf { it.isShow || it.isPreShow }?.let { dialog ->
        dialog.customView?.findViewById<TextView>(R.id.tv_loading_msg)?.text = msg
        return
    }
    waitDialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.loading_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            if (msg.isNotEmpty()) {
                v.findViewById<TextView>(R.id.tv_loading_msg).text = msg
            }
        }
    }).setCancelable(false).show()
}

fun hideWaitDialog() {
    waitDialog?.dismiss()
    waitDialog = null
}

@JvmName("hideWaitDialogOf")
fun hideWaitDialog(activity: Activity?) {
    hideWaitDialog()
}

fun Activity.hideWaitDialog() {
    hideWaitDialog(this)
}

fun showSuccessDialog(msg: String) {
    hideWaitDialog()
    TipDialog.show(msg, WaitDialog.TYPE.SUCCESS)
}

/** type 1 tells of a failure; any other type of a finished task. */
fun showCompleteDialog(type: Int, msg: String) {
    hideWaitDialog()
    TipDialog.show(msg, if (type == 1) WaitDialog.TYPE.ERROR else WaitDialog.TYPE.SUCCESS)
}

/*******************************隐私政策********************************/

/** The terms with their links; agreeing answers "agreePrivacy", refusing "disagreePrivacy". */
fun showPrivacyDialog(activity: Activity, content: SpannableString, listener: OnDialogListener) {
    showConfirmDialog(activity, R.layout.show_privacy_dialog, listener, "agreePrivacy", "disagreePrivacy") {
        val contentView = it.findViewById<TextView>(R.id.tv_dialog_content)
        contentView.text = content
        contentView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** Asked after a refusal: leaving answers "exitApp", reading again "viewAgain". */
fun showPrivacyOutDialog(activity: Activity, listener: OnDialogListener) {
    showConfirmDialog(activity, R.layout.show_privacy_out_dialog, listener, "viewAgain", "exitApp") {}
}

private fun showConfirmDialog(
    activity: Activity,
    layoutId: Int,
    listener: OnDialogListener,
    confirmType: String,
    dismissType: String,
    bind: (View) -> Unit
) {
    CustomDialog.build(object : OnBindView<CustomDialog>(layoutId) {
        override fun onBind(dialog: CustomDialog, v: View) {
            bind(v)
            v.findViewById<View>(R.id.tv_dialog_confirm).setOnClickListener {
                dialog.dismiss()
                listener.onConfirmClick(confirmType, "")
            }
            v.findViewById<View>(R.id.tv_dialog_dismiss).setOnClickListener {
                dialog.dismiss()
                listener.onConfirmClick(dismissType, "")
            }
        }
    }).setCancelable(false).show(activity)
}

/*******************************会员********************************/

/** type 0 offers VIP, type 3 tells that the free uses are spent; both lead to the member screen. */
fun showVipPaymentDialog(activity: Activity, type: Int) {
    CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.vip_payment_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            if (type == 3) {
                v.findViewById<TextView>(R.id.tv_dialog_content).text = "今日免费次数已用完，开通会员即可继续使用"
            }
            v.findViewById<View>(R.id.iv_dialog_dismiss).setOnClickListener { dialog.dismiss() }
            v.findViewById<View>(R.id.tv_dialog_confirm).setOnClickListener {
                dialog.dismiss()
                activity.startActivity(
                    Intent().setClassName(activity, "com.ralvero.soundeffect.ui.member.MemberActivity")
                )
            }
        }
    }).show(activity)
}

@JvmName("showVipPaymentDialogOn")
fun Activity.showVipPaymentDialog(type: Int) {
    showVipPaymentDialog(this, type)
}

/*******************************配音********************************/

/** The pauses that can be put in a dubbing text: id is the marker, value its label. */
@get:JvmName("timeIntervalList")
val timeInterval: List<DialogParamsBean> = listOf(
    DialogParamsBean("[停顿300ms]", "0.3秒"),
    DialogParamsBean("[停顿500ms]", "0.5秒"),
    DialogParamsBean("[停顿1000ms]", "1秒"),
    DialogParamsBean("[停顿1500ms]", "1.5秒"),
    DialogParamsBean("[停顿2000ms]", "2秒"),
)

fun getTimeInterval(): List<DialogParamsBean> = timeInterval

/** The name of a dubbing work, prefilled with defaultName; answers "dubbingWorkName". */
fun showSetDubbingNameDialog(activity: Activity, defaultName: String, listener: OnDubbingParamsDialogListener) {
    CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.show_set_dubbing_name_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val nameInput = v.findViewById<EditText>(R.id.et_dialog_content)
            nameInput.setText(defaultName)
            v.findViewById<View>(R.id.tv_dialog_dismiss).setOnClickListener {
                dialog.dismiss()
                listener.onCancelClick()
            }
            v.findViewById<View>(R.id.tv_dialog_confirm).setOnClickListener {
                dialog.dismiss()
                listener.onConfirmClick("dubbingWorkName", nameInput.text.toString().trim(), "")
            }
        }
    }).show(activity)
}

/**
 * The list dialog of the given type (0: the pauses of timeInterval); its confirm hands the chosen
 * row as ("dubbingParams" + type, id, value).
 */
fun showDubbingParamsDialog(activity: Activity, type: Int, listener: OnDubbingParamsDialogListener) {
    val items = timeInterval.map { it.copy(select = false) }
    CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dubbing_params_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val adapter = DialogParamsAdapter(activity)
            adapter.setOnItemClickListener(object : DialogParamsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DialogParamsBean) {
                    items.forEachIndexed { index, item ->
                        if (item.select != (index == position)) {
                            item.select = index == position
                            adapter.notifyItemChanged(index, "select")
                        }
                    }
                }
            })
            val listView = v.findViewById<RecyclerView>(R.id.rv_dialog)
            listView.layoutManager = LinearLayoutManager(activity)
            listView.adapter = adapter
            adapter.refreshList(items)
            v.findViewById<View>(R.id.iv_dialog_dismiss).setOnClickListener {
                dialog.dismiss()
                listener.onCancelClick()
            }
            v.findViewById<View>(R.id.tv_dialog_confirm).setOnClickListener {
                dialog.dismiss()
                val chosen = items.firstOrNull { it.select }
                if (chosen == null) {
                    listener.onCancelClick()
                } else {
                    listener.onConfirmClick("dubbingParams$type", chosen.id, chosen.value)
                }
            }
        }
    }).show(activity)
}

/** rate, volume, pitch and background volume, 0-100, as last confirmed */
private val dubbingParams = DubbingContentBean.PARAMS

/**
 * The setup dialog: rate, volume, pitch and background volume. Confirming hands pitch, volume and
 * background volume, then "changeDubbingParams" so that the dubbing is made again.
 */
fun showDubbingParamsDialog(activity: Activity, listener: OnDubbingParamsDialogListener) {
    CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dubbing_setup_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val bars = listOf(
                R.id.sb_dialog_rate to R.id.tv_dialog_rate_value,
                R.id.sb_dialog_volume to R.id.tv_dialog_volume_value,
                R.id.sb_dialog_pitch to R.id.tv_dialog_pitch_value,
                R.id.sb_dialog_bgm_volume to R.id.tv_dialog_bgm_volume_value,
            ).mapIndexed { index, (barId, valueId) ->
                val bar = v.findViewById<SeekBar>(barId)
                val valueText = v.findViewById<TextView>(valueId)
                bar.max = 100
                bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        valueText.text = progress.toString()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
                bar.progress = dubbingParams[index]
                valueText.text = dubbingParams[index].toString()
                bar
            }
            v.findViewById<View>(R.id.tv_dialog_init).setOnClickListener {
                bars.forEach { it.progress = 50 }
            }
            v.findViewById<View>(R.id.iv_dialog_dismiss).setOnClickListener {
                dialog.dismiss()
                listener.onCancelClick()
            }
            v.findViewById<View>(R.id.tv_dialog_confirm).setOnClickListener {
                bars.forEachIndexed { index, bar -> dubbingParams[index] = bar.progress }
                dialog.dismiss()
                listener.onConfirmClick(dubbingParams[2], dubbingParams[1], dubbingParams[3])
                listener.onConfirmClick("changeDubbingParams", "", "")
            }
        }
    }).show(activity)
}

/*******************************设置********************************/

/**
 * Asks before the account is closed: the cancel icon only closes the popup, the confirm closes it
 * and answers the activity, when it listens, with "logoutUser".
 */
fun popupLogoutDialog(activity: Activity) {
    val contentView = activity.layoutInflater.inflate(R.layout.logout_popup, activity.window.decorView as ViewGroup, false)
    val popup = PopupWindow(
        contentView,
        contentView.layoutParams.width,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    contentView.findViewById<View>(R.id.iv_logout_cancel).setOnClickListener(PopupDismissListener(popup))
    contentView.findViewById<View>(R.id.tv_logout_confirm).setOnClickListener {
        popup.dismiss()
        (activity as? OnDialogListener)?.onConfirmClick("logoutUser", "")
    }
    popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
}

/*******************************工具********************************/

/** Puts text on the clipboard under label; the caller tells the user. */
fun copyContent(clipboardManager: ClipboardManager, text: String?, context: Context, label: String) {
    clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
}

/** The analytics purchase event: what was bought, for how much, by which account. */
fun sendVolcanoEvent(source: Any?, amount: Double, name: String) {
    logd("purchase content_name=$name amount=$amount user=${AccountStore.getUserId()}", "VolcanoEvent")
}
