/*
 * Limits the group name field to 15 trimmed characters and refreshes the count label after every
 * edit.
 */
package pw.z.evnoren.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import pw.z.evnoren.databinding.ActivityChannelGroupCreateBinding

@SuppressLint("SetTextI18n")
class NameWatcher(
  private val bind: ActivityChannelGroupCreateBinding,
  private val activity: ChannelGroupCreateActivity
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    val inputName = s?.toString()?.trim()
    // For input longer than 15 characters after trimming, the field is replaced with the first 15
    // and the cursor moved to the end. That setText calls this method again, which then only
    // updates the count.
    if ((inputName?.length ?: 0) > 15) {
      bind.etName.setText(inputName?.substring(0, 15))
      bind.etName.setSelection(15)
    }
    bind.tvCount.text = "${activity.etInputName.length}/15"
  }

  override fun afterTextChanged(s: Editable?) {
  }
}
