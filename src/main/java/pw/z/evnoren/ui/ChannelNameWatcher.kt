/*
 * Trims the channel name, cuts it to 15 characters and enables the create button only while the
 * trimmed text is non-empty.
 */
package pw.z.evnoren.ui

import android.text.Editable
import android.text.TextWatcher
import pw.z.evnoren.databinding.ActivityChannelCreateBinding

class ChannelNameWatcher(val binding: ActivityChannelCreateBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val str = s?.toString()?.trim()
        // Limit the channel name to 15 characters
        if ((str?.length ?: 0) > 15) {
            // setText calls this method again, but the new text is 15 long, so the check fails and
            // the recursion stops.
            binding.etChannelName.setText(str?.substring(0, 15))
            binding.etChannelName.setSelection(15)
        }
        binding.btnCreateChannel.isEnabled = !str.isNullOrEmpty()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
