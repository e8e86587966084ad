/*
 * Shows the users muted on the mic in one room and lets each be unmuted. The room id arrives as an
 * intent extra. main wires the list view first, then observes the view model's list result and
 * unmute result, then fires the list query. The adapter callback passes a position and user to
 * micUnMute. An unmute success that carries a position then removes that row locally.
 */
package pw.z.imchat.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import app.device.EventTracker
import pw.imchat.R
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.imchat.adapter.MicMuteListAdapter
import pw.z.imchat.bean.response.MicMuteUser
import pw.z.imchat.databinding.ActivityMicMuteListBinding
import pw.z.imchat.vm.MicMuteListViewModel

class MicMuteListActivity : BaseActivity<ActivityMicMuteListBinding>() {
    private val viewModel by viewModels<MicMuteListViewModel>()

    /**
     * Read lazily on first use. A missing intent or extra gives an empty string, not null.
     */
    private val roomId by lazy {
        intent?.getStringExtra(ARGS_ROOM_ID).orEmpty()
    }

    /**
     * The row position is forwarded with the user id, and the unmute result later yields a
     * position that decides which row is removed.
     */
    private val micMuteListAdapter by lazy {
        MicMuteListAdapter { position, user ->
            viewModel.micUnMute(roomId, user.id, position)
            EventTracker.trackClick(EventPage.MUTE_LIST, EventClick.LIFT_CLICK, mapOf("user_id" to user.id))
        }
    }

    override fun initViewBinding(): ActivityMicMuteListBinding {
        return ActivityMicMuteListBinding.inflate(layoutInflater)
    }

    /**
     * Page end here pairs with page start in onResume, so each visible stretch is tracked.
     */
    override fun onPause() {
        super.onPause()
        EventTracker.trackPageEnd(EventPage.MUTE_LIST)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.MUTE_LIST)
    }

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        // Null emissions are ignored, and only Success and Failure change the list; other states
        // fall through.
        viewModel.liveMicMuteList.observe(this) {
            it ?: return@observe
            when (it) {
                is NetResult.Success -> {
                    val list = it.data
                    hideLoading()
                    micMuteListAdapter.setData(list)
                    updateEmptyState(list)
                }

                is NetResult.Failure -> {
                    hideLoading()
                    // On failure the list is cleared and the empty view shown, so old rows don't
                    // linger. The toast appears only if the exception has a message.
                    micMuteListAdapter.setData(emptyList())
                    updateEmptyState(emptyList())
                    it.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
                else -> {}
            }
        }

        viewModel.liveMicUnMute.observe(this, NetResultObserver{
            when (it) {
                //开始请求
                is NetResult.Loading -> {
                    showLoading()
                }

                //请求成功
                is NetResult.Success -> {
                    hideLoading()
                    // The data is destructured as a position and a state, and !! throws if it is
                    // null. The state is compared through toString, so Boolean true or the string
                    // "true" both count as success. Anything else shows the generic failure toast.
                    val (position, state) = it.data!!

                    when (state.toString()) {
                        "true" -> {
                            // Removes the row in place instead of querying the list again.
                            micMuteListAdapter.removeItem(position)
                        }
                        else -> {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }

                else -> {}
            }

        })

        // Loading shows before the first query; a list Success or Failure hides it.
        showLoading()
        viewModel.queryMicMuteList(roomId)
    }

    private fun initView() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }

            rvList.adapter = micMuteListAdapter

            // Adds 19dp above the first row and below the last, and nothing elsewhere. With five
            // items, position 0 gets top space and position 4 gets bottom space. With one item,
            // position 0 hits the first branch, so it gets top space only.
            rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val outSpace = ConvertUtils.dp2px(19f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    when (val position = parent.getChildAdapterPosition(view)) {
                        0 -> {
                            //第一个
                            outRect.top = outSpace
                            outRect.bottom = 0
                        }

                        (parent.adapter?.itemCount ?: 0) - 1 -> {
                            //最后一个
                            outRect.top = 0
                            outRect.bottom = outSpace
                        }

                        else -> {
                            outRect.top = 0
                            outRect.bottom = 0
                        }
                    }
                }
            })
        }
    }

    private fun updateEmptyState(list: List<MicMuteUser>) {
        // Any exception thrown inside is discarded, so this update cannot crash the screen and
        // visibility simply stays as it was.
        kotlin.runCatching {
            binding.layoutEmpty.parent.setBackgroundColor(Color.TRANSPARENT)
            val target = binding.layoutEmpty.root
            target.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val ARGS_ROOM_ID = "args_room_id"

        /**
         * A null context means nothing is started.
         */
        fun start(context: Context?, roomId: String) {
            val bundle = Bundle().apply {
                putString(ARGS_ROOM_ID, roomId)
            }
            context?.startActivityFromContext(MicMuteListActivity::class.java, bundle)
        }
    }
}
