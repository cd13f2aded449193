/*
 * Lists the people on a notice's read list by name. newInstance stores that list as a JSON string
 * in the fragment arguments under DATA. initData parses it back into lookPersonInfos and binds an
 * adapter that shows one row per person.
 */
package com.bravalio.school.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.bean.NoticeDetail2Bean
import com.bravalio.school.databinding.PersonLookFr2Binding
import com.bravalio.school.util.JsonUtil
import com.zhy.base.adapter.ViewHolder
import com.zhy.base.adapter.recyclerview.CommonAdapter

/**
 * @desc 　查看人员
 */
class PersonLook2Fragment : XYDBaseFragment<PersonLookFr2Binding>() {
    /**
     * Stays an empty list when the fragment has no arguments, so the view shows no rows.
     */
    var lookPersonInfos: MutableList<NoticeDetail2Bean.ReadListBean> = ArrayList()
    var lookPersonInfoQuickAdapter: CommonAdapter<NoticeDetail2Bean.ReadListBean>? = null

    companion object {
        const val DATA = "data"

        fun newInstance(personInfos: String): PersonLook2Fragment {
            val fragment = PersonLook2Fragment()
            val bundle = Bundle()
            bundle.putString(DATA, personInfos)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getRootLayoutResID() = R.layout.person_look_fr2

    override fun initData() {
        init()
    }
    private fun init() {
        if (arguments != null) {
            // Parses the JSON array that newInstance stored back into ReadListBean items.
            val data: List<NoticeDetail2Bean.ReadListBean> = JsonUtil.jsonToList(arguments?.getString(DATA),
                Array<NoticeDetail2Bean.ReadListBean>::class.java)
            lookPersonInfos = data.toMutableList()
        }


        // The adapter is built over the list that exists at this point, and each row fills only
        // name_text with the item's name.
        lookPersonInfoQuickAdapter = object : CommonAdapter<NoticeDetail2Bean.ReadListBean>(mActivity, R.layout.person_look_item, lookPersonInfos) {
            override fun convert(holder: ViewHolder, item: NoticeDetail2Bean.ReadListBean) {
                holder.setText(R.id.name_text, item.name)
            }

        }
        bindingView.dataListView.layoutManager = LinearLayoutManager(mActivity)
        bindingView.dataListView.adapter = lookPersonInfoQuickAdapter
    }
}
