package com.jallerio.yongcheuser.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * JPush service component; all behaviour comes from JCommonService.
 */
public class XService extends JCommonService {
}
