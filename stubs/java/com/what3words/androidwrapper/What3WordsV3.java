// Stand-in for the what3words Android wrapper: the what3words service cannot be reached here, so positions are turned into words only by a service a test sets.
package com.what3words.androidwrapper;

import android.content.Context;

import com.what3words.javawrapper.request.ConvertTo3WARequest;
import com.what3words.javawrapper.request.Coordinates;

public class What3WordsV3 {
    /**
     * Answers a position and a language with three words ("word.word.word"). Set by a test;
     * while it is null every request comes back without words, as when the service is unreachable.
     */
    public static ConvertTo3WARequest.Service service;

    public What3WordsV3(String apiKey, Context context) {
    }

    public ConvertTo3WARequest convertTo3wa(Coordinates coordinates) {
        return new ConvertTo3WARequest(coordinates, service);
    }
}
