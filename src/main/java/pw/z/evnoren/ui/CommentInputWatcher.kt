/*
 * Trims the comment field back to its first 200 characters whenever an edit pushes it past that,
 * then moves the cursor to the end and shows a toast.
 */
package pw.z.evnoren.ui

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityPostDetailBinding

// Caps the comment input at 200 characters.
class CommentInputWatcher(
        private val binding: ActivityPostDetailBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if ((s?.length ?: 0) > 200) {
            // setText notifies the field's watchers again, but the trimmed 200-character text
            // fails the check, so this stops there.
            binding.editComment.setText(s?.toString()?.substring(0, 200))
            binding.editComment.setSelection(200)
            ToastUtils.showShort(R.string.hint_input_comment_max_length)
        }
    }

}
