/*
 * Shows a full-width bill date filter popup that turns a quick choice (last 1, 3 or 6 months) or
 * two picked dates into a start/end timestamp pair. Callers may preset a range type and custom
 * times before creation, and setupUI reads them in onCreate to style the views. Quick buttons and
 * the start/end fields share selectedTimeRangeType, startTime and endTime. Picking a date switches
 * to custom mode and clears the quick highlight, while tapping a quick button clears any picked
 * dates. Confirm validates this state, aligns the range to whole days, invokes the confirm
 * callback and dismisses; cancel resets everything and invokes the reset callback.
 */
package pw.z.common.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lxj.xpopup.XPopup
import im.TimeRange
import com.lxj.xpopupext.listener.TimePickerListener
import pw.crash.baselibrary.util.isDebugMode
import pw.z.common.R
import app.config.ResourceIds.Color2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 账单时间筛选弹窗视图
 *
 * 功能特性：
 * - 快速时间选择（最近一月、最近三月、最近六月、自定义时间）
 * - 自定义时间范围选择（支持日期选择器）
 * - 时间范围验证和限制
 */
class TimeFilterPopupView(context: Context) : PartShadowPopupView(context) {

    companion object {
        private const val TAG = "BillFilterPopupView"

        // 时间范围常量
        private const val ONE_YEAR_IN_MILLIS = 365 * 24 * 60 * 60 * 1000L

        // 时间范围类型
        const val TIME_RANGE_NONE = -1
        /**
         * Values 0 to 2 double as indices into timeButtons, so a button's array index is stored
         * directly as the range type and updateTimeButtonStyle highlights the button whose index
         * equals it.
         */
        const val TIME_RANGE_1_MONTH = 0
        const val TIME_RANGE_3_MONTH = 1
        const val TIME_RANGE_6_MONTH = 2
        /**
         * No button has index 3, so styling with this value leaves all three quick buttons
         * unselected.
         */
        const val TIME_RANGE_CUSTOM = 3
    }

    // UI组件
    private lateinit var timeButtons: Array<TextView>
    /**
     * These views are bound in initializeComponents during onCreate; calling the public reset
     * before the popup is created touches timeButtons and the text fields and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    // 时间状态管理 - 默认状态为无时间范围
    private var selectedTimeRangeType = TIME_RANGE_NONE
    /**
     * Epoch milliseconds from the date picker or setCustomTimeRange, with null meaning not chosen;
     * they keep the picked time of day until confirm aligns them to day boundaries.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    /**
     * Set only by updateTimeButtonStyle, as true for any index of 0 or more; processTimeSelection
     * uses it to tell "nothing chosen" apart from a quick range.
     */
    private var isTimeButtonSelected = false

    // 日期格式化器
    private val dateFormat: SimpleDateFormat by lazy {
        // Built on the first formatDate call with the device locale and yields text such as
        // 2024-05-15.
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    override fun getImplLayoutId(): Int = R.layout.popup_bill_filter

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Order matters: views must be bound before setupUI styles them and before the listeners
        // are attached to them.
        initializeComponents()
        setupUI()
        setupListeners()
    }

    /**
     * 初始化UI组件
     */
    private fun initializeComponents() {
        // 时间快速选择按钮
        timeButtons = arrayOf(
            findViewById(R.id.tv_1month),
            findViewById(R.id.tv_3month),
            findViewById(R.id.tv_6month)
        )

        // 自定义时间输入框
        tvStartTime = findViewById(R.id.tv_start_time)
        tvEndTime = findViewById(R.id.tv_end_time)

        // 操作按钮
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
    }

