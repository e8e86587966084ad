/*
 * Shows a title bar whose back action closes the screen and a list, integratedServicesRv, driven
 * by a new IntegratedServicesAdapter; nothing is passed in or returned.
 */
package pw.z.evnoren.ui

import android.os.Bundle
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.adapter.IntegratedServicesAdapter
import pw.z.evnoren.databinding.ActivityIntegratedServicesBinding

/**
 * Description：综合服务界面
 */
class IntegratedServicesActivity : BaseActivity<ActivityIntegratedServicesBinding>() {
    /**
     * The view setup does not use the saved state, so a recreated activity builds the same screen.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.run {
            titleBar.setOnBackClickAction {
                this@IntegratedServicesActivity.finish()
            }
            integratedServicesRv.adapter = IntegratedServicesAdapter()
        }
    }

    override fun initViewBinding(): ActivityIntegratedServicesBinding {
        return ActivityIntegratedServicesBinding.inflate(layoutInflater)
    }
}
