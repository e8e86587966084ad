/*
 * A first-run profile screen where the user picks an avatar, either a default image from a server
 * list or a local file, and a nickname of at most 10 characters, then saves both. main runs
 * initView before initData, so the views and listeners are ready before the observers and the
 * first avatar and nickname requests. The choice lives in viewModel.selectPath and
 * viewModel.selectDefaultUrl, which the list click, the file picker and the save button all share.
 * Saving a local file is a two-step chain: fileViewModel uploads it, then its result observer
 * calls modifyUser, and liveUserModify ends the loading state.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.UserDefaultImageListAdapter
import pw.z.evnoren.databinding.ActivityUserDefaultBinding
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.evnoren.vm.login.UserDefaultViewModel

class UserDefaultActivity: BaseActivity<ActivityUserDefaultBinding>() {

    companion object {
        fun launch(context: Activity) {
            context.startActivityFromActivity(UserDefaultActivity::class.java)
        }
    }

    private val viewModel by viewModels<UserDefaultViewModel>()
    private val fileViewModel by viewModels<FileViewMode>()

    /**
     * Choosing a default avatar clears any picked local path. Otherwise the save button would
     * still upload the earlier file, because it checks selectPath first.
     */
    private val avtarAdapter by lazy {
        UserDefaultImageListAdapter().apply {
            setOnItemClick { position, item ->
                viewModel.selectDefaultUrl = item.valueUrl
                viewModel.selectPath = null
                selectAvatar(item.valueUrl)
            }
        }
    }

    private fun initData() {
        viewModel.liveRandomUserDefaultAvatar.observe(this, NetResultObserver{
            if(it is NetResult.Success) {
                avtarAdapter.setData(it.data)
            }
            if(it is NetResult.Failure) {
                it.exception.message?.let { ToastUtils.showShort(it) }
            }
        })

        viewModel.liveRandomUserDefaultNickname.observe(this,NetResultObserver{
            if(it is NetResult.Success) {
                val userDefault = it.data
                val defaultValue = userDefault.defaultValue ?: ""

                // Example: a 14-character suggested name keeps its first 10 characters and puts
                // the cursor at index 10. The counter uses the trimmed text, so it can show fewer
                // than 10 when the name has edge spaces.
                if (defaultValue.length > 10) {
                    val newNickname = defaultValue.substring(0, 10)
                    binding.edNickname.setText(newNickname)
                    binding.edNickname.setSelection(10)
                } else {
                    binding.edNickname.setText(defaultValue)
                    binding.edNickname.setSelection(defaultValue.length)
                }
                binding.tvCount.text = "${etNickName.length}/10"
            }
            if(it is NetResult.Failure) {
                it.exception.message?.let { ToastUtils.showShort(it) }
            }
        })

        viewModel.liveUserModify.observe(this, NetResultObserver{
            hideLoading()
            if(it is NetResult.Success) {
                // The result is compared through toString, so either a Boolean true or the string
                // "true" counts as success. Any other value shows the failure toast.
                if(it.data.toString() == "true") {
                    ToastUtils.showShort(R.string.operate_success)
                    LabelActivity.start(this,true)

                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if(it is NetResult.Failure) {
                it.exception.message?.let { ToastUtils.showShort(it) }
            }
        })



        fileViewModel.liveUploadResult.observe(this, NetResultObserver {
            if(it is NetResult.Success) {
                // The loading indicator stays up through the upload and is hidden only by the
                // liveUserModify observer or by an upload failure below.
                modifyUser(it.data.cosPath)
            }
            if(it is NetResult.Failure) {
                it.exception.let {
                    hideLoading()
                    it.message?.let { ToastUtils.showShort(it) }
                }
            }
        })
        // These requests run after every observer is registered, so their first results are not
        // missed.
        viewModel.refreshAvatar()
        viewModel.refreshNickname()
    }

    private fun initView() {

        // With the callback enabled and an empty handler, the back gesture does nothing. The
        // screen can only be left through skip or a successful save.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is swallowed on this screen
            }
        })
        binding.rvAvatar.adapter = avtarAdapter

        // Example: on a 1080px-wide screen at density 3, 248dp is 744px, so totalSpace is 336 and
        // space is 67. The first item gets 67 left and 33 right, middle items get 33 on each side,
        // and the last item gets 33 left and 67 right. A single item matches position 0 first.
        val totalSpace = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(124f + 124f)
        binding.rvAvatar.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter
                val itemCount = adapter?.itemCount ?: 0
                val space = totalSpace / 5;
                when (position) {
                    0 -> {
                        outRect.left = space
                        outRect.right = space / 2
                    }
                    itemCount - 1 -> {
                        outRect.left = space / 2
                        outRect.right = space
                    }

                    else -> {
                        outRect.left = space / 2
                        outRect.right = space / 2
                    }
                }
            }
        })
        binding.edNickname.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Calling setText here runs the watcher again with exactly 10 characters, which passes
            // this check. That stops the loop after one extra pass.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }
                if (s.length > 10) {
                    binding.edNickname.setText(s.substring(0, 10))
                    binding.edNickname.setSelection(10)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text = "${etNickName.length}/10"
                // The save button is enabled by trimmed length, so a name made only of spaces
                // keeps it disabled and at half opacity.
                binding.btnSave.isEnabled = etNickName.isNotEmpty()
                binding.btnSave.alpha = if (etNickName.isNotEmpty()) 1f else 0.5f
            }
        })

        // The bottom bar is hidden while the keyboard is visible. Any exception from the check or
        // the visibility change is swallowed.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            runCatching {
                val isSoftInputVisible = KeyboardUtils.isSoftInputVisible(this)
                binding.flBottom.visibility = if (isSoftInputVisible) View.GONE else View.VISIBLE
            }
        }

        binding.tvSkip.setThrottledClickListener {
            LabelActivity.start(this,true)
        }

        binding.cvAvatar.setThrottledClickListener {
            SelectorFileHelper.getInstance().selectImage(this) { path ->
                if(path != null) {
                    viewModel.selectPath = path
                    selectAvatar(path)
                }
            }
        }


        binding.tvChangeAvatar.setThrottledClickListener {
            viewModel.refreshAvatar()
        }

        binding.ivRefreshNickname.setThrottledClickListener {
            viewModel.refreshNickname()
        }

        binding.btnSave.setThrottledClickListener {
            val newAvatarPath = viewModel.selectPath
            val selectDefaultUrl = viewModel.selectDefaultUrl
            // At least one avatar source is required before anything is sent.
            if(newAvatarPath == null && selectDefaultUrl == null) {
                ToastUtils.showShort(R.string.please_select_your_avatar)
                return@setThrottledClickListener
            }

            // A picked local file wins over a chosen default avatar, because picking a file never
            // clears the default. The file is uploaded first and modifyUser runs later, from the
            // upload result observer.
            if (newAvatarPath != null) {
                showLoading()
                fileViewModel.formDataUpload(1001, newAvatarPath)
                return@setThrottledClickListener
            }

            // The view model turns the default URL into a cosPath, and the user is modified at
            // once, with no upload step.
            if (selectDefaultUrl != null) {
                showLoading()
                val cosPath = viewModel.getDefaultUrlCosPath(selectDefaultUrl)
                modifyUser(cosPath)
            }
        }
    }

    /**
     * The nickname is read when this runs, not when save was tapped. After an upload it reflects
     * whatever the field holds at that moment.
     */
    private fun modifyUser(cosPath: String) {
        viewModel.modifyUserInfo(cosPath, etNickName)
    }

    /**
     * The trimmed text is used for the counter, the save button state and the saved nickname.
     */
    val etNickName: String
        get() = binding.edNickname.text.trim().toString()

    private fun selectAvatar(path: String?) {
        ImageLoader.showUrl(binding.ivAvatar.context, path, binding.ivAvatar)
    }

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the listener registered in initView. Errors during unregistering are
        // ignored so that destruction can finish.
        runCatching {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
    }

    override fun initViewBinding(): ActivityUserDefaultBinding {
        return ActivityUserDefaultBinding.inflate(layoutInflater)
    }
}
