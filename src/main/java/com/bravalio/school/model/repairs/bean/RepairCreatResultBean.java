package com.bravalio.school.model.repairs.bean;

/**
 * The result of a failed repair request: the message shown to the user.
 */
public class RepairCreatResultBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
