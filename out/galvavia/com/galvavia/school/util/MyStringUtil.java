/*
 * String helpers for the UI. They turn an int into Chinese numerals, join a list with a separator,
 * map a blank image string to empty, and read the text of an EditText or TextView with all spaces
 * removed.
 */
package com.galvavia.school.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class MyStringUtil {
    /**
     * 把传入的int型数字转换成中文数字
     *
     * @param num 传入一个int型的数字
     * @return 返回一个新的字符串
     */
    public static String convert(int num) {
        String[] p = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // u is indexed by a digit's place counted from the right (0 = units), so index 4 is 万 and
        // index 8 is 亿.
        String[] u = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"};
        String str = "";
        int a;
        char[] ch = String.valueOf(num).toCharArray();
        for (int r = 0, j = ch.length; r < j; ++r) {
            // Digits run from most significant, and subtracting 48 ('0') gives the digit's value.
            a = ch[r] - 48;
            // A zero digit gets no unit, save a zero in the 万 or 亿 place whose group is not all
            // zero. Example: 105 gives "一百零五", 12 gives "一十二" and 100000 gives "一十万".
            if (a == 0 && (j - r - 1) % 4 == 0 && !str.endsWith(u[8]))
                str += u[j - r - 1];
            if (a != 0)
                str += p[a] + u[j - r - 1];
            else if (j == 1 || (r + 1 < j && ch[r + 1] != '0'))
                str += p[a];
        }
        return str;
    }

    //List转字符串
    public static String listToString(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list gives "".
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    // The separator goes only between elements: [a, b, c] with "," gives "a,b,c".
                    sb.append(list.get(i)).append(separator);
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    //头像图片,图片处理
    public static String imageHandle(String image) {

        // Any value MyTextUtils.isNotBlank rejects becomes "", so callers get a string back.
        if (MyTextUtils.isNotBlank(image)) {
            return image;
        } else {
            return "";
        }
    }
    /*获取EditText内容*/

    public static String getEdittextStr(EditText mEt) {
        String str = mEt.getText().toString();
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            // After trimming, every inner space is also removed, so "a b c" becomes "abc". Tabs
            // inside the text stay.
            return str.trim().replace(" ", "");
        }
    }
    /*获取TextView内容*/

    public static String getTextViewStr(TextView mTv) {
        // The regex " " in replaceAll matches a single space, so this strips spaces the same way
        // as getEdittextStr.
        return mTv.getText().toString().trim().replaceAll(" ", "");
    }

}
