/*
 * Runs a customer-to-shop chat screen. Variableinit wires the views, the presenter and the button
 * handlers, then loads the thread; the presenter answers through ChatResultSuccess or
 * ChatResultFailure, which rebuild or extend the single message list the adapter draws from. A
 * receiver registered only between onResume and onPause appends replies pushed from the shop. The
 * thread key mParent_SK is picked up from loads and pushes, and goes out with every later load and
 * send.
 */
package com.calromex.Louca_Automotive.Chat_Function;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.PreferredLoc_Option;
import com.calromex.Louca_Automotive.models.ChatMessage;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Chat between the customer and the shop in Constants.mPreferred_ShopSk. The thread is loaded with
 * Get_Chat_Messages, new text or a picture goes out with Send_Chat_message, and shop replies
 * pushed while the screen is shown arrive as a broadcast. The customer's own messages carry
 * FromType "C" with their customer key and are drawn on the right.
 */
public class Ask_My_Mechanic extends Fragment implements Chat_Confirm_View {

    /**
     * The receiver below only hears broadcasts with this action, so the sender of chat pushes must
     * use exactly this text.
     */
    private static final String RECEIVE_ACTION = "com.calromex.Louca_Automotive.Ask_My_Mechanic.Receive_Chat_Message";
    private static final String FROM_CUSTOMER = "C";
    /**
     * Request code that lets onActivityResult tell the image picker's result from any other.
     */
    private static final int RC_PICK_IMAGE = 4101;

    /**
     * The host stops audio playback through this when the screen is left.
     */
    public static Ask_My_Mech_RecylerAdapter mRecylerAdapter;
    /**
     * Read by the push service: while true, chat pushes are broadcast to this screen.
     */
    public static boolean isVisible = false;

    /**
     * Root view kept from onCreateView so Variableinit can look up the child views.
     */
    private View mView;
    private RecyclerView mChat_List;
    private EditText mMessage_Edit;
    private TextView mNo_Messages;
    /**
     * The same list object is given to the adapter, so it is changed in place (cleared or
     * appended) and never replaced.
     */
    private final ArrayList<ChatMessage> mChat_Messages = new ArrayList<>();
    private Chat_Presenter mPresenter;
    private AppProcessBar mAppProcessBar;
    private PreferenceManager mPrefsMgr;
    /**
     * Key of the chat thread; null until a load or a push supplies one, and sent as it stands with
     * each load and message.
     */
    private String mParent_SK;
    /**
     * One receiver instance, registered in onResume and unregistered in onPause, so the two calls
     * always act on the same object.
     */
    private final Receive_Chat_Message mReceiver = new Receive_Chat_Message();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (mView = inflater.inflate(R.layout.ask_my_mechanic, container, false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        mAppProcessBar = new AppProcessBar(getActivity());
        // The presenter is given this fragment as its Chat_Confirm_View, so its results come back
        // through ChatResultSuccess and ChatResultFailure.
        mPresenter = new Chat_Confirm_Prese(this);

        mChat_List = mView.findViewById(R.id.chatlist);
        mMessage_Edit = mView.findViewById(R.id.chatmessage);
        mNo_Messages = mView.findViewById(R.id.nomessages);
        ImageView mSend = mView.findViewById(R.id.sendmessage);
        ImageView mAttach = mView.findViewById(R.id.attachimage);

        mMessage_Edit.setHint(CommonCheck.GetLanguageObject("Enter_Message_Here"));
        mNo_Messages.setText(CommonCheck.GetLanguageObject("no_data"));
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mSend.setColorFilter(Color.parseColor(LoginDetails.getButtonBGColor()));
            mAttach.setColorFilter(Color.parseColor(LoginDetails.getButtonBGColor()));
        }

        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short thread against the bottom, next to the input box,
        // and with the scroll in ShowMessages the newest message stays in view.
        mManager.setStackFromEnd(true);
        mChat_List.setLayoutManager(mManager);
        // Kept in the static field as well, so each new view replaces the adapter the host can
        // reach.
        mRecylerAdapter = new Ask_My_Mech_RecylerAdapter(mChat_Messages, getActivity());
        mChat_List.setAdapter(mRecylerAdapter);

        // Text is trimmed first, so a message of only spaces counts as empty and only shows a
        // toast; otherwise it goes out as type "MSG" with no image.
        mSend.setOnClickListener(v -> {
            String mText = mMessage_Edit.getText().toString().trim();
            if (TextUtils.isEmpty(mText)) {
                showToast(CommonCheck.GetLanguageObject("Empty_message"));
            } else {
                SendMessage(mText, "MSG", null);
            }
        });
        // The picked image comes back in onActivityResult under RC_PICK_IMAGE.
        mAttach.setOnClickListener(v -> {
            Intent mPick = new Intent(Intent.ACTION_GET_CONTENT);
            mPick.setType("image/*");
            startActivityForResult(mPick, RC_PICK_IMAGE);
        });

        // The host's globe icon changes the shop this chat is with.
        ImageView mShop_Change = getActivity().findViewById(R.id.filters);
        // The icon belongs to the host activity, so it is only set up when the host layout has it.
        if (mShop_Change != null) {
            mShop_Change.setImageResource(R.drawable.globe_solid);
            mShop_Change.setOnClickListener(v -> {
                Constants.aPosition_PrefLoc = 3;
                Constants.mIspreferredaskmymechanic = true;
                // The two Constants flags are set before PreferredLoc_Option starts, and the host
                // activity finishes so it is not left underneath.
                startActivity(new Intent(getActivity(), PreferredLoc_Option.class));
                getActivity().finish();
            });
        }

        // Loading comes last, once the list, adapter and presenter exist for the result to land
        // in.
        LoadMessages();
    }

