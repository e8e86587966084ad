/*
 * A BannerViewPager of BannerItem usable from XML; @JvmOverloads generates the one-, two- and
 * three-argument view constructors.
 */
package pw.z.common.feature.promotion.adapter

import android.content.Context
import android.util.AttributeSet
import com.zhpan.bannerview.BannerViewPager
import pw.z.common.feature.promotion.bean.BannerItem

class PromotionBannerVP @JvmOverloads constructor(

    context: Context,

    attrs: AttributeSet? = null,
     defStyleAttr: Int = 0

) : BannerViewPager<BannerItem>(context, attrs, defStyleAttr){}
