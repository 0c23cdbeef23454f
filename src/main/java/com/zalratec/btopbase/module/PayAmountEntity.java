/*
 * Carries a payment quote: an amount, a coupon amount, a coupon code, the currency and an error
 * slot. Both amounts are doubles that default to 0.0, so the sample's 100.00 and 90 are held as
 * binary floating-point values. Nothing here derives one amount from the other.
 */
package com.zalratec.btopbase.module;

public class PayAmountEntity {
    /*
    {"amount ":100.00,
    "coupon_amount ":90,
    "coupon_no ":"129EFF",
    "currency ":" RMB "}
    */

    private double coupon_amount ;

    private double amount ;

    private String coupon_no ;

    private String currency ;

    private NetError error ;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
