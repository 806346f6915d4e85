/*
 * An empty class that declares no fields or methods and adds nothing beyond Object.
 */
package com.jallerio.yongcheuser.base;

public class BaseParams {
}
