/*
 * Positions seat child views over a canvas described by a SeatLayout, scaling canvas units to this
 * view's measured size. Every child must carry a SeatInfo as its tag, whose region gives its
 * rectangle in canvas units. setTemplate must come before measure and layout: onMeasure records
 * the parent size and sizes each visible child with computeScale, then onLayout places children
 * with the same scale. Canvases whose templateId equals TENCENT_YUN_TEMPLATE_ID get extra handling
 * for regions smaller than the canvas: a centring offset, or a fixed right-edge position when the
 * local user holds a seat.
 */
package app.room.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.widget.FrameLayout
import app.live2.SeatLayout
import app.util.Logger
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.SeatInfo

class TemplateView(context: Context, roomId: String) : FrameLayout(context) {

    private val instanceId: Int = this.hashCode()
    private val logger: Logger = Logger("TemplateView")
    /**
     * Defaults of 720 by 1280 dp apply until onMeasure runs with a non-empty template.
     */
    private var mParentWidth: Int = (720 * context.resources.displayMetrics.density + 0.5f).toInt()
    private var mParentHeight: Int = (1280 * context.resources.displayMetrics.density + 0.5f).toInt()
    private var mSeatLayout: SeatLayout? = null
    private var mBackgroundTransparent: Boolean = false

    init {
        logger.log(0, "TemplateView new OID:$instanceId, roomId:$roomId")
    }

    fun getTemplate(): SeatLayout? = mSeatLayout

    fun setTemplate(seatLayout: SeatLayout?) {
        logger.log(0, "setTemplate new OID:$instanceId seatLayout:${seatLayout?.toString()}")
        mSeatLayout = seatLayout
    }

    /**
     * The flag is only stored here; onMeasure applies it by setting a transparent background while
     * it is true.
     */
    fun setBackgroundTransparent(transparent: Boolean) {
        if (transparent != mBackgroundTransparent) {
            mBackgroundTransparent = transparent
        }
    }

    //计算画布坐标到父布局的缩放比例
    private fun computeScale(seatLayout: SeatLayout): Float {
        var scale: Float
        val canvasRatio = seatLayout.canvas.w.toFloat() / seatLayout.canvas.h.toFloat()
        val parentRatio = mParentWidth.toFloat() / mParentHeight.toFloat()
        // Other templates take the smaller ratio so the whole canvas fits inside: a 1280x720
        // canvas in a 1080x1920 view gives 1080 / 1280 = 0.84375. TENCENT_YUN_TEMPLATE_ID takes
        // the larger so the canvas fills the view and overflows one axis: 1280 * 1920 / 720 =
        // 3413.3, and 3413.3 / 1280 = 2.667.
        if (canvasRatio >= parentRatio) {
            val parentContentWidth = (seatLayout.canvas.w * mParentHeight).toFloat() / seatLayout.canvas.h.toFloat()
            scale = mParentWidth.toFloat() / seatLayout.canvas.w.toFloat()
            if (TENCENT_YUN_TEMPLATE_ID == seatLayout.canvas.templateId) {
                scale = parentContentWidth / seatLayout.canvas.w.toFloat()
            }
        } else {
            var parentContentHeight = (seatLayout.canvas.h * mParentWidth).toFloat() / seatLayout.canvas.w.toFloat()
            if (TENCENT_YUN_TEMPLATE_ID != seatLayout.canvas.templateId) {
                parentContentHeight = mParentHeight.toFloat()
            }
            scale = parentContentHeight / seatLayout.canvas.h.toFloat()
        }
        return scale
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val template = mSeatLayout
        val seatList = template?.seatList
        // With no template or no seats, plain FrameLayout layout is used instead.
        if (template == null || seatList.isNullOrEmpty()) {
            super.onLayout(changed, left, top, right, bottom)
            logger.log(1, "onLayout OID:$instanceId mSeatLayout is null")
            return
        }
        val childViewCount = childCount
        logger.log(0, "onLayout OID:$instanceId childViewCount:$childViewCount")
        if (childViewCount <= 0) {
            super.onLayout(changed, left, top, right, bottom)
            logger.log(0, "onLayout OID:$instanceId childViewCount is 0")
            return
        }
        // These hold the size recorded by the last onMeasure, not this call's bounds.
        val canvasWidth = mParentWidth
        val canvasHeight = mParentHeight
        val scale = computeScale(template)
        // The local user is in a seat when any seat's userId equals the room engine's own userId.
        val isSelfInSeat = mSeatLayout?.seatList?.any {
            it != null && TUIRoomEngine.getSelfInfo().userId == it.userInfo.userId
        } ?: false

        for (i in 0 until childViewCount) {
            val childView = getChildAt(i)
            // Each child must have a SeatInfo tag, or this cast throws.
            val layoutParams = childView.tag as SeatInfo
            val offset = Point(0, 0)
            //601模板且自己不在座位中时，小窗按画布比例计算偏移
            if (TENCENT_YUN_TEMPLATE_ID == template.canvas.templateId &&
                !isSelfInSeat && layoutParams.region.h < template.canvas.h && layoutParams.region.w < template.canvas.w) {
                // The offset is half the canvas overflow, so the scaled canvas is centred. For a
                // 1280x720 canvas in a 1080x1920 view, newCanvasWidth = 1920 * 1280 / 720 = 3413.3
                // and offset.x = 3413.3 / 2 * (1 - 0.5625 / 1.778) = 1166, which is (3413.3 -
                // 1080) / 2.
                val canvasRatio = template.canvas.w.toFloat() / template.canvas.h.toFloat()
                val canvasParentRatio = (canvasWidth.toFloat()) / (canvasHeight.toFloat())
                val newCanvasHeight = (canvasWidth * template.canvas.h).toFloat() / template.canvas.w.toFloat()
                val newCanvasWidth = (canvasHeight * template.canvas.w).toFloat() / template.canvas.h.toFloat()
                if (canvasRatio >= canvasParentRatio) {
                    val invisibleWidth = newCanvasWidth / 2 * (1 - canvasParentRatio / canvasRatio)
                    offset.x = invisibleWidth.toInt()
                } else {
                    val invisibleHeight = newCanvasHeight / 2 * (1 - canvasRatio / canvasParentRatio)
                    offset.y = invisibleHeight.toInt()
                }
            }

            var left: Int
            if (TENCENT_YUN_TEMPLATE_ID == template.canvas.templateId && isSelfInSeat && layoutParams.region.h < template.canvas.h && layoutParams.region.w < template.canvas.w) {
                //自己在座位中时，601模板的小窗固定显示在最右边
                val margin = (12f * context.resources.displayMetrics.density + 0.5f).toInt()
                left = canvasWidth - childView.measuredWidth - margin
            } else {
                //其余情况按缩放比例计算位置
                left = (layoutParams.region.x * scale - offset.x).toInt()
            }
            val top = (layoutParams.region.y * scale - offset.y).toInt()
            // Child sizes come from onMeasure, so layout must follow a measure pass that used the
            // same template.
            val right = left + childView.measuredWidth
            val bottom = top + childView.measuredHeight
            childView.layout(left, top, right, bottom)
        }
    }

