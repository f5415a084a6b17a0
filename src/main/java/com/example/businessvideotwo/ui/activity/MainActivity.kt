/*
 * Hosts the app's three-tab main screen. On creation it opens the landing page on first launch,
 * asks for privacy consent until the user agrees, and builds a pager of the home, subscribe-list
 * and "my" fragments. It then posts a user-index request with the token and, when an IP is
 * available, a page-view statistics request. Each tab listener sets currentPage before calling
 * setTabChecked, because setTabChecked reads it to choose the pager item. A second back press
 * within two seconds exits the process.
 */
package com.example.businessvideotwo.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import com.example.businessvideotwo.adapter.MainPagerAdapter
import app.base.BaseActivity
import app.ui.comment.PrivacyFragment
import app.binding.MainTabsBinding as ActivityMainBinding
import com.example.businessvideotwo.ui.fragment.FragSubscribeList
import com.example.businessvideotwo.ui.fragment.FragmentHome
import com.example.businessvideotwo.ui.fragment.FragmentMy
import com.example.businessvideotwo.view.NoScrollViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.zhy.http.okhttp.request.PostFormRequest
import com.zhy.http.okhttp.request.RequestCall
import common.app.utils.AppUtils
import common.base.lib.base.BaseFragment

@com.alibaba.android.arouter.facade.annotation.Route(path = "/main/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>(Inflater), PrivacyFragment.Listener {
    /**
     * The order is home, subscribe list, then my, which matches the page indices 0, 1 and 2 the
     * tabs use.
     */
    val fragments = mutableListOf<BaseFragment>()
    lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Read by setTabChecked, so each tab listener sets it first.
     */
    var currentPage = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored value is cast to Boolean, and the cast throws if the value under this key is
        // not a Boolean.
        val isOldUser = AppUtils.getValue(this, "oldUser",false) as Boolean
        if (!isOldUser){
            ARouter.getInstance().build("/main/FrenchWindowActivity").navigation()
            // The flag is written after the landing page is launched, so later launches skip the
            // landing page.
            AppUtils.putValue(this,"oldUser",true)
        }
        // The privacy consent is asked for until the user agrees.
        if (AppUtils.getValue(this, "privacyAgreed", false) != true) {
            val privacy = PrivacyFragment(this)
            // With this listener set, agreeing stores consent through onAgree and declining closes
            // the activity through onDisagree.
            privacy.listener = this
            privacy.showDialog(supportFragmentManager)
        }
        fragments.add(FragmentHome())
        fragments.add(FragSubscribeList())
        fragments.add(FragmentMy())
        // toList hands the adapter a separate read-only copy, so later changes to fragments don't
        // reach it.
        pagerAdapter = MainPagerAdapter(supportFragmentManager,fragments.toList())
        // A limit of 3 on each side covers all three pages, so switching tabs never destroys a
        // page.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setNoScroll(false)
        binding.viewPager.adapter = pagerAdapter
        // currentPage is still 0 here, so the pager opens on the home page.
        setTabChecked(true,false,false)
        val token = AppUtils.getValue(this,"token","").toString()
        Log.d("dbg","the main token is ${if (token.isEmpty()) "empty" else "set"}")
        // Posts the token as a form field, and UserIndexCallback handles the reply.
        RequestCall(
            PostFormRequest(
                "https://api.example/api/user/userIndex",
                this@MainActivity,
                linkedMapOf("token" to token),
                null,
                arrayListOf(),
                0
            )
        ).execute(UserIndexCallback(this@MainActivity))
        val ipStr: String? = AppUtils.getIp(this)
        // The page-view request is sent only when the IP is neither null nor empty.
        if (ipStr != null && ipStr.isNotEmpty()){
            val ipToken = AppUtils.getValue(this,"token","").toString()
            RequestCall(
                PostFormRequest(
                    "https://api.example/api/tongji/tongJiPv",
                    this@MainActivity,
                    linkedMapOf("token" to ipToken,"ip" to ipStr),
                    null,
                    arrayListOf(),
                    0
                )
            ).execute(PvCallback())
        }
    }

    override fun initView() {
        // DEFAULT_TAB is 0, the home page.
        binding.homeTab.setOnClickListener{currentPage = DEFAULT_TAB; setTabChecked(true, false, false)}
        binding.mineTab.setOnClickListener { currentPage = 2; setTabChecked(false, false, true); }
        binding.courseTab.setOnClickListener { currentPage = 1; setTabChecked(false, true, false); }
    }

    var lastBackPressTime: Long = 0L

    // A second back press within two seconds exits the app.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val now = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starting from lastBackPressTime 0, a press at t=10000 gives a gap of 10000, which
            // shows the toast and records the time. A press at 11500 gives a gap of 1500, which is
            // under 2000, so the process exits.
            if ((now - lastBackPressTime) < 2000) {
                System.exit(0)
            }
            else {
                Toast.makeText(
                    this@MainActivity.applicationContext,
                    "再按一次返回键退出",
                    Toast.LENGTH_SHORT
                ).show()
                lastBackPressTime = System.currentTimeMillis()
            }
            // Returning true consumes the back key, so the default back handling never runs, while
            // other keys still go to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onAgree() {
        // Once stored, consent stops the privacy dialog from appearing on later launches.
        AppUtils.putValue(this, "privacyAgreed", true)
    }

    override fun onDisagree() {
        finish()
    }

    override fun onResume() {
        super.onResume()

    }


    /**
     * Callers pass exactly one true flag, matching currentPage. The pager jumps to that page
     * without smooth scrolling.
     */
    fun setTabChecked(home: Boolean,course: Boolean,mine: Boolean){
        binding.homeTab.isChecked = home
        binding.courseTab.isChecked = course
        binding.mineTab.isChecked = mine
        binding.viewPager.setCurrentItem(currentPage,false)
    }

    companion object{
        const val DEFAULT_TAB = 0

        @JvmStatic
        fun navigateToMain(){
            // This path matches the route annotation on this class.
            ARouter.getInstance().build("/main/MainActivity").navigation()
        }
    }

    // Inflates the layout and binds its required views, failing on any missing one.
    private object Inflater : (LayoutInflater) -> ActivityMainBinding {
        override fun invoke(inflater: LayoutInflater) : ActivityMainBinding {
            val root = inflater.inflate(com.xuao.suxue.R.layout.activity_main, null, false)
            // Tracks the ID looked up most recently, so the exception names the first missing view
            // in lookup order.
            var missingId = com.xuao.suxue.R.id.rb_home
            val homeTab = root.findViewById<RadioButton>(com.xuao.suxue.R.id.rb_home)
            if (homeTab != null) {
                missingId = com.xuao.suxue.R.id.rb_my
                val mineTab = root.findViewById<RadioButton>(com.xuao.suxue.R.id.rb_my)
                if (mineTab != null) {
                    missingId = com.xuao.suxue.R.id.rb_subscribe
                    val courseTab = root.findViewById<RadioButton>(com.xuao.suxue.R.id.rb_subscribe)
                    if (courseTab != null) {
                        missingId = com.xuao.suxue.R.id.viewPager
                        val viewPager = root.findViewById<NoScrollViewPager>(com.xuao.suxue.R.id.viewPager)
                        if (viewPager != null) {
                            // The tabs go in home, course, mine order, which differs from the
                            // order they were looked up.
                            return ActivityMainBinding(
                                root as LinearLayout,
                                homeTab,
                                courseTab,
                                mineTab,
                                viewPager
                            )
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
