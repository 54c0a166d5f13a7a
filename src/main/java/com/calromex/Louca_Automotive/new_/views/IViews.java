/*
 * Groups callback interfaces through which results of work done elsewhere are handed back to a
 * screen, and each one also inherits ICommonProgress. Results arrive as an int plus an untyped
 * Object, which the implementer must cast to whatever type the caller passed. Most of the
 * interfaces pair that with an Error(int, String) callback.
 */
package com.calromex.Louca_Automotive.new_.views;

import com.calromex.Louca_Automotive.new_.interfaces.ICommonProgress;

public interface IViews {
    interface NavigationView extends ICommonProgress{
        /**
         * The Object carries no type information, so a wrong cast fails only at run time.
         */
        void NavigationViewResult(int value,Object obj);
        /**
         * Several sibling interfaces declare Error(int, String) with this same signature, so a
         * class implementing more than one of them writes a single Error method that serves them
         * all.
         */
        void Error(int value,String error);
    }
    interface SpecificationView extends ICommonProgress{
        void SpecificationViewResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface ChatMessage extends ICommonProgress{
        void ChatMessageResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface OfficeTiming extends ICommonProgress{
        void OfficeTimingResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface VehicleList extends ICommonProgress{
        void VehicleListResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface Appointments extends ICommonProgress{
        void AppointmentsResult(int value,Object obj);
        void Error(int value, String error);
    }
    interface ChatList extends ICommonProgress{
        void ChatListResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface FAQ extends ICommonProgress{
        void FAQResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface Recalls extends ICommonProgress{
        void RecallResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface Offer extends ICommonProgress{
        void OfferResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface AddcustVehicle extends ICommonProgress{
        void VehicleResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface VehicleVisuals extends ICommonProgress{
        void VehicleVisualsResult(int value,Object obj);
        void Error(int value,String error);
    }
    interface New_Appointment extends ICommonProgress{
        void New_AppoinmentResult(int value,Object obj);
        /**
         * Unlike the shared Error signature, this name is distinct, so it stays a separate method
         * when a class also implements another view.
         */
        void New_Appointment_Error(int value,String error);
    }

    /**
     * This and getDatasFromGoogleAPI both declare APIResult(int, Object), so a class implementing
     * both gets one method for both.
     */
    interface removedevice extends ICommonProgress{
        void APIResult(int value, Object obj);
    }
    interface getDatasFromGoogleAPI extends ICommonProgress{
        void APIResult(int value, Object obj);
    }

    /**
     * These trip interfaces declare only a result callback, with no error method.
     */
    interface FindTripBooking extends ICommonProgress{
        void FindTripsBookingResult (int value, Object obj);
    }

    interface TripBooking extends ICommonProgress{
        void TripsBookingResult (int value, Object obj);
    }

    interface FindTripsDetails extends ICommonProgress{
        void FindTripsDetailsResult (int value, Object obj);
    }
    interface CreateTripView extends ICommonProgress {
        /**
         * Reports just an int and no payload object.
         */
        void CreatetripResult (int value);
    }
}
