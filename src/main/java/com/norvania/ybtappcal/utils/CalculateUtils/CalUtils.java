/*
 * Reimbursement arithmetic on doubles, reached through one shared, lazily created instance. Every
 * method is stateless, rounds nothing and works from its arguments alone. Several results are
 * capped at a limit or floored at zero through nested ternaries.
 */
package com.norvania.ybtappcal.utils.CalculateUtils;

public class CalUtils {
    public static final double PAYOFDRUGTYPEB = 0.1;//乙类药品自付10%
    public static CalUtils calutils;
    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both saw null from each building one.
     */
    public static CalUtils getInstance(){
    	if(calutils == null){
    		synchronized (CalUtils.class) {
				if(calutils == null){
					calutils = new CalUtils();
				}
			}
    	}
    	return calutils;
    }
    //等待确认(A-
    public double Calculate_MoneyfordrugtypeA(double zfypytmoney, double fyopmoney, double cyfeenmoney,
                                               double xmpymoney) {
        // There is no floor: 500 - 100 - 50 - 30 = 320, and larger deductions give a negative
        // result.
        return zfypytmoney - fyopmoney - cyfeenmoney - xmpymoney;
    }

    //超统筹基金
    public double Calculate_Monryforreim(double mdrugtypeamoney, double mu_num, double fayaohoumoney,
                                          double toptongchou) {
        return (mdrugtypeamoney - mu_num - fayaohoumoney) * toptongchou;
    }

    //准备----------(1-
    public double Calculate_QifuyuE(double total_num, double endgyamoney) {
        // Returns the gap up to the second argument and never goes negative: 300 against 800 gives
        // 500, and 900 against 800 gives 0.
        return total_num >= endgyamoney ? 0 : endgyamoney - total_num;
    }

    //门诊报销
    public double Calculate_MenzhenOfreim(double mdrugtypettotyMoney, double tgexpense,
										   double toptongchou, double clinicpay) {
        // Takes the excess over tgexpense times the rate, capped at clinicpay, or 0 when the
        // amount is not above tgexpense. For example, 1000, 200 and rate 0.5 give 400, or 300 when
        // clinicpay is 300; an amount of 150 gives 0.
        return (mdrugtypettotyMoney-tgexpense)*toptongchou>clinicpay?clinicpay:(mdrugtypettotyMoney>tgexpense?(mdrugtypettotyMoney-tgexpense)*toptongchou:0);
    }

    //实报（超统筹基金）
    public double Calculate_RealyMonryforreim(double mdrugtypeamoney, double mu_num, double fayaohoumoney,
                                               double remain_payself, double lessen_mount,double upperlimit,double toptongchou) {
        // Base is the first argument minus the next three. With base 600, rate 0.8, lessen_mount
        // 100 and limit 500, 580 > 500, so the result is 400; with limit 1000 it is 480. The cap
        // test runs before the base <= 0 test.
        return (mdrugtypeamoney - mu_num - fayaohoumoney - remain_payself)
               * toptongchou + lessen_mount > upperlimit ? upperlimit
                - lessen_mount : mdrugtypeamoney - mu_num - fayaohoumoney - remain_payself <=0?0:
                (mdrugtypeamoney - mu_num - fayaohoumoney - remain_payself) * toptongchou;
    }

    //实报（乙类药品）
    public double Calculate_RealyMonryforNotded(double mdrugtypetotyMoney,double mdrugtypeatotal,double mpayself){
        // The first argument only acts as a gate: 500, 300, 30 gives 270, while a first argument
        // of 0 or less gives 0.
        return mdrugtypetotyMoney>0?mdrugtypeatotal-mpayself:0;
    }

    //实报（统筹基金）
    public double Calculate_RealyMonryforSuper(double tgexpense, double mu_num,
                                                double remain_payself, double upperlimit) {
        // With 800 + 400 > 1000, the result is 400 minus remain_payself, for example 350 when it
        // is 50; sums at or under the limit give 0.
        return (tgexpense + mu_num) > upperlimit ? mu_num
                - remain_payself : 0;
    }
}
