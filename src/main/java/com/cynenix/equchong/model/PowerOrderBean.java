package com.cynenix.equchong.model;

/** An order of the power mall page, named by its number, and the pay result sent back to it. */
public class PowerOrderBean {
    private String orderNumber;
    private String payResult;

    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String getPayResult() { return payResult; }
    public void setPayResult(String payResult) { this.payResult = payResult; }

    @Override
    public String toString() {
        return "PowerOrderBean{orderNumber=" + orderNumber + ", payResult=" + payResult + "}";
    }
}
