// Stand-in for the Baidu search SDK (not served here; an outside service): the outcome a search result carries.
package com.baidu.mapapi.search.core;

public abstract class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