    /**
     * 设置UI初始状态
     */
    private fun setupUI() {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "selectedTimeRangeType: $selectedTimeRangeType")
        }

        // 根据selectedTimeRangeType显示对应UI状态
        when (selectedTimeRangeType) {
            in 0..2 -> {
                // 时间范围类别1-3：显示快捷时间选择
                updateTimeButtonStyle(selectedTimeRangeType)
                // A preset quick type discards any preset custom times, so confirming recomputes
                // the range from today instead of reusing them.
                clearTemporaryState()
                resetTimeTextFields() // 确保自定义区域显示默认状态
            }

            TIME_RANGE_CUSTOM -> {
                // 时间范围类别4：显示自定义时间
                resetTimeTextFields()
                // With only one end preset, both fields keep their placeholders even though that
                // value stays stored; on confirm processTimeSelection then asks for the missing
                // end.
                if (startTime != null && endTime != null) {
                    displayCustomTimeRange()
                }
            }

            else -> {
                // 无时间筛选状态
                resetTimeTextFields()
            }
        }
    }

    /**
     * 设置事件监听器
     */
    private fun setupListeners() {
        setupQuickTimeButtonsListeners()
        setupTimeTextFieldListeners()
        setupActionButtonListeners()
    }

    /**
     * 设置快捷时间按钮监听器
     */
    private fun setupQuickTimeButtonsListeners() {
        // Array order (1, 3, 6 months) matches TIME_RANGE_1_MONTH to TIME_RANGE_6_MONTH, which the
        // index passed here relies on.
        timeButtons.forEachIndexed { index, button ->
            button.setOnClickListener {
                handleQuickTimeSelection(index)
            }
        }
    }

    /**
     * 设置时间输入框监听器
     */
    private fun setupTimeTextFieldListeners() {
        // 开始时间输入框点击事件
        tvStartTime.setOnClickListener {
            onTimeFieldClick(true, it as TextView)
        }

        // 结束时间输入框点击事件
        tvEndTime.setOnClickListener {
            onTimeFieldClick(false, it as TextView)
        }
    }

    /**
     * 处理时间输入框点击
     */
    private fun onTimeFieldClick(isStartTime: Boolean, timeTextView: TextView) {
        // 点击时间输入框时取消快捷时间选择
        clearQuickTimeSelection()
        // Custom mode is already set before the picker opens, so dismissing the picker without a
        // date still leaves the popup in custom mode with no highlighted button.
        showDatePickerPopup(isStartTime, timeTextView)
    }

    /**
     * 清除快捷时间选择
     */
    private fun clearQuickTimeSelection() {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "清除快捷时间选择，切换到自定义模式")
        }

        // 重置快捷时间按钮状态
        updateTimeButtonStyle(TIME_RANGE_NONE)

        // 标记当前为自定义时间模式
        selectedTimeRangeType = TIME_RANGE_CUSTOM
    }

    /**
     * 设置操作按钮监听器
     */
    private fun setupActionButtonListeners() {
        // Cancel clears the filter and tells the caller through the reset callback rather than
        // only closing the popup.
        tvCancel.setOnClickListener {
            // 重置筛选条件并调用reset回调
            reset()
            onResetCallback?.invoke()
            dismiss()
        }

        tvConfirm.setOnClickListener {
            handleConfirmClick()
        }
    }

    /**
     * 显示日期选择弹窗
     */
    private fun showDatePickerPopup(isStartTime: Boolean, timeTextView: TextView) {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "显示${if (isStartTime) "起始" else "终止"}日期选择器")
        }

        // 设置当前时间并计算日期范围限制
        val currentDate = setupCalendarWithCurrentTime(isStartTime)
        // set(1900, 0, 1) keeps the current time of day; the month argument is zero-based, so 0 is
        // January.
        val minDate = Calendar.getInstance().apply { set(1900, 0, 1) }
        // The upper bound is a moving date, 100 years after the moment the picker opens.
        val maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, 100) }

        // Neither bound is narrowed by the other stored end, so a start after the end can still be
        // picked and is caught later by validateTimeRange.
        ensureDatePickerPopup(isStartTime, timeTextView, currentDate, minDate, maxDate)
    }

    /**
     * 设置日历当前时间
     */
    private fun setupCalendarWithCurrentTime(isStartTime: Boolean): Calendar {
        val currentDate = Calendar.getInstance()

        // The first matching branch wins, so a field's own stored value beats a default derived
        // from the other end; with end 2024-05-15 and no start, the start picker opens on
        // 2024-05-14, and with nothing set it opens on today.
        when {
            isStartTime && startTime != null -> currentDate.timeInMillis = startTime!!
            !isStartTime && endTime != null -> currentDate.timeInMillis = endTime!!
            isStartTime && endTime != null -> {
                // 起始时间不能晚于结束时间，将默认值设为结束时间前一天
                currentDate.timeInMillis = endTime!!
                currentDate.add(Calendar.DAY_OF_MONTH, -1)
            }

            !isStartTime && startTime != null -> {
                // 结束时间不能早于起始时间，将默认值设为起始时间后一天
                currentDate.timeInMillis = startTime!!
                currentDate.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        return currentDate
    }

    /**
     * 构建日期选择弹窗
     */
    private fun ensureDatePickerPopup(
        isStartTime: Boolean,
        timeTextView: TextView,
        currentDate: Calendar,
        minDate: Calendar,
        maxDate: Calendar
    ) {
        // The picker is built fresh on each field tap with the default date and bounds computed in
        // showDatePickerPopup.
        val timePicker =
            TimePickerPopup(timeTextView.context)
                .setShowLabel(false)
                .setDefaultDate(currentDate)
                .setDateRange(minDate, maxDate)
                .setTimePickerListener(object : TimePickerListener {
                    // 确认选择日期
                    override fun onTimeConfirm(date: Date?, v: View?) {
                        // State changes only on confirm with a non-null date; scrolling or
                        // cancelling the picker leaves startTime and endTime as they were.
                        date?.let { handleDateSelection(isStartTime, timeTextView, it) }
                    }

                    override fun onTimeChanged(date: Date?) {}
                    override fun onCancel() {}
                })

        // The picker is shown as its own popup on top of this one, using the tapped field's
        // context.
        XPopup.Builder(timeTextView.context)
            .asCustom(timePicker)
            .show()
    }

    /**
     * 处理日期选择
     */
    private fun handleDateSelection(isStartTime: Boolean, timeTextView: TextView, date: Date) {
        try {
            val selectedTime = date.time
            if (isStartTime) {
                this.startTime = selectedTime
            } else {
                this.endTime = selectedTime
            }

            // The field is filled and restyled right away, but no range check runs until the
            // confirm button is pressed.
            timeTextView.text = formatDate(selectedTime)
            updateTimeFieldStyle(timeTextView, true)

            if (isDebugMode()) {
                LogUtils.iTag(
                    TAG,
                    "${if (isStartTime) "起始" else "终止"}时间选择: ${formatDate(selectedTime)}"
                )
            }

            // 确保选择了有效的时间范围
            if (startTime != null && endTime != null) {
                // clearQuickTimeSelection has already set custom mode on the field tap; this keeps
                // it custom once both ends exist.
                selectedTimeRangeType = TIME_RANGE_CUSTOM
            }
        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.iTag(TAG, "日期选择处理异常: ${e.message}")
            }
            // A failure shows a toast, and any value already stored before the exception is kept.
            ToastUtils.showShort("日期选择处理失败")
        }
    }

    /**
     * 处理快速时间选择
     */
    private fun handleQuickTimeSelection(index: Int) {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "选择快捷时间范围: $index")
        }

        // The index is a button position, 0 to 2, and is stored directly as the range type.
        selectedTimeRangeType = index

        // 如果选择的是"无时间筛选"，清除临时状态
        if (index == TIME_RANGE_NONE) {
            startTime = null
            endTime = null
        }

        // The button is highlighted and the picked dates are then discarded, so a quick range and
        // a custom range are never both active after this call.
        updateTimeButtonStyle(index)
        // The displayed dates and the stored startTime and endTime are both cleared, so a later
        // custom pick starts from empty fields.
        clearTemporaryState()
        resetTimeTextFields()
    }

    /**
     * 更新快捷时间按钮样式
     */
    private fun updateTimeButtonStyle(selectedIndex: Int) {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "updateTimeButtonStyle: selectedIndex = $selectedIndex")
        }

        // 更新时间按钮选中状态
        isTimeButtonSelected = selectedIndex >= 0

        // 遍历所有快捷时间按钮，设置正确的选中状态
        timeButtons.forEachIndexed { index, button ->
            if (index == selectedIndex) {
                // 选中状态 - 设置背景和文字颜色
                button.setBackgroundResource(R.drawable.shape_time_selected)
                button.setTextColor(resources.getColor(Color2.color_010101, context.theme))
                if (isDebugMode()) {
                    LogUtils.iTag(TAG, "更新快捷时间按钮状态: 选中索引 $index")
                }
            } else {
                // 未选中状态 - 设置背景和文字颜色
                button.setBackgroundResource(R.drawable.shape_time_normal)
                button.setTextColor(resources.getColor(Color2.color_40_010101, context.theme))
            }
        }
    }

    /**
     * 处理确认按钮点击事件
     * 验证用户选择的时间范围并执行筛选
     */
    private fun handleConfirmClick() {
        try {
            if (isDebugMode()) {
                LogUtils.iTag(TAG, "用户点击确认，当前时间范围类型: $selectedTimeRangeType")
            }

            // 根据当前选择的时间范围类型处理筛选
            val timeRange = processTimeSelection()

            // 如果timeRange为null，说明验证失败，直接返回不执行筛选
            if (timeRange == null) {
                // Returning keeps the popup open; the reason was already shown as a toast by
                // processTimeSelection or validateTimeRange.
                return
            }

            // These strings feed only the debug log; the callback receives the raw timestamps.
            val startTimeStr = timeRange.start?.let { formatDate(it) } ?: "不限"
            val endTimeStr = timeRange.end?.let { formatDate(it) } ?: "不限"

            if (isDebugMode()) {
                LogUtils.iTag(TAG, "确认筛选：$startTimeStr 至 $endTimeStr")
            }

            // After a custom confirm the picked dates stay visible, and for any other type the
            // fields return to placeholders.
            updateUIForTimeRange(selectedTimeRangeType)

            // 如果选择了"不限"（TIME_RANGE_NONE = -1），清除临时时间状态
            if (selectedTimeRangeType == TIME_RANGE_NONE) {
                // Clearing after a confirmed "no limit" choice means reopening this instance shows
                // no stale dates.
                clearTemporaryState()
            }

            // 回调筛选条件，包含时间范围类别
            onConfirmCallback?.invoke(timeRange.start, timeRange.end, selectedTimeRangeType)
            dismiss()

        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.iTag(TAG, "筛选过程异常: ${e.message}")
            }
            ToastUtils.showShort("筛选过程中出现错误，请重试")
        }
    }

    /**
     * 确认筛选后设置UI输入框字体颜色状态
     * @param timeRangeType 确认的时间范围类别
     */
    private fun updateUIForTimeRange(timeRangeType: Int) {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "更新UI时间范围状态: $timeRangeType")
        }

        updateTimeButtonStyle(timeRangeType)
        if (timeRangeType != TIME_RANGE_CUSTOM) {
            resetTimeTextFields()
        }
    }

    /**
     * 处理时间选择逻辑
     * 根据用户选择执行相应的时间筛选
     */
    private fun processTimeSelection(): TimeRange? {
        // 如果用户没有选择任何时间按钮也没有设置自定义时间，使用无时间筛选
        if (!isTimeButtonSelected && startTime == null && endTime == null) {
            // With no highlighted button and no picked date the result is unrestricted, and the
            // caller receives two nulls.
            return TimeRange(null, null)
        }

        // 如果用户设置了自定义时间范围，验证后执行
        if (startTime != null && endTime == null) {
            // A custom range with one end missing is rejected with a toast and the popup stays
            // open.
            ToastUtils.showShort("请选择终止时间")
            return null
        }

        if (startTime == null && endTime != null) {
            ToastUtils.showShort("请选择起始时间")
            return null
        }

        // 执行与当前selectedTimeRangeType对应的筛选
        return calculateTimeRange()
    }

    /**
     * 获取自定义时间范围
     * 从UI选择的时间中获取
     */
    private fun getCustomTimeRange(): TimeRange? {
        // 验证时间范围的合理性
        if (validateTimeRange()) {
            selectedTimeRangeType = TIME_RANGE_CUSTOM

            // 从自定义时间范围创建时间段
            val startCalendar = Calendar.getInstance()
            // validateTimeRange returns true only when both ends are non-null, so these !!
            // operators cannot throw here.
            startCalendar.timeInMillis = startTime!!
            // Example: picks on 2024-03-10 and 2024-03-12 give 2024-03-10 00:00:00.000 to
            // 2024-03-12 23:59:59.999, so both whole end days are included.
            setDayStart(startCalendar)

            val endCalendar = Calendar.getInstance()
            endCalendar.timeInMillis = endTime!!
            setDayEnd(endCalendar)

            return TimeRange(startCalendar.timeInMillis, endCalendar.timeInMillis)
        }
        return null
    }

    /**
     * 验证时间范围的合理性
     */
    private fun validateTimeRange(): Boolean {
        return try {
            if (startTime == null || endTime == null) {
                return false
            }

            // Equal values pass, so choosing the same day twice yields a one-day range.
            if (startTime!! > endTime!!) {
                ToastUtils.showShort("起始时间区间不正确，请重新选择")
                return false
            }

            // The limit is 365 × 86,400,000 = 31,536,000,000 ms and is checked on the raw picked
            // times before day alignment; because the test is >, exactly 365 days passes, while
            // 2024-01-01 to 2025-01-01 (366 days, same time of day) is rejected.
            if (endTime!! - startTime!! > ONE_YEAR_IN_MILLIS) {
                ToastUtils.showShort("时间范围不能超过1年，请重新选择")
                return false
            }

            true
        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.iTag(TAG, "时间校验异常: ${e.message}")
            }
            ToastUtils.showShort("时间格式错误，请重新选择")
            false
        }
    }

    /**
     * 处理相应时间类别筛选
     */
    private fun calculateTimeRange(): TimeRange? {
        // Custom mode with a missing end falls through to calculateQuickTimeRange, whose else
        // branch returns two nulls.
        return when {
            // 自定义时间范围
            startTime != null && endTime != null && selectedTimeRangeType == TIME_RANGE_CUSTOM -> {
                getCustomTimeRange()
            }

            // 快捷时间选择
            else -> calculateQuickTimeRange()
        }
    }

    /**
     * 处理快捷时间范围计算
     */
    private fun calculateQuickTimeRange(): TimeRange? {
        // Both calendars start at the current moment; only the start is shifted back, and the end
        // becomes the last millisecond of today.
        val calendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()

        when (selectedTimeRangeType) {
            TIME_RANGE_1_MONTH -> {
                // Calendar.add clamps the day of month: on 2024-03-31 one month back gives
                // 2024-02-29, so the range starts 2024-02-29 00:00:00.000.
                calendar.add(Calendar.MONTH, -1)
                setDayStart(calendar)
                setDayEnd(endCalendar)
                return TimeRange(calendar.timeInMillis, endCalendar.timeInMillis)
            }

            TIME_RANGE_3_MONTH -> {
                calendar.add(Calendar.MONTH, -3)
                setDayStart(calendar)
                setDayEnd(endCalendar)
                return TimeRange(calendar.timeInMillis, endCalendar.timeInMillis)
            }

            TIME_RANGE_6_MONTH -> {
                calendar.add(Calendar.MONTH, -6)
                setDayStart(calendar)
                setDayEnd(endCalendar)
                return TimeRange(calendar.timeInMillis, endCalendar.timeInMillis)
            }

            // Both this branch and the else branch mean no time limit, so any unknown type also
            // yields an unrestricted range.
            TIME_RANGE_NONE -> {
                // 无时间筛选
                return TimeRange(null, null)
            }

            else -> return TimeRange(null, null)
        }
    }

    /**
     * 设置日期的开始时间（00:00:00）
     */
    private fun setDayStart(calendar: Calendar) {
        // These setters change the calendar's local time fields in place; the callers read
        // timeInMillis afterwards.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * 设置日期的结束时间（23:59:59.999）
     */
    private fun setDayEnd(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }

    /**
     * 显示自定义时间范围
     */
    private fun displayCustomTimeRange() {
        // The guard makes the method do nothing when either end is missing, so the two fields are
        // always filled together.
        if (startTime != null && endTime != null) {
            if (isDebugMode()) {
                LogUtils.iTag(TAG, "显示自定义时间范围: ${formatDate(startTime!!)} - ${formatDate(endTime!!)}")
            }

            tvStartTime.text = formatDate(startTime!!)
            tvEndTime.text = formatDate(endTime!!)
            updateTimeFieldStyle(tvStartTime, true)
            updateTimeFieldStyle(tvEndTime, true)
        }
    }

    /**
     * 更新时间输入框样式
     * 当输入框有内容时设置文本颜色为color_010101，背景为shape_time_selected
     * 当输入框没有内容时设置文本颜色为color_40_010101，背景为shape_time_normal
     */
    private fun updateTimeFieldStyle(timeTextView: TextView, hasContent: Boolean) {
        // Fields and quick buttons share the same selected/normal drawables and colours, so a
        // filled field looks like a highlighted button.
        if (hasContent) {
            // 有内容时的样式
            timeTextView.setTextColor(resources.getColor(Color2.color_010101, context.theme))
            timeTextView.setBackgroundResource(R.drawable.shape_time_selected)
        } else {
            // 无内容时的样式
            timeTextView.setTextColor(resources.getColor(Color2.color_40_010101, context.theme))
            timeTextView.setBackgroundResource(R.drawable.shape_time_normal)
        }
    }

    /**
     * 重置时间输入框状态
     */
    private fun resetTimeTextFields() {
        // The placeholder text is restored here, but the stored times are left unchanged; callers
        // clear them separately when needed.
        tvStartTime.text = "起始时间"
        tvEndTime.text = "终止时间"
        updateTimeFieldStyle(tvStartTime, false)
        updateTimeFieldStyle(tvEndTime, false)
    }

    /**
     * 清除临时的时间范围状态
     */
    private fun clearTemporaryState() {
        // This touches only the stored times; the range type and the views are left as they are.
        startTime = null
        endTime = null
    }


    /**
     * 重置所有筛选条件
     */
    fun reset() {
        // The callbacks stay registered, so the same popup instance can be confirmed again after a
        // reset.
        selectedTimeRangeType = TIME_RANGE_NONE
        startTime = null
        endTime = null
        updateTimeButtonStyle(TIME_RANGE_NONE)
        resetTimeTextFields()
    }

    /**
     * 格式化日期为字符串
     */
    private fun formatDate(timestamp: Long): String {
        // A formatting failure returns an empty string, which then shows as an empty date field or
        // log value.
        return try {
            dateFormat.format(Date(timestamp))
        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.iTag(TAG, "日期格式化失败: ${e.message}")
            }
            ""
        }
    }

    // 回调接口
    private var onConfirmCallback: ((startTime: Long?, endTime: Long?, selectedTimeRangeType: Int) -> Unit)? =
        null
    private var onResetCallback: (() -> Unit)? = null

    /**
     * 设置时间范围类型
     * @param selectedTimeRangeType 时间范围类型
     */
    fun setSelectedTimeRangeType(selectedTimeRangeType: Int) {
        // This stores the value only; the views reflect it through setupUI in onCreate, so a later
        // call changes state without restyling anything.
        this.selectedTimeRangeType = selectedTimeRangeType
    }

    /**
     * 设置自定义时间范围
     * @param startTime 起始时间戳（毫秒）
     * @param endTime 结束时间戳（毫秒）
     */
    fun setCustomTimeRange(startTime: Long?, endTime: Long?) {
        // Times are stored as given, with no ordering or span check; those run only when the
        // confirm button is pressed.
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * 设置确认回调
     * @param callback 回调函数，参数为(startTime: Long?, endTime: Long?, selectedTimeRangeType: Int)
     */
    fun setOnConfirmCallback(callback: (startTime: Long?, endTime: Long?, selectedTimeRangeType: Int) -> Unit) {
        onConfirmCallback = callback
    }

    /**
     * 设置重置回调
     * @param callback 重置回调函数
     */
    fun setOnResetCallback(callback: () -> Unit) {
        onResetCallback = callback
    }
}
