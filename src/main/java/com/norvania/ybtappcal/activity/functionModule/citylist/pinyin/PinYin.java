/*
 * Turns a string into lowercase, toneless pinyin one character at a time. Chinese characters
 * become their first reading, and any other character is kept, lowercased.
 */
package com.norvania.ybtappcal.activity.functionModule.citylist.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * <p>Description:</br>汉字转拼音（小写、不带声调），用于城市列表的索引
 * </p>
 */
public class PinYin {
    /**
     * One shared output format, set up once in the static block below and used for every
     * conversion.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String getPinYin(String input) {
        StringBuilder sb = new StringBuilder();
        for (char c : input.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, which falls through
                // to the lowercase branch below.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 非汉字原样保留
            }
            // Characters with several readings use only the first one. A non-Chinese character is
            // kept as is, lowercased; for example, 'A' becomes "a".
            sb.append(pinyin == null || pinyin.length == 0 ? String.valueOf(Character.toLowerCase(c)) : pinyin[0]);
        }
        return sb.toString();
    }
}
