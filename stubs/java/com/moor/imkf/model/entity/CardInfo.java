// Stand-in for the 7moor customer-service SDK (not served): the goods card shown in a chat.
package com.moor.imkf.model.entity;

public class CardInfo {
}
