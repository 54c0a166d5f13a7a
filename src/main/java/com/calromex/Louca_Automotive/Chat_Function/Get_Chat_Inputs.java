/*
 * Parameters for loading chat messages. The task reads only CustomerSK, which it sends as text,
 * and ShopSK. LangCode has no accessor and ParentSK is only stored.
 */
package com.calromex.Louca_Automotive.Chat_Function;

public class Get_Chat_Inputs {
    public int CustomerSK;
    public String ShopSK;
    public String LangCode;
    public String ParentSK;

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getParentSK() {
        return ParentSK;
    }

    public void setParentSK(String parentSK) {
        ParentSK = parentSK;
    }
}
