/*
 * Lists report reasons for a target user and, when one is tapped, opens the report form for that
 * user and reason. The start method packs the target id and nickname into extras, which main reads
 * back. An OK result from the form closes this list as well.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.adapter.ReportCenterAdapter
import pw.z.evnoren.databinding.ActivityReportCenterBinding
import pw.z.evnoren.vm.report.ReportViewModel

class ReportCenterActivity : BaseActivity<ActivityReportCenterBinding>() {

    companion object {
        private const val ARGS_TARGET_USER_ID = "args_target_user_id"
        private const val ARGS_TARGET_USER_NICK = "args_target_user_nick"
        fun start(context: Context, targetUserId: String, targetUserNick: String) {
            context.startActivityFromContext(ReportCenterActivity::class.java, Bundle().apply {
                    putString(ARGS_TARGET_USER_ID, targetUserId)
                    putString(ARGS_TARGET_USER_NICK, targetUserNick)
            })
        }
    }

    override fun initViewBinding() = ActivityReportCenterBinding.inflate(
        layoutInflater
    )

    override fun main(savedInstanceState: Bundle?) {
        val targetUserId = intent.getStringExtra(ARGS_TARGET_USER_ID).orEmpty()
        val targetUserNick = intent.getStringExtra(ARGS_TARGET_USER_NICK).orEmpty()
        // Both extras are required. If either is missing or empty, the screen closes before any
        // view or launcher is set up.
        if (targetUserId.isEmpty() || targetUserNick.isEmpty()) {
            finish()
            return
        }

        // The form is started through this launcher, so its result comes back here; only RESULT_OK
        // closes this screen, and any other result leaves the list open.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) finish()
        }
        binding.ivBack.setThrottledClickListener {
            finish()
        }

        val adapter = ReportCenterAdapter()
        // The first and second values of the tapped reason pair are handed to the form unchanged,
        // next to the target's id and nickname.
        adapter.setOnItemClick { _, reason ->
            ReportCreateActivity.launchForResult(
                    this,
                    launcher,
                    targetUserId,
                    targetUserNick,
                    reason.first,
                    reason.second
            )
        }
        binding.rvList.adapter = adapter
        // The options come from a static source on ReportViewModel, not from a view-model
        // instance.
        adapter.setData(ReportViewModel.getReportOptions())
    }
}
