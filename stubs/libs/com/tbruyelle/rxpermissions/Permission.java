// Stand-in for com.tbruyelle.rxpermissions Permission (library not served by Maven Central).
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
