/*
 * Hosts a single TestCatFragment in R.id.fragment_container, adding it in setData through a
 * fragment transaction. The other overrides are empty apart from the ad settings, which are read
 * from the application.
 */
package com.talrator.maoyu.activity

import com.hfd.common.CApplication
import com.hfd.common.base.BaseActivity
import com.lanravia.R
import com.talrator.maoyu.fragment.TestCatFragment

class TestActivity : BaseActivity() {

    override fun setData() {
        // 1. 获取FragmentManager
        val fragmentManager = supportFragmentManager

        // 2. 开启Fragment事务
        val fragmentTransaction = fragmentManager.beginTransaction()

        // 3. 添加Fragment到容器 (a recreated screen keeps the one it restored)
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val myFragment = TestCatFragment()
        // Uses add rather than replace, which is only reached when the check above found the
        // container empty.
        fragmentTransaction.add(R.id.fragment_container, myFragment)

        // 4. 提交事务
        fragmentTransaction.commit()
    }

    override fun setClick() {
    }

    override fun setLayout() = R.layout.activity_test

    override fun setView() {
    }

    /**
     * The three ad settings share one application key.
     */
    override fun getPlacementId(): String = CApplication.getInstance().getPlacementId("热启动开屏1")
    override fun getScenarioId(): String = CApplication.getInstance().getSceneId("热启动开屏1")
    override fun isShowAd(): Boolean = CApplication.getInstance().isShowAd("热启动开屏1")
}
