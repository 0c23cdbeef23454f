/*
 * Holds currencyF, currencyT, their names, an exchange value, a result and a NetError.
 */
package com.zalratec.btopbase.module;

public class CurrencyEntity {
    private String currencyF;
    private String currencyT;
    private String currencyT_Name;
    private String currencyF_Name;
    private double exchange;
    private NetError error;
    private double result;

    /**
     * Returns the result field; there is no separate price. Only error has a setter.
     */
    public double getPrice() {
        return result;
    }

    public double getExchange() {
        return exchange;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
