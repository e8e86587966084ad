/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout: a back button, a title,
 * and two alternative right-hand controls, an icon and a text label. The constructor inflates the
 * layout, looks up the four views and attaches throttled click listeners. Only after that does it
 * apply XML attributes, because the setters used for the attributes write to those views. Clicks
 * are forwarded to two optional lambdas that callers set, and both right-hand controls share one
 * lambda. At most one right-hand control is shown at a time, since each visibility setter hides
 * the other.
 */
package pw.z.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.config.ResourceIds
import pw.crash.baselibrary.util.setThrottledClickListener

/**
 * 自定义标题栏组件，封装标题、返回按钮和右侧菜单项
 */
class CustomTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // 点击动作回调
    private var backClickAction: (() -> Unit)? = null
    /**
     * Shared by the icon and the text control; while it is null, clicks on either control are
     * ignored.
     */
    private var moreClickAction: (() -> Unit)? = null
    
    // 视图组件引用
    private val backButton: ImageView
    private val titleView: TextView
    private val moreIconView: ImageView
    private val moreTextView: TextView

    init {
        // 加载布局并关联视图
        LayoutInflater.from(context).inflate(ResourceIds.Layout.custom_title_bar, this, true)
        // These must be assigned before the click listeners and the attribute handling below,
        // because both of them dereference these views.
        backButton = findViewById(ResourceIds.Id.iv_back)
        titleView = findViewById(ResourceIds.Id.tv_title)
        moreIconView = findViewById(ResourceIds.Id.iv_more)
        moreTextView = findViewById(ResourceIds.Id.tv_more)
        
        // 初始化点击事件监听器
        backButton.setThrottledClickListener { handleBackClick(it) }
        moreIconView.setThrottledClickListener { handleMoreClick(it) }
        moreTextView.setThrottledClickListener { handleMoreTextClick(it) }
        
        // 加载并应用自定义属性
        applyStyledAttributes(attrs)
    }

    /**
     * 应用XML属性到组件
     */
    private fun applyStyledAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, pw.z.evnoren.R.styleable.CustomTitleBar).apply {
            try {
                // 标题相关属性
                setTitle(getString(ResourceIds.Styleable.CustomTitleBar_titleText) ?: "")
                
                // 返回按钮配置
                setBackButtonVisible(getBoolean(ResourceIds.Styleable.CustomTitleBar_showBack, true))
                // With no backIcon attribute the ic_back drawable is used, and with no showBack
                // attribute the button stays visible.
                setBackIcon(getResourceId(ResourceIds.Styleable.CustomTitleBar_backIcon, ResourceIds.Drawable2.ic_back))
                
                // 更多按钮配置
                val showMoreButton = getBoolean(ResourceIds.Styleable.CustomTitleBar_showMore, false)
                // moreType 0 selects the icon and any other value selects text. Text colour and
                // size are read in the text branch, each only when the layout gives it.
                if (getInt(ResourceIds.Styleable.CustomTitleBar_moreType, 0) == 0) {
                    // 图标类型
                    setMoreIconVisible(showMoreButton)
                    // Without a moreIcon attribute the ic_filter drawable is shown; showMore
                    // defaults to false, so the control stays hidden unless the layout enables it.
                    setMoreIcon(getResourceId(ResourceIds.Styleable.CustomTitleBar_moreIcon, ResourceIds.Drawable2.ic_filter))
                } else {
                    // 文本类型
                    setMoreTextVisible(showMoreButton)
                    // An absent moreText attribute falls back to the literal label 更多.
                    setMoreText(getString(ResourceIds.Styleable.CustomTitleBar_moreText) ?: "更多")
                    if (hasValue(ResourceIds.Styleable.CustomTitleBar_moreTextColor)) {
                        setMoreTextColor(getColor(ResourceIds.Styleable.CustomTitleBar_moreTextColor, 0))
                    }
                    // A dimension attribute is read in pixels.
                    if (hasValue(ResourceIds.Styleable.CustomTitleBar_moreTextSize)) {
                        // getDimension has already converted units, so a value of 14sp at a scaled
                        // density of 2 arrives here as 28f and is applied as 28 pixels.
                        moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(ResourceIds.Styleable.CustomTitleBar_moreTextSize, 0f))
                    }
                }
            } finally {
                // 确保资源释放
                recycle()
            }
        }
    }

    /**
     * 处理返回按钮点击事件
     */
    private fun handleBackClick(view: View) {
        // Does nothing when no back action has been set.
        backClickAction?.invoke()
    }
    
    /**
     * 处理图标更多按钮点击事件
     */
    private fun handleMoreClick(view: View) {
        moreClickAction?.invoke()
    }
    
    /**
     * 处理文本更多按钮点击事件
     */
    private fun handleMoreTextClick(view: View) {
        // Routes to the same action as the icon, so callers cannot tell which control was tapped.
        moreClickAction?.invoke()
    }
    
    /**
     * 设置标题文本 (String类型)
     */
    fun setTitle(title: String) {
        titleView.text = title
    }
    
    /**
     * 设置标题文本 (String类型)
     */
    fun setTitleText(text: String) {
        // Has the same effect as setTitle(String).
        titleView.text = text
    }
    
    /**
     * 设置标题文本 (资源ID类型)
     */
    fun setTitle(@StringRes title: Int) {
        // This overload is chosen over the String one when the argument is an Int, and the value
        // is resolved as a string resource id.
        titleView.setText(title)
    }

    /**
     * 设置更多按钮文本 (资源ID类型)
     */
    fun setMoreText(@StringRes title: Int) {
        moreTextView.setText(title)
    }
    
    /**
     * 设置返回按钮可见性
     */
    fun setBackButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
    
    /**
     * 设置返回按钮图标 (资源ID类型)
     */
    fun setBackIcon(@DrawableRes iconRes: Int) {
        backButton.setImageResource(iconRes)
    }
    
    /**
     * 设置更多按钮图标类型可见性
     */
    fun setMoreIconVisible(visible: Boolean) {
        moreIconView.visibility = if (visible) View.VISIBLE else View.GONE
        // The text control is hidden whatever the value of visible, so calling this with false
        // hides both right-hand controls.
        moreTextView.visibility = View.GONE
    }
    
    /**
     * 设置更多按钮图标 (资源ID类型)
     */
    fun setMoreIcon(@DrawableRes iconRes: Int) {
        moreIconView.setImageResource(iconRes)
    }
    
    /**
     * 设置更多按钮文本类型可见性
     */
    fun setMoreTextVisible(visible: Boolean) {
        moreTextView.visibility = if (visible) View.VISIBLE else View.GONE
        // Mirrors setMoreIconVisible: the icon is always hidden here.
        moreIconView.visibility = View.GONE
    }
    
    /**
     * 设置更多按钮文本
     */
    fun setMoreText(text: String) {
        moreTextView.text = text
    }
    
    /**
     * 设置更多按钮文本颜色
     */
    fun setMoreTextColor(color: Int) {
        moreTextView.setTextColor(color)
    }
    
    /**
     * 设置更多按钮文本大小
     */
    fun setMoreTextSize(size: Float) {
        // Unlike the XML path, which applies pixels, this reads size as scaled pixels, so 14f
        // becomes 14sp.
        moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * 设置返回按钮点击事件
     */
    fun setOnBackClickAction(action: () -> Unit) {
        // Replaces any earlier action; only one back action is kept.
        backClickAction = action
    }
    
    /**
     * 设置更多按钮点击事件
     */
    fun setOnMoreClickAction(action: () -> Unit) {
        moreClickAction = action
    }
}
