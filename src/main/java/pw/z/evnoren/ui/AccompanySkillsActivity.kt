/*
 * Shows a list of game skills handed over by the caller. start packs the list into the launch
 * bundle as parcelables. initData reads it back out of the intent into AccompanySkillsAdapter,
 * which initView has already attached to rvList.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.adapter.AccompanySkillsAdapter
import pw.z.evnoren.bean.response.AccompanySkillInfo
import pw.z.evnoren.databinding.ActivityAccompanySkillsBinding

/**
 * @Description 陪练中心 - 技能列表
 */
class AccompanySkillsActivity : BaseActivity<ActivityAccompanySkillsBinding>() {

    /**
     * Created lazily on first use, which happens in initView; the same instance later receives the
     * data.
     */
    private val accompanySkillsAdapter by lazy { AccompanySkillsAdapter() }

    companion object {
        private const val TAG = "AccompanySkillsActivity"

        /** 技能列表数据源 */
        private const val ARGS_GAME_LIST = "args_game_list"

        /**
         * 打开技能列表页面
         */
        fun start(context: Context?, gameList: ArrayList<AccompanySkillInfo.GameInfo>) {
            // A null context makes this a silent no-op.
            context ?: return
            val bundle = Bundle().apply {
                putParcelableArrayList(ARGS_GAME_LIST, gameList)
            }
            context.startActivityFromContext(AccompanySkillsActivity::class.java, bundle)
        }
    }

    override fun initViewBinding(): ActivityAccompanySkillsBinding =
        ActivityAccompanySkillsBinding.inflate(layoutInflater)

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        intent?.apply {
            // If the extra is missing, setData is never called and the adapter keeps whatever it
            // started with.
            getParcelableArrayListExtra<AccompanySkillInfo.GameInfo>(ARGS_GAME_LIST)
                ?.apply {
                    accompanySkillsAdapter.setData(this)
                }
        }
    }

    private fun initView() {
        binding.apply {
            titleBar.setOnBackClickAction {
                finish()
            }

            rvList.adapter = accompanySkillsAdapter
        }

    }
}
