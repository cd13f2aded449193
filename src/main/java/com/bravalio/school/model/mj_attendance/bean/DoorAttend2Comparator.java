/*
 * Orders DoorAttend2Bean rows either by one of four int counts, ascending or descending, or by
 * name when no sort key is given. The key and the direction are fixed at construction.
 */
package com.bravalio.school.model.mj_attendance.bean;

import android.text.TextUtils;

import java.util.Comparator;

public class DoorAttend2Comparator implements Comparator<DoorAttend2Bean> {

    public static final String SORT_CD = "cd";
    public static final String SORT_ZT = "zt";
    public static final String SORT_WDK = "wdk";
    public static final String SORT_QJ = "qj";

    /**
     * 升序降序
     */
    public enum SortEnum{
        ASC,DESC
    }

    private SortEnum mSortEnum;

    /**
     * 排序成员
     */
    private String mSortType;

    public DoorAttend2Comparator(SortEnum mSortEnum, String mSortType) {
        this.mSortEnum = mSortEnum;
        this.mSortType = mSortType;
    }

    @Override
    public int compare(DoorAttend2Bean o1, DoorAttend2Bean o2) {
        // A null or empty key sorts by name with case-sensitive String.compareTo, whatever
        // mSortEnum says.
        if(!TextUtils.isEmpty(mSortType)) {
            int num1 = 0;
            int num2 = 0;
            if (mSortType.equals(SORT_CD)) {
                num1 = o1.getCdCount();
                num2 = o2.getCdCount();
            } else if (mSortType.equals(SORT_ZT)) {
                num1 = o1.getZtCount();
                num2 = o2.getZtCount();
            } else if (mSortType.equals(SORT_WDK)) {
                num1 = o1.getWdCount();
                num2 = o2.getWdCount();
            } else if (mSortType.equals(SORT_QJ)) {
                num1 = o1.getQjCount();
                num2 = o2.getQjCount();
            }
            // A key matching none of the four constants leaves both numbers at 0, so this returns
            // 0.
            return compare(mSortEnum, num1, num2);
        }else{
            return o1.getName().compareTo(o2.getName());
        }
    }

    /**
     * Turns two counts into -1, 0 or 1 by comparing rather than subtracting, so it cannot
     * overflow. For example, 5 vs 3 gives 1 under ASC and -1 under DESC, which places the larger
     * count first.
     */
    private int compare(SortEnum sortEnum, int num1, int num2){
        int i = 0;
        switch (sortEnum){
            case ASC:
                if (num1 > num2) {
                    i = 1;
                } else if (num1 < num2) {
                    i = -1;
                }
                break;
            case DESC:
                if (num1 > num2) {
                    i = -1;
                } else if (num1 < num2) {
                    i = 1;
                }
                break;
        }
        return i;
    }
}
