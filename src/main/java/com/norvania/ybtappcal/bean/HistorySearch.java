/*
 * One search-history entry: the query text and a long creation time, both settable, with
 * createTime at 0 until set.
 */
package com.norvania.ybtappcal.bean;

// 搜索历史
public class HistorySearch {
    private String content;
    private long createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
