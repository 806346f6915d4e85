package com.jallerio.yongcheuser.base;

/**
 * Common parent of the result classes: the status fields of ServerResponse and nothing more.
 */
public class BaseResult extends ServerResponse {

    public BaseResult() {
    }
}
