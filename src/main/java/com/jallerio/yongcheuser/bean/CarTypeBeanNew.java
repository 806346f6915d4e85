package com.jallerio.yongcheuser.bean;

/**
 * One car type of the car-type list: value is the type code, description its label, photo the
 * image path.
 */
public class CarTypeBeanNew {

    private String value;
    private String description;
    private String photo;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }
}
