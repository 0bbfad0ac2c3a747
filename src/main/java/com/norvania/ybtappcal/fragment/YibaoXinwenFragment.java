package com.norvania.ybtappcal.fragment;

/**
 * 医保新闻：服务器的医保文章分页列表，即 RecommendedFragment
 */
public class YibaoXinwenFragment extends RecommendedFragment {
}
