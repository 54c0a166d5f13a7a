/*
 * Looks up an existing customer by last name plus either a VIN or a license number, then opens the
 * next registration screen with the matching record. Screen setup waits until the fragment is both
 * visible to the user and has its view; after that, each time it becomes visible the views,
 * spinner and listeners are bound again. A search starts from the Search text or the keyboard's Go
 * action. It is checked locally, built into a CustomerRegistartionInput and sent as an
 * asynchronous Retrofit call. One returned record goes straight to the next screen, while several
 * fill a chooser dialog whose row taps come back through onSearchCustomersClick, which shares the
 * customer list and dialog fields with that dialog.
 */
package com.calromex.Louca_Automotive.new_.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.CustomerSearch_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.Register_NewUser;
import com.calromex.Louca_Automotive.activity.Registerations_Next;
import com.calromex.Louca_Automotive.adapters.Customer_Search_ListAdapter;
import com.calromex.Louca_Automotive.models.CustomerRegistartionInput;
import com.calromex.Louca_Automotive.models.CustomerRegistrationOutput;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing CustomerSearch_Onclick lets the chooser dialog's adapter report row taps back to
 * this fragment, which then indexes into mCustomer_List.
 */
public class RegistrationFra extends Fragment implements View.OnClickListener, CustomerSearch_Onclick {
    private View mView;
    private Spinner mChoose_Types;
    private EditText mLastname_Edittext, mChoose_option_item;
    /**
     * One input object is reused for every search, and each search overwrites its fields before
     * sending it.
     */
    private CustomerRegistartionInput mUser_Input = new CustomerRegistartionInput();
    private PreferenceManager mPrefsMgr;
    private TextView txt_searchby;
    private AppProcessBar mAppProgressBar;
    private AlertDialog mAlertDialog_Customers;
    /**
     * Replaced by the server's record list whenever the chooser dialog opens;
     * onSearchCustomersClick reads from it by adapter position, so the two must stay the same
     * list.
     */
    private ArrayList<CustomerRegistrationOutput.RegisterData> mCustomer_List = new ArrayList<>();
    /**
     * Set once onViewCreated has run, so setUserVisibleHint never calls Variableinit before mView
     * exists.
     */
    private boolean isUser_Visible = false;
    private String mReferralCode;
    /**
     * Backs the spinner adapter and is cleared before each refill, so repeated visibility does not
     * duplicate the two entries.
     */
    ArrayList<String> list = new ArrayList<String>();
    /**
     * Spinner position saved by the selection listener and read by Signup_API: 0 means VIN and 1
     * means license number.
     */
    public int chooose_type_pos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.gc_registration_fragment, container, false);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so fields such as mCustomer_List and
        // chooose_type_pos persist across rotation.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isUser_Visible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view is created, so both conditions are
        // needed; the hint alone would reach Variableinit with a null mView.
        if (isVisibleToUser && isUser_Visible) {
            Variableinit();
        }
    }


    /**
     * Parses the language labels, binds every view, fills the spinner and attaches the listeners;
     * it is safe to call again because list is cleared first and listeners are simply replaced.
     */
    private void Variableinit() {
        JSONObject mJson_lang = null;
        try {
            // The stored labels are a quoted JSON string: unescape it and strip the outer quotes
            String formattedString = StringEscapeUtils.unescapeJson(LoginDetails.GetLanguageLabelsResponse());
            formattedString = formattedString.substring(1, formattedString.length() - 1);
            mJson_lang = new JSONObject(formattedString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPrefsMgr = PreferenceManager.getInstance();
        txt_searchby = (TextView) mView.findViewById(R.id.txt_searchby);
        mAppProgressBar = new AppProcessBar(getActivity());

        mLastname_Edittext = (EditText) mView.findViewById(R.id.lastname_edt);
        mChoose_option_item = (EditText) mView.findViewById(R.id.option_list_item);
        // Typed letters are upper-cased as entered, so the value sent to the server is already
        // uppercase.
        mChoose_option_item.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mChoose_Types = (Spinner) mView.findViewById(R.id.choose_types);


        TextView mSearch_option = (TextView) mView.findViewById(R.id.search_details);

        // Spinner labels come from the parsed JSON, while the selection listener and Signup_API
        // compare against CommonCheck.GetLanguageObject, so both sources must give identical text
        // for the hint switching and the empty-field messages to work.
        list.clear();
        list.add(mJson_lang.optString("VIN_No"));
        list.add(mJson_lang.optString("License_No"));

        // Entry order matters: index 0 is the VIN label and index 1 the license label, matching
        // the mapping to "VIN" and "License No" in Signup_API.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mChoose_Types.setAdapter(arrayAdapter);

        mSearch_option.setText(CommonCheck.GetLanguageObject("Search"));
        txt_searchby.setText(CommonCheck.GetLanguageObject("searchby"));

        TextView newuser = (TextView) mView.findViewById(R.id.newuser);
        TextView customsearch = (TextView) mView.findViewById(R.id.customsearch);

        LinearLayout linearLayout = mView.findViewById(R.id.registrationlayout);
        // A flag value of 0 hides the new-user registration row; any other value shows it.
        if (Constants.mShowRegisterUserButton == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }

        newuser.setText(CommonCheck.GetLanguageObject("register_new_user"));
        customsearch.setText(CommonCheck.GetLanguageObject("curcustser"));

        newuser.setOnClickListener(this);
        mSearch_option.setOnClickListener(this);
        mSearch_option.setTypeface(null, Typeface.BOLD);

        mLastname_Edittext.setHint(CommonCheck.GetLanguageObject("Last_Name"));
        // The default hint is the VIN one because the spinner starts at index 0.
        mChoose_option_item.setHint(CommonCheck.GetLanguageObject("VIN_No"));
        txt_searchby.setHint(CommonCheck.GetLanguageObject("event_title_vin"));

        mSearch_option.setText(CommonCheck.GetLanguageObject("Search"));

        // The Go key on the value field runs the same search as tapping Search, and returning true
        // consumes the action.
        mChoose_option_item.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                Signup_API();
                return true;
            }
            return false;
        });

        mChoose_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?>  adapterView, View view, int chooose_types, long l) {
                chooose_type_pos = chooose_types;
                String tess= mChoose_Types.getSelectedItem().toString();


                // The typed value is cleared whenever the type changes, so a value entered as a
                // VIN is not submitted as a license number, or the reverse.
                if(!TextUtils.isEmpty(tess)) {
                    if (tess.equalsIgnoreCase(CommonCheck.GetLanguageObject("VIN_No"))) {
                        mChoose_option_item.setText("");
                        mChoose_option_item.setHint(CommonCheck.GetLanguageObject("VIN_No"));
                    }
                    else if (tess.equalsIgnoreCase(CommonCheck.GetLanguageObject("License_No"))) {
                        mChoose_option_item.setText("");
                        // License selection uses the "license_plate" label as its hint, not the
                        // "License_No" label shown in the spinner.
                        mChoose_option_item.setHint(CommonCheck.GetLanguageObject("license_plate"));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?>  adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the Search text and the new-user text are registered with this listener, so those
        // are the only two ids handled.
        switch (view.getId()) {
            case R.id.search_details:
                Signup_API();
                break;
            case R.id.newuser:
                Intent intent = new Intent(getActivity(), Register_NewUser.class);
                intent.putExtra("mReferralCode", mReferralCode);
                startActivity(intent);
                break;
        }
    }

    /**
     * Validation runs in order: last name first, then the vehicle value. The empty-value message
     * depends on the spinner label, and a label matching neither key shows no message. A request
     * is sent only when both fields are non-blank after trimming.
     */
    private void Signup_API() {
        Keyboard_hidden();

        if (TextUtils.isEmpty(mLastname_Edittext.getText().toString().trim())) {
            Show_Snackbar(CommonCheck.GetLanguageObject("Enter_Last_Name"));
        } else if (TextUtils.isEmpty(mChoose_option_item.getText().toString().trim())) {
            if(mChoose_Types.getSelectedItem().toString().equalsIgnoreCase(CommonCheck.GetLanguageObject("VIN_No")))
            Show_Snackbar(CommonCheck.GetLanguageObject("Enter_VIN_No"));
            else if(mChoose_Types.getSelectedItem().toString().equalsIgnoreCase(CommonCheck.GetLanguageObject("License_No")))
                Show_Snackbar(CommonCheck.GetLanguageObject("Enter_License_No"));
           }
        else {
            // The progress dialog is closed on a failure, on a non-200 code, or once a 200
            // response carries a body.
            mAppProgressBar.showDialog(null);
            mUser_Input.setLastname(mLastname_Edittext.getText().toString().trim());
            // The spinner holds exactly two entries, so the position is 0 or 1 and one of these
            // branches always sets the type.
            if(chooose_type_pos==0) {
                mUser_Input.setVehicleParamType("VIN");
            }
            else if(chooose_type_pos==1)
            {
                mUser_Input.setVehicleParamType("License No");
            }


            // The value is sent untrimmed, although the emptiness check above trimmed it.
            mUser_Input.setVehicleParamValue(mChoose_option_item.getText().toString());
            mUser_Input.setParentShopSK("691");

            mUser_Input.setNeedLangaugeLabel("Y");
            // Retrofit runs the request off the main thread and, on Android, delivers the
            // callbacks on the main thread, so the UI calls inside them are allowed.
            Call<CustomerRegistrationOutput> call = CommonCheck.GetServicesUpgrade().customerRegistration(mUser_Input);
            call.enqueue(new Callback<CustomerRegistrationOutput>() {
                @Override
                public void onResponse(Call<CustomerRegistrationOutput> call, Response<CustomerRegistrationOutput> response) {
                    // Only HTTP 200 is parsed; any other code just closes the progress dialog
                    // without a message.
                    if (response.code() == 200) {
                        CustomerRegistrationOutput getUser_OutPut = response.body();
                        if (getUser_OutPut != null) {
                            mAppProgressBar.closeIfShowing();
                            // Outcome by server message: SUCCESS with one record goes straight on,
                            // SUCCESS with several opens the chooser, SUCCESS with an empty list
                            // does nothing, and SUCCESS with a null list shows the generic
                            // failure. FAILED shows the server's text, any other message shows the
                            // generic failure, and an empty message shows nothing.
                            if (!getUser_OutPut.getServerMsg().getMsg().isEmpty()) {
                                if (getUser_OutPut.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                    if (getUser_OutPut.getRegisterData() != null) {
                                        if (getUser_OutPut.getRegisterData().size() == 1) {
                                            storeUserValues(getUser_OutPut);
                                        } else if (getUser_OutPut.getRegisterData().size() > 1) {
                                            Load_MultipleCustomers(getUser_OutPut);
                                        }
                                    } else {
                                        Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                                    }
                                } else if (getUser_OutPut.getServerMsg().getMsg().equalsIgnoreCase("FAILED")) {
                                    // The server's display message is used as a language key and
                                    // passed through GetLanguageObject before it is shown.
                                    Show_Snackbar(CommonCheck.GetLanguageObject(getUser_OutPut.getServerMsg().getDisplayMsg()));
                                } else {
                                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                                }
                            }
                        }
                    } else {
                        mAppProgressBar.closeIfShowing();
                    }
                }

                @Override
                public void onFailure(Call<CustomerRegistrationOutput> call, Throwable t) {
                    mAppProgressBar.closeIfShowing();
                    // Network or conversion errors end up here and show the generic validation
                    // message.
                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        }
    }

    /**
     * Builds the chooser dialog. It is stored in mAlertDialog_Customers so a row tap can dismiss
     * it, and the server records become mCustomer_List so positions from the adapter map back to
     * the same records.
     */
    public void Load_MultipleCustomers(CustomerRegistrationOutput getUser_OutPut) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View promptView = View.inflate(getActivity(), R.layout.multipleshop_view, null);
        alertDialogBuilder.setView(promptView);

        TextView mHeader = promptView.findViewById(R.id.title);
        TextView mCancel = promptView.findViewById(R.id.btn_cancel);

        mHeader.setText(CommonCheck.GetLanguageObject("Identify_Yourself"));
        mCancel.setText(CommonCheck.GetLanguageObject("Cancel"));

        RecyclerView shoplocationlist = (RecyclerView) promptView.findViewById(R.id.shoplocationlist);
        shoplocationlist.setHasFixedSize(true);
        shoplocationlist.setItemViewCacheSize(20);
        shoplocationlist.setDrawingCacheEnabled(true);
        shoplocationlist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        shoplocationlist.setLayoutManager(new LinearLayoutManager(getActivity()));

        AlertDialog dialog = alertDialogBuilder.create();
        mAlertDialog_Customers = dialog;
        dialog.show();
        // The adapter gets the same list object the click callback indexes, keeping positions
        // aligned; the list is assigned after show() but before the adapter is attached.
        mCustomer_List = getUser_OutPut.getRegisterData();
        Customer_Search_ListAdapter mConnectDevice = new Customer_Search_ListAdapter(getActivity(), mCustomer_List, this);
        shoplocationlist.setAdapter(mConnectDevice);

        // Cancel only closes the dialog; mCustomer_List keeps the last results until the next
        // multi-record search.
        mCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Shows the message as a short Toast.
     */
    public void Show_Snackbar(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard for the focused view before the search; it does nothing when no view
     * has focus.
     */
    private void Keyboard_hidden() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Takes the first record of a single-record result. At least one of mobile number or email
     * must be present; otherwise the shop label is shown with "$$$$" replaced by the shop name, so
     * "Contact $$$$" with shop "Main St" becomes "Contact Main St".
     */
    private void storeUserValues(CustomerRegistrationOutput getUser_OutPut) {
        String mobilenumber = getUser_OutPut.getRegisterData().get(0).getMobileNo();
        String emailID = getUser_OutPut.getRegisterData().get(0).getEmailID();
        if (TextUtils.isEmpty(mobilenumber) && TextUtils.isEmpty(emailID)) {
            Show_Snackbar(CommonCheck.GetLanguageObject("shop_reg_mob_email").replace("$$$$", getUser_OutPut.getRegisterData().get(0).getShopName()));
        } else {
            Intent intent = new Intent(getActivity(), Registerations_Next.class);
            intent.putExtra("FirstName", getUser_OutPut.getRegisterData().get(0).getFirstName());
            intent.putExtra("LastName", getUser_OutPut.getRegisterData().get(0).getLastName());
            // The "+91" prefix is removed wherever it occurs in the number, not only at the start.
            // The country code travels separately in "countryCode". A record with an email but no
            // mobile number passes its null on.
            if (mobilenumber != null && mobilenumber.contains("+91")) {
                // Example: "+919876543210" is passed on as "9876543210".
                intent.putExtra("MobileNo", getUser_OutPut.getRegisterData().get(0).getMobileNo().replace("+91", ""));
            } else {
                intent.putExtra("MobileNo", getUser_OutPut.getRegisterData().get(0).getMobileNo());
            }
            intent.putExtra("CustomerSK", getUser_OutPut.getRegisterData().get(0).getCustomerSK());
            intent.putExtra("Username", getUser_OutPut.getRegisterData().get(0).getUserName());
            intent.putExtra("EmailID", getUser_OutPut.getRegisterData().get(0).getEmailID());
            intent.putExtra("countryCode", getUser_OutPut.getRegisterData().get(0).getCountryCode());
            intent.putExtra("ShopcountryCode", getUser_OutPut.getRegisterData().get(0).getShopcountryCode());
            intent.putExtra("ShopSK", getUser_OutPut.getRegisterData().get(0).getShopSK());
            intent.putExtra("TermsURL", getUser_OutPut.getRegisterData().get(0).getTermsURL());
            intent.putExtra("PolicyURL", getUser_OutPut.getRegisterData().get(0).getPolicyURL());
            startActivity(intent);
        }
    }


    @Override
    public void onSearchCustomersClick(int position) {
        // Repeats storeUserValues' checks and extras for the tapped row. The dialog is dismissed
        // only after the next screen starts; when the row has neither mobile nor email, the dialog
        // stays open so another row can be picked.
        String mobilenumber = mCustomer_List.get(position).getMobileNo();
        String emailID = mCustomer_List.get(position).getEmailID();
        if (TextUtils.isEmpty(mobilenumber) && TextUtils.isEmpty(emailID)) {
            Show_Snackbar(CommonCheck.GetLanguageObject("shop_reg_mob_email").replace("$$$$", mCustomer_List.get(position).getShopName()));
        } else {
            Intent intent = new Intent(getActivity(), Registerations_Next.class);
            intent.putExtra("FirstName", mCustomer_List.get(position).getFirstName());
            intent.putExtra("LastName", mCustomer_List.get(position).getLastName());
            if (mobilenumber != null && mobilenumber.contains("+91")) {
                intent.putExtra("MobileNo", mCustomer_List.get(position).getMobileNo().replace("+91", ""));
            } else {
                intent.putExtra("MobileNo", mCustomer_List.get(position).getMobileNo());
            }
            intent.putExtra("CustomerSK", mCustomer_List.get(position).getCustomerSK());
            intent.putExtra("Username", mCustomer_List.get(position).getUserName());
            intent.putExtra("EmailID", mCustomer_List.get(position).getEmailID());
            intent.putExtra("countryCode", mCustomer_List.get(position).getCountryCode());
            intent.putExtra("ShopcountryCode", mCustomer_List.get(position).getShopcountryCode());
            intent.putExtra("ShopSK", mCustomer_List.get(position).getShopSK());
            intent.putExtra("TermsURL", mCustomer_List.get(position).getTermsURL());
            intent.putExtra("PolicyURL", mCustomer_List.get(position).getPolicyURL());
            startActivity(intent);
            // Dismissing after startActivity relies on mAlertDialog_Customers, which was set when
            // this dialog was built in Load_MultipleCustomers.
            mAlertDialog_Customers.dismiss();
        }
    }


}
