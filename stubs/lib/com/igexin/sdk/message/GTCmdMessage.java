// Stand-in for com.igexin.sdk.message.GTCmdMessage (Getui push SDK): the result of a command;
// action tells which subclass it is.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
