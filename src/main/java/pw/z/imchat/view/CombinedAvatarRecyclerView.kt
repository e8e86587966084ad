/*
 * Shows avatar images as a grid drawn inside a circular clip. setAvatarUrls and setMaxColumns both
 * rebuild the grid. Each rebuild picks a column count from the number of URLs and the column
 * limit, then installs a new GridLayoutManager and a new adapter. onSizeChanged rebuilds the
 * circle path from the current size, and dispatchDraw clips all child drawing to that path, so the
 * parts of the grid outside the circle are hidden. Each cell loads its URL with Glide into the
 * image view of the item layout.
 */
package pw.z.imchat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pw.imchat.Resources2
import kotlin.math.min

class CombinedAvatarRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The grid fills this layout, shows no overscroll effect and does not take part in nested
     * scrolling.
     */
    private val recyclerView = RecyclerView(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
    }

    private var avatarUrls: List<String> = emptyList()
    /**
     * Rebuilt in onSizeChanged to match the current width and height.
     */
    private val clipPath = Path()
    private val bounds = RectF()
    /**
     * Kept within 1..3 by setMaxColumns; only lists of five or more URLs use it.
     */
    private var maxColumns = 3 // 默认最大列数

    init {
        addView(recyclerView)
    }

    fun setAvatarUrls(urls: List<String>) {
        this.avatarUrls = urls
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Examples: 0 or 1 URL gives 1 column, and 2 to 4 URLs always give 2, whatever the limit.
        // 5 URLs give min(3,5)=3 with the default limit, or 2 with the limit set to 2.
        val columns = when {
            avatarUrls.isEmpty() -> 1
            avatarUrls.size == 1 -> 1 // 只有一个头像时显示1列
            avatarUrls.size in 2..4 -> 2
            else -> min(maxColumns, avatarUrls.size)
        }

        recyclerView.layoutManager = GridLayoutManager(context, columns).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        
        // The adapter keeps the given list, so new URLs appear only through another setAvatarUrls
        // call.
        recyclerView.adapter = AvatarAdapter(avatarUrls)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // save and restore keep the clip limited to the children's drawing.
        canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The circle is centered, with a radius of half the smaller side: 200x100 gives center
        // (100,50) and radius 50.
        clipPath.addCircle(w / 2f, h / 2f, min(w, h) / 2f, Path.Direction.CW)
        clipPath.computeBounds(bounds, true)
    }

    fun setMaxColumns(maxColumns: Int) {
        this.maxColumns = maxColumns.coerceIn(1, 3)
        setupRecyclerView()
    }

    inner class AvatarAdapter(
        private val urls: List<String>
    ) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(Resources2.Layout.item_avatar, parent, false) as ConstraintLayout
            return AvatarViewHolder(view)
        }

        override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
            // position is within 0 until urls.size, because getItemCount reports the list size.
            holder.bind(urls[position])
        }

        override fun getItemCount(): Int = urls.size

        inner class AvatarViewHolder(
            private val view: ConstraintLayout
        ) : RecyclerView.ViewHolder(view) {

            fun bind(url: String) {
                // The image view is looked up by id on every bind, then Glide loads the URL into
                // it.
                val avatarImage = view.findViewById<ImageView>(Resources2.Id.avatarImage)
                Glide.with(view.context)
                    .load(url)
                    .into(avatarImage)
            }
        }
    }
}
