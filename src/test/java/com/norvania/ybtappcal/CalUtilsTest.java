/*
 * Checks CalUtils against hand-worked sums, chained in the order the calculator screens use. Each
 * expected value below is the arithmetic shown, within 0.001.
 */
package com.norvania.ybtappcal;

import static org.junit.Assert.assertEquals;

import com.norvania.ybtappcal.utils.CalculateUtils.CalUtils;

import org.junit.Test;

/** The outpatient rules as the calculator screens chain them: deductible, fund paid, per-drug split, capped total. */
public class CalUtilsTest {
    private final CalUtils cal = CalUtils.getInstance();

    @Test
    public void deductibleLeftAndFundAlreadyPaid() {
        assertEquals(1800, cal.Calculate_QifuyuE(0, 1800), 0.001);
        // Matches 1800 minus the amount already spent, floored at 0: 1800 − 1500 = 300, and 2500
        // leaves 0.
        assertEquals(300, cal.Calculate_QifuyuE(1500, 1800), 0.001);
        assertEquals(0, cal.Calculate_QifuyuE(2500, 1800), 0.001);
        // Nothing is paid up to 1800, then (2800 − 1800) × 0.7 = 700, and a huge spend stops at
        // the 20000 cap.
        assertEquals(0, cal.Calculate_MenzhenOfreim(1000, 1800, 0.7, 20000), 0.001);
        assertEquals(700, cal.Calculate_MenzhenOfreim(2800, 1800, 0.7, 20000), 0.001);
        assertEquals(20000, cal.Calculate_MenzhenOfreim(100000, 1800, 0.7, 20000), 0.001);
    }

    @Test
    public void perDrugSplitOfClassAAndClassB() {
        // Class A: 100 × 0.7 = 70 reimbursed and 30 left to pay.
        double reimbA = cal.Calculate_Monryforreim(100, 0, 0, 0.7);
        assertEquals(70, reimbA, 0.001);
        assertEquals(30, cal.Calculate_MoneyfordrugtypeA(100, 0, 0, reimbA), 0.001);
        // Class B: 10 percent is self-paid first, so (100 − 10) × 0.7 = 63 is reimbursed and 90 −
        // 63 = 27 is left.
        double zifuB = 100 * 0.1;
        double reimbB = cal.Calculate_Monryforreim(100, 0, zifuB, 0.7);
        assertEquals(63, reimbB, 0.001);
        assertEquals(27, cal.Calculate_MoneyfordrugtypeA(100, 0, zifuB, reimbB), 0.001);
    }

    @Test
    public void prescriptionTotalAfterDeductibleAndCap() {
        double remain = cal.Calculate_QifuyuE(0, 1800);
        double paid = cal.Calculate_MenzhenOfreim(0, 1800, 0.7, 20000);
        // 3000 − 300 − 1800 remaining deductible leaves 900, and 900 × 0.7 = 630. 1000 − 100 = 900
        // stays under the deductible, so the result is 0.
        assertEquals(630, cal.Calculate_RealyMonryforreim(3000, 0, 300, remain, paid, 20000, 0.7), 0.001);
        assertEquals(0, cal.Calculate_RealyMonryforreim(1000, 0, 100, remain, paid, 20000, 0.7), 0.001);
        // 50000 × 0.7 is capped by the 500 left under the 20000 limit after 19500 has been paid.
        assertEquals(500, cal.Calculate_RealyMonryforreim(50000, 0, 0, 0, 19500, 20000, 0.7), 0.001);
    }
}
