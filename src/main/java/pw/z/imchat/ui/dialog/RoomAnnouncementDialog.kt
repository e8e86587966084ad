/*
 * Shows a room announcement in a centered dialog whose window fills the height, with the
 * scrollable content capped at 60% of the screen height. newInstance stores the text in the
 * arguments. It is read lazily and shown by initView, and a missing argument shows an empty
 * string. Each onStart posts a height check that runs after layout.
 */
package pw.z.imchat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import app.config.ResourceIds
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.imchat.databinding.DialogRoomAnnouncementBinding

class RoomAnnouncementDialog : BaseDialogFragment<DialogRoomAnnouncementBinding>() {

    companion object {
        private const val ARGS_ROOM_ANNOUNCEMENT = "args_room_announcement"

        fun newInstance(announcement: String): RoomAnnouncementDialog {
            val dialog = RoomAnnouncementDialog()
            val bundle = Bundle()
            bundle.putString(ARGS_ROOM_ANNOUNCEMENT, announcement)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Lazy, so the arguments are read on first use in initView, after newInstance has set them.
     */
    private val announcement by lazy {
        arguments?.getString(ARGS_ROOM_ANNOUNCEMENT) ?: ""
    }

    override fun getDialogStyle(): Int {
        return ResourceIds.Style.DimDialogFragment
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onStart() {
        super.onStart()
        setFixedHeight()
    }

    // Caps the content height at 60% of the screen height once laid out
    private fun setFixedHeight() {
        runCatching {
            // post waits until layout has measured svContent, because before that its height would
            // still be zero and the cap would never apply. On a 2000px screen, maxHeight is 1200,
            // so a 1500px content is cut to 1200 and a 900px one is left alone.
            binding.tvRoomManagement.post { 
                // The outer runCatching does not cover code that post runs later, so this one is
                // needed to catch failures inside the posted block.
                runCatching {
                    val maxHeight = ScreenUtils.getScreenHeight() * 0.6.toFloat()
                    if (binding.svContent.height > maxHeight) {
                        val layoutParams = binding.svContent.layoutParams
                        layoutParams?.height = maxHeight.toInt()
                        binding.svContent.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogRoomAnnouncementBinding =
        DialogRoomAnnouncementBinding.inflate(inflater)

    override fun initView(binding: DialogRoomAnnouncementBinding) {
        binding.tvRoomManagement.text = announcement
        setRootClickDismiss(binding.parentDialog)
    }
}
