/*
 * Lets the user search channels by name or number, and shows a hot-channel list by default. On
 * start it registers observers on two view models and then asks for hot channels. A search result
 * hides the hot panel and shows the search panel. Clearing the input switches back, but only while
 * the empty-result view is showing. Both adapters send join taps to the user view model; a
 * successful join posts a join event and closes the screen.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.adapter.SearchHotChannelsAdapter
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ActivitySearchHotChannelsBinding
import pw.z.evnoren.vm.channel.ChannelUserViewModel
import pw.z.evnoren.vm.channel.ChannelViewModel
import org.greenrobot.eventbus.EventBus

class SearchHotChannelsActivity : BaseActivity<ActivitySearchHotChannelsBinding>() {

  companion object {
    private const val TAG = "SearchHotChannelsActivity"

    fun start(context: Context) {
      context.startActivityFromContext(SearchHotChannelsActivity::class.java)
    }
  }

  private val channelViewModel by viewModels<ChannelViewModel>()

  private val channelUserViewModel by viewModels<ChannelUserViewModel>()

  /**
   * The trailing lambda is the item-click handler. It posts EVENT_SHOW_TEMP_CHANNEL with the
   * tapped item and closes this screen, so the item is handed on only through the event bus.
   */
  private val hotChannelsAdapter by lazy {
    SearchHotChannelsAdapter(
      onClickJoin = { channelItem ->
        channelUserViewModel.joinChannel(channelItem)
      }
    ) { channelItem ->
      EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_TEMP_CHANNEL, channelItem))
      finish()
    }
  }

  /**
   * Same handlers as the hot adapter, but a separate instance, so the hot list and the search list
   * keep independent data.
   */
  private val searchChannelsAdapter by lazy {
    SearchHotChannelsAdapter(onClickJoin = { channelItem ->
      channelUserViewModel.joinChannel(channelItem)
    }, onClickItem = { channelItem ->
      EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_TEMP_CHANNEL, channelItem))
      finish()
    })
  }

  override fun getTopView(): View? = binding.topView

  override fun initViewBinding() = ActivitySearchHotChannelsBinding.inflate(layoutInflater)

  override fun main(savedInstanceState: Bundle?) {
    initView()
    initData()
  }

  /**
   * Input is trimmed, so text of only spaces counts as empty: it gets a toast and no request.
   * Results arrive through the liveSearchedChannels observer in initData.
   */
  private fun actionSearch() {
    val channelSearch: String = binding.etChannelSearch.text.toString().trim()
    if (channelSearch.isEmpty()) {
      ToastUtils.showShort(R.string.channel_fragment_search_hint_empty)
      return
    }
    channelViewModel.findByChannelNameOrChannelNo(channelSearch)

    // 搜索完成后隐藏键盘
    KeyboardUtils.hideSoftInput(binding.etChannelSearch)
  }

  private fun initData() {
    // 观察加群数据
    channelUserViewModel.liveJoinChannelResult.observe(this, NetResultObserver { netResult ->
      if (netResult is NetResult.Success) {
        // Success data is read as a Pair whose first element prints as "true" on success and whose
        // second element is the ChannelItem. Comparing via toString accepts either a Boolean true
        // or the string "true".
        val data = netResult.data as Pair<*, *>
        val isSuccess = data.first.toString() == "true"

        val channelItem = data.second as ChannelItem
        if (isSuccess) {
          // The flag is set before posting, so receivers of EVENT_JOIN_CHANNEL see the item as
          // joined.
          channelItem.joinFlag = 1
          EventBus.getDefault().post(BusEvent(BusEventType.EVENT_JOIN_CHANNEL, channelItem))

          finish()
        } else {
          ToastUtils.showShort(R.string.operate_failed_please_wait)
        }
      }
      if (netResult is NetResult.Failure) {
        netResult.exception.message?.let {
          ToastUtils.showShort(it)
        }
      }
    })

    // 指定频道搜索
    channelViewModel.liveSearchedChannels.observe(this, NetResultObserver { netResult ->
      if (netResult is NetResult.Success) {
        val list = netResult.data as List<ChannelItem>
        searchChannelsAdapter.setData(list)

        // An empty list still replaces the adapter data, and passing true shows the empty-result
        // view.
        showSearchResult(list.isEmpty())
      }
      if (netResult is NetResult.Failure) {
        netResult.exception.message?.let {
          ToastUtils.showShort(it)
        }
        // On failure the search panel is still shown with its empty view, so the user is moved off
        // the hot list.
        showSearchResult(true)
      }
    })

    // 热门频道
    channelViewModel.liveHotChannels.observe(this) { netResult ->
      if (netResult is NetResult.Success) {
        val list = netResult.data as List<ChannelItem>
        hotChannelsAdapter.setData(list)
        showHotResult()
      }
      if (netResult is NetResult.Failure) {
        netResult.exception.message?.let {
          ToastUtils.showShort(it)
        }
      }
    }

    // 获取热门频道
    channelViewModel.findByHotness()
  }

  private fun initView() {
    // Any exception thrown while wiring views is caught here, and it stops the remaining setup
    // steps without crashing.
    runCatching {
      binding.ivBack.setThrottledClickListener {
        finish()
      }

      binding.etChannelSearch.addTextChangedListener(onTextChanged = { s, _, _, _ ->
        if (s.isNullOrEmpty()) {
          // Example: clearing the text after a search that found nothing returns to the hot list.
          // After a search with results, the result list stays on screen.
          if (binding.emptySearchReslut.visibility == View.VISIBLE) {
            showHotResult()
          }

          binding.ivInputClear.visibility = View.GONE
        } else if (binding.ivInputClear.visibility != View.VISIBLE) {
          binding.ivInputClear.visibility = View.VISIBLE
        }
      })
      binding.etChannelSearch.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          actionSearch()

          // Returning true consumes the search action; any other action returns false and gets
          // default handling.
          return@setOnEditorActionListener true
        }
        false
      }
      binding.tvSearch.setThrottledClickListener {
        actionSearch()
      }

      binding.rvHotChannels.adapter = hotChannelsAdapter

      binding.rvSearchedChannels.adapter = searchChannelsAdapter

      binding.ivInputClear.setThrottledClickListener {
        binding.etChannelSearch.text?.clear()
      }
    }
  }

  private fun showHotResult() = runCatching {
    binding.clHotChannels.visibility = View.VISIBLE
    binding.flSearchedChannels.visibility = View.GONE
  }

  /**
   * isEmpty only toggles the empty-result view; the search container is visible either way.
   */
  private fun showSearchResult(isEmpty: Boolean) = runCatching {
    binding.clHotChannels.visibility = View.GONE
    binding.flSearchedChannels.visibility = View.VISIBLE

    binding.emptySearchReslut.visibility = if (isEmpty) View.VISIBLE else View.GONE
  }
}
