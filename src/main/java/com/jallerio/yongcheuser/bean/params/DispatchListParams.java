/*
 * Carries only one search term for the dispatch list.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

public class DispatchListParams extends BaseParams {
    
    /**
     * input : 搜索的词
     */
    
    public String input;
}
