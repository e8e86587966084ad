/*
 * Shows a bottom sheet listing the pending mic requests for one room and lets the user agree to or
 * reject each request. initView runs three steps in order. First it reads roomId and roomType from
 * the arguments. Then it wires the adapter's agree and reject callbacks, and finally it observes
 * the view model and requests the list using that roomId. applyCount is the shared state: it is
 * set from the loaded list size and lowered by each completed agree or reject, and it drives both
 * the title and the empty layout.
 */
package pw.z.imchat.feature.baseroom.dialog

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomSheetDialogFragment
import pw.imchat.R
import pw.z.imchat.databinding.DialogRoomApplyMicBinding
import pw.z.imchat.feature.baseroom.adapter.ApplyMicListAdapter
import pw.z.imchat.feature.baseroom.vm.RoomApplyMicViewModel

class RoomApplyMicDialog : BaseBottomSheetDialogFragment<DialogRoomApplyMicBinding>() {

    /**
     * After initData runs this is never null, because orEmpty turns a missing argument into an
     * empty string, so the let blocks below still run.
     */
    private var roomId: String? = null
    /**
     * Falls back to 1 and is sent only with agreeApply; rejectApply does not take it.
     */
    private var roomType = 1
    /**
     * Mirrors the number of rows on screen; for example, a loaded list of 3 shows 3 in the title,
     * and one agree then shows 2.
     */
    private var applyCount = 0
    private val viewModel by viewModels<RoomApplyMicViewModel>()
    private val adapter = ApplyMicListAdapter()

    override fun createBinding(inflater: LayoutInflater): DialogRoomApplyMicBinding {
        return DialogRoomApplyMicBinding.inflate(inflater)
    }

    /**
     * Arguments must be read first, because both the click callbacks and the list request use
     * roomId.
     */
    override fun initView(binding: DialogRoomApplyMicBinding) {
        // 初始化请求参数
        initData()
        // 初始化视图
        initView()
        // 初始化ViewModel
        initViewModel()
    }

    /**
     * 初始化请求参数
     */
    private fun initData() {
        roomId = arguments?.getString("roomId").orEmpty()
        roomType = arguments?.getInt("roomType") ?: 1
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        // The fragment is the lifecycle owner, so results are delivered only while the dialog is
        // active; a failure just hides the loading indicator.
        viewModel.applyMicList.observe(this) {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    val data = it.data
                    applyCount = data.size
                    binding.applyListTitle.text = StringUtils.getString(R.string.apply_list_title, applyCount.toString())
                    adapter.setData(data)
                    setDataEmptyStatus()
                    hideLoading()
                }
                is NetResult.Failure -> {
                    val e = it.exception
                    hideLoading()
                }
                else -> {}
            }
        }
        // The request is made after the observer is registered, so its Loading and Success states
        // reach the block above.
        roomId?.let { viewModel.getApplyList(it) }
    }
    /**
     * Shows the empty layout when the count is zero or lower; it runs after the load and after
     * every removal.
     */
    fun setDataEmptyStatus() {
        val isEmpty = applyCount <= 0
        binding.layoutEmpty.isVisible = isEmpty
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Each callback gets the row id, used to remove the item locally, and the userId, which is
        // sent to the view model.
        adapter.setApplyItemClickAction(
            agreeAction = { id, userId ->
                roomId?.let {
                    viewModel.agreeApply(it, roomType, userId) {
                        // The trailing block runs only when the view model invokes it; for
                        // example, when the count drops from 1 to 0, the empty layout appears.
                        applyCount -= 1
                        adapter.removeApplyItem(id)
                        binding.applyListTitle.text = StringUtils.getString(R.string.apply_list_title, applyCount.toString())
                        setDataEmptyStatus()
                    }
                }
            },
            rejectAction = { id, userId ->
                roomId?.let {
                    viewModel.rejectApply(it, userId) {
                        applyCount -= 1
                        adapter.removeApplyItem(id)
                        binding.applyListTitle.text = StringUtils.getString(R.string.apply_list_title, applyCount.toString())
                        setDataEmptyStatus()
                    }
                }
            }
        )
        binding.listRv.adapter = adapter
    }
    

    /**
     * 上麦申请对话框启动入口
     */
    companion object {

        /**
         * These values must equal the keys that initData reads, "roomId" and "roomType".
         */
        const val KET_ROOM_ID = "roomId"
        const val KET_ROOM_TYPE = "roomType"

        /**
         * 显示上麦申请对话框
         */
        fun show(fm: FragmentManager, roomId: String, roomType: Int) {
            val dialog = RoomApplyMicDialog()
            dialog.arguments = bundleOf(
                KET_ROOM_ID to roomId,
                KET_ROOM_TYPE to roomType
            )
            dialog.show(fm)
        }

    }

}
