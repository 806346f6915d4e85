// Stand-in for Tencent TBS's com.tencent.smtt.sdk.ValueCallback: a callback receiving one value.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
