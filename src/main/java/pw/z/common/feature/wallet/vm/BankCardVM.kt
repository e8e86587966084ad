/*
 * Drives the bank card bind and edit screens: it checks card, bank and phone input, runs wallet
 * repository calls in viewModelScope, and reports each request through its own LiveData pair as a
 * loading NetResult followed by success or failure. Bind and modify both must pass
 * checkInputLegality before any request is made, and on success they broadcast a card-info refresh
 * event over EventBus. A verification-code request sets a 60-second counter that startCountDown
 * lowers once per second through retryGetVCodeTime. The masking helpers and getName format display
 * values without touching any shared state.
 */
package pw.z.common.feature.wallet.vm

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.common.AppResources.StringIds
import pw.z.common.feature.wallet.bean.response.BankDetailResponse
import pw.z.common.feature.wallet.bean.response.CheckVcodeResponse
import pw.z.common.feature.wallet.net.repository.WalletRepository
import app.web.UserSession
import org.greenrobot.eventbus.EventBus

class BankCardVM : ViewModel() {

    /**
     * Holds the running countdown so that a new countdown or cancelCountDown can stop it; it is
     * null until the first code request.
     */
    private var countDownJob: Job? = null

    private val walletRepository by lazy {
        WalletRepository()
    }

    private val _bankCardDetailLiveData = MutableLiveData<NetResult<BankDetailResponse>>()
    val bankCardDetailLiveData: LiveData<NetResult<BankDetailResponse>> = _bankCardDetailLiveData

    private val _modifyBankCardLiveData = MutableLiveData<NetResult<Boolean>>()
    val modifyBankCardLiveData: LiveData<NetResult<Boolean>> = _modifyBankCardLiveData

    private val _bindBankCardLiveData = MutableLiveData<NetResult<Boolean>>()
    val bindBankCardLiveData: LiveData<NetResult<Boolean>> = _bindBankCardLiveData

    private val _validCodeResult = MutableLiveData<NetResult<CheckVcodeResponse>>()
    val validCodeResult: LiveData<NetResult<CheckVcodeResponse>> = _validCodeResult

    /**
     * Seconds left before another code may be requested. It stays unset until getPhoneVCode
     * assigns it, and startCountDown reads it with !!, so it must be assigned first.
     */
    private val _retryGetVCodeTime = MutableLiveData<Int>()
    val retryGetVCodeTime: LiveData<Int> = _retryGetVCodeTime

    private val _signUrlLiveData = MutableLiveData<NetResult<String?>>()
    val signUrlLiveData: LiveData<NetResult<String?>> = _signUrlLiveData

