/*
 * Shows the signed-in user's own profile page: avatar and frame, nickname, ID, sex, levels,
 * follow, fan and visitor counts and coin balance, plus links to wallet, orders, coupons,
 * settings, reports and a grid of service entries. MeViewModel supplies each figure as NetResult
 * LiveData, and the observers set up in initViewModel draw only Success values. Loading is started
 * by lazyLoad and by the base class refresh hook. The isRealName flag is shared state:
 * refreshInfoUI sets it from the profile, a successful auth save sets it to true, and the
 * settle-in and accompany-center entries read it.
 */
package pw.z.evnoren.ui.fragment.me

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.launch
import app.web.H5Urls
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseLazyFragment
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.LevelResources
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.loadImageRounded
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.feature.auth.dialog.RechargeRealAuthDialog
import pw.z.common.feature.auth.vm.UserAuthViewModel
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.common.feature.wallet.ui.MyWalletActivity
import pw.z.common.feature.wallet.ui.RechargeActivity
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.MeServiceAdapter
import pw.z.evnoren.bean.ServiceEntryType
import pw.z.evnoren.bean.response.UserDetailResponse
import pw.z.evnoren.databinding.FragmentMeBinding
import pw.z.evnoren.ui.AccompanyCenterActivity
import pw.z.evnoren.ui.FansAndFollowActivity
import pw.z.evnoren.ui.ReportListActivity
import pw.z.evnoren.ui.SettingActivity
import pw.z.evnoren.ui.SettleInActivity
import pw.evnoren.util.openChat
import pw.z.evnoren.vm.me.MeViewModel
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.PersonInfoHelper

class MeFragment : BaseLazyFragment<FragmentMeBinding>() {

    /**
     * Stays false until a profile arrives with authFlag 1 or an auth save succeeds, so a tap on
     * the settle-in entry before then opens the verification dialog.
     */
    var isRealName: Boolean = false

    private val userAuthViewModel by viewModels<UserAuthViewModel>()


    /**
     * Holds the raw user number for the copy button; it is only filled by refreshInfoUI, so it
     * keeps its initial value until the first successful profile load.
     */
    private var mUserNo: String = ""

    private val viewModel: MeViewModel by lazy {
        ViewModelProvider(this).get(MeViewModel::class.java)
    }

    override fun getTopView(): View = binding.topView

    /**
     * Created once with the fragment; after each profile load, refreshInfoUI passes it whether the
     * user has an accompany level.
     */
    private val adapter = MeServiceAdapter()

    override fun lazyLoad() {
        initImmersionBar()
        viewModel.refreshData()
    }

