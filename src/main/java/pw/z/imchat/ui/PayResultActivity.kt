/*
 * Shows a payment result: the order id and amount passed as extras, plus buttons to leave or to
 * open the order detail page in a web view. Extras are read and listeners set in one function that
 * runs both at creation and on onNewIntent, so a reused instance shows the newest order.
 */
package pw.z.imchat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.web.H5Urls
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.common.web.WebActivity
import pw.imchat.Resources2
import pw.z.imchat.databinding.ActivityPayResultBinding

class PayResultActivity : BaseActivity<ActivityPayResultBinding>() {

	override fun main(state: Bundle?) {
		handleIntentExt(intent)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		handleIntentExt(intent)
	}

	override fun initViewBinding(): ActivityPayResultBinding {
		return ActivityPayResultBinding.inflate(layoutInflater)
	}

	private fun handleIntentExt(intent: Intent) {
		// Missing extras show as empty text, and an empty order id still goes into the detail URL.
		val orderId = intent.getStringExtra(ARGUMENT_ORDER_ID) ?: ""
		val sumValue = intent.getStringExtra(ARGUMENT_SUM_VALUE).orEmpty()
		binding.tvOrderIdValue.text = orderId
		binding.tvMoneyValue.text = sumValue
		binding.ivBack.setThrottledClickListener {
			finish()
		}
		// Go home and back both just finish this screen.
		binding.tvGoHome.setThrottledClickListener {
			finish()
		}
		// The lambda captures this call's orderId, and each new intent replaces the listener with
		// one using the new id.
		binding.clViewOrderDetail.setThrottledClickListener {
			WebActivity.Companion.start(
				this@PayResultActivity,
				getString(Resources2.String.view_order_detail),
				H5Urls.orderDetailUrl(orderId)
			)
		}
	}

	companion object {
		const val ARGUMENT_ORDER_ID = "argument_order_id"
		const val ARGUMENT_SUM_VALUE = "argument_sum_value"

		fun start(
			context: Context?,
			orderId: String,
			sumValue: String
		) {
			val bundle = Bundle().apply {
				putString(ARGUMENT_ORDER_ID, orderId)
				putString(ARGUMENT_SUM_VALUE, sumValue)
			}
			context?.startActivityFromContext(PayResultActivity::class.java, bundle)
		}
	}
}
