// Stand-in for the what3words Java wrapper's convert-to-3-words request: takes the language, then asks for the words.
package com.what3words.javawrapper.request;

import com.what3words.javawrapper.response.ConvertTo3WA;

public class ConvertTo3WARequest {
    /** Turns a position into three words in a language. */
    public interface Service {
        String words(Coordinates coordinates, String language);
    }

    private final Coordinates coordinates;
    private final Service service;
    private String language = "en";

    public ConvertTo3WARequest(Coordinates coordinates, Service service) {
        this.coordinates = coordinates;
        this.service = service;
    }

    public ConvertTo3WARequest language(String language) {
        this.language = language;
        return this;
    }

    /** Blocks for the answer; without a service the response carries no words. */
    public ConvertTo3WA execute() {
        return new ConvertTo3WA(service == null ? null : service.words(coordinates, language));
    }
}
