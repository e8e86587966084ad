/*
 * Shows one row per filter category and keeps the chosen option code of each category in a map
 * keyed by the category's attributeType. Tapping a row opens a popup anchored to it that lists the
 * category's options. Picking an option marks it selected in the category's dict, stores its code
 * in the map, passes the map to the change callback, redraws all rows and closes the popup. While
 * the popup is open the row's title uses the selected style, and closing it in any way restores
 * the normal style.
 */
package pw.z.evnoren.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.XPopup
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.CategoryFilterItem
import pw.z.evnoren.bean.response.DictItem
import pw.z.evnoren.databinding.ItemCategoryFilterBinding
import app.device.EventTracker

class CategoryFilterAdapter : RecyclerView.Adapter<CategoryFilterAdapter.ViewHolder>() {
    private val data: ArrayList<CategoryFilterItem> = ArrayList()
    /**
     * Holds one entry per category; an empty string means nothing is chosen yet in that category.
     */
    private val map = HashMap<String, String>()
    private var onSelectionChangeAction: ((Map<String, String>) -> Unit)? = null

    /**
     * Returns the live map itself, so later selections show up in the returned value.
     */
    fun getSelectionState(): Map<String, String> = map

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each call resets every category to unchosen, even when the same categories come back.
     */
    fun setData(data: List<CategoryFilterItem>) {
        this.data.clear()
        this.data.addAll(data)

        map.clear()
        data.forEach {
            map[it.attributeType] = ""
        }

        notifyDataSetChanged()
    }

    fun setOnSelectionChangeAction(action: (Map<String, String>) -> Unit) {
        onSelectionChangeAction = action
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCategoryFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemCategoryFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        /**
         * Converts 17dp to pixels; setCompoundDrawables draws nothing sized without explicit
         * bounds, so both drawables below are given these bounds first.
         */
        private val drawableSize = SizeUtils.dp2px(17f)

        inner class ItemSelectionPop(
            val list: List<DictItem>,
            val position: Int,
            val selAction: () -> Unit,
            val disAction: () -> Unit
        ) :
            PartShadowPopupView(context) {
            // Runs disAction after every dismissal, whether by a pick or a touch outside, so the
            // title always returns to the normal style.
            override fun dismiss() {
                super.dismiss()
                disAction()
            }

            override fun getImplLayoutId(): Int {
                return R.layout.item_selection_pop
            }

            override fun onCreate() {
                super.onCreate()

                // Styles the title as active as soon as the popup is built.
                selAction()

                val rv = findViewById<RecyclerView>(R.id.item_selection_rv)

                val adapter = ItemSelectionAdapter()
                rv.adapter = adapter
                adapter.setData(list as MutableList<DictItem>)
                // Example: with attributeType "size" and a pick whose code is "2", each dict entry
                // with code "2" becomes selected, all others are cleared, and map["size"] becomes
                // "2".
                adapter.setOnItemClickListener { dictItem ->
                    data[position].dict.forEach {
                        it.selected = TextUtils.equals(it.code, dictItem.code)
                    }
                    map[data[position].attributeType] = dictItem.code
                    this@CategoryFilterAdapter.onSelectionChangeAction?.invoke(map)
                    // Redraws the rows so that bind shows the newly picked value as the title.
                    notifyDataSetChanged()
                    EventTracker.trackEvent(
                        EventPage.FILTER,
                        EventClick.ACCOMPANY_TAG_CLICK,
                       mapOf(

                           "accompany_tag_name" to dictItem.value
                       )
                    )
                    // Closes the popup last, which also runs disAction after the redraw.
                    dismiss()
                }
            }
        }

        fun bind(item: CategoryFilterItem, i: Int) {
            // The last selected entry wins
            binding.categoryFilterTitle.text =
                data[i].dict.lastOrNull { it.selected }?.value ?: item.showName

            binding.root.setThrottledClickListener {
                EventTracker.trackEvent(
                    EventPage.FILTER,
                    EventClick.ACCOMPANY_TAGTYPE_CLICK,
                    mapOf(
                        "accompany_tagtype_id" to item.attributeType,
                        "accompany_tagtype_name" to item.showName
                    )
                )
                // Builds a new popup on each tap, capturing this row's dict and position i from
                // the last bind.
                XPopup.Builder(context)
                    .atView(binding.root)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                    ItemSelectionPop(item.dict, i, {
                        val drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.drawable_category_filter_sel
                        );
                        drawable?.setBounds(
                            0,
                            0,
                            drawableSize,
                            drawableSize
                        );
                        binding.categoryFilterTitle.setBackgroundResource(
                            R.drawable.shape_category_filter_sel_bg
                        )

                        binding.categoryFilterTitle.setTextColor(
                            ColorUtils.getColor(
                                R.color.white
                            )
                        )

                        binding.categoryFilterTitle.setCompoundDrawables(
                            null, null, drawable, null
                        )
                    }, {
                        val drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.drawable_category_filter_nor
                        );

                        drawable?.setBounds(
                            0,
                            0,
                            drawableSize,
                            drawableSize
                        );

                        binding.categoryFilterTitle.setBackgroundResource(
                            R.drawable.shape_category_filter_nor_bg
                        )

                        binding.categoryFilterTitle.setTextColor(
                            ColorUtils.getColor(
                                R.color.color_30_010101
                            )
                        )

                        binding.categoryFilterTitle.setCompoundDrawables(
                            null, null, drawable, null
                        )
                    })
                )
                    .show()

            }
        }
    }
}
