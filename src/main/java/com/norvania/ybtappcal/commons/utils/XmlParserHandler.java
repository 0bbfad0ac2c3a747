/*
 * Builds one ProvinceModel per province element, in document order.
 */
package com.norvania.ybtappcal.commons.utils;

import com.norvania.ybtappcal.bean.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX解析省市数据（assets/province_data.xml）：每个 <province name="..."> 得到一个ProvinceModel
 */
public class XmlParserHandler extends DefaultHandler {
    /**
     * The list is never cleared, so reusing one handler across parses appends to earlier results.
     */
    private final List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Matching is on qName, so a prefixed tag such as x:province is skipped. Child elements
        // add nothing, and a missing name attribute yields a model whose name is null.
        if ("province".equals(qName)) {
            ProvinceModel province = new ProvinceModel();
            province.setName(attributes.getValue("name"));
            provinceList.add(province);
        }
    }
}
