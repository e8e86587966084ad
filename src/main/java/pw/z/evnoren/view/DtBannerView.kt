/*
 * Shows a paged, looping banner of promotion items that stays hidden until a fetch returns a
 * non-empty list. The constructor inflates the layout, configures the pager, calls create() and
 * then starts the first fetch. reloadData repeats that fetch on demand. loadData runs the request
 * on the IO dispatcher and hands the result to setBanners on the main thread, which sets
 * visibility and replaces the pager's data. startLoop, stopLoop and pauseLoop only forward to the
 * pager's auto-scroll.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zhpan.bannerview.BannerViewPager
import app.config.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiProvider
import app.network.ApiService
import pw.crash.baselibrary.util.getExceptionHandler
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.evnoren.R
import pw.z.evnoren.adapter.DtRecommendBannerAdapter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class DtBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bannerService: ApiService = ApiProvider.getApiService()

    private val bannerPager: BannerViewPager<BannerItem>
    private val adapter = DtRecommendBannerAdapter()

    init {
        // The view is hidden from the start so an empty or failed load never shows a blank banner.
        // Only setBanners can make it visible.
        visibility = View.GONE
        val indicatorMargin = ConvertUtils.dp2px(10f)
        val indicatorGap = ConvertUtils.dp2px(3f)
        val indicatorWidth = ConvertUtils.dp2px(4f)
        val indicatorHeight = ConvertUtils.dp2px(4f)
        // The layout is inflated with attachToRoot true, so the banner pager can be found inside
        // this view on the next line.
        LayoutInflater.from(context).inflate(R.layout.view_dt_banner, this, true)
        bannerPager = findViewById(R.id.recommend_banner)
        bannerPager.setAdapter(adapter)
        bannerPager.setIndicatorStyle(4)
        bannerPager.setIndicatorSlideMode(4)
        bannerPager.setIndicatorHeight(indicatorWidth)
        bannerPager.setIndicatorSliderWidth(indicatorHeight, indicatorMargin)
        bannerPager.setPageStyle(8)
        bannerPager.setPageMargin(indicatorGap)
        // All indicator and page settings are applied before create(), which is the call that puts
        // them into effect.
        bannerPager.create()
        loadData()
    }

    fun pauseLoop() {
        bannerPager.stopLoop()
    }

    fun reloadData() {
        loadData()
    }

    private fun loadData() {
        // Each call builds its own scope and keeps no handle to it, so repeated reloads can
        // overlap and whichever finishes last sets the banners.
        CoroutineScope(Dispatchers.IO + getExceptionHandler()).launch {
            try {
                val bannerListDeferred = async {
                    bannerService.getBannerList()
                }
                val response = bannerListDeferred.await()
                // A response that is not a success leaves the current banners and visibility
                // unchanged.
                if (response.isSuccess()) {
                    // A null data field is treated as an empty list, which hides the view.
                    val bannerList = response.data ?: emptyList()
                    withContext(Dispatchers.Main) {
                        setBanners(bannerList)
                    }
                }
            } catch (e: Throwable) {
                // Failures never reach setBanners, so the previous state stays. Only a timeout is
                // reported to the user.
                when (e) {
                    is SocketTimeoutException -> {
                        ToastUtils.showShort(ResourceIds.Strings.net_error_timeout)
                    }
                    is ConnectException, is UnknownHostException -> {
                        // connection failures are ignored silently
                    }
                    else -> e.printStackTrace()
                }
            }
        }
    }

    private fun setBanners(list: List<BannerItem>) {
        visibility = if (list.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The data is refreshed even for an empty list, so old pages are cleared while the view is
        // hidden.
        bannerPager.refreshData(list)
    }

    fun startLoop() {
        bannerPager.startLoop()
    }

    fun stopLoop() {
        bannerPager.stopLoop()
    }
}
