/*
 * Lets the user write an after-sales note for an order, attach pictures or a video, and submit it.
 * The adapter's add tile calls addPic, which fills the adapter with chosen media. Submitting puts
 * the chosen paths in a queue and uploads them one at a time through the file view model,
 * collecting each returned path. When the queue is empty, submit sends the text, the order id and
 * the collected paths to the after-sales view model, and its success closes the screen.
 * uploadQueue and uploadResults are shared by the click handler and both observers, so each round
 * clears them first and either failure clears them again.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.evnoren.util.SelectorFileHelper
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.adapter.AfterSalesPicAdapter
import pw.z.evnoren.bean.SelectPic
import pw.z.evnoren.bean.request.ConsumePendingRequest
import pw.z.evnoren.databinding.ActivityAfterSalesBinding
import pw.z.evnoren.ui.dialog.CircleMediaMenuDialog
import pw.z.evnoren.vm.aftersales.AfterSalesViewModel
import pw.z.evnoren.vm.file.FileViewMode
import java.util.ArrayList
import java.util.LinkedList

class AfterSalesActivity : BaseActivity<ActivityAfterSalesBinding>() {
    private val viewModel by viewModels<AfterSalesViewModel>()
    private val fileViewMode by viewModels<FileViewMode>()

    /**
     * Counts the real items, leaving out the add tile. If some are already chosen, it only asks
     * for more pictures, limited to 9 minus that count: with 3 chosen it asks for up to 6. If none
     * are chosen, it offers a menu to pick either pictures or a video. Picked pictures are
     * appended with mediaType 1.
     */
    private fun addPic() {
        picAdapter.data.filter { !it.isAdd }.size.let {
            if (it > 0) {
                SelectorFileHelper.getInstance().selectMultiplePic(9 - it, this) {
                    it?.forEach {
                        picAdapter.addData(SelectPic(isAdd = false, path = it).apply {
                            this.mediaType = 1
                        })
                    }
                }
            } else {
                val circleMediaMenuDialog = CircleMediaMenuDialog.newInstance()
                circleMediaMenuDialog.onPictureClick = {
                    SelectorFileHelper.getInstance().selectMultiplePic(9, this@AfterSalesActivity) {
                        it?.forEach {
                            picAdapter.addData(SelectPic(isAdd = false, path = it).apply {
                                this.mediaType = 1
                            })
                        }
                    }
                }
                circleMediaMenuDialog.onVideoClick = {
                    SelectorFileHelper.getInstance().selectVideo(this@AfterSalesActivity) {
                        if (it != null) {
                            // A chosen video replaces the whole list, add tile included, with a
                            // single item of mediaType 2.
                            ArrayList<SelectPic>().run {
                                add(SelectPic(isAdd = false, path = it).apply {
                                    this.mediaType = 2
                                })
                                picAdapter.setData(this)
                            }
                        }
                    }
                }
                circleMediaMenuDialog.show(supportFragmentManager, "circle_media_menu_dialog")
            }
        }
    }

    private fun deletePic(position: Int) {
        picAdapter.removeData(position)
    }
    /**
     * Both callbacks are method references, so the adapter calls back into this activity: the add
     * tile triggers addPic, and a delete triggers deletePic with the adapter position.
     */
    private val picAdapter: AfterSalesPicAdapter = AfterSalesPicAdapter(::addPic, ::deletePic)

    /**
     * Lazy, so it is built from the adapter's callback only when initView attaches it to the list.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(picAdapter.itemTouchHelperCallback) }

    /**
     * A missing extra gives an empty id, which is still sent in the request.
     */
    private val orderId by lazy {
        intent.getStringExtra(ARGS_ORDER_ID) ?: ""
    }

    /**
     * The text is trimmed, so whitespace-only input counts as empty, both for enabling submit and
     * in the request body.
     */
    private val etContent: String
        get() {
            return binding.etContent.text.trim().toString()
        }

    private val uploadQueue = LinkedList<String>()
    private val uploadResults = ArrayList<String>()

    private fun initData() {
        // Each successful upload stores its returned cosPath and then starts the next upload, so
        // the results keep the queue's order.
        fileViewMode.liveUploadResult.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                uploadResults.add(it.data.cosPath)
                uploadNextPic()
            }
            // A failed upload ends the round without submitting, so a resubmit uploads everything
            // again.
            if (it is NetResult.Failure) {
                hideLoading()
                uploadQueue.clear()
                uploadResults.clear()
                it.exception.message?.let { m -> ToastUtils.showShort(m) }
            }
        })

        // hideLoading closes the indicator opened by the submit click before the screen finishes.
        viewModel.liveOrderConsumePending.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
               hideLoading()
                finish()
            }

            // Clearing here means the next submit starts a fresh upload round instead of reusing
            // partial results.
            if (it is NetResult.Failure) {
                val f = it.exception.message
                hideLoading()
                uploadQueue.clear()
                uploadResults.clear()
                f?.let { ToastUtils.showShort(it) }
            }


        })
    }

    override fun initViewBinding(): ActivityAfterSalesBinding {
        return ActivityAfterSalesBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        initListener()

    }

    private fun initListener() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                runCatching {
                    // len is the trimmed length, so "  ab " gives 2. Submit is enabled, fully
                    // opaque and the count drawn in the darker color only when len is above zero.
                    val len = etContent.length
                    val isValid = len > 0
                    binding.tvSubmit.isEnabled = isValid
                    binding.tvSubmit.alpha = if (isValid) 1.0f else 0.3f

                    binding.tvCount.text = "$len"
                    binding.tvCount.setTextColor(
                        if (isValid) ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.color_85_010101
                        ) else ContextCompat.getColor(Utils.getApp(), R.color.color_20_010101)
                    )

                }
            }

        })

        binding.etContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showSoftInput(binding.etContent)
            } else {
                KeyboardUtils.hideSoftInput(binding.etContent)
            }
        }
        KeyboardUtils.registerSoftInputChangedListener(this) { isVisible ->
            runCatching {
                // Reads the current keyboard state again instead of the callback's flag, and hides
                // the bottom bar while the keyboard is up.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    binding.flBottom.visibility = View.GONE
                } else {
                    binding.flBottom.visibility = View.VISIBLE
                }
            }
        }
        binding.tvSubmit.setThrottledClickListener {
            showLoading()
            // The add tile is left out, so only selected media paths are uploaded. With none
            // selected, the request goes out straight away without files.
            val pics = picAdapter.data.filter { !it.isAdd }.map { it.path }
            if (pics.isNotEmpty()) {
                uploadQueue.clear()
                uploadResults.clear()
                uploadQueue.addAll(pics)
                uploadNextPic()
            } else {
                submit()
            }
        }
        // Requested last, after the focus listener is in place, so that listener sees the focus
        // change and shows the keyboard.
        binding.etContent.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            // Undoes the listener registered in initListener, wrapped so a failure here does not
            // interrupt teardown.
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
    }

    private fun initView() {
        binding.rvPic.adapter = picAdapter
        binding.rvPic.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Each item gets half the horizontal gap on both sides, so two neighbours end up the
            // full VIEW_ITEM_GAP_H apart: a gap of 10 gives 5 + 5. Every item also gets the
            // vertical gap above it.
            private val innerSpaceHInner = AfterSalesPicAdapter.VIEW_ITEM_GAP_H / 2
            private val innerSpaceVInner = AfterSalesPicAdapter.VIEW_ITEM_GAP_V

            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                runCatching {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = innerSpaceHInner
                    outRect.right = innerSpaceHInner

                    outRect.top = innerSpaceVInner

                }
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rvPic)
        // The list starts with only the add tile, which addPic's count leaves out.
        picAdapter.setData(listOf(SelectPic(true, "")))
    }

    private fun submit() {
        val files = ArrayList<ConsumePendingRequest.File>().run {
            uploadResults.forEach {
                add(ConsumePendingRequest.File(it))
            }
            // An empty result list becomes null, so a request without media carries no file list
            // rather than an empty one.
            if (this.isEmpty()) null else this
        }
        viewModel.orderConsumePending(ConsumePendingRequest(orderId, "1", etContent, files))
    }

    // Uploads the queued files one at a time and submits once the queue is empty.
    private fun uploadNextPic() {
        // poll removes the head, so each path is uploaded once. An empty queue yields null and
        // falls through to submit.
        uploadQueue.poll()?.run {
            fileViewMode.formDataUpload(0, this)
        } ?: run {
            submit()
        }
    }

    companion object {
        private const val TAG = "AfterSalesActivity"
        private const val ARGS_ORDER_ID = "args_order_id"

        /**
         * A null context does nothing. A null orderId is stored as null and read back as an empty
         * id.
         */
        fun start(
            context: Context?,
            orderId: String?
        ) {
            context?.let {
                Bundle().apply {
                    putString(ARGS_ORDER_ID, orderId)
                }.let { bundle ->
                    it.startActivityFromContext(AfterSalesActivity::class.java, bundle)
                }
            }
        }
    }

}
