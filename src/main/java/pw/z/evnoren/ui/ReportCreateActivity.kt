/*
 * Shows a report form for one target user, lets the user pick up to four pictures and write a
 * description of up to 200 characters, then submits the report. The target id, nickname, report
 * type and reason come from intent extras, and the screen closes at once if any of them is missing
 * or empty. On submit, the chosen pictures are uploaded one at a time through FileViewMode, and
 * each successful upload starts the next one. When the queue is empty, the collected paths go to
 * ReportViewModel.createUserReport. A successful report sets RESULT_OK and closes the screen; any
 * failure clears the queue and the collected paths, so the next submit starts over.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ReportCreatePicAdapter
import pw.z.evnoren.bean.SelectPic
import pw.z.evnoren.databinding.ActivityReportCreateBinding
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.evnoren.vm.report.ReportViewModel
import pw.z.imchat.bean.UpLoadResult
import java.util.LinkedList

class ReportCreateActivity : BaseActivity<ActivityReportCreateBinding>() {
    companion object {
        private const val ARGS_TARGET_USER_ID = "args_target_user_id"
        private const val ARGS_TARGET_USER_NICK = "args_target_user_nick"
        private const val ARGS_REPORT_TYPE = "args_report_type"
        private const val ARGS_REPORT_REASON = "args_report_reason"

        fun start(
            context: Context,
            targetUserId: String,
            targetUserNick: String,
            reportType: String,
            reportReason: String
        ) {
            val bundle = Bundle().apply {
                putString(ARGS_TARGET_USER_ID, targetUserId)
                putString(ARGS_TARGET_USER_NICK, targetUserNick)
                putString(ARGS_REPORT_TYPE, reportType)
                putString(ARGS_REPORT_REASON, reportReason)
            }
            context.startActivityFromContext(ReportCreateActivity::class.java, bundle)
        }

        /**
         * Does nothing when launcher is null; otherwise the caller receives RESULT_OK through the
         * launcher once a report has been created.
         */
        fun launchForResult(
            context: Activity,
            launcher: ActivityResultLauncher<Intent>?,
            targetUserId: String,
            targetUserNick: String,
            reportType: String,
            reportReason: String
        ) {
            val intent = Intent(context, ReportCreateActivity::class.java).apply {
                putExtra(ARGS_TARGET_USER_ID, targetUserId)
                putExtra(ARGS_TARGET_USER_NICK, targetUserNick)
                putExtra(ARGS_REPORT_TYPE, reportType)
                putExtra(ARGS_REPORT_REASON, reportReason)
            }
            launcher?.launch(intent)
        }
    }

    private val viewModel: ReportViewModel by viewModels()
    private val fileViewMode: FileViewMode by viewModels()

    override fun initViewBinding(): ActivityReportCreateBinding {
        return ActivityReportCreateBinding.inflate(layoutInflater)
    }

    /**
     * The adapter holds picture entries plus one entry with isAdd set; the first callback opens
     * the picker and the second passes an Int on to removeData.
     */
    private val reportCreatePicAdapter = ReportCreatePicAdapter(
        { addPic() },
        { deletePic(it) }
    )

    private fun addPic() {
        val currentList = reportCreatePicAdapter.getData()
        // Entries with isAdd set are not pictures, so the add entry is left out of the count that
        // limits the picker.
        val existingCount = currentList.filter { !it.isAdd }.size

        if (existingCount > 0) {
            // The picker is asked for 4 minus the existing count, so with one picture already
            // chosen at most 3 more can be picked. Each returned path becomes a non-add entry with
            // mediaType 1, and a null result adds nothing.
            SelectorFileHelper.getInstance().selectMultiplePic(4 - existingCount, this) { paths ->
                paths?.forEach { path ->
                    val selectPic = SelectPic(false, path)
                    selectPic.mediaType = 1
                    reportCreatePicAdapter.addData(selectPic)
                }
            }
        } else {
            SelectorFileHelper.getInstance().selectMultiplePic(4 - existingCount, this) { paths ->
                paths?.forEach { path ->
                    val selectPic = SelectPic(false, path)
                    selectPic.mediaType = 1
                    reportCreatePicAdapter.addData(selectPic)
                }
            }
        }
    }

    private fun deletePic(selectPic: Int) {
        reportCreatePicAdapter.removeData(selectPic)
    }

    private val uploadQueue = LinkedList<String>()
    private val uploadResults = arrayListOf<String>()

    /**
     * Uploads run strictly in sequence: each successful upload result calls this again, and the
     * report is sent only when poll returns null on the empty queue. As a result, uploadResults
     * keeps the same order as the queue.
     */
    private fun uploadNextPic() {
        val next = uploadQueue.poll()
        if (next != null) {
            fileViewMode.formDataUpload(0, next)
        } else {
            uploadUserReport()
        }
    }

    /**
     * An empty result list is sent as null, which means a report without pictures. Missing extras
     * fall back to empty strings, although main already finishes in that case.
     */
    private fun uploadUserReport() {
        viewModel.createUserReport(
            intent.getStringExtra(ARGS_TARGET_USER_ID) ?: "",
            intent.getStringExtra(ARGS_REPORT_TYPE) ?: "", getEtContent(),
            if (uploadResults.isEmpty()) null else uploadResults
        )
    }

    override fun main(savedInstanceState: Bundle?) {
        val targetUserId = intent.getStringExtra(ARGS_TARGET_USER_ID)
        val targetUserNick = intent.getStringExtra(ARGS_TARGET_USER_NICK)
        val targetUserType = intent.getStringExtra(ARGS_REPORT_TYPE)
        val targetUserReason = intent.getStringExtra(ARGS_REPORT_REASON)

        // All four extras are shown on screen or sent with the report, so the form is not shown
        // without them.
        if (targetUserId.isNullOrEmpty() || targetUserNick.isNullOrEmpty() ||
            targetUserType.isNullOrEmpty() || targetUserReason.isNullOrEmpty()
        ) {
            finish()
            return
        }

        // A failed upload is skipped and the next picture is uploaded
        fileViewMode.liveUploadResult.observe(this, NetResultObserver<UpLoadResult> { result ->
            if (result is NetResult.Success) {
                uploadResults.add(result.data.cosPath)
                uploadNextPic()
            }
            // Any upload failure stops the chain: the rest of the queue and the paths already
            // uploaded are dropped. No report is sent, and a later submit uploads every picture
            // again.
            if (result is NetResult.Failure) {
                hideLoading()
                uploadQueue.clear()
                uploadResults.clear()
                result.exception.message?.let { message -> ToastUtils.showShort(message) }
            }
        })
        // The loading view is hidden on every result, since this ends the submit started by the
        // button.
        viewModel.liveCreateReportLiveData.observe(this, NetResultObserver { result ->
            hideLoading()
            if (result is NetResult.Success) {
                ToastUtils.showShort(getString(R.string.report_submit_success))
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Failure keeps the screen open, and the cleared state means a retry uploads the
            // pictures again.
            if (result is NetResult.Failure) {
                uploadQueue.clear()
                uploadResults.clear()
                result.exception.message?.let { message -> ToastUtils.showShort(message) }
            }
        })

        binding.apply {
            ivBack.setThrottledClickListener { finish() }
            tvReasonValue.text = targetUserReason
            tvNickNameValue.text = targetUserNick
            tvUidValue.text = targetUserId

            etContent.addTextChangedListener(ContentWatcher(this, this@ReportCreateActivity))
            etContent.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) KeyboardUtils.showSoftInput(etContent) else KeyboardUtils.hideSoftInput(etContent)
            }

            rvPic.adapter = reportCreatePicAdapter
            // The list starts with only the add entry, which never reaches the upload list because
            // submit filters it out.
            reportCreatePicAdapter.setData(listOf(
                SelectPic(true, "")
            ))

            btnSubmit.setThrottledClickListener {
                showLoading()
                val picList = reportCreatePicAdapter.getData().filter { !it.isAdd }.map { it.path }

                if (picList.isNotEmpty()) {
                    // Clearing first discards anything left over from an earlier attempt before
                    // the new paths are queued.
                    uploadQueue.clear()
                    uploadResults.clear()
                    uploadQueue.addAll(picList)
                    uploadNextPic()
                } else {
                    uploadUserReport()
                }
            }

            etContent.requestFocus()
        }
    }

    private fun getEtContent(): String {
        return binding.etContent.text.toString().trim()
    }

    class ContentWatcher(
        private val binding: ActivityReportCreateBinding, private val activity: ReportCreateActivity
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The counter and the button use the trimmed text, so "  ab " shows 2/200. Text made
            // only of spaces keeps the button disabled at half opacity.
            binding.tvCount.text = "${activity.getEtContent().length}/200"
            binding.btnSubmit.isEnabled = activity.getEtContent().isNotEmpty()
            binding.btnSubmit.alpha = if (activity.getEtContent().isNotEmpty()) 1f else 0.5f
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Text longer than 200 characters, such as a 230-character paste, is cut to its first
            // 200 and the cursor is moved to the end. setText fires the watcher again, but the new
            // length is 200, so the cut does not repeat.
            if ((s?.toString()?.length ?: 0) > 200) {
                binding.etContent.setText(s?.toString()?.substring(0, 200))
                binding.etContent.setSelection(200)
            }
        }

    }

}
