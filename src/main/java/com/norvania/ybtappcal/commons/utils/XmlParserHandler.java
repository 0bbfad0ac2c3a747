package com.norvania.ybtappcal.commons.utils;

import com.norvania.ybtappcal.bean.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析assets/province_data.xml：每个province元素的name属性为一个省
 */
public class XmlParserHandler extends DefaultHandler {
    private List<ProvinceModel> provinceList = new ArrayList<>();

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            ProvinceModel province = new ProvinceModel();
            province.setName(attributes.getValue("name"));
            provinceList.add(province);
        }
    }
}
