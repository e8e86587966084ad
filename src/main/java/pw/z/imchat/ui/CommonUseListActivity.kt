/*
 * Shows the editable list of common phrases for one user and phrase type, taken from the launch
 * extras. start passes the user id and type in; main sets up the view model, copies them into it,
 * then builds the list. Every onResume asks the view model for the phrases again, and its
 * commonList result fills CommonUseListAdapter. Swiping a row shows a delete menu that sends the
 * row's id to the view model, and each row's edit button opens CommonUseEditActivity for that
 * phrase.
 */
package pw.z.imchat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ConvertUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.imchat.R
import pw.z.imchat.bean.response.CommonItem
import pw.z.imchat.databinding.DtActivityCommonUseListBinding
import pw.z.imchat.databinding.DtItemCommonUseEditBinding
import pw.z.imchat.vm.CommonUseViewModel

/**
 * description:常用语列表
 */
class CommonUseListActivity : BaseActivity<DtActivityCommonUseListBinding>() {

    companion object {
        fun start(context: Context, userid: String, phrasesType: Int) {
            val intent = Intent(context, CommonUseListActivity::class.java).apply {
                putExtra("userid", userid)
                putExtra("phrasesType", phrasesType)
            }
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var userId: String? = null
    private lateinit var viewmodel: CommonUseViewModel
    private var phrasesType: Int = 1
    private lateinit var commonUseListAdapter: CommonUseListAdapter

    private val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        run {
            // Each row gets a single right-side menu item, 75dp wide and 50dp high, converted to
            // pixels for the current screen density.
            val width = ConvertUtils.dp2px(75f)
            val height = ConvertUtils.dp2px(50f)
            val item = SwipeMenuItem(this)
            item.setBackground(ResourceUtils.getDrawable(R.drawable.dt_common_delete_menu))
            item.setWidth(width)
            item.setHeight(height)
            rightMenu.addMenuItem(item)
        }
    }

    private val mItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu() // 关闭菜单
        // 左侧还是右侧菜单：-1，左（菜单）；1，右（菜单）
        val direction = menuBridge.direction
        if (direction == -1) {
            try {
                var p = menuBridge.position
                // The swiped row is found by its adapter position in the adapter's current
                // dataList, so the list must not have changed since the swipe.
                val item = commonUseListAdapter.dataList[adapterPosition]
                // Only the first menu item (index 0) deletes the phrase.
                if (p == 0) {
                    viewmodel.deleteCommonPhrases(item.id)
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun initViewBinding() = DtActivityCommonUseListBinding.inflate(layoutInflater)

    override fun getTopView() = binding.topView

    /**
     * initViewModel must come before initData, which writes the extras into the view model. The
     * adapter the observer uses is created in initView, so observed results must not arrive before
     * main returns.
     */
    override fun main(savedInstanceState: Bundle?) {
        initViewModel()
        initData()
        initView()
    }

    private fun initData() {
        userId = intent.getStringExtra("userid")
        // If the extra is missing, the type is 1, the same as the field's default.
        phrasesType = intent.getIntExtra("phrasesType", 1)
        viewmodel.phrasesType = phrasesType
        viewmodel.userId = userId
    }

    private fun initView() {
        binding.tvTitle.text = StringUtils.getString(R.string.dt_common_use_edit_title)
        binding.ivBack.setThrottledClickListener {
            finish()
        }
        commonUseListAdapter = CommonUseListAdapter()
        binding.commonUseRv.run {
            layoutManager = LinearLayoutManager(binding.commonUseRv.context)
            setSwipeMenuCreator(mSwipeMenuCreator)
            setOnItemMenuClickListener(mItemMenuClickListener)
            adapter = commonUseListAdapter
        }
        //编辑
        commonUseListAdapter.setOnItemEditClickListener { item ->
            userId?.let {
                CommonUseEditActivity.start(this@CommonUseListActivity, it, phrasesType, item)
            }
        }
    }

    private fun initViewModel() {
        viewmodel = ViewModelProvider(this).get(CommonUseViewModel::class.java)
        // A Success result replaces the whole list, and a Failure shows a toast with the exception
        // message. Any other kind of result is ignored.
        viewmodel.commonList.observe(this) {
            if (it is NetResult.Success) {
                val list = it.data
                commonUseListAdapter.setData(list)
            }
            if (it is NetResult.Failure) {
                ToastUtils.showShort("获取失败," + it.exception.message)
            }
        }
    }

    /**
     * The phrases load here and not in main, so the list is fetched again when the user comes
     * back, for example from the edit screen.
     */
    override fun onResume() {
        super.onResume()
        viewmodel.getCommonPhrases()
    }

    class CommonUseListAdapter : RecyclerView.Adapter<CommonUseListAdapter.ViewHolder>() {

        private var onItemEditClickListener: ((CommonItem) -> Unit)? = null
        var dataList = mutableListOf<CommonItem>()

        /**
         * The list object is kept and its contents replaced, so dataList, which the swipe handler
         * reads, always refers to the current list. The whole list is then redrawn.
         */
        fun setData(data: List<CommonItem>) {
            dataList.clear()
            dataList.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                DtItemCommonUseEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataList[position],position)
        }

        // 提供外部设置编辑回调的方法
        fun setOnItemEditClickListener(listener: (CommonItem) -> Unit) {
            onItemEditClickListener = listener
        }

        inner class ViewHolder(val binding: DtItemCommonUseEditBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: CommonItem, position: Int) {
                binding.commonText.text = item.content
                // The divider is hidden on the last row only. With 3 items, position 2 hides it,
                // and positions 0 and 1 show it.
                if (position == itemCount-1){
                    binding.line.visibility = View.INVISIBLE
                }else{
                    binding.line.visibility = View.VISIBLE
                }
                // 为编辑按钮设置点击监听器
                binding.editBtn.setThrottledClickListener {
                    onItemEditClickListener?.invoke(item)
                }
            }
        }
    }
}
