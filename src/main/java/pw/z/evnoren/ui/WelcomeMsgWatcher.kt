/*
 * Caps the welcome message at 200 characters and refreshes the counter after each change.
 */
package pw.z.evnoren.ui

import android.text.Editable
import android.text.TextWatcher
import pw.z.evnoren.databinding.ActivityChangeChannelRoomWelcomeMsgBinding

class WelcomeMsgWatcher(
    private val binding: ActivityChangeChannelRoomWelcomeMsgBinding,
    private val activity: ChangeChannelRoomWelcomeMsgActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val temp = s?.toString()?.trim()
        val len = temp?.length ?: 0
        // Cut the welcome message down to 200 characters
        if (len > 200) {
            // The cut works on trimmed text, so 250 characters become the first 200 with the caret
            // at the end. That setText runs this method again, and the second pass only updates
            // the counter.
            binding.etName.setText(temp?.substring(0, 200))
            binding.etName.setSelection(200)
        }

        binding.tvCount.text = "${activity.etInputName.length}/200"
    }
}
