/*
 * Holds one event's data in a mutable object: a numeric code and type, plus optional payloads (a
 * single bean, a bean list, a string list, text and an int). Each field is read and written
 * through plain getters and setters with no checks.
 */
package com.jallerio.yongcheuser.bean.event;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.ArrayList;

/**
 * * Describe: 作用描述 事件消息类
 */

public class EventMessage {

    /**
     * There is no constructor, so code, type and intMessage start at 0 and the object fields start
     * as null until a setter runs.
     */
    private int code;
    private int type;
    private BaseBean bean;
    private String message;
    private int intMessage;
    /**
     * The wildcard accepts a list of any BaseBean subtype; readers see its elements as BaseBean
     * and cannot add to the list through this type.
     */
    private ArrayList<? extends BaseBean> beanList;
    private ArrayList<String> stringListMessage;

    public BaseBean getBean() {
        return bean;
    }

    public ArrayList<? extends BaseBean> getBeanList() {
        return beanList;
    }

    public int getCode() {
        return code;
    }

    public int getIntMessage() {
        return intMessage;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getStringListMessage() {
        return stringListMessage;
    }

    public int getType() {
        return type;
    }

    public void setBean(BaseBean bean) {
        this.bean = bean;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getBeanList.
     */
    public void setBeanList(ArrayList<? extends BaseBean> beanList) {
        this.beanList = beanList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIntMessage(int intMessage) {
        this.intMessage = intMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStringListMessage(ArrayList<String> stringListMessage) {
        this.stringListMessage = stringListMessage;
    }

    public void setType(int type) {
        this.type = type;
    }


}