    private fun initView() {
        binding.copyIv.setOnClickListener {
            ClipboardUtils.copyText(mUserNo)
            ToastUtils.showShort(getString(R.string.me_copy_id_success))
        }

        adapter.setEntryClickListener { type ->
            when (type) {
                // Verified users go straight to SettleInActivity. Others go through the real-name
                // dialog, and the screen is opened later from the liveSaveUserAuth observer once
                // the save succeeds.
                ServiceEntryType.PWRZ -> {
                    if (isRealName) {
                        context?.let {
                            SettleInActivity.launch(it,
                                isRealName = isRealName)
                        }
                        return@setEntryClickListener
                    }
                    startRealName()
                }

                ServiceEntryType.PWGL -> {
                    (viewModel.infoResult.value as? NetResult.Success)?.data?.let {
                        context?.let { context ->
                            AccompanyCenterActivity.start(context,
                                it.avatar,
                                it.nickName,
                                it.userNo,
                                isRealName)
                        }
                    }

                }

                ServiceEntryType.LW -> {
                    // Returns early without a loaded profile; a null avatar or nickname is passed
                    // to the gift URL as an empty string.
                    val result = (viewModel.infoResult.value as? NetResult.Success) ?: return@setEntryClickListener
                    WebActivity.start(requireActivity(),
                        getString(R.string.me_ser_lw_title),
                        H5Urls.giftUrl(AccountHelper.getUserId(), result.data.avatar ?: "", result.data.nickName ?: "")
                    )
                }

                ServiceEntryType.ZBZX -> {
                    WebActivity.start(requireActivity(),
                        getString(R.string.me_ser_zbzx_title),
                        H5Urls.shopIndexUrl()
                    )
                }

                ServiceEntryType.JDJL -> {
                    WebActivity.start(requireActivity(),
                        getString(R.string.me_ser_jdjl_title),
                        H5Urls.assignRecordUrl()
                    )
                }

                ServiceEntryType.KSJF -> {
                }

                ServiceEntryType.DSSL -> {
                    WebActivity.start(requireActivity(),
                        getString(R.string.me_ser_dssl_title),
                        H5Urls.vipLevelUrl()
                    )

                }

                ServiceEntryType.FJGL -> {
                }
            }
        }
        binding.moreServiceRv.adapter = adapter

        binding.coinInfoTv.run {
            setThrottledClickListener {
                // Passes the balance text currently shown, as formatted by the liveCoinsResult
                // observer, to the recharge screen.
                RechargeActivity.start(requireActivity(), balance = binding.coinInfoTv.text.toString())
            }
        }

        binding.clUserInfo.setThrottledClickListener {
            // The qualified name selects the baselibrary openChat and opens it with the user's own
            // id, while the unqualified three-argument call below resolves among the imported
            // openChat functions.
            pw.crash.baselibrary.util.openChat(requireActivity(), AccountHelper.getUserId()) // the own profile (openChatAction)
        }
        binding.eivDd.setThrottledClickListener {
            WebActivity.start(requireActivity(),
                getString(R.string.me_dd_title),
                H5Urls.orderListUrl()
            )
        }
        binding.eivYhq.setThrottledClickListener {
            WebActivity.start(requireActivity(),
                getString(R.string.me_yhq_title),
                H5Urls.couponUrl()
            )
        }
        binding.eivQb.setThrottledClickListener {
            MyWalletActivity.start(requireActivity())
        }

        binding.entrySettings.setThrottledClickListener {
            SettingActivity.launch(requireActivity())
        }

        binding.entryLxkf.setThrottledClickListener {
            openChat(requireActivity(), "@customer_service_account", false)
        }

        binding.entryJbjl.setThrottledClickListener {
            ReportListActivity.start(requireActivity())
        }

        // Both counters open the same activity, with fansLl passing false and followLl passing
        // true.
        binding.fansLl.setThrottledClickListener {
            FansAndFollowActivity.start(requireActivity(), false)
        }

        binding.followLl.setThrottledClickListener {
            FansAndFollowActivity.start(requireActivity(), true)
        }
    }

    /**
     * 开始进行实名认证，先弹出实名制弹窗，
     * 再进行接口调用
     */
    private fun startRealName() {
        // The dialog callback gets the entered name and ID card number and requests auth params;
        // loading and errors for that request surface in the liveGetUserAuthParams observer.
        RechargeRealAuthDialog.show(childFragmentManager) { name, idCard ->
            userAuthViewModel.getUserAuthParams(GetUserAuthParamsRequest(name, idCard))
        }
    }

