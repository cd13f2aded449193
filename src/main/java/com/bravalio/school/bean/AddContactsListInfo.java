/*
 * Carries one contact to add: name, phone and target contact group name.
 */
package com.bravalio.school.bean;

/**
 * 添加通讯录的联系人（名字+电话）
 */
public class AddContactsListInfo {
    public String name;
    public String phone;
    public String addcontactslistName;//联系人 组名
}
