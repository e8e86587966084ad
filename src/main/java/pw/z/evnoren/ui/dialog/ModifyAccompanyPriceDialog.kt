/*
 * A centered dialog for entering a price between a minimum and a maximum, which arrive as strings
 * along with the current price and a unit. Setup prefills the field only when the current price
 * parses to a positive whole number. setEtInputTextHint runs at setup and after every edit to
 * switch between the hint label and the unit labels. On confirm, BigDecimal checks the trimmed
 * input against the range. Empty or out-of-range input shows the hint text as a toast and keeps
 * the dialog open; valid input goes to onInputConfirmClick before the dialog closes.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.DialogModifyAccompanyPriceBinding
import app.config.ResourceIds
import java.math.BigDecimal

class ModifyAccompanyPriceDialog : BaseDialogFragment<DialogModifyAccompanyPriceBinding>() {

    companion object {
        private const val ARGS_PRICE = "args_price"
        private const val ARGS_PRICE_MIN = "args_price_min"
        private const val ARGS_PRICE_MAX = "args_price_max"
        private const val ARGS_PRICE_UNIT = "args_price_unit"

        /**
         * All four values are stored as given, nulls included; initView turns missing min, max and
         * unit into empty strings but keeps price nullable.
         */
        fun newInstance(price: String?, priceMin: String?, priceMax: String?, priceUnit: String?) = ModifyAccompanyPriceDialog().apply {
            arguments = Bundle().apply {
                putString(ARGS_PRICE, price)
                putString(ARGS_PRICE_MIN, priceMin)
                putString(ARGS_PRICE_MAX, priceMax)
                putString(ARGS_PRICE_UNIT, priceUnit)
            }
        }
    }

    /**
     * Receives the trimmed text as typed, not a normalized number, and only after the range check
     * passes.
     */
    var onInputConfirmClick: ((price: String) -> Unit)? = null

    /**
     * Read from the view on every access; because of the trim, input made only of spaces counts as
     * empty.
     */
    private val etInput: String
        get() = binding.etInput.text.toString().trim()

    // Shows the hint while the input is empty, the price units once a value is entered
    private fun setEtInputTextHint(value: String?) {
        // Null and "" are both treated as empty.
        val emptyPrice = value.isNullOrEmpty()
        binding.tvInputPriceHint.isGone = !emptyPrice
        binding.tvPriceUnit1.isVisible = !emptyPrice
        binding.tvPriceUnit2.isVisible = !emptyPrice
        binding.clInput.setBackgroundResource(if (!emptyPrice) R.drawable.bg_edit_price_focus else R.drawable.bg_edit_price_normal)
    }

    override fun getDialogStyle(): Int = ResourceIds.Style.DimDialogFragment

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun createBinding(inflater: LayoutInflater): DialogModifyAccompanyPriceBinding =
        DialogModifyAccompanyPriceBinding.inflate(inflater)

    override fun initView(binding: DialogModifyAccompanyPriceBinding) {
        val price = arguments?.getString(ARGS_PRICE)
        val priceMin = arguments?.getString(ARGS_PRICE_MIN) ?: ""
        val priceMax = arguments?.getString(ARGS_PRICE_MAX) ?: ""
        val priceUnit = arguments?.getString(ARGS_PRICE_UNIT) ?: ""
        // The same formatted text serves as the field hint and as the toast shown on invalid
        // input.
        val inputHint = Utils.getApp().getString(R.string.accept_set_input_price_hint, priceMin, priceMax)
        binding.tvInputPriceHint.hint = inputHint
        binding.tvPriceUnit2.text = priceUnit
        // The maximum number of characters equals the length of the priceMax string; for example,
        // "500" allows 3 characters, so "1000" cannot be typed.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(priceMax.length))
        // A price that is not a whole number starts with an empty input
        try {
            // For example, "30" gives 30 and is prefilled with the cursor at the end, while null
            // or "0" gives 0 and leaves the field empty.
            val p = price?.toInt() ?: 0
            if (p > 0) {
                binding.etInput.setText(price)
                binding.etInput.setSelection(price?.length ?: 0)
                setEtInputTextHint(price)
            } else {
                binding.etInput.setText("")
                setEtInputTextHint("")
            }
        } catch (e: Throwable) {
            binding.etInput.setText("")
            setEtInputTextHint("")
        }
        // The watcher is added after the initial setText, so the prefill does not fire it; that is
        // why setEtInputTextHint is called by hand above.
        binding.etInput.addTextChangedListener(
            afterTextChanged = {
                setEtInputTextHint(it?.toString() ?: "")
            }
        )
        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setThrottledClickListener {
            val text = etInput
            if (text.isEmpty()) {
                ToastUtils.showShort(inputHint)
                return@setThrottledClickListener
            }
            // The comparisons go through compareTo, which ignores scale; with min "10" and max
            // "100", input "100.0" passes.
            val value = BigDecimal(text)
            val min = BigDecimal(priceMin)
            val max = BigDecimal(priceMax)
            if (value < min || value > max) {
                ToastUtils.showShort(inputHint)
                return@setThrottledClickListener
            }
            onInputConfirmClick?.invoke(text)
            dismissAllowingStateLoss()
        }
        // A tap anywhere on the input container focuses the field and opens the soft keyboard.
        binding.clInput.setThrottledClickListener {
            binding.etInput.requestFocus()
            KeyboardUtils.showSoftInput(binding.etInput)
        }
    }
}
