/*
 * Declares the presenter contracts that views call into, one nested interface per feature. Each
 * method takes the Context needed to build a task plus any request input, and returns nothing,
 * because results reach the view later through callbacks fired by the task listener.
 */
package com.calromex.Louca_Automotive.new_.ipresenters;

import android.content.Context;

import com.calromex.Louca_Automotive.models.AddCustVehicleRequest;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.models.List_of_Child_Video_Request;

import java.util.ArrayList;

public interface IPresenters {

    interface IVehicleVisualsPresenter {
        void getVehicleVideos(Context mContext);

        void getVideoParentAndChild(Context mContext, List_of_Child_Video_Request data);
    }


    /**
     * Implemented by CustVehiclePresenter, where the four *_eventList methods and getVehicleList
     * share one request type and differ only in the tag string sent to the task.
     */
    interface IVehiclePresenter {

        void yr_eventList(Context mContext, GetVehicleListByCatagoryInput data);

        void model_eventList(Context mContext, GetVehicleListByCatagoryInput data);

        void trim_eventList(Context mContext, GetVehicleListByCatagoryInput data);

        void make_eventList(Context mContext, GetVehicleListByCatagoryInput data);

        void addCustVehicle(Context mContext, AddCustVehicleRequest data);

        void modifyCustVehicle(Context mContext, AddCustVehicleRequest data);

        void getVehicleList(Context mContext, GetVehicleListByCatagoryInput data);
    }


    /**
     * The argument order differs from the other methods here: customerSk comes before the Context.
     */
    interface IOfferPresenter {
        void getOfferList(int customerSk, Context mContext);
    }

    /**
     * Implemented by RecallListPresenter, which hands the id list to its task as given.
     */
    interface IRecallsPresenter {
        void getRecallList(Context mContext, ArrayList<Long> vehicleID);
    }

    interface IFAQPresenter {
        void getFAQList(Context mContext);
    }


    interface IVehicleList {
        void VehicleList(Context mContext);
    }

    /**
     * Implemented by SpecificationPresenter, which passes the key to its task unchanged.
     */
    interface ISpecificationView {
        void getVehicleSpecifications(Context mContext, int _custVehicleSk);
    }

}