    /**
     * Bound flag that is set to true only when getSignUrl receives business code 14030; nothing
     * here sets it back to false.
     */
    val signStatus =  ObservableBoolean(false)
    /**
     * 绑定银行卡
     * @param bankCardNo String
     * @param bankName String
     * @param telephone String
     * @param code String
     */
    fun bindBankCard(
            bankCardNo: String,
            bankName: String,
            telephone: String,
            code: String
    ) {
        // isBlank rejects input made only of whitespace. Each failed check shows a toast and
        // returns before any request is sent.
        if (bankCardNo.isBlank()) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7")
            return
        }
        if (bankName.isBlank()) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5f00\u6237\u884c")
            return
        }
        if (!checkInputLegality(telephone, code)) return

        viewModelScope.launch {
            _bindBankCardLiveData.postValue(NetResult.loading<Boolean>())
            val resp = walletRepository.bindBankCard(bankCardNo, bankName, telephone, code)
            resp.onSuccess {
                _bindBankCardLiveData.postValue(NetResult.Success(it))
                // Posted only after a successful bind, so other subscribers reload the card info
                // only when it has changed.
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_CARD_INFO))
            }.onFailure {
                _bindBankCardLiveData.postValue(NetResult.Failure(it))
            }
        }
    }

    /**
     * 修改银行卡
     * @param bankCardNo String
     * @param bankName String
     * @param telephone String
     * @param code String
     */
    fun modifyBankCard(
            bankCardNo: String,
            bankName: String,
            telephone: String,
            code: String
    ) {
        // This uses isEmpty, unlike bindBankCard, so a card number or bank name made only of
        // whitespace passes on to checkInputLegality.
        if (bankCardNo.isEmpty()) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7")
            return
        }
        if (bankName.isEmpty()) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5f00\u6237\u884c")
            return
        }
        if (!checkInputLegality(telephone, code)) return

        viewModelScope.launch {
            _modifyBankCardLiveData.postValue(NetResult.loading<Boolean>())
            val resp = walletRepository.modifyBankCard(bankCardNo, bankName, telephone, code)
            resp.onSuccess {
                _modifyBankCardLiveData.postValue(NetResult.Success(it))
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_CARD_INFO))
            }.onFailure {
                _modifyBankCardLiveData.postValue(NetResult.Failure(it))
            }
        }
    }

    /**
     * 查看银行卡信息
     */
    fun bankCardDetail(){
        viewModelScope.launch {
            _bankCardDetailLiveData.postValue(NetResult.loading<BankDetailResponse>())
            val resp = walletRepository.bankCardBindDetail()
            resp.onSuccess {
                _bankCardDetailLiveData.postValue(NetResult.Success(it))
            }.onFailure {
                _bankCardDetailLiveData.postValue(NetResult.Failure(it))
            }
        }
    }

    private fun startCountDown() {
        // Cancelling first keeps a single countdown running, so a repeated request restarts from
        // the new value instead of two loops ticking at once.
        cancelCountDown()
        countDownJob = viewModelScope.launch {
            // viewModelScope runs on the main thread, so the value can be set directly. Starting
            // from 60, this waits one second per step and stops after 60 decrements, when the
            // value reaches 0.
            if (_retryGetVCodeTime.value!! > 0) {
                delay(1000)
                _retryGetVCodeTime.value = _retryGetVCodeTime.value!! - 1
                while (_retryGetVCodeTime.value!! > 0) {
                    delay(1000)
                    _retryGetVCodeTime.value = _retryGetVCodeTime.value!! - 1
                }
            }
        }
    }

    fun cancelCountDown() {
        countDownJob?.cancel()
    }

    /**
     *  检查输入是否合法
     */
    fun checkInputLegality(phone: String, code: String): Boolean {
        // isMobileSimple checks the phone format. The code only needs at least four characters, so
        // "123" fails and "1234" passes; the first failing check shows its toast and returns
        // false.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(StringIds.dt_c_login_input_error_phone)
            return false
        }
        if (code.length < 4) {
            ToastUtils.showShort(StringIds.dt_c_login_input_error_vcode)
            return false
        }
        return true
    }

    /**
     * 校验验证码
     * @param phone String
     * @param code String
     */
    fun checkVCode(phone: String, code: String) {
        viewModelScope.launch {
            _validCodeResult.value = NetResult.loading()
            val resp = walletRepository.validateVCode(phone, code)
            resp.onSuccess {
                // The phone is copied onto the response so that observers know which number was
                // verified.
                it.phone = phone
                _validCodeResult.value = NetResult.success(it)
            }.onFailure {
                _validCodeResult.value = NetResult.failure(it)
            }
        }
    }
    /**
     * 脱敏银行卡号：前4位 + 中间掩码 + 后4位
     */
    fun formatBankCardNumber(cardNumber: String?): String {
        // Null returns an empty string, and strings under eight characters come back unmasked. A
        // 16-digit number keeps its first 4 and last 4 digits, with 8 stars between them.
        if (cardNumber.isNullOrEmpty() || cardNumber.length < 8) {
            return cardNumber ?: ""
        }

        val firstFour = cardNumber.take(4)
        val lastFour = cardNumber.takeLast(4)
        val maskLength = cardNumber.length - 8

        return firstFour + "*".repeat(maskLength) + lastFour
    }

    /**
     * 脱敏手机号：前3位 + **** + 后4位
     * @param phoneNumber 手机号
     * @return 脱敏后的手机号
     */
    fun formatPhoneNumber(phoneNumber: String?): String {
        // Input under 11 characters is returned as it is. "13812345678" becomes "138****5678", and
        // longer input still gets exactly four stars, so the masked result is shorter than the
        // input.
        if (phoneNumber.isNullOrEmpty() || phoneNumber.length < 11) {
            return phoneNumber ?: ""
        }

        val firstThree = phoneNumber.take(3)
        val lastFour = phoneNumber.takeLast(4)

        return firstThree + "****" + lastFour
    }

    /**
     *  获取用户姓名
     */
    fun getName(): String {
        // Returns the masked name held in UserSession without any further formatting.
        return UserSession.maskedName
    }



    /**
     * 获取手机验证码
     * @param phone String
     */
    fun getPhoneVCode(phone: String) {
        // The counter is set and started before the send and whatever its outcome; the result of
        // sendPhoneVCode is discarded.
        _retryGetVCodeTime.value = 60
        startCountDown()
        viewModelScope.launch {
            walletRepository.sendPhoneVCode(phone)
        }
    }

    /**
     * 获取签约链接
     */
    fun getSignUrl() {
        viewModelScope.launch {
            _signUrlLiveData.postValue(NetResult.loading<String?>())
            val resp = walletRepository.getSignUrl()
            resp.onSuccess {
                _signUrlLiveData.postValue(NetResult.Success(it))
            }.onFailure {
                // Business code 14030 is reported as a success with a null URL and sets
                // signStatus; every other failure, business or not, is passed through as a
                // Failure.
                if (it is ApiException.BusinessError) {
                    val bizException = it
                    if(bizException.businessCode == 14030){
                        signStatus.set(true)
                        _signUrlLiveData.postValue(NetResult.Success(null))
                    }else{
                        _signUrlLiveData.postValue(NetResult.Failure(it))
                    }

                } else {
                    _signUrlLiveData.postValue(NetResult.Failure(it))
                }
            }
        }
    }

}
