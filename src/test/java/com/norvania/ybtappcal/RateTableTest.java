/*
 * Checks that rates saved into the local table come back from the calculator's lookup queries. The
 * test clears the table, saves four rows built by `row`, and queries them by several key
 * combinations. It then saves one row again under an existing id and checks that it replaces the
 * stored row rather than adding one.
 */
package com.norvania.ybtappcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.sql.ProporSQLUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The local rate table through the session that App opens. */
@RunWith(RobolectricTestRunner.class)
public class RateTableTest {

    @Before
    public void setUp() {
        // Runs before the table is opened, so the session the test reads through is set up first.
        Backend.up();
    }

    @Test
    public void savedRatesAnswerTheCalculatorsQueries() {
        ProporSQLUtils sql = ProporSQLUtils.getInstance(RuntimeEnvironment.getApplication());
        // Starts from an empty table, so the row count checked later depends only on what this
        // test saves.
        sql.clearContent();
        assertTrue(sql.isEmpty());
        sql.saveCanbaoLists(Arrays.asList(
                row(1L, "职工在职", "门诊", "FS0", "药品", "0", "1800", "0.7"),
                row(2L, "职工在职", "门诊", "SQ0", "药品", "0", "1800", "0.9"),
                row(3L, "职工在职", "住院", "FS0", "药品", "0", "1300", "0.85"),
                row(4L, "城乡居民", "门诊", "SQ0", "药品", "0", "100", "0.55")));
        assertFalse(sql.isEmpty());

        // Only row 2 matches all five keys with "0" as the last key, so its ratio 0.9 is the first
        // and only result.
        assertEquals("0.9", sql.queryCanbao("职工在职", "门诊", "SQ0", "药品", "0").get(0).getBxbl());
        // No saved row has "1" in the last key, so a mismatch on that key alone gives an empty
        // list.
        assertTrue(sql.queryCanbao("职工在职", "门诊", "SQ0", "药品", "1").isEmpty());
        assertEquals("1300", sql.getRuleBena("职工在职", "住院", "FS0").get(0).getQfxe1());
        // Only row 4 has 城乡居民 with SQ0, so exactly one row comes back whatever its third column
        // holds.
        assertEquals(1, sql.getBili("城乡居民", "SQ0").size());
        assertEquals("100", sql.getBili("城乡居民", "SQ0").get(0).getQfxe1());

        // Reuses id 4 with 200 in place of 100: the count stays 4 and the query now reads 200, so
        // saving an existing id overwrites that row.
        sql.saveCanbaoLists(Arrays.asList(row(4L, "城乡居民", "门诊", "SQ0", "药品", "0", "200", "0.55")));
        assertEquals(4, sql.queryAll().size());
        assertEquals("200", sql.getBili("城乡居民", "SQ0").get(0).getQfxe1());
    }

    private static CanbaoBaoxiaoBean row(Long id, String cblx, String jzlx, String jzyy, String ybnr, String jt1,
                                         String qfxe1, String bxbl) {
        // Fills the columns the test does not vary with empty strings, and fixes the fourteenth
        // constructor argument at "20000".
        return new CanbaoBaoxiaoBean(id, cblx, jzlx, jzyy, ybnr, jt1, "", "", "", "", "", qfxe1, "", "20000", bxbl);
    }
}
