/*
 * Shows a level-up dialog. show() puts the icon, level name, level and a type string into the
 * fragment arguments, and initView reads them back to fill the icon, the name and the "LV" level
 * text. Those arguments are the only state the two share. The view button opens a web page chosen
 * by the type and then dismisses the dialog. The close button only dismisses it.
 */
package pw.z.imchat.ui.dialog

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.StringUtils
import app.web.H5Urls
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.ImageLoader
import pw.z.common.web.WebActivity
import pw.z.imchat.bean.LevelUpData
import pw.z.imchat.databinding.DialogLevelUpBinding
import app.config.ResourceIds

/**
 * 升级
 */
class LevelUpDialog : BaseDialogFragment<DialogLevelUpBinding>() {

    companion object {

        /**
         * 用户等级升级
         */
        const val TYPE_USER_LEVEL_UP = "USER_LEVEL_UP"

        /**
         * 陪伴等级升级
         */
        const val TYPE_ACCOMPANY_LEVEL_UP = "ACCOMPANY_LEVEL_UP"

        /**
         * These bundle keys are shared by show and initView, so a key renamed on one side alone
         * leaves that field empty.
         */
        private const val KEY_ICON = "icon"
        private const val KEY_LEVELNAME = "levelName"
        private const val KEY_LEVEL = "level"
        private const val KEY_TYPE = "type"

        /**
         * type should be one of the two TYPE constants. Any other value makes the view button just
         * dismiss the dialog without opening a page.
         */
        fun show(fragmentManager: FragmentManager, data: LevelUpData, type: String) {
            val levelUpDialog = LevelUpDialog()
            levelUpDialog.arguments = bundleOf(
                KEY_ICON to data.icon,
                KEY_LEVELNAME to data.levelName,
                KEY_LEVEL to data.level,
                KEY_TYPE to type
            )
            levelUpDialog.show(fragmentManager)
        }

    }

    override fun getDialogStyle(): Int {
        return ResourceIds.Style.DimDialogFragment
    }

    override fun createBinding(inflater: LayoutInflater): DialogLevelUpBinding {
        return DialogLevelUpBinding.inflate(inflater)
    }

    override fun initView(binding: DialogLevelUpBinding) {
        arguments?.let {
            // A null icon URL skips image loading, so the layout's own image stays.
            it.getString(KEY_ICON)?.let { url ->
                ImageLoader.showUrl(requireContext(), url, binding.levelUpIcon)
            }
            binding.levelUpName.text = it.getString(KEY_LEVELNAME)
            binding.levelUpLevel.text = "当前等级:" + "LV" + it.getString(KEY_LEVEL)
        }
        binding.levelUpLook.setOnClickListener {
            // When no activity is attached, the page is not opened, but the dialog is still
            // dismissed below.
            activity?.let {
                when (arguments?.getString(KEY_TYPE)) {
                    TYPE_USER_LEVEL_UP -> WebActivity.start(
                        it,
                        StringUtils.getString(ResourceIds.Strings.user_level_rights_title),
                        H5Urls.vipLevelUrl()
                    )
                    TYPE_ACCOMPANY_LEVEL_UP -> WebActivity.start(
                        it,
                        StringUtils.getString(ResourceIds.Strings.accompany_level_rights_title),
                        H5Urls.accompanyLevelRightsUrl()
                    )
                }
            }
            // dismissAllowingStateLoss still closes the dialog when the click arrives after the
            // host has saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.levelUpClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
