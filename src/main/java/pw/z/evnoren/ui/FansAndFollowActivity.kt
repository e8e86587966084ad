/*
 * Hosts two tabbed lists in a ViewPager, the first built with newInstance(true) and the second
 * with newInstance(false), and opens on the second when started with isFollow false. While the
 * activity is alive it listens on the default EventBus and forwards each EVENT_FOLLOW_CHANGE
 * payload to both fragments, so they stay in step.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.adapter.FansAndFollowPageAdapter
import pw.z.evnoren.databinding.ActivityFansAndFollowBinding
import pw.z.evnoren.ui.fragment.me.FansAndFollowFragment

/**
 * Description：查看关注与粉丝
 */
class FansAndFollowActivity : BaseActivity<ActivityFansAndFollowBinding>() {
    companion object {
        fun start(context: Context, isFollow: Boolean) {
            context.startActivityFromContext(
                FansAndFollowActivity::class.java,
                bundleOf("isFollow" to isFollow)
            )
        }
    }

    private var isFollowTab = true

    /**
     * Both fragments are created along with the activity object, and their order in fragments
     * fixes which one is tab 0 and which is tab 1.
     */
    private var followFragment = FansAndFollowFragment.newInstance(true)
    private var fansFragment = FansAndFollowFragment.newInstance(false)
    private val fragments = listOf(followFragment, fansFragment)

    private fun initData() {
        isFollowTab = intent.getBooleanExtra("isFollow", true)
    }

    private fun initView() {
        binding.backIv.setThrottledClickListener {
            finish()
        }
        binding.vpFansAndFollow.adapter =
            FansAndFollowPageAdapter(supportFragmentManager, fragments)
        binding.tabLayout.setupWithViewPager(binding.vpFansAndFollow)
        // Any exception from selecting tab 1 is swallowed, which leaves the first tab shown.
        runCatching {
            if (!isFollowTab)
                binding.tabLayout.getTabAt(1)?.select()
        }
    }

    override fun main(savedInstanceState: Bundle?) {
        // Registration here is paired with unregister in onDestroy, and onEvent only receives
        // events posted between the two.
        EventBus.getDefault().register(this)
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_FOLLOW_CHANGE -> {
                (event.data as String?)?.run {
                    followFragment.updateUserState(this)
                    fansFragment.updateUserState(this)
                }
            }

            else -> {}
        }
    }

    override fun initViewBinding(): ActivityFansAndFollowBinding {
        return ActivityFansAndFollowBinding.inflate(layoutInflater)
    }

}
