/*
 * Holds one contact member with ids, names, pinyin, phone, email and group details, plus a
 * selection flag for pickers. The nested AlphabetComparator orders members by their pinyin field
 * with a locale collator, Locale.CHINA by default, so sorting needs pinyin set on every member.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 教师的id、电话、邮箱、地址、备注
 */

public class ContactMemberInfo implements Serializable {
    public static final String GROUP_MEMBER = "group";
    public static final String COLLEAGUE_MEMBER = "emp";

    // 组名或员工 id
    public String id;
    public String userId;
    public String stuId;
    // username 员工姓名或者其它
    public String username;
    public String name;
    public String stuName;
    //学生头像
    public String avatar;
    // 全拼
    public String pinyin;
    // 电话
    public String phone;
    // 邮箱
    public String email;
    public String addr;
    public String share;
    // type 用来分辨成员属于哪个组
    public String type;
    // groupName 用来分辨成员属于哪一个群组
    public String groupName;
    // groupManager 是否是群主
    public String groupManager;
    // checkNo 手机号码明文
    public String checkNo;
    // state是否认证
    public String state;
    //学生状态
    public String situation;
    public String loginTime;
    // 设置是否选取
    public boolean isSelected = false;

    /**
     * Order comes from the collator's language rules, not raw character codes.
     */
    public static class AlphabetComparator implements Comparator<ContactMemberInfo> {
        //汉语中特殊排序
        private RuleBasedCollator collator = null;

        public AlphabetComparator() {
            // The cast relies on Collator.getInstance returning a RuleBasedCollator for the
            // locale.
            collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
        }

        public AlphabetComparator(Locale locale) {
            collator = (RuleBasedCollator) Collator.getInstance(locale);
        }

        @Override
        public int compare(ContactMemberInfo lhs, ContactMemberInfo rhs) {
            // The keys are built only to read back their source strings, so this comparison equals
            // comparing the two pinyin strings directly with the collator.
            CollationKey c1 = collator.getCollationKey(lhs.pinyin);
            CollationKey c2 = collator.getCollationKey(rhs.pinyin);
            return collator.compare(c1.getSourceString(), c2.getSourceString());
        }
    }
}
