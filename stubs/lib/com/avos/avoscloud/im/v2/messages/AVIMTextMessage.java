// Stand-in for LeanCloud's AVIMTextMessage (com.avos.avoscloud.im.v2.messages, no served build), written from the
// app's calls: a text message with its attributes. It parcels as its JSON content (fastjson), as the SDK's messages
// travel, so attribute lists come back as fastjson JSONArrays.
package com.avos.avoscloud.im.v2.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class AVIMTextMessage implements Parcelable {
    private String text;
    private Map<String, Object> attrs;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JSONObject content = new JSONObject();
        content.put("_lctext", text);
        content.put("_lcattrs", attrs);
        dest.writeString(content.toJSONString());
    }

    public static final Creator<AVIMTextMessage> CREATOR = new Creator<AVIMTextMessage>() {
        @Override
        public AVIMTextMessage createFromParcel(Parcel in) {
            JSONObject content = JSON.parseObject(in.readString());
            AVIMTextMessage message = new AVIMTextMessage();
            message.text = content.getString("_lctext");
            message.attrs = content.getJSONObject("_lcattrs");
            return message;
        }

        @Override
        public AVIMTextMessage[] newArray(int size) {
            return new AVIMTextMessage[size];
        }
    };
}
