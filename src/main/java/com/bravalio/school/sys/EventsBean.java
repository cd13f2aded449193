/*
 * Carries one event. The only constructor sets the name in msg, and optional string, int and
 * double payloads are public fields that stay null, 0 and 0.0 until set; toString prints all four.
 */
package com.bravalio.school.sys;

public class EventsBean {
    /** 事件名称 */
    public String msg;
    /** 字符串参数 */
    public String dataStr;
    /** int参数 */
    public int dataInteger;
    /** double参数 */
    public double dataDouble;

    public EventsBean(String _msg) {
        this.msg = _msg;
    }

    @Override
    public String toString() {
        return "EventsBean{" +
                "msg='" + msg + '\'' +
                ", dataStr='" + dataStr + '\'' +
                ", dataInteger=" + dataInteger +
                ", dataDouble=" + dataDouble +
                '}';
    }
}
