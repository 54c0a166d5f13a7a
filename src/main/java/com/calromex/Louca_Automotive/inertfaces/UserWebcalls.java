/*
 * Declares a Retrofit service with one form-encoded POST to createcustomer.php, whose response
 * body is parsed into a BraintreeCard_Response.
 */
package com.calromex.Louca_Automotive.inertfaces;

import com.calromex.Louca_Automotive.models.BraintreeCard_Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserWebcalls {
    @FormUrlEncoded
    @POST("createcustomer.php")
    Call<BraintreeCard_Response> PaymentCheckout(@Field("customerid") String customerid, @Field("nonce") String nonce, @Field("amount") String amount, @Field("types") String types, @Field("deviceData") String deviceData);
}
