// Stand-in for Tencent Bugly's com.tencent.bugly.beta.UpgradeInfo: the found upgrade's version code.
package com.tencent.bugly.beta;

public class UpgradeInfo {

    public int versionCode;
}
