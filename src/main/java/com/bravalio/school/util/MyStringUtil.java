package com.bravalio.school.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class MyStringUtil {
    //将数字转化成中文数字格式
    public static String convert(int num) {
        String[] num2char = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // An int has at most 10 digits, so only the first 10 unit entries are ever reached.
        String[] num2bit = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千","万亿"};
        // Non-negative input only: a minus sign gives a negative index and throws
        // ArrayIndexOutOfBoundsException. For example, 105 gives "一百零五" and 100 gives "一百".
        char[] numArr = String.valueOf(num).toCharArray();
        String result = "";
        int len = numArr.length;
        for (int idx = 0; idx < len; ++idx){
            //转成的中文对应的阿拉伯索引
            int index = numArr[idx] - '0';
            // A zero in the 万 or 亿 place still gives its unit, unless its whole group is zero
            if (index == 0 && (len - idx - 1) % 4 == 0 && !result.endsWith(num2bit[8])){
                result += num2bit[len - idx - 1];
            }
            //处理0的情况: a zero is read only before a non-zero digit, or for 0 itself
            if (index != 0){
                result += num2char[index] + num2bit[len - idx - 1];
            } else if (len == 1 || (idx + 1 < len && numArr[idx + 1] != '0')){
                result += num2char[index];
            }
        }
        return result;
    }

    //List 转String
    public static String listToString(List list, String separator){
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++){
                if (i < list.size() -1){
                    stringBuilder.append(list.get(i)).append(separator);
                }else {
                    stringBuilder.append(list.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    //处理头像
    public static String imageHandle(String imgPathStr){
        String imgPathEnd = "";
        // Returns "" when MyTextUtils.isNotBlank rejects the input, otherwise the input unchanged.
        if (MyTextUtils.isNotBlank(imgPathStr)){
            imgPathEnd = imgPathStr;
        }
        return imgPathEnd;
    }

    // edittext 获取输入内容
    public static String getEdittextStr(EditText editText){

        String st=editText.getText().toString();
        if(TextUtils.isEmpty(st)){
            return "";
        }else {
            // Removes every ASCII space, not only those at the ends. Tabs and other whitespace
            // inside the text stay.
            return st.trim().replace(" ","");//处理文本包含空格问题
        }
    }

    // textview 获取文本内容
    public static String getTextViewStr(TextView textView){

        // replaceAll takes a regex, but a single space is literal, so the result matches replace("
        // ", "").
        String st=textView.getText().toString()
                .trim().replaceAll(" ","");//处理文本包含空格问题
        return st;
    }

}
