/*
 * Serializable server reply; onMsgResponse switches on result and toasts message.
 */
package com.jallerio.yongcheuser.base;

import java.io.Serializable;

public class ServerResponse implements Serializable {
    public String result, message, error;
}
