/*
 * Orders QsAttend2Bean items by one of four integer counts or, when no sort key is set, by name.
 * The key and the ascending or descending direction are fixed at construction, and compare reads
 * the matching count from both beans before passing them to the private helper.
 */
package com.bravalio.school.model.mj_attendance.bean;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * QsAttend2Bean 的排序比较器
 */
public class QsAttend2Comparator implements Comparator<QsAttend2Bean> {
    /**
     * Each key constant selects the bean count getter that compare reads for both items.
     */
    public static final String SORT_WC = "wc";
    public static final String SORT_WG = "wg";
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

    public QsAttend2Comparator(SortEnum mSortEnum, String mSortType) {
        this.mSortEnum = mSortEnum;
        this.mSortType = mSortType;
    }

    @Override
    public int compare(QsAttend2Bean o1, QsAttend2Bean o2) {
        if(!TextUtils.isEmpty(mSortType)) {
            int num1 = 0;
            // An unrecognised non-empty key leaves both counts at 0, so every pair compares equal.
            int num2 = 0;
            if (mSortType.equals(SORT_WG)) {
                num1 = o1.getWgCount();
                num2 = o2.getWgCount();
            } else if (mSortType.equals(SORT_WC)) {
                num1 = o1.getWcCount();
                num2 = o2.getWcCount();
            } else if (mSortType.equals(SORT_WDK)) {
                num1 = o1.getWdCount();
                num2 = o2.getWdCount();
            } else if (mSortType.equals(SORT_QJ)) {
                num1 = o1.getQjCount();
                num2 = o2.getQjCount();
            }
            // For counts 3 and 5, ASC returns -1 and DESC returns 1.
            return compare(mSortEnum, num1, num2);
        }else{
            String name1 = o1.getName();
            String name2 = o2.getName();
            // Null names sort before non-null names, and two null names compare equal.
            if (name1 == null) {
                return name2 == null ? 0 : -1;
            }
            if (name2 == null) {
                return 1;
            }
            // String.compareTo orders by UTF-16 code units, not by locale.
            return name1.compareTo(name2);
        }
    }

    /**
     * Returns only -1, 0 or 1, using comparisons rather than subtraction; equal counts give 0 in
     * either direction.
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
