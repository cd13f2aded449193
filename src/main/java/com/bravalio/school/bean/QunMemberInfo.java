/*
 * Serializable group member record with display name, ids, pinyin, avatar, phone, role and payment
 * codes and UI display flags. A nested comparator sorts members by their pinyin field.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

public class QunMemberInfo implements Serializable {
    public String name;       // 好友昵称，如果有备注名称，显示备注名称
    public String id;        // 在好友表中好友关系的唯一 id，如：5d4431481501472388341939d4cacfdb
    public String yid;
    public String personId;//唯一标示
    public String pinyin;   // 好友名字汉字转拼音
    public String avatar;//头像
    public String phone;//手机号
    public String type;  //0群主  1.  普通
    public Integer payState;  //0 无   1  付费
    public int power;//0 大权限 1小权限

    public int parentIndex;
    //显示多选框
    public boolean isCheck=false;
    //显示删除红点
    public boolean isDeleteBtnShow;
    //显示管理员图标
    public boolean isManagerBtnShow;

    public static final int COLLEAGUE_GRUOP = 1;

    public static class AlphabetComparator implements Comparator<QunMemberInfo> {
        private RuleBasedCollator collator = null;

        /**
         * The default order uses the collator for Locale.CHINA; the cast assumes getInstance
         * returns a RuleBasedCollator and throws ClassCastException otherwise.
         */
        public AlphabetComparator() {
            collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
        }

        public AlphabetComparator(Locale locale) {
            collator = (RuleBasedCollator) Collator.getInstance(locale);
        }

        @Override
        public int compare(QunMemberInfo o1, QunMemberInfo o2) {
            // Building collation keys and then comparing their source strings gives the same
            // result as collator.compare(o1.pinyin, o2.pinyin). A null pinyin makes
            // getCollationKey return null, so the next line throws NullPointerException.
            CollationKey key1 = collator.getCollationKey(o1.pinyin);
            CollationKey key2 = collator.getCollationKey(o2.pinyin);
            return collator.compare(key1.getSourceString(), key2.getSourceString());
        }
    }
}
