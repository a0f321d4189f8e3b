/*
 * Sells a membership package: the buyer picks either the annual package, shown in its own row, or
 * one of the other packages listed through the adapter, then pays through WeChat or Alipay. Every
 * selection path writes the chosen package into mGoodsId and mGoodsAmount, which the buy button
 * and both payment success paths later read. initData asks the view model for the packages and
 * observes its LiveData. Alipay results come back on a worker thread and reach the main thread
 * through mHandler. On success, both payment routes mark the stored user as vipGrade 1 and request
 * fresh user info.
 */
package com.ralvero.soundeffect.ui.member

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.SoundApp
import com.ralvero.soundeffect.adapter.MemberPrivilegeAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.sendVolcanoEvent
import com.oxgrass.arch.model.bean.AliPayResult
import com.oxgrass.arch.model.bean.MemberPackageBean
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.WeChatPayListener
import com.oxgrass.arch.utils.WechatHelper
import com.oxgrass.arch.utils.loge
import app.binding.MemberActivityBinding

class MemberActivity : BaseActivity<MemberViewModel, MemberActivityBinding>() {

    lateinit var adapter: MemberPrivilegeAdapter
    /**
     * Set only when the loaded packages include one whose desc is "年会员"; while it stays null, the
     * vipSelect row selects nothing.
     */
    var mSVipBean: MemberPackageBean? = null
    var mGoodsId = ""    //会员套餐id
    /**
     * Holds the packages other than the annual one; addAll appends, so each emission of
     * getVipResult adds to what is already here.
     */
    var vipList: ArrayList<MemberPackageBean> = ArrayList()
    /**
     * Amount passed to sendVolcanoEvent after a payment succeeds, derived as actualPrice divided
     * by 100, so an actualPrice of 2800 gives 28.0.
     */
    var mGoodsAmount: Double = 0.0
    private val set = AnimatorSet()    //购买按钮的呼吸动画

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView() {
        mBinding?.let { binding ->
            binding.back.setOnClickListener { pageFinish() }
            adapter = MemberPrivilegeAdapter(mActivity)
            adapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: MemberPackageBean) {
                    // Picking a list item always clears the annual row, so only one of the two
                    // areas shows as chosen.
                    binding.vipSelect.isSelected = false
                    // Tapping an item that is already selected changes nothing and keeps mGoodsId
                    // as it was.
                    if (!data.select) {
                        val list = adapter.list
                        mGoodsId = data.id.toString()
                        mGoodsAmount = (data.actualPrice / 100).toDouble()
                        if (list != null) {
                            for (bean in list) {
                                // Marks only the item whose id matches the tapped one and clears
                                // the rest.
                                bean.select = bean.id == data.id
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            })
            binding.recyclerView.adapter = adapter
            binding.vipSelect.setOnClickListener {
                // The annual row toggles; turning it off empties mGoodsId, which the buy button
                // then rejects with a toast.
                binding.vipSelect.isSelected = !binding.vipSelect.isSelected
                if (binding.vipSelect.isSelected && mSVipBean != null) {
                    mGoodsId = mSVipBean!!.id.toString()
                    mGoodsAmount = (mSVipBean!!.actualPrice / 100).toDouble()
                } else {
                    mGoodsId = ""
                }
                val list = adapter.list
                // Tapping the row, whether on or off, always deselects every list item.
                for (bean in list!!) {
                    bean.select = false
                }
                adapter.notifyDataSetChanged()
            }
            binding.buyButton.setOnClickListener {
                // An empty mGoodsId means no package is selected.
                if (mGoodsId.isEmpty()) {
                    showShortToast("请选择会员套餐")
                    return@setOnClickListener
                }
                // If neither radio button is checked, the click does nothing.
                if (binding.payGroup.checkedRadioButtonId == R.id.rb_wx) {
                    mViewModel.chooseWechatPay(mGoodsId)
                } else if (binding.payGroup.checkedRadioButtonId == R.id.rb_alipay) {
                    mViewModel.chooseAlipayPay(mGoodsId)
                }
            }
            // Both axes pulse from 1.0 to 1.1 and back; playing them in one set keeps them in
            // step, with each cycle lasting 600 ms and repeating until onDestroy cancels the set.
            val animator =
                ObjectAnimator.ofFloat(binding.buyButton, "scaleX", 1.0f, 1.1f, 1.0f)
            val animator1 =
                ObjectAnimator.ofFloat(binding.buyButton, "scaleY", 1.0f, 1.1f, 1.0f)
            animator.repeatCount = ValueAnimator.INFINITE
            animator1.repeatCount = ValueAnimator.INFINITE
            set.duration = 600
            set.play(animator).with(animator1)
            set.start()
        }
    }

    private fun pageFinish() {
        finish()
    }

    override fun initData() {
        // Starts the package request; the observers registered below receive its results.
        mViewModel.getVipPackage()
        mViewModel.getInfoBean().observe(this) {
            // A true value from getInfoBean closes the page.
            if (it) {
                finish()
            }
        }
        mViewModel.getVipResult().observe(this) { data ->
            if (data != null) {
                // Finds the first package whose desc is "年会员"; if there is none, mGoodsId is not
                // preselected and the annual row keeps its layout defaults.
                val index = data.goods.indexOfFirst {
                    it.desc == "年会员"
                }
                if (index != -1) {
                    mSVipBean = data.goods[index]
                    mBinding.tvPrice.text = "¥" + mSVipBean!!.actualPrice / 100
                    mBinding.tvPerDay.text = mSVipBean!!.perDay
                    // Preselects the annual package, so the buy button works without a tap.
                    mBinding.vipSelect.isSelected = true
                    mGoodsId = mSVipBean!!.id.toString()
                    mGoodsAmount = (mSVipBean!!.actualPrice / 100).toDouble()
                }
                // Leaves every "年会员" package out of the list, so the annual package appears only
                // in its own row.
                vipList.addAll(data.goods.filter { it.desc != "年会员" })
                adapter.refreshList(vipList)
            }
        }

        mViewModel.getMWechatData().observe(this) { data ->
            if (data != null) {
                val instance = WechatHelper.getInstance(
                    SoundApp.mContext,
                    "YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET"
                )
                instance?.payGeneral(data.signature, object : WeChatPayListener {
                    override fun onPaySuccess() {
                        // Updates the cached user locally before getUserInfo refreshes it, just as
                        // the Alipay path does in mHandler.
                        sendVolcanoEvent(this, mGoodsAmount, "VIP会员")
                        val user = SPUtils.getUser()
                        user!!.vipGrade = 1
                        SPUtils.setUser(user)
                        mViewModel.getUserInfo()
                        showShortToast("会员开通成功")
                    }

                    override fun onPayFailure() {
                        showShortToast("支付失败，请重新支付")
                    }
                })
            }
        }

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // goes to mHandler to reach the main thread.
        mViewModel.getMAlipayData().observe(this) { bean ->
            val runnable = Runnable {
                val alipay = PayTask(this)
                val result: Map<String, String> = alipay.payV2(bean?.payUrl, true)
                val msg = Message().apply {
                    // mHandler does not check what, so it reads any message it receives as an
                    // Alipay result.
                    what = 100
                    obj = result
                }
                mHandler.sendMessage(msg)
            }
            Thread(runnable).start()
        }

        mViewModel.getErrorMsg().observe(this) { s: String? ->
            showShortToast(
                s!!
            )
        }
    }

    // Handles the Alipay result posted from the payment thread
    var mHandler: Handler = Handler(Handler.Callback { msg ->
        loge(msg.obj.toString())
        // obj must be the Map built on the payment thread.
        val result = AliPayResult(msg.obj as Map<String, String>)
        // Only a resultStatus of "9000" takes the success path; every other status shows the
        // failure toast.
        if (result.rawResult["resultStatus"] == "9000") {
            sendVolcanoEvent(this@MemberActivity, mGoodsAmount, "VIP会员")
            val user = SPUtils.getUser()
            user!!.vipGrade = 1
            SPUtils.setUser(user)
            mViewModel.getUserInfo()
            showShortToast("会员开通成功")
        } else {
            showShortToast("支付失败，请重新支付")
        }
        // Returning false leaves the message to the Handler's own handleMessage, which does
        // nothing here.
        false
    })

    override fun onNoRepeatClick(v: View) {}

    override fun onDestroy() {
        // the buy button's endless animation would keep running and hold this page
        set.cancel()
        super.onDestroy()
    }

    /**
     * The back key goes through pageFinish, the same as the on-screen back button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            pageFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.member_activity
    }
}
