/*
 * Shows a swipeable, full-screen gallery of images from a list of URLs, starting at a chosen
 * index, with a current/total counter in the title. start passes the list and the index as extras.
 * handleIntentAction reads them both on creation and in onNewIntent, so a new launch rebuilds the
 * pager with the new list. An empty list closes the activity at once, and tapping any image or the
 * back button finishes it.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.qcloud.tuikit.timcommon.component.photoview.PhotoView
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityPreviewImageBinding

/**
 * Description：图片预览页面
 */
class ImagePreviewActivity : BaseActivity<ActivityPreviewImageBinding>() {

    private var mPagerAdapter : PagerAdapter?=null

    companion object{
        private const val TAG = " ImagePreviewActivity"
        private const val ARGUMENT_IMAGES = "argument_images"
        private const val ARGUMENT_POSITION = "argument_position"
        /**
         * Sentinel entry: a list item equal to this string is shown from the bundled drawable
         * ic_settlein_slt_big instead of being loaded as a URL.
         */
        const val SETTLEIN_SLT_BIG = "pw.z.evnoren.R.drawable.ic_settlein_slt_big"

        fun start(context: Context?,imageUrls:ArrayList<String>,position:Int = 0){
            Bundle().also {
                it.putStringArrayList(ARGUMENT_IMAGES,imageUrls)
                it.putInt(ARGUMENT_POSITION,position)
            }.let {
                context?.startActivityFromContext(ImagePreviewActivity::class.java,it)
            }
        }
    }

    override fun main(savedInstanceState: Bundle?) {
        handleIntentAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentAction(intent)
    }

    private fun handleIntentAction(intent: Intent?) {
        val imageUrls = intent?.getStringArrayListExtra(ARGUMENT_IMAGES) ?: arrayListOf()
        // A missing position falls back to 0, the first image.
        val position = intent?.getIntExtra(ARGUMENT_POSITION,0) ?: 0
        if (imageUrls.isEmpty()) {
            this@ImagePreviewActivity.finish()
            return
        }
        mPagerAdapter = object : PagerAdapter() {

            // Each page is its PhotoView instance itself, so destroying a page just detaches that
            // view from the container.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                val view = `object` as View
                container.removeView(view)
            }

            override fun getCount(): Int {
                return imageUrls.size
            }

            // Builds one PhotoView per page on demand and returns it as the page key, which
            // isViewFromObject matches by equality.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView = PhotoView(container.context)
                val curImageUrl = imageUrls[position]
                if (SETTLEIN_SLT_BIG == curImageUrl) {
                    ImageLoader.showResource(photoView.context, R.drawable.ic_settlein_slt_big, photoView)
                } else {
                    ImageLoader.showUrl(photoView.context,curImageUrl, photoView)
                }
                container.addView(photoView)
                photoView.setThrottledClickListener {
                    this@ImagePreviewActivity.finish()
                }
                return photoView
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Follows the page being scrolled so the counter updates during a swipe; for
                // example, position 2 of 5 images reads 3/5.
                binding.tvTitle.text = "${position + 1}/${imageUrls.size}"
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.viewPager.adapter = mPagerAdapter
        // Set after the adapter is attached so the pager can move to the requested page, and the
        // next line writes the counter for that page directly.
        binding.viewPager.currentItem = position
        binding.tvTitle.text = "${position+1}/${imageUrls.size}"
        binding.ivBack.setThrottledClickListener {
            this@ImagePreviewActivity.finish()
        }
    }

    override fun getTopView(): View? = binding.topView

    override fun initViewBinding(): ActivityPreviewImageBinding {
        return ActivityPreviewImageBinding.inflate(layoutInflater)
    }

}
