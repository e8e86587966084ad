/*
 * Shows a user's profile and lets the user edit avatar, nickname, sex, hometown, constellation,
 * birthday, interest labels, introduction and cover image. main wires it up: initData registers
 * the observers and then asks viewMode for the profile, and initListens registers result launchers
 * and click handlers. The Success value held in viewMode.infoResult is the shared working copy:
 * every successful edit writes the new value into that same object and passes it to
 * notifyUserInfoChange. Simple fields save directly through a viewMode call, while image edits go
 * pick, upload through fileViewMode with a request code, then a viewMode modify call, then a
 * result observer.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import kotlinx.coroutines.launch
import org.json.JSONArray
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.listener.TimePickerListener
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.InterestLabel
import pw.z.evnoren.bean.response.LabelListItem
import pw.z.evnoren.databinding.ActivityPersonInfoBinding
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.view.picker.TwoLevelCityPickerPopup
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.evnoren.vm.person.PersonInfoViewMode
import pw.z.imchat.bean.AreaListCacheBean
import pw.z.imchat.util.AreaListManager
import pw.z.imchat.util.PersonInfoHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PersonInfoActivity : BaseActivity<ActivityPersonInfoBinding>() {

    /**
     * Holds the profile result in infoResult plus one result LiveData per editable field; being
     * obtained through viewModels, it survives configuration changes along with its cached
     * profile.
     */
    internal val viewMode: PersonInfoViewMode by viewModels()
    /**
     * The liveUploadResult of this view model returns the requestCode given to formDataUpload,
     * which is how an upload is routed to the avatar or the cover save.
     */
    private val fileViewMode: FileViewMode by viewModels()

    override fun initViewBinding(): ActivityPersonInfoBinding {
        return ActivityPersonInfoBinding.inflate(layoutInflater)
    }

    /**
     * Most click handlers read infoResult.value, which stays null until the fetch started at the
     * end of initData succeeds, so until then the sex, birthday, labels, city and constellation
     * handlers do nothing.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        initListens()
    }

    private fun initView() {
    }

    private fun initData() {
        // This observer is the only place the profile is drawn: Success fills every view from the
        // data object, and Failure closes the screen.
        viewMode.infoResult.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    val data = result.data
                    // lifecycleScope runs on the main thread and is cancelled when the activity is
                    // destroyed, so the binding writes are done on the UI thread and stop after
                    // teardown.
                    lifecycleScope.launch {
                        binding.apply {
                            data.avatar?.let { url ->
                                ImageLoader.showUrl(
                                    ivAvatar.context,
                                    url,
                                    ivAvatar
                                )
                            }
                            tvName.text = data.nickName
                            tvId.text = data.userNo
                            tvSex.text = PersonInfoHelper.getSexValue(data.sex)
                            ivSexArrow.visibility = View.VISIBLE
                            // Optional fields are only overwritten when non-empty, so a null or
                            // empty value leaves the text the view already had.
                            if (data.hometown?.isNotEmpty() == true) {
                                // The hometown is stored as a JSON array string of area codes, the
                                // format written in showSelectCityDialog, for example "[11,1101]".
                                tvCity.text = AreaListManager.instance
                                    .getHometownValue(data.hometown ?: "")
                            }
                            if (data.constellation?.isNotEmpty() == true) {
                                tvConstellation.text =
                                    PersonInfoHelper.getConstellationValue(data.constellation ?: "")
                            }
                            if (data.birthday?.isNotEmpty() == true) {
                                tvBirthday.text = data.birthday
                            }
                            ivBirthdayArrow.visibility = View.VISIBLE
                            if (data.introduced?.isNotEmpty() == true) {
                                tvIntroduce.text = data.introduced
                            }
                            data.coverImage?.let { url ->
                                ImageLoader.showUrl(
                                    ivCover.context,
                                    url,
                                    ivCover
                                )
                            }
                        }
                    }
                }

                is NetResult.Failure -> {
                    // The error is not shown; a failed profile load simply closes the activity.
                    val error = result.exception
                    finish()
                }

                else -> {}
            }

        }
        // hideLoading runs first for every result because selectPicture showed the loading before
        // uploading. The result is a pair: first is the upload result whose srcPath is stored, and
        // second's string form decides success.
        viewMode.liveChangeAvatarResult.observe(this, NetResultObserver { result ->
            hideLoading()
            if (result is NetResult.Success) {
                val data = result.data
                // Only a second whose string form is exactly "true" counts as success; any other
                // value, including null, shows the failure toast.
                if (data.second.toString() == "true") {// 更改用户信息成功
                    // The cached Success object is changed in place and then passed on. If
                    // infoResult is not a Success at that moment, the new value is not stored and
                    // no toast appears.
                    val value = viewMode.infoResult.value
                    if (value != null && value is NetResult.Success) {
                        val userInfoResponse = value.data
                        userInfoResponse.avatar = data.first.srcPath
                        viewMode.notifyUserInfoChange(userInfoResponse)
                        ToastUtils.showShort(R.string.change_success)
                    }
                } else {// 更改用户信息失败
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (result is NetResult.Failure) {
                result.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        })
        // 性别
        viewMode.liveChangeSexResult.observe(this, NetResultObserver { result ->
            if (result is NetResult.Loading) {
                showLoading()
            }
            if (result is NetResult.Success) {
                val data = result.data
                hideLoading()
                if (data.second.toString() == "true") {// 更改用户信息成功
                    val value = viewMode.infoResult.value
                    if (value != null && value is NetResult.Success) {
                        val userInfoResponse = value.data
                        // first is the sex code chosen in showSelectSexDialog.
                        userInfoResponse.sex = data.first
                        viewMode.notifyUserInfoChange(userInfoResponse)
                        ToastUtils.showShort(R.string.change_success)
                    }
                } else {// 更改用户信息失败
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (result is NetResult.Failure) {
                hideLoading()
                result.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        })
        // 地址
        viewMode.liveChangeHometownResult.observe(this, NetResultObserver { result ->
            if (result is NetResult.Loading) {
                showLoading()
            }
            if (result is NetResult.Success) {
                val data = result.data
                hideLoading()
                if (data.second.toString() == "true") {// 更改用户信息成功
                    val value = viewMode.infoResult.value
                    if (value != null && value is NetResult.Success) {
                        val userInfoResponse = value.data
                        // first is the JSON array string built in onCitySelected.
                        userInfoResponse.hometown = data.first
                        viewMode.notifyUserInfoChange(userInfoResponse)
                        ToastUtils.showShort(R.string.change_success)
                    }
                } else {// 更改用户信息失败
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (result is NetResult.Failure) {
                hideLoading()
                result.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        })
        // 星座
        viewMode.liveChangeConstellationResult.observe(this, NetResultObserver { result ->
            if (result is NetResult.Loading) {
                showLoading()
            }
            if (result is NetResult.Success) {
                val data = result.data
                hideLoading()
                if (data.second.toString() == "true") {// 更改用户信息成功
                    val value = viewMode.infoResult.value
                    if (value != null && value is NetResult.Success) {
                        val userInfoResponse = value.data
                        // first is the constellation code taken from
                        // getConstellationCodeValuePairList.
                        userInfoResponse.constellation = data.first
                        viewMode.notifyUserInfoChange(userInfoResponse)
                        ToastUtils.showShort(R.string.change_success)
                    }
                } else {// 更改用户信息失败
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (result is NetResult.Failure) {
                hideLoading()
                result.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        })
        // 生日
        viewMode.liveChangeBirthdayResult.observe(this, NetResultObserver { result ->
            if (result is NetResult.Loading) {
                showLoading()
            }
            if (result is NetResult.Success) {
                val data = result.data
                hideLoading()
                if (data.second.toString() == "true") {// 更改用户信息成功
                    val value = viewMode.infoResult.value
                    if (value != null && value is NetResult.Success) {
                        val userInfoResponse = value.data
                        // first is the "yyyy-MM-dd" string built in onTimeConfirm.
                        userInfoResponse.birthday = data.first
                        viewMode.notifyUserInfoChange(userInfoResponse)
                        ToastUtils.showShort(R.string.change_success)
                    }
                } else {// 更改用户信息失败
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (result is NetResult.Failure) {
                hideLoading()
                result.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        })
        // Works like the avatar observer, but stores the uploaded srcPath into coverImage.
        viewMode.liveChangeCoverImageResult.observe(this, NetResultObserver { result ->
            hideLoading()
            if (result is NetResult.Success) {
                val data = result.data
                if (data.second.toString() == "true") {// 更改用户信息成功
                    val value = viewMode.infoResult.value
                    if (value != null && value is NetResult.Success) {
                        val userInfoResponse = value.data
                        userInfoResponse.coverImage = data.first.srcPath
                        viewMode.notifyUserInfoChange(userInfoResponse)
                        ToastUtils.showShort(R.string.change_success)
                    }
                } else {// 更改用户信息失败
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (result is NetResult.Failure) {
                result.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        })
        // Request code 1001 continues as an avatar save and 1002 as a cover save; any other code
        // is ignored. Failure hides the loading shown in selectPicture.
        fileViewMode.liveUploadResult.observe(this, NetResultObserver { result ->
            if (result is NetResult.Success) {
                val data = result.data
                // 1001 头像，1002 封面
                if (data.requestCode == 1001) {
                    viewMode.userAvatarModify(data)
                } else if (data.requestCode == 1002) {
                    viewMode.userCoverModify(data)
                }
            }
            if (result is NetResult.Failure) {
                hideLoading()
                result.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        })
        // Called after every observer above is registered.
        viewMode.getUserInfoInViewModel()
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so all launchers are
     * created here during setup rather than inside click handlers.
     */
    private fun initListens() {
        val personInfoActivity = this@PersonInfoActivity
        // 修改昵称
        val startActivityForResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {

                    result.data?.apply {
                        // The new nickname comes back under this key and is only written into the
                        // cached profile; no save request is made here.
                        val nickName = getStringExtra("key_nick_name_result")
                        nickName?.let { name ->
                            val value = viewMode.infoResult.value
                            if (value != null && value is NetResult.Success) {
                                val userInfoResponse = value.data
                                userInfoResponse.nickName = name
                                viewMode.notifyUserInfoChange(userInfoResponse)
                            }
                        }
                    }

                }
            }
        // Launcher for the introduction editor, which returns its text under key_introduce_result
        // and updates the cached profile the same way.
        val startActivityForResultLauncher2 =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {

                    result.data?.apply {
                        val introduce = getStringExtra("key_introduce_result")
                        introduce?.let { name ->
                            val value = viewMode.infoResult.value
                            if (value != null && value is NetResult.Success) {
                                val userInfoResponse = value.data
                                userInfoResponse.introduced = name
                                viewMode.notifyUserInfoChange(userInfoResponse)
                            }
                        }
                    }

                }
            }
        // 修改标签
        val startActivityForResultLauncher3 =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {

                    result.data?.apply {
                        // Returned LabelListItem entries become InterestLabel(id, labelName) and
                        // replace the whole list, so an empty returned list clears the labels.
                        val introduce = getParcelableArrayListExtra<LabelListItem>("key_label_list_result")
                        introduce?.let { list ->
                            val value = viewMode.infoResult.value
                            if (value != null && value is NetResult.Success) {
                                val userInfoResponse = value.data
                                val interestLabels = ArrayList<InterestLabel>()
                                for (item in list) {
                                    interestLabels.add(InterestLabel(item.id, item.labelName))
                                }
                                userInfoResponse.interestLabel = interestLabels
                                viewMode.notifyUserInfoChange(userInfoResponse)
                            }
                        }
                    }

                }
            }
        // Every handler uses setThrottledClickListener.
        binding.apply {
            // 返回
            ivBack.setThrottledClickListener {
                personInfoActivity.finish()
            }
            // 头像
            flAvatar.setThrottledClickListener {
                // Avatar changes go through selectPicture, which uploads with request code 1001.
                this@PersonInfoActivity.selectPicture()
            }
            // 昵称
            flName.setThrottledClickListener {
                // The text shown on screen is passed as the editor's starting value.
                ChangeNickNameActivity.start(
                    personInfoActivity,
                    tvName.text.toString(),
                    startActivityForResultLauncher
                )
            }
            // 性别
            flSex.setThrottledClickListener {
                // The dialog opens only once the profile has loaded; showSelectSexDialog checks
                // this again.
                val value = viewMode.infoResult.value
                if (value != null && value is NetResult.Success) {
                    val userInfoResponse = value.data
                    this@PersonInfoActivity.showSelectSexDialog()

                }
            }
            // 地址
            flCity.setThrottledClickListener {
                this@PersonInfoActivity.showSelectCityDialog()
            }
            // 星座
            flConstellation.setThrottledClickListener {
                this@PersonInfoActivity.showSelectConstellationDialog()
            }
            flBirthday.setThrottledClickListener {
                val value = viewMode.infoResult.value
                if (value != null && value is NetResult.Success) {
                    val userInfoResponse = value.data
                    this@PersonInfoActivity.showSelectBirthdayDialog()

                }
            }
            flLabels.setThrottledClickListener {
                val value = viewMode.infoResult.value
                if (value != null && value is NetResult.Success) {
                    val userInfoResponse = value.data
                    // Current label ids are joined with commas, so labels with ids 3 and 7 give
                    // "3,7"; with a null interestLabel list, null is passed.
                    val labels = userInfoResponse.interestLabel?.joinToString(",") {
                        it.labelId
                    }
                    LabelActivity.startForResult(
                        personInfoActivity,
                        false,
                        labels,
                        startActivityForResultLauncher3
                    )
                }
            }
            flIntroduce.setThrottledClickListener {
                ChangeIntroduceActivity.start(
                    personInfoActivity,
                    tvIntroduce.text.toString(),
                    startActivityForResultLauncher2
                )
            }
            // The cover is uploaded with request code 1002, so liveUploadResult routes it to
            // userCoverModify.
            flCover.setThrottledClickListener {
                SelectorFileHelper.getInstance()
                    .selectImage(this@PersonInfoActivity) { fileLocalDatas ->
                        fileLocalDatas?.let {
                            fileViewMode.formDataUpload(1002, it)
                        }
                    }
            }
        }

    }

    /**
     * A null selection does nothing. Otherwise the loading shows and the image uploads with code
     * 1001. The loading is hidden by the upload failure branch or by the liveChangeAvatarResult
     * observer.
     */
    private fun selectPicture() {
        SelectorFileHelper.getInstance().selectImage(this) { fileLocalDatas ->
            fileLocalDatas?.let {
                showLoading()
                fileViewMode.formDataUpload(1001, it)
            }
        }
    }

    /**
     * Opens a date picker preset to the stored birthday, or to now when there is none, and saves
     * the confirmed date as "yyyy-MM-dd" through userBirthdayModify.
     */
    private fun showSelectBirthdayDialog() {
        val value = viewMode.infoResult.value
        if (value != null && value is NetResult.Success) {
            val userInfoResponse = value.data
            //以生日或当前日期为初始值
            val selectedDate = Calendar.getInstance()
            selectedDate.timeInMillis = if (userInfoResponse.birthday != null) {
                TimeUtils.string2Millis(userInfoResponse.birthday, "yyyy-MM-dd")
            } else {
                Calendar.getInstance().timeInMillis
            }

            // 创建一个表示时间范围的日历对象
            // 结束时间，当前时间
            val endMonth = Calendar.getInstance()
            // 开始时间，一百年前的今天
            val startMonth = Calendar.getInstance()
            // The range starts exactly 100 years before today's year, with the same month and day,
            // and ends now. If the year is Y, the earliest selectable date is the same day in year
            // Y-100.
            startMonth.set(Calendar.YEAR, endMonth[Calendar.YEAR] - 100)
            startMonth[Calendar.MONTH] = endMonth[Calendar.MONTH]
            startMonth[Calendar.DAY_OF_MONTH] = endMonth[Calendar.DAY_OF_MONTH]
            val pickerPopup = TimePickerPopup(this)
                .setShowLabel(false)
                .setDefaultDate(selectedDate)
                .setDateRange(startMonth, endMonth)
                .setTimePickerListener(object : TimePickerListener {
                    override fun onTimeConfirm(date: Date?, v: View?) {
                        if (isDebugMode()) {
                            LogUtils.dTag(TAG, "onTimeConfirm: ${date}")
                        }
                        date?.let {
                            // The same "yyyy-MM-dd" pattern used to parse the stored birthday, so
                            // a saved value can be read back when the dialog opens again.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val formattedDate = dateFormat.format(date.time)
                            if (isDebugMode()) {
                                LogUtils.dTag(TAG, "onTimeConfirm: ${formattedDate}")
                            }
                            // The result arrives through liveChangeBirthdayResult, which shows and
                            // hides the loading.
                            viewMode.userBirthdayModify(formattedDate)
                        }
                    }

                    override fun onTimeChanged(date: Date?) {

                    }

                    override fun onCancel() {

                    }
                })
            XPopup.Builder(this).asCustom(pickerPopup).show()
        }
    }

    /**
     * 根据家乡编码数组查找省、市下标，找不到时返回 (0, 0)
     */
    private fun findCurrentCity(hometown: String, list: AreaListCacheBean): Pair<Int, Int> {
        if (hometown.isBlank()) {
            return Pair(0, 0)
        }
        try {
            val JSONArray = JSONArray(hometown)
            val optInt = JSONArray.optInt(0, 0)
            val optInt1 = JSONArray.optInt(1, 0)

            list.data.forEachIndexed { itemCode, item ->
                if (item.code == optInt) {
                    item.children?.forEachIndexed { itemCode2, item2 ->
                        if (optInt1 == item2.code) {
                            // This return leaves findCurrentCity itself, because forEachIndexed is
                            // inline.
                            return Pair(itemCode, itemCode2)
                        }
                    } ?: return Pair(itemCode, 0)
                }
            }
        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "findCurrentCity: ${e}")
            }
        }
        return Pair(0, 0)
    }

    /**
     * The dialog opens only after the profile has loaded and getAreaListCacheBean returns a value;
     * if it returns null, no picker appears.
     */
    private fun showSelectCityDialog() {
        val value = viewMode.infoResult.value
        if (value != null && value is NetResult.Success) {
            val userInfoResponse = value.data
            this@PersonInfoActivity.lifecycleScope.launch {
                AreaListManager.instance.getAreaListCacheBean()?.let { areaListCacheBean ->

                    val cityPickerPopup = TwoLevelCityPickerPopup(this@PersonInfoActivity)
                    cityPickerPopup.setAreaListResponse(areaListCacheBean.data)
                    // The picker is preset only when a hometown exists; otherwise it keeps its own
                    // default position.
                    userInfoResponse.hometown?.let {
                        val findCurrentCity = findCurrentCity(it, areaListCacheBean)
                        cityPickerPopup.setCurrentCity(findCurrentCity.first, findCurrentCity.second)
                    }
                    cityPickerPopup.setTwoCityPickerListener(object : TwoLevelCityPickerPopup.CityPickerListener {
                        override fun onCitySelected(
                            level1Index: Int,
                            level2Index: Int
                        ) {
                            // runCatching absorbs any failure here, such as an out-of-range
                            // level1Index, in which case nothing is saved.
                            runCatching {
                                val areaListResponse = areaListCacheBean.data[level1Index]
                                val level1Code = areaListResponse.code
                                val level1Name = areaListResponse.name

                                val level2Code = areaListResponse.children?.getOrNull(level2Index)?.code
                                val level2Name = areaListResponse.children?.getOrNull(level2Index)?.name
                                if (isDebugMode()) {
                                    LogUtils.dTag(TAG, "onCityConfirm: ${level1Code} $level2Code")
                                }
                                // Builds the stored format. Codes 11 and 1101 give "[11,1101]",
                                // and a missing second level gives just "[11]", which
                                // findCurrentCity reads as city index 0.
                                JSONArray().apply {
                                    put(level1Code)
                                    if (level2Code != null) {
                                        put(level2Code)
                                    }
                                }.toString().apply {
                                    viewMode.userHometownModify(this)
                                }
                            }
                        }

                        override fun onCancel() {

                        }

                    })
                    XPopup.Builder(this@PersonInfoActivity).asCustom(cityPickerPopup).show()
                }
            }

        }

    }

    /**
     * Shows constellation names, the second of each code/name pair, in a one-column picker. A
     * picked position maps back to that pair's code, which is sent to userConstellationModify.
     */
    private fun showSelectConstellationDialog() {
        val value = viewMode.infoResult.value
        if (value != null && value is NetResult.Success) {
            val userInfoResponse = value.data
            this@PersonInfoActivity.lifecycleScope.launch {
                val constellationCodeValuePairList =
                    PersonInfoHelper.getConstellationCodeValuePairList()
                val cityPickerPopup = CommonPickerPopup(this@PersonInfoActivity)
                cityPickerPopup.setPickerData(constellationCodeValuePairList.map {
                    it.second
                })
                cityPickerPopup.setCommonPickerListener(object : CommonPickerListener {
                    override fun onItemSelected(position: Int, item: String) {
                        if (isDebugMode()) {
                            LogUtils.dTag(TAG, "onItemSelected: ${position} ${item}")
                        }
                        viewMode.userConstellationModify(constellationCodeValuePairList[position].first)
                    }

                    override fun onCancel() {

                    }
                })
                // The popup is shown before the preset loop. The loop selects the first pair whose
                // code equals the stored constellation and then leaves the coroutine; if nothing
                // matches, the picker keeps its default item.
                XPopup.Builder(this@PersonInfoActivity).asCustom(
                    cityPickerPopup
                ).show()
                // 设置默认选中
                constellationCodeValuePairList.forEachIndexed { itemCode, pair ->
                    if (pair.first == userInfoResponse.constellation) {
                        cityPickerPopup.setCurrentItem(itemCode)
                        return@launch
                    }
                }
            }

        }

    }

    /**
     * Same flow as showSelectConstellationDialog, using the sex code/name pairs and sending the
     * chosen code to userSexModify.
     */
    private fun showSelectSexDialog() {
        val value = viewMode.infoResult.value
        if (value != null && value is NetResult.Success) {
            val userInfoResponse = value.data
            this@PersonInfoActivity.lifecycleScope.launch {
                val sexCodeValuePairList =
                    PersonInfoHelper.getSexCodeValuePairList()
                val cityPickerPopup = CommonPickerPopup(this@PersonInfoActivity)
                cityPickerPopup.setPickerData(sexCodeValuePairList.map {
                    it.second
                })
                cityPickerPopup.setCommonPickerListener(object : CommonPickerListener {
                    override fun onItemSelected(position: Int, item: String) {
                        if (isDebugMode()) {
                            LogUtils.dTag(TAG, "onItemSelected: ${position} ${item}")
                        }
                        viewMode.userSexModify(sexCodeValuePairList[position].first)
                    }

                    override fun onCancel() {

                    }
                })
                XPopup.Builder(this@PersonInfoActivity).asCustom(
                    cityPickerPopup
                ).show()
                // 设置默认选中
                sexCodeValuePairList.forEachIndexed { itemCode, pair ->
                    if (pair.first == userInfoResponse.sex) {
                        cityPickerPopup.setCurrentItem(itemCode)
                        return@launch
                    }
                }
            }

        }

    }

    companion object {
        private const val TAG = "PersonInfoActivity"

        /**
         * Opens this screen from any Context through the startActivityFromContext extension.
         */
        fun start(context: Context) {
            context.startActivityFromContext(
                PersonInfoActivity::class.java
            )
        }

    }

}
