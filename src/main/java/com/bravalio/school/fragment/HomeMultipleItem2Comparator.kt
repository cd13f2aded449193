/*
 * Sorts HomeMultipleItem2 values by their item field in ascending order, with compareValues
 * placing null before any non-null value.
 */
package com.bravalio.school.fragment

import com.bravalio.school.bean.HomeMultipleItem2

class HomeMultipleItem2Comparator<T> : Comparator<HomeMultipleItem2> {
    //实现接口中的compare方法，在comare方法中编写排序规则
    override fun compare(p0: HomeMultipleItem2, p1: HomeMultipleItem2): Int {
        //参数p0代表前面的值，参数p1代表后面的值
        return compareValues(p0.item,p1.item)
    }
}
