/*
 * Hosts the app's navigation graph under a custom toolbar with a right-side drawer, and turns
 * ViewModel LiveData into guidance tips and alert dialogs. onCreate runs setup in a fixed order:
 * toolbar, then navigation and drawer listeners, then LiveData subscriptions, then service
 * binding. Navigating to a listed destination passes through barStateChange, which sets the title,
 * menu icon, elevation and drawer lock. It also reopens or closes the drawer from the state
 * remembered for the home-level fragments. Going to the background disconnects the device and
 * returns to home; destruction unbinds the service.
 */
package com.gartelor.anti

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.gartelor.anti.databinding.ActivityMainBinding
import com.gartelor.anti.dialog.alert
import com.gartelor.anti.expansion.showGuidance
import com.google.android.material.navigation.NavigationView
import com.tencent.mmkv.MMKV
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private val mViewModel by viewModel<MainViewModel>()
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var socDialog: AlertDialog? = null
    private var alarmDialog: AlertDialog? = null
    /**
     * Top-level destinations whose drawer open/closed state is remembered and restored; every
     * other destination locks the drawer closed.
     */
    private val hostFragments by lazy {
        hashSetOf(R.id.homeFragment, R.id.infoFragment, R.id.alarmFragment)
    }

    /**
     * Set by destinationChangeListener before barStateChange runs, so the drawer callbacks and the
     * restore step know whether the current screen is a host fragment.
     */
    private var isHostFragment = true
    /**
     * Remembered drawer state for host fragments, written only while isHostFragment is true. If a
     * menu item navigates away, the listener clears isHostFragment before the drawer finishes
     * closing, so this stays true and the drawer reopens on return to a host fragment.
     */
    private var drawerLayoutStatus = false
    /**
     * Multi-process MMKV store; here it holds only "last_time", the timestamp of the last low-SOC
     * dialog.
     */
    private val mmkv by lazy { MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null) }
    /**
     * The built-in toolbar title is hidden in initializeToolbar, so titles go to titleTv;
     * barStateChange's `title = it` lands here.
     */
    override fun setTitle(title: CharSequence) {
        binding.titleTv.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Order matters: initializeView sets navController, which the subscriptions and navigation
        // callbacks read.
        initializeToolbar()
        initializeView()
        initializeSub()
        initializeConnection()
    }

    private fun initializeToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // 更新程序右上角选项按钮
        binding.rightIcon.setImageResource(R.drawable.ic_menu)
        binding.rightIcon.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun initializeView() {
        //显示引导页
        mViewModel.showGuidanceWithId("tips_setting")
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The drawer is not registered as an openable layout, and the fallback listener returns
        // false when navigating up has nowhere to go.
        appBarConfiguration =
            AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }
                .build()
        // Shows the up arrow on any destination that is not the graph's start destination.
        setupActionBarWithNavController(navController)
        binding.navView.setNavigationItemSelectedListener(this)

        // destinationChangeListener is a property set at construction, so it already exists here
        // even though it is declared further down.
        navController.addOnDestinationChangedListener(destinationChangeListener)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {

            override fun onDrawerClosed(drawerView: View) {
                if (isHostFragment) drawerLayoutStatus = false
            }

            override fun onDrawerOpened(drawerView: View) {
                if (isHostFragment) drawerLayoutStatus = true
            }
        })
    }

    /**
     * 订阅LiveData数据
     */
    private fun initializeSub() {
        // Only "tips_setting" is handled here; once that tip's callback runs, "tips_search" is
        // requested, chaining the next guidance step.
        mViewModel.tipShowWithIdLiveData.observe(this) { id ->
            if (id == "tips_setting") {
                showGuidance(binding.rightIcon, id = "tips_setting", textId = R.string.setting_tip) {
                    mViewModel.showGuidanceWithId("tips_search")
                }
            }
        }

        //soc过低
        mViewModel.lowSocLiveData.observe(this) {
            // The last show time lives in MMKV, so the throttle holds across restarts and
            // processes.
            val currentMillis = System.currentTimeMillis()
            val lastTime = mmkv.decodeLong("last_time", 0)
            //5分钟弹框一次
            if (!(socDialog?.isShowing == true) && currentMillis - lastTime >= 5 * 60 * 1000) {
                // The timestamp is saved before the dialog appears, so events arriving while it is
                // visible are also throttled.
                mmkv.encode("last_time", currentMillis)
                alert {
                    titleId = R.string.notice_fragment_label
                    messageId = R.string.soc_too_low
                    positiveTextId = R.string.ok
                }.also {
                    socDialog = it
                }
            }
        }

        //警报弹框
        mViewModel.alarmDialogLiveData.observe(this) {
            // No time throttle here; a new message is dropped while the previous alarm dialog is
            // still showing.
            if (!(alarmDialog?.isShowing == true)) {
                alert {
                    titleId = R.string.notice_fragment_label
                    message = it
                    positiveTextId = R.string.ok
                }.also { dialog ->
                    alarmDialog = dialog
                }
            }
        }

        mViewModel.bleStateLiveData.observe(this) {
            if (it.connectState == 0) {
                arrayOf(R.id.homeFragment, R.id.devicesFragment, R.id.scanCodeFragment).contains(navController.currentDestination?.id)
            }
        }
    }

    /**
     * 蓝牙连接
     */
    private fun initializeConnection() {
        // Paired with unBindService in onDestroy.
        mViewModel.binService(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_device -> {
                val bundle = Bundle()
                // Devices screen opened from the menu gets an empty "bleName" argument.
                bundle.putString("bleName", "")
                navController.navigate(R.id.devicesFragment, bundle)
            }
            R.id.nav_bluetooth_setting -> {
                navController.navigate(R.id.bltSettingFragment)
            }
            R.id.nav_notice -> {
                navController.navigate(R.id.noticeFragment)
            }
            R.id.nav_manul -> {
                navController.navigate(R.id.manualFragment)
            }
            R.id.nav_about -> {
                navController.navigate(R.id.aboutFragment)
            }
            R.id.nav_contact -> {
                navController.navigate(R.id.contactFragment)
            }
            R.id.nav_sleep -> {
                navController.navigate(R.id.bltSleepFragment)
            }
            else -> {
                // Any unlisted menu item falls back to the home fragment.
                navController.navigate(R.id.homeFragment)
            }
        }
        // Closed after navigating, so the destination listener has already updated isHostFragment
        // when the close callback fires.
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        return true
    }

    /**
     * 监听fragment改变后相关的ui修改
     */
    private val destinationChangeListener =
        NavController.OnDestinationChangedListener { _, destination, arguments ->
            isHostFragment = hostFragments.contains(destination.id)
            // Destinations not listed below leave the bar exactly as the previous screen set it.
            when (destination.id) {
                // An empty string clears the title on home, while infoFragment passes null and
                // keeps whatever title was shown before.
                R.id.homeFragment -> barStateChange("", rightIconState = true, isHasElevation = false, drawerLayoutState = true)
                R.id.infoFragment -> barStateChange(null, rightIconState = true, isHasElevation = false, drawerLayoutState = true)
                R.id.alarmFragment -> barStateChange(getString(R.string.alarm_fragment_label), rightIconState = true, isHasElevation = false, drawerLayoutState = true)
                R.id.scanCodeFragment -> barStateChange(getString(R.string.scan_label), rightIconState = false, isHasElevation = true, drawerLayoutState = false)
                R.id.devicesFragment -> barStateChange(getString(R.string.devices_fragment_label), rightIconState = false, isHasElevation = true, drawerLayoutState = false)
                R.id.bltSettingFragment -> barStateChange(getString(R.string.blt_fragment_label), rightIconState = false, isHasElevation = true, drawerLayoutState = false)
                R.id.noticeFragment -> barStateChange(getString(R.string.notice_fragment_label), rightIconState = false, isHasElevation = true, drawerLayoutState = false)
                R.id.manualFragment -> barStateChange(getString(R.string.manul), rightIconState = false, isHasElevation = true, drawerLayoutState = false)
                R.id.aboutFragment -> barStateChange(getString(R.string.about_fragment_label), rightIconState = false, isHasElevation = true, drawerLayoutState = false)
                R.id.contactFragment -> barStateChange(getString(R.string.contact_fragment_label), rightIconState = false, isHasElevation = false, drawerLayoutState = false)
            }
        }

    private fun barStateChange(
        msg: String?,
        rightIconState: Boolean,
        isHasElevation: Boolean,
        drawerLayoutState: Boolean,
    ) {
        // A null msg skips the title update entirely.
        msg?.let { title = it }
        binding.rightIcon.isVisible = rightIconState
        binding.appBarLayout.elevation = if (isHasElevation) resources.getDimension(R.dimen.appbar_elevation)
        else 0f
        // LOCKED_CLOSED closes the drawer and blocks swiping it open; UNDEFINED returns to the
        // drawer's default behaviour.
        binding.drawerLayout.setDrawerLockMode(if (drawerLayoutState) DrawerLayout.LOCK_MODE_UNDEFINED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // 如果是主页的几个fragment，则根据主页的 DrawerLayout 的状态来控制抽屉状态
        if (isHostFragment) {
            // Reapplies the remembered state, so returning to a host fragment restores the drawer
            // as the user left it.
            if (drawerLayoutStatus) binding.drawerLayout.openDrawer(GravityCompat.END)
            else binding.drawerLayout.closeDrawer(GravityCompat.END)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // NavController handles up first; the superclass is asked only if navigateUp returns
        // false.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Back closes an open drawer instead of leaving the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    //退到后台断开蓝牙连接
    override fun onPause() {
        // Backgrounding drops the device connection.
        mViewModel.disconnectDevice()
        // Pops to home without removing home itself (inclusive = false); if home is not on the
        // back stack, nothing is popped.
        navController.popBackStack(R.id.homeFragment, false)
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the binding made in initializeConnection.
        mViewModel.unBindService(this)
        super.onDestroy()
    }
}
