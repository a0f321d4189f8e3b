/*
 * Hosts TemplateFragment in a ViewPager2 joined to a TabLayout; the page count and the tab titles
 * both come from tabs, so they stay in step.
 */
package com.ralvero.soundeffect.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.oxgrass.arch.base.BaseViewModel
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.base.BaseActivity
import databinding.TemplateActivityBinding

/**
 * 配音模板: the dubbing templates (one tab: the backend keeps them in one list). Choosing one puts
 * its text into the dubbing screen that opened this page (see TemplateFragment).
 */
class TemplateActivity : BaseActivity<BaseViewModel, TemplateActivityBinding>() {

    /**
     * Adding a title adds a page, but every position gets the same TemplateFragment.
     */
    private val tabs = arrayListOf("全部模板")

    override fun getLayoutId(): Int {
        return R.layout.template_activity
    }

    override fun initView() {
        mBinding.toolbar.run {
            tvTitle.text = "配音模板"
            ivBack.setOnClickListener { finish() }
        }
        mBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = TemplateFragment()
        }
        // attach() comes after the adapter is set; the mediator makes one tab per page, titled
        // from tabs at the same index.
        TabLayoutMediator(mBinding.tabs, mBinding.pager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
