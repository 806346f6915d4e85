// Stand-in for the Baidu Location SDK class com.baidu.location.Address: the street address of a fix.
package com.baidu.location;

public class Address {

    public final String address;

    Address(String address) {
        this.address = address;
    }
}
