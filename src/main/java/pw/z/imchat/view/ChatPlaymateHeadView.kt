/*
 * Shows a banner carousel of person category items for a user and passes item clicks to a
 * listener. Init inflates the layout through the lazy binding and configures the banner once, with
 * the adapter and indicator and page spacing. loadPlaymateInfo stores the listener, fetches the
 * list on the main dispatcher and refreshes the banner with it. The listener's show is called only
 * when the fetch succeeds and returns at least one item.
 */
package pw.z.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import api.ChatApiHolder
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.zhpan.bannerview.BannerViewPager
import app.config.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.adapter.ChatPlaymateHeadAdapter
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.databinding.ViewChatPlaymateHeadBinding

class ChatPlaymateHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Assigned by loadPlaymateInfo; until then, adapter clicks reach no one because of the
     * null-safe call below.
     */
    var listener:PlaymateListener?=null

    //适配器
    val playmateAdapter= ChatPlaymateHeadAdapter()
    lateinit var bannerView:BannerViewPager<PersonCategoryItem>

    /**
     * The inflate call attaches to this view, so the first access, in init, adds the layout as a
     * child of this FrameLayout.
     */
    private val binding:ViewChatPlaymateHeadBinding  by lazy {
        ViewChatPlaymateHeadBinding.inflate(LayoutInflater.from(context),this,true)
    }
    interface PlaymateListener{
        fun onPlaceOrderClick(item:PersonCategoryItem)
        fun show()
    }
    init {
        // Pixel sizes are computed from dp once here and passed to the banner settings below.
        val defaultMargin=SizeUtils.dp2px(10f)
        val indicatorWidth=SizeUtils.dp2px(4f)
        val indicatorHeight=SizeUtils.dp2px(4f)
        val pageMargin=SizeUtils.dp2px(3f)


        // The cast fixes the banner's item type to PersonCategoryItem, so refreshData in
        // loadPlaymateInfo accepts the fetched list.
        bannerView=binding.bannerView as BannerViewPager<PersonCategoryItem>
        // The listener is read when the click happens, so a listener set later by loadPlaymateInfo
        // still receives clicks.
        playmateAdapter.setOnPlaceOrderClickListener{
            listener?.onPlaceOrderClick(it)
        }
        // The chain ends with create(), after every indicator and page setting has been applied.
        bannerView.setAdapter(playmateAdapter).setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorHeight(indicatorHeight).setIndicatorSliderWidth(indicatorWidth, defaultMargin)
            .setIndicatorSliderColor(
                ColorUtils.getColor(ResourceIds.Color2.color_20_010101),
                ColorUtils.getColor(ResourceIds.Color2.color_8C7DFC)
            )
            .setIndicatorGravity(0)
            .setPageStyle(0)
            .setPageMargin(pageMargin).create()
    }
    fun loadPlaymateInfo(userId:String,listener:PlaymateListener){
        this.listener=listener
        // Each call launches its own coroutine on the main thread, with the shared exception
        // handler.
        CoroutineScope(Dispatchers.Main + getExceptionHandler()).launch {
            val result=safeApiCall {
                ChatApiHolder.api.getPersonCategoryList(userId)
            }
            // Any other result leaves the banner's current items untouched and does not call show.
            if (result is NetResult.Success){
                val items=result.data
                bannerView.refreshData(items)
                if (items.isNotEmpty()){
                    // The qualifier selects the view's field, which the parameter shadows; the
                    // field was set to the same listener above.
                    this@ChatPlaymateHeadView.listener?.show()
                }
            }


        }
    }




}
