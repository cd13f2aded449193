/*
 * Contact and group-chat endpoint paths, held as public static String fields that are not final,
 * so any code can reassign them at runtime. The paths fall under "person/", "user/", "contacts/",
 * "friend/", "contactsmessage/" and "sensitivewords/" and carry no host.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

/**
 * 通讯模块
 */

public class ContactAppCloudServerUrl extends BaseAppServerUrl{
        //通讯首页数据
    public static String COLLEAGUE_LIST = "person/queryList";//同事
    public static String QUERY_FRIEND_DATA = "user/queryDetaile";//我的好友数据
    public static String QUERY_MY_QUN="contacts/queryMyGroupList";//我的群列表
    public static String GETUSERINFO_BYIDS="user/queryUserInfoByIds";//按id获取用户信息

    //群数据
    public static String QUN_DATE="contacts/queryGroupData";//获取群聊数据（消息免打扰，最新消息指引）、
    public static String QUN_DATE_IS_LOOKED="contacts/updateGroupIsLook";//更新群聊数据（首次查看、未查看）
    public static String QUN_DATE_MSG_SET="contacts/updateRecieveMsgStatus";//更新群聊数据（接收消息设置）
    /**
     * Holds the same "contacts/insertGroupPacket" path as CONTEACTS_SEEK below; editing one leaves
     * the other unchanged.
     */
    public static String QUN_ADD_GROUP="contacts/insertGroupPacket";//新增群分组
    public static String QUN_DELETE_GROUP="contacts/deletePaket";//删除群分组
    public static String QUN_UPDATE_GROUP="contacts/updatePacketName";//修改群分组
    public static String QUN_ADD_PERSON= "contacts/invitationPerson";//邀请成员

    //群信息
    public static String QUERY_QUN_GROUP_AND_MEMBER = "contacts/queryPersonByPacketId";//查询群分组以及群成员
    public static String QUERY_QUN_GROUP_LIST ="contacts/queryPacketByGroupId";//查询群内分组列表
    public static String QUERY_QUN_MEMBER= "contacts/queryPersonByGroupId";//查全部群成员
    public static String QUERY_GROUP_CHAT_MEMBER="person/queryPersonByIds" ;//获取指定id列表的群聊成员
    /**
     * Uses the "friend/" prefix, as do ADD_FRIEND and SEARCH_ALL_USER further down, while most
     * group paths use "contacts/".
     */
    public static String QUERY_ALL_MEMBER_CONDITION = "friend/searchFriendToGroup";//查询群可邀请成员
    public static String QUERY_ALL_MEMBER = "contacts/queryAllPerson";//查询全部成员
    public static String QUERY_QUN = "contacts/queryGroupById";//查询群信息，根据群Id
    public static String QUERY_QUN_DATA = "contacts/queryGroup";//查询群信息，根据群名称

    //群邀请
    public static String CONTEACTS_SEEK = "contacts/insertGroupPacket";//新增邀请

    //群操作
    public static String SET_MANAGER="contacts/setManager";
    /**
     * The group operation paths from here on have no comments of their own. Their names follow the
     * path verbs, except that DELETE_MENMBER maps to "removePerson", DISPOSE_APPLY to "groupAudit"
     * and CREATE_MULTIPLE_ROOM to "createConversation".
     */
    public static String DELETE_MENMBER="contacts/removePerson";
    public static String CANCEL_MANAGER="contacts/cancelManager";
    public static String APPLY_ADD_QUN="contacts/intoGroupApplication";
    public static String LEAVE_QUN="contacts/exitGroup";
    public static String QUERY_APPLY_LIST="contacts/queryGroupAudit";
    public static String CREATE_QUN="contacts/insertGroup";
    public static String DISPOSE_APPLY="contacts/groupAudit";
    public static String ADD_FRIEND="friend/addFriend";
    public static String SEARCH_ALL_USER="friend/searchUser";
    public static String SEND_MSG_BY_TYPE="contactsmessage/insertMessageSmsByTypeId";
    public static String CREATE_MULTIPLE_ROOM="contacts/createConversation";

    /**
     * The path literal spells "getSensitiveWrods"; keep it exactly as written, since it differs
     * from the field name.
     */
    public static String SENSITIVE_WORDS = "sensitivewords/getSensitiveWrods";

}
