/*
 * Caps the introduce field at 60 characters and, after each edit, refreshes the counter and the
 * save button. Longer input is cut to its first 60 characters with the cursor at the end, which
 * re-enters the watcher once.
 */
package pw.z.evnoren.ui

import android.text.Editable
import android.text.TextWatcher

import pw.z.evnoren.databinding.ActivityChangeIntroduceBinding

class IntroduceTextWatcher(
    private val binding: ActivityChangeIntroduceBinding,
    private val activity: ChangeIntroduceActivity
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if ((s?.length ?: 0) > 60) {
            binding.etIntroduce.setText(s?.toString()?.substring(0, 60))
            binding.etIntroduce.setSelection(60)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // All three values use the trimmed text, so whitespace-only input shows 0/60 and disables
        // save at half opacity.
        binding.tvCount.text = "${activity.getEtIntroduce().length}/60"
        binding.btnSave.isEnabled = activity.getEtIntroduce().isNotEmpty()
        binding.btnSave.alpha = if (activity.getEtIntroduce().isNotEmpty()) 1.0f else 0.5f
    }
}
