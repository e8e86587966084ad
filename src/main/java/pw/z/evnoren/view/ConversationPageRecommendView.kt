/*
 * A recommendation panel whose layout is inflated into this view, with an adapter attached to its
 * list during construction.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ConversationRecommendAdapter
import pw.z.evnoren.databinding.ViewConversationPageRecommendBinding

class ConversationPageRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * View.inflate with this as root attaches the layout and returns this view, so bind finds the
     * child views inside it.
     */
    private val binding =
        ViewConversationPageRecommendBinding.bind(View.inflate(context, R.layout.view_conversation_page_recommend, this))

    init {
        initView()
    }

    fun initView() {
        binding.apply {
            // Each call installs a fresh adapter, replacing any earlier one.
            conLikeRecycler.adapter = ConversationRecommendAdapter()
            conLikeRecycler.setHasFixedSize(true)

        }
    }

}
