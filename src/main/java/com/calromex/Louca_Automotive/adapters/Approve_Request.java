/*
 * Holds three strings, CustomerSK, NeedLangaugeLabel and ParentShopSK, each with a getter and a
 * setter. All three stay null until set.
 */
package com.calromex.Louca_Automotive.adapters;

public class Approve_Request {
    private String CustomerSK,NeedLangaugeLabel,ParentShopSK;

    public String getParentShopSK() {
        return ParentShopSK;
    }

    public void setParentShopSK(String parentShopSK) {
        ParentShopSK = parentShopSK;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
