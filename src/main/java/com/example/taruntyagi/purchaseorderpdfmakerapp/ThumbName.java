/*
 * Holds one listed file's name, path, size text and a checked flag. Only the flag can be changed
 * after construction, through setCheckvalue; the other three values are fixed by the constructor.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

public class ThumbName {

    String name;
    String path;
    boolean checkvalue;
    String size;

    public String getSize() {
        return size;
    }

    public void setCheckvalue(boolean checkvalue) {
        this.checkvalue = checkvalue;
    }

    public ThumbName(String name, String path, boolean checkvalue, String size) {
        this.name = name;
        this.path = path;
        this.size=size;
        this.checkvalue = checkvalue;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheckvalue() {
        return checkvalue;
    }
}
