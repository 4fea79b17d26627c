// Stand-in for the 7moor customer-service SDK's chat message (the SDK is not served).
package com.moor.imkf.model.entity;

public class FromToMessage {
    public String msgType;
}
