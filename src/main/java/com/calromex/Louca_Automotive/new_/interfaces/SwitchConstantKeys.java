/*
 * Groups integer result and message codes by screen or feature, with one nested interface per
 * group, so presenters and tasks can tag outcomes and the receiving side can branch on them with
 * ==. Each group numbers its codes on its own, so the same value recurs across groups: 1 is
 * USER_LOGIN_SUCCESS in LoginKeys but CREATETRIP in APIPresenterKey. A code only has meaning
 * together with the group it was read from. Within every group the values are distinct, and the
 * equality checks depend on that.
 */
package com.calromex.Louca_Automotive.new_.interfaces;

public interface SwitchConstantKeys {
    /**
     * Chat outcomes are numbered 1 to 7 with no gaps, so a new chat code needs a value not already
     * used in this group.
     */
    interface Chat_Results {
        // Messages
        int MESSAGE_EMPTY = 1;
        int SENDMSG_FAILED = 2;
        int CHAT_SEND_SUCCESS = 3;

        // Results and Others
        int GET_Chat_Results = 4;
        int Chat_Failure = 5;
        int Chat_validation = 6;
        int Chat_Internet = 7;
    }


    interface LoginKeys {
        int USER_LOGIN_SUCCESS = 1;
        int USER_WAITING_APPROVAL = 2;
        int USER_LOGIN_FAILED = 3;
        int ENTER_USER_NAME = 4;
        int ENTER_MINIMUM_USER_NAME = 5;
        int ENTER_PASSWORD = 6;
        int ENTER_MINIMUM_PASSWORD = 7;
        int OTP_REDIRECT = 8;
        int USER_LOGIN_NW_ERROR = 9;
        /**
         * Login codes jump from 9 to 20 here, so values 10 to 19 are unused in this group.
         */
        int VALIDATION_FAILED = 20;
        int Internet = 21;
    }

    /**
     * Sign-up validation and result codes run consecutively from 1 to 26.
     */
    interface SignUpKeys {
        int ENTER_FIRST_NAME = 1;
        int ENTER_LAST_NAME = 2;
        int ENTER_EMAIL = 3;
        int VALID_EMAIL = 4;
        int ENTER_MOBILE = 5;
        int MINIMUM_MOBILE = 6;
        int ENTER_USER_NAME = 7;
        int MINIMUM_USER_NAME = 8;
        int ENTER_PASSWORD = 9;
        int MINIMUM_PASSWORD = 10;
        int VALID_PASSWORD = 11;
        int SIGN_UP_SUCCESS = 12;
        int SIGN_UP_FAILED = 13;
        int USERNAME_EXITS = 14;
        int LOAD_POP_UP_VALUES_SUCCESS = 15;
        int LOAD_POP_UP_VALUES_FAILED = 16;
        int CHOOSE_NOTIFY_OPTION = 17;
        int ENTER_ADDRESS = 18;
        int ENTER_OTP = 19;
        int OTP_SUCCESS = 20;
        int OTP_Failed = 21;
        int NO_REC_FOUND = 22;
        int VALUES_SPINNER = 23;
        int ALREADY_REGISTERED = 24;
        int mFirstname_Enter = 25;
        int mMobilenumber_Enter = 26;
    }

    /**
     * Response codes start at 0 and skip 2. The field constants below continue from 27, just past
     * the last value of SignUpKeys.
     */
    interface NEWUserSignupkeys {
        //Response
        int USER_Failure_REG = 0;
        int USER_Success_REG = 1;
        int USER_EXCEPTION_REG = 3;
        int NO_REC_FOUND = 4;
        int SIGN_UP_FAILED = 5;

        // Constants
        int MCUSTOMER_SK = 27;
        int MFIRSTNAME = 28;
        int MLASTNAME = 29;
        int MMOBILENO = 30;
        int MEMAILUID = 31;
        int MUSERNAME = 32;
        int MPASSWORD = 33;
        int MCONFIRMPASSWORD = 34;
        int MSHOPSK = 35;

