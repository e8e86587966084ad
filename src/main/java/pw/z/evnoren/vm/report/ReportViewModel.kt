/*
 * Submits a user report and loads the user's report list through the API service, publishing each
 * request's progress as a NetResult in LiveData. Each call first posts loading, then success or
 * failure once safeApiCall returns. The companion object maps report option codes and status
 * numbers to localized text and colors through the application context, so it works without an
 * Activity.
 */
package pw.z.evnoren.vm.report

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.launch
import app.network.ApiProvider
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.R
import pw.z.evnoren.bean.request.UserReportCreateRequest
import pw.z.evnoren.bean.response.UserReportItem

class ReportViewModel : ViewModel() {

    private val api = ApiProvider.getApiService()

    /**
     * Kept private so only this class can post values, while screens observe the read-only
     * LiveData below it.
     */
    private val _createReportLiveData = MutableLiveData<NetResult<Any?>>()

    val liveCreateReportLiveData: LiveData<NetResult<Any?>> = _createReportLiveData

    private val reportUserListLiveData = MutableLiveData<NetResult<List<UserReportItem>>>()

    val liveUserReportList: LiveData<NetResult<List<UserReportItem>>> = reportUserListLiveData


    fun createUserReport(
        targetUserId: String,
        reportType: String,
        content: String,
        evidenceList: List<String>? = null
    ) {

        // Loading is posted before the request, so observers see it before any result, and a later
        // call overwrites the earlier outcome.
        viewModelScope.launch(getExceptionHandler()) {
            _createReportLiveData.value = NetResult.loading()

            // Only Success and Failure update the LiveData, so any other result leaves the loading
            // value in place.
            safeApiCall {
                api.createUserReport(
                    UserReportCreateRequest(
                        targetUserId,
                        reportType,
                        content,
                        evidenceList
                    )
                )
            }.also { result ->
                when (result) {
                    is NetResult.Success -> {
                        // The !! throws a NullPointerException if the response data is null, and
                        // no success value is posted then.
                        this@ReportViewModel._createReportLiveData.value = NetResult.success(result.data!!)
                    }

                    is NetResult.Failure -> {
                        this@ReportViewModel._createReportLiveData.value = NetResult.failure(result.exception)
                    }

                    else -> {}
                }
            }
        }


    }

    /**
     * Mirrors createUserReport, but for the list request, with no arguments, and posting to its
     * own LiveData.
     */
    fun getUserReportList(){

        viewModelScope.launch(getExceptionHandler()) {

            reportUserListLiveData.value = NetResult.loading()

            safeApiCall { api.getUserReports() }.also { result ->
                when (result) {
                    is NetResult.Success<List<UserReportItem>> -> {
                        reportUserListLiveData.value = NetResult.success(result.data!!)
                    }

                    is NetResult.Failure -> {
                        reportUserListLiveData.value = NetResult.failure(result.exception)
                    }

                    else -> {}
                }
            }
        }

    }

    companion object {
        /**
         * Each call builds a new list and reads the strings again, so the labels follow the app's
         * current locale, and the list order is the display order.
         */
        fun getReportOptions(): List<Pair<String, String>> {
            return listOf(
                "1" to Utils.getApp().getString(R.string.report_center_text1),
                "2" to Utils.getApp().getString(R.string.report_center_text2),
                "3" to Utils.getApp().getString(R.string.report_center_text3),
                "4" to Utils.getApp().getString(R.string.report_center_text4),
                "5" to Utils.getApp().getString(R.string.report_center_text5),
                "6" to Utils.getApp().getString(R.string.report_center_text6)
            )
        }

        // 状态定义
        fun getStatusText(status: Int): String = when (status) {
            // Any status other than 0, 1 or 2 yields an empty string.
            0 -> Utils.getApp().getString(R.string.report_status0)
            1 -> Utils.getApp().getString(R.string.report_status1)
            2 -> Utils.getApp().getString(R.string.report_status2)
            else -> ""
        }

        /**
         * An unknown status gets the same color as status 0.
         */
        fun getStatusColor(status: Int): Int = when (status) {
            0 -> ContextCompat.getColor(Utils.getApp(), R.color.color_FFDF19)
            1 -> ContextCompat.getColor(Utils.getApp(), R.color.color_34C759)
            2 -> ContextCompat.getColor(Utils.getApp(), R.color.color_FF494C)
            else -> ContextCompat.getColor(Utils.getApp(), R.color.color_FFDF19)
        }

        fun getOptionLabel(status: Int): String {
            // Matches on the code as a string, so status 3 becomes "3" and yields
            // report_center_text3, while 0 or 7 find no pair and yield an empty string.
            return getReportOptions().find { it.first == status.toString() }?.second ?: ""
        }

    }
}
