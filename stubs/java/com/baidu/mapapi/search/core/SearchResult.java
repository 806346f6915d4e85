// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.SearchResult: the outcome of a search.
// status is 0 for every search this stand-in answers; error says what was found.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;
    public int status;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD,
        ST_EN_TOO_NEAR
    }
}
