package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

import java.util.Map;

/**
 * Server settings by key, e.g. "file.upload.url".
 */
public class ConfigResult extends BaseResult {
    public Map<String, String> data;
}
