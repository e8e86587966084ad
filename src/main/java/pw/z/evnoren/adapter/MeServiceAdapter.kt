/*
 * Shows one service entry chosen by isPlayMate: the PWGL entry when it is true, and the PWRZ entry
 * otherwise. The init block builds the list with isPlayMate still false, so a new adapter starts
 * with the PWRZ entry, and setUserIdentity rebuilds the list only when the value changes. Each row
 * shows its entry's icon and title and passes the entry type to the listener from
 * setEntryClickListener.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.ServiceEntryData
import pw.z.evnoren.bean.ServiceEntryType
import pw.z.evnoren.databinding.ItemMeServiceBinding

class MeServiceAdapter : RecyclerView.Adapter<MeServiceAdapter.ViewHolder>() {

    private var entryClickAction: ((ServiceEntryType) -> Unit)? = null

    /**
     * Rebuilt wholesale by initEntryList, and holds one entry at a time.
     */
    val serviceEntryList: MutableList<ServiceEntryData> = mutableListOf()

    /**
     * Declared above init, so it is already false when initEntryList first runs; assigning it
     * directly does not rebuild the list, while setUserIdentity does.
     */
    var isPlayMate = false

    init {
        initEntryList()
    }

    override fun getItemCount(): Int {
        return serviceEntryList.size
    }

    fun initEntryList() {
        serviceEntryList.clear()
        if (isPlayMate) {
            serviceEntryList.add(ServiceEntryData(ServiceEntryType.PWGL, R.drawable.ic_me_ser_pwgl, StringUtils.getString(R.string.me_ser_pwgl_title)))
        } else {
            serviceEntryList.add(ServiceEntryData(ServiceEntryType.PWRZ, R.drawable.ic_me_ser_pwrz, StringUtils.getString(R.string.me_ser_pwrz_title)))
        }
        notifyDataSetChanged()
    }

    fun setEntryClickListener(entryClickAction: (ServiceEntryType) -> Unit) {
        this.entryClickAction = entryClickAction
    }

    fun setUserIdentity(isPlayMate: Boolean) {
        // Comparing before assigning lets a repeat call with the same value skip the rebuild and
        // refresh.
        val change = this.isPlayMate != isPlayMate
        this.isPlayMate = isPlayMate
        if (change) {
            initEntryList()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: ServiceEntryData = serviceEntryList[position]
        holder.binding.entryItem.setIcon(data.icon)
        holder.binding.entryItem.setText(data.title)
        // The listener is read at tap time, so while none is set, taps have no effect.
        holder.binding.root.setThrottledClickListener {
            entryClickAction?.invoke(data.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMeServiceBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    class ViewHolder(val binding: ItemMeServiceBinding) : RecyclerView.ViewHolder(binding.root)
}
