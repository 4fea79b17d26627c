// Stand-in for the 7moor customer-service SDK (not served): a skill group.
package com.moor.imkf.model.entity;

public class Peer {
    private final String id;
    private final String name;

    public Peer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
