/*
 * Nested holder for the designated-hospital choice list; only the innermost ListBean has fields,
 * all read-only strings for name, average score, Level and Jibie.
 */
package com.norvania.ybtappcal.bean;

// 选择定点医院
public class ChoosePointBean {

    public static class DataBean {

        /**
         * Static nested classes, so each can be created without an instance of the enclosing
         * class.
         */
        public static class ListBean {
            private String Name;
            private String Average;
            private String Level;
            private String Jibie;

            public String getName() {
                return Name;
            }

            // 平均评分，数字串
            public String getAverage() {
                return Average;
            }

            public String getLevel() {
                return Level;
            }

            public String getJibie() {
                return Jibie;
            }
        }
    }
}