    private fun initViewModel() {
        viewModel.infoResult.observe(this) { result ->
            if (result is NetResult.Success) {
                val response = result.data
                // The UI update runs in a coroutine on the fragment's lifecycleScope, which is
                // cancelled when that lifecycle is destroyed.
                lifecycleScope.launch {
                    refreshInfoUI(response)
                }
            }
        }

        viewModel.followResult.observe(this) {
            if (it is NetResult.Success) {
                val count = it.data
                binding.followTv.text = count.toString()
            }
        }

        viewModel.fansResult.observe(this) {
            if (it is NetResult.Success) {
                val count = it.data
                binding.fansTv.text = count.toString()
            }
        }

        viewModel.visitorResult.observe(this) {
            if (it is NetResult.Success) {
                val count = it.data
                binding.visitorTv.text = count.toString()
            }
        }

        viewModel.liveCoinsResult.observe(this) {
            if (it is NetResult.Success) {
                val coinsResponse = it.data
                // For example, a balance of 12.50 is displayed as 12.5; this text is also what the
                // recharge click passes on.
                binding.coinInfoTv.text = coinsResponse.rechargeRemainCoins.trimTrailingZeros()
            }
        }

        // Each state toggles the base class loading indicator. A failure whose exception has no
        // message only hides the indicator.
        userAuthViewModel.liveGetUserAuthParams.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { message -> ToastUtils.showShort(message) }
                }
            }
        })

        userAuthViewModel.liveSaveUserAuth.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // The comparison goes through toString, so a Boolean true and a String "true"
                    // both count as success. Anything else, including null (which becomes "null"),
                    // shows the failure toast instead.
                    if (it.data.toString() == "true") {
                        isRealName = true
                        context?.let { context ->
                            SettleInActivity.launch(context,
                                isRealName = isRealName)
                        }
                    } else {
                        ToastUtils.showShort(R.string.save_auth_result_failed)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { message -> ToastUtils.showShort(message) }
                }
            }
        })
    }

    fun refreshInfoUI(response: UserDetailResponse) {
        response.avatar?.let {
            binding.avatarIv.loadImageRounded(requireActivity(), it)
        }

        // Any exception while choosing or loading the avatar frame is swallowed, so the nickname,
        // ID and level fields below are still filled.
        try {
            val userPropListDto = response.userPropListDto
            var avatarBox = ""
            if (userPropListDto != null) {
                for (dto in userPropListDto) {
                    // The loop does not break, so if two entries match, the last one's propFormat
                    // is used. With no match, avatarBox stays empty and no frame is loaded,
                    // leaving whatever image the frame view already had.
                    if (dto.useFlag == 1 && dto.propType == 20) {
                        avatarBox = dto.propFormat ?: ""
                    }
                }
            }
            if (!TextUtils.isEmpty(avatarBox)){
                ImageLoader.showUrl(requireActivity(), avatarBox, binding.avatarFrame)
            }
        } catch (ignored: Throwable) {
            // 头像框处理的相关异常不上报
        }

        //认证相关信息
        isRealName = response.authFlag == 1

        binding.nicknameTv.text = response.nickName
        mUserNo = response.userNo ?: ""

        binding.uidTv.text = "ID:${response.userNo}"
        binding.sexIv.setImageResource(PersonInfoHelper.getSexIconRes(response.sex))

        val accompanyLevel = response.accompanyLevel
        // A null accompany level hides the anchor level row; the same null check decides the
        // identity passed to the adapter below.
        if (accompanyLevel == null) {
            binding.anchorLevelLl.visibility = View.GONE
        } else {
            binding.anchorLevelLl.visibility = View.VISIBLE
            binding.anchorLevelTv.text = LevelResources.getLevelName(accompanyLevel.toInt())
            binding.anchorLevelIcon.setImageResource(LevelResources.getAnchorLevelIcon(accompanyLevel.toInt()))
        }

        // The boss level is always shown, unlike the anchor level.
        binding.bossLevelTv.text = "LV.${response.level}"
        binding.bossLevelIcon.setImageResource(LevelResources.getBossLevelIcon(response.level))

        adapter.setUserIdentity(response.accompanyLevel != null)

        setIMUserInfo(response)
    }

    /**
     * Passed to setSelfInfo; both outcomes are ignored, so the page does not react to the IM
     * update result.
     */
    class SelfInfoCallback : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    private fun setIMUserInfo(response: UserDetailResponse) {
        // The nickname and avatar are pushed to the IM SDK's own profile only when isDebugMode is
        // true.
        if (isDebugMode()) {
            val info = V2TIMUserFullInfo()
            info.nickName = response.nickName // 用户昵称
            info.faceUrl = response.avatar // 头像
            V2TIMManager.getInstance().setSelfInfo(info, SelfInfoCallback())
        }
    }

    override fun initViewBinding(): FragmentMeBinding =
        FragmentMeBinding.inflate(layoutInflater)

    /**
     * The adapter and click handlers are set up before the observers, so a profile result
     * delivered on registration already finds the adapter in place for setUserIdentity.
     */
    override fun main(view: View, bundle: Bundle?) {
        initView()
        initViewModel()
    }

    /**
     * Both flags are ignored; every refresh reloads all data through the view model.
     */
    override fun refreshData(isRefresh: Boolean, isForce: Boolean) {
        viewModel.refreshData()
    }
}
