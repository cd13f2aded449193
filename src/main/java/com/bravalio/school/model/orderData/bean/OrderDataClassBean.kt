/*
 * An id and name option for a picker, which displays name, or an empty string when null.
 */
package com.bravalio.school.model.orderData.bean

import com.contrarywind.interfaces.IPickerViewData

data class OrderDataClassBean(
    var id: String? = null,
    var name: String? = null
) : IPickerViewData {
    override fun getPickerViewText(): String = name ?: ""
}