    @SuppressLint("DrawAllocation")
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val template = mSeatLayout
        val layoutSeatList = mSeatLayout?.seatList
        // Returning here keeps the earlier parent size, so computeScale keeps using the previous
        // or default values.
        if (template == null || layoutSeatList.isNullOrEmpty()) {
            logger.log(1, "onMeasure OID:$instanceId mSeatLayout is null")
            return
        }
        mParentWidth = this.measuredWidth
        mParentHeight = this.measuredHeight
        logger.log(0, "onMeasure OID:$instanceId mParentWidth:$mParentWidth mParentHeight:$mParentHeight")

        if (mBackgroundTransparent) {
            setBackgroundResource(android.R.color.transparent)
        }

        val childViewCount = childCount
        if (childViewCount <= 0) {
            logger.log(0, "onMeasure OID:$instanceId childViewCount is 0")
            return
        }
        //如果只有一个布局，直接显示，不做适配
        if (matchesTemplateRegion(mSeatLayout!!, null)) {
            // With at most one seat, only child 0 is measured, at the full parent size; any other
            // children are left unmeasured.
            val childView = getChildAt(0)
            childView.measure(
                MeasureSpec.makeMeasureSpec(mParentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mParentHeight, MeasureSpec.EXACTLY)
            )
            return
        }

        //播放信息适配属性
        val scale = computeScale(template)
        // GONE children are skipped. A 360x640 region at scale 1.5 is measured as 540x960, while a
        // region exactly the canvas size takes the full parent size.
        for (i in 0 until childViewCount) {
            val childView = getChildAt(i)
            val layoutParams = (childView.tag as SeatInfo)
            if (childView.visibility != GONE) {
                var childWidth = (layoutParams.region.w * scale).toInt()
                var childHeight = (layoutParams.region.h * scale).toInt()
                if (matchesTemplateRegion(mSeatLayout!!, layoutParams)) {
                    childWidth = mParentWidth
                    childHeight = mParentHeight
                }
                childView.measure(
                    MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        logger.log(0, "setVisibility OID:$instanceId visibility:${VISIBILITY_NAMES[visibility]}")
    }

    companion object {
        private const val TENCENT_YUN_TEMPLATE_ID = 601

        private val VISIBILITY_NAMES = SparseArray<String>().apply {
            put(VISIBLE, "VISIBLE")
            put(INVISIBLE, "INVISIBLE")
            put(GONE, "GONE")
        }

        /**
         * 检测当前布局结构是否适合当前数据
         * @param data 需要检测的数据
         * @return true 当前结构与数据适配，false 不适配
         */
        fun matchesTemplateRegion(seatLayout: SeatLayout, data: SeatInfo?): Boolean {
            // A null or single-entry seat list always matches. Otherwise only data whose region
            // width and height both equal the canvas's matches, so null data does not.
            if (seatLayout.seatList == null || seatLayout.seatList.size <= 1) {
                return true
            }
            return data != null && data.region.w == seatLayout.canvas.w && data.region.h == seatLayout.canvas.h
        }
    }
}
