/*
 * Provides a screen of test buttons that each trigger one app feature by hand: logout, order and
 * grab-order screens, map route navigation, speech playback, audio recording with the location
 * service, web pages and a permission request. onCreateView inflates the data-bound layout and
 * attaches a vertical RecyclerView to dataList. onViewCreated then sets the click listeners, so it
 * relies on binding already being set. The logout button also appends a row to dataList and
 * notifies the adapter, so the list grows by one row per press.
 */
package com.vellara.driver.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.databinding.FragmentMainTestBinding
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.StringUtils
import com.vellara.driver.util.tts.TtsUtils
import com.vellara.driver.viewmodel.LoginViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.phoebe.permissions.library.PermissionLocationInterceptor

class MainFragmentTest : BaseFragment() {

    private lateinit var binding: FragmentMainTestBinding
    /**
     * These are the starting rows. The logout button appends to this list, so its size before an
     * append equals the index the new row will take.
     */
    private val dataList = mutableListOf("a","b","c")
    /**
     * The view model is scoped to the host activity, so this fragment shares one LoginViewModel
     * with anything else using that scope.
     */
    private val loginViewModel: LoginViewModel by viewModels({ requireActivity() })
    private var add: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_main_test,
            container,
            false
        )
        binding.contentList.layoutManager = LinearLayoutManager(context)
        binding.contentList.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        // The adapter is given dataList itself, not a copy, and is notified when the list grows.
        binding.contentList.adapter = RecyclerListAdapter(dataList)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogout.setOnClickListener {
            Logger.d("need logout")
            loginViewModel.loginOut()
            // Each new row's text is its index with a leading space: with three starting rows, the
            // first press adds " 3" at position 3.
            dataList.add(" ${dataList.size}")
            // After the add, size - 1 is the position of the row just appended. Without this
            // notify, the RecyclerView would not show the new row.
            binding.contentList.adapter?.notifyItemInserted(dataList.size - 1)
        }
        binding.btnStartOrder.setOnClickListener {
            Logger.d("need btnStartOrder")
            val intent = Intent(context, ProcessOrderActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, if ProcessOrderActivity is already in the task, the
            // activities above it are finished and no second copy is pushed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        binding.btnStartNavi.setOnClickListener {
            Logger.d("begin navi")
            val params = AmapNaviParams(null, null, null, AmapNaviType.DRIVER,AmapPageType.ROUTE)
            AmapNaviPage.getInstance().showRouteActivity( context,params,null);
        }

        binding.btnWeixin.setOnClickListener {
        }

        binding.btnStartPlay.setOnClickListener {
            Logger.d("begin btnStartPlay")
            TtsUtils.startSpeak("已接到尾号${ StringUtils.numberToChinese("1300")}的乘客。请乘客后排入座并系好安全带。为保障司乘安全，本次行程将被全程录音。")
        }

        binding.btnStartRecord.setOnClickListener {
            Logger.d("begin btnStartRecord")
            TtsUtils.startSpeak("录音已开启")
            DriverServiceManager.startAudioRecord(12)
            DriverServiceManager.startLocationService()
        }

        binding.btnStopRecord.setOnClickListener {
            Logger.d("begin btnStartRecord")
            TtsUtils.startSpeak("stop recording")
            DriverServiceManager.stopAllServices()
        }

        binding.btnUpdateTest.setOnClickListener {
        }

        binding.btnWebViewTest.setOnClickListener {
            Logger.d("open webView")
            val intent = Intent(context, H5Activity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle()
            // These options are stored in a nested Bundle under the key "bundle" rather than as
            // direct intent extras, so the receiver has to unpack that Bundle first.
            bundle.putBoolean("WEB_SHOW_TOOLBAR", false)
            bundle.putString("WEB_URL", "http://192.168.31.147:3000/")
            intent.putExtra("bundle", bundle)
            startActivity(intent)
        }
        binding.btnWebViewRegister.setOnClickListener {
            H5Helper.openRegister()
        }

        binding.btnWebViewUser.setOnClickListener {
            H5Helper.openUser()
        }

        binding.btnGrabOrder.setOnClickListener {
            startActivity(Intent(context, GrabOrderActivity::class.java))
        }
        binding.btnOrderDetail.setOnClickListener {
            startActivity(Intent(context, OrderDetailActivity::class.java))
        }
        binding.btnOrderHall.setOnClickListener {
            H5Helper.openOrderHall()
        }

        binding.btnPermission.setOnClickListener {
            XXPermissions.with(this)
                .permission("android.permission.RECORD_AUDIO")
                .interceptor(PermissionLocationInterceptor(activity))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    }
                })
        }

    }

    private fun getArrayList(): List<String> {
        // Returns the same mutable list typed as a read-only List, so callers see later appends.
        return dataList
    }
}
