/*
 * A delivery address with getters only; it implements Serializable, so it can be passed on whole.
 */
package com.bravalio.school.model.shop.bean;

import java.io.Serializable;

/**
 * The user's delivery address (pd/order/getUserDefaultAddr, pd/order/saveUserAddr).
 */
public class AddressInfo implements Serializable {
    /**
     * The address record's id, separate from the user's name and phone fields.
     */
    private String id;
    private String userName;
    private String phoneNum;
    private String address;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getAddress() {
        return address;
    }
}