        int VALIDATION_FAILED = 36;
        int Internet = 37;
    }

    interface BaseActivityKeys {
        int MENU_PATIENT_DASHBOARD = 1;
        int MENU_DOCTOR_DASHBOARD = 2;
        int MENU_SIGN_OUT = 3;
    }

    interface MemberAddKeys {
        int LOAD_POP_UP_VALUES_SUCCESS = 1;
        int LOAD_POP_UP_VALUES_FAILED = 2;
        int ENTER_NAME = 3;
        int CHOOSE_BLOOD_GROUP = 4;
        int CHOOSE_GENDER = 5;
        int ADD_MEMBER_SUCCESS = 6;
        int ADD_MEMBER_FAILED = 7;
        int CHOOSE_DOB = 8;
        int UPDATE_MEMBER_SUCCESS = 9;
        int UPDATE_MEMBER_FAILED = 10;
    }

    interface CommonBackActivityKeys {
        int NEW_MEMBER_REGISTRATION = 1;
        int EDIT_MEMBER = 2;
    }

    interface MemberAppointmentsKeys {
        int GET_APPOINTMENTS_SUCCESS = 1;
        int GET_APPOINTMENTS_FAILED = 2;
    }

    interface MembersListKeys {
        int GET_MEMBERS_SUCCESS = 1;
        int GET_MEMBERS_FAILED = 2;
        int DELETE_MEMBER_SUCCESS = 3;
        int DELETE_MEMBER_FAILED = 4;
        int GET_SELECTED_MEMBER_SUCCESS = 5;
        int GET_SELECTED_MEMBER_FAILED = 6;
    }

    /**
     * The presenters in this package compare task results against these codes. The FAQ, recall,
     * offer and specification presenters treat only their own success code as success and route
     * every other code to Error.
     */
    interface APIPresenterKey {
        /**
         * ERROR is -6. GetVehicleVisualsVideoPresenter and VehiclesListPresenter pass the literal
         * -6, so changing this value would make those calls disagree with ERROR.
         */
        int ERROR = -6;

        int CREATETRIP = 1;
        int PLEASE_SELECT_END_POINT = 2;
        int PLEASE_SELECT_STARTING_POINT = 3;
        int FIND_TRIP_DETAILS = 4;
        /**
         * Numbering jumps from 4 to 25 here and then runs without gaps to 48.
         */
        int DRAW_ROUTE_DATAS = 25;
        int VEHICLES_VIDEOS = 26;
        int CUST_VEHICLES_LIST = 27;
        int yrCUST_VEHICLES_LIST = 28;
        int model_CUST_VEHICLES_LIST = 29;
        int trim_CUST_VEHICLES_LIST = 30;
        int make_CUST_VEHICLES_LIST = 31;
        int ADD_CUST_VEHICLES = 32;
        int GETOFFERLIST = 33;
        int GET_RECALL = 34;
        int GET_FAQ_SUCCESS = 35;
        int GET_chat_SUCCESS = 36;
        int GET_APPOINTMENT_LIST = 37;
        int GET_VEHICLE_LIST = 38;
        int GET_OFFICE_Timing_LIST = 39;
        int GET_CHATMSG_LIST = 40;
        int ADD_CHATMSG_SUCCESS = 41;
        int CHANGE_PASSWORD_SUCCESS = 42;
        int GETLOYALTY_SUCCESS = 43;
        int GET_SPECIFICATON_SUCCESS = 44;
        int MODIFY_OFFER_SUCCESS = 45;
        int GET_CHILD = 46;
        int UPLOAD_BLOB = 47;
        int Modify_CUST_VEHICLES = 48;
    }

    interface NewAppoinmentKeys {
        /**
         * The error code is negative, -1, which keeps it apart from the positive success codes
         * below.
         */
        int APPOINTMENT_ERROR = -1;

        int GETCUSTOMERVEHICLESLIST_SUCCESS = 1;
        int PROMOCODE_RESPONSE_SUCCESS = 2;
        int ADDAPPOINTMENT_SUCCESS = 3;
    }
}
