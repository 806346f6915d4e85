/*
 * Serializable bean holding a single public string id.
 */
package com.jallerio.yongcheuser.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String id;
}
