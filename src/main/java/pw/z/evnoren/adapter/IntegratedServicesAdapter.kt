/*
 * Lists a fixed set of agreement and policy links, each opening its page in WebActivity when
 * tapped. The five entries are built once in init from string resources and H5Urls. The order of
 * the add calls is the order shown, and the adapter offers no method to change the list afterward.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils

import app.web.H5Urls

import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.ServicesData
import pw.z.evnoren.databinding.ItemIntegratedServicesBinding

class IntegratedServicesAdapter: RecyclerView.Adapter<IntegratedServicesAdapter.ViewHolder>(){

    private val dataList = mutableListOf<ServicesData>()

    /**
     * Titles and links are resolved once, when the adapter is constructed, and each pair is stored
     * as a ServicesData in display order.
     */
    init {
        dataList.clear()
        val h5UrlBuilder = H5Urls

        val title_before = StringUtils.getString(R.string.service_title_yhxy)
        val linkUrl_before = h5UrlBuilder.userAgreementUrl()
        dataList.add(ServicesData(title_before, linkUrl_before))

        val title_second = StringUtils.getString(R.string.service_title_yszc)
        val linkUrl_second = h5UrlBuilder.privacyPolicyUrl()
        dataList.add(ServicesData(title_second, linkUrl_second))

        val title_third = StringUtils.getString(R.string.service_title_czfw)
        val linkUrl_third = h5UrlBuilder.rechargeServiceAgreementUrl()
        dataList.add(ServicesData(title_third, linkUrl_third))

        val title_fourth = StringUtils.getString(R.string.service_title_etysbh)
        val linkUrl_fourth = h5UrlBuilder.childrenPrivacyPolicyUrl()
        dataList.add(ServicesData(title_fourth, linkUrl_fourth))

        val title_fifth = StringUtils.getString(R.string.service_title_scfwxy)
        val linkUrl_fifth = h5UrlBuilder.platformAgreementUrl()
        dataList.add(ServicesData(title_fifth, linkUrl_fifth))
    }

    class ViewHolder(val binding: ItemIntegratedServicesBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: ServicesData) {
            binding.linkItem.text = item.title
            // The click handler opens the web page and passes the row's title as the page title.
            binding.linkItem.setThrottledClickListener {
                // The holder keeps no Activity of its own, so the current top activity from
                // ActivityUtils serves as the launch context. If there is none, the click does
                // nothing.
                ActivityUtils.getTopActivity()?.let {
                    WebActivity.start(
                        it,
                        item.title,
                        item.linkUrl
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIntegratedServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
