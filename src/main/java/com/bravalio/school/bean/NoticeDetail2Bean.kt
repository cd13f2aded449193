/*
 * Holds a single item's text fields plus two lists of ReadListBean entries, with readList and
 * unReadList sharing one element type. Every string defaults to "", so missing values read as
 * empty text rather than null. Unlike InformAnnouncementInfo2Bean, it implements Serializable
 * without extending BaseModel.
 */
package com.bravalio.school.bean

import java.io.Serializable

class NoticeDetail2Bean : Serializable {
    var id: String = ""
    var schId: String = ""
    var person: String = ""
    var personName: String = ""
    var title: String = ""
    var startTime: String = ""
    var species: String = ""
    var content: String = ""
    var personView: String = ""
    var atTop: String = ""
    var sendDate: String = ""
    var sendTime: String = ""
    var attachment: String = ""
    var attachmentName: String = ""
    var viewUrl: String = ""
    var sendSms: String = ""
    var sendMe: String = ""
    /**
     * Both lists start null, so an unset list differs from an empty one and each must be
     * null-checked.
     */
    var readList: List<ReadListBean>? = null
    var unReadList: List<ReadListBean>? = null

    /**
     * Implements Serializable so that the outer object, lists included, can be serialized.
     */
    class ReadListBean : Serializable {
        var id: String = ""
        var name: String = ""
        var schId: String = ""
        var sex: String = ""
        var phone: String = ""
        var state: String = ""
        var pinyin: String = ""
        var shouPinyin: String = ""

        override fun toString(): String {
            return "ReadListBean(id='$id', name='$name', schId='$schId', sex='$sex', phone='$phone', state='$state', pinyin='$pinyin', shouPinyin='$shouPinyin')"
        }
    }

    override fun toString(): String {
        return "NoticeDetail2Bean(id='$id', schId='$schId', person='$person', title='$title', startTime='$startTime', species='$species', content='$content', personView='$personView', atTop='$atTop', sendDate='$sendDate', sendTime='$sendTime', attachment='$attachment', attachmentName='$attachmentName', viewUrl='$viewUrl', sendSms='$sendSms', sendMe='$sendMe', readList=$readList, unReadList=$unReadList)"
    }
}