    /**
     * On the first load mParent_SK is still null, so the request names only the customer and the
     * shop.
     */
    private void LoadMessages() {
        Get_Chat_Inputs mInput = new Get_Chat_Inputs();
        mInput.setCustomerSK(LoginDetails.getCUSTOMERSK());
        mInput.setShopSK(String.valueOf(Constants.mPreferred_ShopSk));
        mInput.setParentSK(mParent_SK);
        mPresenter.GetChat_Data(getActivity(), mInput);
    }

    /**
     * Shared by text and image sends; mFile_Type is "MSG" or "IMG" and mImage_Base64 is null for
     * text.
     */
    private void SendMessage(String mText, String mFile_Type, String mImage_Base64) {
        String mSender = LoginDetails.getName();
        // With no display name the sender falls back to first and last name, e.g. "Ana" and "Lee"
        // give "Ana Lee", and "Ana" with an empty last name gives "Ana" after the trim.
        if (TextUtils.isEmpty(mSender)) {
            mSender = (LoginDetails.getFirstName() + " " + LoginDetails.getLastName()).trim();
        }
        ArrayList<String> mTo = new ArrayList<>();
        // Every message is addressed to the one selected shop only.
        mTo.add(String.valueOf(Constants.mPreferred_ShopSk));

        Send_Chat_Inputs.NewChatMsg mMessage = new Send_Chat_Inputs.NewChatMsg();
        mMessage.setSender_Name(mSender);
        mMessage.setMessage_From(mSender);
        mMessage.setFromSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mMessage.setFromType(FROM_CUSTOMER);
        mMessage.setToSK(mTo);
        mMessage.setMessage(mText);
        mMessage.setParentChatMessageSK(mParent_SK);
        mMessage.setFileType(mFile_Type);
        mMessage.setDateCreated(NowUtc());

        Send_Chat_Inputs mInput = new Send_Chat_Inputs();
        mInput.setNewChatMsg(mMessage);
        mInput.setImgBase64String(mImage_Base64);
        mInput.setShopSK(String.valueOf(Constants.mPreferred_ShopSk));
        mPresenter.AddChat_Data(getActivity(), mInput);
    }

