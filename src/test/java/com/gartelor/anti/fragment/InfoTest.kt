/*
 * Drives the info pages of the running app against a BatteryPack under Robolectric. openInfo
 * starts the app, connects the pack and waits for its info and state. It then wraps the view
 * model's service in a proxy that logs every obtainRecord index into asked, and taps the connected
 * card. The tests read each pager page through page, text and records. The pack's fields change
 * mid-test and the screens follow them over time, so every check on a live value polls with
 * AppHost.waitFor rather than asserting once.
 */
package com.gartelor.anti.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.gartelor.anti.ICommunicateInterface
import com.gartelor.anti.MainActivity
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.fragment.info.BasicInfoFragment
import com.gartelor.anti.fragment.info.DetailsInfoFragment
import com.gartelor.anti.fragment.info.SystemInfoFragment
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.gartelor.anti.recycler.info.CustomPagedAdapter
import com.gartelor.anti.viewmodel.BasicInfoViewModel
import com.gartelor.anti.viewmodel.DetailsInfoViewModel
import com.rd.PageIndicatorView
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/** Job 6: the info pages, opened from the connected card on home. */
@RunWith(RobolectricTestRunner::class)
class InfoTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own pack, and tearDown
     * closes it even when an assertion fails.
     */
    private val pack = BatteryPack()
    private lateinit var main: MainActivity
    private lateinit var info: Fragment
    /** The record indexes the app asks the pack for. */
    private val asked = Collections.synchronizedList(mutableListOf<Int>())

    @After
    fun tearDown() {
        pack.close()
    }

    /**
     * beforeLink runs once the view model exists but before connectDevice, so a caller can observe
     * values that are still empty, as the health test does.
     */
    private fun openInfo(beforeLink: (MainViewModel) -> Unit = {}) {
        main = AppHost.startApp(pack)
        val vm = main.getViewModel<MainViewModel>()
        beforeLink(vm)
        vm.connectDevice(pack.name, pack.address)
        assertTrue(AppHost.waitFor(8000) { vm.deviceInfoLiveData.value != null && vm.deviceStateLiveData.value != null })
        // The real service is kept so the proxy forwards every call to it; args is null for a
        // method without parameters, hence orEmpty. Only calls made after this swap are logged,
        // which is why it happens before the info pages open.
        val service = vm.mService!!
        vm.mService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICommunicateInterface::class.java)) { _, m, args ->
            if (m.name == "obtainRecord") asked += args[0] as Int
            m.invoke(service, *args.orEmpty())
        } as ICommunicateInterface
        main.requireViewById<View>(R.id.connectedLayout).performClick()
        AppHost.idle(500)
        info = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Setting currentItem and idling lets the ViewPager create the page; single() fails if the
     * pager holds no fragment or several fragments of type T.
     */
    private inline fun <reified T : Fragment> page(index: Int): T {
        info.requireView().requireViewById<ViewPager>(R.id.viewPager).currentItem = index
        AppHost.idle(500)
        return info.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    private fun Fragment.records() = requireView().requireViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun pagesShowThePackSwipeRefreshAndOpenTheAlarmPage() {
        openInfo()
        assertTrue(info is InfoFragment)
        val dots = info.requireView().requireViewById<PageIndicatorView>(R.id.pageIndicatorView)
        assertEquals(3, dots.count)
        val basic = page<BasicInfoFragment>(0)
        // The basic page shows the voltage with one decimal, where the details page shows two.
        assertTrue(AppHost.waitFor { basic.text(R.id.voltageTv) == "13.2V" })
        assertEquals(listOf("100AH", "Perfect", "Standby"), listOf(R.id.capacityTv, R.id.perfectTv, R.id.statusTv).map { basic.text(it) })
        val details = page<DetailsInfoFragment>(1)
        assertEquals(1, dots.selection)
        assertTrue(AppHost.waitFor { details.text(R.id.voltageTv) == "13.24V" })
        assertEquals(listOf("Temp: 25℃", "3.31V", "0h 0m"), listOf(R.id.tempTv, R.id.cellVoltage0Tv, R.id.timeTv).map { details.text(it) })

        val records = page<SystemInfoFragment>(2)
        assertTrue(AppHost.waitFor { records.records().adapter!!.itemCount == 4 })
        assertEquals(listOf(200), asked) // four records at index 3: the next key, -7, ends the paging
        // A new record on the pack shows after pulling to refresh.
        pack.records += byteArrayOf(26, 1, 2, 3, 4, 0, 4, 0)
        // No pull gesture can be made here, so the listener is read from SwipeRefreshLayout's
        // private mListener field and called directly; setRefreshing(true) would not notify it.
        val refresh = records.requireView().requireViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppHost.waitFor { records.records().adapter!!.itemCount == 5 })

        page<BasicInfoFragment>(0).requireView().requireViewById<View>(R.id.alarmBt).performClick()
        AppHost.idle(500)
        assertEquals(R.id.alarmFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun healthRemainingTimeAndOutlierCellsFollowThePack() {
        // Health asked for before the pack's info has come in follows the info once it does.
        var early: LiveData<String>? = null
        // The BasicInfoViewModel is made and observed before the link exists, so its health starts
        // with no info, and it is checked again after the pack's capacity has changed.
        openInfo { early = BasicInfoViewModel(it).perfectLiveData.apply { observeForever {} } }
        val basic = page<BasicInfoFragment>(0)
        val details = page<DetailsInfoFragment>(1)
        fun shows(health: String, state: String, time: String) = AppHost.waitFor {
            basic.text(R.id.perfectTv) == health && basic.text(R.id.statusTv) == state && details.text(R.id.timeTv) == time
        }
        // Health is effective against rated capacity: above 90 % perfect, 80 to 90 % good, below service.
        pack.effectiveCapacity = 900
        pack.current = 10_000 // charging: the pack's own minutes to full, 900 * 14 % * 60 / 10 A
        assertTrue(shows("Good", "Charging", "1h 15m"))
        // Against the rated 100 Ah, 900 reads as 90.0 % and is expected as Good, so exactly 90 %
        // is not above 90; 799 is 79.9 %, just under the 80 % floor of Good.
        pack.effectiveCapacity = 799
        pack.current = -10_000 // discharging: rated 100 Ah * 86 % / 10 A
        // 86 % of 100 Ah is 86 Ah, and 86 Ah / 10 A = 8.6 h, shown as 8 h and 0.6 × 60 = 36 min.
        assertTrue(shows("Service", "Discharging", "8h 36m"))
        assertEquals("Service", early!!.value)

        val model = ViewModelProvider(details)[DetailsInfoViewModel::class.java]
        val normal = List(4) { R.drawable.ic_battery_80 }
        assertEquals(normal, model.cellsInfoLiveData.value!!.map { it.first })
        // The highest cell is 3318 mV (2919 + 399, or 2900 + 418). A 399 mV spread leaves every
        // icon normal while 418 mV marks cells, so the limit lies between the two.
        pack.cells[0] = 2919 // 399 mV below the highest cell
        assertTrue(AppHost.waitFor { details.text(R.id.cellVoltage0Tv) == "2.92V" })
        assertEquals(normal, model.cellsInfoLiveData.value!!.map { it.first })
        pack.cells[0] = 2900 // 418 mV: the lowest and the highest are marked
        assertTrue(AppHost.waitFor { details.text(R.id.cellVoltage0Tv) == "2.90V" })
        assertEquals(listOf(R.drawable.ic_batter_80_red, R.drawable.ic_battery_80, R.drawable.ic_batter_80_red, R.drawable.ic_battery_80),
            model.cellsInfoLiveData.value!!.map { it.first })
    }

    @Test
    fun recordsArePagedByIndexUntilThePackHasNoFullPage() {
        // 20 records: the newest ten at index 19, the next ten at 9, then index 0 holds no full page.
        for (day in 1..16) pack.records += byteArrayOf(30, 1, day.toByte(), 9, 5, 1, 0, 0)
        // Each added record is year 30, month 1, the day, hour 9 and minute 5, which the list
        // shows as 2030.1.<day> 9:5; with the pack's own four records that makes 20.
        openInfo()
        val list = page<SystemInfoFragment>(2).records()
        // The user scrolls down to the last row shown until no more come.
        assertTrue(AppHost.waitFor { list.scrollToPosition(maxOf(0, list.adapter!!.itemCount - 1)); list.adapter!!.itemCount == 20 })
        // The block always returns false, so this only keeps scrolling to the end for 3 s. That
        // gives the list every chance to ask for a page beyond the last, and the result is
        // ignored.
        AppHost.waitFor(3000) { list.scrollToPosition(19); false }
        assertEquals(listOf(200, 9, 0), asked)
        assertEquals(20, list.adapter!!.itemCount)
        // Newest first, 16 January before 9 January.
        assertEquals((16 downTo 1).map { "2030.1.$it 9:5" }, (list.adapter as CustomPagedAdapter).currentList!!.take(16).map { it.time })
        // Once the info screen is left, nothing of it goes on listening for records.
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(500)
        // The MainViewModel belongs to the activity and outlives the info screen, so an observer
        // left on it would mean a page still listens after being left.
        assertFalse(main.getViewModel<MainViewModel>().deviceRecordsLiveData.hasObservers())
    }
}
