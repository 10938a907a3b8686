/*
 * Hosts PayoutMethodsFragment and loads the order it works on. A coroutine takes the order id and
 * page source from the intent's "bundle" extra and puts them in an activity-scoped
 * ProcessOrderViewModel. The fragment is added once, with its back icon turned on.
 */
package com.vellara.driver.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.databinding.ActivityPayoutMethodsBinding
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.ProcessOrderViewModel

class PayoutMethodsActivity : BaseActivity() {
    lateinit var binding: ActivityPayoutMethodsBinding

    private val processOrderViewModel: ProcessOrderViewModel by viewModels()

    private var payoutMethodsFragment: PayoutMethodsFragment = PayoutMethodsFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayoutMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.lifecycleOwner = this

        // The id is emitted before refreshOrderDetail is called. A missing "driverOrderId" reads
        // as 0, and a missing "pageSource" reads as an empty string. Without the bundle extra,
        // none of these steps run.
        lifecycleScope.launchCatch {
            intent.getBundleExtra("bundle")?.apply {
                val drvId = getLong("driverOrderId")
                processOrderViewModel.driverOrderId.emit(drvId)
                processOrderViewModel.refreshOrderDetail()
                processOrderViewModel.pageSource = getString("pageSource", "")
            }
        }

        // The transaction is skipped when getFragment already finds a PayoutMethodsFragment, so a
        // recreated activity does not add a second copy.
        if (getFragment(PayoutMethodsFragment::class.java) == null) {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    // The back icon flag is set on the new fragment before it is committed.
                    payoutMethodsFragment.isShowBackIcon = true
                    setCustomAnimations(
                        R.anim.frag_in_animation,
                        R.anim.frag_out_animation
                    )
                }
                .replace(R.id.content, payoutMethodsFragment)
                .commitAllowingStateLoss()
        }
    }
}