    /**
     * Now, in the UTC pattern the adapter reads dates with.
     */
    private String NowUtc() {
        // The pattern comes from the saved setting and falls back to a fixed ISO-style pattern
        // with no zone suffix when the setting is empty.
        String mPattern = mPrefsMgr.getString("And_DateTimeUTCFormat", "");
        if (TextUtils.isEmpty(mPattern)) {
            mPattern = "yyyy-MM-dd'T'HH:mm:ss";
        }
        // Locale.US keeps the digits and separators the same whatever language the device uses,
        // and the UTC zone makes the text independent of the phone's clock zone.
        SimpleDateFormat mFormat = new SimpleDateFormat(mPattern, Locale.US);
        mFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return mFormat.format(new Date());
    }

    private boolean IsMine(String mFrom_Type, String mFrom_SK) {
        // Both must hold: a FromType of "C" in any case and a FromSK equal to this customer's key
        // as text, e.g. "c" and "152" for customer 152 is mine, while a shop's message is not.
        return FROM_CUSTOMER.equalsIgnoreCase(mFrom_Type) && String.valueOf(LoginDetails.getCUSTOMERSK()).equals(mFrom_SK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick and a result with no Uri are ignored.
        if (requestCode != RC_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            Uri mPicked = data.getData();
            Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mPicked);
            ByteArrayOutputStream mBytes = new ByteArrayOutputStream();
            // The picture is re-encoded as JPEG at quality 70 whatever its original format.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, mBytes);
            String mCaption = mMessage_Edit.getText().toString().trim();
            // A picture without words goes out with the attachment marker the list hides.
            SendMessage(TextUtils.isEmpty(mCaption) ? "{Attachment}" : mCaption, "IMG",
                    Base64.encodeToString(mBytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure in loading, compressing or encoding ends in a toast and nothing is sent.
            e.printStackTrace();
            showToast(CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"));
        }
    }

    @Override
    public void ChatResultSuccess(int code, Object response) {
        // Code 4 carries a Get_Chat_Outputs for a load and code 3 a Send_Chat_Outputs for a send;
        // other codes are ignored here.
        if (code == 4) {
            Get_Chat_Outputs mOutput = (Get_Chat_Outputs) response;
            // A response without a thread key keeps the key already held.
            if (!TextUtils.isEmpty(mOutput.getParentChatMessageSK())) {
                mParent_SK = mOutput.getParentChatMessageSK();
            }
            // A load replaces the whole list, so reloading never leaves duplicates.
            mChat_Messages.clear();
            for (Get_Chat_Outputs.ChatMessageData mData : mOutput.getChatMessageData()) {
                mChat_Messages.add(new ChatMessage(IsMine(mData.getFromType(), mData.getFromSK()), mData.getMessage(),
                        mData.getDateCreated(), mData.getImagePath(), mData.getByName(), mData.getFileType(),
                        mData.getVideoScreenshot(), mData.ApptJobDetailsSK));
            }
            ShowMessages();
        } else if (code == 3) {
            // The input box is cleared only once a send has succeeded, so a failed message stays
            // there to retry.
            mMessage_Edit.setText("");
            Send_Chat_Outputs mOutput = (Send_Chat_Outputs) response;
            // The first message opens the thread; its key only comes with a reload.
            if (TextUtils.isEmpty(mParent_SK) || mOutput.getStatus().getSentChat() == null
                    || mOutput.getStatus().getSentChat().getNewChatMsg() == null) {
                LoadMessages();
                return;
            }
            // Otherwise the sent message is appended locally as the customer's own, without a
            // round trip to reload the thread.
            Send_Chat_Outputs.NewChatMsg mSent = mOutput.getStatus().getSentChat().getNewChatMsg();
            mChat_Messages.add(new ChatMessage(true, mSent.getMessage(), mSent.getDateCreated(), mSent.getImagePath(),
                    mSent.getSender_Name(), mSent.getFileType(), mSent.getVideoScreenshot(), null));
            ShowMessages();
        }
    }

    private void ShowMessages() {
        mRecylerAdapter.notifyDataSetChanged();
        // The scroll is skipped for an empty list, where size minus one would be -1.
        if (mChat_Messages.isEmpty()) {
            mNo_Messages.setVisibility(View.VISIBLE);
        } else {
            mNo_Messages.setVisibility(View.GONE);
            mChat_List.scrollToPosition(mChat_Messages.size() - 1);
        }
    }

    @Override
    public void ChatResultFailure(int code) {
        // The loading dialog is closed first on every failure, whatever the code.
        hideProcess();
        // Code 2 shows the message kept in Constants.mChat_Msg, code 7 the "verifyint" text, and
        // any other code the "validationfailed" text.
        if (code == 2) {
            showToast(Constants.mChat_Msg);
        } else if (code == 7) {
            showToast(CommonCheck.GetLanguageObject("verifyint"));
        } else {
            showToast(CommonCheck.GetLanguageObject("validationfailed"));
        }
    }

    @Override
    public void showToast(String message) {
        // Does nothing once the fragment is detached or when the message is empty, such as an
        // unset Constants.mChat_Msg.
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProcess() {
        // The bar is null until Variableinit has run, so this can be called before then without
        // effect.
        if (mAppProcessBar != null) {
            mAppProcessBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        }
    }

    @Override
    public void hideProcess() {
        if (mAppProcessBar != null) {
            mAppProcessBar.closeDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag and the registration are paired with onPause, so pushes reach this screen only
        // while it is in the foreground.
        isVisible = true;
        IntentFilter mFilter = new IntentFilter(RECEIVE_ACTION);
        // RECEIVER_NOT_EXPORTED exists from API 33; with it only broadcasts from this app are
        // delivered.
        if (Build.VERSION.SDK_INT >= 33) {
            requireActivity().registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(mReceiver, mFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is caught and logged.
            requireActivity().unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProcess();
        // Playback is stopped when the view goes, through the same static adapter the host also
        // uses.
        if (mRecylerAdapter != null) {
            mRecylerAdapter.stopPlayback();
        }
    }

    /**
     * A shop reply pushed while the chat is shown: "notify" holds the push's data JSON, whose
     * payload is added to the thread when it belongs to this shop.
     */
    public class Receive_Chat_Message extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Constants.mNotification_Receive = false;
            String mNotify = intent.getExtras() == null ? null : intent.getExtras().getString("notify");
            if (TextUtils.isEmpty(mNotify)) {
                return;
            }
            try {
                // The payload may be an object or a string holding JSON; e.g.
                // {"payload":"{\"ShopSK\":\"12\"}"} has a string payload that is parsed a second
                // time into the object.
                JsonObject mData = JsonParser.parseString(mNotify).getAsJsonObject();
                JsonElement mPayload = mData.get("payload");
                if (mPayload != null && mPayload.isJsonPrimitive()) {
                    mPayload = JsonParser.parseString(mPayload.getAsString());
                }
                Receive_Notifi_Output mReceived = new Gson().fromJson(mPayload, Receive_Notifi_Output.class);
                // A push naming another shop is dropped; one with no ShopSK at all is still
                // accepted.
                if (mReceived == null || (!TextUtils.isEmpty(mReceived.ShopSK)
                        && !mReceived.ShopSK.equals(String.valueOf(Constants.mPreferred_ShopSk)))) {
                    return;
                }
                // A push may be the first to supply the thread key, so later sends join the same
                // thread.
                if (!TextUtils.isEmpty(mReceived.ParentSK)) {
                    mParent_SK = mReceived.ParentSK;
                }
                // The name falls back to SentBy when MessageFrom is empty, and the type defaults
                // to "MSG".
                String mName = TextUtils.isEmpty(mReceived.MessageFrom) ? mReceived.SentBy : mReceived.MessageFrom;
                String mType = TextUtils.isEmpty(mReceived.MessageType) ? "MSG" : mReceived.MessageType;
                // Pushed messages are never marked as the customer's own, so they are drawn on the
                // shop's side.
                mChat_Messages.add(new ChatMessage(false, mReceived.message, mReceived.SentTime, mReceived.FilePath,
                        mName, mType, null, null));
                ShowMessages();
            } catch (Exception e) {
                e.printStackTrace();
                // Any malformed push leads to a full reload instead, so the thread still catches
                // up.
                LoadMessages();
            }
        }
    }
}
